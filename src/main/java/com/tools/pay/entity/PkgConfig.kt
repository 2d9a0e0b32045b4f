package com.tools.pay.entity

import o4.JsonFieldName

/**
 * Every property has a default, so no-arg construction yields false flags and null values.
 */
data class PkgConfig(

    @JsonFieldName(value = "agreeButton")
    var agreeButton: Boolean = false,

    @JsonFieldName(value = "payTab")
    var payTab: Boolean = false,

    @JsonFieldName(value = "complainContact")
    var complainContact: ComplainContact? = null,

    @JsonFieldName(value = "adv")
    var adv: String? = null,

    @JsonFieldName(value = "ext")
    var ext: String? = null

)
