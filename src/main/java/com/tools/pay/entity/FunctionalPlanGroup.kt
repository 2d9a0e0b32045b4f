package com.tools.pay.entity

import o4.JsonFieldName

/**
 * The map may be null, so check it before looking up a plan type.
 */
class FunctionalPlanGroup {
    @JsonFieldName(value = "planTypeToCodeMap")
    var planTypeToCodeMap: Map<String, String>? = null
}
