package login

/**
 * Style of the one-key login page; -1 means no style is set.
 */
class LoginState(val styleRes: Int)
