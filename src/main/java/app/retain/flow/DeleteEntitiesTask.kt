package app.retain.flow

import app.database.AppDatabaseHolder
import androidx.room.RoomDatabase
import database.helper.EntityInsertAdapter
import com.zalneren.cleanup.db.entity.SavePicEntity

/**
 * Deletes a set of [SavePicEntity] records inside a single transaction.
 * This happens within a coroutine launched in an IO-dispatched scope.
 */
internal class DeleteEntitiesTask(private val entities: List<SavePicEntity>) {

    suspend fun run() {
        val database = AppDatabaseHolder.get()
        val tx = database.database as RoomDatabase
        tx.assertNotSuspendingTransaction()
        tx.beginTransaction()

        // end() sits in finally so it runs even if the write throws. markSuccessful() is reached
        // only after the write succeeds.
        try {
            (database.buttonResIds as EntityInsertAdapter<Any>).insertAll(entities)
            tx.setTransactionSuccessful()
        } finally {
            tx.endTransaction()
        }
    }
}
