/*
 * Bundles what LoginHelper.initLogin needs: app identity fields, tk, agreement and privacy URLs,
 * login secret and page style.
 */
package com.ixrivia.pay.login

data class LoginConfig(
    val applicationId: String,
    val versionCode: Int,
    val versionName: String,
    val channel: String,
    val tk: String,
    val privacyUrl: String,
    val agreementUrl: String,
    val loginSecret: String,
    val styleInfo: CustomLoginPageStyleInfo
)
