/*
 * Carries a connection flag and the message to show. Until set they read as false and null, so an
 * unset model looks like a failed connection.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * Connection state of a device, with the text to show when it failed.
 */
public class ConnModel extends BaseModel {
    private boolean connection; //是否连接
    private String msg; //提示信息

    public boolean isConnection() {
        return connection;
    }

    public void setConnection(boolean connection) {
        this.connection = connection;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
