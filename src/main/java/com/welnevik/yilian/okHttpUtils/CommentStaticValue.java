package com.welnevik.yilian.okHttpUtils;

/**
 * @Description 常用静态常量
 */
public class CommentStaticValue {
    //临时记录当先是否已经加载
    public static boolean isHasLoadFragment = false;
}
