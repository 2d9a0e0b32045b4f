/*
 * Process-wide helpers gathered in one object: result-string formatting, preference values stored
 * encrypted, key-event dispatch for versions below API 28, and byte-count formatting. Both
 * preference methods use a key that getCryptoKey builds from the package name and caches in
 * cryptoKey. Values are 3DES-encrypted through AppUtils with that key and the preference key, then
 * Base64-encoded into the default SharedPreferences. Both preference methods are synchronized on
 * this object, so a read and a write never interleave. The key-event helpers keep each reflective
 * lookup in a flag and handle pair, so a lookup is not repeated once it has run.
 */
package app.utils

import U.Z_2
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.KeyEventDispatcher.Component
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.core.R
import androidx.fragment.app.q_2
import app.login.ui.ResourceUtils
import app.util6.AppUtils
import app.util6.BizLogger
import com.pellenor.manager.charging.bean.TrafficUnit
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.RoundingMode
import util.encoding.Base642

object CommonUtils {

    @JvmField
    var rsaKeyCacheChecked = false

    @JvmField
    var rsaKeyCache: String? = null

    /**
     * Filled by the first getCryptoKey call that finds it empty, and reused after that.
     */
    @JvmField
    var cryptoKey: String? = null

    @JvmStatic
    fun currentResultString(): String {
        // Status 6001 is looked up through q_2.h. Its i and j values become resultStatus and memo,
        // with an empty result.
        val status = q_2.h(6001)
        return buildResultString(resultStatus = q_2.i(status), memo = q_2.j(status), result = "")
    }


    @JvmStatic
    fun buildResultString(resultStatus: Int, memo: String?, result: String?): String {
        // Each value is wrapped in braces, so (9000, "done", "") gives
        // resultStatus={9000};memo={done};result={}. A null memo or result appears as null.
        val sb = java.lang.StringBuilder()
        sb.append("resultStatus=").append("{").append(resultStatus).append("}").append(";")
        sb.append("memo=").append("{").append(memo).append("}").append(";")
        sb.append("result=").append("{").append(result).append("}")
        return sb.toString()
    }

    /**
     * 获得加解密的key值
     */
    @JvmStatic
    fun getCryptoKey(context: Context): String? {
        // The key is computed only while the cache is empty. Both preference methods reach this
        // call while holding the object's lock.
        if (TextUtils.isEmpty(cryptoKey)) {
            var packageName: String
            try {
                packageName = context.applicationContext.packageName
            } catch (e: Throwable) {
                ResourceUtils.logThrowable(e)
                packageName = ""
            }
            // The package name is padded with '0' characters and cut to 24 characters.
            // "com.example" (11 characters) gets 13 zeros, and a name longer than 24 characters is
            // truncated.
            cryptoKey = (packageName + "0000000000000000000000000000").substring(0, 24)
        }
        return cryptoKey
    }

    /**
     * 获得解密后的值
     */
    @JvmStatic
    @Synchronized
    fun getDecryptedPref(
        context: Context,
        w: Any?,
        key: String,
        defaultValue: String?
    ): String? {
        var result: String? = null
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key yields defaultValue, which then takes the same decode-and-decrypt
            // path. It is returned only if it is itself in the stored form.
            val spResult = sp.getString(key, defaultValue)
            if (!TextUtils.isEmpty(spResult)) {
                val desKey = getCryptoKey(context)
                try {
                    // Any decode or decrypt failure, including a null decrypt result, is swallowed
                    // here and leaves result null.
                    val bytes = Base642.decode(spResult)
                    val decrypted3DesValue = AppUtils.decrypt3des(
                        desKey!!, key, bytes
                    )
                    // String(ByteArray) decodes the plaintext as UTF-8, which matches toByteArray
                    // in putEncryptedPref.
                    result = String(decrypted3DesValue!!)
                } catch (ignore: Exception) {
                }
            }
            // A stored value that could not be decrypted is logged with the key and the stored
            // ciphertext, and null is returned.
            if (!TextUtils.isEmpty(spResult) && TextUtils.isEmpty(result)) {
                BizLogger.log(
                    w,
                    "",
                    "TriDesEncryptError",
                    key + "," + spResult
                )
            }
        } catch (e: Exception) {
            ResourceUtils.logThrowable(e)
        }
        return result
    }

    /**
     * 保存加密后的信息
     */
    @JvmStatic
    @Synchronized
    fun putEncryptedPref(context: Context, w: Any?, key: String, value: String?) {
        try {
            val desKey = getCryptoKey(context)
            var temp: String? = null
            try {
                // A null value makes value!! throw inside this try, which leaves temp null.
                val bytes = AppUtils.encrypt3des(
                    desKey!!, key, value!!.toByteArray()
                )
                temp = Base642.encode(bytes)
            } catch (ignore: Exception) {
            }

            // An encryption failure is logged only for non-empty input, so a null or empty value
            // is written without a log entry.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(temp)) {
                // the plain value is not logged, only the key it belongs to
                BizLogger.log(
                    w,
                    "",
                    "TriDesDecryptError",
                    key
                )
            }
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sp.edit()
            // When temp is null, putString removes the key instead of storing a value. apply
            // writes asynchronously.
            editor.putString(key, temp)
            editor.apply()
        } catch (e: Throwable) {
            ResourceUtils.logThrowable(e)
        }
    }

    /** putEncryptedPref on this context. */
    @JvmStatic
    @JvmName("putEncryptedPrefOn")
    fun Context.putEncryptedPref(w: Any?, key: String, value: String?) = putEncryptedPref(this, w, key, value)


    /**
     * Each flag records that its lookup has run. A lookup that failed and left its handle null is
     * therefore not retried.
     */
    @JvmField
    var menuKeyMethodLookedUp = false

    @JvmField
    var onMenuKeyEventMethod: Method? = null

    @JvmField
    var onKeyListenerFieldLookedUp = false

    @JvmField
    var onKeyListenerField: Field? = null

    @JvmStatic
    fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
        var handled = false
        // On API 28 and above nothing is done here and false is returned.
        if (Build.VERSION.SDK_INT < 28) {
            // The per-view state object is created lazily and stored as a view tag, so it persists
            // across calls for that view.
            val tag: Z_2 = view.getTag(R.id.tag_unhandled_key_event_manager) as Z_2?
                ?: Z_2().also { view.setTag(R.id.tag_unhandled_key_event_manager, it) }

            // If the same event object arrives again, false is returned without a lookup. c keeps
            // only a weak reference, so it does not keep events alive.
            if (tag.c?.get() !== event) {
                tag.c = WeakReference(event)
                if (tag.b == null) {
                    tag.b = SparseArray()
                }
                val keyViews = tag.b

                // a key-up event takes the view that consumed its key-down
                var viewByKeyEvent: WeakReference<*>? = null
                // For a key-up, the mapping for its key code is taken and removed. For other
                // actions it is only read, so it stays until the matching key-up.
                if (event.action == KeyEvent.ACTION_UP) {
                    val index = keyViews.indexOfKey(event.keyCode)
                    if (index >= 0) {
                        viewByKeyEvent = keyViews.valueAt(index) as WeakReference<*>?
                        keyViews.removeAt(index)
                    }
                }
                if (viewByKeyEvent == null) {
                    viewByKeyEvent = keyViews.get(event.keyCode) as WeakReference<*>?
                }

                // handled is true whenever a mapping existed, even if its view has been collected,
                // is detached or has no listeners.
                if (viewByKeyEvent != null) {
                    val consumedBy = viewByKeyEvent.get() as View?
                    if (consumedBy != null && consumedBy.isAttachedToWindow) {
                        val listeners = consumedBy.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                        if (listeners != null) {
                            // Only the last listener in the tag list is called.
                            val last = listeners.size - 1
                            if (last >= 0) {
                                (listeners[last] as ViewCompat.OnUnhandledKeyEventListenerCompat)
                                    .onUnhandledKeyEvent(consumedBy, event)
                            }
                        }
                    }
                    handled = true
                }
            }
        }
        return handled
    }

    @JvmStatic
    fun dispatchKeyEventCompat(
        keyEventDispatcher: Component?,
        rootView: View?,
        callback: Window.Callback?,
        event: KeyEvent
    ): Boolean {
        return when {
            // A null dispatcher returns false before any version check.
            keyEventDispatcher == null -> false
            // On API 28 and later the event goes straight to the dispatcher. The branches below
            // handle older versions.
            Build.VERSION.SDK_INT >= 28 -> keyEventDispatcher.superDispatchKeyEvent(event)
            callback is Activity -> {
                val activity = callback
                activity.onUserInteraction()
                val window = activity.window

                // 重现 ActionBar.onMenuKeyEvent 回调
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = activity.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // getMethod searches the public methods of the action bar's runtime class.
                        // The outcome is cached in onMenuKeyEventMethod for later calls.
                        if (!menuKeyMethodLookedUp) {
                            try {
                                onMenuKeyEventMethod = actionBar
                                    .javaClass
                                    .getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                                // noop since onMenuKeyEventMethod is already null
                            }
                            menuKeyMethodLookedUp = true
                        }

                        onMenuKeyEventMethod?.let { method ->
                            try {
                                val res = method.invoke(actionBar, event)
                                // Only a true result ends dispatch here. A false or null result,
                                // or a reflection failure, falls through to the window.
                                if (res != null && res as Boolean) return true
                            } catch (e: IllegalAccessException) {
                                // noop
                            } catch (e: InvocationTargetException) {
                                // noop
                            }
                        }
                    }
                }
                // The order is the window first, then dispatchBeforeHierarchy on the decor view,
                // then KeyEvent.dispatch with the activity as receiver. The first true result
                // wins.
                val superDispatchRes = window.superDispatchKeyEvent(event)
                superDispatchRes
                        || window.decorView.let { decorView ->
                    KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)
                            || event.dispatch(activity, decorView?.keyDispatcherState, activity)
                }
            }
            callback is Dialog -> {
                val dialog = callback

                if (!onKeyListenerFieldLookedUp) {
                    try {
                        // mOnKeyListener is a private Dialog field, so it is read reflectively
                        // with access forced, and only once.
                        onKeyListenerField = Dialog::class.java
                            .getDeclaredField("mOnKeyListener").also { it.isAccessible = true }
                    } catch (e: NoSuchFieldException) {
                        // noop
                    }
                    onKeyListenerFieldLookedUp = true
                }

                val onKeyListener = onKeyListenerField?.let { field ->
                    try {
                        field.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                }

                // A listener that consumes the event ends dispatch. Otherwise the dialog's window,
                // which must be non-null, follows the same chain as for activities.
                if (onKeyListener != null &&
                    onKeyListener.onKey(dialog, event.keyCode, event)
                ) {
                    true
                } else {
                    val window = dialog.window!!
                    val superDispatchRes = window.superDispatchKeyEvent(event)
                    superDispatchRes ||
                            window.decorView.let { decorView ->
                                KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) ||
                                        event.dispatch(dialog, decorView?.keyDispatcherState, dialog)
                            }
                }
            }
            else -> {
                // [API < 28] Rest of the cases.
                rootView != null
                        && KeyEventDispatcher.dispatchBeforeHierarchy(rootView, event)
                        || keyEventDispatcher.superDispatchKeyEvent(event)
            }
        }
    }

    @JvmStatic
    fun formatBytes(bytes: Long): String {
        val bigBytes = BigDecimal(bytes)
        val bigB = BigDecimal(1L)
        val bigK = BigDecimal(1024L)
        val bigM = BigDecimal(1048576L)
        val bigG = BigDecimal(1073741824L)
        // The largest threshold reached picks the divisor. K, M and G keep two decimals with
        // HALF_UP rounding, while plain bytes keep none. For example, 1536 gives 1.50 and
        // 1073741824 gives 1.00. Every unit is empty, and toPlainString avoids exponent notation,
        // so the output is the bare number.
        return when {
            bytes >= bigG.toLong() -> {
                Pair(bigBytes.divide(bigG, 2, RoundingMode.HALF_UP), "")
            }

            bytes >= bigM.toLong() -> {
                Pair(bigBytes.divide(bigM, 2, RoundingMode.HALF_UP), "")
            }

            bytes >= bigK.toLong() -> {
                Pair(bigBytes.divide(bigK, 2, RoundingMode.HALF_UP), "")
            }

            bytes >= bigB.toLong() -> {
                Pair(
                    bigBytes.divide(
                        bigB,
                        0,
                        RoundingMode.HALF_UP
                    ), ""
                )
            }

            else -> {
                // Zero and negative counts print as 0.
                Pair(BigDecimal(0), "")
            }
        }.let { (data, unit) ->
            data.toPlainString() + unit
        }
    }


    @JvmStatic
    fun formatBytesPair(bytes: Long): Pair<String, String> {
        val bigBytes = BigDecimal(bytes)
        val bigB = BigDecimal(1L)
        val bigK = BigDecimal(1024L)
        val bigM = BigDecimal(1048576L)
        val bigG = BigDecimal(1073741824L)
        // Uses the same scaling as formatBytes but returns the number and the unit separately. For
        // example, 3145728 gives ("3.00", "") because every unit is empty.
        return when {
            bytes >= bigG.toLong() -> {
                Pair(bigBytes.divide(bigG, 2, RoundingMode.HALF_UP), "")
            }

            bytes >= bigM.toLong() -> {
                Pair(bigBytes.divide(bigM, 2, RoundingMode.HALF_UP), "")
            }

            bytes >= bigK.toLong() -> {
                Pair(bigBytes.divide(bigK, 2, RoundingMode.HALF_UP), "")
            }

            bytes >= bigB.toLong() -> {
                Pair(
                    bigBytes.divide(
                        bigB,
                        0,
                        RoundingMode.HALF_UP
                    ), ""
                )
            }

            else -> {
                Pair(BigDecimal(0), "")
            }
        }.let { (data, unit) ->
            data.toPlainString() to unit
        }
    }

    /**
     * MB, KB, B 转换 B
     * @param value Long
     * @return Long
     */
    @JvmStatic
    fun toBytes(value: Long, unit: TrafficUnit): Long {
        // This is plain Long multiplication: 5 with M gives 5242880. Values above about 8.59
        // billion with G exceed the Long range and wrap around.
        return when (unit) {
            TrafficUnit.B -> value
            TrafficUnit.K -> value.times(1024L)
            TrafficUnit.M -> value.times(1048576L)
            TrafficUnit.G -> value.times(1073741824L)
        }
    }

    /**
     * The plan total as stored in the preferences (an Int) in bytes.
     */
    @JvmStatic
    fun toBytes(value: Int, unit: TrafficUnit): Long = toBytes(value.toLong(), unit)
}
