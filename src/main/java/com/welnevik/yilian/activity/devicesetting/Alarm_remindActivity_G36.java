/*
 * Shows the alarm-reminder screen: a titled page whose back text closes it and whose list is
 * filled by an AlarmRemindAdapter.
 */
package com.welnevik.yilian.activity.devicesetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;

public class Alarm_remindActivity_G36 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_alarm_remind)
    ListView lv_alarm;


    AlarmRemindAdapter alarmRemindAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The @BindView fields are read right after setContentView, so they must already be bound
        // by then, or tvTitle is null here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_remind_g36);
        tvTitle.setText("闹铃提醒");
        tv_back.setOnClickListener(view -> finish());
        alarmRemindAdapter=new AlarmRemindAdapter();
        lv_alarm.setAdapter(alarmRemindAdapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
