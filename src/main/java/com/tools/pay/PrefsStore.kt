/*
 * Reads and writes the SDK's private preferences file through PaySdk.context, fetching it on every
 * access. saveUser and clearUser keep user_id, is_login and is_vip together. deviceToken generates
 * an id on its first read and stores it, so later reads return the same value.
 */
package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import com.tools.pay.entity.User
import app.util3.DeviceIdHelper

/**
 * The pay SDK's own preferences: the last user seen and this install's device token.
 */
internal object PrefsStore {

    fun preferences(): SharedPreferences =
        PaySdk.context.getSharedPreferences("pay_sdk_prefs", Context.MODE_PRIVATE)

    val userId: String?
        get() = preferences().getString("user_id", null)

    val isLogin: Boolean
        get() = preferences().getBoolean("is_login", false)

    val isVip: Boolean
        get() = preferences().getBoolean("is_vip", false)

    /**
     * Stays true until something sets it to false.
     */
    var isFirstOpen: Boolean
        get() = preferences().getBoolean("first_open", true)
        set(value) = preferences().edit().putBoolean("first_open", value).apply()

    val deviceToken: String
        get() = preferences().getString("device_token", null)
            ?: DeviceIdHelper.obtainDeviceId(PaySdk.context, false).also { preferences().edit().putString("device_token", it).apply() }

    /**
     * is_login means a non-blank third-platform user id, not merely the presence of a user.
     */
    fun saveUser(user: User) {
        preferences().edit()
            .putString("user_id", user.id)
            .putBoolean("is_login", !user.paymentThirdPlatformUserId.isNullOrBlank())
            .putBoolean("is_vip", user.isVip)
            .apply()
    }

    fun clearUser() {
        preferences().edit().remove("user_id").remove("is_login").remove("is_vip").apply()
    }
}
