/*
 * Holds the auto-renewal options: default interaction control, default selection and the agreement
 * page link.
 */
package com.ixrivia.pay

data class AutoRenewalConfig(
    val autoRenewalCheckedUseXH: Boolean,//是否使用默认交互控制
    val autoRenewalChecked: Boolean,//是否默认选中
    val autoRenewalUrl: String//自动续费协议页面跳转链接
)
