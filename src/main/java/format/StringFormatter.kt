/*
 * Joins strings. wrap appends into the given StringBuilder itself, so reusing that builder keeps
 * the earlier text.
 */
package format

object StringFormatter {
    /**
     * prefix + text + suffix, e.g. "《" + "Privacy" + '》' gives "《Privacy》".
     */
    fun wrap(prefix: StringBuilder, text: String, suffix: Char): String = prefix.append(text).append(suffix).toString()

    /**
     * The parts joined in order; null parts are left out.
     */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.filterNotNull().joinToString("")
}
