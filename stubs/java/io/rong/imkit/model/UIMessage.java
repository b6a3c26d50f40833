// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** A kept message as the conversation list shows it. */
public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    /** The text of a TextMessage body; null for other bodies. */
    public CharSequence getTextMessageContent() {
        if (message.getContent() instanceof TextMessage) {
            return ((TextMessage) message.getContent()).getContent();
        }
        return null;
    }
}
