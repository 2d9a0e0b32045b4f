/*
 * Handles the product SKU result for AliPayActivity. On success it stores the plan in
 * PayHelper.currPlan, shows the list through SkuComponent.reparse, runs the callback and clears
 * isFirstQuerySku. On failure it shows a short toast and does not run the callback.
 */
package com.ixrivia.pay.ui

import android.widget.Toast
import app.result.Result2
import app.result.SuccessResult
import com.ixrivia.pay.AppResourceIds as R
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.SkuComponent

internal class ProductSkuQueryHandler(val productSuccessShowCallback: (() -> Unit)?, private val activity: AliPayActivity) :
    (Result2<Pair<String, List<MProduct>>>) -> Unit {
    override fun invoke(it: Result2<Pair<String, List<MProduct>>>) {
        // Checked before the result, so a VIP user never sees products or the toast, and
        // isFirstQuerySku stays unchanged.
        if (PayHelper.isUserVIP()) {
            productSuccessShowCallback?.invoke()
            return
        }
        if (it is SuccessResult) {
            val plan = it.data!!.first
            val list = it.data!!.second
            PayHelper.currPlan = plan
            activity.showProduct(plan, SkuComponent.reparse(list))
            productSuccessShowCallback?.invoke()
            activity.isFirstQuerySku = false
        } else {
            Toast.makeText(
                activity,
                R.string.cnllgx_pay_load_product_fail,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
