/*
 * Describes one device known to the app: its identity, catalogue data, binding to a user, button
 * and volume settings, and firmware. Equality and hashing rest only on deviceImeiCode, so two
 * models with different names or IDs but the same IMEI count as one entry in sets and map keys.
 * clone gives a shallow field-by-field copy. toString renders most fields as a JSON object,
 * writing null or empty strings as empty. The IMEI and firmware-version getters turn null into an
 * empty string, while the other getters return fields exactly as stored.
 */
package com.welnevik.yilian.deviceManager.model;

import android.text.TextUtils;

import java.util.Objects;

public class DeviceModel extends BaseModel implements Cloneable{
    /**
     * Boxed Long so it can stay null until assigned; it plays no part in equals, hashCode or
     * toString.
     */
    private Long id;
    private  String deviceId;        //设备ID号
    private  String deviceCode;        //设备类型编码
    private  String deviceName;        //设备名称
    private  String productCompany;
    private  String connectMode;
    private  String buyUrl;            //APP内购买链接
    private  String deviceImage;    //设备图片
    private  String bindDesc;        //绑定说明 二维码 图片
    private  String remark;     // APP对设备的描述说明
    private  String userId;     // 已被绑定那个用户
    private  String deviceUseUserTotal;
    private  String userDeviceId;
    /**
     * Sole input to equals and hashCode. Changing it while the model is held in a HashSet or used
     * as a HashMap key leaves the entry filed under the old hash.
     */
    private  String deviceImeiCode;
    private  String deviceMobile;
    private  String deviceYellowButton;
    private  String deviceRedButton;
    private  String deviceGreenButton;
    private  String volumeLevel;
    private  String connectionFlag;
    private  String recognitionCode;
    private  String recognitionName;
    private  String replaceValue;
    /**
     * toString writes it as the quoted text "true" or "false", not as a JSON boolean.
     */
    private  boolean isUpdata;
    /**
     * Left out of toString; read it through getFirmwareVersion, which never returns null.
     */
    private  String  firmwareVersion; //固件版本号

    public DeviceModel() {
    }

    /**
     * Takes all 25 fields in declaration order, so positional argument lists must follow it
     * exactly. Most parameters are Strings, so swapping two of them compiles without error.
     */
    public DeviceModel(Long id, String deviceId, String deviceCode, String deviceName,
            String productCompany, String connectMode, String buyUrl,
            String deviceImage, String bindDesc, String remark, String userId,
            String deviceUseUserTotal, String userDeviceId, String deviceImeiCode,
            String deviceMobile, String deviceYellowButton, String deviceRedButton,
            String deviceGreenButton, String volumeLevel, String connectionFlag,
            String recognitionCode, String recognitionName, String replaceValue,
            boolean isUpdata, String firmwareVersion) {
        this.id = id;
        this.deviceId = deviceId;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.productCompany = productCompany;
        this.connectMode = connectMode;
        this.buyUrl = buyUrl;
        this.deviceImage = deviceImage;
        this.bindDesc = bindDesc;
        this.remark = remark;
        this.userId = userId;
        this.deviceUseUserTotal = deviceUseUserTotal;
        this.userDeviceId = userDeviceId;
        this.deviceImeiCode = deviceImeiCode;
        this.deviceMobile = deviceMobile;
        this.deviceYellowButton = deviceYellowButton;
        this.deviceRedButton = deviceRedButton;
        this.deviceGreenButton = deviceGreenButton;
        this.volumeLevel = volumeLevel;
        this.connectionFlag = connectionFlag;
        this.recognitionCode = recognitionCode;
        this.recognitionName = recognitionName;
        this.replaceValue = replaceValue;
        this.isUpdata = isUpdata;
        this.firmwareVersion = firmwareVersion;
    }
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductCompany() {
        return productCompany;
    }

    public void setProductCompany(String productCompany) {
        this.productCompany = productCompany;
    }

    public String getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(String connectMode) {
        this.connectMode = connectMode;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public String getBindDesc() {
        return bindDesc;
    }

    public void setBindDesc(String bindDesc) {
        this.bindDesc = bindDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceUseUserTotal() {
        return deviceUseUserTotal;
    }

    public void setDeviceUseUserTotal(String deviceUseUserTotal) {
        this.deviceUseUserTotal = deviceUseUserTotal;
    }

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    /**
     * Returns "" for a null IMEI, so callers such as the blood-pressure JSON fallback never see
     * null. equals and hashCode read the raw field instead, so a model with a null IMEI and one
     * with "" are not equal.
     */
    public String getDeviceImeiCode() {
        return deviceImeiCode==null ? "" : deviceImeiCode;
    }

    public void setDeviceImeiCode(String deviceImeiCode) {
        this.deviceImeiCode = deviceImeiCode;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    public void setDeviceMobile(String deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public String getDeviceYellowButton() {
        return deviceYellowButton;
    }

    public void setDeviceYellowButton(String deviceYellowButton) {
        this.deviceYellowButton = deviceYellowButton;
    }

    public String getDeviceRedButton() {
        return deviceRedButton;
    }

    public void setDeviceRedButton(String deviceRedButton) {
        this.deviceRedButton = deviceRedButton;
    }

    public String getDeviceGreenButton() {
        return deviceGreenButton;
    }

    public void setDeviceGreenButton(String deviceGreenButton) {
        this.deviceGreenButton = deviceGreenButton;
    }

    public String getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(String volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public String getConnectionFlag() {
        return connectionFlag;
    }

    public void setConnectionFlag(String connectionFlag) {
        this.connectionFlag = connectionFlag;
    }

    public String getRecognitionCode() {
        return recognitionCode;
    }

    public void setRecognitionCode(String recognitionCode) {
        this.recognitionCode = recognitionCode;
    }

    public String getRecognitionName() {
        return recognitionName;
    }

    public void setRecognitionName(String recognitionName) {
        this.recognitionName = recognitionName;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    // 只按IMEI判断是否为同一设备
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true. A null, or any object of a different runtime
        // class including a subclass, gives false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceModel that = (DeviceModel) o;
        // Two models whose IMEIs are both null are equal, because Objects.equals treats two nulls
        // as equal. With IMEIs "A" and "B" the result is false, whatever the other fields hold.
        return Objects.equals(deviceImeiCode, that.deviceImeiCode);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null IMEI, which keeps it consistent with equals: equal
        // models always share a hash.
        return Objects.hashCode(deviceImeiCode);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies each field reference, so the copy shares the same String and
            // Long instances. Since those are immutable, setting a field on the copy leaves the
            // original unchanged.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable; in that
            // case callers receive null.
            return null;
        }
    }

    @Override
    public String toString() {
        // Each String field goes through TextUtils.isEmpty, so both null and "" print as an empty
        // quoted value; for example, a null deviceName gives "deviceName":"". id and
        // firmwareVersion are left out, and values are inserted exactly as they stand.
        return  "{" +
                "\"deviceId\":\"" + (TextUtils.isEmpty(deviceId) ? "" : deviceId) + "\"" +
                ", \"deviceCode\":\"" + (TextUtils.isEmpty(deviceCode) ? "" :
                deviceCode) + "\"" +
                ", \"deviceName\":\"" + (TextUtils.isEmpty(deviceName) ? "" :
                deviceName) + "\"" +
                ", \"productCompany\":\"" + (TextUtils.isEmpty(productCompany) ? ""
                : productCompany) + "\"" +
                ", \"connectMode\":\"" + (TextUtils.isEmpty(connectMode) ? "" :
                connectMode) + "\"" +
                ", \"buyUrl\":\"" + (TextUtils.isEmpty(buyUrl) ? "" : buyUrl) + "\""
                +
                ", \"deviceImage\":\"" + (TextUtils.isEmpty(deviceImage) ? "" : deviceImage) + "\""
                +
                ", \"bindDesc\":\"" + (TextUtils.isEmpty(bindDesc) ? "" : bindDesc) + "\"" +
                ", \"remark\":\"" + (TextUtils.isEmpty(remark) ? "" : remark) + "\"" +
                ", \"userId\":\"" +(TextUtils.isEmpty(userId)?"":userId) + "\"" +
                ", \"deviceUseUserTotal\":\"" + (TextUtils.isEmpty(deviceUseUserTotal)?"" :deviceUseUserTotal) + "\"" +
                ", \"userDeviceId\":\"" + (TextUtils.isEmpty(userDeviceId)?"":userDeviceId) + "\""+
                ", \"deviceImeiCode\":\"" + (TextUtils.isEmpty(deviceImeiCode)?"":deviceImeiCode) + "\""+
                ", \"deviceMobile\":\"" + (TextUtils.isEmpty(deviceMobile)?"":deviceMobile) + "\"" +
                ", \"deviceYellowButton\":\"" + (TextUtils.isEmpty(deviceYellowButton)?"":deviceYellowButton) + "\"" +
                ", \"deviceRedButton\":\"" + (TextUtils.isEmpty(deviceRedButton)?"":deviceRedButton) + "\"" +
                ", \"deviceGreenButton\":\"" + (TextUtils.isEmpty(deviceGreenButton)?"":deviceGreenButton) + "\"" +
                ", \"volumeLevel\":\"" + (TextUtils.isEmpty(volumeLevel)?"":volumeLevel) + "\"" +
                ", \"connectionFlag\":\"" + (TextUtils.isEmpty(connectionFlag)?"":connectionFlag) + "\"" +
                ", \"recognitionCode\":\"" + (TextUtils.isEmpty(recognitionCode)?"":recognitionCode) + "\"" +
                ", \"recognitionName\":\"" + (TextUtils.isEmpty(recognitionName)?"":recognitionName) + "\"" +
                ", \"replaceValue\":\"" + (TextUtils.isEmpty(replaceValue)?"":replaceValue) + "\"" +
                ", \"isUpdata\":\"" + isUpdata + "\"" +
                '}';
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsUpdata() {
        return this.isUpdata;
    }

    public void setIsUpdata(boolean isUpdata) {
        this.isUpdata = isUpdata;
    }

    public String getFirmwareVersion() {
        // Turns null into "" like getDeviceImeiCode. setFirmwareVersion stores null as given, so
        // the field itself can still be null.
        return firmwareVersion == null ? "" : firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

}
