/*
 * Mirrors the n_extras keys that OpenClickActivityTest sends with a push click.
 */
package com.example.dangerouscargodriver.bean

/**
 * 推送点击 n_extras
 */
class PushOpenClickModel {
    /** 1 native, 2 web */
    var native_or_web: Int? = null
    var native_url: String? = null
    /**
     * Any, because the tests send the id both as the number 12 and as text.
     */
    var value: Any? = null
    /** 1: web_url takes v, token, appType, version and type */
    var web_url_param: Int? = null
    var web_url: String? = null
}
