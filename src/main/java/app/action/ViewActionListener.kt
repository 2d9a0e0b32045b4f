package app.action

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.mine.pay.logoutWithDialog
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.zalneren.cleanup.business.mine.MineFragmentView
import kotlinx.coroutines.launch

/**
 * Dialog button actions picked by [kind]; the result tells the dialog whether it stays open.
 * Kind 4: the Mine tab's log-out confirm, which logs out and closes the dialog itself on success.
 */
class ViewActionListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : (Dialog) -> Boolean {

    override fun invoke(dialog: Dialog): Boolean {
        return when (kind) {
            4 -> {
                val view = target as MineFragmentView
                view.fragment.lifecycleScope.launch {
                    logoutWithDialog(view, extra as ConfirmDialog)
                }
                true
            }
            else -> false
        }
    }
}
