package com.pellenor.manager.charging;

/**
 * Layout ids, type byte 0x0d. Entries skip values (0x001c, then 0x0022), so a layout cannot be
 * reached by adding to another layout's id.
 */
public final class R$layout {
    private R$layout() {}

    public static int activity_about_us = 0x7f0d001c;
    public static int activity_calendar = 0x7f0d0022;
    public static int activity_clean_memory = 0x7f0d0023;
    public static int activity_close_account = 0x7f0d0024;
    public static int activity_dt_history = 0x7f0d002a;
    public static int activity_traffic_detail = 0x7f0d003c;
    public static int activity_web_full_client = 0x7f0d003d;
    public static int activity_word_size_set = 0x7f0d003e;
    public static int ai_activity_flower_detail = 0x7f0d003f;
    public static int ai_layout_empty = 0x7f0d0041;
    public static int dialog_confirm_cancel = 0x7f0d005a;
    public static int dialog_date_picker = 0x7f0d005b;
    public static int dialog_feedback = 0x7f0d005d;
    public static int dialog_fontsetting = 0x7f0d005e;
    public static int dialog_loading_progress = 0x7f0d0060;
    public static int dialog_logout = 0x7f0d0062;
    public static int dialog_notification_permission = 0x7f0d0063;
    public static int dialog_permission_hint = 0x7f0d0064;
    public static int dialog_privacy = 0x7f0d0067;
    public static int dialog_setting_permission = 0x7f0d0069;
    public static int dialog_traffic_du_type = 0x7f0d006b;
    public static int fragment_clean_memory = 0x7f0d0077;
    public static int fragment_dt_app_history = 0x7f0d0079;
    public static int fragment_dt_assay = 0x7f0d007a;
    public static int fragment_dt_day_history = 0x7f0d007b;
    public static int fragment_dt_helper = 0x7f0d007c;
    public static int fragment_practical_tools = 0x7f0d0085;
    public static int item_detail = 0x7f0d009b;
    public static int layout_app_traffic_item = 0x7f0d00a4;
    public static int layout_assay_auth_permission = 0x7f0d00a5;
    public static int layout_assay_open_vip = 0x7f0d00a6;
    public static int layout_auth_permission = 0x7f0d00a7;
    public static int layout_empty_traffic = 0x7f0d00aa;
    public static int layout_line_chart = 0x7f0d00b0;
    public static int layout_open_vip = 0x7f0d00b6;
    public static int layout_share = 0x7f0d00bf;
    public static int layout_tab_item = 0x7f0d00c4;
    public static int layout_traffic_category_tab_item = 0x7f0d00c7;
    public static int layout_traffic_u = 0x7f0d00c8;
    public static int mw_dialog = 0x7f0d00fd;
    public static int permission_description_popup = 0x7f0d011c;
    public static int pm_activity_share = 0x7f0d0122;
    public static int pm_item_day = 0x7f0d0123;
    public static int pm_item_month = 0x7f0d0124;
    public static int pm_layout_flower_detail = 0x7f0d0125;
}
