/*
 * Both getters read d_2.b and d_2.a on every access and cache nothing here.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context

/**
 * The application and its context, as MyApplication stores them in d_2 on start.
 */
object AppUtils {
    @JvmStatic
    val mContext: Context
        get() = d_2.b

    @JvmStatic
    val mApplication: Application
        get() = d_2.a
}
