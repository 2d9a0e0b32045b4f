/*
 * Empty AndroidViewModel holding the Application; it adds no state or behaviour.
 */
package splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SplashViewModelFactory(app: Application) : AndroidViewModel(app) {
}
