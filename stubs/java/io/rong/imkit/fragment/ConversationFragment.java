// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Shows one conversation: every kept message as a row drawn by the provider registered for its
 * class (newView + bindView; centred when its @ProviderTag says centerInHorizontal, else right for
 * sent and left for received), and the input bar below. The conversation comes from the host
 * activity's intent: data rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..., or the extra
 * "targetId". Rows are rebuilt whenever the store keeps or updates one of its messages.
 */
public class ConversationFragment extends Fragment implements RongIMClient.OnMessageStoredListener {
    private static final String TAG = "ConversationFragment";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private LinearLayout messageList;
    private ScrollView scrollView;
    private RongExtension extension;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        readConversation();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(context);
        extension.setConversation(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RongIMClient.addOnMessageStoredListener(this);
        showMessages();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnMessageStoredListener(this);
        if (extension != null) {
            extension.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStored(Message message) {
        if (message.getConversationType() != conversationType || targetId == null
                || !targetId.equals(message.getTargetId())) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showMessages();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showMessages();
                }
            });
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private void readConversation() {
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                targetId = data.getQueryParameter("targetId");
                conversationType = Conversation.ConversationType.fromName(data.getLastPathSegment());
            }
            if (targetId == null) {
                targetId = intent.getStringExtra("targetId");
            }
        }
        if (conversationType == null) {
            conversationType = Conversation.ConversationType.PRIVATE;
        }
    }

    private void showMessages() {
        if (messageList == null || getActivity() == null) {
            return;
        }
        // Every row is rebuilt from all kept messages on each change, with no paging of history,
        // unlike IMKit's list, which loads older messages as the user scrolls up.
        messageList.removeAllViews();
        List<Message> messages = RongIMClient.getStoredMessages(conversationType, targetId);
        for (int i = 0; i < messages.size(); i++) {
            messageList.addView(buildRow(messages.get(i), i));
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View buildRow(final Message message, final int position) {
        final Context context = getActivity();
        final MessageContent content = message.getContent();
        final IContainerItemProvider.MessageProvider provider =
                content == null ? null : RongIM.getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        final UIMessage uiMessage = new UIMessage(message);

        LinearLayout row = new LinearLayout(context);
        // Only centerInHorizontal is read from the tag, and no portrait or read state is drawn, so
        // showPortrait and showReadState have no effect here and onUserPortraitClick is never
        // called, unlike IMKit's conversation list.
        if (tag != null && tag.centerInHorizontal()) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            row.setGravity(Gravity.END);
        } else {
            row.setGravity(Gravity.START);
        }
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final View itemView;
        if (provider != null) {
            itemView = provider.newView(context, row);
            try {
                provider.bindView(itemView, position, content, uiMessage);
            } catch (ClassCastException e) {
                // The provider is typed for another message class than its tag names: the row keeps
                // the provider's unbound layout.
                Log.w(TAG, provider.getClass().getName() + " can't bind " + content.getClass().getName());
            }
        } else {
            TextView text = new TextView(context);
            text.setText(plainText(content));
            itemView = text;
        }
        row.addView(itemView);

        // Neither listener's onMessageLinkClick is ever called in this stub; IMKit calls them when
        // a link in a message is tapped.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                if (listener != null && listener.onMessageClick(context, itemView, message)) {
                    return;
                }
                if (provider != null) {
                    provider.onItemClick(itemView, position, content, uiMessage);
                }
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
                if (listener != null && listener.onMessageLongClick(context, itemView, message)) {
                    return true;
                }
                if (provider != null) {
                    provider.onItemLongClick(itemView, position, content, uiMessage);
                }
                return true;
            }
        });
        return row;
    }

    /** The row text of a message class that has no registered provider. */
    private static String plainText(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof ImageMessage) {
            Uri uri = ((ImageMessage) content).getLocalUri();
            return "[图片]" + (uri == null ? "" : " " + uri.getLastPathSegment());
        }
        return content == null ? "" : "[" + content.getClass().getSimpleName() + "]";
    }
}
