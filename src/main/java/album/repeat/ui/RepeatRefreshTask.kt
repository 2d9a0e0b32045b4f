/*
 * Turns a case number into one UI step for an AlbumRepeatView. Cases 0 and 1 go through runAction,
 * and case 2 builds a SortDialog whose choice returns through RepeatResultCallback case 3. Any
 * other number inflates a new AlbumRepeatBinding. Case 0 fills the view's shared choiceAlbumMap
 * and selectedMediaMap from the checked adapter items and starts deletion, whose result comes back
 * through RepeatResultCallback case 0.
 */
package album.repeat.ui

import app.dialogs.SortDialog
import binding.AlbumRepeatBinding
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import app.util3.MediaUtils
import storage.media.MediaIndex

class RepeatRefreshTask(val view: AlbumRepeatView, val caseIndex: Int) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> runAction()
            1 -> runAction()
            2 -> return SortDialog(
                view.hostActivity(),
                view.topBean.sortType.type,
                0,
                RepeatResultCallback(
                    view,
                    3,
                ),
            )

            else -> {
                val binding = AlbumRepeatBinding.inflate(view.hostActivity().layoutInflater)
                return binding
            }
        }
        return Unit
    }

    fun runAction() {
        when (caseIndex) {
            0 -> {
                // Both maps are cleared first, so each run rebuilds them from the current checks.
                val deleteMap = view.choiceAlbumMap
                deleteMap.clear()
                val deleteList = view.selectedMediaMap
                deleteList.clear()
                view.adapter.groups.forEachIndexed { groupIndex, item ->
                    item.mediaInfos.forEachIndexed { imageIndex, mediaInfo ->
                        if (mediaInfo.checked) {
                            val imageList = deleteMap.getOrPut(groupIndex) {
                                mutableListOf()
                            }
                            // Inserting at index 0 stores each group's picks in reverse order:
                            // checked positions 1 and 4 end up as [4, 1].
                            imageList.add(
                                0,
                                MediaIndex().also { mediaIndex ->
                                    mediaIndex.position = imageIndex
                                    mediaIndex.mediaInfo = mediaInfo
                                },
                            )
                            deleteList[mediaInfo.id] = mediaInfo
                        }
                    }
                }
                // With nothing checked, no deletion starts and the callback never runs.
                if (deleteMap.isNotEmpty()) {
                    MediaUtils.deleteMedia(
                        view.resultLauncher,
                        deleteList.values.toMutableList(),
                        { RepeatResultCallback(view, 0).invoke(it) },
                    )
                }
            }

            else -> {
                // Reached for case 1, which only refreshes and shows the emptyStateLazy view.
                view.emptyStateLazy.value.applySortBean(view.topBean.sortType)
                view.emptyStateLazy.value.show()
            }
        }
    }
}
