package com.zalneren.cleanup;

/**
 * Attribute sets for custom views. StateToolbarView holds the R$attr IDs in ascending order, and
 * obtainStyledAttributes returns the values at matching positions. Each index constant below must
 * therefore equal its ID's position in the array.
 */
public final class R$styleable {
  public static int[] StateToolbarView = new int[] {
    2130969206, 2130969854, 2130970022
  };

  /**
   * Index 0 reads isAllChoice (2130969206) from the TypedArray.
   */
  public static int StateToolbarView_isAllChoice = 0;

  public static int StateToolbarView_stateToolbarViewType = 1;

  public static int StateToolbarView_title = 2;

  private R$styleable() {}
}
