/*
 * Holds the signed-in user as a state flow mirrored into PrefsStore, plus a main-dispatcher scope
 * that survives failing children. queryUser, logout and unregister update userFlow and the stored
 * user together, so observers and the stored flags agree. querySkus hands each fetched list to
 * every registered platform.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the SDK's user state and the user/sku calls of the pay backend.
 */
internal object DI {

    /**
     * Returns the object itself, so DI.di and DI are interchangeable.
     */
    val di get() = this

    val userFlow = MutableStateFlow<User?>(null)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A token in the pay config wins; otherwise PrefsStore supplies the stored one or creates it.
     */
    fun deviceToken(): String = PaySdk.payConfig.deviceToken ?: PrefsStore.deviceToken

    /**
     * A user from the server replaces the one held and is cached; a failed query keeps both.
     */
    suspend fun queryUser(): User? {
        val user = Request.get("/api/v1/user/info", object : TypeToken<BaseResponse<User>>() {})
            ?.takeIf { it.message?.isSuccess() == true }?.result ?: return null
        userFlow.value = user
        PrefsStore.saveUser(user)
        return user
    }

    suspend fun logout(): Boolean {
        val ok = Request.post("/api/v1/user/logout", emptyMap(), object : TypeToken<BaseResponse<Boolean>>() {})
            ?.message?.isSuccess() == true
        if (ok) {
            PrefsStore.clearUser()
            userFlow.value = null
            // After logout the user is queried again, so userFlow may end up holding a fresh
            // server user instead of null.
            queryUser()
        }
        return ok
    }

    suspend fun querySkus(page: String?, autoQueryThirdSku: Boolean): List<Sku>? {
        val skus = Request.get("/api/v1/sku/list" + (page?.let { "?page=$it" } ?: ""),
            object : TypeToken<BaseResponse<List<Sku>>>() {})
            ?.takeIf { it.message?.isSuccess() == true }?.result ?: return null
        // Every platform gets the same list, with autoQueryThirdSku passed through.
        HomeGroupsBinding.platforms.values.forEach { it.configureSkus(autoQueryThirdSku, skus) }
        return skus
    }

    suspend fun unregister(): Boolean {
        val ok = Request.post("/api/v1/user/unregister", emptyMap(), object : TypeToken<BaseResponse<Boolean>>() {})
            ?.message?.isSuccess() == true
        if (ok) {
            PrefsStore.clearUser()
            userFlow.value = null
        }
        return ok
    }
}
