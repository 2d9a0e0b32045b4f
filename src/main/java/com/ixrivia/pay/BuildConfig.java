package com.ixrivia.pay;

/**
 * Build switches of the pay module. LOG_ENABLED (logs, sandbox backend, debug plans) is off, as in
 * a release build.
 */
public final class BuildConfig {
    public static final boolean LOG_ENABLED = false;

    private BuildConfig() {
    }
}
