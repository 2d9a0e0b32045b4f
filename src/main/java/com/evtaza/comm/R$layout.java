package com.evtaza.comm;

/**
 * Layout resource ID for inflation; not final, so it cannot be a switch case label.
 */
public final class R$layout {
  public static int layout_toolbar = 0x7f0d00c6;

  private R$layout() {}
}
