/*
 * Renders a prescription message as a tappable card that opens PrescriptionActivity. newView
 * inflates the card, keeps the context later used to start the activity, and caches the card
 * container and two text views in a ViewHolder. bindView parses the message JSON into a
 * PrescriptionBean and sets a fixed title and a diagnosis line. It then attaches a click listener
 * that passes the record number, prescription number and creating institution's code as intent
 * extras.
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
import com.welnevik.yilian.activityDiagnosis.PrescriptionActivity;
import com.welnevik.yilian.bean.PrescriptionBean;
import com.welnevik.yilian.rongIm.message.PrescriptionMessage;
import com.welnevik.yilian.tools.JsonUtilComm;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = PrescriptionMessage.class
)
public class PrescriptionProvider extends IContainerItemProvider.MessageProvider<PrescriptionMessage> {

    /**
     * Holds the context from the latest newView, and the click listener uses it to start the
     * activity.
     */
    Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view;
        view =  LayoutInflater.from(context).inflate(R.layout.layout_prescription, null);
        this.context=context;

        ViewHolder holder = new ViewHolder();
        holder.rl_case_history = (RelativeLayout) view.findViewById(R.id.rl_case_history);
        holder.tv_case_history = (TextView) view.findViewById(R.id.tv_case_history);
        holder.tv_case_history_diagnostic = (TextView) view.findViewById(R.id.tv_case_history_diagnostic);

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, PrescriptionMessage content, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        try {
            // Declared final so the click listener can capture it. If parsing throws, every step
            // below is skipped, including attaching the listener, and only a stack trace is
            // printed.
            final PrescriptionBean prescription = JsonUtilComm.jsonToBean(content.getContent(), PrescriptionBean.class);
            // The title is a fixed label meaning electronic prescription. Only the diagnosis line
            // changes from one message to the next.
            holder.tv_case_history.setText("电子处方");
            holder.tv_case_history_diagnostic.setText("诊断：" + prescription.getDiagnostic());
            // Each successful bind replaces the container's listener, so a reused card opens the
            // prescription parsed for the message it was last bound to.
            holder.rl_case_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PrescriptionActivity receives these values under the keys recordNo,
                    // prescriptionNo and createInstitutionCode.
                    Intent intent = new Intent(context, PrescriptionActivity.class);
                    intent.putExtra("recordNo", prescription.getRecordNo());
                    intent.putExtra("prescriptionNo", prescription.getPrescriptionNo());
                    intent.putExtra("createInstitutionCode", prescription.getCreateInstitutionCode());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(PrescriptionMessage SendMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, PrescriptionMessage SendMessage, UIMessage message) {

    }

    /**
     * The empty override replaces the inherited long-press handling for prescription cards.
     */
    @Override
    public void onItemLongClick(View view, int i, PrescriptionMessage SendMessage, UIMessage message) {

    }

    public class ViewHolder {
        RelativeLayout rl_case_history;
        TextView tv_case_history;
        TextView tv_case_history_diagnostic;
    }
}
