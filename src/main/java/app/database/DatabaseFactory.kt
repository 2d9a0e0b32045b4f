/*
 * Builds the app's Room database directly. It assembles a configuration for the file "cleanup.db",
 * loads the generated AppDatabase_Impl class by reflection, initialises it from that configuration
 * and returns it as AppDatabase. After initialisation, two matching passes run: one for auto
 * migration specs and one for type converters. Each class the database requires is matched to a
 * configured object, and every configured object must be claimed by some requirement. A mismatch,
 * or a missing or inaccessible implementation class, ends the call with an exception instead of a
 * database.
 */
package app.database

import android.app.ActivityManager
import androidx.lifecycle.I_2
import app.util.AppContext
import com.zalneren.cleanup.db.AppDatabase
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.BitSet
import java.util.LinkedHashSet
import database.helper.t_2
import database.helper.u_2
import database.helper.x_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object; each invoke() call creates a fresh database instance through
 * reflection, and nothing here caches the result between calls.
 */
class DatabaseFactory(arity: Int) : Lambda<AppDatabase>(arity), Function0<AppDatabase> {

    // Builds the database by hand: creates the configuration, loads the generated
    // "_Impl" class and checks the auto migration specs and type converters against it.
    override fun invoke(): AppDatabase {
        AppDatabaseHolder.database
        val context = AppContext.getContext()
        if ("cleanup.db".isBlank()) {
            throw IllegalArgumentException(
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            )
        }
        // Only the callback list gets an entry; the converter, spec and migration containers start
        // empty and go into the configuration as they are.
        val callbacks = ArrayList<Any>()
        val typeConverters = ArrayList<Any>()
        val autoMigrationSpecs = ArrayList<Any>()
        val migrationContainer = I_2(1)
        val migrationsNotRequiredFrom = LinkedHashSet<Int>()
        callbacks.add(DatabaseCallback())
        // The same executor object fills two executor slots of the configuration below.
        val executor = x.b_2.f
        val openHelperFactory = A.a_2()
        val writeAheadLogging = t_2.WRITE_AHEAD_LOGGING
        // WRITE_AHEAD_LOGGING is chosen unless the device reports low RAM; TRUNCATE is used on
        // low-RAM devices and also when the safe cast turns a missing or wrong-type service into
        // null.
        val manager = context.getSystemService("activity") as? ActivityManager
        val journalMode = if (manager != null) {
            if (!manager.isLowRamDevice) writeAheadLogging else t_2.TRUNCATE
        } else {
            t_2.TRUNCATE
        }
        // Arguments are positional, so their order must match the constructor; later steps read
        // the result back through its fields g, m, l, e, h and f.
        val configuration = k1.c_2(
            context, "cleanup.db", openHelperFactory, migrationContainer, callbacks, true, journalMode,
            executor, executor, true, migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs
        )

        val klass = AppDatabase::class.java
        val fullPackage = klass.getPackage()!!.name
        var canonicalName = klass.canonicalName!!
        // Strips the package and its trailing dot, and nested-class dots become underscores. For
        // com.zalneren.cleanup.db.AppDatabase this gives "AppDatabase_Impl", loaded as
        // com.zalneren.cleanup.db.AppDatabase_Impl.
        if (fullPackage.length != 0) {
            canonicalName = canonicalName.substring(fullPackage.length + 1)
        }
        val implName = canonicalName.replace('.', '_') + "_Impl"
        val instance: Any
        try {
            // Loads and initialises the class with AppDatabase's own class loader and needs a
            // no-argument constructor; only the three caught exceptions get readable messages,
            // while others, such as NoSuchMethodException from getDeclaredConstructor, propagate
            // unchanged.
            val implClass = Class.forName(
                if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                true,
                klass.classLoader
            )
            instance = implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for " + klass.canonicalName + ". " + implName + " does not exist"
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor " + klass.canonicalName)
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of " + klass.canonicalName)
        }
        val roomDatabase = instance as u_2
        roomDatabase.c = roomDatabase.e(configuration)

        val specMap = roomDatabase.g
        val configuredSpecs = configuration.m
        val usedSpecs = BitSet()
        // For each spec class the database asks for, the configured specs are searched from the
        // last index down, so the last assignable one in list order wins and its index is marked;
        // with no match the build stops.
        for (spec in roomDatabase.h()) {
            val specClass = spec as Class<*>
            var foundIndex = -1
            var index = configuredSpecs.size - 1
            while (index >= 0) {
                if (specClass.isAssignableFrom(configuredSpecs[index].javaClass)) {
                    usedSpecs.set(index)
                    foundIndex = index
                    break
                }
                index--
            }
            if (foundIndex < 0) {
                throw IllegalArgumentException(
                    "A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration."
                )
            }
            // The chosen instance is stored under the required class, and this map is what f
            // receives below.
            specMap[specClass] = configuredSpecs[foundIndex]
        }
        // Every configured spec must have been claimed. Example: two configured objects of the
        // same required class at indexes 0 and 1; the search stops at index 1, index 0 stays
        // unmarked, and this pass throws. An empty list skips the loop.
        var specIndex = configuredSpecs.size - 1
        while (specIndex >= 0) {
            if (!usedSpecs.get(specIndex)) {
                throw IllegalArgumentException(
                    "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                )
            }
            specIndex--
        }

        val autoMigrations = roomDatabase.f(specMap).iterator()
        if (autoMigrations.hasNext()) {
            A6.f_2.r(autoMigrations.next())
            throw NullPointerException()
        }
        u_2.m(x_2::class.java, roomDatabase.g())
        u_2.m(k1.b_2::class.java, roomDatabase.g())
        // WAL is turned on in the open helper only when configuration field g equals the
        // WRITE_AHEAD_LOGGING constant taken above, and turned off otherwise.
        roomDatabase.g().setWriteAheadLoggingEnabled(configuration.g == writeAheadLogging)
        roomDatabase.f = configuration.e
        roomDatabase.b = configuration.h
        ArrayDeque<Runnable>()
        roomDatabase.e = configuration.f

        val configuredConverters = configuration.l
        val usedConverters = BitSet()
        // Same matching as for specs, but per entry: each key class lists the converter classes it
        // needs, and each match is stored in k under the converter class. A converter class needed
        // by several keys maps to the one configured object, and marking its index twice is
        // harmless.
        for (entry in roomDatabase.i().entries) {
            val key = entry.key as Class<*>
            @Suppress("UNCHECKED_CAST")
            for (converterClass in entry.value as List<Class<*>>) {
                var foundIndex = -1
                var index = configuredConverters.size - 1
                while (index >= 0) {
                    if (converterClass.isAssignableFrom(configuredConverters[index].javaClass)) {
                        usedConverters.set(index)
                        foundIndex = index
                        break
                    }
                    index--
                }
                if (foundIndex < 0) {
                    // The message names the key class that needed the converter, not just the
                    // converter.
                    throw IllegalArgumentException(
                        "A required type converter (" + converterClass + ") for " + key.canonicalName + " is missing in the database configuration."
                    )
                }
                roomDatabase.k[converterClass] = configuredConverters[foundIndex]
            }
        }
        // Rejects any configured converter that no key claimed; the message shows that object's
        // toString().
        var converterIndex = configuredConverters.size - 1
        while (converterIndex >= 0) {
            if (!usedConverters.get(converterIndex)) {
                throw IllegalArgumentException(
                    "Unexpected type converter " + configuredConverters[converterIndex] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                )
            }
            converterIndex--
        }
        // The reflected instance must also be an AppDatabase, or this cast throws
        // ClassCastException.
        return roomDatabase as AppDatabase
    }

    companion object {
        /**
         * Shared arity-0 instance, matching the no-argument invoke().
         */
        @JvmField
        val INSTANCE = DatabaseFactory(0)
    }

}
