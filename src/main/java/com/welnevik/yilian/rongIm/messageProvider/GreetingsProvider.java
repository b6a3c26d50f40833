/*
 * Provides the view for GreetingsMessage items by inflating a greetings bubble layout whose
 * AutoLinkTextView is cached in a ViewHolder tag. The overrides typed on GreetingsMessage have
 * empty bodies or return null. The working logic sits in overloads typed on TextMessage. That
 * bindView picks a left or right bubble from the message direction and sets the text, deferring
 * very long text by 50 ms. It also installs a link handler that first asks the registered
 * conversation listeners and otherwise opens http links through a webview intent limited to this
 * app's package.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.GreetingsMessage;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.ILinkClickListener;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = GreetingsMessage.class, showReadState = true)
public class GreetingsProvider extends IContainerItemProvider.MessageProvider<GreetingsMessage> {
    private static final String TAG = "TextMessageItemProvider";

    /**
     * Returns null for a null message or null content. Otherwise it returns the content, cut to
     * its first 100 characters, with emoji rendered by AndroidEmoji.ensure. For example, a
     * 150-character text yields its first 100 characters and a 40-character text is kept whole.
     */
    public Spannable getContentSummary(Context context, TextMessage data) {
        if (data == null) {
            return null;
        } else {
            String content = data.getContent();
            if (content != null) {
                if (content.length() > 100) {
                    content = content.substring(0, 100);
                }

                return new SpannableString(AndroidEmoji.ensure(content));
            } else {
                return null;
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // list here.
        View view =  LayoutInflater.from(context).inflate(R.layout.rc_item_greetings_message, (ViewGroup)null);
        ViewHolder holder = new ViewHolder();
        holder.message = (AutoLinkTextView) view.findViewById(R.id.text1);
        view.setTag(holder);
        return view;
    }

    public void bindView(View v, int position, TextMessage content, UIMessage data) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        final UIMessage message = data;
        // Both branches set a background, so a recycled view always gets the bubble for the
        // current message's side: right for sent messages, left for received ones.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.message.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        final AutoLinkTextView textView = holder.message;
        // Text is set only when the UIMessage carries text content.
        if (data.getTextMessageContent() != null) {
            int length = data.getTextMessageContent().length();

            // long texts are set with a short delay
            if (v.getHandler() != null && length > 500) {
                // Posting needs the view's handler, which exists only while the view is attached.
                // With no handler, or with 500 characters or fewer, the text is set at once. For
                // example, 501 characters are set after 50 ms, while 500 are set immediately.
                v.getHandler().postDelayed(new Runnable() {
                    public void run() {
                        // Reads the final message captured at bind time rather than the holder's
                        // current data.
                        textView.setText(message.getTextMessageContent());
                    }
                }, 50L);
            } else {
                textView.setText(message.getTextMessageContent());
            }
        }

        // A new movement method is attached on each bind so that taps on links reach the listener
        // below instead of the plain TextView handling.
        holder.message.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            public boolean onLinkClick(String link) {
                boolean result = false;
                // The behavior listener takes precedence. The click listener is asked only when no
                // behavior listener is registered.
                RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
                RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
                if (listener != null) {
                    result = listener.onMessageLinkClick(v.getContext(), link);
                } else if (clickListener != null) {
                    result = clickListener.onMessageLinkClick(v.getContext(), link, message.getMessage());
                }

                // A true result from whichever listener ran consumes the tap. A false result, or
                // no listener at all, falls through to the default handling.
                if ((listener != null || clickListener != null) && result) {
                    return true;
                } else {
                    String str = link.toLowerCase();
                    if (!str.startsWith("http") && !str.startsWith("https")) {
                        return false;
                    } else {
                        // The action is restricted to this app's package, and the link is passed
                        // unchanged under the "url" extra.
                        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                        intent.setPackage(v.getContext().getPackageName());
                        intent.putExtra("url", link);
                        v.getContext().startActivity(intent);
                        return true;
                    }
                }
            }
        }));
        // Removes underline styling from the link spans in the text view.
        textView.stripUnderlines();
    }

    /**
     * Overload without a Context that always returns null, unlike the Context overload above that
     * builds a trimmed summary.
     */
    public Spannable getContentSummary(TextMessage data) {
        return null;
    }

    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }

    /**
     * Kept as the view's tag so that bindView reuses the text view found in newView.
     */
    private static class ViewHolder {
        AutoLinkTextView message;
        boolean longClick;

        private ViewHolder() {
        }

    }

    /**
     * The override declared for GreetingsMessage has an empty body, so this provider binds no
     * content into greetings items.
     */
    @Override
    public void bindView(View view, int i, GreetingsMessage message, UIMessage message1) {

    }

    @Override
    public Spannable getContentSummary(GreetingsMessage message) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, GreetingsMessage message, UIMessage message1) {

    }
}
