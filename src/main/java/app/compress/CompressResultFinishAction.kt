/*
 * Closes the result activity. Type 0 just finishes, while any other type first posts an EventBus
 * EventMsg with the media type's code when mediaInfo is set. It then finishes even if the view
 * model is null.
 */
package app.compress

import com.zalneren.cleanup.business.compress.CompressResultView
import com.zalneren.cleanup.eventbus.EventMsg
import kotlin.Function0

class CompressResultFinishAction(
    private val view: CompressResultView,
    private val actionType: Int = 0
): Function0<Unit> {

    override fun invoke() {
        when (actionType) {
            0 -> view.getActivity().finish()
            else ->  {
                (view.getViewModel()
                        as CompressResultViewModel?)
                    ?.let {
                        if (it.mediaInfo != null) {
                            org.greenrobot.eventbus.EventBus.getDefault()
                                .post(EventMsg(it.mediaType.type))
                        }
                    }
                view.getActivity().finish()
            }
        }
    }

}
