package app.util2

import com.evtaza.comm.exposure.pagestate.PageStateListener

/**
 * Each call returns a new, empty list, so callers never share one instance.
 */
object ArrayListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()

    val listInitializer: () -> ArrayList<PageStateListener> = { ArrayList() }
}
