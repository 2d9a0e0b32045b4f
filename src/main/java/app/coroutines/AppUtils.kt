/*
 * Groups unrelated helpers: pulling a trade token out of a semicolon-separated auth result and
 * saving it, coroutine and reactive error plumbing, and reading font-family XML resources with
 * their Base64 certificate arrays. The font path runs parseFontFamily, hands unwanted elements to
 * skipSubtree, and calls loadCertificates for provider fonts. Each TypedArray is recycled before
 * the parser moves on. saveTradeToken depends on extractTradeToken and logs every failure instead
 * of rethrowing it. The other functions keep no state; the only shared values are the marker
 * fields, created once when the object initialises.
 */
package app.coroutines

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.text.TextUtils
import android.util.Base64
import android.util.Xml
import androidx.core.R
import app.exceptions.CompositeException
import app.exceptions.MissingBackpressureException
import app.rx.exceptions.MissingErrorHandlerException as OnErrorNotImplementedException
import app.exceptions.UndeliverableException
import app.login.ui.ResourceUtils
import app.util6.BizLogger
import app.utils.CommonUtils.putEncryptedPref
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.retry
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object AppUtils {
@JvmField
val RESUME_TOKEN = androidx.emoji2.text.s_2("RESUME_TOKEN", 4)
@JvmField
val REMOVED_TASK = androidx.emoji2.text.s_2("REMOVED_TASK", 4)
@JvmField
val CLOSED_EMPTY = androidx.emoji2.text.s_2("CLOSED_EMPTY", 4)
@JvmField
val COMPLETING_ALREADY = androidx.emoji2.text.s_2("COMPLETING_ALREADY", 4)
@JvmField
val COMPLETING_WAITING_CHILDREN = androidx.emoji2.text.s_2("COMPLETING_WAITING_CHILDREN", 4)
@JvmField
val COMPLETING_RETRY = androidx.emoji2.text.s_2("COMPLETING_RETRY", 4)
@JvmField
val TOO_LATE_TO_CANCEL = androidx.emoji2.text.s_2("TOO_LATE_TO_CANCEL", 4)
@JvmField
val SEALED = androidx.emoji2.text.s_2("SEALED", 4)
@JvmField
val FALSE_FLAG = Flag(false)
@JvmField
val TRUE_FLAG = Flag(true)

/**
 * Returns the trade_token value from a result={...} segment of a ;-separated string, or null for
 * null, empty or token-less input. Example: a=1;result={x=2&trade_token="abc"} splits into a=1 and
 * result={...}. substring(8, length-1) strips the 8-character result={ prefix and the closing
 * brace, leaving x=2&trade_token="abc", and its second &-part yields abc.
 */
fun extractTradeToken(authResult: String?): String? {
    if (TextUtils.isEmpty(authResult)) {
        return null
    }
    val strs = authResult?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
    var tradeToken: String? = null
    strs?.let {
        for (i in it.indices) {
            // Every segment is scanned, and break leaves only the inner loop, so when several
            // result={...} segments hold a token the last one wins.
            if (it[i].startsWith("result={") && it[i].endsWith("}")) {
                val strs2 = it[i].substring(8, it[i].length - 1).split("&".toRegex())
                    .dropLastWhile { it2 -> it2.isEmpty() }.toTypedArray()
                for (i1 in strs2.indices) {
                    // The quoted form is tested first and drops the 13-character prefix and the
                    // closing quote. trade_token=abc falls through to the unquoted check, which
                    // drops 12 characters; a value with only an opening quote keeps that quote.
                    if (strs2[i1].startsWith("trade_token=\"") && strs2[i1].endsWith("\"")) {
                        tradeToken = strs2[i1].substring(13, strs2[i1].length - 1)
                        break
                    }
                    if (strs2[i1].startsWith("trade_token=")) {
                        tradeToken = strs2[i1].substring(12)
                        break
                    }
                }
            }
        }
    }
    return tradeToken
}

/**
 * Writes the token under pref_trade_token only when one was found; any throwable goes to BizLogger
 * and ResourceUtils.logError and never reaches the caller.
 */
fun saveTradeToken(tracker: Any, context: Context, authResult: String?) {
    try {
        val tradeToken = extractTradeToken(authResult)
        if (!TextUtils.isEmpty(tradeToken)) {
            context.putEncryptedPref(tracker, "pref_trade_token", tradeToken!!)
        }
    } catch (e: Throwable) {
        BizLogger.e(tracker, "biz", "SaveTradeTokenError", e)
        ResourceUtils.logError(e)
    }
}

/**
 * A null result fails requireNonNull with the message shown, and a non-Executor fails the cast.
 * Every throwable, including those from call(), is passed to wrapOrThrow and its result is thrown.
 */
fun callNonNull(callable: Callable<*>): Executor {
    try {
        val result = callable.call()
        Objects.requireNonNull(result, "Scheduler Callable result can't be null")
        return result as Executor
    } catch (e: Throwable) {
        throw e.wrapOrThrow()
    }
}

/**
 * Returns the exception to carry forward. If the handler succeeds, undeliveredException comes back
 * unchanged. If it fails and an exception was passed in whose cause is not that same error, the
 * error is added to it as suppressed. Otherwise the result is a newly constructed w_2 built from a
 * message naming the element and the error. Feeding each returned value into the next call gathers
 * several failures in one object.
 */
fun <T> handleUndeliveredElement(
    onUndeliveredElement: (T) -> Unit,
    element: T,
    undeliveredException: androidx.fragment.app.w_2?
): androidx.fragment.app.w_2? {
    var result = undeliveredException
    try {
        onUndeliveredElement.invoke(element)
    } catch (e: Throwable) {
        if (result != null && result.cause !== e) {
            result.addSuppressed(e)
        } else {
            result = androidx.fragment.app.w_2("Exception in undelivered element handler for $element", e, 9)
        }
    }
    return result
}

/**
 * Only the first count elements are checked. Example: count 2 with (a, null, c) throws at index 1,
 * while count 1 passes. A count above elements.size raises ArrayIndexOutOfBoundsException once i
 * reaches the array length.
 */
fun checkElementsNotNull(count: Int, vararg elements: Any?) {
    for (i in 0 until count) {
        if (elements[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

/**
 * A context without a Job returns silently. A Job that is not active, which includes cancelled and
 * completed jobs, makes this throw that job's cancellation exception.
 */
@OptIn(InternalCoroutinesApi::class)
fun ensureActive(context: CoroutineContext) {
    context[Job]?.let {
        if (!it.isActive) {
            throw it.getCancellationException()
        }
    }
}

/**
 * Only builds objects: the block captures lifecycle, minActiveState and flow, and the ChannelFlow
 * wraps it with an empty context; flow is not collected here.
 */
fun <T> flowWithLifecycle(
    flow: Flow<T>,
    lifecycle: androidx.lifecycle.Lifecycle,
    minActiveState: androidx.lifecycle.Lifecycle.State,
): ChannelFlow<T> {
    val block = androidx.lifecycle.l_2(lifecycle, minActiveState, flow)
    return ChannelFlow(block, EmptyCoroutineContext, -2, 1)
}

/**
 * Uses the identity hash, so the text stays fixed for one object whatever equals and hashCode do;
 * null gives 0.
 */
fun identityHex(obj: Any?): String {
    return Integer.toHexString(System.identityHashCode(obj))
}

/**
 * Maps a single-bit type to its bit position, from 1 to 0 up to 256 to 8; for example 16 gives 4.
 * Zero, combined bits such as 3, and anything above 256 throw.
 */
fun typeToIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

/**
 * A null becomes a NullPointerException with an explanatory message. The six listed exception
 * types and their subclasses pass through unchanged. Anything else is wrapped in
 * UndeliverableException, with the explanation plus the original's text as its message and the
 * original as its cause.
 */
fun reportUndeliverable(throwable: Throwable?) {
    @Suppress("NAME_SHADOWING") var e = throwable
    if (e == null) {
        e = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    } else if (e !is OnErrorNotImplementedException && e !is MissingBackpressureException
        && e !is IllegalStateException && e !is NullPointerException
        && e !is IllegalArgumentException && e !is CompositeException
    ) {
        val errorException =
            "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling"
        e = UndeliverableException("$errorException | $e", e)
    }
    // The trace is printed first. The error then goes to the current thread's uncaught-exception
    // handler instead of being thrown to the caller.
    e.printStackTrace()
    val currentThread = Thread.currentThread()
    val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
    uncaughtExceptionHandler.uncaughtException(currentThread, e)
}

/**
 * Returns a provider entry when authority, package and query are all set, and a files entry built
 * from the font children otherwise. It returns null when no font child exists. It throws when
 * there is no start tag or when parser.require rejects a first tag that is not font-family.
 */
@Throws(XmlPullParserException::class, IOException::class)
fun parseFontFamily(parser: XmlResourceParser, resources: Resources): FamilyResourceEntry?{
    var entry: FamilyResourceEntry? = null
    // advance to the first start tag or the end of the document
    var type2: Int
    // Event 2 is START_TAG and 1 is END_DOCUMENT, so anything before the root tag is skipped;
    // reaching the end first leads to the throw below.
    do {
        type2 = parser.next()
    } while (type2 != 2 && type2 != 1)
    if (type2 != 2) {
        throw XmlPullParserException("No start tag found")
    }
    parser.require(XmlPullParser.START_TAG, null, "font-family")
    if (parser.name != "font-family") {
        skipSubtree(parser)
        return null
    }
    val obtainAttributes =
        resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily)
    val authority = obtainAttributes.getString(R.styleable.FontFamily_fontProviderAuthority)
    val providerPackage =
        obtainAttributes.getString(R.styleable.FontFamily_fontProviderPackage)
    val query = obtainAttributes.getString(R.styleable.FontFamily_fontProviderQuery)
    val certsId = obtainAttributes.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0)
    var defaultInt = 1
    val strategy =
        obtainAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1)
    val timeoutId = 500
    val timeout = obtainAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, timeoutId)
    val systemFontFamilyName =
        obtainAttributes.getString(R.styleable.FontFamily_fontProviderSystemFontFamily)
    // All family attributes are read before recycle, because a recycled TypedArray must not be
    // used again.
    obtainAttributes.recycle()
    // A single missing value among authority, package and query selects the local-files path, even
    // when the other two are set.
    if (authority == null || providerPackage == null || query == null) {
        val files = ArrayList<FontFileResourceEntry>()
        // Event 3 is END_TAG. Nested elements are consumed whole, so this loop stops at the
        // font-family's own closing tag.
        while (parser.next() != 3) {
            if (parser.eventType == 2) {
                if (parser.name != "font") {
                    skipSubtree(parser)
                } else {
                    val obtainAttributes2 = resources.obtainAttributes(
                        Xml.asAttributeSet(parser),
                        R.styleable.FontFamilyFont
                    )
                    // For each font attribute the app-namespace form wins when present and the
                    // android: form is the fallback; weight defaults to 400 and ttcIndex to 0.
                    val weightId =
                        if (obtainAttributes2.hasValue(R.styleable.FontFamilyFont_fontWeight)) {
                            R.styleable.FontFamilyFont_fontWeight
                        } else {
                            R.styleable.FontFamilyFont_android_fontWeight
                        }
                    val weight = obtainAttributes2.getInt(weightId, 400)
                    val styleId =
                        if (obtainAttributes2.hasValue(R.styleable.FontFamilyFont_fontStyle)) {
                            R.styleable.FontFamilyFont_fontStyle
                        } else {
                            R.styleable.FontFamilyFont_android_fontStyle
                        }
                    // isItalic is true only when the style value equals defaultInt, which is 1;
                    // the default 0 gives false.
                    val isItalic = defaultInt == obtainAttributes2.getInt(styleId, 0)
                    val ttcIndexId =
                        if (obtainAttributes2.hasValue(R.styleable.FontFamilyFont_ttcIndex)) {
                            R.styleable.FontFamilyFont_ttcIndex
                        } else {
                            R.styleable.FontFamilyFont_android_ttcIndex
                        }
                    val variationSettingsId =
                        if (obtainAttributes2.hasValue(
                                R.styleable.FontFamilyFont_fontVariationSettings)) {
                            R.styleable.FontFamilyFont_fontVariationSettings
                        } else {
                            R.styleable.FontFamilyFont_android_fontVariationSettings
                        }
                    val variationSettings = obtainAttributes2.getString(variationSettingsId)
                    var ttcIndex = obtainAttributes2.getInt(ttcIndexId, 0)
                    val fontResId = if (obtainAttributes2.hasValue(R.styleable.FontFamilyFont_font)) {
                        R.styleable.FontFamilyFont_font
                    } else {
                        R.styleable.FontFamilyFont_android_font
                    }
                    val resourceId = obtainAttributes2.getResourceId(fontResId, 0)
                    // fileName and resourceId read the same attribute, as a string and as a
                    // resource id, which is 0 when it is not a reference.
                    val fileName = obtainAttributes2.getString(fontResId)
                    obtainAttributes2.recycle()
                    while (parser.next() != 3) {
                        skipSubtree(parser)
                    }
                    files.add(FontFileResourceEntry(fileName, weight, isItalic, variationSettings, ttcIndex, resourceId))
                }
            }
        }
        // A family with no font children leaves entry null.
        if (files.isNotEmpty()) {
            entry = FontFamilyFilesResourceEntry(files.toTypedArray())
        }
    } else {
        // Children of a provider family are ignored; certificates are loaded only after the family
        // tag is fully consumed.
        while (parser.next() != 3) {
            skipSubtree(parser)
        }
        val certs = loadCertificates(resources, certsId)
        // One FontRequest per family; strategy and timeout fall back to 1 and 500 when unset.
        entry = ProviderResourceEntry(
            listOf(androidx.core.provider.FontRequest(authority, providerPackage, query, certs)),
            strategy, timeout, systemFontFamilyName
        )
    }
    return entry
}

/**
 * Returns Base64-decoded certificate sets, or an empty list for id 0 or an empty array. The type
 * that FontTypes reports for item 0 decides how every item is read. With type 1, each item is the
 * id of its own string array and yields one list, and zero ids are skipped. Otherwise the array
 * itself is read as strings and yields a single list. Malformed Base64 makes decode throw
 * IllegalArgumentException, and finally recycles the TypedArray either way.
 */
fun loadCertificates(resources: Resources, certificatesId: Int): List<List<ByteArray>> {
    if (certificatesId == 0) {
        return Collections.emptyList()
    }
    val typedArray: TypedArray = resources.obtainTypedArray(certificatesId)
    return try {
        if (typedArray.length() == 0) {
            Collections.emptyList()
        } else {
            val result: MutableList<List<ByteArray>> = ArrayList()
            if (FontTypes.getType(typedArray, 0) == 1) {
                for (i in 0 until typedArray.length()) {
                    val certId: Int = typedArray.getResourceId(i, 0)
                    if (certId != 0) {
                        val certsArr: Array<String> = resources.getStringArray(certId)
                        val signatures: MutableList<ByteArray> = ArrayList()
                        for (str in certsArr) {
                            signatures.add(Base64.decode(str, Base64.DEFAULT))
                        }
                        result.add(signatures)
                    }
                }
            } else {
                val certsArr: Array<String> = resources.getStringArray(certificatesId)
                val signatures: MutableList<ByteArray> = ArrayList()
                for (str in certsArr) {
                    signatures.add(Base64.decode(str, Base64.DEFAULT))
                }
                result.add(signatures)
            }
            result
        }
    } finally {
        typedArray.recycle()
    }
}

/**
 * Expects the parser on a START_TAG and consumes everything up to the matching END_TAG by counting
 * depth. Example: on <a> with input <b/></a>, depth goes 2, 1, 0 and the call returns after </a>.
 */
@Throws(XmlPullParserException::class, IOException::class)
fun skipSubtree(parser: XmlResourceParser) {
    var depth = 1
    while (depth > 0) {
        when (parser.next()) {
            2 -> depth++
            3 -> depth--
        }
    }
}

/**
 * A CancellableContinuation uses its own toString. Any other continuation gets its toString plus @
 * and the identity hex, and the class name replaces toString if that call throws.
 */
fun describeContinuation(continuation: Continuation<*>): String {
    if (continuation is CancellableContinuation) return continuation.toString()
    return try {
        "$continuation@${identityHex(continuation)}"
    } catch (e: Throwable) {
        "${continuation.javaClass.name}@${identityHex(continuation)}"
    }
}

/**
 * A CompletedWrapper yields its cause when that is non-null and itself when it is null; any other
 * state comes back as is.
 */
fun unwrapCompleted(state: Any?): Any? =
    if (state is CompletedWrapper) state.cause ?: state else state

/** Emissions that differ from the one before. */
fun <T> distinct(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow.distinctUntilChanged()

/** The flow, collected again up to retries times when it fails. */
fun <T> retry(flow: kotlinx.coroutines.flow.Flow<T>, retries: Int): kotlinx.coroutines.flow.Flow<T> = flow.retry(retries.toLong())
}
