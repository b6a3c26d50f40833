/*
 * Holds one ECG record: the raw sample list alEcg, a report, HRV and symptom lists, two state ints
 * and the usual record and device metadata. The nested PropertyConverter classes turn the report
 * and each list into Gson JSON text and back, so greenDAO can store them as string columns.
 * getAlEcg(int) and setAlEcg(String) perform the same JSON round trip for the sample list.
 * toString emits only the report and the two lists.
 */
package com.welnevik.yilian.deviceManager.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class G36ECGModel extends BaseModel {

    /**
     * Starts as an empty list, but the full constructor and both setters can replace it with null.
     */
    public ArrayList<Integer> alEcg = new ArrayList<Integer>();
    private Long id;
    private String userId;
    private String createTime;
    boolean isUpload;//是否上传成功
    String deviceType ;//设备类型
    String deviceName;//设备名字
    String deviceMac ;//设备mac地址
    String deviceId ;//设备id (与DeviceModel id一样)
    public int getEcgType() {
        return ecgType;
    }

    public void setEcgType(int ecgType) {
        this.ecgType = ecgType;
    }

    public G36ECGModel() {
    }

    int setState ;//设置状态
    int getState ;//收集状态
    int ecgType;
    int[] values;

    EcgReport ecgReport;
    ArrayList<EcgHrv> ecgHrvList;
    ArrayList<EcgSympton> ecgSymptonList;

    public ArrayList<Integer> getAlEcg() {
        // A null list yields a new empty list that is not stored back, so anything added to it in
        // that case is lost.
        if (alEcg == null){
            return new ArrayList<Integer>();
        }
        return alEcg;
    }

    /**
     * The int argument is never read; it only separates this overload from getAlEcg(). The list is
     * serialised as a JSON array, so samples 1, 2, 3 become "[1,2,3]".
     */
    public String getAlEcg(int type) {
        return new Gson().toJson(alEcg);
    }

    /**
     * The TypeToken keeps the element type, so samples come back as Integer rather than Gson's
     * default Double. A null string leaves alEcg null.
     */
    public void setAlEcg(String json) {
        alEcg = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }



    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Unlike the drinking-water and heart models, the string getters here return "" instead of
     * null for userId, createTime and the four device fields.
     */
    public String getUserId() {
        return this.userId==null ? "":this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return this.createTime == null ? "" : this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isUpload() {
        return this.isUpload;
    }

    public void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    /**
     * Stores alEcg and the three object fields by reference, and leaves values null. It does not
     * apply the empty-list default for alEcg.
     */
    public G36ECGModel(Long id, String userId, String createTime,
            boolean isUpload, String deviceType, String deviceName,
            String deviceMac, String deviceId, int setState, int getState,
            int ecgType, ArrayList<Integer> alEcg, EcgReport ecgReport,
            ArrayList<EcgHrv> ecgHrvList, ArrayList<EcgSympton> ecgSymptonList) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.setState = setState;
        this.getState = getState;
        this.ecgType = ecgType;
        this.alEcg = alEcg;
        this.ecgReport = ecgReport;
        this.ecgHrvList = ecgHrvList;
        this.ecgSymptonList = ecgSymptonList;
    }

    public String getDeviceType() {
        return this.deviceType== null ? "":this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return this.deviceName== null ? "":this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac== null ? "":this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceId() {
        return this.deviceId == null ? "" :this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSetState() {
        return this.setState;
    }

    public void setSetState(int setState) {
        this.setState = setState;
    }

    public int getGetState() {
        return this.getState;
    }

    public void setGetState(int getState) {
        this.getState = getState;
    }

    /**
     * Reads the same field as isUpload(); setIsUpload and setUpload also write the same field.
     */
    public boolean getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    public EcgReport getEcgReport() {
        return ecgReport;
    }

    public void setEcgReport(EcgReport ecgReport) {
        this.ecgReport = ecgReport;
    }

    public ArrayList<EcgHrv> getEcgHrvList() {
        return ecgHrvList;
    }

    public void setEcgHrvList(ArrayList<EcgHrv> ecgHrvList) {
        this.ecgHrvList = ecgHrvList;
    }

    public ArrayList<EcgSympton> getEcgSymptonList() {
        return ecgSymptonList;
    }

    public void setEcgSymptonList(ArrayList<EcgSympton> ecgSymptonList) {
        this.ecgSymptonList = ecgSymptonList;
    }

    public void setAlEcg(ArrayList<Integer> alEcg){
        this.alEcg = alEcg;
    }
    /**
     * Joins each field's own toString into one object. EcgSympton prints as a JSON object and
     * ArrayList prints its elements between brackets, so the symptom list comes out as an array; a
     * null field prints as bare null.
     */
    @Override
    public String toString() {
        return  "{"+
                "\"ecgReport\":"+ecgReport+
                ",\"ecgHrvList\":"+ecgHrvList+
                ",\"ecgSymptonList\":"+ecgSymptonList+
                "}";

    }



    /**
     * Stores the report as Gson JSON text and parses it back through a TypeToken. A null column
     * value parses back to null.
     */
    public static class EcgReportConverter implements PropertyConverter<EcgReport, String> {
        @Override
        public EcgReport convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<EcgReport>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(EcgReport entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Same JSON round trip for the HRV list; the TypeToken lets Gson build EcgHrv elements instead
     * of generic maps.
     */
    public static class EcgHrvConverter implements PropertyConverter<ArrayList<EcgHrv>, String> {
        @Override
        public ArrayList<EcgHrv> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<EcgHrv>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<EcgHrv> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Same JSON round trip for the symptom list, giving EcgSympton elements.
     */
    public static class EcgSymptonConverter implements PropertyConverter<ArrayList<EcgSympton>, String> {
        @Override
        public ArrayList<EcgSympton> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<EcgSympton>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<EcgSympton> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Uses the same Gson array encoding as getAlEcg(int) and setAlEcg(String), so text written by
     * either path can be read by the other.
     */
    public static class AllEcgConverter implements PropertyConverter<ArrayList<Integer>, String> {
        @Override
        public ArrayList<Integer> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<ArrayList<Integer>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<Integer> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
