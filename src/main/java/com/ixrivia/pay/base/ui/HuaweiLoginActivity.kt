/*
 * Hosts the same login fragment and layout as the Honor variant, but runs the Huawei platform
 * login through PaySdk.loginHuawei when the fragment asks to log in. binding is lateinit and
 * assigned in getViewRoot, so initView relies on the base activity calling getViewRoot first. A
 * successful login reports it, closes the phone login page, and returns RESULT_OK to the launcher
 * before the activity finishes. A failed login reports code and info, hides the loading view,
 * shows a toast, and leaves the page open.
 */
package com.ixrivia.pay.base.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.ixrivia.pay.base.ui.LoginLauncher as DeleteMediaLauncher
import app.fragment.BaseActivity as BaseLoadingActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.login.HwLoginFrag
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import com.tools.pay.platform.loginHuawei
import com.ixrivia.pay.AppResourceIds
import com.ixrivia.pay.databinding.ActivityHwLoginBinding
import com.ixrivia.pay.report.PayReporter
import com.ixrivia.pay.utils.StatusBarUtil
import login.LoginPageCallback

class HuaweiLoginActivity : BaseLoadingActivity() {
  companion object {
    const val CODE_ALREADY_IS_VIP = "H3017"
    const val TAG = "HwLoginActivity"
    /**
     * The launcher gets the result when this activity finishes after a successful login.
     */
    fun launchHuawei(activity: Activity, launcher: DeleteMediaLauncher) {
      launcher.launch(Intent(activity, HuaweiLoginActivity::class.java))
    }
  }

  private lateinit var binding: ActivityHwLoginBinding
  private fun login() {
    PaySdk.loginHuawei(this, object : LoginListener {
      override fun onStart() {
        showLoading()
      }

      override fun onSuccess(user: User?) {
        // Reported under the Huawei-specific event, separate from the Honor login counts.
        PayReporter.hwLoginSuccess()
        hideLoading()
        PhoneLoginHelper.closeLoginPage()
        this@HuaweiLoginActivity.setResult(RESULT_OK)
        this@HuaweiLoginActivity.finish()
      }

      override fun onError(code: Int, messageInfo: String, message: String) {
        // The failure tag is the code and messageInfo joined by an underscore, such as 401_denied.
        PayReporter.hwLoginFail("${code}_${messageInfo}")
        hideLoading()
        if (message == CODE_ALREADY_IS_VIP) {
          Toast.makeText(this@HuaweiLoginActivity, AppResourceIds.string.cnllgx_pay_login_fail, Toast.LENGTH_SHORT).show()
        } else {
          Toast.makeText(this@HuaweiLoginActivity, AppResourceIds.string.cnllgx_pay_login_fail, Toast.LENGTH_SHORT).show()
        }
      }
    })
  }

  override fun getViewRoot(): View {
    binding = ActivityHwLoginBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun initView() {
    // A spacer as tall as the status bar keeps the content from sitting under it.
    binding.statusBarSpace.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    window.statusBarColor = Color.WHITE
    val newFragment: Fragment = HwLoginFrag.newInstance(object : LoginPageCallback {
      override fun onLogin() {
        login()
      }

      override fun pageShow() {
        // nothing
      }
    })
    // Committing with state loss allowed avoids the exception a plain commit throws after the
    // state has been saved.
    supportFragmentManager.commit(allowStateLoss = true) {
      replace(
          AppResourceIds.id.fragmentContainer, newFragment
      )
    }
  }
}
