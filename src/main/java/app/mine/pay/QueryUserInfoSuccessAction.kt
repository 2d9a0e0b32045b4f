/*
 * Success event carrying user and subscription info; time defaults to current millis truncated to
 * Int.
 */
package app.mine.pay

import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User

internal data class QueryUserInfoSuccessAction(
    val userInfo: User?,
    val subscribeInfo: SubscribeInfo?,
    val time: Int = (System.currentTimeMillis()).toInt()
) : MineAction()
