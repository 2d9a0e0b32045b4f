/*
 * Formats a phone number as a plus sign, its area code, a space and the number.
 */
package phonetext

object PhoneTextUtils {
    /**
     * "+86 138****5678" for area code "86".
     */
    fun withAreaCode(areaCode: String, phone: String): String = "+$areaCode $phone"
}
