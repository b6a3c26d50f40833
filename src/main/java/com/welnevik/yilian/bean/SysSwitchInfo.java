/*
 * Carries a module switch and its child switches. Each level pairs a controlId with an enable
 * String, and children have no list of their own, so the tree is two levels deep.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A module switch (app/sys/info/getDappSysSwitchInfo); enable "1" on.
 */
public class SysSwitchInfo implements Serializable {
    private String controlId;
    /**
     * A String flag, compared by content as in "1".equals(getEnable()).
     */
    private String enable;
    /**
     * May be null when a module has no child switches.
     */
    private List<ChildrenListBean> childrenList;

    public String getControlId() {
        return controlId;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public List<ChildrenListBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenListBean> childrenList) {
        this.childrenList = childrenList;
    }

    /**
     * A child switch; it carries its own enable flag next to the parent's.
     */
    public static class ChildrenListBean implements Serializable {
        private String controlId;
        private String enable;

        public String getControlId() {
            return controlId;
        }

        public void setControlId(String controlId) {
            this.controlId = controlId;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }
    }
}
