/*
 * Bundles one reference for each of sixteen model types, covering the device, its connection,
 * location and the various measurement records, so they travel as a single object. Every field
 * starts null and is filled only through its setter. Nothing here builds, copies or checks the
 * parts, and each getter returns whatever was last stored. The fields are package-private, so code
 * in the same package can also read or replace them without the accessors. Serializable comes from
 * BaseModel.
 */
package com.welnevik.yilian.deviceManager.model;

public class AllInfoModel extends BaseModel{
    DeviceModel deviceModel;
    LocationModel locationModel;
    BloodPressureModel bloodPressureModel;
    HeartModel heartModel;
    SleepModel sleepModel;
    SportModel sportModel;
    /**
     * Three ECG holders sit side by side: this one, k2_24AllEcgData and k2AllEcgData. Setting one
     * leaves the others untouched, so a reader has to check which of them is non-null.
     */
    G36ECGModel g36EcgModel;

    public K2_24AllEcgData getK2_24AllEcgData() {
        return k2_24AllEcgData;
    }

    /**
     * Stores the caller's reference as is, so later changes to that object show through this
     * holder; every setter in this class behaves the same way.
     */
    public void setK2_24AllEcgData(K2_24AllEcgData k2_24AllEcgData) {
        this.k2_24AllEcgData = k2_24AllEcgData;
    }

    K2_24AllEcgData k2_24AllEcgData;

    public K2AllEcgData getK2AllEcgData() {
        return k2AllEcgData;
    }

    public void setK2AllEcgData(K2AllEcgData k2AllEcgData) {
        this.k2AllEcgData = k2AllEcgData;
    }

    K2AllEcgData k2AllEcgData;
    public SportModel getSportModel() {
        return sportModel;
    }

    public void setSportModel(SportModel sportModel) {
        this.sportModel = sportModel;
    }

    public SportDetailsModel getSportDetailsModel() {
        return sportDetailsModel;
    }

    public void setSportDetailsModel(SportDetailsModel sportDetailsModel) {
        this.sportDetailsModel = sportDetailsModel;
    }

    SportDetailsModel sportDetailsModel;
    public HeartModel getHeartModel() {
        return heartModel;
    }

    public void setHeartModel(HeartModel heartModel) {
        this.heartModel = heartModel;
    }

    public BloodPressureModel getBloodPressureModel() {
        return bloodPressureModel;
    }

    public void setBloodPressureModel(BloodPressureModel bloodPressureModel) {
        this.bloodPressureModel = bloodPressureModel;
    }

    public SleepModel getSleepModel() {
        return sleepModel;
    }

    public void setSleepModel(SleepModel sleepModel) {
        this.sleepModel = sleepModel;
    }

    /**
     * The connection model is stored and returned like the measurement models and has no link to
     * deviceModel here.
     */
    public ConnModel getConnModel() {
        return connModel;
    }

    public void setConnModel(ConnModel connModel) {
        this.connModel = connModel;
    }

    ConnModel connModel;

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public BloodoXygenModel getBloodoXygenModel() {
        return bloodoXygenModel;
    }

    public void setBloodoXygenModel(BloodoXygenModel bloodoXygenModel) {
        this.bloodoXygenModel = bloodoXygenModel;
    }

    BloodoXygenModel bloodoXygenModel;

    public BreateFraquencyModel getBreateFraquencyModel() {
        return breateFraquencyModel;
    }

    public void setBreateFraquencyModel(BreateFraquencyModel breateFraquencyModel) {
        this.breateFraquencyModel = breateFraquencyModel;
    }

    BreateFraquencyModel breateFraquencyModel;

    public SurfacetEmperatureModel getSurfacetEmperatureModel() {
        return surfacetEmperatureModel;
    }

    public void setSurfacetEmperatureModel(SurfacetEmperatureModel surfacetEmperatureModel) {
        this.surfacetEmperatureModel = surfacetEmperatureModel;
    }

    SurfacetEmperatureModel surfacetEmperatureModel;

    public VitalCapacityModel getVitalCapacityModel() {
        return vitalCapacityModel;
    }

    public void setVitalCapacityModel(VitalCapacityModel vitalCapacityModel) {
        this.vitalCapacityModel = vitalCapacityModel;
    }

    VitalCapacityModel vitalCapacityModel;

    public DrinkingWaterModel getDrinkingWaterModel() {
        return drinkingWaterModel;
    }

    public void setDrinkingWaterModel(DrinkingWaterModel drinkingWaterModel) {
        this.drinkingWaterModel = drinkingWaterModel;
    }

    DrinkingWaterModel drinkingWaterModel;
    public LocationModel getLocationModel() {
        return locationModel;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public G36ECGModel getG36EcgModel() {
        return g36EcgModel;
    }

    public void setG36EcgModel(G36ECGModel g36EcgModel) {
        this.g36EcgModel = g36EcgModel;
    }
}
