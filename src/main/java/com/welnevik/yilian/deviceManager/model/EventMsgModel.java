/*
 * Plain holder for a bus event: a numeric type, an optional text and an untyped payload, with no
 * constructor arguments, so senders set each field before posting.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * Event posted on the event bus: msgType tells what it is (303 reconnected, 304 not connected,
 * 305 new readings in object ...), object carries the readings.
 */
public class EventMsgModel {
    private int msgType;
    private String msg;
    /**
     * Untyped, so receivers cast it according to msgType.
     */
    private Object object;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
