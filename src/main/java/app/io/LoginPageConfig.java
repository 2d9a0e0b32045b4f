/*
 * Builds URL_MAP once at class load from the 64-character standard Base64 alphabet: A–Z, a–z, 0–9,
 * '+' and '/'.
 */
package app.io;

import okio.ByteString;

public abstract class LoginPageConfig {
    public static final byte[] URL_MAP;

    static {
        ByteString empty = ByteString.EMPTY;
        URL_MAP = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
