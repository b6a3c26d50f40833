/*
 * Shows one user's blood pressure reading, its grade and advice, a bar chart and a list of
 * abnormal readings. The reading arrives in the "bloodPressure" intent extra as a "low-high"
 * string. The screen then posts requests for grade ranges, for the privacy level, and for chart
 * data plus reminders in the chosen period. Five horizontal pickers (day, week, month, quarter,
 * year) each build their lists on first use; picking a position sets startTime and endTime, then
 * calls doQuery and doQueryRenindList. Every reply returns through onSucceed, onFail or onError,
 * told apart by request code.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.adapter.AbnormalRemindingBloodAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.entity.ProposalModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.GradeUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives okHttpUtils replies through the NetWorkListener callbacks. The PutBoolView and
 * chart-selection callbacks have empty bodies, so nothing reaches the screen through them.
 */
public class BloodPressureActivity
        extends MvpActivity<CommonPresenter>
        implements NetWorkListener, PutBoolView<ProposalModel>,  OnChartValueSelectedListener {
    private static final String TAG = "BloodPressureActivity";
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bc_xy)
    BarChart bc_xy;

    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    /**
     * Day strings in request form, parallel to the dataDay labels. dayPositon indexes both lists,
     * so they must keep the same order and length.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Week ranges stored as "start到end". The picker's listener splits them on "到" into startTime
     * and endTime; they run parallel to dataWeek.
     */
    private List<String> data1 = new ArrayList<>();
    /**
     * Month values in request form, parallel to dataMonth. setMonth appends a day to them for the
     * chart range and sends them bare to the reminder list.
     */
    private List<String> data2 = new ArrayList<>();
    /**
     * Quarter ranges as "yyyy-MM到yyyy-MM". setQuarter reverses them after building so that index 0
     * is the first quarter, matching dataQuarter.
     */
    private List<String> data3 = new ArrayList<>();
    /**
     * Year strings that serve both as request values and as picker labels. Both startTime and
     * endTime are set to the chosen year.
     */
    private List<String> data4 = new ArrayList<>();

    private List<String> dataDay = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataMonth = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();
    /**
     * Each adapter also marks its picker as built. A non-null adapter sends the matching set
     * method straight to a re-query, skipping list building. dateAdapter serves days and
     * dateAdapter1 serves weeks.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    @BindView(R.id.recyleview)
    AutoLocateHorizontalView recyleview;
    @BindView(R.id.recyleview1)
    AutoLocateHorizontalView recyleview1;
    @BindView(R.id.recyleview2)
    AutoLocateHorizontalView recyleview2;
    @BindView(R.id.recyleview3)
    AutoLocateHorizontalView recyleview3;
    @BindView(R.id.recyleview4)
    AutoLocateHorizontalView recyleview4;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_season)
    TextView tv_season;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.line_season)
    View line_season;
    @BindView(R.id.line_year)
    View line_year;
    /**
     * Index of the last period chosen in each picker, kept so that returning to a tab re-queries
     * that same period. Each stays 0 until its picker's listener reports a position.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    private int selectorPosition = 0;//用于全屏显示数据，针对于不同的数据选择类型进行选中
    /**
     * Never reassigned in this class, so every chart request sends this initial value.
     */
    private String dataSourceType = "";
    private AbnormalRemindingBloodAdapter abnormalRemindingBloodAdapter;
    @BindView(R.id.lv_reminding)
    MyListView lv_reminding;
    /**
     * Reminder switch state as the server reports it, with "0" meaning on. It stays empty until
     * the first reminder-list reply arrives; tapping before that sets it to "0", because the
     * toggle treats any value other than "0" as off.
     */
    private String abnormalRemindingOpen ="";
    @BindView(R.id.tb_open)
    TextView  tb_open;
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_blood)
    TextView tv_blood;
    @BindView(R.id.ll_full_screen)
    LinearLayout ll_heart_full_screen;//点击全屏
    /**
     * Privacy level 0 to 3, taken from the permission reply or from AuthorityActivity's result,
     * and sent back out when AuthorityActivity is opened.
     */
    private int isopen = 0;
    /**
     * hbl is the part after the dash in the reading and lbl the part before it. setGrade parses
     * both with Double.parseDouble, so they must be numeric text.
     */
    String hbl="";
    String lbl="";
    @BindView(R.id.to_authority)
    RelativeLayout to_authority;
    /**
     * Bounds of the selected period. doQuery reads endTime from this field rather than from a
     * parameter. The full-screen launch sends both with "/" replaced by "-".
     */
    private String startTime="";
    private String endTime="";
    private String userId;
    /**
     * Sent with reminder requests to say whether the viewer is looking at their own data ("self")
     * or a family member's ("family").
     */
    private String tag = "self";
    //请选择需要查询的数据类型 day(日),week(周),month(月),quarter(季度),year(年) 日表示按小时进行查询,其他的为按天进行查询
    private String dateType = "day";//防止数据没加载出来就点击了横向全屏 出现空值
    @BindView(R.id.tv_time_blood_pressure)
    TextView tv_time_blood_pressure;
    @BindView(R.id.remeasure_blood_pressure)
    TextView remeasure_blood_pressure;
    /**
     * Order matters here: userId must be set before the requests go out, and the bloodPressure
     * extra must be present and contain "-", or substring throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure);
        // Views another user's data when a non-empty "userId" extra is passed; otherwise it falls
        // back to the logged-in user.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))){
            userId = getIntent().getStringExtra("userId");
        }else {
            userId = spUtils.getUserId();
        }
        tvTitle.setText("血压数据");
        tv_back.setOnClickListener(v -> finish());
        iv_right.setImageResource(R.mipmap.image_record);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BloodPressureActivity.this,RecordBloodActivity.class);
                startActivityForResult(intent,RecordBloodActivity.AUTHORITY_REQUEST);
            }
        });

        // Example: "80-120" has its dash at index 2, giving lbl "80" and hbl "120". Without a dash
        // indexOf returns -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
        String bloodPressure =getIntent().getStringExtra("bloodPressure");
        lbl = bloodPressure.substring(0, bloodPressure.indexOf("-"));
        hbl = bloodPressure.substring(bloodPressure.indexOf("-")+1);
        tv_blood.setText("—"+bloodPressure+"/mmHg");

        Long pressureTime =spUtils.getPressure();
        // The last measurement time is shown only when it is positive; otherwise the view keeps
        // its layout text.
        if (pressureTime>0){
            tv_time_blood_pressure.setText(TimeFormatUtils.format(pressureTime));
        }
        // The re-measure entry appears only when the stored health-type string contains
        // "bloodPressure".
        if (spUtils.getHealthType().indexOf("bloodPressure")==-1){
            remeasure_blood_pressure.setVisibility(View.GONE);
        }else {
            remeasure_blood_pressure.setVisibility(View.VISIBLE);
        }
        // Opened from a family view, the screen hides every entry that would change data and marks
        // reminder requests with the "family" tag. The device check below can only hide more
        // views.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            to_authority.setVisibility(View.GONE);
            remeasure_blood_pressure.setVisibility(View.GONE);
            tv_time_blood_pressure.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tag = "family";
        }
        //识别码为8的设备隐藏重新测量入口
        if (MyApplication.getInstance().getDeviceModel()!=null && MyApplication.getInstance().getDeviceModel().getRecognitionCode().equals("8")){
            remeasure_blood_pressure.setVisibility(View.GONE);
            tv_time_blood_pressure.setVisibility(View.GONE);
        }
        // Scroll listeners attach to the picker views themselves, so this works before any picker
        // adapter exists.
        recylerViewListener();
        // The grade-range reply calls setDays again, which re-runs the day chart and reminder
        // queries. The permission request runs independently of it.
        doQueryHealth();
        doQueryPermission();
        // The first call builds the day lists and adapter and selects the newest day. Later calls
        // find dateAdapter set and only re-query.
        setDays();
    }

    /**
     * Re-enables the full-screen entry, which is disabled when it launches
     * FullScreenCommonChartActivity, once this screen is back in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideProgress();
        openClick();
    }

    /**
     * Asks for the grade ranges of the viewed user. Any exception while building the JSON is
     * swallowed, and then no request is sent.
     */
    private void doQueryHealth() {
        try {
            JSONObject info = okHttpUtils.getJsonParams();
            info.put("userId", userId);
            info.put("healthType", "bloodPressure");
            okHttpUtils.postJson(HttpApi.HEALTHINFO, info, HttpApi.HEALTHINFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the logged-in user's id, not userId. The reply sets isopen and the privacy label.
     */
    private void doQueryPermission() {
        try {
            JSONObject info = okHttpUtils.getJsonParams();
            info.put("userId", spUtils.getUserId());
            info.put("privateItemCode", "bloodPressure");
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION, info, HttpApi.USER_HEALTH_PERMISSION_ID, this, this);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.day, R.id.month, R.id.week, R.id.season, R.id.year,R.id.tb_open,R.id.remeasure_blood_pressure,
            R.id.to_authority,R.id.rl_moreRemind,R.id.ll_full_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day:
                // Copies the tab's stored position into selectorPosition before switching, so a
                // full-screen launch opens the same period without a fresh pick.
                selectorPosition = dayPositon;
                setDateUI(0);
                break;
            case R.id.week:
                selectorPosition = weekPosition;
                setDateUI(1);
                break;
            case R.id.month:
                selectorPosition = monthPosition;
                setDateUI(2);
                break;
            case R.id.season:
                selectorPosition = quarterPosition;
                setDateUI(3);
                break;
            case R.id.year:
                selectorPosition = yearPosition;
                setDateUI(4);
                break;
            case R.id.remeasure_blood_pressure:
                if (MyApplication.getInstance().getDeviceModel() != null) {
                    Intent intent = new Intent(BloodPressureActivity.this, MeasureBloodPressureActivity.class);
                    intent.putExtra("data", MyApplication.getInstance().getDeviceModel());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(BloodPressureActivity.this, "未获取到设备");
                }
                break;
            case R.id.tb_open:
                // The icon flips before the server answers. If the request fails, the icon and
                // abnormalRemindingOpen stay flipped until the next reminder-list reply resets
                // them.
                if ("0".equals(abnormalRemindingOpen)){
                    abnormalRemindingOpen ="1";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                }else {
                    abnormalRemindingOpen ="0";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                }
                doQuerySetRemind(abnormalRemindingOpen);
                break;
            case R.id.to_authority://设置权限
                // The chosen level comes back through onActivityResult, which matches
                // AUTHORITY_REQUEST and AUTHORITY_RESULT.
                Intent intent1=new Intent(BloodPressureActivity.this,AuthorityActivity.class);
                intent1.putExtra("isopen",isopen);
                intent1.putExtra("type","bloodPressure");
                startActivityForResult(intent1,AuthorityActivity.AUTHORITY_REQUEST);
                break;
            case R.id.rl_moreRemind:
                Intent moreReminds =new Intent(this,AbnormalRemindingBloodActivity.class);
                // Only in family view does the list screen get the viewed userId; otherwise no
                // user extra is passed.
                if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
                    moreReminds.putExtra("userId",userId);
                    moreReminds.putExtra("isComeFromFamily","1");
                }
                 startActivity(moreReminds);
                break;
            case R.id.ll_full_screen:
                // Disables the entry so that repeated taps cannot start several full-screen
                // activities; onResume re-enables it.
                closeClick();
                Intent intentFullScreen =new Intent(this,FullScreenCommonChartActivity.class);
                intentFullScreen.putExtra("type","bloodPressure");
                intentFullScreen.putExtra("dateType",dateType);
                intentFullScreen.putExtra("selectorPosition",selectorPosition);
                intentFullScreen.putExtra("startTime",startTime.replace("/","-"));
                intentFullScreen.putExtra("endTime",endTime.replace("/","-"));
                intentFullScreen.putExtra("userId",userId);
                startActivity(intentFullScreen);
                break;
            default:
                break;

        }
    }

    /**
     * 设置日期ui
     *
     * @param dateIndex
     */
    private void setDateUI(int dateIndex) {
        // Resets all five tabs to grey, with no underline and no picker, then highlights one. Each
        // case sets isWeek to the tab index minus one and runs that tab's set method.
        tv_day.setTextColor(Color.parseColor("#787878"));
        tv_week.setTextColor(Color.parseColor("#787878"));
        tv_month.setTextColor(Color.parseColor("#787878"));
        tv_season.setTextColor(Color.parseColor("#787878"));
        tv_year.setTextColor(Color.parseColor("#787878"));
        line_day.setVisibility(View.GONE);
        line_month.setVisibility(View.GONE);
        line_week.setVisibility(View.GONE);
        line_season.setVisibility(View.GONE);
        line_year.setVisibility(View.GONE);
        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        recyleview4.setVisibility(View.GONE);
        switch (dateIndex) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
                isWeek = -1;
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.VISIBLE);
                isWeek = 0;
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.VISIBLE);
                isWeek = 1;
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                line_season.setVisibility(View.VISIBLE);
                isWeek = 2;
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                line_year.setVisibility(View.VISIBLE);
                isWeek = 3;
                setYear();
                break;
            default:

                break;
        }
    }

    int isWeek = -1;

    /**
     * 获取天数据
     */
    private void setDays() {
        // dateType is set before the branch, so a full-screen launch and the next chart reply use
        // "day" even when only a re-query happens.
        dateType = "day";
        if (dateAdapter != null) {
             // For a stored day D, startTime becomes "D 00" and endTime "D 23", covering the hours
             // of that day; doQuery then turns "/" into "-".
             startTime = data.get(dayPositon)+" 00";
             endTime = data.get(dayPositon)+" 23";
            doQuery("day",startTime,dataSourceType,"bloodPressure");

            doQueryRenindList("day",data.get(dayPositon));
            return;
        }
        // Both loops run i from 100 down to 0, giving 101 entries ordered oldest first. Labels and
        // request strings share an index because they come from the same i values.
        for (int i = 100; i > -1; i--) {
            dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
        }
        for (int i = 100; i > -1; i--) {
            data.add(CalculationDateUtils.getPastTimesDay(i));
        }
        dateAdapter = new DateAdapter1(BloodPressureActivity.this, dataDay);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(manager);
        recyleview.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                // The bounds check keeps a reported position from indexing past the request list.
                if (pos < data.size()) {
                    dayPositon = pos;
                    selectorPosition = pos;
                                       //“2018/6/10 00”这样的字符串类型
                    startTime = data.get(dayPositon)+ " 00";
                    endTime = data.get(dayPositon)+ " 23";
                    doQuery("day",startTime,dataSourceType,"bloodPressure");

                    doQueryRenindList("day",data.get( dayPositon ));

                }
            }
        });

        // Starts on the last index, the entry built with i = 0, before the adapter is attached.
        recyleview.setInitPos(dataDay.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }


    /**
     * 获取周数据
     */
    private void setWeeks() {
        dateType = "week";
        if (dateAdapter1 != null) {
            // Each entry must contain exactly one "到"; otherwise weeks[1] is missing and the split
            // throws.
            String[] weeks=data1.get(weekPosition).split("到");
            startTime = weeks[0];
            endTime = weeks[1];
            doQuery("week",startTime,dataSourceType,"bloodPressure");
            doQueryRenindList("week",startTime);

            return;
        }
        // i runs from -12 to 1, so there are 14 weeks. Each passes the offsets i*7+1 to i*7+7; for
        // example i = 0 gives 1 to 7 and i = -12 gives -83 to -77.
        for (int i = -12; i < 2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(i*7+1,i*7+7));
        }
        // Uses the same i range as the label loop, which keeps data1 aligned with dataWeek.
        for (int i = -12; i < 2; i++) {//data1中放的是具体的周信息，用于网络请求
            String[] weeks=CalculationDateUtils.getLastWeekPost(i*7+1,i*7+7);
            data1.add(weeks[0]+"到"+weeks[1]);
        }

        dateAdapter1 = new DateAdapter1(BloodPressureActivity.this, dataWeek);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(manager);
        recyleview1.setOnSelectedPositionChangedListener(pos -> {
            if (pos < data1.size()) {
                weekPosition = pos;
                selectorPosition = pos;
                String[] weeks=data1.get(weekPosition).split("到");
                startTime = weeks[0];
                endTime = weeks[1];
                doQuery("week",startTime,dataSourceType,"bloodPressure");
                doQueryRenindList("week",startTime);
            }
        });

        // Starts on the last week, the one built with i = 1.
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);

    }


    /**
     * 获取月数据
     */
    private void setMonth() {
        // Builds 11 months, i from 10 down to 0, in the same order for request values and labels,
        // and starts on the last one. startTime is day 01 of the chosen month. endTime takes its
        // day from the last day of the chosen month.
        dateType = "month";
        if (dateAdapter2 != null) {
            startTime = data2.get(monthPosition)+"-01";
            // For a stored month M, the range is M + "-01" to M + "-" + the last day that
            // getMonthLastDay gives for M. The reminder list gets M alone.
            endTime = data2.get(monthPosition)+"-"+CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month",startTime,dataSourceType,"bloodPressure");
            doQueryRenindList("month",data2.get( monthPosition ));
            return;
        }
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }
        for (int i = 10; i > -1; i--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
        }
        dateAdapter2 = new DateAdapter2(BloodPressureActivity.this, dataMonth);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(manager);
        recyleview2.setOnSelectedPositionChangedListener(pos -> {
            if (pos < data2.size()) {
                monthPosition = pos;
                selectorPosition = pos;
                // Logs the position the month picker reports.
                Log.d("医链日志信息", "month_pos===" + pos);
                startTime = data2.get(monthPosition)+"-01";
                endTime = data2.get(monthPosition)+"-"+CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                doQuery("month",startTime,dataSourceType,"bloodPressure");
                doQueryRenindList("month",data2.get( monthPosition ));
            }
        });
        recyleview2.setInitPos(dataMonth.size() - 1);
        recyleview2.setAdapter(dateAdapter2);

    }

    /**
     * 季数据
     */
    private void setQuarter() {
        // Only quarters up to the current one are offered, so the list holds between one and four
        // entries.
        dateType = "quarter";
        if (dateAdapter3 != null) {
            String[] quarters=data3.get(quarterPosition).split("到");
            startTime = quarters[0];
            endTime = quarters[1];
            doQuery("quarter",startTime,dataSourceType,"bloodPressure");
            // substring(0, 7) keeps the start month of a "yyyy-MM到yyyy-MM" entry: for Y-04到Y-06 it
            // sends Y-04.
            doQueryRenindList("quarter",data3.get(quarterPosition).substring(0,7));
            return;
        }
        // The year and month come from the clock as strings. The month is parsed to an int to pick
        // how many quarters to list.
        String year = TimeDifferenceUtil.getTime("yyyy");
        String month = TimeDifferenceUtil.getTime("MM");
        int month_pos = Integer.parseInt(month);
        // Example: in month 5 the labels are first and second quarter, and data3 is [Q2, Q1].
        // After the reverse below it is [Q1, Q2], matching the labels index for index.
        if (1 <= month_pos && month_pos <= 3) {
            dataQuarter.add("第一季度");
            //此处的 yyyy-MM到yyyy-MM 为网络请求start和end时间格式
            data3.add(year + "-01到" + year + "-03");
        } else if (4 <= month_pos && month_pos <= 6) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(year + "-04到" + year + "-06");
            data3.add(year + "-01到" + year + "-03");

        } else if (7 <= month_pos && month_pos <= 9) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(year + "-07到" + year + "-09");
            data3.add(year + "-04到" + year + "-06");
            data3.add(year + "-01到" + year + "-03");

        } else if (10 <= month_pos && month_pos <= 12) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(year + "-10到" + year + "-12");
            data3.add(year + "-07到" + year + "-09");
            data3.add(year + "-04到" + year + "-06");
            data3.add(year + "-01到" + year + "-03");
        }
        //datas数据由大到小，倒序排列
        Collections.reverse(data3);
        dateAdapter3 = new DateAdapter3(BloodPressureActivity.this, dataQuarter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(manager);
        recyleview3.setOnSelectedPositionChangedListener(new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("医链日志信息", "pos===" + pos);
                if (pos < data3.size()) {
                    quarterPosition = pos;
                    selectorPosition = pos;
                    String[] quarter_startTimes=data3.get(quarterPosition).split("到");
                    startTime = quarter_startTimes[0];
                    endTime = quarter_startTimes[1];
                    doQuery("quarter",startTime,dataSourceType,"bloodPressure");
                    doQueryRenindList("quarter", data3.get( quarterPosition ).substring( 0,7 ));
                }
            }
        });
        // Starts on the newest quarter, the last label.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);

    }


    /**
     * 获取年数据
     */
    private void setYear() {
        dateType = "year";
        if (dateAdapter4 != null) {
            // A year query sends the same year string as both start and end.
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year",startTime,dataSourceType,"bloodPressure");
            doQueryRenindList("year",data4.get( yearPosition ));
            return;
        }
        // For current year Y the loop adds Y down to Y-11, and the reverse makes it ascending.
        // Index 11 is therefore Y, where the picker starts.
        int max_year = Integer.parseInt(CalculationDateUtils.getYear(0));
        for (int i = 0; i < 12; i++) {
            data4.add(max_year + "");
            max_year--;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(BloodPressureActivity.this, data4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(manager);
        recyleview4.setOnSelectedPositionChangedListener(pos -> {
            if (pos < data4.size()) {
                yearPosition = pos;
                selectorPosition = pos;
                startTime = data4.get(yearPosition);
                endTime = data4.get(yearPosition);
                doQuery("year",startTime,dataSourceType,"bloodPressure");
                doQueryRenindList("year",data4.get( yearPosition ));
            }
        });
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Supplies the presenter that MvpActivity requires; this screen's data comes from the
        // okHttpUtils callbacks instead.
        return new CommonPresenter(this);
    }
    /**
     * 设置range呈现
     */
    private void setStepPercent(List<GradeInfo> array,double b) {
        // Hands the chosen grade list and value to GradeUtils, which draws the range display for
        // "bloodPressure" with 0 as its lower bound.
        GradeUtils gradeUtils =new GradeUtils();
        gradeUtils.initGrade(this,"bloodPressure",b,0,array);
    }
    private void setProposal(double bloodPressure,List<GradeInfo> gradeInfos) {
        // The last grade is the fallback and is never range-tested. Later matches overwrite
        // earlier ones. Example: for 120 with ranges 0-89, 90-139, 140-179 and then a fallback,
        // the match is index 1; 200 matches none, so index 3 is used. Range strings must parse as
        // ints.
        int positon = gradeInfos.size() - 1;
        for (int i = 0; i < gradeInfos.size() - 1; i++) {
            int min = Integer.parseInt(gradeInfos.get(i).getRangeminvalue());
            int max = Integer.parseInt(gradeInfos.get(i).getRangemaxvalue());
            if (bloodPressure >= min && bloodPressure <= max) {
                positon = i;
            }
        }
        tv_proposal.setText(gradeInfos.get(positon).getSuggestvalue());
        tv_proposalTitle.setText(gradeInfos.get(positon).getSuggestFiled());
    }
    /**
     *  请求参数
     * @param dateType 请选择需要查询的数据类型 day(日),week(周),month(月),quarter(季度),year(年)
     *                 日表示按小时进行查询,其他的为按天进行查询
     * @param startTime 开始时间:dateType为day时,startTime格式为2018/6/10 00
     *                  dateType为week/month/quarter/year时, startTime格式为2018/6/10
     * @param dataSourceType 数据来源类型
     * @param reportType 报表类型,此处为bloodPressure(血压数据图表)
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String reportType) {
        try {
            // The progress shown here is hidden by a HEALTH_DIARY success, a non-200 status,
            // onFail or onError. startTime comes from the parameter, but endTime comes from the
            // field, which each set method assigns before calling.
            showProgress();
            JSONObject info = okHttpUtils.getJsonParams();
            info.put("userId", userId);
            info.put("dateType", dateType);
            info.put("startTime", startTime.replace("/","-"));
            info.put("endTime",  endTime.replace("/","-"));
            info.put("dataSourceType", dataSourceType);
            info.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, info, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }
    /**
     * 设置异常提醒
     *
     * @param remindStatus status 0：开启 1：关闭
     */
    private void doQuerySetRemind(String remindStatus) {
        try {
            // userId names whose setting changes, loginUserId names who changes it, and tag tells
            // the two cases apart.
            JSONObject info = okHttpUtils.getJsonParams();
            info.put("userId", userId);
            info.put("type", "bloodPressure");
            info.put("abnormalRemind", remindStatus);
            info.put("tag", tag);
            info.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.SET_ABNORMAL_REMIND, info, HttpApi.SET_ABNORMAL_REMIND_ID, this, this);
        } catch (Exception e) {
        }
    }
    /**
     * 异常提醒列表
     *  @param  dateType (请选择需要查询的数据类型 day(日),week(周),month(月),quarter(季度),year(年)日表示按小时进行查询,其他的为按天进行查询)
     * @param time dateType(day) 传  2018/5/12 00， type(week/month/quarter/year) 传 2018/5/12
     *             其他情况可不传
     */
    private void doQueryRenindList(String dateType,String time) {
        try {
            // Asks for the first page of at most five reminders in the period. Slashes in the time
            // are turned into dashes first.
            JSONObject info = okHttpUtils.getJsonParams();
            info.put("userId", userId);
            info.put("dateType", dateType);
            info.put("startTime", time.replace("/","-"));
            info.put("page", "1");
            info.put("limit", "5");
            info.put("tag", tag);
            info.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_BLOOD_LIST, info, HttpApi.EXCEPTION_BLOOD_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }
    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonalityModel) {
        // Nothing runs, not even hideProgress or openClick, unless the result and a non-empty
        // status code are both present. A status other than "200" shows the server's error text.
        if (result != null) {
            if (commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (requestCode) {
                        case HttpApi.HEALTH_DIARY_ID:
                            // Redraws the chart from the parsed result, using the dateType that
                            // was current when the reply arrived.
                            hideProgress();
                            setBoolRate(JsonParse.getHealthResult(result));
                            break;
                        case HttpApi.SET_ABNORMAL_REMIND_ID:
                             ToastUtils.showToast(BloodPressureActivity.this,"设置成功！");
                            break;
                        case HttpApi.EXCEPTION_BLOOD_LIST_ID:
                            // The switch state arrives inside the reminder-list reply, so each
                            // period change also refreshes the toggle icon: "0" shows the open
                            // icon, anything else the closed one.
                            if (result!=null&&!result.isNull("data")){
                                abnormalRemindingOpen = result.optJSONObject("data").optString("abnormalRemindStatus");
                                if ("0".equals( abnormalRemindingOpen)){
                                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                                }else {
                                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                                }
                            }
                            List remindList = JsonParse.getAbnormalRemindBloodList(result);
                            LogUtils.e("***remindList.size()=="+remindList.size());
                            // A new adapter replaces the list contents on every reply.
                            abnormalRemindingBloodAdapter=new AbnormalRemindingBloodAdapter(this,remindList);
                            lv_reminding.setAdapter(abnormalRemindingBloodAdapter);
                            break;
                        case HttpApi.HEALTHINFO_ID:
                            //获取血压范围值
                            final List<GradeInfo> gradeInfos = JsonParse.getHealthInfo(result);
                            // The grade block appears only for a non-null list; setGrade returns
                            // at once when it is empty.
                            if (gradeInfos != null) {
                                layout_health_grade.setVisibility(View.VISIBLE);
                                setGrade(gradeInfos);
                            }
                            // Runs setDays on the UI thread. If the day lists already exist, this
                            // takes setDays' early path and re-queries the chart and reminders for
                            // dayPositon.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setDays();//确保数据请求在列表请求之前
                                }
                            });
                            break;
                        case HttpApi.USER_HEALTH_PERMISSION_ID:
                            String permission = JsonParse.getPermission(result);
                            LogUtils.e("permission****===" + permission);
                            // The permission string must be numeric, or parseInt throws. Values
                            // outside 0 to 3 leave the label unchanged.
                            isopen = Integer.parseInt(permission);
                            switch (isopen) {
                                case 0:
                                    tv_power.setText("公开");
                                    break;
                                case 1:
                                    tv_power.setText("私密");
                                    break;
                                case 2:
                                    tv_power.setText("部分公开");
                                    break;
                                case 3:
                                    tv_power.setText("部分隐私");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    hideProgress();
                    ToastUtils.showToast(BloodPressureActivity.this, commonalityModel.getErrorDesc() + "");
                }
                // Runs for both success and error statuses, so the full-screen entry comes back
                // after any reply with a status code.
                openClick();
            }
        }
    }
    @Override
    public void onFail(int requestCode) {
        // A failed request also ends the progress display and re-enables full screen, as a success
        // does.
        hideProgress();
        openClick();
    }
    @Override
    public void onError(int requestCode, Exception exception) {
        // Same cleanup as onFail, for requests that threw.
        hideProgress();
        openClick();
    }

    /**
     * MVP view callbacks left empty; progress is driven by showProgress and hideProgress instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * No handler for proposal results from the presenter.
     */
    @Override
    public void getPutBoolSuccess(ProposalModel proposalModel) {

    }
    @Override
    public void getPutBoolFail(String msg) {

    }
    private void setGrade(List<GradeInfo> gradeInfos) {
        // Grades whose select value is "2" are tested against the low reading; all others are
        // tested against the high reading.
        List<GradeInfo> gradeInfos1 = new ArrayList<>();
        List<GradeInfo> gradeInfos2 = new ArrayList<>();
        List<GradeInfo> gradeInfosAll = new ArrayList<>();
        if(gradeInfos==null||gradeInfos.size()==0){
            return;
        }
        for (int i = 0; i < gradeInfos.size(); i++) {
            if ("2".equals(gradeInfos.get(i).getSelectvalue())) {
                gradeInfos1.add(gradeInfos.get(i));
            } else {
                gradeInfos2.add(gradeInfos.get(i));
            }
        }
        // b is the high part and a the low part of the reading; both must parse as doubles.
        double b = Double.parseDouble(hbl);
        double a = Double.parseDouble(lbl);
        // Each index stays 0 when no range matches and takes the last match otherwise; the loops
        // test every entry, including the last.
        int b_pos = 0;
        int a_pos = 0;
        if (gradeInfos2.size()>0){
            for (int i = 0; i < gradeInfos2.size(); i++) {
                int min = Integer.parseInt(gradeInfos2.get(i).getRangeminvalue());
                int max = Integer.parseInt(gradeInfos2.get(i).getRangemaxvalue());
                if (b >= min && b <= max) {
                    b_pos = i;
                }
            }
        }
        if (gradeInfos1.size()>0){
            for (int i = 0; i < gradeInfos1.size(); i++) {
                int min1 = Integer.parseInt(gradeInfos1.get(i).getRangeminvalue());
                int max1 = Integer.parseInt(gradeInfos1.get(i).getRangemaxvalue());
                if (a >= min1 && a <= max1) {
                    a_pos = i;
                }
            }
        }
        // Index 0 on the high side picks the high list first, then index 0 on the low side picks
        // the low list; otherwise the larger index wins and a tie goes to the high list. Example:
        // high 150 in range 1, low 95 in range 1 gives a tie, so the value 150 is graded.
        if (b_pos == 0) {
            setStepPercent(gradeInfos2,b);
            setProposal(b,gradeInfos2);
        } else if (a_pos == 0) {
            setStepPercent(gradeInfos1, a);
            setProposal(a,gradeInfos1);
        } else if (b_pos>=a_pos) {
            setStepPercent(gradeInfos2, b);
            setProposal(b,gradeInfos2);
        } else{
            setStepPercent(gradeInfos1, a);
            setProposal(a,gradeInfos1);
        }
    }
    /**
     * 血压
     *
     * @param healthResult 接口返回的血压数据,解析其中的lbp和hbp生成柱状图
     */
    private void setBoolRate(String healthResult) {
        // Reads the lbp and hbp series from the same reply. The axis maximum is computed over
        // both, and the two colors are passed in the same order as the two series.
        List<Float> lbp = JsonParse.parseHealthIndicator(healthResult, "lbp");
        List<Float> hbp = JsonParse.parseHealthIndicator(healthResult, "hbp");
        float calculationCommonMaxValue = CalculationMaxVauleUtils.calculationCommonMaxValue("bloodPressure",lbp,hbp);
        BarChartManager.generateBarChart(bc_xy, dateType, calculationCommonMaxValue,
                new String[]{"#FEB875", "#F86437"}, null, false,-1, lbp,hbp);
    }

    /**
     * Chart selection callbacks left empty.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
    @Override
    public void onNothingSelected() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult( requestCode, resultCode,data );
        // The returned level defaults to 0 when the extra is missing and updates the label the
        // same way the permission reply does.
        if (resultCode==AuthorityActivity.AUTHORITY_RESULT&& requestCode==AuthorityActivity.AUTHORITY_REQUEST){
            isopen=data.getIntExtra("isopen",0);
            switch (isopen) {
                case 0:
                    tv_power.setText("公开");
                    break;
                case 1:
                    tv_power.setText("私密");
                    break;
                case 2:
                    tv_power.setText("部分公开");
                    break;
                case 3:
                    tv_power.setText("部分隐私");
                    break;
                default:
                    break;
            }
        }else if (resultCode==RecordHeartActivity.AUTHORITY_RESULT&& requestCode==RecordHeartActivity.AUTHORITY_REQUEST){
            // The new reading uses the same "low-high" form as the launch extra and is parsed the
            // same way.
            String bloodPressure=data.getStringExtra("blood");
            lbl = bloodPressure.substring(0, bloodPressure.indexOf("-"));
            hbl = bloodPressure.substring(bloodPressure.indexOf("-")+1);
            tv_blood.setText("—"+bloodPressure+"/mmHg");
            // Refreshes the grade ranges, whose reply runs setDays again, then re-queries
            // reminders and the day chart right away for the stored day.
            doQueryHealth();
            // this.data names the field, because the parameter called data hides it here.
            doQueryRenindList("day",this.data.get( dayPositon ));
            setDays();
        }
    }
    /**
     * 对recycleview设置监听
     */
    private void recylerViewListener() {
        // Dragging any picker disables the full-screen entry. The re-query that follows a new
        // selection ends in a callback that calls openClick, so full screen cannot open while the
        // period is still changing.
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滚动时
                        closeClick();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                        break;
                }
            }
        });
        recyleview1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滚动时
                        closeClick();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                        break;
                }
            }
        });
        recyleview2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滚动时
                        closeClick();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                        break;
                }
            }
        });
        recyleview3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滚动时
                        closeClick();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                        break;
                }
            }
        });

        recyleview4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当不滚动时
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 滚动时
                        closeClick();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                        break;
                }
            }
        });
    }

    /**
     * Both methods only toggle whether the full-screen layout accepts taps; they do not change its
     * visibility.
     */
    public void closeClick() {
        ll_heart_full_screen.setClickable(false);
    }

    public void openClick() {
        ll_heart_full_screen.setClickable(true);
    }
}
