/*
 * Pairs a display name with an int selection flag for one selectable entry. An unset flag reads
 * back as 0 and an unset name as null.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

public class SelectorMainInfo implements Serializable {
    private int isSelect;
    private String mainName;

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }
}
