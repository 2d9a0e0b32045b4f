/*
 * Reports renewal-notification and message-centre events through PayHelper.reportCallback, always
 * with TYPE_ALL. Each method sends a fixed event name and uses one private constant as both key
 * and value. When the callback is null, nothing is sent.
 */
package com.ixrivia.pay.report

import com.ixrivia.pay.PayHelper

/**
 * 续费埋点
 */
object PushReport {

    /**
     * Each constant below is both the key and the value for one event, so changing it changes both
     * fields sent.
     */
    private const val KEY_NOTIFICATION_SHOW = "renew_noti_show"
    private const val KEY_NOTIFICATION_CLICK = "renew_noti_click"
    private const val KEY_NOTI_LIST_PAGE = "noti_list_page"
    private const val KEY_NOTI_DETAIL_PAGE = "noti_detail_page"
    private const val KEY_NOTIFICATION_CENTER_ENTRANCE_CLICK = "noti_center_entrance_click"

    /**
     * 通知打开弹窗展示
     */
    fun reportNotificationShow() {
        PayHelper.reportCallback?.invoke("show_renew_noti", KEY_NOTIFICATION_SHOW, KEY_NOTIFICATION_SHOW, TYPE_ALL)
    }

    /**
     * 通知打开弹窗点击
     */
    fun reportNotificationClick() {
        PayHelper.reportCallback?.invoke("click_renew_noti", KEY_NOTIFICATION_CLICK, KEY_NOTIFICATION_CLICK, TYPE_ALL)
    }

    /**
     * 消息中心页面展示
     */
    fun reportNotificationListShow() {
        PayHelper.reportCallback?.invoke("show_noti_list_page", KEY_NOTI_LIST_PAGE, KEY_NOTI_LIST_PAGE, TYPE_ALL)
    }

    /**
     * 通知详细页面展示
     */
    fun reportNotificationDetailShow() {
        PayHelper.reportCallback?.invoke("show_noti_detail_page", KEY_NOTI_DETAIL_PAGE, KEY_NOTI_DETAIL_PAGE, TYPE_ALL)
    }

    /**
     * 消息中心入口点击
     */
    fun reportNotificationCenterEntranceClick() {
        PayHelper.reportCallback?.invoke("click_noti_center_entrance", KEY_NOTIFICATION_CENTER_ENTRANCE_CLICK, KEY_NOTIFICATION_CENTER_ENTRANCE_CLICK, TYPE_ALL)
    }

}
