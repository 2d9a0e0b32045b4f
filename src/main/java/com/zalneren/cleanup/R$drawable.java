package com.zalneren.cleanup;

/**
 * Drawable resource IDs of type 0x08: 2131230898 is 0x7F0800B2, entry 178. Load one with
 * ContextCompat.getDrawable or setImageResource. Passing one where a color or size is expected
 * still compiles, but it refers to the wrong kind of resource.
 */
public final class R$drawable {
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

  private R$drawable() {}
}
