// Stand-in for the Weibo share SDK (com.sina.weibo.sdk; the served 11.x AAR has another API), which can't be had here.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** What a Weibo share carries: id, title, description, link and thumbnail. */
public class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public Bitmap thumbImage;

    /**
     * Keeps the bitmap itself, where the Weibo SDK compresses it into thumbData bytes.
     */
    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
