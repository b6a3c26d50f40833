// Stand-in for the X band vendor SDK (com.neoon.blesdk), which can't be had here.
package com.neoon.blesdk.util;

import com.neoon.blesdk.decode.entity.device.DeviceInfoBean;
import com.neoon.blesdk.decode.entity.health.BloodOxygenValue;
import com.neoon.blesdk.decode.entity.health.BloodPressureValue;
import com.neoon.blesdk.decode.entity.health.HeartRateBean;
import com.neoon.blesdk.decode.entity.health.HeartRateValue;
import com.neoon.blesdk.decode.entity.sleep.SleepBean;
import com.neoon.blesdk.decode.entity.sport.SportBean;
import com.neoon.blesdk.decode.entity.sport.SportValue;

import java.util.List;

/** Reads the value out of the args of a data callback. */
@SuppressWarnings("unchecked")
public class SNDeviceData {
    public static DeviceInfoBean getDeviceInfoBean(Object... args) {
        return (DeviceInfoBean) args[0];
    }

    public static SportValue getSportValue(Object... args) {
        return (SportValue) args[0];
    }

    public static List<SportBean> getSportBean(Object... args) {
        return (List<SportBean>) args[0];
    }

    public static HeartRateValue getHeartRateValue(Object... args) {
        return (HeartRateValue) args[0];
    }

    public static List<HeartRateBean> getHeartRateBean(Object... args) {
        return (List<HeartRateBean>) args[0];
    }

    public static BloodPressureValue getBloodPressureValue(Object... args) {
        return (BloodPressureValue) args[0];
    }

    public static BloodOxygenValue getBloodOxygenValue(Object... args) {
        return (BloodOxygenValue) args[0];
    }

    public static List<SleepBean> getSleepBean(Object... args) {
        return (List<SleepBean>) args[0];
    }
}
