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
    override fun onAliasOperatorResult(p0: Context?, p1: JPushMessage?) {
        logd("$TAG [onAliasOperatorResult] $p1")
        if (p1 != null && p1.errorCode == 0) {
            // 上传成功 保存
            MMKVUtils.setAlias(p1.getAlias())
        } else {
            eventViewModel.setAliasEvent.postValue(p1?.alias)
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
    override fun onNotifyMessageOpened(p0: Context?, notificationMessage: NotificationMessage?) {
        logd("$TAG [onNotifyMessageOpened] NotificationMessage 点击 -> $notificationMessage")
        logd("$TAG [onNotifyMessageOpened] notificationExtras -> ${notificationMessage?.notificationExtras}")
        super.onNotifyMessageOpened(p0, notificationMessage)
    }
}
