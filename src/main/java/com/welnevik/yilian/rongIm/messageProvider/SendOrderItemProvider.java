/*
 * Binds SendMessage content to the send-order item layout. bindView sets nothing, so each message
 * shows the layout as inflated, and the summary and click hooks do nothing.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.SendMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 发送医嘱单
 */
@ProviderTag(
        messageContent = SendMessage.class
)
public class SendOrderItemProvider extends IContainerItemProvider.MessageProvider<SendMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with no parent and no ViewHolder, because bindView reads nothing from the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_order, null);

        return view;
    }

    @Override
    public void bindView(View view, int i, SendMessage s, UIMessage uiMessage) {

    }

    @Override
    public Spannable getContentSummary(SendMessage s) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, SendMessage s, UIMessage uiMessage) {

    }
}
