/*
 * Connects Umeng push to the app and reads the backend message list. init registers with Umeng,
 * routes displayed notifications and clicks to the app's PushMessageHandler, and keeps the device
 * token from registration. Every query goes through a private get that adds that token as a
 * pushToken header when present. Calls made before registration succeeds are therefore sent
 * without it.
 */
package com.tools.pay

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PushMessage
import com.tools.pay.entity.PushPage
import com.tools.pay.entity.PushResponse
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Push messages: Umeng delivers them, the pay backend keeps the message list and read state.
 */
object PayPush {

    /**
     * When off, new pushes are not passed to the app's handler.
     */
    var notificationSwitch = true

    private var deviceToken: String? = null

    fun init(context: Context, appKey: String, messageSecret: String, handler: PushMessageHandler) {
        UMConfigure.init(context, appKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, messageSecret)
        val agent = PushAgent.getInstance(context)
        agent.messageHandler = object : UmengMessageHandler() {
            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
                // With the switch off, the default Umeng handling is skipped as well, not only the
                // app callback.
                if (notificationSwitch) {
                    super.dealWithNotificationMessage(context, msg)
                    handler.onNewMessage(msg.toPushMessage())
                }
            }
        }
        agent.notificationClickHandler = object : UmengNotificationClickHandler() {
            // Because super is not called, the app's click handler replaces the default launch
            // action.
            override fun launchApp(context: Context, msg: UMessage) {
                handler.onNotificationClick(msg.toPushMessage())
            }
        }
        agent.register(object : IUmengRegisterCallback {
            override fun onSuccess(token: String) {
                deviceToken = token
            }

            override fun onFailure(code: String, desc: String) {
                Logger.d("push register fail $code $desc")
            }
        })
    }

    private fun UMessage.toPushMessage() = PushMessage().also {
        // Takes the id from the extra map first, then msg_id, else an empty id.
        it.id = extra?.get("id") ?: msg_id ?: ""
        it.title = title
        it.msg = text
    }

    /**
     * Blocking OkHttp call on the IO dispatcher. A non-success status or an empty body gives null,
     * and use closes the response. Network and JSON errors are not caught here.
     */
    private suspend fun <T> get(path: String, type: TypeToken<PushResponse<T>>): PushResponse<T>? =
        withContext(Dispatchers.IO) {
            val request = okhttp3.Request.Builder().url(Request.baseUrl + path)
                .apply { deviceToken?.let { header("pushToken", it) } }.get().build()
            Request.client.newCall(request).execute().use { response ->
                val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                if (body.isEmpty()) null else GsonProvider.gson.fromJson<PushResponse<T>>(body, type.type)
            }
        }

    /**
     * Unwraps result.data from the page wrapper; a missing level at any point gives an empty list.
     */
    suspend fun getMessageList(page: Int, size: Int): List<PushMessage> =
        get("/api/v1/push/message/list?curPage=$page&pageSize=$size",
            object : TypeToken<PushResponse<PushPage<List<PushMessage>>>>() {})?.result?.data ?: emptyList()

    suspend fun getMessageById(id: String): PushMessage? =
        get("/api/v1/push/message/detail?id=$id", object : TypeToken<PushResponse<PushMessage>>() {})?.result

    /**
     * True only when the result is exactly true; null or a failed request reads as false.
     */
    suspend fun markRead(id: String): Boolean =
        get("/api/v1/push/message/read?id=$id", object : TypeToken<PushResponse<Boolean>>() {})?.result == true

    /**
     * -1 when the count could not be read.
     */
    suspend fun getUnReadCount(): Int =
        get("/api/v1/push/message/unread/count", object : TypeToken<PushResponse<Int>>() {})?.result ?: -1
}
