/*
 * Shows a grid of images, loading each string item with Glide as a centre-cropped image, with a
 * colour placeholder while it loads and disk caching of both source and transformed results. When
 * showMore is set, the cell at adapter position 5 shows the "more" overlay tinted translucent
 * black, and every other cell hides it.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;

import java.util.List;

public class GridViewImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    boolean showMore = false;

    public GridViewImageAdapter(int layoutResId, @Nullable List<String> data, boolean showMore) {
        super(R.layout.item_gridview_img, data);
        this.showMore = showMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        LinearLayout llmore = (LinearLayout) helper.getView(R.id.ll_more);
        RequestOptions options=new RequestOptions().centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item).apply(options).into(icon);
        if (helper.getAdapterPosition() == 5 && showMore) {
            llmore.setVisibility(View.VISIBLE);
            llmore.setBackgroundColor(0x66000000);
        } else {
            // Reset here because cells are reused, and a cell that once held position 5 would
            // otherwise keep the overlay.
            llmore.setVisibility(View.GONE);
            llmore.setBackgroundColor(0xffffffff);
        }
    }
}
