/*
 * A null part appends the text "null", as StringBuilder.append does; concat("n=", 5) gives "n=5".
 */
package text

/**
 * Joins its parts into one string, in order.
 */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }

    @JvmStatic
    fun concat(prefix: String?, value: Int): String = concat(prefix, value.toString())
}
