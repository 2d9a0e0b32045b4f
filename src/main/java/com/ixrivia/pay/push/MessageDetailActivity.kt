package com.ixrivia.pay.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.fragment.BaseActivity
import org.greenrobot.eventbus.EventBus
import com.tools.pay.entity.PushMessage
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.databinding.FragmentMsgDetailBinding
import com.ixrivia.pay.report.PushReport
import com.ixrivia.pay.utils.StatusBarUtil

const val FROM_LIST = 0
const val FROM_NOTIFICATION = 1

class MessageDetailActivity : BaseActivity() {
    private var from: Int = FROM_LIST
    private var message: PushMessage? = null
    private var id: String? = null
    val viewModel by viewModels<MessageViewModel>()

    private val binding by lazy { FragmentMsgDetailBinding.inflate(layoutInflater) }

    companion object {
        fun launch(context: Context, from: Int, message: PushMessage) {
            with(Intent(context, MessageDetailActivity::class.java)) {
                putExtra("from", from)
                putExtra("message", message as android.os.Parcelable)
                context.startActivity(this)
            }
        }

        fun launch(context: Context, from: Int, id: String?) {
            with(Intent(context, MessageDetailActivity::class.java)) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("from", from)
                putExtra("id", id ?: "")
                context.startActivity(this)
            }
        }

    }

    private fun initObserver() {
        viewModel.message.observe(this) { result ->
            if (result.isSuccess()) {
                result.body?.run {
                    renderView(this)
                    viewModel.readMessage(this@MessageDetailActivity.id)
                }
            }
        }
        viewModel.messageRead.observe(this) { result ->
            if (result.isSuccess()) {
                if (result.body!!) {
                    MessageUnReadManager.unReadCount = MessageUnReadManager.unReadCount - 1
                    EventBus.getDefault().post(EventMessage().apply {
                        isRead = true
                    })
                }
            }
        }
    }

    private fun renderView(message: PushMessage) {
        binding.aiMsgTitle.text = message.title
        binding.aiMsgContent.text = message.msg
        binding.aiMsgTime.text = message.noticeTime
    }

    override fun getViewRoot(): View {
        return binding.root
    }

    override fun finish() {
        super.finish()
        if (from == FROM_NOTIFICATION) {
            PayHelper.openMainCallback?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.spaceStatusbar.layoutParams.height = StatusBarUtil.getStatusBarHeight(this@MessageDetailActivity)
        binding.titleBarBack.setOnClickListener { finish() }
        binding.titleBarTitle.setText(AppResourceIds.string.cnllgx_pay_vip_message_center)
        from = intent.getIntExtra("from", FROM_LIST)
        if (from == FROM_NOTIFICATION) {
            id = intent.getStringExtra("id")
        } else {
            message = intent.getParcelableExtra("message")
            id = message?.id
        }
        initObserver()
        if (from == FROM_LIST) {
            message?.run {
                renderView(this)
                viewModel.readMessage(this@MessageDetailActivity.id)
            }
        } else {
            viewModel.getMessageDetail(id)
        }
        PushReport.reportNotificationDetailShow()
    }

}
