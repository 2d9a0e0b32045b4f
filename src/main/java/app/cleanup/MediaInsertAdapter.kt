package app.cleanup

import androidx.sqlite.db.SupportSQLiteStatement
import com.zalneren.cleanup.db.AppDatabase
import com.zalneren.cleanup.db.entity.PicEntity
import com.zalneren.cleanup.db.entity.SavePicEntity
import com.zalneren.cleanup.db.entity.VideoEntity
import database.helper.EntityInsertIdAdapter

// root selects the table: 0 is t_data, 1 is t_save_data, anything else is t_v_data
class MediaInsertAdapter(val dao: Any, database: AppDatabase, val root: Int) : EntityInsertIdAdapter<Any>(database) {
        override fun createQuery(): String = when(root) {
            // nullif(?, 0) stores an id of 0 as NULL. OR REPLACE lets a row whose key already
            // exists be overwritten instead of failing.
            0 -> "INSERT OR REPLACE INTO `t_data` (`p_id`,`p_uri`,`p_size`,`p_hash`,`p_data`,`type`,`state`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `t_save_data` (`p_id`,`p_uri`,`p_size`,`type`,`time`,`p_group`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `t_v_data` (`v_id`,`v_uri`,`v_size`,`p_hash`,`p_data`,`index`,`state`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        }

        /**
         * Bind indexes are 1-based and must follow the column order of createQuery for the same
         * root. value is cast to the entity type for root, so any other type throws
         * ClassCastException.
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
                }
                1 -> (value as SavePicEntity).let {
                    statement.bindLong(1, it.id)
                    statement.bindString(2, it.uri)
                    statement.bindLong(3, it.size.toLong())
                    statement.bindLong(4, it.type.toLong())
                    statement.bindLong(5, it.time)
                    statement.bindLong(6, it.group.toLong())
                    // isSelected is stored as 1 or 0. getSavePics reads any nonzero value back as
                    // true.
                    statement.bindLong(7, if(it.isSelected) 1L else 0L)
                }
                else -> (value as VideoEntity).let {
                    statement.bindLong(1, it.id)
                    statement.bindString(2, it.uri)
                    statement.bindLong(3, it.size.toLong())
                    statement.bindString(4, it.hash)
                    statement.bindString(5, it.data)
                    statement.bindLong(6, it.index.toLong())
                    statement.bindLong(7, it.state.toLong())
                    statement.bindLong(8, it.time)
                }
            }
        }
    }
