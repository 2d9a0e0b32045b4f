/*
 * All shared state lives in the companion. a(context) must run first and only once: it stores the
 * application context, reads the support flag and starts a background looper. c then queries the
 * id provider and stores the first row's value in h.
 */
package z3

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import com.bumptech.glide.c_2

/**
 * vivo OAID client: a is the application context, b whether the system id provider is there,
 * c the observer of the OAID entry, h the OAID last read, i the handler the observer runs on.
 */
class l_2 {
    companion object {
        lateinit var a: Context

        @JvmField
        var b = false

        @JvmField
        var c: ContentObserver? = null

        @JvmField
        var h: String? = null

        @JvmField
        var i: Handler? = null

        @JvmStatic
        @Synchronized
        fun a(context: Context) {
            // Repeat calls return here; @Synchronized ensures that concurrent first calls start
            // only one thread.
            if (i != null) return
            a = context.applicationContext
            // b is true only when the lookup returns exactly "1".
            b = "1" == c_2.g("persist.sys.identifierid.supported")
            val thread = HandlerThread("SqlWorkThread")
            thread.start()
            i = Handler(thread.looper)
        }

        /**
         * Reads the id of the given type (0, the OAID) from the vivo provider into h; a missing
         * entry leaves h as it was.
         */
        @JvmStatic
        fun c(type: Int, packageName: String?) {
            // Needs a(context) first, because a is lateinit and an earlier call throws
            // UninitializedPropertyAccessException. A null cursor returns before h is touched.
            val cursor = a.contentResolver.query(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null
            ) ?: return
            cursor.use {
                if (it.moveToNext()) {
                    // getColumnIndexOrThrow throws if there is no value column; use closes the
                    // cursor either way.
                    h = it.getString(it.getColumnIndexOrThrow("value"))
                }
            }
        }
    }
}
