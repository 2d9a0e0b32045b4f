/*
 * Holds the filter state for a media list: a title, count limits, and flags for expansion and
 * visibility. Its default SortOption is SORT_LATEST, marked selected. It also tracks selected and
 * total counts.
 */
package storage.media

import app.login.ui.ResourceUtils
import sort.SortType
import com.zalneren.cleanup.R

/**
 * 筛选条件
 */
class SortFilter(
    var title: String = "",
    var maxCount: Int = 0,
    var sortType: SortOption = SortOption(
        SortType.SORT_LATEST,
        ResourceUtils.getString(R.string.str_newest_text),
        true
    ),
    var countType: Int = 6
) {
    var expanded: Boolean = false
    var visible: Boolean = false
    var selectedCount: Int = 0
    var totalCount: Int = 0
}
