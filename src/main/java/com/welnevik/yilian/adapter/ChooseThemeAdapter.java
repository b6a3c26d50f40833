/*
 * Binds ThemeBean items into a BaseQuickAdapter list, with one MultifunctionButton per theme that
 * shows its name and is coloured by whether the theme is checked.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ThemeBean;
import com.welnevik.yilian.widget.MultifunctionButton;

import java.util.List;

public class ChooseThemeAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {
    ThemeBean item;
    int type = 0;
    public ChooseThemeAdapter(@Nullable List<ThemeBean> data,int type) {
        super(R.layout.item_discover_choose_theme, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ThemeBean item) {
        final MultifunctionButton bt_name = baseViewHolder.getView(R.id.bt_name);
        bt_name.setText(item.getThemeName());
        // Both branches set background and text colours, so a recycled button never keeps the
        // other state's colours.
        if (item.isCheck()){
            //选中
            bt_name.setDefaultColor(0xFF3A9CF6);
            bt_name.setTextColor(0xFFFFFFFF);
        }else {
            //未选中
            bt_name.setDefaultColor(0xFFF2F2F2);
            bt_name.setTextColor(0xFF333333);
        }

    }
}
