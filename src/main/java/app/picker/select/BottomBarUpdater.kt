/*
 * Shows or hides the picker's bottom bar based on the shared selection, and sets the grid's bottom
 * padding to match. Nothing happens while the fragment has no config. With the camera option on,
 * the bar stays hidden.
 */
package app.picker.select

import android.view.View
import app.picker.selection.MediaSelection
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity

/**
 * 底部栏更新器
 */
class BottomBarUpdater(
    private val activity: MediaPickerActivity,
    private val fragment: ImagePickerFragment
) {
    fun updateBottomBar(imageMedia: ImageMedia) {
        fragment.config?.let {
            if (it.showCamera) {
                activity.viewBinding.bottomView.visibility = View.GONE
            } else {
                // Redraws the activity's list first, so items reflect the current selection before
                // the bar changes.
                activity.adapter?.notifyDataSetChanged()
                val selectedImages: MutableList<ImageMedia> = MediaSelection.selectedMedia
                if (selectedImages.size > 0) {
                    activity.viewBinding.bottomView.visibility = View.VISIBLE
                    // The label gets the selected count and the maximum. For example, 2 selected
                    // with a limit of 9 formats the string with 2 and 9.
                    activity.viewBinding.doneText.text = fragment.getString(
                        R.string.string_select_done,
                        selectedImages.size,
                        fragment.config?.maxSelectCount ?: 3
                    )
                    // getDimension returns pixels as a float, and toInt truncates it. The larger
                    // padding is used while the bar is visible; the smaller one is used when it is
                    // hidden.
                    val margin = fragment.resources.getDimension(R.dimen.mp_dp_140)
                    activity.pickerFragment?.viewBinding?.contentView?.setPadding(
                        0, 0, 0, margin.toInt()
                    )
                } else {
                    activity.viewBinding.bottomView.visibility = View.GONE
                    val margin = fragment.resources.getDimension(R.dimen.mp_dp_12)
                    activity.pickerFragment?.viewBinding?.contentView?.setPadding(
                        0, 0, 0, margin.toInt()
                    )
                }
            }
        }
    }
}
