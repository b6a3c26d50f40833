/*
 * Shows the signed-in user's health profile and lets them open the edit or real-name verification
 * screens. Each time the screen resumes, getMyFiles posts the user id, and the network layer
 * answers through onSucceed, onFail or onError on this listener. A success fills the header fields
 * and the record list through setData, while a failure swaps the content for a retry panel. The
 * profile strings parsed in setData are kept in fields, because the verification click handler
 * later reads doAuthentication, name and idNo from them.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MyFilesAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MyFilesBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的档案
 */

public class MyFilesActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.lv_my_files)
    MyListView lv_my_files;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_ac)
    TextView tv_name_ac;
    @BindView(R.id.tv_bir)
    TextView tv_bir;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_blood_type)
    TextView tv_blood_type;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_marriage)
    TextView tv_marriage;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.iv_name_img)
    ImageView iv_name_img;
    @BindView(R.id.ll_name_ac)
    LinearLayout ll_name_ac;
    @BindView(R.id.ll_name_bir)
    LinearLayout ll_name_bir;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.ss_content)
    ScrollView ss_content;
    @BindView(R.id.line_shiming)
    View  line_shiming;
    @BindView(R.id.rl_shiming)
    RelativeLayout  rl_shiming;
    /**
     * Rebuilt on every successful load in setData rather than reused.
     */
    private MyFilesAdapter myFilesAdapter;
    private List<MyFilesBean.DataBean.ArchiveItemEntityListBean> list = new ArrayList<>();
    /**
     * Raw strings from the latest response; each is empty rather than null after a load, since
     * optString returns "" for a missing key.
     */
    private String doAuthentication,name,idNo,birthday,sex,bloodType,height,weight,nationality,profession,maritalStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_files);
        initView();
    }
    private void initView() {
        tvTitle.setText("我的档案");
        tv_right.setText("编辑");


        // The edit button only opens the editor; nothing is passed back, and the data is reloaded
        // in onResume when the user returns.
        tv_back.setOnClickListener(v -> finish());
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyFilesActivity.this,EditFilesActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refreshes the profile after returning from the
        // edit or verification screens.
        getMyFiles();
    }

    @OnClick({R.id.ll_name_ac, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_name_ac:
                // Before any response has arrived, doAuthentication is still null, so the tap also
                // opens verification. Once the user is verified ("1"), the tap does nothing.
                if (!"1".equals(doAuthentication)){
                    // Stores the current name and ID number through spUtils before opening the
                    // verification screen.
                    spUtils.setActual(name,idNo);
                    startActivity(new Intent(this,RealNameAuthenticationActivity.class));
                }
                break;
            case R.id.tv_try_again:
                // The retry button sends the same request again; onSucceed then hides the retry
                // panel.
                getMyFiles();
                break;
        }
    }

    /**
     * 获取我的档案接口
     */
    private void getMyFiles() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            // Posts to the profile endpoint with this activity as both context and listener, so
            // the reply arrives in onSucceed, onFail or onError tagged with GET_MY_FILES_ID.
            okHttpUtils.postJson(HttpApi.GET_MY_FILES, params, HttpApi.GET_MY_FILES_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel model) throws JSONException {
        // Any response with a status code, including an error status, restores the content view
        // and the "编辑" label that onFail and onError clear.
        if (result == null || model == null || Utility.isEmpty(model.getStatusCode()))return;
        ss_content.setVisibility(View.VISIBLE);
        ll_no_internet.setVisibility(View.GONE);
        tv_right.setText("编辑");
        // Only status "200" fills the screen; any other status keeps the previous contents and
        // shows the server's error text.
        if ("200".equals(model.getStatusCode())){
            switch (requestCode){
                case HttpApi.GET_MY_FILES_ID:
                    setData(result);
                    break;
            }
        }else {
            ToastUtils.showToast(this,model.getErrorDesc()+"");
        }

    }

    private void setData(JSONObject jsonObject) {
        JSONObject dataObject = jsonObject.optJSONObject("data");
        name = dataObject.optString("realName");
        idNo = dataObject.optString("idNo");
        // Dashes in the date become dots for display, for example "1990-05-01" becomes
        // "1990.05.01".
        birthday = dataObject.optString("birthDate").replace("-", ".");
        sex = dataObject.optString("sex");
        bloodType = dataObject.optString("bloodType");
        height = dataObject.optString("height");
        weight = dataObject.optString("weight");
        nationality = dataObject.optString("nationality");
        profession = dataObject.optString("profession");
        maritalStatus = dataObject.optString("maritalStatus");
        doAuthentication = dataObject.optString("doAuthentication");

        // The verified rows and green badge appear only when a name is present and
        // doAuthentication is "1". Otherwise this block leaves those views as they are.
        if (!Utility.isEmpty(name) && "1".equals(doAuthentication)){
            tv_name.setText(name);
            ll_name_bir.setVisibility(View.VISIBLE);
            line_shiming.setVisibility(View.VISIBLE);
            rl_shiming.setVisibility(View.VISIBLE);
            tv_name_ac.setText("已实名认证");
            iv_name_img.setBackgroundResource(R.mipmap.icon_file_ac);
            tv_name_ac.setTextColor(Color.parseColor("#31BF60"));
        }
        if (Utility.isEmpty(birthday)){
            tv_bir.setText("未选择");
        }else {
            tv_bir.setText(birthday);
        }
        // Sex codes are "1" for male and "2" for female, and only these two codes are also saved
        // through spUtils.setSex; any other value shows "未选择" and saves nothing.
        if ("1".equals(sex)){
            tv_sex.setText("男");
            spUtils.setSex("男");
        }else if ("2".equals(sex)){
            tv_sex.setText("女");
            spUtils.setSex("女");
        }else {
            tv_sex.setText("未选择");
        }
        if (Utility.isEmpty(bloodType)){
            tv_blood_type.setText("未选择");
        }else {
            tv_blood_type.setText(bloodType);
        }
        // Units are appended only to non-empty values; for example, height "175" shows as "175CM".
        if (Utility.isEmpty(height)){
            tv_height.setText("未填写");
        }else {
            tv_height.setText(height + "CM");
        }
        if (Utility.isEmpty(weight)){
            tv_weight.setText("未填写");
        }else {
            tv_weight.setText(weight + "KG");
        }
        if (Utility.isEmpty(nationality)){
            tv_nation.setText("未选择");
        }else {
            tv_nation.setText(nationality);
        }
        if (Utility.isEmpty(profession)){
            tv_job.setText("未选择");
        }else {
            tv_job.setText(profession);
        }
        // Marital status uses "0" for married and "1" for unmarried, and any other value counts as
        // not chosen.
        if ("0".equals(maritalStatus)){
            tv_marriage.setText("已婚");
        }else if ("1".equals(maritalStatus)){
            tv_marriage.setText("未婚");
        }else {
            tv_marriage.setText("未选择");
        }

        list = JsonParse.getMyFiles(jsonObject);
        for (int i = 0; i < list.size(); i++) {
            // A section with no entries gets one placeholder entry named "暂无", so every section
            // shows at least one row.
            if (list.get(i).getArchiveItemQuotaEntityList().size()<1){
                MyFilesBean.DataBean.ArchiveItemEntityListBean.ArchiveItemBean archiveItemBean = new MyFilesBean.DataBean.ArchiveItemEntityListBean.ArchiveItemBean();
                archiveItemBean.setQuotaName("暂无");
                list.get(i).getArchiveItemQuotaEntityList().add(archiveItemBean);

            }
        }
        myFilesAdapter = new MyFilesAdapter(this,list);
        lv_my_files.setAdapter(myFilesAdapter);
    }

    @Override
    public void onFail(int requestCode) {
        // A failed request hides the profile, shows the retry panel and blanks the edit label
        // until the next success restores it.
        ss_content.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_right.setText("");
    }

    @Override
    public void onError(int requestCode, Exception e) {
        ss_content.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        tv_right.setText("");
    }
}
