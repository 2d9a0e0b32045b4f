/*
 * Click handler for the clean page whose behaviour is fixed by kind at construction: it closes the
 * activity, asks for permissions, or starts cleaning, and the last two first store true under the
 * preference store's key.
 */
package app.teldador

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore as PrefsStore
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import app.report.stats.EventReporterHub
import app.report.stats.ReporterData
import kotlinx.coroutines.launch

class CleanMemoryClickAction(

    private val view: CleanMemoryFragmentView,

    /** @property kind 0 = report completion and finish, 1 = finish, 2 = store flag and request permissions, other = store flag and start cleaning */
    private val kind: Int

) : (View) -> Unit {

    override fun invoke(it: View) {

        when(kind){

            // Kind 0 passes a clean_page/complete record to c_2.y before closing, while kind 1
            // closes without it.
            0 ->{
                com.bumptech.glide.c_2.y(
                    ReporterData("clean_page", "complete"), "click", 2
                )
                view.fragment.activity?.finish()
            }

            1 ->{
                view.fragment.activity?.finish()
            }

            2 ->{
                val prefs = PrefsStore.instance
                prefs.putBoolean(prefs.key, true)
                view.requestPermissions()
            }

            else ->{ // do start for action

                val prefs = PrefsStore.instance
                prefs.putBoolean(prefs.key, true)

                EventReporterHub.report("clean_start", null, 3)

                // Hiding the button before the launch keeps the start control from being tapped
                // again while the cleaning coroutine runs in the fragment's lifecycle scope.
                view.mViewBinding.button.visibility = View.GONE

                view.fragment.lifecycleScope.launch {
                    CleanPageStartLambda(view)(this)
                }
            }
        }

    }
}
