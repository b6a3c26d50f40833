/*
 * Wraps the module rows; each DataBean carries an id, a code and a show flag, and Serializable
 * lets the rows be written out with Java serialization.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;

/**
 * Customisable home modules (app/userModule/selectUserCustomizeModuleList); enabledFlag 0 shown,
 * 1 not shown.
 */
public class InspectReportBean implements Serializable {
    public static class DataBean implements Serializable {
        private String moduleId;
        private String moduleCode;
        /**
         * An unset flag stays 0, which counts as shown, so a module sent without a flag appears on
         * the home page.
         */
        private int enabledFlag;

        /**
         * Compared by the module screen to tell whether anything changed.
         */
        @Override
        public String toString() {
            // Every field goes into the string, so flipping enabledFlag from 0 to 1 changes the
            // text and the change is noticed. A field added later but left out here would be
            // invisible to that comparison.
            return "DataBean{" +
                    "moduleId='" + moduleId + '\'' +
                    ", moduleCode='" + moduleCode + '\'' +
                    ", enabledFlag=" + enabledFlag +
                    '}';
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public int getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(int enabledFlag) {
            this.enabledFlag = enabledFlag;
        }
    }
}
