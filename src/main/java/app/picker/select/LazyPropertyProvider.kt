/*
 * Builds, on each call, the value that kind selects for a lazy property of a picker page. Kind 3
 * makes a folder popup wired to the activity's folder-click and dismiss handlers, kind 4 reads a
 * limit from the launching intent, and any other kind yields null.
 */
package app.picker.select

import android.app.Activity
import com.media.picker.ui.MediaPickerActivity

/**
 * Lazy values of the picker pages, picked by [kind]. Kind 3: the folder drop-down of
 * MediaPickerActivity. Kind 4: how many images the preview lets the user select.
 */
class LazyPropertyProvider(private val kind: Int, private val activity: Activity) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            3 -> {
                // Kind 3 needs a MediaPickerActivity; any other activity makes this cast throw
                // ClassCastException.
                val pickerActivity = activity as MediaPickerActivity
                FolderPopupWindow(pickerActivity).apply {
                    onFolderClick = FolderSelectLambda(pickerActivity)
                    setOnDismissListener(PopupDismissListener(pickerActivity))
                }
            }
            // Falls back to 3 when the intent carries no such extra.
            4 -> activity.intent.getIntExtra(ImagePickerFragment.EXTRA_MAX_SIZE, 3)
            else -> null
        }
    }
}
