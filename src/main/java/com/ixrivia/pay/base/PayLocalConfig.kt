/*
 * Stores one User as a JSON string in the private SharedPreferences file pay_conf, using Gson both
 * to write and to read it. The app field must be set before userInfo or setUserInfo is used,
 * because both dereference it with !!. The first call to getPref fetches the preferences handle
 * and caches it in prefs, and every later call reuses it.
 */
package com.ixrivia.pay.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tools.pay.entity.User

object PayLocalConfig {

  private const val CONFIG_FILE_NAME = "pay_conf"
  private const val KEY_USER_INFO = "k_u_if"

  var app: Application? = null

  private fun getPref(context: Context): SharedPreferences {
    var p = prefs
    if (p != null) {
      return p
    }
    p = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE)
    prefs = p
    return p
  }

  val userInfo: User?
    get() {
      var user: User? = null
      // Any exception from Gson is swallowed here, so the getter returns null rather than throwing
      // when the stored string cannot be parsed.
      try {
        user = Gson().fromJson(
            getPref(app!!.applicationContext).getString(KEY_USER_INFO, ""),
            User::class.java)
      } catch (ignore: Exception) {
      }
      return user
    }

  fun setUserInfo(userInfo: User?) {
    // apply writes to disk in the background, but a read that follows right away already sees the
    // new value.
    getPref(app!!.applicationContext).edit().putString(KEY_USER_INFO, Gson().toJson(userInfo)).apply()
  }

  private var prefs: SharedPreferences? = null
}
