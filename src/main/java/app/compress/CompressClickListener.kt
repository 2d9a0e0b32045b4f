/*
 * Acts on taps of the compress select page, one listener per button, chosen by kind. It reads the
 * view model, binding and activity from the CompressView it was built with.
 */
package app.compress

import android.content.Intent
import android.view.View
import com.zalneren.cleanup.business.compress.CompressResultActivity
import com.zalneren.cleanup.business.compress.CompressView

/**
 * Clicks of the compress page: 0 starts the compression with the chosen level, 1 goes back, 2 to
 * 4 pick the low, middle and high level.
 */
class CompressClickListener(private val view: CompressView, private val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                // Without a view model the tap does nothing and the page stays open.
                val vm = view.viewModel<CompressSelectViewModel>() ?: return
                val activity = view.activity
                val intent = Intent(activity, CompressResultActivity::class.java)
                intent.putExtra("extra_data", vm.mediaInfo)
                intent.putExtra("extra_type", vm.mediaType.type)
                // ordinal + 1 sends 1, 2 or 3, so MIDDLE is sent as 2.
                intent.putExtra("extra_level", vm.compressLevel.ordinal + 1)
                activity.startActivity(intent)
                // Finishing the select page means that pressing back on the result page does not
                // return to it.
                activity.finish()
            }
            1 -> view.activity.finish()
            // With no binding, the level taps are ignored. Any kind other than 0 to 3 also falls
            // to the high level.
            2 -> view.binding?.let { view.onLevelSelected(it.levelLow) }
            3 -> view.binding?.let { view.onLevelSelected(it.levelMiddle) }
            else -> view.binding?.let { view.onLevelSelected(it.levelHigh) }
        }
    }
}
