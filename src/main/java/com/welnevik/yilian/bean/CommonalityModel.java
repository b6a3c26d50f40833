/*
 * Holds the status code and message of a server answer as a plain get/set pair with no checks or
 * conversion; both fields stay null when the answer omits them.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Envelope of the okHttpUtils answers: statusCode "200" on success, errorDesc is the text shown.
 */
public class CommonalityModel implements Serializable {
    /**
     * Kept as a String, so success means string equality with "200", not a numeric compare.
     */
    private String statusCode;
    private String errorDesc;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
