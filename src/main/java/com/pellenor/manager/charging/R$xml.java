package com.pellenor.manager.charging;

/**
 * XML resource ids, type byte 0x15. The entries 0x0000 to 0x0002 run without a gap and follow name
 * order.
 */
public final class R$xml {
    private R$xml() {}

    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int network_security_config = 0x7f150002;
}
