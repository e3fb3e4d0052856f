/*
 * Keeps a few values in one private preferences file under fixed keys, which test helpers also
 * write directly.
 */
package com.example.dangerouscargodriver.base.utils

import android.content.Context
import com.example.dangerouscargodriver.BaseApplication

/** Values kept on the device, in SharedPreferences (MMKV doesn't load on the JVM). */
object MMKVUtils {
    private val prefs
        get() = BaseApplication.getAppContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /**
     * A null alias removes the key; apply saves in the background.
     */
    fun setAlias(alias: String?) = prefs.edit().putString("alias", alias).apply()

    /** The signed-in user's info as JSON */
    fun getUserInfo(): String? = prefs.getString("user_info", null)

    fun getToken(): String? = prefs.getString("token", null)
}
