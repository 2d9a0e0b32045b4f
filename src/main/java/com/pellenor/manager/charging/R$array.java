package com.pellenor.manager.charging;

/**
 * Array resource ids. Every value here carries type byte 0x03, as in 0x7f030001.
 */
public final class R$array {
    private R$array() {}

    public static int unit_selector = 0x7f030001;
}
