/*
 * Shows a CaseHistoryMessage as an electronic medical record card in the chat, and opens
 * ElectronicMedicalRecordActivity when the card is tapped. newView inflates the layout and keeps
 * its three subviews in a ViewHolder tag. bindView parses the message content with
 * JsonUtilComm.jsonToBean into a CaseHistoryMessageInfo, which supplies the diagnosis text and the
 * emrNo passed to the activity. The context field is set by newView and used by the click
 * listener.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.bean.CaseHistoryMessageInfo;
import com.welnevik.yilian.rongIm.message.CaseHistoryMessage;
import com.welnevik.yilian.tools.JsonUtilComm;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CaseHistoryMessage.class)
public class CaseHistoryProvider extends IContainerItemProvider.MessageProvider<CaseHistoryMessage> {

    /**
     * Holds the context from the latest newView; every row's listener starts its activity with it.
     */
    Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view= LayoutInflater.from(context).inflate(R.layout.case_historey,null);
        this.context=context;
        ViewHolder holder = new ViewHolder();
        holder.rl_case_history= (RelativeLayout) view.findViewById(R.id.rl_case_history);
        holder.tv_case_history= (TextView) view.findViewById(R.id.tv_case_history);
        holder.tv_case_history_diagnostic= (TextView) view.findViewById(R.id.tv_case_history_diagnostic);
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, CaseHistoryMessage caseHistoryMessage, UIMessage uiMessage) {
        // The holder comes from the view's tag, which newView set, so a view not created by
        // newView would have no holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        try {
            // The content must be a JSON object that converts to CaseHistoryMessageInfo. If
            // conversion yields null, the row keeps whatever text and listener it already had, and
            // any exception is only printed.
            final CaseHistoryMessageInfo caseHistoryMessageInfo=
                    JsonUtilComm.jsonToBean(caseHistoryMessage.getContent(),CaseHistoryMessageInfo.class);
            if(caseHistoryMessageInfo==null) return;
            holder.tv_case_history.setText("电子病历");
            // The diagnosis is prefixed with 诊断：, so a diagnostic of X is shown as 诊断：X.
            holder.tv_case_history_diagnostic.setText("诊断："+caseHistoryMessageInfo.getDiagnostic());
            // The listener captures this row's parsed info, so the emrNo sent is the one read in
            // this bind.
            holder.rl_case_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentCase = new Intent(context,ElectronicMedicalRecordActivity.class);
                    intentCase.putExtra("emrNo",caseHistoryMessageInfo.getEmrNo());
                    context.startActivity(intentCase);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Spannable getContentSummary(CaseHistoryMessage caseHistoryMessage) {
        // Returns null, so no summary text is offered for this message type.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, CaseHistoryMessage caseHistoryMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, CaseHistoryMessage caseHistoryMessage, UIMessage uiMessage) {

    }

    public class ViewHolder {

        RelativeLayout rl_case_history;
        TextView tv_case_history;
        TextView tv_case_history_diagnostic;

    }

}
