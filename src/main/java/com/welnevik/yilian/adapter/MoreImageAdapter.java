/*
 * Binds a list of image strings, one per item, to the icon view of the item_moreimage layout,
 * loading each through PicassoUtils.CreateImageFillet with 20 as its last argument.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

public class MoreImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoreImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_moreimage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        PicassoUtils.CreateImageFillet(item,((ImageView)helper.getView(R.id.icon)),20);


    }
}
