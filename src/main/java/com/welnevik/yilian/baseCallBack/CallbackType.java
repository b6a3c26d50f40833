/*
 * Names the two kinds of result a callback may report, in declaration order.
 */
package com.welnevik.yilian.baseCallBack;

public enum CallbackType {
    MSG_TYPE,//返回一段信息消息
    CODE_TYPE;//返回state状态码
}
