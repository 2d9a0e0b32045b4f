package com.evtaza.comm;

public final class R {
  /**
   * Animation resource IDs; fields are not final, so they cannot be switch case labels.
   */
  public static final class anim {
    public static int bottom_sheet_slide_in = 0x7f040016;

    public static int bottom_sheet_slide_out = 0x7f040017;

    private anim() {}
  }

  /**
   * Attribute resource IDs; with_status_bar is the single entry of R.styleable.kitAppToolbar, and
   * appToolbarStyle names the theme's AppToolbar style.
   */
  public static final class attr {
    public static int with_status_bar = 0x7f010611;

    public static int appToolbarStyle = 0x7f010612;

    private attr() {}
  }

  /**
   * Dimension resource IDs. Resolve them through Resources, because kit_dp_12 holds an ID, not 12.
   */
  public static final class dimen {
    public static int home_navigation_height = 0x7f070161;

    public static int kit_dp_12 = 0x7f070165;

    public static int kit_dp_14 = 0x7f070166;

    public static int kit_dp_17 = 0x7f070167;

    public static int kit_dp_2 = 0x7f070168;

    public static int kit_dp_36 = 0x7f070169;

    public static int kit_dp_48 = 0x7f07016a;

    public static int navigation_bar_default_height = 0x7f0703f2;

    public static int status_bar_default_height = 0x7f070488;

    public static int toolbar_height = 0x7f07048a;

    public static int toolbar_height_large = 0x7f07048b;

    private dimen() {}
  }

  /**
   * Drawable resource IDs; fields are not final, so they cannot be switch case labels.
   */
  public static final class drawable {
    public static int ic_back_black = 0x7f080223;

    public static int window_background = 0x7f08033f;

    private drawable() {}
  }

  /**
   * View and tag IDs used for lookups and tags; fields are not final.
   */
  public static final class id {
    public static int dd_toolbar_back = 0x7f0a0156;

    public static int dd_toolbar_more = 0x7f0a0157;

    public static int dd_toolbar_title = 0x7f0a0158;

    public static int ts_click_debounce_action = 0x7f0a04d0;

    public static int ts_click_timestamp = 0x7f0a04d1;

    public static int ts_window_inset_keyboard_area_consumer = 0x7f0a04d2;

    private id() {}
  }

  /**
   * Layout resource ID for inflation; not final, so it cannot be a switch case label.
   */
  public static final class layout {
    public static int layout_toolbar = 0x7f0d00c6;

    private layout() {}
  }

  /**
   * String resource ID; pass it to getString, since concatenating it prints the number.
   */
  public static final class string {
    public static int str_open_file_text = 0x7f1202bf;

    private string() {}
  }

  /**
   * Style resource IDs; fields are not final, so they cannot be switch case labels.
   */
  public static final class style {
    public static int AppToolBar = 0x7f13000c;

    public static int BaseBottomDialogAnimation = 0x7f13012d;

    public static int BaseDialogFragment = 0x7f13012e;

    private style() {}
  }

  /**
   * Holds one attribute ID, the same value as R.attr.with_status_bar.
   */
  public static final class styleable {
    public static int[] kitAppToolbar = {
        0x7f010611
    };

    /**
     * Index into kitAppToolbar: 0 selects with_status_bar when reading styled attributes.
     */
    public static int kitAppToolbar_with_status_bar = 0;

    private styleable() {}
  }

  private R() {}
}
