/*
 * Holds named int constants grouped under comments by source. Of these, 24 are blank finals set in
 * the static initializer and the rest are compile-time constants. The language inlines the
 * compile-time ones into callers, so editing one of those values here reaches only callers that
 * are recompiled. The 24 late-assigned ones are read from this class at run time, and reading any
 * of them first initializes the class. Across all fields, values rise in the alphabetical order of
 * the names, though the declaration order in the file does not follow it.
 */
package app.promo;

/**
 * Final with only static fields, so callers use StringRes.name directly and no subclass can add or
 * shadow names.
 */
public final class StringRes
{
    /**
     * The four app_type entries get 2131558439 to 2131558442 in the static block; as blank finals
     * they cannot be switch case labels, so code choosing among them has to compare with if/else
     * or a map.
     */
    public static final int   app_type_app;
    public static final int   app_type_book;
    public static final int   app_type_game;
    public static final int   app_type_live_wallpaper;

    /**
     * Declared apart from the others but valued by the same rule: 2131558527 sits between
     * feedback_subject (2131558526) and just_now (2131558528).
     */
    public static final int   gmc_sender_id                            = 2131558527;

    // from APP ITSELF
    public static final int   accept                                   = 2131558429;
    /**
     * accept directly follows the last support-library value (2131558428); the values from
     * 2131558430 up to ago's 2131558437 have no name in this class.
     */
    public static final int   ago                                      = 2131558437;
    public static final int   cancel                                   = 2131558445;
    public static final int   decline                                  = 2131558505;
    public static final int   just_now                                 = 2131558528;
    public static final int   loading                                  = 2131558564;
    public static final int   migrate_channel_name;
    public static final int   migrate_text;
    public static final int   migrate_title;
    /**
     * Set to 2131558576 in the static block, one below password_toggle_content_description at
     * 2131558577, because ok sorts just before password.
     */
    public static final int   ok;
    public static final int   rate_positive;
    public static final int   rate_negative;
    public static final int   rate_question;
    public static final int   rate_thanks;
    public static final int   rate_why;
    /**
     * Sits at 2131558595, right after search_menu_title (2131558594), because "search" sorts
     * before "set".
     */
    public static final int   set                                      = 2131558595;
    public static final int   start_activity_exception                 = 2131558612;
    public static final int   status_bar_notification_info_overflow    = 2131558613;
    /**
     * Declared before store_picture_message but holding the larger value (2131558615 vs
     * 2131558614), because values follow name order, not declaration order. create_calendar_title
     * and create_calendar_message below are paired the same way (2131558504 vs 2131558503).
     */
    public static final int   store_picture_title                       = 2131558615;
    public static final int   store_picture_message                     = 2131558614;
    public static final int   create_calendar_title                    = 2131558504;
    public static final int   create_calendar_message                  = 2131558503;
    public static final int   whats_new_title;
    public static final int   update_channel_name;
    public static final int   update_text;
    public static final int   update_title;
    public static final int   share_content;
    public static final int   share_chooser_title;
    public static final int   feedback_subject;
    public static final int   feedback_app_version;
    public static final int   feedback_device;
    public static final int   feedback_android_version;
    public static final int   feedback_chooser_title;

    // from android support library
    public static final int   abc_action_bar_home_description                      = 2131558400;
    /**
     * The support-library run starts one line up at 2131558400, the lowest value in the class, and
     * climbs by one per line to 2131558428: 29 names for 29 values.
     */
    public static final int   abc_action_bar_up_description                        = 2131558401;
    public static final int   abc_action_menu_overflow_description                 = 2131558402;
    public static final int   abc_action_mode_done                                 = 2131558403;
    public static final int   abc_activity_chooser_view_see_all                    = 2131558404;
    public static final int   abc_activitychooserview_choose_application           = 2131558405;
    public static final int   abc_capital_off                                      = 2131558406;
    public static final int   abc_capital_on                                       = 2131558407;
    public static final int   abc_font_family_body_1_material                      = 2131558408;
    public static final int   abc_font_family_body_2_material                      = 2131558409;
    public static final int   abc_font_family_button_material                      = 2131558410;
    public static final int   abc_font_family_caption_material                     = 2131558411;
    public static final int   abc_font_family_display_1_material                   = 2131558412;
    public static final int   abc_font_family_display_2_material                   = 2131558413;
    public static final int   abc_font_family_display_3_material                   = 2131558414;
    public static final int   abc_font_family_display_4_material                   = 2131558415;
    public static final int   abc_font_family_headline_material                    = 2131558416;
    public static final int   abc_font_family_menu_material                        = 2131558417;
    public static final int   abc_font_family_subhead_material                     = 2131558418;
    public static final int   abc_font_family_title_material                       = 2131558419;
    public static final int   abc_search_hint                                      = 2131558420;
    public static final int   abc_searchview_description_clear                     = 2131558421;
    public static final int   abc_searchview_description_query                     = 2131558422;
    public static final int   abc_searchview_description_search                    = 2131558423;
    public static final int   abc_searchview_description_submit                    = 2131558424;
    public static final int   abc_searchview_description_voice                     = 2131558425;
    public static final int   abc_shareactionprovider_share_with                   = 2131558426;
    public static final int   abc_shareactionprovider_share_with_application      = 2131558427;
    public static final int   abc_toolbar_collapse_description                     = 2131558428;

    // from design and appcompat libraries
    public static final int   appbar_scrolling_view_behavior                       = 2131558443;
    /**
     * Values in this group are not contiguous because each name takes its alphabetical slot among
     * all the others; for example cancel (2131558445) falls between bottom_sheet_behavior and
     * character_counter_pattern.
     */
    public static final int   bottom_sheet_behavior                                = 2131558444;
    public static final int   character_counter_pattern                            = 2131558446;
    public static final int   password_toggle_content_description                 = 2131558577;
    public static final int   path_password_eye                                    = 2131558578;
    public static final int   path_password_eye_mask_strike_through                = 2131558579;
    public static final int   path_password_eye_mask_visible                       = 2131558580;
    public static final int   path_password_strike_through                         = 2131558581;
    public static final int   search_menu_title                                    = 2131558594;

    // from facebook library
    public static final int   com_facebook_device_auth_instructions                = 2131558448;
    /**
     * The com_facebook run starts one line up at 2131558448 and rises by one per line to
     * 2131558470; log_in names precede log_out and logged_in because "_" sorts before "g".
     */
    public static final int   com_facebook_image_download_unknown_error            = 2131558449;
    public static final int   com_facebook_internet_permission_error_message       = 2131558450;
    public static final int   com_facebook_internet_permission_error_title         = 2131558451;
    public static final int   com_facebook_like_button_liked                       = 2131558452;
    public static final int   com_facebook_like_button_not_liked                   = 2131558453;
    public static final int   com_facebook_loading                                 = 2131558454;
    public static final int   com_facebook_loginview_cancel_action                 = 2131558455;
    public static final int   com_facebook_loginview_log_in_button                 = 2131558456;
    public static final int   com_facebook_loginview_log_in_button_continue        = 2131558457;
    public static final int   com_facebook_loginview_log_in_button_long            = 2131558458;
    public static final int   com_facebook_loginview_log_out_action                = 2131558459;
    public static final int   com_facebook_loginview_log_out_button                = 2131558460;
    public static final int   com_facebook_loginview_logged_in_as                  = 2131558461;
    public static final int   com_facebook_loginview_logged_in_using_facebook      = 2131558462;
    public static final int   com_facebook_send_button_text                        = 2131558463;
    public static final int   com_facebook_share_button_text                       = 2131558464;
    public static final int   com_facebook_smart_device_instructions               = 2131558465;
    public static final int   com_facebook_smart_device_instructions_or            = 2131558466;
    public static final int   com_facebook_smart_login_confirmation_cancel         = 2131558467;
    public static final int   com_facebook_smart_login_confirmation_continue_as    = 2131558468;
    public static final int   com_facebook_smart_login_confirmation_title          = 2131558469;
    public static final int   com_facebook_tooltip_default                         = 2131558470;
    /**
     * This name does not start with com_, so its value 2131558521 places it just before
     * feedback_android_version (2131558522) rather than inside the com_facebook run.
     */
    public static final int   facebook_sharer_title                                = 2131558521;

    // from google play services library
    public static final int   common_google_play_services_api_unavailable_text     = 2131558471;
    /**
     * The Play services run starts one line up at 2131558471 and continues by one per line through
     * common_signin_button_text_long at 2131558501: 31 names for 31 values.
     */
    public static final int   common_google_play_services_enable_button            = 2131558472;
    public static final int   common_google_play_services_enable_text              = 2131558473;
    public static final int   common_google_play_services_enable_title             = 2131558474;
    public static final int   common_google_play_services_install_button           = 2131558475;
    public static final int   common_google_play_services_install_text_phone       = 2131558476;
    public static final int   common_google_play_services_install_text_tablet      = 2131558477;
    public static final int   common_google_play_services_install_title            = 2131558478;
    public static final int   common_google_play_services_invalid_account_text     = 2131558479;
    public static final int   common_google_play_services_invalid_account_title    = 2131558480;
    public static final int   common_google_play_services_network_error_text       = 2131558481;
    public static final int   common_google_play_services_network_error_title      = 2131558482;
    public static final int   common_google_play_services_notification_ticker       = 2131558483;
    public static final int   common_google_play_services_resolution_required_text = 2131558484;
    public static final int   common_google_play_services_resolution_required_title = 2131558485;
    public static final int   common_google_play_services_restricted_profile_text  = 2131558486;
    public static final int   common_google_play_services_restricted_profile_title = 2131558487;
    public static final int   common_google_play_services_sign_in_failed_text      = 2131558488;
    public static final int   common_google_play_services_sign_in_failed_title     = 2131558489;
    public static final int   common_google_play_services_unknown_issue            = 2131558490;
    public static final int   common_google_play_services_unsupported_text         = 2131558491;
    public static final int   common_google_play_services_unsupported_title        = 2131558492;
    public static final int   common_google_play_services_update_button            = 2131558493;
    public static final int   common_google_play_services_update_text               = 2131558494;
    public static final int   common_google_play_services_update_title             = 2131558495;
    public static final int   common_google_play_services_updating_text             = 2131558496;
    public static final int   common_google_play_services_updating_title            = 2131558497;
    public static final int   common_google_play_services_wear_update_text          = 2131558498;
    public static final int   common_open_on_phone                                  = 2131558499;
    public static final int   common_signin_button_text                             = 2131558500;
    public static final int   common_signin_button_text_long                        = 2131558501;

    // from messenger library
    public static final int   messenger_send_button_text                            = 2131558568;

    // assigned at class initialization, not as compile-time constants
    static
    {
        // Each blank final declared above is assigned here exactly once; leaving one out or
        // assigning one twice is a compile error. The lines are listed by name, so the values
        // climb from line to line.
        app_type_app             = 2131558439;
        app_type_book            = 2131558440;
        app_type_game            = 2131558441;
        app_type_live_wallpaper  = 2131558442;
        // feedback_subject is declared first among the feedback fields but gets the highest of
        // their values, 2131558526, because subject sorts last.
        feedback_android_version = 2131558522;
        feedback_app_version     = 2131558523;
        feedback_chooser_title   = 2131558524;
        feedback_device          = 2131558525;
        feedback_subject         = 2131558526;
        // The migrate values 2131558569 to 2131558571 follow messenger_send_button_text
        // (2131558568) with no gap.
        migrate_channel_name     = 2131558569;
        migrate_text             = 2131558570;
        migrate_title            = 2131558571;
        ok                       = 2131558576;
        // rate_negative gets 2131558588, below rate_positive, even though rate_positive is
        // declared first; only the alphabetical order of names decides.
        rate_negative            = 2131558588;
        rate_positive            = 2131558589;
        rate_question            = 2131558590;
        rate_thanks              = 2131558591;
        rate_why                 = 2131558592;
        share_chooser_title      = 2131558610;
        share_content            = 2131558611;
        update_channel_name      = 2131558619;
        update_text              = 2131558620;
        update_title             = 2131558621;
        // This is the highest value in the class; 2131558622 to 2131558636 have no name here.
        whats_new_title          = 2131558637;
    }
}
