package com.product.base;

/**
 * Dimension resource IDs. The digits in each name are just part of the name; the stored int is an
 * ID, not a size.
 */
public final class R$dimen {
  public static int app_dimen_15 = 2131165284;

  public static int app_dimen_150 = 2131165285;

  public static int app_dimen_16 = 2131165286;

  public static int app_dimen_17 = 2131165287;

  public static int app_dimen_194 = 2131165288;

  public static int app_dimen_21 = 2131165289;

  public static int app_dimen_23_33 = 2131165290;

  public static int app_dimen_266_7 = 2131165291;

  public static int app_dimen_29 = 2131165292;

  public static int app_dimen_3_33 = 2131165293;

  public static int app_dimen_4 = 2131165294;

  public static int app_dimen_48 = 2131165295;

  public static int app_dimen_50 = 2131165296;

  public static int app_dimen_8 = 2131165298;

  private R$dimen() {}
}
