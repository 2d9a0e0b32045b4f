/*
 * Declares the events the phone login flow reports to its listener. They run from showing the
 * one-key and phone input pages, through sending the code, to final success or failure.
 */
package login

/**
 * Events of the phone login pages; type is "one_key_login" or "sms_login".
 */
interface LoginCallback {
    fun onOneKeyLoginPageShow()

    fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String)

    fun onInputPhoneShow(type: String)

    /**
     * SubmitCoroutine passes the server code and message info here, or "-1", "-1" and "net_err"
     * when no code came back.
     */
    fun onGetMsgAuthCodeFail(code: String, reason: String, msg: String)

    fun onGetMsgAuthCodeSuc()

    fun onInputMsgAuthCodeShow()

    fun onUserClose(type: String)

    fun onLoginHuaweiLogin(type: String)

    fun onLoginHonorLogin(type: String)

    fun onLoginWXLogin(type: String)

    fun onLoginAliPayLogin(type: String)

    fun onLoginSuccess(type: String)

    fun onLoginFail(type: String, code: String, reason: String, msg: String)
}
