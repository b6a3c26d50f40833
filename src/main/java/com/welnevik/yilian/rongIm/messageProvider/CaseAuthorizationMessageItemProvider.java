/*
 * Shows a case-authorization request in the chat; the message content is a JSON array of entries,
 * and the first entry's authType picks the layout. Types 1 and 3 show a count and a title and, on
 * tap, open ChoiceCaseActivity with the entries' outpatient numbers joined by commas. Type 2 shows
 * refuse and agree buttons whose taps update the row and post a string event on EventBus. newView
 * caches the subviews in a ViewHolder tag and records the original button texts, so bindView can
 * restore them on reused views. context and emrNo are fields shared by every row.
 */
package com.welnevik.yilian.rongIm.messageProvider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.ChoiceCaseActivity;
import com.welnevik.yilian.bean.CaseAuthorizationMessageInfo;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.rongIm.message.CaseAuthorizationMessage;
import com.welnevik.yilian.tools.JsonUtilComm;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 病例授权消息
 */
@ProviderTag(messageContent = CaseAuthorizationMessage.class)
public class CaseAuthorizationMessageItemProvider extends IContainerItemProvider.MessageProvider<CaseAuthorizationMessage> {
    /**
     * Rebuilt from scratch on every bindView. The click listener captures a copy, because a later
     * bind of another row overwrites this field.
     */
    private String emrNo="";


    @Override
    public View newView(Context context, ViewGroup group) {
        // The last context passed in is kept and used by every row's click listener to start
        // activities.
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_case_authorization_message, null);

        ViewHolder holder = new ViewHolder();
        holder.ll_bg= (LinearLayout) view.findViewById(R.id.ll_bg);
        holder.rl_layout_case_history = (RelativeLayout) view.findViewById(R.id.rl_layout_case_history);
        holder.ll_layout_sign = (LinearLayout) view.findViewById(R.id.ll_layout_sign);
        holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
        holder.tv_message_title = (TextView) view.findViewById(R.id.tv_message_title);
        holder.tv_sign_refuse = (TextView) view.findViewById(R.id.tv_sign_refuse);
        holder.tv_sign_agree = (TextView) view.findViewById(R.id.tv_sign_agree);
        holder.view_sign_line = view.findViewById(R.id.view_sign_line);
        // The layout's original button texts are kept as tags, so bindView can restore them after
        // a tap replaced them with the refused or agreed label.
        holder.tv_sign_refuse.setTag(holder.tv_sign_refuse.getText());
        holder.tv_sign_agree.setTag(holder.tv_sign_agree.getText());

        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View v, int position, CaseAuthorizationMessage content, UIMessage message) {
        List<CaseAuthorizationMessageInfo> dataList = new ArrayList<>();
        ViewHolder holder = (ViewHolder) v.getTag();
        try {
            String infoStr = content.getContent();
            // The content must be a JSON array of objects; each is converted with
            // JsonUtilComm.jsonToBean, and entries that convert to null are skipped. A parse error
            // stops the loop but keeps the entries already added.
            JSONArray jsonArray = new JSONArray(infoStr);
            dataList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CaseAuthorizationMessageInfo info = JsonUtilComm.jsonToBean(jsonObject.toString(), CaseAuthorizationMessageInfo.class);
                if (info != null) {
                    dataList.add(info);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no usable entry the method returns before touching any view or listener.
        if (dataList.isEmpty()) {
            return;
        }
        // Only the first entry decides the type for the whole row. A value other than 1, 2 or 3
        // leaves visibility and texts unchanged.
        final String authType = dataList.get(0).getAuthType();//授权类型：1-查看病例，2-签署确认，3-查看体检
        // Type 1 shows the count with the case-record wording, so three entries give 共3条病历; type 3
        // does the same with the physical-exam wording.
        if (("1").equals(authType)) {
            holder.ll_layout_sign.setVisibility(View.GONE);
            holder.rl_layout_case_history.setVisibility(View.VISIBLE);
            holder.tv_num.setText("共" + dataList.size() + "条病历");
            holder.tv_message_title.setText("医生希望查看病例");
        } else if (("2").equals(authType)) {
            holder.ll_layout_sign.setVisibility(View.VISIBLE);
            holder.rl_layout_case_history.setVisibility(View.GONE);
        } else if (("3").equals(authType)) {
            holder.ll_layout_sign.setVisibility(View.GONE);
            holder.rl_layout_case_history.setVisibility(View.VISIBLE);
            holder.tv_num.setText("共" + dataList.size() + "条体检");
            holder.tv_message_title.setText("医生希望查看体检");
        }

        emrNo = "";
        // Joins each entry's outpatient number with commas and no trailing comma. Values A, B and
        // C give "A,B,C", and a single entry gives just its number.
        for (int i = 0; i < dataList.size(); i++) {
            CaseAuthorizationMessageInfo info = dataList.get(i);
            if (i == (dataList.size() - 1)) {
                emrNo += info.getOutpatientNo();
            } else {
                emrNo += info.getOutpatientNo() + ",";
            }
        }

        // The listener needs a final local; reading the shared emrNo field at tap time would give
        // whichever row was bound last.
        final String rowEmrNo = emrNo;
        // Every type other than 2, unknown ones included, makes the whole bubble tappable.
        if(!"2".equals(authType)){
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentCaseHistory = new Intent(context, ChoiceCaseActivity.class);
                    intentCaseHistory.putExtra("emrNo", rowEmrNo);
                    intentCaseHistory.putExtra("authType", authType);
                    // Only type 3 also passes the raw JSON content to the activity.
                    if (("3").equals(authType)) {
                        intentCaseHistory.putExtra("content", content.getContent());
                    }
                    context.startActivity(intentCaseHistory);
                }
            });
        }else {
            // The bubble listener is cleared because a reused view may still carry one from an
            // earlier type 1 or 3 row. The sign controls are then reset to visible, original text
            // and enabled.
            holder.ll_bg.setOnClickListener(null);
            holder.view_sign_line.setVisibility(View.VISIBLE);
            holder.tv_sign_refuse.setVisibility(View.VISIBLE);
            holder.tv_sign_agree.setVisibility(View.VISIBLE);
            holder.tv_sign_refuse.setText((CharSequence) holder.tv_sign_refuse.getTag());
            holder.tv_sign_agree.setText((CharSequence) holder.tv_sign_agree.getTag());
            holder.tv_sign_agree.setEnabled(true);
            // Refusing hides the agree button and divider, shows the refused label and posts the
            // string "signRefuse". The choice is held only in the views, so the next bind resets
            // it.
            holder.tv_sign_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.view_sign_line.setVisibility(View.GONE);
                    holder.tv_sign_agree.setVisibility(View.GONE);
                    holder.tv_sign_refuse.setText("已拒绝");
                    EventBus.getDefault().post("signRefuse");
                }
            });
            // Agreeing hides the refuse button and divider, disables agree so it posts only once
            // per bind, and posts "signAgree".
            holder.tv_sign_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.view_sign_line.setVisibility(View.GONE);
                    holder.tv_sign_refuse.setVisibility(View.GONE);
                    holder.tv_sign_agree.setText("已同意");
                    holder.tv_sign_agree.setEnabled(false);
                    EventBus.getDefault().post("signAgree");
                }
            });
        }


    }

    @Override
    public Spannable getContentSummary(CaseAuthorizationMessage data) {
        // No summary is provided for the conversation list.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, CaseAuthorizationMessage data, UIMessage message) {

    }

    private  Context context;

    public class ViewHolder {
        LinearLayout ll_bg;

        RelativeLayout rl_layout_case_history;
        LinearLayout ll_layout_sign;
        TextView tv_num;
        TextView tv_message_title;
        TextView tv_sign_refuse;
        TextView tv_sign_agree;
        View view_sign_line;

    }
}
