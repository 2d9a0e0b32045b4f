package com.ixrivia.pay.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.ixrivia.pay.PayChannel
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.ResultState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result.Result2
import app.util6.AppUtils
import util.viewModelScope

class SubManagerViewModel : ViewModel() {

    //用户信息
    val vipUserLiveData: MutableLiveData<ResultState<Pair<User, SubscribeInfo?>>> by lazy {
        MutableLiveData()
    }

    val cancelSubscribeLiveData: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData()
    }

    val autoRenewalCheckedLiveData: MutableLiveData<ResultState<Boolean>> by lazy {
        MutableLiveData()
    }

    fun cancelVipSubscribe(payChannel: PayChannel = PayChannel.HUAWEI) {

        viewModelScope.launch {
            try {
                val message = PayHelper.cancelVipSubscribe(payChannel)
                // Any null along the response chain counts as failure and posts fail(-1), not an
                // exception.
                if (message?.message?.isSuccess() == true) {
                    cancelSubscribeLiveData.value = ResultState.success(true)
                } else {
                    cancelSubscribeLiveData.value = ResultState.fail(-1)
                }
            } catch (e: Exception) {
                cancelSubscribeLiveData.value = ResultState.exception(e)
            }
        }
    }

    fun queryAutoRenewalChecked() {

        viewModelScope.launch {
            try {
                val pkgConfig = PayHelper.queryPkgConfig()
                // The server package config takes precedence; otherwise the cached pay config is
                // used, defaulting to unchecked.
                if (pkgConfig != null) {
                    autoRenewalCheckedLiveData.value = ResultState.success(pkgConfig.agreeButton)
                } else {
                    autoRenewalCheckedLiveData.value = ResultState.success(
                        PayHelper.payConfig?.autoRenewalConfig?.autoRenewalChecked ?: false
                    )
                }
            } catch (e: Exception) {
                autoRenewalCheckedLiveData.value = ResultState.exception(e)
            }
        }

    }

    fun queryPlan() {
        viewModelScope.launch {
            try {
                val result = PayHelper.queryFunctionalPlan()
                // A null or empty plan code is stored as "PLAN1", so a current plan is always set
                // when the query returns.
                PayHelper.currPlan = result?.code?.ifEmpty { null } ?: "PLAN1"
            } catch (e: Exception) {
                cancelSubscribeLiveData.value = ResultState.exception(e)
            }
        }
    }

    fun querySkusAndPlan(channel: PayChannel, callback: (Result2) -> Unit) {
        val flow = AppUtils.createRetryingFlow(
            {
                val deferredPlan = viewModelScope.async { PayHelper.queryFunctionalPlan() }
                val deferredSku = viewModelScope.async { PayHelper.querySkus(channel) }
                // Both queries already run in parallel; a null or empty plan code falls back to
                // "PLAN1".
                val plan = deferredPlan.await()?.code?.ifEmpty { null } ?: "PLAN1"
                // A null or empty SKU list falls back to the default SKUs.
                val skus = deferredSku.await()?.ifEmpty { null } ?: PayHelper.getDefaultSKU()
                plan to skus
            },
            1,
            true
        )
        flow.onEach { callback(it) }.launchIn(viewModelScope)
    }

    fun queryUserInfo(payChannel: PayChannel = PayChannel.HUAWEI) {

        viewModelScope.launch {
            try {
                val user = PayHelper.queryUser()
                if (user == null) {
                    vipUserLiveData.value = ResultState.fail(-1)
                } else {
                    // Subscription info is only fetched once a user exists.
                    val subscribeInfo = PayHelper.querySubscribeInfo(payChannel)
                    vipUserLiveData.value = ResultState.success(user to subscribeInfo)
                }
            } catch (e: Exception) {
                vipUserLiveData.value = ResultState.exception(e)
            }
        }
    }

    fun queryUserInfo(payChannel: PayChannel, callback: (Result2) -> Unit) {
        val flow = AppUtils.createRetryingFlow(
            {
                try {
                    val user = PayHelper.queryUser()
                    if (user == null) {
                        // A missing user yields a pair of nulls, while a thrown exception yields
                        // plain null, so the callback can tell "no user" from a failed query.
                        null to null
                    } else {
                        user to PayHelper.querySubscribeInfo(payChannel)
                    }
                } catch (e: Exception) {
                    null
                }
            },
            0,
            true
        )
        flow.onEach { callback(it) }.launchIn(viewModelScope)
    }
}
