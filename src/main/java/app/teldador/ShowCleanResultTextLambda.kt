/*
 * Shows the scan result. It splits the byte size into two formatted parts and styles them at two
 * text sizes. It then puts the card into the result state, with a button that calls the fragment's
 * onButtonClick.
 */
package app.teldador

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import app.login.ui.ResourceUtils
import app.utils.CommonUtils
import util.setClickAction
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import kotlinx.coroutines.CoroutineScope

class ShowCleanResultTextLambda(
    private val size: Long,
    private val fragment: CleanMemoryFragmentView,
) {
    operator fun invoke(scope: CoroutineScope) {
        // The two parts are joined with no separator. If the pair were ("12.5", "MB"), the text
        // would be "12.5MB".
        val sizes = CommonUtils.formatBytesPair(size)
        val text = sizes.first + sizes.second
        // The second span starts at the first place the second part appears in the joined text.
        // For ("12.5", "MB") that is index 4, so the spans cover 0–4 and 4–6.
        val index = text.indexOf(sizes.second)
        val ss = SpannableString(text)
        // The second constructor argument is true, so sizes are in dp: 45 dp for the first part
        // and 28 dp for the second.
        ss.setSpan(
            AbsoluteSizeSpan(45, true),
            0,
            sizes.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            AbsoluteSizeSpan(28, true),
            index,
            index + sizes.second.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Both text lines are made visible here, unlike the cleaning state, which removes the
        // bottom line.
        fragment.mViewBinding.run {
            tvBottom.text = ss
            tvTop.visibility = View.VISIBLE
            tvBottom.visibility = View.VISIBLE
            tvTop.text = ResourceUtils.getString(R.string.cnllgx_app_str_clean_space)
            button.text = ResourceUtils.getString(R.string.cnllgx_app_str_start_handle)
            button.text = ResourceUtils.getString(R.string.cnllgx_app_str_start_handle)
            button.visibility = View.VISIBLE
            // The click hands control back to the fragment, which decides the next step.
            button.setClickAction {
                fragment.onButtonClick()
            }
        }
    }
}
