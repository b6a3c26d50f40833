/*
 * Shows the installed version name and fetches the about text from the server once, in onCreate,
 * rendering it as HTML. Results and failures come back through the NetWorkListener callbacks, and
 * each callback hides the progress shown before the request.
 */
package com.welnevik.yilian.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 关于我们
 * Shows the installed version and the about text the server keeps (GET_ABOUT_US).
 */
public class AboutUsActivity extends BaseActivity implements NetWorkListener {

    private TextView tvTitle;
    private TextView tv_version;
    private TextView tv_about_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        tvTitle = findViewById(R.id.tv_title);
        tv_version = findViewById(R.id.tv_version);
        tv_about_content = findViewById(R.id.tv_about_content);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvTitle.setText("关于我们");
        try {
            // The version comes from PackageManager for this app's own package name; if the lookup
            // fails, the label is left blank.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_version.setText("版本号 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tv_version.setText("");
        }
        getAboutUs();
    }

    //获取关于我们
    private void getAboutUs() {
        try {
            // Progress is shown before posting so that every callback can hide it. If building or
            // posting throws, no callback follows, so the catch hides it instead.
            showProgress();
            JSONObject params = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.GET_ABOUT_US, params, HttpApi.GET_ABOUT_US_ID, this, this);
        } catch (Exception e) {
            hideProgress();
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {
        hideProgress();
        // Success needs a non-null body and a status code of exactly "200". Otherwise the server's
        // error description is toasted, and nothing is shown when the model itself is null.
        if (result != null && commonalityModel != null && "200".equals(commonalityModel.getStatusCode())) {
            JSONObject data = result.optJSONObject("data");
            if (data != null) {
                // optString gives an empty string when "content" is absent, which leaves the text
                // blank rather than failing.
                tv_about_content.setText(Html.fromHtml(data.optString("content")));
            }
        } else if (commonalityModel != null) {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int what) {
        // onFail and onError end the same way: progress hidden and one generic network message.
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }
}
