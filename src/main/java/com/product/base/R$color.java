package com.product.base;

/**
 * Color resource IDs. The fields are not final, so they cannot be switch case labels.
 */
public final class R$color {
  public static int colorBlack = 2131099706;

  public static int colorWhite = 2131099708;

  private R$color() {}
}
