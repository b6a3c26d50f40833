/*
 * Binds a list of DeviceModel entries to rows that show the device name, how many users are bound
 * to it, and its image loaded through Picasso. Rows are recycled with a ViewHolder kept in each
 * view's tag. The public dataBeans list is read directly on each call, so callers may replace or
 * change it and then notify the adapter.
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
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EquipmentListAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context context;
    public List<DeviceModel> dataBeans;
    private DeviceModel dataBean;
    private ViewHolder finalHolder;

    public EquipmentListAdapter(Context context, List<DeviceModel> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // A null list counts as empty rather than failing.
        if (this.dataBeans != null) {
            return this.dataBeans.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.dataBeans.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows reuse the
        // holder from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            this.finalHolder = viewHolder;
            view = this.mLayoutInflater.inflate(R.layout.item_equipment, null);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name_center);
            viewHolder.tv_bind_num = (TextView) view.findViewById(R.id.tv_bind_num);
            viewHolder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The dataBean field is overwritten on every bind, so it only holds the item bound last.
        this.dataBean = this.dataBeans.get(i);
        if (this.dataBean != null) {
            viewHolder.tv_name.setText(this.dataBean.getDeviceName());
            // The bound-user count is joined directly to a fixed label suffix.
            viewHolder.tv_bind_num.setText(this.dataBean.getDeviceUseUserTotal() + "人已绑定");
            // The image request is made only for a non-empty URL; icon_empty serves as both the
            // placeholder and the error image.
            if (!Utility.isEmpty(this.dataBean.getDeviceImage())) {
                Picasso.with(MyApplication.getContext()).load(this.dataBean.getDeviceImage()).placeholder(R.mipmap.icon_empty).error(R.mipmap.icon_empty).into(viewHolder.iv_icon);
            }
        }
        return view;
    }

    private static class ViewHolder {
        ImageView iv_icon;
        TextView tv_bind_num;
        TextView tv_name;

        private ViewHolder() {
        }
    }
}
