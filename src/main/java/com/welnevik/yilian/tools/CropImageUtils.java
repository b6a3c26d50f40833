/*
 * One shared instance holds a listener field. Each onActivityResult call sets that field, and
 * cropPicture reads it later, so a crop reports to the listener passed with the latest result and
 * to none before the first result. Every picture is written as a PNG into a "crop" folder of the
 * app cache, named by a prefix and the current milliseconds. Nothing here deletes those files.
 * Decoding, cropping and saving all run on the calling thread.
 */
package com.welnevik.yilian.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.welnevik.yilian.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture picking for head and cover pictures: takePhoto / openAlbum start the camera or the
 * gallery; onActivityResult saves the returned picture to a file and reports its path;
 * cropPicture cuts that file to the wanted proportions and size in the app itself and reports the
 * cropped file to the listener of the same result.
 */
public class CropImageUtils {
    /**
     * The request codes given to startActivityForResult are matched again in onActivityResult, so
     * the two must differ from each other.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 20001;
    private static final int REQUEST_CODE_SELECT_PICTURE = 20002;
    private static CropImageUtils instance;
    /**
     * Set by onActivityResult and read by cropPicture.
     */
    private OnResultListener listener;

    public static synchronized CropImageUtils getInstance() {
        if (instance == null) {
            instance = new CropImageUtils();
        }
        return instance;
    }

    public interface OnResultListener {
        void takePhotoFinish(String path);

        void selectPictureFinish(String path);

        void cropPictureFinish(String path);
    }

    public void takePhoto(Activity activity) {
        // No output file is given to the camera, so the picture comes back as a bitmap in the
        // "data" extra of the result.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * A square crop of 300 x 300.
     */
    public void cropPicture(Activity activity, String path) {
        cropPicture(activity, path, 300, 300, 1, 1);
    }

    /**
     * Cuts the largest centred part with proportions aspectX : aspectY out of the picture at path,
     * scales it to outputX x outputY and reports the new file through cropPictureFinish.
     */
    public void cropPicture(Activity activity, String path, int outputX, int outputY, int aspectX, int aspectY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            LogUtils.e("CropImageUtils", "cannot read " + path);
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Integer arithmetic. Example for 1:1 on a 400 x 300 picture: cropHeight = 400 is taller
        // than 300, so the crop becomes 300 x 300 and starts at x 50, y 0.
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        // When outputX : outputY differs from aspectX : aspectY, the cut is stretched to the
        // output size.
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        String croppedPath = save(activity, scaled, "crop_");
        // A failed save (already logged) or a missing listener ends with no callback.
        if (croppedPath != null && listener != null) {
            listener.cropPictureFinish(croppedPath);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // The listener is stored before any check, so even a cancelled result replaces the one
        // cropPicture reports to.
        this.listener = listener;
        // A cancelled picker or an empty result gives no callback.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // Only a Bitmap in the "data" extra is used; anything else there is ignored.
            Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
            if (photo instanceof Bitmap) {
                String path = save(activity, (Bitmap) photo, "photo_");
                if (path != null) {
                    listener.takePhotoFinish(path);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_PICTURE) {
            // The picked picture becomes a plain file path, which can be passed on to cropPicture.
            String path = copy(activity, data.getData());
            if (path != null) {
                listener.selectPictureFinish(path);
            }
        }
    }

    private static File newFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Two files with the same prefix written in the same millisecond get the same name, and
        // the later one overwrites the earlier.
        return new File(dir, prefix + System.currentTimeMillis() + ".png");
    }

    private static String save(Context context, Bitmap bitmap, String prefix) {
        File file = newFile(context, prefix);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("CropImageUtils", "save failed: " + e.getMessage());
            return null;
        } finally {
            close(out);
        }
    }

    private static String copy(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file: address is already a path on the device, so it is returned as is, with no copy
        // in the cache.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile(context, "album_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // A null stream from the resolver is treated like a failed copy.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("CropImageUtils", "copy failed: " + e.getMessage());
            return null;
        } finally {
            // Both streams are closed whatever happened, and close ignores errors while closing.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
