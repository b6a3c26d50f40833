/*
 * Supplies the rows of a home menu, one for each FunctionBean.DataBean. A row is inflated once and
 * then recycled, with a ViewHolder stored as the view's tag. Each row's icon and label come from a
 * fixed table keyed by the entry's module code. setList replaces the contents in place and
 * notifies observers so the container redraws.
 */
package com.welnevik.yilian.view.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.FunctionBean;

import java.util.List;

public class FlowLayoutAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list. This is the same object given to the constructor, so setList also changes the
     * caller's list.
     */
    private List<FunctionBean.DataBean> mList;
    private int width;
    public FlowLayoutAdapter(Context context, List<FunctionBean.DataBean> list,int width ) {
        mContext = context;
        mList = list;
        this.width = width;
    }

    /**
     * Clears the backing list and copies in the new entries when there are any. A null or empty
     * argument leaves zero rows. In both cases observers are told to redraw.
     */
    public  void setList(List<FunctionBean.DataBean>  list){
        if (list==null||list.size()==0){
            mList.clear();
            notifyDataSetChanged();
        }else {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FunctionBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than an entry and can point
        // elsewhere after setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only a fresh row is inflated and has its children looked up. A recycled row reuses the
        // holder saved in its tag.
        if(convertView == null){
            // Inflated without a parent, so the layout params of the layout file's root element
            // are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_menu_item, null);
            holder = new ViewHolder();
            view.setTag(holder);

            holder.iv_menu_img = (ImageView) view.findViewById(R.id.iv_menu_img);
            holder.tv_menu_text = (TextView) view.findViewById(R.id.tv_menu_text);
            holder.rl_menu_item = (RelativeLayout) view.findViewById(R.id.rl_menu_item);

        }else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Icon and label depend only on the module code. A code that matches no case sets nothing,
        // so a recycled row keeps what it last showed. A null code makes this String switch throw
        // NullPointerException.
        switch (mList.get(position).getModuleCode()) {
            case "caringForFamily":
                holder.iv_menu_img.setImageResource(R.mipmap.icon_home_menu_care_family);
                holder.tv_menu_text.setText("关爱家人");
                break;
            case "remind":
                holder.iv_menu_img.setImageResource(R.mipmap.icon_home_menu_remind);
                holder.tv_menu_text.setText("提醒");
                break;
            case "caseReport":
                holder.iv_menu_img.setImageResource(R.mipmap.icon_home_menu_case);
                holder.tv_menu_text.setText("病历");
                break;
            case "checkUp":
                holder.iv_menu_img.setImageResource(R.mipmap.icon_home_menu_health);
                holder.tv_menu_text.setText("体检");
                break;
            case "more":
                holder.iv_menu_img.setImageResource(R.mipmap.icon_home_more);
                holder.tv_menu_text.setText("更多");
                break;
            case "useDrug":
                holder.tv_menu_text.setText("用药记录");
                holder.iv_menu_img.setImageResource(R.mipmap.icon_function_usedrag);
                break;
            case "prescription":
                holder.tv_menu_text.setText("我的处方");
                holder.iv_menu_img.setImageResource(R.mipmap.prescription_iv);
                break;

        }

        return view;
    }

    /**
     * Holds the child views found once per inflated row, so later binds skip findViewById.
     */
    static class ViewHolder {
        ImageView iv_menu_img;
        TextView tv_menu_text;
        RelativeLayout rl_menu_item;
    }
}
