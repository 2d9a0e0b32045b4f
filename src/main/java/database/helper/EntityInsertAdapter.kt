package database.helper

import app.database2.SharedSqliteStatement
import com.zalneren.cleanup.db.AppDatabase

abstract class EntityInsertAdapter(database: AppDatabase) : SharedSqliteStatement(database) {

    abstract fun bind(statement: n1.i_2, entity: Any?)

    /**
     * One shared statement is bound and run per entity, then released in finally even if a step
     * throws. An empty list runs nothing.
     */
    fun insertAll(entities: List<Any?>) {
        val stmt = acquire()
        try {
            entities.forEach { entity ->
                bind(stmt, entity)
                stmt.r()
            }
        } finally {
            release(stmt)
        }
    }
}
