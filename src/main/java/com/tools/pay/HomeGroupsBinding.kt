/*
 * Pay platforms keyed by channel number; DI.querySkus walks all of them.
 */
package com.tools.pay

import com.tools.pay.platform.IPlatform

/**
 * The registered pay platforms, keyed by pay channel.
 */
internal object HomeGroupsBinding {
    val platforms: MutableMap<Int, IPlatform> = HashMap()
}
