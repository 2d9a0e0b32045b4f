/*
 * Stores analytics events in a local EventDatabase and uploads them in batches, with the job
 * chosen by type when the task runs. A type-1 task writes one event into both the behavior_event
 * and report_event tables. Types 2 and 4 later read a batch from one table, turn each row into a
 * map, wrap the list in a JSONArray and hand it, with the row ids, to a MultiRoleHolder started
 * asynchronously. Each upload path has its own shared flag, AppUtils.reportPending for behavior
 * and app.util5.AppUtils.enabled for ad tracking. The flag is set just before the start, so a
 * later run while it is set logs and sends nothing.
 */
package app.background

import android.os.Build
import android.text.TextUtils
import app.core.EventDatabase
import app.core.ReportEvent
import app.core.ReportSdk
import app.core2.MultiRoleHolder
import config.DeviceConfig
import app.registry.ComponentRegistry
import app.util.AppContext
import app.util3.DeviceUtils
import app.behavior.BehaviorReporter as AppUtils
import app.util6.CommonUtils
import app.util6.Logger2
import app.util6.AppUtils as PrefsUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * type selects the job. 1 stores one event, 2 sends queued behavior events, 4 sends queued
 * ad-tracking events, 3 and any other value call reportPending, and 0 does nothing.
 */
class ReportTask(val type: Int) : Runnable {
    /**
     * Only the event constructor fills event, timestamp and data; a task built with just a type
     * keeps null, 0 and null, and only type 1 reads them.
     */
    private var event: String? = null
    private var timestamp = 0L
    private var data: Map<*, *>? = null

    /**
     * Kind 1: one event, queued for both the behavior and the ad-tracking upload.
     */
    constructor(event: String, timestamp: Long, data: Map<*, *>?) : this(1) {
        this.event = event
        this.timestamp = timestamp
        this.data = data
    }

    override fun run() {
        when (type) {
            0 -> {
            }
            1 -> {
                val database = EventDatabase.getInstance(ReportSdk.application)
                // The same event goes into both tables, so each upload path reads it from its own
                // table independently of the other.
                database.insertEvent("report_event", event, timestamp, data)
                database.insertEvent("behavior_event", event, timestamp, data)
            }
            // Behavior events
            2 -> {
                // Guards against overlapping behavior uploads: while the flag from the previous
                // batch is still set, this run sends nothing and the rows stay in the table for a
                // later type-2 task.
                if (AppUtils.reportPending) {
                    Logger2.log("Pre behavior report is requesting, will pending")
                    return
                }
                val events: MutableList<ReportEvent> =
                    EventDatabase.getInstance(ReportSdk.application)
                        .queryEvents("behavior_event", "5")
                if (events.isEmpty()) {
                    Logger2.log("The behavior report data is empty")
                    return
                }
                // ids keeps the database id of every event in the batch, in the same order as
                // reportDataList, and goes with the upload through ComponentRegistry(8, ids).
                val ids = arrayListOf<Long>()
                val reportDataList = arrayListOf<HashMap<String, Any?>>()
                for (event in events) {
                    val reportData = HashMap<String, Any?>()
                    reportData["eventId"] = event.key
                    val attr = event.extras
                    if (null != attr) {
                        reportData["attributes"] = attr
                    }
                    val context = ReportSdk.application
                    // Device parameters are rebuilt for every event and merged into its top-level
                    // map, so each entry of the array carries a full device snapshot. ts here is
                    // the send time from System.currentTimeMillis, not the stored event timestamp,
                    // which this branch never sends.
                    val deviceParams = HashMap<String, Any?>()
                    val displayMetrics = context.resources.displayMetrics
                    deviceParams["w"] = displayMetrics.widthPixels.toString()
                    deviceParams["h"] = displayMetrics.heightPixels.toString()
                    deviceParams["model"] = Build.MODEL
                    deviceParams["manu"] = Build.MANUFACTURER
                    deviceParams["brand"] = Build.BRAND
                    deviceParams["sysv"] = Build.VERSION.SDK_INT.toString()
                    deviceParams["locale"] = Locale.getDefault().country
                    // The operator lookup uses ReportSdk.application when the DeviceConfig type is
                    // 0, and AppContext.getContext() for any other type.
                    val operator = when ((ReportSdk.getSettings() as DeviceConfig).type) {
                        0 -> DeviceUtils.getNetworkOperator(ReportSdk.application)
                        else -> DeviceUtils.getNetworkOperator(AppContext.getContext())
                    }
                    deviceParams["opcode"] = operator
                    deviceParams["net"] = CommonUtils.getNetworkType(context).toString()
                    deviceParams["sdkna"] = "4.0.7"
                    deviceParams["appv"] = DeviceUtils.getVersionCode(context)
                    deviceParams["appvn"] = DeviceUtils.getVersionName(context)
                    deviceParams["app"] = context.packageName
                    deviceParams["anid"] = (ReportSdk.getSettings() as DeviceConfig).getAndroidId()
                    deviceParams["oaid"] = ReportSdk.currentId
                    // androidIdCode is encoded once and cached on AppUtils; later events and tasks
                    // reuse it while it is non-empty.
                    if (TextUtils.isEmpty(AppUtils.androidIdCode)) {
                        AppUtils.androidIdCode =
                            DeviceUtils.encodeId((ReportSdk.getSettings() as DeviceConfig).getAndroidId())
                    }
                    deviceParams["a_code"] = AppUtils.androidIdCode
                    val oaid = ReportSdk.currentId
                    // With no current id, o_code is sent as an empty string and the cached
                    // oaidCode is neither read nor filled; otherwise the id is encoded once and
                    // the cached value is reused.
                    val oaidCode = if (TextUtils.isEmpty(oaid)) {
                        ""
                    } else {
                        if (TextUtils.isEmpty(AppUtils.oaidCode)) {
                            AppUtils.oaidCode = DeviceUtils.encodeId(oaid)
                        }
                        AppUtils.oaidCode
                    }
                    deviceParams["o_code"] = oaidCode
                    val config = ReportSdk.config
                    // token and tk both carry config.appId, and fall back to an empty string when
                    // ReportSdk.config is null.
                    deviceParams["token"] = if (config != null) config.appId else ""
                    val tkConfig = ReportSdk.config
                    deviceParams["tk"] = if (tkConfig != null) tkConfig.appId else ""
                    deviceParams["plat"] = "a"
                    deviceParams["channel"] = CommonUtils.getBuildChannel(context)
                    deviceParams["ts"] = System.currentTimeMillis().toString()
                    val userId: String? = null
                    if (!TextUtils.isEmpty(userId)) {
                        deviceParams["userId"] = userId
                    }
                    // jchannel is added only for a non-empty app key, so an entry may lack that
                    // field.
                    val jChannel = ReportSdk.getAppKey()
                    if (!TextUtils.isEmpty(jChannel)) {
                        deviceParams["jchannel"] = jChannel
                    }
                    reportData.putAll(deviceParams)
                    reportDataList.add(reportData)
                    ids.add(event.id)
                }
                val data = JSONArray(reportDataList)
                // The endpoint comes from the report.behaviorUrl system property, falling back to
                // the built-in default.
                val worker = MultiRoleHolder(
                    System.getProperty("report.behaviorUrl", "https://bb.tracker.example/"),
                    data,
                    ComponentRegistry(8, ids)
                )
                // The flag is raised before startAsync, so a type-2 task that runs while this
                // upload is in flight hits the guard above instead of sending the same rows again.
                AppUtils.reportPending = true
                worker.startAsync()
            }
            3 -> app.util5.AppUtils.reportPending()
            // Ad tracking events
            4 -> {
                // app.util5.AppUtils.enabled plays the same in-flight role for ad-tracking uploads
                // that reportPending plays for behavior ones; when it is set, this run only logs.
                if (app.util5.AppUtils.enabled) {
                    Logger2.log("Pre report is requesting, will pending")
                } else {
                    val events: MutableList<ReportEvent> =
                        EventDatabase.getInstance(ReportSdk.application)
                            .queryEvents("report_event", "20")
                    if (events.isEmpty()) {
                        Logger2.log("The report data is empty")
                    } else {
                        val context = ReportSdk.application
                        // The base URL is config.backupUrl when that is non-empty, otherwise the
                        // report.adTrackUrl system property or its default. /adtrack is appended,
                        // and the result is passed through AppUtils.buildQueryUrl with the
                        // application context.
                        val adTrackUrl = ReportSdk.config?.backupUrl
                        val url = AppUtils.buildQueryUrl(
                            context,
                            (if (TextUtils.isEmpty(adTrackUrl)) System.getProperty("report.adTrackUrl", "https://xe.tracker.example") else adTrackUrl) + "/adtrack"
                        )
                        val ids = arrayListOf<Long>()
                        val reportDataList = arrayListOf<HashMap<String, Any?>>()
                        for (event in events) {
                            val reportData = HashMap<String, Any?>()
                            reportData["key"] = event.key
                            // Unlike the behavior batch, each entry here sends the stored event
                            // timestamp as ts.
                            reportData["ts"] = event.timestamp
                            val attr = event.extras
                            if (attr != null) {
                                reportData["ext"] = attr
                            }
                            if (!TextUtils.isEmpty(ReportSdk.getAppKey())) {
                                reportData["jchannel"] = ReportSdk.getAppKey()
                            }
                            // The show counters are read and parsed from preferences again for
                            // every event, so every entry in one batch carries the same ad_s map
                            // and total. The stored JSON is expected to be an object of placement
                            // keys, each holding an object of integer counts.
                            var adShowCountMap: HashMap<String, HashMap<String, Int>>? =
                                null
                            val jsonShows = PrefsUtils.getAdCounterPrefs().getString(
                                "key_ad_show_counter_map", null
                            )
                            if (!TextUtils.isEmpty(jsonShows)) {
                                try {
                                    val adShowCountJo = JSONObject(jsonShows)
                                    adShowCountMap = HashMap()
                                    val adIterator: Iterator<String> = adShowCountJo.keys()
                                    while (adIterator.hasNext()) {
                                        val placementKey = adIterator.next()
                                        val placementCountMap = HashMap<String, Int>()
                                        // A placement whose value is not a JSON object still gets
                                        // an entry, with an empty count map; optInt gives 0 for a
                                        // value that cannot be read as an int.
                                        val placementCountJo = adShowCountJo.optJSONObject(placementKey)
                                        if (placementCountJo != null) {
                                            val countIterator: Iterator<String> =
                                                placementCountJo.keys()
                                            while (countIterator.hasNext()) {
                                                val countKey = countIterator.next()
                                                placementCountMap[countKey] =
                                                    placementCountJo.optInt(countKey)
                                            }
                                        }
                                        adShowCountMap[placementKey] = placementCountMap
                                    }
                                } catch (e: JSONException) {
                                    // Malformed JSON drops the whole map, so ad_s and ad_s_count
                                    // are left out of the entry rather than sent half filled.
                                    e.printStackTrace()
                                    adShowCountMap = null
                                }
                            }
                            if (adShowCountMap != null) {
                                reportData["ad_s"] = adShowCountMap
                                // The total sums every count across every placement: for
                                // {"a":{"x":2,"y":3},"b":{"z":1}}, ad_s_count is 6.
                                var count = 0
                                for (placementCountMap in adShowCountMap.values) {
                                    for (value in placementCountMap.values) {
                                        count += value
                                    }
                                }
                                reportData["ad_s_count"] = count
                            }
                            // Click counters go through the same read, parse and total steps as
                            // the show counters, under ad_c and ad_c_count; a missing or empty
                            // preference leaves both keys out.
                            var adClickCountMap: HashMap<String, HashMap<String, Int>>? =
                                null
                            val jsonClicks = PrefsUtils.getAdCounterPrefs().getString(
                                "key_ad_click_counter_map", null
                            )
                            if (!TextUtils.isEmpty(jsonClicks)) {
                                try {
                                    val adClickJo = JSONObject(jsonClicks)
                                    adClickCountMap = HashMap()
                                    val clickAdIterator: Iterator<String> = adClickJo.keys()
                                    while (clickAdIterator.hasNext()) {
                                        val placementKey = clickAdIterator.next()
                                        val placementClickMap = HashMap<String, Int>()
                                        val placementClickJo = adClickJo.optJSONObject(placementKey)
                                        if (placementClickJo != null) {
                                            val clickIterator: Iterator<String> =
                                                placementClickJo.keys()
                                            while (clickIterator.hasNext()) {
                                                val clickKey = clickIterator.next()
                                                placementClickMap[clickKey] = placementClickJo.optInt(
                                                    clickKey
                                                )
                                            }
                                        }
                                        adClickCountMap[placementKey] = placementClickMap
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    adClickCountMap = null
                                }
                            }
                            if (adClickCountMap != null) {
                                reportData["ad_c"] = adClickCountMap
                                var count = 0
                                for (placementClickMap in adClickCountMap.values) {
                                    for (value in placementClickMap.values) {
                                        count += value
                                    }
                                }
                                reportData["ad_c_count"] = count
                            }
                            reportDataList.add(reportData)
                            ids.add(event.id)
                        }
                        val data = JSONArray(reportDataList)
                        val worker = MultiRoleHolder(
                            url,
                            data,
                            ComponentRegistry(9, ids)
                        )
                        // Set before startAsync, like reportPending above, so a type-4 task that
                        // arrives during the upload only logs.
                        app.util5.AppUtils.enabled = true
                        worker.startAsync()
                    }
                }
            }
            else -> app.util5.AppUtils.reportPending()
        }
    }
}
