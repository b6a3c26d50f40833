/*
 * Lists the temperature reminder entries fetched from the server. onResume posts the query each
 * time the screen becomes visible. onSucceed copies the parsed entries into contentList, the list
 * the adapter was built on, and then notifies the adapter. The back and done buttons both just
 * close the screen.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.TemperatureRemindAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TemperatureInstructionsBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.LinearItemSplitDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description ：体温提醒设置
 */
public class TemperatureSetReminderActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.open_setting)
    CheckedTextView checkedTextView;
    /**
     * Created once in initView around contentList. The list is changed in place afterwards, so the
     * adapter keeps showing the same object.
     */
    private TemperatureRemindAdapter adapter;
    private List<TemperatureInstructionsBean> contentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_set_reminder);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume reloads the entries whenever the user comes back to this
        // screen.
        obtainTemperatureExceptionRemind();
    }


    private void initView() {
        tv_title.setText("提醒设置");
        tv_right.setText("完成");
        adapter = new TemperatureRemindAdapter(contentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(TemperatureSetReminderActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemSplitDecoration("#DDDDDD", 1, true));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 查询体温异常提示
     */
    private void obtainTemperatureExceptionRemind() {
        showProgress();
        // The request carries only the default parameters from getJsonParams; no fields are added
        // here.
        JSONObject params = okHttpUtils.getJsonParams();
        okHttpUtils.postJsonRichText(HttpApi.QUERY_TEMPERATURE_EXCEPTION_REMIND, params,
                HttpApi.QUERY_TEMPERATURE_EXCEPTION_REMIND_ID, TemperatureSetReminderActivity.this, TemperatureSetReminderActivity.this);

    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Done has the same effect as back: it only calls finish().
            case R.id.tv_right:
                finish();
                break;
        }
    }

    @Override
    public void onSucceed(JSONObject json, int state, CommonalityModel bean) throws JSONException {
        hideProgress();
        // A reply without a body, model or status code is ignored; hideProgress has already run by
        // this point.
        if (json == null || bean == null || Utility.isEmpty(bean.getStatusCode())) {
            return;
        }
        if ("200".equals(bean.getStatusCode())) {
            if (state == HttpApi.QUERY_TEMPERATURE_EXCEPTION_REMIND_ID) {
                List<TemperatureInstructionsBean> instructionsBeans = JsonParse.getTemperatureInstructions(json);
                // Only a non-empty reply replaces the rows. A null or empty list leaves the
                // previous entries in place, and the adapter is notified either way.
                if (instructionsBeans != null && instructionsBeans.size() > 0) {
                    contentList.clear();
                    contentList.addAll(instructionsBeans);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-200 reply shows the server's error description and keeps the current list.
            ToastUtils.showToast(TemperatureSetReminderActivity.this, "" + bean.getErrorDesc());
        }
    }

    @Override
    public void onFail(int state) {
        hideProgress();
    }

    @Override
    public void onError(int state, Exception e) {
        hideProgress();
    }
}
