/*
 * Shows one read-only row per archive section: a fixed icon chosen by the section name, the name
 * itself, and its quota names laid out as tags in a TagFlowLayout. Row views are recycled through
 * a ViewHolder, but the tag adapter is built fresh on every bind from that section's quota list.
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
import com.welnevik.yilian.bean.MyFilesBean;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.widget.flowWidget.FlowLayout;
import com.welnevik.yilian.widget.flowWidget.TagAdapter;
import com.welnevik.yilian.widget.flowWidget.TagFlowLayout;

import java.util.List;

public class MyFilesAdapter extends BaseAdapter {
    private List<MyFilesBean.DataBean.ArchiveItemEntityListBean> listInfo = null;
    private Context myContext = null;
    /**
     * Holds only the TagAdapter built by the latest getView call; every bind replaces it.
     */
    private TagAdapter mFlAdapter;

    public MyFilesAdapter(Activity context, List<MyFilesBean.DataBean.ArchiveItemEntityListBean> app) {
        listInfo = app;
        myContext = context;
    }

    public int getCount() {
        // There is no null check here, so the constructor must be given a non-null list.
        return listInfo.size();
    }

    public Object getItem(int i) {
        return listInfo.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(myContext).inflate(R.layout.item_my_flies, null);
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        MyFilesBean.DataBean.ArchiveItemEntityListBean userClearModel = listInfo.get(position);
        // Only six exact section names get an icon. Any other name sets no icon, so a recycled row
        // keeps the icon of whatever section it showed before.
        switch (userClearModel.getArchiveName()) {
            case "个人病史":
                holder.iv_icon.setImageResource(R.mipmap.icon_personal_history);
                break;
            case "家族病史":
                holder.iv_icon.setImageResource(R.mipmap.image_family_history);
                break;
            case "过敏史":
                holder.iv_icon.setImageResource(R.mipmap.icon_allergic_history);
                break;
            case "疫苗接种史":
                holder.iv_icon.setImageResource(R.mipmap.icon_vaccine);
                break;
            case "手术及外伤":
                holder.iv_icon.setImageResource(R.mipmap.icon_operation);
                break;
            case "个人习惯":
                holder.iv_icon.setImageResource(R.mipmap.icon_habit);
                break;
        }
        holder.tv_name.setText(userClearModel.getArchiveName());
        LayoutInflater mInflater = LayoutInflater.from(myContext);
        // This is looked up through the row view on every bind and is not kept in the ViewHolder.
        TagFlowLayout fl_data = (TagFlowLayout) view.findViewById(R.id.fl_data);
        // Each tag is inflated into the flow layout without being attached, and the layout adds it
        // itself. For example, quota names "A" and "" produce two tag views, of which the second
        // is hidden.
        mFlAdapter = new TagAdapter<MyFilesBean.DataBean.ArchiveItemEntityListBean.ArchiveItemBean>(userClearModel.getArchiveItemQuotaEntityList()) {
            @Override
            public View getView(FlowLayout parent, int position, MyFilesBean.DataBean.ArchiveItemEntityListBean.ArchiveItemBean searchModel) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_medical_history_tag,
                        fl_data, false);
                tv.setTextColor(0xff999999);
                tv.setText(searchModel.getQuotaName());
                if (Utility.isEmpty(searchModel.getQuotaName())){
                    tv.setVisibility(View.GONE);
                }
                return tv;
            }
        };
        fl_data.setAdapter(mFlAdapter);
        return view;
    }

    private class ViewHolder {
        ImageView iv_icon;
        TextView tv_name, tv_content;
    }

}
