/*
 * Holds the flower API client and two LiveData holders for results, and computes the start of the
 * one-month query window used by pullFlowerList. flowerData() returns detailLiveData, which is the
 * holder that both pull functions in this package post to.
 */
package app.flower

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.parcel2.ResultStatus
import com.pellenor.manager.charging.flower.network.response.FlowerDetail
import network.api.FlowerApi
import java.util.Calendar

class FlowerViewModel(
    val api: FlowerApi
) : ViewModel() {

    val listLiveData by lazy { MutableLiveData<Pair<ResultStatus, List<FlowerDetail>>>() }
    val detailLiveData by lazy { MutableLiveData<Pair<ResultStatus, List<FlowerDetail>>>() }

    fun flowerData() = detailLiveData

    companion object {
        // 获取上一个月的时间戳（上个月的前一天，1号或无对应日期时取上个月1号）
        fun getPreviousMonthTime(currentTimeMillis: Long): Long {
            // The hour, minute and other time fields carry over from the input; only the year,
            // month and day are changed.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = currentTimeMillis
            }

            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            // 减少一个月
            var previousMonth = calendar.get(Calendar.MONTH) - 1

            // January gives -1, so the year steps back and December is used, e.g. Jan 10, 2024
            // becomes Dec 9, 2023.
            if (previousMonth < 0) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1)
                previousMonth = Calendar.DECEMBER
            }

            calendar.set(Calendar.MONTH, previousMonth)

            // 处理日期边界情况
            // 如果当前日期是31号而上个月没有31号，或当前日期是1号，则使用上个月1号
            if (setOf(1, 3, 5, 8, 10).contains(previousMonth) && currentDay == 31 || currentDay == 1) {
                calendar.set(Calendar.DAY_OF_MONTH, 1)
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, currentDay - 1)
            }

            return calendar.timeInMillis
        }

    }
}
