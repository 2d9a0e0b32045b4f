/*
 * Wraps the payment SDK for the app: it sets up payment and push once, then offers queries for
 * SKUs, subscriptions and users, VIP checks, purchase and WeChat login calls, and text formatting
 * for prices and periods. `init` must run first, because it stores `payConfig`, the UI callbacks
 * and the current channel, which later calls read. `queryUser` caches the remote user in
 * `PayLocalConfig`, and `isUserVIP` and `isForeverVip` read that cache rather than the network, so
 * VIP state is only as fresh as the last query. Prices are whole cents and are shown as yuan.
 */
package com.ixrivia.pay

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import app.log.AppLog2 as FileLogger
import app.result.AuthException
import app.util6.TAG
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.tools.pay.AuthCodeListener
import com.tools.pay.LoginListener
import com.tools.pay.PayPush
import com.tools.pay.PaySdk
import com.tools.pay.Production
import com.tools.pay.PushConfig
import com.tools.pay.PushMessageHandler
import com.tools.pay.SandBox
import com.tools.pay.UIBridge
import com.tools.pay.entity.FunctionalPlan
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.PushMessage
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.tools.pay.platform.initHonor
import com.tools.pay.platform.setHonorSandBoxTest
import com.tools.pay.utils.PayUtils
import com.umeng.message.PushAgent
import com.ixrivia.pay.AppResourceIds as R
import com.ixrivia.pay.base.PayLocalConfig
import com.ixrivia.pay.base.SkuComponent
import com.ixrivia.pay.push.MessageDetailActivity
import com.ixrivia.pay.push.MessageListActivity
import com.ixrivia.pay.push.MessageUnReadManager
import com.ixrivia.pay.push.NotificationPermissionUtils
import com.ixrivia.pay.push.PushGetMessage
import com.ixrivia.pay.report.PushReport
import com.ixrivia.pay.sp.BackDoorSp
import com.ixrivia.pay.ui.AliPayActivity
import com.ixrivia.pay.ui.SubManagerActivity
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object PayHelper {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    const val BACK_DOOR_VIP_TIME = 24 * 60 * 60 * 1000

    /**
     * Set by `init`. `wxLogin` and `wxLoginSuspend` read the WeChat app id from it.
     */
    var payConfig: PayConfig? = null

    /**
     * Held here for callers to read or change. No method in this object reads or changes it.
     */
    var currPlan: String = PLAN1

    /**
     * Supplied through `init` and kept here so other pay screens can send report events without
     * taking the callback themselves.
     */
    var reportCallback: ((type: String, pageId: String, itemId: String, duration: Int) -> Unit)? =
        null

    var agreementClick: (() -> Unit)? = null

    var privacyClick: (() -> Unit)? = null

    var openMainCallback: (() -> Unit)? = null

    /**
     * Takes an amount in cents and drops trailing zero decimals. For example, 3900 becomes ￥39,
     * 3990 becomes ￥39.9, and 3999 becomes ￥39.99.
     */
    private fun formatShowPrice(price: Long): String {
        return when {
            price % 100 == 0L -> {
                "￥${price / 100}"
            }

            price % 10 == 0L -> {
                "￥${String.format("%.1f", price / 100f)}"
            }

            else -> {
                "￥${String.format("%.2f", price / 100f)}"
            }
        }
    }

    /**
     * Both conditions must hold. The VIP flag alone is not enough, because the expiry timestamp
     * must also be later than the current time.
     */
    private fun isAliveVip(user: User): Boolean {
        return user.isVip && (user.vipExpireTimeTimestamp - System.currentTimeMillis() > 0)
    }

    /**
     * Call once at application start, before any other method here. This is what fills in the
     * config, callbacks and channel that the rest of the object relies on.
     */
    fun init(
        app: Application,
        payConfig: PayConfig,
        currentSupportPayChannel: () -> PayChannel,
        reportCallback: (type: String, pageId: String, itemId: String, duration: Int) -> Unit,
        agreementClick: () -> Unit,
        privacyClick: () -> Unit,
        openMainCallback: () -> Unit
    ) {
        // The fields are assigned before the SDK starts, so a push callback or a later call
        // already sees the config and callbacks.
        PayLocalConfig.app = app
        PayHelper.payConfig = payConfig
        PayHelper.reportCallback = reportCallback
        PayHelper.agreementClick = agreementClick
        PayHelper.privacyClick = privacyClick
        PayHelper.openMainCallback = openMainCallback

        // Builds with logging enabled talk to the SDK sandbox, and all others talk to production.
        val env = if (BuildConfig.LOG_ENABLED) SandBox else Production

        val uiBridge = UIBridge()
        val pushConfig = PushConfig(
            payConfig.umengAppKey,
            payConfig.umengPushSecret,
            object : PushMessageHandler {
                // Runs when a push message arrives. It records that the notification was shown,
                // then posts an event so that any subscriber, such as an unread badge, can
                // refresh.
                override fun onNewMessage(notification: PushMessage) {
                    //上报通知展示，并发送收到新消息事件
                    PushReport.reportNotificationShow()
                    EventBus.getDefault().post(PushGetMessage().apply {
                        this.getMessage = true
                    })
                }

                // Tapping a notification opens the detail screen for that message id, using the
                // application context.
                override fun onNotificationClick(notification: PushMessage) {
                    //上报点击，并把消息id传到消息详情页
                    PushReport.reportNotificationClick()
                    MessageDetailActivity.launch(app, 1, notification.id)
                }

            },
        )
        val config = com.tools.pay.PayConfig(
            BuildConfig.LOG_ENABLED,
            env,
            false,
            uiBridge,
            pushConfig,
        )
        // `MessageUnReadManager.refresh` is called right after this, once the SDK is set up.
        PaySdk.init(app.applicationContext, config)
        MessageUnReadManager.refresh()

        //初始化当前FLAVOR 支持的渠道
        PayChanelManager.currentFlavorSupportPayChanel = currentSupportPayChannel()
        FileLogger.debug(
            TAG(),
            "currentFlavorSupportPayChanel = ${PayChanelManager.currentFlavorSupportPayChanel}"
        )

        //初始化荣耀pay
        payConfig?.let {
            // Honor pay is set up only when Honor app settings are configured and either Honor
            // services exist on the device or the current channel is Honor. Errors during setup
            // are logged, not thrown.
            if (it.honorAppConfig != null) {
                if (isSupportHonorEnv() || PayChanelManager.isHonorChanel) {
                    PaySdk.initHonor(
                        it.honorAppConfig!!.appId,
                        it.honorAppConfig!!.cpId
                    ) { errorCode, message ->
                        FileLogger.error(
                            TAG(),
                            "errorCode: $errorCode, message: $message"
                        )
                    }
                    // The Honor sandbox test mode is tied to the same flag that selects the SDK
                    // sandbox.
                    PaySdk.setHonorSandBoxTest(BuildConfig.LOG_ENABLED)
                }
            }
        }
    }

    /**
     * Forwards the app start to the push agent. Call it from each app start.
     */
    fun onAppStart(context: Context) {

        PushAgent.getInstance(context).onAppStart()
    }

    //荣耀服务是否存在
    fun isSupportHonorEnv(): Boolean {
        return PayUtils.isSupportHonorPay()
    }

    //获取默认SKU
    fun getDefaultSKU(): List<Sku> {
        PayChanelManager.currentFlavorSupportPayChanel
        return SkuComponent.defaultAliSku
    }

    suspend fun cancelVipSubscribe(payChannel: PayChannel) =
        PaySdk.cancelSubscribe(PayHelper.toInt(payChannel))

    /**
     * Refreshes the cached user as a side effect and throws the result away. Use
     * `updateUserVipState` to get a yes or no answer.
     */
    suspend fun checkVip() {
        queryUser()
    }

    fun goSubManager(context: Context, titleRes: Int = R.string.cnllgx_pay_vip_manager_title) {
        SubManagerActivity.start(context, PayChanelManager.currentFlavorSupportPayChanel, titleRes)
    }

    /**
     * Maps a channel to the SDK's numeric code: WX is 0, ALI is 1 and HONOR is 7. Every other
     * channel, including ALL, becomes 5.
     */
    fun toInt(payChannel: PayChannel): Int {
        return when (payChannel) {
            PayChannel.WX -> 0
            PayChannel.ALI -> 1
            PayChannel.HONOR -> 7
            else -> 5
        }
    }

    /**
     * The reverse of `toInt`: any code other than 0, 1 or 7 maps to HUAWEI. As a result,
     * `toPayChannel(toInt(ALL))` gives HUAWEI, not ALL.
     */
    fun toPayChannel(value: Int): PayChannel {
        return when (value) {
            0 -> PayChannel.WX
            1 -> PayChannel.ALI
            7 -> PayChannel.HONOR
            else -> PayChannel.HUAWEI
        }
    }

    fun setNotificationSwitch(notificationSwitch: Boolean) {
        PayPush.notificationSwitch = notificationSwitch
    }

    fun isNotificationSwitch(): Boolean {
        return PayPush.notificationSwitch
    }

    /**
     * Pass `isActivity` as true to go straight to the permission screen, or leave it false to show
     * a dialog first.
     */
    fun openNotificationPermission(context: Context, isActivity: Boolean = false) {
        if (isActivity) {
            NotificationPermissionUtils.launchNotificationPermissionActivity(context)
        } else {
            NotificationPermissionUtils.showNotificationPermissionDialog(context)
        }
    }

    fun isSupportHuaweiEnv(): Boolean {
        return PayUtils.isSupportHuaweiPay()
    }

    //是否是团队版 SKU
    fun isTeamSku(sku: Sku): Boolean {
        // Team SKUs are recognised only by business types 120 through 123, inclusive.
        return sku.customBusinessType in 120..123
    }

    /**
     * A fallback team offer: a yearly team plan (type 122) priced at 39800 cents, which is ￥398.
     * Its external JSON allows 6 members.
     */
    fun getDefaultTeamSKU(): List<Sku> {
        return listOf(
            Sku(
                "team_def",
                1,
                1,
                -1,
                null,
                null,
                39800,
                39800,
                39800,
                122,
                0,
                0,
                "{\"maxMembers\":6}"
            )
        )
    }

    /**
     * `onPayPageFinish` receives only the back flag. The notification permission screen opens only
     * when the payment succeeded and the page was closed by going back.
     */
    fun goSubPage(context: Context, source: String, onPayPageFinish: ((isOnback: Boolean) -> Unit)?=null) {
        AliPayActivity.launch(context, source) { isOnBack, isPaySuccess ->
            onPayPageFinish?.invoke(isOnBack)
            if (isPaySuccess && isOnBack) {
                openNotificationPermission(context, true)
            }
        }
    }

    /**
     * When the user is already a VIP, the callback fires at once with true and no pay page opens.
     * Otherwise, VIP state is read again after the page closes, so a purchase made on the page is
     * reflected in the callback.
     */
    fun goSubPageOnNotVip(context: Context, source: String, nextCallback: ((isVip: Boolean) -> Unit)?=null) {
        if (isUserVIP()) {
            nextCallback?.invoke(true)
        } else {
            AliPayActivity.launch(context, source) { isOnBack, isResp ->
                val isVip = isUserVIP()
                nextCallback?.invoke(isVip)
                if (isResp && isOnBack) {
                    openNotificationPermission(context, true)
                }
            }
        }
    }

    /**
     * 判断是否处于订阅中
     * @return true 表示处于订阅中，false 表示未订阅
     */
    suspend fun isOnSubscribe(): Boolean {
        return PaySdk.isOnSubscribe()
    }

    /**
     * Records the entrance click before opening the list, so the report is sent even if the launch
     * fails.
     */
    fun openMessageListActivity(context: Context) {
        PushReport.reportNotificationCenterEntranceClick()
        MessageListActivity.launch(context)
    }

    fun loginWechat(wxAppId: String, listener: LoginListener) {
        PaySdk.loginWeChat(wxAppId, listener)
    }

    fun isWechatLogin(): Boolean {
        return PaySdk.isLogin
    }

    fun isOnSubscribe(subscribeInfo: SubscribeInfo): Boolean {
        // Only a renewal status of exactly 1 counts as subscribed.
        return subscribeInfo.renewalStatus == 1
    }

    /**
     * The channel defaults to HUAWEI, which is code 5. When the SDK returns null, the caller gets
     * a placeholder built from nulls and 0 instead of null.
     */
    suspend fun querySubscribeInfo(
        payChannel: PayChannel = PayChannel.HUAWEI
    ): SubscribeInfo {
        return PaySdk.querySubscribeInfo(toInt(payChannel)) ?: SubscribeInfo(null, null, null, 0)
    }



    /**
     * Formats like `formatShowPrice` but without the currency sign. For example, 1990 becomes
     * "19.9". A null amount gives an empty string.
     */
    fun getNextAmount(subscribeInfo: SubscribeInfo): String {
        return subscribeInfo.amount?.let {
            if(it%100==0L){
                (it/100).toString()
            }else if(it%10==0L){
                String.format("%.1f", it / 100f)
            }else{
                String.format("%.2f", it / 100f)
            }
        }?:""
    }

    /**
     * Formats `nextTime` as a millisecond timestamp in the device's default time zone, for example
     * 2024-03-05 style. A null value gives an empty string.
     */
    fun getNextTimeStr(subscribeInfo: SubscribeInfo): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return subscribeInfo.nextTime?.let {
            return sdf.format(Date(it))
        } ?: ""
    }

    /**
     * 手动cp查询sku
     * @param payChannel WX微信，ALI支付宝，HUAWEI华为 HONOR荣耀
     */
    suspend fun querySkus(payChannel: PayChannel): List<Sku>? {
        // The second argument is true only for HUAWEI and HONOR, and the result is then narrowed
        // by channel code.
        val allList = PaySdk.querySkus(null, payChannel == PayChannel.HUAWEI || payChannel == PayChannel.HONOR)
        FileLogger.error(TAG(), "querySkus() allList = $allList")
        return when (payChannel) {
            // The HONOR and HUAWEI branches keep only their own channel code (7 and 5), and unlike
            // the other branch they do not drop team SKUs.
            PayChannel.HONOR -> {
                allList?.filter {
                    it.payChannel == 7
                }
            }
            PayChannel.HUAWEI -> {
                allList?.filter {
                    it.payChannel == 5
                }
            }
            else -> {
                // For ALL, every non-team SKU is kept. WX keeps code 0 and ALI keeps code 1. Any
                // other channel keeps only SKUs whose code is -1. Team SKUs are always removed
                // here.
                allList?.filter {
                    (payChannel == PayChannel.ALL
                            || (if (payChannel == PayChannel.WX) it.payChannel == 0
                            else if (payChannel == PayChannel.ALI) it.payChannel == 1
                            else it.payChannel == -1)) && !isTeamSku(it)
                }
            }
        }

    }

    suspend fun queryTeamSkus(payChannel: PayChannel): List<Sku>? {
        val allList = PaySdk.querySkus()
        // Keeps only team SKUs. ALL accepts codes 0 and 1, and WX accepts 0. Every other channel,
        // not only ALI, accepts 1.
        return allList?.filter {
            (if (payChannel == PayChannel.ALL) it.payChannel == 0 || it.payChannel == 1
            else if (payChannel == PayChannel.WX) it.payChannel == 0
            else it.payChannel == 1) && isTeamSku(it)
        }
    }

    suspend fun queryFunctionalPlan(): FunctionalPlan {
        // In logging builds, a debug index above 0 replaces the server plan with
        // `DEBUG_PLANS[index]`. Index 0 is the "not set" entry, so it falls through to the SDK.
        if (BuildConfig.LOG_ENABLED && debugPlanIndex > 0) {
            return FunctionalPlan().apply { this.code = DEBUG_PLANS[debugPlanIndex] }
        }else {
            return PaySdk.queryFunctionalPlan() ?: FunctionalPlan()
        }
    }

    suspend fun queryPkgConfig(): PkgConfig {
        return PaySdk.queryPkgConfig() ?: PkgConfig()

    }

    suspend fun queryUser(): User? {
        // When the network query succeeds, its result is cached. When it returns null, the last
        // cached user is returned instead, and that may be null too.
        var user: User? = PaySdk.queryUser()

        if (user != null) {
            PayLocalConfig.setUserInfo(user)
        } else {
            if (PayLocalConfig.userInfo != null) {
                user = PayLocalConfig.userInfo
            }
        }
        return user
    }

    suspend fun addTestVip() {
        PaySdk.addVipDay("13579","02468")
    }

    /**
     * Refreshes the cache through `queryUser`, then answers from `isUserVIP`, so a future
     * back-door time still returns true.
     */
    suspend fun updateUserVipState(): Boolean {
        queryUser()
       return  isUserVIP()
    }

    fun isSubProduct(sku: Sku): Boolean {
        // A skuType of 2 marks an auto-renewing subscription. Other values are treated as one-time
        // purchases throughout this object.
        return sku.skuType == 2
    }

    /**
     * Same cent formatting as `formatShowPrice`, applied to the renewal price. For example, 2500
     * becomes ￥25.
     */
    fun getNextSubPrice(sku:Sku): String {
        return if (sku.subscribePrice % 100 == 0L) {
            "￥${sku.subscribePrice / 100}"
        } else if (sku.subscribePrice % 10 == 0L) {
            "￥${String.format("%.1f", sku.subscribePrice / 100f)}"
        } else {
            "￥${String.format("%.2f", sku.subscribePrice / 100f)}"
        }
    }

    fun isForever(sku: Sku): Boolean {
        return sku.customBusinessType == 4
    }

    /**
     * Maps the business type to a period label. Type 1 is the three-month label, filled with "3".
     * `isShort` changes only the lifetime label. Unknown types give an empty string.
     */
    fun getSubProductCycle(sku:Sku, context: Context, isShort: Boolean = false): String {
        val forever = if (isShort) context.getString(R.string.cnllgx_pay_vip_sub_unit_forever_short) else context.getString(R.string.cnllgx_pay_vip_sub_unit_forever)
        return when (sku.customBusinessType) {
            0 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_year)
            1 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_months, "3")
            2 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_month)
            3 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_day)
            4 -> forever
            5 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_week)
            120 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_week)//团队版
            121 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_month)//团队版
            122 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_year) //团队版
            123 -> forever //团队版
            else -> ""
        }
    }

    /**
     * The same mapping as `getSubProductCycle`, but using the "one period" variants of the
     * strings.
     */
    fun getSubProductShowCycle(sku: Sku,context: Context):String{
        return when(sku.customBusinessType){
            0 -> context.getString( R.string.cnllgx_pay_vip_sub_unit_year_one)
            1 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_months,"3")
            2 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_month_one)
            3 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_day_one)
            4-> context.getString(R.string.cnllgx_pay_vip_sub_unit_forever)
            5-> context.getString(R.string.cnllgx_pay_vip_sub_unit_week_one)
            120-> context.getString(R.string.cnllgx_pay_vip_sub_unit_week_one)
            121-> context.getString(R.string.cnllgx_pay_vip_sub_unit_month_one)
            122 -> context.getString( R.string.cnllgx_pay_vip_sub_unit_year_one) //团队版
            123 -> context.getString(R.string.cnllgx_pay_vip_sub_unit_forever)  //团队版
            else -> ""
        }
    }

    /**
     * Used for one-time purchases. It has no team codes, so types 120 to 123 give an empty string.
     */
    fun getSubOnceProductShowCycle(sku: Sku, context: Context):String {
        return when(sku.customBusinessType){
            0 -> context.getString(R.string.cnllgx_pay_vip_sub_year)
            1 -> context.getString(R.string.cnllgx_pay_vip_sub_months)
            2 -> context.getString(R.string.cnllgx_pay_vip_sub_month)
            3 -> context.getString(R.string.cnllgx_pay_vip_sub_day)
            4-> context.getString(R.string.cnllgx_pay_vip_sub_unit_forever)
            5-> context.getString(R.string.cnllgx_pay_vip_sub_week)
            else -> ""
        }
    }

    /**
     * Uses `realShowPrice`, so a `showPrice` in the external JSON takes priority over the SKU's
     * own field.
     */
    fun getShowPrice(sku:Sku): String {
        var result = formatShowPrice(realShowPrice(sku))
        return result
    }

    fun getShowPricePerDay(sku:Sku): String {
        // Subscriptions show their full price, and lifetime SKUs (type 4) show a fixed ￥0.01, so
        // neither is divided by days.
        if (sku.skuType == 2) {
            return getShowPrice(sku)
        }

        if (sku.customBusinessType == 4) {
            return "￥0.01"
        }

        // For example, a yearly SKU at 36500 cents gives 36500 / 365 = 100, which is ￥1. Division
        // is whole-number division, so 19800 / 365 = 54, which is ￥0.54. Unknown types are divided
        // by 1.
        val price = realShowPrice(sku)

        // 按周期天数折算每日价格
        val day: Long = when (sku.customBusinessType) {
            0 -> 365
            1 -> 90
            2 -> 30
            5 -> 7
            120 -> 7//团队版 周
            121 -> 30//团队版 月
            122 -> 365 //团队版 年
            else -> 1
        }
        val priceDay: Long = price / day
        var result: String
        result = if (priceDay % 100 == 0L) {
            "￥${priceDay / 100}"
        } else if (priceDay % 10 == 0L) {
            "￥${String.format("%.1f", priceDay / 100f)}"
        } else {
            "￥${String.format("%.2f", priceDay / 100f)}"
        }
        return result
    }

    /**
     * Strips the currency sign for layouts that draw it separately. The `context` argument is not
     * used.
     */
    fun getShowPricePerDayNumber(sku: Sku, context: Context): String {
        return getShowPricePerDay(sku).removePrefix("￥")
    }




    //获取实际展示价格，external 中带有 showPrice 时以其为准
    fun realShowPrice(sku:Sku): Long {
        // When external carries a showPrice, it replaces the SKU's own. Malformed JSON makes Gson
        // throw, and nothing here catches it.
        var realPrice=sku.showPrice
        if(!sku.external.isNullOrEmpty()){
            // The JSON is parsed twice. The first parse reads the typed value, and the second is
            // used only to check whether the key exists. This way, an external without `showPrice`
            // keeps the SKU's own price instead of the typed field's default.
            val btItemType: Type = object : TypeToken<ShowPriceExternal>(){}.type
            val btInfo: ShowPriceExternal = Gson().fromJson(
                sku.external, btItemType)
            if (Gson().fromJson(sku.external, JsonObject::class.java).has("showPrice")) {
                realPrice=btInfo.showPrice
            }
        }
       return realPrice
    }

    fun getTeamShowPriceUnit(sku: Sku, context: Context): String {
       // For a subscription with a free trial, the unit is the trial length. For example, 7 trial
       // days gives 7 plus the day unit, and a trial of 1 day or less uses the "one day" string.
       // Otherwise, the short period label is used.
       return if(sku.skuType == 2&&sku.onTrial==1){
           val showCycle=if(sku.trialDays>1){
               sku.trialDays.toString()+context.getString(R.string.cnllgx_pay_vip_sub_unit_day)
           }else{
               context.getString(R.string.cnllgx_pay_vip_sub_unit_day_one)
           }
           context.getString(R.string.cnllgx_pay_vip_price_unit)+"/" +showCycle
        } else {
            context.getString(R.string.cnllgx_pay_vip_price_unit) + "/" + PayHelper.getSubProductCycle(
                sku,
                context,
                true
            )
        }
    }

    /**
     * There are three cases: a subscription with a trial gives the free-trial sentence with its
     * length, a subscription without a trial gives its period, and a one-time SKU gives its
     * one-time label.
     */
    fun getPriceDescText(sku: Sku, context: Context):String{
       return if(sku.skuType==2){
              if(sku.onTrial==1){
                  val showQuantity=if(sku.trialDays>1){
                      sku.trialDays.toString()+context.getString(R.string.cnllgx_pay_vip_sub_unit_day)
                  }else{
                      context.getString(R.string.cnllgx_pay_vip_sub_unit_day_one)
                  }
                  context.getString(R.string.cnllgx_pay_vip_sub_free_desc,showQuantity);

              } else{
                  getSubProductShowCycle(sku,context)
              }
        } else {
            getSubOnceProductShowCycle(sku,context)
         }
    }

    /**
     * Only subscriptions get a renewal line, and other SKUs give an empty string. Unlike
     * `getSkuNextDesc`, there is no one-time price text.
     */
    fun getTeamSkuNextDesc(sku: Sku,context: Context):String{
        return if(sku.skuType==2){
            val nextPrice=getNextSubPrice(sku)
            val key=PayHelper.getSubProductCycle(sku, context)
            context.getString(R.string.cnllgx_pay_team_vip_next_price,nextPrice+"/"+key)
        } else {
            ""
        }
    }
    /**
     * A subscription shows its renewal price per full period label. A one-time SKU shows its
     * displayed price instead.
     */
    fun getSkuNextDesc(sku: Sku, context: Context):String{
        return if(sku.skuType==2){
            val nextPrice=getNextSubPrice(sku)
            val key=PayHelper.getSubProductCycle(sku, context)
            context.getString(R.string.cnllgx_pay_vip_next_price,nextPrice+"/"+key)
        } else {
           context.getString(R.string.cnllgx_pay_vip_once_price,getShowPrice(sku))
        }
    }


    /**
     * Checks the SKU's own `showPrice` field, not `realShowPrice`, so a price set in the external
     * JSON does not affect this check.
     */
    fun isFreeTrial(sku: Sku): Boolean {
        return sku.onTrial == 1 && sku.showPrice ==0L
    }



    /**
     * A non-empty nickname wins. Otherwise, names longer than 8 characters are cut to the first 6.
     * For example, a 10-character name shows 6 characters, and an 8-character name stays whole.
     */
    fun getUsername(user: User): String {
        val nickName = user.nickName
        return if(nickName!=null&&nickName.isNotEmpty()){
            nickName
        }else{
            if(user.name.length>8){
                user.name.substring(0,6)
            }else{
                user.name
            }
        }
    }


    /**
     * An active subscription is shown with the same lifetime text as a lifetime VIP. Only
     * non-renewing VIPs see an expiry date.
     */
    fun getVipTimeDesc(user: User, context: Context,isOnSubscribe: Boolean=false): String {
        return if (user.isVip) {
            if (user.isForeverVip) {
                context.getString(R.string.cnllgx_pay_vip_forever_vip)
            } else if(isOnSubscribe){
                context.getString(R.string.cnllgx_pay_vip_forever_vip)
            }else {
                context.getString(R.string.cnllgx_pay_vip_finish_time, user.expireTime)
            }
        } else {
            context.getString(R.string.cnllgx_pay_vip_not_vip)
        }
    }

    fun isUserVIP(): Boolean{
        // A back-door time set to a future timestamp grants VIP until that moment. A value of -1,
        // or a time already passed, falls through to the normal checks.
        val backDoorTime = BackDoorSp.instance.backDoorTime
        if (backDoorTime != -1L && (System.currentTimeMillis() - backDoorTime < 0)) {
            return true
        }
        // The cached user is preferred. The SDK's own flag is used only when nothing has been
        // cached yet.
        return if (PayLocalConfig.userInfo != null) {
            isAliveVip(PayLocalConfig.userInfo!!)
        } else {
            PaySdk.isVip
        }
    }

    /**
     * Reads only the cache, so it gives false until `queryUser` has stored a user.
     */
    fun isForeverVip(): Boolean {
        if (PayLocalConfig.userInfo != null) {
            return PayLocalConfig.userInfo!!.isForeverVip
        } else {
            return false
        }
    }

    /**
     * No extra info is sent with a normal purchase. Compare with `payForTeam`, which sends the
     * buyer's user id.
     */
    fun pay(
        activity: FragmentActivity, sku: Sku,
        paySuccess: ((sku: Sku) -> Unit)? = null,
        payFail: ((sku: Sku, code: Int, msg: String) -> Unit)? = null
    ) {
        PaySdk.pay(activity, sku, null, paySuccess, payFail)
    }

    fun payForTeam(activity: FragmentActivity, sku: Sku,userId: Long, paySuccess: ((sku: Sku) -> Unit)? = null,
                   payFail: ((sku: Sku, code: Int, msg: String) -> Unit)? = null){
        // The team purchase carries the target user id under the key "userId" as extra info for
        // the SDK.
        val externalInfo = mapOf("userId" to userId)
        PaySdk.pay(activity, sku, externalInfo, paySuccess, payFail)
    }

    fun wxLogin(listener: AuthCodeListener) {
        // Does nothing, and never calls the listener, when there is no config or no WeChat app id.
        payConfig?.wxAppId?.let {
            PaySdk.getWeChatAuthCode(it, listener)
        }
    }

    /**
     * Turns the callback flow into a suspend call. It resumes with the auth code, or throws
     * `AuthException` with the error code as text. `onStart` only logs and does not resume.
     */
    suspend fun wxLoginSuspend(): String =
        suspendCoroutine { continuation ->
            if (payConfig?.wxAppId.isNullOrEmpty()) {
                continuation.resumeWithException(AuthException("89"))
                return@suspendCoroutine
            }
            PaySdk.getWeChatAuthCode(payConfig!!.wxAppId, object : AuthCodeListener {

                override fun onStart() {
                    FileLogger.error(TAG(), "wxLogin onStart")
                }

                override fun onSuccess(code: String) {
                    FileLogger.error(TAG(), "wxLogin onSuccess")
                    continuation.resume(code)
                }

                override fun onError(code: Int, message: String, extra: String) {
                    FileLogger.error(TAG(), "wxLogin onError $code --- $message")
                    continuation.resumeWithException(AuthException(code.toString()))
                }
            })
        }

    /** 调试相关 **/
    const val PLAN1 = "PLAN1"
    const val PLAN2 = "PLAN2"
    const val PLAN3 = "PLAN3"
    const val PLAN4 = "PLAN4"

    /**
     * Index 0 is a "not set" placeholder. Entries 1 to 4 are the plans that `queryFunctionalPlan`
     * returns when `debugPlanIndex` points at them.
     */
    val DEBUG_PLANS = listOf("未设置", PLAN1, PLAN2, PLAN3, PLAN4)
    var debugPlanIndex = 0

}
