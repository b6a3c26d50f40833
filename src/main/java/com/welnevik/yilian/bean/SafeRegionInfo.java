/*
 * Carries the safe-region list of a family member. Every SafeInfo value, including coordinates and
 * flags, is kept as a String and stored without checks, so callers parse and compare it
 * themselves.
 */
package com.welnevik.yilian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Safe regions set for a family member (app/family/queryUserSafetyZoneList). useSwitch "1" on.
 */
public class SafeRegionInfo implements Serializable {
    /**
     * May be null when nothing was set; callers should check before iterating.
     */
    private List<SafeInfo> list;

    public List<SafeInfo> getList() {
        return list;
    }

    public void setList(List<SafeInfo> list) {
        this.list = list;
    }

    /**
     * One safe region; it ties the record's own id to both the owning userId and the familyUserId
     * it watches.
     */
    public static class SafeInfo implements Serializable {
        /**
         * Identifies this region record itself, separate from the two user ids below.
         */
        private String id;
        private String userId;
        private String familyUserId;
        private String safetyZoneName;
        private String safetyCenterAddress;
        /**
         * A String flag, so it must be compared by string content, for example
         * "1".equals(getUseSwitch()), not as a boolean.
         */
        private String useSwitch;
        private String safetyAlarmOpportunity;
        /**
         * Kept as a String under this name; it must be parsed before any numeric use.
         */
        private String safetyRenge;
        /**
         * Latitude and longitude are Strings, so they must be parsed to numbers before they can
         * place the region centre on a map.
         */
        private String safetyCenterLatitude;
        private String safetyCenterLongitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFamilyUserId() {
            return familyUserId;
        }

        public void setFamilyUserId(String familyUserId) {
            this.familyUserId = familyUserId;
        }

        public String getSafetyZoneName() {
            return safetyZoneName;
        }

        public void setSafetyZoneName(String safetyZoneName) {
            this.safetyZoneName = safetyZoneName;
        }

        public String getSafetyCenterAddress() {
            return safetyCenterAddress;
        }

        public void setSafetyCenterAddress(String safetyCenterAddress) {
            this.safetyCenterAddress = safetyCenterAddress;
        }

        public String getUseSwitch() {
            return useSwitch;
        }

        public void setUseSwitch(String useSwitch) {
            this.useSwitch = useSwitch;
        }

        public String getSafetyAlarmOpportunity() {
            return safetyAlarmOpportunity;
        }

        public void setSafetyAlarmOpportunity(String safetyAlarmOpportunity) {
            this.safetyAlarmOpportunity = safetyAlarmOpportunity;
        }

        public String getSafetyRenge() {
            return safetyRenge;
        }

        public void setSafetyRenge(String safetyRenge) {
            this.safetyRenge = safetyRenge;
        }

        public String getSafetyCenterLatitude() {
            return safetyCenterLatitude;
        }

        public void setSafetyCenterLatitude(String safetyCenterLatitude) {
            this.safetyCenterLatitude = safetyCenterLatitude;
        }

        public String getSafetyCenterLongitude() {
            return safetyCenterLongitude;
        }

        public void setSafetyCenterLongitude(String safetyCenterLongitude) {
            this.safetyCenterLongitude = safetyCenterLongitude;
        }
    }
}
