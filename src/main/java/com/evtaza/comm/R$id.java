package com.evtaza.comm;

/**
 * View and tag IDs used for lookups and tags; fields are not final.
 */
public final class R$id {
  public static int dd_toolbar_back = 0x7f0a0156;

  public static int dd_toolbar_more = 0x7f0a0157;

  public static int dd_toolbar_title = 0x7f0a0158;

  public static int ts_click_debounce_action = 0x7f0a04d0;

  public static int ts_click_timestamp = 0x7f0a04d1;

  public static int ts_window_inset_keyboard_area_consumer = 0x7f0a04d2;

  private R$id() {}
}
