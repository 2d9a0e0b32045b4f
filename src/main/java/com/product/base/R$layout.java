package com.product.base;

/**
 * Layout resource IDs; this holder only exposes static fields and cannot be instantiated.
 */
public final class R$layout {
  public static int app_dialog = 2131558466;

  public static int app_toolbar_layout = 2131558467;

  public static int app_webview_activity = 2131558468;

  public static int dialog_loading_progress = 2131558496;

  private R$layout() {}
}
