/*
 * Has no layout of its own. onCreate opens the system content picker once, and onActivityResult
 * collects the returned URIs. It sorts each one into picture or video by MIME type, copies it with
 * copyToCache, and finishes with the paths or with no result. imageNum is read on every create, so
 * the limit still holds when the pick returns after a recreate.
 */
package com.welnevik.yilian.medios;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择
 * Lets the user pick pictures (at most IMAGE_NUM) or one video from the system gallery; "type"
 * "noVideo" (pictures are already chosen) offers pictures only. The picks are copied into the
 * app's cache so callers get plain file paths: RESULT_OK with "type" ("image" or "video") and the
 * paths as an ArrayList in DATA. A video wins over pictures picked with it.
 */
public class PhotoSelectActivity extends BaseActivity {

    public static final String IMAGE_NUM = "image_num";
    public static final String DATA = "data";

    private static final int REQUEST_PICK = 1;

    private int imageNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows 9 pictures when the caller gives no limit.
        imageNum = getIntent().getIntExtra(IMAGE_NUM, 9);
        // After a recreate the picker is already open, and starting it again would stack a second
        // one.
        if (savedInstanceState != null) {
            return;
        }
        boolean noVideo = "noVideo".equals(getIntent().getStringExtra("type"));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (noVideo) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // With a limit of 1, single choice is asked for.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, imageNum > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            ToastUtils.showToast(this, "无法打开相册");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Several picks arrive in ClipData and a single pick in getData; either may be missing.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> videos = new ArrayList<>();
        for (Uri uri : uris) {
            boolean isVideo = isVideo(uri);
            // Pictures past the limit are skipped before copying, so no extra file is written;
            // videos are not counted against it.
            if (!isVideo && images.size() >= imageNum) {
                continue;
            }
            String path = copyToCache(uri, isVideo);
            // An unreadable pick is dropped and the next one is tried.
            if (path == null) {
                continue;
            }
            if (isVideo) {
                videos.add(path);
                // Only the first readable video is taken; pictures copied before it stay in the
                // cache folder but are not returned.
                break;
            }
            images.add(path);
        }

        if (images.isEmpty() && videos.isEmpty()) {
            ToastUtils.showToast(this, "读取文件失败");
            finish();
            return;
        }
        // Twelve picks with a limit of 9 give 9 pictures and this warning.
        if (uris.size() > imageNum && videos.isEmpty()) {
            ToastUtils.showToast(this, "最多选择" + imageNum + "张图片");
        }
        Intent result = new Intent();
        if (!videos.isEmpty()) {
            result.putExtra("type", "video");
            result.putExtra(DATA, videos);
        } else {
            result.putExtra("type", "image");
            result.putExtra(DATA, images);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private boolean isVideo(Uri uri) {
        String type = getContentResolver().getType(uri);
        // Some providers give no type, so the extension of the URI string is used instead,
        // lower-cased for the lookup.
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return type != null && type.startsWith("video/");
    }

    /**
     * Copies the picked file into the cache folder and returns its path, or null when it can't be
     * read.
     */
    private String copyToCache(Uri uri, boolean isVideo) {
        File dir = new File(getCacheDir(), "publicar");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // nanoTime names keep copies from clashing; the extension follows the kind of pick, not
        // the source file.
        File file = new File(dir, System.nanoTime() + (isVideo ? ".mp4" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and the pick then counts as unreadable.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
