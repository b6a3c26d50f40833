/*
 * Bottom sheet that confirms a login started by scanning a QR code. setDate must be called before
 * the login button is pressed, because scanLogin posts the stored code mark and local token with
 * the stored context, and onSucceed shows errors through the stored activity. The close and cancel
 * buttons only dismiss. The login button sends the request, and the dialog closes only when the
 * server answers with status "200" for the scan-login request id. setDialogViewLocation stretches
 * the window to the full screen width and full height, anchored to the bottom.
 */
package com.welnevik.yilian.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanLoginDialog extends BaseDialog implements View.OnClickListener, NetWorkListener {
     /**
      * Null until setDate is called; a login click before that sends null values.
      */
     String codeMark, token;
    Context context;
    Activity activity;
    /**
     * Stores what the login request and its error toast need; call it after construction and
     * before the dialog is shown.
     */
    public void setDate(Context context, String codeMark, String token, Activity mActivity){
        this.context = context;
        this.codeMark = codeMark;
        this.token = token;
        this.activity = mActivity;
    }
    public ScanLoginDialog(@NonNull Context context) {
        super(context, R.style.dialog_from_bottom_dim);
    }

    public ScanLoginDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_login:
                // The dialog stays open while the request runs; it is dismissed later in
                // onSucceed.
                scanLogin(codeMark, token);
                break;
        }
    }

    /**
     * //登录
     *
     * @param codeMark
     * @param token
     */
    private void scanLogin(String codeMark, String token) {
        try {
            // Adds the two fields to the shared base JSON parameters; SCAN_LOGIN_ID is passed so
            // onSucceed can tell which request answered.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("codeMark", codeMark);//二维码标识
            jsonParams.put("token", token);//本地的token
            okHttpUtils.postJson(HttpApi.SCAN_LOGIN, jsonParams, HttpApi.SCAN_LOGIN_ID, this, context);
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_scan_login_dialog;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void setDialogViewLocation() {
        // The base layout is applied first and then overridden: width becomes the display width in
        // pixels, height MATCH_PARENT, and gravity the bottom value from gravity().
        super.setDialogViewLocation();
        Window dialogWindow = this.getWindow();//取得属于dialog的窗口对象
        WindowManager.LayoutParams params = dialogWindow.getAttributes();//获得窗口的数据
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;//设置窗口宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口高度
        params.gravity = this.gravity();
        dialogWindow.setAttributes(params);//设置窗口
    }

    @Override
    public void onError(int requestCode, Exception exception) {

    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel model) throws JSONException {
        // Nothing happens unless result and model are both present and a status code is set; a
        // missing status code neither dismisses the dialog nor shows an error.
        if (result != null && model != null) {
            if (!Utility.isEmpty(model.getStatusCode())) {
                if ("200".equals(model.getStatusCode())) {
                    switch (requestCode){
                        case HttpApi.SCAN_LOGIN_ID:
                            this.dismiss();
                            break;
                    }
                } else {
                    // Any status other than "200" shows the server's error text; the concatenation
                    // turns a null description into the text "null" instead of failing.
                    ToastUtils.showToast(activity, model.getErrorDesc() + "");
                }
            }
        }
    }
}
