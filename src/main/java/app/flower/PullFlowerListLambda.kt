/*
 * Fetches the flower list for the month ending at monthTime and publishes the outcome on
 * detailLiveData, the holder that pullFlowerDetail also posts to. The window start comes from
 * FlowerViewModel.getPreviousMonthTime, so a monthTime on Mar 15 queries from Feb 14 to Mar 15.
 * Each outcome posts one pair: SUC with data, FAIL, or EXCEPTION with an empty list.
 */
package app.flower

import app.parcel2.ResultStatus
import app.report.stats.ReporterData
import app.sort.SortComparator
import com.bumptech.glide.c_2

internal suspend fun pullFlowerList(viewModel: FlowerViewModel, monthTime: Long, isRaw: Boolean) {
    try {
        // Computed inside the try, so an error here also produces the EXCEPTION result.
        val previousMonthTime = FlowerViewModel.getPreviousMonthTime(monthTime)
        c_2.y(ReporterData("pull_flower_data", "pull_flower_data_list"), "other", 2)
        val flowerResponse = viewModel.api.getEverydayFlower(previousMonthTime, monthTime, 8, "list")
        if (flowerResponse != null && flowerResponse.isSuccess) {
            c_2.y(ReporterData("pull_flower_data_success", "pull_flower_data_success_list"), "success", 2)
            // Raw mode keeps server order; otherwise SortComparator(3) is applied. A null result
            // yields an empty list in both cases.
            val result = if (isRaw) {
                flowerResponse.result ?: emptyList()
            } else {
                val sortVale = flowerResponse.result?.sortedWith(SortComparator(3)) ?: emptyList()
                sortVale
            }
            viewModel.detailLiveData.postValue(Pair(ResultStatus.SUC, result))
        } else {
            c_2.y(ReporterData("pull_flower_data_fail", "pull_flower_data_fail_list, reason ?:fail"), "fail", 2)
            viewModel.detailLiveData.postValue(Pair(ResultStatus.FAIL, emptyList())
            )
        }
    } catch (e: Exception) {
        c_2.y(ReporterData("pull_flower_data_fail", "pull_flower_data_fail_list, reason ?:Network_Exception"), "fail", 2)
        viewModel.detailLiveData.postValue(Pair(ResultStatus.EXCEPTION, emptyList()))
    }
}
