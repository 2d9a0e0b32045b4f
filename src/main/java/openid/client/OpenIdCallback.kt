/*
 * For kind 0, connects an OpenIdClient to the OpenID service. On connect it stores an IOpenID for
 * the binder in the client and wakes a thread waiting on the client's lock. On disconnect it
 * clears the stored value. Other kinds ignore both events.
 */
package openid.client

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.cleanup.OpenIdClient
import com.heytap.openid.IOpenID
import openid.service.OpenIdProxy

/**
 * Kind 0: connection of an [OpenIdClient] to the OpenID service; the binder lands in
 * client.database and the thread waiting on client.lock is woken.
 */
class OpenIdCallback(private val kind: Int, private val target: Any) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            0 -> {
                val client = target as OpenIdClient
                var openId: IOpenID? = null
                if (service != null) {
                    // The binder returns its own IOpenID when the service runs in this process;
                    // otherwise the binder is wrapped in an OpenIdProxy.
                    val localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID")
                    if (localInterface is IOpenID) {
                        openId = localInterface
                    } else {
                        val proxy = OpenIdProxy()
                        proxy.remote = service
                        openId = proxy
                    }
                }
                // A null binder stores null, and the waiting thread is still woken.
                client.database = openId
                // notify needs the lock's monitor, hence the synchronized block. database is set
                // first so the woken thread sees it. Only one waiting thread is woken.
                synchronized(client.lock) { (client.lock as Object).notify() }
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> (target as OpenIdClient).database = null
        }
    }
}
