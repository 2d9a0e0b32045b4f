/*
 * Implements IOpenID over a binder that is set after construction.
 */
package openid.service

import android.os.IBinder
import com.heytap.openid.IOpenID

/**
 * Client side of the IOpenID binder: getOpenId transacts through [remote].
 */
class OpenIdProxy : IOpenID {
    @JvmField
    var remote: IBinder? = null

    /**
     * Returns null until remote has been set.
     */
    override fun asBinder(): IBinder? = remote
}
