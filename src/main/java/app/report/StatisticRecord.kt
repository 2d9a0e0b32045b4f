/*
 * Implements EventReporter with two behaviours chosen by kind. The string constructor reads a flat
 * JSON object into records, and serialize writes them back. process acts only for kind 29: it
 * passes the reply to AppLogReporter, then deletes the event's row from the applog_event table.
 */
package app.report

import app.core.AppLogEvent
import app.core.AppLogReporter
import app.core.EventDatabase
import app.core.EventReporter
import app.core.ReportSdk
import org.json.JSONObject

/**
 * Kind 12 keeps the cashier statistic records, id to record, saved as one JSON object. Kind 29
 * takes the reply to a saved AppLog event ([target]) and removes the event once it is handled.
 */
class StatisticRecord(private val kind: Int, private val target: Any?) : EventReporter {
    /**
     * LinkedHashMap keeps insertion order, so serialize writes keys in the order they were read or
     * added.
     */
    val records = LinkedHashMap<String, String>()

    constructor(kind: Int) : this(kind, null)

    constructor(serialized: String) : this(12, null) {
        val json = JSONObject(serialized)
        for (key in json.keys()) {
            records[key] = json.getString(key)
        }
    }

    fun serialize(): String = JSONObject(records as Map<*, *>).toString()

    override fun process(data: JSONObject?) {
        when (kind) {
            29 -> {
                // Cast fails unless target is an AppLogEvent. If onEventResult throws, the row is
                // not deleted.
                val event = target as AppLogEvent
                AppLogReporter.onEventResult(data, event.type)
                EventDatabase.getInstance(ReportSdk.application).deleteEvents("applog_event", listOf(event.rowId))
            }
        }
    }
}
