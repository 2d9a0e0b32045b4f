/*
 * Shows the user's VIP subscription and lets them cancel its renewal. A view model loads the user
 * and subscription for a pay channel and reports the result through LiveData. The activity then
 * shows a fail layout, a no-subscription layout, or the renewal details. `subChannel` is shared
 * state: it comes from the launching intent, may be replaced by the loaded subscription's channel,
 * and is used for the cancel request. Cancelling goes through a confirm dialog, and its result
 * updates the canceled marker or shows a toast.
 */
package com.ixrivia.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.fragment.BaseActivity as LineFillFormatter
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import com.ixrivia.pay.PayChanelManager
import com.ixrivia.pay.PayChannel
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.AppResourceIds as R
import com.ixrivia.pay.base.ResultState
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.ixrivia.pay.databinding.ActivitySubManagerBinding

class SubManagerActivity : LineFillFormatter() {
    private lateinit var binding: ActivitySubManagerBinding

    private val viewModel : SubManagerViewModel by viewModels()

    /**
     * Both views start null and are set the first time their ViewStub is inflated. A ViewStub can
     * be inflated only once, so later calls just toggle visibility.
     */
    private var failLayout: View? = null
    private var noSubLayout : View? = null

    /**
     * Starts as the flavor default. `onCreate` may replace it from the intent extra, and
     * `updateSubInfo` may replace it again from the loaded subscription.
     */
    private var subChannel = PayChanelManager.currentFlavorSupportPayChanel

    override fun getViewRoot(): View {
        binding = ActivitySubManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cgCode = intent.getStringExtra(EXTRA_PAY_CHANNEL)
        cgCode?.let {
            // `valueOf` throws IllegalArgumentException if the extra is not the name of a
            // `PayChannel` constant. `start` always passes `payChannel.name`.
            subChannel = PayChannel.valueOf(cgCode)
        }
    }

    override fun initView() {
        initObserver()

        binding.apply {
            payToolbar.adjustStatusBarHeight()
            payToolbar.setBackListener { finish() }
            // Callers can pass their own title resource; otherwise the default manager title is
            // used.
            payToolbar.setTitle(intent.getIntExtra(EXTRA_TITLE, R.string.cnllgx_pay_vip_manager_title))
            payToolbar.setTitleTypeFace(Typeface.DEFAULT_BOLD)

            nextPaySubMana.setOnClickListener { onCancelSubClick(it) }
        }
    }

    private fun initObserver() {
        viewModel.vipUserLiveData.observe(this) { onVipUserResult(it) }
        viewModel.cancelSubscribeLiveData.observe(this) { onCancelResult(it) }
        // Both observers are attached before the query starts, so the user result and any cancel
        // result reach their handlers.
        viewModel.queryUserInfo(subChannel)
    }

    private fun onVipUserResult(result: ResultState<*>) {
        if (result.isSuccess()) {
            showFailLayout(false)
            // The unchecked cast lets a null body through. `updateSubInfo` treats null as no
            // subscription.
            updateSubInfo(result.body as Pair<User, SubscribeInfo>?)
        } else {
            showFailLayout(true)
        }
    }

    private fun onCancelResult(result: ResultState<*>) {
        if (!result.isSuccess()) {
            Toast.makeText(this, R.string.cnllgx_pay_vip_sub_canceled_fail, Toast.LENGTH_SHORT).show()
        } else {
            // A successful cancel shows the canceled marker without reloading the subscription.
            binding.subCanceled.run {
                isVisible = true
                setOnClickListener {  }
            }
        }
    }

    private fun showFailLayout(show: Boolean) {
        if (show) {
            if (failLayout == null) {
                failLayout = binding.payFailStub.inflate()
            }
            failLayout?.isVisible = true
        } else {
            failLayout?.isVisible = false
        }
    }

    private fun showNoSubLayout(show: Boolean) {
        // The content container is made visible whether or not the no-subscription layout is
        // shown.
        binding.subManagerContent.isVisible = true
        if (show) {
            if (noSubLayout == null) {
                noSubLayout = binding.payNoSub.inflate()
            }
            noSubLayout?.isVisible = true
        } else {
            noSubLayout?.isVisible = false
        }
    }
    private fun updateSubInfo(userSubPair: Pair<User, SubscribeInfo>?) {
        val user = userSubPair?.first
        val sub = userSubPair?.second
        // The subscription's channel code is converted to a `PayChannel`. If the subscription or
        // its channel is null, HUAWEI is used.
        subChannel = sub?.payChannel?.let {
            PayHelper.toPayChannel(it)
        } ?: PayChannel.HUAWEI
        // If any check fails, the no-subscription layout is shown and the method returns. Past
        // this point `sub` and its amount and next time are non-null.
        if (PayHelper.isUserVIP().not()
            || sub == null
            || PayHelper.isOnSubscribe(sub).not()
            || sub.amount == null
            || sub.nextTime == null
        ) {
            binding.subManagerContent.isVisible = true
            showNoSubLayout(true)
            return
        }
        // 订阅信息处于有效期内，更新显示
        binding.subManagerContent.isVisible = true
        binding.username.text = user?.run{ PayHelper.getUsername(this) }
        // 超级会员过期时间填充
        binding.vipDesc.text = user?.run { PayHelper.getVipTimeDesc(this, this@SubManagerActivity, PayHelper.isOnSubscribe(sub)) }
        // 续费时间
        binding.nextPayTime.text = PayHelper.getNextTimeStr(sub) ?: ""
        // 续费价格
        binding.nextPayPrice.text = getString(R.string.cnllgx_pay_vip_sub_price, PayHelper.getNextAmount(sub) ?: "")
        binding.nextPaySubMana.isEnabled = true
        // 续费渠道
        binding.nextPayType.text = if (sub.payChannel == 5) {
            getString(R.string.cnllgx_pay_vip_pay_type_huawei)
        } else if (sub.payChannel == 7) {
            getString(R.string.cnllgx_pay_vip_pay_type_honor)
        } else if (sub.payChannel == 0) {
            getString(R.string.cnllgx_pay_vip_pay_type_wx)
        } else {
            getString(R.string.cnllgx_pay_vip_pay_type_alipay)
        }
        // 是否已经取消续费
        binding.subCanceled.apply {
            // The canceled marker is hidden when `renewalStatus` is 1 and shown for any other
            // value, such as 0.
            isGone = sub.renewalStatus == 1
            setOnClickListener {  }
        }
    }

    private fun onCancelSubClick(view: View) {
        // 取消续费点击，弹出二次确认框
        val dialog = ConfirmDialog(this)
        dialog.setContentMessage(R.string.cnllgx_pay_vip_sub_canceled_message)
        dialog.setCancelBtnText(R.string.cnllgx_pay_vip_let_me_think_again)
        dialog.setOkBtnText(R.string.cnllgx_pay_vip_confirm_cancel)
        dialog.setOnOkBtnClickListener {
            // The cancel targets the current `subChannel`, which may already have been replaced by
            // the loaded subscription's channel.
            viewModel.cancelVipSubscribe(subChannel)
            return@setOnOkBtnClickListener false
        }
        dialog.show()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_PAY_CHANNEL = "pay_channel"
        fun start(context: Context, payChannel: PayChannel, title: Int = R.string.cnllgx_pay_vip_manager_title) {
            val intent = Intent(context, SubManagerActivity::class.java)
            // A context that is not an Activity needs `FLAG_ACTIVITY_NEW_TASK` to start an
            // activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_PAY_CHANNEL, payChannel.name)
            context.startActivity(intent)
        }

        /**
         * Static entry that forwards a click to the instance handler. A null view is ignored.
         */
        @JvmStatic
        fun onCancelSubClick(activity: SubManagerActivity, view: View?) {
            view?.let { activity.onCancelSubClick(it) }
        }
    }
}
