package format

object StringFormatter {
    /**
     * prefix + text + suffix, e.g. "《" + "Privacy" + '》' gives "《Privacy》".
     */
    fun wrap(prefix: StringBuilder, text: String, suffix: Char): String = prefix.append(text).append(suffix).toString()
}
