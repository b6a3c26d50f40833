// Stand-in for the youth Banner library (com.youth.banner), which is not served here: a slide
// show of images loaded by the caller's ImageLoader, with autoplay and click callback.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image of its list at a time; start() loads every image through the ImageLoader, and
 * autoplay moves to the next one every delay. A click reports the shown image's position.
 */
public class Banner extends FrameLayout {
    private final List<Object> mImages = new ArrayList<>();
    private final List<ImageView> mViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private int mCurrent;
    private boolean mAutoPlay;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mViews.size() > 1) {
                showPage((mCurrent + 1) % mViews.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Builds one image view per image, shows the first and starts autoplay. */
    public Banner start() {
        // This stub only switches which of its image views is visible, with no page indicator and
        // no swiping, while the library's start() places the images in a ViewPager that the user
        // can swipe and draws an indicator.
        stopAutoPlay();
        removeAllViews();
        mViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView view = mImageLoader != null ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), view);
            }
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            mViews.add(view);
        }
        showPage(0);
        startAutoPlay();
        return this;
    }

    private void showPage(int index) {
        mCurrent = index;
        for (int i = 0; i < mViews.size(); i++) {
            mViews.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mNext);
        postDelayed(mNext, mDelayTime);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
