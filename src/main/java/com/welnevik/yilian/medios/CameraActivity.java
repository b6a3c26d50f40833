/*
 * onCreate wires the buttons, and capture creates an empty target file and launches the system
 * camera with a FileProvider uri pointing at it. outputFile is the state shared between capture,
 * onSaveInstanceState and onActivityResult. The result step accepts the shot only if that file
 * ended up non-empty.
 */
package com.welnevik.yilian.medios;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍摄
 * Takes a photo or records a video through the system camera into a file of the app's own
 * storage. A photo goes back with result code PublicarActivity.SHOT_IMAGE and its file in "path";
 * a video with PublicarActivity.SHOT_VIDEO and its file in "url". "cameraStatus" 257 (images are
 * already chosen) offers the photo only; 259 or none offers both.
 */
public class CameraActivity extends BaseActivity {

    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_BOTH = 259;

    /**
     * These request codes tell onActivityResult whether a photo or a video came back.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_TAKE_VIDEO = 2;

    /**
     * Set by capture before the camera starts and read when the result arrives; it is saved across
     * activity recreation because the camera app can cause this activity to be rebuilt in between.
     */
    private File outputFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // When no extra is passed, both buttons are offered.
        int cameraStatus = getIntent().getIntExtra("cameraStatus", BUTTON_STATE_BOTH);
        TextView tv_take_photo = findViewById(R.id.tv_take_photo);
        TextView tv_take_video = findViewById(R.id.tv_take_video);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tv_take_video.setVisibility(cameraStatus == BUTTON_STATE_ONLY_CAPTURE ? View.GONE : View.VISIBLE);
        tv_take_photo.setOnClickListener(v -> capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_TAKE_PHOTO));
        tv_take_video.setOnClickListener(v -> capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_TAKE_VIDEO));
        // Restores the pending target file so a result delivered after recreation can still be
        // found.
        if (savedInstanceState != null && savedInstanceState.getString("outputFile") != null) {
            outputFile = new File(savedInstanceState.getString("outputFile"));
        }
    }

    private void capture(String action, String suffix, int requestCode) {
        // Falls back to internal storage when the external files directory is unavailable (null),
        // and creates the directory if it is missing.
        File dir = getExternalFilesDir(requestCode == REQUEST_TAKE_PHOTO ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current millisecond count plus the suffix, for example a ".jpg" ending for
        // photos.
        outputFile = new File(dir, System.currentTimeMillis() + suffix);
        try {
            Intent intent = new Intent(action);
            // The authority must match the FileProvider declared for this app. The call throws if
            // outputFile's directory is not covered, which the catch below turns into the toast.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outputFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the camera app access to write the uri and read it back.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastUtils.showToast(this, "无法打开相机");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputFile != null) {
            outState.putString("outputFile", outputFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or an outputFile lost without saved state, returns without setting
        // a result.
        if (resultCode != RESULT_OK || outputFile == null) {
            return;
        }
        // A camera that ignores EXTRA_OUTPUT hands back only a small bitmap; it is saved instead.
        if (requestCode == REQUEST_TAKE_PHOTO && outputFile.length() == 0 && data != null
                && data.getParcelableExtra("data") instanceof Bitmap) {
            saveBitmap((Bitmap) data.getParcelableExtra("data"), outputFile);
        }
        // File.length is 0 both for an empty file and for a missing one, so either counts as a
        // failed shot.
        if (outputFile.length() == 0) {
            ToastUtils.showToast(this, "拍摄失败");
            return;
        }
        Intent result = new Intent();
        // The result code, not RESULT_OK, tells the caller which kind of media came back, and the
        // extra key differs accordingly.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            result.putExtra("path", outputFile.getAbsolutePath());
            setResult(PublicarActivity.SHOT_IMAGE, result);
        } else {
            result.putExtra("url", outputFile.getAbsolutePath());
            setResult(PublicarActivity.SHOT_VIDEO, result);
        }
        finish();
    }

    private static void saveBitmap(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a JPEG at quality 90. The try-with-resources closes the stream, and a failure
            // only prints the trace, which leaves the file empty so the length check reports the
            // failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
