/*
 * Function objects that read DetailActivity.dateRange each time they are called: kind 0 returns
 * its start, and any other kind returns its end.
 */
package app.detail

import com.pellenor.manager.charging.business.detail.DetailActivity

/**
 * 获取日期范围的里的开始时间&截止时间.
 */
class DateRangeGetter(val kind: Int) : () -> Long? {

    companion object {
        val startGetter = DateRangeGetter(0)

        val endGetter = DateRangeGetter(1)
    }

    override fun invoke(): Long? {
        DetailActivity.dateRange.run {
            return if (kind == 0) {
                return start
            } else {
                return end
            }
        }
    }
}
