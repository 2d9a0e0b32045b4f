/*
 * Packs many unrelated roles into one class. The integer kind, set by each constructor, picks the
 * role, and the four untyped slots hold different objects for each role, so most methods cast the
 * slots to the types their own role stored there. The roles include an EGL window-surface wrapper,
 * a bitmap subtitle segment parser, a fragment store, an action-mode callback adapter, a
 * bound-service fetcher, a forwarder of child media and DRM events, an HTTP JSON requester that
 * reports through callbacks, and an emoji metadata cache. A method only works on an instance built
 * by its role's constructor: the EGL calls need the Surface constructor, and fetch needs the
 * Context/Intent constructor with its one-count latch. Network results are handed back by posting
 * to ReportSdk.mainHandler, while the kind 0 request path and fetch coordinate with a waiting
 * thread through a CountDownLatch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core2

import app.access.AccessCipher
import app.access.RequestHandler
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.ActionMode as SupportActionMode
import app.binding.BinderMapper
import app.binding.RequestBodyFactory
import app.captions.BitmapCueBuilder
import androidx.collection.SimpleArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.ArrayMap
import app.contract.Handle
import app.core.EventReporter
import app.core.HttpRequestTask
import app.core.ReportSdk
import app.core.ResultCallback
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.appcompat.view.menu.MenuItemWrapperICS
import app.fonts.MetadataTable
import app.format.StringFormatter
import app.handler.MessageCallback
import app.link.Destination
import app.link.Origin
import androidx.media3.common.util.ParsableByteArray
import app.media.Describable
import androidx.media3.common.util.Util
import androidx.media3.common.util.Consumer
import androidx.core.internal.view.SupportMenuItem
import pool.ObjectPool
import androidx.constraintlayout.core.SolverVariable
import app.runner.DispatchRunnable
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import app.source.CompositeSource
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.extractor.text.SubtitleParser.OutputOptions
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.common.text.Cue
import app.util6.AppUtils
import app.util6.Logger2
import androidx.activity.r_2
import androidx.emoji2.text.A_2
import androidx.emoji2.text.D_2
import androidx.fragment.app.FragmentManagerViewModel
import androidx.fragment.app.FragmentStateManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.C
import androidx.fragment.app.J_3
import androidx.fragment.app.K_3
import androidx.fragment.app.b
import androidx.fragment.app.c
import androidx.fragment.app.f
import androidx.fragment.app.findFragmentRecursive
import androidx.fragment.app.m
import androidx.fragment.app.s
import androidx.appcompat.view.mode
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.zip.Inflater
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.min

/**
 * Plays one of several roles, chosen by [kind]; the four slots hold different objects per role.
 */
class MultiRoleHolder : RequestHandler, SupportActionMode.Callback, MediaSourceEventListener, DrmSessionEventListener,
    SubtitleParser, ResultCallback, Handle {
    /**
     * Role-specific slot. It holds the EGL display for kind 16, the input ParsableByteArray for
     * kind 8, the added-fragment list for kind 6, the framework action-mode callback for kind 2,
     * the service Intent for kind 1, the JSON object body for kind 13, and the child id for kind
     * 7.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-specific slot. It holds the EGL context for kind 16, the inflate buffer for kind 8, the
     * active state-manager map for kind 6, the wrapper cache for kind 2, the BinderMapper for kind
     * 1, the URL for kind 13, the media event dispatcher for kind 7, and the dependency edge map
     * for kind 4.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-specific slot. It holds the EGL surface for kind 16, the cue builder for kind 8, the
     * saved-state map for kind 6, the Context for kinds 1 and 2, the JSON array body for kind 13,
     * and the DRM dispatcher for kind 7.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Role-specific slot. It holds the Surface for kind 16, the lazily made Inflater for kind 8,
     * the latch for kind 1, the menu cache for kind 2, the result callback for kind 13, and the
     * CompositeSource for kind 7.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Role selector. onResult, onFailure, execute, runRequest and toString branch on it, and the
     * other methods assume the matching constructor was used.
     */
    @JvmField
    var kind = 0

    /**
     * Fills the slots for roles that need no arguments. Any kind not listed, such as 0 or 1, falls
     * to the default branch and gets three 256-capacity pools and a 32-slot SolverVariable array.
     */
    constructor(kind : Int) {
        this.kind = kind
        when (kind) {
            // Kind 4: secondary is the edge map that collectInOrder reads. The other slots are a
            // pool, a list and a set.
            4 -> {
                primary = ObjectPool<Any>(10, 1)
                secondary = GsonProvider()
                tertiary = ArrayList<Any?>()
                extra = HashSet<Any?>()
            }
            9 -> {
                primary = StringToFileAdapter()
                secondary = SparseArray<Any?>()
                tertiary = LongSparseMap()
                extra = StringToFileAdapter()
            }
            // Kind 11 leaves every slot null. primary and secondary are already null by default.
            11 -> {
                tertiary = null
                extra = null
            }
            // Kind 14: primary is only a monitor for handleLocked. The handler delivers its
            // messages on the main looper to a MessageCallback built with this instance.
            14 -> {
                primary = Any()
                secondary = Handler(Looper.getMainLooper(), MessageCallback(1, this))
            }
            // Kind 8 is the parse state. primary views the input, secondary receives inflated
            // bytes, and tertiary gathers one cue across several segments. extra later holds an
            // Inflater, made on first need.
            8 -> {
                primary = ParsableByteArray()
                secondary = ParsableByteArray()
                tertiary = BitmapCueBuilder()
            }
            // Kind 6: the list of added fragments, the active state managers keyed by the
            // fragment's who string, and saved-state bundles keyed the same way.
            6 -> {
                primary = ArrayList<Fragment>()
                secondary = HashMap<String, FragmentStateManager?>()
                tertiary = HashMap<String, Bundle>()
            }
            else -> {
                primary = ObjectPool<Any>(256, 0)
                secondary = ObjectPool<Any>(256, 0)
                tertiary = ObjectPool<Any>(256, 0)
                extra = arrayOfNulls<SolverVariable>(32)
            }
        }
    }

    /**
     * Stores the slots exactly as given without any check, so the caller must pass the objects
     * that kind's methods will cast to.
     */
    constructor(kind : Int, primary : Any?, secondary : Any?, tertiary : Any?, extra : Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * Kind 2 adapts support action-mode callbacks to the framework callback in primary. The
     * context in tertiary builds every wrapper, and secondary and extra cache mode and menu
     * wrappers so each one is made only once.
     */
    constructor(c : Context, d : ActionMode.Callback?) {
        kind = 2
        tertiary = c
        primary = d
        secondary = ArrayList<SupportActionModeWrapper?>()
        extra = GsonProvider()
    }

    /**
     * Kind 1, used by fetch. The latch starts at count 1, so once it has reached zero, later
     * awaits return at once.
     */
    constructor(c : Context?, d : Intent?, e: BinderMapper?) {
        kind = 1
        tertiary = c
        primary = d
        secondary = e
        extra = CountDownLatch(1)
    }

    /**
     * Kind 13 with an array body. primary stays null, so a POST in runRequest sends the array from
     * tertiary.
     */
    constructor(host : String?, parcelable : JSONArray?, h : ResultCallback?) {
        kind = 13
        secondary = host
        primary = null
        tertiary = parcelable
        extra = h
    }

    /**
     * Kind 13 with an object body. runRequest prefers primary, so this object is what gets sent on
     * POST.
     */
    constructor(host : String?, parcelable: JSONObject?, architecture : ResultCallback?) {
        kind = 13
        secondary = host
        primary = parcelable
        tertiary = null
        extra = architecture
    }

    constructor(c : Origin?, d : Destination?) {
        kind = 15
        primary = c
        secondary = d
    }

    /**
     * variant is not stored, so this behaves exactly like the two-argument constructor.
     */
    constructor(c : Origin?, d : Destination?, variant : Int) : this(c, d)

    /**
     * Kind 16 sets up, in order, an EGL display, an ES2 context and a window surface on the given
     * Surface, and throws RuntimeException if any step fails. extra keeps the Surface so
     * releaseEgl can release it.
     */
    constructor(s : Surface) {
        kind = 16
        extra = s

        primary = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (primary === EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("unable to get EGL14 display")
        }
        val version = IntArray(2)
        // eglInitialize writes the major version into index 0 and the minor version into index 1.
        // primary is cleared on failure so the failed display is not kept.
        if (!EGL14.eglInitialize(primary as EGLDisplay?, version, 0, version, 1)) {
            primary = null
            throw RuntimeException("unable to initialize EGL14")
        }
        // Key/value pairs ended by EGL_NONE: 8 bits each for red, green and blue, ES2 rendering,
        // and a recordable surface.
        val attribList = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGLExt.EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE
        )
        // Only one matching config is requested, and configs[0] is used for both the context and
        // the surface.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        if (!EGL14.eglChooseConfig(
                primary as EGLDisplay?, attribList, 0, configs, 0, configs.size,
                numConfigs, 0
            )
        ) {
            throw RuntimeException("unable to find RGB888+recordable ES2 EGL config")
        }

        // Configure context for OpenGL ES 2.0.
        val attrib_list = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        secondary = EGL14.eglCreateContext(
            primary as EGLDisplay?, configs[0], EGL14.EGL_NO_CONTEXT,
            attrib_list, 0
        )
        // Reads eglGetError until it returns EGL_SUCCESS. This drains every queued error, so the
        // flag is set if any error is pending, and later checks start from a clear state.
        var contextError = false
        while (EGL14.eglGetError() != EGL14.EGL_SUCCESS) {
            contextError = true
        }
        if (contextError) {
            throw RuntimeException("EGL error encountered (see log)")
        }
        if (secondary == null) {
            throw RuntimeException("null context")
        }

        // Create a window surface, and attach it to the Surface we received.
        val surfaceAttribs = intArrayOf(
            EGL14.EGL_NONE
        )
        // The window surface is tied to the Surface stored in extra, using the same config as the
        // context so eglMakeCurrent can pair them.
        tertiary = EGL14.eglCreateWindowSurface(
            primary as EGLDisplay?, configs[0], extra as Surface?,
            surfaceAttribs, 0
        )
        // Same drain-and-flag pattern as for the context.
        var surfaceError = false
        while (EGL14.eglGetError() != EGL14.EGL_SUCCESS) {
            surfaceError = true
        }
        if (surfaceError) {
            throw RuntimeException("EGL error encountered (see log)")
        }
        if (tertiary == null) {
            throw RuntimeException("surface was null")
        }
    }

    /**
     * Kind 5 loads the emoji metadata from the table into primary. secondary holds code points as
     * chars and tertiary is an A_2 built with 1024, into which each entry is added.
     */
    constructor(typeface: Typeface, metadataRepo: MetadataTable) {
        kind = 5
        extra = typeface
        primary = metadataRepo
        tertiary = A_2(1024)
        val metadataList = primary as MetadataTable
        // offset(6) returns 0 when that field is absent, giving a size of 0. Otherwise the int at
        // the field's position is a relative offset to a vector whose first int is its element
        // count.
        val o = metadataList.offset(6)
        val metadataListSize = if (o != 0) {
            val __vector = o + metadataList.position
            val o2: Int = metadataList.buffer.getInt(__vector)
            metadataList.buffer.getInt(o2 + __vector)
        } else {
            0
        }
        // Two chars are reserved per entry because Character.toChars writes one or two UTF-16
        // units. For example, U+1F600 fills both slots at 2i and 2i+1, while a BMP code point
        // fills only 2i.
        secondary = CharArray(metadataListSize * 2)
        // The same count is read a second time to bound the loop below. It equals
        // metadataListSize.
        val metadataList2 = primary as MetadataTable
        val o3 = metadataList2.offset(6)
        val validMetadata = if (o3 != 0) {
            val __vector3 = o3 + metadataList2.position
            val o4: Int = metadataList2.buffer.getInt(__vector3)
            metadataList2.buffer.getInt(o4 + __vector3)
        } else {
            0
        }

        // Put all supported metadata to cache.
        for (i in 0 until validMetadata) {
            val codePoints = D_2(this, i)
            val emojiMetadata = codePoints.c()
            // Reads field slot 4 of the entry. If that field is absent, the code point is taken as
            // 0.
            val o2 = emojiMetadata.offset(4)
            val emojiCodepoint = if (o2 != 0) emojiMetadata.buffer.getInt(o2 + emojiMetadata.position) else 0
            Character.toChars(
                emojiCodepoint, secondary as CharArray,
                i * 2
            )
            // The check runs before b() - 1 is passed as the end index, so a non-positive value
            // never reaches the call below.
            AppUtils.checkArgument("invalid metadata codepoint length", codePoints.b() > 0)
            (tertiary as A_2).a(codePoints, /* start= */0, codePoints.b() - 1)
        }
    }

    /**
     * Kind 17 keeps a Describable target plus two values and an argument array. toString delegates
     * to the target.
     */
    constructor(target : Describable, first : Any?, second : Any?, args : Array<Any?>?) {
        kind = 17
        extra = target
        primary = first
        secondary = second
        tertiary = args
    }

    /**
     * Kind 7 forwards a child source's events. Both dispatchers start at window 0 with no period,
     * and isAllowed replaces them once a real mapping is known.
     */
    constructor(source : CompositeSource, childId : Any?) {
        kind = 7
        extra = source
        secondary = source.eventDispatcher.withParameters(0, null)
        tertiary = source.sessionEventDispatcher.withParameters(0, null)
        primary = childId
    }

    /**
     * Returns one entry per map value, including null for fragments whose entry
     * removeActiveFragment cleared.
     */
    fun getActiveFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(stateManager.c)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * Each DRM callback first maps the window and period through isAllowed. It then uses tertiary,
     * which isAllowed may just have replaced, so the event carries the parent's ids.
     */
    override fun onDrmSessionReleased(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (tertiary as DrmSessionEventListener.EventDispatcher).drmSessionReleased()
        }
    }

    override fun onDrmKeysLoaded(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (tertiary as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
        }
    }

    override fun onDrmKeysRemoved(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (tertiary as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
        }
    }

    override fun onDrmKeysRestored(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (tertiary as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
        }
    }

    override fun onDrmSessionManagerError(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, exception: Exception
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (tertiary as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(exception)
        }
    }

    /**
     * Load callbacks map ids through isAllowed and times through adjustTimes, then dispatch on
     * secondary with the parent's view of the event.
     */
    override fun onLoadCompleted(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData : MediaLoadData
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (secondary as MediaSourceEventListener.EventDispatcher).loadCompleted(loadInfo, adjustTimes(loadData, mediaPeriodId))
        }
    }

    override fun onLoadError(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData : MediaLoadData,
        exception : IOException, wasCanceled : Boolean
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (secondary as MediaSourceEventListener.EventDispatcher).loadError(loadInfo, adjustTimes(loadData, mediaPeriodId), exception, wasCanceled)
        }
    }

    /**
     * Binds the service, blocks on the latch, maps the service object with the BinderMapper and
     * unbinds. Any Throwable during binding or waiting returns null without unbinding, while a
     * failed mapping still unbinds.
     */
    fun fetch(): Any? {
        val a: RequestBodyFactory
        try {
            a = RequestBodyFactory(extra as CountDownLatch, secondary as BinderMapper)
            // Flag value 1 is passed to bindService. A false return means no binding was started,
            // so the method returns null without waiting.
            val active: Boolean = (tertiary as Context).bindService(primary as Intent, a, 1)
            if (!active) {
                return null
            }
            (extra as CountDownLatch).await()
        } catch (e: Throwable) {
            e.message
            return null
        }
        val result: Any?
        try {
            // Runs only after the latch is released. It maps whatever the connection holds in its
            // service field.
            result = (secondary as BinderMapper).map(a.service)
        } catch (e: Throwable) {
            // The finally block makes sure the connection is unbound even on this failure path,
            // before null is returned.
            try {
                e.message
            } finally {
                unbindConnection(a)
            }
            return null
        }
        // The success path also unbinds, so the result is returned after the connection is
        // dropped.
        unbindConnection(a)
        return result
    }

    override fun onLoadStarted(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData : MediaLoadData
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (secondary as MediaSourceEventListener.EventDispatcher).loadStarted(loadInfo, adjustTimes(loadData, mediaPeriodId))
        }
    }

    override fun onDownstreamFormatChanged(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, loadData : MediaLoadData
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (secondary as MediaSourceEventListener.EventDispatcher).downstreamFormatChanged(adjustTimes(loadData, mediaPeriodId))
        }
    }

    override fun onLoadCanceled(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, loadInfo: LoadEventInfo, loadData : MediaLoadData
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (secondary as MediaSourceEventListener.EventDispatcher).loadCanceled(loadInfo, adjustTimes(loadData, mediaPeriodId))
        }
    }

    override fun onDrmSessionAcquired(
        windowIndex : Int, mediaPeriodId: MediaPeriodId?, state : Int
    ) {
        if (isAllowed(windowIndex, mediaPeriodId)) {
            (tertiary as DrmSessionEventListener.EventDispatcher).drmSessionAcquired(state)
        }
    }

    /**
     * Maps the period into this source's timeline and refreshes both dispatchers for it.
     *
     * @return `false` when the period can't be mapped, so nothing should be dispatched.
     */
    fun isAllowed(windowIndex : Int, mediaPeriodId: MediaPeriodId?): Boolean {
        // A null period skips period mapping, but the window index is still mapped. If the child
        // period cannot be mapped, the method returns false and the event is dropped.
        var periodId = mediaPeriodId
        if (periodId != null) {
            periodId = (extra as CompositeSource).getPeriodIdForChild(primary, periodId)
            if (periodId == null) {
                return false
            }
        }
        val index = (extra as CompositeSource).getWindowIndexForChild(windowIndex, primary)
        val dispatcher = secondary as MediaSourceEventListener.EventDispatcher
        // Builds a new dispatcher only when the window or period differs. For example, if child
        // window 0 maps to window 3, the first event creates a dispatcher for 3 and later events
        // for the same period reuse it.
        if (dispatcher.windowIndex != index || !Util.areEqual(dispatcher.mediaPeriodId, periodId)) {
            secondary = (extra as CompositeSource).eventDispatcher.withParameters(index, periodId)
        }
        val sessionDispatcher = tertiary as DrmSessionEventListener.EventDispatcher
        if (sessionDispatcher.windowIndex != index || !Util.areEqual(sessionDispatcher.mediaPeriodId, periodId)) {
            tertiary = (extra as CompositeSource).sessionEventDispatcher.withParameters(index, periodId)
        }
        return true
    }

    /**
     * Maps the start and end times into this source's time base; returns [t] itself when neither changes.
     */
    fun adjustTimes(
        t : MediaLoadData, mediaPeriodId: MediaPeriodId?
    ): MediaLoadData {
        // Both bounds go through the source's child time mapping. For example, if the child maps
        // 1000 ms to 6000 ms, a start of 1000 yields a new MediaLoadData starting at 6000.
        val adMediaPeriodPositionMs: Long =
            (extra as CompositeSource).getTimeForChild(primary, t.mediaStartTimeMs)
        val adResumePositionMs: Long =
            (extra as CompositeSource).getTimeForChild(primary, t.mediaEndTimeMs)
        // Returning the same instance avoids an allocation when the mapping is the identity.
        if (adMediaPeriodPositionMs == t.mediaStartTimeMs && adResumePositionMs == t.mediaEndTimeMs) { // Neither value changed.
            return t
        }
        return MediaLoadData(
            t.dataType,
            t.trackType,
            t.trackFormat,
            t.trackSelectionReason,
            t.trackSelectionData,
            adMediaPeriodPositionMs,
            adResumePositionMs
        )
    }

    /**
     * Calls StringFormatter.handle while holding the primary monitor. Kind 14 supplies a plain
     * lock object, and primary!! throws if the slot is null.
     */
    fun handleLocked() {
        synchronized(primary!!) {
            StringFormatter.handle(tertiary)
        }
    }

    /**
     * Parses a sequence of segments, each made of a 1-byte type and a 2-byte length, into bitmap
     * cues. It emits them in one CuesWithTiming. primary is reset to view data from offset up to
     * offset + size.
     */
    override fun parse(
        data : ByteArray,
        offset : Int,
        size : Int,
        options : OutputOptions,
        output : ValueConsumer
    ) {
        (primary as ParsableByteArray).reset(data, offset + size)
        (primary as ParsableByteArray).setPosition(offset)
        val dataParser = primary as ParsableByteArray
        // A payload starting with 0x78 is zlib-compressed.
        if (dataParser.bytesLeft() > 0 && (dataParser.data[dataParser.position].toInt() and 0xFF) == 0x78) {
            // The Inflater is created once and reused by later calls.
            if ((extra as Inflater?) == null) {
                extra = Inflater()
            }
            // On success, the input view is swapped to the inflated bytes. On failure, parsing
            // continues on the raw bytes.
            if (Util.inflate(
                    dataParser,
                    secondary as ParsableByteArray,
                    extra as Inflater
                )
            ) {
                val inflated = secondary as ParsableByteArray
                val inflatedData = inflated.data
                dataParser.reset(inflatedData, inflated.limit())
            }
        }
        // Clears the builder so partial state from an earlier call cannot combine with this call's
        // segments.
        val initialBuilder = tertiary as BitmapCueBuilder
        initialBuilder.planeWidth = 0
        initialBuilder.planeHeight = 0
        initialBuilder.bitmapX = 0
        initialBuilder.bitmapY = 0
        initialBuilder.bitmapWidth = 0
        initialBuilder.bitmapHeight = 0
        initialBuilder.bitmapData.reset(0)
        initialBuilder.colorsSet = false
        val cuesWithStylingBuilders: MutableList<Cue> = ArrayList()
        // Fewer than 3 bytes cannot hold a segment header, so the loop ends.
        while ((primary as ParsableByteArray).bytesLeft() >= 3) {
            val captionParser2 = primary as ParsableByteArray
            val captionParser = tertiary as BitmapCueBuilder
            val limit: Int = captionParser2.limit()
            val type: Int = captionParser2.readUnsignedByte()
            val length: Int = captionParser2.readUnsignedShort()

            // nextPosition marks the end of this segment's payload. After handling, the read
            // position jumps there, however much the handler actually read.
            val nextPosition: Int = captionParser2.position + length
            var captionCueBuilder: Cue? = null
            if (nextPosition > limit) {
                // We can't make sense of the remaining data, and don't know where the next box header will
                // be, so skip the remaining data.
                captionParser2.setPosition(limit)
            } else {
                when (type) {
                    // A length of the form 2 + 5n marks a valid palette segment: 2 bytes are
                    // skipped, then n entries of index, Y, Cr, Cb and alpha follow. For example, a
                    // length of 12 gives 2 entries. The palette is zeroed first, so unlisted
                    // indexes are transparent black.
                    20 -> if (length % 5 == 2) {
                        captionParser2.skipBytes(2)
                        val palette: IntArray = captionParser.colors
                        Arrays.fill(palette, 0)
                        val entryCount = length / 5
                        for (i in 0 until entryCount) {
                            val entryIndex: Int = captionParser2.readUnsignedByte()
                            val yc = captionParser2.readUnsignedByte()
                            val cr = captionParser2.readUnsignedByte()
                            val cb = captionParser2.readUnsignedByte()
                            val opacity = captionParser2.readUnsignedByte()
                            // For example, Y=82, Cr=240, Cb=90 gives red 82+1.402*112=239, green
                            // 82+13.08-79.98=15 and blue 82-67.34=14, each clamped to 0 to 255.
                            // Opacity goes in the top byte, so Y=Cr=Cb=128 with opacity 255 gives
                            // 0xFF808080.
                            val captionStyleY = yc.toDouble()
                            val captionStyleCr = (cr - 128).toDouble()
                            val captionStyleCb = (cb - 128).toDouble()
                            val red: Int = Util.constrainValue(
                                (captionStyleY + 1.402 * captionStyleCr).toInt(),
                                0,
                                255
                            )
                            val green: Int = Util.constrainValue(
                                (captionStyleY - 0.34414 * captionStyleCb - 0.71414 * captionStyleCr).toInt(),
                                0,
                                255
                            )
                            val blue: Int = Util.constrainValue(
                                (captionStyleY + 1.772 * captionStyleCb).toInt(), 0, 255
                            )
                            // Indexes past the palette size are read but discarded.
                            if (entryIndex < palette.size) {
                                palette[entryIndex] = (opacity shl 24) or (red shl 16) or (green shl 8) or blue
                            }
                        }
                        // Marks the palette as present. Type 128 refuses to build a cue without
                        // it.
                        captionParser.colorsSet = true
                    }
                    // This segment carries bitmap data: 3 bytes are skipped, then a flags byte is
                    // read. When bit 0x80 is set, the segment starts the bitmap and carries a
                    // 24-bit size plus width and height.
                    21 -> if (length >= 4) {
                        captionParser2.skipBytes(3)
                        val hasExtraData = (captionParser2.readUnsignedByte() and 0x80) != 0
                        var bitmapDataLength = length - 4
                        val bitmapData = captionParser.bitmapData
                        var readable = true
                        if (hasExtraData) {
                            if (bitmapDataLength < 7) {
                                readable = false
                            } else {
                                // The 24-bit size counts the 4 width and height bytes, so the
                                // buffer gets size minus 4. For example, a length of 111 with a
                                // size of 104 gives a 100-byte buffer and 111-11=100 bytes to
                                // copy.
                                var secondFieldLength = captionParser2.readUnsignedInt24()
                                if (secondFieldLength < 4) {
                                    readable = false
                                } else {
                                    captionParser.bitmapWidth = captionParser2.readUnsignedShort()
                                    captionParser.bitmapHeight = captionParser2.readUnsignedShort()
                                    secondFieldLength -= 4
                                    bitmapData.reset(secondFieldLength)
                                    bitmapDataLength = length - 11
                                }
                            }
                        }
                        if (readable) {
                            val bufferPosition: Int = bitmapData.position
                            val bufferLimit = bitmapData.limit()
                            // Copies only as much as still fits, appending at the buffer position.
                            // Later segments without the flag continue filling until the limit is
                            // reached.
                            if (bufferPosition < bufferLimit && bitmapDataLength > 0) {
                                val readLength = min(bitmapDataLength, bufferLimit - bufferPosition)
                                captionParser2.readBytes(bitmapData.data, bufferPosition, readLength)
                                bitmapData.setPosition(bufferPosition + readLength)
                            }
                        }
                    }
                    // Needs 19 bytes: plane width and height, 11 skipped bytes, then the bitmap x
                    // and y.
                    22 -> if (length >= 19) {
                        captionParser.planeWidth = captionParser2.readUnsignedShort()
                        captionParser.planeHeight = captionParser2.readUnsignedShort()
                        captionParser2.skipBytes(11)
                        captionParser.bitmapX = captionParser2.readUnsignedShort()
                        captionParser.bitmapY = captionParser2.readUnsignedShort()
                    }
                    128 -> {
                        val bitmapData = captionParser.bitmapData
                        // A cue is built only when the plane size, bitmap size, palette and a
                        // completely filled bitmap buffer are all present. position == limit means
                        // every fragment has arrived.
                        if (captionParser.planeWidth != 0 && captionParser.planeHeight != 0 && captionParser.bitmapWidth != 0 && captionParser.bitmapHeight != 0 && bitmapData.limit() != 0 && bitmapData.position == bitmapData.limit() && captionParser.colorsSet) {
                            bitmapData.setPosition(0)
                            val pixelCount: Int = captionParser.bitmapWidth * captionParser.bitmapHeight
                            val pixels = IntArray(pixelCount)
                            var pixelIndex = 0
                            // Run-length decoding. A nonzero byte is one pixel of that palette
                            // color. After a zero byte, the next byte's 0x40 bit picks a 6-bit or
                            // 14-bit run, and its 0x80 bit says whether a color index follows or
                            // color 0 is used. For example, 00 0A gives 10 pixels of colors[0], 00
                            // 8A 05 gives 10 of colors[5], and 00 41 00 gives 256 of colors[0].
                            while (pixelIndex < pixelCount) {
                                val colorIndex: Int = bitmapData.readUnsignedByte()
                                if (colorIndex != 0) {
                                    pixels[pixelIndex++] = captionParser.colors[colorIndex]
                                } else {
                                    val switchBits: Int = bitmapData.readUnsignedByte()
                                    if (switchBits != 0) {
                                        val runLength: Int = if ((switchBits and 0x40) == 0) switchBits and 0x3F
                                        else ((switchBits and 0x3F) shl 8) or bitmapData.readUnsignedByte()
                                        val color: Int =
                                            if ((switchBits and 0x80) == 0) captionParser.colors[0] else captionParser.colors[bitmapData.readUnsignedByte()]
                                        // The fill is clamped to pixelCount. pixelIndex may pass
                                        // it, which ends the loop.
                                        Arrays.fill(pixels, pixelIndex, min(runLength + pixelIndex, pixelCount), color)
                                        pixelIndex += runLength
                                    }
                                }
                            }
                            val bitmap = Bitmap.createBitmap(
                                pixels,
                                captionParser.bitmapWidth,
                                captionParser.bitmapHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val bitmapX = captionParser.bitmapX.toFloat()
                            val planeWidth = captionParser.planeWidth.toFloat()
                            val bitmapY = captionParser.bitmapY.toFloat()
                            val planeHeight = captionParser.planeHeight.toFloat()
                            // Position and size are fractions of the plane. For example, a
                            // 960-wide bitmap at x=480 on a 1920-wide plane gives a size of 0.5
                            // and a position of 0.25.
                            val cueWidth = captionParser.bitmapWidth / planeWidth
                            val cueHeight = captionParser.bitmapHeight / planeHeight
                            captionCueBuilder = Cue.Builder()
                                .setBitmap(bitmap).setLine(bitmapY / planeHeight, 0).setLineAnchor(0)
                                .setPosition(bitmapX / planeWidth).setPositionAnchor(0)
                                .setSize(cueWidth).setBitmapHeight(cueHeight).build()
                        }
                        // The builder is reset after every type 128 segment, whether or not a cue
                        // was built, so the next cue starts empty.
                        captionParser.planeWidth = 0
                        captionParser.planeHeight = 0
                        captionParser.bitmapX = 0
                        captionParser.bitmapY = 0
                        captionParser.bitmapWidth = 0
                        captionParser.bitmapHeight = 0
                        bitmapData.reset(0)
                        captionParser.colorsSet = false
                    }
                    else -> {}
                }
                captionParser2.setPosition(nextPosition)
            }
            if (captionCueBuilder != null) {
                cuesWithStylingBuilders.add(captionCueBuilder)
            }
        }
        // Exactly one CuesWithTiming is emitted per call, holding every cue found, or an empty
        // list.
        output.accept(
            CuesWithTiming(
                cuesWithStylingBuilders,
                -9223372036854775807L, -9223372036854775807L
            )
        )
    }

    /**
     * Nothing to reset here, because parse clears its builder at the start of each call.
     */
    override fun reset() {}

    /**
     * Translates a support-library click into the framework callback, wrapping both the mode and
     * the menu item with the stored context.
     */
    override fun onActionItemClicked(mode : SupportActionMode?, item : MenuItem?): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(
                mode
            ),
            MenuItemWrapperICS(
                tertiary as Context?,
                item as SupportMenuItem?
            )
        )
    }

    /**
     * Finds an existing wrapper by identity of the wrapped mode, using a linear scan. If none
     * exists, it creates one and keeps it, so every callback for one mode receives the same
     * wrapper.
     */
    fun getActionModeWrapper(mode : SupportActionMode?): SupportActionModeWrapper {
        for (i in (secondary as ArrayList<SupportActionModeWrapper?>).indices) {
            val wrappedMode = (secondary as ArrayList<SupportActionModeWrapper?>)[i]
            if (wrappedMode != null && wrappedMode.mode === mode) {
                return wrappedMode
            }
        }
        val wrappedMode = SupportActionModeWrapper(tertiary as Context?, mode)
        (secondary as ArrayList<SupportActionModeWrapper?>).add(wrappedMode)
        return wrappedMode
    }

    override fun onDestroyActionMode(mode : SupportActionMode?) {
        (primary as ActionMode.Callback).onDestroyActionMode(getActionModeWrapper(mode))
    }

    override fun onCreateActionMode(mode : SupportActionMode?, menu : Menu?): Boolean {
        return (primary as ActionMode.Callback).onCreateActionMode(
            getActionModeWrapper(mode),
            getMenuFor(menu)
        )
    }

    /**
     * Caches one MenuWrapperICS per menu in the map in extra, so create and prepare calls for the
     * same menu share one wrapper.
     */
    fun getMenuFor(o : Menu?): Menu {
        var menu = (extra as GsonProvider).getOrDefault(o, null) as Menu?
        if (menu == null) {
            menu = MenuWrapperICS(tertiary as Context?, o as androidx.core.internal.view.SupportMenu?)
            (extra as GsonProvider).put(o, menu)
        }
        return menu
    }

    override fun onPrepareActionMode(mode : SupportActionMode?, menu : Menu?): Boolean {
        return (primary as ActionMode.Callback).onPrepareActionMode(
            getActionModeWrapper(mode),
            getMenuFor(menu)
        )
    }

    /**
     * Kind 12 passes the data object to the reporter only when ret is 200. A null result, a
     * missing key or a thrown exception ends in the catch block, which only logs. Other kinds
     * forward the result to the callback in extra.
     */
    override fun onResult(result: JSONObject?) {
        when (kind) {
            12 -> {
                try {
                    if (result!!.getInt("ret") == 200) {
                        val data: JSONObject = result.getJSONObject("data")
                        (primary as EventReporter).process(data)
                    }
                } catch (e: Exception) {
                    Logger2.info("AppLogReporter", "sendEvent success, but parse result fail")
                }
            }

            else -> {
                (extra as ResultCallback).onResult(result)
            }
        }
    }

    /**
     * Kind 12 tags the JSON in secondary with a type, using tertiary or 1 if it is null, and hands
     * it to the reporter in extra. Other kinds forward the code unchanged.
     */
    override fun onFailure(code: Int) {
        when (kind) {
            12 -> {
                Logger2.info("AppLogReporter", "sendEvent fail, errorCode=", code)
                try {
                    val type = tertiary as Int?
                    (secondary as JSONObject).put(
                        "type",
                        type ?: 1
                    )
                } catch (e: JSONException) {
                }
                (extra as EventReporter).process(secondary as JSONObject?)
            }

            else -> {
                (extra as ResultCallback).onFailure(code)
            }
        }
    }

    /**
     * Kind 0 marks the format as empty and releases the waiter without a request. Other kinds run
     * an HttpRequestTask built with 1 on the ReportSdk executor.
     */
    override fun execute() {
        when (kind) {
            0 -> {
                (primary as AccessSession).info.format = ""
                (extra as CountDownLatch).countDown()
            }
            else -> {
                ReportSdk.executor.execute(HttpRequestTask(this, 1))
            }
        }
    }

    override fun getCueReplacementBehavior(): Int = 2

    /**
     * result is a response body for kind 0, and an HTTP method name for the other kinds.
     */
    override fun runRequest(result: String) {
        var back = ""
        when (kind) {
            0 -> {
                var ret: String
                try {
                    val obj = JSONObject(result)
                    ret = obj.getInt("result").toString()
                    if ("0" == ret) {
                        var data = obj.getString("data")
                        val keyBytes = AccessCipher.KEY
                        // An odd-length hex string is left-padded: "abc" becomes "0abc", decoding
                        // to bytes 0x0A and 0xBC. A non-hex pair makes parseInt throw, which ends
                        // in the catch block.
                        if (data.length % 2 != 0) {
                            data = "0$data"
                        }
                        val len = data.length
                        val buf = ByteArray(len / 2)
                        for (i in 0 until len / 2) {
                            val index = i * 2
                            val hex = data.substring(index, index + 2)
                            buf[i] = Integer.parseInt(hex, 16).toByte()
                        }
                        // Passes the decoded bytes and the string in secondary to
                        // AccessCipher.crypt. The returned text is parsed as JSON for accessCode.
                        val str = AccessCipher.crypt(false, buf, secondary as String?)
                        back = JSONObject(str).getString("accessCode")
                        ret = "01128"
                    }
                } catch (e: Exception) {
                    // Any parse or cipher failure replaces ret with this code, and back stays
                    // empty.
                    ret = "51128"
                }
                // The session info is written on every outcome, including when the result is not
                // "0". The latch is counted down afterwards, so the waiting thread sees the fields
                // already set.
                val info = (primary as AccessSession).info
                info.format = ret
                info.accessCode = back
                info.downloadUrl = "2"
                info.hashCode = "2"
                info.fileSize = 0
                info.version = System.currentTimeMillis()
                (extra as CountDownLatch).countDown()
            }
            else -> {
                // Collects request details for the log. They are only written when ReportSdk
                // logging is enabled.
                val builder = StringBuilder(result)
                builder.append(" ").append(secondary as String?)
                try {
                    val url = secondary as String?
                    val httpUrl = URL(url)
                    val conn: HttpURLConnection = httpUrl.openConnection() as HttpURLConnection
                    // Output is enabled only for POST, since only POST writes a body.
                    conn.setDoOutput("POST" == result)
                    conn.setDoInput(true)
                    conn.setUseCaches(false)
                    conn.setInstanceFollowRedirects(true)
                    conn.requestMethod = result
                    // Both the connect and the read timeouts are 30000 ms.
                    conn.setConnectTimeout(30000)
                    conn.setReadTimeout(30000)

                    conn.setRequestProperty("connection", "keep-alive")
                    conn.setRequestProperty("Content-Encoding", "identity")
                    conn.setRequestProperty("Accept-Encoding", "identity")
                    conn.setRequestProperty("Charset", "UTF-8")
                    conn.setRequestProperty("Accept", "application/json")
                    conn.setRequestProperty("Content-Type", "application/json")
                    val headers = HashMap<String, String>()
                    for ((key, value) in headers.entries) {
                        conn.setRequestProperty(key, value)
                    }
                    conn.connect()
                    if ("POST" == result) {
                        // Chooses the body: the object in primary first, else the array in
                        // tertiary, else an empty string.
                        var body = back
                        if (primary != null) {
                            body = (primary as JSONObject).toString()
                        } else if (tertiary != null) {
                            body = (tertiary as JSONArray).toString()
                        }
                        if (!TextUtils.isEmpty(body)) {
                            builder.append("\nbody = ").append(body)
                        }
                        val os = conn.outputStream
                        val out = OutputStreamWriter(
                            os, StandardCharsets.UTF_8
                        )
                        out.write(body)
                        out.flush()
                        out.close()
                        os.close()
                    }
                    // Only status 200 is treated as success. Every other code, including other 2xx
                    // codes, takes the failure path.
                    val code = conn.responseCode
                    if (code == 200) {
                        val `is` = conn.inputStream
                        val writer = StringWriter()
                        val reader = InputStreamReader(`is`)
                        val buffer = CharArray(4096)
                        var read: Int
                        while (-1 != reader.read(buffer).also { read = it }) {
                            writer.write(buffer, 0, read)
                        }
                        val output = writer.toString()
                        if (ReportSdk.isLogEnabled()) {
                            builder.append("\nresponse = ").append(output)
                            Logger2.debug(builder.toString())
                        }
                        // A body that is not valid JSON throws here and is reported through the
                        // exception path.
                        val json = JSONObject(output)
                        // Outcomes are posted to the main handler, so the follow-up runs on the
                        // main thread rather than the executor thread.
                        ReportSdk.mainHandler.post(
                            r_2(
                                21,
                                this,
                                json
                            )
                        )
                    } else {
                        if (ReportSdk.isLogEnabled()) {
                            builder.append("\nerror = ").append(code)
                            Logger2.debug(builder.toString())
                        }
                        // Non-200 responses post a DispatchRunnable with the status code and this
                        // instance.
                        ReportSdk.mainHandler.post(
                            DispatchRunnable(
                                code,
                                3,
                                this
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (ReportSdk.isLogEnabled()) {
                        Logger2.debug(
                            builder.append("\nerror = ").append(e.message).toString()
                        )
                    }

                    // Any exception, including malformed URLs, I/O errors and JSON errors, posts
                    // the exception to the main handler.
                    ReportSdk.mainHandler.post(
                        r_2(
                            22,
                            this,
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * Delegates to StringFormatter.toSubtitle, passing the arguments in the data, offset, size
     * order.
     */
    fun decodeImage(
        offset : Int,
        size : Int,
        data : ByteArray
    ): Subtitle? {
        return StringFormatter.toSubtitle(this, data, offset, size)
    }

    /**
     * The duplicate check runs outside the lock, then the add happens under the list's monitor.
     * Adding the same fragment twice throws IllegalStateException.
     */
    fun addFragment(fragment : Fragment) {
        if ((primary as ArrayList<Fragment>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(primary as ArrayList<Fragment>) { (primary as ArrayList<Fragment>).add(fragment) }
        fragment.s = true
    }

    fun removeFragment(fragment : Fragment) {
        synchronized(primary as ArrayList<Fragment>) { (primary as ArrayList<Fragment>).remove(fragment) }
        fragment.s = false
    }

    /**
     * An empty list returns the shared immutable empty list without locking. Otherwise it copies
     * under the lock, so callers can iterate while others add or remove.
     */
    fun getAllFragments(): List<Fragment> {
        if ((primary as ArrayList<Fragment>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(primary as ArrayList<Fragment>) {
            return ArrayList(primary as ArrayList<Fragment>)
        }
    }

    /**
     * Clears the fragment's entry to null rather than removing the key. getActiveFragments
     * therefore still lists a null for it, and addActiveFragment can later fill it.
     */
    fun removeActiveFragment(y : FragmentStateManager) {
        val c = y.c

        // A retained fragment is no longer kept once it leaves the active set.
        if (c.J_3) {
            (extra as FragmentManagerViewModel).f(c)
        }
        // Identity comparison: only the exact manager that is tracked is cleared.
        if ((secondary as HashMap<String, FragmentStateManager?>)[c.m] !== y) {
            // Another state manager is tracked for this fragment.
            return
        }
        if ((secondary as HashMap<String, FragmentStateManager?>).put(c.m, null) == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Removed fragment from active set $c")
        }
    }

    /**
     * A non-null entry keeps the first manager registered. A missing or nulled entry is replaced
     * by y.
     */
    fun addActiveFragment(y : FragmentStateManager) {
        val c = y.c
        val who = c.m
        if ((secondary as HashMap<String, FragmentStateManager?>)[who] != null) {
            // Already tracked as active.
            return
        }
        (secondary as HashMap<String, FragmentStateManager?>)[c.m] = y
        // When K_3 is set, it calls one of two FragmentManagerViewModel methods depending on J_3.
        // It then clears K_3 so this runs once per flag.
        if (c.K_3) {
            if (c.J_3) {
                (extra as FragmentManagerViewModel).b(c)
            } else {
                (extra as FragmentManagerViewModel).f(c)
            }
            c.K_3 = false
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Added fragment to active set $c")
        }
    }

    /**
     * Returns null both for unknown keys and for keys whose entry was cleared.
     */
    fun findActiveFragment(whoStr: String?): Fragment? {
        val y = (secondary as HashMap<String?, FragmentStateManager?>)[whoStr]
        if (y != null) {
            return y.c
        }
        return null
    }

    /**
     * Depth-first search. A fragment whose who does not match is searched through its nested
     * manager, and the first hit is returned.
     */
    fun findFragmentRecursive(who: String): Fragment? {
        for (y in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (y != null) {
                var fragment: Fragment? = y.c
                if (who != y.c.m) {
                    fragment = y.c.C.c.findFragmentRecursive(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Skips the null entries left by removeActiveFragment.
     */
    fun getActiveStateManagers(): ArrayList<FragmentStateManager> {
        val list = ArrayList<FragmentStateManager>()
        for (y in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (y != null) {
                list.add(y)
            }
        }
        return list
    }

    /**
     * Appends [node] to [result] after everything it depends on; [visiting] detects cycles.
     */
    fun collectInOrder(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Already placed nodes are skipped, so shared dependencies appear once. For example, with
        // a→[b] and b→[c], starting at a gives c, b, a. With a→[b] and b→[a], reaching a again
        // while it is still being visited throws.
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as GsonProvider).getOrDefault(node, null) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                collectInOrder(edges[i], result, visiting)
            }
        }
        // Removing the node after its children prevents a diamond, such as a→b, a→c, b→d, c→d,
        // from being taken as a cycle. In that case d is added only once.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * A null bundle removes the entry. Both branches return the previous bundle for that key, or
     * null.
     */
    fun putSavedState(bSavedState : Bundle?, who : String?): Bundle? {
        return if (bSavedState != null) {
            (tertiary as HashMap<String?, Bundle?>).put(who, bSavedState)
        } else {
            (tertiary as HashMap<String?, Bundle?>).remove(who)
        }
    }

    /**
     * Runs an HttpRequestTask built with 0 on the ReportSdk executor, while execute uses 1.
     */
    fun startAsync() {
        ReportSdk.executor.execute(HttpRequestTask(this, 0))
    }

    /**
     * Errors from unbindService are caught, so a connection that was never bound or is already
     * unbound does not throw.
     */
    fun unbindConnection(a : RequestBodyFactory?) {
        if (a != null) {
            try {
                (tertiary as Context).unbindService(a)
            } catch (e: Throwable) {
                e.message
            }
        }
    }

    /**
     * Uses the same surface for drawing and reading. It needs the Surface constructor and throws
     * if the binding fails.
     */
    fun makeEglCurrent() {
        if (!EGL14.eglMakeCurrent(
                primary as EGLDisplay?, tertiary as EGLSurface?, tertiary as EGLSurface?,
                secondary as EGLContext?
            )
        ) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    fun swapBuffers() {
        EGL14.eglSwapBuffers(primary as EGLDisplay?, tertiary as EGLSurface?)
    }

    /**
     * The time is in nanoseconds and applies to the next swapBuffers on this surface.
     */
    fun setPresentationTime(nsecs : Long) {
        EGLExt.eglPresentationTimeANDROID(primary as EGLDisplay?, tertiary as EGLSurface?, nsecs)
    }

    /**
     * Unbinds the context only if it is current on this thread, destroys the surface and then the
     * context, and releases the Surface. It then nulls every slot, so later EGL calls on this
     * instance pass nulls.
     */
    fun releaseEgl() {
        if (EGL14.eglGetCurrentContext() == secondary as EGLContext?) {
            EGL14.eglMakeCurrent(
                primary as EGLDisplay?,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
        }
        EGL14.eglDestroySurface(primary as EGLDisplay?, tertiary as EGLSurface?)
        EGL14.eglDestroyContext(primary as EGLDisplay?, secondary as EGLContext?)
        (extra as Surface).release()
        primary = null
        secondary = null
        tertiary = null
        extra = null
    }

    /**
     * Kind 17 shows its target's text, and every other kind uses the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> (extra as Describable).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MultiRoleHolder? = null
    }
}

/**
 * A SimpleArrayMap with nullable keys and values, used for the menu cache and the dependency
 * edges. Lookups use equals and hashCode.
 */
private typealias GsonProvider = SimpleArrayMap<Any?, Any?>

private typealias LongSparseMap = LongSparseArray<Any?>

private typealias StringToFileAdapter = ArrayMap<Any?, Any?>

private typealias ValueConsumer = Consumer<CuesWithTiming>
