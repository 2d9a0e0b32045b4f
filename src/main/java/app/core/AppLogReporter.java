/*
 * Handles AppLog event replies and resends events saved in the local applog_event table.
 * retrySavedEvents reads up to five stored rows and turns each into an AppLogEvent. It then posts
 * each event on its own asynchronously to the server's /jevent path. onEventResult parses a reply,
 * passes successful events to AppLog, and posts a local report tagged success or fail.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cache.CacheCondition;
import app.core2.MultiRoleHolder;
import app.report.StatisticRecord;
import app.behavior.BehaviorReporter;
import app.util5.AppUtils;
import app.util6.CommonUtils;
import app.util6.Logger2;

public abstract class AppLogReporter {

    /**
     * Expects a reply shaped like {"status":1,"data":{"key":"k","value":{...}}}; any missing field
     * throws JSONException, which is logged, and nothing is reported.
     */
    public static void onEventResult(JSONObject resultObj, Integer eventType) {
        try {
            final int status = resultObj.getInt("status");
            final JSONObject eventData = resultObj.getJSONObject("data");
            final String eventKey = eventData.getString("key");
            final JSONObject resultValue = eventData.getJSONObject("value");
            String jevent;
            Map<String, Object> eventParams;
            // Only status 1 counts as success; any other value, such as 0 or 2, is tagged fail.
            if (status == 1) {
                jevent = "success";

                Logger2.i("AppLogReporter", "handleEvent success, status=1, call AppLog.onEventV3. eventKey=", eventKey,
                        "resultValue=", resultValue, "eventType=", eventType);
                // The AppLog call needs AppLog to be ready, but the local report below is posted
                // either way.
                if (AppLogLoader.isAppLogReady("AppLogReporter.parseResult#onEventV3")) {
                    AppLog.onEventV3(eventKey, resultValue, eventType);
                }
                eventParams = new HashMap<>(CommonUtils.jsonToMap(resultValue));
            } else {
                jevent = "fail";

                Logger2.i("AppLogReporter", "handleEvent success, status=0, ignore");
                eventParams = new HashMap<>(CommonUtils.jsonToMap(resultValue));
            }
            eventParams.put("jevent", jevent);
            // An empty key skips both the local report and the happened-event notice.
            if (!TextUtils.isEmpty(eventKey)) {
                AppUtils.postReport(eventKey, System.currentTimeMillis(), eventParams);
                ReportSdk.onEventHappened(eventKey);
            }
        } catch (JSONException e) {
            Logger2.i("AppLogReporter", "handleEvent success, parse result fail, ignore");
        }
    }

    /**
     * Called from ActivityTracker each time the app enters the foreground.
     */
    public static void retrySavedEvents() {
        final EventDatabase eventDatabase = EventDatabase.getInstance(ReportSdk.application);
        final List<AppLogEvent> events = new ArrayList<>();
        final SQLiteDatabase database = eventDatabase.getWritableDb();
        // With no writable database nothing is read, the list stays empty, and the method returns
        // after logging.
        if (database != null) {
            // 每次最多读取 5 条已保存的事件
            try (Cursor cursor = database.query("applog_event", null, null, null, null, null, null, "5")) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        final long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                        final String extra = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                        final AppLogEvent event = new AppLogEvent();
                        // The row id is kept only after the JSON parses, so a row whose extra
                        // column is not valid JSON, or lacks key or value, is skipped; a missing
                        // type defaults to 1.
                        event.rowId = -1L;
                        try {
                            JSONObject json = new JSONObject(extra);
                            event.key = json.getString("key");
                            event.value = json.getJSONObject("value");
                            event.type = json.optInt("type", 1);
                            event.rowId = rowId;
                            events.add(event);
                        } catch (JSONException ignore) {
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ignore) {
            }
        }
        if (events.isEmpty()) {
            Logger2.i("AppLogReporter", "retry handle AppLog events, no events");
            return;
        }
        for (final AppLogEvent event : events) {
            Logger2.i("AppLogReporter", "retry send AppLog event,", event);
            final String path = "/jevent";
            final String key = event.key;
            final JSONObject value = event.value;
            final Integer type = event.type;
            // The record carries the whole event, row id included, along with the request.
            final StatisticRecord record = new StatisticRecord(29, event);
            final CacheCondition successListener = new CacheCondition(27);
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("key", key);
                jsonParams.put("value", value);
            } catch (JSONException ignore) {
            }
            // The target is the server URL plus "/jevent", with the query part added by
            // BehaviorReporter.buildQueryUrl.
            String nextUrl = BehaviorReporter.buildQueryUrl(
                            ReportSdk.application,
                            ReportSdk.getServerUrl() + path);
            // One request per event, started asynchronously; the inner holder carries the record,
            // the key and value params, the type and the listener.
            MultiRoleHolder request = new MultiRoleHolder(
                    nextUrl, jsonParams, new MultiRoleHolder(12, record, jsonParams, type, successListener));
            request.startAsync();
        }
    }
}
