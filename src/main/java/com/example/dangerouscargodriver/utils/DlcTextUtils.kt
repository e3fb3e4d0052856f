/*
 * Decides emptiness across types for visibility checks such as UserInfo's; both extensions build a
 * new DlcTextUtils on each call.
 */
package com.example.dangerouscargodriver.utils

class DlcTextUtils {
    /** Null, empty text and an empty collection are empty; anything else is not. */
    fun isNotEmpty(any: Any?): Boolean = when (any) {
        null -> false
        is CharSequence -> any.isNotEmpty()
        is Collection<*> -> any.isNotEmpty()
        else -> true
    }
}

/**
 * Numbers fall to the else branch, so dlcIsEmpty(0) is false.
 */
fun Any?.dlcIsEmpty(): Boolean = !DlcTextUtils().isNotEmpty(this)

fun Any?.dlcIsNotEmpty(): Boolean = DlcTextUtils().isNotEmpty(this)
