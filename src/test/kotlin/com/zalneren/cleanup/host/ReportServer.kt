package com.zalneren.cleanup.host

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The report SDK's hosts (/einit, /ibu, /abevent, /jinit, /jevent, /v/v, the behavior batch and
 * /adtrack). Every request is recorded; each answers {"ret":200, "serverTime", "data"} with the
 * data the test set for its path (an empty object until then).
 */
class ReportServer : LocalServer("report.serverUrl", "report.behaviorUrl", "report.adTrackUrl") {

    class Received(val method: String, val path: String, val query: Map<String, String>, val body: String)

    private val received = mutableListOf<Received>()
    private val data = mutableMapOf<String, JsonElement>()

    fun setData(path: String, value: JsonElement) = synchronized(this) { data[path] = value }

    fun all(): List<Received> = synchronized(this) { received.toList() }

    fun requests(path: String): List<Received> = synchronized(this) { received.filter { it.path == path } }

    override fun answer(call: Call): Reply {
        received += Received(call.method, call.path, call.query, call.body)
        return json(mapOf("ret" to 200, "serverTime" to System.currentTimeMillis(), "data" to (data[call.path] ?: JsonObject())))
    }
}
