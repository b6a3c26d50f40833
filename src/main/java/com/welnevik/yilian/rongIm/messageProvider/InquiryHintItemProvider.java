/*
 * Shows the inquiry hint from a fixed layout, and bindView leaves the inflated view as it is. The
 * ProviderTag flags hide the sender portrait, leave the name out of the summary and center the
 * item horizontally. Click and long-click handlers have empty bodies.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.R;
import com.welnevik.yilian.rongIm.message.InquiryHintMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = InquiryHintMessage.class,
        showPortrait=false,
        showSummaryWithName=false,
        centerInHorizontal = true)
public class InquiryHintItemProvider extends IContainerItemProvider.MessageProvider<InquiryHintMessage> {
    /**
     * Replaced on every newView call with the context passed there.
     */
    Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View convertView;
        convertView= LayoutInflater.from(context).inflate(R.layout.item_inquiryhint_message, null);
        this.context=context;
        return convertView;
    }

    @Override
    public void bindView(View view, int i, InquiryHintMessage endInquiringMessage, UIMessage type) {


    }

    @Override
    public Spannable getContentSummary(InquiryHintMessage customerStatusUpdateInquiryMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, InquiryHintMessage customerStatusUpdateInquiryMessage, UIMessage type) {

    }

    /**
     * The empty override replaces the inherited long-press handling, so long-pressing the hint
     * triggers nothing from this provider.
     */
    @Override
    public void onItemLongClick(View view, int i, InquiryHintMessage customerStatusUpdateInquiryMessage, UIMessage type) {

    }

}
