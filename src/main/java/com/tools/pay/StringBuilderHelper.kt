/*
 * Creates StringBuilders seeded with one string or with two joined strings.
 */
package com.tools.pay

object StringBuilderHelper {
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    fun concat(first: String, second: String): StringBuilder = StringBuilder(first).append(second)
}
