package com.tools.pay.entity

import o4.JsonFieldName

/**
 * Page numbers default to 0, and data may be null.
 */
class PushPage<T> {
    @JsonFieldName(value = "curPage")
    var curPage: Int = 0

    @JsonFieldName(value = "pageSize")
    var pageSize: Int = 0

    @JsonFieldName(value = "data")
    var data: T? = null
}
