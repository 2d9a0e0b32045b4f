/*
 * Four sort choices, with ordinals 0 to 3 in declared order.
 */
package sort

enum class SortType {
    SORT_LATEST,
    SORT_OLDEST,
    SORT_LARGER,
    SORT_SMALL
}
