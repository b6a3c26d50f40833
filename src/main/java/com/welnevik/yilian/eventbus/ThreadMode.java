package com.welnevik.yilian.eventbus;

/**
 * Where a subscriber method is called.
 */
public enum ThreadMode {
    /**
     * On the thread that posts the event.
     */
    POSTING,
    /**
     * On the main thread. A post from the main thread is delivered right away, a post from any
     * other thread is queued on the main looper.
     */
    MAIN
}
