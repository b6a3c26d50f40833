/*
 * Lists message groups in a ListView. Each row shows an icon, an unread badge, the group name, and
 * the newest message's time and title. getView recycles rows through a tagged ViewHolder, turns
 * the unread count string into a badge, and picks the icon by matching the group code against a
 * fixed set of codes. setData swaps the backing list and redraws.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.MessageGroupInfo;

import java.util.List;

public class NewMessageAdapter extends BaseAdapter {

    private List<MessageGroupInfo> listInfo = null;
    private Context myContext = null;

    //构造函数
    public NewMessageAdapter(Activity myContext, List<MessageGroupInfo> listInfo) {
        this.listInfo = listInfo;
        this.myContext = myContext;

    }

    @Override
    public int getCount() {
        return listInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return listInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null argument clears the list currently held rather than replacing it. A non-null one is
     * held by reference.
     */
    public void setData(List<MessageGroupInfo> mlist) {
        if (mlist == null) {
            listInfo.clear();
            notifyDataSetChanged();
            return;
        }
        listInfo = mlist;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are inflated without a parent. The holder saved as the tag lets a recycled row skip
        // the view lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(
                    R.layout.item_new_message_layout, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageGroupInfo info = listInfo.get(position);
        // The unread count arrives as a string. Anything that is not a valid integer makes
        // parseInt throw NumberFormatException.
        int num = Integer.parseInt(info.getNoReadCount());
        //未读消息条数显示规则

        if (num == 0) {
            holder.tv_num.setVisibility(View.GONE);
        } else if (num < 100) {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText(info.getNoReadCount());
        } else {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText("•••");
        }
        holder.tv_name.setText(info.getMessageGroupName());
        holder.tv_time.setText(info.getNewMessageCreateTime());
        holder.tv_message.setText(info.getNewMessageTitle());
        String code = info.getMessageGroupCode();
        // Switching on a null code throws NullPointerException. An unmatched code leaves the icon
        // unchanged, so a recycled row keeps the previous row's icon.
        switch (code) {
            case "INQUIRY_REMIND_GROUP":
                //问诊提醒
                holder.iv_icon.setImageResource(R.mipmap.icon_interrogation_reminder);
                break;
            case "SYSTEM_REMIND_GROUP":
                //系统通知
                holder.iv_icon.setImageResource(R.mipmap.icon_system_notification);
                break;
            case "HEALTH_REMIND_GROUP":
                //健康提醒
                holder.iv_icon.setImageResource(R.mipmap.icon_health_remind);
                break;
            case "ORDER_GROUP":
                //订单相关
                holder.iv_icon.setImageResource(R.mipmap.icon_order_related);
                break;
            case "ADVISORY_MEDIA_GROUP":
                //咨询媒体
                holder.iv_icon.setImageResource(R.mipmap.icon_consulting_media);
                break;
            case "AUTH_REMIND_GROUP":
                //授权提醒
                holder.iv_icon.setImageResource(R.mipmap.icon_authorization_notice);
                break;
            case "INTEGRAL_GROUP":
                //健康币相关
                holder.iv_icon.setImageResource(R.mipmap.icon_integral_correlation);
                break;
            case "HEALTH_GIFT_GROUP":
                //健康礼物
                holder.iv_icon.setImageResource(R.mipmap.icon_health_gift);
                break;
            default:
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_icon;

        TextView tv_num;

        TextView tv_name;

        TextView tv_time;

        TextView tv_message;
    }

}
