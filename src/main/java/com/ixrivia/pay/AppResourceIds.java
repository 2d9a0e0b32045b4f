/*
 * Holds named int values grouped by kind into nested holder classes: animations, colors,
 * dimensions, drawables, view ids, layouts, strings, styles and XML files. Nothing here computes,
 * checks or converts a value; callers read a field by qualified name, such as
 * AppResourceIds.string.cnllgx_pay_app_name, and pass the int on. Each group is its own static
 * nested class, so Java initializes a group the first time one of its fields is read,
 * independently of the other groups and of the outer class. Within every group the values rise in
 * declaration order, and no two groups' ranges overlap.
 */
package com.ixrivia.pay;

/**
 * function: 资源id管理类
 */
public final class AppResourceIds {

    /**
     * Private and never called, so no instance exists and the outer class serves only as a
     * namespace. Every holder below is reached through it by qualified name, for example
     * AppResourceIds.id.pay_btn.
     */
    private AppResourceIds() {}

    /**
     * The smallest group, two fields with adjacent values 2130968588 and 2130968589. Its range
     * lies below every other group's, and the following color group starts at 2131099707.
     */
    public static final class anim {
        /**
         * Like every field in this file, this is static but not final, so it is not a compile-time
         * constant. Java therefore does not copy the number into callers' bytecode; each read
         * fetches the field as it stands at that moment. It also cannot be used as a case label in
         * a switch, which needs a constant expression. Any code may assign it, and later reads
         * then see the new value.
         */
        public static int ai_dialog_zoom_in = 2130968588;
        public static int ai_dialog_zoom_out = 2130968589;

        /**
         * Private, like the constructor of every holder here. A nested class's private members
         * stay reachable from anywhere inside AppResourceIds, but no code in this file calls any
         * of these constructors, so only static access is ever used.
         */
        private anim() {}
    }

    /**
     * Values run from 2131099707 to 2131100613 with gaps between neighbours. For example,
     * pay_color_price is 2131100586 and pay_color_status_bar is 2131100589, so not every int
     * inside the range names a field. Callers compile against the field name, not the number.
     * Renaming a field breaks every caller that uses it, while changing only its value does not.
     */
    public static final class color {
        /**
         * colorTranslate and pay_color_translate are separate fields with separate values,
         * 2131099707 and 2131100591. Reading one never yields the other, so a caller must pick the
         * exact name it needs.
         */
        public static int colorTranslate = 2131099707;
        public static int color_313131 = 2131099720;
        public static int color_32C5FF = 2131099721;
        public static int color_3A6BFD = 2131099727;
        public static int color_66FFFFFF = 2131099734;
        public static int color_93571A = 2131099746;
        public static int color_FF1E212C = 2131099778;
        public static int color_FF4C49 = 2131099784;
        public static int color_FF7A00 = 2131099787;
        public static int color_FFC51047 = 2131099794;
        public static int color_FFE81354 = 2131099800;
        /**
         * The same holds for several similar-looking names: color_desc_text (2131099829),
         * pay_color_desc_text (2131100582) and dialog_desc_text (2131099894) are three distinct
         * values. color_price and pay_color_price differ too, and so do color_ua and pay_color_ua.
         */
        public static int color_desc_text = 2131099829;
        public static int color_price = 2131099850;
        public static int color_ua = 2131099852;
        public static int dialog_desc_text = 2131099894;
        /**
         * From here to pay_sub_manager_txt_color the pay_ prefixed entries sit in a tight band,
         * 2131100578 through 2131100601. They are mostly consecutive, but 2131100587, 2131100588
         * and 2131100598 to 2131100600 are skipped.
         */
        public static int pay_auto_renewal_bg_gradient = 2131100578;
        public static int pay_color_FF3861F5 = 2131100579;
        public static int pay_color_black = 2131100580;
        public static int pay_color_btn = 2131100581;
        public static int pay_color_desc_text = 2131100582;
        public static int pay_color_manage_btn_text = 2131100583;
        public static int pay_color_manage_text = 2131100584;
        public static int pay_color_point = 2131100585;
        public static int pay_color_price = 2131100586;
        public static int pay_color_status_bar = 2131100589;
        public static int pay_color_tool_bar = 2131100590;
        public static int pay_color_translate = 2131100591;
        public static int pay_color_ua = 2131100592;
        public static int pay_color_vip_manager_text = 2131100593;
        public static int pay_color_white = 2131100594;
        public static int pay_item_tx = 2131100595;
        public static int pay_login_btn_bg = 2131100596;
        public static int pay_login_text_color = 2131100597;
        public static int pay_sub_manager_txt_color = 2131100601;
        /**
         * These three consecutive values, 2131100611 to 2131100613, close the color group. Nothing
         * in this file links them to the plain color entries above; each is an independent int.
         */
        public static int product_cycle_color_selector = 2131100611;
        public static int product_price_color_selector = 2131100612;
        public static int product_renewal_desc_selector = 2131100613;

        private color() {}
    }

    /**
     * The numbers inside names such as app_dimen_10, dp_44 and pay_dimen_14 are only part of the
     * identifier. The stored int has no arithmetic link to them: dp_44 holds 2131165443 and dp_48
     * holds 2131165447.
     */
    public static final class dimen {
        public static int app_dimen_10 = 2131165282;
        public static int app_dimen_11 = 2131165283;
        public static int app_dimen_7 = 2131165297;
        public static int dimen_12 = 2131165360;
        public static int dimen_8 = 2131165361;
        public static int dp_44 = 2131165443;
        public static int dp_48 = 2131165447;
        public static int pay_dimen_14 = 2131166212;
        public static int pay_dimen_16 = 2131166213;
        public static int pay_dimen_18 = 2131166214;
        public static int pay_dimen_19 = 2131166215;
        public static int pay_dimen_23 = 2131166216;
        public static int pay_dimen_39 = 2131166217;
        public static int pay_dimen_4 = 2131166218;
        /**
         * The margin_bottom and margin_top fields are neighbours, 2131166333 and 2131166334, and
         * end the group. Keeping the ascending order when adding an entry preserves the rule that
         * declaration order matches value order.
         */
        public static int product_item_price_margin_bottom = 2131166333;
        public static int product_item_price_margin_top = 2131166334;

        private dimen() {}
    }

    /**
     * All 57 values, from cnllgx_pay_bg_cancel_sub at 2131231113 to cnllgx_pay_vip_unread_dot at
     * 2131231169, are consecutive with no gaps. A field's value is therefore the first value plus
     * its position minus one. For example, cnllgx_pay_icon_ali is the 27th field, so it holds
     * 2131231113 + 26 = 2131231139.
     */
    public static final class drawable {
        public static int cnllgx_pay_bg_cancel_sub = 2131231113;
        public static int cnllgx_pay_bg_confirm_cancel = 2131231114;
        public static int cnllgx_pay_bg_confirm_ok = 2131231115;

        public static int cnllgx_pay_bg_dialog_auto_renewal = 2131231116;
        public static int cnllgx_pay_bg_height = 2131231117;
        public static int cnllgx_pay_bg_join_team = 2131231118;
        public static int cnllgx_pay_bg_login_btn = 2131231119;
        public static int cnllgx_pay_bg_once_bubble_hint = 2131231120;
        public static int cnllgx_pay_bg_pay_btn = 2131231121;
        /**
         * The _1 and _2 variants of checked, normal and selector are six independent fields with
         * adjacent values. A selector field holds its own number and is not derived from the
         * checked or normal entry beside it.
         */
        public static int cnllgx_pay_bg_pay_product_checked_1 = 2131231122;
        public static int cnllgx_pay_bg_pay_product_checked_2 = 2131231123;
        public static int cnllgx_pay_bg_pay_product_desc_selector = 2131231124;

        public static int cnllgx_pay_bg_pay_product_normal_1 = 2131231125;
        public static int cnllgx_pay_bg_pay_product_normal_2 = 2131231126;
        public static int cnllgx_pay_bg_pay_product_selector_1 = 2131231127;
        public static int cnllgx_pay_bg_pay_product_selector_2 = 2131231128;
        public static int cnllgx_pay_bg_product_desc = 2131231129;
        public static int cnllgx_pay_bg_radius_top_24 = 2131231130;
        public static int cnllgx_pay_bg_shadow_grey = 2131231131;
        public static int cnllgx_pay_bg_team_pay_product_checked = 2131231132;
        public static int cnllgx_pay_bg_team_pay_product_normal = 2131231133;
        public static int cnllgx_pay_bg_team_pay_product_selector = 2131231134;
        public static int cnllgx_pay_bg_tehui = 2131231135;
        public static int cnllgx_pay_bg_tehui_flag = 2131231136;
        public static int cnllgx_pay_customer = 2131231137;
        public static int cnllgx_pay_gray_color_bg_btn = 2131231138;
        public static int cnllgx_pay_icon_ali = 2131231139;
        public static int cnllgx_pay_icon_auto_renewal_close = 2131231140;
        public static int cnllgx_pay_icon_banner_1 = 2131231141;
        public static int cnllgx_pay_icon_banner_2 = 2131231142;
        public static int cnllgx_pay_icon_banner_3 = 2131231143;
        /**
         * Four similar names, icon_check_mark, icon_checkmark, icon_checkmark_checked and
         * icon_checkmark_unchecked, are distinct fields, 2131231144 to 2131231147. A caller that
         * swaps one for another gets a different value.
         */
        public static int cnllgx_pay_icon_check_mark = 2131231144;
        public static int cnllgx_pay_icon_checkmark = 2131231145;
        public static int cnllgx_pay_icon_checkmark_checked = 2131231146;
        public static int cnllgx_pay_icon_checkmark_unchecked = 2131231147;
        public static int cnllgx_pay_icon_close = 2131231148;
        public static int cnllgx_pay_icon_dialog_close = 2131231149;
        public static int cnllgx_pay_icon_item0 = 2131231150;
        public static int cnllgx_pay_icon_item1 = 2131231151;
        public static int cnllgx_pay_icon_item2 = 2131231152;
        public static int cnllgx_pay_icon_pay_alipay = 2131231153;
        public static int cnllgx_pay_icon_pay_suc_close = 2131231154;
        public static int cnllgx_pay_icon_phone_login = 2131231155;
        public static int cnllgx_pay_icon_point = 2131231156;
        public static int cnllgx_pay_icon_top_bg = 2131231157;
        public static int cnllgx_pay_icon_user_head_img = 2131231158;
        public static int cnllgx_pay_icon_way_checkmark = 2131231159;
        public static int cnllgx_pay_icon_way_unchecked = 2131231160;
        public static int cnllgx_pay_icon_wx = 2131231161;
        public static int cnllgx_pay_indicator_checked = 2131231162;
        public static int cnllgx_pay_indicator_join_team = 2131231163;
        public static int cnllgx_pay_indicator_normal = 2131231164;
        public static int cnllgx_pay_indicator_selector = 2131231165;
        public static int cnllgx_pay_pay_icon_black_back = 2131231166;
        public static int cnllgx_pay_pay_icon_crown = 2131231167;
        public static int cnllgx_pay_pay_icon_network_error = 2131231168;

        public static int cnllgx_pay_vip_unread_dot = 2131231169;

        private drawable() {}
    }

    /**
     * The largest group, with view ids from 2131361876 to 2131363189. The gaps between neighbours
     * vary widely: ai_rv at 2131361882 is followed by banner_view at 2131361949. So, unlike in
     * drawable and string, a value cannot be worked out from a field's position.
     */
    public static final class id {
        public static int ai_container = 2131361876;

        public static int ai_empty_img = 2131361877;
        public static int ai_empty_txt = 2131361878;
        public static int ai_msg_content = 2131361879;
        public static int ai_msg_time = 2131361880;
        public static int ai_msg_title = 2131361881;
        public static int ai_rv = 2131361882;
        public static int banner_view = 2131361949;
        public static int btn_go_on = 2131362016;
        public static int btn_login = 2131362017;
        public static int close_btn = 2131362068;
        public static int confirm_cancel_btn = 2131362091;
        public static int confirm_message = 2131362092;
        public static int confirm_ok_btn = 2131362093;
        public static int content_bg = 2131362098;
        public static int crown_center = 2131362108;
        public static int cycle_desc = 2131362114;
        public static int desc_group_3 = 2131362147;
        public static int desc_img_0 = 2131362148;
        public static int desc_img_00 = 2131362149;
        public static int desc_img_1 = 2131362150;
        public static int desc_img_2 = 2131362151;
        public static int desc_img_3 = 2131362152;
        public static int desc_text_0 = 2131362153;
        public static int desc_text_00 = 2131362154;
        public static int desc_text_1 = 2131362155;
        public static int desc_text_2 = 2131362156;
        public static int desc_text_3 = 2131362157;
        public static int desc_title = 2131362158;
        public static int descriptionTv = 2131362159;
        public static int dialogFeedbackExitBtn = 2131362165;
        public static int dialog_title = 2131362170;
        public static int divider = 2131362181;
        public static int fragmentContainer = 2131362304;
        public static int group_user = 2131362325;
        public static int guide_line = 2131362331;
        public static int head_img = 2131362333;
        public static int hint_text = 2131362337;
        public static int indicator_group = 2131362375;
        public static int iv_close = 2131362410;
        public static int iv_crown = 2131362411;
        public static int iv_sub_success = 2131362421;
        public static int iv_tehui_flag = 2131362422;
        public static int layout_no_group_4 = 2131362428;
        public static int max_members = 2131362523;
        public static int message = 2131362528;
        public static int next_pay_price = 2131362618;
        public static int next_pay_price_label = 2131362619;
        public static int next_pay_sub_mana = 2131362620;
        public static int next_pay_sub_mana_label = 2131362621;
        public static int next_pay_time = 2131362622;
        public static int next_pay_time_label = 2131362623;
        public static int next_pay_type = 2131362624;
        public static int next_pay_type_label = 2131362625;
        public static int pay_btn = 2131362681;
        /**
         * The ali and wx channel entries come in matching sets, each with a base, check, desc and
         * icon id. Every one is a separate value (2131362683 to 2131362686 for ali, 2131362689 to
         * 2131362692 for wx), and no field is shared between the two sets.
         */
        public static int pay_channel_ali = 2131362683;
        public static int pay_channel_ali_check = 2131362684;
        public static int pay_channel_ali_desc = 2131362685;
        public static int pay_channel_ali_icon = 2131362686;
        public static int pay_channel_area = 2131362687;
        public static int pay_channel_wx = 2131362689;
        public static int pay_channel_wx_check = 2131362690;
        public static int pay_channel_wx_desc = 2131362691;
        public static int pay_channel_wx_icon = 2131362692;
        public static int pay_confirm_check = 2131362693;
        public static int pay_confirm_desc = 2131362694;
        /**
         * pay_fail_stub and pay_success_stub, 2131362695 and 2131362704, are separate ids. The
         * success-related fields pay_success_close, pay_success_status and pay_success_text fall
         * in the run between them.
         */
        public static int pay_fail_stub = 2131362695;
        public static int pay_no_sub = 2131362697;
        public static int pay_once_bubble_hint = 2131362698;
        public static int pay_once_confirm_check = 2131362699;
        public static int pay_sub_desc = 2131362700;
        public static int pay_sub_desc_start_line = 2131362701;
        public static int pay_success_close = 2131362702;
        public static int pay_success_status = 2131362703;
        public static int pay_success_stub = 2131362704;
        public static int pay_success_text = 2131362705;
        public static int pay_toolbar = 2131362707;
        public static int pay_trial_check_group = 2131362708;
        public static int plan4_lot = 2131362718;
        public static int price_text = 2131362762;
        public static int price_unit_text = 2131362763;
        public static int product_1 = 2131362765;
        public static int product_2 = 2131362766;
        public static int product_area = 2131362767;
        public static int product_bg = 2131362768;
        public static int product_item = 2131362769;
        public static int renewal_desc = 2131362800;
        public static int space_statusbar = 2131362867;
        public static int split_line = 2131362876;
        public static int status_bar_space = 2131362905;
        public static int sub_canceled = 2131362911;
        public static int sub_manager_content = 2131362913;
        public static int sub_manager_empty = 2131362914;
        public static int tehui_group = 2131362949;
        public static int time = 2131362968;
        public static int tips = 2131362977;
        public static int title = 2131362978;
        public static int title_bar = 2131362980;
        public static int title_bar_back = 2131362981;
        public static int title_bar_btn = 2131362982;
        public static int title_bar_title = 2131362983;
        public static int title_right_btn_container = 2131362985;
        public static int toolbar = 2131362992;
        public static int username = 2131363170;
        public static int view_pager = 2131363178;
        public static int vip_desc = 2131363187;
        public static int vip_manager_btn = 2131363188;
        public static int vip_pay_group = 2131363189;

        private id() {}
    }

    /**
     * Layout values run from 2131558432 to 2131558702 with gaps. The three product item entries,
     * pay_layout_product_item_1, pay_layout_product_item_2 and team_pay_layout_product_item, are
     * three different ints.
     */
    public static final class layout {
        public static int activity_alipay = 2131558432;

        public static int activity_hw_login = 2131558445;
        public static int activity_noti_permission = 2131558449;
        public static int activity_sub_manager = 2131558457;
        public static int ai_dialog = 2131558464;
        public static int fragment_msg_detail = 2131558531;
        public static int fragment_msg_list = 2131558532;
        public static int item_message_top = 2131558556;
        public static int item_message_tx = 2131558557;
        public static int layout_banner_view = 2131558568;
        public static int layout_pay_success = 2131558583;
        public static int pay_dialog_feedback = 2131558670;

        public static int pay_dialog_sub_renewal = 2131558671;
        public static int pay_layout_confirm_dialog = 2131558672;
        public static int pay_layout_empty = 2131558673;
        public static int pay_layout_no_sub = 2131558674;
        public static int pay_layout_product_item_1 = 2131558675;
        public static int pay_layout_product_item_2 = 2131558676;
        public static int pay_toolbar_layout = 2131558683;
        public static int team_pay_layout_product_item = 2131558702;

        private layout() {}
    }

    /**
     * The lowercase name is a different identifier from java.lang.String because Java is
     * case-sensitive. Inside AppResourceIds, plain string means this holder, while String still
     * means the library class. Its 89 values, 2131886338 through 2131886426, are consecutive in
     * declaration order. For example, cnllgx_pay_vip_desc_title is the 36th field and holds
     * 2131886338 + 35 = 2131886373.
     */
    public static final class string {
        public static int cnllgx_pay_app_name = 2131886338;

        public static int cnllgx_pay_bind_fail = 2131886339;

        public static int cnllgx_pay_buy_vip_fail = 2131886340;

        public static int cnllgx_pay_buy_vip_success = 2131886341;

        public static int cnllgx_pay_contact_customer_service = 2131886342;

        public static int cnllgx_pay_feedback_message = 2131886343;

        public static int cnllgx_pay_feedback_title = 2131886344;

        public static int cnllgx_pay_load_product_fail = 2131886345;

        public static int cnllgx_pay_login_fail = 2131886346;

        public static int cnllgx_pay_login_immediately = 2131886347;

        public static int cnllgx_pay_login_success = 2131886348;

        public static int cnllgx_pay_logout_confirm = 2131886349;

        public static int cnllgx_pay_logout_fail = 2131886350;

        public static int cnllgx_pay_logout_success = 2131886351;

        public static int cnllgx_pay_no_sub_manager = 2131886352;

        public static int cnllgx_pay_not_find_product = 2131886353;

        /**
         * Long names like this are ordinary identifiers; their length has no effect on the stored
         * int, which follows the same one-step sequence as its neighbours.
         */
        public static int cnllgx_pay_one_key_login_fail_switch_to_sms_login = 2131886354;

        public static int cnllgx_pay_open_applet_error = 2131886355;

        public static int cnllgx_pay_sub_auto_renewal_dialog_text = 2131886356;

        public static int cnllgx_pay_team_vip_next_price = 2131886357;

        public static int cnllgx_pay_verify_code_error = 2131886358;

        public static int cnllgx_pay_vip_auto_renewal_desc = 2131886359;

        public static int cnllgx_pay_vip_auto_renewal_hint = 2131886360;

        public static int cnllgx_pay_vip_auto_renewal_protocol = 2131886361;

        public static int cnllgx_pay_vip_automatic_renewal_canceled = 2131886362;

        public static int cnllgx_pay_vip_cancel = 2131886363;

        public static int cnllgx_pay_vip_cancel_sub = 2131886364;

        public static int cnllgx_pay_vip_checkout = 2131886365;

        public static int cnllgx_pay_vip_confirm = 2131886366;

        public static int cnllgx_pay_vip_confirm_cancel = 2131886367;

        public static int cnllgx_pay_vip_desc_0 = 2131886368;

        public static int cnllgx_pay_vip_desc_00 = 2131886369;

        public static int cnllgx_pay_vip_desc_1 = 2131886370;

        public static int cnllgx_pay_vip_desc_2 = 2131886371;

        public static int cnllgx_pay_vip_desc_3 = 2131886372;

        public static int cnllgx_pay_vip_desc_title = 2131886373;

        public static int cnllgx_pay_vip_finish_time = 2131886374;

        public static int cnllgx_pay_vip_forever_vip = 2131886375;
        public static int cnllgx_pay_vip_go_on = 2131886376;
        public static int cnllgx_pay_vip_honor_sub_next_text_supplement = 2131886377;
        public static int cnllgx_pay_vip_let_me_think_again = 2131886378;
        public static int cnllgx_pay_vip_limit_privilege = 2131886379;
        public static int cnllgx_pay_vip_manager_subinfo = 2131886380;
        public static int cnllgx_pay_vip_manager_title = 2131886381;
        public static int cnllgx_pay_vip_message_center = 2131886382;
        public static int cnllgx_pay_vip_next_price = 2131886383;
        public static int cnllgx_pay_vip_not_vip = 2131886384;
        public static int cnllgx_pay_vip_notification_permission_desc = 2131886385;
        public static int cnllgx_pay_vip_once_bubble_hint = 2131886386;
        public static int cnllgx_pay_vip_once_price = 2131886387;
        public static int cnllgx_pay_vip_open = 2131886388;
        public static int cnllgx_pay_vip_pay_desc_text = 2131886389;
        public static int cnllgx_pay_vip_pay_type_alipay = 2131886390;
        public static int cnllgx_pay_vip_pay_type_honor = 2131886391;
        public static int cnllgx_pay_vip_pay_type_huawei = 2131886392;
        public static int cnllgx_pay_vip_pay_type_label = 2131886393;
        public static int cnllgx_pay_vip_pay_type_wx = 2131886394;
        public static int cnllgx_pay_vip_pay_vip_desc = 2131886395;
        public static int cnllgx_pay_vip_price_unit = 2131886396;
        public static int cnllgx_pay_vip_privacy_policy = 2131886397;
        public static int cnllgx_pay_vip_sub_btn = 2131886398;
        public static int cnllgx_pay_vip_sub_canceled_fail = 2131886399;
        public static int cnllgx_pay_vip_sub_canceled_message = 2131886400;
        /**
         * Unit fields come in pairs such as cnllgx_pay_vip_sub_unit_day and
         * cnllgx_pay_vip_sub_unit_day_one, with values 2131886412 and 2131886413. Nothing in this
         * file chooses between the members of a pair; a caller names the one it wants.
         */
        public static int cnllgx_pay_vip_sub_day = 2131886401;
        public static int cnllgx_pay_vip_sub_free_desc = 2131886402;
        public static int cnllgx_pay_vip_sub_month = 2131886403;
        public static int cnllgx_pay_vip_sub_months = 2131886404;
        public static int cnllgx_pay_vip_sub_next_manage_label = 2131886405;
        public static int cnllgx_pay_vip_sub_next_price_label = 2131886406;
        public static int cnllgx_pay_vip_sub_next_text = 2131886407;
        public static int cnllgx_pay_vip_sub_next_text_supplement = 2131886408;
        public static int cnllgx_pay_vip_sub_next_time_label = 2131886409;
        public static int cnllgx_pay_vip_sub_price = 2131886410;
        public static int cnllgx_pay_vip_sub_refund_policy = 2131886411;
        public static int cnllgx_pay_vip_sub_unit_day = 2131886412;
        public static int cnllgx_pay_vip_sub_unit_day_one = 2131886413;
        public static int cnllgx_pay_vip_sub_unit_forever = 2131886414;
        public static int cnllgx_pay_vip_sub_unit_forever_short = 2131886415;
        public static int cnllgx_pay_vip_sub_unit_month = 2131886416;
        public static int cnllgx_pay_vip_sub_unit_month_one = 2131886417;
        public static int cnllgx_pay_vip_sub_unit_months = 2131886418;
        public static int cnllgx_pay_vip_sub_unit_week = 2131886419;
        public static int cnllgx_pay_vip_sub_unit_week_one = 2131886420;
        public static int cnllgx_pay_vip_sub_unit_year = 2131886421;
        public static int cnllgx_pay_vip_sub_unit_year_one = 2131886422;
        public static int cnllgx_pay_vip_sub_week = 2131886423;
        public static int cnllgx_pay_vip_sub_year = 2131886424;
        public static int cnllgx_pay_vip_tehui_flag = 2131886425;
        public static int cnllgx_pay_vip_user_agreement = 2131886426;

        private string() {}
    }

    /**
     * Names here keep their mixed case and underscores exactly as written, for example
     * AutoRenewalDialog, Theme_CustomDialog and dialogStyle. The underscore is part of the Java
     * identifier, not a separator that is interpreted. Values run from 2131951629 to 2131952851
     * with gaps.
     */
    public static final class style {
        public static int AutoRenewalDialog = 2131951629;
        public static int AutoRenewalStyleWrapper = 2131951630;
        public static int CommonDialogAnim = 2131951924;
        public static int DialogAnim = 2131951927;
        public static int DialogTheme = 2131951930;
        public static int Theme_CustomDialog = 2131952237;
        public static int Theme_VideoRing = 2131952329;
        public static int TranslateTheme = 2131952445;
        public static int dialogStyle = 2131952838;
        /**
         * The four dialog button entries, cancel and confirm each with a bold and a plain form,
         * are consecutive, 2131952839 to 2131952842. They are followed directly by dialog_desc_txt
         * and dialog_title_txt.
         */
        public static int dialog_cancel_button_bold_txt = 2131952839;
        public static int dialog_cancel_button_txt = 2131952840;
        public static int dialog_confirm_button_bold_txt = 2131952841;
        public static int dialog_confirm_button_txt = 2131952842;
        public static int dialog_desc_txt = 2131952843;
        public static int dialog_title_txt = 2131952844;

        public static int roundedCornerStyle = 2131952851;

        private style() {}
    }

    /**
     * A single-entry group whose value, 2132082690, is the highest in the file. It lies above the
     * style range, keeping the pattern that each group's values sit entirely above the previous
     * group's.
     */
    public static final class xml {
        public static int network_security_config = 2132082690;

        private xml() {}
    }
}
