/*
 * Shows family entries in a ListView-style list by their relation name, each with a delete icon.
 * getView reuses rows through a ViewHolder stored in the view's tag. A tap on delete passes the
 * row position to the itemOnclick callback and then refreshes the list. That refresh only shows a
 * change if the callback has altered the list this adapter holds, which is the same list
 * getTimeList returns.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;

import java.util.List;

public class RemindTimeAdapter extends BaseAdapter {
    List<FamilyNameModel.DataBean> timeList;
    private itemOnclick itemOnclick;
    private Context context;
    private FamilyNameModel.DataBean dataBean;

    public List<FamilyNameModel.DataBean> getTimeList() {
        return timeList;
    }

    public RemindTimeAdapter(Context context, List<FamilyNameModel.DataBean> list, itemOnclick itemOnclick) {
        this.timeList = list;
        this.itemOnclick = itemOnclick;
        this.context = context;

    }


    @Override
    public int getCount() {
        if (timeList != null) {
            return timeList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return timeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The view is inflated without a parent, so any layout_ parameters on the layout root
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.family_name_layout, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);

        } else {
            // A recycled row already holds its views in the tag, which saves another findViewById
            // lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        // This field is overwritten on every bind, so it only holds the row bound most recently.
        // The delete click uses position, not this field.
        dataBean = timeList.get(position);

        holder.name.setText(dataBean.getUserRelation());

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. The listener is replaced each time the
                // view is rebound, so it always matches the row currently shown.
                itemOnclick.removeClick(position);
                notifyDataSetChanged();


            }
        });

        return convertView;
    }

    class ViewHolder {
        public ImageView delete;
        public TextView name;
    }

    public interface itemOnclick {
        public void removeClick(int position);


    }
}
