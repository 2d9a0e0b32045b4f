/*
 * Holds app package, version, phone channel, tk and ch, which defaults to "cn".
 */
package login

data class PhoneLoginParams(val pkg: String, val versionCode: Int, val versionName: String, val phoneChannel: String, val tk: String, val ch: String = "cn")
