/*
 * Runs one-time startup for the app's main process. Analytics pre-init happens on every call, but
 * the rest runs only once per process and only when the running process name equals the package
 * name: crash reporting, analytics, the reporting SDK, picker styling, login and payment, and an
 * optional anti-fraud report. initSdk first fills the shared ReportSdk fields, then emits a series
 * of environment events, and finally starts the app session or requests an OAID. hasInit is set
 * last, so an exception before that point (such as an empty token) leaves the object
 * uninitialised, and a later call repeats the work.
 */
package app.agreement

import label.DefaultLabelFormatter
import app.core.ActivityTracker
import app.core.AppConfig
import app.core.ReportSdk
import app.util.AppContext
import app.report.OaidInitCallback
import app.util3.DeviceIdHelper
import app.util4.NetworkHolder
import app.util5.AntiFraudManager
import app.util6.AppUtils
import app.util6.BizLogger
import app.util6.HashUtils
import app.util6.Logger2
import app.prefs.DeviceInfoPrefs
import app.login.ui.ResourceUtils
import app.view.gesture.PickerColumn
import app.view.gesture.PickerStyle
import config.DeviceConfig
import device.util.DeviceIdUtil
import app.log.AppLog2
import probe.ProbeResult
import app.picker22.BasePickerLayout
import app.prefs.PreferenceStore
import app.concurrent.CoroutineUtils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Debug
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import com.zalneren.cleanup.R
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.callaren.phonelogin.PhoneLoginHelper
import com.ixrivia.pay.AutoRenewalConfig
import com.ixrivia.pay.PayConfig
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.login.CustomLoginPageStyleInfo
import com.ixrivia.pay.login.LoginConfig
import com.ixrivia.pay.login.LoginHelper
import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.Locale

object InitManager {

    @JvmField
    var hasInit = false

    @JvmStatic
    fun init() {
        // The pre-init runs before the hasInit guard, so every call to init repeats it, even after
        // a full init has finished.
        val channel = com.bumptech.glide.d_2.i(AppContext.getContext())
        UMConfigure.preInit(AppContext.getContext(), "YOUR_UMENG_APP_KEY", channel)
        if (hasInit) {
            return
        }
        val packageName: String = AppContext.getContext().packageName

        // Finds this process's name by matching its pid against the running app processes. If
        // nothing matches, processName stays empty and the main-process branch below is skipped.
        val myPid = android.os.Process.myPid()
        val mActivityManager =
            AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == myPid) {
                processName = appProcess.processName
            }
        }
        // Only the process whose name equals the package name goes further. A secondary process
        // returns without setting hasInit, so each later call from it repeats the process lookup.
        if (packageName == processName) {
            // Any exception from crash-report setup is swallowed, so the analytics, login and
            // payment setup below still runs.
            try {
                CrashReport.setIsDevelopmentDevice(AppContext.getApplication(), false)
                CrashReport.initCrashReport(
                    AppContext.getApplication(), "YOUR_BUGLY_APP_ID", false
                )
            } catch (ignored: Exception) {
            }
            UMConfigure.init(
                AppContext.getContext(), "YOUR_UMENG_APP_KEY",
                com.bumptech.glide.d_2.i(AppContext.getContext()), UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET"
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(false)
            // A null device id is turned into an empty string just below, so the single isEmpty
            // check covers both the null and the empty case.
            var token: String? = DeviceIdHelper.obtainDeviceId(AppContext.getContext(), false)
            AppLog2.debug("InitManager", "token content：$token")
            val excludedActivities = ArrayList<String>()
            if (token == null) {
                token = ""
            }
            val appChannel = DefaultLabelFormatter()
            val deviceConfig = DeviceConfig(1)
            //token获取到了才能正常初始化
            if (TextUtils.isEmpty(token)) {
                // An empty token aborts init with an exception to the caller before any SDK, login
                // or payment setup and before hasInit is set, so a later call will try again.
                throw RuntimeException("token 不能为空")
            }
            // appId carries the device token. The null appName is what initSdk passes to the
            // main-process check. autoTrackEnabled = false means initSdk does not clear the ad
            // counter prefs. The null userAgent sends initSdk down the OAID request path.
            val appinfo = AppConfig()
            appinfo.appId = token
            appinfo.appName = null
            appinfo.appChannel = appChannel
            appinfo.excludedActivities = excludedActivities
            appinfo.debugEnabled = false
            appinfo.reportEnabled = true
            appinfo.autoTrackEnabled = false
            appinfo.serverUrl = null
            appinfo.backupUrl = null
            appinfo.sdkListener = deviceConfig
            appinfo.region = null
            appinfo.encryptEnabled = true
            appinfo.userAgent = null
            initSdk(AppContext.getApplication(), appinfo)

            // These are static style fields, so they must be set before any picker is built to
            // take effect. Color.parseColor reads "#00f7f7f7" as #AARRGGBB, so the second shadow
            // colour has zero alpha.
            PickerColumn.selectedTextColor = Color.parseColor("#12122f")
            PickerColumn.selectedTextSize = 22
            PickerColumn.normalTextColor = Color.parseColor("#9f9f9f")
            PickerColumn.normalTextSize = 19
            PickerColumn.shadowColors =
                intArrayOf(
                    Color.parseColor("#ebebeb"),
                    Color.parseColor("#00f7f7f7")
                )
            BasePickerLayout.backgroundColor = Color.parseColor("#EBEBEB")
            PickerStyle.indicatorHeight = 0
            PickerStyle.indicatorDrawable =
                ColorDrawable(
                    Color.parseColor("#E1E1E2")
                )
            // obtainDeviceId is called a second time here. Its raw result is passed, not the token
            // value checked above.
            LoginHelper.initLogin(
                AppContext.getApplication(), LoginConfig(
                    "com.zalneren.cleanup", 10006,
                    "1.0.6", "common",
                    DeviceIdHelper.obtainDeviceId(AppContext.getContext(), false),
                    ResourceUtils.getString(R.string.privacy_url),
                    ResourceUtils.getString(R.string.protocol_url),
                    "YOUR_PHONE_LOGIN_SECRET",
                    CustomLoginPageStyleInfo(R.style.CustomLoginWarnDialogStyle, 0)
                )
            )
            PhoneLoginHelper.setOneKeyUiLayout(R.style.one_key_Login)
            PhoneLoginHelper.setSmsUiStyle(
                R.style.sms_login,
                R.style.sms_login,
                R.style.sms_login
            )

            // Payment setup receives the shared PayCallbacks entries and the PayLogger instance.
            // The service-number string comes from another module's R class, not the app's own R.
            PayHelper.init(
                AppContext.getApplication(),
                PayConfig(
                    "YOUR_UMENG_APP_KEY",
                    "YOUR_UMENG_MESSAGE_SECRET",
                    "",
                    ResourceUtils.getString(com.pellenor.manager.charging.R.string.cnllgx_app_str_service_number),
                    AutoRenewalConfig(true, false, ResourceUtils.getString(R.string.vip_renew_url)),
                    " ",
                    null
                ),
                PayCallbacks.first,
                PayLogger.instance,
                PayCallbacks.second,
                PayCallbacks.third,
                PayCallbacks.fourth
            )
            // Uses the stored notification preference, or true when the key has never been saved.
            PayHelper.setNotificationSwitch(
                PreferenceStore.instance
                    .getBoolean("key_is_notification_open", true)
            )
            RxFFmpegInvoke.getInstance().setDebug(false)

            // The anti-fraud report runs only when a config exists and its iss field equals 1. A
            // null config or any other value skips it.
            var antiFraudEntity = AppUtils.getIbuConfig()
            if (antiFraudEntity != null && antiFraudEntity.iss == 1) {
                AntiFraudManager.getInstance().report(
                    AppContext.getContext(),
                    DeviceInfoPrefs.instance.value.androidId2,
                    DeviceIdUtil.getDeviceId(AppContext.getContext(), false)
                )
            }
            // Set only after every step above has returned normally.
            hasInit = true
        }
    }

    /**
     * Returns at once unless HashUtils.isMainProcess accepts the application with config.appName
     * (null when called from init). Otherwise it fills ReportSdk's application, config, package
     * name and a new ActivityTracker, and registers that tracker for activity lifecycle callbacks.
     * Every reportEvent call below reads ReportSdk.application, so these assignments must come
     * first.
     */
    private fun initSdk(application: Application, config: AppConfig) {
        if (!HashUtils.isMainProcess(application, config.appName)) {
            return
        }
        ReportSdk.application = application
        ReportSdk.config = config
        ReportSdk.targetState = application.packageName
        ReportSdk.pendingReport = ActivityTracker()
        application.registerActivityLifecycleCallbacks(ReportSdk.pendingReport)
        // With autoTrackEnabled true, the ad counter prefs are wiped on each start. init passes
        // false, so this does not run from there.
        if (config.autoTrackEnabled) {
            AppUtils.getAdCounterPrefs().edit().clear().apply()
        }
        //自定义事件：初始化时候的事件上报
        val properties = java.util.HashMap<String, Any?>()
        // properties stays empty, and xh_alive carries no fields, unless the manufacturer equals
        // "HUAWEI" ignoring case.
        val mer = Build.MANUFACTURER
        Logger2.debug("queryAttribution Build.MANUFACTURER = $mer")
        if (mer.equals("HUAWEI", ignoreCase = true)) {
            val referrerMap = java.util.HashMap<String, Any?>()
            val context = ReportSdk.application
            val selectionArgs = arrayOf(context.packageName)
            val resolver = context.contentResolver
            try {
                // Queries the app store's attribution provider with this package name as the only
                // selection argument. `use` closes the cursor even when reading throws.
                val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")

                resolver.query(
                    uri,
                    null,
                    null,
                    selectionArgs,
                    null
                ).use { cursor ->
                    if (cursor != null) {
                        Logger2.debug("HuaweiAttribution query success.")
                        // The result of moveToFirst is not checked. With zero rows, the getString
                        // calls below throw, the catch logs the stack trace, and referrerMap stays
                        // empty.
                        cursor.moveToFirst()
                        // Indexes 1 to 4 need at least five columns, and index 5 is optional. For
                        // example, with exactly 5 columns the four values are read and referrer
                        // becomes "". With 4 or fewer columns nothing is read.
                        if (cursor.columnCount <= 4) {
                            Logger2.debug("HuaweiAttribution query success, but not support.")
                        } else {
                            val enterAgTime = cursor.getString(1)
                            val installTime = cursor.getString(2)
                            val downloadTime = cursor.getString(3)
                            val trackId = cursor.getString(4)
                            val referrer = if (cursor.columnCount > 5) cursor.getString(5) else ""
                            Logger2.info(
                                "HuaweiAttribution enterAgTime =",
                                enterAgTime,
                                ", installTime =",
                                installTime,
                                ", downloadTime =",
                                downloadTime,
                                ", trackId =",
                                trackId,
                                ", referrer =",
                                referrer
                            )
                            referrerMap["enterAgTime"] = enterAgTime
                            referrerMap["installTime"] = installTime
                            referrerMap["downloadTime"] = downloadTime
                            referrerMap["referrer"] = referrer
                            referrerMap["trackId"] = trackId
                        }
                    } else {
                        Logger2.debug("HuaweiAttribution query failed. cursor = null")
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger2.info("HuaweiAttribution query failed. exception =", Log.getStackTraceString(e))
            }
            // huawei_attribution is sent only when the fields were read. The same map is merged
            // into properties, so xh_alive carries those fields too.
            if (!referrerMap.isEmpty()) {
                ReportSdk.reportEvent("huawei_attribution", referrerMap, true)
            }
            properties.putAll(referrerMap)
        }
        // xh_alive goes out on every main-process start. Its send time is then saved under
        // key_event_time_xh_alive in the ad counter prefs.
        ReportSdk.reportEvent("xh_alive", properties, false)
        val eventTime = System.currentTimeMillis()
        //存下xh_alive事件的上报时间
        AppUtils.getAdCounterPrefs().edit().putLong("key_event_time_xh_alive", eventTime).apply()

        //设备型号信息
        val dip = java.util.HashMap<String, Any?>()
        dip["model"] = Build.MODEL
        dip["manu"] = Build.MANUFACTURER
        ReportSdk.reportEvent("xh_device", dip, false)

        // 是否使用Debuggable模式启动APP
        val isDebugMode = (ReportSdk.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // FLAG_DEBUGGABLE reflects the installed build's manifest, so this event fires only for
        // debuggable builds.
        if (isDebugMode) {
            ReportSdk.reportEvent("xh_is_db_mode", null, false)
        }
        // 是否连接调试器
        if (Debug.isDebuggerConnected()) {
            ReportSdk.reportEvent("xh_is_debugger_cond", null, false)
        }
        // 是否插入USB线缆
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver for ACTION_BATTERY_CHANGED just returns the last sticky
        // battery intent without keeping a registration. The result is null when none exists.
        val batteryStatus: Intent? = ReportSdk.application.registerReceiver(null, ifilter)
        // A missing EXTRA_PLUGGED gives -1, which never equals BATTERY_PLUGGED_USB, so no event is
        // sent in that case.
        batteryStatus?.let { intent ->
            val chargingStatus: Int = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // 是否使用USB线缆充电
            // 注意：使用USB线缆充电可能有其他因素，因此该检测可能存在误检情况
            if (chargingStatus == BatteryManager.BATTERY_PLUGGED_USB) {
                ReportSdk.reportEvent("xh_is_plugged_usb", null, false)
            }
        }
        // 是否Root
        val roSecureObj = com.bumptech.glide.c_2.g("ro.secure")
        // The root event fires when the lookup for "ro.secure" returns exactly "0", or when
        // HashUtils.isRooted reports true. Either condition alone is enough.
        if ((roSecureObj != null && "0" == roSecureObj) || HashUtils.isRooted()) {
            ReportSdk.reportEvent("xh_is_root", null, false)
        }
        // 是否Xposed扩展
        try {
            // The exception exists only to capture the current call stack. The loop breaks at the
            // first frame whose class name contains the bridge class, so at most one event is
            // sent.
            throw Exception("gg")
        } catch (e: Exception) {
            for (stackElement in e.stackTrace) {
                if (stackElement.className.contains("de.robv.android.xposed.XposedBridge")) {
                    ReportSdk.reportEvent("xh_is_xposed_ext", null, false)
                    break
                }
            }
        }
        //模拟器检测
        val emulatorContext = ReportSdk.application
            ?: throw IllegalArgumentException("context must not be null")
        // The labelled block returns true at the first probe whose value matches a listed pattern
        // (result 1). Otherwise it counts missing values, missing hardware features and a failed
        // shell read as suspects, and returns true only when more than three add up.
        val isEmulator = run emulatorCheck@{
            val hardware = com.bumptech.glide.c_2.g("ro.hardware")
            val hardwareResult = if (hardware == null) {
                ProbeResult(0, 0)
            } else {
                // Values are lowercased with the default locale before matching, so "VBOX86"
                // matches "vbox86". Any other non-null value gives result 2.
                when (hardware.lowercase(Locale.getDefault())) {
                    "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> ProbeResult(1, 0)
                    else -> ProbeResult(2, 0)
                }
            }
            // 属性缺失计为一个嫌疑项，命中模拟器特征则直接判定为模拟器
            var suspectCount = when (hardwareResult.result) {
                // Result 0 (value missing) adds one suspect, result 1 ends the block with true,
                // and result 2 adds nothing. The later probes follow the same mapping.
                0 -> 1
                1 -> return@emulatorCheck true
                else -> 0
            }

            val flavor = com.bumptech.glide.c_2.g("ro.build.flavor")
            val flavorResult = if (flavor == null) {
                ProbeResult(0, 0)
            } else {
                val lowerFlavor = flavor.lowercase(Locale.getDefault())
                ProbeResult(if (lowerFlavor.contains("vbox") || lowerFlavor.contains("sdk_gphone")) 1 else 2, 0)
            }
            when (flavorResult.result) {
                0 -> suspectCount++
                1 -> return@emulatorCheck true
            }

            val model = com.bumptech.glide.c_2.g("ro.product.model")
            val modelResult = if (model == null) {
                ProbeResult(0, 0)
            } else {
                val lowerModel = model.lowercase(Locale.getDefault())
                ProbeResult(
                    if (lowerModel.contains("google_sdk")
                        || (lowerModel.contains("emulator") || lowerModel.contains("android sdk built for x86"))
                    ) 1 else 2, 0
                )
            }
            when (modelResult.result) {
                0 -> suspectCount++
                1 -> return@emulatorCheck true
            }

            val manufacturer = com.bumptech.glide.c_2.g("ro.product.manufacturer")
            val manufacturerResult = if (manufacturer == null) {
                ProbeResult(0, 0)
            } else {
                val lowerManufacturer = manufacturer.lowercase(Locale.getDefault())
                ProbeResult(
                    if (lowerManufacturer.contains("genymotion") || lowerManufacturer.contains("netease")) 1 else 2,
                    0
                )
            }
            when (manufacturerResult.result) {
                0 -> suspectCount++
                1 -> return@emulatorCheck true
            }

            val board = com.bumptech.glide.c_2.g("ro.product.board")
            val boardResult = if (board == null) {
                ProbeResult(0, 0)
            } else {
                val lowerBoard = board.lowercase(Locale.getDefault())
                ProbeResult(if (lowerBoard.contains("android") || lowerBoard.contains("goldfish")) 1 else 2, 0)
            }
            when (boardResult.result) {
                0 -> suspectCount++
                1 -> return@emulatorCheck true
            }

            val platform = com.bumptech.glide.c_2.g("ro.board.platform")
            val platformResult = if (platform == null) {
                ProbeResult(0, 0)
            } else {
                ProbeResult(if (platform.lowercase(Locale.getDefault()).contains("android")) 1 else 2, 0)
            }
            when (platformResult.result) {
                0 -> suspectCount++
                1 -> return@emulatorCheck true
            }

            val baseband = com.bumptech.glide.c_2.g("gsm.version.baseband")
            val basebandResult = if (baseband == null) {
                ProbeResult(0, 0)
            } else {
                // Unlike the other probes, baseband is matched without lowercasing, as a
                // substring.
                ProbeResult(if (baseband.contains("1.0.0.0")) 1 else 2, 0)
            }
            when (basebandResult.result) {
                0 -> suspectCount++
                1 -> return@emulatorCheck true
            }

            // Each absent feature (camera flash, camera, bluetooth) adds one suspect, so these
            // three checks alone can contribute up to three.
            if (!emulatorContext.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                suspectCount++
            }
            if (!emulatorContext.packageManager.hasSystemFeature("android.hardware.camera")) {
                suspectCount++
            }
            if (!emulatorContext.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
                suspectCount++
            }

            // 通过shell读取cgroup信息，读取失败计为一个嫌疑项
            var process: Process? = null
            var outputStream: BufferedOutputStream? = null
            var inputStream: BufferedInputStream? = null
            // Writes the command plus a newline (byte 10) to a shell and closes its input, so the
            // shell reaches end of input and exits, letting waitFor return. Any exception yields
            // null, which counts as a suspect.
            val cgroup: String? = try {
                process = Runtime.getRuntime().exec("sh")
                outputStream = BufferedOutputStream(process.outputStream)
                inputStream = BufferedInputStream(process.inputStream)
                outputStream.write("cat /proc/self/cgroup".toByteArray())
                outputStream.write(10)
                outputStream.flush()
                outputStream.close()
                process.waitFor()
                HashUtils.readStream(inputStream)
            } catch (e: Exception) {
                null
            } finally {
                // outputStream was already closed in the try on the normal path. Closing it again
                // here covers the case where writing threw first. Close failures are only printed.
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                process?.destroy()
            }
            // Any non-null output counts as neutral, whatever its content. Only a failed read adds
            // a suspect.
            val cgroupResult = if (cgroup == null) ProbeResult(0, 0) else ProbeResult(2, 0)
            if (cgroupResult.result == 0) {
                suspectCount++
            }

            // 嫌疑项不超过3个时只上报疑似模拟器
            if (suspectCount <= 3) {
                val suspectMap = java.util.HashMap<String, Any?>()
                suspectMap["suspectCount"] = suspectCount
                ReportSdk.reportEvent("xh_maybe_emulator", suspectMap, false)
                return@emulatorCheck false
            }
            true
        }
        if (isEmulator) {
            ReportSdk.reportEvent("xh_is_emulator", null, false)
        }
        //无障碍服务
        val acbList = NetworkHolder.getAcbList(ReportSdk.application)
        // Service ids are joined with a trailing comma, so ["a","b"] becomes "a,b,". The
        // StringBuilder itself, not a String, is stored under acb_ss.
        if (!acbList.isEmpty()) {
            val acbMap = java.util.HashMap<String, Any>()
            val sb = java.lang.StringBuilder()
            for (serviceId in acbList) {
                sb.append(serviceId)
                sb.append(",")
            }
            acbMap["acb_ss"] = sb //无障碍服务id列表
            ReportSdk.reportEvent("xh_is_acb_enabled", acbMap, false)
        }
        //VPN
        if (BizLogger.isVpnActive()) {
            ReportSdk.reportEvent("xh_is_vpn2", null, false)
        }
        // The result is null when the ConnectivityManager service is absent, when there is no
        // active network, or when that network has no capabilities. In each of these cases
        // xh_is_vpn is skipped.
        val networkCapabilities = ReportSdk.application
            .getSystemService(ConnectivityManager::class.java)?.let { cm ->
                cm!!.activeNetwork
                    ?.let { activeNw ->
                        cm!!.getNetworkCapabilities(activeNw)
                    }
            }
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            ReportSdk.reportEvent("xh_is_vpn", null, false)
        }
        // 是否开启开发者选项
        val devModeEnabled = Settings.Secure.getInt(
            ReportSdk.application.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
        )
        // getInt returns the default 0 when the setting is missing, so an absent value counts as
        // disabled.
        if (devModeEnabled != 0) {
            ReportSdk.reportEvent("xh_is_development_enabled", null, false)
        }
        val isAdbEnabled = Settings.Secure.getInt(
            ReportSdk.application.contentResolver, Settings.Global.ADB_ENABLED, 0
        )
        // Same default of 0 as above, so a missing ADB setting sends no event.
        if (isAdbEnabled != 0) {
            ReportSdk.reportEvent("xh_is_adb_enabled", null, false)
        }
        com.bumptech.glide.d_2.b()

        // id takes config.userAgent when it is non-null and is stored as ReportSdk.currentId. init
        // passes null, so id stays empty and an OAID request with OaidInitCallback(11) is made. A
        // non-empty id is logged and ReportSdk.onAppStart runs directly instead.
        var id = ""
        val userAgent = config.userAgent
        if (userAgent != null) {
            id = userAgent
        }
        ReportSdk.currentId = id
        if (TextUtils.isEmpty(id)) {
            CoroutineUtils.requestOaid(application, OaidInitCallback(11))
        } else {
            Log.d(
                "FunReportSdk", "初始化传入oaid=${ReportSdk.currentId}"
            )
            ReportSdk.onAppStart()
        }
    }

}
