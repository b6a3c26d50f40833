/*
 * Wraps a single IM token String.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * The user's IM token.
 */
public class RongTokenInfo implements Serializable {
    private String rongToken;

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }
}
