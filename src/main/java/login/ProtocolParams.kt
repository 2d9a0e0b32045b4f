/*
 * Holds the user agreement URL and the privacy policy page URL.
 */
package login

data class ProtocolParams(
    val userProtocolUrl: String,
    val privacyProtocolUrl: String
) {
}
