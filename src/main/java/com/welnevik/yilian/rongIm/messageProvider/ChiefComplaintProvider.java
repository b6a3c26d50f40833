/*
 * Renders a chief-complaint chat message as a single text bubble, and the ProviderTag annotation
 * ties the provider to ChiefComplaintMessage. newView inflates the text layout and caches its
 * TextView in a ViewHolder stored as the view's tag. bindView runs for each message shown in a
 * recycled view. It parses the message's JSON content into a ChiefComplaintInfo, then builds the
 * text from the patient's name, sex and age, followed by optional condition-description and
 * past-history lines.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ChiefComplaintInfo;
import com.welnevik.yilian.rongIm.message.ChiefComplaintMessage;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = ChiefComplaintMessage.class
)
public class ChiefComplaintProvider extends IContainerItemProvider.MessageProvider<ChiefComplaintMessage> {

        /**
         * Set on every newView call, so it holds the context of the latest inflation.
         */
        Context context;

@Override
public View newView(Context context, ViewGroup viewGroup) {
    View view;
    view =  LayoutInflater.from(context).inflate(R.layout.text_message_layout, null);
    this.context=context;

    // Storing the holder as the tag lets bindView reach the TextView without another findViewById
    // when the view is reused.
    ViewHolder holder = new ViewHolder();
    holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
    view.setTag(holder);

    return view;
}

@Override
public void bindView(View v, int position, ChiefComplaintMessage content, UIMessage data) {
    ViewHolder holder = (ViewHolder) v.getTag();
    try {
        // If parsing or any getter throws, the catch only prints the stack trace and setText is
        // skipped for this bind.
        ChiefComplaintInfo chiefComplaintInfo = JsonUtilComm.jsonToBean(content.getContent(), ChiefComplaintInfo.class);
        // Fields are joined with single spaces, so a name A, sex M and age 30 give "A M 30". A
        // null field appears as the text "null" through string concatenation.
        String tv_content = chiefComplaintInfo.getPatientName() + " " + chiefComplaintInfo.getPatientSex() + " " + chiefComplaintInfo.getPatientAge();
        // Each optional section is appended on its own line only when Utility.isEmpty reports it
        // non-empty. With neither description nor history, only the first line is shown.
        if (!Utility.isEmpty(chiefComplaintInfo.getPatientAction())) {
            tv_content += "\n病情描述：" + chiefComplaintInfo.getPatientAction();
        }
        if (!Utility.isEmpty(chiefComplaintInfo.getPatientHistory())) {
            tv_content += "\n既往病史：" + chiefComplaintInfo.getPatientHistory();
        }
        holder.tv_content.setText(tv_content);
    } catch (Exception e) {
        e.printStackTrace();
    }

}

@Override
public Spannable getContentSummary(ChiefComplaintMessage SendMessage) {
    return null;
}

@Override
public void onItemClick(View view, int i, ChiefComplaintMessage SendMessage, UIMessage message) {

}

public class ViewHolder {
    TextView tv_content;
}
}
