/*
 * Maps tag objects to callbacks in one static, weakly keyed map. The map is reached through a
 * lazily created singleton whose add method returns the manager, so calls can chain.
 */
package com.welnevik.yilian.baseCallBack;

import java.util.WeakHashMap;

public class CallBackManager {
    /**
     * Keys are held weakly, so an entry disappears once its tag is no longer reachable elsewhere;
     * getCallback then returns null.
     */
    private static final WeakHashMap<Object,InterFaceCallback> CALLBACKS = new WeakHashMap<>();

    public static CallBackManager getInstance() {
        return Holder.INSTANCE;
    }

    public CallBackManager addCallback(Object tag, InterFaceCallback callback) {
        CALLBACKS.put(tag, callback);
        return this;
    }

    public InterFaceCallback getCallback(Object tag) {
        return CALLBACKS.get(tag);
    }

    private static class Holder {
        private static final CallBackManager INSTANCE = new CallBackManager();
    }
}
