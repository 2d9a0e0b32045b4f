/*
 * Gson model of complaint contact details: a default contact and email, plus two further contact
 * and email pairs under the honor_ and hw_ JSON keys, each left null when the JSON omits it.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class ComplainContact {
    @SerializedName(value = "contact_email")
    var contactEmail: String? = null

    @SerializedName(value = "contact")
    var contact: String? = null

    @SerializedName(value = "honor_contact_email")
    var honorContactEmail: String? = null

    @SerializedName(value = "honor_contact")
    var honorContact: String? = null

    @SerializedName(value = "hw_contact")
    var huaweiContact: String? = null

    @SerializedName(value = "hw_contact_email")
    var huaweiContactEmail: String? = null
}
