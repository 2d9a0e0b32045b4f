package com.ixrivia.pay.ui

import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

/**
 * Names the purchase page's handlers use for the SDK's sku and user data.
 */
typealias MProduct = Sku

typealias UserSettingInfo = User?

typealias UserVIPInfo = SubscribeInfo?
