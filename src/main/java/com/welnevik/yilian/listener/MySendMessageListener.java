/*
 * Hooks into RongIM's send pipeline. onSend hands back the very same Message object without
 * altering it, and onSent treats any non-null errorCode as a failed delivery, logging the target
 * id.
 */
package com.welnevik.yilian.listener;

import com.welnevik.yilian.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * 融云消息发送监听
 * Lets every message go out unchanged and logs the ones that could not be sent.
 */
public class MySendMessageListener implements RongIM.OnSendMessageListener {

    private static final String TAG = "MySendMessageListener";

    @Override
    public Message onSend(Message message) {
        return message;
    }

    /**
     * Returns false so the chat view shows the sent state itself.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode) {
        // A null errorCode marks a successful send, which is not logged.
        if (errorCode != null) {
            LogUtils.e(TAG, "send to " + message.getTargetId() + " failed: " + errorCode);
        }
        return false;
    }
}
