package com.evtaza.comm;

/**
 * Attribute resource ID; the same value is the single entry of R$styleable.kitAppToolbar.
 */
public final class R$attr {
  public static int with_status_bar = 0x7f040611;

  private R$attr() {}
}
