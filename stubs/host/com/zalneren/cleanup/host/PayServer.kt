// Stand-in for the pay backend of com.tools.pay (pay.baseUrl, pay.eventsUrl; not reachable here): answers unpaid.
package com.zalneren.cleanup.host

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pay backend of com.tools.pay, kept in memory. Each install is known by its "deviceToken"
 * header and gets a guest user on first sight; a login binds the install to an account. Orders
 * stay unpaid and users stay without VIP until the test itself calls markPaid or markVip.
 */
class PayServer : LocalServer("pay.baseUrl", "pay.eventsUrl") {

    class User(val id: String, var account: String?) {
        var vipUntil = 0L
        var forever = false
        var coins = 0L
        var todayCoins = 0L
        var coinDay = 0L
        val isVip: Boolean
            get() = forever || vipUntil > System.currentTimeMillis()
    }

    class Order(val id: String, val userId: String, val sku: JsonObject, val channel: Int) {
        var status = 0
        var paidAt = 0L
        var vipFrom = 0L
        var vipTo = 0L
        var refund = 3
    }

    class Subscription(val channel: Int, val amount: Long, val nextTime: Long) {
        var renewal = 1
    }

    class Message(val id: String, val title: String, val msg: String, val time: Long) {
        val readBy = mutableSetOf<String>()
    }

    val skus = mutableListOf(
        sku("vip_month", 2, 1800, 2, "连续包月会员"),
        sku("vip_year", 1, 9800, 0, "年度会员"),
        sku("vip_forever", 1, 19800, 4, "永久会员")
    )
    var pkgConfig = JsonObject()
    var functionalPlan = "PLAN1"
    val planGroup = mutableMapOf<String, String>()
    val events = mutableListOf<JsonObject>()
    private val users = linkedMapOf<String, User>()
    private val devices = mutableMapOf<String, String>()
    private val orders = linkedMapOf<String, Order>()
    private val subscriptions = mutableMapOf<String, MutableMap<Int, Subscription>>()
    private val messages = mutableListOf<Message>()
    private var nextId = 1000

    fun userIds(): List<String> = synchronized(this) { users.keys.toList() }

    fun isVip(userId: String): Boolean = synchronized(this) { users.getValue(userId).isVip }

    fun markVip(userId: String, days: Int = 31) = synchronized(this) {
        val user = users.getValue(userId)
        user.vipUntil = maxOf(now(), user.vipUntil) + days * DAY
    }

    fun clearVip(userId: String) = synchronized(this) { users.getValue(userId).vipUntil = 0L }

    fun orderIds(): List<String> = synchronized(this) { orders.keys.toList() }

    fun orderStatus(orderId: String): Int = synchronized(this) { orders.getValue(orderId).status }

    /**
     * The platform reported the order paid: the sku's VIP time (or coins) goes to its user, and a
     * subscription sku starts auto-renewal on the order's channel.
     */
    fun markPaid(orderId: String) = synchronized(this) {
        val order = orders.getValue(orderId)
        if (order.status == 1) return@synchronized
        val user = users.getValue(order.userId)
        val type = order.sku["customBusinessType"].asInt
        order.status = 1
        order.paidAt = now()
        when {
            order.sku["skuType"].asInt == 3 -> addCoins(user, order.sku["coin"].asLong + order.sku["bonusCoin"].asLong)
            type == 4 -> user.forever = true
            else -> {
                order.vipFrom = maxOf(now(), user.vipUntil)
                user.vipUntil = order.vipFrom + days(type) * DAY
                order.vipTo = user.vipUntil
            }
        }
        if (order.sku["skuType"].asInt == 2) {
            subscriptions.getOrPut(user.id) { mutableMapOf() }[order.channel] =
                Subscription(order.channel, order.sku["subscribePrice"].asLong, user.vipUntil)
        }
    }

    fun addMessage(title: String, msg: String): String = synchronized(this) {
        Message("M${nextId++}", title, msg, now()).also { messages += it }.id
    }

    /**
     * Binds the install to an account ("phone:138...", "t1:code"). A guest install takes the
     * account over with its VIP time; when both the guest and the account hold VIP the login is
     * refused with 300/H3017.
     */
    fun signIn(deviceToken: String, account: String): Pair<Int, String> = synchronized(this) {
        val guest = current(deviceToken)
        val existing = users.values.firstOrNull { it.account == account }
        when {
            existing === guest -> {}
            existing == null && guest.account == null -> guest.account = account
            existing == null -> devices[deviceToken] = newUser(account).id
            guest.account == null && guest.isVip && existing.isVip -> return@synchronized 300 to "H3017"
            else -> {
                if (guest.account == null) {
                    existing.vipUntil = maxOf(existing.vipUntil, guest.vipUntil)
                    existing.forever = existing.forever || guest.forever
                    guest.vipUntil = 0
                    guest.forever = false
                }
                devices[deviceToken] = existing.id
            }
        }
        200 to "success"
    }

    override fun answer(call: Call): Reply {
        val body = call.json()
        val device = call.headers.getFirst("deviceToken") ?: body["deviceToken"]?.asString ?: "unknown"
        val path = call.path
        if (path == "/api/v1/event") {
            events += body
            return ok(true)
        }
        val user by lazy { current(device) }
        return when (path) {
            "/api/v1/user/info" -> ok(userJson(user))
            "/api/v1/user/logout" -> {
                devices.remove(device)
                ok(true)
            }
            "/api/v1/user/unregister" -> {
                users.remove(user.id)
                devices.values.removeAll { it == user.id }
                ok(true)
            }
            "/api/v1/user/login" -> signIn(device, "t${call.query["type"]}:${call.query["thirdPlatformCode"]}")
                .let { (code, info) -> if (code == 200) ok(userJson(current(device))) else fail(code, info) }
            "/api/v1/user/alipay/authInfo" ->
                ok(mapOf("authInfo" to "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=$device"))
            "/api/v1/sku/list" -> ok(skus)
            "/api/v1/sku/config" -> ok(pkgConfig)
            "/ap1/v1/functional/find/code", "/api/v1/functional/find/code" -> ok(mapOf("code" to functionalPlan))
            "/api/v1/functional/find/group/code" -> ok(mapOf("planTypeToCodeMap" to planGroup))
            "/api/v1/sku/payment/create" -> createOrder(user, body)
            "/api/v1/sku/payment/unsubscribe" -> call.query["payChannel"]?.toInt()?.let { subscriptions[user.id]?.get(it) }
                ?.takeIf { it.renewal == 1 }?.let { it.renewal = 0; ok(true) } ?: fail(400, "no subscription")
            "/api/v1/user/subscribe/info" -> ok(subscribeInfo(user, call.query["payChannel"]?.toInt()))
            "/api/v1/user/subscribe/record" -> ok(orders.values.filter { it.userId == user.id && it.status == 1 }
                .reversed().map { record(it, call.headers.getFirst("pkg")) })
            "/api/v1/refund/refundAndFeedback" -> refund(user, body["payOrderId"]?.asString)
            "/api/v1/vip/stop/time" -> {
                user.vipUntil = 0
                user.forever = false
                ok(true)
            }
            "/api/v1/vip/add/day" -> fail(403, "VIP is granted by the test only")
            "/api/v1/coin/add" -> ok(addCoins(user, body["amount"].asLong))
            "/api/v1/coin/sub" -> if (user.coins < body["amount"].asLong) fail(400, "not enough coins")
                else ok(addCoins(user, -body["amount"].asLong))
            "/api/v1/coin/getUserCoin" -> ok(addCoins(user, 0))
            "/api/v1/push/message/list" -> {
                val page = call.query["curPage"]?.toInt() ?: 1
                val size = call.query["pageSize"]?.toInt() ?: 10
                val data = messages.reversed().drop((page - 1) * size).take(size).map { messageJson(it, user) }
                push(mapOf("curPage" to page, "pageSize" to size, "data" to data))
            }
            "/api/v1/push/message/detail" -> push(messages.firstOrNull { it.id == call.query["id"] }?.let { messageJson(it, user) })
            "/api/v1/push/message/read" -> push(messages.firstOrNull { it.id == call.query["id"] }?.readBy?.add(user.id)?.let { true } ?: false)
            "/api/v1/push/message/unread/count" -> push(messages.count { user.id !in it.readBy })
            else -> if (path.startsWith("/api/v1/sku/payment/")) {
                orders[path.substringAfterLast('/')]?.takeIf { it.userId == user.id }
                    ?.let { ok(mapOf("status" to it.status)) } ?: fail(404, "order not found")
            } else notFound(call)
        }
    }

    private fun current(device: String): User =
        devices[device]?.let { users[it] } ?: newUser(null).also { devices[device] = it.id }

    private fun newUser(account: String?): User = User("${nextId++}", account).also { users[it.id] = it }

    private fun createOrder(user: User, body: JsonObject): Reply {
        val skuId = body["skuId"]?.takeIf { !it.isJsonNull }?.asString
        val sku = skus.firstOrNull { it["id"].asString == skuId } ?: return fail(404, "sku not found")
        val channel = body["payChannel"]?.asInt ?: sku["payChannel"].asInt.let { if (it == -1) 1 else it }
        val order = Order("P${nextId++}", user.id, sku, channel)
        orders[order.id] = order
        val result = mutableMapOf<String, Any?>("payOrderId" to order.id)
        if (channel == 0) {
            result += mapOf("appId" to "wx0000000000000000", "partnerId" to "1900000000", "prepayId" to "wx${order.id}",
                "packageValue" to "Sign=WXPay", "nonceStr" to order.id.hashCode().toString(16),
                "timeStamp" to (now() / 1000).toString(), "sign" to "${order.id}:${sku["price"]}".hashCode().toString(16))
        } else {
            result["orderInfo"] = if (sku["skuType"].asInt == 2) {
                "alipays://platformapi/startapp?appId=60000157&payOrderId=${order.id}"
            } else {
                "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=${order.id}&total_amount=${sku["price"].asLong / 100.0}"
            }
        }
        return ok(result)
    }

    private fun subscribeInfo(user: User, channel: Int?): Map<String, Any?> {
        val sub = subscriptions[user.id]?.values?.firstOrNull { channel == null || it.channel == channel }
            ?: return mapOf("renewalStatus" to 0)
        return mapOf("amount" to sub.amount, "nextTime" to sub.nextTime, "payChannel" to sub.channel, "renewalStatus" to sub.renewal)
    }

    private fun refund(user: User, orderId: String?): Reply {
        val order = orders[orderId]?.takeIf { it.userId == user.id && it.status == 1 && it.refund == 3 }
            ?: return fail(400, "order can not be refunded")
        order.refund = 1
        if (order.sku["customBusinessType"].asInt == 4) user.forever = false
        else user.vipUntil -= order.vipTo - order.vipFrom
        subscriptions[user.id]?.get(order.channel)?.renewal = 0
        return ok("退款成功")
    }

    private fun record(order: Order, appName: String?): Map<String, Any?> = mapOf(
        "title" to order.sku["title"].asString,
        "vipStartTimeStr" to format(order.vipFrom.takeIf { it > 0 } ?: order.paidAt),
        "vipEndTimeStr" to if (order.vipTo == 0L) "永久" else format(order.vipTo),
        "appName" to appName,
        "channelStr" to if (order.channel == 0) "微信" else "支付宝",
        "payTimeStr" to format(order.paidAt),
        "transactionId" to "T${order.id}",
        "channel" to order.channel,
        "refundOrderStatus" to order.refund,
        "vipExpireStatus" to if (order.refund != 1 && (order.vipTo == 0L || order.vipTo > now())) 1 else 0,
        "payOrderId" to order.id
    )

    private fun addCoins(user: User, amount: Long): Map<String, Long> {
        val today = now() / DAY
        if (user.coinDay != today) {
            user.coinDay = today
            user.todayCoins = 0
        }
        user.coins += amount
        if (amount > 0) user.todayCoins += amount
        return mapOf("totalCoin" to user.coins, "todayCoin" to user.todayCoins)
    }

    private fun userJson(user: User): Map<String, Any?> = mapOf(
        "id" to user.id,
        "bizId" to "biz${user.id}",
        "name" to "用户${user.id}",
        "nickName" to user.account?.substringAfter(':'),
        "vip" to if (user.isVip) 1 else 0,
        "foreverVip" to if (user.forever) 1 else 0,
        "expireTime" to if (user.vipUntil > 0) format(user.vipUntil) else null,
        "vipExpireTimeTimestamp" to user.vipUntil,
        "paymentThirdPlatformUserId" to user.account
    )

    private fun messageJson(message: Message, user: User): Map<String, Any?> = mapOf(
        "id" to message.id, "title" to message.title, "msg" to message.msg, "msgType" to "1",
        "noticeTime" to format(message.time), "isRead" to if (user.id in message.readBy) 1 else 0
    )

    private fun ok(result: Any?): Reply = json(mapOf("message" to mapOf("code" to 200, "messageInfo" to "success"), "result" to result))

    private fun fail(code: Int, info: String): Reply = json(mapOf("message" to mapOf("code" to code, "messageInfo" to info)))

    private fun push(result: Any?): Reply = json(mapOf("ret" to 200, "serverTime" to now(), "result" to result))

    companion object {
        const val DAY = 24 * 3600 * 1000L

        private fun now() = System.currentTimeMillis()

        private fun format(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

        /**
         * VIP days bought by a sku, by its customBusinessType (4, forever, is handled apart).
         */
        private fun days(type: Int): Int = when (type) {
            0, 122 -> 365
            1 -> 92
            3 -> 1
            5, 120 -> 7
            else -> 31
        }

        private fun sku(id: String, skuType: Int, price: Long, type: Int, title: String): JsonObject = GSON.toJsonTree(mapOf(
            "id" to id, "status" to 1, "skuType" to skuType, "payChannel" to 1, "price" to price, "showPrice" to price,
            "subscribePrice" to price, "customBusinessType" to type, "onTrial" to 0, "trialDays" to 0,
            "external" to "{\"showPrice\":${price * 2}}", "coin" to 0, "bonusCoin" to 0, "title" to title
        )).asJsonObject
    }
}
