/*
 * Account settings screen: it shows avatar, nickname, mobile and real-name status, and launches
 * account actions such as nickname and avatar change, logout and account deletion. Clicks arrive
 * in onClick. Every server reply comes back through onSucceed, keyed by the request id what. The
 * avatar change runs as a chain: storage permission, camera permission, source dialog, capture or
 * pick, crop, OSS upload, onSucceedUrl, saveUserInfo, and finally the SAVE_SUSER_INFO_ID reply.
 * The fields headUrl, name, realName, idNo and doAuthentication carry values between a request and
 * its reply, or between onResume and a later click.
 */
package com.welnevik.yilian.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.RecruitmentPrescriptionActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.RongTokenInfo;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.service.ForegroundServer;
import com.welnevik.yilian.tools.CropImageUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.FraudDialog;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

/**
 * 个人账户设置页面
 */
public class SettingActivity extends BaseActivity implements OSSCallbackListener, NetWorkListener {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shiming)
    TextView tv_shiming;
    @BindView(R.id.tv_back)
    TextView tv_back;

    /**
     * Starts as the intent extra and is overwritten with the uploaded image name in saveUserInfo.
     * The avatar reply copies it into spUtils.
     */
    private String headUrl;
    private static final String TAG = "SettingActivity";
    /**
     * Request code for the storage permission. Its grant triggers the camera permission request in
     * permissinSucceed.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 10000;
    private static final int REGISTER_SYS_CAMERA = 1;//调用系统相机
    private Dialog mDialog = null;
    private String name;

    /**
     * Filled by the GET_MY_FILES reply. They stay null until that reply arrives, so the real-name
     * row treats the user as unverified until then.
     */
    private String doAuthentication, realName, idNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ActivityTaskManager.putActivity(TAG, SettingActivity.this);
        initView();

    }

    private void initView() {
        headUrl = getIntent().getStringExtra("headUrl");
        // The extra only decides whether an avatar exists. The picture itself is loaded from the
        // stored spUtils URL, not from headUrl.
        if (!Utility.isEmpty(headUrl)) {
            PicassoUtils.CreateImageCircular(spUtils.getUserheadPic(), head);
        } else {
            head.setBackgroundResource(R.mipmap.icon_head);
        }
        tvTitle.setText("账户设置");
        tv_back.setOnClickListener(view -> finish());
    }


    @OnClick({R.id.ll_icons, R.id.to_exit, R.id.to_changePass, R.id.change_mobil,
            R.id.to_payPass, R.id.ll_change_name, R.id.tv_fraud, R.id.to_logout, R.id.tv_goRecruitmentPrescriptionActivity, R.id.ll_shiming})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_shiming:
                //判断是否实名认证
                if (!"1".equals(doAuthentication)) {
                    spUtils.setActual(realName, idNo);
                    startActivity(new Intent(this, RealNameAuthenticationActivity.class));
                }
                break;
            case R.id.to_logout:
                startActivity(new Intent(this, LogoutAccountsAgreementActivity.class));
                break;
            case R.id.ll_icons://修改头像
                //判断 权限

                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_goRecruitmentPrescriptionActivity://进入 在线招募处方界面
                goRecruitmentPrescriptionActivity();
                break;
            case R.id.to_exit:
                CustomDialog.Builder builder = new  CustomDialog.Builder(SettingActivity.this);
                builder.setMessage("是否退出登录");
                builder.setPositiveButton("取消", (dialog, which) -> {
                    dialog.cancel();

                });
                // The button labelled 确定 is registered as the negative button, and it is the one
                // that logs out. 取消 only closes the dialog.
                builder.setNegativeButton("确定", (dialog, which) -> {
                    dialog.cancel();
                    exitLogin();
                });
                builder.create().show();
                break;
            case R.id.ll_change_name://修改昵称
                CustomDialog.EdBuilder builder2 = new  CustomDialog.EdBuilder(SettingActivity.this);
                builder2.setTitle("修改昵称");
                builder2.setMessage(spUtils.getUserName());
                builder2.setPositiveButton("取消", (dialog, which) -> {
                    dialog.cancel();

                });
                builder2.setNegativeButton("确定", (dialog, ed) -> {
                    // Only ASCII spaces are stripped before checking, so "a b c" is saved as
                    // "abc". On a rejection the dialog stays open, because cancel runs only on the
                    // success path.
                    String content = ed.replace(" ", "");
                    if (content.length() > 10) {
                        ToastUtils.showToast(SettingActivity.this, "昵称不能超过10个字符");
                    } else if (content.equals("")) {
                        ToastUtils.showToast(SettingActivity.this, "昵称不能为空");
                    } else {
                        // Stored in a field because the UPDATE_USERINFO reply reads it back to
                        // update spUtils and the label.
                        name = content;
                        changeName(name);
                        dialog.cancel();
                    }
                });
                builder2.create().show();
                break;
            case R.id.to_changePass:
                startActivity(new Intent(this, ChangePassWordActivity.class));
                break;
            case R.id.change_mobil:

                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            case R.id.to_payPass://查询是否设置交易密码

                doQueryPassword();
                break;
            case R.id.tv_fraud://连续快速点击后弹出防诈骗提示

                // mHits acts as a sliding window of the last COUNTS click times: each click shifts
                // the others left and appends the newest. With COUNTS 6 and DURATION 3000, the
                // oldest of six clicks made at 0, 400, 800, 1200, 1600 and 2000 ms is 0. That is
                // within 3000 ms of the latest click, so the dialog opens.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //记录本次点击时间到数组最后一位
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
                    //规定时间内点击次数已达到
                    new FraudDialog(this).show();
                }
                break;
            default:
                break;
        }
    }

    //进入 在线招募处方界面
    private void goRecruitmentPrescriptionActivity() {
        try {
            long currentTime = System.currentTimeMillis();
            // The first tap only records its time. A tap within 2000 ms of it opens the screen,
            // e.g. taps at 10000 and 11500 give 1500 < 2000. That branch leaves startTime
            // unchanged, so further quick taps inside the same 2000 ms also open it.
            if (currentTime - startTime >= 2000) {
                //在这里保存下点击的时候时间
                startTime = currentTime;
            } else {//两次点击间隔小于2秒时进入
                startActivity(new Intent(this, RecruitmentPrescriptionActivity.class));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Number of taps that must fall within DURATION milliseconds to show the fraud dialog.
     */
    final int COUNTS = 6;//点击次数
    final long DURATION = 3000;//规定有效时间
    long[] mHits = new long[COUNTS];

    /**
     * Time in ms of the first tap of a pending double tap, compared against in
     * goRecruitmentPrescriptionActivity.
     */
    long startTime = 0;//记录上次点击时间

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume, so changes saved by the mobile or nickname screens show when
        // the user returns. The real-name status is re-fetched at the same time.
        mobile.setText(spUtils.getMobil());
        username.setText(spUtils.getUserName());
        //获取实名认证信息
        getMyFiles();
    }

    @Override
    public void permissinSucceed(int what) {
        super.permissinSucceed(what);

        // Both checks are independent ifs. Each grant result advances one step of the avatar
        // chain.
        if (WRITE_EXTERNAL_STORAGE == what) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, REGISTER_SYS_CAMERA);
        }
        if (REGISTER_SYS_CAMERA == what) {
            showSelectDialog();
        }
    }

    /**
     * Inflated once on first use and reused, together with mDialog, on every later call. Only the
     * width is reapplied each time.
     */
    private View mAvatarView = null;

    // 选择头像来源（拍照/相册）的对话框
    private void showSelectDialog() {
        LayoutInflater inflater = LayoutInflater.from(SettingActivity.this);
        if (mAvatarView == null) {
            mAvatarView = inflater.inflate(R.layout.choose_avatar,
                    (ViewGroup) findViewById(R.id.dialog));
            mDialog = new Dialog(SettingActivity.this, R.style.CustomDialog1);
            mDialog.setContentView(mAvatarView);
            TextView chooseCam = (TextView) mAvatarView.findViewById(R.id.choose_cam);
            TextView chooseAlbum = (TextView) mAvatarView.findViewById(R.id.choose_album);
            TextView chooseCancel = (TextView) mAvatarView.findViewById(R.id.choose_cancel);
            chooseCam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().takePhoto(SettingActivity.this);
                }
            });
            chooseAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().openAlbum(SettingActivity.this);
                }
            });
            chooseCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params1 = mDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width before each show.
        params1.width = display.getWidth();
        mDialog.getWindow().setAttributes(params1);
        mDialog.show();
    }

    /**
     * 功    能：退出登录
     */
    public void exitLogin() {
        try {
            // Device-side cleanup runs only when a device model is attached. It sends request 106
            // through the presenter and then drops both references.
            if (MyApplication.getInstance().getDeviceModel() != null) {
                MyApplication.getInstance().getDevicePresenter().getData(MyApplication.getInstance().getDeviceModel(), 106, null);
                MyApplication.getInstance().setDeviceModel(null);
                MyApplication.getInstance().setDevicePresenter(null);

            }
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
            EventBus.getDefault().removeAllStickyEvents();
            //注销融云
            RongIM.getInstance().logout();
            if (!JPushInterface.isPushStopped(MyApplication.getContext())) {
                JPushInterface.stopPush(MyApplication.getContext());
            }
            //清除密钥
            PreferenceUtils.setPrefString(SettingActivity.this, "PRIVATEKEY", "");
            // The stored private key and every spUtils value are cleared before the activities
            // close, so the login screen starts with no saved user.
            spUtils.clear();
            MainActivity.fragmentMain = null;
            //停止计数
            try {
                //开启前台服务
                Intent intent3 = new Intent(this, ForegroundServer.class);
                intent3.putExtra("isSet", true);
                intent3.putExtra("step", 0);
                intent3.putExtra("distance", (float) 0);
                intent3.putExtra("calory", (float) 0);
                startService(intent3);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closes every activity registered with ActivityTaskManager, including this one, which
            // registered itself in onCreate. The login screen is then opened as a fresh start.
            ActivityTaskManager.closeAllActivity();

            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            finish();
        } catch (Exception e) {
            //清除密钥
            PreferenceUtils.setPrefString(SettingActivity.this, "PRIVATEKEY", "");
            spUtils.clear();
            ActivityTaskManager.closeAllActivity();

            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera, album and crop results are ignored. Only RESULT_OK is handed
        // to CropImageUtils, which decides which callback below applies.
        if (resultCode == RESULT_OK) {
            CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String imgPath) {
                    CropImageUtils.getInstance().cropPicture(SettingActivity.this, imgPath);

                }

                @Override
                public void selectPictureFinish(String imgPath) {
                    CropImageUtils.getInstance().cropPicture(SettingActivity.this, imgPath);
                }

                @Override
                public void cropPictureFinish(String imgPath) {
                    //打印信息
                    LogUtils.e("医链日志信息", "path====" + imgPath);
                    //初始化OSS
                    OSSUpLoadImage.initOSS();
                    //上传头像
                    OSSUpLoadImage.upLoadImage("yilian-oss", System.currentTimeMillis() + ".png", imgPath, SettingActivity.this);//设置上传文件夹
                }
            });
        }
    }


    //OSS上传图片成功
    @Override
    public void onSucceedUrl(String imageName) {

        LogUtils.e("imageName===" + imageName);
        //调用上传 服务器
        saveUserInfo(imageName);
    }

    //OSS上传图片失败
    @Override
    public void onFailUrl(String url) {
    }


    /**
     * 功    能：修改头像
     */
    private void saveUserInfo(String imageName) {
        try {
            // Set before the request is sent so the SAVE_SUSER_INFO_ID reply can store it.
            // Overlapping uploads would leave the last name written here.
            this.headUrl = imageName;
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("headPortrait", imageName);
            okHttpUtils.postJson(HttpApi.SAVE_SUSER_INFO, params, HttpApi.SAVE_SUSER_INFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取token
     */
    private void getToken() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_RONG_TOKEN, params, HttpApi.GET_RONG_TOKEN_ID, this, this);
        } catch (Exception e) {
        }
    }

    //修改用户昵称
    private void changeName(String name) {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            params.put("nick", name);
            okHttpUtils.postJson(HttpApi.UPDATE_USERINFO, params, HttpApi.UPDATE_USERINFO_ID, this, this);
        } catch (Exception e) {
        }
    }


    private void loginOut() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.LOGIN_OUT, params, HttpApi.LOGIN_OUT_ID, this, this);
        } catch (Exception e) {
        }
    }

    //查询是否设置交易密码
    private void doQueryPassword() {
        // Progress is shown only for this request. hideProgress runs on every onSucceed, onFail
        // and onError, whichever request it belongs to.
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, params, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    //获取实名认证信息
    private void getMyFiles() {

        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_MY_FILES, params, HttpApi.GET_MY_FILES_ID, this, this);
        } catch (Exception e) {
        }

    }

    //成功返回
    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel baseModel) {
        hideProgress();
        // A missing body, model or status code ends handling silently, after the progress
        // indicator has already been hidden.
        if (result == null || baseModel == null || Utility.isEmpty(baseModel.getStatusCode())) {
            return;
        }
        if ("200".equals(baseModel.getStatusCode())) {

            switch (what) {
                case HttpApi.SAVE_SUSER_INFO_ID://上传图片
                    // Both avatar and nickname changes also fetch a new chat token, and the
                    // GET_RONG_TOKEN reply stores it in spUtils.
                    spUtils.setheadPortraitUrl(headUrl);
                    //请求融云token
                    getToken();
                    PicassoUtils.CreateImageCircular(spUtils.getUserheadPic(), head);
                    ToastUtils.showToast(this, "头像修改成功");
                    break;
                case HttpApi.GET_RONG_TOKEN_ID:
                    try {
                        // A reply without data leaves the stored token unchanged. Any parse
                        // failure is swallowed.
                        if (!result.isNull("data")) {
                            RongTokenInfo rongTokenInfo = JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), RongTokenInfo.class);
                            spUtils.setRongIMToken(rongTokenInfo.getRongToken());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case HttpApi.UPDATE_USERINFO_ID://修改昵称
                    spUtils.setUserName(name);
                    username.setText(name);
                    //请求融云token
                    getToken();
                    ToastUtils.showToast(this, "修改成功");
                    break;

                case HttpApi.DEALPASSWORD_STATE_ID:
                    //查询是否设置交易密码
                    String isSetting = result.optJSONObject("data").optString("settingPasswordStatus");
                    String mail = result.optJSONObject("data").optString("mailAccount");
                    //启用交易密码
                    Intent intent = new Intent(this, IntegralSetPayPasswordActivity.class);
                    intent.putExtra("isHasSetPassword", isSetting);
                    intent.putExtra("mailAccount", mail);
                    startActivity(intent);
                    break;

                case HttpApi.GET_MY_FILES_ID://实名认证信息

                    JSONObject data = result.optJSONObject("data");

                    realName = data.optString("realName");
                    idNo = data.optString("idNo");
                    doAuthentication = data.optString("doAuthentication");

                    // An empty realName always shows unverified. A name on file shows verified
                    // only when doAuthentication is "1".
                    if (Utility.isEmpty(realName)) {//未实名认证
                        tv_shiming.setText("未实名认证");
                    } else {
                        //判断是否实名认证
                        if ("1".equals(doAuthentication)) {//为1的时候是已实名认证
                            tv_shiming.setText("已实名认证");
                        } else {//未认证
                            tv_shiming.setText("未实名认证");
                        }
                    }
                    break;
            }


        } else {//失败错误自定义错误消息返回
            // Failures of the token request are not shown to the user. Every other failed status
            // shows the server's error description.
            if (what != HttpApi.GET_RONG_TOKEN_ID) {
                ToastUtils.showToast(this, "" + baseModel.getErrorDesc());
            }
        }
    }

    //请求失败返回
    @Override
    public void onFail(int what) {
        hideProgress();
    }

    //失败错误返回
    @Override
    public void onError(int what, Exception error) {
        hideProgress();
    }
}
