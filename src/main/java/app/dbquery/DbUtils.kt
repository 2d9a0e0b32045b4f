/*
 * Runs a SupportSQLiteQuery on a Room database and returns the Cursor, which the caller must
 * close.
 */
package app.dbquery

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

object DbUtils {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = roomQuery(db, query, false, null)
}
