/*
 * Binds ServiceLevelBean list items into item_servicelevel rows through BaseQuickAdapter, which
 * calls convert for each item it binds. Each row shows the total price with a yuan suffix, a level
 * title and description chosen by expertLevel, and a checked or unchecked box from isCheck.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ServiceLevelBean;

import java.util.List;

public class ServiceLevelAdapter extends BaseQuickAdapter<ServiceLevelBean.DataBean.ListBean, BaseViewHolder> {

    public ServiceLevelAdapter(@Nullable List<ServiceLevelBean.DataBean.ListBean> data) {
        super(R.layout.item_servicelevel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceLevelBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_money, item.getTotalPrice() + "元");
        // Levels 1 to 4 each set their own title, and 3 and 4 share one description. Any other
        // value sets neither text, so a recycled row keeps its previous texts.
        switch (item.getExpertLevel()) {
            case 1:
                helper.setText(R.id.tv_description, "根据主诉为您匹配相关医生进行服务。");
                helper.setText(R.id.tv_level, "医师问诊");
                break;
            case 2:
                helper.setText(R.id.tv_description, "由主治及以上级别医生进行专业解答。");
                helper.setText(R.id.tv_level, "主治医生问诊");
                break;
            case 3:
                helper.setText(R.id.tv_description, "由副主任及以上级别医生进行专业解答，医生更加专业，问诊效率高。");
                helper.setText(R.id.tv_level, "专家医生问诊");
                break;
            case 4:
                helper.setText(R.id.tv_description, "由副主任及以上级别医生进行专业解答，医生更加专业，问诊效率高。");
                helper.setText(R.id.tv_level, "主任专家医生问诊");
                break;
        }
        // The check image is set on every bind, so a selection change appears once the caller
        // updates isCheck and refreshes.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_check, R.drawable.checkbox_selete);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.checkbox_unselete);
        }

    }

}
