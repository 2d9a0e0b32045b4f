/*
 * Plays a reverse rotation on the activity's contentView when the popup closes, undoing the
 * rotate-in started when it opened.
 */
package app.picker.select

import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.media.picker.R
import com.media.picker.ui.MediaPickerActivity

/**
 * 弹出窗口关闭监听器
 */
class PopupDismissListener(
    private val activity: MediaPickerActivity
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.viewBinding.contentView.startAnimation(
            AnimationUtils.loadAnimation(
                activity, R.anim.anim_rotate_out_180
            )
        )
    }
}
