package app.assay.ui

import android.app.Dialog
import app.ui.LineFillFormatter
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivityView

/**
 * The confirm listener of the history screen's date picker: type 0 sets the start of the range,
 * any other type its end, on activityView; dialog is the picker to close.
 */
class AppTrafficItemBinder(
    @JvmField val activityView: DTAssayHistoryActivityView,
    @JvmField val dialog: Dialog,
    @JvmField val type: Int
) : LineFillFormatter
