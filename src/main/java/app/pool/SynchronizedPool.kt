package app.pool

import pool.ObjectPool

/**
 * [ObjectPool] whose acquire and release calls are serialized on a shared lock.
 */
class SynchronizedPool(maxPerType: Int) : ObjectPool<Any>(maxPerType, 1) {

    /**
     * Both overrides lock this same object, so an acquire never interleaves with a release.
     */
    private val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
