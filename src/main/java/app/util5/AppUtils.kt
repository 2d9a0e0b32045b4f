/*
 * Gathers unrelated static helpers: a background report queue, EXIF-aware bitmap decoding,
 * dp-to-pixel conversion, cursor column lookup, parent-activity resolution from the manifest,
 * checks for two SDK 34 media errors, Hilt component unwrapping, a list accumulator and Lottie
 * keyframe parsers. The report helpers share backgroundHandler, which postReport or flushReports
 * creates on first use over one HandlerThread, so events and flushes run in posting order on that
 * thread. Both schedule flushTask only after ReportSdk.started is true, and enabled decides
 * whether reportPending flushes. density is filled by the first dpToPx(Context, Float) call and
 * reused afterwards.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util5

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.TypedValue
import android.view.View
import app.background.ReportTask
import app.core.ReportSdk
import app.background.ReportTask as IndexedTask
import app.util.AppContext
import com.airbnb.lottie.LottieComposition
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.NavController
import androidx.media3.common.ParserException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.ArrayList
import androidx.media3.common.util.Util
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.AnimatableValueParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.KeyframesAccess as KeyframesParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.utils.Utils
import z3.l_2
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue

object AppUtils {
    @JvmField
    var backgroundHandler: Handler? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    val flushTask = IndexedTask(4)
    @JvmField
    val pendingTask = IndexedTask(5)

    /**
     * Zero means not read yet; once nonzero, dpToPx never reads the display metrics again.
     */
    @JvmField
    var density = 0f

    @JvmStatic
    fun getOaid(context: Context): String? {
        l_2.a(context)
        var oaid: String? = null
        // When l_2.b is false, no lookup is made and null is returned.
        if (l_2.b) {
            oaid = l_2.h
            // A missing value triggers l_2.c(0, null) and one more read of l_2.h, which can still
            // give null.
            if (oaid == null) {
                l_2.c(0, null)
                // Watch the provider so the id is picked up once it becomes available
                if (l_2.c == null) {
                    val appContext = l_2.a
                    l_2.c = q2.c_2(0, 1, l_2.i)
                    appContext.contentResolver.registerContentObserver(
                        Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, l_2.c)
                }
                oaid = l_2.h
            }
        }
        return oaid
    }

    @JvmStatic
    fun postReport(event: String, timestamp: Long, data: Map<*, *>?) {
        if (backgroundHandler == null) {
            val thread = HandlerThread("xh_report")
            thread.start()
            backgroundHandler = Handler(thread.looper)
        }
        // Each event runs as its own ReportTask on the report thread, in the order posted.
        backgroundHandler!!.post(ReportTask(event, timestamp, data))
        if (ReportSdk.started) {
            // Removing the pending flush before posting it again debounces: events at 0, 400 and
            // 900 ms lead to a single flush at about 1900 ms.
            backgroundHandler!!.removeCallbacks(flushTask)
            backgroundHandler!!.postDelayed(flushTask, 1000)
        }
    }

    /** Set while an ad-event upload runs; the same flag as enabled. */
    @JvmStatic
    var isReporting: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    /** Sends the queued ad events again unless an upload is running. */
    @JvmStatic
    fun reportPending() {
        if (!enabled) flushReports()
    }

    @JvmStatic
    fun flushReports() {
        if (backgroundHandler == null) {
            val thread = HandlerThread("xh_report")
            thread.start()
            backgroundHandler = Handler(thread.looper)
        }
        if (ReportSdk.started) {
            backgroundHandler!!.removeCallbacks(flushTask)
            // Unlike postReport, the flush is posted with no delay and replaces any delayed one
            // still waiting; before ReportSdk.started, nothing is flushed.
            backgroundHandler!!.post(flushTask)
        }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) {
            // Thrown with no message, so callers only learn that the condition was false.
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decodeOrientedBitmap(data: ByteArray, count: Int): Bitmap {
        // Only the first count bytes are decoded, while the EXIF reader below reads the whole
        // array.
        var bitmap = BitmapFactory.decodeByteArray(data, 0, count, null)
            ?: throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
        var rotate = 0
        ByteArrayInputStream(data).use { stream ->
            val reader = ExifInterface(stream)
            val tag = reader.getAttribute("Orientation")
            // A missing or non-numeric tag keeps the default 1, which maps to no rotation.
            var orientation = 1
            if (tag != null) {
                try {
                    orientation = tag.toInt()
                } catch (ignored: NumberFormatException) {
                }
            }
            // EXIF orientation to rotation in degrees
            when (orientation) {
                // Values outside 3 to 8, including 1 and 2, leave rotate at 0 and return the
                // decoded bitmap unchanged.
                3, 4 -> rotate = 180
                5, 8 -> rotate = 270
                6, 7 -> rotate = 90
            }
            if (rotate != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat())
                // createBitmap returns a new bitmap; for 90 and 270 degrees its width and height
                // are swapped.
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Zero and negative values give 0, never a negative pixel count.
        if (dp <= 0.0f) return 0
        if (density == 0.0f) {
            density = context.resources.displayMetrics.density
        }
        // Adding 0.5 before truncation rounds to nearest: at density 2.75, 10 dp gives 27.5 + 0.5
        // = 28 px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Two nulls are equal through the identity check, and equals is never called on a null.
     */
    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || a != null && a == b

    @JvmStatic
    fun findNavController(view: View): NavController {
        // Walks the sequence that starts at view and advances with h1.b_2.m, taking the first
        // non-null result of h1.b_2.n as the NavController; if the sequence runs out, the
        // exception is thrown.
        return generateSequence(view, h1.b_2.m)
            .mapNotNull(h1.b_2.n)
            .firstOrNull() as NavController?
            ?: throw IllegalStateException("View $view does not have a NavController set")
    }

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
        // Lookup tries the exact name, then the name wrapped in backticks, then a suffix match on
        // SDK 25 and lower.
        var index = cursor.getColumnIndex(name)
        if (index >= 0) {
            return index
        }
        index = cursor.getColumnIndex("`$name`")
        if (index >= 0) {
            return index
        }
        if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
            // Match columns reported with a prefix, such as "table.name"
            val suffix = ".$name"
            val quotedSuffix = ".$name`"
            for ((i, column) in cursor.columnNames.withIndex()) {
                // The length check needs at least one character before the dot: for name "id",
                // "u.id" matches, and "`u.id`" matches through quotedSuffix because it starts with
                // a backtick.
                if (column.length >= name.length + 2 &&
                    (column.endsWith(suffix) || column[0] == '`' && column.endsWith(quotedSuffix))
                ) {
                    return i
                }
            }
        }
        // If listing the columns also fails, the message says unknown instead of throwing a
        // different exception.
        var columnNames = "unknown"
        try {
            columnNames = cursor.columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        }
        throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnNames")
    }

    @JvmStatic
    fun dipToFloatPx(dp: Float): Float {
        // Returns the unrounded pixel value from the application's display metrics rather than
        // from a passed Context.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getApplication().resources.displayMetrics)
    }

    @JvmStatic
    fun dp2px(dp: Int): Int = dipToIntPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dipToIntPx(dp)

    @JvmStatic
    fun dipToIntPx(dp: Int): Int {
        // The float is truncated, not rounded: at density 2.75, 10 dp gives 27.5 and so 27, one
        // less than dpToPx(Context, Float) returns.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), AppContext.getApplication().resources.displayMetrics)
            .toInt()
    }

    @JvmStatic
    fun getParentIntentForActivity(activity: Activity): Intent? {
        // A parent intent that the platform already resolves is returned as is; the manifest
        // lookup below is the fallback.
        activity.parentActivityIntent?.let { return it }
        val name = try {
            getParentActivityName(activity, activity.componentName)
        } catch (error: PackageManager.NameNotFoundException) {
            throw IllegalArgumentException(error)
        }
        if (name == null) return null
        val parent = ComponentName(activity, name)
        return try {
            // A parent with no parent of its own is started through Intent.makeMainActivity;
            // otherwise the intent only names the component.
            if (getParentActivityName(activity, parent) == null) {
                Intent.makeMainActivity(parent)
            } else {
                Intent().setComponent(parent)
            }
        } catch (error: PackageManager.NameNotFoundException) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$name' in manifest")
            null
        }
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getParentIntentForComponent(context: Context, component: ComponentName): Intent? {
        // Unlike getParentIntentForActivity, a lookup failure reaches the caller, and the parent
        // is built from the component's package instead of from a Context.
        val name = getParentActivityName(context, component) ?: return null
        val parent = ComponentName(component.packageName, name)
        return if (getParentActivityName(context, parent) == null) {
            Intent.makeMainActivity(parent)
        } else {
            Intent().setComponent(parent)
        }
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getParentActivityName(context: Context, component: ComponentName): String? {
        val pm = context.packageManager

        // Explicit parent in manifest:
        val flags = if (Build.VERSION.SDK_INT >= 29) {
            269222528
        } else if (Build.VERSION.SDK_INT >= 24) {
            787072
        } else {
            640
        }
        val info = pm.getActivityInfo(component, flags)
        // An explicit parentActivityName takes precedence over the meta-data entry.
        if (info.parentActivityName != null) {
            return info.parentActivityName
        }

        if (info.metaData == null) {
            // Properly fail out if meta data misses completely:
            return null
        }
        // Legacy implicit parent with meta data:
        val parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
        // A name starting with a dot is relative to the app package: package app.demo with
        // ".Settings" gives "app.demo.Settings". Any other name is returned unchanged.
        val full: String = if (parentActivity[0] == '.') {
            context.packageName + parentActivity
        } else {
            return parentActivity
        }
        return full
    }

    @JvmStatic
    fun isNotProvisionedError(error: Throwable): Boolean {
        // True only on SDK 34, for a NoSuchMethodError whose message names the
        // NotProvisionedException constructor; any other error or SDK gives false.
        return Util.SDK_INT == 34 &&
            error is NoSuchMethodError &&
            error.message != null &&
            error.message!!.contains("Landroid/media/NotProvisionedException;.<init>(")
    }

    @JvmStatic
    fun isResourceBusyError(error: Throwable): Boolean {
        // Same test as isNotProvisionedError, for the ResourceBusyException constructor.
        return Util.SDK_INT == 34 &&
            error is NoSuchMethodError &&
            error.message != null &&
            error.message!!.contains("Landroid/media/ResourceBusyException;.<init>(")
    }

    @JvmStatic
    fun findComponent(componentClass: Class<*>, component: Any?): Any? {
        // Holders that are GeneratedComponentManager are unwrapped through generatedComponent() until
        // a GeneratedComponent is reached; the cast throws if it is not of componentClass.
        if (component is dagger.hilt.internal.GeneratedComponent) {
            return componentClass.cast(component)
        }

        if (component !is dagger.hilt.internal.GeneratedComponentManager<*>) {
            throw IllegalStateException(
                "Given component holder ${component!!.javaClass} does not implement ${dagger.hilt.internal.GeneratedComponent::class.java} " +
                    "or ${dagger.hilt.internal.GeneratedComponentManager::class.java}"
            )
        }

        val child = component.generatedComponent()

        return findComponent(componentClass, child)
    }

    @JvmStatic
    fun appendToList(result: Any?, value: Any?): Any? {
        // Builds a value that is null, a single item or an ArrayList: (null, a) gives a, (a, b)
        // gives [a, b], and ([a, b], c) adds c to that same list.
        if (result == null) {
            return value
        }

        // Any ArrayList passed as result is treated as the accumulator and changed in place, even
        // one meant as a single value.
        if (result is ArrayList<*>) {
            (result as ArrayList<Any?>).add(value)

            return result
        }

        return ArrayList<Any?>(4).apply {
            add(result)
            add(value)
        }
    }

    @JvmStatic
    fun createBaseReader(reader: JsonReader, composition: LottieComposition): AnimatableColorValue {
        // Color keyframes are parsed with a scale of 1, so values stay as stored in the JSON.
        return AnimatableColorValue(KeyframesParser.parse(reader, composition, 1.0f, ColorParser.INSTANCE, false))
    }

    @JvmStatic
    fun createPaddedReader(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
        // Integer keyframes also use a scale of 1.
        return AnimatableIntegerValue(KeyframesParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false))
    }

    @JvmStatic
    fun createScaledReader(
        stream: JsonReader,
        composition: LottieComposition,
        isScaled: Boolean
    ): AnimatableFloatValue {
        // The dp scale is used only when isScaled is true; otherwise it is 1.
        return AnimatableValueParser.parseFloat(stream, composition, isScaled)
    }

    @JvmStatic
    fun createRotatedReader(reader: JsonReader, composition: LottieComposition): AnimatablePointValue {
        // Point keyframes are multiplied by Utils.dpScale(), unlike the color and integer parsers
        // above; only this parser passes true as the last argument.
        return AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true))
    }
}
