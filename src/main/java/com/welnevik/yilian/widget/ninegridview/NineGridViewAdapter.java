/*
 * Holds the picture URLs of one NineGridView and two overridable hooks. onDisplayImage loads one
 * URL into an image view, and onImageItemClick receives a tap with the grid, the tapped index and
 * the same URL list.
 */
package com.welnevik.yilian.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

/**
 * The pictures (URLs) of one NineGridView. Callers override onImageItemClick to open a tapped
 * picture.
 */
public class NineGridViewAdapter {
    protected Context context;
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getImageUrls.
     */
    private final List<String> imageUrls;

    public NineGridViewAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Loads picture index into imageView.
     */
    protected void onDisplayImage(ImageView imageView, String url) {
        // The default hands the URL straight to PicassoUtils; subclasses override this to change
        // how a picture loads.
        PicassoUtils.setImageUrlnoPlaceholder(url, imageView);
    }

    /**
     * Called when picture index is tapped; does nothing by itself.
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageUrls) {
    }
}
