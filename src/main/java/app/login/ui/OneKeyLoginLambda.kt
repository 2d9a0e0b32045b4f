/*
 * Bridges the one-key login request to LoginApi. The extension fills the fixed arguments, and
 * OneKeyLoginLambda wraps that call as a suspend block that takes a CoroutineScope.
 */
package app.login.ui

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import login.LoginApi

/**
 * The package and tk values come from PhoneLoginHelper.params each time this is called, and
 * "android" and 7 are passed as they are.
 */
suspend fun LoginApi.oneKeyLogin(body: OneKeyLoginRequestBean): OneKeyLoginResultBean =
    login(PhoneLoginHelper.params.pkg, PhoneLoginHelper.params.tk, "android", 7, body)

/**
 * The one-key login request as a RequestConfig block.
 */
class OneKeyLoginLambda(
    private val api: LoginApi,
    private val body: OneKeyLoginRequestBean,
    private val completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> OneKeyLoginResultBean {
    // The scope is ignored, and the result is whatever oneKeyLogin returns for the stored body.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): OneKeyLoginResultBean = api.oneKeyLogin(body)
}
