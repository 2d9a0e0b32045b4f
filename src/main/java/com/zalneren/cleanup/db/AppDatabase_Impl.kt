package com.zalneren.cleanup.db

import app.cleanup.MediaDao
import app.cleanup.OpenIdClient
import app.cleanup.OpenIdReader
import app.db.schema.CleanupHelper
import database.helper.DatabaseConfig
import database.helper.HelperCallback
import database.helper.TableTracker
import formatter.DefaultLabelFormatter
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so the unlocked first check in each getter sees a DAO fully built on another
     * thread.
     */
    @Volatile
    private var _dataDao: OpenIdClient? = null

    @Volatile
    private var _saveDataDao: MediaDao? = null

    @Volatile
    private var _vDataDao: OpenIdReader? = null

    /**
     * No automatic migrations are supplied.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<String, Any>): List<Any> = ArrayList<Any>()

    /**
     * Tracks the three tables by name; both maps start empty.
     */
    override fun createTracker(): TableTracker = TableTracker(this, HashMap<String, Any>(0),  HashMap<String, Any>(0), "t_data", "t_save_data", "t_v_data")

    override fun createHelper(config: DatabaseConfig): OpenHelper {
        val _helper: CleanupHelper = CleanupHelper()
        _helper.payload = this
        _helper.kind = 1

        val _helperCallback: HelperCallback = HelperCallback(config, _helper)
        val _sqliteConfig: OpenHelperConfiguration = OpenHelperConfiguration(config.context, config.name, _helperCallback)
        // The cast throws ClassCastException if the configured factory is any other type.
        return (config.openHelperFactory as DefaultLabelFormatter).create(_sqliteConfig)
    }
    override fun getSpecSet() = HashSet<Any?>()

    /**
     * Each DAO class maps to an empty list, so none declares dependencies.
     */
    override fun getDependencies(): Map<Class<*>, List<Class<*>>> {
        val _typeConverterMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConverterMap[OpenIdClient::class.java] = emptyList<Class<*>>()
        _typeConverterMap[MediaDao::class.java] = emptyList<Class<*>>()
        _typeConverterMap[OpenIdReader::class.java] = emptyList<Class<*>>()
        return _typeConverterMap
    }

    /**
     * Double-checked locking: the fast path skips the lock; the recheck inside it stops two
     * threads from each building a DAO.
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
}
