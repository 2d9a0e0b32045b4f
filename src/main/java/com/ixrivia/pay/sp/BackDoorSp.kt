/*
 * Keeps one Long time in the private SharedPreferences file NAME. It is read through backDoorTime
 * and written through saveBackDoorTime on a lazily built, synchronized singleton.
 */
package com.ixrivia.pay.sp

import android.content.Context
import android.content.SharedPreferences
import com.ixrivia.pay.base.PayLocalConfig

internal class BackDoorSp {

    companion object {
        val instance: BackDoorSp by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BackDoorSp()
        }
        const val NAME = "back_door"
        private const val KEY_BACK_DOOR = "KEY_BACK_DOOR"
    }

    /**
     * Set once when the instance is built; if PayLocalConfig.app is null then, reads return 0 and
     * saves are dropped until this is reassigned.
     */
    var mSharedPrefs: SharedPreferences? = createSharedPrefs()

    /**
     * 新建一个SharedPreferences
     *
     * @return 返回SharedPreferences
     */
    private fun createSharedPrefs(): SharedPreferences? {
        return PayLocalConfig.app?.getSharedPreferences(
            NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * 获取保存的后门时间
     *
     * @return 返回保存的时间，未保存时为0
     */
    val backDoorTime: Long get() {
        val sp = mSharedPrefs
        return sp?.getLong(KEY_BACK_DOOR, 0) ?: 0
    }

    /**
     * 保存后门时间
     */
    fun saveBackDoorTime(time: Long) {
        // apply() updates memory at once and writes to disk in the background.
        mSharedPrefs?.edit()?.putLong(KEY_BACK_DOOR, time)?.apply()
    }


}
