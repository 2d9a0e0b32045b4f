/*
 * Mine tab state. Actions posted to MineEvents reach the page through stateFlow, and the pay
 * channel is built on first use.
 */
package app.mine.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrivia.pay.PayChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * State of the Mine tab: the latest user-info action and the notification switch request.
 */
class MineViewModel : ViewModel() {

    /**
     * Built once from MineLazyFactory.aliPayChannelFactory on the first read of payChannel. The
     * cast throws if the factory returns another type.
     */
    private val payChannelLazy = lazy(MineLazyFactory.aliPayChannelFactory)

    val payChannel: PayChannel
        get() = payChannelLazy.value as PayChannel

    val events = MineEvents()

    /**
     * Emits each posted action; the page renders the user from it.
     */
    val stateFlow: Flow<MineAction> = events.actions.filterNotNull()

    /**
     * 1 asks to switch notifications on, 0 off; -1 is no request.
     */
    val notificationState = MutableLiveData<Int?>(-1)

    /**
     * Reads the user and the subscription again; the result arrives as an action.
     */
    fun queryUserInfo() {
        // viewModelScope cancels the query when the ViewModel is cleared.
        viewModelScope.launch {
            queryUserInfo(this@MineViewModel)
        }
    }

    fun refresh() {
        queryUserInfo()
    }
}

/**
 * The Mine tab's action channel: the last posted action stays current.
 */
class MineEvents {
    /**
     * Starts at null, which stateFlow filters out. A StateFlow keeps only the latest value and
     * skips a value equal to the current one, so posting the same action object again emits
     * nothing.
     */
    val actions = MutableStateFlow<MineAction?>(null)

    fun post(action: MineAction) {
        actions.value = action
    }
}

/**
 * Results the Mine tab renders.
 */
sealed class MineAction

internal class QueryUserInfoFailAction : MineAction()
