/*
 * Exposes the Context and Application held in AppUtils as static accessors that Java code can
 * call.
 */
package app.util

import android.app.Application
import android.content.Context
import com.bumptech.glide.AppUtils

object AppContext {
    @JvmStatic
    fun getContext(): Context = AppUtils.mContext

    @JvmStatic
    fun getApplication(): Application = AppUtils.mApplication
}
