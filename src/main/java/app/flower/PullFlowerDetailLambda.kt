/*
 * Fetches flower detail records for an explicit time range and publishes the outcome on the view
 * model's detailLiveData. Before and after the API call it passes ReporterData events to c_2.y.
 * Exactly one value is posted per call: success with the data, FAIL with an empty list, or
 * EXCEPTION with an empty list.
 */
package app.flower

import app.parcel2.ResultStatus
import app.report.stats.ReporterData
import app.sort.SortComparator
import com.bumptech.glide.c_2

internal suspend fun pullFlowerDetail(
    viewModel: FlowerViewModel,
    startTime: Long,
    endTime: Long,
    isRaw: Boolean
) {
    // Any exception, including one thrown by the reporting calls, ends in the EXCEPTION branch.
    try {
        c_2.y(ReporterData("pull_flower_data", "pull_flower_data_detail"), "other", 2)
        val flowerResponse = viewModel.api.getEverydayFlower(startTime, endTime, 8, "detail")
        // A null response counts the same as one whose isSuccess is false.
        if (flowerResponse != null && flowerResponse.isSuccess) {
            c_2.y(ReporterData("pull_flower_data_success", "pull_flower_data_success_detail"), "success", 2)
            // isRaw keeps the server order; otherwise the list is sorted with SortComparator(4).
            // Either way a null result becomes an empty list.
            val result = if (isRaw) {
                flowerResponse.result ?: emptyList()
            } else {
                val sortedResult = flowerResponse.result?.sortedWith(SortComparator(4)) ?: emptyList()
                sortedResult
            }
            // postValue lets this suspend function publish from a background thread; observers get
            // the value on the main thread.
            viewModel.detailLiveData.postValue(Pair(ResultStatus.SUC, result))
        } else {
            c_2.y(ReporterData("pull_flower_data_fail", "pull_flower_data_fail_detail, reason ?:fail"), "fail", 2)
            viewModel.detailLiveData.postValue(Pair(ResultStatus.FAIL, emptyList()))
        }
    } catch (e: Exception) {
        c_2.y(ReporterData("pull_flower_data_fail", "pull_flower_data_fail_detail, reason ?:Network_Exception"), "fail", 2)
        viewModel.detailLiveData.postValue(Pair(ResultStatus.EXCEPTION, emptyList()))
    }
}
