/*
 * Returns the cached device id, generating or loading one only when the cached value is empty or
 * fails DeviceIdUtil.isEmptyOrShort. When generating, it saves the id to SharedPreferences and
 * tries Settings.System, ignoring failures there. It then compares a stored tag with the current
 * androidId, saving the tag if none exists and regenerating the id on a mismatch.
 */
package app.util3

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import app.prefs.DeviceInfoPrefs
import device.util.DeviceIdUtil

object DeviceIdHelper {

    fun obtainDeviceId(context: Context, generate: Boolean): String {
        if (TextUtils.isEmpty(DeviceIdUtil.cachedDeviceId) || DeviceIdUtil.isEmptyOrShort(DeviceIdUtil.cachedDeviceId!!)) {
            if (generate) {
                DeviceIdUtil.cachedDeviceId = DeviceIdUtil.generateDeviceId(context)

                val sp = context.getSharedPreferences("utils", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putString("tm", DeviceIdUtil.cachedDeviceId)
                editor.commit()

                // 写入系统设置失败时忽略
                try {
                    Settings.System.putString(context.contentResolver, "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}", DeviceIdUtil.cachedDeviceId)
                } catch (e: Exception) {
                }
            } else {
                DeviceIdUtil.loadDeviceIdFromSettings(context)
            }

            val sp = context.getSharedPreferences("utils", Context.MODE_PRIVATE)
            // The tag is keyed per id, so each id has its own stored androidId.
            val putKey = "ta:" + DeviceIdUtil.cachedDeviceId
            val tag = sp.getString(putKey, null)
            val androidId = DeviceInfoPrefs.instance.value.androidId2
            if (TextUtils.isEmpty(tag)) {
                DeviceIdUtil.saveDeviceTag(context, DeviceIdUtil.cachedDeviceId, androidId)
            } else if (tag != androidId) {
                // 记录的标识与当前 androidId 不一致时，清除后重新生成
                DeviceIdUtil.saveDeviceTag(context, DeviceIdUtil.cachedDeviceId, null)
                DeviceIdUtil.cachedDeviceId = null
                // With cachedDeviceId now null, the recursive call always takes the generate
                // branch and sets a new cached id; its return value is unused.
                obtainDeviceId(context, true)
            }
        }

        return DeviceIdUtil.cachedDeviceId!!
    }
}
