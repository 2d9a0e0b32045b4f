/*
 * Supplies a lambda that creates a new SplashActivityView on each call.
 */
package splash

import com.zalneren.cleanup.business.splash.SplashActivityView

class SplashViewFactory {

    companion object {
        val FACTORY: Function0<SplashActivityView> = {
            SplashActivityView()
        }
    }
}
