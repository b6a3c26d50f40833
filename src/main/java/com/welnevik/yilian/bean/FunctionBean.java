/*
 * Scopes the row type for the home shortcut list. Each row keeps only a module code.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Home shortcut modules (app/userModule/selectUserModuleList).
 */
public class FunctionBean implements Serializable {
    /**
     * Static, so rows are created without an outer instance.
     */
    public static class DataBean implements Serializable {
        private String moduleCode;

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }
    }
}
