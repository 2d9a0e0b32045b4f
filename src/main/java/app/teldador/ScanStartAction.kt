/*
 * Starts or refuses the storage scan depending on kind. For a scan it resets the view's progress
 * and cleaning flag, loads the scan animation and label, then launches the progress loop and, in a
 * second coroutine, ScanStartLambda. It creates a JunkScanner only when the view has none, so an
 * existing one is kept.
 */
package app.teldador

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellenor.manager.charging.R
import com.pellenor.manager.charging.business.clear.CleanMemoryFragmentView
import app.login.ui.ResourceUtils
import device.util.DeviceIdUtil
import kotlinx.coroutines.launch

class ScanStartAction(

    private val view: CleanMemoryFragmentView,

    /** @property kind 0 = do scan, other = permission denied*/
    private val kind: Int

) : () -> Unit {


    override fun invoke() {

        when(kind){

            0 ->{
                view.progress = 0f
                view.cleaning = false

                view.mViewBinding.lottie.setAnimation("lottie/store_scan_lottie.json")
                view.mViewBinding.lottie.progress = view.progress
                view.mViewBinding.lottie.repeatCount = 0
                view.mViewBinding.tvTop.visibility = View.VISIBLE
                view.mViewBinding.tvBottom.visibility = View.VISIBLE

                view.mViewBinding.tvTop.text =
                    ResourceUtils.getString(R.string.cnllgx_app_str_scaning)

                view.updateProgress(view.progress)

                view.fragment.lifecycleScope.launch {
                    ScanLoopCoroutine(view)
                }

                // The loop launched above waits 500 ms before reading cleaner, so the scanner
                // assigned here is already in place.
                if (view.cleaner == null) {
                    view.cleaner = JunkScanner().also {
                        it.progressListener = ScanProgressListener(view)
                    }
                }

                view.fragment.lifecycleScope.launch {
                    ScanStartLambda(view)(this)
                }
            }

            else ->{
                // Any kind other than 0 shows the permission-denied toast and closes the host
                // activity.
                DeviceIdUtil.showToastById(R.string.cnllgx_app_str_permission_denied)
                view.fragment.activity?.finish()
            }
        }

    }
}
