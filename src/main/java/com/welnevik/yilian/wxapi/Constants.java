package com.welnevik.yilian.wxapi;

/**
 * 微信开放平台配置
 */
public class Constants {

    /**
     * 微信 AppID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
