/*
 * Inserts a list of entities by reusing one shared statement from SharedSqliteStatement.
 * Subclasses bind each entity's columns before each execution.
 */
package database.helper

import app.database2.SharedSqliteStatement
import com.zalneren.cleanup.db.AppDatabase
import androidx.sqlite.db.SupportSQLiteStatement

abstract class EntityInsertAdapter<T>(database: AppDatabase) : SharedSqliteStatement(database) {

    abstract fun bind(statement: SupportSQLiteStatement, entity: T)

    fun insertAll(entities: List<T>) {
        val stmt = acquire()
        try {
            entities.forEach { entity ->
                bind(stmt, entity)
                // The count of changed rows is discarded, and an empty list executes nothing.
                stmt.executeUpdateDelete()
            }
        } finally {
            // The release sits in finally so that the shared statement is given back even when a
            // bind or an execute throws.
            release(stmt)
        }
    }
}
