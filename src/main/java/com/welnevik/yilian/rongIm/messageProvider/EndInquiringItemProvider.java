/*
 * Shows the end-of-inquiry notice from a fixed layout, and bindView leaves the inflated view
 * untouched. The ProviderTag flags hide the sender portrait, leave the sender name out of the
 * summary and center the item horizontally. Click and long-click handlers have empty bodies.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.EndInquiringMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = EndInquiringMessage.class,
        showPortrait=false,
        showSummaryWithName=false,
        centerInHorizontal = true)
public class EndInquiringItemProvider extends IContainerItemProvider.MessageProvider<EndInquiringMessage> {
    /**
     * Overwritten on each newView call with the context passed there.
     */
    Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View convertView;
        convertView= LayoutInflater.from(context).inflate(R.layout.item_end_inquiring_message, null);
        this.context=context;
        return convertView;
    }

    @Override
    public void bindView(View view, int i, EndInquiringMessage endInquiringMessage, UIMessage type) {


    }

    @Override
    public Spannable getContentSummary(EndInquiringMessage customerStatusUpdateInquiryMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, EndInquiringMessage customerStatusUpdateInquiryMessage, UIMessage type) {

    }

    /**
     * Overriding with an empty body replaces the inherited long-press handling, so long-pressing
     * this notice does nothing in this provider.
     */
    @Override
    public void onItemLongClick(View view, int i, EndInquiringMessage customerStatusUpdateInquiryMessage, UIMessage type) {

    }

}
