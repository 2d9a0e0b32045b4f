/*
 * Groups login failure codes as string constants; SOURCE retention keeps the annotation out of the
 * compiled classes.
 */
package com.ixrivia.pay.login

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class LoginError {
    companion object {
        const val NETWORK_UNAVAILABLE = "-1_net_err"
        const val VERIFY_CODE_ERROR = "401_H4002"
        const val VIP_CONFLICT_ERROR = "300_H3017"
    }
}
