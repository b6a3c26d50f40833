/*
 * Banner image loader that fetches images through Picasso, using the radius passed at
 * construction.
 */
package com.welnevik.yilian.picasso;

import android.content.Context;
import android.widget.ImageView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class PicassoImageLoader extends ImageLoader {
    private int mRadus;
    public PicassoImageLoader(int mRadus){
        this.mRadus=mRadus;
    }
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // Uses the application context instead of the argument; a null path throws on toString,
        // and load errors show the mipmap banner background.
        Picasso.with(MyApplication.getContext()).load(path.toString()).transform(new CircleTransform(mRadus)).error(R.mipmap.icon_home_banner_bg).into(imageView);
    }

}
