/*
 * Holds named int constants as public static final fields, grouped by name prefix (abc_, common_,
 * and a few without one). The class has no methods or state beyond these fields, and every value
 * is distinct and rises in declaration order.
 */
package ads.resource;

/**
 * Each field is a constant variable, so javac copies its value into every class that reads it. A
 * changed value reaches those classes only once they are recompiled.
 */
public final class StringResources {
    /**
     * Values are not one apart everywhere, so callers must refer to each constant by name rather
     * than derive it from a neighbour by adding an offset.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    /**
     * The value jumps by 13 from the previous field (2131558407 to 2131558420), which shows why
     * offsets between constants cannot be assumed.
     */
    public static final int abc_search_hint = 2131558420;
    public static final int abc_searchview_description_clear = 2131558421;
    public static final int abc_searchview_description_query = 2131558422;
    public static final int abc_searchview_description_search = 2131558423;
    public static final int abc_searchview_description_submit = 2131558424;
    public static final int abc_searchview_description_voice = 2131558425;
    public static final int abc_shareactionprovider_share_with = 2131558426;
    public static final int abc_shareactionprovider_share_with_application = 2131558427;
    public static final int abc_toolbar_collapse_description = 2131558428;
    /**
     * The unprefixed accept and decline fields sit far apart in the numbering, at 2131558429 and
     * 2131558505.
     */
    public static final int accept = 2131558429;
    /**
     * The common_ block runs one per field in declaration order, from 2131558471 through
     * 2131558501.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131558471;
    public static final int common_google_play_services_enable_button = 2131558472;
    public static final int common_google_play_services_enable_text = 2131558473;
    public static final int common_google_play_services_enable_title = 2131558474;
    public static final int common_google_play_services_install_button = 2131558475;
    public static final int common_google_play_services_install_text_phone = 2131558476;
    public static final int common_google_play_services_install_text_tablet = 2131558477;
    public static final int common_google_play_services_install_title = 2131558478;
    public static final int common_google_play_services_invalid_account_text = 2131558479;
    public static final int common_google_play_services_invalid_account_title = 2131558480;
    public static final int common_google_play_services_network_error_text = 2131558481;
    public static final int common_google_play_services_network_error_title = 2131558482;
    public static final int common_google_play_services_notification_ticker = 2131558483;
    public static final int common_google_play_services_resolution_required_text = 2131558484;
    public static final int common_google_play_services_resolution_required_title = 2131558485;
    public static final int common_google_play_services_restricted_profile_text = 2131558486;
    public static final int common_google_play_services_restricted_profile_title = 2131558487;
    public static final int common_google_play_services_sign_in_failed_text = 2131558488;
    public static final int common_google_play_services_sign_in_failed_title = 2131558489;
    public static final int common_google_play_services_unknown_issue = 2131558490;
    public static final int common_google_play_services_unsupported_text = 2131558491;
    public static final int common_google_play_services_unsupported_title = 2131558492;
    public static final int common_google_play_services_update_button = 2131558493;
    public static final int common_google_play_services_update_text = 2131558494;
    public static final int common_google_play_services_update_title = 2131558495;
    public static final int common_google_play_services_updating_text = 2131558496;
    public static final int common_google_play_services_updating_title = 2131558497;
    public static final int common_google_play_services_wear_update_text = 2131558498;
    public static final int common_open_on_phone = 2131558499;
    public static final int common_signin_button_text = 2131558500;
    public static final int common_signin_button_text_long = 2131558501;
    /**
     * The value jumps from 2131558501 to 2131558503 here.
     */
    public static final int create_calendar_message = 2131558503;
    public static final int create_calendar_title = 2131558504;
    public static final int decline = 2131558505;
    /**
     * The last three fields are consecutive from 2131558613 and hold the largest values. A new
     * field needs a value not already used, since nothing here checks for clashes.
     */
    public static final int status_bar_notification_info_overflow = 2131558613;
    public static final int store_picture_message = 2131558614;
    public static final int store_picture_title = 2131558615;
}
