package com.pellenor.manager.charging;

/**
 * View ids, type byte 0x0a. Names are case sensitive and sorted by character code, so icMessage
 * (0x7f0a0228) and ic_message (0x7f0a022b) are separate ids. Using the wrong one finds a different
 * view, or none at all.
 */
public final class R$id {
    private R$id() {}

    /**
     * Fields are non-final statics, so they cannot be switch case labels. Any value here must
     * match the id the resource table assigns, or lookups will miss their views.
     */
    public static int agree = 0x7f0a0052;
    public static int ai_empty_img = 0x7f0a0055;
    public static int ai_empty_txt = 0x7f0a0056;
    public static int ai_toolbar = 0x7f0a005b;
    public static int analysisContentBg = 0x7f0a0061;
    public static int appDataUsage = 0x7f0a0067;
    public static int appIcon = 0x7f0a0068;
    public static int appName = 0x7f0a0069;
    public static int appTrafficRv = 0x7f0a006a;
    public static int arrowIcon = 0x7f0a006f;
    public static int assayDailyText = 0x7f0a0071;
    public static int assayDailyValue = 0x7f0a0072;
    public static int assayMouthText = 0x7f0a0073;
    public static int assayMouthValue = 0x7f0a0074;
    public static int assayQueryBlock = 0x7f0a0075;
    public static int assayQueryIcon = 0x7f0a0076;
    public static int assaySettingPlan = 0x7f0a0077;
    public static int assayTitle = 0x7f0a0078;
    public static int assayTodayAppDataList = 0x7f0a0079;
    public static int assayTopBg = 0x7f0a007a;
    public static int assayUnUsing = 0x7f0a007b;
    public static int assayUnUsingIcon = 0x7f0a007c;
    public static int assayUnUsingText = 0x7f0a007d;
    public static int assay_open_vip_area = 0x7f0a007e;
    public static int assay_permission_area = 0x7f0a007f;
    public static int back = 0x7f0a009a;
    public static int bg_flower = 0x7f0a00a4;
    public static int bottom = 0x7f0a00a6;
    public static int bt_auth_permission = 0x7f0a00c7;
    public static int bt_open_vip = 0x7f0a00c8;
    public static int btnDetail = 0x7f0a00ce;
    public static int btn_cancel = 0x7f0a00de;
    public static int btn_confirm = 0x7f0a00df;
    public static int button = 0x7f0a00e2;
    public static int buttonFour = 0x7f0a00e3;
    public static int buttonOne = 0x7f0a00e4;
    public static int buttonThree = 0x7f0a00e6;
    public static int buttonTwo = 0x7f0a00e7;
    public static int byText = 0x7f0a00e8;
    /**
     * calorie, clean, din_bold and pop_bold exist here with type 0x0a and in R$font with type
     * 0x09. Passing one where the other is expected resolves to an unrelated resource or fails.
     */
    public static int calorie = 0x7f0a00eb;
    public static int cancel = 0x7f0a00ec;
    public static int categorySelector = 0x7f0a00f4;
    public static int center = 0x7f0a00f5;
    public static int changeSize = 0x7f0a00fd;
    public static int changeSizeAfter = 0x7f0a00fe;
    public static int changeSizeBefore = 0x7f0a00ff;
    public static int changeSizeNoBtn = 0x7f0a0100;
    public static int changeSizeYesBtn = 0x7f0a0101;
    public static int checkDetails = 0x7f0a0102;
    public static int clean = 0x7f0a010b;
    public static int clear = 0x7f0a010c;
    public static int clear_block = 0x7f0a010d;
    public static int content = 0x7f0a0130;
    public static int dataTrafficAssayDailyBlock = 0x7f0a0143;
    public static int dataTrafficAssayFragment = 0x7f0a0144;
    public static int dataTrafficAssayMouthBlock = 0x7f0a0145;
    /**
     * The date_picker_* fields (0x0148 to 0x0155) and mw_date_picker_* fields (0x0323 to 0x0325)
     * are unrelated ids. A matching prefix does not make them interchangeable.
     */
    public static int date_picker_day = 0x7f0a0148;
    public static int date_picker_hour = 0x7f0a0149;
    public static int date_picker_label_day = 0x7f0a014a;
    public static int date_picker_label_hour = 0x7f0a014b;
    public static int date_picker_label_min = 0x7f0a014c;
    public static int date_picker_label_month = 0x7f0a014d;
    public static int date_picker_label_week = 0x7f0a014e;
    public static int date_picker_label_year = 0x7f0a014f;
    public static int date_picker_layout = 0x7f0a0150;
    public static int date_picker_min = 0x7f0a0151;
    public static int date_picker_month = 0x7f0a0152;
    public static int date_picker_title = 0x7f0a0153;
    public static int date_picker_week = 0x7f0a0154;
    public static int date_picker_year = 0x7f0a0155;
    public static int desc = 0x7f0a0162;
    public static int dialogFeedbackExitBtn = 0x7f0a0175;
    public static int dialogFeedbackText = 0x7f0a0176;
    public static int dialogFeedbackTitle = 0x7f0a0177;
    public static int dialog_container = 0x7f0a0179;
    public static int din_bold = 0x7f0a017d;
    public static int divider1 = 0x7f0a0186;
    public static int divider2 = 0x7f0a0187;
    public static int ed_total = 0x7f0a0196;
    public static int emptyContent = 0x7f0a019d;
    public static int emptyIv = 0x7f0a019e;
    public static int emptyLayout = 0x7f0a019f;
    public static int endTime = 0x7f0a01a3;
    public static int endTimeContainer = 0x7f0a01a4;
    public static int endTimeIcon = 0x7f0a01a5;
    public static int fail_layout_stub = 0x7f0a01e4;
    public static int flower = 0x7f0a01f9;
    public static int flower_bg = 0x7f0a01fa;
    public static int flower_bg_placeholder = 0x7f0a01fb;
    public static int flower_bg_txt = 0x7f0a01fc;
    public static int flower_im = 0x7f0a01fd;
    public static int flower_name = 0x7f0a01fe;
    public static int fragment_container = 0x7f0a0201;
    public static int go_auth = 0x7f0a0209;
    public static int gr_detail = 0x7f0a020b;
    public static int icMessage = 0x7f0a0228;
    /**
     * icVip (0x0229) and ic_vip (0x022e) differ only in case and underscore, yet they are separate
     * views. Keep each reference to exactly the one its layout uses.
     */
    public static int icVip = 0x7f0a0229;
    public static int ic_clear_memory = 0x7f0a022a;
    public static int ic_message = 0x7f0a022b;
    public static int ic_usage_status = 0x7f0a022d;
    public static int ic_vip = 0x7f0a022e;
    public static int icon = 0x7f0a022f;
    public static int iconNotice = 0x7f0a0230;
    public static int im = 0x7f0a0235;
    public static int im_cancel = 0x7f0a0236;
    public static int iv = 0x7f0a0251;
    public static int iv_app_ic = 0x7f0a0265;
    public static int iv_app_logo = 0x7f0a0266;
    public static int iv_back = 0x7f0a0268;
    public static int iv_icon_permission = 0x7f0a026e;
    public static int iv_icon_vip = 0x7f0a026f;
    public static int iv_save = 0x7f0a0273;
    public static int layout_share = 0x7f0a027d;
    public static int left = 0x7f0a0281;
    /**
     * R$dimen.line (0x7f07016b) shares this name but is a dimension. Only this field is a view id.
     */
    public static int line = 0x7f0a0287;
    public static int lineChart = 0x7f0a028a;
    public static int loadingText = 0x7f0a02b1;
    public static int lottie_animate = 0x7f0a02b9;
    public static int main = 0x7f0a02bd;
    public static int message = 0x7f0a02e0;
    public static int mobileTraffic = 0x7f0a02fd;
    public static int month = 0x7f0a02fe;
    public static int month_usage = 0x7f0a0305;
    public static int month_usage_area = 0x7f0a0306;
    public static int more = 0x7f0a0307;
    public static int msg = 0x7f0a0309;
    public static int mw_date_picker_date = 0x7f0a0323;
    public static int mw_date_picker_time = 0x7f0a0324;
    public static int mw_date_picker_week = 0x7f0a0325;
    public static int network_info_area = 0x7f0a0332;
    public static int noTrafficTv = 0x7f0a0344;
    public static int no_end_time = 0x7f0a0345;
    public static int no_end_time_layout = 0x7f0a0346;
    public static int no_end_time_text = 0x7f0a0347;
    public static int no_time_content_text = 0x7f0a0349;
    public static int noticeDesc = 0x7f0a034e;
    public static int open_vip_area = 0x7f0a0365;
    public static int optionList = 0x7f0a0366;
    public static int permission_area = 0x7f0a0397;
    public static int pgContentUp = 0x7f0a0398;
    public static int place_holder = 0x7f0a039d;
    public static int pm_bg = 0x7f0a03a0;
    public static int pm_blank_group = 0x7f0a03a1;
    public static int pm_btn_next = 0x7f0a03a2;
    public static int pm_btn_pre = 0x7f0a03a3;
    public static int pm_btn_share = 0x7f0a03a4;
    public static int pm_content_group = 0x7f0a03a5;
    public static int pm_flower_vp = 0x7f0a03a6;
    public static int pm_icon_advance = 0x7f0a03a7;
    public static int pm_icon_avoid = 0x7f0a03a8;
    public static int pm_icon_hourglass = 0x7f0a03a9;
    public static int pm_share = 0x7f0a03aa;
    public static int pm_split_dash_line = 0x7f0a03ab;
    public static int pm_split_line = 0x7f0a03ac;
    public static int pm_txt_advance = 0x7f0a03ad;
    public static int pm_txt_avoid = 0x7f0a03ae;
    public static int pm_txt_blank = 0x7f0a03af;
    public static int pm_txt_day = 0x7f0a03b0;
    public static int pm_txt_desc = 0x7f0a03b1;
    public static int pm_txt_name = 0x7f0a03b2;
    public static int pm_txt_verb = 0x7f0a03b3;
    public static int pm_txt_ym = 0x7f0a03b4;
    public static int pop_bold = 0x7f0a03bd;
    public static int draleDexCompressBtn = 0x7f0a03c0;
    public static int draleDexDailyFlowerBtn = 0x7f0a03c1;
    public static int draleDexFontSizeBtn = 0x7f0a03c2;
    public static int draleDexFragment = 0x7f0a03c3;
    public static int draleDexInformationBtn = 0x7f0a03c4;
    public static int draleDexSubscriptionBtn = 0x7f0a03c5;
    public static int progress = 0x7f0a03d2;
    public static int progressBg = 0x7f0a03d4;
    public static int progressbar = 0x7f0a03d9;
    public static int ptContentUsing = 0x7f0a03da;
    public static int ptDailyFlowerArrow = 0x7f0a03db;
    public static int ptDailyFlowerIcon = 0x7f0a03dc;
    public static int ptDailyFlowerText = 0x7f0a03dd;
    public static int ptFontCompressArrow = 0x7f0a03de;
    public static int ptFontCompressIcon = 0x7f0a03df;
    public static int ptFontCompressText = 0x7f0a03e0;
    public static int ptFontSettingArrow = 0x7f0a03e1;
    public static int ptFontSettingIcon = 0x7f0a03e2;
    public static int ptFontSettingText = 0x7f0a03e3;
    /**
     * pyq and qq share short names with R$string and R$drawable fields, but each type has its own
     * id. For example, R$id.qq is 0x7f0a03e5 while R$string.cnllgx_app_qq is 0x7f120070.
     */
    public static int pyq = 0x7f0a03e4;
    public static int qq = 0x7f0a03e5;
    public static int reject = 0x7f0a03ed;
    public static int remain = 0x7f0a03ee;
    public static int remain_tag = 0x7f0a03ef;
    public static int right = 0x7f0a03f6;
    public static int rv = 0x7f0a0401;
    public static int save = 0x7f0a0402;
    public static int share = 0x7f0a041c;
    public static int share_content = 0x7f0a041d;
    public static int startTime = 0x7f0a044e;
    public static int startTimeContainer = 0x7f0a044f;
    public static int startTimeIcon = 0x7f0a0450;
    public static int status_view = 0x7f0a045a;
    public static int tab_contain = 0x7f0a0474;
    public static int text = 0x7f0a0486;
    public static int time = 0x7f0a0498;
    public static int title = 0x7f0a04a2;
    public static int to = 0x7f0a04ab;
    public static int today_usage = 0x7f0a04ad;
    public static int today_usage_area = 0x7f0a04ae;
    public static int toolbar = 0x7f0a04b0;
    public static int toolsTopBg = 0x7f0a04b4;
    public static int top_area = 0x7f0a04b9;
    public static int top_bg = 0x7f0a04ba;
    public static int total = 0x7f0a04bb;
    public static int totalDesc = 0x7f0a04bc;
    public static int totalUnit = 0x7f0a04bd;
    public static int total_tag = 0x7f0a04be;
    public static int traffic = 0x7f0a04c0;
    public static int traffic_area = 0x7f0a04c1;
    public static int traffic_title = 0x7f0a04c2;
    public static int traffic_title_permission = 0x7f0a04c3;
    public static int traffic_title_vip = 0x7f0a04c4;
    public static int tvInternetContentProvider = 0x7f0a04eb;
    public static int tvRight = 0x7f0a04f8;
    public static int tv_about_us_title = 0x7f0a050e;
    public static int tv_bottom = 0x7f0a050f;
    public static int tv_cancel = 0x7f0a0510;
    public static int tv_clear_memory = 0x7f0a0511;
    public static int tv_delay = 0x7f0a0516;
    public static int tv_download = 0x7f0a051a;
    public static int tv_hint_permission = 0x7f0a0520;
    public static int tv_hint_vip = 0x7f0a0521;
    public static int tv_logout_btn = 0x7f0a0522;
    public static int tv_message = 0x7f0a0523;
    public static int tv_protocol = 0x7f0a0528;
    public static int tv_state = 0x7f0a052c;
    public static int tv_title = 0x7f0a0531;
    public static int tv_top = 0x7f0a0532;
    public static int tv_upload = 0x7f0a0534;
    public static int tv_usage_status = 0x7f0a0535;
    public static int tv_version_name = 0x7f0a0537;
    public static int tx_name = 0x7f0a0539;
    public static int tx_sv = 0x7f0a053a;
    public static int tx_total = 0x7f0a053b;
    /**
     * The four u_ fields occupy 0x053c to 0x053f in name order (b, gb, kb, mb). Code pairing them
     * with the unit strings in R$string needs an explicit mapping by field.
     */
    public static int u_b = 0x7f0a053c;
    public static int u_gb = 0x7f0a053d;
    public static int u_kb = 0x7f0a053e;
    public static int u_mb = 0x7f0a053f;
    public static int unit = 0x7f0a054e;
    public static int unit_2 = 0x7f0a054f;
    public static int unread_flag = 0x7f0a0551;
    public static int view_status = 0x7f0a056c;
    public static int web_content = 0x7f0a057a;
    /**
     * The wordSizeSet group fills 0x0581 to 0x0596 with no gap. After Activity and ExitBtn come
     * five suffixes with four fields each (base, Btn, Size, Text), which makes 0x0596 - 0x0583 + 1
     * = 20 ids. The suffixes sort by name (Eight, Four, Six, Two, Zero), not by numeric value.
     */
    public static int wordSizeSetActivity = 0x7f0a0581;
    public static int wordSizeSetExitBtn = 0x7f0a0582;
    public static int wordSizeSetOnePointEight = 0x7f0a0583;
    public static int wordSizeSetOnePointEightBtn = 0x7f0a0584;
    public static int wordSizeSetOnePointEightSize = 0x7f0a0585;
    public static int wordSizeSetOnePointEightText = 0x7f0a0586;
    public static int wordSizeSetOnePointFour = 0x7f0a0587;
    public static int wordSizeSetOnePointFourBtn = 0x7f0a0588;
    public static int wordSizeSetOnePointFourSize = 0x7f0a0589;
    public static int wordSizeSetOnePointFourText = 0x7f0a058a;
    public static int wordSizeSetOnePointSix = 0x7f0a058b;
    public static int wordSizeSetOnePointSixBtn = 0x7f0a058c;
    public static int wordSizeSetOnePointSixSize = 0x7f0a058d;
    public static int wordSizeSetOnePointSixText = 0x7f0a058e;
    public static int wordSizeSetOnePointTwo = 0x7f0a058f;
    public static int wordSizeSetOnePointTwoBtn = 0x7f0a0590;
    public static int wordSizeSetOnePointTwoSize = 0x7f0a0591;
    public static int wordSizeSetOnePointTwoText = 0x7f0a0592;
    public static int wordSizeSetOnePointZero = 0x7f0a0593;
    public static int wordSizeSetOnePointZeroBtn = 0x7f0a0594;
    public static int wordSizeSetOnePointZeroSize = 0x7f0a0595;
    public static int wordSizeSetOnePointZeroText = 0x7f0a0596;
    public static int wx = 0x7f0a059a;
}
