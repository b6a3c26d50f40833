/*
 * Stores JSON text as files in an ecg folder under the app's cache directory and prunes old ones.
 * init resolves the folder, creates it and deletes files whose timestamp in the name is more than
 * saveDays old. getFliePath calls init on first use and builds a per-user, per-second file name.
 * writeToFile appends to that file and readFile reads it back as one string. logPath is shared
 * static state, so writeToFile expects init or getFliePath to have run first.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.os.Environment;

import com.welnevik.yilian.base.BaseActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WriteToJsonFile {
    private static String TAG = "WriteToJsonFile";
    private static String logPath;
    /**
     * The pattern for the timestamp that getFliePath writes into file names and that init parses
     * back; it uses underscores instead of colons in the time.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.US);
    private static int saveDays = 10;

    public static void init(Context context) {
        logPath = getFilePath(context) + "/ecg";
        try {
            File file = new File(logPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The date is read from the text after the first underscore, matching the
            // userId_timestamp.json names. parse stops at the end of the pattern, so the trailing
            // .json is ignored. If a name does not match, for example a user id containing an
            // underscore, parse throws and the catch below ends the whole loop, leaving later
            // files unchecked.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                LogUtils.e(TAG, "files==" + fileName);
                Date fileDate = dateFormat.parse(fileName.substring(fileName.indexOf('_') + 1));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fileDate);
                calendar.add(Calendar.DATE, saveDays);
                // A file is deleted once its timestamp plus saveDays is before now: a file stamped
                // 11 days ago is removed, and one stamped 9 days ago is kept.
                if (calendar.getTime().getTime() < new Date().getTime()) {
                    LogUtils.e(TAG, "删除==" + fileName);
                    files[i].delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getFilePath(Context context) {
        String cachePath;
        // The external cache is used when storage is mounted or is not removable; otherwise the
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static String getFliePath(Context context) {
        if (logPath == null)
            init(context);
        // Two calls within the same second give the same name, and writeToFile appends, so both
        // writes land in one file.
        return logPath + "/" + BaseActivity.spUtils.getUserId() + "_" + dateFormat.format(new Date()) + ".json";
    }

    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            // The boolean result of delete is ignored, so a missing file is not reported.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeToFile(String path, String jsonContent) {
        // The folder is created again in case it was removed after init; this relies on logPath
        // already being set.
        File dir = new File(logPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        BufferedWriter bufferedWriter = null;
        try {
            // In append mode new content goes after any existing text, and the writer uses the
            // platform default charset.
            FileOutputStream outputStream = new FileOutputStream(path, true/* 是否追加写入 */);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
            bufferedWriter.write(jsonContent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != bufferedWriter) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFile(String path) {
        try {
            File file = new File(path);
            byte[] buffer = new byte[1024 * 32];
            FileInputStream fis = new FileInputStream(file);
            StringBuffer sb = new StringBuffer();
            int len = 0;
            // read returns -1 at end of file, which ends the loop. Each chunk of up to 32 KB is
            // decoded on its own with the default charset and appended.
            while ((len = (fis.read(buffer))) > 0) {
                // 处理字符串
                String str = new String(buffer, 0, len);
                buffer = new byte[1024 * 32];
                sb.append(str);
            }
            fis.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a missing file, yields an empty string, the same result an empty
        // file gives.
        return "";
    }

    /**
     * Does the same as readFile(String), but takes the File directly.
     */
    public static String readFile(File file) {
        try {
            byte[] buffer = new byte[1024 * 32];
            FileInputStream fis = new FileInputStream(file);
            StringBuffer sb = new StringBuffer();
            int len = 0;
            while ((len = (fis.read(buffer))) > 0) {
                // 处理字符串
                String str = new String(buffer, 0, len);
                buffer = new byte[1024 * 32];
                sb.append(str);
            }
            fis.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
