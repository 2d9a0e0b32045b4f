/*
 * AES/CBC/PKCS5Padding both ways: crypt encrypts bytes to a lowercase hex string or decrypts them
 * to UTF-8 text, using KEY as the initialisation vector.
 */
package app.access

import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC cipher of the access-code exchange; the key is the session's own key string.
 */
object AccessCipher {

    /** The initialisation vector. */
    @JvmField
    val KEY = ByteArray(16)

    /**
     * Decrypts [data] to text when [encrypt] is false; otherwise encrypts it and returns the
     * result as hex.
     */
    @JvmStatic
    fun crypt(encrypt: Boolean, data: ByteArray, key: String?): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The key string's UTF-8 bytes are the AES key, so init throws unless they number 16, 24
        // or 32; a null key fails at !!.
        val keySpec = SecretKeySpec(key!!.toByteArray(StandardCharsets.UTF_8), "AES")
        cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(KEY))
        val out = cipher.doFinal(data)
        if (!encrypt) {
            return String(out, StandardCharsets.UTF_8)
        }
        val builder = StringBuilder()
        for (b in out) {
            // Masking keeps negative bytes positive, so -1 becomes "ff".
            builder.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return builder.toString()
    }
}
