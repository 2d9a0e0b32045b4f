/*
 * Opens the Room database once, on first use, and hands out its three DAOs. Every DAO accessor
 * goes through database, so the first call to any of them opens the file.
 */
package app.database

import androidx.room.Room
import app.cleanup.MediaDao
import app.cleanup.OpenIdClient
import app.cleanup.OpenIdReader
import app.util.AppContext
import com.zalneren.cleanup.db.AppDatabase

/**
 * The one database of the app ("cleanup.db"). t_data is reached through picDao/getInstance/
 * scanCacheDao, t_save_data through saveDao/savePicDao/mediaDao/get, t_v_data through vDataDao.
 */
object AppDatabaseHolder {
    /**
     * The default mode of lazy is synchronized, so first calls made at the same time still build
     * only one database. allowMainThreadQueries lets the DAOs run on the UI thread without Room's
     * check.
     */
    @JvmStatic
    val lazyDatabase: Lazy<AppDatabase> = lazy {
        Room.databaseBuilder(AppContext.getContext(), AppDatabase::class.java, "cleanup.db")
            .allowMainThreadQueries()
            .build()
    }

    @JvmStatic
    val database: AppDatabase
        get() = lazyDatabase.value

    @JvmStatic
    fun getInstance(): OpenIdClient = database.getDataDao()

    @JvmStatic
    fun picDao(): OpenIdClient = database.getDataDao()

    @JvmStatic
    fun scanCacheDao(): OpenIdClient = database.getDataDao()

    @JvmStatic
    fun saveDao(): MediaDao = database.getSaveDataDao()

    @JvmStatic
    fun savePicDao(): MediaDao = database.getSaveDataDao()

    @JvmStatic
    fun mediaDao(): MediaDao = database.getSaveDataDao()

    @JvmStatic
    fun get(): MediaDao = database.getSaveDataDao()

    @JvmStatic
    fun vDataDao(): OpenIdReader = database.getVDataDao()
}
