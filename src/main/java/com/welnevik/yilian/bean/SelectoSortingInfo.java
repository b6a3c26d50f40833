/*
 * Carries one sort menu entry: a shown name and the code that identifies the choice.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * A sort menu entry (diagnosisApproach/getIntelligentSortingItemList).
 */
public class SelectoSortingInfo implements Serializable {
    /**
     * The menuName is for display; menuCode is the value that identifies the chosen sort.
     */
    private String menuName;
    private String menuCode;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }
}
