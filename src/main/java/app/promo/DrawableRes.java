/*
 * Holds named int constants, grouped under comments by the library each name is attributed to;
 * callers read the fields directly and no methods are involved. Across the class, values rise in
 * the alphabetical order of the names, with gaps where no name is declared, while the order of
 * declarations in the file does not follow value order. Every field but ic_launcher is a
 * compile-time constant, which the language inlines into the code that uses it, so a changed value
 * reaches only callers that are recompiled. ic_launcher gets its value in the static initializer
 * and is read from this class at run time.
 */
package app.promo;

/**
 * Final, so no subclass can add or shadow constants, and with only static fields callers use
 * DrawableRes.name without an instance.
 */
public final class DrawableRes
{
    /**
     * Declared first, but its value places it by name between design_snackbar_background
     * (2131230891) and ic_launcher (2131230900), like the rest of the class.
     */
    public static final int ic_facebook                             = 2131230896;
    /**
     * A blank final, so the static block must assign it exactly once; that makes it no constant
     * variable, and unlike ic_facebook it cannot be used as a switch case label.
     */
    public static final int ic_launcher;

    // from android support library
    public static final int abc_ab_share_pack_mtrl_alpha            = 2131230726;
    /**
     * The support-library run that starts one line up goes from 2131230726 to 2131230808 in steps
     * of one, 83 names for 83 values, in alphabetical name order.
     */
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material             = 2131230728;
    public static final int abc_btn_check_material                  = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000           = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015           = 2131230731;
    public static final int abc_btn_colored_material                = 2131230732;
    public static final int abc_btn_default_mtrl_shape              = 2131230733;
    public static final int abc_btn_radio_material                  = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000            = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015            = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001         = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012         = 2131230738;
    public static final int abc_cab_background_internal_bg          = 2131230739;
    public static final int abc_cab_background_top_material         = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha       = 2131230741;
    public static final int abc_control_background_material         = 2131230742;
    public static final int abc_dialog_material_background          = 2131230743;
    public static final int abc_edit_text_material                  = 2131230744;
    public static final int abc_ic_ab_back_material                 = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp      = 2131230746;
    public static final int abc_ic_clear_material                   = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha     = 2131230748;
    public static final int abc_ic_go_search_api_material           = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha          = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha              = 2131230751;
    public static final int abc_ic_menu_overflow_material           = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha         = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha        = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha            = 2131230755;
    public static final int abc_ic_search_api_material              = 2131230756;
    public static final int abc_ic_star_black_16dp                  = 2131230757;
    public static final int abc_ic_star_black_36dp                  = 2131230758;
    public static final int abc_ic_star_black_48dp                  = 2131230759;
    public static final int abc_ic_star_half_black_16dp             = 2131230760;
    public static final int abc_ic_star_half_black_36dp             = 2131230761;
    public static final int abc_ic_star_half_black_48dp             = 2131230762;
    public static final int abc_ic_voice_search_api_material        = 2131230763;
    public static final int abc_item_background_holo_dark           = 2131230764;
    public static final int abc_item_background_holo_light          = 2131230765;
    public static final int abc_list_divider_mtrl_alpha             = 2131230766;
    public static final int abc_list_focused_holo                   = 2131230767;
    public static final int abc_list_longpressed_holo               = 2131230768;
    public static final int abc_list_pressed_holo_dark              = 2131230769;
    public static final int abc_list_pressed_holo_light             = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark    = 2131230773;
    public static final int abc_list_selector_disabled_holo_light   = 2131230774;
    public static final int abc_list_selector_holo_dark             = 2131230775;
    public static final int abc_list_selector_holo_light            = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult        = 2131230777;
    public static final int abc_popup_background_mtrl_mult          = 2131230778;
    public static final int abc_ratingbar_indicator_material        = 2131230779;
    public static final int abc_ratingbar_material                  = 2131230780;
    public static final int abc_ratingbar_small_material            = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha     = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha         = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha           = 2131230786;
    public static final int abc_seekbar_thumb_material              = 2131230787;
    public static final int abc_seekbar_tick_mark_material          = 2131230788;
    public static final int abc_seekbar_track_material              = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha               = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material               = 2131230792;
    public static final int abc_switch_track_mtrl_alpha             = 2131230793;
    public static final int abc_tab_indicator_material              = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha            = 2131230795;
    public static final int abc_text_cursor_material                = 2131230796;
    public static final int abc_text_select_handle_left_mtrl_dark   = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light  = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark  = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha      = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha        = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material           = 2131230807;
    /**
     * Last of that run; the next value, avd_hide_password, is 2131230813, so 2131230809 to
     * 2131230812 have no name in this class.
     */
    public static final int abc_vector_test                         = 2131230808;

    // from design library
    public static final int avd_hide_password                       = 2131230813;
    /**
     * One past avd_hide_password; 2131230815, between this and the first com_facebook entry, is
     * not declared here.
     */
    public static final int avd_show_password                       = 2131230814;

    // from facebook library
    public static final int com_facebook_auth_dialog_background                 = 2131230816;
    /**
     * The com_facebook entries, beginning one line up at 2131230816, rise by one per line to
     * 2131230843; for example button_icon comes before button_icon_blue because the shorter name
     * sorts first.
     */
    public static final int com_facebook_auth_dialog_cancel_background          = 2131230817;
    public static final int com_facebook_auth_dialog_header_background          = 2131230818;
    public static final int com_facebook_button_background                      = 2131230819;
    public static final int com_facebook_button_icon                            = 2131230820;
    public static final int com_facebook_button_icon_blue                       = 2131230821;
    public static final int com_facebook_button_icon_white                      = 2131230822;
    public static final int com_facebook_button_like_background                 = 2131230823;
    public static final int com_facebook_button_like_icon_selected              = 2131230824;
    public static final int com_facebook_button_login_background                = 2131230825;
    public static final int com_facebook_button_login_logo                      = 2131230826;
    public static final int com_facebook_button_login_silver_background         = 2131230827;
    public static final int com_facebook_button_send_background                 = 2131230828;
    public static final int com_facebook_button_send_icon_blue                 = 2131230829;
    public static final int com_facebook_button_send_icon_white                = 2131230830;
    public static final int com_facebook_close                                  = 2131230831;
    public static final int com_facebook_favicon_blue                           = 2131230832;
    public static final int com_facebook_profile_picture_blank_portrait         = 2131230833;
    public static final int com_facebook_profile_picture_blank_square           = 2131230834;
    public static final int com_facebook_send_button_icon                       = 2131230835;
    public static final int com_facebook_tooltip_black_background               = 2131230836;
    public static final int com_facebook_tooltip_black_bottomnub                = 2131230837;
    public static final int com_facebook_tooltip_black_topnub                   = 2131230838;
    public static final int com_facebook_tooltip_black_xout                     = 2131230839;
    public static final int com_facebook_tooltip_blue_background                = 2131230840;
    public static final int com_facebook_tooltip_blue_bottomnub                 = 2131230841;
    public static final int com_facebook_tooltip_blue_topnub                    = 2131230842;
    public static final int com_facebook_tooltip_blue_xout                      = 2131230843;

    // from google play services library
    public static final int common_full_open_on_phone                           = 2131230844;
    /**
     * The Play services group continues straight on from 2131230843 and holds 2131230844 to
     * 2131230885; each bare button name comes before its disabled, focused, normal and pressed
     * variants, as the alphabetical rule gives.
     */
    public static final int common_google_signin_btn_icon_dark                  = 2131230845;
    public static final int common_google_signin_btn_icon_dark_disabled         = 2131230846;
    public static final int common_google_signin_btn_icon_dark_focused          = 2131230847;
    public static final int common_google_signin_btn_icon_dark_normal           = 2131230848;
    public static final int common_google_signin_btn_icon_dark_pressed          = 2131230849;
    public static final int common_google_signin_btn_icon_light                 = 2131230850;
    public static final int common_google_signin_btn_icon_light_disabled        = 2131230851;
    public static final int common_google_signin_btn_icon_light_focused         = 2131230852;
    public static final int common_google_signin_btn_icon_light_normal          = 2131230853;
    public static final int common_google_signin_btn_icon_light_pressed         = 2131230854;
    public static final int common_google_signin_btn_text_dark                  = 2131230855;
    public static final int common_google_signin_btn_text_dark_disabled         = 2131230856;
    public static final int common_google_signin_btn_text_dark_focused          = 2131230857;
    public static final int common_google_signin_btn_text_dark_normal           = 2131230858;
    public static final int common_google_signin_btn_text_dark_pressed          = 2131230859;
    public static final int common_google_signin_btn_text_light                 = 2131230860;
    public static final int common_google_signin_btn_text_light_disabled        = 2131230861;
    public static final int common_google_signin_btn_text_light_focused         = 2131230862;
    public static final int common_google_signin_btn_text_light_normal          = 2131230863;
    public static final int common_google_signin_btn_text_light_pressed         = 2131230864;
    public static final int common_ic_googleplayservices                        = 2131230865;
    public static final int common_plus_signin_btn_icon_dark                    = 2131230866;
    public static final int common_plus_signin_btn_icon_dark_disabled           = 2131230867;
    public static final int common_plus_signin_btn_icon_dark_focused            = 2131230868;
    public static final int common_plus_signin_btn_icon_dark_normal             = 2131230869;
    public static final int common_plus_signin_btn_icon_dark_pressed            = 2131230870;
    public static final int common_plus_signin_btn_icon_light                   = 2131230871;
    public static final int common_plus_signin_btn_icon_light_disabled          = 2131230872;
    public static final int common_plus_signin_btn_icon_light_focused           = 2131230873;
    public static final int common_plus_signin_btn_icon_light_normal            = 2131230874;
    public static final int common_plus_signin_btn_icon_light_pressed           = 2131230875;
    public static final int common_plus_signin_btn_text_dark                    = 2131230876;
    public static final int common_plus_signin_btn_text_dark_disabled           = 2131230877;
    public static final int common_plus_signin_btn_text_dark_focused            = 2131230878;
    public static final int common_plus_signin_btn_text_dark_normal             = 2131230879;
    public static final int common_plus_signin_btn_text_dark_pressed            = 2131230880;
    public static final int common_plus_signin_btn_text_light                   = 2131230881;
    public static final int common_plus_signin_btn_text_light_disabled          = 2131230882;
    public static final int common_plus_signin_btn_text_light_focused           = 2131230883;
    public static final int common_plus_signin_btn_text_light_normal            = 2131230884;
    public static final int common_plus_signin_btn_text_light_pressed           = 2131230885;

    // from design library
    public static final int design_bottom_navigation_item_background            = 2131230886;
    /**
     * The design group continues with no gap at 2131230886 to 2131230891; ic_facebook follows at
     * 2131230896, leaving 2131230892 to 2131230895 unnamed.
     */
    public static final int design_fab_background                               = 2131230887;
    public static final int design_ic_visibility                                = 2131230888;
    public static final int design_ic_visibility_off                            = 2131230889;
    public static final int design_password_eye                                 = 2131230890;
    public static final int design_snackbar_background                          = 2131230891;

    // from design library
    public static final int navigation_empty_icon                               = 2131230926;

    // from messenger library
    public static final int messenger_bubble_large_blue                         = 2131230917;
    /**
     * navigation_empty_icon, declared above this group, holds 2131230926, one past the last
     * messenger value 2131230925, so these two groups appear in the file in the reverse of their
     * value order. The messenger run starts at 2131230917, after ic_launcher at 2131230900,
     * leaving 2131230901 to 2131230916 unnamed.
     */
    public static final int messenger_bubble_large_white                        = 2131230918;
    public static final int messenger_bubble_small_blue                         = 2131230919;
    public static final int messenger_bubble_small_white                        = 2131230920;
    public static final int messenger_button_blue_bg_round                      = 2131230921;
    public static final int messenger_button_blue_bg_selector                   = 2131230922;
    public static final int messenger_button_send_round_shadow                  = 2131230923;
    public static final int messenger_button_white_bg_round                     = 2131230924;
    public static final int messenger_button_white_bg_selector                  = 2131230925;

    // from android support library
    public static final int notification_action_background                      = 2131230927;
    /**
     * The notification group picks up right after navigation_empty_icon, from 2131230927 one per
     * line; for example notification_bg_low comes before notification_bg_low_normal and both
     * before notification_bg_normal.
     */
    public static final int notification_bg                                     = 2131230928;
    public static final int notification_bg_low                                 = 2131230929;
    public static final int notification_bg_low_normal                          = 2131230930;
    public static final int notification_bg_low_pressed                         = 2131230931;
    public static final int notification_bg_normal                              = 2131230932;
    public static final int notification_bg_normal_pressed                      = 2131230933;
    public static final int notification_icon_background                        = 2131230934;
    public static final int notification_template_icon_bg                       = 2131230935;
    public static final int notification_template_icon_low_bg                   = 2131230936;
    public static final int notification_tile_bg                                = 2131230937;
    /**
     * notify sorts after notification (i before y at the sixth letter), which is why this name
     * closes the run at 2131230938.
     */
    public static final int notify_panel_notification_icon_bg                   = 2131230938;

    // from android support library
    public static final int tooltip_frame_dark                                  = 2131230941;
    /**
     * 2131230939 and 2131230940 are unnamed; tooltip_frame_dark and this entry hold the two
     * highest values in the class.
     */
    public static final int tooltip_frame_light                                 = 2131230942;

    // assigned at class initialization, not as a compile-time constant
    static
    {
        // This is the only assignment ic_launcher gets. It runs once, when the class is first
        // initialized, for example on the first read of DrawableRes.ic_launcher. Reads of the
        // other fields are resolved at compile time and don't trigger it.
        ic_launcher = 2131230900;
    }
}
