/*
 * Lets the user set low and high alert thresholds and a reminder frequency for one kind of
 * measurement, chosen by the intent extra "type". onCreate reads the type, then initView sets
 * input filters and label texts and attaches low/high cross-check watchers, then initData requests
 * the frequency list (request 10013). When that list arrives, its handler issues the request for
 * stored settings (10014) and fills the spinner; the 10014 handler selects the stored frequency
 * and fills the fields. Saving validates the fields and posts them (10015), closing the screen on
 * success. infoList, periodCode and exceptionCode are shared between these callbacks and the save.
 */
package com.welnevik.yilian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.SpinnerAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindSettingInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DectionaryInfo;
import com.welnevik.yilian.service.SettingHttpService;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.BloodEditInputFilter;
import com.welnevik.yilian.utils.InputFilterMinMax;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements NetWorkListener so SettingHttpService reports each request back through onSucceed,
 * onError or onFail, with a request code that tells the responses apart.
 */
public class SettingAbnormalRemindActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_abnormal_high_content)
    EditText et_abnormal_high_content;

    @BindView(R.id.et_abnormal_low_content)
    EditText et_abnormal_low_content;

    @BindView(R.id.spinner_abnormal_hz)
    Spinner spinner_abnormal_hz;

    @BindView(R.id.tv_abnormal_save)
    TextView tv_abnormal_save;

    @BindView(R.id.tv_abnormal_type)
    TextView tv_abnormal_type;

    @BindView(R.id.tv_abnormal_low_start)
    TextView tv_abnormal_low_start;

    @BindView(R.id.tv_abnormal_low_end)
    TextView tv_abnormal_low_end;

    @BindView(R.id.tv_abnormal_high_start)
    TextView tv_abnormal_high_start;

    @BindView(R.id.tv_abnormal_high_end)
    TextView tv_abnormal_high_end;

    @BindView(R.id.ll_abnormal_setting_blood_low)
    LinearLayout ll_abnormal_setting_blood_low;

    @BindView(R.id.ll_abnormal_setting_blood_high)
    LinearLayout ll_abnormal_setting_blood_high;

    @BindView(R.id.et_abnormal_high_blood_content)
    EditText et_abnormal_high_blood_content;

    @BindView(R.id.et_abnormal_low_blood_content)
    EditText et_abnormal_low_blood_content;
    @BindView(R.id.tv_abnormal_high_blood_start)
    TextView tv_abnormal_high_blood_start;

    @BindView(R.id.tv_abnormal_high_blood_end)
    TextView tv_abnormal_high_blood_end;

    @BindView(R.id.tv_abnormal_low_blood_start)
    TextView tv_abnormal_low_blood_start;

    @BindView(R.id.tv_abnormal_low_blood_end)
    TextView tv_abnormal_low_blood_end;

    /**
     * Frequency dictionary entries. After a 10013 response it holds only the entries that have a
     * display value, so spinner position i always maps to infoList index i.
     */
    private List<DectionaryInfo> infoList;

    private int isShow = -1;
    //默认是血压
    private int type = 3;

    /**
     * Comes from the stored-settings response and is sent back unchanged on save; it stays null
     * until that response has been handled.
     */
    private String exceptionCode;

    /**
     * Code of the chosen frequency. It starts as "0", is set to the first dictionary entry when
     * the list loads, is replaced by the stored code from 10014, and changes with each spinner
     * pick.
     */
    private String periodCode = "0";

    String etStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_abnormal_remind);
        //1 心率
        //2 呼吸
        //3 血压
        //4 血氧
        //5 体温
        type = getIntent().getIntExtra("type", 0);
        // initView must run after type is read, because both the filters and the labels depend on
        // it; initData starts the network chain last.
        initToolbar();
        initView();
        initData();

        // Converts a spinner position into a period code through infoList; this relies on infoList
        // having been filtered to the rows the spinner shows.
        spinner_abnormal_hz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // For example, if the shown entries are [A, B] and the user picks row 1,
                // periodCode becomes B's code.
                periodCode = infoList.get(position).getPeriodCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void initToolbar() {
        tvTitle.setText("异常记录设置");
        tv_back.setOnClickListener(view -> finish());
    }

    private void initView() {
        // Type 5 gets InputFilterMinMax on the main pair only. Every other type, including a
        // missing extra that gives 0, gets BloodEditInputFilter("1", "1000") on all four fields,
        // matching the 1000 cap that the save check applies again.
        if (type == 5) {
            InputFilter[] filters = {new InputFilterMinMax()};
            et_abnormal_high_content.setFilters(filters);
            et_abnormal_low_content.setFilters(filters);
        } else {
            et_abnormal_high_content.setFilters(new InputFilter[]{new BloodEditInputFilter("1", "1000")});
            et_abnormal_low_content.setFilters(new InputFilter[]{new BloodEditInputFilter("1", "1000")});
            et_abnormal_high_blood_content.setFilters(new InputFilter[]{new BloodEditInputFilter("1", "1000")});
            et_abnormal_low_blood_content.setFilters(new InputFilter[]{new BloodEditInputFilter("1", "1000")});
        }

        // Each case only sets label texts and wires watchers; the name passed to editTextLisener
        // appears inside its warning toasts. A type with no case keeps the layout's own labels and
        // gets no watchers.
        switch (type) {
            case 1:
                tv_abnormal_type.setText("异常提醒范围（单位:次）");
                tv_abnormal_low_start.setText("当心率低于：");
                tv_abnormal_low_end.setText("次每分时，记录异常信息。");

                tv_abnormal_high_start.setText("当心率高于：");
                tv_abnormal_high_end.setText("次每分时，记录异常信息。");
                editTextLisener(et_abnormal_low_content, et_abnormal_high_content, "心率");
                break;
            case 2:
                tv_abnormal_type.setText("异常提醒范围（单位:次）");
                tv_abnormal_low_start.setText("当呼吸低于：");
                tv_abnormal_low_end.setText("次每分时，记录异常信息。");

                tv_abnormal_high_start.setText("当呼吸高于：");
                tv_abnormal_high_end.setText("次每分时，记录异常信息。");
                editTextLisener(et_abnormal_low_content, et_abnormal_high_content, "呼吸");
                break;
            case 3:
                // Only blood pressure makes the second pair of rows visible; for the other types
                // the rows keep whatever visibility the layout gives them.
                ll_abnormal_setting_blood_low.setVisibility(View.VISIBLE);
                ll_abnormal_setting_blood_high.setVisibility(View.VISIBLE);

                tv_abnormal_type.setText("异常提醒范围（单位:mmHg）");
                tv_abnormal_low_start.setText("当低压低于：");
                tv_abnormal_low_end.setText("记录异常信息。");
                tv_abnormal_high_start.setText("当低压高于：");
                tv_abnormal_high_end.setText("记录异常信息。");
                tv_abnormal_low_blood_start.setText("当高压低于：");
                tv_abnormal_low_blood_end.setText("记录异常信息。");
                tv_abnormal_high_blood_start.setText("当高压高于：");
                tv_abnormal_high_blood_end.setText("记录异常信息。");
                // For blood pressure, the blood pair is labelled as the systolic (高压) range and
                // the main pair as the diastolic (低压) range, each with its own watcher.
                editTextLisener(et_abnormal_low_blood_content, et_abnormal_high_blood_content, "收缩压");
                editTextLisener(et_abnormal_low_content, et_abnormal_high_content, "舒张压");
                break;
            case 4:
                etStr = "血氧";
                tv_abnormal_type.setText("异常提醒范围（单位:饱和度）");

                tv_abnormal_low_start.setText("当血氧低于：");
                tv_abnormal_low_end.setText("饱和度时，记录异常信息。");
                tv_abnormal_high_start.setText("当血氧高于：");
                tv_abnormal_high_end.setText("饱和度时，记录异常信息。");
                editTextLisener(et_abnormal_low_content, et_abnormal_high_content, "血氧");
                break;
            case 5:
                etStr = "体温";
                tv_abnormal_type.setText("异常提醒范围（单位:摄氏度）");
                tv_abnormal_low_start.setText("当体温低于：");
                tv_abnormal_low_end.setText("摄氏度时，记录异常信息。");
                tv_abnormal_high_start.setText("当体温高于：");
                tv_abnormal_high_end.setText("摄氏度时，记录异常信息。");
                editTextLisener(et_abnormal_low_content, et_abnormal_high_content, "体温");
                break;
            default:
                break;

        }
    }

    /**
     * Only the frequency list is requested here; stored settings are requested from that
     * response's handler.
     */
    private void initData() {
        infoList = new ArrayList<>();
        //获取下拉框数据源
        SettingHttpService.getRemindSettingHz(type, this, this);
    }

    @OnClick({R.id.tv_abnormal_save})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_abnormal_save:
                // Both values are trimmed strings. They are checked in two stages: first for being
                // empty or the literal "0", then numerically.
                String low = et_abnormal_low_content.getText().toString().trim();
                String high = et_abnormal_high_content.getText().toString().trim();


                String low_blood = "";
                String high_blood = "";
                if (3 == type) {
                    low_blood = et_abnormal_low_blood_content.getText().toString().trim();
                    high_blood = et_abnormal_high_blood_content.getText().toString().trim();
                }

                // Only the exact strings "" and "0" are caught here; any other text goes on to the
                // numeric check below.
                if ("0".equals(low) || "0".equals(high) || "".equals(low) || "".equals(high)) {
                    ToastUtils.showToast(this, "请输入正确数值");
                    break;
                }


                // The low value must be strictly below the high value and neither may exceed 1000.
                // For example, 60/100 passes, 100/100 fails because the values are equal, and
                // 60/1001 fails on the cap.
                if (Double.parseDouble(low) >= Double.parseDouble(high) || Double.parseDouble(low) > 1000 || Double.parseDouble(high) > 1000) {
                    ToastUtils.showToast(this, "请输入正确数值");
                    break;
                }
                //血压多判断两位
                if (3 == type) {
                    // Blood pressure repeats the same two checks for the systolic pair. The first
                    // failing check shows a toast, and the break skips the save.
                    if ("0".equals(low_blood) || "0".equals(high_blood) || "".equals(low_blood) || "".equals(high_blood)) {
                        ToastUtils.showToast(this, "请输入正确数值");
                        break;
                    }


                    if (Double.parseDouble(low_blood) >= Double.parseDouble(high_blood) || Double.parseDouble(low_blood) > 1000 || Double.parseDouble(high_blood) > 1000) {
                        ToastUtils.showToast(this, "请输入正确数值");
                        break;
                    }
                    // The save is only reached after all four values pass. exceptionCode and
                    // periodCode come from the latest loaded or selected state.
                    SettingHttpService.setRemindSettingInfo(type, periodCode, exceptionCode, low, high, low_blood, high_blood, this, this);

                } else {
                    // Same request as for blood pressure; for other types, low_blood and
                    // high_blood go out as empty strings.
                    SettingHttpService.setRemindSettingInfo(type, periodCode, exceptionCode, low, high, low_blood, high_blood, this, this);
                }


                break;
        }

    }

    /**
     * Dispatches on request code: 10013 is the frequency list, 10014 the stored settings, 10015
     * the save result. A response without a status code is ignored.
     */
    @Override
    public void onSucceed(JSONObject resultJson, int requestCode, CommonalityModel model) {

        if (resultJson == null || model == null || model.getStatusCode() == null)
            return;

        if (10014 == requestCode) {//获取详细infoList信息

            // Only status "200" is handled. Any other status leaves the fields and spinner
            // untouched.
            if ("200".equals(model.getStatusCode())) {

                // The stored period code overwrites the default taken from the first dictionary
                // entry.
                AbnormalRemindSettingInfo info = JsonParse.getAbnormalRemindSettingInfo(resultJson);
                exceptionCode = info.getExceptionCode();
                periodCode = info.getPeriodCode();

                // Selects the spinner row whose code matches the stored one. If several rows
                // match, the last one wins; if none match, the selection stays as it is.
                if (infoList != null && infoList.size() > 0) {
                    DectionaryInfo dectionaryInfo = null;
                    for (int i = 0; i < infoList.size(); i++) {
                        dectionaryInfo = infoList.get(i);
                        String pCode = dectionaryInfo.getPeriodCode();
                        if (periodCode.equals(pCode)) {
                            spinner_abnormal_hz.setSelection(i);
                        }
                    }
                }

                // Range type 0 and type 1 both fill the main pair, and type 2 fills the blood
                // pair. For blood pressure that puts type 1 in the diastolic row and type 2 in the
                // systolic row; a later entry of the same type overwrites an earlier one.
                if (info.getRangeDataList() != null && info.getRangeDataList().size() > 0) {

                    for (int i = 0; i < info.getRangeDataList().size(); i++) {

                        int bloodPressureType = info.getRangeDataList().get(i).getBloodPressureType();
                        if (bloodPressureType == 0) {
                            // setText fires the watchers. Filling high before low means that, on
                            // empty fields, the low check compares against the new high rather
                            // than -1, so stored values like 60/100 raise no warning.
                            et_abnormal_high_content.setText(info.getRangeDataList().get(i).getMaximum());
                            et_abnormal_low_content.setText(info.getRangeDataList().get(i).getMinimum());
                        } else if (bloodPressureType == 1) {
                            et_abnormal_high_content.setText(info.getRangeDataList().get(i).getMaximum());
                            et_abnormal_low_content.setText(info.getRangeDataList().get(i).getMinimum());
                        } else if (bloodPressureType == 2) {
                            et_abnormal_high_blood_content.setText(info.getRangeDataList().get(i).getMaximum());
                            et_abnormal_low_blood_content.setText(info.getRangeDataList().get(i).getMinimum());
                        }
                    }
                }

            }
        } else if (10015 == requestCode) {
            // Success closes the screen; a non-200 status keeps it open so the user can retry.
            if ("200".equals(model.getStatusCode())) {
                finish();
                ToastUtils.showToast(SettingAbnormalRemindActivity.this, "异常提醒设置完成");
            } else {
                ToastUtils.showToast(SettingAbnormalRemindActivity.this, "异常提醒设置失败，请重试");
            }
        } else if (10013 == requestCode) {//检测、提醒频率

            // The stored-settings request is issued before the spinner is built from this
            // response.
            if ("200".equals(model.getStatusCode())) {

                //拿到频率下拉列表内容
                SettingHttpService.getRemindSettingInfo(type, this, this);

                infoList = JsonParse.getDectionaryInfo(resultJson);

                if (infoList != null && infoList.size() > 0) {
                    List<String> spinnerList = new ArrayList<>();
                    List<DectionaryInfo> shownList = new ArrayList<>();
                    DectionaryInfo info = null;
                    for (int i = 0; i < infoList.size(); i++) {
                        info = infoList.get(i);
                        // The default period code is taken from index 0 before filtering, so it
                        // comes from the raw list even if that entry has no display value.
                        if (i == 0) {
                            periodCode = info.getPeriodCode();
                        }
                        // Entries with a null display value get no spinner row and are dropped
                        // from shownList.
                        if (info.getPeriodDisplayValue() != null) {
                            spinnerList.add(info.getPeriodDisplayValue());
                            shownList.add(info);
                        }
                    }

                    // Keep only the entries that have a spinner row, so positions match list indices.
                    infoList = shownList;
                    SpinnerAdapter adapter = new SpinnerAdapter(this, spinnerList);
                    spinner_abnormal_hz.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Attaches one watcher to each field of a pair. After every edit it compares the two values,
     * treating an empty field as -1. A toast only warns; nothing stops the user from continuing to
     * type.
     */
    private void editTextLisener(EditText et_content_low, EditText et_content_high, String type) {
        et_content_low.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double lowInt;
                if (s != null && !"".equals(s.toString())) {

                    // Typing happens one character at a time, so a partly typed high value can
                    // warn on the way. For example, with low 80, typing 1 then 12 warns, and 120
                    // stops the warning.
                    lowInt = Double.parseDouble(s.toString());
                } else {
                    lowInt = -1;
                }

                double highInt;
                if (et_content_high.getText().toString() != null && !"".equals(et_content_high.getText().toString())) {

                    highInt = Double.parseDouble(et_content_high.getText().toString());
                } else {
                    highInt = -1;
                }

                // The comparison is strict, so equal values raise no warning here, although the
                // save check rejects them. For example, low 80 with an empty high gives 80 > -1
                // and warns.
                if (lowInt > highInt) {
                    ToastUtils.showToast(SettingAbnormalRemindActivity.this, "低" + type + "数值必须小于高" + type + "数值。");

                }

            }
        });

        et_content_high.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double highInt;
                if (s != null && !"".equals(s.toString())) {

                    highInt = Double.parseDouble(s.toString());
                } else {
                    highInt = -1;
                }

                double lowInt;
                if (et_content_low.getText().toString() != null && !"".equals(et_content_low.getText().toString())) {

                    lowInt = Double.parseDouble(et_content_low.getText().toString());
                } else {
                    lowInt = -1;
                }

                // Mirror of the low-field check, raised from the high field with the wording
                // reversed.
                if (lowInt > highInt) {
                    ToastUtils.showToast(SettingAbnormalRemindActivity.this, "高" + type + "数值必须大于低" + type + "数值。");
                }
            }
        });

    }

    /**
     * Request errors are ignored: nothing on screen changes, and no message is shown.
     */
    @Override
    public void onError(int requestCode, Exception error) {

    }

    /**
     * Failures are ignored in the same way as errors.
     */
    @Override
    public void onFail(int requestCode) {
    }
}
