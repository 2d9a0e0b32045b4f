package com.product.base;

/**
 * Holds animation resource IDs; the private constructor blocks instances.
 */
public final class R$anim {
  public static int app_dialog_zoom_in = 2130771985;

  public static int app_dialog_zoom_out = 2130771986;

  private R$anim() {}
}
