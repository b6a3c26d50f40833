/*
 * Declares callback interfaces as nested types of a class that holds no state or logic. A caller
 * passes one of them to a device operation and gets the result back through its callBack method.
 * Most data interfaces share one shape: an int code, a typed model and a message string.
 * ModelCallBack is the general form, and DeviceHandler uses it with DevicePresenter.getData.
 */
package com.welnevik.yilian.deviceManager;

import com.welnevik.yilian.bean.G36DeviceSettingAttribute;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BaseModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
import com.welnevik.yilian.deviceManager.model.ConnModel;
import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.deviceManager.model.DrinkingWaterModel;
import com.welnevik.yilian.deviceManager.model.EcgDetectResult;
import com.welnevik.yilian.deviceManager.model.EcgDetectStateK2Model;
import com.welnevik.yilian.deviceManager.model.EcgDetectStateK2_24Model;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.deviceManager.model.HeartModel;
import com.welnevik.yilian.deviceManager.model.K2ECGMoldel;
import com.welnevik.yilian.deviceManager.model.K2ECG_24Moldel;
import com.welnevik.yilian.deviceManager.model.LocationModel;
import com.welnevik.yilian.deviceManager.model.SleepModel;
import com.welnevik.yilian.deviceManager.model.SportModel;
import com.welnevik.yilian.deviceManager.model.SurfacetEmperatureModel;
import com.welnevik.yilian.deviceManager.model.UpdateBackModel;
import com.welnevik.yilian.deviceManager.model.UpgradeModel;
import com.welnevik.yilian.deviceManager.model.VitalCapacityModel;

public class PublicCallBack {
    /**
     * Has the same shape as GetG36SetDevicestate, since both deliver a single String, but the two
     * types cannot stand in for each other.
     */
    public interface StringCallBack {
        void callBack(String string);
    }

    /**
     * Delivers an UpdateBackModel, the same payload as VersionUpdateback.
     */
    public interface UpdateStus {
        void callBack(UpdateBackModel updateBackModel);
    }

    /**
     * Hands back a G36DeviceSettingAttribute read from the device.
     */
    public interface GetG36Devicestate {
        void callBack(G36DeviceSettingAttribute attribute);
    }

    public interface GetG36SetDevicestate {
        void callBack(String code);
    }

    /**
     * Passes a single int flag; what its values mean is set by the caller that invokes it.
     */
    public interface IntCallBack {
        void callBack(int flag);
    }

    /**
     * Untyped result, so the receiver must check and cast the Object itself.
     */
    public interface ObjectCallBack {
        void callBack(Object object);
    }


    //设备固件升级检测
    public interface VersionUpgrade {
        /**
         * Receives the UpgradeModel produced by the firmware check.
         */
        void callBack(UpgradeModel upgradeModel);
    }
    /**
     * Unlike most callbacks here, the model is a G36ECGModel with the code and message around it.
     */
    public static interface ECGModelCallBack{
        void callBack(int code,G36ECGModel ecgModel,String msg);

    }
    //设备固件升级
    public interface VersionUpdateback {
        void callBack(UpdateBackModel updateBackModel);
    }
    /*********************************************************公共字段回调模块***************************************************************************************************************************************/

    //公共数据请求
    public interface ModelCallBack {
        /**
         * The same interface carries different concrete models depending on the request code, so
         * receivers test for null and use instanceof before casting, as DeviceHandler does for
         * ConnModel, AllInfoModel, SportModel and DrinkingWaterModel.
         */
        void callBack(BaseModel baseModel);
    }

    //默认获取设备端Model数据
    public interface DeviceInfoCallBack {
        /**
         * The meaning of the int code is left to the caller that invokes it; the model may be read
         * only together with that code.
         */
        void callBack(int code, DeviceModel deviceModel, String msg);
    }

    //重新连接模块
    public interface ConnCallBack {
        /**
         * Follows the code, model and message shape shared by the data callbacks below.
         */
        void callBack(int code, ConnModel connModel, String msg);
    }


    /*********************************************************数据回调模块***************************************************************************************************************************************/

    //获取组合健康数据
    public interface AllInfoCallBack {
        void callBack(int code, AllInfoModel allInfoModel, String msg);
    }

    //获取运动模块
    public interface SportCallBack {
        void callBack(int code, SportModel sportModel, String msg);
    }

    //获取心率模块
    public interface HeartCallBack {
        void callBack(int code, HeartModel heartModel, String msg);
    }

    //获取血压模块
    public interface BloodPressureCallBack {
        void callBack(int code, BloodPressureModel bloodPressureModel, String msg);
    }

    //获取睡眠模块
    public interface SleepCallBack {
        void callBack(int code, SleepModel sleepModel, String msg);
    }

    //获取血氧模块
    public interface BloodoXygenlCallBack {
        void callBack(int code, BloodoXygenModel bloodoXygenModel, String msg);
    }

    //获取呼吸频率模块
    public interface BreateFraquencyCallBack {
        void callBack(int code, BreateFraquencyModel breateFraquencyModel, String msg);
    }

    //获取体表温度模块
    public interface SurfacetEmperatureModelCallBack {
        void callBack(int code, SurfacetEmperatureModel surfacetEmperatureModel, String msg);
    }

    //获取肺活量模块
    public interface VitalCapacityModelCallBack {
        void callBack(int code, VitalCapacityModel vitalCapacityModel, String msg);
    }

    //查询饮水模块
    public interface DrinkingWaterModelCallBack {
        void callBack(int code, DrinkingWaterModel drinkingWaterModel, String msg);
    }

    //查询定位模块
    public interface LocationModelCallBack {
        void callBack(int code, LocationModel locationModel, String msg);
    }

    /**
     * Has three overloads of callBack, so it is not a functional interface: it cannot be written
     * as a lambda, and an implementer must supply all three for the ECG model, detection result
     * and detection state.
     */
    public static interface ECGK2ModelCallBack{
        void callBack(K2ECGMoldel ecgModel);
        void callBack(EcgDetectResult detectResult);

        void callBack(EcgDetectStateK2Model detectState);


    }


    /**
     * Has the same three-overload layout as ECGK2ModelCallBack, but uses the K2ECG_24Moldel and
     * EcgDetectStateK2_24Model types, while EcgDetectResult is shared by both.
     */
    public static interface ECGK2_24ModelCallBack{
        void callBack(K2ECG_24Moldel ecgModel);
        void callBack(EcgDetectResult detectResult);

        void callBack(EcgDetectStateK2_24Model detectState);


    }

    //设置久坐模块
    public static interface G36SetSedentaryCallBack{
        /**
         * Reports only a boolean outcome, with no code or message.
         */
        void callBack(boolean flag);

    }

}
