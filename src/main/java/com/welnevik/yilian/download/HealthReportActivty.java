/*
 * Downloads a health report PDF from the "url" extra to external storage and hands it to a PDF
 * viewer the user picks. initView shows a non-cancelable horizontal progress dialog and starts a
 * worker thread that runs downLoad, which updates the dialog as bytes arrive. The thread sends its
 * result to handler: a file opens a chooser and finishes the activity, while null shows a failure
 * toast. The file name is taken from the last 14 characters of the URL, cut after their last
 * slash.
 */
package com.welnevik.yilian.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;

import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 健康报告
 */
public class HealthReportActivty extends BaseActivity {

    /**
     * Shared between the UI thread that shows it and the download thread that sets its maximum and
     * progress and then dismisses it.
     */
    private ProgressDialog mProgressDialog;
    public static final int DOWNLOAD_SUCCESS = 1;//成功
    public static final int DOWNLOAD_ERROR = 2;//失败
    private File file1;
    /**
     * Created on the main thread together with the activity, so handleMessage runs there and can
     * start activities and show toasts.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWNLOAD_SUCCESS://成功

                    final File file = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //版本在7.0以上是不能直接通过uri访问的
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(HealthReportActivty.this, "com.welnevik.yilian.provider", file);
                        // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                        intent.setDataAndType(apkUri, "application/pdf");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    }

                    startActivity(Intent.createChooser(intent, "健康报告"));
                    // The activity closes as soon as the chooser is launched; on failure it stays
                    // open behind the toast.
                    finish();
                    break;
                case DOWNLOAD_ERROR://文件加载失败

                    ToastUtils.showToast(HealthReportActivty.this, "文件加载失败");
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        final String Strname = getIntent().getStringExtra("url");

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Requires a URL of at least 14 characters. For example, a URL ending in
        // ".../files/report_01.pdf" yields "/report_01.pdf", which getFileName turns into
        // "report_01.pdf", saved in the root of external storage.
        String name = Strname.substring(Strname.length() - 14);
        file1 = new File(Environment.getExternalStorageDirectory(), getFileName(name));
        new Thread() {
            public void run() {
                final File file = new File(file1.getAbsolutePath());
                File file_drivce = downLoad(Strname, file1.getAbsolutePath(), mProgressDialog);
                Message msg = Message.obtain();
                if (file_drivce != null) {
                    msg.obj = file_drivce;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }
                // The message goes to the main-thread handler; the progress dialog is dismissed
                // afterwards from this worker thread.
                handler.sendMessage(msg);
                mProgressDialog.dismiss();
            }

            ;
        }.start();
    }

    /**
     * Blocking network call that must not run on the main thread. It returns the written file only
     * for HTTP 200, and null for any other status or any exception, which the caller treats as a
     * failure.
     */
    public static File downLoad(String url, String filename,
                                ProgressDialog dialog) {
        try {

            URL imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();
            conn.setConnectTimeout(5 * 1000);
            if (conn.getResponseCode() == 200) {
                int max_length = conn.getContentLength();// 获取文件大小
                // The dialog's maximum is the content length in bytes and its progress is the
                // running byte count, so the bar fills as each chunk of up to 1024 bytes is
                // written.
                dialog.setMax(max_length);
                InputStream inStream = conn.getInputStream();
                File file = new File(filename);
                FileOutputStream outstream = new FileOutputStream(file);
                byte b[] = new byte[1024];
                int len;
                int progress_count = 0;
                while ((len = inStream.read(b)) != -1) {
                    outstream.write(b, 0, len);
                    progress_count += len;
                    dialog.setProgress(progress_count);
                }
                outstream.flush();
                outstream.close();
                inStream.close();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 根据Url获取文件名
     *
     * @return
     */
    public static String getFileName(String pathandname) {

        //截取http://xxx/中最后一个/以后的内容作为文件名
        int start = pathandname.lastIndexOf("/");
        // With no slash, lastIndexOf returns -1 and the whole string is returned.
        return pathandname.substring(start + 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back closes the activity even while the download is running; the worker thread keeps
            // going.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
