package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.util6.CommonUtils;

/**
 * Holds queued events in three tables of fun_report_sdk_v4.db.
 */
public final class EventDatabase extends SQLiteOpenHelper {

    public static volatile EventDatabase instance;
    public SQLiteDatabase database;
    public final AtomicInteger openCount = new AtomicInteger(0);

    public EventDatabase(Context context) {
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    /**
     * Double-checked lazy singleton. The volatile field makes the built instance visible to other
     * threads. Only the first caller's context is used.
     */
    public static EventDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDatabase.class) {
                if (instance == null) {
                    instance = new EventDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * openCount only ever grows, so after the first call the database is reopened only when an
     * earlier open left it null. Returns null when opening fails, and callers must check.
     */
    public final SQLiteDatabase getWritableDb() {
        try {
            if (openCount.incrementAndGet() == 1 || database == null) {
                database = getWritableDatabase();
            }
        } catch (Exception e) {
            database = null;
            e.printStackTrace();
        }
        return database;
    }

    public final void deleteEvents(String table, List<Long> eventIds) {
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            return;
        }
        try {
            // One transaction: either every id is deleted, or after an exception none are. An
            // empty list commits nothing.
            db.beginTransaction();
            for (Long id : eventIds) {
                db.delete(table, "_id = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                db.endTransaction();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Appends one event to table; extras go in as JSON, or stay null when there are none.
     */
    public final void insertEvent(String table, String key, long timestamp, Map extras) {
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("event_key", key);
        values.put("event_timestamp", timestamp);
        if (extras != null) {
            values.put("event_extra_events", new JSONObject(extras).toString());
        }
        db.insert(table, null, values);
    }

    /**
     * limit is passed as the SQL LIMIT, and null reads all rows. Any error, including bad JSON in
     * a row, ends reading and returns the rows read so far.
     */
    public final ArrayList<ReportEvent> queryEvents(String table, String limit) {
        ArrayList<ReportEvent> events = new ArrayList<>();
        SQLiteDatabase db = getWritableDb();
        if (db == null) {
            return events;
        }
        try (Cursor cursor = db.query(table, null, null, null, null, null, null, limit)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String key = cursor.getString(cursor.getColumnIndex("event_key"));
                    long timestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                    String extraEvents = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                    // Null or empty extras JSON gives a null map.
                    ReportEvent event = TextUtils.isEmpty(extraEvents) ? new ReportEvent(id, key, timestamp, null)
                            : new ReportEvent(id, key, timestamp, CommonUtils.jsonToMap(new JSONObject(extraEvents)));
                    events.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        }
        return events;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_extra_events TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
