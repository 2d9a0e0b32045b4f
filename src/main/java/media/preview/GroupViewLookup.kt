/*
 * Looks up one child of a HomeGalleryGroupView each time the object is invoked as a function,
 * chosen by the kind fixed at construction. Kind 0 gives the click area, 1 the info area, 2 the
 * recycler view and 3 the container; kinds 4 to 6 and any other value go through getTextView. Each
 * call runs findViewById again and returns null when the id is absent.
 */
package media.preview

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalneren.cleanup.R
import com.zalneren.cleanup.widget.HomeGalleryGroupView

/**
 * 根据 kind 查找 HomeGalleryGroupView 中对应的子 view
 */
class GroupViewLookup(
    private val view: HomeGalleryGroupView,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 4 gives the new flag, 5 the picture count, 6 the storage size, and any other value,
     * such as 7 or -1, the tag text.
     */
    private fun getTextView(): AppCompatTextView? {
        return when (kind) {
            4 -> view.findViewById<AppCompatTextView>(R.id.tv_new_flag)
            5 -> view.findViewById<AppCompatTextView>(R.id.tv_pic_count)
            6 -> view.findViewById<AppCompatTextView>(R.id.tv_storage_size)
            else -> view.findViewById<AppCompatTextView>(R.id.tv_tag)
        }
    }
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                view.findViewById<View>(R.id.click_area)
            }
            1 -> {
                when(kind) {
                    1 -> view.findViewById<ConstraintLayout>(R.id.info_area)
                    else -> view.findViewById<ConstraintLayout>(R.id.container)
                }
            }
            2 -> {
                view.findViewById<RecyclerView>(R.id.recycler_view)
            }
            3 -> {
                when(kind) {
                    1 -> view.findViewById<ConstraintLayout>(R.id.info_area)
                    else -> view.findViewById<ConstraintLayout>(R.id.container)
                }
            }
            4 -> getTextView()
            5 -> getTextView()
            6 -> getTextView()
            else -> getTextView()
        }
    }
}
