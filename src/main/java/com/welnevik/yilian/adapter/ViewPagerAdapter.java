/*
 * Builds one picture page per ImageInfo on demand. The ViewPager calls instantiateItem to inflate
 * the page layout and load the picture with Glide, and destroyItem to drop the page again. The
 * returned key is the page view itself, so isViewFromObject compares by identity. getItemPosition
 * forces every page to be rebuilt on notifyDataSetChanged.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.ImageInfo;

import java.util.List;

/**
 * One page per picture of the list, each made from the given page layout (its iv_pager_image
 * shows the picture). With fitCenter the whole picture is shown (viewer), otherwise it fills the
 * page. A tap on a page goes to OnItemClickListener.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<ImageInfo> images;
    /**
     * Any page layout may be given, as long as it contains iv_pager_image.
     */
    private final int layoutId;
    private final boolean fitCenter;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ViewPagerAdapter(Context context, List<ImageInfo> images, int layoutId, boolean fitCenter) {
        this.mContext = context;
        this.images = images;
        this.layoutId = layoutId;
        this.fitCenter = fitCenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, container, false);
        ImageView imageView = view.findViewById(R.id.iv_pager_image);
        imageView.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(images.get(position).getImage_url()).into(imageView);
        // The tap reports the position the page was built for; this stays correct because a data
        // change rebuilds every page.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate all pages after notifyDataSetChanged,
        // so a changed picture list is picked up.
        return POSITION_NONE;
    }
}
