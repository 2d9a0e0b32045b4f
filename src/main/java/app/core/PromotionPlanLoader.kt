/*
 * Fetches a promotion plan from the report server and persists a completion flag, so later
 * shouldLoad calls stop requesting. The base loader drives the calls. handleResponse accepts a
 * body only when its cid is non-zero, and failures go to retryLoad, which schedules another
 * attempt through the handler. The delay is 2 s at first and 10 s later. Once the retry count
 * passes 12 the flag is set anyway, and loading stops for good.
 */
package app.core

import android.os.Handler
import loader.BaseConfigLoader
import app.model.PromotionPlan
import app.util6.AppUtils
import app.util6.Logger2
import org.json.JSONObject

object PromotionPlanLoader : BaseConfigLoader() {

    private const val TAG = "PromotionPlanLoader"
    private const val SP_KEY_LOAD_COMPLETE = "key_promotion_plan_load_complete"
    /**
     * The short delay applies while fewer than five attempts are counted; WAIT_TIME_LATER applies
     * from the fifth onward.
     */
    private const val WAIT_TIME_FIRST = 2_000L
    private const val WAIT_TIME_LATER = 10_000L

    override fun getLoaderName(): String = TAG

    /**
     * 只有在未完成拉取时才需要请求
     */
    override fun shouldLoad(): Boolean {
        // A missing key reads as false, so loading happens until the flag is written.
        val loaded = AppUtils.getAdCounterPrefs().getBoolean(SP_KEY_LOAD_COMPLETE, false)
        Logger2.log("PromotionPlanLoader " + if (!loaded) {
                "广告计划还未拉取完成，需尝试拉取"
        } else {
            "广告计划已经拉取完成，不再拉取"
        })
        return if (!loaded) {
            true
        } else {
            false
        }
    }

    override fun getUrl(): String {
        return ReportSdk.getServerUrl() + "/abevent"
    }

    override fun handleResponse(json: JSONObject): Boolean {
        val config = PromotionPlan(0, 0, 0)
        // A missing or non-numeric cid becomes 0, which counts as a failed response below.
        config.cid = json.optInt("cid", 0)
        // The remaining fields are read but not kept
        if (!json.isNull("ad_cpid")) {
            json.optString("ad_cpid")
        }
        if (!json.isNull("ad_aid")) {
            json.optString("ad_aid")
        }
        if (!json.isNull("ad_cid")) {
            json.optString("ad_cid")
        }
        if (!json.isNull("promotion_name")) {
            json.optString("promotion_name")
        }
        if (!json.isNull("project_name")) {
            json.optString("project_name")
        }
        if (!json.isNull("ad_cpname")) {
            json.optString("ad_cpname")
        }
        if (!json.isNull("ad_aname")) {
            json.optString("ad_aname")
        }
        return if (config.cid == 0) {
            false
        } else {
            Logger2.log("PromotionPlanLoader 广告计划拉取完成")
            // Setting the flag here makes shouldLoad return false from now on.
            AppUtils.getAdCounterPrefs().edit().putBoolean(SP_KEY_LOAD_COMPLETE, true).apply()
            true
        }
    }

    override fun retryLoad(loadNow: Boolean) {
        // For example, a count of 3 waits 2 s, a count of 7 waits 10 s, and a count of 13 gives
        // up.
        val currentTimes = AppUtils.getKeyEventCount(TAG)

        if (currentTimes <= 12) {
            val delay = if (loadNow) {
                0L
            } else {
                if (currentTimes < 5) {
                    WAIT_TIME_FIRST
                } else {
                    WAIT_TIME_LATER
                }
            }
            Logger2.log("PromotionPlanLoader retry load：已重试 $currentTimes 次，" + "${delay / 1000} 秒后重试")
            if (loadNow) {
                // loadNow runs the retry at once on the current thread, and the logged delay reads
                // 0 s.
                loadRetry(currentTimes)
            } else {
                (handler as Handler).postDelayed({ loadRetry(currentTimes) }, delay)
            }
        } else {
            // Marks loading complete even though no plan arrived, so shouldLoad blocks all future
            // attempts.
            AppUtils.getAdCounterPrefs().edit().putBoolean(SP_KEY_LOAD_COMPLETE, true).apply()
            Logger2.log("PromotionPlanLoader retry load：重试次数已经用尽，后续不会再重试")
        }
    }
}
