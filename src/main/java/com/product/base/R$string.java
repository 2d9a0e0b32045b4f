package com.product.base;

/**
 * String resource IDs; resolve them through a Context to get the text itself.
 */
public final class R$string {
  public static int app_name = 2131886108;

  public static int share_fail = 2131886671;

  public static int share_to = 2131886672;

  private R$string() {}
}
