/*
 * Fills login screen UI settings when the loader is constructed. The init block copies attributes
 * from the configured style into the UIConfig taken from PhoneLoginConfig. Each attribute
 * overwrites its field only when the style defines it, so any value the UIConfig already holds
 * stays as the default. The class also builds a protocol page request with the url and a cleaned
 * title and starts it on a new thread.
 */
package app.login.ui

import android.app.Activity
import android.os.Bundle
import app.login.ui.ResourceUtils as AppResources
import app.login.config.PhoneLoginConfig
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

class PhoneLoginUiConfigLoader(
    @JvmField val activity: Activity,
    @JvmField val authHelper: PhoneNumberAuthHelper
) {
    /**
     * Read once at construction, and every write in gatheringUIConfigParameters goes to this
     * instance.
     */
    val mUiConfig: UIConfig = PhoneLoginConfig.uiConfig


    /**
     * These public flags start false, and nothing in this class changes them.
     */
    @JvmField var isChecked = false
    @JvmField var isDialogShowing = false
    @JvmField var isLoading = false
    @JvmField var isConfigured = false

    /**
     * Called only from init.
     */
    private fun gatheringUIConfigParameters() {

        val styleRes = PhoneLoginConfig.loginState.styleRes
        // When styleRes is -1, nothing is read and the UIConfig keeps all its values.
        if (styleRes != -1) {
            val typedArray =
                activity.theme?.obtainStyledAttributes(styleRes, R.styleable.pl_oneKey_login_attr)
            typedArray?.let {
                // Colors and file paths are read as strings, so each field gets the raw attribute
                // text. getString returns null for an attribute the style does not set, and ?.let
                // then leaves that field alone.
                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_number_color)
                    ?.let { mUiConfig.phoneNumberColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_phone_auth_color)
                    ?.let { mUiConfig.phoneAuthColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_selected_icon_file_path)
                    ?.let { mUiConfig.selectedIconPath = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_unselect_icon_file_path)
                    ?.let { mUiConfig.unselectedIconPath = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_user_protocol_name)
                    ?.let { mUiConfig.userProtocolName = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_privacy_protocol_name)
                    ?.let { mUiConfig.privacyProtocolName = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_protocol_content_color)
                    ?.let { mUiConfig.protocolContentColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_protocol_color)
                    ?.let { mUiConfig.protocolColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_background_file_path)
                    ?.let { mUiConfig.loginBtnColorBackgroundFilePath = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text)
                    ?.let { mUiConfig.loginBtnText = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_login_btn_text_color)
                    ?.let { mUiConfig.loginBtnTextColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_text)
                    ?.let { mUiConfig.smsLoginContentText = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_login_content_color)
                    ?.let { mUiConfig.smsLoginContentColor = it }

                // The sms icon and the cancel button background are the only values read with
                // getDrawable. They are stored as Drawable objects, not text.
                typedArray.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_sms_icon)?.apply {
                    mUiConfig.smsIcon = this
                }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_text)
                    ?.let { mUiConfig.secondDialogTitleText = it }
                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_title_color)
                    ?.let { mUiConfig.secondDialogTitleColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_content_color)
                    ?.let { mUiConfig.secondDialogContentColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text)
                    ?.let { mUiConfig.secondDialogBtnDoneText = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text_color)
                    ?.let { mUiConfig.secondDialogBtnDoneTextColor = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_background_file_path)
                    ?.let { mUiConfig.secondDialogBtnDoneBackgroundFilePath = it }

                typedArray.getDrawable(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_background)
                    ?.apply {
                        mUiConfig.secondDialogBtnCancelBackground = this
                    }
                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text)
                    ?.let { mUiConfig.secondDialogBtnCancelText = it }

                typedArray.getString(R.styleable.pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text_color)
                    ?.let { mUiConfig.secondDialogBtnCancelTextColor = it }
            }
            // Recycled after all reads so the TypedArray goes back to the system; nothing is read
            // from it afterwards.
            typedArray?.recycle()
        }
    }

    /**
     * Every occurrence of the left and right protocol symbol strings is removed from the title,
     * not just those at its ends. The url may be null and is stored as it is.
     */
    fun openProtocolWebPage(url: String?, title: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString(
            "title", title.replace(
                AppResources.getString(R.string.str_pl_left_protocol_symbol), ""
            ).replace(
                AppResources.getString(R.string.str_pl_right_protocol_symbol), ""
            )
        )
        // The loader and the bundle are passed with the argument 26 to r_2, and the result runs on
        // a new thread, so this method returns at once.
        Thread(androidx.activity.r_2(26, this, bundle)).start()
    }


    /**
     * init comes after the property initializers, so mUiConfig is already set when
     * gatheringUIConfigParameters writes to it.
     */
    init {
        activity.applicationContext
        gatheringUIConfigParameters()
    }
}
