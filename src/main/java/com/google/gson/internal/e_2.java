/*
 * a builds an instance with optString and optInt, so missing keys fall back to those methods'
 * defaults instead of throwing.
 */
package com.google.gson.internal;

import org.json.JSONObject;

/**
 * The AppLog config "/jinit" returns: a is the AppLog app key ("jappkey"), b the code (0 no
 * AppLog, 1 start it, 2 keep polling).
 */
public final class e_2 {
    public String a;
    public int b;

    public static e_2 a(JSONObject json) {
        e_2 result = new e_2();
        result.a = json.optString("jappkey");
        result.b = json.optInt("code");
        return result;
    }
}
