/*
 * Builds a fresh map on each invoke that links the channel keys "1", "2" and "3" to indexed
 * channels. Each channel wraps one of the SDK's three carrier configurations, with indices 0 to 2.
 */
package app.core2

import kotlin.jvm.internal.Lambda

class ChannelMapFactory(arity: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        @JvmField
        val INSTANCE = ChannelMapFactory(0)
    }

    override fun invoke(): Any {
        val sdk = CarrierLogin.sdk
        return mapOf(
                "1" to IndexedCarrierChannel(sdk.mobileConfig as CarrierCredentials, 0),
                "2" to IndexedCarrierChannel(sdk.telecomConfig as CarrierCredentials, 1),
                "3" to IndexedCarrierChannel(sdk.unicomConfig as CarrierCredentials, 2))
    }
}
