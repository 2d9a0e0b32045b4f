package com.product.base;

/**
 * Drawable resource IDs; the private constructor prevents instances of this holder.
 */
public final class R$drawable {
  public static int app_black_back = 2131230877;

  public static int app_sure = 2131230878;

  public static int app_white_back = 2131230883;

  public static int ic_launcher_background = 2131231298;

  private R$drawable() {}
}
