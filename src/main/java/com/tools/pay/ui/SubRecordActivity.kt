/*
 * Lists the user's subscription records and lets them request a refund on the first record.
 * onCreate gives the status bar a white background with dark icons, inflates the layout and
 * launches LoadRecordsCoroutine with this activity. RecordAdapter reads the shared records list by
 * position. A refund tap either goes to PaySdk.payConfig.uiBridge.handleRefund or asks for
 * confirmation in a PromptDialog. It then calls PaySdk.refund in a coroutine, shows the result,
 * and reloads the records when that dialog's OK is pressed.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.LoadRecordsCoroutine
import com.tools.pay.PaySdk
import com.tools.pay.PromptDialog
import com.tools.pay.R
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch

class SubRecordActivity : AppCompatActivity() {

    /**
     * Source for the adapter's item count and binding; nothing in this class adds to it.
     */
    val records = ArrayList<SubscribeRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        val decor = window.decorView
        // 设置顶部状态栏字体为黑色
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_sub_list)
        findViewById<View>(R.id.back).setOnClickListener(::onBackClick)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // reloadRecords runs this same coroutine again after a refund attempt.
        lifecycleScope.launch(block = LoadRecordsCoroutine(this))
    }

    /**
     * The view parameter is unused and is there so ::onBackClick fits View.OnClickListener.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Looks up each item's views once per inflated row so that binding does not search the tree
     * again.
     */
    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.sub_title)
        val startTimeView = itemView.findViewById<TextView>(R.id.start_time)
        val endTimeView = itemView.findViewById<TextView>(R.id.end_time)
        val nameView = itemView.findViewById<TextView>(R.id.name)
        val payChannelView = itemView.findViewById<TextView>(R.id.pay_channel)
        val payTimeView = itemView.findViewById<TextView>(R.id.pay_time)
        val orderView = itemView.findViewById<TextView>(R.id.order)
        val refundView = itemView.findViewById<TextView>(R.id.refund)
        val refundGroup = itemView.findViewById<Group>(R.id.refund_group)
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {

        override fun getItemCount(): Int {
            return records.size
        }

        @Override
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val itemView = layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(itemView)
        }

        @Override
        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val data = records[position]
            holder.titleView.text = data.title
            holder.startTimeView.text = data.vipStartTimeStr
            holder.endTimeView.text = data.vipEndTimeStr
            holder.nameView.text = data.appName
            holder.payChannelView.text = data.channelStr
            holder.payTimeView.text = data.payTimeStr
            holder.orderView.text = data.transactionId
            val showRefund =
                position == 0 && (data.channel == 1 || data.channel == 0 || data.channel == 5)
            holder.refundGroup.visibility = if (showRefund) View.VISIBLE else View.GONE
            // Maps refund status to a label: 0 is refunding, 1 is refunded, 2 is failed, 3 is
            // apply for refund; any other value shows membership expired.
            holder.refundView.text = when (data.refundOrderStatus) {
                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }
            // The button is enabled only in the apply state (3) with vipExpireStatus 1; a record
            // with status 1 shows its label but cannot be tapped.
            holder.refundView.isEnabled =
                data.vipExpireStatus == 1 && data.refundOrderStatus == 3
            // The listener is set again on every bind so that it holds this position's record
            // after the view is recycled.
            holder.refundView.setOnClickListener {
                val activity = this@SubRecordActivity
                // A true result from the bridge skips the built-in dialog; a null bridge, a null
                // handler or false falls through to it.
                if (PaySdk.payConfig.uiBridge?.handleRefund?.invoke(activity, data) == true) {
                    return@setOnClickListener
                }
                val message = activity.getString(R.string.pay_sdk_refund_prompt)
                PromptDialog(activity).setMessage(message).setPositiveButton(activity.getString(R.string.ok)) {
                    PaySdk.showLoading(activity)
                    // lifecycleScope cancels the refund coroutine if the activity is destroyed.
                    lifecycleScope.launch(block = {

                        val payOrderId = data.payOrderId ?: ""
                        val channel = data.channel

                        val refundResponse = PaySdk.refund(payOrderId, channel)
                        //完成
                        PaySdk.hideLoading(activity)


                        val result = if (refundResponse?.message?.isSuccess() == true) {
                            // Success needs message.isSuccess() to be true; a null response or
                            // message takes the fail text, with messageInfo appended when present.
                            activity.getString(R.string.pay_sdk_refund_success)
                        } else {
                            activity.getString(R.string.pay_sdk_refund_fail) + (refundResponse?.message?.messageInfo
                                ?: "")
                        }

                        PromptDialog(activity).setMessage(result).setPositiveButton(activity.getString(R.string.ok)) {
                            // The clicked view is passed along, but reloadRecords ignores it.
                            reloadRecords(it)
                        }.show()
                    })
                }.show()
            }
        }
    }

    /**
     * The view parameter is unused and matches the dialog's callback signature.
     */
    private fun reloadRecords(view: View) {
        lifecycleScope.launch(block = LoadRecordsCoroutine(this))
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SubRecordActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
