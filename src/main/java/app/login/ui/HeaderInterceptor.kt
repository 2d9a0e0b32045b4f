/*
 * Adds app, device, locale, network and identity headers to each request passing through this
 * OkHttp interceptor, then hands the rebuilt request to the rest of the chain. Most values come
 * from PhoneLoginUtils, while the locale, the connection label, the d_2.a value and the device id
 * are worked out here from system services of PhoneLoginHelper.application. Everything is gathered
 * in one map first and copied onto the request builder at the end. The device id is cached in
 * ResourceUtils.udid and resolved under a lock on that class.
 */
package app.login.ui

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.util6.AppUtils
import app.util6.BizLogger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import androidx.core.content.ContextCompat
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // Insertion-ordered, so headers are added in the order they are set below; setting a key
        // again replaces its earlier value rather than adding a second one.
        val headers: MutableMap<String, String?> = LinkedHashMap()
        // Taken once per request, so the timestamp header and the tail of the d_2.a input always
        // hold the same value.
        val ms = System.currentTimeMillis().toString()
        headers[""] = PhoneLoginUtils.appType.toString()
        headers[""] = PhoneLoginUtils.appVersion.toString()
        headers["model"] = PhoneLoginUtils.model
        headers["vendor"] = PhoneLoginUtils.vendor
        headers["sdk"] = PhoneLoginUtils.sdk
        headers["dpi"] = PhoneLoginUtils.dpi
        headers["pkg"] = PhoneLoginUtils.packageName
        headers[""] = PhoneLoginUtils.buildVersionCode.toString()
        headers[""] = PhoneLoginUtils.buildVersionName
        headers[""] = PhoneLoginUtils.sdkVersion
        headers[""] = PhoneLoginUtils.runMode
        headers[""] = PhoneLoginUtils.productName
        headers["lang"] = PhoneLoginUtils.currentLanguage
        headers[""] = PhoneLoginUtils.platform
        val region: String? = PhoneLoginUtils.region
        headers[""] = region
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                headers["locale"] = (
                    PhoneLoginHelper.application.resources.configuration.locales
                ).get(0).country
            } catch (e: Exception) {
                // Fallback when reading the locales list fails: the app string is compared with
                // elements 1 and 2 of each LOCALE_LANGUAGE row joined together, and the first
                // matching row's element 0 replaces the default English.
                val language = AppUtils.getAppString(R.string.pl_current_language)
                var languageLocal = "English"
                for (i in BizLogger.LOCALE_LANGUAGE.indices) {
                    val languages = BizLogger.LOCALE_LANGUAGE[i]
                    if (TextUtils.equals(languages[1] + languages[2], language)) {
                        languageLocal = languages[0]
                        break
                    }
                }
                // Only an empty element 0 selects the Chinese locale's country; when nothing
                // matches, English is kept and the English locale's country is used.
                headers["locale"] =
                    if (TextUtils.equals(languageLocal, "")) Locale.CHINA.country else Locale.ENGLISH.country
            }
        } else {
            headers["locale"] = PhoneLoginHelper.application.resources.configuration.locale.country
        }
        // Connection type: wifi, a mobile network type, or no network
        val connectivityManager =
            PhoneLoginHelper.application.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val netType: String = if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            // Only a type-1 network that is connected or still connecting counts as wifi; a
            // missing entry or any other state leaves the telephony type to decide.
            val state = connectivityManager.getNetworkInfo(1)?.state
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                "wifi"
            } else {
                val telephonyManager =
                    PhoneLoginHelper.application.getSystemService("phone") as TelephonyManager
                if (ContextCompat.checkSelfPermission(PhoneLoginHelper.application, "android.permission.READ_PHONE_STATE") == 0) {
                    // Read only after the phone-state permission check passes; the type codes fall
                    // into four groups, each with its own label, and any other code gives unknow.
                    when (telephonyManager.networkType) {
                        20 -> ""
                        1, 2, 4, 7, 11 -> ""
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> ""
                        13 -> ""
                        else -> "unknow"
                    }
                } else {
                    "unknow"
                }
            }
        } else {
            "no_net"
        }
        headers[""] = netType
        headers[""] = ms
        val pl_ver: String? = PhoneLoginUtils.productName
        val pl_from: String? = PhoneLoginUtils.packageName
        val pl_model: String = PhoneLoginUtils.currentLanguage
        // Kotlin turns null parts into the text null, so productName null, package p, language en
        // and time 1000 give nullpen1000.
        val str3: String = pl_ver + pl_from + pl_model + ms
        headers[""] = com.bumptech.glide.d_2.a(str3)
        val s: String? = PhoneLoginUtils.region
        headers["telecom"] = s
        // Cached udid, else the saved one, else one made from the android id
        val adid: String = if (ResourceUtils.udid.isBlank()) {
            // Checked again under the class lock so that only one thread at a time loads or builds
            // the id.
            synchronized(ResourceUtils::class.java) {
                if (ResourceUtils.udid.isBlank()) {
                    // A saved key_udid is copied into the cache so later requests skip the lock; a
                    // null read from the preferences counts as empty.
                    val saved = (LazyHolder.`lazyValue$delegate`.value as LazyHolder).prefs.getString("key_udid", "") ?: ""
                    if (saved.isNotBlank()) {
                        ResourceUtils.udid = saved
                        saved
                    } else {
                        try {
                            // A null or empty android id is passed on as an empty string, and an
                            // exception while reading it falls back to two empty strings.
                            val androidId = Settings.Secure.getString(
                                PhoneLoginHelper.application.contentResolver,
                                "android_id"
                            )
                            ResourceUtils.generateUdid(
                                "",
                                if ("" == androidId || androidId == null) "" else androidId
                            )
                        } catch (e: Exception) {
                            ResourceUtils.generateUdid("", "")
                        }
                    }
                } else {
                    ResourceUtils.udid
                }
            }
        } else {
            ResourceUtils.udid
        }
        headers["adid"] = adid
        headers["brand"] = Build.BRAND
        headers["imei"] = PhoneLoginUtils.imei
        headers["imeimd5"] = PhoneLoginUtils.imeiMd5
        headers[""] = PhoneLoginUtils.channel
        var entry: MutableMap.MutableEntry<String, String?>
        // Drops the entry kept under the empty key, so only named keys become headers.
        headers.remove("")
        var iterator = headers.entries.iterator()
        while (iterator.hasNext()) {
            entry = iterator.next()
            val value = entry.value
            // Null values are sent as empty headers; addHeader returns the builder, so any other
            // value is added once, and OkHttp throws on characters it rejects in a header name or
            // value.
            if (value == null || builder.addHeader(entry.key, value) == null) {
                builder.addHeader(entry.key, "")
            }
        }
        return chain.proceed(builder.build())
    }
}
