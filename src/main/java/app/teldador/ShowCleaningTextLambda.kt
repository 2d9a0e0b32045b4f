/*
 * Puts the card into the cleaning state: the top line shows the cleaning string, and the bottom
 * line is set to GONE so it takes no space. It sets views directly, so it must run on the main
 * thread.
 */
package app.teldador

import android.view.View
import app.login.ui.ResourceUtils
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope

class ShowCleaningTextLambda(
    private val fragment: CleanMemoryFragmentView,
) {
    operator fun invoke(scope: CoroutineScope) = with(fragment.mViewBinding) {
        tvTop.visibility = View.VISIBLE
        tvBottom.visibility = View.GONE
        tvTop.text = ResourceUtils.getString(R.string.cnllgx_app_str_cleaning)
    }
}
