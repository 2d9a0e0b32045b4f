package com.product.base;

public final class R {
  /**
   * Holds animation resource IDs; the private constructor blocks instances.
   */
  public static final class anim {
    public static int app_dialog_zoom_in = 2130968593;

    public static int app_dialog_zoom_out = 2130968594;

    private anim() {}
  }

  /**
   * Attribute resource IDs. These values reappear as entries in the R.styleable arrays, so the two
   * must change together.
   */
  public static final class attr {
    public static int border_color = 2130772105;

    public static int border_width = 2130772106;

    public static int leftBottom_corner_radius = 2130772720;

    public static int leftTop_corner_radius = 2130772721;

    public static int rightBottom_corner_radius = 2130773082;

    public static int rightTop_corner_radius = 2130773083;

    public static int rl_corner_radius = 2130773085;

    public static int toolbar_bg = 2130773434;

    public static int type = 2130773468;

    public static int useFontName = 2130773474;

    private attr() {}
  }

  /**
   * Color resource IDs. The fields are not final, so they cannot be switch case labels.
   */
  public static final class color {
    public static int colorBlack = 2131099706;

    public static int colorWhite = 2131099708;

    private color() {}
  }

  /**
   * Dimension resource IDs. The digits in each name are just part of the name; the stored int is an
   * ID, not a size.
   */
  public static final class dimen {
    public static int app_dimen_15 = 2131165284;

    public static int app_dimen_150 = 2131165285;

    public static int app_dimen_16 = 2131165286;

    public static int app_dimen_17 = 2131165287;

    public static int app_dimen_194 = 2131165288;

    public static int app_dimen_21 = 2131165289;

    public static int app_dimen_23_33 = 2131165290;

    public static int app_dimen_266_7 = 2131165291;

    public static int app_dimen_29 = 2131165292;

    public static int app_dimen_3_33 = 2131165293;

    public static int app_dimen_4 = 2131165294;

    public static int app_dimen_48 = 2131165295;

    public static int app_dimen_50 = 2131165296;

    public static int app_dimen_8 = 2131165298;

    private dimen() {}
  }

  /**
   * Drawable resource IDs; the private constructor prevents instances of this holder.
   */
  public static final class drawable {
    public static int app_black_back = 2131230877;

    public static int app_sure = 2131230878;

    public static int app_white_back = 2131230883;

    public static int ic_launcher_background = 2131231298;

    private drawable() {}
  }

  /**
   * View ID values. Being non-final, they cannot serve as switch case labels; compare them with
   * if/else instead.
   */
  public static final class id {
    public static int ai_container = 2131361876;

    public static int circle = 2131362055;

    public static int oval = 2131362667;

    public static int round = 2131362813;

    public static int space_statusbar = 2131362867;

    public static int title_bar = 2131362980;

    public static int title_bar_back = 2131362981;

    public static int title_bar_btn = 2131362982;

    public static int title_bar_title = 2131362983;

    public static int title_right_btn_container = 2131362985;

    public static int toolbar = 2131362992;

    public static int webView = 2131363193;

    public static int webview_container = 2131363195;

    private id() {}
  }

  /**
   * Layout resource IDs; this holder only exposes static fields and cannot be instantiated.
   */
  public static final class layout {
    public static int app_dialog = 2131558466;

    public static int app_toolbar_layout = 2131558467;

    public static int app_webview_activity = 2131558468;

    public static int dialog_loading_progress = 2131558496;

    private layout() {}
  }

  /**
   * String resource IDs; resolve them through a Context to get the text itself.
   */
  public static final class string {
    public static int app_name = 2131886108;

    public static int share_fail = 2131886671;

    public static int share_to = 2131886672;

    private string() {}
  }

  public static final class style {
    public static int CustomDialog = 2131952854;

    private style() {}
  }

  /**
   * Each array lists attribute IDs, and each matching int field is an index into that array.
   */
  public static final class styleable {
    public static int[] AppToolBar = new int[] {
      2130773434
    };

    public static int AppToolBar_toolbar_bg = 0;

    public static int[] FontTextView = new int[] {
      2130773474
    };

    public static int FontTextView_useFontName = 0;

    /**
     * Order matters: RoundImageView_type = 7 selects the eighth entry, 2130773468, which equals
     * R.attr.type.
     */
    public static int[] RoundImageView = new int[] {
      2130772105,
      2130772106,
      2130772720,
      2130772721,
      2130773082,
      2130773083,
      2130773085,
      2130773468
    };

    public static int RoundImageView_border_color = 0;

    public static int RoundImageView_border_width = 1;

    public static int RoundImageView_leftBottom_corner_radius = 2;

    public static int RoundImageView_leftTop_corner_radius = 3;

    public static int RoundImageView_rightBottom_corner_radius = 4;

    public static int RoundImageView_rightTop_corner_radius = 5;

    public static int RoundImageView_rl_corner_radius = 6;

    public static int RoundImageView_type = 7;

    private styleable() {}
  }

  private R() {}
}
