/*
 * Runs one of many unrelated background jobs, chosen by the integer kind, and reads that job's
 * inputs from the untyped arg and extra fields. The constructors only store these fields, except
 * that one fixes kind 21 with a new pending-post holder. run() then casts the fields to whatever
 * types the chosen branch expects, so a kind paired with the wrong arguments fails with a
 * ClassCastException. The jobs include carrier login dispatch, an encrypted report post, popup
 * menu display, activity recreation steps, executor wrappers, crash-report tasks and coroutine
 * resumption. Kind 20 can reschedule the same instance through its dispatcher, which is why arg is
 * mutable.
 */
package app.core2

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.n_2
import androidx.fragment.app.s0_2
import app.auth.AuthCallback
import app.carrier.CarrierSdk
import app.common.CallbackTarget
import app.common.ValueHolder
import app.coroutines.ExceptionHandling
import app.coroutines.PendingContinuation
import app.describe.ObjectDescriber
import app.dispatch.BoundedDispatcher
import app.dispatching.TaskDispatcher
import app.encrypt.PayloadEncryptor
import app.eventbus.AppSettingsManager
import app.executor.ThreadConfig
import app.linked.LinkedEntry
import app.logging.ErrorLogger
import app.postqueue.PendingPostHolder
import app.recreate.ActivityRecreation
import app.recreate.RecreationCallbacks
import app.relay.RelaySource
import app.relay.RelayTarget
import app.report.ReportHolder
import app.store.EntryProcessor
import app.store.EntryStore
import app.strategy.ErrorStrategy
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.bytedance.ads.convert.BDConvert
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper
import com.tencent.bugly.proguard.L_2
import com.tencent.bugly.proguard.ag
import com.tencent.bugly.proguard.ai
import com.tencent.bugly.proguard.al
import com.tencent.bugly.proguard.aq
import com.tencent.bugly.proguard.s_2
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted

class DispatchTask : Runnable {

    /**
     * Selects the branch in run() and in toString(). Values 0 to 21 have their own branches, and
     * every other value resumes arg as a failed continuation.
     */
    @JvmField
    val kind: Int
    /**
     * This is the job's primary input, while extra holds its secondary input. arg is a var because
     * kind 20 overwrites it with each next task pulled from the dispatcher.
     */
    @JvmField
    var arg: Any?
    @JvmField
    val extra: Any?

    constructor(kind: Int, arg: Any?, extra: Any?) {
        this.kind = kind
        this.arg = arg
        this.extra = extra
    }

    /**
     * Builds a kind 21 task that delivers the next post polled from a new holder to the given
     * manager.
     */
    constructor(manager: AppSettingsManager) {
        this.kind = 21
        this.extra = manager
        this.arg = PendingPostHolder(28, 0)
    }

    /**
     * Stores the same three fields as the first constructor with the parameter order reversed.
     * Apart from that order, the two constructors behave identically.
     */
    constructor(extra: Any?, arg: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.arg = arg
    }

    /**
     * Used by kind 8, where arg is a Context and extra is an optional string. A non-empty extra is
     * processed first, and a false result stops everything. After that, up to four rounds each
     * take the first value from the loaded store and process it. A round ends the lookup on an
     * empty store, a null Context, an empty value or a false result.
     */
    private fun retryLookup() {
        if (!TextUtils.isEmpty(extra as String?)) {
            val context = arg as Context
            if (!EntryProcessor.process(context, extra as String)) {
                return
            }
        }
        for (attempt in 0..3) {
            var str: String? = null
            // The load and the first-entry read are serialized with other code that locks on the
            // EntryStore class. Processing the value happens outside the lock.
            synchronized(EntryStore::class.java) {
                val context = arg as Context?
                if (context != null) {
                    val holder: ValueHolder = EntryStore.load(context)
                    if (!(holder.value as LinkedHashMap<*, *>).isEmpty()) {
                        try {
                            // Only the first entry in insertion order is read. If reading it
                            // throws, the error is logged and str stays null, which ends the
                            // lookup below.
                            val next: Map.Entry<*, *> = (holder.value as LinkedHashMap<*, *>).entries.iterator().next()
                            str = next.value as String?
                        } catch (th: Throwable) {
                            ErrorLogger.log(th)
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(str)) {
                return
            }
            val context = arg as Context
            if (!EntryProcessor.process(context, str!!)) {
                return
            }
        }
    }

    /**
     * Used by kind 14. Runs arg first, then calls ai.b on extra while synchronized on the object
     * returned by ai.a for extra.
     */
    private fun runAndRelease() {
        val runnable = arg as Runnable
        runnable.run()
        synchronized(ai.a(extra as ai)) {
            ai.b(extra as ai)
            return
        }
    }

    override fun run() {
        when (this.kind) {
            // Carrier login. extra is only ever checked for null, so a null extra still does the
            // work but reports no result.
            0 -> {
                val callback = this.extra
                try {
                    // Any status other than "41128" is reported as-is and ends the job. Only that
                    // one status continues to the SIM-based channel lookup.
                    val status = CarrierLogin.checkAvailability(arg as Context)
                    if (status != "41128") {
                        if (callback != null) {
                            AuthCallback.onResult(LoginResult(status))
                        }
                        return
                    }
                    val manager = (arg as Context).getSystemService("phone") as TelephonyManager
                    var simOperator: String = manager.simOperator
                    // When the SIM state is not 5, the operator is blanked. A blank operator falls
                    // to index -1 and key "0" below.
                    if (manager.simState != 5) {
                        simOperator = ""
                    }
                    // Each listed operator code gets an index from 0 to 10. Anything else,
                    // including the blank string, gets -1.
                    val carrierIndex: Int
                    when (simOperator) {
                        "46000" -> carrierIndex = 0
                        "46001" -> carrierIndex = 1
                        "46002" -> carrierIndex = 2
                        "46003" -> carrierIndex = 3
                        "46004" -> carrierIndex = 4
                        "46005" -> carrierIndex = 5
                        "46006" -> carrierIndex = 6
                        "46007" -> carrierIndex = 7
                        "46008" -> carrierIndex = 8
                        "46009" -> carrierIndex = 9
                        "46011" -> carrierIndex = 10
                        else -> carrierIndex = -1
                    }
                    // Group the operator codes into the channel keys
                    simOperator = when (carrierIndex) {
                        // For example, "46002" gets index 2 and lands in key "1", while "46011"
                        // gets index 10 and lands in key "2".
                        0, 2, 4, 7, 8 -> "1"
                        1, 6, 9 -> "3"
                        3, 5, 10 -> "2"
                        else -> "0"
                    }
                    // A missing channel reports "11128". A channel whose stored result code is
                    // "-11128" gets a ChannelLoginTask posted through the carrier SDK instead of
                    // an immediate report. Any other stored result is reported directly.
                    val channel = (CarrierLogin.channels.value as Map<*, *>)[simOperator] as CarrierChannel?
                    if (channel != null) {
                        if ((channel.result.code as String?) == "-11128") {
                            CarrierSdk.getInstance(arg as Context).post(ChannelLoginTask(this, channel))
                        } else if (callback != null) {
                            AuthCallback.onResult(channel.result)
                        }
                    } else if (callback != null) {
                        AuthCallback.onResult(LoginResult("11128"))
                    }
                } catch (e: Exception) {
                    // Any exception reports its message as the result status, or "unknow" when the
                    // message is null.
                    if (callback != null) {
                        val message: String? = e.message
                        val str: String
                        if (message == null) {
                            str = "unknow"
                        } else {
                            str = message
                        }
                        AuthCallback.onResult(LoginResult(str))
                    }
                }
            }
            // Posts an encrypted JSON body, with arg as the body and extra as the log tag. Each
            // debug log line in this branch is gated on the same converter config flag.
            1 -> {
                val body = this.arg as JSONObjectAlias
                val tag = this.extra as String
                val currentTimeMillis = System.currentTimeMillis()
                val convert = BDConvert.INSTANCE
                // Elapsed milliseconds since the converter's init time. For example, init at 1000
                // and now at 1250 gives "start request cost: 250ms".
                val startMessage = "start request cost: " + (currentTimeMillis - convert.initTime) + "ms"
                if (convert.config.b) {
                    Log.d(tag, startMessage)
                }
                var connection: HttpURLConnection? = null
                var outputStream: OutputStream? = null
                var inputStream: InputStream? = null
                try {
                    try {
                        connection = URL("https://analytics.oceanengine.com/sdk/app/").openConnection() as HttpURLConnection
                        connection.requestMethod = "POST"
                        connection.useCaches = false
                        connection.connectTimeout = 5000
                        connection.readTimeout = 5000
                        connection.setRequestProperty("enable-encrypt", "1")
                        connection.setRequestProperty("Content-Type", "application/json")
                        connection.doOutput = true
                        connection.doInput = true
                        connection.connect()
                        outputStream = connection.outputStream
                        // The body is encrypted together with the tag, then serialized and sent as
                        // UTF-8 bytes after connect. The output stream is closed before the
                        // response is read.
                        val encoded = PayloadEncryptor.encryptBody(body, tag).toString().toByteArray(Charsets.UTF_8)
                        outputStream.write(encoded)
                        outputStream.close()
                        inputStream = connection.inputStream
                        JSONObjectAlias(String(inputStream.readBytes(), Charsets.UTF_8))
                        inputStream.close()
                        // The response code and the log-id header are only logged. Nothing from
                        // the response leaves this job.
                        val responseMessage = "post: response: " + connection.responseCode + "\t" +
                                connection.getHeaderField("X-Tt-Logid")
                        if (convert.config.b) {
                            Log.d(tag, responseMessage)
                        }
                    } catch (e: Exception) {
                        // Failures in connecting, encrypting, writing or reading are caught here
                        // and logged rather than thrown.
                        e.printStackTrace()
                        val errorMessage = "request error" + e.message
                        if (BDConvert.INSTANCE.config.b) {
                            Log.d(tag, errorMessage)
                        }
                        val error = JSONObjectAlias()
                        error.put("err_code", "-1")
                        error.put("err_msg", e.message)
                    }
                } finally {
                    // Cleanup runs on every path, so streams already closed above are closed a
                    // second time.
                    connection?.disconnect()
                    outputStream?.close()
                    inputStream?.close()
                }
            }
            // Popup menu display, with extra as the presenter and arg as the popup. The menu
            // callback is told of a mode change first. The popup is shown or stored only when
            // presenter.h is a View that has a window token.
            2 -> {
                val presenter = this.extra as n_2
                val menu = presenter.c
                if (menu != null) {
                    val callback = menu.callback
                    if (callback != null) {
                        callback.onMenuModeChange(menu)
                    }
                }
                val h = presenter.h as View?
                if (h != null && h.windowToken != null) {
                    val popup = arg as androidx.appcompat.widget.i_2
                    // A popup that is not yet showing is shown and stored only when it has an
                    // anchor view. A popup that is already showing is simply stored.
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.showPopup(0, 0, false, false)
                            presenter.s = arg as androidx.appcompat.widget.i_2
                        }
                    } else {
                        presenter.s = arg as androidx.appcompat.widget.i_2
                    }
                }
                // presenter.u is cleared on every path, including when nothing was shown.
                presenter.u = null
            }
            // Records extra as the current activity of the callbacks in arg.
            3 -> {
                (arg as RecreationCallbacks).currentActivity = this.extra
            }
            // Unregisters the callbacks in extra from the Application in arg.
            4 -> {
                (arg as Application).unregisterActivityLifecycleCallbacks(this.extra as RecreationCallbacks)
            }
            // Stops an activity by reflection, with arg as the receiver and extra as the token.
            // The variant that takes a reason string is used when it was found. Otherwise the
            // variant without a reason is used.
            5 -> {
                val token = this.extra
                try {
                    val method = ActivityRecreation.performStopWithReason
                    if (method != null) {
                        method.invoke(arg, token, false, "AppCompat recreation")
                    } else {
                        ActivityRecreation.performStop.invoke(arg, token, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed silently, and any
                    // other throwable is logged.
                    if (e.javaClass == RuntimeException::class.java && e.message != null && e.message?.startsWith("Unable to stop") == true) {
                        throw e
                    }
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
            }
            6 -> {
                (arg as s0_2).g()
            }
            // Sends the request in arg through the holder's RPC service and stores the result in
            // the shared ReportHolder.lastResult.
            7 -> {
                try {
                    ReportHolder.lastResult = (extra as ReportHolder).rpcService.reportData(arg as DataReportRequest)
                } catch (t: Throwable) {
                    // On failure, the new result is assigned to lastResult before its fields are
                    // set. It is marked unsuccessful, and resultCode gets a fixed prefix followed
                    // by the full stack trace text.
                    val result = DataReportResult()
                    ReportHolder.lastResult = result
                    result.apply {
                        success = false
                        val stringWriter = StringWriter()
                        t.printStackTrace(PrintWriter(stringWriter))
                        resultCode = "static data rpc upload error, " + stringWriter.toString()
                        val stringWriter2 = StringWriter()
                        t.printStackTrace(PrintWriter(stringWriter2))
                        stringWriter2.toString()
                    }
                }
            }
            8 -> {
                retryLookup()
            }
            9 -> {
                (arg as View).isEnabled = true
            }
            10 -> {
                // Sets the current thread's priority to 10 before running arg. The priority is not
                // restored afterwards, so it also applies to later work on this thread.
                android.os.Process.setThreadPriority(10)
                val runnable = arg as Runnable
                runnable.run()
            }
            // Executor wrapper. When the config forbids network operations, a strict-mode policy
            // is set on this thread before the runnable runs, so any network access kills the
            // process.
            11 -> {
                val config = extra as ThreadConfig
                if (config.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    val runnable = arg as Runnable
                    runnable.run()
                } catch (t: Throwable) {
                    // Throwables from the runnable are only logged, and only if the tag is
                    // loggable at level 6, when the error strategy mode is 21. Any other mode
                    // rethrows them wrapped in a RuntimeException.
                    when ((config.errorStrategy as ErrorStrategy).mode) {
                        21 -> if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                        }

                        else -> throw RuntimeException("Request threw uncaught throwable", t)
                    }
                }
            }
            12 -> {
                val callback = extra as ValueHolder
                try {
                    com.bumptech.glide.e_2.k(arg as Future<*>)
                } catch (e: ExecutionException) {
                    e.cause
                    (callback.value as CallbackTarget).javaClass
                    throw NullPointerException()
                } catch (t: Throwable) {
                    (callback.value as CallbackTarget).javaClass
                    throw NullPointerException()
                }
                (callback.value as CallbackTarget).javaClass
                throw NullPointerException()
            }
            13 -> {
                ag.c(arg as List<*>)
            }
            14 -> {
                runAndRelease()
            }
            // The registerReceiver call runs while synchronized on arg. Anything thrown in this
            // branch is printed and swallowed.
            15 -> {
                try {
                    al.a(aq.b().javaClass, "Register broadcast receiver of Bugly.")
                    val lock = arg as aq
                    synchronized(lock) {
                        aq.b(extra as aq).registerReceiver(aq.b(), aq.a(extra as aq), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            // ANR trace handling, with arg as the trace file path. Nothing happens unless
            // traceHandler.a(true) returns true.
            16 -> {
                val traceHandler = (extra as L_2).b
                val tracePath = arg as String
                if (traceHandler.a(true)) {
                    try {
                        al.c("read trace first dump for create time!")
                        val firstDumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false)
                        // A missing first-dump info and a stored time of -1 both fall back to the
                        // current time. traceHandler.a(anrTime, tracePath) then runs only when
                        // traceHandler.a(anrTime) is false.
                        var anrTime = firstDumpInfo?.c ?: -1L
                        if (anrTime == -1L) {
                            al.d("trace dump fail could not get time!")
                            anrTime = System.currentTimeMillis()
                        }
                        if (!traceHandler.a(anrTime)) {
                            traceHandler.a(anrTime, tracePath)
                        }
                    } catch (t: Throwable) {
                        // The stack trace is printed only when al.a(t) returns false. The
                        // throwable's class name is logged in every case.
                        if (!al.a(t)) {
                            t.printStackTrace()
                        }
                        al.e("handle anr error %s", t.javaClass.toString())
                    }
                }
            }
            17 -> {
                s_2.b(arg as Context, extra as BuglyStrategy)
            }
            18 -> {
                (arg as RelaySource).javaClass
                (extra as RelayTarget).javaClass
                throw NullPointerException()
            }
            // Resumes the continuation in arg with Unit on the dispatcher in extra, without
            // dispatching it again.
            19 -> {
                val continuation = arg as PendingContinuation
                continuation.resumeUndispatched(extra as TaskDispatcher, Unit)
            }
            // Worker loop. It runs arg, then pulls the owner's next task into arg and repeats,
            // returning as soon as no task is left. A throwing task is passed to the coroutine
            // exception handler and does not stop the loop.
            20 -> {
                var count = 0
                var owner: BoundedDispatcher
                do {
                    try {
                        (arg as Runnable).run()
                    } catch (t: Throwable) {
                        ExceptionHandling.handle(EmptyCoroutineContext, t)
                    }
                    owner = extra as BoundedDispatcher
                    val next = owner.obtainTask() ?: return
                    arg = next
                    // After 16 tasks, hand the thread back if the dispatcher asks for it
                } while (++count < 16 || !owner.dispatcher.isDispatchNeeded())
                // This re-dispatches the same instance, whose arg already holds the next unrun
                // task. For example, after the sixteenth task count is 16, so the loop exits here
                // only if the dispatcher reports that dispatch is needed.
                owner.dispatcher.dispatch(owner, this)
            }
            // Delivers one polled post to the manager in extra. An empty holder throws
            // IllegalStateException.
            21 -> {
                val pendingPost = (arg as PendingPostHolder).poll()
                if (pendingPost != null) {
                    (extra as AppSettingsManager).deliver(pendingPost)
                } else {
                    throw IllegalStateException("No pending post available")
                }
            }
            else -> {
                // Every kind without its own branch, including negative ones, resumes the
                // intercepted continuation in arg with the exception in extra as a failure.
                @Suppress("UNCHECKED_CAST")
                val continuation = (this.arg as Continuation<Any?>).intercepted()
                val exception = this.extra as Exception
                continuation.resumeWith(Result.failure(exception))
            }
        }
    }

    /**
     * Kind 12 describes itself with the class's simple name plus one linked entry holding extra.
     * Every other kind falls back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            12 -> {
                val describer = ObjectDescriber(DispatchTask::class.java.simpleName)
                val callback = extra as ValueHolder
                val entry = LinkedEntry(26, 0)
                describer.tail.next = entry
                describer.tail = entry
                entry.value = callback
                describer.toString()
            }
            else -> super.toString()
        }
    }
}

/**
 * Short local name for org.json.JSONObject, used by kind 1 for the request body and the parsed
 * response.
 */
private typealias JSONObjectAlias = org.json.JSONObject
