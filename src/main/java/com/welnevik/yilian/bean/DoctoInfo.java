/*
 * Holds one titled text pair for the doctor details page.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * One row of the doctor details page: a title and its text.
 */
public class DoctoInfo implements Serializable {
    /**
     * type holds free title text; it is not matched against a fixed set of values.
     */
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
