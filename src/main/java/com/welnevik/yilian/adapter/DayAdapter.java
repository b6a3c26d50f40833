/*
 * Fills a list of per-day health summaries. getCount and getItem read the baseModle list. getView
 * inflates a row or reuses one, then writes each metric of that day's entry into its TextView. A
 * metric of -1 or -1.0 marks a missing value, and its field shows 暂无权限 instead of a number. Clicks
 * on a row's ll_goDay area go back to the caller with the row position through the MyCallBack
 * passed to the constructor.
 */
package com.welnevik.yilian.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.DayModel;
import com.welnevik.yilian.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 数据加载适配器
 */

public class DayAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public and kept by reference, so the caller's changes to the list show after the list view
     * redraws. A null list makes getCount return 0 and gives no rows.
     */
    public List<DayModel.DataBean.DataListBean> baseModle;
    /**
     * Set by every getView call to the entry being bound. It holds nothing that later rows rely
     * on.
     */
    private DayModel.DataBean.DataListBean modle;

    private LayoutInflater mLayoutInflater;
    private ViewHolder finalHolder;
    /**
     * getView calls this without a null check, so the constructor must receive a non-null
     * callback.
     */
    private DayAdapter.MyCallBack mCallBack;

    public DayAdapter(Context context, List<DayModel.DataBean.DataListBean> baseModle, MyCallBack myCallBack) {
        this.context = context;
        this.baseModle = baseModle;
        this.mCallBack=myCallBack;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (baseModle != null) {
            return baseModle.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return baseModle.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @TargetApi(24)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row brings its holder back through the view tag, so findViewById runs only
        // once for each inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            finalHolder = holder;
            convertView = mLayoutInflater.inflate(R.layout.day_list_layout, null);
            holder.tv_health_examination = (TextView) convertView.findViewById(R.id.tv_health_examination);
            holder.tv_health_case = (TextView) convertView.findViewById(R.id.tv_health_case);
            holder.tv_health_drug = (TextView) convertView.findViewById(R.id.tv_health_drug);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.sports = (TextView) convertView.findViewById(R.id.tv_steps);
            holder.heart = (TextView) convertView.findViewById(R.id.tv_heart);
            holder.blood = (TextView) convertView.findViewById(R.id.tv_blood);
            holder.sleep = (TextView) convertView.findViewById(R.id.tv_sleep);
            holder.tv_temperature = (TextView) convertView.findViewById(R.id.tv_temperature);
            holder.tv_drink = (TextView) convertView.findViewById(R.id.tv_drink);
            holder.tv_oxygen = (TextView) convertView.findViewById(R.id.tv_oxygen);
            holder.ll_goDay = (LinearLayout) convertView.findViewById(R.id.ll_goDay);
            holder.tv_feihuoliang = (TextView) convertView.findViewById(R.id.tv_feihuoliang);
            holder.rv_jzjl = (RecyclerView) convertView.findViewById(R.id.rv_jzjl);

            // The tag stores the holder so the else branch below can get it back when the row is
            // reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        modle = baseModle.get(position);
        holder.time.setText(modle.getDataDay());
        // Each metric sets its text in both branches, so a reused row never keeps the previous
        // day's value. For example, step 8000 shows 8000步, and step -1 shows 暂无权限.
        if(-1 != modle.getStep()){
            holder.sports.setText(modle.getStep()+"步");
        }else {
            holder.sports.setText("暂无权限");
        }
        if(-1 != modle.getHeart()){
            holder.heart.setText(modle.getHeart()+"次/分");
        }else {
            holder.heart.setText("暂无权限");
        }
        // Only the low pressure is checked for -1. When it is set, the text is low/high, so lbp 80
        // and hbp 120 give 80/120mmHg.
        if(-1 != modle.getLbp()){
            holder.blood.setText(modle.getLbp() + "/" +modle.getHbp()+"mmHg");
        }else {
            holder.blood.setText("暂无权限");
        }

        if(-1 !=modle.getVitalCapacity()){
            holder.tv_feihuoliang.setText(modle.getVitalCapacity()+"毫升");
        }else {
            holder.tv_feihuoliang.setText("暂无权限");
        }
        if(-1.0 != modle.getSleep()){
            // The sleep value is rounded to one decimal place through BigDecimalUtils.round. If
            // that throws, 0小时 is shown so the row still draws.
            try {
                holder.sleep.setText(BigDecimalUtils.round(new BigDecimal(modle.getSleep()),1) + "小时");
            } catch (Exception e) {
                holder.sleep.setText("0小时");
            }
        }else {
            holder.sleep.setText("暂无权限");
        }

        if(-1.0 != modle.getTemperature()){
            // A reading of 38.3 or higher gets the first text colour, and a lower reading gets the
            // second.
            if(modle.getTemperature()>=38.3) {
                holder.tv_temperature.setTextColor(0xfff96337);
            }else{
                holder.tv_temperature.setTextColor(0xffb1b1b1);
            }
            holder.tv_temperature.setText(modle.getTemperature() + "℃");
        }else {
            holder.tv_temperature.setText("暂无权限");
        }

        if(-1 != modle.getDrinkingWater()){
            holder.tv_drink.setText(modle.getDrinkingWater()+"毫升");
        }else {
            holder.tv_drink.setText("暂无权限");
        }

        if(-1 != modle.getBloodOxygen()){
            holder.tv_oxygen.setText(modle.getBloodOxygen()+"饱和度");
        }else {
            holder.tv_oxygen.setText("暂无权限");
        }

        // Each of the three record labels shows only when its count is nonzero. Both branches set
        // visibility, so reused rows match their new data.
        if(modle.getVisitsDetailsCount()==0){
            holder.tv_health_case.setVisibility(View.GONE);
        }else {
            holder.tv_health_case.setVisibility(View.VISIBLE);
        }
        if(modle.getCheckUpCount()==0){
            holder.tv_health_examination.setVisibility(View.GONE);
        }else {
            holder.tv_health_examination.setVisibility(View.VISIBLE);
        }
        if(modle.getUseDrugCount()==0){
            holder.tv_health_drug.setVisibility(View.GONE);
        }else {
            holder.tv_health_drug.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, so the captured position is the row's current
        // position and not the one it was first created for.
        holder.ll_goDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemWidgetClickListener(v, position);
            }
        });

        // The embedded RecyclerView is hidden on every bind, whatever the data holds.
        holder.rv_jzjl.setVisibility(View.GONE);

        // 渲染视图
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        TextView time, sports, sleep, heart ,blood,tv_temperature,tv_drink,tv_oxygen,tv_health_case,tv_health_examination,tv_health_drug,tv_feihuoliang;
        LinearLayout ll_goDay;
        RecyclerView rv_jzjl;
    }
    /**
     * pos is the adapter position and can be passed to getItem to get the clicked day.
     */
    public interface MyCallBack {
        public void onItemWidgetClickListener(View v, int pos);
    }
}
