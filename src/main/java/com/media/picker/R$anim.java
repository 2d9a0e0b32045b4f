package com.media.picker;

/**
 * Animation resource IDs for rotation; not final, so they cannot be switch case labels.
 */
public final class R$anim {
  public static int anim_ratete_in_180 = 0x7f01000f;

  public static int anim_rotate_out_180 = 0x7f010010;

  private R$anim() {}
}
