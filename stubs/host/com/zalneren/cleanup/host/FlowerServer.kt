// Stand-in for the daily flower API (flower.api.url; not reachable here): entries by date from flower/flowers.json.
package com.zalneren.cleanup.host

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO

/**
 * The daily flower API: GET /api/allthings/everyday_flower?startTime&endTime&timezone&type answers
 * the entries of the data file whose day starts within [startTime, endTime] (ms, at UTC+timezone),
 * in full for type=detail and as calendar cells for type=list. Each entry's image is served too.
 */
class FlowerServer(resource: String = "/flower/flowers.json") : LocalServer("flower.api.url") {

    val entries: List<JsonObject> =
        JsonParser.parseString(FlowerServer::class.java.getResource(resource)!!.readText()).asJsonArray.map { it.asJsonObject }

    /** When set, the entries are served as the days running up to this day (the file's last day). */
    @Volatile var today: LocalDate? = null

    /**
     * The day start of each entry as the app's requests reckon it (UTC+8 unless told otherwise).
     */
    fun times(timezone: Int = 8): List<Long> = entries.map { dayStart(it, timezone) }

    override fun answer(call: Call): Reply {
        if (call.path.startsWith("/images/")) {
            val date = call.path.removePrefix("/images/").removeSuffix(".png")
            return entries.firstOrNull { it["date"].asString == date }?.let { Reply(200, "image/png", image(it)) } ?: notFound(call)
        }
        if (call.path != "/api/allthings/everyday_flower") return notFound(call)
        val start = call.query["startTime"]?.toLongOrNull()
        val end = call.query["endTime"]?.toLongOrNull()
        val timezone = call.query["timezone"]?.toIntOrNull() ?: 8
        if (start == null || end == null || start > end) {
            return json(mapOf("ret" to 400, "serverTime" to System.currentTimeMillis()))
        }
        val result = entries.filter { dayStart(it, timezone) in start..end }.map { entry ->
            val cell = mapOf("datetime" to dayStart(entry, timezone), "imageUrl" to "$url/images/${entry["date"].asString}.png",
                "name" to entry["name"].asString)
            if (call.query["type"] == "list") cell else cell + mapOf("almanac" to entry["almanac"].asString,
                "almanacVo" to entry["almanacVo"], "desc" to entry["desc"].asString, "proverb" to entry["proverb"].asString)
        }
        return json(mapOf("ret" to 200, "serverTime" to System.currentTimeMillis(), "result" to result))
    }

    private fun dayStart(entry: JsonObject, timezone: Int): Long =
        day(entry).atStartOfDay(ZoneOffset.ofHours(timezone)).toInstant().toEpochMilli()

    private fun day(entry: JsonObject): LocalDate {
        val date = LocalDate.parse(entry["date"].asString)
        val last = LocalDate.parse(entries.last()["date"].asString)
        return today?.let { date.plusDays(it.toEpochDay() - last.toEpochDay()) } ?: date
    }

    private fun image(entry: JsonObject): ByteArray {
        val color = entry["name"].asString.hashCode() and 0xffffff
        val image = BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 160) for (x in 0 until 160) {
            val inside = (x - 80) * (x - 80) + (y - 80) * (y - 80) < 50 * 50
            image.setRGB(x, y, if (inside) color else 0xf4f0e8)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
