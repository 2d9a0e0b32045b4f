package com.media.picker;

/**
 * View IDs. findViewById returns the first matching view in the searched hierarchy, so short names
 * such as back or title, if reused across layouts, resolve by where the search starts.
 */
public final class R$id {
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

  private R$id() {}
}
