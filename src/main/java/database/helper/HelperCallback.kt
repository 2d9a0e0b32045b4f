/*
 * Connects AppDatabase's tables to Room's open helper. On a new database, createAllTables builds
 * t_data, t_save_data and t_v_data and stamps the identity hash. A destructive migration drops all
 * three tables and reports to the configured callbacks. Create and open events are forwarded to
 * those callbacks the same way. FTS sync triggers are removed before any migration, and on open
 * Room compares the stored hash with IDENTITY_HASH or LEGACY_HASH.
 */
package database.helper

import androidx.room.DatabaseConfiguration
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.schema.CleanupHelper

/**
 * Open helper callback of AppDatabase: creates the three tables at the schema version held by the
 * helper (kind) and checks them with CleanupHelper.validateSchema on every open.
 */
class HelperCallback(config: DatabaseConfiguration, helper: CleanupHelper) : RoomOpenHelper(
    config,
    object : RoomOpenHelper.Delegate(helper.a) {
        override fun createAllTables(db: SupportSQLiteDatabase) {
            // These column names, types and NOT NULL flags must match the fields of PicEntity and
            // SavePicEntity, because Room maps those fields to these columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `t_data` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_uri` TEXT, `p_size` INTEGER NOT NULL, `p_hash` TEXT, `p_data` TEXT, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `time` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `t_save_data` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_uri` TEXT, `p_size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `p_group` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `t_v_data` (`v_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `v_uri` TEXT, `v_size` INTEGER NOT NULL, `p_hash` TEXT, `p_data` TEXT, `index` INTEGER NOT NULL, `state` INTEGER NOT NULL, `time` INTEGER NOT NULL)")
            // The master table stores the identity hash, which later opens compare against to
            // detect a schema change.
            db.execSQL(RoomMasterTable.CREATE_QUERY)
            db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `t_data`")
            db.execSQL("DROP TABLE IF EXISTS `t_save_data`")
            db.execSQL("DROP TABLE IF EXISTS `t_v_data`")
            // The callbacks run after the tables are dropped; the safe call covers a configuration
            // that has no callbacks list.
            config.callbacks?.forEach { it.onDestructiveMigration(db) }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            config.callbacks?.forEach { it.onCreate(db) }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            config.callbacks?.forEach { it.onOpen(db) }
        }

        override fun onPreMigrate(db: SupportSQLiteDatabase) {
            dropFtsSyncTriggers(db)
        }

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
            CleanupHelper.validateSchema(db)
    },
    IDENTITY_HASH,
    LEGACY_HASH
) {
    companion object {
        /**
         * Both hashes hold the same value, so a database stamped with either one is accepted as
         * current.
         */
        const val IDENTITY_HASH = "da7a66fd25e427751ede3b7c7624bfb7"
        const val LEGACY_HASH = "da7a66fd25e427751ede3b7c7624bfb7"
    }
}
