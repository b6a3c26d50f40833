/*
 * Callbacks for an arriving WeChat message, SMS, phone call or QQ message.
 */
package com.welnevik.yilian.activity.mynotification;

public interface MyMessage {

    public void comeWxMessage();

    public void comeShortMessage();

    public void comePhone();

    public void comeQQmessage();
}
