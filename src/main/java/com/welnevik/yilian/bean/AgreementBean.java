/*
 * A plain holder of two strings, the title in name and the body in content, and it is Serializable
 * so it can be passed whole.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Protocol / rules text (app/sys/info/getProtocolObjectInfo): title and HTML content.
 */
public class AgreementBean implements Serializable {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
