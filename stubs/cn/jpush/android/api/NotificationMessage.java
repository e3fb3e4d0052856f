// Stand-in for JPush's Android client class (not served here): a notification that was shown.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
