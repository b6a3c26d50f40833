/*
 * Renders EndInquiringMessage items in the RongCloud conversation view as a centered text line
 * with no portrait, filled from the message's getContent. newView inflates the layout and stores a
 * ViewHolder as the view's tag, and bindView reads that holder back from the view it is given.
 * Clicks and long clicks do nothing, and no summary is supplied.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.EndInquiringMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = EndInquiringMessage.class, showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class CancelOrderProvider extends IContainerItemProvider.MessageProvider<EndInquiringMessage> {

    Context context;
    /**
     * Overwritten by every newView and reassigned from the view's tag in bindView, so during
     * binding it refers to the row being bound.
     */
    ViewHolder holder;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_end_inquiring_message, null);
        this.context = context;
        holder = new ViewHolder();
        // The view with id ll_bg is cast to TextView, so that element in the layout must be a
        // TextView for the cast to succeed.
        holder.message = (TextView) view.findViewById(R.id.ll_bg);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, EndInquiringMessage endInquiringMessage, UIMessage uiMessage) {

        holder = (ViewHolder) view.getTag();
        holder.message.setText(endInquiringMessage.getContent());
    }

    @Override
    public Spannable getContentSummary(EndInquiringMessage endInquiringMessage) {
        // Returns null, so no summary text is provided for the conversation list.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, EndInquiringMessage endInquiringMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, EndInquiringMessage endInquiringMessage, UIMessage uiMessage) {

    }

    public class ViewHolder {

        TextView message;//文字

    }
}
