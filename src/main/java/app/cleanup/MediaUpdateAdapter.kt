package app.cleanup

import androidx.sqlite.db.SupportSQLiteStatement
import com.zalneren.cleanup.db.AppDatabase
import com.zalneren.cleanup.db.entity.PicEntity
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.db.entity.VideoEntity
import database.helper.EntityInsertAdapter

// root selects the table: 0 updates t_data, 1 deletes from t_save_data, anything else updates t_v_data
class MediaUpdateAdapter(val dao: Any, database: AppDatabase, val root: Int) : EntityInsertAdapter<Any>(database) {
        override fun createQuery(): String = when(root) {
            // With OR ABORT, a constraint violation undoes only this statement.
            0 -> "UPDATE OR ABORT `t_data` SET `p_id` = ?,`p_uri` = ?,`p_size` = ?,`p_hash` = ?,`p_data` = ?,`type` = ?,`state` = ?,`time` = ? WHERE `p_id` = ?"
            // root 1 is a DELETE, so bind sets only the id.
            1 -> "DELETE FROM `t_save_data` WHERE `p_id` = ?"
            else -> "UPDATE OR ABORT `t_v_data` SET `v_id` = ?,`v_uri` = ?,`v_size` = ?,`p_hash` = ?,`p_data` = ?,`index` = ?,`state` = ?,`time` = ? WHERE `v_id` = ?"
        }

        /**
         * Casts value to the entity type for root. Indexes 1 to 8 follow the SET list, and the
         * last index fills the WHERE clause.
         */
        override fun bind(statement: SupportSQLiteStatement, value: Any) {
            when(root) {
                0 -> (value as PicEntity).let {
                    statement.bindLong(1, it.id)
                    statement.bindString(2, it.uri)
                    statement.bindLong(3, it.size.toLong())
                    statement.bindString(4, it.hash)
                    statement.bindString(5, it.data)
                    statement.bindLong(6, it.type.toLong())
                    statement.bindLong(7, it.state.toLong())
                    statement.bindLong(8, it.time)
                    // The WHERE clause uses the same id as the SET list, so a row is matched by
                    // its own id and keeps it.
                    statement.bindLong(9, it.id)
                }
                1 -> statement.bindLong(1, (value as SavePicEntity).id)
                else -> (value as VideoEntity).let {
                    statement.bindLong(1, it.id)
                    statement.bindString(2, it.uri)
                    statement.bindLong(3, it.size.toLong())
                    statement.bindString(4, it.hash)
                    statement.bindString(5, it.data)
                    statement.bindLong(6, it.index.toLong())
                    statement.bindLong(7, it.state.toLong())
                    statement.bindLong(8, it.time)
                    statement.bindLong(9, it.id)
                }
            }
        }
    }
