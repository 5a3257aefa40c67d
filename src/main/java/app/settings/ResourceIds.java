/*
 * Integer resource ids kept as constants. In the shown code the key_ ids are turned into
 * preference keys with getString, and the not_suit_ ids label the not-suitable dialog.
 */
package app.settings;

/**
 * Every member is a static final int set from a literal, which Java treats as a compile-time
 * constant and copies into each class that reads it. Changing a value here therefore means
 * recompiling those readers, or they keep the old number.
 */
public final class ResourceIds {
    /**
     * Values rise by one per entry in alphabetical name order, so an entry's value is 2131558400
     * plus its position counted from zero. For example, accept is at position 29 and has the value
     * 2131558429.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    public static final int abc_font_family_body_1_material = 2131558408;
    public static final int abc_font_family_body_2_material = 2131558409;
    public static final int abc_font_family_button_material = 2131558410;
    public static final int abc_font_family_caption_material = 2131558411;
    public static final int abc_font_family_display_1_material = 2131558412;
    public static final int abc_font_family_display_2_material = 2131558413;
    public static final int abc_font_family_display_3_material = 2131558414;
    public static final int abc_font_family_display_4_material = 2131558415;
    public static final int abc_font_family_headline_material = 2131558416;
    public static final int abc_font_family_menu_material = 2131558417;
    public static final int abc_font_family_subhead_material = 2131558418;
    public static final int abc_font_family_title_material = 2131558419;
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
     * Ordering is alphabetical across prefixes rather than grouped by feature: accept directly
     * follows the last abc_ entry, 2131558428, with 2131558429.
     */
    public static final int accept = 2131558429;
    public static final int action_interval = 2131558430;
    public static final int action_listen_music = 2131558431;
    public static final int action_low_battery = 2131558432;
    public static final int action_missed_call = 2131558433;
    public static final int action_unread_gmail = 2131558434;
    public static final int action_unread_k9mail = 2131558435;
    public static final int action_unread_sms = 2131558436;
    public static final int ago = 2131558437;
    public static final int app_name = 2131558438;
    public static final int app_type_app = 2131558439;
    public static final int app_type_book = 2131558440;
    public static final int app_type_game = 2131558441;
    public static final int app_type_live_wallpaper = 2131558442;
    public static final int appbar_scrolling_view_behavior = 2131558443;
    public static final int bottom_sheet_behavior = 2131558444;
    public static final int cancel = 2131558445;
    public static final int character_counter_pattern = 2131558446;
    public static final int close = 2131558447;
    /**
     * Entries that share a prefix sort together, so this block of 23 ids runs contiguously from
     * 2131558448 to 2131558470.
     */
    public static final int com_facebook_device_auth_instructions = 2131558448;
    public static final int com_facebook_image_download_unknown_error = 2131558449;
    public static final int com_facebook_internet_permission_error_message = 2131558450;
    public static final int com_facebook_internet_permission_error_title = 2131558451;
    public static final int com_facebook_like_button_liked = 2131558452;
    public static final int com_facebook_like_button_not_liked = 2131558453;
    public static final int com_facebook_loading = 2131558454;
    public static final int com_facebook_loginview_cancel_action = 2131558455;
    public static final int com_facebook_loginview_log_in_button = 2131558456;
    public static final int com_facebook_loginview_log_in_button_continue = 2131558457;
    public static final int com_facebook_loginview_log_in_button_long = 2131558458;
    public static final int com_facebook_loginview_log_out_action = 2131558459;
    public static final int com_facebook_loginview_log_out_button = 2131558460;
    public static final int com_facebook_loginview_logged_in_as = 2131558461;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131558462;
    public static final int com_facebook_send_button_text = 2131558463;
    public static final int com_facebook_share_button_text = 2131558464;
    public static final int com_facebook_smart_device_instructions = 2131558465;
    public static final int com_facebook_smart_device_instructions_or = 2131558466;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131558467;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131558468;
    public static final int com_facebook_smart_login_confirmation_title = 2131558469;
    public static final int com_facebook_tooltip_default = 2131558470;
    /**
     * This block of 28 entries with one shared prefix runs contiguously from 2131558471 to
     * 2131558498.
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
    public static final int confirm_exit = 2131558502;
    public static final int create_calendar_message = 2131558503;
    public static final int create_calendar_title = 2131558504;
    public static final int decline = 2131558505;
    /**
     * Several default_ names repeat the suffix of a key_ entry further down: default_moving_speed
     * is 2131558511 and key_moving_speed is 2131558554. They are separate ids, and only the key_
     * form is given to getString for preference lookup in the shown code.
     */
    public static final int default_action_refresh = 2131558506;
    public static final int default_day_start = 2131558507;
    public static final int default_listen_music = 2131558508;
    public static final int default_low_battery_percentage = 2131558509;
    public static final int default_missed_call = 2131558510;
    public static final int default_moving_speed = 2131558511;
    public static final int default_night_start = 2131558512;
    public static final int default_response_to_touch = 2131558513;
    public static final int default_time = 2131558514;
    public static final int default_unread_gmail = 2131558515;
    public static final int default_unread_k9mail = 2131558516;
    public static final int default_unread_sms = 2131558517;
    public static final int default_weather = 2131558518;
    public static final int default_weather_refresh = 2131558519;
    public static final int exit = 2131558520;
    public static final int facebook_sharer_title = 2131558521;
    public static final int feedback_android_version = 2131558522;
    public static final int feedback_app_version = 2131558523;
    public static final int feedback_chooser_title = 2131558524;
    public static final int feedback_device = 2131558525;
    public static final int feedback_subject = 2131558526;
    public static final int gmc_sender_id = 2131558527;
    public static final int just_now = 2131558528;
    /**
     * key_ entries run from 2131558529 to 2131558563. In the shown code such an id is turned into
     * text with getString, and that text is the key handed to findPreference. If the inflated
     * screen has no preference with that key, findPreference returns null.
     */
    public static final int key_action_refresh = 2131558529;
    public static final int key_button_dev_listen_music = 2131558530;
    public static final int key_button_dev_low_battery = 2131558531;
    public static final int key_button_dev_missed_call = 2131558532;
    public static final int key_button_dev_preview = 2131558533;
    /**
     * ShowUpdateListener writes the formatted last update-check time into the summary of the
     * preference with this key.
     */
    public static final int key_button_dev_remove_check_update = 2131558534;
    /**
     * ShowVersionListener writes the last known version and the app version code into the summary
     * of the preference with this key.
     */
    public static final int key_button_dev_remove_whats_new = 2131558535;
    public static final int key_button_dev_unread_gmail = 2131558536;
    public static final int key_button_dev_unread_k9mail = 2131558537;
    public static final int key_button_dev_unread_sms = 2131558538;
    public static final int key_button_goto_action = 2131558539;
    /**
     * PreferenceBase.buildPreferences reads this twice: once to attach GotoDeveloperClickListener
     * and once to remove the button when the config turns developer settings off.
     */
    public static final int key_button_goto_developer = 2131558540;
    /**
     * buildPreferences attaches GotoMoreClickListener to the preference with this key, and that
     * listener opens sub-settings target 99.
     */
    public static final int key_button_goto_more = 2131558541;
    public static final int key_button_goto_scene = 2131558542;
    public static final int key_button_goto_time = 2131558543;
    public static final int key_button_goto_weather = 2131558544;
    public static final int key_button_more_app = 2131558545;
    public static final int key_button_rate = 2131558546;
    /**
     * Read in buildPreferences to attach WallpaperClickListener and possibly remove the button,
     * and again in onResume to remove it once the wallpaper is active.
     */
    public static final int key_button_set_wallpaper = 2131558547;
    public static final int key_button_share = 2131558548;
    public static final int key_button_view_weather = 2131558549;
    public static final int key_day_start = 2131558550;
    public static final int key_listen_music = 2131558551;
    public static final int key_low_battery_percentage = 2131558552;
    public static final int key_missed_call = 2131558553;
    public static final int key_moving_speed = 2131558554;
    public static final int key_night_start = 2131558555;
    public static final int key_response_to_touch = 2131558556;
    public static final int key_settings = 2131558557;
    public static final int key_time = 2131558558;
    public static final int key_unread_gmail = 2131558559;
    public static final int key_unread_k9mail = 2131558560;
    public static final int key_unread_sms = 2131558561;
    public static final int key_weather = 2131558562;
    public static final int key_weather_refresh = 2131558563;
    public static final int loading = 2131558564;
    public static final int location_msg = 2131558565;
    public static final int location_negative = 2131558566;
    public static final int location_positive = 2131558567;
    public static final int messenger_send_button_text = 2131558568;
    public static final int migrate_channel_name = 2131558569;
    public static final int migrate_text = 2131558570;
    public static final int migrate_title = 2131558571;
    public static final int moving_speed = 2131558572;
    /**
     * These three ids are passed to AlertDialog.Builder in showNotSuitDialog as the message and
     * the negative and positive button labels. The int overloads of those builder methods treat
     * them as string resource ids.
     */
    public static final int not_suit_msg = 2131558573;
    public static final int not_suit_negative = 2131558574;
    public static final int not_suit_positive = 2131558575;
    public static final int ok = 2131558576;
    public static final int password_toggle_content_description = 2131558577;
    public static final int path_password_eye = 2131558578;
    public static final int path_password_eye_mask_strike_through = 2131558579;
    public static final int path_password_eye_mask_visible = 2131558580;
    public static final int path_password_strike_through = 2131558581;
    public static final int permission_live_weather = 2131558582;
    public static final int permission_missed_call = 2131558583;
    public static final int permission_unread_gmail = 2131558584;
    public static final int permission_unread_k9mail = 2131558585;
    public static final int permission_unread_sms = 2131558586;
    public static final int press_again_to_exit = 2131558587;
    public static final int rate_negative = 2131558588;
    public static final int rate_positive = 2131558589;
    public static final int rate_question = 2131558590;
    public static final int rate_thanks = 2131558591;
    public static final int rate_why = 2131558592;
    public static final int response_to_touch = 2131558593;
    public static final int search_menu_title = 2131558594;
    public static final int set = 2131558595;
    public static final int set_wallpaper_msg = 2131558596;
    public static final int set_wallpaper_negative = 2131558597;
    public static final int set_wallpaper_positive = 2131558598;
    public static final int settings_extras = 2131558599;
    public static final int settings_live_action = 2131558600;
    public static final int settings_more = 2131558601;
    public static final int settings_more_app = 2131558602;
    public static final int settings_rate = 2131558603;
    public static final int settings_scene = 2131558604;
    public static final int settings_set_wallpaper = 2131558605;
    public static final int settings_settings = 2131558606;
    public static final int settings_tell_friends = 2131558607;
    public static final int settings_time = 2131558608;
    public static final int settings_weather = 2131558609;
    public static final int share_chooser_title = 2131558610;
    public static final int share_content = 2131558611;
    public static final int start_activity_exception = 2131558612;
    public static final int status_bar_notification_info_overflow = 2131558613;
    public static final int store_picture_message = 2131558614;
    public static final int store_picture_title = 2131558615;
    public static final int time_day_night = 2131558616;
    public static final int time_day_start = 2131558617;
    public static final int time_night_start = 2131558618;
    public static final int update_channel_name = 2131558619;
    public static final int update_text = 2131558620;
    public static final int update_title = 2131558621;
    public static final int weather_city = 2131558622;
    public static final int weather_country = 2131558623;
    public static final int weather_humidity = 2131558624;
    public static final int weather_info = 2131558625;
    public static final int weather_last_update = 2131558626;
    public static final int weather_max_temperature = 2131558627;
    public static final int weather_min_temperature = 2131558628;
    public static final int weather_not_available = 2131558629;
    public static final int weather_refresh = 2131558630;
    public static final int weather_refresh_now = 2131558631;
    public static final int weather_source = 2131558632;
    public static final int weather_temp_c = 2131558633;
    public static final int weather_temp_f = 2131558634;
    public static final int weather_temperature = 2131558635;
    /**
     * The step before this entry is two, not one: weather_temperature is 2131558635 and this is
     * 2131558637, so the position rule above does not hold for this last entry.
     */
    public static final int whats_new_title = 2131558637;
}
