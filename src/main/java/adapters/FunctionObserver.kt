package adapters

import androidx.lifecycle.Observer

/**
 * Kind 1 feeds the flower detail pager, kind 2 the flower calendar; both hand each value to the
 * function.
 */
class FunctionObserver(private val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1, 2 -> function(value)
        }
    }
}
