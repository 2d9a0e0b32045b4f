/*
 * Shows the current user's subscription state (ID, avatar, VIP badge and expiry text) and offers
 * buttons to go back, open subscription records, or cancel after a confirmation dialog. onCreate
 * styles the status bar, inflates the layout and calls init. init wires the clicks and collects
 * PaySdk.userFlow, so each emitted user redraws the views through updateUser. Every onResume
 * launches LoadSubInfoCoroutine and asks PaySdk to query the user again.
 */
package com.tools.pay.ui

import com.tools.pay.StringBuilderHelper as StringFormatter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.CancelSubCoroutine
import com.tools.pay.LoadSubInfoCoroutine
import com.tools.pay.PaySdk
import com.tools.pay.PromptDialog
import com.tools.pay.R
import com.tools.pay.StringBuilderHelper
import com.tools.pay.entity.User
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SubInfoActivity : AppCompatActivity() {

    companion object

    /**
     * Lazy, so the launching intent is read on first access; a missing extra yields the
     * one-element array [1].
     */
    private val channels by lazy {
        intent?.getIntArrayExtra("channels") ?: intArrayOf(1)
    }

    private var currentIndex = -1


    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun openSubRecords(view: View) {
        val intent = Intent(this, SubRecordActivity::class.java)
        if (this !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private fun cancelSubscription(view: View) {
        // Runs in lifecycleScope, so the cancel coroutine is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(block = CancelSubCoroutine(this, null))
    }


    private fun showCancelDialog(view: View) {
        // Cancellation runs only from the dialog's positive button, never directly from the screen
        // button.
        PromptDialog(this)
            .setMessage(getString(R.string.pay_sdk_cancel_sub_desc))
            .setPositiveButton(getString(R.string.ok), View.OnClickListener { cancelSubscription(it) })
            .show()
    }


    override fun onResume() {
        super.onResume()
        refreshData()

        // Runs on every resume, not just the first, so data is re-fetched after returning from
        // another screen.
        lifecycleScope.launch {
            PaySdk.queryUser()
        }
    }

    fun refreshData() {
        lifecycleScope.launch(block = LoadSubInfoCoroutine(this, null))
    }

    fun init() {

        findViewById<View>(R.id.back).setOnClickListener { onBackClick(it) }
        findViewById<View>(R.id.sub_list).setOnClickListener { openSubRecords(it) }
        val cancelBtn = findViewById<View>(R.id.cancel_sub).apply {
            setOnClickListener { showCancelDialog(it) }
            // The button starts disabled; init does not enable it.
            isEnabled = false
        }

        val nameTv: TextView = findViewById(R.id.name)
        val expireTv: TextView = findViewById(R.id.date)
        val avatarIv: ImageView = findViewById(R.id.avatar)
        val vipLabelIv: ImageView = findViewById(R.id.vip_badge)

        // collectLatest drops an unfinished handler when a newer user arrives; the collection
        // lasts as long as the activity's lifecycleScope.
        lifecycleScope.launch {
            PaySdk.userFlow.collectLatest { user ->
                updateUser(user, nameTv,avatarIv,vipLabelIv,expireTv )
            }
        }



    }

    private fun updateUser(
        user: User?,
        nameTv: TextView,
        avatarIv: ImageView,
        vipLabelIv: ImageView,
        expireTv: TextView
    ) {
        if (null != user) {
            val bizId = user.bizId
            // Falls back to user.id when bizId is empty, e.g. empty bizId and id "42" give
            // "ID：42".
            nameTv.text = StringBuilderHelper.newBuilder("ID：")
                .append(if (bizId.isEmpty()) user.id else bizId).toString()
            PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatarIv)
        } else {
            // A null user gets a guest label; the avatar hook is still invoked in both branches,
            // only when uiBridge and loadAvatar are set.
            nameTv.text = "游客"
            PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatarIv)
        }
        if (user?.isVip == true) {
            // Visibility is written only when it differs from the target value.
            if (vipLabelIv.visibility != View.VISIBLE) {
                vipLabelIv.visibility = View.VISIBLE
            }
            if (user.isForeverVip) {
                expireTv.text = getString(R.string.pay_sdk_whole_life_vip)
                expireTv.setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#8D5814")
                    )
                )
            } else {
                val expireText =
                    getString(R.string.pay_sdk_expire_date)
                val ss = SpannableString(
                    StringFormatter.concat(expireText, "  ")
                        .append(user.expireTime)
                        .toString()
                )
                // The span starts at the label's end and covers the two spaces plus expireTime. A
                // 5-char label and a 10-char time give 17 chars, colored 5 to 17, so the label
                // keeps its default color.
                ss.setSpan(
                    ForegroundColorSpan(Color.parseColor("#8D5814")),
                    expireText.length,
                    ss.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                expireTv.text = ss
            }
        } else {
            if (vipLabelIv.visibility != View.GONE) {
                vipLabelIv.visibility = View.GONE
            }
            // A null or non-VIP user hides the badge and shows the not-VIP text.
            expireTv.setText(R.string.pay_sdk_not_vip)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        window.decorView.apply {
            // With a white status bar, the light flag switches the status icons to dark so they
            // stay visible.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setContentView(R.layout.pay_sdk_sub_info)
        // Must follow setContentView, since init looks up views with findViewById.
        init()
    }


}
