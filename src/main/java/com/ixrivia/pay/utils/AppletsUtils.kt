package com.ixrivia.pay.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixrivia.pay.PayHelper

object AppletsUtils {
    /**
     * 跳转到支付宝小程序
     */
    fun openAlipayCustomerServiceApplet(context: Context): Boolean {
        // A null pay config throws at !!, as does a missing handler for the alipays scheme; both
        // return false.
        return try {
            val appId = PayHelper.payConfig!!.appletId
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=$appId&page=&query="))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
