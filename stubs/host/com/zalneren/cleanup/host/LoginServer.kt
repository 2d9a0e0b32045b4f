// Stand-in for the phone login server of login/LoginApi.kt (login.baseUrl; not reachable here): SMS code sign-in.
package com.zalneren.cleanup.host

import kotlin.random.Random

/**
 * The phone login server of login/LoginApi.kt. Sending a code remembers a fresh six-digit code
 * per phone (the test reads it with codeFor); logging in with it signs the install ("tk") in on
 * the pay server given, so the pay SDK's next user query sees the account.
 */
class LoginServer(private val pay: PayServer? = null) : LocalServer("login.baseUrl") {

    private class Code(val code: String, val sentAt: Long)

    private val codes = mutableMapOf<String, Code>()

    fun codeFor(phone: String): String? = synchronized(this) { codes[phone]?.code }

    override fun answer(call: Call): Reply {
        val body = call.json()
        val tk = call.query["tk"] ?: ""
        val phone = body["phoneNumber"]?.takeIf { !it.isJsonNull }?.asString
        return when (call.path) {
            "/api/v1/user/send/login/sms" -> {
                val last = phone?.let { codes[it] }
                when {
                    phone == null || !PHONE.matches(phone) -> reply(400, "H4000")
                    last != null && System.currentTimeMillis() - last.sentAt < 60_000 -> reply(401, "H4002")
                    else -> {
                        codes[phone] = Code(Random.nextInt(100000, 1000000).toString(), System.currentTimeMillis())
                        reply(200, "success")
                    }
                }
            }
            "/api/v1/user/login" -> {
                val signed = when (call.query["type"]) {
                    "8" -> phone?.takeIf { p ->
                        val sent = codes[p]
                        sent != null && sent.code == body["verifyCode"]?.asString && System.currentTimeMillis() - sent.sentAt < 300_000
                    }?.also { codes.remove(it) }
                    else -> null
                } ?: return reply(401, "H4001")
                val (code, info) = pay?.signIn(tk, "phone:$signed") ?: (200 to "success")
                reply(code, info, mapOf("token" to "$tk:$signed".hashCode().toString(16), "phoneNumber" to signed))
            }
            else -> notFound(call)
        }
    }

    private fun reply(code: Int, info: String, result: Any? = null): Reply =
        json(mapOf("message" to mapOf("code" to code, "messageInfo" to info), "result" to result))

    companion object {
        private val PHONE = Regex("1\\d{10}")
    }
}
