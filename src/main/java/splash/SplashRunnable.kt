/*
 * Runnable posted with a type. Type 0 either continues from the splash screen or shows the privacy
 * consent dialog. Any other type sets the minimum display time and clears the pending-draw flag
 * only if it is currently true.
 */
package splash

import app.dialog.MessageDialog
import app.prefs.PreferenceStore
import com.zalneren.cleanup.business.splash.SplashActivity

class SplashRunnable(private val activity: SplashActivity, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val view = activity.viewLazy.value
                // 已同意隐私政策则直接继续，否则弹出隐私政策对话框
                if (PreferenceStore.instance
                        .getBoolean("key_is_agree_privacy", false)
                ) {
                    view.goNext()
                } else {
                    val contentBinding = view.contentBinding
                    // Skips creating a dialog while one stored earlier is still showing, so
                    // repeated runs do not stack dialogs.
                    if (contentBinding == null || !contentBinding.isShowing) {
                        val messageDialog = MessageDialog(view.activity, 2)
                        // The agree action goes in content and the decline action in label, which
                        // DialogButtonClickListener runs after dismissing.
                        messageDialog.content = SplashActionCallback(view, 0)
                        messageDialog.label = SplashActionCallback(view, 1)
                        view.contentBinding = messageDialog
                        messageDialog.show()
                    }
                }
            }

            else -> {
                activity.minDisplayMillis = 300L
                activity.pendingDraw.compareAndSet(true, false)
            }
        }
    }
}
