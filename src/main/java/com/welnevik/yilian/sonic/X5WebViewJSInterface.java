/*
 * Connects JavaScript running in an X5WebView to the Android screen that hosts it. Pages call the
 * @JavascriptInterface methods. Many of them switch to the UI thread through
 * HttpUtils.runOnUiThread, then either start an activity, show a dialog, or answer by loading a
 * "javascript:" URL that calls a function on the page. A single shared instance is reused across
 * screens, and getInstance and setContext rebind the Activity, web view and screen type, so each
 * call acts on whichever screen was bound last. userLogin saves a return URL and posts the mall
 * login request with this object as the NetWorkListener. onSucceed then stores the mall token and
 * reloads the page, with loadCount allowing one reload until setContext resets it.
 */
package com.welnevik.yilian.sonic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BrowserActivity;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activityDiagnosis.RecruitmentPrescriptionActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.maibobo.PermissionUtil;
import com.welnevik.yilian.dialog.DigitalCertificateObtainDialog;
import com.welnevik.yilian.dialog.ShareDialog;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LngLatUtil;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ParseUrlUtil;
import com.welnevik.yilian.utils.PermissionUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ImageUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements NetWorkListener so that putUserLogin can pass this object as the callback to
 * okHttpUtils.postJson, which routes the login response to onSucceed.
 */
public class X5WebViewJSInterface implements NetWorkListener {
    private static final String TAG = "X5WebViewJSInterface";
    //登录成功后重新加载页面的次数限制
    private int loadCount = 0 ;
    private Activity context;
    private X5WebView x5WebView;
    private TextView titleView;
    /**
     * takePicture sets this to the absolute path of the file the camera is asked to write, just
     * before the camera starts. It stays empty until takePicture reaches that point.
     */
    public static String mCurrentPhotoPath = "";
    private SharePreferenceUtil spUtils;
    CustomDialog customDialog;
    /**
     * The one shared instance, created lazily by getInstance. The fields below always describe the
     * screen that was bound most recently.
     */
    private static X5WebViewJSInterface instance;
    /**
     * Written only by shareImage, just before it decides whether to download the image.
     */
    private boolean hasPermission;
    /**
     * obtainPicture's onSuccess writes the path of the downloaded share image here, and its
     * onFinish reads it for the ShareDialog.
     */
    private String imgPath;
    //0代表商城，其它代表webView；出错重载时据此判断是否跳转到商城首页
    private int mType =0 ;
    /**
     * userLogin sets this. When it is non-empty, onSucceed sends the page through the mall's
     * user/app route with this URL as the "to" target, instead of reloading the current page.
     */
    private String againLoginUrl="";

    /**
     * Private so that instances come only from getInstance.
     */
    private X5WebViewJSInterface() {

    }

    /**
     * Creates the instance on the first call. Every call then rebinds the Activity and web view
     * and builds a fresh SharePreferenceUtil over the "yilian" store. Unlike setContext, this
     * leaves loadCount and mType as they were.
     */
    public static X5WebViewJSInterface getInstance(Activity activity, X5WebView webView) {
        if (instance == null) {
            instance = new X5WebViewJSInterface();
        }
        instance.context = activity;
        instance.x5WebView = webView;
        instance.spUtils = new SharePreferenceUtil(activity, "yilian");
        return instance;
    }


    //复用此单例时需传入当前界面的类型
    public void setContext(Activity activity, X5WebView webView,int type) {
        // Does not replace spUtils, so the store opened by getInstance stays in use. Resetting
        // loadCount lets onSucceed reload once more for the new screen, and mType decides what
        // errorPageReload does.
        this.context = activity;
        this.x5WebView = webView;
        this.loadCount = 0;
        this.mType = type;
    }

    /**
     * setViewTitle writes into this view. While it is null, setViewTitle does nothing.
     */
    public void setTitle(TextView textView) {
        this.titleView = textView;
    }

    /**
     * 通过webView打开另一个新页面
     */
    @JavascriptInterface
    public void goToNextPage(String url, String title) {
        // Runs directly on the thread that delivers the JavaScript call, with no hop to the UI
        // thread. Any failure to start BrowserActivity is swallowed.
        try {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        } catch (Exception e) {
            return;
        }

    }

    /**
     * 客户端提供 跳转修改支付密码界面接口
     */
    @JavascriptInterface
    public void updateIntegralPassword() {
        // Posts to the UI thread and then opens the pay-password settings screen.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, IntegralSetPayPasswordActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * 客户端提供 跳转修改支付密码界面
     */
    @JavascriptInterface
    public void setCurrentPosition() {
        // Starts the same pay-password activity as updateIntegralPassword.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, IntegralSetPayPasswordActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Whether the page shown is on the mall's host: only the mall's pages read or write stored
     * values and get the digital certificate.
     */
    private boolean isMallPage() {
        // Compares only the hosts of the current URL and the mall URL, so scheme, port and path do
        // not matter. A null current URL gives false. TextUtils.equals treats two null hosts as
        // equal.
        String url = x5WebView.getUrl();
        return url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Config.getShopMallUrl()).getHost());
    }

    /**
     * 获取本地值
     *
     * @param key  本地存储key
     * @param func 回调函数
     */
    @JavascriptInterface
    public void getter(String key, String func) {
        try {
            // Only pages on the mall host may read stored preferences.
            if (!isMallPage()) {
                return;
            }
            // fastjson encodes the stored value as a quoted, escaped JSON string, so the page
            // receives a string argument. A missing key yields "" and the page gets func(""). The
            // callback name is inserted as given.
            x5WebView.loadUrl("javascript:" + func + "(" + JSONObject.toJSONString(PreferenceUtils.getPrefString(context, key, "")) + ")");
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 存储本地值
     *
     * @param key   存储key
     * @param value 值
     */
    @JavascriptInterface
    public void setter(String key, String value) {
        try {
            // As with getter, only pages on the mall host may write preferences.
            if (!isMallPage()) {
                return;
            }
            // Stores the raw string under the key the page chose, in the store that getter reads
            // from.
            PreferenceUtils.setPrefString(context, key, value);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 记录登录时间
     *
     * @param issuccess 回调函数名
     */
    @JavascriptInterface
    public void recordLoginTime(final String issuccess) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes the result of TimeFormatUtils.getNowSecond wrapped in double quotes, so
                // the callback receives it as a string.
                x5WebView.loadUrl("javascript:" + issuccess + "(\"" + TimeFormatUtils.getNowSecond() + "\")");
            }
        });
    }

    /**
     * 键盘高度监听
     *
     * @param keyBoardHeight 键盘高度
     * @param isKeyBoard     键盘状态
     */
    @JavascriptInterface
    public void keyBoardHeight(final String keyBoardHeight, final String isKeyBoard) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Echoes both values back to the page's global keyBoardHeight function, each as a
                // double-quoted string.
                x5WebView.loadUrl("javascript:keyBoardHeight(\"" + keyBoardHeight + "\",\"" + isKeyBoard + "\")");
            }
        });
    }

    @JavascriptInterface
    public void callSelf(final String function, final String params) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Calls the named page function with params as its single double-quoted string
                // argument.
                x5WebView.loadUrl("javascript:" + function + "(\"" + params + "\")");
            }
        });
    }

    @JavascriptInterface
    public void onShared(final int num) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // num is inserted as a numeric literal, so the page's onShared receives a number.
                x5WebView.loadUrl("javascript:onShared(" + num + ")");
            }
        });
    }

    @JavascriptInterface
    public void errorPageReload(){
            HttpUtils.runOnUiThread(() -> {
                    try {
                        // For screen type 0 (the mall), loads the mall home page carrying uc_token
                        // from the "token" preference. For any other type it goes back one step
                        // when the web view has history, and otherwise does nothing. Any exception
                        // is dropped.
                        if(mType == 0){
                            x5WebView.loadWebUrl(Config.getShopMallUrl()+"/mobile/index.php?uc_token="+PreferenceUtils.getPrefString(context,"token",""));
                        }else{
                            if(x5WebView.canGoBack()){
                                x5WebView.goBack();
                            }
                        }
                    }catch (Exception e){

                    }
            });
    }

    @JavascriptInterface
    public void gps() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts continuous location and stops it inside the first callback, so each gps
                // call produces one onGps call on the page. That call carries the location's
                // toString text, or a fixed failure message when the location is null.
                LngLatUtil.startContinueLocation(context, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (null == aMapLocation) {
                            x5WebView.loadUrl("javascript:onGps('" + "定位失败" + "')");
                        } else {
                            x5WebView.loadUrl("javascript:onGps('" + aMapLocation.toString() + "')");
                        }
                        LngLatUtil.stopContinueLocation();
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void shareImage(final String path) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The network check runs only when a context is bound. With a null context the
                // method goes straight to the permission check.
                if (context != null && !StringUtils.isNetworkConnected(context)) {
                    ToastUtils.showToast(context, "未检测到网络连接");
                } else {
                    // When storage permission is missing, this asks for it and shows a toast.
                    // Nothing in this method retries the download after the user grants the
                    // permission, so the page has to call shareImage again.
                    if (!PermissionUtil.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PermissionUtils.getReadAndWritePermission(context);
                        hasPermission = false;
                    } else {
                        hasPermission = true;
                    }

                    if (hasPermission) {
                        obtainPicture(path);
                    } else {
                        ToastUtils.showToast(context, "未开启相应权限");
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void reload() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guarded because the bound web view may be null.
                if (x5WebView != null) {
                    x5WebView.reload();
                }
            }
        });
    }

    @JavascriptInterface
    public void loadAssignationUrl(final String url) {
            // Loads the given URL exactly as passed, in the bound web view rather than in a new
            // window.
            HttpUtils.runOnUiThread(() -> {
                if (x5WebView != null) {
                    x5WebView.loadUrl(url);
                }
            });
    }


    @JavascriptInterface
    public void updateStatusBarColor(String statusBarColor) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finds the MainActivity registered under the "MainActivity" key in
                // ActivityTaskManager. If none is registered, nothing happens.
                MainActivity mainActivity = (MainActivity) ActivityTaskManager.getInstance().getActivity("MainActivity");
                if (mainActivity != null) {
                    mainActivity.updateStatusBarColor(statusBarColor);
                }
            }
        });
    }

    @JavascriptInterface
    public void getUserInfo(String s, String callback) {
            // Only the callback argument is used. The JSON object is inserted without quotes, so
            // the callback receives an object with userId, userName, mobil and packageName rather
            // than a string. Any exception is dropped.
            HttpUtils.runOnUiThread(() -> {
                try {
                    String userName = spUtils.getUserName();
                    String userId = spUtils.getUserId();
                    String mobil = spUtils.getMobil();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", userId);
                    jsonObject.put("userName", userName);
                    jsonObject.put("mobil", mobil);
                    jsonObject.put("packageName", context.getApplication().getPackageName());
                    String result = jsonObject.toString();
                    x5WebView.loadUrl("javascript:" + callback + "(" + result + ")");
                } catch (Exception e) {

                }
            });
    }


    public void windowResume(int num) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                x5WebView.loadUrl("javascript:onResume(" + num + ")");
            }
        });
    }

    @JavascriptInterface
    public void getDigitalCertificate() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the certificate from the "PRIVATEKEY" preference. When a value is stored
                // it is sent to the page through sendDigitalCertificate. When it is empty,
                // DigitalCertificateObtainDialog is shown instead.
                if (!isMallPage()) {
                    return;
                }
                String uc_token = PreferenceUtils.getPrefString(context, "PRIVATEKEY", "");
                if (!TextUtils.isEmpty(uc_token)) {
                    sendDigitalCertificate(uc_token);
                } else {
                    new DigitalCertificateObtainDialog(context).show();
                }
            }
        });

    }

    @JavascriptInterface
    public void sendDigitalCertificate(final String privateKey) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // fastjson encodes the key as a JSON string literal, so quotes and backslashes in
                // it reach obtainDigitalCertificate intact.
                x5WebView.loadUrl("javascript:obtainDigitalCertificate(" + JSONObject.toJSONString(privateKey) + ")");
            }
        });
    }

    @JavascriptInterface
    public void userLogin(String url) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Must be stored before the request is posted, because onSucceed reads it when the
                // response arrives.
                againLoginUrl = url;
                putUserLogin();
            }
        });
    }


    /**
     * 关闭当前的界面
     */

    @JavascriptInterface
    public void closeWindow() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finishes the screen that was bound most recently, which is not necessarily the
                // one whose page made the call.
                if (context != null) {
                    context.finish();
                }
            }
        });

    }


    /**
     * 在新的窗口打开相应的url
     *
     * @param url 对应的url
     */
    @JavascriptInterface
    public void openWindow(final String url) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same as goToNextPage but without a title extra, and posted to the UI thread.
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        });

    }


    /**
     * 首页
     */
    @JavascriptInterface
    public void goHome() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    Log.e("------1-------", System.currentTimeMillis() + "");
                    // MainActivity receives shop_js_type. goHome sends 0, goShop sends 2 and
                    // goPerson sends 4.
                    Intent intentHome = new Intent(context, MainActivity.class);
                    intentHome.putExtra("shop_js_type", 0);
                    context.startActivity(intentHome);
                }
            }
        });
    }


    /**
     * 我的页
     */
    @JavascriptInterface
    public void goPerson() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    Intent intentHome = new Intent(context, MainActivity.class);
                    // Sends 4 in shop_js_type, the value used for the person page.
                    intentHome.putExtra("shop_js_type", 4);
                    context.startActivity(intentHome);
                }
            }
        });
    }

    /**
     * 商城中的首页
     */
    @JavascriptInterface
    public void goShop() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    Intent intentHome = new Intent(context, MainActivity.class);
                    // Sends 2 in shop_js_type, the value used for the mall home page.
                    intentHome.putExtra("shop_js_type", 2);
                    context.startActivity(intentHome);
                }
            }
        });
    }

    /**
     * 检查是否安装了腾讯地图
     */
    @JavascriptInterface
    public boolean isInstallTencentMap() {
        // Returns its boolean straight to JavaScript, computed on the calling thread.
        return isAvilible("com.tencent.map");
    }

    private boolean isAvilible(String packageName) {
        // Collects the name of every installed package and then tests membership. The match is
        // exact and case-sensitive, and a null package list gives false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE

    }

    /**
     * 打开QQ会话
     */
    @JavascriptInterface
    public void openQQ(final String qqCode) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens a chat with the given account number through the mqqwpa scheme, but only
                // after isQQClientAvailable finds one of its two package names installed.
                // Otherwise it shows a toast.
                if (isQQClientAvailable(context)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqCode;
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastUtils.showToast(context, "请安装手机QQ后重试！");
                }
            }
        });

    }


    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Activity context) {
        // Compares each installed package name, ignoring case, against two package names and stops
        // at the first match. A null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        boolean isHaveQQ = false;
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    isHaveQQ = true;
                    break;
                }
            }
        }
        return isHaveQQ;
    }


    /**
     * 提供Script调用进行直接拨打号码
     *
     * @param tel 电话号码
     */
    @JavascriptInterface
    public void callTel(String tel) {
        // Not posted to the UI thread. When CALL_PHONE is missing it only requests the permission,
        // so the page must call again. ACTION_DIAL opens the dialer with the number filled in and
        // does not place the call.
        if (!PermissionUtil.checkSelfPermission(Manifest.permission.CALL_PHONE)) {
            PermissionUtils.getPhonePermission(context);
        } else {
            Uri data = Uri.parse("tel:" + tel);
            Intent intent_tel = new Intent(Intent.ACTION_DIAL, data);
            context.startActivity(intent_tel);

        }
    }

    /**
     * 提供Script调用拍照获取图片
     */
    @JavascriptInterface
    public void takePicture() {
        // When the camera permission is missing it only requests it. Otherwise it starts the
        // camera for result with request code 1111.
        if (!PermissionUtil.checkSelfPermission(Manifest.permission.CAMERA)) {
            PermissionUtils.getCameraPermission(context);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                File photoFile;
                Uri photoURI;
                // The folder lies directly under the external storage root. mkdir creates just
                // this one level.
                mCurrentPhotoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yilian_health";
                File path = new File(mCurrentPhotoPath);
                if (!path.exists()) {
                    path.mkdir();
                }
                // Naming the file by the current time in milliseconds gives each capture its own
                // file.
                String imageFileName = System.currentTimeMillis() + ".jpg";
                photoFile = new File(path, imageFileName);
                // Overwrites the folder path with the full file path, which the hosting screen can
                // use to find the photo.
                mCurrentPhotoPath = photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= 24) {
                    String authority = context.getApplicationInfo().packageName + ".provider";
                    photoURI = FileProvider.getUriForFile(context.getApplicationContext(), authority, photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                context.startActivityForResult(takePictureIntent, 1111);
            }
        }
    }


    //在相册里面选择图片
    @JavascriptInterface
    public void choosePic() {
        // Uses request code 2222, the same as chooseFile, so a result cannot tell the two pickers
        // apart by code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, "Image Browser");
        context.startActivityForResult(wrapperIntent, 2222);
    }

    /**
     * 点击处方药弹窗，可跳转到复诊问诊,并携带处方药的名字
     *
     * @param prescription 处方药名
     */
    @JavascriptInterface
    public void obtainPrescription(final String prescription) {
        // Shows the dialog on the UI thread. showPrescriptionDialog itself skips the call if a
        // dialog is already showing.
        HttpUtils.runOnUiThread(() -> showPrescriptionDialog(prescription));
    }

    /**
     * 选择文件
     */
    @JavascriptInterface
    public void chooseFile() {
        // Accepts any MIME type and returns through request code 2222.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        Intent wrapperIntent = Intent.createChooser(intent, "File Browser");
        context.startActivityForResult(wrapperIntent, 2222);
    }

    //打开录音
    @JavascriptInterface
    public void openRecord() {
        // Starts the system sound recorder for result with request code 3333.
        String action = MediaStore.Audio.Media.RECORD_SOUND_ACTION;
        Intent intent = new Intent(action);
        context.startActivityForResult(intent, 3333);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setViewTitle(String title) {
        // Native code only. It has no effect until setTitle has supplied a view.
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    //请求商城登录，获取商城token
    public void putUserLogin() {
        try {
            // Adds userId to the common parameters from okHttpUtils.getJsonParams.
            // PUT_SHOP_MALL_LOGIN_ID tags the request, and onSucceed matches on it. A failure
            // while building the request is only printed.
            org.json.JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.PUT_SHOP_MALL_LOGIN, params, HttpApi.PUT_SHOP_MALL_LOGIN_ID, this, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceed(org.json.JSONObject object, int what, CommonalityModel commonalityModel) throws JSONException {
        // The status check applies to every request id before the switch. A null body or any
        // status other than "200" shows a login-failure toast and stops there.
        if (object == null || !"200".equals(commonalityModel.getStatusCode())) {
            ToastUtils.showToast(context, "用户登录失败，请重新登录");
            LogUtils.e(TAG, "用户登录失败，请重新登录");
            return;
        }
        switch (what) {
            case HttpApi.PUT_SHOP_MALL_LOGIN_ID:
                // The "data" field holds the mall token, which spUtils stores.
                String token = object.getString("data");
                spUtils.setShopMallToken(token);
                //保存商城token后重新加载页面
                if (x5WebView != null ) {
                    // Allows one reload per binding. For example, loadCount goes from 0 to 1 and
                    // the page reloads. A second success before setContext still saves the token
                    // but does not reload.
                    if(loadCount<1){                        //只重新加载一次
                        loadCount++;
                        if(!TextUtils.isEmpty(againLoginUrl)){
                            // Uri.encode keeps the return URL's own "?" and "&" from splitting the
                            // outer query. uc_token is read from the "token" preference.
                            String loadUrl = Config.getShopMallUrl()+"/mobile/index.php?r=user/app&to="+ Uri.encode(againLoginUrl)+"&uc_token="+ PreferenceUtils.getPrefString(context,"token","");
                            x5WebView.loadWebUrl(loadUrl);
                        }else{
                            // With no return URL, this updates the token in the current URL
                            // through ParseUrlUtil.replaceAccessTokenReg and loads the result.
                            x5WebView.loadWebUrl(ParseUrlUtil.replaceAccessTokenReg(x5WebView.getUrl(), "token", PreferenceUtils.getPrefString(context,"token","")));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Left empty: a failed request shows nothing to the user.
     */
    @Override
    public void onFail(int what) {

    }

    /**
     * Left empty: a request error shows nothing to the user.
     */
    @Override
    public void onError(int what, Exception e) {

    }


    /**
     * 点击处方药弹窗，确认后跳转到复诊问诊
     *
     * @param prescriptionName 处方药名
     */
    private void showPrescriptionDialog(final String prescriptionName) {
        // Stops a second dialog from stacking on one that is still showing.
        if (customDialog != null && customDialog.isShowing()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(prescriptionName);
        builder.setMessage("您选择的药品为处方药，需要凭医生处方购买，是否开具处方?");
        // The positive button is labelled "cancel" and only closes the dialog. The negative button
        // continues to the follow-up consultation.
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        // Passes the drug name to RecruitmentPrescriptionActivity under the "prescription" extra.
        builder.setNegativeButton("复诊问诊", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("prescription", prescriptionName);//将处方药的药名传进去
            intent.setClass(context, RecruitmentPrescriptionActivity.class);
            context.startActivity(intent);
        });
        builder.setMsgStyle(context.getResources().getColor(R.color.cl_333333), 15, 1);
        customDialog = builder.create();
        // Not cancelable and ignores outside touches, so only the two buttons can close it.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    public void obtainPicture(String path) {
        // Downloads the image at path as a Bitmap with OkGo. The callbacks cast context to
        // BaseActivity, so the bound screen must be a BaseActivity.
        OkGo.<Bitmap>get(path)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        if (null != bitmap) {
                            // Appending "" turns the value returned by bitMap2File into the string
                            // stored in imgPath.
                            imgPath = ImageUtils.bitMap2File(bitmap) + "";
                        }
                    }

                    @Override
                    public void onStart(Request<Bitmap, ? extends Request> request) {
                        super.onStart(request);
                        if (context != null) {
                            ((BaseActivity) context).showProgress();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (context != null) {
                            ((BaseActivity) context).hideProgress();
                        }
                        // In OkGo, onFinish follows both onSuccess and onError. The dialog
                        // receives whatever imgPath holds at that point.
                        new ShareDialog(context, imgPath).show();
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        // Only hides the progress indicator. The share dialog is left to onFinish.
                        super.onError(response);
                        if (context != null) {
                            ((BaseActivity) context).hideProgress();
                        }
                    }
                });
    }
}
