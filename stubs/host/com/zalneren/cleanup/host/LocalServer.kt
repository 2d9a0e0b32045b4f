// Stand-in base of the app's outside servers (not reachable here): an HTTP server on 127.0.0.1 the server stand-ins extend.
package com.zalneren.cleanup.host

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * An HTTP stand-in on 127.0.0.1 at an ephemeral port. start() points the given system properties
 * at it. Requests are answered one at a time, so subclasses keep plain state.
 */
abstract class LocalServer(private vararg val properties: String) {

    class Call(val method: String, val path: String, val query: Map<String, String>, val headers: Headers, val body: String) {
        fun json(): JsonObject =
            if (body.isBlank()) JsonObject() else JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    class Reply(val status: Int, val type: String, val bytes: ByteArray)

    private var server: HttpServer? = null

    val url: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun start() {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange ->
            try {
                val raw = exchange.requestURI.rawQuery ?: ""
                val query = raw.split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                val call = Call(exchange.requestMethod, exchange.requestURI.path, query, exchange.requestHeaders,
                    exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                val reply = try {
                    synchronized(this) { answer(call) }
                } catch (e: Exception) {
                    Reply(500, "text/plain", e.toString().toByteArray())
                }
                exchange.responseHeaders.add("Content-Type", reply.type)
                exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
                if (reply.bytes.isNotEmpty()) exchange.responseBody.write(reply.bytes)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        point()
    }

    /** Points the system properties at this server (each Robolectric sandbox has its own servers). */
    fun point() = properties.forEach { System.setProperty(it, url) }

    protected abstract fun answer(call: Call): Reply

    protected fun json(value: Any?): Reply = Reply(200, "application/json; charset=utf-8", GSON.toJson(value).toByteArray())

    protected fun notFound(call: Call): Reply = Reply(404, "text/plain", "no ${call.method} ${call.path}".toByteArray())

    companion object {
        val GSON = GsonBuilder().disableHtmlEscaping().create()
    }
}
