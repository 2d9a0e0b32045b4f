package com.pellenor.manager.charging;

/**
 * String ids, type byte 0x12. Every field carries the cnllgx_app_ prefix, and callers must include
 * it. The short part alone, for example qq, names an R$id field with a different value.
 */
public final class R$string {
    private R$string() {}

    /**
     * Entries run from 0x003a to 0x0101 without a gap: 0x0101 - 0x003a + 1 = 200 fields. Ids
     * follow name order, so the id says nothing about the text.
     */
    public static int cnllgx_app_ai_cancel = 0x7f12003a;
    public static int cnllgx_app_ai_confirm = 0x7f12003b;
    public static int cnllgx_app_ai_no_data = 0x7f12003c;
    public static int cnllgx_app_app_name = 0x7f12003d;
    public static int cnllgx_app_by_app = 0x7f12003e;
    public static int cnllgx_app_by_day = 0x7f12003f;
    /**
     * Short names such as cnllgx_app_c, cnllgx_app_l_o and cnllgx_app_s_l are ids like the rest.
     * The field name does not reveal the text it resolves to.
     */
    public static int cnllgx_app_c = 0x7f120040;
    public static int cnllgx_app_cancel_share = 0x7f120041;
    public static int cnllgx_app_compress = 0x7f120042;
    public static int cnllgx_app_data_traffic_history = 0x7f120043;
    public static int cnllgx_app_date_to = 0x7f120044;
    /**
     * Fields such as flower_clandar, save_successfult and srt_logout_dialog_* must be referenced
     * exactly as spelled. A corrected spelling names no field and will not compile.
     */
    public static int cnllgx_app_flower_clandar = 0x7f120045;
    public static int cnllgx_app_l_o = 0x7f120046;
    public static int cnllgx_app_l_o_c = 0x7f120047;
    public static int cnllgx_app_l_o_f = 0x7f120048;
    public static int cnllgx_app_l_o_s = 0x7f120049;
    public static int cnllgx_app_loading = 0x7f12004a;
    public static int cnllgx_app_mobile_traffic_consume = 0x7f12004b;
    public static int cnllgx_app_more_share = 0x7f12004c;
    public static int cnllgx_app_mw_cancel = 0x7f12004d;
    public static int cnllgx_app_mw_confirm = 0x7f12004e;
    public static int cnllgx_app_mw_date_format = 0x7f12004f;
    public static int cnllgx_app_mw_date_format2 = 0x7f120050;
    public static int cnllgx_app_mw_schedule_end_time = 0x7f120051;
    public static int cnllgx_app_mw_schedule_end_time_hint = 0x7f120052;
    public static int cnllgx_app_mw_schedule_not_end_time = 0x7f120053;
    public static int cnllgx_app_mw_schedule_start_time = 0x7f120054;
    public static int cnllgx_app_mw_time_countdown = 0x7f120055;
    public static int cnllgx_app_mw_time_end = 0x7f120056;
    public static int cnllgx_app_mw_time_start = 0x7f120057;
    public static int cnllgx_app_mw_time_timing = 0x7f120058;
    public static int cnllgx_app_mw_time_unit = 0x7f120059;
    /**
     * The time unit fields sort by name (days_ri, hour, minute, month, second, year). Their id
     * order is therefore not the order of unit size.
     */
    public static int cnllgx_app_mw_time_unit_days_ri = 0x7f12005a;
    public static int cnllgx_app_mw_time_unit_hour = 0x7f12005b;
    public static int cnllgx_app_mw_time_unit_minute = 0x7f12005c;
    public static int cnllgx_app_mw_time_unit_month = 0x7f12005d;
    public static int cnllgx_app_mw_time_unit_second = 0x7f12005e;
    public static int cnllgx_app_mw_time_unit_year = 0x7f12005f;
    public static int cnllgx_app_mw_week = 0x7f120060;
    /**
     * The weekday fields sort by name (fri, mon, sat, sun, thu, tue, wed), from 0x0061 to 0x0067.
     * Adding a day index to the first id gives the wrong day.
     */
    public static int cnllgx_app_mw_week_fri = 0x7f120061;
    public static int cnllgx_app_mw_week_mon = 0x7f120062;
    public static int cnllgx_app_mw_week_sat = 0x7f120063;
    public static int cnllgx_app_mw_week_sun = 0x7f120064;
    public static int cnllgx_app_mw_week_thu = 0x7f120065;
    public static int cnllgx_app_mw_week_tue = 0x7f120066;
    public static int cnllgx_app_mw_week_wed = 0x7f120067;
    public static int cnllgx_app_n_l_a = 0x7f120068;
    public static int cnllgx_app_no_install = 0x7f120069;
    public static int cnllgx_app_pm_flower = 0x7f12006a;
    public static int cnllgx_app_pm_next_day = 0x7f12006b;
    public static int cnllgx_app_pm_pre_day = 0x7f12006c;
    public static int cnllgx_app_pm_share_to_friend = 0x7f12006d;
    public static int cnllgx_app_pm_waiting_update = 0x7f12006e;
    public static int cnllgx_app_pyq = 0x7f12006f;
    public static int cnllgx_app_qq = 0x7f120070;
    public static int cnllgx_app_query_time_not_a_month = 0x7f120071;
    public static int cnllgx_app_query_time_select_error = 0x7f120072;
    public static int cnllgx_app_s_l = 0x7f120073;
    public static int cnllgx_app_save = 0x7f120074;
    public static int cnllgx_app_save_fail = 0x7f120075;
    public static int cnllgx_app_save_permission = 0x7f120076;
    public static int cnllgx_app_save_ss = 0x7f120077;
    public static int cnllgx_app_save_successfult = 0x7f120078;
    public static int cnllgx_app_save_to = 0x7f120079;
    public static int cnllgx_app_select_end_time = 0x7f12007a;
    public static int cnllgx_app_select_start_time = 0x7f12007b;
    public static int cnllgx_app_share = 0x7f12007c;
    public static int cnllgx_app_srt_logout_dialog_content = 0x7f12007d;
    public static int cnllgx_app_srt_logout_dialog_title = 0x7f12007e;
    public static int cnllgx_app_str_about_us_privacy_content = 0x7f12007f;
    public static int cnllgx_app_str_assay_no_traffic_bg = 0x7f120080;
    public static int cnllgx_app_str_assay_open_vip = 0x7f120081;
    public static int cnllgx_app_str_assay_permission = 0x7f120082;
    public static int cnllgx_app_str_assay_permission_text = 0x7f120083;
    public static int cnllgx_app_str_assay_query_history = 0x7f120084;
    public static int cnllgx_app_str_assay_set_data_plan = 0x7f120085;
    public static int cnllgx_app_str_assay_status_over = 0x7f120086;
    public static int cnllgx_app_str_assay_un_using_day = 0x7f120087;
    public static int cnllgx_app_str_assay_un_using_month = 0x7f120088;
    public static int cnllgx_app_str_assay_un_using_period = 0x7f120089;
    public static int cnllgx_app_str_assay_unvip = 0x7f12008a;
    public static int cnllgx_app_str_auth_permission = 0x7f12008b;
    public static int cnllgx_app_str_auth_permission_hint = 0x7f12008c;
    public static int cnllgx_app_str_clean_finish = 0x7f12008d;
    public static int cnllgx_app_str_clean_memory = 0x7f12008e;
    public static int cnllgx_app_str_clean_space = 0x7f12008f;
    public static int cnllgx_app_str_cleaning = 0x7f120090;
    public static int cnllgx_app_str_clear_memory = 0x7f120091;
    public static int cnllgx_app_str_close_account = 0x7f120092;
    public static int cnllgx_app_str_copyright = 0x7f120093;
    public static int cnllgx_app_str_daily_availability = 0x7f120094;
    public static int cnllgx_app_str_daily_flower = 0x7f120095;
    public static int cnllgx_app_str_data_traffic_assay = 0x7f120096;
    public static int cnllgx_app_str_data_traffic_helper = 0x7f120097;
    public static int cnllgx_app_str_data_usage = 0x7f120098;
    public static int cnllgx_app_str_data_used_list = 0x7f120099;
    public static int cnllgx_app_str_dialog_contact_customer_service = 0x7f12009a;
    public static int cnllgx_app_str_dialog_feedback_text = 0x7f12009b;
    public static int cnllgx_app_str_dialog_wordafter = 0x7f12009c;
    public static int cnllgx_app_str_dialog_wordbefore = 0x7f12009d;
    public static int cnllgx_app_str_example_wordsizeset = 0x7f12009e;
    public static int cnllgx_app_str_hello_logout_account_failed = 0x7f12009f;
    public static int cnllgx_app_str_internet_content_detail_text = 0x7f1200a0;
    public static int cnllgx_app_str_internet_content_provider_text = 0x7f1200a1;
    public static int cnllgx_app_str_internet_content_provider_title = 0x7f1200a2;
    public static int cnllgx_app_str_logout_account = 0x7f1200a3;
    public static int cnllgx_app_str_logout_account_suc = 0x7f1200a4;
    public static int cnllgx_app_str_logout_btn_str = 0x7f1200a5;
    public static int cnllgx_app_str_logout_info_one = 0x7f1200a6;
    public static int cnllgx_app_str_logout_info_two = 0x7f1200a7;
    public static int cnllgx_app_str_logout_know = 0x7f1200a8;
    public static int cnllgx_app_str_logout_state_str = 0x7f1200a9;
    public static int cnllgx_app_str_mine = 0x7f1200aa;
    public static int cnllgx_app_str_mine_feedback_text = 0x7f1200ab;
    public static int cnllgx_app_str_mine_login_btn_text = 0x7f1200ac;
    public static int cnllgx_app_str_mine_novip_text = 0x7f1200ad;
    public static int cnllgx_app_str_mine_subscribemanager_text = 0x7f1200ae;
    public static int cnllgx_app_str_mine_title = 0x7f1200af;
    public static int cnllgx_app_str_net_download = 0x7f1200b0;
    public static int cnllgx_app_str_network_delay = 0x7f1200b1;
    public static int cnllgx_app_str_network_delay_default = 0x7f1200b2;
    public static int cnllgx_app_str_network_speed = 0x7f1200b3;
    public static int cnllgx_app_str_network_speed_default = 0x7f1200b4;
    public static int cnllgx_app_str_noticoption_text = 0x7f1200b5;
    public static int cnllgx_app_str_permission_app_list_dialog_title = 0x7f1200b6;
    public static int cnllgx_app_str_permission_app_list_explanation = 0x7f1200b7;
    public static int cnllgx_app_str_permission_denied = 0x7f1200b8;
    public static int cnllgx_app_str_permission_manage_storage_dialog_explanation = 0x7f1200b9;
    public static int cnllgx_app_str_permission_manage_storage_dialog_title = 0x7f1200ba;
    public static int cnllgx_app_str_permission_phone_state = 0x7f1200bb;
    public static int cnllgx_app_str_permission_phone_state_dialog_title = 0x7f1200bc;
    public static int cnllgx_app_str_permission_phone_state_explanation = 0x7f1200bd;
    public static int cnllgx_app_str_permission_setting_dialog_title = 0x7f1200be;
    public static int cnllgx_app_str_permission_setting_explanation = 0x7f1200bf;
    public static int cnllgx_app_str_permission_storage_dialog_title = 0x7f1200c0;
    public static int cnllgx_app_str_permission_storage_explanation = 0x7f1200c1;
    public static int cnllgx_app_str_permission_usage_access = 0x7f1200c2;
    public static int cnllgx_app_str_permission_usage_access_dialog_title = 0x7f1200c3;
    public static int cnllgx_app_str_permission_usage_access_explanation = 0x7f1200c4;
    public static int cnllgx_app_str_practical_tools = 0x7f1200c5;
    public static int cnllgx_app_str_release_more_memory = 0x7f1200c6;
    public static int cnllgx_app_str_scaning = 0x7f1200c7;
    public static int cnllgx_app_str_select_unit = 0x7f1200c8;
    public static int cnllgx_app_str_service_number = 0x7f1200c9;
    public static int cnllgx_app_str_start_handle = 0x7f1200ca;
    public static int cnllgx_app_str_status_end = 0x7f1200cb;
    public static int cnllgx_app_str_status_fill = 0x7f1200cc;
    public static int cnllgx_app_str_status_fill_format = 0x7f1200cd;
    public static int cnllgx_app_str_status_over = 0x7f1200ce;
    public static int cnllgx_app_str_traffic_format = 0x7f1200cf;
    public static int cnllgx_app_str_traffic_remain = 0x7f1200d0;
    public static int cnllgx_app_str_traffic_total = 0x7f1200d1;
    /**
     * The unit strings b, gb, kb, mb sit at 0x00d2 to 0x00d5, in the same name order as R$id u_b
     * to u_mb. Pair them by field, since the two types share no fixed offset.
     */
    public static int cnllgx_app_str_unit_b = 0x7f1200d2;
    public static int cnllgx_app_str_unit_gb = 0x7f1200d3;
    public static int cnllgx_app_str_unit_kb = 0x7f1200d4;
    public static int cnllgx_app_str_unit_mb = 0x7f1200d5;
    public static int cnllgx_app_str_unlock_vip_feature = 0x7f1200d6;
    public static int cnllgx_app_str_unlock_vip_hint = 0x7f1200d7;
    public static int cnllgx_app_str_upload = 0x7f1200d8;
    public static int cnllgx_app_str_usage_default = 0x7f1200d9;
    public static int cnllgx_app_str_usage_month = 0x7f1200da;
    public static int cnllgx_app_str_usage_today = 0x7f1200db;
    public static int cnllgx_app_str_word_setting = 0x7f1200dc;
    /**
     * The wordsizeset_10 to _18 fields step by one entry (0x00dd to 0x00e1). The number in each
     * name is not derived from its id.
     */
    public static int cnllgx_app_str_wordsizeset_10 = 0x7f1200dd;
    public static int cnllgx_app_str_wordsizeset_12 = 0x7f1200de;
    public static int cnllgx_app_str_wordsizeset_14 = 0x7f1200df;
    public static int cnllgx_app_str_wordsizeset_16 = 0x7f1200e0;
    public static int cnllgx_app_str_wordsizeset_18 = 0x7f1200e1;
    public static int cnllgx_app_str_wordsizeset_default_set = 0x7f1200e2;
    public static int cnllgx_app_str_wordsizeset_default_use = 0x7f1200e3;
    public static int cnllgx_app_string_about_us = 0x7f1200e4;
    public static int cnllgx_app_string_agree_privacy = 0x7f1200e5;
    public static int cnllgx_app_string_back_door_already_vip = 0x7f1200e6;
    public static int cnllgx_app_string_cancel = 0x7f1200e7;
    public static int cnllgx_app_string_confirm = 0x7f1200e8;
    public static int cnllgx_app_string_go_auth = 0x7f1200e9;
    public static int cnllgx_app_string_http_error = 0x7f1200ea;
    public static int cnllgx_app_string_json_parse_error = 0x7f1200eb;
    public static int cnllgx_app_string_net_quest_error = 0x7f1200ec;
    public static int cnllgx_app_string_net_time_out_error = 0x7f1200ed;
    public static int cnllgx_app_string_network_error = 0x7f1200ee;
    public static int cnllgx_app_string_network_error_retry = 0x7f1200ef;
    public static int cnllgx_app_string_privacy = 0x7f1200f0;
    public static int cnllgx_app_string_privacy_content = 0x7f1200f1;
    public static int cnllgx_app_string_privacy_permission = 0x7f1200f2;
    public static int cnllgx_app_string_protocol_main = 0x7f1200f3;
    public static int cnllgx_app_string_reject_privacy = 0x7f1200f4;
    public static int cnllgx_app_string_service_connect_error = 0x7f1200f5;
    public static int cnllgx_app_string_setting_now = 0x7f1200f6;
    public static int cnllgx_app_string_think_about_later = 0x7f1200f7;
    public static int cnllgx_app_string_welcome_app = 0x7f1200f8;
    public static int cnllgx_app_time = 0x7f1200f9;
    public static int cnllgx_app_title_share = 0x7f1200fa;
    public static int cnllgx_app_today_flower = 0x7f1200fb;
    public static int cnllgx_app_total_usage = 0x7f1200fc;
    public static int cnllgx_app_traffic = 0x7f1200fd;
    public static int cnllgx_app_traffic_detail = 0x7f1200fe;
    public static int cnllgx_app_traffic_query_time_range = 0x7f1200ff;
    public static int cnllgx_app_ts_user_experience_plan = 0x7f120100;
    public static int cnllgx_app_wx = 0x7f120101;
}
