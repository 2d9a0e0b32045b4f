/*
 * Thin top-level wrappers over Kotlin collection functions, seen from Java on class
 * AppCollectionsKt. Each one forwards straight to one standard call, sometimes with a fixed
 * argument, and keeps no state. Functions returning List build a new list and leave their input
 * unchanged. Functions taking a mutable collection change that collection in place.
 */
@file:JvmName("AppCollectionsKt")

package kotlin.collections

import com.media.picker.bean.MediaInfo
import app.sort.SortComparator
import kotlin.Function1
import kotlin.sequences.Sequence

fun <T> a(destination: MutableCollection<T>, iterable: Iterable<T>) { destination.addAll(iterable) }

fun <T> b(destination: MutableCollection<T>, sequence: Sequence<T>) { destination.addAll(sequence) }

fun <T> c(destination: MutableCollection<T>, elements: Array<T>) { destination.addAll(elements) }

/**
 * The list must be sorted ascending, and nulls count as smaller than any value; a missing element
 * returns -(insertion point) - 1, so searching 4 in [1, 3, 5] gives -3.
 */
fun <T : Comparable<T>> d(list: List<T?>, element: T?): Int = list.binarySearch(element)

// 集合返回其大小，否则返回默认值 10
fun e(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10

/**
 * An empty or single-element list gives an empty list.
 */
fun <T> f(list: List<T>): List<T> = list.dropLast(1)

fun <T> g(collection: Collection<T?>): List<T> = collection.filterNotNull()

/**
 * Returns the first element in the set's iteration order and throws NoSuchElementException on an
 * empty set.
 */
fun <T> h(set: Set<T>): T = set.first()

/**
 * Matching uses MediaInfo.equals; returns -1 when absent.
 */
fun i(list: List<MediaInfo>, element: MediaInfo): Int = list.indexOf(element)

fun j(iterable: Iterable<*>, buffer: StringBuilder, separator: String): kotlin.text.Appendable = iterable.joinTo(buffer, separator)

// mask 中置位的参数取默认值
fun k(iterable: Iterable<*>, separator: String?, prefix: String?, postfix: String?, transform: Function1<Any?, CharSequence>?, mask: Int): String = iterable.joinToString(
    separator = if ((mask and 1) != 0) ", " else separator!!,
    prefix = if ((mask and 2) != 0) "" else prefix!!,
    postfix = if ((mask and 4) != 0) "" else postfix!!,
    limit = if ((mask and 8) != 0) -1 else 0,
    transform = if ((mask and 32) != 0) null else transform
)

/**
 * Returns null for an empty list.
 */
fun <T : Comparable<T>> l(list: ArrayList<T>): T? = list.minOrNull()

fun <T> m(iterable: MutableIterable<T>, predicate: (T) -> Boolean) { iterable.removeAll(predicate) }

fun <T> n(list: ArrayList<T>, predicate: (T) -> Boolean) { list.removeAll(predicate) }

/**
 * Throws NoSuchElementException on an empty list.
 */
fun <T> o(list: ArrayList<T>): T = list.removeFirst()

/**
 * Keeps only the elements for which predicate is true.
 */
fun <T> p(set: java.util.AbstractSet<T>, predicate: (T) -> Boolean) { set.retainAll(predicate) }

/**
 * Returns a new list; the argument keeps its order.
 */
fun <T : Comparable<T>> q(list: ArrayList<T>): List<T> = list.sortedDescending()

fun <T> r(iterable: Iterable<T>, comparator: SortComparator): List<T> = iterable.sortedWith(comparator)

fun s(list: ArrayList<Int>): IntArray = list.toIntArray()

fun <T> t(set: Set<T>): MutableSet<T> = set.toMutableSet()

/**
 * Stops at the shorter input, so three elements zipped with two give two pairs.
 */
fun <T, R> u(iterable: Iterable<T>, other: ArrayList<R>): List<Pair<T, R>> = iterable.zip(other)
