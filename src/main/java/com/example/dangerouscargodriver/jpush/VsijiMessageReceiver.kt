/*
 * Receives JPush callbacks: alias results are saved on success or posted to eventViewModel on
 * failure, while tag results and notification opens are only logged before the base class handles
 * them.
 */
package com.example.dangerouscargodriver.jpush

import android.content.Context

import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.example.dangerouscargodriver.eventViewModel
import com.example.dangerouscargodriver.base.utils.MMKVUtils
import com.example.dangerouscargodriver.ext.logd

class VsijiMessageReceiver : JPushMessageReceiver() {
    val TAG = "[JPUSH]"

    /**
     * [设置别名] + [删除别名] 都会调用此方法
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        logd("$TAG [onAliasOperatorResult] $jPushMessage")
        // Success needs a non-null message with errorCode 0; a null message posts a null alias.
        if (jPushMessage != null && jPushMessage.errorCode == 0) {
            // 上传成功 保存
            MMKVUtils.setAlias(jPushMessage.alias)
        } else {
            // postValue may be called off the main thread, and LiveData delivers the alias to
            // setAliasEvent observers on the main thread.
            eventViewModel.setAliasEvent.postValue(jPushMessage?.alias)
        }
    }
    /**
     * [添加标签] + [删除标签] 都会调用此方法
     */
    override fun onTagOperatorResult(
            context: Context?,
            jPushMessage: JPushMessage?
    ) {
        super.onTagOperatorResult(context, jPushMessage)
        logd("$TAG [JPushInterface.getAllTags]$jPushMessage") // 当前用户添加的Tag
    }
    /**
     * 系统通知点击后触发，上报用户点击行为
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        logd("$TAG [onNotifyMessageOpened] NotificationMessage 点击 -> $notificationMessage")
        logd("$TAG [onNotifyMessageOpened] notificationExtras -> ${notificationMessage?.notificationExtras}")
        // Logs first, then leaves the default handling of the opened notification to the JPush
        // base class.
        super.onNotifyMessageOpened(context, notificationMessage)
    }
}
