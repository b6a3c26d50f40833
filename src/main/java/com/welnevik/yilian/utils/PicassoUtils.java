/*
 * Loads images into ImageViews through Picasso and can save a downloaded image to external
 * storage. Most methods build one Picasso request, usually from the application context. Each
 * picks a placeholder and error drawable, and may resize, bypass the memory cache or apply a
 * rounded-image transformation before handing the result to the view. The load runs
 * asynchronously, so the view is filled later. resourceIdToUri turns a resource id into a URI so
 * local resources can use the same request path. download uses a Target instead of a view and
 * keeps it in TARGETS until Picasso reports success or failure.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.picasso.CircleTransform;
import com.welnevik.yilian.picasso.RoundedTransformationBuilder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description:Picasso Utility class
 */
public class PicassoUtils {

    private static final String TAG = "PicassoUtils";

    // Picasso keeps only a weak reference to a Target, so pending download targets are held here.
    private static final Set<Target> TARGETS = new HashSet<Target>();

    /**
     * Used both as the path separator in resource URIs and in the saved file path.
     */
    public static final String SEPARATOR = "/";

    public static final String ANDROID_RESOURCE = "android.resource://";

    public static Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE +
                MyApplication.getContext().getPackageName() + SEPARATOR + resourceId);
    }


    /**
     * The same drawable id serves as the placeholder while loading and as the error image if the
     * load fails.
     */
    public static void setImageUrl(String ImgUrl, ImageView img, int id) {
        Picasso.with(MyApplication.getContext()).load(ImgUrl).placeholder(id).error(id).into(img);
    }

    /**
     * Only a placeholder is set; no separate error drawable is given for a failed load.
     */
    public static void setImageUrl(String ImgUrl, ImageView img) {
        Picasso.with(MyApplication.getContext()).load(ImgUrl).placeholder(R.mipmap.icon_head).into(img);
    }

    public static void setImageUrlnoPlaceholder(String ImgUrl, ImageView img) {
        Picasso.with(MyApplication.getContext()).load(ImgUrl).into(img);
    }

    /**
     * Loads a local resource through its URI with a solid colour placeholder and no fade-in, so
     * the image appears at once when ready.
     */
    public static void loadResImage(int resourceId, ImageView img) {
        Picasso.with(MyApplication.getContext()).load(resourceIdToUri(resourceId))
                .placeholder(R.color.black66).error(R.color.black66)
                .noFade()
                .into(img);
    }

    public static void setImageFile(File file, ImageView img, int id) {
        Picasso.with(MyApplication.getContext()).load(file)
                .centerCrop()
                .placeholder(id)
                .into(img);
    }

    /**
     * Decodes at 80x80 pixels in RGB_565, which uses two bytes per pixel instead of four and drops
     * alpha. The memory policies neither read from nor write to Picasso's memory cache, so every
     * call decodes again. centerCrop fills the 80x80 box and trims the overflow.
     */
    public static void LoadImg(String url, final ImageView img) {
        Picasso.with(MyApplication.getContext()).load(url)
                .config(Bitmap.Config.RGB_565)//压缩
                .resize(80, 80)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.mipmap.icon_empty)
                .error(R.mipmap.icon_empty)
                .centerCrop()
                .into(img);
    }

    /**
     * @param url
     * @param radius
     */
    public static void CreateImageFillet(String url, final ImageView img, int radius) {
        // Applies the project's CircleTransform with the given radius to an 80x80 RGB_565 decode
        // that bypasses the memory cache, as LoadImg does.
        Picasso.with(MyApplication.getContext()).load(url)
                .transform(new CircleTransform(radius))
                .resize(80, 80)
                .config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.mipmap.icon_empty)
                .error(R.mipmap.icon_empty)
                .into(img);
    }

    public static void CreateImageCircular(String url, final ImageView img) {
        // #00000000 is fully transparent in Android's ARGB form, and with width 0 no visible
        // border surrounds the oval.
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#00000000"))//border color
                .borderWidthDp(0)//border width
                .oval(true)
                .build();
        // Replaces a null or empty URL with a non-empty string before calling load, so a request
        // is still made and the icon_head placeholder and error drawable cover the missing image.
        if (url == null || "".equals(url)) {
            url = "00";//空图

        }
        Picasso.with(MyApplication.getContext()).load(url)
                .transform(transformation)
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(img);
    }

    /**
     * Uses the caller's context instead of the application context. resize takes pixels, so x and
     * y pass through StringUtils.dip2px first; the CENTER_CROP scale type is handed to the
     * transformation.
     */
    public static void CreateImageCircular(Context mContext, String url, final ImageView img, int x, int y) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#00000000"))//border color
                .borderWidthDp(0)//border width
                .oval(true)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        Picasso.with(mContext).load(url)
                .resize(StringUtils.dip2px(mContext, x), StringUtils.dip2px(mContext, y))
                .transform(transformation)
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(img);
    }

    /**
     * Same as the previous overload, except the caller's drawable id replaces icon_head as both
     * placeholder and error image.
     */
    public static void CreateImageCircular(Context mContext, String url, final ImageView img, int x, int y, int id) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#00000000"))//border color
                .borderWidthDp(0)//border width
                .oval(true)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        Picasso.with(mContext).load(url)
                .resize(StringUtils.dip2px(mContext, x), StringUtils.dip2px(mContext, y))
                .transform(transformation)
                .placeholder(id)
                .error(id)
                .into(img);
    }

    /**
     * Same null and empty URL handling as CreateImageCircular(String, ImageView), with
     * image_doctor_icon as the fallback drawable.
     */
    public static void CreateDoctorImageCircular(String url, final ImageView img) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#00000000"))//border color
                .borderWidthDp(0)//border width
                .oval(true)
                .build();
        if (url == null || "".equals(url)) {
            url = "00";//空图

        }
        Picasso.with(MyApplication.getContext()).load(url)
                .transform(transformation)
                .placeholder(R.mipmap.image_doctor_icon)
                .error(R.mipmap.image_doctor_icon)
                .into(img);
    }

    /**
     * Draws an opaque light blue border two dp wide around the oval. Unlike the plain circular
     * variant, a null or empty url is passed to load unchanged.
     */
    public static void CreateImageBlueCircular(String url, final ImageView img) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#8EDFFF"))//border color
                .borderWidthDp(2)//border width
                .oval(true)
                .build();
        Picasso.with(MyApplication.getContext()).load(url)
                .transform(transformation)
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(img);
    }

    /**
     * Uses a three dp grey border; otherwise the request matches the blue variant.
     */
    public static void CreateImageGrayCircular(String url, final ImageView img) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#CDCDCD"))//border color
                .borderWidthDp(3)//border width
                .oval(true)
                .build();
        Picasso.with(MyApplication.getContext()).load(url)
                .transform(transformation)
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(img);
    }

    /**
     * Uses a three dp white border; otherwise the request matches the grey variant.
     */
    public static void CreateImageWhiteCircular(String url, final ImageView img) {
        Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.parseColor("#ffffff"))//border color
                .borderWidthDp(3)//border width
                .oval(true)
                .build();
        Picasso.with(MyApplication.getContext()).load(url)
                .transform(transformation)
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(img);

    }

    /**
     * Resizes to exactly 300x300 pixels with no centerCrop or centerInside, so an image with a
     * different aspect ratio is stretched to fit.
     */
    public static void overrideResourceImg(String url, final ImageView img) {
        Picasso.with(MyApplication.getContext())
                .load(url)
                .resize(300, 300)
                .into(img);
    }

    /**
     * 异步加载并保存图片
     *
     * @param imgUrl
     */
    public static void download(final String imgUrl) {
        // The anonymous Target receives the decoded bitmap instead of an ImageView. Both final
        // callbacks remove it from TARGETS, so the set only holds requests still in flight.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removing the target first releases it even if the file write below fails.
                TARGETS.remove(this);
                // The file name is the current time in milliseconds plus .png, appended directly
                // after "Image" with no separator, so at time 1234 the path is <external
                // storage>/Image1234.png. Two saves in the same millisecond share a name, and the
                // later one overwrites the earlier.
                String fileName = System.currentTimeMillis() + ".png";
                String path = null;
                try {
                    path = Environment.getExternalStorageDirectory().getPath() + SEPARATOR + "Image" + fileName;
                    Log.d("linc", "path is " + path);
                    OutputStream fileOutputStream = new FileOutputStream(path);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    Log.e("linc", "jpg okay!");
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("linc", "failed: " + e.getMessage());
                }
                Log.e("linc", "failed: 图片下载至:" + path);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                TARGETS.remove(this);
                Log.e(TAG, "onBitmapFailed: ");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // The target is not removed here because the load is still pending after
                // onPrepareLoad.
                Log.e(TAG, "onPrepareLoad: ");
            }
        };
        // The target is added before into() so a strong reference exists for the whole
        // asynchronous load.
        TARGETS.add(target);
        Picasso.with(MyApplication.getContext())
                .load(imgUrl)
                .into(target);
    }
}
