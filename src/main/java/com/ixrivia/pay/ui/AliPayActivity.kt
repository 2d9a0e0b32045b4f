package com.ixrivia.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.cleanup.ui.SelectClickListener
import app.mine.pay.ActivityResultDispatcher
import app.result.SuccessResult
import com.bumptech.glide.Glide
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.PayChanelManager
import com.ixrivia.pay.PayChannel
import com.ixrivia.pay.PayHelper
import com.ixrivia.pay.base.ui.ConfirmDialog
import com.ixrivia.pay.databinding.ActivityAlipayBinding
import com.ixrivia.pay.databinding.LayoutPaySuccessBinding
import com.ixrivia.pay.databinding.PayLayoutProductItem1Binding
import com.ixrivia.pay.databinding.PayLayoutProductItem2Binding
import com.ixrivia.pay.login.LoginHelper
import com.ixrivia.pay.login.SimpleLoginCallback
import com.ixrivia.pay.report.PayReporter
import com.ixrivia.pay.utils.StatusBarUtil
import com.ixrivia.pay.view.SubAutoRenewalDialog
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

/**
 * The VIP purchase page: shows the products of the current plan, the user strip and the pay
 * channels; pays the selected product once the auto-renewal agreement is accepted. The caller's
 * callback learns whether the page was left by going back and whether a payment succeeded.
 */
class AliPayActivity : AppCompatActivity() {

    companion object {
        private var onFinish: ((isOnBack: Boolean, isPaySuccess: Boolean) -> Unit)? = null

        fun launch(context: Context, source: String, onFinish: (isOnBack: Boolean, isPaySuccess: Boolean) -> Unit) {
            this.onFinish = onFinish
            val intent = Intent(context, AliPayActivity::class.java).putExtra("source", source)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Result of the vendor login page: a login refreshes the user and, for a non-VIP, runs the
         * pending action.
         */
        fun handleActivityResult(activity: AliPayActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.viewModel.queryUserInfo(activity.channel) { HwLoginResultHandler(activity).invoke(it) }
            } else {
                activity.onHwLoginSuccess = null
            }
        }

        fun onSkuClick(activity: AliPayActivity, parent: ViewGroup, sku: Sku, view: View) {
            activity.selectSku(parent, sku)
        }
    }

    private lateinit var binding: ActivityAlipayBinding

    val viewModel by viewModels<SubManagerViewModel>()

    var isFirstQuerySku = true

    var onHwLoginSuccess: (() -> Unit)? = null

    private var source: String? = null

    private var plan = PayHelper.currPlan

    private var selectedSku: Sku? = null

    private var isOnBack = false

    private var isPaySuccess = false

    private var agreementChecked = false

    private var user: User? = null

    private val channel: PayChannel
        get() = if (PayChanelManager.currentFlavorSupportPayChanel == PayChannel.ALL) selectedChannel
        else PayChanelManager.currentFlavorSupportPayChanel

    private var selectedChannel = PayChannel.ALI

    private val loginLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(3, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlipayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        source = intent.getStringExtra("source")
        binding.statusBarSpace.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        binding.closeBtn.setOnClickListener { close() }
        binding.vipManagerBtn.setOnClickListener { PayHelper.goSubManager(this) }
        binding.btnLogin.setOnClickListener { login {} }
        binding.username.setOnClickListener { if (LoginHelper.isLogin()) showLogoutDialog() else login {} }
        binding.headImg.setOnClickListener { binding.username.performClick() }
        agreementChecked = PayHelper.payConfig?.autoRenewalConfig?.autoRenewalChecked ?: false
        binding.payConfirmCheck.isSelected = agreementChecked
        binding.payConfirmCheck.setOnClickListener {
            agreementChecked = !agreementChecked
            it.isSelected = agreementChecked
        }
        binding.payConfirmDesc.setOnClickListener { PayHelper.agreementClick?.invoke() }
        val both = PayChanelManager.currentFlavorSupportPayChanel == PayChannel.ALL
        binding.payChannelArea.visibility = if (both) View.VISIBLE else View.GONE
        binding.payChannelAli.setOnClickListener { selectChannel(PayChannel.ALI) }
        binding.payChannelWx.setOnClickListener { selectChannel(PayChannel.WX) }
        selectChannel(PayChannel.ALI)
        binding.payBtn.setOnClickListener { onPayClick() }
        PayReporter.reportPayPageShow(source, plan)
        queryProducts()
        viewModel.queryUserInfo(channel) { if (it is SuccessResult<*>) updateUserInfo(it.data) }
    }

    override fun onBackPressed() {
        close()
    }

    private fun close() {
        isOnBack = true
        finish()
    }

    override fun finish() {
        super.finish()
        onFinish?.invoke(isOnBack, isPaySuccess)
        onFinish = null
    }

    private fun queryProducts() {
        viewModel.querySkusAndPlan(channel, ProductSkuQueryHandler(null, this))
    }

    private fun selectChannel(payChannel: PayChannel) {
        selectedChannel = payChannel
        binding.payChannelAliCheck.isSelected = payChannel == PayChannel.ALI
        binding.payChannelWxCheck.isSelected = payChannel == PayChannel.WX
        if (!isFirstQuerySku) {
            queryProducts()
        }
    }

    /**
     * Shows up to two products; the first is selected.
     */
    fun showProduct(plan: String, skus: List<Sku>) {
        this.plan = plan
        val frames = listOf(binding.product1, binding.product2)
        frames.forEach { it.removeAllViews() }
        skus.take(frames.size).forEachIndexed { index, sku ->
            val frame = frames[index]
            val inflater = LayoutInflater.from(this)
            val item: View = if (plan == PayHelper.PLAN2 || plan == PayHelper.PLAN4) {
                PayLayoutProductItem2Binding.inflate(inflater, frame, true).apply {
                    priceText.text = PayHelper.getShowPrice(sku).removePrefix("￥")
                    priceUnitText.text = PayHelper.getTeamShowPriceUnit(sku, this@AliPayActivity)
                    cycleDesc.text = PayHelper.getPriceDescText(sku, this@AliPayActivity)
                    renewalDesc.text = PayHelper.getSkuNextDesc(sku, this@AliPayActivity)
                    tehuiGroup.visibility = if (index == 0) View.VISIBLE else View.GONE
                }.productItem
            } else {
                PayLayoutProductItem1Binding.inflate(inflater, frame, true).apply {
                    priceText.text = PayHelper.getShowPrice(sku)
                    cycleDesc.text = PayHelper.getPriceDescText(sku, this@AliPayActivity)
                    renewalDesc.text = PayHelper.getSkuNextDesc(sku, this@AliPayActivity)
                    tehuiGroup.visibility = if (index == 0) View.VISIBLE else View.GONE
                }.productItem
            }
            item.setOnClickListener(SelectClickListener(this, frame, sku, 1))
        }
        binding.product2.visibility = if (skus.size > 1) View.VISIBLE else View.GONE
        binding.plan4Lot.visibility = if (plan == PayHelper.PLAN4) View.VISIBLE else View.GONE
        skus.firstOrNull()?.let { selectSku(binding.product1, it) }
    }

    private fun selectSku(parent: ViewGroup, sku: Sku) {
        selectedSku = sku
        listOf(binding.product1, binding.product2).forEach { it.isSelected = it == parent }
        val subscribe = PayHelper.isSubProduct(sku)
        binding.paySubDesc.text = PayHelper.getSkuNextDesc(sku, this)
        binding.payTrialCheckGroup.visibility = if (subscribe) View.VISIBLE else View.GONE
    }

    /**
     * data is the (user, subscribe info) pair of a user query.
     */
    fun updateUserInfo(data: Any?) {
        val user = (data as? Pair<*, *>)?.first as? User
        val subscribeInfo = data?.let { (it as Pair<*, *>).second } as? SubscribeInfo
        this.user = user
        val loggedIn = LoginHelper.isLogin()
        binding.btnLogin.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding.username.text = if (user != null && loggedIn) PayHelper.getUsername(user)
        else getString(AppResourceIds.string.cnllgx_pay_login_immediately)
        binding.vipDesc.text = if (user != null) {
            PayHelper.getVipTimeDesc(user, this, subscribeInfo?.let { PayHelper.isOnSubscribe(it) } ?: false)
        } else getString(AppResourceIds.string.cnllgx_pay_vip_not_vip)
        binding.vipManagerBtn.visibility = if (subscribeInfo?.let { PayHelper.isOnSubscribe(it) } == true) View.VISIBLE else View.GONE
        Glide.with(this).load(user?.avatar).placeholder(AppResourceIds.drawable.cnllgx_pay_icon_user_head_img).into(binding.headImg)
        if (PayHelper.isUserVIP() && !isPaySuccess) {
            binding.vipPayGroup.visibility = View.GONE
        }
    }

    private fun login(onSuccess: () -> Unit) {
        onHwLoginSuccess = onSuccess
        LoginHelper.login(this, object : SimpleLoginCallback() {
            override fun onLoginSuccess(type: String) {
                PayReporter.loginSuccess(source ?: "")
                viewModel.queryUserInfo(channel) { LoginSuccessHandler(this@AliPayActivity, onSuccess).invoke(it) }
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                PayReporter.loginFail(reason)
                Toast.makeText(this@AliPayActivity, AppResourceIds.string.cnllgx_pay_login_fail, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showLogoutDialog() {
        ConfirmDialog(this)
            .setContentMessage(AppResourceIds.string.cnllgx_pay_logout_confirm)
            .setOnOkBtnClickListener(LogoutDialogHandler(this))
            .show()
    }

    fun logout(onDone: () -> Unit) {
        lifecycleScope.launch {
            val ok = LoginHelper.logout()
            Toast.makeText(
                this@AliPayActivity,
                if (ok) AppResourceIds.string.cnllgx_pay_logout_success else AppResourceIds.string.cnllgx_pay_logout_fail,
                Toast.LENGTH_SHORT
            ).show()
            onDone()
            viewModel.queryUserInfo(channel) { if (it is SuccessResult<*>) updateUserInfo(it.data) }
        }
    }

    private fun onPayClick() {
        val sku = selectedSku
        if (sku == null) {
            Toast.makeText(this, AppResourceIds.string.cnllgx_pay_not_find_product, Toast.LENGTH_SHORT).show()
            return
        }
        if (PayHelper.isSubProduct(sku) && !agreementChecked) {
            SubAutoRenewalDialog(this, channel) {
                agreementChecked = true
                binding.payConfirmCheck.isSelected = true
                pay(sku)
            }.apply { setText(true, PayHelper.getNextSubPrice(sku)) }.show()
            return
        }
        pay(sku)
    }

    private fun pay(sku: Sku) {
        PayReporter.reportPayBtnClick(source, sku.id, plan)
        PayHelper.pay(this, sku, {
            isPaySuccess = true
            PayReporter.reportPaySuccess(source, it.id, plan)
            showPaySuccess()
            // The user strip and the cached user the VIP gates read take the paid VIP time.
            viewModel.queryUserInfo(channel) { if (it is SuccessResult<*>) updateUserInfo(it.data) }
        }, { _, code, msg ->
            PayReporter.reportPayFail(source, "${code}_$msg")
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        })
    }

    private fun showPaySuccess() {
        val success = LayoutPaySuccessBinding.bind(binding.paySuccessStub.inflate())
        success.paySuccessText.setText(AppResourceIds.string.cnllgx_pay_buy_vip_success)
        success.paySuccessClose.setOnClickListener { close() }
    }
}
