// Stand-in for the youth Banner library (com.youth.banner), which is not served here: a slide
// show of images loaded by the caller's ImageLoader, with autoplay and click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
