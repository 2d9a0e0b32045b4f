package com.zalneren.cleanup;

/**
 * Attribute IDs of type 0x04. R$styleable.StateToolbarView lists these three values in this same
 * ascending order.
 */
public final class R$attr {
  public static int isAllChoice = 2130969206;

  public static int stateToolbarViewType = 2130969854;

  public static int title = 2130970022;

  private R$attr() {}
}
