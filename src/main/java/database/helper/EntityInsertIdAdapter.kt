package database.helper

import app.database2.SharedSqliteStatement
import com.zalneren.cleanup.db.AppDatabase

abstract class EntityInsertIdAdapter(database: AppDatabase) : SharedSqliteStatement(database) {

    abstract fun bind(statement: n1.i_2, entity: Any?)

    /**
     * Results are collected in input order, so ids[i] belongs to entities[i]. Release happens in
     * finally even on failure.
     */
    fun insertAndReturnIds(entities: ArrayList<Any?>): List<Long> {
        val stmt = acquire()
        try {
            val ids: List<Long> = buildList {
                entities.forEach { entity ->
                    bind(stmt, entity)
                    val id = stmt.X()
                    add(id)
                }
            }
            return ids
        } finally {
            release(stmt)
        }
    }
}
