// Stand-in for Bytedance ads convert's BDConvert (not served): the singleton, when it came up, and its config (b = log).
package com.bytedance.ads.convert;

public final class BDConvert {

    public static final class Config {
        /** log enabled */
        public boolean b;
    }

    public static final BDConvert INSTANCE = new BDConvert();

    public final long initTime = System.currentTimeMillis();
    public final Config config = new Config();

    private BDConvert() {
    }
}
