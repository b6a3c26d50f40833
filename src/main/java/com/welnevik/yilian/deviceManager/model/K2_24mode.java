/*
 * Serializable holder of two private Strings, createTime_24 and ecgUrl_24.
 */
package com.welnevik.yilian.deviceManager.model;

import java.io.Serializable;

public class K2_24mode implements Serializable {

    private String createTime_24;
    private String ecgUrl_24;
}
