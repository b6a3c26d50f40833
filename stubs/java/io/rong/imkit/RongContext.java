// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit;

/** Reads the listeners that were set on RongIM. */
public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return RongIM.getConversationBehaviorListener();
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return RongIM.getConversationClickListener();
    }
}
