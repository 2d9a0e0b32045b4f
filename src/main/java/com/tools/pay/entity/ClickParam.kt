package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * One reported event: its name, where the touch was (0 when not a touch) and when.
 */
class ClickParam(
    @SerializedName("event")
    val event: String,
    @SerializedName("x")
    val x: Float = 0f,
    @SerializedName("y")
    val y: Float = 0f,
    @SerializedName("time")
    val time: Long = System.currentTimeMillis()
)
