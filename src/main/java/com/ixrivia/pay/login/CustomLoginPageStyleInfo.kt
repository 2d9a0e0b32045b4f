/*
 * Carries two integer login page styles; LoginHelper applies only default.
 */
package com.ixrivia.pay.login

data class CustomLoginPageStyleInfo(
    val default: Int,
    val honor: Int
)
