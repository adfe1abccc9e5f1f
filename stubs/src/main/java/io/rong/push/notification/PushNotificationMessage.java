// Stand-in for the RongCloud push notification message handed to PushMessageReceiver.
package io.rong.push.notification;

public class PushNotificationMessage {
}
