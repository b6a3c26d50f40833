package com.welnevik.yilian.deviceManager.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class K2_24AllEcgData extends BaseModel {

    @Id(autoincrement = true)//设置自增长
    private Long id;
    @Convert(converter = AllEcgDateStaus.class, columnType = String.class)
    public ArrayList<EcgDetectStateK2_24Model> alEcgDetectState =new ArrayList<>();//诊断状态列表

    private String userId;
    private String createTime;
    boolean isUpload;
    String deviceType;
    String deviceName;
    String deviceMac;
    String deviceId;
    String type;
    String endTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Convert(converter = AllEcg.class, columnType = String.class)
    public ArrayList<Integer> alEcg=new ArrayList<>();//存放心电原始数据(转json保存)

    public ArrayList<EcgDetectStateK2_24Model> getAlEcgDetectState() {
        return alEcgDetectState;
    }

    public void setAlEcgDetectState(ArrayList<EcgDetectStateK2_24Model> alEcgDetectState) {
        this.alEcgDetectState = alEcgDetectState;
    }

    @Generated(hash = 1842328391)
    public K2_24AllEcgData() {
    }

    @Generated(hash = 379837067)
    public K2_24AllEcgData(Long id, String userId, String createTime, boolean isUpload, String deviceType,
            String deviceName, String deviceMac, String deviceId, String type, String endTime, ArrayList<Integer> alEcg,
            ArrayList<EcgDetectStateK2_24Model> alEcgDetectState, EcgDetectResult ecgDetectResult) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.type = type;
        this.endTime = endTime;
        this.alEcg = alEcg;
        this.alEcgDetectState = alEcgDetectState;
        this.ecgDetectResult = ecgDetectResult;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlEcg(int longData) {
        Gson gson = new Gson();
        return gson.toJson(alEcg);
    }

    public void setAlEcg(String longData) {
        Gson gson = new Gson();
        alEcg = gson.fromJson(longData, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ArrayList<Integer> getAlEcg() {
        return this.alEcg;
    }

    public void setAlEcg(ArrayList<Integer> alEcg) {
        this.alEcg = alEcg;
    }

    public boolean getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public static class AllEcg implements PropertyConverter<ArrayList<Integer>, String> {
        @Override
        public ArrayList<Integer> convertToEntityProperty(String databaseValue) {
            Gson gson=new Gson();
            return gson.fromJson(databaseValue,new TypeToken<ArrayList<Integer>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<Integer> entityProperty) {
            Gson gson=new Gson();
            return gson.toJson(entityProperty);
        }
    }

    public static class AllEcgDateStaus implements PropertyConverter<ArrayList<EcgDetectStateK2_24Model>, String> {
        @Override
        public ArrayList<EcgDetectStateK2_24Model> convertToEntityProperty(String databaseValue) {
            Gson gson=new Gson();
            return gson.fromJson(databaseValue,new TypeToken<ArrayList<EcgDetectStateK2_24Model>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<EcgDetectStateK2_24Model> entityProperty) {
            Gson gson=new Gson();
            return gson.toJson(entityProperty);
        }
    }

    @Override
    public String toString() {
        return "{" +
                "\"alEcgDetectState\":" + alEcgDetectState +
                ",\"ecgDetectResult\":" + ecgDetectResult +
                '}';
    }

    @Convert(converter = K2_24AllEcgData.EcgReportConverter.class, columnType = String.class)
    private EcgDetectResult ecgDetectResult;//当前诊断结果

    public EcgDetectResult getEcgDetectResult() {
        return ecgDetectResult;
    }

    public void setEcgDetectResult(EcgDetectResult ecgDetectResult) {
        this.ecgDetectResult = ecgDetectResult;
    }

    public static class EcgReportConverter implements PropertyConverter<EcgDetectResult, String> {

        @Override
        public EcgDetectResult convertToEntityProperty(String databaseValue) {
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, new TypeToken<EcgDetectResult>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(EcgDetectResult entityProperty) {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }

    public EcgDetectResult getResult() {
        return ecgDetectResult;
    }

    public void setResult(EcgDetectResult result) {
        ecgDetectResult = result;
    }
}
