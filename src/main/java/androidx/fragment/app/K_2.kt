package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.zalneren.cleanup.business.detail.retain.RetainDetailView

/**
 * Back handling of a page, picked by kind. Kind 5: the retain detail page closes.
 */
class K_2(private val kind: Int, private val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            5 -> (target as RetainDetailView).activity.finish()
        }
    }
}
