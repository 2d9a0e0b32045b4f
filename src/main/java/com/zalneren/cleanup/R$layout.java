package com.zalneren.cleanup;

/**
 * Layout resource IDs of type 0x0D: activity_about_us is 0x7F0D001C, entry 28. Pass one to
 * setContentView or LayoutInflater.inflate. The views inside are looked up with the IDs in R$id.
 */
public final class R$layout {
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

  private R$layout() {}
}
