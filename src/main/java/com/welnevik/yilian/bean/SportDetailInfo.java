/*
 * Carries the daily step target as a String; callers parse it before numeric use.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Sport index data (user/usersport/getSportIndexData): the daily step target.
 */
public class SportDetailInfo implements Serializable {
    private String target;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
