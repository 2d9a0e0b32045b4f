package com.ixrivia.pay.push

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.entity.PushMessage
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.databinding.ItemMessageTopBinding
import com.ixrivia.pay.databinding.ItemMessageTxBinding
import kotlin.jvm.internal.Ref

class MessageAdapter(
    val toLink: () -> Unit,
    val toDetail: (Int, PushMessage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val messages by lazy { mutableListOf<PushMessage>() }

    // Position 0 is the link header; messages start at position 1.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    fun addData(data: List<PushMessage>) {
        val posStart = messages.size
        messages.addAll(data)
        notifyItemRangeInserted(posStart + 1, data.size)
    }

    override fun getItemCount(): Int {
        return messages.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LinkHolder) {
            val binding = ItemMessageTopBinding.bind(holder.itemView)
            binding.root.setOnClickListener {
                toLink()
            }
        } else {
            val binding = ItemMessageTxBinding.bind(holder.itemView)
            val message = messages[position - 1]
            binding.title.text = message.title
            if (message.isRead()) {
                binding.tips.visibility = View.GONE
            } else {
                binding.tips.visibility = View.VISIBLE
            }
            binding.time.text = message.noticeTime
            binding.message.text = message.msg
            binding.root.setOnClickListener {
                toDetail(position, message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = with(LayoutInflater.from(parent.context)) {
                inflate(AppResourceIds.layout.item_message_top, parent, false)
            }
            LinkHolder(view)
        } else {
            val view = with(LayoutInflater.from(parent.context)) {
                inflate(AppResourceIds.layout.item_message_tx, parent, false)
            }
            MessageHolder(view)
        }
    }

    fun upDate(data: List<PushMessage>) {
        messages.clear()
        messages.addAll(data)
        notifyDataSetChanged()
    }

    fun updateRead(pos: Int) {
        messages[pos - 1].read = 1
        notifyItemChanged(pos)
    }

    class LinkHolder(item: View) : RecyclerView.ViewHolder(item)
    class MessageHolder(item: View) : RecyclerView.ViewHolder(item)

    companion object {
        /**
         * A message row was tapped: its detail opens.
         */
        @JvmStatic
        fun onMessageItemClick(adapter: MessageAdapter, position: Int, message: Ref.ObjectRef<*>, view: View) {
            adapter.toDetail(position, message.element as PushMessage)
        }
    }
}
