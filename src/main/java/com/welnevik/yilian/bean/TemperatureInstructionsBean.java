/*
 * Carries one explanation entry as a title and its content text.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Explanation text of a temperature level (user/userTemperature/temperatureExplainList).
 */
public class TemperatureInstructionsBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
