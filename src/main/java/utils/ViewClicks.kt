package utils

import android.view.View
import util.ViewUtils

/** A throttled click listener whose block gets the view it was set on and the clicked view. */
fun <T : View> T.onClick(block: (T, View) -> Unit) = ViewUtils.setOnClick(this) { block(this, it) }
