// Stand-in for Bytedance AppLog (not served): records its setup and keeps the events it gets in memory.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AppLog {

    public static final class Event {
        public final String name;
        public final JSONObject params;
        public final int eventType;

        Event(String name, JSONObject params, int eventType) {
            this.name = name;
            this.params = params;
            this.eventType = eventType;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static boolean encryptAndCompress;
    private static InitConfig config;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    /**
     * Only keeps the config: the context is ignored and nothing starts, unlike the SDK.
     */
    public static void init(Context context, InitConfig config) {
        AppLog.config = config;
    }

    /**
     * Events are only kept in memory, never sent.
     */
    public static void onEventV3(String event, JSONObject params, int eventType) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(event, params, eventType));
        }
    }

    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static InitConfig getInitConfig() {
        return config;
    }

    public static boolean isEncryptAndCompress() {
        return encryptAndCompress;
    }
}
