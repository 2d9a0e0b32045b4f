package app.mine.pay

import android.content.Context
import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.zalneren.cleanup.business.mine.MineFragment
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.ixrivia.pay.PayChanelManager
import com.ixrivia.pay.AppResourceIds as R
import com.ixrivia.pay.base.ui.HonorLoginActivity
import com.ixrivia.pay.base.ui.HuaweiLoginActivity
import com.ixrivia.pay.login.SimpleLoginCallback
import com.ixrivia.pay.report.PayReporter

/**
 * Login callback for the mine screen. It reports login events, shows toasts and refreshes the view
 * model after a successful login.
 */
internal class MineLoginCallback(
    private val context: Context,
    private val view: MineFragmentView
) : SimpleLoginCallback() {
    /**
     * Holds the last type passed to onInputPhoneShow. It stays empty until that page shows, which
     * gives the SMS success tag a leading underscore.
     */
    private var loginType = ""

    /**
     * The two channel checks are independent, so both launches run if both are true. view.fragment
     * must be a MineFragment.
     */
    private fun loginThirdPlatform() {
        //关闭登录页
        PhoneLoginHelper.closeLoginPage()
        if (PayChanelManager.isHuaWeiChanel) {
            PayReporter.clickHwLoginEntry()
            HuaweiLoginActivity.launchHuawei(
                view.fragment.requireActivity(),
                (view.fragment as MineFragment).activityLauncher
            )
        }
        if (PayChanelManager.isHonorChanel) {
            PayReporter.clickHonorLoginEntry()
            HonorLoginActivity.launchHonorLogin(
                view.fragment.requireActivity(),
                (view.fragment as MineFragment).activityLauncher
            )
        }
    }

    override fun onLoginSuccess(type: String) {
        // 登录成功
        val dataType = if (type == "sms_login") "${loginType}_${type}" else type
        PayReporter.loginSuccess(dataType)
        Toast.makeText(context, R.string.cnllgx_pay_login_success, Toast.LENGTH_SHORT).show()
        view.viewModel?.refresh()
    }

    override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
        // 登录失败
        PayReporter.loginFail("${code}_${reason}")
        // One-key failures always get this single toast, whatever the code and reason.
        if (type == "one_key_login") {
            Toast.makeText(
                context,
                R.string.cnllgx_pay_one_key_login_fail_switch_to_sms_login,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Other failures match on the joined key. For example, code "401" with reason "H4002"
            // gives "401_H4002".
            if ("${code}_${reason}" == "-1_net_err") {
                Toast.makeText(context, R.string.cnllgx_pay_load_product_fail, Toast.LENGTH_SHORT)
                    .show()
            } else if ("${code}_${reason}" == "300_H3017") {
                Toast.makeText(context, R.string.cnllgx_pay_bind_fail, Toast.LENGTH_SHORT).show()
            } else if ("${code}_${reason}" == "401_H4002") {
                Toast.makeText(context, R.string.cnllgx_pay_verify_code_error, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(context, R.string.cnllgx_pay_login_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onLoginHuaweiLogin(type: String) {
        loginThirdPlatform()
    }

    override fun onLoginHonorLogin(type: String) {
        loginThirdPlatform()
    }


    override fun onOneKeyLoginPageShow() {
        PayReporter.oneClickLogin()
    }

    override fun onInputPhoneShow(type: String) {
        // Remembered so onLoginSuccess can prefix SMS logins.
        loginType = type
        if (type == "dire_open") {
            PayReporter.codeLogin()
        }
    }
}
