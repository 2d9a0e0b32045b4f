/*
 * The inherited mViewModel is cast to VM without a runtime check, so a mismatched type fails only
 * where the value is used.
 */
package com.evtaza.comm.base

import androidx.lifecycle.ViewModel

/**
 * An ActivityView whose viewModel is typed as the page's own ViewModel.
 */
abstract class ViewModelActivityView<VM : ViewModel> : ActivityView() {

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM?
        get() = mViewModel as VM?
}
