package com.ixrivia.pay.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.databinding.FragmentMsgListBinding
import com.ixrivia.pay.report.PushReport
import com.ixrivia.pay.utils.AppletsUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.fragment.BaseActivity

/**
 * Message center: a customer-service link on top, then the push messages page by page; scrolling
 * to the end loads the next page, opening a message shows its detail and marks it read.
 */
class MessageListActivity : BaseActivity() {

    val viewModel by viewModels<MessageViewModel>()

    private val binding by lazy { FragmentMsgListBinding.inflate(layoutInflater) }

    private var loading = false

    private var hasMore = true

    private var appending = false

    private var openedPosition = -1

    private val adapter = MessageAdapter({
        if (!AppletsUtils.openAlipayCustomerServiceApplet(this)) {
            Toast.makeText(this, AppResourceIds.string.cnllgx_pay_open_applet_error, Toast.LENGTH_SHORT).show()
        }
    }, { position, message ->
        openedPosition = position
        MessageDetailActivity.launch(this, FROM_LIST, message)
    })

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, MessageListActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewRoot(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.adjustStatusBarHeight()
        binding.toolbar.setTitle(AppResourceIds.string.cnllgx_pay_vip_message_center)
        binding.toolbar.setBackListener { finish() }
        binding.aiRv.layoutManager = LinearLayoutManager(this)
        binding.aiRv.adapter = adapter
        binding.aiRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && hasMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    load(true)
                }
            }
        })
        viewModel.messageList.observe(this) { result ->
            loading = false
            val messages = result.body
            if (result.isSuccess() && messages != null) {
                hasMore = messages.isNotEmpty()
                if (appending) adapter.addData(messages) else adapter.upDate(messages)
            }
        }
        EventBus.getDefault().register(this)
        load(false)
        PushReport.reportNotificationListShow()
    }

    private fun load(loadMore: Boolean) {
        loading = true
        appending = loadMore
        viewModel.getMessage(loadMore)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRead(event: EventMessage) {
        if (event.isRead && openedPosition > 0) {
            adapter.updateRead(openedPosition)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
