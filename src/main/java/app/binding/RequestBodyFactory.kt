/*
 * Hands the binder from the service callback to a thread that is waiting for it.
 */
package app.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

/**
 * Connection to a bound service: keeps its binder in [service] and releases [latch] once
 * connected (or disconnected), so the waiting caller can hand the binder to [mapper].
 */
class RequestBodyFactory(private val latch: CountDownLatch, @JvmField val mapper: BinderMapper) : ServiceConnection {
    /**
     * The binder is read on a thread other than the one the callbacks run on. It is written before
     * countDown, so a caller woken by the latch sees it.
     */
    @JvmField
    @Volatile
    var service: IBinder? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = binder
        latch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // A disconnect also releases the waiter but leaves service as it was: null if no connect
        // came first, otherwise the last binder.
        latch.countDown()
    }
}
