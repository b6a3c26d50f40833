/*
 * Renders a notice about authorized medical records as a card whose count text, title and enabled
 * state depend on the message's authType, and opens PushCaseActivity on tap. bindView parses the
 * content as a JSON array of CaseHistoryInfo objects into a list captured by the click listener.
 * On a tap, the listener rebuilds the shared emrNo field. For authType "1" it joins the list's
 * outpatient numbers with commas; for other types it uses the literal string "emrNo". It then
 * starts the activity with emrNo, the stored ID number and the authType.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.PushCaseActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseHistoryInfo;
import com.welnevik.yilian.rongIm.message.PushCaseMessage;
import com.welnevik.yilian.tools.JsonUtilComm;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ProviderTag(
        messageContent = PushCaseMessage.class)
public class PushCaseItemProvider extends IContainerItemProvider.MessageProvider<PushCaseMessage> {
    /**
     * Context from the latest newView, used by the click listener to start the activity.
     */
    private Context context;
    /**
     * One field shared by every card this provider binds. Each tap resets and rebuilds it, so it
     * only reflects the most recently tapped card.
     */
    private String emrNo="";

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view =  LayoutInflater.from(context).inflate( R.layout.item_push_case_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
        holder.tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        holder.ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View  view, int i, final PushCaseMessage caseAuthorizationMessage, UIMessage message) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        // A fresh list for each bind, captured by the listener. If parsing fails partway, it keeps
        // the items read before the failure.
        final List<CaseHistoryInfo> list = new ArrayList<>();
        try {
            final JSONArray medGridArray = new JSONArray(caseAuthorizationMessage.getContent());
            for (int j = 0; j < medGridArray.length(); j++) {
                // optJSONObject returns null for an element that is not an object, so the toString
                // call then throws and the loop ends through the catch.
                JSONObject jsonObject = medGridArray.optJSONObject(j);
                CaseHistoryInfo caseHistoryInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), CaseHistoryInfo.class);
                list.add(caseHistoryInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type "1" shows num as a record count and enables the card. Type "2" shows a fixed count
        // of one and disables the card. Type "3" shows num as an exam count and enables the card.
        // Any other value matches no branch, so nothing is set here.
        if ("1".equals(caseAuthorizationMessage.getAuthType())) {
            //门诊病历
            holder.tv_num.setText("共" + caseAuthorizationMessage.getNum() + "条病历");
            holder.tv_message_title.setText("已授权的相关病历");
            holder.ll_bg.setEnabled(true);
        } else if ("2".equals(caseAuthorizationMessage.getAuthType())) {
            //体征
            holder.tv_num.setText("共1条体征");
            holder.tv_message_title.setText("已授权的相关体征");
            // A disabled view does not fire its click listener, so a type "2" card does not start
            // the activity on tap.
            holder.ll_bg.setEnabled(false);
        } else if ("3".equals(caseAuthorizationMessage.getAuthType())) {
            //体检
            holder.tv_num.setText("共" + caseAuthorizationMessage.getNum() + "条体检");
            holder.tv_message_title.setText("已授权的相关体检");
            holder.ll_bg.setEnabled(true);
        }

        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //门诊病历
                emrNo="";
                if ("1".equals(caseAuthorizationMessage.getAuthType())) {
                    // Separates the numbers with commas and adds none after the last. For example,
                    // records A, B and C give "A,B,C", and an empty list leaves emrNo as an empty
                    // string.
                    for (int k = 0; k <list.size() ; k++) {
                        CaseHistoryInfo caseHistoryInfo = list.get(k);
                        if (k==(list.size()-1)){
                            emrNo=emrNo+caseHistoryInfo.getOutpatientNo();
                        }else {
                            emrNo=emrNo+caseHistoryInfo.getOutpatientNo()+",";
                        }
                    }
                }else {
                    emrNo="emrNo";
                }
                Intent intent = new Intent(context, PushCaseActivity.class);
                intent.putExtra("emrNo", emrNo);
                // The ID number is read from BaseActivity's static preferences helper when the tap
                // happens, not when the card is bound.
                intent.putExtra("idNo", BaseActivity.spUtils.getIdNo());
                intent.putExtra("authType", caseAuthorizationMessage.getAuthType());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public Spannable getContentSummary(PushCaseMessage SendMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, PushCaseMessage SendMessage, UIMessage message) {

    }

    public class ViewHolder {
        TextView tv_num;
        TextView tv_message_title;
        LinearLayout ll_bg;
    }
}
