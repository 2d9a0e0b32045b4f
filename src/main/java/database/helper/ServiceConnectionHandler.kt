/*
 * Receives a bound service's binder for an OpenID lookup and passes the result to the target
 * object, choosing the behavior by kind. For kinds other than 0, the target is an OpenIdReader. On
 * connect its service field is set to the local IOpenID or to a proxy that wraps the binder, and
 * then a thread waiting on reader.lock is woken. On disconnect the service field is cleared. The
 * target's type must match kind, or the cast throws ClassCastException.
 */
package database.helper

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.cleanup.OpenIdReader
import com.bumptech.glide.c_2
import com.heytap.openid.IOpenID
import openid.service.OpenIdProxy

class ServiceConnectionHandler(
    private val kind:Int,
    private val target:Any

) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

        when (kind) {

            0 -> {
                val client = target as c_2

                if (service != null) {
                    // queryLocalInterface gives the in-process implementation when the service
                    // lives in this process, and otherwise null.
                    val localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID")
                    if (localInterface !is IOpenID) {
                        OpenIdProxy().remote = service
                    }
                }

                client.javaClass
                client.javaClass
                client.javaClass
                // Connecting with this kind always ends in a NullPointerException
                throw NullPointerException()
            }

            else -> {

                val reader = target as OpenIdReader

                // Stays null when no binder arrives, so reader.service is cleared in that case and
                // the waiter is still woken.
                var openId: IOpenID? = null
                if (service != null) {
                    val localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID")
                    // A local implementation is used directly. Otherwise the proxy forwards calls
                    // over the remote binder.
                    if (localInterface != null && localInterface is IOpenID) {
                        openId = localInterface
                    } else {
                        val proxy = OpenIdProxy()
                        openId = proxy
                        proxy.remote = service
                    }
                }

                reader.service = openId

                // notify must be called while holding the lock's monitor, or it throws
                // IllegalMonitorStateException. It wakes one thread waiting for the service to be
                // set.
                synchronized(reader.lock) { (reader.lock as Object).notify() }
            }
        }

    }

    override fun onServiceDisconnected(componentName: ComponentName?) {

        when(kind){

            0 ->{

                val client = target as c_2

                client.javaClass
                client.javaClass
                throw NullPointerException()
            }

            else -> {

                val reader = target as OpenIdReader

                // Clears the service, so later reads find none until the next connect sets it
                // again.
                reader.service = null
            }
        }

    }

}
