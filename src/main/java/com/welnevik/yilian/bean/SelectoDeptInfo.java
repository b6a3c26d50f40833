/*
 * Carries one department and its sub-departments as a two-level tree. The child type has the same
 * name and code fields but no list of its own, so the tree never goes deeper than two levels.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department with its sub-departments (diagnosisApproach/dept/list).
 */
public class SelectoDeptInfo implements Serializable {
    /**
     * Shown name of the department; departmentCode is what identifies it.
     */
    private String departmentName;
    private String departmentCode;
    /**
     * May be null or empty when a department has no sub-departments.
     */
    private List<ChildDepartmentListBean> childDepartmentList;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public List<ChildDepartmentListBean> getChildDepartmentList() {
        return childDepartmentList;
    }

    public void setChildDepartmentList(List<ChildDepartmentListBean> childDepartmentList) {
        this.childDepartmentList = childDepartmentList;
    }

    /**
     * A sub-department; it has no childDepartmentList, which ends the tree at this level.
     */
    public static class ChildDepartmentListBean implements Serializable {
        private String departmentName;
        private String departmentCode;

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getDepartmentCode() {
            return departmentCode;
        }

        public void setDepartmentCode(String departmentCode) {
            this.departmentCode = departmentCode;
        }
    }
}
