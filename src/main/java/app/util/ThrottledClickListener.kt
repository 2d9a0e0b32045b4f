/*
 * Runs the click block at most once per interval for each view, keeping the last accepted time in
 * that view's tag.
 */
package app.util

import android.os.SystemClock
import android.view.View
import com.evtaza.comm.R

/** 防抖（节流）点击监听器
 *
 * 防止用户快速重复点击
 */
class ThrottledClickListener(
    private val intervalMillis: Long,
    private val block: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        val last = v.getTag(R.id.ts_click_timestamp) as? Long
        // 时间间隔未超过指定值，忽略
        if (now - (last ?: 0L) <= intervalMillis) return
        v.setTag(R.id.ts_click_timestamp, now)
        block(v)
    }
}
