/*
 * Keeps one SQLite database of daily traffic totals for the process, created lazily from the app
 * context on first use. Callers reach queries through getDefaultDatabase().getDayTrafficDao(),
 * whose DAO is also created once over the same helper. load runs on the IO dispatcher.
 */
package com.pellenor.manager.charging.business.assay

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.util.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database of mobile traffic per day (day as yyyy-MM-dd, bytes).
 */
object TrafficDbHelper {

    private val database by lazy { TrafficDatabase(AppContext.getContext()) }

    fun getDefaultDatabase(): TrafficDatabase = database

    class TrafficDatabase(context: Context) : SQLiteOpenHelper(context, "traffic.db", null, 1) {

        private val dao by lazy { DayTrafficDao(this) }

        fun getDayTrafficDao(): DayTrafficDao = dao

        override fun onCreate(db: SQLiteDatabase) {
            // With day as the primary key, the table holds at most one row per day.
            db.execSQL("CREATE TABLE day_traffic (day TEXT PRIMARY KEY, bytes INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Any version change discards every stored traffic row.
            db.execSQL("DROP TABLE IF EXISTS day_traffic")
            onCreate(db)
        }
    }

    class DayTrafficDao(private val helper: SQLiteOpenHelper) {

        /**
         * The stored days from fromDay to toDay, both included, oldest first.
         */
        suspend fun load(fromDay: String, toDay: String): List<Pair<String, Long>> = withContext(Dispatchers.IO) {
            // Zero-padded day text sorts in date order, so BETWEEN and ORDER BY act as a date
            // range, and a reversed range gives an empty list.
            helper.readableDatabase.rawQuery(
                "SELECT day, bytes FROM day_traffic WHERE day BETWEEN ? AND ? ORDER BY day",
                arrayOf(fromDay, toDay)
            ).use { cursor ->
                val days = ArrayList<Pair<String, Long>>()
                while (cursor.moveToNext()) {
                    days.add(cursor.getString(0) to cursor.getLong(1))
                }
                days
            }
        }
    }
}
