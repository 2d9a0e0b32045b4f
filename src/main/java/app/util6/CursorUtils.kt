/*
 * Holds one global flag and reads cursor columns by name, with defaults instead of exceptions for
 * missing columns.
 */
package app.util6

import android.database.Cursor

object CursorUtils {
    /** While set, ActivityTracker finishes every new activity but AppStatusActivity. */
    @JvmField
    @Volatile
    var blockActivities: Boolean = false

    /** The column's text, "" when the column is missing or null. */
    @JvmStatic
    fun getString(cursor: Cursor, column: String): String {
        val index = cursor.getColumnIndex(column)
        // getColumnIndex returns -1 for an unknown name, which this turns into "".
        return if (index < 0 || cursor.isNull(index)) "" else cursor.getString(index) ?: ""
    }

    /** The column's value, 0 when the column is missing. */
    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long {
        val index = cursor.getColumnIndex(column)
        // A missing column gives 0. A null value is left to the cursor's own getLong.
        return if (index < 0) 0L else cursor.getLong(index)
    }

    @JvmStatic
    fun getInt(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        return if (index < 0) 0 else cursor.getInt(index)
    }
}
