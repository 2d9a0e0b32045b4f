/*
 * Room database declaring three accessors, each returning one data access object.
 */
package com.zalneren.cleanup.db

import app.cleanup.MediaDao
import app.cleanup.OpenIdClient
import app.cleanup.OpenIdReader
import androidx.room.RoomDatabase

abstract class AppDatabase: RoomDatabase() {
    abstract fun getDataDao(): OpenIdClient
    abstract fun getSaveDataDao(): MediaDao
    abstract fun getVDataDao(): OpenIdReader
}
