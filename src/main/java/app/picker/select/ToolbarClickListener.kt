/*
 * Routes toolbar clicks by action. 0 closes the picker, 1 opens or closes the folder popup, and
 * any other value finishes with the current selection.
 */
package app.picker.select

import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity

/**
 * 工具栏点击监听器
 */
class ToolbarClickListener(
    private val activity: MediaPickerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                if (activity.lazyItems.value.isShowing) {
                    activity.lazyItems.value.dismiss()
                } else {
                    activity.viewBinding.contentView.startAnimation(
                        AnimationUtils.loadAnimation(
                            activity, R.anim.anim_ratete_in_180
                        )
                    )
                    // Folders are reassigned from the view model on every open, so the popup shows
                    // the latest load. They are null if the picker fragment is absent.
                    activity.lazyItems.value.folders =
                        activity.pickerFragment?.viewModel?.folders
                    // The popup is anchored below anchorView with no offset.
                    activity.lazyItems.value.showAsDropDown(
                        activity.viewBinding.anchorView, 0, 0, Gravity.BOTTOM
                    )
                }
            }
            else ->{
                activity.pickerFragment?.finishWithSelection()
            }
        }
    }
}
