/*
 * One lazily built instance, reached through Instance(), that reads the saved token afresh on each
 * call.
 */
package com.example.dangerouscargodriver.entry.controller

import com.example.dangerouscargodriver.base.utils.MMKVUtils

class AuthController private constructor() {
    fun getToken(): String? = MMKVUtils.getToken()

    companion object {
        private val instance by lazy { AuthController() }

        fun Instance() = instance
    }
}
