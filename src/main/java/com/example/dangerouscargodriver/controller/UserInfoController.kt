/*
 * No caching: each call parses the saved JSON anew with Gson, so every call returns a new
 * UserInfo, and null when nothing is saved.
 */
package com.example.dangerouscargodriver.controller

import com.blankj.utilcode.util.GsonUtils
import com.example.dangerouscargodriver.base.utils.MMKVUtils
import com.example.dangerouscargodriver.bean.UserInfo

object UserInfoController {
    /** The saved user info, null when there is none */
    fun getUserInfo(): UserInfo? = MMKVUtils.getUserInfo()?.let { GsonUtils.fromJson(it, UserInfo::class.java) }
}
