/*
 * Groups several unrelated behaviours in one class, chosen by the integer kind. construct() hands
 * Gson an empty collection or map, b() gives a chart fill line its y position, startPage() opens
 * one of two activities, and applyIndicatorBounds() slides a tab indicator between two tabs. The
 * companion object holds intent launchers for the compress and web pages and the rectangle math
 * the indicator uses. Only kind is instance state, and it is read at call time, so it must be set
 * before construct() or startPage() runs.
 */
package app.format

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import app.compress.MediaType2 as CompressType
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.media.picker.bean.MediaInfo
import com.product.base.ui.WebViewActivity
import com.zalneren.cleanup.business.aboutus.AboutUsActivity
import com.zalneren.cleanup.business.auth.AuthPermissionActivity
import com.zalneren.cleanup.business.compress.CompressActivity
import com.google.android.material.tabs.TabLayout.TabView
import app.util6.f_2
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import com.google.android.material.animation.AnimationUtils

/**
 * The fill formatter and the indicator code ignore kind; only construct() and startPage() branch
 * on it.
 */
open class ComponentHelper : IFillFormatter, ObjectConstructor<Any> {

    /**
     * Public and mutable; changing it after construction changes what later construct() and
     * startPage() calls do.
     */
    @JvmField
    var kind: Int

    /**
     * Stores kind as given, with no range check.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kinds outside 13..29, and 23, fall back to 12; the second argument is ignored.
     */
    constructor(kind: Int, extra: Int) : this(
        if (kind in 13..29 && kind != 23) kind else 12
    )

    /**
     * 11 matches no branch in construct() or startPage(), so both take their defaults.
     */
    constructor() {
        kind = 11
    }

    /**
     * Each call returns a new empty instance: kinds 2 to 9 choose a specific set, deque, list or
     * map, and every other kind, including 11 and 12, falls through to LinkedTreeMap. Kinds 2 and
     * 8 use natural ordering, so their elements or keys must be Comparable.
     */
    final override fun construct(): Any {
        when (kind) {
            2 -> return TreeSet<Any>()
            3 -> return LinkedHashSet<Any>()
            4 -> return ArrayDeque<Any>()
            5 -> return ArrayList<Any>()
            6 -> {
                val map = ConcurrentSkipListMap<Any, Any>()
                return map
            }
            7 -> {
                val map = ConcurrentHashMap<Any, Any>()
                return map
            }
            8 -> {
                val map = TreeMap<Any, Any>()
                return map
            }
            9 -> {
                val map = LinkedHashMap<Any, Any>()
                return map
            }
        }
        return LinkedTreeMap<Any, Any>(true)
    }

    /**
     * Returns 0 when dataSet.p is positive and dataSet.q negative. Otherwise it starts from the
     * chart's max and min, zeroes the max if lineData.a is positive and the min if lineData.b is
     * negative, then returns the min when q is at least 0 and the max otherwise. Example: p 5, q
     * 1, chart range -2..10, a 5, b 1: max becomes 0, min stays -2, q is non-negative, result -2.
     */
    final override fun b(dataSet: LineDataSet, provider: LineDataProvider): Float {
        val maxYValue = provider.yChartMax
        val minYValue = provider.yChartMin
        var bounds = 0f
        val lineData = provider.lineData
        val yMax = dataSet.p
        val yMin = dataSet.q
        bounds = if (yMax > 0f && yMin < 0f) {
            bounds
        } else {
            var maX = maxYValue
            var minY = minYValue
            if (lineData.a > 0f) maX = 0f
            if (lineData.b < 0f) minY = 0f
            if (yMin >= 0f) minY else maX
        }
        return bounds
    }

    /**
     * Kind 24 opens AboutUsActivity and every other kind opens AuthPermissionActivity; unlike
     * openWebPage, no NEW_TASK flag is added for a non-Activity context.
     */
    fun startPage(context: Context) {
        when (kind) {
            24 -> context.startActivity(Intent(context, AboutUsActivity::class.java), null)
            else -> context.startActivity(Intent(context, AuthPermissionActivity::class.java), null)
        }
    }

    /**
     * Left and right are interpolated between the two tab rectangles by positionOffset, while top
     * and bottom keep the indicator's current values. Example: start 0..100, end 200..260, offset
     * 0.5 gives left 100 and right 180. A null view yields an all-zero rectangle, so the indicator
     * slides to or from x 0.
     */
    open fun applyIndicatorBounds(
        tabLayout: TabLayout, startView: View?, endView: View?,
        positionOffset: Float, indicator: Drawable
    ) {
        val startRect = computeTabRect(tabLayout, startView)
        val endRect = computeTabRect(tabLayout, endView)
        indicator.setBounds(
            AnimationUtils.lerp(startRect.left.toInt(), endRect.left.toInt(), positionOffset),
            indicator.bounds.top,
            AnimationUtils.lerp(startRect.right.toInt(), endRect.right.toInt(), positionOffset),
            indicator.bounds.bottom
        )
    }

    companion object {

        @JvmField
        var instance: ComponentHelper? = null

        /**
         * Open Compress Page
         */
        @JvmStatic
        fun startCompressActivity(context: Context, media: MediaInfo, type: CompressType) {
            // The MediaInfo is passed as is under "extra_data"; only the compress type's code goes
            // under "extra_type".
            val intent = Intent(context, CompressActivity::class.java)
            intent.putExtra("extra_type", type.type)
            intent.putExtra("extra_data", media)
            context.startActivity(intent, null)
        }

        /**
         * Open WebPage
         */
        @JvmStatic
        fun openWebPage(context: Context, titleRes: Int, url: String) {
            var titleString = context.getString(titleRes)
            // Strips every 《 and 》 anywhere in the title, so "《Terms》" becomes "Terms"; the regex
            // is compiled on each call.
            val pattern = "[《》]".toRegex()
            titleString = pattern.replace(titleString, "")
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title_string", titleString)
            intent.putExtra("enable_js", true)
            intent.putExtra("enable_client", true)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun computeTabRect(tabLayout: TabLayout, v: View?): RectF {
            if (v == null) {
                return RectF()
            }
            run {
                // The centred content-width rectangle is used only when the indicator is not full
                // width and the view is a TabView; any other view uses its own bounds in parent
                // coordinates.
                if (!tabLayout.isTabIndicatorFullWidth && v is TabView) {
                    val tabView = v
                    var contentWidth = tabView.contentWidth
                    var contentHeight = tabView.contentHeight
                    // Width is raised to at least what f_2.u gives for 24, and integer halving
                    // truncates: centre 150 with width 61 gives left 120, right 180.
                    val minWidth = f_2.u(tabView.context, 24).toInt()
                    if (contentWidth < minWidth) {
                        contentWidth = minWidth
                    }
                    val centerX = (tabView.left + tabView.right) / 2
                    val centerY = (tabView.top + tabView.bottom) / 2
                    // Halved so the top edge sits half the content height above the tab's vertical
                    // centre.
                    contentHeight /= 2
                    return RectF(
                        (centerX - contentWidth / 2).toFloat(),
                        (centerY - contentHeight).toFloat(),
                        (centerX + contentWidth / 2).toFloat(),
                        (centerX / 2 + centerY).toFloat()
                    )
                }
            }
            return RectF(
                v.left.toFloat(), v.top.toFloat(),
                v.right.toFloat(), v.bottom.toFloat()
            )
        }
    }

}
