package com.ixrivia.pay.push

import com.pellenor.manager.charging.eventbus.EventMsg
import com.tools.pay.PayPush
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Unread push messages as last counted; reading a message lowers it. Each change is posted (sticky)
 * as EventMsg, so the tabs' unread flags follow it, also those created later.
 */
object MessageUnReadManager {
    var unReadCount: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            EventBus.getDefault().postSticky(EventMsg())
        }

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Reads the count from the push backend; a failed read keeps the last count.
     */
    fun refresh() {
        MainScope().launch {
            val count = runCatching { PayPush.getUnReadCount() }.getOrDefault(-1)
            if (count >= 0) {
                unReadCount = count
            }
        }
    }

    @Subscribe
    fun onPushGetMessage(event: PushGetMessage) {
        if (event.getMessage) {
            refresh()
        }
    }
}
