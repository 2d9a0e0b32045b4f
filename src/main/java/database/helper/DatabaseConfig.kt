/*
 * Carries the fixed settings a Room-style database needs to open. It also answers whether an
 * upgrade between two versions must have a migration.
 */
package database.helper

import android.content.Context
import androidx.room.RoomDatabase.MigrationContainer
import androidx.room.RoomDatabase.JournalMode
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.concurrent.Executor

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory,
    val migrationContainer: MigrationContainer,
    val migrations: ArrayList<Migration>?,
    val multiInstance: Boolean,
    val journalMode: JournalMode,
    val queryExecutor: Executor,
    val transactionExecutor: Executor,
    val requireMigration: Boolean,
    val migrationNotRequiredFrom: Set<Int>?,
    val typeConverters: List<Any>,
    val autoMigrationSpecs: List<AutoMigrationSpec>
) {
    /**
     * A migration is required only when requireMigration is set and fromVersion is not in
     * migrationNotRequiredFrom, and a null set exempts no version. Example: with the flag on and
     * the set {3}, an upgrade from version 3 gives false and one from version 4 gives true.
     * toVersion is never read.
     */
    fun isMigrationRequired(fromVersion: Int, toVersion: Int): Boolean {
        return requireMigration && (
                migrationNotRequiredFrom == null || !migrationNotRequiredFrom!!.contains(
                    fromVersion
                )
                )
    }
}
