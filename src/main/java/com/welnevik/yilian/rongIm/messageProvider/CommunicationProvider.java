/*
 * Registers a view for CommunicationMessage content that inflates the send-order item layout.
 * Because bindView sets nothing, each such message shows that layout exactly as inflated, and the
 * summary and item-click hooks have empty or null results.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.CommunicationMessage;
import com.welnevik.yilian.rongIm.message.SendMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = CommunicationMessage.class
)
public class CommunicationProvider extends IContainerItemProvider.MessageProvider<SendMessage> {
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The view is inflated with no parent. No holder is attached because bindView reads
        // nothing back from it.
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
