/*
 * One saved AppLog event read back from storage: row id, event key, JSON value and type, with a
 * debug string form.
 */
package app.core;

import org.json.JSONObject;

public final class AppLogEvent {
    public long rowId;
    public String key;
    public JSONObject value;
    public int type;

    @Override
    public final String toString() {
        return  "AppLogEvent{" +
                "rowId=" + rowId +
                ", key='" + key + '\'' +
                ", value=" + value +
                ", type=" + type +
                '}';
    }
}
