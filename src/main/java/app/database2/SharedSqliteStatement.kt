package app.database2

import android.content.Context
import android.view.MenuItem
import app.sqlite.SqliteStatement
import com.zalneren.cleanup.db.AppDatabase
import java.util.concurrent.atomic.AtomicBoolean

/**
 * acquire, createStatement and release need the AppDatabase constructor, and wrapMenuItem needs
 * the Context one, because inUse holds a different type in each.
 */
abstract class SharedSqliteStatement {

    abstract fun createQuery(): String

    var statement: Lazy<SqliteStatement>? = null
    var inUse: Any? = null
    val database: Any?

    constructor(database: AppDatabase) {
        this.database = database
        inUse = AtomicBoolean(false)
        statement = lazy { createStatement() }
    }

    constructor(applicationContext: Context?) {
        database = applicationContext
    }

    fun acquire(): SqliteStatement {
        (database as k1.u_2).a()
        // The first caller gets the cached statement. While it is held, other callers get a new,
        // unshared statement.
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
        if (menuItem is O.b_2) {
            if (inUse == null) {
                inUse = androidx.collection.SimpleArrayMap<O.b_2, MenuItem?>()
            }
            // Each menu item is wrapped once; later calls return the stored wrapper.
            var wrappedMenuItem = (inUse as androidx.collection.SimpleArrayMap<O.b_2, MenuItem?>).getOrDefault(menuItem, null)
            if (wrappedMenuItem == null) {
                wrappedMenuItem = MenuItemWrapper(database as Context?, menuItem)
                (inUse as androidx.collection.SimpleArrayMap<O.b_2, MenuItem?>).put(menuItem, wrappedMenuItem)
            }
            return wrappedMenuItem
        }
        return menuItem
    }

    fun createStatement(): SqliteStatement {
        val sql = createQuery()
        val db = database as k1.u_2
        db.a()
        db.b()
        return db.g().W().s(sql)
    }

    fun release(statement: SqliteStatement) {
        // Only the cached statement clears the flag; releasing a new statement does nothing.
        if (statement === this.statement!!.value) {
            (inUse as AtomicBoolean).set(false)
        }
    }
}
