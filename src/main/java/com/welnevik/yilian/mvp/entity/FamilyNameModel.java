/*
 * Holds the list of family members returned by a query, each row carrying the member id and
 * relation as the server sends them plus a selection flag kept on the phone. Rows are
 * Serializable, so one can travel inside a Bundle or Intent extra.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/userfamily/queryUser; its DataBean is also the family member row of
 * user/userfamily/infoList. selste is the choice on the phone.
 */
public class FamilyNameModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String userFamilyId;
        private String userRelation;
        /**
         * A boolean defaults to false and stays false unless the answer carries a "selste" key, so
         * a freshly parsed list starts with nothing chosen.
         */
        private boolean selste;

        public String getUserFamilyId() {
            return userFamilyId;
        }

        public void setUserFamilyId(String userFamilyId) {
            this.userFamilyId = userFamilyId;
        }

        public String getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(String userRelation) {
            this.userRelation = userRelation;
        }

        public boolean isSelste() {
            return selste;
        }

        public void setSelste(boolean selste) {
            this.selste = selste;
        }
    }
}
