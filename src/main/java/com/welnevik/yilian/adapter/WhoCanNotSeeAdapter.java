/*
 * Lists followers with a check box each, reusing row views through a holder kept in the view tag.
 * The check state is read from and written to the isFlag field of each bean in the caller's list,
 * so that list holds the choices when the screen reads it back. The adapter keeps no selection of
 * its own.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.FansBean;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

/**
 * Followers kept from the data ("partly hidden"). Each row shows the follower's picture and name (or relation) with a check box; ticking
 * it sets the follower's isFlag to 1, unticking to 0, in the caller's list.
 */
public class WhoCanNotSeeAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference, not copied; a null list shows no rows.
     */
    private final List<FansBean.PrivateUserInfoListBean> list;

    public WhoCanNotSeeAdapter(Context context, List<FansBean.PrivateUserInfoListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_authority_user, parent, false);
            holder = new ViewHolder();
            holder.iv_head = convertView.findViewById(R.id.iv_authority_head);
            holder.tv_name = convertView.findViewById(R.id.tv_authority_name);
            holder.cb_check = convertView.findViewById(R.id.cb_authority_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FansBean.PrivateUserInfoListBean item = list.get(position);
        // When Utility.isEmpty reports the relation empty, the nickname is shown instead.
        holder.tv_name.setText(Utility.isEmpty(item.getUserRelation()) ? item.getNick() : item.getUserRelation());
        // Without a picture address the default head image is set, which also replaces any picture
        // left from a recycled row.
        if (!Utility.isEmpty(item.getHeadPortrait())) {
            PicassoUtils.CreateImageCircular(item.getHeadPortrait(), holder.iv_head);
        } else {
            holder.iv_head.setImageResource(R.mipmap.icon_head);
        }
        // The old listener belongs to whichever follower this recycled row showed before. Removing
        // it first stops setChecked from writing that follower's flag.
        holder.cb_check.setOnCheckedChangeListener(null);
        holder.cb_check.setChecked(item.getIsFlag() == 1);
        // Any isFlag other than 1 shows unticked, and the first tap then stores 1; unticking
        // stores 0.
        holder.cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> item.setIsFlag(isChecked ? 1 : 0));
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv_head;
        TextView tv_name;
        CheckBox cb_check;
    }
}
