package com.zalneren.cleanup;

public final class R {
  /**
   * Animation resource IDs. Each ID packs package, type and entry: 2130968590 is 0x7F04000E, which
   * is package 0x7F, type 0x04, entry 14.
   */
  public static final class anim {
    public static int alpha_1_to_1 = 2130968590;

    public static int bottom_full_screen_slide_in = 2130968596;

    public static int bottom_full_screen_slide_out = 2130968597;

    private anim() {}
  }

  /**
   * Attribute IDs of type 0x01. R.styleable.StateToolbarView lists these three values in this same
   * ascending order.
   */
  public static final class attr {
    public static int isAllChoice = 2130772598;

    public static int stateToolbarViewType = 2130773246;

    public static int title = 2130773414;

    private attr() {}
  }

  /**
   * These are color resource IDs of type 0x06, not ARGB values: 2131099683 is 0x7F060023. Resolve
   * one through Resources or ContextCompat.getColor before passing it to a setter that expects a
   * color. Otherwise the ID number itself is drawn as the color.
   */
  public static final class color {
    public static int black = 2131099683;

    public static int color_12122f_to_9b9fb1_state = 2131099711;

    public static int color_161B2F = 2131099712;

    public static int color_2EC379 = 2131099718;

    public static int color_33322d = 2131099722;

    public static int color_33FF007AFF = 2131099723;

    public static int color_33FFFFFF = 2131099724;

    public static int color_66000000 = 2131099731;

    public static int color_66007AFF = 2131099732;

    public static int color_804D4D4D = 2131099742;

    public static int color_878794 = 2131099745;

    public static int color_99000000 = 2131099747;

    public static int color_99FFFFFF = 2131099749;

    public static int color_9b9fb1 = 2131099750;

    public static int color_CC4D4D4D = 2131099755;

    public static int color_CCFFFFFF = 2131099756;

    public static int color_E91D1D = 2131099762;

    public static int color_FF007AFF = 2131099773;

    public static int color_FF12122F = 2131099774;

    public static int color_FF161B2F = 2131099775;

    public static int color_FF878794 = 2131099789;

    public static int color_FFE0EFFF = 2131099798;

    public static int color_FFEEF4FF = 2131099805;

    public static int color_b7b7b7 = 2131099819;

    public static int color_compress_level = 2131099821;

    public static int color_compress_level_percent = 2131099822;

    public static int color_d4d0d0 = 2131099824;

    public static int color_placeholer_01 = 2131099844;

    public static int color_placeholer_02 = 2131099845;

    public static int color_placeholer_03 = 2131099846;

    public static int color_placeholer_04 = 2131099847;

    public static int color_placeholer_05 = 2131099848;

    public static int color_placeholer_06 = 2131099849;

    public static int color_tab_item = 2131099851;

    public static int color_write_80 = 2131099853;

    public static int color_write_to_12122f_state = 2131099854;

    /**
     * R.dimen.line has the same name but a different ID (2131165547). The holder class picks the
     * resource type, not the name.
     */
    public static int line = 2131099913;

    public static int pager_background = 2131100577;

    public static int splash_bg = 2131100622;

    public static int storage_progress_color = 2131100623;

    public static int tab_selected = 2131100630;

    public static int tab_unselect = 2131100631;

    public static int text_black = 2131100632;

    public static int text_grey_33 = 2131100633;

    public static int text_grey_66 = 2131100634;

    public static int text_grey_99 = 2131100635;

    public static int text_grey_B3 = 2131100636;

    public static int text_theme = 2131100637;

    public static int theme_color = 2131100638;

    public static int theme_end = 2131100639;

    public static int theme_start = 2131100640;

    public static int transparent = 2131100644;

    public static int transparent_white = 2131100645;

    public static int white = 2131100653;

    private color() {}
  }

  /**
   * These are dimension resource IDs of type 0x07, not sizes in dp or px: dp_10 holds 2131165366,
   * not 10. Convert one with getDimensionPixelSize or getDimension, so the value is scaled for the
   * current density.
   */
  public static final class dimen {
    /**
     * 2131165364 is 0x7F0700B4: package 0x7F, type 0x07, entry 180.
     */
    public static int dot_size = 2131165364;

    public static int dp_1 = 2131165365;

    public static int dp_10 = 2131165366;

    public static int dp_100 = 2131165367;

    public static int dp_101 = 2131165368;

    public static int dp_105 = 2131165369;

    public static int dp_106 = 2131165370;

    public static int dp_108 = 2131165371;

    public static int dp_11 = 2131165372;

    /**
     * Entry numbers are not consecutive: dp_11 is entry 0xBC and dp_12 is 0xBF. An ID can never be
     * found by adding one to a neighbour.
     */
    public static int dp_12 = 2131165375;

    public static int dp_120 = 2131165376;

    public static int dp_125 = 2131165377;

    public static int dp_12_5 = 2131165381;

    public static int dp_13 = 2131165382;

    public static int dp_135 = 2131165383;

    public static int dp_14 = 2131165384;

    public static int dp_149 = 2131165385;

    public static int dp_15 = 2131165386;

    public static int dp_150 = 2131165387;

    public static int dp_16 = 2131165389;

    public static int dp_160 = 2131165390;

    public static int dp_164 = 2131165391;

    public static int dp_17 = 2131165392;

    public static int dp_18 = 2131165393;

    public static int dp_180 = 2131165394;

    public static int dp_186 = 2131165395;

    public static int dp_187 = 2131165396;

    public static int dp_19 = 2131165397;

    public static int dp_190 = 2131165398;

    public static int dp_1_5 = 2131165399;

    public static int dp_2 = 2131165400;

    public static int dp_20 = 2131165401;

    public static int dp_204 = 2131165403;

    public static int dp_21 = 2131165404;

    public static int dp_216 = 2131165405;

    public static int dp_22 = 2131165406;

    public static int dp_23 = 2131165408;

    public static int dp_235 = 2131165409;

    public static int dp_24 = 2131165410;

    public static int dp_240 = 2131165411;

    public static int dp_25 = 2131165412;

    public static int dp_256 = 2131165413;

    public static int dp_26 = 2131165414;

    public static int dp_260 = 2131165415;

    public static int dp_264 = 2131165416;

    public static int dp_27 = 2131165417;

    public static int dp_28 = 2131165419;

    public static int dp_280 = 2131165420;

    public static int dp_29 = 2131165421;

    public static int dp_3 = 2131165422;

    public static int dp_30 = 2131165423;

    public static int dp_308 = 2131165424;

    public static int dp_31 = 2131165425;

    public static int dp_32 = 2131165426;

    public static int dp_33 = 2131165427;

    public static int dp_34 = 2131165428;

    public static int dp_35 = 2131165429;

    public static int dp_36 = 2131165430;

    public static int dp_360 = 2131165431;

    public static int dp_37 = 2131165432;

    public static int dp_38 = 2131165433;

    public static int dp_39 = 2131165434;

    public static int dp_3_5 = 2131165435;

    public static int dp_4 = 2131165436;

    public static int dp_40 = 2131165437;

    public static int dp_400 = 2131165438;

    public static int dp_41 = 2131165439;

    public static int dp_412 = 2131165440;

    public static int dp_42 = 2131165441;

    public static int dp_43 = 2131165442;

    public static int dp_44 = 2131165443;

    public static int dp_45 = 2131165444;

    public static int dp_46 = 2131165445;

    public static int dp_47 = 2131165446;

    public static int dp_48 = 2131165447;

    public static int dp_49 = 2131165448;

    public static int dp_5 = 2131165449;

    public static int dp_50 = 2131165450;

    public static int dp_51 = 2131165451;

    public static int dp_52 = 2131165452;

    public static int dp_53 = 2131165453;

    public static int dp_54 = 2131165454;

    public static int dp_55 = 2131165455;

    public static int dp_56 = 2131165456;

    public static int dp_57 = 2131165457;

    public static int dp_58 = 2131165458;

    public static int dp_59 = 2131165459;

    public static int dp_6 = 2131165460;

    public static int dp_60 = 2131165461;

    public static int dp_61 = 2131165462;

    public static int dp_62 = 2131165463;

    public static int dp_63 = 2131165464;

    public static int dp_64 = 2131165465;

    public static int dp_65 = 2131165466;

    public static int dp_66 = 2131165467;

    public static int dp_67 = 2131165468;

    public static int dp_68 = 2131165469;

    public static int dp_69 = 2131165470;

    public static int dp_7 = 2131165471;

    public static int dp_70 = 2131165472;

    public static int dp_72 = 2131165473;

    public static int dp_720 = 2131165474;

    public static int dp_76 = 2131165476;

    public static int dp_79 = 2131165477;

    public static int dp_8 = 2131165478;

    public static int dp_80 = 2131165479;

    public static int dp_82 = 2131165480;

    public static int dp_84 = 2131165481;

    public static int dp_9 = 2131165483;

    public static int dp_90 = 2131165484;

    public static int dp_93 = 2131165485;

    public static int dp_96 = 2131165486;

    public static int dp_97 = 2131165487;

    public static int dp_98 = 2131165488;

    public static int dp_line = 2131165489;

    /**
     * This field is a positive ID like every other here. Only the resolved dimension can carry a
     * sign.
     */
    public static int dp_minus_8 = 2131165490;

    public static int gallery_radius = 2131165529;

    public static int line = 2131165547;

    public static int navigation_height = 2131166195;

    public static int neg_dp_9 = 2131166196;

    public static int splash_screen_icon_size = 2131166336;

    public static int storage_info_progress_height = 2131166345;

    private dimen() {}
  }

  /**
   * Drawable resource IDs of type 0x08: 2131230898 is 0x7F0800B2, entry 178. Load one with
   * ContextCompat.getDrawable or setImageResource. Passing one where a color or size is expected
   * still compiles, but it refers to the wrong kind of resource.
   */
  public static final class drawable {
    /**
     * Like every field here it is public static but not final, so it is not a compile-time constant.
     * It cannot be a switch case label or an annotation value, and an assignment anywhere changes
     * what every later reader gets.
     */
    public static int bg_best_badge = 2131230898;

    public static int bg_compress_detail_bottom = 2131230902;

    public static int bg_compress_level_selector = 2131230903;

    public static int bg_compress_result_mask = 2131230904;

    public static int bg_compress_result_mask_two = 2131230905;

    public static int bg_compress_tab_selector = 2131230906;

    public static int bg_compress_video_operation = 2131230907;

    public static int bg_compress_video_seekbar = 2131230908;

    public static int bg_compress_video_seekbar_box = 2131230909;

    public static int bg_compress_video_seekbar_thumb = 2131230910;

    public static int bg_detail_gallery_mask_end = 2131230911;

    public static int bg_detail_gallery_mask_start = 2131230912;

    public static int bg_detail_image = 2131230913;

    public static int bg_gallery_item_mask = 2131230914;

    public static int bg_gallery_mask_left = 2131230915;

    public static int bg_gallery_mask_right = 2131230916;

    public static int bg_home_item = 2131230917;

    public static int bg_navigation = 2131230918;

    public static int bg_radius_detail_gallery = 2131230920;

    public static int bg_radius_green_10 = 2131230921;

    public static int bg_radius_light_theme_capsule = 2131230922;

    public static int bg_radius_theme_10 = 2131230923;

    public static int bg_radius_theme_16 = 2131230924;

    public static int bg_radius_theme_20 = 2131230925;

    public static int bg_radius_theme_9 = 2131230926;

    public static int bg_radius_theme_border_white_capsule = 2131230927;

    public static int bg_radius_theme_capsule = 2131230928;

    public static int bg_radius_theme_capsule_gradient = 2131230929;

    public static int bg_radius_theme_light_20 = 2131230930;

    public static int bg_radius_white_10 = 2131230931;

    public static int bg_radius_white_14 = 2131230932;

    public static int bg_radius_white_16 = 2131230933;

    public static int bg_radius_white_20 = 2131230934;

    public static int bg_radius_white_8 = 2131230935;

    public static int bg_retain_bottom = 2131230936;

    public static int bg_setting_item = 2131230937;

    public static int bg_transparent = 2131230939;

    public static int bg_video_compress = 2131230940;

    public static int compress_progress = 2131231172;

    public static int ic_about_us = 2131231259;

    public static int ic_about_us_logo = 2131231260;

    public static int ic_arrow_right = 2131231262;

    public static int ic_arrow_right_unlock = 2131231263;

    public static int ic_arrow_right_white = 2131231264;

    public static int ic_auth_permission_bg = 2131231265;

    public static int ic_auth_permission_hint = 2131231266;

    public static int ic_back_black = 2131231267;

    public static int ic_best_badge = 2131231268;

    public static int ic_blue_right_arrow = 2131231269;

    public static int ic_blurred_other = 2131231270;

    public static int ic_blurred_screen = 2131231271;

    public static int ic_blurred_similar_pic_one = 2131231272;

    public static int ic_blurred_similar_pic_two = 2131231273;

    public static int ic_blurred_similar_screen = 2131231274;

    public static int ic_blurred_similar_video_three = 2131231275;

    public static int ic_blurred_some_pic_one = 2131231276;

    public static int ic_blurred_some_pic_two = 2131231277;

    public static int ic_blurred_video = 2131231278;

    public static int ic_compress_detail = 2131231287;

    public static int ic_delete_blue = 2131231288;

    public static int ic_detail_selected = 2131231289;

    public static int ic_detail_selector = 2131231290;

    public static int ic_detail_unselect = 2131231291;

    public static int ic_fullscreen = 2131231293;

    public static int ic_home_selected = 2131231294;

    public static int ic_home_unselect = 2131231295;

    public static int ic_leave = 2131231299;

    public static int ic_lock = 2131231300;

    public static int ic_media_selected = 2131231304;

    public static int ic_media_selector = 2131231305;

    public static int ic_media_unselect = 2131231306;

    public static int ic_message_flag_black = 2131231307;

    public static int ic_mine_aboutus = 2131231308;

    public static int ic_mine_feedback = 2131231309;

    public static int ic_mine_notice = 2131231310;

    public static int ic_mine_reserve = 2131231311;

    public static int ic_mine_subscribe = 2131231312;

    public static int ic_mine_unregist = 2131231313;

    public static int ic_nav_clean_selected = 2131231318;

    public static int ic_nav_clean_selector = 2131231319;

    public static int ic_nav_clean_unselect = 2131231320;

    public static int ic_nav_data_analysis_selected = 2131231321;

    public static int ic_nav_data_analysis_unselect = 2131231322;

    public static int ic_nav_data_analysisi_selector = 2131231323;

    public static int ic_nav_data_useful_tool_selector = 2131231324;

    public static int ic_nav_datahelper_selected = 2131231325;

    public static int ic_nav_datahelper_selector = 2131231326;

    public static int ic_nav_datahelper_unselect = 2131231327;

    public static int ic_nav_home_selector = 2131231328;

    public static int ic_nav_mine_selected = 2131231329;

    public static int ic_nav_mine_selector = 2131231330;

    public static int ic_nav_mine_unselect = 2131231331;

    public static int ic_nav_setting_selected = 2131231332;

    public static int ic_nav_setting_selector = 2131231333;

    public static int ic_nav_setting_unselect = 2131231334;

    public static int ic_nav_useful_tool_selected = 2131231335;

    public static int ic_nav_useful_tool_unselect = 2131231336;

    public static int ic_pause = 2131231339;

    public static int ic_placeholder_color_01 = 2131231346;

    public static int ic_placeholder_color_02 = 2131231347;

    public static int ic_placeholder_color_03 = 2131231348;

    public static int ic_placeholder_color_04 = 2131231349;

    public static int ic_placeholder_color_05 = 2131231350;

    public static int ic_placeholder_color_06 = 2131231351;

    public static int ic_play = 2131231352;

    public static int ic_privacy_hint = 2131231353;

    public static int ic_reserve = 2131231354;

    public static int ic_scale = 2131231355;

    public static int ic_setting_selected = 2131231357;

    public static int ic_setting_unselect = 2131231358;

    public static int ic_share = 2131231359;

    public static int ic_splash_top = 2131231360;

    public static int ic_star = 2131231361;

    public static int ic_synthesize_detail_compress = 2131231362;

    public static int ic_synthesize_detail_delete = 2131231363;

    public static int ic_video_compress = 2131231364;

    public static int ic_voice_close = 2131231365;

    public static int ic_voice_open = 2131231366;

    public static int icon_all_choice_img = 2131231367;

    public static int icon_best_flag = 2131231369;

    public static int icon_best_result_img = 2131231370;

    public static int icon_cancel_all_choice_img = 2131231371;

    public static int icon_decoration_sand_clock_img = 2131231373;

    public static int icon_decoration_star_img = 2131231374;

    public static int icon_del_time_img = 2131231375;

    public static int icon_empty_media_img = 2131231378;

    public static int icon_extra_album_guide_img = 2131231379;

    public static int icon_feedback_flag = 2131231380;

    public static int icon_feedback_top_bg = 2131231381;

    public static int icon_repeat_album_guide_img1 = 2131231386;

    public static int icon_repeat_album_guide_img2 = 2131231387;

    public static int icon_repeat_bottom = 2131231388;

    public static int icon_repeat_top_left = 2131231389;

    public static int icon_retain_top_img = 2131231390;

    public static int icon_screen_short_guide_img = 2131231391;

    public static int icon_similarity_album_bottom_left = 2131231392;

    public static int icon_similarity_album_bottom_right = 2131231393;

    public static int icon_similarity_album_guide_img1 = 2131231394;

    public static int icon_similarity_album_guide_img2 = 2131231395;

    public static int icon_similarity_album_top_left = 2131231396;

    public static int icon_similarity_album_top_right = 2131231397;

    public static int icon_similarity_short_guide_img = 2131231398;

    public static int icon_similarity_video_guide_img = 2131231399;

    public static int icon_sort_img = 2131231400;

    public static int icon_sort_not_img = 2131231401;

    public static int icon_video_guide_img = 2131231403;

    public static int icon_white_del_img = 2131231404;

    public static int progress_scan_draw = 2131231507;

    public static int sel_choice_detail_state = 2131231508;

    public static int sel_choice_img_state = 2131231509;

    public static int sel_choice_type_state = 2131231510;

    public static int sel_sort_enable_state = 2131231512;

    public static int shape_1a000000_top_radius_20 = 2131231513;

    public static int shape_bg_007aff_radius16 = 2131231514;

    public static int shape_bg_007aff_radius20 = 2131231515;

    public static int shape_bg_007aff_radius8 = 2131231516;

    public static int shape_bg_007aff_stock_radius16 = 2131231517;

    public static int shape_bg_red_radius16 = 2131231518;

    public static int shape_eef4ff_radius_10 = 2131231521;

    public static int shape_eef4ff_radius_15 = 2131231522;

    public static int shape_eef4ff_radius_16 = 2131231523;

    public static int shape_eef4ff_top_radius20 = 2131231524;

    public static int shape_frame_eef4ff_radius_15 = 2131231526;

    public static int shape_point_grey = 2131231527;

    public static int shape_white_radius20 = 2131231531;

    public static int shape_white_top_radius20 = 2131231532;

    public static int splash_anim = 2131231534;

    public static int splash_screen_bg = 2131231535;

    public static int storage_info_progress = 2131231536;

    public static int web_loading_progress = 2131231550;

    private drawable() {}
  }

  /**
   * Font resource IDs of type 0x09. calorie is entry 0, 0x7F090000.
   */
  public static final class font {
    public static int calorie = 2131296256;

    public static int clean = 2131296257;

    public static int din_bold = 2131296258;

    public static int pop_bold = 2131296259;

    private font() {}
  }

  /**
   * View IDs of type 0x0A: agree is 0x7F0A0052. They are matched against the android:id of inflated
   * views, so findViewById returns null when the current layout has no view with that ID.
   */
  public static final class id {
    /**
     * These fields are not final, so click handlers must compare them with if/else rather than with
     * switch case labels.
     */
    public static int agree = 2131361874;

    public static int back = 2131361946;

    public static int badge = 2131361947;

    public static int badge_best = 2131361948;

    public static int bottom_area = 2131361960;

    public static int bottom_view = 2131361961;

    public static int box_five = 2131361966;

    public static int box_five_image_one = 2131361967;

    public static int box_five_tag = 2131361968;

    public static int box_four = 2131361969;

    public static int box_four_image_one = 2131361970;

    public static int box_four_tag = 2131361971;

    public static int box_one = 2131361972;

    public static int box_one_image_one = 2131361973;

    public static int box_one_image_two = 2131361974;

    public static int box_one_tag = 2131361975;

    public static int box_seven = 2131361976;

    public static int box_seven_image_one = 2131361977;

    public static int box_seven_tag = 2131361978;

    public static int box_six = 2131361979;

    public static int box_six_image_one = 2131361980;

    public static int box_six_tag = 2131361981;

    public static int box_three = 2131361982;

    public static int box_three_image_one = 2131361983;

    public static int box_three_image_two = 2131361984;

    public static int box_three_tag = 2131361985;

    public static int box_two = 2131361986;

    public static int box_two_image_one = 2131361987;

    public static int box_two_image_two = 2131361988;

    public static int box_two_tag = 2131361989;

    public static int bt_auth = 2131361990;

    public static int btnCancel = 2131363227;

    public static int btnCompressImg = 2131361993;

    public static int btnCompressVideo = 2131361994;

    public static int btnConfirm = 2131363228;

    public static int btnDebugMediaAdapter = 2131361995;

    public static int btnDelDialog = 2131361996;

    public static int btnDemo = 2131361997;

    public static int btnFantastic = 2131361999;

    public static int btnFeedback = 2131362000;

    public static int btnGuide = 2131362003;

    public static int btnMediaDetail = 2131362004;

    public static int btnPointScan = 2131362005;

    public static int btnQueryEnableComp = 2131362006;

    public static int btnRefresh = 2131362007;

    public static int btnRetainDetail = 2131362008;

    public static int btnRetainDialog = 2131362009;

    public static int btnSavePic = 2131362010;

    public static int btnSortDialog = 2131362011;

    public static int btnToolbar = 2131362012;

    public static int btnVideoPage = 2131362013;

    public static int cardDelView = 2131362033;

    public static int card_view = 2131362034;

    public static int childRv = 2131362053;

    public static int clEmptyContainer = 2131362057;

    public static int click_area = 2131362063;

    public static int complete_box = 2131362071;

    public static int compress = 2131362072;

    public static int compressActivityTvImg = 2131362073;

    public static int compressActivityTvVideo = 2131362074;

    public static int compressAppBar = 2131362075;

    public static int compressEmptyContainer = 2131362076;

    public static int compressFragmentRv = 2131362077;

    public static int compressIvBack = 2131362078;

    public static int compressIvEmptyImg = 2131362079;

    public static int compressListEmpty = 2131362080;

    public static int compressStatusBar = 2131362081;

    public static int compressToolbar = 2131362082;

    public static int compressToolbarTvTitle = 2131362083;

    public static int compressTopTvSort = 2131362084;

    public static int compressTvEmptyInfo = 2131362085;

    public static int compressTvOriginSize = 2131362086;

    public static int compressTvSaveSize = 2131362087;

    public static int compressVp2 = 2131362088;

    public static int container = 2131362095;

    public static int content = 2131362096;

    public static int content_box = 2131362099;

    public static int context_box = 2131362100;

    public static int count = 2131362105;

    public static int current = 2131362109;

    public static int delRedTvMsg = 2131362141;

    public static int delRedTvTitle = 2131362142;

    public static int delete = 2131362143;

    public static int diff_memory_size = 2131362171;

    public static int dst_memory_size = 2131362193;

    public static int empty_box = 2131362208;

    public static int flDelContainer = 2131362291;

    public static int flEndTime = 2131362292;

    public static int flStartTime = 2131362293;

    public static int flow = 2131362296;

    public static int fragment_container = 2131362305;

    public static int fullscreen = 2131362308;

    public static int group_other = 2131362319;

    public static int group_same_pic = 2131362320;

    public static int group_screenshot = 2131362321;

    public static int group_similar_pic = 2131362322;

    public static int group_similar_screenshot = 2131362323;

    public static int group_similar_video = 2131362324;

    public static int group_video = 2131362326;

    public static int guideContainer = 2131362329;

    public static int guide_center = 2131362330;

    public static int home_top_guide_line = 2131362340;

    public static int ic_message = 2131362347;

    public static int ic_vip = 2131362350;

    public static int icon = 2131362351;

    public static int image = 2131362359;

    public static int imageView = 2131362360;

    public static int includeAlbumCompressIvIcon = 2131362362;

    public static int includeAlbumCompressRoot = 2131362363;

    public static int includeAlbumCompressTvMsg = 2131362364;

    public static int includeAlbumCompressTvSize = 2131362365;

    public static int includeEmpty = 2131362366;

    public static int includeFloatView = 2131362367;

    public static int includeGuide = 2131362368;

    public static int includeTitle = 2131362369;

    public static int includeTopCompress = 2131362370;

    public static int includeTopCount = 2131362371;

    public static int info_area = 2131362377;

    public static int itemCompressIv = 2131362382;

    public static int itemCompressTvSize = 2131362383;

    public static int ivBack = 2131362387;

    public static int ivBestFlag = 2131362388;

    public static int ivChoice = 2131362389;

    public static int ivChoiceState = 2131362390;

    public static int ivEmptyImg = 2131362393;

    public static int ivEndClearTime = 2131362394;

    public static int ivImage = 2131362399;

    public static int ivLeftChoiceState = 2131362400;

    public static int ivSelector = 2131362403;

    public static int ivStartClearTime = 2131362404;

    public static int iv_app_logo = 2131362406;

    public static int iv_arrow = 2131362407;

    public static int iv_back = 2131362408;

    public static int iv_bg = 2131362409;

    public static int iv_empty = 2131362412;

    public static int iv_one = 2131362417;

    public static int iv_selector = 2131362420;

    public static int keep = 2131362425;

    public static int leaveTvCancel = 2131362430;

    public static int leaveTvMsg = 2131362431;

    public static int leaveTvTitle = 2131362432;

    public static int level_high = 2131362436;

    public static int level_low = 2131362437;

    public static int level_middle = 2131362438;

    public static int llBestFlag = 2131362446;

    public static int llEndTimeDetail = 2131362447;

    public static int llInfo = 2131362452;

    public static int llLeftArea = 2131362454;

    public static int llLeftChoiceArea = 2131362455;

    public static int llPickerContainer = 2131362458;

    public static int llRightArea = 2131362463;

    public static int llSimilar = 2131362464;

    public static int llSortContainer = 2131362465;

    public static int llStartTimeDetail = 2131362466;

    public static int llStorageInfo = 2131362467;

    public static int llTitleContainer = 2131362468;

    public static int llTopArea = 2131362469;

    public static int ll_about_us = 2131362471;

    public static int ll_box_2 = 2131362472;

    public static int ll_box_3 = 2131362473;

    public static int ll_debug = 2131362474;

    public static int ll_debug_box = 2131362475;

    public static int ll_feedback = 2131362476;

    public static int ll_privacy_policy = 2131362477;

    public static int ll_reserve = 2131362478;

    public static int ll_share = 2131362479;

    public static int ll_user_protocol = 2131362480;

    public static int logo_box = 2131362483;

    public static int logout = 2131362484;

    public static int logoutItemBtn = 2131362485;

    public static int logoutItemImage = 2131362486;

    public static int logoutItemText = 2131362487;

    public static int lottieView = 2131362488;

    public static int main = 2131362493;

    public static int mask = 2131362495;

    public static int mask_left = 2131362497;

    public static int mask_right = 2131362498;

    public static int media_selector = 2131362526;

    public static int memory_info = 2131362527;

    public static int mineAboutCompanyItem = 2131362530;

    public static int mineAboutCompanyItemBtn = 2131362531;

    public static int mineAboutCompanyItemImage = 2131362532;

    public static int mineAboutCompanyItemText = 2131362533;

    public static int mineFeedBackItem = 2131362534;

    public static int mineFeedBackItemBtn = 2131362535;

    public static int mineFeedBackItemImage = 2131362536;

    public static int mineFeedBackItemText = 2131362537;

    public static int mineFragment = 2131362538;

    public static int mineInformationBtn = 2131362539;

    public static int mineLoginBtn = 2131362540;

    public static int mineNikeName = 2131362541;

    public static int mineNoticeSwitchItem = 2131362542;

    public static int mineNoticeSwitchItemBtn = 2131362543;

    public static int mineNoticeSwitchItemImage = 2131362544;

    public static int mineNoticeSwitchItemText = 2131362545;

    public static int minePersonal = 2131362546;

    public static int minePersonalText = 2131362547;

    public static int minePicture = 2131362548;

    public static int mineSaveListItem = 2131362549;

    public static int mineSubscribeManagerItem = 2131362550;

    public static int mineSubscribeManagerItemBtn = 2131362551;

    public static int mineSubscribeManagerItemImage = 2131362552;

    public static int mineSubscribeManagerItemText = 2131362553;

    public static int mineSubscriptionBtn = 2131362554;

    public static int mineSubscriptionState = 2131362555;

    public static int navigationBar = 2131362602;

    public static int no_permission_box = 2131362632;

    public static int normal = 2131362635;

    public static int normal_box = 2131362636;

    public static int original = 2131362664;

    public static int overlap = 2131362668;

    public static int pause = 2131362680;

    public static int pickerContainer = 2131362714;

    public static int playerView = 2131362719;

    public static int pointScan = 2131362747;

    public static int previewImage = 2131362759;

    public static int preview_image = 2131362760;

    public static int preview_viewPager = 2131362761;

    public static int progress = 2131362770;

    public static int progressBar = 2131362771;

    public static int progress_box = 2131362773;

    public static int recycleList = 2131363229;

    public static int recyclerView = 2131362793;

    public static int recycler_view = 2131362794;

    public static int reject = 2131362797;

    public static int rlScan = 2131362810;

    public static int seekbar = 2131362839;

    public static int single = 2131362853;

    public static int sortRv = 2131362864;

    public static int space_one = 2131362866;

    public static int space_three = 2131362868;

    public static int space_two = 2131362869;

    public static int src_memory_size = 2131362883;

    public static int statusBar = 2131362902;

    public static int status_bar = 2131362903;

    public static int status_view = 2131362906;

    public static int storageInfo = 2131362908;

    public static int storageTotalInfo = 2131362909;

    public static int synthesizeDetailBottomArea = 2131362920;

    public static int synthesizeDetailCompress = 2131362921;

    public static int synthesizeDetailDelete = 2131362922;

    public static int synthesizeDetailIvCompress = 2131362923;

    public static int synthesizeDetailIvDelete = 2131362924;

    public static int synthesizeDetailTvCompress = 2131362925;

    public static int synthesizeDetailTvCompressSaveSize = 2131362926;

    public static int synthesizeDetailTvCompressSaveTag = 2131362927;

    public static int synthesizeDetailTvDelete = 2131362928;

    public static int synthesizeDetailTvDeleteSaveSize = 2131362929;

    public static int synthesizeDetailTvSaveTag = 2131362930;

    public static int tab_contain = 2131362932;

    public static int tab_layout = 2131362933;

    public static int tag_text_three = 2131362943;

    public static int tag_text_two = 2131362944;

    public static int text = 2131362950;

    /**
     * This differs from R.attr.title (2130773414). A view ID and an attribute ID with the same name
     * are not interchangeable.
     */
    public static int title = 2131362978;

    public static int title_name = 2131362984;

    public static int toolbar = 2131362992;

    public static int toolbar1 = 2131362993;

    public static int toolbar2 = 2131362994;

    public static int toolbar3 = 2131362995;

    public static int topFloatContainer = 2131362998;

    public static int topProgressBar = 2131363000;

    public static int top_bg = 2131363002;

    public static int tvAlbumCount = 2131363027;

    public static int tvAllCount = 2131363028;

    public static int tvAppName = 2131363029;

    public static int tvBot = 2131363030;

    public static int tvBottomInfo = 2131363031;

    public static int tvBottomTitle = 2131363032;

    public static int tvCancel = 2131363034;

    public static int tvConfirm = 2131363035;

    public static int tvCongratulate = 2131363036;

    public static int tvDel = 2131363037;

    public static int tvDelCount = 2131363038;

    public static int tvEmptyInfo = 2131363039;

    public static int tvEmptyTitle = 2131363040;

    public static int tvEmptyTopSort = 2131363041;

    public static int tvEndTime = 2131363042;

    public static int tvEndTimeInfo = 2131363043;

    public static int tvGoNextStep = 2131363047;

    public static int tvGroupChoice = 2131363049;

    public static int tvInternetContentProvider = 2131363051;

    public static int tvItemCount = 2131363052;

    public static int tvLeftChoiceState = 2131363053;

    public static int tvMsgDesc = 2131363230;

    public static int tvMsgTitle = 2131363231;

    public static int tvRamSize = 2131363060;

    public static int tvRetainInfo = 2131363062;

    public static int tvRetainTitle = 2131363063;

    public static int tvRightChoiceState = 2131363065;

    public static int tvSaveAll = 2131363066;

    public static int tvSaveList = 2131363067;

    public static int tvSaveListFlag = 2131363068;

    public static int tvSaveListRight = 2131363069;

    public static int tvScanInfo = 2131363070;

    public static int tvSelectedCount = 2131363071;

    public static int tvSortOk = 2131363232;

    public static int tvSortTypeInfo = 2131363072;

    public static int tvSpecificCount = 2131363073;

    public static int tvSpecificGrade = 2131363074;

    public static int tvStartTime = 2131363075;

    public static int tvStartTimeInfo = 2131363076;

    public static int tvStayHere = 2131363077;

    public static int tvStopRetain = 2131363078;

    public static int tvStopRetainCount = 2131363079;

    public static int tvTitle = 2131363080;

    public static int tvTitle1 = 2131363081;

    public static int tvTitle2 = 2131363082;

    public static int tvToolbarTitle = 2131363083;

    public static int tvTopSort = 2131363084;

    public static int tvTopTitle = 2131363085;

    public static int tv_about_us_title = 2131363086;

    public static int tv_confirm = 2131363090;

    public static int tv_debug = 2131363093;

    public static int tv_duration = 2131363099;

    public static int tv_empty = 2131363100;

    public static int tv_four = 2131363101;

    public static int tv_new_flag = 2131363108;

    public static int tv_one = 2131363109;

    public static int tv_pic_count = 2131363110;

    public static int tv_privacy_policy = 2131363111;

    public static int tv_remain_duration = 2131363113;

    public static int tv_selector = 2131363114;

    public static int tv_setting = 2131363115;

    public static int tv_storage_size = 2131363117;

    public static int tv_tag = 2131363118;

    public static int tv_tag_one = 2131363119;

    public static int tv_three = 2131363120;

    public static int tv_two = 2131363123;

    public static int tv_user_protocol = 2131363126;

    public static int tv_version_name = 2131363127;

    public static int unread_flag = 2131363153;

    public static int viewMask = 2131363175;

    public static int viewStub = 2131363176;

    public static int view_pager = 2131363178;

    public static int view_pager2 = 2131363179;

    public static int voice = 2131363192;

    public static int web_content = 2131363194;

    private id() {}
  }

  /**
   * Layout resource IDs of type 0x0D: activity_about_us is 0x7F0D001C, entry 28. Pass one to
   * setContentView or LayoutInflater.inflate. The views inside are looked up with the IDs in R.id.
   */
  public static final class layout {
    public static int activity_about_us = 2131558428;

    public static int activity_album_repeat_layout = 2131558429;

    public static int activity_album_synthesize_detail_layout = 2131558430;

    public static int activity_album_synthesize_layout = 2131558431;

    public static int activity_auth_permission = 2131558433;

    public static int activity_compres_list_actvity = 2131558437;

    public static int activity_compress_result = 2131558438;

    public static int activity_compression = 2131558439;

    public static int activity_debug = 2131558440;

    public static int activity_debug_media_adapter = 2131558441;

    public static int activity_feedback_layout = 2131558443;

    public static int activity_file_guide_layout = 2131558444;

    public static int activity_main = 2131558446;

    public static int activity_media_detail = 2131558447;

    public static int activity_point_scan_layout = 2131558452;

    public static int activity_retain_detail = 2131558454;

    public static int activity_retain_layout = 2131558455;

    public static int activity_splash = 2131558456;

    public static int activity_toolbar_demo_layout = 2131558459;

    public static int activity_web_full_client = 2131558461;

    public static int compress_list_page_empty = 2131558471;

    public static int dialog_album_del_layout = 2131558488;

    public static int dialog_album_loading_layout = 2131558489;

    public static int dialog_del_red_layout = 2131558492;

    public static int dialog_leave_layout = 2131558495;

    public static int dialog_picker_layout = 2131558501;

    public static int dialog_privacy = 2131558503;

    public static int dialog_retain_layout = 2131558504;

    public static int dialog_sort_type_layout = 2131558506;

    public static int fragment_compress_list_layout = 2131558520;

    public static int fragment_home = 2131558525;

    public static int fragment_home_no_permission = 2131558526;

    public static int fragment_home_normal = 2131558527;

    public static int fragment_media_detail = 2131558529;

    public static int fragment_mine = 2131558530;

    public static int fragment_setting = 2131558535;

    public static int include_album_count_layout = 2131558540;

    public static int include_album_sybthesize_title_layout = 2131558541;

    public static int include_album_synthesize_count_layout = 2131558542;

    public static int include_album_title_layout = 2131558543;

    public static int include_album_video_compress_layout = 2131558544;

    public static int include_float_album_count_layout = 2131558545;

    public static int include_page_empty = 2131558546;

    public static int item_adapter_text_layout = 2131558547;

    public static int item_album_aybthesize_top_layout = 2131558548;

    public static int item_album_synthesize_detail_image = 2131558549;

    public static int item_album_top_layout = 2131558550;

    public static int item_child_img_show_layout = 2131558551;

    public static int item_child_img_similar_layout = 2131558552;

    public static int item_compress_normal = 2131558553;

    public static int item_compress_top_layout = 2131558554;

    public static int item_page_scan_layout = 2131558558;

    public static int item_repeat_image_layout = 2131558559;

    public static int item_retain_home_layout = 2131558560;

    public static int item_similar_image_layout = 2131558561;

    public static int item_sort_type_layout = 2131558562;

    public static int item_synthesize_img_layout = 2131558563;

    public static int layout_compress_video_player = 2131558569;

    public static int layout_extra_album_guide = 2131558571;

    public static int layout_home_gallery_group = 2131558572;

    public static int layout_home_gallery_image_item = 2131558573;

    public static int layout_home_gallery_video_item = 2131558574;

    public static int layout_media_detail_image_item = 2131558577;

    public static int layout_media_detail_video_item = 2131558578;

    public static int layout_meida_detail_gallery_item = 2131558581;

    public static int layout_repeat_album_guide = 2131558585;

    public static int layout_retain_group_tiem = 2131558586;

    public static int layout_retain_media_detail_image_item = 2131558587;

    public static int layout_retain_media_detail_video_item = 2131558588;

    public static int layout_screen_short_guide = 2131558589;

    public static int layout_similarity_album_guide = 2131558592;

    public static int layout_similarity_screen_short_guide = 2131558593;

    public static int layout_similarity_video_guide = 2131558594;

    public static int layout_state_toolbar = 2131558595;

    public static int layout_tab_item = 2131558596;

    public static int layout_test_media_gallery_item = 2131558597;

    public static int layout_video_guide = 2131558601;

    public static int page_scan_layout = 2131558669;

    private layout() {}
  }

  /**
   * Mipmap IDs of type 0x0F; ic_launcher is entry 0, 0x7F0F0000.
   */
  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;

    private mipmap() {}
  }

  /**
   * String resource IDs of type 0x12: app_name is 0x7F12001C. A field is never the text itself.
   * Fetch it with getString, passing format arguments where the string takes them, so that the value
   * for the current locale is used.
   */
  public static final class string {
    public static int app_name = 2131886108;

    public static int exit_should_click_again = 2131886430;

    /**
     * Like privacy_url, protocol_url and vip_renew_url, this holds only a string ID. The URL text
     * must be read with getString before anything can load it.
     */
    public static int internet_content_url = 2131886488;

    public static int privacy_url = 2131886664;

    public static int protocol_url = 2131886665;

    public static int setting = 2131886670;

    public static int str_about_us_privacy_content = 2131886693;

    public static int str_album_choice_info_selected_text = 2131886694;

    public static int str_album_choice_info_sum_text = 2131886695;

    public static int str_album_choice_info_text = 2131886696;

    public static int str_album_count_text = 2131886697;

    public static int str_all_choice = 2131886698;

    public static int str_auth_permission_explain = 2131886699;

    public static int str_auth_permission_hint = 2131886700;

    public static int str_before = 2131886701;

    public static int str_best_result = 2131886702;

    public static int str_cancel_all_choice = 2131886703;

    public static int str_cancel_choice_text = 2131886704;

    public static int str_choice_end_time_text = 2131886705;

    public static int str_choice_img_info = 2131886706;

    public static int str_choice_start_time_text = 2131886707;

    public static int str_choice_text = 2131886708;

    public static int str_close_account = 2131886709;

    public static int str_complete = 2131886710;

    public static int str_compress = 2131886711;

    public static int str_compress_image = 2131886712;

    public static int str_compress_image_result_msg_one = 2131886713;

    public static int str_compress_level_eighty = 2131886714;

    public static int str_compress_level_fifty = 2131886715;

    public static int str_compress_level_ninety = 2131886716;

    public static int str_compress_level_seventy = 2131886717;

    public static int str_compress_level_twenty = 2131886718;

    public static int str_compress_video = 2131886719;

    public static int str_compress_video_result_msg_one = 2131886720;

    public static int str_compress_waring = 2131886721;

    public static int str_compressed = 2131886722;

    public static int str_compressing = 2131886723;

    public static int str_congratulate_text = 2131886724;

    public static int str_copyright = 2131886725;

    public static int str_count_pic = 2131886726;

    public static int str_count_video = 2131886727;

    public static int str_default_video_start_progress = 2131886728;

    public static int str_del_album_count_text = 2131886729;

    public static int str_del_content_text = 2131886730;

    public static int str_del_count_text = 2131886731;

    public static int str_del_info_text = 2131886732;

    public static int str_del_not_find_text = 2131886733;

    public static int str_del_photo_msg_text = 2131886734;

    public static int str_del_photo_text = 2131886735;

    public static int str_del_ram_size_text = 2131886736;

    public static int str_del_repeat_album_text = 2131886737;

    public static int str_del_similar_album_text = 2131886738;

    public static int str_del_success = 2131886739;

    public static int str_del_text = 2131886740;

    public static int str_del_video_count_text = 2131886741;

    public static int str_del_video_msg_text = 2131886742;

    public static int str_del_video_text = 2131886743;

    public static int str_delete_original = 2131886744;

    public static int str_empty_compress_text = 2131886745;

    public static int str_empty_info_text = 2131886746;

    public static int str_ensure_text = 2131886747;

    public static int str_extra_album_info_text = 2131886748;

    public static int str_extra_album_title_text = 2131886749;

    public static int str_fantastic_text = 2131886750;

    public static int str_from_text = 2131886751;

    public static int str_go_on = 2131886752;

    public static int str_grade_holder_text = 2131886753;

    public static int str_height = 2131886754;

    public static int str_hello_logout_account_failed = 2131886755;

    public static int str_image_already_save = 2131886756;

    public static int str_img = 2131886757;

    public static int str_internet_content_detail_text = 2131886758;

    public static int str_internet_content_provider_text = 2131886759;

    public static int str_internet_content_provider_title = 2131886760;

    public static int str_keep_original = 2131886761;

    public static int str_large_text = 2131886762;

    public static int str_leave_dialog_photo_msg = 2131886763;

    public static int str_leave_dialog_title = 2131886764;

    public static int str_leave_dialog_video_msg = 2131886765;

    public static int str_logout_account = 2131886766;

    public static int str_logout_account_suc = 2131886767;

    public static int str_logout_btn_str = 2131886768;

    public static int str_logout_info_one = 2131886769;

    public static int str_logout_info_two = 2131886770;

    public static int str_logout_know = 2131886771;

    public static int str_logout_state_str = 2131886772;

    public static int str_low = 2131886773;

    public static int str_middle = 2131886774;

    public static int str_month = 2131886775;

    public static int str_new = 2131886776;

    public static int str_newest_text = 2131886777;

    public static int str_not_all_retain_text = 2131886778;

    public static int str_not_retain_choice_content = 2131886779;

    public static int str_now = 2131886780;

    public static int str_now_go_step_text = 2131886781;

    public static int str_oldest_text = 2131886782;

    public static int str_other = 2131886784;

    public static int str_place_repeat_text = 2131886817;

    public static int str_place_similar_text = 2131886818;

    public static int str_place_similar_video_text = 2131886819;

    public static int str_play_video_error = 2131886820;

    public static int str_processing = 2131886822;

    public static int str_repeat_album_guide_text = 2131886823;

    public static int str_repeat_album_info_text = 2131886824;

    public static int str_repeat_album_title_text = 2131886825;

    public static int str_reserve = 2131886826;

    public static int str_resize_grade_text = 2131886827;

    public static int str_retain_add_album_text = 2131886828;

    public static int str_retain_clear_album_text = 2131886829;

    public static int str_retain_empty_info = 2131886830;

    public static int str_save_about = 2131886831;

    public static int str_save_all = 2131886832;

    public static int str_save_memory_format = 2131886833;

    public static int str_save_size = 2131886834;

    public static int str_scaning_text = 2131886835;

    public static int str_screen_short_info_text = 2131886836;

    public static int str_screen_short_title_text = 2131886837;

    public static int str_screenshot = 2131886838;

    public static int str_share = 2131886839;

    public static int str_similar_pic = 2131886840;

    public static int str_similar_screen = 2131886841;

    public static int str_similar_video = 2131886842;

    public static int str_similarity_album_guide_text = 2131886843;

    public static int str_similarity_album_info_text = 2131886844;

    public static int str_similarity_album_title_text = 2131886845;

    public static int str_similarity_short_info_text = 2131886846;

    public static int str_similarity_short_title_text = 2131886847;

    public static int str_similarity_video_info_text = 2131886848;

    public static int str_similarity_video_title_text = 2131886849;

    public static int str_small_text = 2131886850;

    public static int str_some_pic = 2131886851;

    public static int str_sort_type_text = 2131886852;

    public static int str_spare_text = 2131886853;

    public static int str_start_compress = 2131886854;

    public static int str_start_retain_album_text = 2131886855;

    public static int str_stay_here = 2131886856;

    public static int str_stay_here_text = 2131886857;

    public static int str_stop_retain_album_text = 2131886858;

    public static int str_stop_retain_sel_album_text = 2131886859;

    public static int str_storage_info_format = 2131886860;

    public static int str_storage_permission_explain = 2131886861;

    public static int str_storage_permission_explain_title = 2131886862;

    public static int str_storage_total_info_format = 2131886863;

    public static int str_to_text = 2131886864;

    public static int str_unlock = 2131886865;

    public static int str_video = 2131886866;

    public static int str_video_already_save = 2131886867;

    public static int str_video_choice_info_selected_text = 2131886868;

    public static int str_video_choice_info_sum_text = 2131886869;

    public static int str_video_choice_info_text = 2131886870;

    public static int str_video_count_text = 2131886871;

    public static int str_video_info_text = 2131886872;

    public static int str_video_title_text = 2131886873;

    public static int str_welcome = 2131886874;

    public static int string_about_us = 2131886875;

    public static int string_agree_privacy = 2131886876;

    public static int string_back_door_already_vip = 2131886877;

    public static int string_cancel = 2131886878;

    public static int string_compress_finish = 2131886879;

    public static int string_confirm = 2131886880;

    public static int string_debug = 2131886881;

    public static int string_default_video_duration = 2131886882;

    public static int string_photo_compress = 2131886884;

    public static int string_photo_compress_msg = 2131886885;

    public static int string_photo_delete = 2131886886;

    public static int string_photo_save = 2131886887;

    public static int string_privacy = 2131886888;

    public static int string_privacy_content = 2131886889;

    public static int string_privacy_permission = 2131886890;

    public static int string_protocol_main = 2131886891;

    public static int string_reject_privacy = 2131886892;

    public static int string_screenshot = 2131886893;

    public static int string_storage = 2131886897;

    public static int string_video_compress = 2131886898;

    public static int string_video_compress_msg = 2131886899;

    public static int string_video_delete = 2131886900;

    public static int string_welcome_app = 2131886901;

    public static int tab_clean = 2131886902;

    public static int tab_home = 2131886903;

    public static int tab_mine = 2131886904;

    public static int tab_setting = 2131886905;

    public static int ts_user_experience_plan = 2131886906;

    public static int vip_renew_url = 2131886908;

    public static int str_compress_cancel = 2131886909;

    private string() {}
  }

  /**
   * Style and theme IDs of type 0x13: AppDialog is 0x7F13000B. A theme passed to setTheme takes
   * effect only if it is set before setContentView. Dialog styles go to the dialog constructor.
   */
  public static final class style {
    public static int AppDialog = 2131951627;

    public static int Base_Theme_StorageCleanup = 2131951745;

    public static int CustomLoginWarnDialogStyle = 2131951926;

    public static int DialogBottomAnimation = 2131951928;

    public static int DialogFragment = 2131951929;

    public static int PostSplashScreenTheme = 2131952004;

    public static int RadiusStyle10 = 2131952005;

    public static int RadiusStyle12 = 2131952006;

    public static int RadiusStyle14 = 2131952007;

    public static int RadiusStyle16 = 2131952008;

    public static int RadiusStyle8 = 2131952009;

    public static int Theme_SplashActivity = 2131952324;

    public static int Theme_StorageCleanup = 2131952328;

    public static int dialogStyle = 2131952838;

    public static int one_key_Login = 2131952845;

    public static int sms_login = 2131952852;

    private style() {}
  }

  /**
   * Attribute sets for custom views. StateToolbarView holds the R.attr IDs in ascending order, and
   * obtainStyledAttributes returns the values at matching positions. Each index constant below must
   * therefore equal its ID's position in the array.
   */
  public static final class styleable {
    public static int[] StateToolbarView = new int[] {
      2130772598, 2130773246, 2130773414
    };

    /**
     * Index 0 reads isAllChoice (2130772598) from the TypedArray.
     */
    public static int StateToolbarView_isAllChoice = 0;

    public static int StateToolbarView_stateToolbarViewType = 1;

    public static int StateToolbarView_title = 2;

    private styleable() {}
  }

  /**
   * XML resource IDs of type 0x15: backup_rules is entry 0, 0x7F150000. Read one with getXml.
   */
  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082690;

    private xml() {}
  }

  private R() {}
}
