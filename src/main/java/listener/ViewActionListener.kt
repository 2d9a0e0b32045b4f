/*
 * Runs as a one-argument callback that takes a SortFilter. For kind 2 it rebuilds the compress
 * view model's selectedList from the media list it was created with; other kinds do nothing. The
 * media are filtered by the filter's time bounds and sorted by a SortComparator chosen from the
 * sort type. The result is then copied into selectedList in place.
 */
package listener

import app.compress2.CompressViewModel
import app.sort.SortComparator
import com.media.picker.bean.MediaInfo
import sort.SortType
import storage.media.SortFilter

/**
 * Applies a list page's sort settings, picked by kind. Kind 2: the compress list keeps the media
 * of target added within the chosen months (bounds above zero only) in the chosen order, as the
 * view model's selectedList.
 */
class ViewActionListener(private val kind: Int, private val target: Any, private val owner: Any) :
    (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val medias = target as List<MediaInfo>
                val viewModel = owner as CompressViewModel
                val option = (value as SortFilter).sortType
                // The when is used as a value with no else, so it must name every SortType; a new
                // sort type needs its comparator kind added here.
                val comparatorKind = when (option.type) {
                    SortType.SORT_LATEST -> 26
                    SortType.SORT_OLDEST -> 24
                    SortType.SORT_LARGER -> 27
                    SortType.SORT_SMALL -> 25
                }
                // A bound of zero or less is ignored and both bounds are inclusive. With beginTime
                // 0 and endTime 500, addDate 700 is dropped and addDate 10 kept.
                val picked = medias.filter {
                    (option.beginTime <= 0 || it.addDate >= option.beginTime) &&
                        (option.endTime <= 0 || it.addDate <= option.endTime)
                }.sortedWith(SortComparator(comparatorKind) as Comparator<MediaInfo>)
                // Clearing and refilling the same list, instead of assigning a new one, lets
                // everything holding selectedList see the new contents.
                viewModel.selectedList.clear()
                viewModel.selectedList.addAll(picked)
            }
        }
    }
}
