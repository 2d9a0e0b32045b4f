/*
 * Serves one of two roles, chosen by the constructor. Built with a Room database, it compiles a
 * shared SQL statement and guards it with an AtomicBoolean, so only one caller holds it at a time
 * while others get fresh statements. Built with a Context, it caches MenuItemWrapperICS wrappers
 * per SupportMenuItem. The inUse field holds the AtomicBoolean in the first role and a
 * SimpleArrayMap in the second. Because of the casts, each method works only with the constructor
 * of its own role.
 */
package app.database2

import android.content.Context
import android.view.MenuItem
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomDatabase
import androidx.core.internal.view.SupportMenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import com.zalneren.cleanup.db.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqliteStatement {

    abstract fun createQuery(): String

    var statement: Lazy<SupportSQLiteStatement>? = null
    var inUse: Any? = null
    val database: Any?

    constructor(database: AppDatabase) {
        this.database = database
        inUse = AtomicBoolean(false)
        // Compiled lazily, on the first acquire that wins the flag or the first release.
        statement = lazy { createStatement() }
    }

    constructor(applicationContext: Context?) {
        database = applicationContext
    }

    fun acquire(): SupportSQLiteStatement {
        (database as RoomDatabase).assertNotMainThread()
        // compareAndSet lets one caller at a time take the cached statement; a concurrent caller
        // gets a newly compiled statement instead.
        return if ((inUse as AtomicBoolean).compareAndSet(false, true)) {
            statement!!.value
        } else {
            createStatement()
        }
    }

    /**
     * 包装菜单项对象
     */
    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is SupportMenuItem) {
            // The map is created on the first wrap.
            if (inUse == null) {
                inUse = androidx.collection.SimpleArrayMap<SupportMenuItem, MenuItem?>()
            }
            var wrappedMenuItem = (inUse as androidx.collection.SimpleArrayMap<SupportMenuItem, MenuItem?>).getOrDefault(menuItem, null)
            // Each SupportMenuItem gets one wrapper, which is reused on later calls.
            if (wrappedMenuItem == null) {
                wrappedMenuItem = MenuItemWrapperICS(database as Context?, menuItem)
                (inUse as androidx.collection.SimpleArrayMap<SupportMenuItem, MenuItem?>).put(menuItem, wrappedMenuItem)
            }
            return wrappedMenuItem
        }
        return menuItem
    }

    fun createStatement(): SupportSQLiteStatement {
        val sql = createQuery()
        val db = database as RoomDatabase
        db.assertNotMainThread()
        // These checks throw when called on the main thread or inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        return db.openHelper.writableDatabase.compileStatement(sql)
    }

    fun release(statement: SupportSQLiteStatement) {
        // Identity check: only the cached statement clears the flag. Reading value here compiles
        // the cached statement if it was never created.
        if (statement === this.statement!!.value) {
            (inUse as AtomicBoolean).set(false)
        }
    }
}
