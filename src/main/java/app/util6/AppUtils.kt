/*
 * Gathers static helpers on the companion of an abstract class whose instance members are view
 * capture and drag hooks. The helpers cover a device check, span cleanup for a media3 Cue builder,
 * lifecycle-bound coroutine loops, preference-backed counters and cached JSON configs, an
 * encrypted statistic record store, 3DES encryption, a retrying result flow, video metadata and
 * MediaStore registration, and trace detection. Counters and configs share one lazily created
 * "report_ad_counter" preferences instance from getAdCounterPrefs. The statistic record functions
 * are synchronized and always run load, modify, persist, so two callers can't interleave their
 * edits and lose one.
 */
package app.util6

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Trace
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.repeatOnLifecycle
import app.config.IbuConfig
import app.core.ChannelInfo as InitConfig
import app.core.ReportSdk
import app.login.ui.ResourceUtils
import androidx.media3.common.text.Cue.Builder
import app.utils.CommonUtils
import app.util.AppContext
import app.log.AppLog2
import com.callaren.phonelogin.PhoneLoginHelper
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Random
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import org.json.JSONException
import org.json.JSONObject
import app.result.Result2 as ResultWrap
import coroutine.support.Collector
import app.result.ResultWrapSuspend
import app.result.MapErrorSuspend
import app.report.StatisticRecord

abstract class AppUtils {
    companion object {
        /**
         * Volatile so a value written on one thread is seen by readers on other threads without a
         * lock.
         */
        @JvmField
        @Volatile
        var cachedUuid: String? = null

        @JvmField
        @Volatile
        var cachedDeviceKey: String? = null


        /** 判断当前设备是否为 vivo Android 14。 */
        @JvmStatic
        fun isVivoAndroid14(): Boolean {
            // All three checks must match, each compared in lowercase so case is ignored; RELEASE
            // must be exactly "14", so a value such as "14.0" returns false.
            val manufacturer = Build.MANUFACTURER.lowercase()
            if (manufacturer != "vivo") return false
            val model = Build.MODEL.lowercase()
            if (model != "v2357a") return false
            return Build.VERSION.RELEASE.lowercase() == "14"
        }

        /**
         * 清除自定义字号 span：重置字号及字号类型，移除 AbsoluteSizeSpan / RelativeSizeSpan。
         */
        @JvmStatic
        fun clearSizeSpans(layout: Builder) {
            // Passes media3's unset markers, -Float.MAX_VALUE for size and Int.MIN_VALUE for size
            // type, so any size set earlier on the builder is cleared.
            layout.setTextSize(-Float.MAX_VALUE, Int.MIN_VALUE)
            val text = layout.text
            // Plain text without spans has nothing to strip, so only Spanned text is processed.
            if (text is Spanned) {
                if (text !is Spannable) {
                    // A Spanned that isn't Spannable can't have spans removed, so it is copied
                    // into a SpannableString and stored back on the builder first.
                    layout.setText(SpannableString.valueOf(text))
                }
                // Reads the text back from the builder so the removals below edit the instance the
                // builder holds, not the old copy.
                val spannable = layout.text as Spannable
                val length = spannable.length
                // Asking for Any returns every span; only the two size span types are removed, so
                // other styling such as colour stays.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }
        /**
         * Runs [block] in a new coroutine each time lifecycle reaches the given [state]; cancels it below.
         */
        @JvmStatic
        suspend fun repeatOnLifecycle(
            lifecycle: Lifecycle,
            state: Lifecycle.State,
            block: suspend CoroutineScope.() -> Unit
        ) {
            // INITIALIZED is rejected with IllegalArgumentException because a lifecycle never
            // returns to it, so no restart point exists.
            require(state !== Lifecycle.State.INITIALIZED) {
                "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
            }
            // The lifecycle must be a LifecycleRegistry, or the cast throws ClassCastException; a
            // destroyed lifecycle returns at once without running block.
            if ((lifecycle as LifecycleRegistry).currentState === Lifecycle.State.DESTROYED) return
            coroutineScope {
                // Suspends until the lifecycle is destroyed or the caller is cancelled, starting a
                // fresh block each time the state is reached and cancelling it when the lifecycle
                // drops below.
                lifecycle.repeatOnLifecycle(state, block)
            }
        }

        /**
         * Fixes the state at RESUMED, so block restarts after every resume and is cancelled on
         * each pause.
         */
        @JvmStatic
        suspend fun repeatOnResumed(
            owner: LifecycleOwner,
            block: suspend CoroutineScope.() -> Unit
        ) = repeatOnLifecycle(owner.lifecycle, Lifecycle.State.RESUMED, block)


        // 按模式换算尺寸：0 乘以 boxSize，1 乘以 unit，2 原样返回，其余为未设置
        @JvmStatic
        fun scaleByMode(base: Float, mode: Int, unit: Int, boxSize: Int): Float {
            // An unset base stays unset in every mode. Example: base 0.5 with mode 0 and boxSize
            // 400 gives 200; mode 1 with unit 20 gives 10; mode 2 gives 0.5; mode 3 gives the
            // unset marker.
            if (base == -Float.MAX_VALUE) return -Float.MAX_VALUE
            val f = when (mode) {
                0 -> boxSize.toFloat()
                1 -> unit.toFloat()
                2 -> return base
                else -> return -Float.MAX_VALUE
            }
            return base * f
        }
        /**
         * 通用 key 事件计数：从 SharedPreferences 读取指定 key 的计数。
         */
        @JvmStatic
        fun getKeyEventCount(keyName: String): Int {
            // The key is prefixed per name, e.g. "key_event_count_click"; a name never stored
            // reads as 0.
            return getAdCounterPrefs().getInt("key_event_count_$keyName", 0)
        }
        @JvmStatic
        fun getIbuConfig(): IbuConfig? {
            // A missing or empty string gives null. Malformed JSON is logged and also gives null,
            // and a missing "result" or "iss" field reads as 0.
            val str = getAdCounterPrefs().getString("key_ibu_config", null)
            if (TextUtils.isEmpty(str)) return null
            return try {
                val json = JSONObject(str)
                IbuConfig().apply {
                    result = json.optInt("result", 0)
                    iss = json.optInt("iss", 0)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 获取uuid
         */
        @JvmStatic
        fun getDeviceUuid(): String? {
            // Sources are tried in order and the first non-empty value wins; only when all give
            // nothing is a value built locally.
            var uuid: String? = null

            if (TextUtils.isEmpty(null)) {
                // 阿里云的uuid
                uuid = com.bumptech.glide.c_2.g("ro.aliyun.clouduuid")
                // Falls back to the second key when the first lookup is empty.
                if (TextUtils.isEmpty(uuid)) {
                    uuid = com.bumptech.glide.c_2.g("ro.sys.aliyun.clouduuid")
                }
                // 阿里YUNOS的uuid
                if (TextUtils.isEmpty(uuid)) {
                    // Set to empty before the reflective call so a failed lookup still leaves an
                    // empty value, which triggers local generation below.
                    uuid = ""
                    try {
                        // Reflection lets this run on devices without that class; any exception,
                        // including a missing class or method, is swallowed.
                        val c = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                        val m = c.getMethod("getCloudUUID")
                        uuid = m.invoke(null) as String?
                    } catch (e: Exception) {
                    }

                }
            }
            // 若是系统uuid不存在 自己生成
            if (TextUtils.isEmpty(uuid)) {
                // Builds 16 bytes: bytes 0-3 hold epoch seconds truncated to Int, 4-7 the low 32
                // bits of nanoTime, and 8-11 and 12-15 two random ints.
                val time = (System.currentTimeMillis() / 1000).toInt()
                val ltime = System.nanoTime().toInt()
                val step1 = Random().nextInt()
                val step2 = Random().nextInt()
                val binTime = app.util4.AppUtils.intToBytes(time)
                val binLtime = app.util4.AppUtils.intToBytes(ltime)
                val binStep1 = app.util4.AppUtils.intToBytes(step1)
                val binStep2 = app.util4.AppUtils.intToBytes(step2)
                val resultBinArray = ByteArray(16)
                System.arraycopy(binTime, 0, resultBinArray, 0, 4)
                System.arraycopy(binLtime, 0, resultBinArray, 4, 4)
                System.arraycopy(binStep1, 0, resultBinArray, 8, 4)
                System.arraycopy(binStep2, 0, resultBinArray, 12, 4)
                uuid = com.bumptech.glide.e_2.e(resultBinArray)
            }
            // The generated value isn't saved here, so on a device without a system value each
            // call returns a different result.
            return uuid
        }
        private const val PREFKEY_STAT = "alipay_cashier_statistic_record"
        @JvmStatic
        @Synchronized
        fun loadStatisticRecord(context: Context): StatisticRecord {
            // Any failure while decrypting or parsing yields a fresh StatisticRecord(12), so
            // callers always receive a usable record.
            return try {
                val serialize = CommonUtils.getDecryptedPref(
                    context, null, PREFKEY_STAT, null
                )
                if (TextUtils.isEmpty(serialize)) {
                    StatisticRecord(12)
                } else {
                    // The isEmpty check above guarantees serialize is non-null here.
                    StatisticRecord(serialize!!)
                }
            } catch (th: Throwable) {
                ResourceUtils.logThrowable(th)
                StatisticRecord(12)
            }
        }

        @JvmStatic
        @Synchronized
        fun removeStatisticRecordsByValue(
            context: Context?,
            str: String?
        ) {
            if (context == null || TextUtils.isEmpty(str)) {
                return
            }
            val loadStatisticRecord = loadStatisticRecord(context)
            // An empty record means nothing to remove, so the stored value isn't rewritten.
            if (loadStatisticRecord.records.isEmpty()) {
                return
            }
            try {
                // Matching keys are gathered first and removed afterwards, so the map isn't
                // changed while it is being iterated; every key mapped to str is removed, not just
                // the first.
                val arrayList: MutableList<String> = ArrayList()
                for ((key, value) in loadStatisticRecord.records) {
                    if (str == value) {
                        arrayList.add(key)
                    }
                }
                for (str2 in arrayList) {
                    loadStatisticRecord.records.remove(str2)
                }
                persistStatisticRecord(context, loadStatisticRecord)
                arrayList.size
            } catch (th: Throwable) {
                // On failure the stored record is replaced with an empty one, dropping every
                // entry.
                ResourceUtils.logThrowable(th)
                loadStatisticRecord.records.size
                persistStatisticRecord(context, StatisticRecord(12))
            }
        }

        @JvmStatic
        @Synchronized
        fun saveStatisticRecord(
            context: Context?,
            str: String?,
            str2: String?
        ) {
            val str3: String?
            if (context == null || TextUtils.isEmpty(str)) {
                return
            }
            if (TextUtils.isEmpty(str2)) {
                // An empty key is replaced with a random UUID, so each such value lands under its
                // own new key.
                str3 = UUID.randomUUID().toString()
            } else {
                str3 = str2
            }
            val loadStatisticRecord = loadStatisticRecord(context)
            // With more than 20 entries the whole map is cleared before adding. Example: 20
            // entries plus one gives 21; the next save sees 21, clears, and leaves 1, so at most
            // 21 are ever stored.
            if (loadStatisticRecord.records.size > 20) {
                loadStatisticRecord.records.clear()
            }
            // An existing key has its value overwritten rather than duplicated.
            loadStatisticRecord.records[str3!!] = str!!
            persistStatisticRecord(context, loadStatisticRecord)
        }

        @JvmStatic
        @Synchronized
        fun persistStatisticRecord(
            context: Context,
            statisticRecord: StatisticRecord
        ) {
            // Failures are only logged, so callers get no signal that the write didn't happen.
            try {
                CommonUtils.putEncryptedPref(
                    context,
                    null, PREFKEY_STAT, statisticRecord.serialize()
                )
            } catch (th: Throwable) {
                ResourceUtils.logThrowable(th)
            }
        }
        @JvmStatic
        fun decrypt3des(key: String, iv: String?, data: ByteArray): ByteArray? {
            return try {
                // The key is the string's bytes in the platform default charset; a length DESede
                // rejects makes init throw, which is caught and returns null.
                val secretKey = javax.crypto.spec.SecretKeySpec(key.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    IvParameterSpec(LazyMonitorFactory.getIvBytes(cipher, iv))
                )
                // Any failure, such as a wrong key, IV or padding, returns null, so callers can't
                // tell the causes apart.
                cipher.doFinal(data)
            } catch (e: Exception) {
                null
            }
        }
        @JvmStatic
        fun <T> createRetryingFlow(
            block: suspend Collector.() -> T?,
            maxRetries: Int,
            timeoutMs: Boolean
        ): Flow<ResultWrap<T>> {
            // Each collection of the flow runs block through ResultWrapSuspend.
            var resultFlow: Flow<ResultWrap<T>> = flow(ResultWrapSuspend(block, timeoutMs))
            // 需要时为 Flow 加上重试
            if (maxRetries > 0) {
                // retry re-collects upstream after an exception; maxRetries 2 allows up to 3
                // attempts, and 0 or less adds no retry.
                resultFlow = resultFlow.retry(maxRetries.toLong())
            }

            // 统一处理异常
            return resultFlow.catch(MapErrorSuspend<T>())
        }
        @JvmStatic
        fun getInitConfig(): InitConfig? {
            // Same pattern as getIbuConfig: empty storage or a JSONException gives null, while
            // other exceptions from fromJson propagate.
            val str = getAdCounterPrefs().getString("key_init_config", null)
            if (TextUtils.isEmpty(str)) return null
            return try {
                InitConfig.fromJson(JSONObject(str))
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * 通过 PhoneLoginHelper 的 application 读取字符串资源。
         */
        @JvmStatic
        fun getAppString(res: Int): String = PhoneLoginHelper.application.getString(res)

        /**
         * Delegates to getAppString, so it needs PhoneLoginHelper.application set; an unknown id
         * throws Resources.NotFoundException.
         */
        @JvmStatic
        fun getString(res: Int): String = getAppString(res)

        @JvmStatic
        fun hasEventHappened(keyName: String): Boolean {
            // A name never stored reads as false.
            return getAdCounterPrefs().getBoolean("key_event_happened_$keyName", false)
        }

        @JvmStatic
        fun encrypt3des(key: String, iv: String?, data: ByteArray): ByteArray? {
            return try {
                val secretKey = javax.crypto.spec.SecretKeySpec(key.toByteArray(), "DESede")
                val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    secretKey,
                    IvParameterSpec(LazyMonitorFactory.getIvBytes(cipher, iv))
                )
                // PKCS5 padding always adds 1 to 8 bytes: 13 bytes of input give 16 bytes of
                // output, and 16 give 24.
                cipher.doFinal(data)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 获取广告计数器 SharedPreferences。
         */
        @JvmStatic
        fun getAdCounterPrefs(): SharedPreferences {
            // The application is read on every call; the preferences are fetched once and cached
            // in adCounterPrefs for later calls.
            val ctx = ReportSdk.application
            if (adCounterPrefs == null) {
                adCounterPrefs = ctx.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE)
            }
            return adCounterPrefs!!
        }

        /**
         * Public and mutable; assigning another instance redirects every counter and config read
         * that goes through getAdCounterPrefs.
         */
        @JvmField
        var adCounterPrefs: SharedPreferences? = null

        @JvmStatic
        fun closeChannelWithCause(channel: ReceiveChannel<*>, cause: Throwable?) {
            // A null cause cancels with null, a CancellationException is passed through as is, and
            // any other error is wrapped so the original stays reachable through getCause.
            var ce: CancellationException? = null
            if (cause != null) {
                if (cause is CancellationException) {
                    ce = cause
                }
                if (ce == null) {
                    ce = CancellationException("Channel was consumed, consumer had failed")
                    ce.initCause(cause)
                }
            }
            channel.cancel(ce)
        }

        @JvmStatic
        fun checkArgument(errorMessageTemplate: String, expression: Boolean) {
            // The message comes first and is used as given, not formatted; a false expression
            // throws IllegalArgumentException.
            require(expression) { errorMessageTemplate }
        }
        /**
         * Checks if count is negative. Throws an `IllegalArgumentException` if is count is
         * negative.
         */
        @JvmStatic
        fun checkNonNegative(count: Int) {
            // Zero passes; only values below 0 throw, with no message.
            if (count < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Ensures that an object reference passed as a parameter to the calling method is not null.
         *
         * @param reference an object reference
         * @throws NullPointerException if `reference` is null
         */
        @JvmStatic
        fun checkNotNull(reference: Any?,
                         errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }



        @JvmStatic
        fun getColorStateList2(drawable: Drawable?): ColorStateList? {
            var tintList: ColorStateList? = null

            // A ColorDrawable gives a single-colour list used for every state.
            if (drawable is ColorDrawable) {
                tintList = ColorStateList.valueOf(
                    (drawable as ColorDrawable).getColor()
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && drawable is ColorStateListDrawable
            ) {
                tintList = (drawable as ColorStateListDrawable).getColorStateList()
            }

            return tintList
        }

        @JvmStatic
        fun getVideoDuration(videoPath: String): Long {
            // The result is in milliseconds; a missing or non-numeric value, or any failure,
            // returns 0.
            val retriever = MediaMetadataRetriever()
            var duration = 0L
            try {
                retriever.setDataSource(videoPath)
                val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration = durationStr?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                Log.e("VideoUtils", "Error getting video duration: ${e.message}")
            } finally {
                // Released in finally so the retriever's native resources are freed on both
                // success and error paths.
                retriever.release()
            }
            return duration
        }


        @JvmStatic
        fun insertVideoToMediaStore(context: Context, videoPath: String, duration: Long) {
            val videoFile = File(videoPath)

            // vivo Android 14 之外的设备先写入 MediaStore
            if (!isVivoAndroid14()) {
                if (!videoFile.exists()) {
                    Log.e("MediaStore", "Video file does not exist: $videoPath")
                    return
                }

                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.name)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
                    put(MediaStore.Video.Media.DURATION, duration)
                    put(MediaStore.Video.Media.SIZE, videoFile.length())
                }

                // 设置文件路径，以便 MediaStore 能够正确关联
                val startindex = (Environment.getExternalStorageDirectory().absolutePath + "/").length
                val endIndex = videoPath.lastIndexOf("/")
                val pathRelateToDCIM = videoPath.substring(startindex, endIndex)
                AppLog2.debug(tag = "FFmpegHelper", "releative dir = $pathRelateToDCIM")
                // From API 29 the folder goes in RELATIVE_PATH; older releases need the absolute
                // file path in DATA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, pathRelateToDCIM)
                } else {
                    values.put(MediaStore.Video.Media.DATA, videoFile.absolutePath)
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Video.Media.IS_PENDING, 0) // 标记为非待处理状态
                }

                // 插入到 MediaStore
                val uri =
                    context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                // Before API 29 a scan broadcast is sent with the inserted uri, which may be null
                // if the insert failed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 通知系统媒体库扫描新文件
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    AppContext.getContext().sendBroadcast(intent)
                }
                if (uri != null) {
                    AppLog2.debug("MediaStore", "Video inserted to MediaStore: $uri")
                } else {
                    AppLog2.error("MediaStore", "Failed to insert video to MediaStore")
                }
            }

            // 所有设备都再用 MediaScannerConnection 扫描文件
            MediaScannerConnection.scanFile(
                AppContext.getApplication(),
                arrayOf(videoFile.absolutePath),
                null,
                null
            )
        }
        /**
         * Holds TRACE_TAG_APP read by reflection, passed to isTagEnabled on each call.
         */
        @JvmField
        var traceTagValue: Long = 0
        /**
         * Non-null means the reflection path was chosen; once set, Trace.isEnabled is never tried
         * again.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // Trace.isEnabled() 不可用时退回到反射调用 isTagEnabled
            try {
                if (isTagEnabledMethod == null) {
                    // Trace.isEnabled is tried first; where it doesn't exist the NoSuchMethodError
                    // or NoClassDefFoundError is swallowed and the reflective fallback runs.
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
            var enabled = false
            try {
                if (isTagEnabledMethod == null) {
                    traceTagValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                // Field and method are looked up once and cached, so later calls only invoke.
                enabled = isTagEnabledMethod!!.invoke(null, traceTagValue) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped: a RuntimeException is
                // rethrown as is, anything else is wrapped in one. Other reflection failures are
                // logged and give false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return enabled
        }
    }
    /**
     * Subclasses must implement the abstract hooks; onViewCaptured does nothing by default.
     */
    abstract fun onViewReleased(releasedChild: View?, xvel: Float, yvel: Float)
    abstract fun tryCaptureView(child: View, pointerId: Int) : Boolean
    open fun onViewCaptured(capturedChild: View?, activePointerId: Int) {}
    abstract fun onViewPositionChanged(changedView: View?, left: Int, top: Int)
    abstract fun onViewDragStateChanged(state: Int)
    abstract fun clampViewPositionHorizontal(child: View?, left: Int):Int
    abstract fun clampViewPositionVertical(child: View?, top: Int):Int
    /**
     * Both drag-range getters return 0 unless overridden.
     */
    open fun getViewHorizontalDragRange(child: View?) :Int{return 0}
    open fun getViewVerticalDragRange() :Int{return 0}

}
