/*
 * Shows the doctor service levels fetched for the itemType given in the intent, pre-checks the one
 * matching the passed-in item, and returns the tapped entry to the caller. onResume shows a
 * progress indicator and posts the request each time the screen comes forward. The NetWorkListener
 * callbacks hide the indicator and, on a "200" status, replace the contents of listdata, which the
 * adapter was built on. Tapping a row sets the check flag on that row alone, sends it back under
 * "data" with RESULT_OK and finishes.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.ServiceLevelAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ServiceLevelBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务等级设置
 */
public class ServiceLevelActivity extends BaseActivity implements NetWorkListener {

    private Activity mContext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;


    ServiceLevelAdapter serviceLevelAdapter;

    /**
     * List handed to the adapter's constructor; this class changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<ServiceLevelBean.DataBean.ListBean> listdata = new ArrayList<>();

    private int itemType;
    /**
     * Level chosen earlier by the caller, possibly null; only its expert level is used, to
     * pre-check matching rows.
     */
    private ServiceLevelBean.DataBean.ListBean itemData;//传入的数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicelevel);
        mContext = this;
        // Defaults to 0 when the caller sends none; it is sent as the request's itemType.
        itemType = getIntent().getIntExtra("itemType", 0);
        itemData = (ServiceLevelBean.DataBean.ListBean) getIntent().getSerializableExtra("data");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume fetches the list again every time the screen returns to the
        // foreground, not just once.
        showProgress();
        getDoctorServiceLevel();
    }

    private void initView() {
        tvTitle.setText("服务等级");
        tv_back.setOnClickListener(v -> finish());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recylerView.setLayoutManager(mLayoutManager);
        serviceLevelAdapter = new ServiceLevelAdapter(listdata);
        recylerView.setAdapter(serviceLevelAdapter);
        serviceLevelAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceLevelBean.DataBean.ListBean listBean = null;
            // Clearing every other row leaves exactly one checked row when the result is sent
            // back.
            for (int i = 0; i < listdata.size(); i++) {
                if (i == position) {
                    listBean = listdata.get(position);
                    listBean.setCheck(true);
                } else {
                    listdata.get(i).setCheck(false);
                }
            }
            serviceLevelAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("data", listBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 医生服务等级列表
     */
    private void getDoctorServiceLevel() {
        try {
            // The request body starts from okHttpUtils' common parameters, and this activity
            // serves as both context and listener for the reply.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("itemType", itemType);
            params.put("itemMethod", 1);
            okHttpUtils.postJson(HttpApi.DOCTOR_SERVICE_LEVEL, params, HttpApi.DOCTOR_SERVICE_LEVEL_ID, this,
                    this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceed(JSONObject response, int whichInterface, CommonalityModel model) throws JSONException {
        hideProgress();
        // A missing response, model or status code ends here quietly once the progress is hidden;
        // any status other than "200" shows the server's error text.
        if (response != null && model != null && !TextUtils.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                switch (whichInterface) {
                    case HttpApi.DOCTOR_SERVICE_LEVEL_ID:
                        List<ServiceLevelBean.DataBean.ListBean> doctorServiceLevel = JsonParse.getDoctorServiceLevel(response);
                        // Clearing before adding keeps repeated onResume loads from stacking
                        // duplicates; a null parse result leaves the list empty and shows the
                        // abnormal-data message.
                        listdata.clear();
                        if (doctorServiceLevel == null) {
                            ToastUtils.showToast(this, R.string.abnormal_data);
                        } else {
                            listdata.addAll(doctorServiceLevel);
                            if (itemData != null) {
                                for (int i = 0; i < listdata.size(); i++) {
                                    // Rows are matched to the caller's item by expert level, so
                                    // every row sharing that level is checked.
                                    if (itemData.getExpertLevel() == listdata.get(i).getExpertLevel()) {
                                        listdata.get(i).setCheck(true);
                                    }
                                }
                            }
                            serviceLevelAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            } else {
                ToastUtils.showToast(this, model.getErrorDesc());
            }
        }
    }

    @Override
    public void onError(int whichInterface, Exception e) {
        // Error and failure paths both hide the progress and show the same generic message, and
        // the list keeps its previous contents.
        hideProgress();
        ToastUtils.showToast(this, R.string.abnormal_data);
    }

    @Override
    public void onFail(int whichInterface) {
        hideProgress();
        ToastUtils.showToast(this, R.string.abnormal_data);
    }


}
