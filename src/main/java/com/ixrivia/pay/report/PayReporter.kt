/*
 * Sends payment and login events to PayHelper.reportCallback as an event name, a key, a value and
 * a type constant. Every method does nothing when that callback is null. Null source, product or
 * reason values are sent as "unknown". A null source inside a "from_" key still becomes the text
 * "from_null" through the string template. Plan "PLAN4" sends a second event for the click,
 * success and page-show events.
 */
package com.ixrivia.pay.report

import com.ixrivia.pay.PayHelper

internal object PayReporter {
    /**
     * 支付-按钮点击
     */
    fun reportPayBtnClick(source: String?, product: String?, plan: String) {
        PayHelper.reportCallback?.invoke("pay_click", "from_${source}", product ?: "unknown", TYPE_ALL)
        // Only an exact, case-sensitive "PLAN4" adds the video event; the first event is sent for
        // every plan.
        if (plan == "PLAN4") {
            PayHelper.reportCallback?.invoke("pay_video_btn_click", "from_${source}", product?:"unknown", TYPE_UM)
        }
    }

    /**
     * 支付-支付失败
     */
    fun reportPayFail(source: String?, reason: String?) {
        PayHelper.reportCallback?.invoke("fail", "pay_fail", reason ?: "unknown", TYPE_ALL)
    }

    /**
     * 支付-支付成功
     */
    fun reportPaySuccess(
        source: String?,
        product: String?,
        plan: String
    ) {
        // Unlike the click and show events, both success events are sent with TYPE_UM rather than
        // TYPE_ALL.
        PayHelper.reportCallback?.invoke("pay_success", "from_${source}", product ?: "unknown", TYPE_UM)
        if (plan == "PLAN4") {
            PayHelper.reportCallback?.invoke("pay_video_success", "from_${source}", product ?: "unknown", TYPE_UM)
        }
    }

    /**
     * 支付-界面展示
     */
    fun reportPayPageShow(source: String?, plan: String) {
        // Here the key is the literal "source" and the source is the value, whereas click and
        // success put the source into the key.
        PayHelper.reportCallback?.invoke("pay_show", "source", source ?: "unknown", TYPE_ALL)
        if (plan == "PLAN4") {
            PayHelper.reportCallback?.invoke("vip_video_page_show", "source", source ?: "unknown", TYPE_UM)
        }
    }

    fun honorLoginFail(reason: String) {
        PayHelper.reportCallback?.invoke("honor_login_fail", "reason", reason, TYPE_UM)
    }

    fun honorLoginSuccess() {
        PayHelper.reportCallback?.invoke("honor_login_ss", "success", "success", TYPE_UM)
    }

    fun clickHonorLoginEntry() {
        PayHelper.reportCallback?.invoke("click_honor_login_entry", "ck_honor", "ck_honor", TYPE_UM)
    }

    fun hwLoginFail(reason: String) {
        PayHelper.reportCallback?.invoke("hw_l_f", "reason", reason, TYPE_UM)
    }

    fun hwLoginSuccess() {
        PayHelper.reportCallback?.invoke("hw_login_ss", "success", "success", TYPE_UM)
    }

    fun clickHwLoginEntry() {
        PayHelper.reportCallback?.invoke("click_hw_login_entry", "ck_hw", "ck_hw", TYPE_UM)
    }

    fun loginSuccess(source: String) {
        PayHelper.reportCallback?.invoke("login_ss", "source", source, TYPE_ALL)
    }

    fun loginFail(reason: String) {
        // Shares the event name "fail" with reportPayFail; only the key ("reason" versus
        // "pay_fail") tells the two apart.
        PayHelper.reportCallback?.invoke("fail", "reason", reason, TYPE_UM)
    }

    fun oneClickLogin() {
        PayHelper.reportCallback?.invoke("one_click_login", "one_ck", "one_ck", TYPE_UM)
    }

    fun codeLogin() {
        PayHelper.reportCallback?.invoke("code_login", "code", "code", TYPE_UM)
    }

    /**
     * 会员-打开登录页
     */
    fun openLogin(source: String) {
        PayHelper.reportCallback?.invoke("open_login", "source", source, TYPE_UM)
    }
}
