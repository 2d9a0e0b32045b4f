/*
 * Supplies PhoneLoginHelper.params.ch, read again on each invoke.
 */
package app.login.ui

import com.callaren.phonelogin.PhoneLoginHelper

object ParamsCodeGetter : () -> String? {
    override fun invoke(): String? {
        return PhoneLoginHelper.params.ch
    }
}
