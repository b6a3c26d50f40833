/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface: each method is a POST to
 * a path with no leading slash, so it resolves under the base URL the Retrofit instance is built
 * with, and API_SERVER_URL holds the address read once from Config.getOpenApi() when the interface
 * is initialized. Every method takes a ready-built OkHttp RequestBody, leaving encoding and media
 * type to the caller. getCode, register, login, codeLogin and forgetPass send no header, and all
 * other methods send the caller's string in a token header. Each returns an unexecuted Call, run
 * once by execute or enqueue and cloned to retry.
 */
package com.welnevik.yilian.mvp.retrofit;

import com.welnevik.yilian.mvp.entity.BaseModel;
import com.welnevik.yilian.mvp.entity.DayModel;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;
import com.welnevik.yilian.mvp.entity.FamilyRegisterModel;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.entity.HealthyDataModel;
import com.welnevik.yilian.mvp.entity.HistoricalBloodModel;
import com.welnevik.yilian.mvp.entity.HistoricalSleepModel;
import com.welnevik.yilian.mvp.entity.LoginModel;
import com.welnevik.yilian.mvp.entity.MARModel;
import com.welnevik.yilian.mvp.entity.MessageModel;
import com.welnevik.yilian.mvp.entity.MyFamilyModle;
import com.welnevik.yilian.mvp.entity.PutRemindModel;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.entity.RemindModel;
import com.welnevik.yilian.mvp.entity.SportsDataModel;
import com.welnevik.yilian.okHttpUtils.Config;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 接口
 */
public interface ApiStores {

    //服务器地址
    String API_SERVER_URL = Config.getOpenApi();

    /**
     * 获取注册验证码
     */
    @POST("user/user/registerSms")
    Call<GetCodeModel> getCode(@Body RequestBody body);

    // 用户注册
    @POST("user/user/register")
    Call<LoginModel> register(@Body RequestBody body);

    // 用户登录
    @POST("user/user/login")
    Call<LoginModel> login(@Body RequestBody body);

    //用户登录2
    @POST("user/user/loginsms")
    Call<LoginModel> codeLogin(@Body RequestBody body);


    //忘记密码
    @POST("user/user/remove")
    Call<GetCodeModel> forgetPass(@Body RequestBody body);

    //修改密码
    @POST("user/user/update")
    Call<BaseModel> changePass(@Header("token")String token, @Body RequestBody body);

    //修改手机号
    @POST("user/user/updateMobile")
    Call<BaseModel> changeMobil(@Header("token")String token, @Body RequestBody body);

    //获取日运动记录
    @POST("health/getInformationbyday")
    Call<DayModel> getDay(@Header("token")String token, @Body RequestBody body);

    //上传运动数据
    @POST("user/usersport/save")
    Call<PutStepModel> putStep(@Header("token")String token, @Body RequestBody body);

    //获取历史运动数据
    @POST("user/usersport/infoList")
    Call<SportsDataModel>  getSport(@Header("token")String token, @Body RequestBody body);

    //获取历史睡眠数据
    @POST("user/usersleeptoday/infoList")
    Call<HistoricalSleepModel>  getSleep(@Header("token")String token, @Body RequestBody body);

    //上传睡眠数据
    @POST("user/usersleeptoday/save")
    Call<PutStepModel>   putSleep(@Header("token")String token, @Body RequestBody body);

    //上传血压数据
    @POST("user/userbloodpressure/save")
    Call<PutStepModel> putBool(@Header("token")String token, @Body RequestBody body);

    //上传用药
    @POST("user/userdrug/save")
    Call<PutStepModel>  putDrugUse(@Header("token")String token, @Body RequestBody body);

    //上传心率
    @POST("user/userhearttoday/save")
    Call<PutStepModel> putHeart(@Header("token")String token, @Body RequestBody body);

    //获取历史血压数据
    @POST("user/userbloodpressure/infoList")
    Call<HistoricalBloodModel>   getbool(@Header("token")String token, @Body RequestBody body);

    //	用药的分页列表
    @POST("user/userdrug/infoList")
    Call<MARModel>   getMAR(@Header("token")String token, @Body RequestBody body);

    //家庭成员
    @POST("user/userfamily/infoList")
    Call<MyFamilyModle>  getFamily(@Header("token")String token, @Body RequestBody body);

    /**
     * Posts to userfamily/queryUser and decodes the reply as a FamilyNameModel, unlike
     * familyLogin, deleteFamily and changeBeizhu, which share PutStepModel. Like every family call
     * it sends the token header. Because the body is an untyped RequestBody, the fields the server
     * expects are set by whoever builds it, not by this signature. The returned Call does nothing
     * until it is executed or enqueued.
     */
    @POST("user/userfamily/queryUser")
    Call<FamilyNameModel>  getFamilyName(@Header("token")String token, @Body RequestBody body);

    //邀请登录家庭成员
    @POST("user/userfamily/savelogin")
    Call<PutStepModel>  familyLogin(@Header("token")String token, @Body RequestBody body);

    //邀请注册家庭成员
    @POST("user/userfamily/saveregister")
    Call<FamilyRegisterModel>  familyRegister(@Header("token")String token, @Body RequestBody body);

    //设置隐私
    @POST("health/updateprivacy")
    Call<PutStepModel> setJurisdiction(@Header("token")String token, @Body RequestBody body);

    //设置运动目标
    @POST("user/sporttarget/save")
    Call<PutStepModel> setTarget(@Header("token")String token, @Body RequestBody body);

    //保存个人信息
    @POST("user/userinfo/save")
    Call<PutStepModel> putUserInfo(@Header("token")String token, @Body RequestBody body);

    //修改个人信息
    @POST("user/userinfo/update")
    Call<PutStepModel> changeInformation(@Header("token")String token, @Body RequestBody body);

    //删除家庭成员或备注
    @POST("user/userfamily/delete")
    Call<PutStepModel> deleteFamily(@Header("token")String token, @Body RequestBody body);

    //修改备注
    @POST("user/userfamily/update")
    Call<PutStepModel> changeBeizhu(@Header("token")String token, @Body RequestBody body);

    //获取提醒
    @POST("user/userremind/infoList")
    Call<RemindModel> getRemind(@Header("token")String token, @Body RequestBody body);

    //删除提醒
    @POST("user/userremind/delete")
    Call<PutStepModel> deleteRemind(@Header("token")String token, @Body RequestBody body);

    //创建和更新提醒
    @POST("user/userremind/save")
    Call<PutRemindModel> putRemind(@Header("token")String token, @Body RequestBody body);

    /**
     * Fetches the message list from usermessage/findMessageInfoList into a MessageModel, with the
     * token header like the other calls past login. Many save and delete endpoints, among them
     * putStep, putSleep, putBool, putDrugUse, putHeart, setTarget, putUserInfo and deleteRemind,
     * all decode into PutStepModel, while putRemind and applyPermission share PutRemindModel.
     * Changing one of those shared models therefore changes how every endpoint that returns it is
     * parsed.
     */
    @POST("user/usermessage/findMessageInfoList")
    Call<MessageModel> getMessage(@Header("token")String token, @Body RequestBody body);

    //申请authorization
    @POST("user/userfamily/applyPermission")
    Call<PutRemindModel> applyPermission(@Header("token")String token, @Body RequestBody body);
    /**
     * 健康测量的医学名词和注释值
     */
    @POST("health/list")
    Call<HealthyDataModel> getHealthy(@Header("token")String token, @Body RequestBody body);



}
