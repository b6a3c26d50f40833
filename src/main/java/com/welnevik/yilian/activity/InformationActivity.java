/*
 * First of two profile steps: collects nickname, birthday, blood type and sex, checks them, and
 * hands them with userFamilyId to InformationActivity2 through Intent extras. It registers itself
 * with ActivityTaskManager under "InformationActivity" and subscribes to String events on the
 * event bus, closing when it receives "finish". It unsubscribes in onDestroy, so each opening
 * registers once and unregisters once.
 */
package com.welnevik.yilian.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：上传资料
 */
public class InformationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_man)
    Button bt_man;
    @BindView(R.id.bt_wman)
    Button bt_wman;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.blood_type)
    TextView blood_type;
    /**
     * Index into the blood type choices; kept between dialog openings, so the dialog reopens on
     * the last item clicked, even if that dialog was then cancelled.
     */
    int selectedIndex = 0;
    /**
     * "1" for the male button and "0" for the female button; empty until one is pressed, which
     * nextActivity rejects.
     */
    private String sex = "";
    private String userFamilyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ActivityTaskManager.putActivity("InformationActivity", this);
        // The isRegistered check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Concatenating "" turns a missing extra into the text "null" instead of a null reference;
        // the value is passed on to step two as it is.
        userFamilyId = getIntent().getStringExtra("userFamilyId") + "";
        initViews();
    }

    private void initViews() {
        tvTitle.setText("完善资料1/2");
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.back);
        // Fully transparent background, so the toolbar shows the layout behind it.
        toolbar.setBackgroundColor(Color.parseColor("#00000000"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        // Lets another screen close this one by posting the string "finish".
        if (event.equals("finish")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.birthday, R.id.blood_type, R.id.bt_man, R.id.bt_wman, R.id.next})
    public void onClick(View v) {
        // One handler serves all five bound views, dispatched on the view id.
        switch (v.getId()) {
            case R.id.bt_man:
                sex = "1";
                bt_man.setBackgroundColor(Color.parseColor("#46b6ef"));
                bt_wman.setBackgroundColor(Color.parseColor("#BDBDBD"));
                break;
            case R.id.bt_wman:
                sex = "0";
                bt_man.setBackgroundColor(Color.parseColor("#BDBDBD"));
                bt_wman.setBackgroundColor(Color.parseColor("#f37e7d"));
                break;
            case R.id.birthday:
                TimePickerView pvTime = new TimePickerView.Builder(this, (date, v1) -> {//选中事件回调
                    // Only dates before the current moment are accepted; a future date leaves the
                    // field unchanged and shows a toast.
                    if (date.before(new Date(System.currentTimeMillis()))) {
                        birthday.setText(dateToString(date, "yyyy-MM-dd"));
                    } else {
                        ToastUtils.showToast(InformationActivity.this, "不能选择未来时间");
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false) //是否显示为对齐样式
                        .build();
                pvTime.show();
                break;
            case R.id.blood_type:
                final String items[] = {"A", "B", "AB", "O"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("血型");
                // Clicking an item only records its index; the field changes only when confirm is
                // pressed.
                alertBuilder.setSingleChoiceItems(items, selectedIndex, (dialog, which) -> {
                    selectedIndex = which;
                });
                alertBuilder.setPositiveButton("确认", (dialog, which) -> {
                    // Confirm writes the recorded choice, e.g. index 2 gives "AB".
                    blood_type.setText(items[selectedIndex]);
                });
                alertBuilder.setNegativeButton("取消", (dialog, which) -> {

                });
                alertBuilder.create().show();
                break;
            case R.id.next:
                nextActivity();
                break;
        }
    }

    /**
     * 按指定格式把日期转为字符串
     */
    public static String dateToString(Date data, String format) {
        // Builds a new SimpleDateFormat on each call; with "yyyy-MM-dd" the month and day are
        // zero-padded, so the text is always ten characters, which nextActivity relies on.
        return new SimpleDateFormat(format).format(data);
    }

    private void nextActivity() {
        String nick = et_nick.getText().toString();
        String birthdays = birthday.getText().toString();
        String blood = blood_type.getText().toString();
        // The checks run in order and stop at the first failure, each with its own toast.
        if (Utility.isEmpty(nick)) {
            ToastUtils.showToast(this, "请输入昵称");
            return;
        }
        // The picker writes "yyyy-MM-dd", exactly ten characters, so any other length means no
        // date was picked.
        if (Utility.isEmpty(birthdays) || birthdays.length() != 10) {
            ToastUtils.showToast(this, "请选择出生日期");
            return;
        }
        // Every blood choice is at most two characters long ("AB"), so text longer than three
        // characters counts as not chosen.
        if (Utility.isEmpty(blood) || blood.length() > 3) {
            ToastUtils.showToast(this, "请选择血型");
            return;
        }
        if (Utility.isEmpty(sex)) {
            ToastUtils.showToast(this, "请选择性别");
            return;
        }

        // Only packs the extras and opens step two; this screen stays open underneath until step
        // two removes its ActivityTaskManager entry after a successful save, or a "finish" event
        // arrives.
        Intent intent = new Intent(this, InformationActivity2.class);
        //用Intent传递已填写的资料
        intent.putExtra("nick", nick);
        intent.putExtra("birthdays", birthdays);
        intent.putExtra("blood", blood);
        intent.putExtra("sex", sex);
        intent.putExtra("userFamilyId", userFamilyId);
        //打开第二个Activity
        startActivity(intent);
    }
}
