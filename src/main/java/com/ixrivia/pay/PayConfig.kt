/*
 * Bundles the payment SDK settings: Umeng keys, applet ID, contact number, auto-renewal options,
 * WeChat app ID and optional Honor config, where a missing Honor config stays null.
 */
package com.ixrivia.pay

data class PayConfig(
    val umengAppKey: String,
    val umengPushSecret: String,
    val appletId: String,
    val contactNumber: String,
    val autoRenewalConfig: AutoRenewalConfig,
    val wxAppId: String,
    val honorAppConfig: HonorAppConfig? = null
) {

    /**
     * Lists every property in declaration order, with the nested configs printed through their own
     * toString.
     */
    override fun toString(): String {
        return "PayConfig(umengAppKey=$umengAppKey, umengPushSecret=$umengPushSecret, appletId=$appletId, contactNumber=$contactNumber, autoRenewalConfig=$autoRenewalConfig, wxAppId=$wxAppId, honorAppConfig=$honorAppConfig)";
    }
}
