/*
 * Sends the app's account, health, reminder and family requests to a server and passes each reply
 * to the attached view. Each public method except putRemind puts its arguments into a flat map and
 * turns it into a UTF-8 JSON body with Gson. It then enqueues a Retrofit call on apiStores, often
 * at a url the caller supplies. Every callback drops the result if mvpView is null, then passes
 * the reply code to tokenIsUsed. On "401", tokenIsUsed runs exitLogin, which ends the session and
 * opens LoginActivity. Finally the callback casts mvpView to the view interface that method
 * reports to.
 */
package com.welnevik.yilian.mvp.presenter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.welnevik.yilian.activity.LoginActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.base.BasePresenter;
import com.welnevik.yilian.mvp.base.BaseView;
import com.welnevik.yilian.mvp.entity.BaseModel;
import com.welnevik.yilian.mvp.entity.DayModel;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;
import com.welnevik.yilian.mvp.entity.FamilyRegisterModel;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.entity.HealthyDataModel;
import com.welnevik.yilian.mvp.entity.HistoricalSleepModel;
import com.welnevik.yilian.mvp.entity.LoginModel;
import com.welnevik.yilian.mvp.entity.MARModel;
import com.welnevik.yilian.mvp.entity.MessageModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.entity.MyFamilyModle;
import com.welnevik.yilian.mvp.entity.PutRemindModel;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.entity.RemindModel;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.GetFamilyView;
import com.welnevik.yilian.mvp.view.GetMARView;
import com.welnevik.yilian.mvp.view.GetMessageView;
import com.welnevik.yilian.mvp.view.GetRemindView;
import com.welnevik.yilian.mvp.view.GetSleepView;
import com.welnevik.yilian.mvp.view.HealthyDataView;
import com.welnevik.yilian.mvp.view.LoginView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.mvp.view.PutRemindView;
import com.welnevik.yilian.mvp.view.PutStepView;
import com.welnevik.yilian.mvp.view.RegisterView;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基础功能集
 */

public class CommonPresenter extends BasePresenter<BaseView> {
    /**
     * Every request method that builds a map first replaces this with a new Gson and uses it only
     * within that call. No state passes from one request to the next through it, and putRemind
     * never touches it.
     */
    Gson gson;
    /**
     * Log tag used by both getCode overloads and by the wristband overload of putStep.
     */
    private static final String TAG = "CommonPresenter";

    /**
     * The view goes to the base class through attachView. The callbacks below read mvpView and
     * cast it to LoginView, PutBoolView, GetCodeView and others. A view must therefore implement
     * the interface of each method it calls, or the cast throws ClassCastException inside the
     * callback.
     */
    public CommonPresenter(BaseView baseView) {
        attachView(baseView);
    }

    /**
     * 注册方法
     *
     * @param mobile
     * @param code
     * @param password
     */
    public void register(String mobile, String code, String password) {
        // Builds the fields mobile, code and password from the arguments. The password goes into
        // the map exactly as passed, without the RSAUtil step that login applies.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        // The map has String values, so all three fields are written as JSON strings. With a
        // default Gson, an entry whose value is null is left out of the JSON instead of being sent
        // as null.
        String josn = gson.toJson(map);
        // Declares JSON with an explicit UTF-8 charset, so OkHttp encodes the string as UTF-8
        // bytes. Every request in this class uses this same media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.register(body).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // This callback has no isSuccessful check. For a non-2xx reply, Retrofit leaves
                // body() null, so the null check below drops such replies and the view gets no
                // callback at all.
                LoginModel model = response.body();
                if (model != null) {
                    if (mvpView == null) return;
                    // The code is turned into text by string concatenation, so any type getCode
                    // returns works here. For a code of 401, the session is ended before the view
                    // is told, and the view still receives the model afterwards.
                    tokenIsUsed("" + model.getCode());
                    ((RegisterView) mvpView).getRegisterOnsuccess(model);
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                // Retrofit calls onFailure for network errors and for bodies that cannot be
                // converted, not for HTTP error statuses. The view hears of the failure only when
                // Utility.isEmpty rejects the message. A failure whose message it treats as empty
                // passes with no callback.
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((RegisterView) mvpView).getRegisterFail(e.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as register, except that the password is encrypted with RSAUtil.encryptByPublicKey
     * first. The reply goes to LoginView.getLoginOnsuccess, which codeLogin, forgetPass and the
     * family methods also use.
     */
    public void login(String mobile, String password) {
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Line breaks in the encrypted text are removed so the value sits on one line inside the
        // JSON string. If encryptByPublicKey returned null, replace would throw before any request
        // is made.
        map.put("password", RSAUtil.encryptByPublicKey(password).replace("\n", ""));
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.login(body).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Only 2xx replies are read into a model. Other statuses stop here, and since
                // onFailure is not called for them, the view hears nothing.
                if (response.isSuccessful()) {
                    LoginModel model = response.body();
                    if (model != null) {
                        // The view check comes after the body check. When the view is already
                        // gone, this return also skips tokenIsUsed, so a 401 that arrives late
                        // does not log the user out.
                        if (mvpView == null) return;
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

    /**
     *  无密码登录
     * @param mobile 用户名
     * @param code  验证码
     *
     */
    public void codeLogin(String mobile, String code) {
        // Logs in with mobile and a verification code instead of a password; no encryption step is
        // involved. Success and failure arrive through the same LoginView callbacks as login, so a
        // screen offering both logins gets both results in one place.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.codeLogin(body).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    LoginModel model = response.body();
                    if (model != null) {
                        if (mvpView == null) return;
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取验证码(注册，不需要区分)
     *
     * @param mobile
     */
    public void getCode(String mobile) {
        // Sends only the mobile, with no type field. The overload below adds type and otherwise
        // follows the same flow, including the same apiStores.getCode method and the GetCodeView
        // callbacks.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.getCode(body).enqueue(new Callback<GetCodeModel>() {
            @Override
            public void onResponse(Call<GetCodeModel> call, Response<GetCodeModel> response) {
                if (response.isSuccessful()) {
                    GetCodeModel model = response.body();
                    if (model != null) {
                        if (mvpView == null) return;
                        // tokenIsUsed runs before the view is told, so a 401 here starts exitLogin
                        // while validSuccess still receives the model.
                        tokenIsUsed("" + model.getCode());
                        Log.e(TAG, "验证码: " + model.getMessage());
                        ((GetCodeView) mvpView).validSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCodeModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetCodeView) mvpView).validFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type   验证码用途 1=修改个人信息;2=完成注册1;3=修改密码;4=绑定手机号;5=解绑手机号7=忘记密码
     */
    public void getCode(String mobile, String type) {
        // type goes into the String map, so it is written as a JSON string. For example, type "3"
        // produces "type":"3" and not the number 3.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.getCode(body).enqueue(new Callback<GetCodeModel>() {
            @Override
            public void onResponse(Call<GetCodeModel> call, Response<GetCodeModel> response) {
                if (response.isSuccessful()) {
                    GetCodeModel model = response.body();
                    if (model != null) {
                        if (mvpView == null) return;
                        tokenIsUsed("" + model.getCode());
                        Log.e(TAG, "验证码: " + model.getMessage());
                        ((GetCodeView) mvpView).validSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCodeModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetCodeView) mvpView).validFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 忘记密码
     */
    public void forgetPass(String mobile, String password, String code) {
        // The password is sent as given. The reply is a GetCodeModel, but it is delivered through
        // LoginView rather than GetCodeView, so the screen calling this must implement LoginView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.forgetPass(body).enqueue(new Callback<GetCodeModel>() {
            @Override
            public void onResponse(Call<GetCodeModel> call, Response<GetCodeModel> response) {
                // Here the view check runs before isSuccessful, unlike login. The outcome is the
                // same: with no view, nothing runs, not even the 401 check.
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    GetCodeModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCodeModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取全部健康数据 
     *
     * @param url    根据功能来区分
     * @param userId
     */
    public void getHealthy(String url, String userId) {
        // url selects the endpoint for each feature, and the body carries only userId. Every
        // caller of this method receives a HealthyDataModel through HealthyDataView, whatever
        // endpoint it named.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        String json = gson.toJson(map);
        LogUtils.e("-------->获取全部健康数据");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The url is passed straight to apiStores.getHealthy together with the body, so the caller
        // decides the path.
        apiStores.getHealthy(url, body).enqueue(new Callback<HealthyDataModel>() {
            @Override
            public void onResponse(Call<HealthyDataModel> call, Response<HealthyDataModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    HealthyDataModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((HealthyDataView) mvpView).getOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthyDataModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((HealthyDataView) mvpView).getFail(e.getMessage());
                }

            }
        });
    }

    /**
     * 提交一次运动数据
     *
     * @param url
     * @param userId
     * @param sportType
     * @param calory
     * @param duration
     * @param sportDate
     */
    public void putStep(String url, String userId, String sportType, String calory,
                        String duration, String sportDate) {
        // The map holds Object values so that calory can be sent as a JSON number while the other
        // fields stay JSON strings. For example, calory "12.5" becomes "calory":12.5 and duration
        // "30" stays "30".
        gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("sportType", sportType);
        // Double.parseDouble runs on the calling thread before any request is made. It throws
        // NumberFormatException for text such as "" or "abc", and NullPointerException for null,
        // so such input never reaches the server.
        map.put("calory", Double.parseDouble(calory));
        map.put("duration", duration);
        map.put("sportDate", sportDate);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.putStep(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutStepView) mvpView).getPutStepSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutStepView) mvpView).getPutStepFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 上传手环运动数据
     *
     * @param url
     * @param userId
     * @param stepCount
     * @param distancce
     * @param cal
     * @param sportType
     */
    public void putStep(String url, String userId, int stepCount, int distancce, int cal, String sportType) {
        // This wristband overload sends step, distance and calory as JSON integers. For example,
        // stepCount 3200 gives "step":3200. It shares apiStores.putStep and the PutStepView
        // callbacks with the overload above, and which one runs is chosen only by the argument
        // types.
        gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("step", stepCount);
        map.put("distance", distancce);
        map.put("calory", cal);
        map.put("sportType", sportType);      // 1 室外跑步  3 户外骑行 ；业务来的
        // The JSON field names differ from the parameter names: stepCount goes out as step,
        // distancce as distance and cal as calory.
        String json = gson.toJson(map);
        LogUtils.e(TAG, "提交运动数据" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.putStep(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutStepView) mvpView).getPutStepSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutStepView) mvpView).getPutStepFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 用药提醒
     *
     * @param url
     * @param userId
     * @param name
     * @param num
     * @param unit
     * @param date
     */
    public void putDrugUse(String url, String userId, String name, String num, String unit, String date) {
        // Although the map is typed Object, every value here is a String, so Gson writes them all
        // as JSON strings. For example, num "2" goes out as "2" and not as 2.
        gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("name", name);
        map.put("num", num);
        map.put("unit", unit);
        map.put("date", date);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Results go to PutBoolView, the callback pair shared by most of the write requests below.
        // A screen issuing several of them receives all results through getPutBoolSuccess.
        apiStores.putDrugUse(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 上传一段睡眠数据
     *
     * @param url
     * @param userId
     * @param sleep
     * @param startSleepTime
     * @param endSleepTime
     * @param sleepType
     * @param belongDay      所属日期
     */
    public void putSleep(String url, String userId, String sleep, String startSleepTime, String endSleepTime, String sleepType, String belongDay) {
        // Sends one sleep segment, including sleepType, with every value as a string. The overload
        // below sends the same fields without sleepType.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("sleep", sleep);
        map.put("startSleepTime", startSleepTime);
        map.put("endSleepTime", endSleepTime);
        map.put("sleepType", sleepType);
        map.put("belongDay", belongDay);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Both sleep overloads call the same apiStores.putSleep method with a caller-chosen url
        // and report to PutBoolView.
        apiStores.putSleep(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 上传手环睡眠数据
     *
     * @param url
     * @param sleep
     * @param endSleepTime
     * @param belongDay
     */
    public void putSleep(String url, String userId, String sleep, String startSleepTime, String
            endSleepTime, String belongDay) {
        // Differs from the seven-argument overload only by leaving out the sleepType field.
        // Because both take only Strings, which one runs is decided by the argument count alone.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("sleep", sleep);
        map.put("startSleepTime", startSleepTime);
        map.put("endSleepTime", endSleepTime);
        map.put("belongDay", belongDay);
        String json = gson.toJson(map);
        LogUtils.e("提交睡眠数据" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.putSleep(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取一天睡眠数据
     *
     * @param url
     * @param userId
     */
    public void getSleep(String url, String userId) {
        // Reads sleep data for userId from the url given. The reply is a HistoricalSleepModel,
        // delivered to GetSleepView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.getSleep(url, body).enqueue(new Callback<HistoricalSleepModel>() {
            @Override
            public void onResponse(Call<HistoricalSleepModel> call, Response<HistoricalSleepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    HistoricalSleepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((GetSleepView) mvpView).getSleepSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoricalSleepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetSleepView) mvpView).getSleepFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取提醒列表
     *
     * @param url
     * @param userId
     */
    public void getRemind(String url, String userId) {
        // Fetches the reminder list for userId. Success goes to GetRemindView.onSuccess and
        // failure to onFail.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.getRemind(url, body).enqueue(new Callback<RemindModel>() {
            @Override
            public void onResponse(Call<RemindModel> call, Response<RemindModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    RemindModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((GetRemindView) mvpView).onSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<RemindModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetRemindView) mvpView).onFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 最近一次测量数据集合
     *
     * @param url
     * @param userId userId
     */
    public void getMAR(String url, String userId) {
        // Requests the latest measurement set for userId. The MARModel reply goes to GetMARView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.getMAR(url, body).enqueue(new Callback<MARModel>() {
            @Override
            public void onResponse(Call<MARModel> call, Response<MARModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    MARModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((GetMARView) mvpView).getMARSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<MARModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetMARView) mvpView).getMARFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取消息
     * @param url
     * @param userId
     * @param page 页码
     * @param limit 一页显示条数
     * @param messageGroupCode 短信类型 1 意见反馈
     */

    public void getMessage(String url, String userId, int page, int limit, String messageGroupCode) {
        // page and limit are ints and go out as JSON numbers; messageGroupCode stays a string. For
        // example, page 1 and limit 20 give "page":1,"limit":20. Field order in the JSON follows
        // the HashMap's iteration, not the order of the put calls.
        gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("messageGroupCode", messageGroupCode);
        map.put("limit", limit);

        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.getMessage(url, body).enqueue(new Callback<MessageModel>() {
            @Override
            public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    MessageModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((GetMessageView) mvpView).getMessageSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetMessageView) mvpView).getMessageFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取家人列表
     *
     * @param url
     * @param userId
     */
    public void getFamily(String url, String userId) {
        // Like register, this has no isSuccessful check. A non-2xx reply has a null body, so it is
        // dropped by the null check with no view callback.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.getFamily(url, body).enqueue(new Callback<MyFamilyModle>() {
            @Override
            public void onResponse(Call<MyFamilyModle> call, Response<MyFamilyModle> response) {
                if (mvpView == null) return;
                // The view is checked before the body here, so with no view even a 401 reply skips
                // tokenIsUsed.
                MyFamilyModle modle = response.body();
                if (modle != null) {
                    tokenIsUsed("" + modle.getCode());
                    ((GetFamilyView) mvpView).getFamilySuccess(modle);
                }
            }

            @Override
            public void onFailure(Call<MyFamilyModle> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((GetFamilyView) mvpView).getFamilyFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 家人用户第一次登陆
     *
     * @param url
     * @param userId       已绑定的用户id
     * @param mobile
     * @param password
     * @param userRelation
     */
    public void familyLogin(String url, String userId, final String mobile, String password, String userRelation) {
        // Encrypts the password with RSAUtil and strips line breaks, as login does. The reply, a
        // PutStepModel, is delivered through LoginView.getLoginOnsuccess.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("mobile", mobile);
        map.put("password", RSAUtil.encryptByPublicKey(password).replace("\n", ""));
        map.put("userRelation", userRelation);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.familyLogin(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 添加家人
     *
     * @param url
     * @param userId       已绑定的用户id
     * @param mobile       添加的手机号
     * @param userRelation 备注
     */
    public void applyPermission(String url, String userId, String mobile, String userRelation) {
        // Sends userId, the mobile to add and the userRelation text. The reply goes to
        // PutBoolView, not LoginView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("mobile", mobile);
        map.put("userRelation", userRelation);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.applyPermission(url, body).enqueue(new Callback<PutRemindModel>() {
            @Override
            public void onResponse(Call<PutRemindModel> call, Response<PutRemindModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutRemindModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutRemindModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 用户注册的时候如果有家人已经绑定该用户，则在注册时自动绑定
     *
     * @param url
     * @param userId       已绑定的用户的id
     * @param mobile       注册的手机号
     * @param password     注册密码
     * @param userRelation 用户关系 1 父亲；2母亲
     * @param code         验证码
     */
    public void familyRegister(String url, String userId, String mobile, String password,
                               String userRelation, String code) {
        // The password is RSA-encrypted as in login, and the mobile is sent twice: once as mobile
        // and once as username. The code field carries the verification code, and the reply goes
        // to LoginView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("mobile", mobile);
        map.put("password", RSAUtil.encryptByPublicKey(password).replace("\n", ""));
        map.put("username", mobile);
        map.put("userRelation", userRelation);
        map.put("code", code);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.familyRegister(url, body).enqueue(new Callback<FamilyRegisterModel>() {
            @Override
            public void onResponse(Call<FamilyRegisterModel> call, Response<FamilyRegisterModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    FamilyRegisterModel model = response.body();
                    // Logs the whole reply as JSON before the null check. If the body is absent,
                    // Gson writes the text "null" and the check below then stops.
                    LogUtils.e("jsonString****" + new Gson().toJson(model));
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<FamilyRegisterModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 跟随家人登陆时，查询贴身亲人
     *
     * @param url
     * @param userId
     */

    public void getFamilyName(String url, String userId) {
        // Sends userId and delivers the FamilyNameModel through LoginView.getLoginOnsuccess. A
        // login screen therefore receives this reply on the same callback as its login results.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        String josn = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), josn);
        apiStores.getFamilyName(url, body).enqueue(new Callback<FamilyNameModel>() {
            @Override
            public void onResponse(Call<FamilyNameModel> call, Response<FamilyNameModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    FamilyNameModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<FamilyNameModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 设置提醒
     *
     * @param url
     * @param json
     */
    public void putRemind(String url, String json) {
        // Sends the caller's JSON string unchanged; gson is not used or reset. The text is not
        // checked here, so whatever string is passed becomes the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.putRemind(url, body).enqueue(new Callback<PutRemindModel>() {
            @Override
            public void onResponse(Call<PutRemindModel> call, Response<PutRemindModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutRemindModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutRemindView) mvpView).PutRemindSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutRemindModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutRemindView) mvpView).PutRemindFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 添加或者修改用户的基本信息
     *
     * @param url
     * @param userId   用户id
     * @param nick     昵称
     * @param birthDate 出生年月
     * @param bloodType 血型     1 A型；2 B型；3 O型；4 AB型；5 Rh
     * @param sex      性别   1 男 ，2 女
     * @param weight
     * @param height
     */
    public void putUserInfo(String url, String userId, String nick, String birthDate, String
            bloodType, String sex, String weight, String height) {
        // Sends the profile fields as strings under nick, birthDate, bloodType, sex, weight and
        // height. The reply goes to PutBoolView, like changeInformation below.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("nick", nick);
        map.put("birthDate", birthDate);
        map.put("bloodType", bloodType);
        map.put("sex", sex);
        map.put("weight", weight);
        map.put("height", height);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.putUserInfo(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 修改信息
     *
     * @param url
     * @param userId
     * @param nick   昵称
     * @param bloodType 血型
     * @param sex    性别
     * @param weight 体重
     * @param height 身高
     * @param time  出生年月
     */
    public void changeInformation(String url, String userId, String nick,
                                  String bloodType, String sex, String weight,
                                  String height, String time) {
        // Builds the same field set as putUserInfo but through apiStores.changeInformation. Its
        // time argument is sent under birthDate.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("nick", nick);
        map.put("bloodType", bloodType);
        map.put("sex", sex);
        map.put("weight", weight);
        map.put("height", height);
        map.put("birthDate", time);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.changeInformation(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 修改密码--  内部使用
     * @param url
     * @param userId
     * @param oldPassword
     * @param password
     */
    public void changePass(String url, String userId, String oldPassword, String password) {
        // The password argument goes out as newPassword. Both old and new passwords are sent as
        // given, without the RSAUtil step used by login.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", password);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The reply is read as a plain BaseModel and passed to PutBoolView.getPutBoolSuccess.
        apiStores.changePass(url, body).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    BaseModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 修改手机号 绑定手机号 解绑手机号
     *
     * @param url
     * @param userId
     * @param value   手机号或者密码
     * @param code    验证码
     * @param mobileType 短信操作类型 1 为修改手机号，2为绑定手机号，3为解绑手机号
     * @param key     对应的key
     */
    public void changeMobil(String url, String userId, String value, String code, String mobileType, String
            key) {
        // The caller picks the JSON field name for value through key. For example, key "mobile"
        // with value "x" adds "mobile":"x" next to userId, code and mobileType.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The order of the put calls decides collisions. If key is "userId", value replaces
        // userId. If key is "code" or "mobileType", the later puts overwrite value.
        map.put(key, value);
        map.put("code", code);
        map.put("mobileType", mobileType);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.changeMobil(url,body).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    BaseModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 判断token是否过期
     *
     * @param code
     */
    private void tokenIsUsed(String code) {
        // Compares the text form of the reply code with "401". A code of 401 gives "401" and calls
        // exitLogin. A code of 200, or a null code (which concatenates to "null"), does nothing.
        // The context passed on is MyApplication.getContext(), not an activity.
        if ("401".equals(code)) {
//            拦截操作
            exitLogin(MyApplication.getContext());
        }
    }

    /**
     * Ends the logged-in state in a fixed order: push, device link, stored key, shared cache,
     * notifications, sticky events, chat session and open activities. Only then does it start
     * LoginActivity. It is static, so it can be called without a presenter, with any Context that
     * can start an activity.
     */
    public static void exitLogin(Context mContext) {
        //停止推送
        if (!JPushInterface.isPushStopped(MyApplication.getContext())) {
            // stopPush is called only when push is not already stopped, so calling exitLogin twice
            // does not stop it a second time.
            JPushInterface.stopPush(MyApplication.getContext());
        }
        //退出时关闭设备连接
        if (MyApplication.getInstance().getDeviceModel() != null) {
            // closeTask receives the current device model, so it must run before the model is set
            // to null. Clearing the model afterwards makes a repeated exitLogin skip this block.
            MyApplication.getInstance().getDevicePresenter().closeTask(MyApplication.getInstance().getDeviceModel(), 0);
            MyApplication.getInstance().setDeviceModel(null);
        }
        // The stored PRIVATEKEY entry is overwritten with an empty string rather than removed.
        PreferenceUtils.setPrefString(mContext, "PRIVATEKEY", "");   // 清除秘钥
        BaseActivity.spUtils.clear();     //清除缓存
        NotificationManager notifi = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, including ones from earlier in
        // the session.
        notifi.cancelAll();   //清除所有的notification
        // Removes every sticky event held by the default bus, so nothing posted in this session
        // stays queued for screens created later.
        EventBus.getDefault().removeAllStickyEvents();
        RongIM.getInstance().logout();
        // All tracked activities are closed before LoginActivity is started below, so the new
        // login screen is not among those closed.
        ActivityTaskManager.closeAllActivity();

        Intent intent = new Intent(mContext, LoginActivity.class);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity, as when tokenIsUsed passes the application's context. Without it,
        // startActivity can throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 删除家人
     *
     * @param relationId
     */
    public void deleteFamily(String url, String relationId) {
        // The body carries only relationId, with no userId. The reply goes to PutBoolView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("relationId", relationId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.deleteFamily(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 删除提醒
     *
     * @param url
     * @param remindId
     */
    public void deleteRemind(String url, String remindId) {
        // Deletes by remindId alone. The PutStepModel reply goes to PutBoolView, as with
        // deleteFamily.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("remindId", remindId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.deleteRemind(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 设置目标步数
     *
     * @param url
     * @param userId
     * @param time
     */
    public void setTarget(String url, String userId, String time) {
        // The value passed as time is sent under stepTarget as a JSON string, for example "8000"
        // and not 8000.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("stepTarget", time);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.setTarget(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取回顾
     *
     * @param url 获取回顾路径
     * @param userId
     * @param tag 1 寸步不离，2擒贼先擒王
     * @param loginUserId
     */
    public void getDay(String url, String userId, String tag, String loginUserId) {
        // The tag values listed in the doc comment are sent as strings next to userId and
        // loginUserId. The DayModel reply arrives through PutBoolView.getPutBoolSuccess, not a
        // dedicated view.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("tag", tag);
        map.put("loginUserId", loginUserId);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.getDay(url, body).enqueue(new Callback<DayModel>() {
            @Override
            public void onResponse(Call<DayModel> call, Response<DayModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    DayModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<DayModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 设置寸步不离和擒贼先擒王的权限
     *
     * @param type        1寸步不离；2擒贼先擒王
     * @param permission  拥有权限的id
     */
    public void setJurisdiction(String url, String userId, String type, int permission) {
        // type stays a string while permission is an int written as a JSON number. For example,
        // type "1" and permission 5 give "type":"1","permission":5.
        gson = new Gson();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("permission", permission);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.setJurisdiction(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((PutBoolView) mvpView).getPutBoolSuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((PutBoolView) mvpView).getPutBoolFail(e.getMessage());
                }
            }
        });
    }

    /**
     * 修改备注
     *
     * @param relationId
     * @param userRelation
     */
    public void changeBeizhu(String url, String relationId, String userRelation) {
        // Sends relationId and the new userRelation text. The reply goes to LoginView rather than
        // PutBoolView, so the calling screen must implement LoginView.
        gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("relationId", relationId);
        map.put("userRelation", userRelation);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiStores.changeBeizhu(url, body).enqueue(new Callback<PutStepModel>() {
            @Override
            public void onResponse(Call<PutStepModel> call, Response<PutStepModel> response) {
                if (mvpView == null) return;
                if (response.isSuccessful()) {
                    PutStepModel model = response.body();
                    if (model != null) {
                        tokenIsUsed("" + model.getCode());
                        ((LoginView) mvpView).getLoginOnsuccess(model);
                    }
                }
            }

            @Override
            public void onFailure(Call<PutStepModel> call, Throwable e) {
                if (mvpView == null) return;
                if (!Utility.isEmpty(e.getMessage())) {
                    ((LoginView) mvpView).getLoginFail(e.getMessage());
                }
            }
        });
    }

}
