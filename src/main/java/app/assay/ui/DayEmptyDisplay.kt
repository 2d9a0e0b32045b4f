/*
 * Shows the empty layout and hides the day chart content, then invokes onDone; used when no day
 * has traffic.
 */
package app.assay.ui

import android.view.View
import com.pellenor.manager.charging.business.assay.DTAssayDayFragmentView

internal object DayEmptyDisplay {

    fun show(fragmentView: DTAssayDayFragmentView, onDone: (() -> Unit)?) {
        val binding = fragmentView.binding
        binding.emptyHolder.emptyLayout.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
        onDone?.invoke()
    }
}
