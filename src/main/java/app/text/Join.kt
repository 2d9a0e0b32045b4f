/*
 * Appends each part after the separator: "a".join("-", "b", "c") gives "a-b-c".
 */
package app.text

/**
 * This string followed by each part, with [separator] between them.
 */
fun String.join(separator: String, vararg parts: String): String {
    val builder = StringBuilder(this)
    for (part in parts) {
        builder.append(separator).append(part)
    }
    // With no parts, the receiver comes back unchanged.
    return builder.toString()
}
