/*
 * Keeps process-wide state for one-key phone login in a singleton: page config loader, token
 * listener, auth helper, pending token, login callback, login state and an SDK flag. All are
 * mutable; the references start null and the flag starts false. One UI configuration is also built
 * up front. Its colors, names and texts are set once, when the object first initializes, reading
 * strings and drawables from the application's resources at that moment.
 */
package app.login.config

import com.mobile.auth.gatewayauth.TokenResultListener
import com.tools.pay.LoadingDialog as CoroutineDispatchers
import app.login.ui.UIConfig as FloatLayoutBinding
import app.login.ui.PhoneLoginUiConfigLoader
import app.util6.AppUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import login.LoginState

/**
 * 手机号一键登录配置
 */
object PhoneLoginConfig {

    /**
     * These five references start null and nothing in this object assigns them, so every reader
     * has to cope with null.
     */
    var authPageConfig: PhoneLoginUiConfigLoader? = null
    var authListener: TokenResultListener? = null
    var authHelper: PhoneNumberAuthHelper? = null
    var pendingToken: String? = null
    var loginCallback: CoroutineDispatchers? = null
    var loginState: LoginState = LoginState(-1)      // 登录状态
    var isSdkInitialized = false


    /**
     * 应用范围ui配置
     */
    val uiConfig: FloatLayoutBinding = FloatLayoutBinding().apply {
        // Colors are given as "#RRGGBB" hex strings.
        phoneNumberColor = "#303233"
        phoneAuthColor = "#808080"
        // Icons and button backgrounds are given here as name strings, while smsIcon and
        // secondDialogBtnCancelBackground are Drawables loaded immediately.
        selectedIconPath = "ic_one_key_login_selected"
        unselectedIconPath = "ic_one_key_login_unselect"
        // Texts are resolved once, in the locale active at first initialization; a later language
        // change does not update them unless they are reassigned.
        val userProtocolName: String = AppUtils.getAppString(R.string.str_pl_str_protocol)
        this.userProtocolName = userProtocolName
        val privacyProtocolName: String = AppUtils.getAppString(R.string.str_pl_privacy_policy)
        this.privacyProtocolName = privacyProtocolName
        protocolContentColor = "#808080"
        protocolColor = "#2782FF"

        loginBtnColorBackgroundFilePath = "shape_one_key_login_btn_normal"
        val loginBtnText: String = AppUtils.getAppString(R.string.str_pl_phone_one_key_login)
        this.loginBtnText = loginBtnText
        loginBtnTextColor = "#FFFFFF"

        val smsLoginContentText = AppUtils.getAppString(R.string.str_pl_code_login_title)
        this.smsLoginContentText = smsLoginContentText
        smsLoginContentColor = "#808080"
        smsIcon = PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login)

        val secondDialogTitleText = AppUtils.getAppString(R.string.str_pl_verify_dialog_title)
        this.secondDialogTitleText = secondDialogTitleText
        secondDialogTitleColor = "#000000"
        secondDialogContentColor = "#000000"

        val secondDialogBtnDoneText = AppUtils.getAppString(R.string.str_pl_one_key_login_agree)
        this.secondDialogBtnDoneText = secondDialogBtnDoneText
        secondDialogBtnDoneTextColor = "#FFFFFF"
        secondDialogBtnDoneBackgroundFilePath = "shape_second_dialog_done_btn"
        secondDialogBtnCancelBackground =
            PhoneLoginHelper.application.resources.getDrawable(R.drawable.pl_shape_second_dialog_cancel_bg)
        val secondDialogBtnCancelText =
            AppUtils.getAppString(R.string.str_pl_one_key_login_cancel)
        this.secondDialogBtnCancelText = secondDialogBtnCancelText
        secondDialogBtnCancelTextColor = "#999999"

    }

}
