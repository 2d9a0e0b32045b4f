/*
 * Groups small helpers in one class: an AppUtils instance picks its behavior from kind and serves
 * as an Rx consumer, a log sink or a phone-login token listener. The companion holds okio
 * ByteString decoders, an option-trie builder, HTTP body logging, config getters and activity
 * launchers. buildOptions sorts and prunes its inputs, then calls buildTrie recursively, which
 * writes int nodes into okio Buffers, appending children after their parent. The file-level
 * suppression lets this code reach okio's internal members, such as ByteString's cached utf8
 * field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package album.synthesize

import android.content.Context
import android.content.Intent
import okio.Buffer
import okio.ByteString
import okio.Options
import app.buffer.Util
import app.buffer.util.HexCodec
import app.coroutines.CoroutineScopes
import app.coroutines.DispatcherProvider
import app.coroutines.ErrorReporter
import app.eventbus.LogSink
import app.login.ui.EnvCheckBlock
import app.login.ui.LogUtil
import app.prefs.AdConfig
import app.prefs.PickerConfig
import app.rx.exceptions.MissingErrorHandlerException
import app.rx.functions.Consumer
import app.rx.streams.Upstream
import app.concurrent.CoroutineUtils
import base.BaseActivity
import com.media.picker.bean.MediaInfo
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeDetailActivity
import com.zalneren.cleanup.business.web.WebClientActivity
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.logging.Level

/**
 * kind is a var read on every call, so changing it switches the behavior of a live instance. The
 * primary constructor does not check it, and a kind a method does not list takes that method's
 * else branch.
 */
class AppUtils(var kind: Int) : Consumer, TokenResultListener, PreLoginResultListener, LogSink {

    /**
     * Keeps i only if it is one of the listed values and uses 0 otherwise: AppUtils(5, x) gets
     * kind 5 and AppUtils(16, x) gets kind 0. Kinds such as 11, 13, 16 and 20 can only be set
     * through the primary constructor.
     */
    constructor(i: Int, kindChecker: Int) : this(
        when (i) {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 23, 24, 25, 26, 27, 28 -> i
            else -> 0
        }
    )

    /**
     * Writes to standard output with the level in brackets, e.g. "[WARNING] retry"; logThrowable
     * then prints the stack trace to the same stream.
     */
    override fun log(level: Level, s: String) { println("[$level] $s") }
    override fun logThrowable(level: Level, s: String, t: Throwable) { println("[$level] $s"); t.printStackTrace(System.out) }

    /**
     * Kind 11 ignores the value. Kind 16 expects an Upstream and requests Long.MAX_VALUE items,
     * which sets no demand limit. Every other kind casts the value to Throwable, so a non-null
     * value of another type throws ClassCastException.
     */
    override fun accept(o: Any?) {
        when (kind) {
            11 -> {}
            13 -> reportError(o as Throwable?)
            16 -> (o as Upstream).request(Long.MAX_VALUE)
            else -> reportError(o as Throwable?)
        }
    }

    /**
     * Kind 13 passes e on unchanged, null included. Any other kind wraps it in
     * MissingErrorHandlerException, whose message ends with e's text and whose cause is e, or a
     * new NullPointerException when e is null.
     */
    fun reportError(e: Throwable?) {
        when (kind) {
            13 -> ErrorReporter.reportUndeliverable(e)
            else -> ErrorReporter.reportUndeliverable(MissingErrorHandlerException("The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $e", e ?: NullPointerException()))
        }
    }

    /**
     * Only kinds 10, 11 and 15 get a fixed name; every other kind falls back to the default
     * class-and-hash string.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "EmptyAction"
            11 -> "EmptyConsumer"
            15 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    /**
     * The one-argument failure only logs, whatever the kind.
     */
    override fun onTokenFailed(s: String) {
        LogUtil.logWithTag("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：$s")
    }

    override fun onTokenSuccess(s: String) {
        when (kind) {
            // Kind 20 parses s as TokenRet JSON. For one specific result code it launches an
            // EnvCheckBlock on the io dispatcher in a fresh default scope. A parse or launch
            // failure is printed rather than thrown.
            20 -> {
                try {
                    LogUtil.log("初始化时检查环境成功 checkEnvAvailable true：$s")
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600024" == tokenRet.code) {
                        CoroutineUtils.launchScoped(CoroutineScopes.newDefaultScope(), DispatcherProvider.io, 0, EnvCheckBlock(2, null), 2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> LogUtil.logWithTag("PhoneLoginHelper", "预取号成功: $s")
        }
    }

    /**
     * Logs only the second string, under the same PhoneLoginHelper tag.
     */
    override fun onTokenFailed(s: String, s1: String) {
        LogUtil.logWithTag("PhoneLoginHelper", "预取号失败(不影响之后正确取号)：, $s1")
    }

    companion object {
        /**
         * Stores the source string in the internal utf8 cache, so a later utf8() call returns it
         * without decoding the bytes again.
         */
        @JvmStatic
        fun String.encodeUtf8(): ByteString { val byteString = ByteString(toByteArray(Charsets.UTF_8)); byteString.utf8 = this; return byteString }

        /**
         * Accepts both the standard and the URL-safe alphabets and skips whitespace. Example
         * "TWE=": the padding is trimmed to 3 chars, out gets 3*6/8 = 2 bytes, and sextets 19, 22
         * and 4 reach the remainder-3 branch, giving bytes 77 and 97 ("Ma").
         */
        @JvmStatic
        fun String.decodeBase64(): ByteString? {
            var limit = length
            // Trims padding and whitespace from the end only; an '=' anywhere else reaches the
            // else branch and returns null.
            while (limit > 0) { val c = this[limit - 1]; if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') break; limit-- }
            // This is an upper bound; whitespace inside the input makes it too large, and the
            // final copyOf trims the excess.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0; var inCount = 0; var word = 0
            for (i in 0 until limit) {
                var sextet: Int
                when (this[i]) {
                    in 'A'..'Z' -> sextet = this[i] - 'A'
                    in 'a'..'z' -> sextet = this[i] - 'a' + 26
                    in '0'..'9' -> sextet = this[i] - '0' + 52
                    '+', '-' -> sextet = 62
                    '/', '_' -> sextet = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }
                // Appends 6 bits to word. Every 4 sextets yield 3 bytes, read from bits 16–23,
                // 8–15 and 0–7. Older bits shifted above bit 23 are never read.
                word = word shl 6 or sextet; inCount++
                if (inCount % 4 == 0) { out[outCount++] = (word shr 16).toByte(); out[outCount++] = (word shr 8).toByte(); out[outCount++] = word.toByte() }
            }
            // One leftover sextet carries only 6 bits and cannot form a byte, so the input is
            // rejected. Two leftovers (12 bits) give one byte, e.g. "TQ" gives 19 and 16, 1232 shl
            // 12 shr 16 = 77. Three leftovers are shifted up to 24 bits and give two bytes.
            when (inCount % 4) { 1 -> return null; 2 -> out[outCount++] = (word shl 12 shr 16).toByte(); 3 -> { word = word shl 6; out[outCount++] = (word shr 16).toByte(); out[outCount++] = (word shr 8).toByte() } }
            // Skips the copy when the size estimate was exact.
            return if (outCount == out.size) ByteString(out) else ByteString(out.copyOf(outCount))
        }

        @JvmStatic
        fun String.decodeHex(): ByteString {
            // An odd length throws IllegalArgumentException. Each byte is hi*16+lo of two digit
            // values, so digits 4 and 15 give 79.
            require(length % 2 == 0) { "Unexpected hex string: $this" }
            val bytes = ByteArray(length / 2)
            for (i in bytes.indices) { val hi = HexCodec.digitValue(this[i * 2]); val lo = HexCodec.digitValue(this[i * 2 + 1]); bytes[i] = ((hi shl 4) + lo).toByte() }
            return ByteString(bytes)
        }

        @JvmStatic
        fun ofBytes(bytes: ByteArray): ByteString { val length = bytes.size; Util.checkOffsetAndCount(bytes.size, 0, length); return ByteString(bytes.copyOfRange(0, length)) }

        // Encodes the sorted options as a trie of ints
        @JvmStatic
        fun buildOptions(vararg byteStrings: ByteString): Options {
            val length = byteStrings.size
            if (length == 0) return Options.of()
            val list = byteStrings.toMutableList(); list.sort(); var ordinal = 0
            // trieBytes[k] holds the original index of the k-th sorted option, with -1 until it is
            // set. trieFirstByteOffset later serves as the write index into trie.
            val trieBytes = mutableListOf(*Array(byteStrings.size) { -1 }); var trieFirstByteOffset = 0
            // Example: inputs ("b", "a") sort to ("a", "b") and give trieBytes [1, 0].
            for (byteString in byteStrings) { trieBytes[list.binarySearch(byteString)] = ordinal; ordinal++ }
            // The empty string sorts first, so checking index 0 rejects it wherever it was given.
            require(list[0].size > 0) { "the empty byte string is not a supported option" }
            var i = 0
            // Sorting places the strings that start with a given string directly after it, so each
            // inner scan stops at the first non-match.
            while (i < list.size) {
                val i1 = i
                val a = list[i1]
                i++
                var i2 = i
                while (i2 < list.size) {
                    val b = list[i2]
                    if (!b.startsWith(a)) break
                    // Equal size plus a shared prefix means equal strings, which are rejected
                    // here.
                    require(b.size != a.size) { "duplicate option: $b" }
                    // A longer string whose original index is greater than its prefix's is removed
                    // from both lists together, keeping them aligned. For example, inputs ("ab",
                    // "abc") keep only "ab", while ("abc", "ab") keep both.
                    if (trieBytes[i2] > trieBytes[i1]) { list.removeAt(i2); trieBytes.removeAt(i2); continue }
                    i2++
                }
            }
            val trieBuffer = Buffer()
            // Starts at int position 0 over the whole pruned list, with no bytes consumed yet.
            buildTrie(0, trieBuffer, 0, list, 0, list.size, trieBytes)
            // Every trie entry is a 4-byte int.
            val trie = IntArray((trieBuffer.size / 4).toInt())
            while (!trieBuffer.exhausted()) { trie[trieFirstByteOffset++] = trieBuffer.readInt() }
            // The returned Options are built from a copy of the inputs in their given order.
            return Options.of(*byteStrings.copyOf())
        }

        /**
         * Writes one node for the sorted strings in [byteStringsFrom, byteStringsTo), which share
         * their first topLevelStringOffset bytes, followed by its children. trieByteOffset is
         * where trieBuffer starts in the final int array, so every offset written is absolute. A
         * result is an option index or a negated child offset. A second int of -1 means no option
         * ends at this node.
         */
        @JvmStatic
        fun buildTrie(
            trieByteOffset: Long, trieBuffer: Buffer, topLevelStringOffset: Int,
            byteStrings: List<ByteString>, byteStringsFrom: Int, byteStringsTo: Int, trieBytes: List<Int>
        ) {
            require(byteStringsFrom < byteStringsTo)
            for (j in byteStringsFrom until byteStringsTo) require(byteStrings[j].size >= topLevelStringOffset)
            var firstString = byteStrings[byteStringsFrom]; val lastString = byteStrings[byteStringsTo - 1]
            var firstByteOffset: Int; var rangeFrom: Int
            // If the first string ends exactly here, it is the node's own match: its index becomes
            // the prefix entry and the range continues from the next string.
            if (topLevelStringOffset == firstString.size) { firstByteOffset = trieBytes[byteStringsFrom]; rangeFrom = byteStringsFrom + 1; firstString = byteStrings[rangeFrom] }
            else { firstByteOffset = -1; rangeFrom = byteStringsFrom }
            // In sorted order, equal first and last bytes at this offset mean every string shares
            // that byte, so a scan node is written; otherwise a select node is.
            if (firstString[topLevelStringOffset] != lastString[topLevelStringOffset]) {
                // Counts distinct bytes at this offset, e.g. "ab", "ac" and "b" give 2.
                var selectChoiceCount = 1; for (i in rangeFrom + 1 until byteStringsTo) { if (byteStrings[i - 1][topLevelStringOffset] != byteStrings[i][topLevelStringOffset]) selectChoiceCount++ }
                // This is the int position just past this select node: 2 header ints plus one byte
                // and one result per choice. For "a" and "b" at offset 0 it is 0 + 0 + 2 + 4 = 6.
                val footerSize: Long = (trieBuffer.size / 4) + trieByteOffset + 2 + (selectChoiceCount * 2).toLong()
                trieBuffer.writeInt(selectChoiceCount); trieBuffer.writeInt(firstByteOffset)
                // Writes each distinct byte once, as an unsigned 0..255 value, in sorted order.
                for (i in rangeFrom until byteStringsTo) { val byte = byteStrings[i][topLevelStringOffset]; if (i == rangeFrom || byte != byteStrings[i - 1][topLevelStringOffset]) trieBuffer.writeInt(byte.toInt() and 0xFF) }
                val childBuffer = Buffer(); var rangeStart = rangeFrom
                while (rangeStart < byteStringsTo) {
                    val byte = byteStrings[rangeStart][topLevelStringOffset]; var rangeEnd = byteStringsTo
                    for (i in rangeStart + 1 until byteStringsTo) { if (byte != byteStrings[i][topLevelStringOffset]) { rangeEnd = i; break } }
                    // A single string ending right after this byte gets its option index inline.
                    // Otherwise a child node is built in childBuffer and referenced by its negated
                    // absolute offset, which the child also receives as its base.
                    if (rangeStart + 1 == rangeEnd && topLevelStringOffset + 1 == byteStrings[rangeStart].size) { trieBuffer.writeInt(trieBytes[rangeStart]) }
                    else { trieBuffer.writeInt(((childBuffer.size / 4) + footerSize).toInt() * -1); buildTrie(footerSize, childBuffer, topLevelStringOffset + 1, byteStrings, rangeStart, rangeEnd, trieBytes) }
                    rangeStart = rangeEnd
                }
                // Children follow all of this node's results, matching the footerSize base used
                // for their offsets.
                trieBuffer.write(childBuffer)
            } else {
                // Counts the bytes from this offset that the first and last strings share; by
                // sorting, every string in the range shares them. "abc" and "abd" at offset 0 give
                // 2.
                var rangePrefixLength = 0; val maxPrefixLength = minOf(firstString.size, lastString.size)
                for (i in topLevelStringOffset until maxPrefixLength) { if (firstString[i] != lastString[i]) break; rangePrefixLength++ }
                // This is the position after the scan node: 2 header ints, one int per prefix byte
                // and one result.
                val childNodeOffset: Long = (trieBuffer.size / 4) + trieByteOffset + 2 + rangePrefixLength + 1
                // A negative first int marks a scan node and holds the prefix length; a select
                // node stores a positive count there.
                trieBuffer.writeInt(-rangePrefixLength); trieBuffer.writeInt(firstByteOffset)
                for (i in topLevelStringOffset until topLevelStringOffset + rangePrefixLength) { trieBuffer.writeInt(firstString[i].toInt() and 0xFF) }
                // A single remaining string must end exactly where the prefix ends, or check
                // throws IllegalStateException.
                if (rangeFrom + 1 == byteStringsTo) { check(topLevelStringOffset + rangePrefixLength == byteStrings[rangeFrom].size); trieBuffer.writeInt(trieBytes[rangeFrom]) }
                else { val childBuffer = Buffer(); trieBuffer.writeInt(((childBuffer.size / 4) + childNodeOffset).toInt() * -1); buildTrie(childNodeOffset, childBuffer, topLevelStringOffset + rangePrefixLength, byteStrings, rangeFrom, byteStringsTo, trieBytes); trieBuffer.write(childBuffer) }
            }
        }

        /**
         * writeAll drains source into this buffer, leaving source empty.
         */
        private fun Buffer.write(source: Buffer) {
            writeAll(source)
        }

        /**
         * Only BODY-level messages get pretty-printed, and only while LogUtil.isDebug is true;
         * every other level logs the raw message even outside debug.
         */
        @JvmStatic
        fun logBody(level: HttpLoggingInterceptor.Level, message: String) {
            when (level) {
                HttpLoggingInterceptor.Level.BODY -> {
                    if (!(LogUtil.isDebug.value as Boolean)) {
                        return
                    }

                    var json: String = message
                    // Text starting with { or [ is reindented by 4 spaces; invalid JSON keeps the
                    // original text because the JSONException is ignored.
                    try {
                        if (message.startsWith("{")) {
                            json = JSONObject(message).toString(4)
                        } else if (message.startsWith("[")) {
                            json = JSONArray(message).toString(4)
                        }
                    } catch (_: JSONException) {
                    }

                    // 按行分割，并去掉末尾的空行
                    val lastIndex = LogUtil.LINE_SEPARATOR.toRegex().split(json, 0)
                    // LINE_SEPARATOR is compiled as a regex. Example: parts a, "", b, "", "" give
                    // last non-empty index 2, so a, "", b are logged; if every part is empty,
                    // nothing is logged.
                    val outArray = (lastIndex.indexOfLast { it.isNotEmpty() })
                        .let { if (it < 0) emptyList() else lastIndex.take(it + 1) }

                    for (item in outArray.toTypedArray()) {
                        LogUtil.log(item)
                    }
                }

                else -> {
                    LogUtil.log(message)
                }
            }
        }

        /**
         * Casts AdConfig.lazyInstance.value, so a value of another type throws ClassCastException;
         * getPickerConfig does the same for PickerConfig.
         */
        @JvmStatic
        fun getAlbumConfig(): AdConfig {
            return AdConfig.lazyInstance.value as AdConfig
        }

        @JvmStatic
        fun getPickerConfig(): PickerConfig {
            return PickerConfig.lazyInstance.value as PickerConfig
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets context be a non-activity context; url and title travel as
         * string extras under those keys.
         */
        @JvmStatic
        fun openWebPage(context: Context, url: String, title: String) {
            val intent = Intent(context, WebClientActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent, null)
        }

        /**
         * type and mediaInfo go under key_type and key_data; no task flag is set, since the caller
         * passes an activity.
         */
        @JvmStatic
        fun openAlbumDetail(context: BaseActivity, type: Int, mediaInfo: MediaInfo) {
            val intent = Intent(context, AlbumSynthesizeDetailActivity::class.java)
            intent.putExtra("key_type", type)
            intent.putExtra("key_data", mediaInfo)
            context.startActivity(intent, null)
        }
    }
}
