/*
 * Gson model of per-package configuration: two switches defaulting to false, nested complaint
 * contacts and two free-form strings. Because every parameter has a default, it gets a no-argument
 * constructor.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class PkgConfig(

    @SerializedName(value = "agreeButton")
    var agreeButton: Boolean = false,

    @SerializedName(value = "payTab")
    var payTab: Boolean = false,

    @SerializedName(value = "complainContact")
    var complainContact: ComplainContact? = null,

    @SerializedName(value = "adv")
    var adv: String? = null,

    @SerializedName(value = "ext")
    var ext: String? = null

)
