/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.ixrivia.pay.ui

internal object EmptyLoginCallback : () -> Unit {
    override fun invoke() {

    }
}
