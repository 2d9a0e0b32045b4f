/*
 * Gson page envelope: current page, page size and a payload of type T.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class PushPage<T> {
    @SerializedName(value = "curPage")
    var curPage: Int = 0

    @SerializedName(value = "pageSize")
    var pageSize: Int = 0

    @SerializedName(value = "data")
    var data: T? = null
}
