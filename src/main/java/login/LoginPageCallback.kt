/*
 * Declares the two events a vendor login page reports: shown, and login tapped.
 */
package login

/**
 * Events of a vendor account login page (Huawei / Honor).
 */
interface LoginPageCallback {
    fun pageShow()

    fun onLogin()
}
