// Stand-in for the RongCloud push SDK (io.rong.push), which can't be had here.
package io.rong.push;

/** The channel a push notification came through. */
public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, GOOGLE_FCM;

    /** The type named name, or RONG for an unknown or null name. */
    public static PushType fromName(String name) {
        for (PushType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return RONG;
    }
}
