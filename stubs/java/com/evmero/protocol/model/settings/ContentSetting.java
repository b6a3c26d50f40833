// Stand-in for the K2 watch vendor SDK (com.evmero.protocol), which can't be had here.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.ESocailMsg;

/** A message pushed to the watch screen. */
public class ContentSetting {
    private ESocailMsg type;
    private String title;
    private String content;

    public ContentSetting(ESocailMsg type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public ESocailMsg getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ContentSetting{type=" + type + ", title=" + title + ", content=" + content + "}";
    }
}
