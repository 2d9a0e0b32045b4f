/*
 * Supplies the device and app values attached to login requests. LoginInfoProvider computes one
 * value per kind each time it is invoked. Each top-level provider fixes one kind. PhoneLoginUtils
 * reads the values by name.
 */
package app.login.ui

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import java.util.Locale

/**
 * Lazy initializers of the device and app values sent with the login requests; [kind] picks the
 * value.
 */
class LoginInfoProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val app = PhoneLoginHelper.application
        // Missing system values become an empty string rather than null.
        return when (kind) {
            0 -> app.packageName
            1 -> Build.MODEL ?: ""
            2 -> Build.MANUFACTURER ?: ""
            3 -> Build.VERSION.RELEASE ?: ""
            4 -> try {
                // An unknown package and a null versionName both give an empty string.
                app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            // Screen density as text, such as "440".
            5 -> app.resources.displayMetrics.densityDpi.toString()
            // Empty when the telephony service is missing or reports no operator name.
            6 -> (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName ?: ""
            // BCP 47 tag of the default locale, such as "en-US".
            7 -> Locale.getDefault().toLanguageTag()
            8 -> PhoneLoginHelper.params.phoneChannel
            else -> System.getProperty("http.agent") ?: ""
        }
    }
}

/**
 * One shared provider per kind, from 0 to 9.
 */
val AppInfoProvider = LoginInfoProvider(0)
val DeviceInfoProvider = LoginInfoProvider(1)
val SystemInfoProvider = LoginInfoProvider(2)
val BuildInfoProvider = LoginInfoProvider(3)
val PackageInfoProvider = LoginInfoProvider(4)
val DisplayInfoProvider = LoginInfoProvider(5)
val NetworkInfoProvider = LoginInfoProvider(6)
val LocaleInfoProvider = LoginInfoProvider(7)
val ChannelInfoProvider = LoginInfoProvider(8)
val UserInfoProvider = LoginInfoProvider(9)

/**
 * The value the md5 in resolvedValueProvider is taken of: the IMEI.
 */
object LoginLazyValues {
    // Every read returns the lazyImei object itself, so the IMEI is read through that Lazy.
    val baseValue: Lazy<String>
        get() = lazyImei
}

/**
 * The request values by name, read from the lazy values of PhoneLoginUtils.kt.
 */
object PhoneLoginUtils {
    val appType: String? get() = lazyParamsCode.value
    val appVersion: Any get() = lazyPackageInfo.value
    /**
     * These casts throw ClassCastException if the underlying value is not a String.
     */
    val model: String get() = lazyDeviceInfo.value as String
    val vendor: String get() = lazySystemInfo.value as String
    val sdk: String get() = lazyBuildInfo.value as String
    val dpi: String get() = lazyDisplayInfo.value as String
    val packageName: String get() = lazyAppInfo.value as String
    /**
     * These read PhoneLoginHelper.params on every access instead of caching.
     */
    val buildVersionCode: Int get() = PhoneLoginHelper.params.versionCode
    val buildVersionName: String get() = PhoneLoginHelper.params.versionName
    val sdkVersion: String get() = app.login.ui.sdkVersion
    /**
     * Follows PhoneLoginHelper.isLogPrint at each read, not the build type.
     */
    val runMode: String get() = if (PhoneLoginHelper.isLogPrint) "debug" else "release"
    val productName: String? get() = Build.PRODUCT
    val currentLanguage: String get() = getCurrentLanguage()
    val platform: String get() = app.login.ui.platform
    val region: String? get() = app.login.ui.region
    val imei: String get() = lazyImei.value
    val imeiMd5: String get() = lazyResolvedValue.value
    val channel: String get() = lazyChannelInfo.value as String
}
