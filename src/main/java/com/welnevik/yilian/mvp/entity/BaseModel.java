/*
 * A plain holder with getters and setters. The fields stay 0 and null until set, so an answer
 * without a code reads as 0, not 200.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;

/**
 * Answer of the Retrofit calls: code is 200 on success (401 when the token is no longer valid),
 * message is the text shown to the user. The other Retrofit models extend it.
 */
public class BaseModel implements Serializable {
    private int code;
    private String message;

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
