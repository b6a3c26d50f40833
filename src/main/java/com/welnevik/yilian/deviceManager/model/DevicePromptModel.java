/*
 * Pairs a numeric code with a message to show the user. The one-argument constructor sets only the
 * message, so code stays 0 unless setCode is called.
 */
package com.welnevik.yilian.deviceManager.model;

/**
 * A prompt from a device presenter: a code and the text shown to the user.
 */
public class DevicePromptModel extends BaseModel {
    private int code;
    private String message;

    public DevicePromptModel() {
    }

    public DevicePromptModel(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
