package app.util

import android.app.Application
import android.content.Context
import com.bumptech.glide.AppUtils

object AppContext {
    /**
     * Both calls read AppUtils fields each time; nothing is cached here.
     */
    fun getContext(): Context = AppUtils.mContext

    fun getApplication(): Application = AppUtils.mApplication
}
