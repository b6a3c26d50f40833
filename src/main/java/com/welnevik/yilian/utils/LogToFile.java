/*
 * Sends an error message to logcat and appends a timestamped line to a text file that keeps
 * growing across runs.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.util.Log;

import com.welnevik.yilian.mvp.entity.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs a message and also appends it, with date and tag, to log/log.txt in the app's files folder,
 * so the device sync steps can be read back after the fact.
 */
public class LogToFile {
    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the synchronized writeToFile,
     * which serialises access to it.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
        writeToFile("E", tag, msg);
    }

    private static synchronized void writeToFile(String level, String tag, String msg) {
        Context context = MyApplication.getContext();
        // Before the application context is available, messages go to logcat only.
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            // Append mode keeps earlier lines; the file is opened and closed on every call, so
            // each line is written out before the call returns.
            writer = new FileWriter(new File(dir, "log.txt"), true);
            writer.write(FORMAT.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(tag, "write log file failed", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
