/*
 * closeLoginPage in PhoneLoginHelper calls onListener on every registered instance.
 */
package com.callaren.phonelogin.data

/**
 * An open login page; onListener closes it.
 */
interface PlPageListener {
    fun onListener()
}
