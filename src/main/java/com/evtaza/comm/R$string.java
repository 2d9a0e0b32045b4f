package com.evtaza.comm;

/**
 * String resource ID; pass it to getString, since concatenating it prints the number.
 */
public final class R$string {
  public static int str_open_file_text = 0x7f1202bf;

  private R$string() {}
}
