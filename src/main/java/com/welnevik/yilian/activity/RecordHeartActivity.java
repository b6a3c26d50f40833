/*
 * Lets the user record one heart-rate reading for the current day and upload it. The time picker
 * writes a chosen time into tv_time1 and sets istime. The update button then checks the typed
 * value and that flag, shows progress, and posts JSON through okHttpUtils with this activity as
 * the NetWorkListener. Every callback hides the progress. Only a 200 status on the save request
 * shows a toast, posts a refresh event, returns the value to the caller and closes the screen.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BloodEditInputFilter;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.Date;

import org.json.JSONObject;

public class RecordHeartActivity extends MvpActivity<CommonPresenter> implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.time1)
    TextView tv_time1;
    @BindView(R.id.beizhu)
    EditText ed_beizhu;
    @BindView(R.id.heart)
    EditText ed_heart;
    /**
     * Becomes true only after the picker accepts a time and is never cleared, so saving can rely
     * on tv_time1 holding a picked value.
     */
    boolean istime = false;
    /**
     * Holds the text read at the last save tap; onSucceed reads it again to return the value to
     * the caller.
     */
    String heart;
    String beizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_heart);
        initView();
        ed_heart.setFilters(new InputFilter[]{new BloodEditInputFilter("0", "300")});
    }

    public static int AUTHORITY_REQUEST = 3000;
    /**
     * Passed as the result code to setResult once the save succeeds.
     */
    public static int AUTHORITY_RESULT = 4000;// 传递参数用

    private void initView() {
        tvTitle.setText("手动输入");
        tv_back.setOnClickListener(v -> finish());
    }

    @Override
    protected CommonPresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.update, R.id.time1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time1:
                // The picker shows year, month, day, hour and minute but hides seconds, matching
                // the yyyy-MM-dd HH:mm text written to tv_time1.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Date date1 = new Date(System.currentTimeMillis());
                        // A time not strictly before now is refused. A past time passes only if
                        // its yyyy-MM-dd text equals today's, so yesterday at 23:59 is refused and
                        // today at 08:30 is kept. If formatting throws, the day check is skipped.
                        if (date.before(date1)) {
                            try {
                                String s = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd");
                                String s1 = TimeDifferenceUtil.dateToString(date1, "yyyy-MM-dd");
                                if (!s.equals(s1)) {
                                    ToastUtils.showToast(RecordHeartActivity.this, "只能记录当天数据");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_time1.setText(TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                            istime = true;
                        } else
                            ToastUtils.showToast(RecordHeartActivity.this, "不能选择未来时间");
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                break;
            case R.id.update:
                // The checks run in order: empty value, value exactly "0", then no picked time.
                // The first that fails shows its toast and nothing is sent.
                heart = ed_heart.getText().toString();
                beizhu = ed_beizhu.getText().toString();
                if (Utility.isEmpty(heart)) {
                    ToastUtils.showToast(RecordHeartActivity.this, "请输入心率");
                    return;
                }
                if ("0".equals(heart)) {
                    ToastUtils.showToast(RecordHeartActivity.this, "输入心率不能为0");
                    return;
                }
                if (!istime) {
                    ToastUtils.showToast(RecordHeartActivity.this, "请选择时间");
                    return;
                }
                showProgress();
                // The picker text stops at minutes, so ":00" adds seconds, turning 08:30 into
                // 08:30:00 in heartDate.
                putHeart(heart, tv_time1.getText().toString() + ":00");
                break;
        }
    }

    /**
     * Adds the user id, value and time to the base params and tags the post PUT_HEART_ID so
     * onSucceed can match the reply. If building or posting throws, nothing is sent and the
     * progress stays shown.
     */
    private void putHeart(String heart, String heartDate) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("heart", heart);
            jsonParams.put("heartDate", heartDate);
            okHttpUtils.postJson(HttpApi.PUT_HEART, jsonParams, HttpApi.PUT_HEART_ID, this,this);
        } catch (Exception E) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel cm) {
        hideProgress();
        // Nothing is shown when the result, the model or its status is missing. A non-200 status
        // shows the error text, and a null description appears as "null" through the string join.
        if (result != null) {
            if (cm != null && !Utility.isEmpty(cm.getStatusCode())) {
                if ("200".equals(cm.getStatusCode())) {
                    switch (what) {
                        case HttpApi.PUT_HEART_ID:
                            ToastUtils.showToast(RecordHeartActivity.this, "保存成功");
                            // Posts the string "RefreshData" on the app's event bus, then returns
                            // the saved value under the extra "heart".
                            EventBus.getDefault().post("RefreshData");
                            Intent Result = new Intent();
                            Result.putExtra("heart", heart);
                            setResult(RecordHeartActivity.AUTHORITY_RESULT, Result);
                            finish();
                            break;

                    }
                } else {
                    ToastUtils.showToast(this, "" + cm.getErrorDesc());
                }
            }
        }
    }

    /**
     * Failures and errors only end the progress display; the typed input stays, so the user can
     * tap save again.
     */
    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
    }

}
