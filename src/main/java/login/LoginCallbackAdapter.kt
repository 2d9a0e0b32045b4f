/*
 * Gives each LoginCallback method shown here an empty body, so a subclass overrides only the
 * events it needs. Those events are page shows, code request results, the user closing the page
 * and third-party login clicks; the rest are ignored.
 */
package login

abstract class LoginCallbackAdapter : LoginCallback {
    /**
     * 一键登录界面展示
     */
    override fun onOneKeyLoginPageShow() {}

    /**
     * 一键登录失败回调
     * @param aliCode 错误码
     * @param aliMsg 错误描述
     */
    override fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {}

    /**
     * 手机号输入界面展示
     */
    override fun onInputPhoneShow(type: String) {}

    /**
     * 获取验证码失败回调
     */
    override fun onGetMsgAuthCodeFail(code: String, reason: String, msg: String) {}

    /**
     * 获取验证码成功回调
     */
    override fun onGetMsgAuthCodeSuc() {}

    /**
     * 输入验证码界面展示
     */
    override fun onInputMsgAuthCodeShow() {}

    /**
     * 用户关闭登录界面
     */
    override fun onUserClose(type: String) {}

    /**
     * 点击华为手机号快捷登录
     */
    override fun onLoginHuaweiLogin(type: String) {}

    /**
     * 点击荣耀手机号快捷登录
     */
    override fun onLoginHonorLogin(type: String) {}

    /**
     * 点击微信登录
     */
    override fun onLoginWXLogin(type: String) {}
}
