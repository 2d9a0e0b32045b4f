package com.product.base;

/**
 * Attribute resource IDs. These values reappear as entries in the R$styleable arrays, so the two
 * must change together.
 */
public final class R$attr {
  public static int border_color = 2130968713;

  public static int border_width = 2130968714;

  public static int leftBottom_corner_radius = 2130969328;

  public static int leftTop_corner_radius = 2130969329;

  public static int rightBottom_corner_radius = 2130969690;

  public static int rightTop_corner_radius = 2130969691;

  public static int rl_corner_radius = 2130969693;

  public static int toolbar_bg = 2130970042;

  public static int type = 2130970076;

  public static int useFontName = 2130970082;

  private R$attr() {}
}
