/*
 * Only holds views that were already found; nothing here inflates or looks views up, so whoever
 * builds it supplies every view. getRoot narrows the return type to ConstraintLayout, so callers
 * need no cast.
 */
package ui

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of activity_pl_web_client: toolbar (layout) with back button and title, progress bar and
 * the frame the WebView goes in.
 */
class WebActivityBinding(
    private val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val progressBar: ProgressBar,
    val layout: ConstraintLayout,
    val titleView: AppCompatTextView,
    val container: FrameLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
