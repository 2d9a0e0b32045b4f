package com.zalneren.cleanup;

/**
 * Font resource IDs of type 0x09. calorie is entry 0, 0x7F090000.
 */
public final class R$font {
  public static int calorie = 2131296256;

  public static int clean = 2131296257;

  public static int din_bold = 2131296258;

  public static int pop_bold = 2131296259;

  private R$font() {}
}
