/*
 * Holds the string resource ids used as titles for the traffic history tabs.
 */
package com.pellenor.manager.charging.business.assay

import com.pellenor.manager.charging.R

object TrafficConstant {
    // Tab titles of the history pages: by app, by day.
    @JvmField
    val TITLE = intArrayOf(R.string.cnllgx_app_by_app, R.string.cnllgx_app_by_day)
}
