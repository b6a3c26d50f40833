/*
 * Shows a splash screen that, three seconds after each start or at once when the skip text is
 * tapped, opens the login page when no user id is stored in the "yilian" preferences and the main
 * page otherwise, finishing itself either way. While it waits, onCreate clears the static
 * sysSwitchData list and posts a switch query; a reply with status "200" replaces the list with
 * the parsed entries. Other code can then call the static switchState to ask whether a module or
 * sub-module id is enabled. Until a reply arrives the list is empty and every id reads as off.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SysSwitchInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @aboutContent :启动页显示3s，可点击跳过按钮，根据是否登录进入登录页或者主页
 */
public class WelcomeActivity extends Activity implements View.OnClickListener,NetWorkListener {

    //启动页控制开关集合
    public static List<SysSwitchInfo> sysSwitchData=new ArrayList<>();
    private boolean isStarted = false;
    private TextView tv_skip;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity, the main
     * thread, and the delayed navigation runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awelcome);
        StatusUtil.setUseStatusBarColor(this, 0);
        StatusUtil.setSystemStatus(this,true,false);
        tv_skip= findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(this);

        //每次进来都清空开关集合，重新赋值
        sysSwitchData.clear();
        //查询大平台开放模块
        this.doQueryDappBtnState();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every onStart posts a fresh 3000 ms callback; any pending one is removed first and again
        // in onStop. isStarted guards against a second navigation after the skip button.
        goNextPage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceUtils.setPrefString(this,"UPDATEVERSION","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void goNextPage() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            //未点击跳过时，延时后跳转到下一个页面
            if (!isStarted){
                startNextActivity();
            }
        }, 3000);//3s跳转
    }

    /**
     * Both branches call finish(), so Back from the next page does not return to the splash
     * screen. A user id that Utility.isEmpty accepts counts as not logged in.
     */
    private void startNextActivity() {
        SharePreferenceUtil sharePreferenceUtil=new SharePreferenceUtil(WelcomeActivity.this,"yilian");
        //判断是否登录，没登录跳转登录页面（根据userId来判断）;登录了就直接进入app主页面
        if(Utility.isEmpty(sharePreferenceUtil.getUserId())){
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }else {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_skip:
                //跳过等待，直接进入应用/登录页面
                isStarted = true;
                startNextActivity();
                break;
            default:
                break;
        }

    }
    /**
     * 查询大平台开关
     */
    private void doQueryDappBtnState() {
        // Any exception while building or posting the request is swallowed, so a failed query only
        // leaves sysSwitchData empty and switchState answers false for every id.
        try {
            JSONObject paramObject= okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.DAPP_SYSSWITCH_STATE,paramObject,HttpApi.DAPP_SYSSWITCH_STATE_ID,this,this);
        } catch (Exception e) {
        }
    }
    /**
     * @aboutContent :请求返回成功的处理
     * @param jsonObject :返回的数据
     * @param requestCode :请求码
     * @param model :状态码与提示
     */
    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel model) throws JSONException {
        // Only a non-null reply whose status code is exactly "200" is parsed. Other codes are
        // logged with their error text and leave the list as it was, which is empty after
        // onCreate.
        if (jsonObject != null && model != null){
            if (!Utility.isEmpty(model.getStatusCode())){
                if ("200".equals(model.getStatusCode())){
                    switch (requestCode){
                        case HttpApi.DAPP_SYSSWITCH_STATE_ID:
                            //大平台模块开放控制
                            sysSwitchData= JsonParse.getSysSwitchInfo(jsonObject);
                            LogUtils.e("sysSwitchData.size()>>>>>" +sysSwitchData.size());
                            break;
                        default:
                            break;
                    }
                }else {
                    LogUtils.e("**********===" +model.getErrorDesc());
                }
            }
        }
    }

    /**
     * @aboutContent :请求出错的处理
     * @param requestCode :请求码
     * @param e :错误信息
     */
    @Override
    public void onError(int requestCode, Exception e) {

    }

    @Override
    public void onFail(int requestCode) {

    }

    /**
     * 模块开关的控制(一级模块与二级模块)
     * @param controlId 模块id
     */
    public static boolean switchState(String controlId) {
        // Walks each top-level entry and then its children, returning true at the first entry
        // whose controlId matches and whose enable is "1". A match with enable "0" does not stop
        // the search, so a later enabled duplicate still wins. Example: a top entry "A" with
        // enable "0" holding a child "A1" with enable "1" gives false for "A" and true for "A1".
        // controlId must be non-null because equals is called on it, and each entry's children
        // list must be non-null because its size is read.
        for (int i = 0; i <sysSwitchData.size() ; i++) {
            String enable="0";//0未开启，1开启
            //一级模块的控制
            if(sysSwitchData.size()>0){
                //开关状态enable：0未开启，1开启
                enable=sysSwitchData.get(i).getEnable();
                if(controlId.equals(sysSwitchData.get(i).getControlId())){
                    //判断开关状态
                    if("1".equals(enable)){
                        return true;
                    }
                }
            }
            //二级模块的控制
            for (int j = 0; j <sysSwitchData.get(i).getChildrenList().size() ; j++) {
                if(sysSwitchData.get(i).getChildrenList().size()>0){
                    enable=sysSwitchData.get(i).getChildrenList().get(j).getEnable();
                    if(controlId.equals(sysSwitchData.get(i).getChildrenList().get(j).getControlId())){
                        //判断开关状态
                        if("1".equals(enable)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
