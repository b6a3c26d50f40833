/*
 * Inflates one item_discover_theme row per string in the list; convert leaves each row's views as
 * the layout defines them, so the strings decide only how many rows appear.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;

import java.util.List;

public class DiscoverPersonalDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiscoverPersonalDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_discover_theme, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
