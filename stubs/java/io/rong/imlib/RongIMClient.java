// Stand-in for the RongCloud IMLib SDK (io.rong.imlib), which can't be had here.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client without a cloud: connecting accepts any non-empty token (the token is opaque, so
 * the connected user id is the token itself), sent messages are kept per conversation in memory,
 * and the other side (the doctor) is a test that calls {@link #simulateIncoming(Message)} or
 * {@link #simulateIncoming(String, String, byte[])}. Incoming bodies go through the registered
 * class's encode() and (byte[]) constructor, as over the wire. Incoming messages that arrive while
 * no user is connected wait and are delivered right after the next connect.
 */
public class RongIMClient {

    public enum ErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_NOT_CONNECTED, RC_MSG_ENCODE_FAILED
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Told of every message the store keeps or updates (used by the conversation screen). */
    public interface OnMessageStoredListener {
        void onStored(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Object LOCK = new Object();
    private static final Map<String, Class<? extends MessageContent>> sMessageTypes = new HashMap<>();
    private static final Map<String, List<Message>> sStore = new HashMap<>();
    private static final List<Message> sPendingIncoming = new ArrayList<>();
    private static final List<OnMessageStoredListener> sStoredListeners = new CopyOnWriteArrayList<>();
    private static volatile String sCurrentUserId;
    private static volatile OnReceiveMessageListener sReceiveListener;
    private static int sNextMessageId = 1;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The connected user's id, or null when not connected. */
    public String getCurrentUserId() {
        return sCurrentUserId;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        sCurrentUserId = token;
        if (callback != null) {
            // onSuccess runs synchronously inside connect, and any waiting incoming messages are
            // delivered right after it; the real SDK connects over the network and calls back
            // later.
            callback.onSuccess(token);
        }
        List<Message> pending;
        synchronized (LOCK) {
            pending = new ArrayList<>(sPendingIncoming);
            sPendingIncoming.clear();
        }
        for (Message message : pending) {
            deliver(message);
        }
    }

    /**
     * Only the user id is forgotten; kept messages and the receive listener stay, and incoming
     * messages wait for the next connect, whereas the real SDK's logout also disconnects from the
     * server.
     */
    public void logout() {
        sCurrentUserId = null;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    /** Keeps a message class under its {@code @MessageTag} value. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (LOCK) {
            sMessageTypes.put(tag.value(), type);
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(sCurrentUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        // Nothing leaves the device: onAttached, the status change and onSuccess or onError all
        // happen before sendMessage returns, while the real SDK delivers over the network and
        // calls back asynchronously; pushContent and pushData are ignored here.
        store(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = null;
        if (sCurrentUserId == null) {
            error = ErrorCode.RC_NOT_CONNECTED;
        } else if (message.getContent() == null || message.getContent().encode() == null) {
            error = ErrorCode.RC_MSG_ENCODE_FAILED;
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        notifyStored(message);
        if (callback != null) {
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
    }

    /**
     * Test hook: the other side sends message (its targetId is the sender). The body is encoded
     * and decoded again through its registered class. Returns the message as kept.
     */
    public static Message simulateIncoming(Message message) {
        String objectName = message.getObjectName();
        if (message.getContent() != null && objectName != null) {
            MessageContent decoded = decode(objectName, message.getContent().encode());
            if (decoded != null) {
                message.setContent(decoded);
            }
        }
        return receive(message);
    }

    /**
     * Test hook: the other side (targetId) sends a private message in wire form: the
     * {@code @MessageTag} value and the encoded body (e.g. JSON bytes). Returns the message, or null
     * when no registered class has that tag or it can't decode the body.
     */
    public static Message simulateIncoming(String targetId, String objectName, byte[] data) {
        MessageContent content = decode(objectName, data);
        if (content == null) {
            return null;
        }
        return receive(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content));
    }

    /** The kept messages of a conversation, oldest first (a copy). */
    public static List<Message> getStoredMessages(Conversation.ConversationType type, String targetId) {
        synchronized (LOCK) {
            List<Message> list = sStore.get(key(type, targetId));
            return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
        }
    }

    public static void addOnMessageStoredListener(OnMessageStoredListener listener) {
        sStoredListeners.add(listener);
    }

    public static void removeOnMessageStoredListener(OnMessageStoredListener listener) {
        sStoredListeners.remove(listener);
    }

    /** Test hook: forgets the connection, the listener and all kept and waiting messages. */
    public static void resetForTest() {
        synchronized (LOCK) {
            sStore.clear();
            sPendingIncoming.clear();
            sNextMessageId = 1;
        }
        sCurrentUserId = null;
        sReceiveListener = null;
        sStoredListeners.clear();
    }

    private static Message receive(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(message.getTargetId());
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        if (sCurrentUserId == null) {
            synchronized (LOCK) {
                sPendingIncoming.add(message);
            }
            return message;
        }
        deliver(message);
        return message;
    }

    private static void deliver(Message message) {
        store(message);
        OnReceiveMessageListener listener = sReceiveListener;
        if (listener != null) {
            // left is always 0 here because messages arrive one at a time; in the real SDK it
            // counts the messages still to come in a batch.
            listener.onReceived(message, 0);
        }
    }

    private static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (LOCK) {
            type = sMessageTypes.get(objectName);
        }
        if (type == null || data == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            return null;
        }
    }

    private static void store(Message message) {
        synchronized (LOCK) {
            message.setMessageId(sNextMessageId++);
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> list = sStore.get(key);
            if (list == null) {
                list = new ArrayList<>();
                sStore.put(key, list);
            }
            list.add(message);
        }
        notifyStored(message);
    }

    private static void notifyStored(Message message) {
        for (OnMessageStoredListener listener : sStoredListeners) {
            listener.onStored(message);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + ":" + targetId;
    }
}
