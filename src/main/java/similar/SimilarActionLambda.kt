/*
 * Serves as one callback class for several similar-album actions, chosen by kind. Kind 0 finishes
 * a deletion, 1 reacts to a boolean confirmation, 2 opens the sort dialog, and any other value
 * applies a chosen SortOption. The type of data depends on kind and is cast without checks.
 * SimilarDeferredLambda creates the kind 0 and kind 3 instances, so the deletion and sort flows
 * pass through both classes.
 */
package similar

import com.zalneren.cleanup.business.similar.AlbumSimilarView
import app.sort.SortComparator
import app.dialogs.ConfirmDialog2
import app.dialogs.SortDialog
import app.log.AppLog2
import app.media.query.CompressMediaManager
import storage.media.SortOption
import app.compress.AlbumStatsReporter

class SimilarActionLambda(
    private val view: AlbumSimilarView,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            // performAction passes this instance to MediaUtils.deleteMedia. It drops the
            // pendingItems from the screen and from CompressMediaManager's compressible list for
            // the album type. It also reports the maxCount and summed-size timestamp that
            // performAction filled in.
            0 -> {
                view.removeSelectedItems()
                view.needRefresh = true
                AlbumStatsReporter.report(view.getActivity(), view.maxCount, view.timestamp, view.albumType)
                if (view.albumType == 3) {
                    CompressMediaManager.compressibleVideos.removeAll(view.pendingItems)
                } else {
                    CompressMediaManager.compressibleImages.removeAll(view.pendingItems)
                }
            }
            1 -> {
                // On true, the confirm dialog's callback runs SimilarDeferredLambda kind 0, which
                // collects the checked items and starts the deletion.
                if (data as Boolean) {
                    ConfirmDialog2(view.getActivity()) { SimilarDeferredLambda(view, 0)() }.show()
                }
            }
            2 -> {
                // The dialog is synced to the current sortType before it is shown.
                val dialog = view.sorter.value as SortDialog
                dialog.applySortBean(view.topBean.sortType)
                (view.sorter.value as SortDialog).show()
            }
            else -> {
                // The adapter's own list is cleared and refilled from the full list mList, then
                // handed back through setData.
                val selected = data as SortOption
                val bean = view.topBean
                bean.sortType = selected
                val newList = view.adapter.getData()
                newList.clear()
                val st = bean.sortType
                // When begin and end times are both zero or less, no date filter applies.
                // Otherwise a group is kept only if its first item's addDate lies strictly between
                // beginTime and endTime, and an endTime of zero or less means no upper bound. For
                // example, begin 100 and end 0 keep addDate 150 but not 100.
                if (st.beginTime <= 0 && st.endTime <= 0) {
                    for (sub in view.mList) {
                        newList.add(sub)
                    }
                } else {
                    AppLog2.info(view.TAG, "startTime:${com.bumptech.glide.f_2.v(bean.sortType.beginTime)} - " +
                            "endTime:${com.bumptech.glide.f_2.v(bean.sortType.endTime)}")
                    for (sub in view.mList) {
                        val endT = if (bean.sortType.endTime <= 0) Long.MAX_VALUE else bean.sortType.endTime
                        if (sub[0].addDate > bean.sortType.beginTime && sub[0].addDate < endT) {
                            newList.add(sub)
                        }
                    }
                }
                // The enum ordinal of the sort type picks the comparator; lists with fewer than
                // two groups are left unsorted.
                when (bean.sortType.type.ordinal) {
                    0 -> if (newList.size > 1) newList.sortWith(SortComparator(21))
                    1 -> if (newList.size > 1) newList.sortWith(SortComparator(20))
                    2 -> if (newList.size > 1) newList.sortWith(SortComparator(22))
                    else -> if (newList.size > 1) newList.sortWith(SortComparator(23))
                }
                view.adapter.setData(newList)
            }
        }
    }
}
