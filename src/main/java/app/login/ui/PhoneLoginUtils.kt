/*
 * Holds shared request parameters, mostly as lazy values that are computed on first access and
 * then cached, plus a lookup of the app's language tag.
 */
package app.login.ui

import android.os.Build
import android.text.TextUtils
import app.util6.AppUtils
import app.util6.BizLogger.LOCALE_LANGUAGE as languages
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

//region 常用参数
val lazyAppInfo = lazy(AppInfoProvider)
/**
 * Because this is a delegated lazy value, the width is read only once; if the application is not
 * yet set on first access, it stays 0.
 */
val screenWidth by lazy(ScreenWidthLambda)
val lazyDeviceInfo = lazy(DeviceInfoProvider)
val lazySystemInfo = lazy(SystemInfoProvider)
val lazyBuildInfo = lazy(BuildInfoProvider)
val lazyPackageInfo = lazy(PackageInfoProvider)
val lazyDisplayInfo = lazy(DisplayInfoProvider)
val lazyNetworkInfo = lazy(NetworkInfoProvider)
val lazyParamsCode = lazy(ParamsCodeGetter)
val sdkVersion = Build.VERSION.SDK_INT.toString()
val lazyLocaleInfo = lazy(LocaleInfoProvider)
val lazyChannelInfo = lazy(ChannelInfoProvider)
val platform: String = "android"
val lazyUserInfo = lazy(UserInfoProvider)
val lazyImei = lazy(imeiProvider)
val lazyResolvedValue = lazy(resolvedValueProvider)
/**
 * 国家码，固定为中国
 */
val region: String = PhoneLoginHelper.params.let { "cn" }
/**
 * Compares column 1 plus column 2 of each LOCALE_LANGUAGE row with pl_current_language. A row with
 * "zh" and "CN" matches "zhCN" and gives "zh-CN"; a row with an empty column 2 gives column 1
 * alone. The first match wins, and no match gives "English".
 */
fun getCurrentLanguage(): String {
    val currentLanguage = AppUtils.getAppString(R.string.pl_current_language)
    var ret = "English"
    for (i in languages.indices) {
        if (TextUtils.equals(languages[i][1] + languages[i][2], currentLanguage)) {
            ret = if (TextUtils.isEmpty(languages[i][2])) {
                languages[i][1]
            } else {
                languages[i][1] + "-" + languages[i][2]
            }
            break
        }
    }
    return ret
}

//endregion
