/*
 * Measures a file or a whole directory tree and formats the byte count in binary units. getSize
 * walks directories recursively and counts a missing path or an unlistable directory as 0.
 */
package com.welnevik.yilian.gifUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具
 */
public class FileSizeUtil {

    /**
     * 获取文件或文件夹的大小，自动选择 B/KB/MB/GB 单位
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        if (filePath == null) {
            return "0B";
        }
        return formatFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static String formatFileSize(long size) {
        // Two decimals. Example: 1536 bytes gives "1.50KB" and 5,000,000 gives "4.77MB"; values
        // under 1024 stay whole bytes with no decimals.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }
}
