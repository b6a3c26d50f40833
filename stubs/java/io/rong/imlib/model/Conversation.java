// Stand-in for the RongCloud IMLib SDK (io.rong.imlib), which can't be had here.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * Only PRIVATE exists here, unlike the real SDK's GROUP, CHATROOM and others, so fromName
         * gives null for those names.
         */
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in conversation URIs: rong://&lt;package&gt;/conversation/&lt;name&gt;. */
        public String getName() {
            return name;
        }

        /** The type whose {@link #getName()} is name (any case), or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
