// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.enums;

public enum ESocailMsg {
    OTHER, PHONE, SMS, WECHAT, QQ, SINA, FACEBOOK, TWITTER, SKYPE, WHATS, LINKIN, LINE, INSTAGRAM, SNAPCHAT, FLICKR, GMAIL
}
