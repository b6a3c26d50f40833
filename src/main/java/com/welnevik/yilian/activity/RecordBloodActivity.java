/*
 * Lets the user enter one blood pressure reading by hand, made of a high value, a low value and a
 * time from the current day, and posts it to the server. A single onClick handles both the time
 * picker and the save button. The picker fills the time label and sets the istime flag. Saving
 * validates the inputs before putBlood sends a JSON request whose answer arrives in the
 * NetWorkListener callbacks. On success the activity broadcasts a refresh event, hands the reading
 * back to its caller as a result and closes.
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

public class RecordBloodActivity extends MvpActivity<CommonPresenter> implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.hblood)
    EditText ed_hblood;
    @BindView(R.id.lblood)
    EditText ed_lblood;
    @BindView(R.id.beizhu)
    EditText ed_beizhu;
    @BindView(R.id.time1)
    TextView tv_time1;
    /**
     * Set only after the picker accepts a past time on today's date; the save path refuses to post
     * until it is true, and nothing here resets it.
     */
    boolean istime = false;
    public static int AUTHORITY_REQUEST = 3000;
    /**
     * Result code passed to setResult after a successful save, together with the reading in the
     * blood extra.
     */
    public static int AUTHORITY_RESULT = 4000;
    /**
     * Held in fields rather than locals so that onSucceed, which runs after the request returns,
     * can still build the low-high result string.
     */
    private String hbp;
    private String lbp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_blood);
        initView();

        //限制血压范围只能为1-300
        ed_lblood.setFilters(new InputFilter[]{ new BloodEditInputFilter("1", "300")});
        ed_hblood.setFilters(new InputFilter[]{ new BloodEditInputFilter("1", "300")});
    }

    private void initView() {
        tvTitle.setText("手动输入");
        tv_back.setOnClickListener(v ->
                finish()
        );
    }

    @OnClick({R.id.update, R.id.time1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time1://时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Date currentTime = new Date(System.currentTimeMillis());
                        // Only moments before now and on the same calendar day are accepted:
                        // comparing the yyyy-MM-dd strings of the pick and of now rejects, for
                        // example, yesterday at 23:00 even though it is in the past. If formatting
                        // throws, the exception is printed and the time is still accepted.
                        if (date.before(currentTime)) {
                            try {
                                if (!TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd").equals(TimeDifferenceUtil.dateToString(currentTime, "yyyy-MM-dd"))) {
                                    ToastUtils.showToast(RecordBloodActivity.this, "只能记录当天数据");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_time1.setText(TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                            istime = true;
                        } else {
                            ToastUtils.showToast(RecordBloodActivity.this, "不能选择未来时间");
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .isCenterLabel(false)
                        .setLineSpacingMultiplier(2.0f)
                        .build();

                pvTime.show();

            break;
            case R.id.update:
                hbp = ed_hblood.getText().toString();
                lbp = ed_lblood.getText().toString();
                // Checks run in a fixed order and stop at the first failure: high value, low
                // value, their comparison, then the time. For high 120 and low 80, the test 80 >
                // 120 is false, so validation moves on to the time check.
                if (Utility.isEmpty(hbp)) {
                    ToastUtils.showToast(this, "请输入高压值");
                    return;
                }
                if (Utility.isEmpty(lbp)) {
                    ToastUtils.showToast(this, "请输入低压值");
                    return;
                }
                if (Double.parseDouble(lbp) > Double.parseDouble(hbp)) {
                    ToastUtils.showToast(this, "低压值不能大于高压值");
                    return;
                }
                if (!istime) {
                    ToastUtils.showToast(this, "请选择时间");
                    return;
                }
                // The progress shown here is hidden again in each of onSucceed, onFail and
                // onError.
                showProgress();
                // The label holds minutes only, so text of the form yyyy-MM-dd HH:mm is sent as
                // yyyy-MM-dd HH:mm:00.
                putBlood(hbp,lbp, tv_time1.getText().toString()+":00");
                break;
        }
    }
    /**
     * 记录血压值
     */
    private void putBlood(String hbp,String lbp, String time) {
        try {
            // The body starts from the shared parameters object and gains userId, hbp, lbp and
            // date. It is posted with PUT_BLOOD_ID so that the reply can be matched in onSucceed.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId",spUtils.getUserId());
            jsonParams.put("hbp",hbp);
            jsonParams.put("lbp",lbp);
            jsonParams.put("date",time);
            okHttpUtils.postJson(HttpApi.PUT_BLOOD,jsonParams,HttpApi.PUT_BLOOD_ID,this,this);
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
        // A missing result, model or status code only hides the progress and leaves the screen
        // open.
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())){

        }else {
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (requestCode == HttpApi.PUT_BLOOD_ID) {//上传血压数据
                    ToastUtils.showToast(this, "保存成功");
                    EventBus.getDefault().post("RefreshData");
                    Intent i = new Intent();
                    // The extra puts the low value first, so readings of 120 and 80 come back as
                    // 80-120.
                    i.putExtra("blood", lbp+"-"+hbp);
                    setResult(AUTHORITY_RESULT, i);
                    finish();
                }
            } else {
                ToastUtils.showToast(this, commonalityModel.getErrorDesc()+"");
            }
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Failures only clear the progress indicator; the typed values stay in place for another
        // attempt.
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }
}
