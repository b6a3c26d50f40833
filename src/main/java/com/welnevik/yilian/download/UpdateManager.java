/*
 * Offers an app update and installs it. checkForceUpdate shows a dialog, and its update button
 * calls downloadApk. downloadApk shows a progress dialog and fetches the file on a worker thread
 * through downLoad, then the result reaches the main thread as a Handler message. Success leads to
 * installApk, which opens the system installer on the saved file. Failure shows a toast and, for a
 * forced update, shows the same update dialog again so the user cannot get past it. The activity
 * passed in is used for all dialogs, file paths and activity starts.
 */
package com.welnevik.yilian.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;

import com.welnevik.yilian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新
 * Shows the new version's notes; on "立即更新" downloads the APK from the given link with a
 * progress dialog and hands it to the installer. A forced update ("1") can't be put off.
 */
public class UpdateManager {

    private static final int DOWNLOAD_SUCCESS = 1;//成功
    private static final int DOWNLOAD_ERROR = 2;//失败

    private Activity mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Set only for a forced update, so that a failed download can show the dialog again; null
     * otherwise.
     */
    private AlertDialog.Builder mForceBuilder;

    /**
     * Bound to the main looper so installing, toasting and showing dialogs run on the UI thread,
     * although the message is sent from the download thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    installApk((File) msg.obj);
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.showToast(mContext, "下载失败，请稍后重试");
                    // The builder is shown again only while the activity is alive, since a dialog
                    // cannot be shown on a finishing activity.
                    if (mForceBuilder != null && !mContext.isFinishing()) {
                        mForceBuilder.show();
                    }
                    break;
            }
        }
    };

    public UpdateManager(Activity context) {
        this.mContext = context;
    }

    /**
     * 检查更新
     *
     * @param version     新版本号
     * @param link        安装包地址
     * @param content     更新内容
     * @param forceType   "1" 强制更新
     * @param versionName 新版本名称
     */
    public void checkForceUpdate(String version, final String link, String content, String forceType, String versionName) {
        // No dialog is built for an absent or finishing activity, so the offer is dropped without
        // notice.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Only the exact string "1" forces the update; null or any other value makes it optional,
        // with back-key dismissal and a later button.
        boolean force = "1".equals(forceType);
        // The title falls back to the version number when no version name is given.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + (versionName == null ? version : versionName))
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk(link);
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Each call replaces or clears the kept builder, so only the latest forced offer is shown
        // again after a failure.
        mForceBuilder = force ? builder : null;
        builder.show();
    }

    private void downloadApk(final String link) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage("正在下载");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Every download overwrites the same file in the app's external files folder.
        final File file = new File(mContext.getExternalFilesDir(null), "yilian.apk");
        new Thread() {
            public void run() {
                Message msg = Message.obtain();
                if (downLoad(link, file)) {
                    msg.obj = file;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }
                // The progress dialog is closed whether the download worked or not, before the
                // result is handed to the handler.
                mProgressDialog.dismiss();
                handler.sendMessage(msg);
            }
        }.start();
    }

    private boolean downLoad(String url, File file) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5 * 1000);
            // Any status other than 200 counts as a failed download.
            if (conn.getResponseCode() != 200) {
                return false;
            }
            // The progress bar counts bytes: its max is the reported length and each chunk read
            // adds its size, so with full 1024-byte reads a 3000-byte file goes 1024, 2048, then
            // 3000.
            mProgressDialog.setMax(conn.getContentLength());// 获取文件大小
            InputStream inStream = conn.getInputStream();
            FileOutputStream outstream = new FileOutputStream(file);
            byte[] b = new byte[1024];
            int len;
            int progress = 0;
            while ((len = inStream.read(b)) != -1) {
                outstream.write(b, 0, len);
                progress += len;
                mProgressDialog.setProgress(progress);
            }
            outstream.flush();
            outstream.close();
            inStream.close();
            return true;
        } catch (Exception e) {
            // Any exception, from the network or the file, ends as false, which the handler shows
            // as a failed download.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装 APK
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file URI may not be handed to another app, so the file goes out as a
            // FileProvider content URI with read permission granted to the installer; the
            // authority must match a provider declared under that name.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.welnevik.yilian.provider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 the installer can open the file through a plain file URI.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }
}
