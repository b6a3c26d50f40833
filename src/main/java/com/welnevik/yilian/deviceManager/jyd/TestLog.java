/*
 * Records a device test session to a text file owned by each instance. Each `log` call turns an
 * action code and optional parameters into a label string. It posts that string to a private
 * background looper, whose handler passes it to `append`, so file writes run off the caller's
 * thread in posting order. `close` stops that looper, and `getErrorDesc` separately maps device
 * error codes to user-facing text.
 */
package com.welnevik.yilian.deviceManager.jyd;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestLog {
    /**
     * Action codes for `log`: by their labels, the S_ values mark steps the app starts or sends,
     * and the R_ values mark replies, progress or errors from the device.
     */
    public static final int S_START = 1;
    public static final int S_HANDSHAKE = 2;
    public static final int S_INFO = 3;
    public static final int S_RESULT = 4;
    public static final int S_ACK = 5;
    public static final int R_INFO = 6;
    public static final int R_TEST = 7;
    public static final int R_TEST_RESULT = 8;
    public static final int R_END = 9;
    public static final int R_ERROR = 10;
    public static final int R_OTHER = 11;
    /**
     * Shared by all instances; every entry written by `append` begins with this bracketed date and
     * time.
     */
    private static final SimpleDateFormat mFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]");
    /**
     * Parent directory of every log file under external storage; the constructor creates it if it
     * is missing.
     */
    private static String file_path = Environment.getExternalStorageDirectory()
            + "/qie/blood_log/";
    String filePath = "";
    HandlerThread handlerThread;
    Handler handler;

    public TestLog() {
        // Each instance gets its own file named by the current epoch milliseconds, so two
        // instances created in the same millisecond share one file.
        filePath = file_path + System.currentTimeMillis() + ".txt";
        File file = new File(file_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The thread must be started before `getLooper` is called, because `getLooper` returns
        // null for a thread that is not alive.
        handlerThread = new HandlerThread("blood TestLog");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Runs on the background thread; `msg.obj` is always the String built by `log`.
                append(msg.obj.toString());
            }
        };
    }

    /**
     * Only `R_TEST`, `R_TEST_RESULT`, `R_ERROR` and `R_OTHER` append `params`, each preceded by a
     * space; e.g. `log(R_ERROR, 3)` yields the error label followed by " 3". Other actions ignore
     * `params`.
     */
    public void log(int action, Object... params) {
        StringBuilder sb = new StringBuilder();
        switch (action) {
            case S_START:
                sb.append("启动血压计");
                break;
            case S_HANDSHAKE:
                sb.append("发送握手包");
                break;
            case S_INFO:
                sb.append("发送信息包");
                break;
            case S_RESULT:
                sb.append("发送结果");
                break;
            case S_ACK:
                sb.append("发送ACK确认指令");
                break;
            case R_INFO:
                sb.append("收到信息确认包");
                break;
            case R_TEST:
                sb.append("正在测试");
                if (params != null) {
                    for (Object param : params) {
                        sb.append(" " + param.toString());
                    }
                }
                break;
            case R_TEST_RESULT:
                sb.append("测试结果");
                if (params != null) {
                    for (Object param : params) {
                        sb.append(" " + param.toString());
                    }
                }
                break;
            case R_END:
                sb.append("测试结束");
                break;
            case R_ERROR:
                sb.append("发生错误");
                if (params != null) {
                    for (Object param : params) {
                        sb.append(" " + param.toString());
                    }
                }
                break;
            case R_OTHER:
                sb.append("其他错误");
                if (params != null) {
                    for (Object param : params) {
                        sb.append(" " + param.toString());
                    }
                }
                break;
        }
        // An action code outside 1..11 leaves the builder empty, so nothing is queued.
        if (!TextUtils.isEmpty(sb.toString())) {
            Message msg = Message.obtain();
            msg.obj = sb.toString();
            // Messages are handled one at a time on the single background thread, in the order
            // they were sent.
            handler.sendMessage(msg);
        }
    }

    public void close() {
        // `quit` discards messages still queued, and messages sent afterwards are not delivered,
        // so nothing more reaches the file.
        handlerThread.quit();
    }

    //每条信息前缀要加时间
    public void append(String str) {
        // The file is created on the first entry; if creation fails, the exception is only printed
        // and the write below is still attempted.
        File f = new File(filePath);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("TestLog","==="+str);
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(f, "rw");
            raf.seek(raf.length());//从文本末尾开始写入
            // The timestamp and the text are written back to back, with no separator or line break
            // added here; bytes use the platform default charset.
            raf.write(mFormat.format(new Date()).getBytes());
            raf.write(str.getBytes());
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a device error code to a user-facing hint. Codes 0, 1 and 5 share one text, and 12 and
     * 15 share another; any unlisted code, e.g. 2, yields the unknown-error text.
     */
    public static String getErrorDesc(int value) {
        String errorMsg = "";
        switch (value) {
            case 0:
                errorMsg = "请检查臂带是否正确佩戴，或是否存在漏气现象";
                break;
            case 1:
                errorMsg = "请检查臂带是否正确佩戴，或是否存在漏气现象";
                break;
            case 3:
                errorMsg = "过压保护中，请取出电池20分钟并重新安装测量";
                break;
            case 4:
                errorMsg = "未检测到舒张压，请正确佩戴臂带并重试";
                break;
            case 5:
                errorMsg = "请检查臂带是否正确佩戴，或是否存在漏气现象";
                break;
            case 6:
                errorMsg = "泄气过慢，请检查软管是否存在堵塞现象";
                break;
            case 15:
                errorMsg = "设备异常，请联系售后";
                break;
            case 12:
                errorMsg = "设备异常，请联系售后";
                break;
            case 32:
                errorMsg = "请确保测量过程中保持安静，身体和手臂不要晃动";
                break;
            default:
                errorMsg = "未知错误";
                break;
        }
        return errorMsg;
    }
}
