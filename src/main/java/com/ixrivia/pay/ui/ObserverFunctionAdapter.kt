/*
 * Adapts a plain function to a LiveData Observer, forwarding each changed value, null included.
 */
package com.ixrivia.pay.ui

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter(private val function: (value: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
