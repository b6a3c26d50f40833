/*
 * Binds a list of message records into ListView rows built from one inflated layout, reusing rows
 * through a ViewHolder stored as the view's tag. For each row, getView uses the message type
 * string to choose which sections are visible: the plain message block, the ll_shouquan block with
 * yes/no buttons or a state label, the underlined tv_xiangqing link, or the ll_rink ranking block,
 * whose fields are parsed from the message's JSON content. It then sets the text layout, a note
 * for the three offline-authorization types, the first line of the content and the creation time.
 * Clicks on delete, yes, no and tv_xiangqing go to the MyCallBack given at construction, along
 * with the row position, while rl_to_rank opens RankingListActivity directly. The fields message
 * and rankData are overwritten on every getView call, so they only describe the row bound last.
 */
package com.welnevik.yilian.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.RankingListActivity;
import com.welnevik.yilian.mvp.entity.MessageContentJson;
import com.welnevik.yilian.mvp.entity.MessageModel;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends BaseAdapter {
    //消息列表
    public List<MessageModel.DataBean> messageList;
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Row being bound by the current getView call; each call replaces it, so it does not stay tied
     * to any one row.
     */
    private MessageModel.DataBean message;
    private MessageListAdapter.ViewHolder finalHolder;
    /**
     * Ranking payload parsed for the most recent LEADERBOARDSPORT row; its getters fill the
     * ll_rink views.
     */
    private MessageContentJson rankData;
    /**
     * Receives the clicked view and its row position for every forwarded row click.
     */
    private MyCallBack mCallBack;

    /**
     * Keeps the caller's list reference rather than a copy, so edits to that list followed by
     * notifyDataSetChanged change what is shown.
     */
    public MessageListAdapter(Context context, List<MessageModel.DataBean> messageList, MyCallBack mCallBack) {
        this.context = context;
        this.messageList = messageList;
        this.mCallBack = mCallBack;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (messageList != null) {
            return messageList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns the DataBean itself; position must be within the list, as no bounds or null
        // check is made here.
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so an id names a slot, not a message, and shifts when the
        // list changes.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row looks up all its child views once and stores them in the tag; recycled rows
        // read them back from the tag instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            finalHolder = holder;
            convertView = mLayoutInflater.inflate(R.layout.message_layout, null);
            holder.message = (TextView) convertView.findViewById(R.id.message);
            holder.tv_authorization_information = (TextView) convertView.findViewById(R.id.tv_authorization_information);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.tv_yes = (TextView) convertView.findViewById(R.id.tv_yes);
            holder.tv_no = (TextView) convertView.findViewById(R.id.tv_no);
            holder.tv_is_set = (TextView) convertView.findViewById(R.id.tv_is_set);
            holder.tv_xiangqing = (TextView) convertView.findViewById(R.id.tv_xiangqing);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_rink_num = (TextView) convertView.findViewById(R.id.tv_rink_num);
            holder.tv_step = (TextView) convertView.findViewById(R.id.tv_step);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll_shouquan = (LinearLayout) convertView.findViewById(R.id.ll_shouquan);
            holder.ll_message = (LinearLayout) convertView.findViewById(R.id.ll_message);
            holder.ll_rink = (LinearLayout) convertView.findViewById(R.id.ll_rink);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.iv_message_delete = convertView.findViewById(R.id.iv_message_delete);
            holder.iv_run_delete = convertView.findViewById(R.id.iv_run_delete);
            holder.rl_to_rank = convertView.findViewById(R.id.rl_to_rank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Looked up by the adapter position passed in, which also drives every click listener set
        // further down.
        message = messageList.get(position);
        Log.d("MessageType=", message.getMessageType());
        // Types with no case here leave the section visibilities as the recycled view last had
        // them. USE_DRUG, DEAL, TESTING, OTHER, HEALTH_CHECK, SECURITYAREAREMIND and
        // REPLY_PERMISSION all show only ll_message.
        switch (message.getMessageType()) {
            case "USE_DRUG":
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "DEAL":
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);

                break;
            case "TESTING":
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);

                break;
            case "OTHER":
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "HEALTH_CHECK":
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);

                break;
            case "APPLY_PERMISSION": //申请授权
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.VISIBLE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);

                // Remark is a state code for this type: "-1" shows the refused label, "1" shows
                // the yes and no buttons for a pending request, and "0" shows the agreed label.
                // Any other value leaves the buttons and label as they were.
                if (message.getRemark().equals("-1")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已拒绝");
                } else if (message.getRemark().equals("1")) {
                    holder.tv_yes.setVisibility(View.VISIBLE);
                    holder.tv_no.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setVisibility(View.GONE);
                } else if (message.getRemark().equals("0")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已同意");
                }
                break;
            case "REPLY_PERMISSION":   //授权回复（同意拒绝）
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "EXCEPTIONREMIND":   //异常提醒
                // Shows tv_xiangqing underlined; setFlags replaces the paint's whole flag set, so
                // anti-aliasing has to be switched back on right after.
                holder.tv_xiangqing.setVisibility(View.VISIBLE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.tv_xiangqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.tv_xiangqing.getPaint().setAntiAlias(true);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "EXCEPTIONREMIND_FAMILY":   //异常提醒
                holder.tv_xiangqing.setVisibility(View.VISIBLE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.tv_xiangqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.tv_xiangqing.getPaint().setAntiAlias(true);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "SECURITYAREAREMIND":
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "LEADERBOARDSPORT":  //排行榜
                // Ranking rows swap ll_message for ll_rink and take all their data from the
                // message's JSON content instead of its text.
                holder.ll_message.setVisibility(View.GONE);
                holder.ll_rink.setVisibility(View.VISIBLE);
                try {
                    // If the content is not a JSON object, the JSONObject constructor throws, the
                    // trace is printed, and rankData stays as this empty instance.
                    rankData = new MessageContentJson();
                    JSONObject object = new JSONObject(message.getMessageContentJson());
                    rankData = JsonUtilComm.jsonToBean(object.toString(), MessageContentJson.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For example, a champion date of D gives the text "夺得" + D + "运动排行榜冠军".
                holder.tv_content.setText("夺得" + rankData.getChampionDate() + "运动排行榜冠军");
                holder.tv_rink_num.setText(rankData.getRowNum());
                holder.tv_name.setText(rankData.getChampionMan());
                holder.tv_step.setText(rankData.getSportNum());
                // An empty avatar URL is replaced by "00" before being handed to PicassoUtils.
                if (Utility.isEmpty(rankData.getChampionManAvatarUrl())) {
                    PicassoUtils.CreateImageCircular("00", holder.iv_icon);
                } else {
                    PicassoUtils.CreateImageCircular(rankData.getChampionManAvatarUrl(), holder.iv_icon);
                }

                break;
            case "ORDER_PENDING_PAYMENT":  //等待支付
                holder.tv_xiangqing.setVisibility(View.VISIBLE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.tv_xiangqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.tv_xiangqing.getPaint().setAntiAlias(true);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "ORDER_COMPLETED":  //已完成
                holder.tv_xiangqing.setVisibility(View.VISIBLE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.tv_xiangqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.tv_xiangqing.getPaint().setAntiAlias(true);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "ORDER_OFFLINE_AUTH":  //线下
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.VISIBLE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                // Offline authorization uses a different code set from APPLY_PERMISSION: "1" is
                // refused, "2" is pending and shows yes/no, "0" is agreed. So remark "1" here
                // shows the refused label, while on APPLY_PERMISSION it shows the buttons.
                if (message.getRemark().equals("1")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已拒绝");
                } else if (message.getRemark().equals("2")) {
                    holder.tv_yes.setVisibility(View.VISIBLE);
                    holder.tv_no.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setVisibility(View.GONE);
                } else if (message.getRemark().equals("0")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已同意");
                }
                break;
            // These five types fall through to one branch that shows only ll_message.
            case "TOPIC_ATTENTION":  //新增粉丝
            case "TOPIC_DOTZAN":  //新增点赞
            case "TOPIC_ENSHRINE": //新增收藏
            case "TOPIC_COMMENT": //新增评论
            case "TOPIC_COMMENTED": //已有评论
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "TOPIC_TRANSMIT"://转发
                // This is the only branch that sets tv_xiangqing's text. Other branches that show
                // tv_xiangqing keep whatever text the view already holds.
                holder.tv_xiangqing.setText("查看话题详情 >");
                holder.tv_xiangqing.setVisibility(View.VISIBLE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.tv_xiangqing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                holder.tv_xiangqing.getPaint().setAntiAlias(true);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "TOPIC_REWARD": //新增打赏信息
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "TOPIC_APPROVE": //审核信息
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.GONE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                break;
            case "HEALTHY_OFFLINE_AUTH": //体征授权
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.VISIBLE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                // Uses the same codes as ORDER_OFFLINE_AUTH: "1" refused, "2" pending, "0" agreed.
                if (message.getRemark().equals("1")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已拒绝");
                } else if (message.getRemark().equals("2")) {
                    holder.tv_yes.setVisibility(View.VISIBLE);
                    holder.tv_no.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setVisibility(View.GONE);
                } else if (message.getRemark().equals("0")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已同意");
                }
                break;
            case "EXAMINATION_OFFLINE_AUTH": //体检授权
                holder.tv_xiangqing.setVisibility(View.GONE);
                holder.ll_shouquan.setVisibility(View.VISIBLE);
                holder.ll_message.setVisibility(View.VISIBLE);
                holder.ll_rink.setVisibility(View.GONE);
                // Uses the same codes as ORDER_OFFLINE_AUTH: "1" refused, "2" pending, "0" agreed.
                if (message.getRemark().equals("1")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已拒绝");
                } else if (message.getRemark().equals("2")) {
                    holder.tv_yes.setVisibility(View.VISIBLE);
                    holder.tv_no.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setVisibility(View.GONE);
                } else if (message.getRemark().equals("0")) {
                    holder.tv_yes.setVisibility(View.GONE);
                    holder.tv_no.setVisibility(View.GONE);
                    holder.tv_is_set.setVisibility(View.VISIBLE);
                    holder.tv_is_set.setText("已同意");
                }
                break;
        }
        String messageContent = message.getMessageContent();
        // Each branch sets single-line mode, gravity and selection together. USE_DRUG gets a
        // single selected left-aligned line, the three offline-authorization types get
        // left-aligned multi-line text, and every other type is centred multi-line.
        if ("USE_DRUG".equals(message.getMessageType())) {
            holder.message.setSelected(true);
            holder.message.setGravity(Gravity.LEFT);
            holder.message.setSingleLine(true);
        } else if ("EXAMINATION_OFFLINE_AUTH".equals(message.getMessageType()) ||
                "HEALTHY_OFFLINE_AUTH".equals(message.getMessageType()) ||
                "ORDER_OFFLINE_AUTH".equals(message.getMessageType())) {
            holder.message.setSingleLine(false);
            holder.message.setGravity(Gravity.LEFT);
            holder.message.setSelected(false);
        } else {
            holder.message.setSingleLine(false);
            holder.message.setGravity(Gravity.CENTER);
            holder.message.setSelected(false);
        }
        // Each offline-authorization type gets its own note about what the doctor may see. All
        // other types hide the note so a recycled row does not keep it.
        if ("EXAMINATION_OFFLINE_AUTH".equals(message.getMessageType())) {
            holder.tv_authorization_information.setVisibility(View.VISIBLE);
            holder.tv_authorization_information.setText("（体检信息仅供医生参考，问诊结束后授权自动取消）");
        } else if ("HEALTHY_OFFLINE_AUTH".equals(message.getMessageType())) {
            holder.tv_authorization_information.setVisibility(View.VISIBLE);
            holder.tv_authorization_information.setText("（体征信息仅供医生参考，问诊结束后授权自动取消）");
        } else if ("ORDER_OFFLINE_AUTH".equals(message.getMessageType())) {
            holder.tv_authorization_information.setVisibility(View.VISIBLE);
            holder.tv_authorization_information.setText("（病历信息仅供医生参考，问诊结束后授权自动取消）");
        } else {
            holder.tv_authorization_information.setVisibility(View.GONE);
        }
        // Only the text before the first newline is shown; for example, "Line one\nLine two"
        // displays as "Line one".
        if (messageContent.contains("\n")) {
            holder.message.setText(messageContent.split("\n")[0]);
        } else {
            holder.message.setText(messageContent);
        }
        holder.time.setText(message.getCreateTime());
        // Listeners are set again on every bind so they carry this call's position, not the
        // position the recycled view had before. The callback tells widgets apart by the view it
        // is passed.
        holder.iv_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);
            }
        });
        holder.iv_run_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);
            }
        });

        // Reads the row from the list by position at click time, formats its creation time as
        // yyyy-MM-dd, and adds it as the "date" extra only when the result is not empty.
        holder.rl_to_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, RankingListActivity.class);
                String date = TimeDifferenceUtil.dateToString(messageList.get(position).getCreateTime(), "yyyy-MM-dd");
                if (!Utility.isEmpty(date)) {
                    intent.putExtra("date", date);
                }
                context.startActivity(intent);

            }
        });
        holder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);
            }
        });
        holder.tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);
            }
        });
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);
            }
        });
        return convertView;
    }

    /**
     * Implemented by the list's owner to handle delete, yes, no and tv_xiangqing clicks; the
     * position is the adapter position of the row clicked.
     */
    public interface MyCallBack {
        void onItemWidgetClickListener(View v, int position);
    }

    /**
     * Cached child views of one row, stored as the row view's tag so recycled rows skip the
     * lookups.
     */
    private static class ViewHolder {
        TextView message;
        TextView time, tv_yes, tv_no, tv_is_set, tv_xiangqing, tv_content, tv_rink_num, tv_authorization_information;
        TextView tv_step, tv_name;
        ImageView iv_icon, iv_message_delete, iv_run_delete;
        LinearLayout ll_shouquan, ll_message, ll_rink;
        RelativeLayout rl_to_rank;

    }
}
