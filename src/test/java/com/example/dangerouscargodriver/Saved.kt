/*
 * Writes test user JSON and token where MMKVUtils reads them; commit finishes at once, and a null
 * removes its key.
 */
package com.example.dangerouscargodriver

import android.content.Context
import org.robolectric.RuntimeEnvironment

/** Seeds what signing in would have saved on the device (MMKVUtils' store). */
fun seedSaved(userInfo: String?, token: String? = null) {
    RuntimeEnvironment.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE).edit()
        .putString("user_info", userInfo).putString("token", token).commit()
}
