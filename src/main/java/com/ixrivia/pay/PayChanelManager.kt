/*
 * Reports which payment channels this build supports; Honor and Huawei checks are both fixed to
 * false.
 */
package com.ixrivia.pay

object PayChanelManager {

    val isHonorChanel: Boolean
        get() = false

    val isHuaWeiChanel: Boolean
        get() = false


    var currentFlavorSupportPayChanel = PayChannel.ALI//默认支持支付宝支付
}
