/*
 * Produces a persistent device identifier and also holds unrelated helpers for focus geometry,
 * overflow-aware long arithmetic and toasts. getDeviceId fills cachedDeviceId once, either by
 * generating a fresh value or through loadDeviceIdFromSettings. loadDeviceIdFromSettings
 * reconciles the "tm" entry of the "utils" preferences with a Settings.System entry, rewriting
 * whichever store lacks a usable value. generateDeviceId hashes ANDROID_ID through md5 and falls
 * back to hashing MAC, serial, time, device info and free memory. The Rect helpers take
 * View.FOCUS_* directions and throw IllegalArgumentException for any other value.
 */
package device.util

import android.content.Context
import android.graphics.Rect
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import app.login.ui.ResourceUtils
import app.util6.BizLogger
import app.util6.Logger2
import com.hjq.toast.Toaster
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.abs
import kotlin.math.max

object DeviceIdUtil {
    /**
     * Shared by getDeviceId and loadDeviceIdFromSettings. It starts as an empty string so the
     * first getDeviceId call populates it, and once it holds more than five characters it is
     * returned without touching storage.
     */
    @JvmField
    var cachedDeviceId: String? = ""

    /**
     * Works only when the cache is empty or short. With isVip it generates a new id and overwrites
     * both stores; otherwise it loads and reconciles them. It then ties the id to ANDROID_ID under
     * the key "ta:<id>": with no stored value it records the current ANDROID_ID, and a stored
     * value that differs clears that key and recurses with isVip true.
     */
    @JvmStatic
    fun getDeviceId(context: Context, isVip: Boolean): String? {
        if (TextUtils.isEmpty(cachedDeviceId) || isEmptyOrShort(cachedDeviceId)) {
            if (isVip) {
                cachedDeviceId = generateDeviceId(context)
                saveDeviceIdToStorage(context, cachedDeviceId)
                // A failed Settings.System write is ignored, and the id written to the "tm"
                // preference on the line above still stands.
                try {
                    Settings.System.putString(
                        context.contentResolver,
                        "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}",
                        cachedDeviceId
                    )
                } catch (e: Exception) {
                }
            } else {
                loadDeviceIdFromSettings(context)
            }

            // Captured before the branch below may null the cache, so the "ta:" key still names
            // the id that was loaded.
            val deviceId = cachedDeviceId
            val prefs = context.getSharedPreferences("utils", Context.MODE_PRIVATE)

            // 获取当前ANDROID_ID（确保不为null）
            val currentAndroidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    .takeUnless { it.isNullOrEmpty() } ?: "no-androidId"

            // 获取存储的ANDROID_ID
            val deviceIdKey = "ta:$deviceId"
            val storedAndroidId = prefs.getString(deviceIdKey, null)

            when {
                // 没有存储的ANDROID_ID，保存当前值
                storedAndroidId.isNullOrEmpty() -> {
                    saveDeviceTag(context, deviceId, currentAndroidId)
                }
                // ANDROID_ID发生变化，重新生成deviceId
                storedAndroidId != currentAndroidId -> {
                    saveDeviceTag(context, deviceId, null) // 清除旧记录
                    cachedDeviceId = null // 重置缓存
                    // Recursing with isVip true skips both stored ids, which still hold the
                    // rejected value, and makes generateDeviceId's result overwrite them.
                    return getDeviceId(context, true) // 重新生成
                }
            }
        }

        return cachedDeviceId
    }

    @JvmStatic
    fun saveDeviceTag(context: Context, deviceId: String?, androidId: String?) {
        val key = "ta:$deviceId"
        context.getSharedPreferences("utils", Context.MODE_PRIVATE).edit()
            .putString(key, androidId).commit()
    }

    /**
     * Preferences win over Settings.System, where usable means longer than five characters. A
     * usable "tm" value is adopted and copied to Settings only when that copy is not usable.
     * Otherwise a usable Settings value is adopted and copied to "tm", and when neither is usable
     * a new id is generated and written to both. Example: an empty "tm" and a 32-character
     * Settings value yield that value, saved to "tm" only.
     */
    @JvmStatic
    fun loadDeviceIdFromSettings(context: Context) {
        val deviceIdFromPrefs =
            context.getSharedPreferences("utils", Context.MODE_PRIVATE).getString("tm", "")
        // Any exception from the read is treated like an absent value.
        val deviceIdFromSettings = try {
            Settings.System.getString(
                context.contentResolver,
                "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}"
            )
        } catch (e: Exception) {
            null
        }

        var needSaveToPrefs = false
        var needSaveToSettings = false

        when {
            // SharedPreferences中没有有效值
            isEmptyOrShort(deviceIdFromPrefs) -> {
                if (TextUtils.isEmpty(deviceIdFromSettings)) {
                    cachedDeviceId = generateDeviceId(context)
                    needSaveToPrefs = true
                    needSaveToSettings = true
                } else {
                    if (!isEmptyOrShort(deviceIdFromSettings)) {
                        cachedDeviceId = deviceIdFromSettings
                        needSaveToPrefs = true
                    } else {
                        cachedDeviceId = generateDeviceId(context)
                        needSaveToPrefs = true
                        needSaveToSettings = true
                    }
                }
            }
            // SharedPreferences有值
            else -> {
                cachedDeviceId = deviceIdFromPrefs
                if (isEmptyOrShort(deviceIdFromSettings)) {
                    needSaveToSettings = true
                }
            }
        }

        // The class lock covers only these writes, not the reads and the choice made above.
        if (needSaveToPrefs) {
            synchronized(DeviceIdUtil::class.java) {
                saveDeviceIdToStorage(context, cachedDeviceId)
            }
        }

        if (needSaveToSettings) {
            synchronized(DeviceIdUtil::class.java) {
                try {
                    Settings.System.putString(
                        context.contentResolver,
                        "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}",
                        cachedDeviceId
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Passes the MD5 digest of the UTF-8 bytes to ImageFileUtils.encodeHex and reads the output as
     * UTF-8. If MD5 or UTF-8 is unavailable, the input is returned unhashed, so callers always
     * receive a string.
     */
    @JvmStatic
    fun md5(src: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.update(src.toByteArray(charset("UTF-8")))
            val digest = md.digest()
            ImageFileUtils.encodeHex(digest).toString(charset("UTF-8"))
        } catch (e: NoSuchAlgorithmException) {
            // 无MD5算法时，返回原始字符串
            src
        } catch (e: UnsupportedEncodingException) {
            // 无UTF-8编码时，返回原始字符串
            src
        }
    }

    /**
     * When md5 of ANDROID_ID is longer than five characters, that hash is returned and the same
     * value comes back on every call. Otherwise the fallback includes the current time, so each
     * call yields a different value, which the callers persist.
     */
    @JvmStatic
    fun generateDeviceId(context: Context): String {
        // 1. 尝试获取ANDROID_ID
        val androidId: String? = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val deviceId = if (androidId.isNullOrEmpty()) "" else md5(androidId)

        if (isEmptyOrShort(deviceId)) {
            BizLogger.getDeviceInfo()

            // 通过系统属性读取序列号
            var serial: String? = ""
            // SystemProperties is reached by reflection; an exception or an empty result leaves
            // serial as an empty string.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                serial = systemProperties.getMethod("get", String::class.java)
                    .invoke(systemProperties, "ro.serialno") as String?
                if (TextUtils.isEmpty(serial)) {
                    serial = ""
                }
            } catch (e: Exception) {
                serial = ""
            }

            var mac: String? = ""
            // A null connection info leaves mac null, which the string template below writes as
            // "null"; an exception keeps the empty string.
            try {
                val connectionInfo =
                    (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
                mac = connectionInfo?.macAddress
            } catch (e: Exception) {
            }

            val info = BizLogger.getDeviceInfo()
            // 获取内存
            val mem = getMemoryInfo()
            return md5("_${mac}_${serial}_${System.currentTimeMillis()}_${info}_${mem}")
        }
        return deviceId
    }

    /**
     * Runs cat on /proc/meminfo and returns the whole first line starting with "MemFree:", label
     * and unit included. Reading stops at end of output or at the first empty line, and that case,
     * like any exception, yields "unknown".
     */
    private fun getMemoryInfo(): String {
        var `is`: InputStream? = null
        var isr: InputStreamReader? = null
        var br: BufferedReader? = null
        return try {
            val cmd = "/system/bin/cat /proc/meminfo"
            val proc = Runtime.getRuntime().exec(cmd)
            `is` = proc.inputStream
            isr = InputStreamReader(`is`)
            br = BufferedReader(isr)
            var line: String?
            while ((br.readLine().also { line = it }) != null && line!!.isNotEmpty()) {
                // "MemTotal:       1915660 kB"
                if (line!!.startsWith("MemFree:")) {
                    return line!!
                }
            }
            "unknown"
        } catch (e: Exception) {
            "unknown"
        } finally {
            // The finally block runs even after the early return inside the loop, so all three
            // readers are closed on every path.
            ResourceUtils.closeQuietly(`is`)
            ResourceUtils.closeQuietly(isr)
            ResourceUtils.closeQuietly(br)
        }
    }

    /**
     * Writes the id under "tm" with commit, which blocks until written; a null id removes the key.
     */
    private fun saveDeviceIdToStorage(context: Context, deviceId: String?) {
        context.getSharedPreferences("utils", Context.MODE_PRIVATE).run {
            edit().putString("tm", deviceId).commit()
        }
    }

    /**
     * Five characters or fewer counts as unusable: "abcde" is rejected, "abcdef" is accepted.
     */
    @JvmStatic
    fun isEmptyOrShort(str: String?): Boolean = str.isNullOrEmpty() || str.length <= 5

    /**
     * Resolves the string resource through ResourceUtils before handing the text to Toaster.
     */
    @JvmStatic
    fun showToastById(stringId: Int){
        Toaster.show(ResourceUtils.getString(stringId))
    }

    @JvmStatic
    fun showToast(str: String){
        Toaster.show(str)
    }

    /**
     * Requires dest to overlap the source's band across the direction while left does not. For
     * LEFT and RIGHT the result is then always true. For UP it is true if left.bottom exceeds
     * source.top, and for DOWN if left.top is below source.bottom. Failing that, dest's gap must
     * be under max(1, source.top - left.top) for UP or max(1, left.bottom - source.bottom) for
     * DOWN. Example: UP with source.top 100, left spanning 20..60 and dest.bottom 80 gives gap 20
     * < 80, so true.
     */
    @JvmStatic
    fun isCandidate(direction: Int, source: Rect, dest: Rect, left: Rect): Boolean {
        val toDirection = isInDirectionOverlap(direction, source, dest)
        val leftDirection = isInDirectionOverlap(direction, source, left)
        if (toDirection && !leftDirection) {
            when (direction) {
                View.FOCUS_LEFT -> if (source.left < left.right) {
                    return true
                }
                View.FOCUS_RIGHT -> if (source.right > left.left) {
                    return true
                }
                View.FOCUS_UP -> if (source.top < left.bottom) {
                    return true
                }
                View.FOCUS_DOWN -> if (source.bottom > left.top) {
                    return true
                }
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return true
            } else {
                val majorAxisDistance = getMajorAxisDistance(direction, source, dest)
                val max = max(
                    1,
                    when (direction) {
                        View.FOCUS_UP -> source.top
                        View.FOCUS_DOWN -> left.bottom
                        else -> throw IllegalArgumentException(
                            "direction must be one of "
                                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                        )
                    } - when (direction) {
                        View.FOCUS_UP -> left.top
                        View.FOCUS_DOWN -> source.bottom
                        else -> throw java.lang.IllegalArgumentException(
                            "direction must be one of "
                                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                        )
                    }
                )
                return majorAxisDistance < max
            }
        }
        return false
    }

    /**
     * Tests overlap on the cross axis with inclusive edges: vertical spans for LEFT/RIGHT,
     * horizontal spans for UP/DOWN. Spans 0..10 and 10..20 touch, so they count as overlapping.
     */
    @JvmStatic
    fun isInDirectionOverlap(direction: Int, source: Rect, dest: Rect): Boolean {
        return when (direction) {
            View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                dest.bottom >= source.top && dest.top <= source.bottom
            }
            View.FOCUS_UP, View.FOCUS_DOWN -> {
                dest.right >= source.left && dest.left <= source.right
            }
            else -> throw java.lang.IllegalArgumentException(
                "direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * 源视图与目标视图在给定方向上的间距，不小于0
     */
    @JvmStatic
    fun getMajorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
        // Measures from the source's leading edge to dest's facing edge; a dest that overlaps or
        // lies behind gives a negative gap, which is clamped to 0. Example: RIGHT with
        // source.right 50 and dest.left 70 gives 20.
        return max(
            0,
            when (direction) {
                View.FOCUS_LEFT -> source.left - dest.right
                View.FOCUS_UP -> source.top - dest.bottom
                View.FOCUS_RIGHT -> dest.left - source.right
                View.FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        )
    }

    /**
     * Returns a*b, or Long.MAX_VALUE or Long.MIN_VALUE when the true product does not fit, chosen
     * by the operands' signs.
     */
    @JvmStatic
    fun saturatedMultiply(a: Long, b: Long): Long {
        // Leading zeros of a value plus those of its complement count its redundant sign bits.
        // Summed over both operands, more than 65 means the product fits and fewer than 64 means
        // it cannot. Example: a = b = 2^32 gives 31 + 0 for each, 62 in total, so MAX_VALUE is
        // returned.
        val leadingZeros =
            java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv())
        val leadingZeros2: Int =
            leadingZeros + java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
        if (leadingZeros2 > Long.SIZE_BITS + 1) {
            return a * b
        }
        // The unsigned shift yields 1 only when the signs differ, and MAX_VALUE + 1 wraps to
        // MIN_VALUE, so a negative product saturates low and a positive one high.
        val limit = Long.MAX_VALUE + (a xor b ushr (Long.SIZE_BITS - 1))
        // A negative a times MIN_VALUE always overflows, and the division check below cannot catch
        // the case a = -1.
        if (leadingZeros2 < Long.SIZE_BITS || a < 0 && b == Long.MIN_VALUE) {
            return limit
        }
        // In the borderline range of 64 or 65 sign bits, dividing back by a reveals whether the
        // multiplication wrapped.
        val result = a * b
        return if (a == 0L || result / a == b) {
            result
        } else limit
    }

    /**
     * Divides with the given RoundingMode: n starts truncated toward zero and moves one step away
     * from zero when the mode asks for it, and r = 0 throws ArithmeticException at the first
     * division. Example: 7/2 gives 3 remainder 1, an exact half, so HALF_UP and HALF_EVEN give 4
     * and HALF_DOWN gives 3; -7/2 under FLOOR gives -4.
     */
    @JvmStatic
    fun divideRounded(l: Long, r: Long, roundingMode: RoundingMode): Long {
        var n = l / r
        val remain = l - r * n
        if (remain == 0L) {
            return n
        }
        // Shifting the sign bit of l xor r gives 0 or -1, and OR with 1 maps these to +1 or -1,
        // the step away from zero.
        val signum =
            ((l xor r) shr Long.SIZE_BITS - 1).toInt() or 1 // the sign of l/r.  OR with 1 because remain checed above
        val increment: Boolean
        when (roundingMode) {
            // remain is already known to be nonzero here, so this mode always throws.
            RoundingMode.UNNECESSARY -> {
                if (remain != 0L) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                increment = false
            }
            RoundingMode.DOWN -> increment = false
            RoundingMode.FLOOR -> increment = signum < 0
            RoundingMode.UP -> increment = true
            RoundingMode.CEILING -> increment = signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                // r(abs) - remainder(abs) is the distance to the remainder's "counterpart" which is cloaser
                // to zero than r.  abs( abs(r) - abs(remainder) ) < abs(remainder) means closer to counterpart,
                // abs( abs(r) - abs(remainder) ) > abs(remainder) means closer to l.  If a tie, use
                // the rounding mode to determine if we should increment.
                val cmpAbsRemainderToR = abs(remain) - (abs(r) - abs(remain))
                // The value is zero at an exact half and positive past it; HALF_EVEN rounds up
                // only when n is odd, so 5/2 stays at 2.
                val roundUp = if (cmpAbsRemainderToR == 0L) // exactly equidistant
                    roundingMode == RoundingMode.HALF_UP || roundingMode == RoundingMode.HALF_EVEN && (n and 1L) != 0L //half way
                else
                    (cmpAbsRemainderToR > 0) // closer to larger r
                increment = roundUp
            }
            else -> throw AssertionError()
        }
        if (increment) {
            n += signum.toLong()
        }
        return n
    }

    /**
     * 二进制最大公约数算法
     */
    @JvmStatic
    fun gcd(a_: Long, b_: Long): Long {
        Logger2.checkNonNegative(a_, "a")
        Logger2.checkNonNegative(b_, "b")

        // gcd(0, x) is x, and gcd(0, 0) is 0; zero must be handled here because
        // numberOfTrailingZeros returns 64 for it.
        if (a_ == 0L) return b_
        if (b_ == 0L) return a_

        val numberOfTrailingZeros_a = java.lang.Long.numberOfTrailingZeros(a_)
        var a = a_ shr numberOfTrailingZeros_a

        val numberOfTrailingZeros_b = java.lang.Long.numberOfTrailingZeros(b_)
        var b = b_ shr numberOfTrailingZeros_b

        while (a != b) {
            val a_minus_b = a - b
            // a_minus_b为负时取其值，否则为0
            val minDeltaOrZero = (a_minus_b shr (Long.SIZE_BITS - 1)) and a_minus_b
            // Subtracting minDeltaOrZero twice turns a negative difference positive, so a becomes
            // |a - b| while b takes the smaller value.
            a = a_minus_b - minDeltaOrZero - minDeltaOrZero
            b += minDeltaOrZero
            a = a shr java.lang.Long.numberOfTrailingZeros(a)
        }

        // Restores the power of two shared by both inputs.
        return a shl Math.min(numberOfTrailingZeros_a, numberOfTrailingZeros_b)
    }

    /**
     * Measures the offset between centres on the axis across the direction, with halves truncated.
     * Example: UP with source spanning 0..10 and dest spanning 20..30 gives |5 - 25| = 20.
     */
    @JvmStatic
    fun getCenterDistance(direction: Int, source: Rect, dest: Rect): Int {
        return when (direction) {
            View.FOCUS_UP, View.FOCUS_DOWN -> {
                abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
            }
            View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
            }
            else -> throw IllegalArgumentException(
                "direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    /**
     * @return 给定方向上rect是否位于source的那一侧
     */
    @JvmStatic
    fun isInDirectionPartial(
        direction: Int,
        source: Rect,
        rect: Rect
    ): Boolean {
        // For LEFT, rect's left edge must lie left of source.left, and its right edge must lie
        // left of source.right or at or before source.left; the other directions mirror this.
        // Example: source spanning 100..200 and rect spanning 50..150 give true for LEFT.
        return when (direction) {
            View.FOCUS_LEFT -> (source.right > rect.right || source.left >= rect.right) && source.left > rect.left
            View.FOCUS_RIGHT -> (source.left < rect.left || source.right <= rect.left) && source.right < rect.right
            View.FOCUS_UP -> (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top
            View.FOCUS_DOWN -> (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom
            else -> throw IllegalArgumentException(
                "direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
    }

    @JvmStatic
    fun checkedAdd2(a: Long, b: Long): Long {
        // Overflow is possible only when both operands share a sign and the result's sign differs.
        // Long.MAX_VALUE + 1 wraps to MIN_VALUE, fails both tests and throws.
        val result = a + b
        // check for a change in sign of the result when adding two
        // operands of the same sign
        if (a xor b < 0 || a xor result >= 0) {
            return result
        }
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }

}
