/*
 * Equality is by identity because equals is not overridden. toString wraps the name in angle
 * brackets.
 */
package androidx.emoji2.text

/**
 * A named marker compared by identity; [kind] 4 marks a coroutine state (RESUME_TOKEN, SEALED ...).
 */
class s_2(@JvmField val name: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$name>"
}
