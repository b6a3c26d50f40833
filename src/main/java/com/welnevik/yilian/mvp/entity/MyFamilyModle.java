/*
 * Carries the family members with contact, location and device capability data plus a list of
 * latest readings grouped by measure. The same answer can also be read through FamilyNameModel,
 * whose rows take only userFamilyId and userRelation, because Gson matches keys by field name and
 * skips keys a class lacks. Everything except healthDiaryPrivacy is text, so screens parse numbers
 * and compare codes as strings.
 */
package com.welnevik.yilian.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/userfamily/infoList: the family members with their latest readings. A
 * deviceHave...Funciton value of "-1" means the member's device lacks that function.
 */
public class MyFamilyModle extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * relationId and userFamilyId are two separate ids and nothing here ties one to the other,
         * so code must pick the one the target request expects.
         */
        private String relationId;
        private String userFamilyId;
        private String userRelation; //备注
        private String headPortraitUrl;
        private String mobile;
        private String deviceMobile;
        private String location;
        /**
         * Coordinates come as strings and must be parsed before use; a missing key leaves them
         * null, and Double.parseDouble(null) throws NullPointerException.
         */
        private String longitude;
        private String latitude;
        /**
         * An int, so a missing key gives 0, which a test for 1 treats as not private.
         */
        private int healthDiaryPrivacy; //1 健康日记私密
        /**
         * The four flags are text; "-1".equals(flag) is true only for that exact string and false
         * for null, "0" or "1", so a check written that way treats a missing key as having the
         * function.
         */
        private String deviceHavePhoneFunciton;
        private String deviceHaveLocationFunciton;
        private String deviceHaveFootPrintFunciton;
        private String deviceHaveSecurityAreaFunciton;
        /**
         * One entry per measure; healthValue is a list so one measure can hold several values, and
         * either list is null when its key is absent.
         */
        private List<ListBean> list;

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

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

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDeviceMobile() {
            return deviceMobile;
        }

        public void setDeviceMobile(String deviceMobile) {
            this.deviceMobile = deviceMobile;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getHealthDiaryPrivacy() {
            return healthDiaryPrivacy;
        }

        public void setHealthDiaryPrivacy(int healthDiaryPrivacy) {
            this.healthDiaryPrivacy = healthDiaryPrivacy;
        }

        public String getDeviceHavePhoneFunciton() {
            return deviceHavePhoneFunciton;
        }

        public void setDeviceHavePhoneFunciton(String deviceHavePhoneFunciton) {
            this.deviceHavePhoneFunciton = deviceHavePhoneFunciton;
        }

        public String getDeviceHaveLocationFunciton() {
            return deviceHaveLocationFunciton;
        }

        public void setDeviceHaveLocationFunciton(String deviceHaveLocationFunciton) {
            this.deviceHaveLocationFunciton = deviceHaveLocationFunciton;
        }

        public String getDeviceHaveFootPrintFunciton() {
            return deviceHaveFootPrintFunciton;
        }

        public void setDeviceHaveFootPrintFunciton(String deviceHaveFootPrintFunciton) {
            this.deviceHaveFootPrintFunciton = deviceHaveFootPrintFunciton;
        }

        public String getDeviceHaveSecurityAreaFunciton() {
            return deviceHaveSecurityAreaFunciton;
        }

        public void setDeviceHaveSecurityAreaFunciton(String deviceHaveSecurityAreaFunciton) {
            this.deviceHaveSecurityAreaFunciton = deviceHaveSecurityAreaFunciton;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable like its parent row, so a whole member, readings included, can go into a
         * Bundle or Intent extra.
         */
        public static class ListBean implements Serializable {
            private String healthType;
            private List<String> healthValue;

            public String getHealthType() {
                return healthType;
            }

            public void setHealthType(String healthType) {
                this.healthType = healthType;
            }

            public List<String> getHealthValue() {
                return healthValue;
            }

            public void setHealthValue(List<String> healthValue) {
                this.healthValue = healthValue;
            }
        }
    }
}
