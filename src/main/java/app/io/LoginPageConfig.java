package app.io;

import album.synthesize.AppUtils;

public abstract class LoginPageConfig {
    /**
     * Holds the standard 64-character Base64 alphabet; a 6-bit value indexes its encoding
     * character.
     */
    public static final byte[] URL_MAP;

    static {
        ByteBlock empty = ByteBlock.EMPTY;
        URL_MAP = AppUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        AppUtils.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
