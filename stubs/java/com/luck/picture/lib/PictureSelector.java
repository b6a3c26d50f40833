// Stand-in for PictureSelector (com.luck.picture.lib), whose served build needs androidx: picks
// media through the system picker or camera and previews it in plain dialogs.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    static int sMaxSelectNum = 9;
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The look of the previews; plain dialogs here. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /** Shows the image at position; a tap moves on to the next one. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || medias.isEmpty()) {
            return;
        }
        final int[] index = {Math.max(0, Math.min(position, medias.size() - 1))};
        final ImageView imageView = new ImageView(mActivity);
        imageView.setAdjustViewBounds(true);
        Glide.with(mActivity).load(medias.get(index[0]).getPath()).into(imageView);
        imageView.setOnClickListener(v -> {
            index[0] = (index[0] + 1) % medias.size();
            Glide.with(mActivity).load(medias.get(index[0]).getPath()).into(imageView);
        });
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(imageView);
        dialog.show();
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        openExternalPreview(position, medias);
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        // Played in a VideoView dialog here, not in the library's own audio player.
        play(path);
    }

    private void play(String path) {
        if (path == null) {
            return;
        }
        final VideoView videoView = new VideoView(mActivity);
        videoView.setVideoPath(path);
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(videoView);
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.show();
        videoView.start();
    }

    /**
     * The media a pick returned: each chosen item (or the camera's photo) as a file in the app's
     * cache, with its MIME type, at most as many as the pick allowed.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Empty until create() has run in this process, since the cache folder and resolver come
        // from the context it keeps; the library reads the list from the intent alone.
        if (data == null || sAppContext == null) {
            return result;
        }
        Bundle extras = data.getExtras();
        if (extras != null && extras.get("data") instanceof Bitmap) {
            File file = new File(sAppContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) extras.get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.add(media(file.getPath(), "image/jpeg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        // The system picker sets no upper limit, so items past the pick's maximum are dropped
        // here; the library's picker stops the choice at the maximum instead.
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            Uri uri = uris.get(i);
            String type = resolver.getType(uri);
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                result.add(media(uri.getPath(), type != null ? type : "image/jpeg"));
                continue;
            }
            File file = new File(sAppContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + i);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                result.add(media(file.getPath(), type != null ? type : "image/jpeg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static LocalMedia media(String path, String pictureType) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(pictureType);
        media.setMimeType(PictureMimeType.pictureToVideo(pictureType));
        return media;
    }
}
