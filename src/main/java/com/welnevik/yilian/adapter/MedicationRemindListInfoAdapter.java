/*
 * Fills reminder list rows from reminder records. Each row gets a type icon, the reminder text,
 * the people reminded, a start to end date range and the times of day.
 */
package com.welnevik.yilian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.MedicationRemindListInfo;
import com.welnevik.yilian.utils.TimeDifferenceUtil;

import java.util.Date;
import java.util.List;

public class MedicationRemindListInfoAdapter extends BaseQuickAdapter<MedicationRemindListInfo, BaseViewHolder> {


    public MedicationRemindListInfoAdapter(List<MedicationRemindListInfo> data) {
        super(R.layout.remind_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicationRemindListInfo item) {
        // Both branches make view_line visible, so every row shows the line whatever its position.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_line, true);
        }else {
            helper.setVisible(R.id.view_line, true);
        }

        // Types 1, 2 and 3 choose the drugs, measure and other icons; any other value sets no
        // background.
        if ("1".equals(item.getRemindMatterType())) {
            helper.setBackgroundRes(R.id.iv_remind_type, R.mipmap.icon_remind_drugs);
        } else if ("2".equals(item.getRemindMatterType())) {
            helper.setBackgroundRes(R.id.iv_remind_type, R.mipmap.icon_remind_measure);
        } else if ("3".equals(item.getRemindMatterType())) {
            helper.setBackgroundRes(R.id.iv_remind_type, R.mipmap.icon_remind_other);
        }

        helper.setText(R.id.tv_remind_name, item.getRemindParticular());  //提醒内容
        // Full-width commas in the name list become two spaces, so the names read as
        // space-separated.
        helper.setText(R.id.tv_remind_user, item.getRemindName().replace("，","  ")); //提醒人
        // Start and end times are each wrapped in a Date and formatted as yyyy年MM月dd, then joined
        // with " - ".
        helper.setText(R.id.tv_remind_date, TimeDifferenceUtil.dateToString(new Date(item.getRemindStartTime()), "yyyy年MM月dd") + " - " +
                TimeDifferenceUtil.dateToString(new Date(item.getRemindEndTime()), "yyyy年MM月dd"));//日期范围, 格式这边已处理
        // Time points get the same comma-to-spaces swap as the names.
        helper.setText(R.id.tv_remind_time, item.getRemindTime().replace("，","  ")); //时间点(已处理格式)

    }

}
