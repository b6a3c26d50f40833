/*
 * Lists fixed drink-reminder times, with a 全部 row at index 0 that acts as a master switch. Turning
 * a reminder on hands its time to the system clock app through AlarmClock.ACTION_SET_ALARM.
 * listdata is the single state shared by the adapter and the item-click handler; each tap changes
 * isOpen flags and then refreshes the whole list. The add icon sets an alarm for the current hour
 * and minute, and the SET_ALARM permission is requested when the screen opens.
 */
package com.welnevik.yilian.activityDevice.drinking;

import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.DrinkingWaterAlarmClockAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DrinkingWaterAlarmClockInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrinkingWaterAlarmClockActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    Intent intent = null;
    DrinkingWaterAlarmClockAdapter adapter;
    /**
     * Index 0 is the 全部 row and the time rows start at 1, each in "H:MM" form. The adapter holds
     * this same list, so edits show after notifyDataSetChanged.
     */
    List<DrinkingWaterAlarmClockInfo> listdata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinking_water_alarm_clock);
        tvTitle.setText("闹钟详情");
        iv_right.setBackgroundResource(R.mipmap.add_icon);
        //申请应用系统闹钟权限
        ActivityCompat.requestPermissions(this, new String[]{"com.android.alarm.permission.SET_ALARM"}, 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(DrinkingWaterAlarmClockActivity.this, OrientationHelper.VERTICAL, false));
        adapter = new DrinkingWaterAlarmClockAdapter(listdata);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置是否选中
                DrinkingWaterAlarmClockInfo setData = listdata.get(position);
                // Tapping the master row switches every time row to match its new state. Row 0 is
                // updated inside the loop, so with no time rows the loop never runs and nothing
                // changes.
                if (position == 0) {
                    if (setData.getIsOpen()) {
                        for (int i = 1; i < listdata.size(); i++) {
                            listdata.get(i).setIsOpen(false);
                            listdata.get(0).setIsOpen(false);
                        }
                    } else {
                        // An alarm is requested only for rows not already on, so a row that is on
                        // does not send a second ACTION_SET_ALARM. For example, "8:00" splits into
                        // "8" and "00", giving hour 8 and minute 0.
                        for (int i = 1; i < listdata.size(); i++) {
                            if (!listdata.get(i).getIsOpen()) {
                                //创建系统闹钟
                                String[] split = listdata.get(i).getTime().split(":");
                                createSystemAlarmClock("该喝水了！",  Integer.parseInt(split[0]),  Integer.parseInt(split[1]));
                            }
                            listdata.get(i).setIsOpen(true);
                            listdata.get(0).setIsOpen(true);
                        }
                    }
                } else {
                    // Tapping a single row turning it off only changes the flag; turning it on
                    // also requests a system alarm for its time.
                    if (setData.getIsOpen()) {
                        setData.setIsOpen(false);
                    } else {
                        setData.setIsOpen(true);
                        //创建系统闹钟
                        String[] split = setData.getTime().split(":");
                        createSystemAlarmClock("该喝水了！",  Integer.parseInt(split[0]),  Integer.parseInt(split[1]));
                    }

                    // The master row ends up on only when every time row is on. For example,
                    // switching 9:00 off while all the others are on turns 全部 off.
                    boolean isAllSelect = true;
                    for (int i = 1; i < listdata.size(); i++) {
                        if (!listdata.get(i).getIsOpen()) {
                            isAllSelect = false;
                        }
                    }
                    if (isAllSelect) {
                        listdata.get(0).setIsOpen(true);
                    } else {
                        listdata.get(0).setIsOpen(false);
                    }
                }
                // The whole list is refreshed because row 0 may change along with the tapped row.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        // Rows are added after setAdapter, and the notifyDataSetChanged call below makes them
        // appear.
        listdata.add(new DrinkingWaterAlarmClockInfo("全部"));
        listdata.add(new DrinkingWaterAlarmClockInfo("8:00"));
        listdata.add(new DrinkingWaterAlarmClockInfo("9:00"));
        listdata.add(new DrinkingWaterAlarmClockInfo("10:00"));
        listdata.add(new DrinkingWaterAlarmClockInfo("11:00"));
        listdata.add(new DrinkingWaterAlarmClockInfo("14:00"));
        listdata.add(new DrinkingWaterAlarmClockInfo("18:00"));

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_back, R.id.iv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                //创建系统闹钟
                Calendar calendar = Calendar.getInstance();
                // HOUR_OF_DAY gives the 24-hour hour, so a tap at 14:05 requests an alarm for hour
                // 14, minute 5.
                createSystemAlarmClock("该喝水了！",  calendar.get(Calendar.HOUR_OF_DAY),  calendar.get(Calendar.MINUTE));

                break;

            default:
                break;
        }
    }


    /**
     * 获取 饮水最新数据
     */
    private void doQueryHealth() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("healthType", "drinkingWater");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, jsonParams, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject response, int SerialNumber, CommonalityModel commonalityModel) throws JSONException {

    }

    @Override
    public void onFail(int SerialNumber) {

    }

    @Override
    public void onError(int SerialNumber, Exception exception) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 创建系统闹钟 并处理提示事件 （不需要逻辑处理）
     *
     * @param extra  自定义提示
     * @param intHos 时间的时
     * @param intMin 时间的分
     */
    private void createSystemAlarmClock(String extra, int intHos, int intMin) {

        ArrayList<Integer> arrayList = new ArrayList<>();
        // With EXTRA_SKIP_UI set to false, the clock app shows its own screen for the new alarm
        // instead of creating it silently.
        Intent i = new Intent(AlarmClock.ACTION_SET_ALARM)
                .putExtra(AlarmClock.EXTRA_HOUR, intHos)
                .putExtra(AlarmClock.EXTRA_MINUTES, intMin)
                .putExtra(AlarmClock.EXTRA_MESSAGE, extra)//提示
                .putExtra(AlarmClock.EXTRA_SKIP_UI, false);//是否跳过UI界面
        // The intent is started only if some app can handle it; otherwise startActivity would
        // throw ActivityNotFoundException, so on such devices nothing happens.
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }
}
