/*
 * Shows the user's profile (name, blood type, sex, height, weight, birthday) prefilled from
 * spUtils, lets blood type and sex be chosen in dialogs and the birthday in a date picker, and
 * submits everything through mvpPresenter.changeInformation. The btn_next branch copies the screen
 * values into the userName, blood, sex, height and weight fields before the request, and
 * getPutBoolSuccess later writes those same fields back into spUtils, so these fields carry state
 * from the submit to the callback. createPresenter supplies the CommonPresenter that reports back
 * through the PutBoolView methods.
 */
package com.welnevik.yilian.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangedInformationActivity extends MvpActivity<CommonPresenter> implements PutBoolView<PutStepModel> {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sp_blood)
    TextView sp_blood;
    @BindView(R.id.sp_sex)
    TextView sp_sex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.height)
    TextView tv_height;
    @BindView(R.id.weight)
    TextView tv_weight;
    @BindView(R.id.birthday)
    TextView birthday;
    /**
     * Checked row of the blood-type dialog, an index into {A, B, AB, O}; it starts at 0 and keeps
     * the last tapped row between openings of the dialog.
     */
    private int selectedIndex = 0;
    /**
     * Same role for the sex dialog, an index into {男, 女}, so 0 is male and 1 is female.
     */
    private int selectedIndex1 = 0;
    /**
     * userName through weight are captured when btn_next is pressed and saved to spUtils only if
     * the server answers with code 200.
     */
    private String userName;
    private String blood;
    private String sex;
    private String height;
    private String weight;

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changed_information);
        initView();
    }


    private void initView() {
        tvTitle.setText("我的主页");
        tv_back.setOnClickListener(p -> finish());
        name.setText(spUtils.getUserName());
        // Puts the cursor after the last character of the stored name, using that same string's
        // length.
        name.setSelection(spUtils.getUserName().length());
        sp_blood.setText(spUtils.getBloodType());
        // Stored sex "1" is shown as 男 (male); any other stored value, including "2", is shown as
        // 女 (female).
        if (spUtils.getSex().equals("1")) {
            sp_sex.setText("男");
        } else {
            sp_sex.setText("女");
        }
        tv_height.setText(spUtils.getHeight());
        tv_weight.setText(spUtils.getWeight());
        birthday.setText(spUtils.getBirthday());
    }


    @OnClick({R.id.sp_blood, R.id.sp_sex, R.id.birthday, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sp_blood://血型
                // The dialog pre-checks selectedIndex; tapping a row only updates the index, and
                // sp_blood changes only when 确认 is pressed, so 取消 leaves the shown value as it
                // was.
                String[] bloodTypes = new String[]{"A", "B", "AB", "O"};
                new AlertDialog.Builder(ChangedInformationActivity.this).setTitle("血型")
                        .setSingleChoiceItems(bloodTypes, selectedIndex,
                                (dialog, which) -> selectedIndex = which)
                        .setPositiveButton("确认", (dialog, which) -> sp_blood.setText(bloodTypes[selectedIndex]))
                        .setNegativeButton("取消", (dialog, which) -> {
                        })
                        .create().show();
                break;
            case R.id.sp_sex://性别
                String[] sexes = new String[]{"男", "女"};
                new AlertDialog.Builder(ChangedInformationActivity.this).setTitle("性别")
                        .setSingleChoiceItems(sexes, selectedIndex1,
                                (dialog, which) -> selectedIndex1 = which)
                        .setPositiveButton("确认", (dialog, which) -> sp_sex.setText(sexes[selectedIndex1]))
                        .setNegativeButton("取消", (dialog, which) -> {
                        })
                        .create().show();
                break;
            case R.id.birthday:
                // A picked date earlier than the current instant is shown as yyyy-MM-dd with
                // zero-padded month and day; any other pick leaves the birthday unchanged and
                // shows a toast saying future times cannot be chosen.
                TimePickerView pvTime = new TimePickerView.Builder(ChangedInformationActivity.this, (date, v1) -> { //选中事件回调
                    if (date.before(new Date(System.currentTimeMillis()))) {
                        birthday.setText(dateToString(date, "yyyy-MM-dd"));
                    } else {
                        ToastUtils.showToast(ChangedInformationActivity.this, "不能选择未来时间");

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2f)
                        .isCenterLabel(false) //是否只在选中项显示标签
                        .build();
                pvTime.show();
                break;
            case R.id.btn_next:
                // Empty name, height or weight fall back to the values already in spUtils, so
                // those are never sent blank; empty blood type and sex stay empty strings.
                userName = name.getText().toString();
                blood = sp_blood.getText().toString();
                sex = sp_sex.getText().toString();
                height = tv_height.getText().toString();
                weight = tv_weight.getText().toString();
                if (userName.length() == 0) {
                    userName = spUtils.getUserName();
                }
                if (blood.length() == 0) {
                    blood = "";
                }
                if (sex.length() == 0) {
                    sex = "";
                }
                if (height.length() == 0) {
                    height = spUtils.getHeight();
                }
                if (weight.length() == 0) {
                    weight = spUtils.getWeight();
                }
                // Maps the shown label back to the stored code, 男 to "1" and 女 to "2"; any other
                // text is sent unchanged, and the mapped code is what getPutBoolSuccess saves,
                // matching the check in initView.
                if (sex.equals("男")) {
                    sex = "1";
                } else if (sex.equals("女")) {
                    sex = "2";
                }
                // The birthday is read straight from its view rather than from a field; the
                // presenter's answer arrives in getPutBoolSuccess or getPutBoolFail.
                mvpPresenter.changeInformation(spUtils.getToken(), spUtils.getUserId(), userName, blood, sex, weight, height, birthday.getText().toString());
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Creates a new SimpleDateFormat on each call in the device's default locale; formatType uses
     * SimpleDateFormat pattern letters, for example yyyy-MM-dd.
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Code 200 shows a success toast, saves the values captured at submit time plus the birthday
     * currently shown, and closes the screen; any other code shows the server's message and keeps
     * the screen open for another try.
     */
    @Override
    public void getPutBoolSuccess(PutStepModel putStepModel) {
        if (putStepModel.getCode() == 200) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            spUtils.setUserName(userName);
            spUtils.setBloodType(blood);
            spUtils.setSex(sex);
            spUtils.setHeight(height);
            spUtils.setWeight(weight);
            spUtils.setBir(birthday.getText().toString());
            finish();
        } else {
            Toast.makeText(this, putStepModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getPutBoolFail(String msg) {

    }
}
