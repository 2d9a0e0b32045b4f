/*
 * Gets the IV bytes from the SDK helper.
 */
package app.util6

import javax.crypto.Cipher

/**
 * The IV of the 3DES helpers in AppUtils, built the way the Alipay SDK builds it.
 */
object LazyMonitorFactory {
    @JvmStatic
    fun getIvBytes(cipher: Cipher, iv: String?): ByteArray = com.alipay.sdk.m.p.c.a(cipher, iv)
}
