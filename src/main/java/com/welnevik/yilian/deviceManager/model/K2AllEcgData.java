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
public class K2AllEcgData extends BaseModel {

    @Id(autoincrement = true)//设置自增长
    private Long id;
    @Convert(converter = AllEcgDateStaus.class, columnType = String.class)
    public ArrayList<EcgDetectStateK2Model> alEcgDetectState =new ArrayList<>();//诊断状态列表

    private String userId;
    @Convert(converter = EcgReportConverter.class, columnType = String.class)
    private EcgDetectResult EcgDetectResult;
    @Convert(converter = EcgSymptonConverter.class, columnType = String.class)
    ArrayList<K2EcgHrv> ecgHrvList;
    private String createTime;
    boolean isUpload;
    private int type;
    String deviceType;
    String deviceName;
    String deviceMac;
    String deviceId;

    @Convert(converter = AllEcg.class, columnType = String.class)
    public ArrayList<Integer> alEcg=new ArrayList<>();//存放心电原始数据(转json保存)

    public ArrayList<EcgDetectStateK2Model> getAlEcgDetectState() {
        return alEcgDetectState;
    }

    public void setAlEcgDetectState(ArrayList<EcgDetectStateK2Model> alEcgDetectState) {
        this.alEcgDetectState = alEcgDetectState;
    }

    @Generated(hash = 776479293)
    public K2AllEcgData() {
    }

    @Generated(hash = 1161690124)
    public K2AllEcgData(Long id, String userId, String createTime, boolean isUpload, String deviceType, String deviceName,
            String deviceMac, String deviceId, int type, ArrayList<Integer> alEcg, ArrayList<EcgDetectStateK2Model> alEcgDetectState,
            EcgDetectResult EcgDetectResult, ArrayList<K2EcgHrv> ecgHrvList) {
        this.id = id;
        this.userId = userId;
        this.createTime = createTime;
        this.isUpload = isUpload;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceId = deviceId;
        this.type = type;
        this.alEcg = alEcg;
        this.alEcgDetectState = alEcgDetectState;
        this.EcgDetectResult = EcgDetectResult;
        this.ecgHrvList = ecgHrvList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EcgDetectResult getEcgDetectResult() {
        return EcgDetectResult;
    }

    public void setEcgDetectResult(EcgDetectResult ecgDetectResult) {
        EcgDetectResult = ecgDetectResult;
    }

    public ArrayList<K2EcgHrv> getEcgHrvList() {
        return ecgHrvList;
    }

    public void setEcgHrvList(ArrayList<K2EcgHrv> ecgHrvList) {
        this.ecgHrvList = ecgHrvList;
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

    public static class AllEcgDateStaus implements PropertyConverter<ArrayList<EcgDetectStateK2Model>, String> {
        @Override
        public ArrayList<EcgDetectStateK2Model> convertToEntityProperty(String databaseValue) {
            Gson gson=new Gson();
            return gson.fromJson(databaseValue,new TypeToken<ArrayList<EcgDetectStateK2Model>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<EcgDetectStateK2Model> entityProperty) {
            Gson gson=new Gson();
            return gson.toJson(entityProperty);
        }
    }

    @Override
    public String toString() {
        return "{" +
                "\"alEcgDetectState\":" + alEcgDetectState +
                ",\"EcgDetectResult\":" + EcgDetectResult +
                ",}";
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

    public static class EcgSymptonConverter implements PropertyConverter<ArrayList<K2EcgHrv>, String> {

        @Override
        public ArrayList<K2EcgHrv> convertToEntityProperty(String databaseValue) {
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, new TypeToken<ArrayList<K2EcgHrv>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<K2EcgHrv> entityProperty) {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }

    public void clearDataEcg() {
        alEcg.clear();
        alEcg = null;
        alEcgDetectState.clear();
        alEcgDetectState = null;
    }
}
