/*
 * A single class serves as a kind-plus-value holder, as a request callback and as an event
 * reporter. Each callback method only writes a log line, whatever the kind is.
 */
package cache

import app.core.EventReporter
import app.core.ResultCallback
import app.util6.Logger2
import org.json.JSONObject

/**
 * A page's kind with the int kept beside it (kind 1 the traffic history page, 12 the font size
 * page), held by the page's companion. As a request callback, kind 27 takes a saved AppLog event
 * whose resend failed (the row stays for the next retry) and kind 28 the reply to the start visit
 * report.
 */
class CacheCondition(val kind: Int, val value: Int) : ResultCallback, EventReporter {

    /**
     * Kinds that need no value get 0.
     */
    constructor(kind: Int) : this(kind, 0)

    override fun onResult(result: JSONObject?) {
        Logger2.i("ReportSdk", "visit report success, result=", result)
    }

    override fun onFailure(code: Int) {
        Logger2.i("ReportSdk", "visit report fail, errorCode=", code)
    }

    /**
     * Logs the event data it receives and does nothing else with it.
     */
    override fun process(data: JSONObject?) {
        Logger2.i("AppLogReporter", "retry send AppLog event fail, keep it for the next retry", data)
    }
}
