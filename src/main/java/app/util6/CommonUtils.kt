/*
 * Gathers unrelated static helpers: string preference writing, build channel lookup from manifest
 * metadata, unit and date conversion, screen and network queries, hashing, gzip and Base64
 * packing, parsing of path data strings (command letters followed by numbers) into segment arrays,
 * and an image share intent. Most methods are independent and keep no state. The exceptions are
 * buildChannel, filled lazily by getBuildChannel, and sharedCache, created once under a lock by
 * getSharedCache. The path helpers build on each other: parsePathData splits the string into
 * command segments, and createPath hands those segments to PathSegment.nodesToPath to fill an
 * android.graphics.Path.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util6

import app.cache.ContextBoundCache
import com.airbnb.lottie.network.NetworkCache
import com.airbnb.lottie.network.NetworkFetcher
import androidx.core.graphics.AppPathDataNode as PathSegment
import app.log.AppLog2
import app.report.stats.ReporterData
import androidx.media3.extractor.text.ttml.AppTtmlStyle as PathGroup
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import android.widget.Toast
import com.pellenor.manager.charging.R
import com.callaren.phonelogin.PhoneLoginHelper
import androidx.media3.common.ParserException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Calendar
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

object CommonUtils {
    @JvmField
    var lastSyncTime = -1L
    @JvmField
    var cachedFlagOne: Boolean? = null
    @JvmField
    var cachedFlagTwo: Boolean? = null
    @JvmField
    var cachedValueString: String? = null
    /**
     * Starts empty so the first getBuildChannel call reads the manifest; after that, any non-empty
     * value is reused.
     */
    @JvmField
    var buildChannel: String? = ""

    @JvmStatic
    @SuppressLint("ApplySharedPref")
    fun saveToPreferences(context: Context, name: String, values: HashMap<String, String>) {
        // Each entry is written as a string, and commit blocks until the write finishes; commit is
        // the call the ApplySharedPref suppression covers. Keys not in values are left untouched.
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        if (editor != null) {
            for (myKey in values.keys) {
                editor.putString(myKey, values[myKey])
            }
            editor.commit()
        }
    }

    @JvmStatic
    fun getChannel(context: Context): String? = getBuildChannel(context)

    @JvmStatic
    fun getBuildChannel(context: Context): String? {
        // TextUtils.isEmpty treats both null and "" as unset. If the application has no metaData
        // bundle, the field stays empty and the lookup runs again on the next call.
        if (TextUtils.isEmpty(buildChannel)) {
            try {
                val info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
                )
                val bundle = info.metaData
                if (bundle != null) {
                    // A missing "app.build.channel" key yields "unknown", which then stays cached.
                    buildChannel = bundle.getString("app.build.channel", "unknown")
                    Logger2.log("appBuildChannel = " + buildChannel)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Same fallback when the package itself cannot be found.
                buildChannel = "unknown"
            }
        }
        return buildChannel
    }


    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Converts using the application's display metrics, not those of a particular activity.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            PhoneLoginHelper.application.getResources().getDisplayMetrics()
        )
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (px + 0.5f).toInt()
    }

    @JvmStatic
    fun startOfDay(time: Long): Long {
        // Calendar.getInstance uses the default time zone, so the result is local midnight of the
        // day that holds time.
        val cal = Calendar.getInstance()
        cal.setTimeInMillis(time)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.getTimeInMillis()
    }

    // Only the smaller of the two times is moved to the start of its day
    @JvmStatic
    fun daysBetween(startDate: Long, endDate: Long): Int {
        var start = startDate
        var end = endDate
        // The result is start minus end divided by the milliseconds in a day. Integer division
        // truncates toward zero, so a 56-hour gap counts as 2 days in magnitude.
        if (start > end) {
            end = startOfDay(end)
        } else {
            start = startOfDay(start)
        }
        return ((start - end) / 86400000L).toInt()
    }

    @JvmStatic
    fun getScreenHeight(activity: Activity): Int {
        // On API 30 and newer the activity's own display is used; older versions fall back to the
        // window manager's default display.
        val display: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.getDisplay()
        } else {
            val wManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wManager == null) {
                // Returns 0 when the window service is unavailable, as distinct from -1 when no
                // display is found.
                return 0
            }

            @Suppress("DEPRECATION")
            display = wManager.getDefaultDisplay()
        }
        if (display == null) {
            return -1
        }

        val dm: DisplayMetrics = DisplayMetrics()
        display.getMetrics(dm)
        return dm.heightPixels
    }

    @JvmStatic
    fun getNetworkType(context: Context): Int {
        // READ_PHONE_STATE is checked at runtime. Without it, or without a telephony service, the
        // method returns 0, the value of TelephonyManager.NETWORK_TYPE_UNKNOWN.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null && context.checkPermission(
                "android.permission.READ_PHONE_STATE",
                Process.myPid(),
                Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // getDataNetworkType is used from API 24; older releases use the deprecated
            // getNetworkType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return telephonyManager.getDataNetworkType()
            }
            @Suppress("DEPRECATION")
            return telephonyManager.getNetworkType()
        }
        return 0
    }

    @JvmStatic
    fun hashOf(obj: Any?): Int {
        // Objects.hashCode maps null to 0, and scrambleHash(0) is 0, so a null object hashes to 0.
        return scrambleHash(Objects.hashCode(obj))
    }

    @JvmStatic
    fun scrambleHash(originalHash: Int): Int {
        // Multiplies, rotates left by 15 bits, then multiplies again. All Int arithmetic wraps on
        // overflow, and the same input always yields the same output.
        val scrambledHash = originalHash * -0x3361d2af
        val rotatedHash = Integer.rotateLeft(scrambledHash, 15)
        return rotatedHash * 0x1b873593
    }

    @Volatile
    @JvmField
    var sharedLoader: NetworkFetcher? = null

    @Volatile
    @JvmField
    var sharedCache: NetworkCache? = null

    @JvmStatic
    fun getSharedCache(context: Context): NetworkCache {
        // Only the application context is passed on, so the singleton does not hold an activity.
        val appContext = context.applicationContext
        var cache = sharedCache
        // Fast path without locking once the cache exists.
        if (cache != null) return cache
        synchronized(NetworkCache::class.java) {
            // Re-read inside the lock so that two threads racing past the first check create only
            // one cache.
            cache = sharedCache
            if (cache != null) return cache!!
            // The first caller to reach this line creates the single instance, built with 20 and
            // the application context.
            cache = NetworkCache(ContextBoundCache(20, appContext))
            sharedCache = cache!!
        }
        return cache!!
    }

    /**
     * Thin alias for chain. collectGroups discards its return value, so the group it returns is
     * always the receiver object itself or a directly looked-up entry.
     */
    private fun PathGroup.merge(other: PathGroup?): PathGroup = chain(other)

    // Merges the groups looked up by key onto the base group; without a base
    // group a single key returns its group and several keys a new combined one.
    @JvmStatic
    fun collectGroups(
        baseGroup: PathGroup?,
        groupKeys: Array<String>?,
        dictionary: Map<String, PathGroup>,
    ): PathGroup? {
        // With no base, the cases go as follows: null keys return null, and one key returns the
        // dictionary entry directly (null if the key is absent). Several keys merge into a fresh
        // group. An empty array falls through and returns null.
        if (baseGroup == null) {
            if (groupKeys == null) return null
            if (groupKeys.size == 1) return dictionary[groupKeys[0]]
            if (groupKeys.size > 1) {
                val combined = PathGroup()
                for (k in groupKeys) combined.merge(dictionary[k])
                return combined
            }
            return baseGroup
        }
        // With a base group, the base object itself is returned in every case; null or empty keys
        // leave it unmerged. Keys missing from the dictionary pass null to merge.
        if (groupKeys != null && groupKeys.size == 1) {
            baseGroup.merge(dictionary[groupKeys[0]])
            return baseGroup
        }
        if (groupKeys != null && groupKeys.size > 1) {
            for (k in groupKeys) baseGroup.merge(dictionary[k])
        }
        return baseGroup
    }

    @JvmStatic
    fun isNotBlank(str: String?): Boolean {
        return !isBlank(str)
    }

    @JvmStatic
    fun isBlank(str: String?): Boolean {
        // Null, empty and whitespace-only strings count as blank. Whitespace follows
        // Character.isWhitespace, so "\t \n" is blank but a non-breaking space is not.
        if (str == null) {
            return true
        }
        val len = str.length
        if (len == 0) {
            return true
        }

        for (i in 0 until len) {
            if (!Character.isWhitespace(str[i])) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun isEqual(string1: String?, string2: String?): Boolean {
        // Null-safe equality: two nulls are equal, null and any string are not, and otherwise
        // contents are compared, so separately built "a" strings match.
        return if (string1 == null) {
            string2 == null
        } else {
            string1 == string2
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun gzipCompress(bytes: ByteArray): ByteArray {
        var inputStream: ByteArrayInputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        var gzipOut: GZIPOutputStream? = null
        try {
            // The input is copied through a 4 KB buffer into the gzip stream.
            inputStream = ByteArrayInputStream(bytes)
            outputStream = ByteArrayOutputStream()
            gzipOut = GZIPOutputStream(outputStream)
            val buffer = ByteArray(1024 * 4) // 4KB buffer
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                gzipOut.write(buffer, 0, length)
            }
            gzipOut.flush()
            // finish writes the gzip trailer; without it, toByteArray would return an incomplete
            // stream that gzipDecompress could not read.
            gzipOut.finish()
            return outputStream.toByteArray()
        } finally {
            // Each close is wrapped separately, so one failure neither skips the other closes nor
            // replaces the return value; closing a byte array stream has no effect.
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
            try {
                outputStream?.close()
            } catch (e: Exception) {
            }
            try {
                gzipOut?.close()
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun gzipDecompress(bytes: ByteArray): ByteArray {
        var inputStream: ByteArrayInputStream? = null
        var gzipIn: GZIPInputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        try {
            inputStream = ByteArrayInputStream(bytes)
            // The GZIPInputStream constructor reads the header at once, so input that is not gzip
            // fails here with an IOException.
            gzipIn = GZIPInputStream(inputStream)
            val buffer = ByteArray(1024 * 4) // 4KB buffer
            outputStream = ByteArrayOutputStream()
            var length: Int
            // Reads until -1; a truncated stream raises EOFException from read.
            while (gzipIn.read(buffer, 0, buffer.size).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.flush()
            return outputStream.toByteArray()
        } finally {
            try {
                outputStream?.close()
            } catch (e: Exception) {
            }
            try {
                gzipIn?.close()
            } catch (e: Exception) {
            }
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun arePathsEqual(pathData1: Array<PathSegment>?, pathData2: Array<PathSegment>?): Boolean {
        // Compares shape only: the arrays must have the same length, and each index must have the
        // same command letter and argument count. Argument values are ignored, so "M0,0L1,1" and
        // "M5,5L9,9" match. Null on either side gives false, even when both are null.
        if (pathData1 == null || pathData2 == null) {
            return false
        }
        if (pathData1.size != pathData2.size) {
            return false
        }

        for (i in pathData1.indices) {
            if (pathData1.get(i).type != pathData2.get(i).type
                || pathData1.get(i).params.size != pathData2.get(i).params.size
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    @Throws(ParserException::class)
    fun validate(message: String, required: Boolean) {
        // Throws a malformed-container ParserException carrying message when required is false,
        // and returns normally when it is true.
        if (!required) {
            throw ParserException.createForMalformedContainer(message, null)
        }
    }

    @JvmStatic
    fun copyOfFloats(source: FloatArray, newLength: Int): FloatArray {
        // Negative lengths are rejected; otherwise copyOf truncates or pads with 0f, so [1,2,3] at
        // length 2 gives [1,2].
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        return source.copyOf(newLength)
    }

    @JvmStatic
    fun parsePathData(pathData: String): Array<PathSegment> {
        // Splits the string at each command letter and turns each chunk into a segment of its
        // letter plus its parsed numbers. For example, "M1,2L3-4z" yields M [1,2], L [3,-4] and z
        // [], the last one through the check after the loop.
        val list = ArrayList<PathSegment>()
        var start = 0
        // end starts at 1 so the letter at index 0 does not close the first chunk.
        var end = 1
        while (end < pathData.length) {
            // Move to the next command letter; 'e' and 'E' belong to exponents
            while (end < pathData.length) {
                val c = pathData[end]
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z', and
                // likewise for lowercase.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            // Trimming removes spaces and control characters, so chunks holding only whitespace
            // are skipped.
            val s = pathData.substring(start, end).trim { it <= ' ' }
            if (!s.isEmpty()) {
                val cmd = s[0]
                // zArray holds the command's numeric arguments
                val zArray: FloatArray = if (cmd == 'z' || cmd == 'Z') {
                    FloatArray(0)
                } else {
                    try {
                        // A chunk cannot hold more numbers than characters, so s.length bounds the
                        // count; copyOfFloats trims the buffer to the numbers found.
                        val buffer = FloatArray(s.length)
                        val k = s.length
                        // m begins at 1 to skip the command letter; each pass of the loop below
                        // scans one number starting at m.
                        var m = 1
                        // counterHolder counts the numbers found so far
                        var counterHolder = 0
                        while (m < k) {
                            var prevExponent = false
                            var dotSeen = false
                            var foundSeparator = false
                            var keepSeparator = false
                            var n1 = m
                            while (n1 < s.length) {
                                when (s[n1]) {
                                    ' ' -> {
                                        prevExponent = false
                                        foundSeparator = true
                                    }

                                    'E', 'e' -> prevExponent = true

                                    ',' -> {
                                        prevExponent = false
                                        foundSeparator = true
                                    }

                                    '-' -> {
                                        // a minus not following an exponent starts a new number
                                        if (n1 != m && !prevExponent) {
                                            foundSeparator = true
                                            // keepSeparator makes the next number start at the
                                            // minus, so "3-4" gives 3 and -4. "1e-5" stays one
                                            // number because prevExponent is set.
                                            keepSeparator = true
                                        }
                                        prevExponent = false
                                    }

                                    '.' -> {
                                        // a second dot starts a new number
                                        if (!dotSeen) {
                                            dotSeen = true
                                        } else {
                                            foundSeparator = true
                                            // For example, "0.5.5" gives 0.5 and .5. dotSeen
                                            // resets for each new number.
                                            keepSeparator = true
                                        }
                                        prevExponent = false
                                    }

                                    else -> prevExponent = false
                                }
                                if (foundSeparator) {
                                    break
                                }
                                n1++
                            }
                            // n1 is the end of the number found
                            if (m < n1) {
                                // Empty spans, such as between a comma and a space, add nothing.
                                // Text that is not a float throws NumberFormatException, which is
                                // rethrown below with the chunk text.
                                buffer[counterHolder++] = s.substring(m, n1).toFloat()
                            }
                            // A kept separator is read again as the first character of the next
                            // number; a dropped one is skipped.
                            m = if (keepSeparator) {
                                n1
                            } else {
                                n1 + 1
                            }
                        }
                        copyOfFloats(buffer, counterHolder)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$s\"", e)
                    }
                }

                val cmd2 = s[0]
                list.add(PathSegment(cmd2, zArray))
            }
            // The next chunk begins at the command letter that ended this one.
            start = end
            end++
        }
        // The outer loop stops before a letter in the last position gets its own chunk, so a
        // trailing single letter, as in "...z", is added here with no arguments. A one-character
        // string such as "z" also takes this path; an empty string returns an empty array.
        if ((end - start) == 1 && start < pathData.length) {
            val cmd2 = pathData[start]
            var zArray: FloatArray = FloatArray(0)
            list.add(PathSegment(cmd2, zArray))
        }
        return list.toTypedArray()
    }

    @JvmStatic
    fun createPath(pathData: String): Path {
        // Errors from parsePathData surface before the try; only failures inside nodesToPath are
        // wrapped with the full path string.
        val path = Path()
        val segments = parsePathData(pathData)
        try {
            PathSegment.nodesToPath(segments, path)
            return path
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
    }

    @JvmStatic
    fun deepCopySegments(src: Array<PathSegment?>): Array<PathSegment?> {
        // Each element is passed to PathSegment's constructor, so the result holds newly built
        // segment objects.
        val dst: Array<PathSegment?> = arrayOfNulls<PathSegment>(src.size)
        for (i in dst.indices) {
            dst[i] = PathSegment(src[i])
        }
        return dst
    }

    @JvmStatic
    fun sha1Hex(text: String?): String? {
        try {
            var result: String? = null
            // Blank input returns null rather than a hash, and any exception also returns null.
            if (isNotBlank(text)) {
                val digest = MessageDigest.getInstance("SHA-1")
                digest.update(text!!.toByteArray(charset("UTF-8")))
                val digestBytes = digest.digest()
                val sb = StringBuilder()
                for (b in digestBytes) {
                    // Each of the 20 digest bytes becomes two lowercase hex digits, giving 40
                    // characters; negative bytes print in unsigned form, so -1 becomes ff.
                    sb.append(String.format("%02x", b))
                }
                result = sb.toString()
            }
            return result

        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun getStringOrEmpty(key: String, extraJson: Map<String, String>?): String {
        // A missing map, a missing key or a null value all give "".
        return if (extraJson != null && extraJson[key] != null) {
            extraJson[key]!!
        } else {
            ""
        }
    }

    @JvmStatic
    fun compressToBase64(inputStr: String): String {
        try {
            // The 4-byte header holds inputStr.length in little-endian order, so 3 becomes bytes
            // 03 00 00 00. This counts UTF-16 chars, not the UTF-8 bytes compressed below.
            val lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(inputStr.length).array()
            var byteOut = ByteArrayOutputStream(inputStr.length)
            var out = GZIPOutputStream(byteOut)
            out.write(inputStr.toByteArray(charset("UTF-8")))
            // Closing the gzip stream finishes it and writes the trailer before the bytes are read
            // out.
            out.close()
            byteOut.close()
            // Output layout: the length header followed by the gzip bytes.
            val compressedBytes = ByteArray(4 + byteOut.toByteArray().size)
            System.arraycopy(lengthBytes, 0, compressedBytes, 0, 4)
            System.arraycopy(byteOut.toByteArray(), 0, compressedBytes, 4, byteOut.toByteArray().size)
            // URL_SAFE uses '-' and '_'; because NO_WRAP and NO_PADDING are not set, the text
            // keeps '=' padding and line breaks.
            return Base64.encodeToString(
                compressedBytes,
                Base64.URL_SAFE
            )
        } catch (e: Exception) {
            // Any failure yields "" instead of throwing.
            return ""
        }
    }

    @JvmStatic
    fun jsonToMap(json: JSONObject): HashMap<String?, Any?> {
        val map = HashMap<String?, Any?>()
        // Shallow copy: nested objects and arrays stay as JSONObject or JSONArray values, and JSON
        // null stays as JSONObject.NULL, since opt returns the stored value.
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = json.opt(key)
        }
        return map
    }

    @JvmStatic
    fun shareImageToApp(context:Context,uri:Uri,packageName:String,activityName:String,platformName:String):Boolean
    {
        var myIntent=Intent()
        var packageManager = context.getPackageManager()
        try {
            // getPackageInfo throws NameNotFoundException when the target app is absent. That case
            // is reported, shown as a toast and returns false without building an intent.
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // The report label joins the platform name twice, so "abc" gives "abc-no_abc".
            com.bumptech.glide.c_2.y(
                ReporterData("share_flower_fail", platformName+"-"+"no_"+platformName),
                "fail",
                2
            )
            Toast.makeText(context, R.string.cnllgx_app_no_install, Toast.LENGTH_SHORT).show()
            return false
        }
        try {
            myIntent.setAction(Intent.ACTION_SEND)
            myIntent.putExtra(Intent.EXTRA_STREAM, uri)
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            myIntent.setType("image/*")
            // setComponent targets activityName inside packageName; the intent is then wrapped in
            // a chooser titled "Share".
            myIntent.setComponent(ComponentName(packageName,activityName))

            context.startActivity(Intent.createChooser(myIntent, "Share"))
            AppLog2.log("xyz", "shareImageToApps  normal")

        } catch (e: Exception) {
            // Any failure while launching gets the same report as a missing app, but no toast.
            com.bumptech.glide.c_2.y(
                ReporterData("share_flower_fail", platformName+"-"+"no_"+platformName),
                "fail",
                2
            )
            return false
        }
        // true only means startActivity returned without throwing.
        return true
    }
}
