/*
 * Collects one medication record, made of a time and a list of drugs that each have a name, an
 * amount and a unit, and posts it to the server. listInfo is the list handed to AddUseDrugAdapter;
 * it starts with one blank row, and the add button appends more. A single onClick drives the add
 * button, the time picker and the save button. Saving checks the time and every row before
 * putDrugUse sends the JSON request. When the server answers with status 200, onSucceed broadcasts
 * a refresh event and closes the screen.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.AddUseDrugAdapter;
import com.welnevik.yilian.bean.AddUseDrugBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.MyListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordDrugUseActivity extends MvpActivity<CommonPresenter> implements NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.time1)
    TextView tv_time1;
    @BindView(R.id.list)
    MyListView list;
    /**
     * Each entry is sent as one drugList element in list order; this class only ever adds entries
     * and never removes them.
     */
    private List<AddUseDrugBean.ListBean.DrugListBean> listInfo = new ArrayList<>();//用药
    private AddUseDrugAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_drug_use);
        initView();
    }

    private void initView() {
        tvTitle.setText("添加用药记录");
        tv_back.setOnClickListener(v ->
                finish()
        );
        // A blank row with the default unit 片 is seeded so that the list already shows one row on
        // first display.
        AddUseDrugBean.ListBean.DrugListBean bean = new AddUseDrugBean.ListBean.DrugListBean();
        bean.setName("");
        bean.setNum("");
        bean.setUnit("片");
        listInfo.add(bean);
        mAdapter = new AddUseDrugAdapter(this, listInfo);
        list.setAdapter(mAdapter);
    }

    @OnClick({R.id.update, R.id.time1, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddUseDrugBean.ListBean.DrugListBean bean = new AddUseDrugBean.ListBean.DrugListBean();
                bean.setName("");
                bean.setNum("");
                bean.setUnit("片");
                listInfo.add(bean);
                // notifyDataSetChanged makes the list view redraw with the appended blank row.
                mAdapter.notifyDataSetChanged();
                tvTitle.requestFocus();
                break;
            case R.id.time1://时间选择器
                UtilsTools.hideInputWindow(this, view);
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Date currentTime = new Date(System.currentTimeMillis());
                        // Unlike the blood pressure screen, any past moment is accepted here, not
                        // only today's; a future pick leaves the label unchanged.
                        if (date.before(currentTime)) {
                            tv_time1.setText(TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm"));

                        } else {
                            ToastUtils.showToast(RecordDrugUseActivity.this, "不能选择未来时间");
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setLineSpacingMultiplier(2.0f)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .isCenterLabel(false)
                        .build();
                pvTime.show();

                break;
            case R.id.update:
                // The label still equal to its placeholder prompt is taken to mean that no time
                // has been picked yet.
                if (tv_time1.getText().equals("请选择时间")) {
                    ToastUtils.showToast(this, "请选择时间");
                    return;
                }
                // The loop does not stop at the first gap: isNull ends true if any row lacks a
                // name, an amount or a unit. With two rows where only the second has an empty
                // amount, the flag is set on the second pass and saving is refused.
                boolean isNull = false;
                for (int i = 0; i < listInfo.size(); i++) {
                    if (Utility.isEmpty(listInfo.get(i).getName())) {
                        isNull = true;
                    }
                    if (Utility.isEmpty(listInfo.get(i).getNum())) {
                        isNull = true;
                    }
                    if (Utility.isEmpty(listInfo.get(i).getUnit())) {
                        isNull = true;
                    }
                }
                if (isNull) {
                    ToastUtils.showToast(this, "请完善信息");
                    return;
                }
                showProgress();
                putDrugUse();
                break;
        }
    }
    /**
     * 记录用药
     */
    private void putDrugUse() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId",spUtils.getUserId());
            // The date is sent exactly as the label shows it, yyyy-MM-dd HH:mm, with no seconds
            // added.
            jsonParams.put("date",tv_time1.getText().toString());
            JSONObject json;
            // Each row becomes an object with name, num and unit keys, appended to the array in
            // list order.
            JSONArray jsonArr = new JSONArray();
            for (int i = 0 ; i <listInfo.size() ; i++){
                json = new JSONObject();
                json.put("name",listInfo.get(i).getName());
                json.put("num",listInfo.get(i).getNum());
                json.put("unit",listInfo.get(i).getUnit());
                jsonArr.put(json);//将对象添加到数组中
            }
            jsonParams.put("drugList",jsonArr);
            // PUT_DRUG_USE_ID is the request code that onSucceed checks before finishing.
            okHttpUtils.postJson(HttpApi.PUT_DRUG_USE,jsonParams,HttpApi.PUT_DRUG_USE_ID,this,this);
        }catch (Exception e){

        }
    }
    @Override
    protected CommonPresenter createPresenter() {
        return null;
    }
    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) {
        hideProgress();
        // Any status other than 200 shows the server's error description and keeps the screen
        // open; a 200 reply for a different request code does nothing beyond hiding the progress.
        if ("200".equals(commonalityModel.getStatusCode())) {
            if (requestCode == HttpApi.PUT_DRUG_USE_ID) {
                EventBus.getDefault().post("RefreshData");
                ToastUtils.showToast(this, "保存成功");
                finish();
            }
        }else {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Only the progress started before putDrugUse is cleared; the entered rows stay in place
        // for another attempt.
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
