package com.zalneren.cleanup;

/**
 * Mipmap IDs of type 0x0F; ic_launcher is entry 0, 0x7F0F0000.
 */
public final class R$mipmap {
  public static int ic_launcher = 2131689472;

  public static int ic_launcher_round = 2131689473;

  private R$mipmap() {}
}
