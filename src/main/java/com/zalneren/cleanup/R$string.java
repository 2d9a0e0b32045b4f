package com.zalneren.cleanup;

/**
 * String resource IDs of type 0x12: app_name is 0x7F12001C. A field is never the text itself.
 * Fetch it with getString, passing format arguments where the string takes them, so that the value
 * for the current locale is used.
 */
public final class R$string {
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

  private R$string() {}
}
