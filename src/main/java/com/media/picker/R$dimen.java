package com.media.picker;

/**
 * Dimension resource IDs. Each value is an ID to resolve through Resources, so mp_dp_1280 does not
 * hold 1280 and cannot be used as a size directly. Fields are not final.
 */
public final class R$dimen {
  public static int mp_back_size = 0x7f070315;

  public static int mp_dp_1 = 0x7f070316;

  public static int mp_dp_10 = 0x7f070317;

  public static int mp_dp_12 = 0x7f070318;

  public static int mp_dp_1280 = 0x7f070319;

  public static int mp_dp_13 = 0x7f07031a;

  public static int mp_dp_14 = 0x7f07031b;

  public static int mp_dp_140 = 0x7f07031c;

  public static int mp_dp_150 = 0x7f07031d;

  public static int mp_dp_16 = 0x7f07031e;

  public static int mp_dp_17 = 0x7f07031f;

  public static int mp_dp_18 = 0x7f070320;

  public static int mp_dp_2 = 0x7f070321;

  public static int mp_dp_30 = 0x7f070322;

  public static int mp_dp_320 = 0x7f070323;

  public static int mp_dp_34 = 0x7f070324;

  public static int mp_dp_4 = 0x7f070325;

  public static int mp_dp_58 = 0x7f070326;

  public static int mp_dp_6 = 0x7f070327;

  public static int mp_dp_60 = 0x7f070328;

  public static int mp_dp_8 = 0x7f070329;

  public static int mp_folder_text_min_width = 0x7f07032a;

  public static int mp_folder_text_size = 0x7f07032b;

  private R$dimen() {}
}
