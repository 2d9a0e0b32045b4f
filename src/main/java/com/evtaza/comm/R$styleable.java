package com.evtaza.comm;

/**
 * Holds one attribute ID, the same value as R$attr.with_status_bar.
 */
public final class R$styleable {
  public static int[] kitAppToolbar = {
      0x7f040611
  };

  /**
   * Index into kitAppToolbar: 0 selects with_status_bar when reading styled attributes.
   */
  public static int kitAppToolbar_with_status_bar = 0;

  private R$styleable() {}
}
