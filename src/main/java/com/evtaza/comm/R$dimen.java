package com.evtaza.comm;

/**
 * Dimension resource IDs. Resolve them through Resources, because kit_dp_12 holds an ID, not 12.
 */
public final class R$dimen {
  public static int home_navigation_height = 0x7f070161;

  public static int kit_dp_12 = 0x7f070165;

  public static int kit_dp_14 = 0x7f070166;

  public static int kit_dp_17 = 0x7f070167;

  public static int kit_dp_2 = 0x7f070168;

  public static int kit_dp_36 = 0x7f070169;

  public static int kit_dp_48 = 0x7f07016a;

  public static int navigation_bar_default_height = 0x7f0703f2;

  public static int status_bar_default_height = 0x7f070488;

  public static int toolbar_height = 0x7f07048a;

  public static int toolbar_height_large = 0x7f07048b;

  private R$dimen() {}
}
