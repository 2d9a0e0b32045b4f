/*
 * Watches content changes. For kind 1 it calls l_2.c with its type and null on each change;
 * selfChange is ignored and other kinds do nothing.
 */
package q2

import android.database.ContentObserver
import android.os.Handler
import z3.l_2

/**
 * Observer of a vivo id entry: kind 1 reads the id of the given type again when the entry changes.
 */
class c_2(private val type: Int, private val kind: Int, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        when (kind) {
            1 -> l_2.c(type, null)
        }
    }
}
