// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat UI kit over the in-memory {@link RongIMClient}: keeps the app's message classes
 * ({@link #registerMessageType}) and row providers ({@link #registerMessageTemplate}), the
 * listeners, and sends through the client. Conversations are shown by
 * {@link io.rong.imkit.fragment.ConversationFragment}.
 */
public class RongIM {

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationBehaviorListener {
        boolean onMessageLinkClick(Context context, String link);
    }

    public enum SentMessageErrorCode {
        NOT_CONNECTED, UNKNOWN
    }

    /** Sees each message the app sends: onSend may change it (null cancels), onSent tells the outcome. */
    public interface OnSendMessageListener {
        Message onSend(Message message);

        /** errorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> sTemplates = new HashMap<>();
    private static volatile ConversationClickListener sClickListener;
    private static volatile ConversationBehaviorListener sBehaviorListener;

    private volatile OnSendMessageListener sendMessageListener;
    private volatile boolean messageAttachedUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    /**
     * Only registers the default extension module, once; IMKit's init also initializes the SDK
     * itself.
     */
    public static void init(Context context) {
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                return;
            }
        }
        manager.registerExtensionModule(new DefaultExtensionModule());
    }

    /**
     * The appKey argument is ignored here; in IMKit it is the key the SDK is initialized with.
     */
    public static void init(Context context, String appKey) {
        init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        sClickListener = listener;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sBehaviorListener = listener;
    }

    static ConversationClickListener getConversationClickListener() {
        return sClickListener;
    }

    static ConversationBehaviorListener getConversationBehaviorListener() {
        return sBehaviorListener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Keeps provider for the message class its {@code @ProviderTag} names (a later one replaces). */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (sTemplates) {
            sTemplates.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for a message class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (sTemplates) {
            return sTemplates.get(type);
        }
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /**
     * The flag is stored but nothing in this stub reads it; in IMKit, turning it on attaches the
     * current user's info to each message sent.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    /**
     * Only puts the user into a map that this stub never reads; in IMKit the refreshed name and
     * portrait also show in open conversations.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.onSent(message, errorCode == RongIMClient.ErrorCode.RC_NOT_CONNECTED
                            ? SentMessageErrorCode.NOT_CONNECTED : SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content,
                                 String pushContent, String pushData, final RongIMClient.SendImageMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    // Progress is reported once, at 100, after success; IMKit reports upload
                    // progress while the image goes up.
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }
}
