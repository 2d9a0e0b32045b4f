package com.pellenor.manager.charging;

/**
 * Drawable ids, type byte 0x08. The cnllgx_app_ fields run from 0x7f0800e5 to 0x7f080188 without a
 * gap, which gives 0x188 - 0xe5 + 1 = 164 ids. The last field sits apart at 0x7f080242.
 */
public final class R$drawable {
    private R$drawable() {}

    /**
     * Ids increase in the same order as the names: agree_bg_btn is 0x00e5 and ai_bg_plant_desc is
     * 0x00e6. Hold the field, not a copied number, so that lookups stay tied to the name.
     */
    public static int cnllgx_app_ai_agree_bg_btn = 0x7f0800e5;
    public static int cnllgx_app_ai_bg_plant_desc = 0x7f0800e6;
    public static int cnllgx_app_bg_analysis_open_vip = 0x7f0800e7;
    public static int cnllgx_app_bg_border_radius_theme = 0x7f0800e8;
    public static int cnllgx_app_bg_border_radius_white = 0x7f0800e9;
    public static int cnllgx_app_bg_clean_memory = 0x7f0800ea;
    public static int cnllgx_app_bg_compress_btn = 0x7f0800eb;
    public static int cnllgx_app_bg_daily_flower_btn = 0x7f0800ec;
    public static int cnllgx_app_bg_detail_out = 0x7f0800ed;
    public static int cnllgx_app_bg_font_setting_btn = 0x7f0800ee;
    public static int cnllgx_app_bg_fr_loading = 0x7f0800ef;
    public static int cnllgx_app_bg_gradient_clean_btn = 0x7f0800f0;
    public static int cnllgx_app_bg_gradient_subscribe_btn = 0x7f0800f1;
    public static int cnllgx_app_bg_home_edit_text = 0x7f0800f2;
    public static int cnllgx_app_bg_home_page = 0x7f0800f3;
    public static int cnllgx_app_bg_line_chart_fill = 0x7f0800f4;
    public static int cnllgx_app_bg_loading = 0x7f0800f5;
    public static int cnllgx_app_bg_login_button = 0x7f0800f6;
    public static int cnllgx_app_bg_progress_bar_drawable = 0x7f0800f7;
    public static int cnllgx_app_bg_radius_daily_availability = 0x7f0800f8;
    public static int cnllgx_app_bg_radius_date_text_select = 0x7f0800f9;
    public static int cnllgx_app_bg_radius_date_text_selector = 0x7f0800fa;
    public static int cnllgx_app_bg_radius_date_text_unselect = 0x7f0800fb;
    public static int cnllgx_app_bg_radius_date_unit_text = 0x7f0800fc;
    public static int cnllgx_app_bg_radius_dialog_no = 0x7f0800fd;
    public static int cnllgx_app_bg_radius_dialog_yes = 0x7f0800fe;
    public static int cnllgx_app_bg_radius_gradient_auth_permission = 0x7f0800ff;
    public static int cnllgx_app_bg_radius_gradient_theme = 0x7f080100;
    public static int cnllgx_app_bg_radius_login_11 = 0x7f080101;
    public static int cnllgx_app_bg_radius_month_used = 0x7f080102;
    public static int cnllgx_app_bg_radius_set_data = 0x7f080103;
    public static int cnllgx_app_bg_radius_theme = 0x7f080104;
    public static int cnllgx_app_bg_radius_theme_10 = 0x7f080105;
    public static int cnllgx_app_bg_radius_today_used = 0x7f080106;
    public static int cnllgx_app_bg_radius_white_10 = 0x7f080107;
    public static int cnllgx_app_bg_radius_white_14 = 0x7f080108;
    public static int cnllgx_app_bg_radius_white_16 = 0x7f080109;
    public static int cnllgx_app_bg_radius_white_8 = 0x7f08010a;
    public static int cnllgx_app_bg_select_time = 0x7f08010b;
    public static int cnllgx_app_bg_share = 0x7f08010c;
    public static int cnllgx_app_bg_share_bottom = 0x7f08010d;
    public static int cnllgx_app_bg_share_in = 0x7f08010e;
    public static int cnllgx_app_bg_traffic_month = 0x7f08010f;
    public static int cnllgx_app_bg_traffic_today = 0x7f080110;
    public static int cnllgx_app_bg_transparent = 0x7f080111;
    public static int cnllgx_app_bg_word_size_selected = 0x7f080112;
    public static int cnllgx_app_bg_word_size_unselect = 0x7f080113;
    public static int cnllgx_app_i_r_lo = 0x7f080114;
    public static int cnllgx_app_ic_about_us_logo = 0x7f080115;
    public static int cnllgx_app_ic_analysis_history_data = 0x7f080116;
    public static int cnllgx_app_ic_analysis_open_vip = 0x7f080117;
    public static int cnllgx_app_ic_analysis_permission = 0x7f080118;
    public static int cnllgx_app_ic_analysis_selected = 0x7f080119;
    public static int cnllgx_app_ic_analysis_un_using_data = 0x7f08011a;
    public static int cnllgx_app_ic_analysis_unselect = 0x7f08011b;
    public static int cnllgx_app_ic_arrow_down = 0x7f08011c;
    public static int cnllgx_app_ic_arrow_pt_compress = 0x7f08011d;
    public static int cnllgx_app_ic_arrow_pt_daily_flower = 0x7f08011e;
    public static int cnllgx_app_ic_arrow_pt_font_setting = 0x7f08011f;
    public static int cnllgx_app_ic_arrow_right = 0x7f080120;
    public static int cnllgx_app_ic_auth_permission = 0x7f080121;
    public static int cnllgx_app_ic_auth_permission_bt = 0x7f080122;
    public static int cnllgx_app_ic_back_black = 0x7f080123;
    public static int cnllgx_app_ic_back_white = 0x7f080124;
    public static int cnllgx_app_ic_clear_memory = 0x7f080125;
    public static int cnllgx_app_ic_close = 0x7f080126;
    public static int cnllgx_app_ic_datatraffic_selected = 0x7f080127;
    public static int cnllgx_app_ic_datatraffic_unit_selector = 0x7f080128;
    public static int cnllgx_app_ic_datatraffice_unselect = 0x7f080129;
    public static int cnllgx_app_ic_detail_save = 0x7f08012a;
    public static int cnllgx_app_ic_exit_btn = 0x7f08012b;
    public static int cnllgx_app_ic_font_selected = 0x7f08012c;
    public static int cnllgx_app_ic_font_unselect = 0x7f08012d;
    public static int cnllgx_app_ic_launcher_background = 0x7f08012e;
    public static int cnllgx_app_ic_launcher_foreground = 0x7f08012f;
    public static int cnllgx_app_ic_logout = 0x7f080130;
    public static int cnllgx_app_ic_message = 0x7f080131;
    public static int cnllgx_app_ic_mine_selected = 0x7f080132;
    public static int cnllgx_app_ic_mine_unselect = 0x7f080133;
    public static int cnllgx_app_ic_more_share = 0x7f080134;
    public static int cnllgx_app_ic_nav_data_analysis = 0x7f080135;
    public static int cnllgx_app_ic_nav_datatraffic_selector = 0x7f080136;
    public static int cnllgx_app_ic_nav_mine_selector = 0x7f080137;
    public static int cnllgx_app_ic_nav_practical_tools = 0x7f080138;
    public static int cnllgx_app_ic_net_delay = 0x7f080139;
    public static int cnllgx_app_ic_net_download = 0x7f08013a;
    public static int cnllgx_app_ic_net_upload = 0x7f08013b;
    public static int cnllgx_app_ic_open_vip = 0x7f08013c;
    /**
     * These six fields are numbered 01 to 06, like the color_placeholer fields in R$color. The two
     * sets are distinct ids of different types and cannot be substituted for each other.
     */
    public static int cnllgx_app_ic_placeholder_color_01 = 0x7f08013d;
    public static int cnllgx_app_ic_placeholder_color_02 = 0x7f08013e;
    public static int cnllgx_app_ic_placeholder_color_03 = 0x7f08013f;
    public static int cnllgx_app_ic_placeholder_color_04 = 0x7f080140;
    public static int cnllgx_app_ic_placeholder_color_05 = 0x7f080141;
    public static int cnllgx_app_ic_placeholder_color_06 = 0x7f080142;
    public static int cnllgx_app_ic_practical_tools_compress = 0x7f080143;
    public static int cnllgx_app_ic_practical_tools_daily_flower = 0x7f080144;
    public static int cnllgx_app_ic_practical_tools_font_setting = 0x7f080145;
    public static int cnllgx_app_ic_pyq = 0x7f080146;
    public static int cnllgx_app_ic_qq = 0x7f080147;
    public static int cnllgx_app_ic_save = 0x7f080148;
    public static int cnllgx_app_ic_share = 0x7f080149;
    public static int cnllgx_app_ic_sms_clear = 0x7f08014a;
    public static int cnllgx_app_ic_splash_first_frame = 0x7f08014b;
    public static int cnllgx_app_ic_tools_selected = 0x7f08014c;
    public static int cnllgx_app_ic_tools_unselect = 0x7f08014d;
    public static int cnllgx_app_ic_top_bg = 0x7f08014e;
    public static int cnllgx_app_ic_traffic_download = 0x7f08014f;
    public static int cnllgx_app_ic_traffic_flow_limited_icon = 0x7f080150;
    public static int cnllgx_app_ic_traffic_netlatency = 0x7f080151;
    public static int cnllgx_app_ic_traffic_totalflow_arrow = 0x7f080152;
    public static int cnllgx_app_ic_traffic_unit_selected = 0x7f080153;
    public static int cnllgx_app_ic_traffic_unit_selector = 0x7f080154;
    public static int cnllgx_app_ic_traffic_unit_unselect = 0x7f080155;
    public static int cnllgx_app_ic_traffic_unlock_vip = 0x7f080156;
    public static int cnllgx_app_ic_traffic_upload = 0x7f080157;
    public static int cnllgx_app_ic_unlock = 0x7f080158;
    public static int cnllgx_app_ic_usage_status_end = 0x7f080159;
    public static int cnllgx_app_ic_usage_status_fill = 0x7f08015a;
    public static int cnllgx_app_ic_usage_status_over = 0x7f08015b;
    public static int cnllgx_app_ic_vip_badge = 0x7f08015c;
    public static int cnllgx_app_ic_wx = 0x7f08015d;
    public static int cnllgx_app_icon_calender = 0x7f08015e;
    public static int cnllgx_app_icon_empty = 0x7f08015f;
    public static int cnllgx_app_icon_login_protocol_selected = 0x7f080160;
    public static int cnllgx_app_icon_login_protocol_unselect = 0x7f080161;
    public static int cnllgx_app_icon_logout_enable_state = 0x7f080162;
    public static int cnllgx_app_icon_no_traffic = 0x7f080163;
    public static int cnllgx_app_icon_notice = 0x7f080164;
    public static int cnllgx_app_icon_save = 0x7f080165;
    public static int cnllgx_app_icon_splash_bg_bottom = 0x7f080166;
    public static int cnllgx_app_icon_splash_bg_top = 0x7f080167;
    public static int cnllgx_app_icon_traffic_detail_arrow = 0x7f080168;
    public static int cnllgx_app_mine_ic_aboutus = 0x7f080169;
    public static int cnllgx_app_mine_ic_arrow = 0x7f08016a;
    public static int cnllgx_app_mine_ic_feedback = 0x7f08016b;
    public static int cnllgx_app_mine_ic_headpicture = 0x7f08016c;
    public static int cnllgx_app_mine_ic_notice = 0x7f08016d;
    public static int cnllgx_app_mine_ic_notice_off = 0x7f08016e;
    public static int cnllgx_app_mine_ic_notice_on = 0x7f08016f;
    public static int cnllgx_app_mine_ic_subscribe = 0x7f080170;
    public static int cnllgx_app_mine_notice_selector = 0x7f080171;
    public static int cnllgx_app_pm_arrow_next = 0x7f080172;
    public static int cnllgx_app_pm_arrow_pre = 0x7f080173;
    public static int cnllgx_app_pm_dash_bg = 0x7f080174;
    public static int cnllgx_app_pm_flower_advance = 0x7f080175;
    public static int cnllgx_app_pm_flower_avoid = 0x7f080176;
    public static int cnllgx_app_pm_flower_calendar = 0x7f080177;
    public static int cnllgx_app_pm_flower_head_bg = 0x7f080178;
    public static int cnllgx_app_pm_flower_head_text = 0x7f080179;
    public static int cnllgx_app_pm_flower_toolbar_bg = 0x7f08017a;
    public static int cnllgx_app_pm_icon_flower = 0x7f08017b;
    public static int cnllgx_app_pm_icon_hourglass = 0x7f08017c;
    public static int cnllgx_app_pm_split_dash_line = 0x7f08017d;
    public static int cnllgx_app_selector_login_protocol = 0x7f08017e;
    public static int cnllgx_app_selector_logout_btn_state = 0x7f08017f;
    public static int cnllgx_app_selector_sms_btn_bg = 0x7f080180;
    public static int cnllgx_app_shape_headpicture = 0x7f080181;
    public static int cnllgx_app_shape_login_btn_bg = 0x7f080182;
    public static int cnllgx_app_shape_login_btn_unenable_bg = 0x7f080183;
    public static int cnllgx_app_shape_logout_btn_normal_state = 0x7f080184;
    public static int cnllgx_app_splash_screen_bg = 0x7f080185;
    public static int cnllgx_app_splash_screen_no_fist_frame_bg = 0x7f080186;
    public static int cnllgx_app_unread_dot = 0x7f080187;
    public static int cnllgx_app_web_loading_progress = 0x7f080188;
    /**
     * This id lies outside the contiguous cnllgx_app_ range. Its position carries no meaning to
     * calling code.
     */
    public static int ic_launcher_background = 0x7f080242;
}
