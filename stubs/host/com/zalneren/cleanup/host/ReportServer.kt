// Stand-in for the report SDK's hosts (report.serverUrl, behaviorUrl, adTrackUrl; not reachable here): records what they receive.
package com.zalneren.cleanup.host

import com.google.gson.JsonObject

/**
 * The report SDK's hosts (/einit, /ibu, /abevent, /jinit, /jevent, /v/v, the behavior batch and
 * /adtrack). Every request is recorded; each answers {"ret":200, "serverTime", "data"} with an
 * empty data object.
 */
class ReportServer : LocalServer("report.serverUrl", "report.behaviorUrl", "report.adTrackUrl") {

    class Received(val method: String, val path: String, val query: Map<String, String>, val body: String)

    private val received = mutableListOf<Received>()

    fun all(): List<Received> = synchronized(this) { received.toList() }

    override fun answer(call: Call): Reply {
        received += Received(call.method, call.path, call.query, call.body)
        return json(mapOf("ret" to 200, "serverTime" to System.currentTimeMillis(), "data" to JsonObject()))
    }
}
