/*
 * Holds the app ID and CP ID used for Honor channel payments.
 */
package com.ixrivia.pay

data class HonorAppConfig(
    val appId: String, val cpId: String
)
