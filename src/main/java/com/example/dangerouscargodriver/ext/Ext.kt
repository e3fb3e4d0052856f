/*
 * Small helpers: debug logging under one fixed tag, and shortcuts that set a view to VISIBLE or
 * GONE.
 */
package com.example.dangerouscargodriver.ext

import android.util.Log
import android.view.View

fun logd(message: String) {
    Log.d("DangerousCargoDriver", message)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
