/*
 * Sends device-binding requests and health measurements for the current user to a server as JSON
 * POST requests. Each public method starts from the base object returned by
 * okHttpUtils.getJsonParams(), adds the user id read from BaseActivity.spUtils and its own fields,
 * then calls okHttpUtils.postJson with an HttpApi address, a request code, an anonymous
 * NetWorkListener and the stored Context. The three device methods report back through a
 * PublicCallBack.StringCallBack, while the measurement uploads only log the outcome. In
 * checkDevice and addUserDevice the callback string means success when it is "200", a user-facing
 * message when it is other non-empty text, and a general failure when it is empty.
 */
package com.welnevik.yilian.deviceManager;

import android.content.Context;
import android.text.TextUtils;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交各种数据
 */

public class UploadTask {

    /**
     * The request codes used below (the HttpApi id of each address) are distinct within this
     * class and come back as requestCode in each listener.
     */
    private static final String TAG = "UploadTask";

    /**
     * Set once by the constructor and handed unchanged to every okHttpUtils.postJson call below,
     * so each request from this instance uses the same Context.
     */
    private Context context;

    public UploadTask(Context context) {
        this.context = context;
    }

    /**
     * 检查该设备是否可以添加
     *
     * @param imeiId：模块
     * @param bluetoothCode  设备二维码
     */
    public void checkDevice(String deviceNo, String imeiId, String bluetoothCode, final PublicCallBack.StringCallBack callBack) {
        try {
            // The request body is built on top of whatever base fields getJsonParams supplies, so
            // the keys added here sit alongside them in one JSON object.
            JSONObject resJson = okHttpUtils.getJsonParams();
            // The user id is read at call time rather than cached, so a request sent after the
            // stored id changes carries the new id.
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            resJson.put("deviceId", deviceNo);
            resJson.put("deviceImeiCode", imeiId);
            // deviceMobile is sent empty here, while addUserDevice sends the MAC under the same
            // key; otherwise both requests carry the same fields.
            resJson.put("deviceMobile", "");
            resJson.put("recognitionCode", bluetoothCode);
            // The request code comes back as requestCode in each listener method, but none of
            // these listeners reads it.
            okHttpUtils.postJson(HttpApi.VERIFY_IMEI_BIND, resJson, HttpApi.VERIFY_IMEI_BIND_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // When json or model is null or the status code is empty, no branch runs and
                    // the callback is never called, so a caller waiting on it gets no answer in
                    // that case.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode()))
                        if ("200".equals(model.getStatusCode())) {
                            // The data field is read as text and parsed again; if it is missing,
                            // optString returns "" and new JSONObject("") throws JSONException,
                            // which lands in the catch below and reports "".
                            String data = json.optString("data");
                            try {
                                JSONObject dataJson = new JSONObject(data);
                                // optString turns a numeric flag into text, so both {"flag":1} and
                                // {"flag":"1"} match the "1" branch below.
                                String flag = dataJson.optString("flag");
                                /*0-在集成服务中没有该设备的配置信息
                                1-设备可以绑定
                                2-该设备类型已经做过绑定，不能重复绑定
                                3-该设备被他人绑定过
                                4-该设备被他人启用*/
                                if ("0".equals(flag)) {
                                    // Flags 0, 2, 3 and 4 each return a message meant for the user
                                    // instead of "200", so callers can show the string directly
                                    // when it is not "200".
                                    callBack.callBack("设备在集成服务中不存在!");
                                } else if ("1".equals(flag)) {
                                    LogUtils.e(TAG, "设备可以绑定!");
                                    // "200" is the success marker callers test for; it matches the
                                    // status-code text, not the flag value.
                                    callBack.callBack("200");//成功
                                } else if ("2".equals(flag)) {
                                    callBack.callBack("此设备类型已经绑定，不能重复绑定!\n如需更换，请删除后重新绑定！");
                                } else if ("3".equals(flag)) {
                                    callBack.callBack("设备已经被他人绑定!");
                                } else if ("4".equals(flag)) {
                                    callBack.callBack("设备已经被他人启用!");
                                } else {
                                    // Any flag outside 0–4, including a missing flag (optString
                                    // gives ""), falls through to the empty-string failure.
                                    callBack.callBack("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The logged description comes from the outer status model,
                                // because the failure here is in parsing data, not a server error.
                                LogUtils.e(TAG, "添加设备失败" + model.getErrorDesc());
                                callBack.callBack("");
                            }
                        } else {
                            // A non-"200" status such as "500" skips flag parsing and reports the
                            // generic empty failure, logging the server's error description.
                            LogUtils.e(TAG, "添加设备失败" + model.getErrorDesc());
                            callBack.callBack("");
                        }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "检测设备是否可添加失败！");
                    // A failed request is reported the same way as a parse failure, with "", so
                    // callers cannot tell network failures from unknown flags.
                    callBack.callBack("");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    // The callback runs before logging; getMessage() may be null, in which case
                    // string concatenation logs the text "null".
                    callBack.callBack("");
                    LogUtils.e(TAG, "检测设备是否可添加失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            // An exception thrown while building the body or starting the post is only printed; no
            // callback is made, so the caller hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * 添加设备
     *
     * @param deviceNo      ：设备id
     * @param imeiCode：   类型id
     */
    public void addUserDevice(String deviceNo, final String imeiCode, final String bluetoothCode, String mac, final PublicCallBack.StringCallBack callBack) {
        // Works like checkDevice but actually binds the device, and it also sends the MAC address.
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // Logs the user id that is about to be sent, to help trace which account a bind went
            // to.
            LogUtils.e(TAG, "userid====", BaseActivity.spUtils.getUserId());
            resJson.put("deviceId", deviceNo);
            resJson.put("deviceImeiCode", imeiCode);
            // The mac argument is sent under the deviceMobile key.
            resJson.put("deviceMobile", mac);
            resJson.put("recognitionCode", bluetoothCode);
            // Uses the bind address and its own request code; the response is read with the same
            // data/flag layout as checkDevice.
            okHttpUtils.postJson(HttpApi.USER_BIND_DEVICE, resJson, HttpApi.USER_BIND_DEVICE_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // As in checkDevice, a missing json, model or status code leaves the callback
                    // uncalled.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode()))
                        if ("200".equals(model.getStatusCode())) {
                            String data = json.optString("data");
                            try {
                                JSONObject dataJson = new JSONObject(data);
                                // The flag meanings here differ from checkDevice: flag 2 is a
                                // successful bind that replaced an older device, not a refusal.
                                String flag = dataJson.optString("flag");
                               /* 0-在集成服务中没有该设备的配置信息
                                1-绑定成功
                                2-绑定成功并替换了旧设备
                                3-该设备被他人绑定过
                                4-该设备被他人启用*/
                                if ("0".equals(flag)) {
                                    // Flag 0 example: the server replies {"data":{"flag":0}} and
                                    // the caller receives this "not present in the integration
                                    // service" message.
                                    callBack.callBack("设备在集成服务中不存在");
                                } else if ("1".equals(flag)) {
                                    LogUtils.e(TAG, "添加设备成功！");
                                    // Flags 1 and 2 both return "200", so the caller cannot tell a
                                    // plain bind from a replacement; only the log distinguishes
                                    // them.
                                    callBack.callBack("200");
                                } else if ("2".equals(flag)) {
                                    LogUtils.e(TAG, "设备绑定成功，并删除了旧设备，给您替换成了新设备");
                                    callBack.callBack("200");
                                } else if ("3".equals(flag)) {
                                    callBack.callBack("设备已经被他人绑定");
                                } else if ("4".equals(flag)) {
                                    callBack.callBack("设备已经被他人启用!");
                                } else {
                                    // Unknown or missing flags produce "", the same result as a
                                    // network failure.
                                    callBack.callBack("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.e(TAG, "添加设备失败" + model.getErrorDesc());
                                // A data field that cannot be parsed as a JSON object ends here
                                // with "" even though the server status was "200".
                                callBack.callBack("");
                            }
                        } else {
                            LogUtils.e(TAG, "添加设备失败" + model.getErrorDesc());
                            // A non-"200" server status means the bind was not confirmed; the
                            // caller gets "" and the description goes only to the log.
                            callBack.callBack("");
                        }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "添加设备失败！");
                    // Network failure during bind gives the same empty result as the other failure
                    // paths.
                    callBack.callBack("");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    callBack.callBack("");
                    // The callback is made before the log call, matching checkDevice.
                    LogUtils.e(TAG, "添加设备失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            // Exceptions thrown before the request is sent are swallowed here without a callback.
            e.printStackTrace();
        }
    }

    /**
     * 更新设备的连接状态
     *
     * @param deviceId：设备id
     * @param connectionFlag：连接状态
     */
    public void updateDeviceState(String deviceId, String connectionFlag, final PublicCallBack.StringCallBack callBack) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            resJson.put("deviceId", deviceId);
            // connectionFlag is sent exactly as given; this method does no checking or mapping of
            // its value.
            resJson.put("connectionFlag", connectionFlag);
            LogUtils.e(TAG, "connectionFlag===" + connectionFlag);
            okHttpUtils.postJson(HttpApi.UPDATE_DEVICE_BIND_STATUS, resJson, HttpApi.UPDATE_DEVICE_BIND_STATUS_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        // Unlike the bind methods, the raw status code is forwarded: a caller may
                        // receive "200" or any other code such as "500", and should compare
                        // against "200" to detect success.
                        callBack.callBack(model.getStatusCode());
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "更新设备的连接状态成功！");
                        } else {
                            LogUtils.e(TAG, "更新设备的连接状态失败" + model.getErrorDesc());
                        }
                    } else {
                        // With no json, model or status code, the caller gets "", which is kept
                        // apart from real status codes.
                        callBack.callBack("");
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "更新设备的连接状态失败！");
                    // Network failure also yields "", so an empty string from this method always
                    // means no status code was obtained.
                    callBack.callBack("");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "更新设备的连接状态失败！" + exception.getMessage());
                    // Unlike the device-check methods, logging happens before the callback here;
                    // both paths end with "".
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 心率
     *
     * @param heart
     */
    public void putHeart(String heart, String remark, String heartDate) {
        // Fire-and-forget upload: there is no callback, so the caller never learns whether the
        // heart rate was stored.
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            resJson.put("heart", heart);
            // remark and heartDate are optional; TextUtils.isEmpty is true for both null and "",
            // so in either case the key is left out of the body.
            if (!TextUtils.isEmpty(remark))
                resJson.put("remark", remark);
            if (!TextUtils.isEmpty(heartDate))
                resJson.put("heartDate", heartDate);
            okHttpUtils.postJson(HttpApi.PUT_HEART, resJson, HttpApi.PUT_HEART_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // Responses are only logged; a missing model or status code is ignored without
                    // any log line.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交心率数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交心率数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交心率数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交心率数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交运动数据
     *
     * @param step
     * @param distance
     * @param calory
     * @param type
     */
    public void putStep(int step, float distance, float calory, String type, String sportDate) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // step is always sent, even when it is 0, while the float fields below are dropped
            // when they are zero.
            resJson.put("step", step);
            // A distance of exactly 0 (0.0f or -0.0f) is left out; for example, putStep(1200, 0f,
            // 35.5f, "", null) sends userId, step 1200 and calory 35.5 only.
            if (distance != 0)
                resJson.put("distance", distance);
            if (calory != 0)
                resJson.put("calory", calory);
            // The type parameter goes out under the key sportType, and only when it is non-empty.
            if (!TextUtils.isEmpty(type))
                resJson.put("sportType", type);
            if (!TextUtils.isEmpty(sportDate))
                resJson.put("sportDate", sportDate);
            okHttpUtils.postJson(HttpApi.PUT_STEP, resJson, HttpApi.PUT_STEP_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // As with the other uploads, the outcome is logged and not returned to the
                    // caller.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交运动数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交运动数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交运动数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交运动数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交血压数据
     *
     * @param lowBloodPressure
     * @param highBloodPressure
     */
    public void putBool(String lowBloodPressure, String highBloodPressure) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // The parameters arrive as (low, high), but the body stores high under hbp and low
            // under lbp; callers must pass them in that order.
            resJson.put("hbp", highBloodPressure);
            resJson.put("lbp", lowBloodPressure);
            // Request code 0 is passed instead of an HttpApi constant; the listener does not read
            // requestCode, so this only affects what okHttpUtils receives.
            okHttpUtils.postJson(HttpApi.PUT_BLOOD, resJson, 0, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交血压数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交血压数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交血压数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交血压数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交睡眠数据
     *
     * @param sleep          睡眠数据
     * @param startSleepTime 入睡时间
     * @param endSleepTime   醒来时间
     * @param sleepType      睡眠类型
     * @param belongDay      归属日期
     */
    public void putSleep(String sleep, String startSleepTime, String endSleepTime, String sleepType, String belongDay) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // All five sleep fields are added without empty checks; Android's JSONObject.put drops
            // the key when the value is null, so a null argument is left out while "" is sent as
            // an empty string.
            resJson.put("sleep", sleep);
            resJson.put("startSleepTime", startSleepTime);
            resJson.put("endSleepTime", endSleepTime);
            resJson.put("sleepType", sleepType);
            resJson.put("belongDay", belongDay);
            // Request code 0 again; this upload likewise has no caller callback and only logs the
            // result.
            okHttpUtils.postJson(HttpApi.PUT_SLEEP, resJson, 0, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // A response without a status code produces no log entry at all.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交睡眠数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交睡眠数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交睡眠数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交睡眠数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交血氧数据
     *
     * @param bloodOxygen
     */
    public void putOxygen(String bloodOxygen) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // bloodOxygen is sent as the caller's string, unparsed, so its format is entirely up
            // to the caller.
            resJson.put("bloodOxygen", bloodOxygen);
            // Unlike putBool and putSleep, this upload uses its own HttpApi request code.
            okHttpUtils.postJson(HttpApi.PUT_OXYGEN, resJson, HttpApi.PUT_OXYGEN_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // The outcome is only logged; the caller gets no indication of success or
                    // failure.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交血氧数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交血氧数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交血氧数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交血氧数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交体温数据
     *
     * @param temperature
     */
    public void putTemperature(String temperature) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // temperature is passed through as text; no unit or range check is applied before
            // sending.
            resJson.put("temperature", temperature);
            // The address and request-code constants are used under their spelling in HttpApi.
            okHttpUtils.postJson(HttpApi.PUT_TEMPERATYRE, resJson, HttpApi.PUT_TEMPERATYRE_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // Only a "200" status is logged as success; any other status logs the server's
                    // error description.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交体温数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交体温数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交体温数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交体温数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交呼吸数据
     *
     * @param breathing
     */
    public void putBreath(String breathing) {
        try {
            JSONObject resJson = okHttpUtils.getJsonParams();
            resJson.put("userId", BaseActivity.spUtils.getUserId());
            // The breathing value goes out under the key breathing, unchanged from the caller's
            // string.
            resJson.put("breathing", breathing);
            okHttpUtils.postJson(HttpApi.PUT_BREATH, resJson, HttpApi.PUT_BREATH_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int requestCode, CommonalityModel model) {
                    // Same logging-only handling as the other measurement uploads; a missing model
                    // is silently ignored.
                    if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
                        if ("200".equals(model.getStatusCode())) {
                            LogUtils.e(TAG, "提交呼吸数据成功！");
                        } else {
                            LogUtils.e(TAG, "提交呼吸数据失败" + model.getErrorDesc());
                        }
                    }
                }

                @Override
                public void onFail(int requestCode) {
                    LogUtils.e(TAG, "提交呼吸数据失败！");
                }

                @Override
                public void onError(int requestCode, Exception exception) {
                    LogUtils.e(TAG, "提交呼吸数据失败！" + exception.getMessage());
                }
            }, context);
        } catch (Exception e) {
            // An exception while building or sending the request is printed and the method returns
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * 收缩压：hbp， 舒张压：lbp， 心率：heart
     */
    public void putHeartThree(String hbp, String lbp, String heart) {

    }
}
