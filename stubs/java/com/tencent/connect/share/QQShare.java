// Stand-in for the Tencent QQ open SDK (com.tencent.connect), which can't be had here.
package com.tencent.connect.share;

/** Keys of a QQ share's parameter bundle. */
public class QQShare {
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
}
