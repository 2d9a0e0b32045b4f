/*
 * Room database implementation over the tables t_data, t_save_data and t_v_data. Each of the three
 * DAO getters creates its object on first use under double-checked locking and then returns the
 * cached one. createOpenHelper wraps a CleanupHelper in a HelperCallback and asks the configured
 * framework factory for the open helper. clearAllTables empties all three tables in one
 * transaction, then checkpoints the write-ahead log and compacts the file.
 */
package com.zalneren.cleanup.db

import app.cleanup.MediaDao
import app.cleanup.OpenIdClient
import app.cleanup.OpenIdReader
import app.db.schema.CleanupHelper
import androidx.room.DatabaseConfiguration
import database.helper.HelperCallback
import androidx.room.InvalidationTracker
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so that a DAO stored inside the synchronized block is seen by other threads at the
     * unlocked null check.
     */
    @Volatile
    private var _dataDao: OpenIdClient? = null

    @Volatile
    private var _saveDataDao: MediaDao? = null

    @Volatile
    private var _vDataDao: OpenIdReader? = null

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

    /**
     * Tracks changes on the three tables, with no shadow tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0),  HashMap<String, Set<String>>(0), "t_data", "t_save_data", "t_v_data")

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _helper: CleanupHelper = CleanupHelper()
        _helper.b = this
        _helper.a = 1

        val _helperCallback: HelperCallback = HelperCallback(config, _helper)
        val _sqliteConfig: Configuration = Configuration(config.context, config.name, _helperCallback)
        // The cast throws ClassCastException when the configuration supplies any other helper
        // factory.
        return (config.sqliteOpenHelperFactory as FrameworkSQLiteOpenHelperFactory).create(_sqliteConfig)
    }
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO maps to an empty list, so none of them requires a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConverterMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConverterMap[OpenIdClient::class.java] = emptyList<Class<*>>()
        _typeConverterMap[MediaDao::class.java] = emptyList<Class<*>>()
        _typeConverterMap[OpenIdReader::class.java] = emptyList<Class<*>>()
        return _typeConverterMap
    }

    /**
     * Two threads may both see null here, but the second one to enter the lock finds the DAO
     * already set, so only one instance is made.
     */
    override fun getDataDao(): OpenIdClient {
        if (_dataDao != null) {
            return _dataDao!!
        } else {
            synchronized(this) {
                if(_dataDao == null) {
                    _dataDao = OpenIdClient(this)
                }
                return _dataDao!!
            }
        }
    }

    override fun getSaveDataDao(): MediaDao {
        if (_saveDataDao != null) {
            return _saveDataDao!!
        } else {
            synchronized(this) {
                if(_saveDataDao == null) {
                    _saveDataDao = MediaDao(this)
                }
                return _saveDataDao!!
            }
        }
    }

    override fun getVDataDao(): OpenIdReader {
        if (_vDataDao != null) {
            return _vDataDao!!
        } else {
            synchronized(this) {
                if(_vDataDao == null) {
                    _vDataDao = OpenIdReader(this)
                }
                return _vDataDao!!
            }
        }
    }

    override fun clearAllTables() {
        // Throws when called on the main thread, since the deletes and the VACUUM block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // If any DELETE throws, the transaction ends without being marked successful, so no
            // table is emptied.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `t_data`")
            _db.execSQL("DELETE FROM `t_save_data`")
            _db.execSQL("DELETE FROM `t_v_data`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // These run after the transaction ends; VACUUM cannot run inside a transaction, hence
            // the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }
}
