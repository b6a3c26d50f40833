/*
 * Binds inpatient medical records into a sectioned list: section headers plus three item kinds,
 * each with its own layout. convertHead fills the header text and, when the bean's show-line flag
 * is set, shows a dotted line and colours the text #44A0F7 instead of #333333.
 */
package com.welnevik.yilian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.InpatientMedicalBean;

import java.util.List;

public class InpatientMedicalAdapter extends BaseSectionMultiItemQuickAdapter<InpatientMedicalBean, BaseViewHolder> {
    public InpatientMedicalAdapter(int layoutResId, List<InpatientMedicalBean> data) {
        super(layoutResId, data);
        addItemType(1, R.layout.item_inpaient_other_surgery);
        addItemType(2, R.layout.item_inpaient_surgery_record);
        addItemType(3, R.layout.item_inpaient_hospital_costs);
    }
    


    @Override
    protected void convertHead(BaseViewHolder helper, InpatientMedicalBean item) {
        TextView header= helper.getView(R.id.header);
        header.setText(item.header);
        if (item.ismShowLine()){
            helper.setVisible(R.id.dotted_line,true);
            header.setTextColor(Color.parseColor("#44A0F7"));
        }else {
            helper.setVisible(R.id.dotted_line,false);
            header.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InpatientMedicalBean item) {
        // Switches on the holder's view type, which is one of the three types registered in the
        // constructor; types 1 and 3 prefix a running number taken from the layout position.
        switch (helper.getItemViewType()){
            case 1:
                // Type 1 numbers from layout position minus one, so a row at position 3 reads
                // "2."; type 3 uses the position unchanged, so a row at position 3 reads "3.".
                helper.setText(R.id.diagnose_illness,helper.getLayoutPosition()-1+"."+item.getRecordBean().getOtherSurgery());
                break;
            case 2:
                helper.setText(R.id.surgery_time_content,item.getRecordBean().getSurgeryTime());
                helper.setText(R.id.surgery_level_content,item.getRecordBean().getSurgeryLevel());
                helper.setText(R.id.other_surgery_content,item.getRecordBean().getOtherSurgery());
                break;
            case 3:
                helper.setText(R.id.treatment_item_name,helper.getLayoutPosition()+"."+item.getCostsBean().getCharge_details());
                helper.setText(R.id.treatment_item_price,item.getCostsBean().getCharge_price());

                break;
        }

    }
}
