/*
 * Dispatches a three-argument callback by caseIndex. Case 0 treats target as an AlbumRepeatView,
 * recomputes its summary over all adapter groups with the given check state, and returns Unit.
 * Other cases pass p1 to StringFormatter.verify and return a ClickAction for case 1 or a
 * ViewActionListener otherwise.
 */
package album.repeat.ui

import actions.ClickAction
import actions.ViewActionListener
import com.media.picker.bean.MediaInfo
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import session.SessionHandle
import sync.ScreenState
import text.StringFormatter

class RepeatSuspendAction(val caseIndex: Int, val target: Any?) :
    (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (caseIndex) {
            0 -> {
                p1 as MediaInfo
                (p2 as Number).toInt()
                val isCheck = p3 as Boolean
                with(target as AlbumRepeatView) {
                    updateSummary(adapter.groups, isCheck)
                }
                Unit
            }

            else -> {
                StringFormatter.verify(p1)
                when (caseIndex) {
                    1 -> ClickAction(p3, target as SessionHandle, null, 4)
                    else -> ViewActionListener(8, target as ScreenState, p2)
                }
            }
        }
    }
}
