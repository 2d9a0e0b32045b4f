package com.product.base;

/**
 * View ID values. Being non-final, they cannot serve as switch case labels; compare them with
 * if/else instead.
 */
public final class R$id {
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

  private R$id() {}
}
