/*
 * Builds a countdown label from the verify-input fragment's retry text resource, falling back to
 * the default reset string. Mode 0 is the first step: it disables the view and shows the full
 * retry time. Any other mode shows the remaining value for each tick.
 */
package app.login.ui

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * Mode 0 takes a CoroutineScope, disables the view and shows mRetryTime. Any other mode takes a Number and
 * shows it as the remaining count.
 */
class CountdownTextUpdater(
    private val countdownView: AppCompatTextView,
    private val inputFragment: PlVerifyInputFrag,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val scope = param as kotlinx.coroutines.CoroutineScope
                countdownView.isEnabled = false
                countdownView.setText(
                    inputFragment.getString(
                        inputFragment.retryTextRes
                            ?: com.callaren.phonelogin.R.string.str_pl_count_time_reset,
                        inputFragment.retryTime.toString()
                    )
                )
            }

            else -> {
                // Any Number is accepted and truncated by toInt, so 4.9 shows as 4; a param that
                // is not a Number throws ClassCastException.
                val remaining = (param as Number).toInt()
                countdownView.setText(
                    inputFragment.getString(
                        inputFragment.retryTextRes ?: com.callaren.phonelogin.R.string.str_pl_count_time_reset,
                        remaining.toString()
                    )
                )
            }
        }
    }
}
