package com.media.picker;

/**
 * Layout resource IDs passed to inflation. Fields are not final, so they cannot be used as switch
 * case labels.
 */
public final class R$layout {
  public static int activity_media_picker = 0x7f0d0030;

  public static int activity_preview_image_media = 0x7f0d0035;

  public static int fragment_image_media = 0x7f0d0080;

  public static int fragment_preview_image_media = 0x7f0d0086;

  public static int layout_image_media_item = 0x7f0d00af;

  public static int layout_media_folder_item = 0x7f0d00b3;

  public static int layout_media_folder_popup_window = 0x7f0d00b4;

  public static int layout_preview_item = 0x7f0d00b8;

  public static int layout_select_gallery_item = 0x7f0d00be;

  private R$layout() {}
}
