package com.ixrivia.pay;

/**
 * Build switches of the pay module. LOG_ENABLED (logs, sandbox backend, debug plans) is on when the
 * JVM runs with -Dpay.log=true.
 */
public final class BuildConfig {
    public static final boolean LOG_ENABLED = Boolean.getBoolean("pay.log");

    private BuildConfig() {
    }
}
