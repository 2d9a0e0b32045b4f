/*
 * Adapts one function to an Observer by casting it to the parameter type its kind expects. Any
 * kind other than 1, 2 or 3 ignores every value.
 */
package adapters

import androidx.lifecycle.Observer

/**
 * Kind 1 feeds the flower detail pager, kind 2 the flower calendar; both hand each value to the
 * function. Kind 3 hands the about page's tap count on as an Int.
 */
class FunctionObserver(private val kind: Int, private val function: (Nothing) -> Unit) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            1, 2 -> (function as (Any?) -> Unit)(value)
            3 -> (function as (Int) -> Unit)(value as Int)
        }
    }
}
