/*
 * Loads push messages and publishes each outcome as a ResultState through LiveData. Each public
 * method launches a coroutine via CoroutineUtils, calls PayPush, and posts success, fail or
 * exception to its own LiveData, so observers get results rather than return values. getMessage
 * keeps a page cursor across calls: a refresh resets it to page 1, and load-more advances it and
 * rolls it back when the page is empty or the call throws.
 */
package com.ixrivia.pay.push

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.concurrent.CoroutineUtils
import app.util6.Logger2
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import com.ixrivia.pay.BuildConfig
import com.ixrivia.pay.base.ResultState

class MessageViewModel : ViewModel() {
    /**
     * Page last requested by getMessage, starting at 1; nothing else changes it.
     */
    private var curPage = 1
    private var pageSize = 10

    /**
     * postValue lets the coroutines below publish these from a background thread.
     */
    val messageList by lazy { MutableLiveData<ResultState<List<PushMessage>>>() }
    val messageRead by lazy { MutableLiveData<ResultState<Boolean>>() }
    val message by lazy { MutableLiveData<ResultState<PushMessage>>() }

    val unRead by lazy { MutableLiveData<ResultState<Int>>() }


    fun checkUnread() {
        CoroutineUtils.launch(Logger2.viewModelScope(this)) {
            try {
                val unReadCount = PayPush.getUnReadCount()
                if (BuildConfig.LOG_ENABLED) {
                    Log.e("message", "get unread count : $unReadCount")
                }
                // A negative count posts fail(); zero still counts as success.
                if (unReadCount >= 0) {
                    unRead.postValue(ResultState.success(unReadCount))
                } else {
                    unRead.postValue(ResultState.fail())
                }
            } catch (e: Exception) {
                unRead.postValue(ResultState.exception(e))
            }
        }
    }

    fun getMessageDetail(id: String?) {
        // A null id returns without posting, so observers of message get no update; readMessage
        // does the same.
        if (id == null) {
            return
        }
        CoroutineUtils.launch(Logger2.viewModelScope(this)) {
            try {
                val messageId = id.toString()
                val messageEntity = PayPush.getMessageById(messageId)
                if (messageEntity != null) {
                    message.postValue(
                        ResultState.success(
                            messageEntity
                        )
                    )
                } else {
                    message.postValue(ResultState.fail())
                }
            } catch (e: Exception) {
                message.postValue(ResultState.exception(e))
            }
        }
    }

    fun readMessage(id: String?) {
        if (id == null) {
            return
        }
        CoroutineUtils.launch(Logger2.viewModelScope(this)) {
            try {
                // The Boolean from markRead picks the result: true posts success(true), false
                // posts fail().
                if (PayPush.markRead(id)) {
                    messageRead.postValue(
                        ResultState.success(
                            true
                        )
                    )
                } else {
                    messageRead.postValue(ResultState.fail())
                }
            } catch (e: Exception) {
                if (BuildConfig.LOG_ENABLED) {
                    Log.i("message", "readMessage", e)
                }
                messageRead.postValue(ResultState.exception(e))
            }
        }
    }

    fun getMessage(loadMore: Boolean) {
        // Example: after pages 1 and 2, loadMore=true requests page 3, while loadMore=false goes
        // back to page 1.
        if (loadMore) {
            curPage++
        } else {
            curPage = 1
        }
        CoroutineUtils.launch(Logger2.viewModelScope(this)) {
            try {
                val messages = PayPush.getMessageList(curPage, pageSize)
                if (messages.isNotEmpty()) {
                    messageList.postValue(
                        ResultState.success(
                            messages
                        )
                    )
                    // A PushGetMessage event goes out on the default EventBus only when at least
                    // one message in the page reports isRead().
                    if (messages.any { it.isRead() }) {
                        val pushGetMessage = PushGetMessage()
                        pushGetMessage.getMessage = true
                        org.greenrobot.eventbus.EventBus.getDefault().post(pushGetMessage)
                    }
                } else {
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // observers still get success with an empty list.
                    if (loadMore) curPage--
                    messageList.postValue(
                        ResultState.success(
                            emptyList()
                        )
                    )
                }
            } catch (e: Exception) {
                // The load-more increment is rolled back here too before the exception is posted.
                if (loadMore) curPage--
                messageList.postValue(ResultState.exception(e))
            }
        }
    }

}
