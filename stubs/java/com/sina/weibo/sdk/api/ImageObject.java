// Stand-in for the Weibo share SDK (com.sina.weibo.sdk; the served 11.x AAR has another API), which can't be had here.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public Bitmap image;

    /**
     * Keeps the bitmap itself, where the Weibo SDK compresses it into imageData bytes.
     */
    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
