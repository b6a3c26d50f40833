// Stand-in for the RongCloud push SDK (io.rong.push), which can't be had here.
package io.rong.push.notification;

/** The content of a push notification. */
public class PushNotificationMessage {
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String targetId, String pushContent) {
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
