/*
 * Carries one theme: its id, its shown name and a selection flag that lives only in this object.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A Discover theme; check is the choice on the phone.
 */
public class ThemeBean implements Serializable {
    /**
     * The themeId identifies the theme; themeName is only for display.
     */
    private String themeId;
    private String themeName;
    /**
     * Defaults to false, so themes start unselected until setCheck(true) is called.
     */
    private boolean check;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
