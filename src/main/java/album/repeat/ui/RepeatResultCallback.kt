/*
 * Handles results sent back to an AlbumRepeatView, chosen by caseIndex. Cases 0 and 1 take a
 * Boolean: 0 calls deleteSelected, and 1 asks for confirmation and then runs RepeatRefreshTask
 * case 0 to collect and delete the checked media. Case 2 refreshes the emptyStateLazy view. Any
 * other case takes a SortOption, stores it on topBean, sorts and date-filters albumGroups, and
 * puts the result into the adapter or shows the empty state.
 */
package album.repeat.ui

import android.view.View
import app.dialogs.ConfirmDialog2
import app.log.AppLog
import app.sort.SortComparator
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import storage.media.MediaInfoHolder
import storage.media.SortOption

class RepeatResultCallback(val view: AlbumRepeatView, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?): Unit {
        when (caseIndex) {
            0 -> {
                val result = it as Boolean
                handleResult(result)
            }

            1 -> {
                val result = it as Boolean
                handleResult(result)
            }

            2 -> {
                // The View is cast only as a type check; its value is not used.
                val result = it as View
                view.emptyStateLazy.value.applySortBean(view.topBean.sortType)
                view.emptyStateLazy.value.show()
            }

            else -> {
                val sortType = it as SortOption
                view.topBean.sortType = sortType
                // The comparator mode depends on the position of the sort type
                val sortedList =
                    when (view.topBean.sortType.type.ordinal) {
                        0 -> {
                            view.albumGroups.sortedWith(
                                SortComparator(14),
                            )
                        }

                        1 -> {
                            view.albumGroups.sortedWith(
                                SortComparator(13),
                            )
                        }

                        else -> {
                            view.albumGroups.sortedWith(
                                SortComparator(15),
                            )
                        }
                    }
                val mediaGroups = mutableListOf<MediaInfoHolder>()
                mediaGroups.addAll(sortedList)
                AppLog.log(
                    view.logTag() + "-sort",
                    "step-1-size:${mediaGroups.size}",
                )
                // Filtering runs only when at least one bound is set; with both at 0, every sorted
                // group is kept.
                if (view.topBean.sortType.beginTime > 0 || view.topBean.sortType.endTime > 0) {
                    AppLog.log(
                        view.logTag() + "-sort",
                        "startTime:${com.bumptech.glide.f_2.v(view.topBean.sortType.beginTime)} - " +
                                "endTime:${com.bumptech.glide.f_2.v(view.topBean.sortType.endTime)}",
                    )
                    mediaGroups.clear()
                    // A group is kept when its first media item's addDate lies strictly inside the
                    // range, and an endTime of 0 or less means no upper bound: beginTime 100 with
                    // endTime 0 keeps addDate 101 and up.
                    mediaGroups.addAll(
                        sortedList.filter {
                            (it.mediaInfos[0].addDate > view.topBean.sortType.beginTime) && it.mediaInfos[0].addDate < (view.topBean.sortType.endTime).let { e ->
                                if (e > 0) {
                                    e
                                } else {
                                    Long.MAX_VALUE
                                }
                            }
                        },
                    )
                }
                // On an empty result the method returns before touching the adapter, so the old
                // groups stay in it behind the empty state.
                if (mediaGroups.isEmpty()) {
                    view.showEmptyState()
                    return Unit
                } else {
                    view.getViewBinding().includeEmpty.clEmptyContainer.visibility = View.GONE
                    view.getViewBinding().recyclerView.visibility = View.VISIBLE
                }
                view.updateSummary(mediaGroups, true)
                val adapter = view.adapter
                adapter.groups.clear()
                adapter.groups.addAll(mediaGroups)
                adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }

    fun handleResult(result: Boolean) {
        when (caseIndex) {
            // Case 0 ignores the Boolean and always calls deleteSelected.
            0 -> view.deleteSelected()
            else -> {
                if (result) {
                    // Only a true result opens the confirmation, and its action reruns the
                    // gather-and-delete path of RepeatRefreshTask case 0.
                    ConfirmDialog2(
                        view.hostActivity(),
                        { RepeatRefreshTask(view, 0).invoke() },
                    ).show()
                }
            }
        }
    }
}
