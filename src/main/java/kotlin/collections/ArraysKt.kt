/*
 * Forwards array calls to the Kotlin standard library's copyInto, fill and joinTo/joinToString,
 * fixing some arguments. JvmName makes Java callers see these functions on class AppArraysKt. The
 * functions share no state.
 */
@file:JvmName("AppArraysKt")

package kotlin.collections

import kotlin.Function1

fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

fun c(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { source.copyInto(destination, destinationOffset, startIndex, endIndex) }

/**
 * Always writes from destination index 0; copyInto throws IndexOutOfBoundsException when the
 * endIndex - startIndex elements do not fit in destination.
 */
fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) { source.copyInto(destination, 0, startIndex, endIndex) }

fun f(array: IntArray, element: Int) { array.fill(element) }

fun g(array: Array<Any?>) { array.fill(null) }

/**
 * Wraps the output in angle brackets with ", " between elements, so [1, 2] appends <1, 2>; a null
 * transform appends each element as plain text.
 */
fun h(array: Array<Any?>, buffer: StringBuilder, transform: Function1<Any?, CharSequence>?) { array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform) }

/**
 * No prefix or spaces, so [1, 2, 3] gives "1,2,3" and an empty array gives "".
 */
fun i(array: IntArray): String = array.joinToString(",")

fun j(array: Array<Any?>): String = array.joinToString()
