package com.product.base;

/**
 * Each array lists attribute IDs, and each matching int field is an index into that array.
 */
public final class R$styleable {
  public static int[] AppToolBar = new int[] {
    2130970042
  };

  public static int AppToolBar_toolbar_bg = 0;

  public static int[] FontTextView = new int[] {
    2130970082
  };

  public static int FontTextView_useFontName = 0;

  /**
   * Order matters: RoundImageView_type = 7 selects the eighth entry, 2130970076, which equals
   * R$attr.type.
   */
  public static int[] RoundImageView = new int[] {
    2130968713,
    2130968714,
    2130969328,
    2130969329,
    2130969690,
    2130969691,
    2130969693,
    2130970076
  };

  public static int RoundImageView_border_color = 0;

  public static int RoundImageView_border_width = 1;

  public static int RoundImageView_leftBottom_corner_radius = 2;

  public static int RoundImageView_leftTop_corner_radius = 3;

  public static int RoundImageView_rightBottom_corner_radius = 4;

  public static int RoundImageView_rightTop_corner_radius = 5;

  public static int RoundImageView_rl_corner_radius = 6;

  public static int RoundImageView_type = 7;

  private R$styleable() {}
}
