// Stand-in for JPush's Android client class (not served here); the push service that calls it is not rebuilt.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here, unlike JPush, whose receiver dispatches broadcasts to these callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {}

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {}

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
