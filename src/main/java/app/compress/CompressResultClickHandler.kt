/*
 * Handles the result screen's clicks by actionType, and every branch first checks isCompleted,
 * showing the compressing toast while compression still runs. Once compression is done, 0 shows
 * the complete state and 1 closes the activity. Any other type opens a MediaDeleteDialog whose
 * confirm action is CompressResultFinishAction type 1.
 */
package app.compress

import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.compress.CompressResultView
import app.dialogs.MediaDeleteDialog
import app.login.ui.ResourceUtils
import device.util.DeviceIdUtil
import kotlin.jvm.functions.Function1
import app.compress.MediaType2 as MediaType

class CompressResultClickHandler(
    private val view: CompressResultView,
    private val actionType: Int
): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when {
            this.actionType == 0 -> {
                if (view.isCompleted) {
                    view.showCompleteState()
                } else {
                    DeviceIdUtil.showToast(ResourceUtils.getString(
                        R.string.str_compressing))
                }
            }
            this.actionType == 1 ->  {
                if (view.isCompleted) {
                    view.getActivity().finish()
                } else {
                    DeviceIdUtil.showToast(ResourceUtils.getString(
                        R.string.str_compressing))
                }
            }
            else ->  {
                if (!view.isCompleted) {
                    DeviceIdUtil.showToast(ResourceUtils.getString(
                        R.string.str_compressing))
                    // Returns early so no dialog opens while compression is still running.
                    return
                }
                (view.getViewModel() as CompressResultViewModel?)?.let {
                    // The second argument is true only for video media; with no view model,
                    // nothing opens.
                    MediaDeleteDialog(
                        view.getActivity(), it.mediaType ==
                                MediaType.VIDEO,
                        CompressResultFinishAction(view, 1),
                        0
                    ).show()
                }
            }
        }
    }
}
