package com.media.picker;

public final class R {
  /**
   * Animation resource IDs for rotation; not final, so they cannot be switch case labels.
   */
  public static final class anim {
    public static int anim_ratete_in_180 = 0x7f04000f;

    public static int anim_rotate_out_180 = 0x7f040010;

    private anim() {}
  }

  /**
   * Colour resource IDs; resolve them through Resources before use, because the ints are IDs, not
   * ARGB values.
   */
  public static final class color {
    public static int color_FF000000 = 0x7f06007c;

    public static int color_FF808080 = 0x7f06008c;

    public static int color_FFEDEDED = 0x7f06009c;

    public static int color_confirm_button = 0x7f0600af;

    public static int line_grey_E6 = 0x7f06010a;

    public static int mp_half_transparent = 0x7f060363;

    public static int shadow_color = 0x7f0603cc;

    private color() {}
  }

  /**
   * Dimension resource IDs. Each value is an ID to resolve through Resources, so mp_dp_1280 does not
   * hold 1280 and cannot be used as a size directly. Fields are not final.
   */
  public static final class dimen {
    public static int mp_back_size = 0x7f070315;

    public static int mp_dp_1 = 0x7f070316;

    public static int mp_dp_10 = 0x7f070317;

    public static int mp_dp_12 = 0x7f070318;

    public static int mp_dp_1280 = 0x7f070319;

    public static int mp_dp_13 = 0x7f07031a;

    public static int mp_dp_14 = 0x7f07031b;

    public static int mp_dp_140 = 0x7f07031c;

    public static int mp_dp_150 = 0x7f07031d;

    public static int mp_dp_16 = 0x7f07031e;

    public static int mp_dp_17 = 0x7f07031f;

    public static int mp_dp_18 = 0x7f070320;

    public static int mp_dp_2 = 0x7f070321;

    public static int mp_dp_30 = 0x7f070322;

    public static int mp_dp_320 = 0x7f070323;

    public static int mp_dp_34 = 0x7f070324;

    public static int mp_dp_4 = 0x7f070325;

    public static int mp_dp_58 = 0x7f070326;

    public static int mp_dp_6 = 0x7f070327;

    public static int mp_dp_60 = 0x7f070328;

    public static int mp_dp_8 = 0x7f070329;

    public static int mp_folder_text_min_width = 0x7f07032a;

    public static int mp_folder_text_size = 0x7f07032b;

    private dimen() {}
  }

  /**
   * Drawable resource IDs. Load them through Resources or a view; the ints are IDs, not images, and
   * are not final, so switch case labels cannot use them.
   */
  public static final class drawable {
    public static int bg_black = 0x7f0800b3;

    public static int ic_folder_arrow = 0x7f08023c;

    public static int ic_image_select_bottom_bg = 0x7f080240;

    public static int mp_confirm_bg = 0x7f0802c3;

    public static int mp_ic_arrow_right = 0x7f0802c4;

    public static int mp_ic_delete = 0x7f0802c5;

    public static int mp_ic_selected = 0x7f0802c6;

    public static int mp_ic_unselect = 0x7f0802c7;

    public static int mp_ic_white_back = 0x7f0802c8;

    public static int mp_selector = 0x7f0802c9;

    public static int placeholder_grey_color = 0x7f080310;

    public static int popup_window_media_folder_bg = 0x7f080311;

    public static int preview_image_top_shadow_bg = 0x7f080312;

    private drawable() {}
  }

  /**
   * View IDs. findViewById returns the first matching view in the searched hierarchy, so short names
   * such as back or title, if reused across layouts, resolve by where the search starts.
   */
  public static final class id {
    public static int back = 0x7f0a009a;

    public static int bottom_view = 0x7f0a00a9;

    public static int checkbox = 0x7f0a0103;

    public static int confirm = 0x7f0a0129;

    public static int container = 0x7f0a012f;

    public static int count = 0x7f0a0139;

    public static int delete = 0x7f0a015f;

    public static int fragment_container = 0x7f0a0201;

    public static int ic_select = 0x7f0a022c;

    public static int image = 0x7f0a0237;

    public static int index = 0x7f0a0246;

    public static int iv_arrow = 0x7f0a0267;

    public static int iv_back = 0x7f0a0268;

    public static int maskTop = 0x7f0a02c0;

    public static int name = 0x7f0a0326;

    public static int photoView = 0x7f0a0399;

    public static int recycler_view = 0x7f0a03ea;

    public static int select_list = 0x7f0a0419;

    public static int status_bar = 0x7f0a0457;

    public static int thumbnail = 0x7f0a0497;

    public static int title = 0x7f0a04a2;

    public static int toolbar = 0x7f0a04b0;

    public static int tv_hint = 0x7f0a051e;

    public static int tv_hint_limit = 0x7f0a051f;

    public static int view_pager2 = 0x7f0a056b;

    private id() {}
  }

  /**
   * Layout resource IDs passed to inflation. Fields are not final, so they cannot be used as switch
   * case labels.
   */
  public static final class layout {
    public static int activity_media_picker = 0x7f0d0030;

    public static int activity_preview_image_media = 0x7f0d0035;

    public static int fragment_image_media = 0x7f0d0080;

    public static int fragment_preview_image_media = 0x7f0d0086;

    public static int layout_image_media_item = 0x7f0d00af;

    public static int layout_media_folder_item = 0x7f0d00b3;

    public static int layout_media_folder_popup_window = 0x7f0d00b4;

    public static int layout_preview_item = 0x7f0d00b8;

    public static int layout_select_gallery_item = 0x7f0d00be;

    private layout() {}
  }

  /**
   * String resource IDs. Pass them to getString; concatenating the int would print the number, not
   * the text.
   */
  public static final class string {
    public static int mp_string_all_picture = 0x7f1201c0;

    public static int mp_string_camera = 0x7f1201c1;

    public static int mp_string_media_count = 0x7f1201c2;

    public static int mp_string_pictures = 0x7f1201c3;

    public static int mp_string_screenshots = 0x7f1201c4;

    public static int string_limit_hint = 0x7f120323;

    public static int string_select_done = 0x7f12032e;

    public static int string_select_image_advices = 0x7f12032f;

    public static int string_select_image_size_limit = 0x7f120330;

    private string() {}
  }

  /**
   * Theme and style resource IDs; fields are not final, so not switch case labels.
   */
  public static final class style {
    public static int Base_Theme_MediaPicker = 0x7f13007d;

    public static int MpRadiusDp6 = 0x7f130172;

    public static int Theme_MediaPicker = 0x7f1302c3;

    private style() {}
  }

  private R() {}
}
