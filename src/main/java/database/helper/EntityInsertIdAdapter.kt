/*
 * Inserts entities through one shared statement and collects the row id from each insert, in the
 * same order as the input list. Subclasses supply the column binding.
 */
package database.helper

import app.database2.SharedSqliteStatement
import com.zalneren.cleanup.db.AppDatabase
import androidx.sqlite.db.SupportSQLiteStatement

abstract class EntityInsertIdAdapter<T>(database: AppDatabase) : SharedSqliteStatement(database) {

    abstract fun bind(statement: SupportSQLiteStatement, entity: T)

    fun insertAndReturnIds(entities: List<T>): List<Long> {
        val stmt = acquire()
        try {
            val ids: List<Long> = buildList {
                entities.forEach { entity ->
                    bind(stmt, entity)
                    // executeInsert returns the new row id, or -1 when no row was inserted.
                    val id = stmt.executeInsert()
                    add(id)
                }
            }
            return ids
        } finally {
            // The release sits in finally, so the statement is returned even if an insert throws
            // partway through and no ids are returned.
            release(stmt)
        }
    }

    /**
     * Does the same insert work and discards the ids.
     */
    fun insert(entities: List<T>) {
        insertAndReturnIds(entities)
    }
}
