/*
 * Binds each row of a nearby-drugstore list built on BaseQuickAdapter. Each row gets a rounded
 * image loaded with Glide and name, address and distance text.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;

import java.util.List;

public class NearbyDrugstoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NearbyDrugstoreAdapter(@Nullable List<String> data) {
        super(R.layout.item_nearby_drugstore,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        setCircleImage((ImageView) helper.getView(R.id.drugstore_image),"http://b.hiphotos.baidu.com/image/pic/item/0eb30f2442a7d9337119f7dba74bd11372f001e0.jpg");
        helper.setText(R.id.drugstore_name,"风春来诊所");
        helper.setText(R.id.drugstore_address,"翠花南路与会展东路丁字路口拐弯翠花南路与会展东路丁字路口拐弯...");
        helper.setText(R.id.drugstore_distance,"178米");
        // Registers the navigation view as a child click target. A tap there goes to the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.drugstore_navigation);

    }

    private void setCircleImage(ImageView imageView, String headimage) {
        int round = 10;
        RoundedCorners curvature = new RoundedCorners(round);
        RequestOptions options1 = new RequestOptions().placeholder(R.color.color_f6);
        // Corners are rounded with a 10-pixel radius. Both the source and the transformed images
        // are cached on disk.
        RequestOptions options = RequestOptions.bitmapTransform(curvature).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(headimage).apply(options).into(imageView);
    }
}
