/*
 * Wraps Kotlin sequence calls for Java callers on class AppSequencesKt; contains and joinToString
 * consume the sequence, the rest stay lazy.
 */
@file:JvmName("AppSequencesKt")

package kotlin.sequences

import app.activityresult.RequestCodeGenerator
import common.NavFinder
import common.LoadFlowersTask

fun a(sequence: Sequence<String>, item: String): Boolean = sequence.contains(item)

/**
 * The sequence ends at the first null the generator returns and can be iterated only once.
 */
fun b(nextFunction: RequestCodeGenerator): Sequence<Any?> = generateSequence(nextFunction)

fun c(sequence: Sequence<*>, separator: CharSequence): String = sequence.joinToString(separator)

fun d(sequence: Sequence<Any?>, transform: NavFinder): Sequence<Any?> = sequence.mapNotNull(transform)

fun e(sequence: Sequence<Any?>, predicate: LoadFlowersTask): Sequence<Any?> = sequence.takeWhile(predicate)
