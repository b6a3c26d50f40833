// Stand-in for the Weibo share SDK (com.sina.weibo.sdk; the served 11.x AAR has another API), which can't be had here.
package com.sina.weibo.sdk.api;

/** One Weibo post: text, image and a media (e.g. web page) part. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
