package com.tools.pay.entity

import o4.JsonFieldName

/**
 * There are three independent contact pairs: plain, honor_ and hw_. Any field may be null on its
 * own.
 */
class ComplainContact {
    @JsonFieldName(value = "contact_email")
    var contactEmail: String? = null

    @JsonFieldName(value = "contact")
    var contact: String? = null

    @JsonFieldName(value = "honor_contact_email")
    var honorContactEmail: String? = null

    @JsonFieldName(value = "honor_contact")
    var honorContact: String? = null

    @JsonFieldName(value = "hw_contact")
    var huaweiContact: String? = null

    @JsonFieldName(value = "hw_contact_email")
    var huaweiContactEmail: String? = null
}
