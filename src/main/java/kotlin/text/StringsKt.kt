/*
 * Top-level wrappers over Kotlin string functions, seen from Java on class AppStringsKt. Most of
 * them fix one argument, such as ignoreCase, the delimiter or the fill character. Three of them
 * take a mask Int, and when bit 2 is set they ignore startIndex. They keep no state.
 */
@file:JvmName("AppStringsKt")

package kotlin.text

fun A(string: CharSequence): Boolean = string.startsWith('-')

fun B(string: String, prefix: String): Boolean = string.startsWith(prefix)

fun C(string: String, prefix: String, startIndex: Int): Boolean = string.startsWith(prefix, startIndex)

fun D(string: String): String = string.substringAfter('$')

fun E(string: String, delimiter: String): String = string.substringAfter(delimiter)

/**
 * Gives "" when there is no dot, so "a.tar.gz" gives "gz" and "archive" gives "".
 */
fun F(string: String): String = string.substringAfterLast('.', "")

/**
 * Unlike F, a string without a dot comes back whole: "archive" stays "archive".
 */
fun G(string: String): String = string.substringAfterLast('.')

fun H(string: String): String = string.substringAfterLast(".")

fun I(string: String, delimiter: String): String = string.substringBefore(delimiter)

fun J(string: String): String = string.substringBeforeLast(".")

fun K(string: String): String = string.trimMargin()

/**
 * The end index is fixed at 8, so startIndex 2 yields six chars; throws if the array holds fewer
 * than 8 chars or startIndex exceeds 8.
 */
fun a(chars: CharArray, startIndex: Int): String = chars.concatToString(startIndex, 8)

/**
 * Case is ignored.
 */
fun b(string: CharSequence, other: String): Boolean = string.contains(other, true)

fun c(string: CharSequence, char: Char): Boolean = string.contains(char)

fun d(string: CharSequence, other: String): Boolean = string.contains(other)

fun e(string: String): String = string.drop(1)

fun f(string: CharSequence, char: Char): Boolean = string.endsWith(char)

fun g(string: String, suffix: String): Boolean = string.endsWith(suffix)

/**
 * Two nulls are equal; null against a non-null value is not.
 */
fun h(string: String?, other: String?): Boolean = string.equals(other, true)

// mask 中置位 2 时 startIndex 取默认值
fun i(string: CharSequence, char: Char, startIndex: Int, mask: Int): Int = if ((mask and 2) != 0) string.indexOf(char) else string.indexOf(char, startIndex)

/**
 * Follows the same mask rule as the function above: in "abxab", mask 0 with startIndex 3 finds
 * "ab" at 3, and mask 2 finds it at 0.
 */
fun j(string: CharSequence, other: String, startIndex: Int, mask: Int): Int = if ((mask and 2) != 0) string.indexOf(other) else string.indexOf(other, startIndex)

/**
 * Searches backward from startIndex: in "a.b.c", startIndex 2 gives 1.
 */
fun k(string: CharSequence, char: Char, startIndex: Int, mask: Int): Int = if ((mask and 2) != 0) string.lastIndexOf(char) else string.lastIndexOf(char, startIndex)

fun l(string: CharSequence, other: String): Int = string.lastIndexOf(other)

/**
 * "7" with length 3 gives "007"; longer strings are unchanged.
 */
fun m(string: String, length: Int): String = string.padStart(length, '0')

/**
 * Compares case-insensitively against "Infinity" from its start; "-inf" with offset 1 and length 3
 * matches.
 */
fun n(string: String, thisOffset: Int, length: Int): Boolean = string.regionMatches(thisOffset, "Infinity", 0, length, true)

fun o(string: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean = string.regionMatches(thisOffset, other, otherOffset, length)

fun p(string: String, prefix: String): String = string.removePrefix(prefix)

fun q(string: String): String = string.removeSuffix("Client")

/**
 * Strips a quote only when both ends have one, so "\"x\"" gives x and a lone quote is kept.
 */
fun r(string: String): String = string.removeSurrounding("\"")

fun s(string: String, n: Int): String = string.repeat(n)

/**
 * Removes every match of oldValue, ignoring case.
 */
fun t(string: String, oldValue: String): String = string.replace(oldValue, "", true)

fun u(string: String, oldChar: Char, newChar: Char): String = string.replace(oldChar, newChar)

fun v(string: String, oldValue: String, newValue: String): String = string.replace(oldValue, newValue)

/**
 * Adjacent delimiters give empty strings, e.g. "a,,b" split on ',' gives a, "" and b.
 */
fun w(string: CharSequence, delimiters: CharArray): List<String> = string.split(*delimiters)

fun x(string: CharSequence, delimiters: Array<String>): List<String> = string.split(*delimiters)

fun y(string: String, prefix: String): Boolean = string.startsWith(prefix, true)

fun z(string: String, prefix: String, startIndex: Int): Boolean = string.startsWith(prefix, startIndex, true)
