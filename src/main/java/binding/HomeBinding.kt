/*
 * Holds views of the home page that have already been found, so callers reach them as plain
 * fields. Nothing here inflates or looks views up, so whoever builds it must pass each view from
 * the same inflated tree. @JvmField exposes real fields to Java callers instead of getters.
 */
package binding

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.pellenor.manager.charging.widget.FontTextView

/**
 * Views of R.layout.fragment_home: title bar icons, the storage card and the two boxes.
 */
class HomeBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val icMessage: AppCompatImageView,
    @JvmField val icVip: AppCompatImageView,
    @JvmField val llStorageInfo: LinearLayout,
    @JvmField val noPermissionBox: ConstraintLayout,
    @JvmField val normalBox: ConstraintLayout,
    @JvmField val progress: ProgressBar,
    @JvmField val storageInfo: FontTextView,
    @JvmField val storageTotalInfo: AppCompatTextView,
    @JvmField val titleName: AppCompatTextView,
    @JvmField val unreadFlag: AppCompatImageView
) : ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View, so Kotlin callers need no cast when they use the
     * root.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
