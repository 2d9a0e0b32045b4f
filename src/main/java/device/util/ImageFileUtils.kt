/*
 * Turns bytes into lowercase hex as ASCII bytes; an empty input gives an empty output.
 */
package device.util

object ImageFileUtils {
    private val HEX = "0123456789abcdef".toByteArray()

    /**
     * Two lowercase hex digits per byte, as ASCII bytes.
     */
    @JvmStatic
    fun encodeHex(data: ByteArray): ByteArray {
        val out = ByteArray(data.size * 2)
        for (i in data.indices) {
            // Masking maps the byte to 0–255; for example, -91 becomes 165, whose digits 10 and 5
            // give "a5". Without the mask, ushr 4 on a negative value would index far outside HEX.
            val v = data[i].toInt() and 0xFF
            out[i * 2] = HEX[v ushr 4]
            out[i * 2 + 1] = HEX[v and 0x0F]
        }
        return out
    }
}
