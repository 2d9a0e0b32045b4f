/*
 * Dialog action that either records privacy consent and moves on from the splash screen, or closes
 * the app. Because it is a Function0, it can be stored in a MessageDialog's content or label slot.
 */
package splash

import app.agreement.InitManager
import app.prefs.PreferenceStore
import com.zalneren.cleanup.business.splash.SplashActivityView

class SplashActionCallback(private val view: SplashActivityView, private val type: Int) : Function0<Unit> {

    override fun invoke()  {
        when (type) {
            0 -> {
                //同意隐私政策
                PreferenceStore.instance
                    .putBoolean("key_is_agree_privacy", true)
                InitManager.init()
                view.goNext()
            }

            else -> {
                //不同意隐私政策，退出APP
                view.activity.finishAndRemoveTask()
            }
        }
    }
}
