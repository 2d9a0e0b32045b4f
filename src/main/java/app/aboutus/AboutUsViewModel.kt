/*
 * Holds one observable Int, vipLimit, for the about page's view.
 */
package app.aboutus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the about page's quick-tap count on the app logo.
 */
class AboutUsViewModel : ViewModel() {
    val vipLimit = MutableLiveData<Int>()
}
