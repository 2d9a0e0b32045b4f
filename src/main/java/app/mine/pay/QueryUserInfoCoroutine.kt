/*
 * Queries the user and then the subscription for the view model's pay channel. It posts a success
 * event with both, or a fail event if the user is null or any exception is thrown. A null
 * subscription still counts as success.
 */
package app.mine.pay

import com.ixrivia.pay.PayHelper
import app.log.AppLog

internal suspend fun queryUserInfo(viewModel: MineViewModel){
    try {
        val userInfo = PayHelper.queryUser()
        if (userInfo == null) {
            viewModel.events.post(QueryUserInfoFailAction())
            return
        }
        val info = PayHelper.querySubscribeInfo(viewModel.payChannel)
        AppLog.d("MineViewModel", "refresh before:${userInfo}${info?.renewalStatus}")
        viewModel.events.post(QueryUserInfoSuccessAction(userInfo, info))
        AppLog.d("MineViewModel", "refresh after:${userInfo}${info?.renewalStatus}")
    } catch (e: Exception) {
        viewModel.events.post(QueryUserInfoFailAction())
    }
}
