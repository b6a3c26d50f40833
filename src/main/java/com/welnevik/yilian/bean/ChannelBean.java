/*
 * Each DataBean is one theme with an id, a name and an int visibility flag, where only 0 puts the
 * theme in the user's channels and any other number hides it. An unset flag reads 0, so a newly
 * created DataBean counts as shown.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Discover themes with the user's visibility (theme/queryThemeListById).
 */
public class ChannelBean implements Serializable {
    public static class DataBean implements Serializable {
        private String themeId;
        private String themeName;
        private int visiable; //0 在我的频道 其他 隐藏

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

        public int getVisiable() {
            return visiable;
        }

        public void setVisiable(int visiable) {
            this.visiable = visiable;
        }
    }
}
