/*
 * Lists the health-data privacy items for one caring relationship and lets the user switch each
 * one on or off. On create, it reads the other user's id from the intent, asks the server for the
 * item list, and attaches an adapter that calls back with a row position and item code. A tap
 * sends the opposite of that row's current isOpen. When the server confirms, the same row's local
 * flag is flipped and the list is redrawn. Both requests report to the same onSucceed, which tells
 * them apart by request code.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.SettingAuthorityAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SettingAuthorityInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingAuthorityActivity extends BaseActivity implements SettingAuthorityAdapter.MyCallBack, NetWorkListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.lv_list)
    ListView lv_list;
    private SettingAuthorityAdapter mAdapter;
    private List<SettingAuthorityInfo> listInfo = new ArrayList<>();
    private String caringForMeUserId = ""; //当前查看健康的被关心人id

    int swich=0; //记录当前点击是第几个
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saetting_authority);
        initView();
    }


    private void initView() {
        tvTitle.setText("权限设置");
        tv_back.setOnClickListener(view -> finish());
        // getStringExtra returns null when the extra is missing, and that replaces the empty
        // default. The value is sent unchanged in both requests.
        caringForMeUserId=getIntent().getStringExtra("caringForMeUserId");
        getCaringMeUserHethData();
        mAdapter=new SettingAuthorityAdapter(this,listInfo,this);
        lv_list.setAdapter(mAdapter);
    }

    @Override
    public void onItemWidgetClickListener(View view, int postion, String itemCode) {
        showProgress();
        // Remembers the tapped row so onSucceed can update that same row after the server
        // confirms.
        swich=postion;
        try {
            JSONObject mapR = okHttpUtils.getJsonParams();
            mapR.put("userId", spUtils.getUserId());
            mapR.put("caringForMeUserId", caringForMeUserId);
            mapR.put("privateItemCode", itemCode);
            // Sends the opposite of the current state. "1" becomes "0", and "0", any other value
            // or null becomes "1".
            if(listInfo.get(postion).getIsOpen()!=null) {
                if ("1".equals(listInfo.get(postion).getIsOpen())) {
                    mapR.put("isOpen", "0");
                }else{
                    mapR.put("isOpen", "1");
                }
            }else {
                mapR.put("isOpen", "1");
            }
            // The request code passed here is what onSucceed uses to route the response to the
            // toggle branch.
            okHttpUtils.postJson(HttpApi.SET_CARING_FOR_MEUSER_HEALTH_AUTH, mapR, HttpApi.SET_CARING_FOR_MEUSER_HEALTH_AUTH_ID, this, this);
        } catch (Exception e) {
        }
    }


    private void getCaringMeUserHethData() {
        showProgress();
        try {
            JSONObject mapR = okHttpUtils.getJsonParams();
            mapR.put("userId", spUtils.getUserId());
            mapR.put("caringForMeUserId", caringForMeUserId);
            okHttpUtils.postJson(HttpApi.GET_CARING_FOR_MEUSER_HEALTH_AUTHLIST, mapR, HttpApi.GET_CARING_FOR_MEUSER_HEALTH_AUTHLIST_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject success, int requestCode, CommonalityModel model) throws JSONException {
        hideProgress();
        // Any status other than "200" leaves both the list and the adapter unchanged. The only
        // effect is the hidden progress bar.
        if ("200".equals(model.getStatusCode())) {
            if (HttpApi.GET_CARING_FOR_MEUSER_HEALTH_AUTHLIST_ID == requestCode) {
                // Clearing first means a reload replaces the rows instead of adding to them.
                listInfo.clear();
                // isNull is true both when "data" is absent and when it is JSON null. In that case
                // the cleared list is not pushed to the adapter.
                if(!success.isNull("data")){
                    JSONArray healthyObject=success.optJSONArray("data");
                    for (int i=0;i<healthyObject.length();i++){
                        SettingAuthorityInfo info= JsonUtilComm.jsonToBean(healthyObject.getJSONObject(i).toString(),SettingAuthorityInfo.class);
                        listInfo.add(info);
                    }
                    // An empty array is not passed to setData.
                    if(listInfo.size()>0){
                        mAdapter.setData(listInfo);
                    }
                }
            }else if (HttpApi.SET_CARING_FOR_MEUSER_HEALTH_AUTH_ID == requestCode) {
                // Applies the same rule as the request. If the local value was not "1" (including
                // null), it becomes "1"; otherwise it becomes "0".
                if(!"1".equals(listInfo.get(swich).getIsOpen())){
                    listInfo.get(swich).setIsOpen("1");
                }else{
                    listInfo.get(swich).setIsOpen("0");
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
        // Shows the exception's message text directly to the user.
        ToastUtils.showToast(this, e.getMessage());
    }
}
