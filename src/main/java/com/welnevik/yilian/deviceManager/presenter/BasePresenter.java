/*
 * Routes numeric request codes from a caller to per-feature hooks that subclasses override, and
 * forwards each result model to one caller-supplied callback. A caller sets context, then runs
 * init to build the message helper and the aggregate info model, then calls start with a device
 * address, a type code and a callback. start stores the address and runs the beforeTheStart hook,
 * then switches on the code. Obtain codes pass an adapter that forwards the model when the result
 * code is 0 and logs otherwise, while stop and connection codes call the matching hook directly.
 * Every hook here is empty, so the base class on its own reports nothing.
 */
package com.welnevik.yilian.deviceManager.presenter;

import android.app.Activity;

import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.SengMessageUtils;
import com.welnevik.yilian.deviceManager.model.AllInfoModel;
import com.welnevik.yilian.deviceManager.model.BloodPressureModel;
import com.welnevik.yilian.deviceManager.model.BloodoXygenModel;
import com.welnevik.yilian.deviceManager.model.BreateFraquencyModel;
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
import com.welnevik.yilian.utils.LogUtils;

public class BasePresenter {

    private static final String TAG = "BasePresenter";
    /**
     * Handed to SengMessageUtils in init; this class never assigns it, so it must be set before
     * init runs.
     */
    protected Activity context;
    /**
     * Starts empty and is overwritten by every call to start, so hooks see the address of the
     * latest request.
     */
    protected String address = "";
    /**
     * Created in init; stays null until init is called.
     */
    protected SengMessageUtils sengMessageUtils;
    /**
     * Created in init, and recreated by start for type 101 if it is null at that point.
     */
    protected AllInfoModel allInfoModel;
    /**
     * Last callback kept by start and never read in this class. The adapters inside start capture
     * the argument passed to that call, not this field, so only subclass code that reads it
     * depends on its value.
     */
    protected PublicCallBack.ModelCallBack objectCallBack;

    /**
     * 初始化
     */
    protected void init() {
        // Needs context to be set first. Calling init again replaces both objects with fresh
        // instances.
        sengMessageUtils = new SengMessageUtils(context);
        allInfoModel = new AllInfoModel();
    }


    /**
     * @param address        device MAC address
     * @param type           request type code
     * @param objectCallBack receives the result of the request
     */
    public void start(final String address, final int type, final PublicCallBack.ModelCallBack objectCallBack) {

        // Codes 107 and 118 leave the stored callback unchanged. Both still report through the
        // argument itself, because the adapters and hooks below receive the parameter, not the
        // field.
        if (type != 107 && type != 118) {
            this.objectCallBack = objectCallBack;
        }

        if (type == 114 && objectCallBack != null) {
            this.objectCallBack = objectCallBack;
        }


        // Stored before beforeTheStart so the setup hook and every obtain or stop hook can read
        // the target address; a null argument is stored as is.
        this.address = address;
        // A failure in the setup hook is logged and reported to the caller as a null model, but
        // the request is still dispatched below. The caller may therefore get null followed by a
        // real result.
        try {
            beforeTheStart();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("\u521d\u59cb\u5316\u62a5\u9519\uff0c\u53ef\u80fdMac\u5730\u5740\u9519\u8bef\u6216\u8005SDK\u5185\u90e8\u62a5\u9519\uff01");
            if (objectCallBack != null)
                objectCallBack.callBack(null);
        }

        // Dispatch on the request type code; a result code of 0 means success
        try {
            // Each obtain case wraps its feature hook in an adapter that forwards the model only
            // when the code is 0; on any other code it logs and the caller hears nothing. Example:
            // obtainHeartRate reporting code 0 with a HeartModel forwards that model, while code 1
            // only writes a log line.
            switch (type) {
                case 101:
                    // Recreated only if it is null here; init normally creates it.
                    if (allInfoModel == null) {
                        allInfoModel = new AllInfoModel();
                    }
                    obtainAll(new PublicCallBack.AllInfoCallBack() {
                        @Override
                        public void callBack(int code, AllInfoModel allInfoModel, String errorMessage) {
                            if (objectCallBack != null)
                                objectCallBack.callBack(allInfoModel);
                        }
                    });
                    break;
                case 102:
                    stopAll();
                    break;
                case 103:
                    // Unlike the aggregate request above, device info is forwarded only on code 0.
                    obtainInfo(new PublicCallBack.DeviceInfoCallBack() {
                        @Override
                        public void callBack(int code, DeviceModel model, String errorMessage) {

                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);

                            } else {
                                LogUtils.e(TAG, "\u8bbe\u5907\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 104:
                    stopInfo();
                    break;
                // Connection requests hand the raw caller callback to the hook, which decides what
                // to report; no result-code filtering happens here.
                case 105:
                    connect(objectCallBack);
                    break;
                case 106:
                    disconnect(objectCallBack);
                    break;
                case 107:
                    isConnect(objectCallBack);
                    break;
                // Codes 108, 110, 112 and 118 all run the same sport hook, which is given no way
                // to tell which code was used. Likewise 109, 111, 113 and 119 all call the same
                // stop hook.
                case 108:
                case 110:
                case 112:
                case 118:
                    obtainSport(new PublicCallBack.SportCallBack() {
                        @Override
                        public void callBack(int code, SportModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u8fd0\u52a8\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 109:
                case 111:
                case 113:
                case 119:
                    stopSport();
                    break;
                case 114:
                    obtainHeartRate(new PublicCallBack.HeartCallBack() {
                        @Override
                        public void callBack(int code, HeartModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u5fc3\u7387\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 115:
                    stopHeartRate();
                    break;
                // Codes 120 and 121 are accepted but do nothing. Unknown codes differ only in that
                // the default branch logs them.
                case 120:
                case 121:
                    break;
                case 122:
                    obtainBloodPressure(new PublicCallBack.BloodPressureCallBack() {
                        @Override
                        public void callBack(int code, BloodPressureModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u8840\u538b\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 123:
                    stopBloodPressure();
                    break;
                case 126:
                    obtainSleep(new PublicCallBack.SleepCallBack() {
                        @Override
                        public void callBack(int code, SleepModel sleepModel, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(sleepModel);
                            } else {
                                LogUtils.e(TAG, "\u7761\u7720\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 127:
                    stopSleep();
                    break;
                case 148:
                    obtainECG(new PublicCallBack.ECGModelCallBack() {
                        @Override
                        public void callBack(int code, G36ECGModel G36Moldel, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(G36Moldel);
                            } else {
                                LogUtils.e(TAG, "\u5fc3\u7535\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                // The K2 adapter has three callbacks, one each for data, detection state and
                // detection result. Each forwards its object as delivered, with no result code to
                // check.
                case 151:
                    obtainECGK2(new PublicCallBack.ECGK2ModelCallBack() {
                        @Override
                        public void callBack(K2ECGMoldel k2ECGMoldel) {
                            if (objectCallBack != null)
                                objectCallBack.callBack(k2ECGMoldel);
                        }

                        @Override
                        public void callBack(EcgDetectStateK2Model ecgDetectStateK2Model) {
                            objectCallBack.callBack(ecgDetectStateK2Model);
                        }

                        @Override
                        public void callBack(EcgDetectResult ecgDetectResult) {
                            objectCallBack.callBack(ecgDetectResult);
                        }
                    });
                    break;
                // Same three-way forwarding as code 151, using the K2_24 model types.
                case 153:
                    obtainECGK2_24(new PublicCallBack.ECGK2_24ModelCallBack() {

                        @Override
                        public void callBack(K2ECG_24Moldel k2ECG_24Moldel) {
                            if (objectCallBack != null)
                                objectCallBack.callBack(k2ECG_24Moldel);
                        }

                        @Override
                        public void callBack(EcgDetectStateK2_24Model ecgDetectStateK2_24Model) {
                            objectCallBack.callBack(ecgDetectStateK2_24Model);
                        }

                        @Override
                        public void callBack(EcgDetectResult ecgDetectResult) {
                            objectCallBack.callBack(ecgDetectResult);
                        }
                    });
                    break;
                // Code 149 is the one code that calls stopECG.
                case 149:
                    stopECG();
                    break;
                case 130:
                    obtainBloodoXygen(new PublicCallBack.BloodoXygenlCallBack() {
                        @Override
                        public void callBack(int code, BloodoXygenModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u8840\u6c27\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 131:
                    stopBloodoXygen();
                    break;
                case 140:
                    obtainDrinkingWater(new PublicCallBack.DrinkingWaterModelCallBack() {
                        @Override
                        public void callBack(int code, DrinkingWaterModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u996e\u6c34\u91cf\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 141:
                    stopDrinkingWater();
                    break;
                case 138:
                    obtainVitalCapacity(new PublicCallBack.VitalCapacityModelCallBack() {
                        @Override
                        public void callBack(int code, VitalCapacityModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u80ba\u6d3b\u91cf\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 139:
                    stopVitalCapacity();
                    break;
                case 136:
                    obtainBreateFraquency(new PublicCallBack.BreateFraquencyCallBack() {
                        @Override
                        public void callBack(int code, BreateFraquencyModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u547c\u5438\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 137:
                    stopBreateFraquency();
                    break;
                case 134:
                    obtainSurfacetEmperature(new PublicCallBack.SurfacetEmperatureModelCallBack() {
                        @Override
                        public void callBack(int code, SurfacetEmperatureModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u4f53\u8868\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 135:
                    stopSurfacetEmperature();
                    break;
                // Code 145 calls the general stop hook rather than a per-feature one.
                case 145:
                    stop();
                    break;
                case 146:
                    obtainLocation(new PublicCallBack.LocationModelCallBack() {
                        @Override
                        public void callBack(int code, LocationModel model, String errorMessage) {
                            if (code == 0) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(model);
                            } else {
                                LogUtils.e(TAG, "\u4f4d\u7f6e\u6570\u636e\u83b7\u53d6\u5931\u8d25---");
                            }
                        }
                    });
                    break;
                case 147:
                    stopLocation();
                    break;
                // Codes 313 and 150 store the callback again before calling the version hooks. The
                // update result is forwarded unfiltered, while the upgrade adapter below drops a
                // null model and logs instead.
                case 313:
                    this.objectCallBack = objectCallBack;
                    versionUpdate(new PublicCallBack.VersionUpdateback() {
                        @Override
                        public void callBack(UpdateBackModel ubm) {
                            if (objectCallBack != null)
                                objectCallBack.callBack(ubm);
                        }
                    });
                    break;
                case 150:
                    this.objectCallBack = objectCallBack;
                    versionUpgrade(new PublicCallBack.VersionUpgrade() {
                        @Override
                        public void callBack(UpgradeModel data) {
                            // Upgrade success is signalled by a non-null model rather than a
                            // result code.
                            if (data != null) {
                                if (objectCallBack != null)
                                    objectCallBack.callBack(data);
                            } else {
                                LogUtils.e(TAG, "\u66f4\u65b0\u5931\u8d25");
                            }
                        }
                    });
                    break;
                case 152:
                case 154:
                    break;
                // Any code not listed, such as 116 or 124, is only logged; the caller's callback
                // is not invoked.
                default:
                    LogUtils.e(TAG, "\u672a\u77e5\u8bf7\u6c42\u53c2\u6570");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before every dispatch, for any type code. An override may throw; start logs that and
     * reports a null model.
     */
    protected void beforeTheStart() {
    }

    /**
     * These hooks are empty defaults. A subclass overrides the features its device supports, and
     * any code whose hook is left alone completes without a callback.
     */
    protected void stopAll() {
    }

    /**
     * Receives an adapter that forwards its model regardless of the result code.
     */
    protected void obtainAll(PublicCallBack.AllInfoCallBack allInfoCallBack) {
    }

    protected void stopInfo() {
    }

    protected void obtainInfo(PublicCallBack.DeviceInfoCallBack deviceInfoCallBack) {
    }

    /**
     * Reached only from code 145.
     */
    protected void stop() {
    }

    protected void stopSport() {
    }

    /**
     * Shared by four request codes, so an override cannot tell which one triggered it.
     */
    protected void obtainSport(PublicCallBack.SportCallBack sportCallBack) {
    }

    protected void stopHeartRate() {
    }

    protected void obtainHeartRate(PublicCallBack.HeartCallBack heartCallBack) {
    }

    protected void obtainBloodPressure(PublicCallBack.BloodPressureCallBack bloodPressureCallBack) {
    }

    protected void stopBloodPressure() {
    }

    protected void obtainSleep(PublicCallBack.SleepCallBack sleepCallBack) {
    }

    protected void stopSleep() {
    }

    protected void obtainECG(PublicCallBack.ECGModelCallBack ecgModelCallBack) {
    }

    protected void obtainECGK2(PublicCallBack.ECGK2ModelCallBack ecgK2ModelCallBack) {
    }

    protected void obtainECGK2_24(PublicCallBack.ECGK2_24ModelCallBack ecgk2_24ModelCallBack) {
    }

    protected void stopECG() {
    }

    protected void obtainBloodoXygen(PublicCallBack.BloodoXygenlCallBack bloodoXygenlCallBack) {
    }

    protected void stopBloodoXygen() {
    }

    protected void obtainDrinkingWater(PublicCallBack.DrinkingWaterModelCallBack drinkingWaterModelCallBack) {
    }

    protected void stopDrinkingWater() {
    }

    protected void obtainVitalCapacity(PublicCallBack.VitalCapacityModelCallBack vitalCapacityModelCallBack) {
    }

    protected void stopVitalCapacity() {
    }

    protected void obtainBreateFraquency(PublicCallBack.BreateFraquencyCallBack breateFraquencyCallBack) {
    }

    protected void stopBreateFraquency() {
    }

    protected void obtainSurfacetEmperature(PublicCallBack.SurfacetEmperatureModelCallBack surfacetEmperatureModelCallBack) {
    }

    protected void stopSurfacetEmperature() {
    }

    protected void obtainLocation(PublicCallBack.LocationModelCallBack locationModelCallBack) {
    }

    protected void stopLocation() {
    }

    /**
     * Connection hooks get the caller's callback directly, so an override must call it itself to
     * report anything.
     */
    protected void connect(PublicCallBack.ModelCallBack objectCallBack) {
    }

    protected void disconnect(PublicCallBack.ModelCallBack objectCallBack) {
    }

    /**
     * Reached from code 107, which does not replace the stored callback.
     */
    protected void isConnect(PublicCallBack.ModelCallBack objectCallBack) {
    }

    protected void versionUpdate(PublicCallBack.VersionUpdateback versionUpdateback) {
    }

    /**
     * Passing null to the callback makes start log a failure instead of forwarding it.
     */
    protected void versionUpgrade(PublicCallBack.VersionUpgrade versionUpdate) {
    }

    /**
     * No type code in start reaches this hook, so only subclass code can invoke it.
     */
    protected void Sedentary_G36(PublicCallBack.G36SetSedentaryCallBack g36SetSedentaryCallBack) {
    }


}
