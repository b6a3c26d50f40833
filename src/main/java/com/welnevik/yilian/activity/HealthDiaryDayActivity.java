/*
 * Shows one day of a user's health diary. A horizontal date strip picks the day, and each pick
 * requests that day's charted indicators, sleep breakdown and privacy flag, along with medication,
 * inspection report, case report and electronic medical record lists. The strip's listener writes
 * startTime, endTime and selectorPosition, and every query method reads them, so they must be set
 * before a request goes out. All requests answer through onSucceed, which switches on the request
 * id tag either to refill the matching list and show or hide its RecyclerView, or to rebuild the
 * charts. When the launching Intent carries a familyId, that person replaces the logged-in user as
 * the subject of the requests.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.activityDiagnosis.ElectronicMedicalRecordActivity;
import com.welnevik.yilian.activityDiagnosis.ReportDetailsActivity;
import com.welnevik.yilian.adapter.CaseListNormalHealthDiaryAdapter;
import com.welnevik.yilian.adapter.CaseListOrdinaryHealthDiaryAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.InspectReportTwoAdapter;
import com.welnevik.yilian.adapter.MedicationRecordChildTwoAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.InspectReportInfo;
import com.welnevik.yilian.bean.InspectReportInfo2;
import com.welnevik.yilian.bean.SleepMapBean;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @类名: HealthDiaryDayActivity
 */
public class HealthDiaryDayActivity extends BaseActivity implements NetWorkListener, OnChartValueSelectedListener {

    /**
     * Views are injected by BindView from activity_health_day_diary, so they can only be used
     * after setContentView in onCreate.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Date strip whose selected-position listener, set in setDays, is what reloads every section
     * of the page.
     */
    @BindView(R.id.recyleview)
    AutoLocateHorizontalView recyleview;
    @BindView(R.id.line_chart_sport)
    LineChart mLineChartSport;
    @BindView(R.id.line_chart_heart)
    LineChart mLineChartHeart;
    @BindView(R.id.line_chart_blood_oxygen)
    LineChart mLineChartBloodOxygen;
    @BindView(R.id.line_chart_temperature)
    LineChart mLineChartTemperature;
    @BindView(R.id.bar_chart_blood_pressure)
    BarChart mBarChartBloodPressure;
    @BindView(R.id.bar_chart_drinking_water)
    BarChart mBarChartDrinkingWater;
    @BindView(R.id.bar_chart_vital_capacity)
    BarChart mBarChartVitalCapacity;
    private boolean isClick = true;
    /**
     * Dates sent to the server, 101 entries built for day offsets 100 down to 0, in the same order
     * as dataDay, so one strip position indexes both lists.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Labels shown by the date strip adapter; the launch date is matched against these to choose
     * the initial position.
     */
    private List<String> dataDay = new ArrayList<>();
    private List<InspectReportInfo> reportInfos = new ArrayList<>();
    private List<CaseReportInfo> caseReportInfos = new ArrayList<>();
    private List<ElectronicMedicalRecord> diagnoseRecordInfos = new ArrayList<>();
    /**
     * Taken from the launching Intent and possibly null; when absent, requests use spUtils' user
     * id and the tag "self" instead of "family".
     */
    private String familyId;
    /**
     * Only forwarded to the full-screen chart; it equals familyId when an Intent is present.
     */
    private String userId;
    /**
     * Written by setStepEnergyDistanceUI and sent to the diary query; onActivityResult reuses it
     * when refreshing.
     */
    private String dataSourceType = "step"; //【类型为步数、卡路里、时长、距离】step,calory,duration,distance
    /**
     * Never reassigned in this class; sent to the diary and drug queries and to the full-screen
     * chart.
     */
    private String dateType = "day";
    /**
     * Both times are empty until the first strip selection, which sets them to the same selected
     * date.
     */
    private String startTime = "";
    private String endTime = "";
    @BindView(R.id.ll_health)
    LinearLayout ll_health;
    @BindView(R.id.tv_btnStep)
    TextView tv_btnStep;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.tv_qingxing)
    TextView tv_qingxing;
    @BindView(R.id.tv_shenshui)
    TextView tv_shenshui;
    /**
     * Bound to the tv_privacy view and shows the public or private label that follows the privacy
     * field.
     */
    @BindView(R.id.tv_privacy)
    TextView tv_power;
    @BindView(R.id.tv_qianshui)
    TextView tv_qianshui;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.rv_tjjl)
    RecyclerView rv_tjjl;
    @BindView(R.id.rv_yyjl)
    RecyclerView rv_yyjl;
    @BindView(R.id.rv_bljl)
    RecyclerView rv_bljl;
    @BindView(R.id.rv_wzjl)
    RecyclerView rv_wzjl;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Index into data of the chosen day, handed to the full-screen chart so it opens on the same
     * day.
     */
    private int selectorPosition = 0;
    /**
     * Displays drugList, which onSucceed fills with at most three drugs.
     */
    MedicationRecordChildTwoAdapter medicationRecordDetailsChildAdapter;
    /**
     * 检查报告
     */
    InspectReportTwoAdapter inspectReportTwoAdapter;
    /**
     * 病例
     */
    CaseListOrdinaryHealthDiaryAdapter caseListAdapter;
    /**
     * Displays electronicMedicalRecordList; its click handler opens the record at the tapped
     * position.
     */
    CaseListNormalHealthDiaryAdapter caseListNormalAdapter;
    /**
     * 0 is shown as public and any other value as private; sent to AuthorityActivity as isopen and
     * updated from its result and from the diary response.
     */
    private int privacy = 0;
    /**
     * Shown only when the day's total sleep is zero, as the empty-state placeholder of the sleep
     * bar.
     */
    @BindView(R.id.ll_lines)
    LinearLayout ll_lines;
    /**
     * Container that setDaySleep clears and refills with one coloured TextView per sleep segment.
     */
    @BindView(R.id.ll_sleep)
    LinearLayout ll_sleep;
    /**
     * Scrolled back to the top whenever the strip selection changes.
     */
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    private boolean healthDiaryIsDown = true;

    @BindView(R.id.iv_arrowDown)
    ImageView iv_arrowDown;
    @BindView(R.id.rl_arrowDown)
    RelativeLayout rl_arrowDown;
    /**
     * Launch date from the Intent; setDays replaces its dashes with slashes so it can be compared
     * with dataDay labels.
     */
    String date = "";
    /**
     * Wires the four record lists to their adapters and click handlers, then builds the date
     * strip, which drives all data loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_day_diary);
        tvTitle.setText("健康日记");
        tv_back.setOnClickListener(v -> this.finish());
        Intent intent = getIntent();
        // With an Intent present, both familyId and userId come from its familyId extra; otherwise
        // userId falls back to the logged-in user.
        if (intent != null) {
            familyId = intent.getStringExtra("familyId");
            userId = familyId;
            date = intent.getStringExtra("date");
        } else {
            userId = spUtils.getUserId();
        }
        // Each adapter holds the very list it is given, so onSucceed clears and refills these
        // lists in place instead of replacing them.
        medicationRecordDetailsChildAdapter = new MedicationRecordChildTwoAdapter(drugList, true, false);
        rv_yyjl.setLayoutManager(new LinearLayoutManager(HealthDiaryDayActivity.this, LinearLayoutManager.VERTICAL, false));
        medicationRecordDetailsChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击用药记录-跳转到用药记录详情
                Intent intent = new Intent(HealthDiaryDayActivity.this, MedicationRecordDetailsActivity.class);
                // Passes the first medication record, the one whose drugs fill this list,
                // whichever row is tapped.
                intent.putExtra("data", useDrugList.get(0));
                startActivity(intent);
            }
        });
        rv_yyjl.setAdapter(medicationRecordDetailsChildAdapter);

        caseListAdapter = new CaseListOrdinaryHealthDiaryAdapter(caseReportList, false);
        rv_bljl.setLayoutManager(new LinearLayoutManager(HealthDiaryDayActivity.this, LinearLayoutManager.VERTICAL, false));
        caseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes caseReportList because that is the list this adapter
                // displays.
                CaseReportInfo caseReportInfo = caseReportList.get(position);
                Intent intent = new Intent(HealthDiaryDayActivity.this, ReportDetailsActivity.class);
                intent.putExtra("tag","family");
                intent.putExtra("data", caseReportInfo);
                // Request code 101 lets onActivityResult reload the page when the details screen
                // returns RESULT_OK with isRefresh set.
                startActivityForResult(intent, 101);
            }
        });
        rv_bljl.setAdapter(caseListAdapter);
        inspectReportTwoAdapter = new InspectReportTwoAdapter(checkUpEntityListBeans, false);
        rv_tjjl.setLayoutManager(new LinearLayoutManager(HealthDiaryDayActivity.this, LinearLayoutManager.VERTICAL, false));
        inspectReportTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击检查报告-跳转到检查报告详情
                Intent intent = new Intent(HealthDiaryDayActivity.this, InspectReportDeatilsActivity.class);
                // checkUpEntityListBeans is the list behind this adapter, so the position maps
                // directly to the tapped report.
                intent.putExtra("data", checkUpEntityListBeans.get(position));
                startActivity(intent);
            }
        });
        rv_tjjl.setAdapter(inspectReportTwoAdapter);

        caseListNormalAdapter = new CaseListNormalHealthDiaryAdapter(electronicMedicalRecordList, false);
        rv_wzjl.setLayoutManager(new LinearLayoutManager(HealthDiaryDayActivity.this, LinearLayoutManager.VERTICAL, false));
        caseListNormalAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            ElectronicMedicalRecord electronicMedicalRecord = electronicMedicalRecordList.get(position);
            Intent recordIntent = new Intent(HealthDiaryDayActivity.this, ElectronicMedicalRecordActivity
                    .class);
            recordIntent.putExtra("data", electronicMedicalRecord);
            startActivity(recordIntent);
        });
        rv_wzjl.setAdapter(caseListNormalAdapter);
        // This listener only forwards to the default behaviour; day changes reach the page through
        // setOnSelectedPositionChangedListener in setDays.
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Runs after every adapter exists, because a strip selection starts queries whose
        // responses notify those adapters.
        setDays();

    }

    /**
     * 制造假数据
     */
    private void initDataTest() {
        //解析本地数据
        String string = StringUtils.getFromAssets(HealthDiaryDayActivity.this, "health_indicator.json");
        JSONTokener jsonParser = new JSONTokener(string);
        try {
            JSONObject root = (JSONObject) jsonParser.nextValue();
            JSONObject data = root.optJSONObject("data");
            String dataString = data.toString();
            //设置运动折线图数据
            List<Float> sportsList = JsonParse.parseHealthIndicator(dataString, "sport");
            LineChartManager.generateLineChart(mLineChartSport, sportsList, "#41AFE5", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("sport", sportsList));
            //设置心率折线图数据
            List<Float> heartList = JsonParse.parseHealthIndicator(dataString, "heart");
            LineChartManager.generateLineChart(mLineChartHeart, heartList, "#5DCBDB", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("heart", heartList));
            //设置血氧折线图数据
            List<Float> bloodOxygenList = JsonParse.parseHealthIndicator(dataString, "bloodOxygen");
            LineChartManager.generateLineChart(mLineChartBloodOxygen, bloodOxygenList, "#FF5E7A", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("bloodOxygen", bloodOxygenList));
            //设置体温折线图数据
            List<Float> temperatureList = JsonParse.parseHealthIndicator(dataString, "temperature");
            LineChartManager.generateLineChart(mLineChartTemperature, temperatureList, "#FEB159", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("temperature", temperatureList));
            //设置血压柱状图数据
            List<Float> lbpList = JsonParse.parseHealthIndicator(dataString, "lbp");
            List<Float> hbpList = JsonParse.parseHealthIndicator(dataString, "hbp");
            BarChartManager.generateBarChart(mBarChartBloodPressure, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("bloodPressure", hbpList), new String[]{"#ff00ff", "#ff00ff", "#ff00ff"}, null, false, -1, lbpList, hbpList);
            //设置饮水柱状图数据
            List<Float> drinkingWaterList = JsonParse.parseHealthIndicator(dataString, "drinkingWater");
            BarChartManager.generateBarChart(mBarChartDrinkingWater, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("drinkingWater", drinkingWaterList), new String[]{"#ff00ff", "#ff00ff", "#ff00ff"}, null, false, -1, drinkingWaterList);
            //设置肺容量柱状图数据
            List<Float> vitalCapacityList = JsonParse.parseHealthIndicator(dataString, "vitalCapacity");
            BarChartManager.generateBarChart(mBarChartVitalCapacity, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("vitalCapacity", vitalCapacityList), new String[]{"#ff00ff", "#ff00ff", "#ff00ff"}, null, false, -1, vitalCapacityList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Step, energy, duration and distance tabs switch the sport metric and reload; each
     * full-screen button opens the shared chart screen with its type and colour; to_authority
     * opens the privacy screen.
     */
    @OnClick({R.id.to_authority, R.id.to_sport_full, R.id.to_heart_full, R.id.to_bloodOxygen_full, R.id.to_temperature_full, R.id.to_bloodPressure_full, R.id.to_drinkingWater_full,
            R.id.to_vitalCapacity_full, R.id.to_sleep_full, R.id.tv_btnStep, R.id.tv_energy, R.id.tv_duration, R.id.tv_distance, 2131297900})
    public synchronized void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_btnStep:
                setStepEnergyDistanceUI(0);
                break;
            case R.id.tv_energy:
                setStepEnergyDistanceUI(1);
                break;
            case R.id.tv_duration:
                setStepEnergyDistanceUI(2);
                break;
            case R.id.tv_distance:
                setStepEnergyDistanceUI(3);
                break;
            // The current privacy value is sent as isopen so the privacy screen starts in that
            // state; its answer comes back in onActivityResult.
            case R.id.to_authority: {
                intent = new Intent(this, AuthorityActivity.class);
                intent.putExtra("type", "healthDiary");
                intent.putExtra("isopen", privacy);
                startActivityForResult(intent, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            }
            case R.id.to_sport_full:
                fullScreenDisplayChart("sport", "#41AFE5");
                break;
            case R.id.to_heart_full:
                fullScreenDisplayChart("heart", "#5DCBDB");
                break;
            case R.id.to_bloodOxygen_full:
                fullScreenDisplayChart("bloodOxygen", "#FF5E7A");
                break;
            case R.id.to_temperature_full:
                fullScreenDisplayChart("temperature", "#FEB159");
                break;
            case R.id.to_bloodPressure_full:
                fullScreenDisplayChart("bloodPressure", "#ff0000");
                break;
            case R.id.to_drinkingWater_full:
                fullScreenDisplayChart("drinkingWater", "#ff0000");
                break;
            case R.id.to_vitalCapacity_full:
                fullScreenDisplayChart("vitalCapacity", "#ff0000");
                break;
            case R.id.to_sleep_full:
                fullScreenDisplayChart("sleep", "#ff0000");
                break;
            default:
                break;
        }
    }

    /**
     * Hides the progress indicator each time the screen comes back into view, for example after
     * returning from a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideProgress();
    }

    /**
     * 全屏显示
     */
    private void fullScreenDisplayChart(String type, String lineColor) {
        // Passes the current day range, metric colour, strip index and subject userId, so the
        // full-screen chart opens on the same day and person; type is one of the eight keys listed
        // below.
        Intent intent = new Intent(this, FullScreenCommonChartActivity.class);
        //类型分为sport，heart，bloodOxygen，temperature，bloodPressure，drinkingWater，vitalCapacity，sleep
        intent.putExtra("type", type);
        intent.putExtra("dateType", dateType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("lineColor", lineColor);
        intent.putExtra("selectorPosition", selectorPosition);
        intent.putExtra("endTime", endTime);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 步数、卡路里、时长、距离修改界面
     *
     * @param type 类型
     */
    private void setStepEnergyDistanceUI(int type) { //【类型为步数、卡路里、时长、距离】step,calory,duration,distance
        //变色
        tv_btnStep.setTextColor(Color.parseColor("#999999"));
        // Every tab goes grey first, then the chosen one turns blue; a type outside 0 to 3 leaves
        // all four grey and keeps the previous dataSourceType, yet still reloads.
        tv_energy.setTextColor(Color.parseColor("#999999"));
        tv_duration.setTextColor(Color.parseColor("#999999"));
        tv_distance.setTextColor(Color.parseColor("#999999"));

        // For example, type 2 highlights the duration tab, sets dataSourceType to "duration" and
        // the unit label to minutes.
        switch (type) {
            case 0:
                tv_btnStep.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "step";
                tv_unit.setText("步");
                break;
            case 1:
                tv_energy.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "calory";
                tv_unit.setText("卡路里");
                break;
            case 2:
                tv_duration.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "duration";
                tv_unit.setText("分钟");
                break;
            case 3:
                tv_distance.setTextColor(Color.parseColor("#3A9CF6"));
                dataSourceType = "distance";
                tv_unit.setText("米");
                break;
        }

        // Each call, including the one from the date strip, reissues all five queries for
        // startTime; the strip always passes 0, so a new day always returns to steps.
        doQuery(dateType, startTime, dataSourceType, "all");
        //用药记录
        getDrugUse(dateType, startTime);
        //查询检查报告
        doQueryInspectReport();
        //病例
        doQueryCaseReport();
        //查询病历
        doQueryDiagnoseRecord();

    }

    /**
     * 健康日记
     * @param dateType 日期类型
     * @param startTime 开始时间
     * @param dataSourceType 数据源类型(【类型为步数、卡路里、时长、距离】step,calory,duration,distance)
     * @param reportType 报告类型
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String reportType) {
        // Builds the diary request; its answer reaches onSucceed under HEALTH_DIARY_ID, and any
        // exception while building it is swallowed, so no request is sent.
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            //对象
            if (!Utility.isEmpty(familyId)) {
                object.put("userId", familyId);
            } else {
                object.put("userId", spUtils.getUserId());
            }
            //日期类型
            object.put("dateType", dateType);
            //选择时间
            object.put("startTime", (startTime + " 00").replace("/", "-"));
            object.put("endTime", (endTime + " 23").replace("/", "-"));
            //数据来源
            object.put("dataSourceType", dataSourceType);
            //报告类型
            object.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, object, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * A null body, a null model or an empty status code is ignored entirely; a non-200 status
     * hides progress and toasts the server's error text; a 200 status is dispatched by the request
     * tag.
     */
    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel commonalityModel) {
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (tag) {
                    case HttpApi.ELECTRONICMEDICALRECORD_LIST_ID:
                        // Cleared and refilled in place because caseListNormalAdapter holds this
                        // exact list.
                        electronicMedicalRecordList.clear();
                        electronicMedicalRecordList.addAll(JsonParse.getElectronicMedicalRecordList(jsonObject));
                        if (electronicMedicalRecordList != null && electronicMedicalRecordList.size() > 0) {
                            rv_wzjl.setVisibility(View.VISIBLE);
                        } else {
                            rv_wzjl.setVisibility(View.GONE);
                        }
                        caseListNormalAdapter.notifyDataSetChanged();
                        break;
                    case HttpApi.GET_DRUG_USE_ID:
                        useDrugList.clear();
                        drugList.clear();
                        useDrugList.addAll(JsonParse.getUseDrug(jsonObject));
                        if (useDrugList != null && useDrugList.size() > 0) {
                            // Only the first medication record is used: the drug lists of all its
                            // user drug info entries are concatenated, then cut to the first
                            // three, so entries holding 2 and 3 drugs yield the first 3 of 5.
                            List<MedicationRecordModel.UserDrugInfoEntityListBean> userDrugInfoEntityList = useDrugList.get(0).getUserDrugInfoEntityList();
                            List<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean> drugs = new ArrayList<>();
                            if (userDrugInfoEntityList.size() > 0) {
                                for (int i = 0; i < userDrugInfoEntityList.size(); i++) {
                                    drugs.addAll(userDrugInfoEntityList.get(i).getDrugList());
                                }
                                if (drugs.size() > 3) {
                                    drugs = drugs.subList(0, 3);
                                }
                            }
                            // subList is only a view of drugs, so its items are copied into
                            // drugList, the list the adapter actually displays.
                            drugList.addAll(drugs);
                            medicationRecordDetailsChildAdapter.notifyDataSetChanged();
                            if (drugList != null && drugList.size() > 0) {
                                rv_yyjl.setVisibility(View.VISIBLE);
                            } else {
                                rv_yyjl.setVisibility(View.GONE);
                            }
                        } else {
                            rv_yyjl.setVisibility(View.GONE);
                        }
                        medicationRecordDetailsChildAdapter.notifyDataSetChanged();
                        break;
                    case HttpApi.HEALTH_DIARY_ID:
                        // The diary payload is turned into one string, and each indicator is
                        // parsed from it by its key.
                        String dataString = JsonParse.getHealthResult(jsonObject);
                        //设置运动折线图数据
                        List<Float> sportsList = JsonParse.parseHealthIndicator(dataString, "sport");
                        LineChartManager.generateLineChart(mLineChartSport, sportsList, "#41AFE5", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("sport", sportsList));
                        //设置心率折线图数据
                        List<Float> heartList = JsonParse.parseHealthIndicator(dataString, "heart");
                        LineChartManager.generateLineChart(mLineChartHeart, heartList, "#5DCBDB", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("heart", heartList));
                        //设置血氧折线图数据
                        List<Float> bloodOxygenList = JsonParse.parseHealthIndicator(dataString, "bloodOxygen");
                        LineChartManager.generateLineChart(mLineChartBloodOxygen, bloodOxygenList, "#FF5E7A", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("bloodOxygen", bloodOxygenList));
                        //设置体温折线图数据
                        List<Float> temperatureList = JsonParse.parseHealthIndicator(dataString, "temperature");
                        LineChartManager.generateLineChart(mLineChartTemperature, temperatureList, "#FEB159", LineDataSet.Mode.LINEAR, false, true, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("temperature", temperatureList));
                        //设置血压柱状图数据
                        List<Float> lbpList = JsonParse.parseHealthIndicator(dataString, "lbp");
                        List<Float> hbpList = JsonParse.parseHealthIndicator(dataString, "hbp");
                        // Blood pressure is drawn as two bar series, low then high, and the y-axis
                        // maximum is computed from the high readings only.
                        BarChartManager.generateBarChart(mBarChartBloodPressure, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("bloodPressure", hbpList), new String[]{"#FEB875", "#F86437"}, null, false, -1, lbpList, hbpList);
                        //设置饮水柱状图数据
                        List<Float> drinkingWaterList = JsonParse.parseHealthIndicator(dataString, "drinkingWater");
                        BarChartManager.generateBarChart(mBarChartDrinkingWater, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("drinkingWater", drinkingWaterList), new String[]{"#3A9CF6"}, null, false, -1, drinkingWaterList);
                        //设置肺容量柱状图数据
                        List<Float> vitalCapacityList = JsonParse.parseHealthIndicator(dataString, "vitalCapacity");
                        BarChartManager.generateBarChart(mBarChartVitalCapacity, "day", CalculationMaxVauleUtils.calculationCommonMaxValue("vitalCapacity", vitalCapacityList), new String[]{"#4285F4"}, null, false, -1, vitalCapacityList);
                        //设置睡眠条形图
                        setDaySleep(dataString);
                        setPrivacy(dataString);
                        hideProgress();
                        break;
                    case HttpApi.INSPECT_REPORT_LIST_ID:
                        inspectReportList.clear();
                        checkUpEntityListBeans.clear();
                        inspectReportList.addAll(JsonParse.getInspectReportList2(jsonObject));
                        if (inspectReportList != null && inspectReportList.size() > 0) {
                            // Only the check-up entries of the first data bean are listed.
                            InspectReportInfo2.DataBean dataBean = inspectReportList.get(0);
                            checkUpEntityListBeans.addAll(dataBean.getCheckUpEntityList());
                            if (checkUpEntityListBeans.size() > 0) {
                                rv_tjjl.setVisibility(View.VISIBLE);
                            } else {
                                rv_tjjl.setVisibility(View.GONE);
                            }
                        } else {
                            rv_tjjl.setVisibility(View.GONE);
                        }
                        inspectReportTwoAdapter.notifyDataSetChanged();
                        break;
                    case HttpApi.CASE_REPORT_LIST_ID:
                        //病例
                        caseReportList.clear();
                        // The list is refilled in place for caseListAdapter, and its visibility
                        // follows whether any case came back.
                        caseReportList.addAll(JsonParse.getCaseReportList(jsonObject));
                        if (caseReportList != null && caseReportList.size() > 0) {
                            rv_bljl.setVisibility(View.VISIBLE);
                        } else {
                            rv_bljl.setVisibility(View.GONE);
                        }
                        caseListAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                hideProgress();
                ToastUtils.showToast(this, commonalityModel.getErrorDesc());
            }
        }

    }

    /**
     * Logs the tag and hides progress; every list and chart keeps its previous content.
     */
    @Override
    public void onFail(int tag) {
        LogUtils.e(TAG, "onFail==" + tag);
        hideProgress();
    }

    @Override
    public void onError(int tag, Exception e) {
        LogUtils.e(TAG, "onFail==" + tag);
        hideProgress();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    //设置日期
    private void setDays() {
        //100是随机的一个数，比当前多一些，要等查询到日历的这个范围了才行
        for (int i = 100; i > -1; i--) {
            // Builds both strip lists for day offsets 100 down to 0, so the strip ends on offset 0
            // and spans 101 days.
            data.add(CalculationDateUtils.getPastTimesDay(i));
        }
        for (int i = 100; i > -1; i--) {
            dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
        }
        dateAdapter = new DateAdapter1(this, dataDay);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(manager);
        // Positions past the end of data trigger no reload, but every change still refocuses the
        // strip and scrolls the page back to the top.
        recyleview.setOnSelectedPositionChangedListener((int position) -> {
            if (position < data.size()) {
                // startTime and endTime get the same date, so every query covers one day.
                startTime = data.get(position);
                endTime = data.get(position);
                selectorPosition = position;
                //重新请求该天的数据
                setStepEnergyDistanceUI(0);
            }
            recyleview.requestFocus();
            nsc.scrollTo(0, 0);
        });
        String tempTime = "";
        // Turns the launch date's dashes into slashes to match dataDay labels; if nothing matches,
        // no initial position is set, and with duplicate labels the last match wins.
        date = date.replace("-", "/");
        for (int i = 0; i < dataDay.size(); i++) {
            tempTime = dataDay.get(i);
            if (date.equals(tempTime)) {
                recyleview.setInitPos(i);
            }
        }

        // The adapter is attached after setInitPos, so the initial position is already known when
        // the strip first lays out.
        recyleview.setAdapter(dateAdapter);
    }

    private DateAdapter1 dateAdapter;

    /**
     * 设置睡眠布局
     *
     * @param string
     */
    private void setDaySleep(String string) {
        // Draws the day's sleep as a row of coloured segments and fills the start, end, light,
        // deep and awake labels from sleepDataMap.
        try {
            // Old segments are removed first so that repeated loads do not stack new bars onto the
            // old ones.
            ll_sleep.removeAllViews();

            JSONObject object = new JSONObject(string);
            JSONObject sleepStatisticMap = object.optJSONObject("sleepStatisticMap");
            JSONObject sleepDataMap = sleepStatisticMap.optJSONObject("sleepDataMap");
            String deepSleep = sleepDataMap.optString("deepSleep");
            String lightSleep = sleepDataMap.optString("lightSleep");
            String wideAwake = sleepDataMap.optString("wideAwake");

            String startSleepDate = sleepDataMap.optString("startSleepDate");
            String endSleepDate = sleepDataMap.optString("endSleepDate");

            String totalSleep = sleepDataMap.optString("totalSleep");
            //睡眠开始结束的时间
            tv_start_time.setText(startSleepDate);
            tv_end_time.setText(endSleepDate);

            tv_qianshui.setText(lightSleep);
            tv_shenshui.setText(deepSleep);
            tv_qingxing.setText(wideAwake);

            JSONArray sleepMapList = sleepStatisticMap.optJSONArray("sleepMapList");
            List<SleepMapBean> list = new ArrayList<>();

            // Level and sleep length of each entry are kept as strings and only parsed to numbers
            // while the bar is drawn.
            for (int i = 0; i < sleepMapList.length(); i++) {
                JSONObject sleepItem = new JSONObject();
                sleepItem = sleepMapList.optJSONObject(i);
                SleepMapBean bean = new SleepMapBean();
                bean.setLevel(sleepItem.optString("level"));
                bean.setSleep(sleepItem.optString("sleep"));
                list.add(bean);
            }

            double allSleep = Double.parseDouble(totalSleep);
            int parentWidth = ll_sleep.getWidth();

            for (int i = 0; i < list.size(); i++) {
                double currSleep = Double.parseDouble(list.get(i).getSleep());
                TextView textView = new TextView(HealthDiaryDayActivity.this);

                // Levels 0, 1 and 2 get progressively darker purples; any other level leaves the
                // segment without a background.
                switch (list.get(i).getLevel()) {
                    case "0":
                        textView.setBackgroundColor(Color.parseColor("#F0CFFF"));
                        break;
                    case "1":
                        textView.setBackgroundColor(Color.parseColor("#CC79F2"));
                        break;
                    case "2":
                        textView.setBackgroundColor(Color.parseColor("#9142E5"));
                        break;
                }
                // 按该段睡眠占总睡眠的比例分配宽度
                int itemLength = (int) (parentWidth * (currSleep / allSleep));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemLength, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                ll_sleep.addView(textView, layoutParams);
            }

            // With zero total sleep the time labels show the whole 0 to 24 range, the three
            // durations become dashes, and the placeholder lines are shown.
            if (allSleep == 0) {
                tv_start_time.setText("0点");
                tv_end_time.setText("24点");
                ll_lines.setVisibility(View.VISIBLE);
                tv_qianshui.setText("-");
                tv_shenshui.setText("-");
                tv_qingxing.setText("-");
            } else {
                ll_lines.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the label only when healthDiaryPrivacy is present and not null; 0 is public and any
     * other value private, and privacy is stored for the next visit to the privacy screen.
     */
    private void setPrivacy(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            if (!jsonObject.isNull("healthDiaryPrivacy")) {
                privacy = jsonObject.getInt("healthDiaryPrivacy");
                if (privacy == 0) {
                    tv_power.setText("公开");

                } else {
                    tv_power.setText("私密");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two results: the privacy screen's new setting, and the case report details screen
     * asking the page to refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An isopen of 0 means public; any other value is stored as 1 and shown as private.
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
            int isOpen = data.getIntExtra("isopen", 0);
            if (isOpen == 0) {
                tv_power.setText("公开");
                privacy = 0;
            } else {
                tv_power.setText("私密");
                privacy = 1;
            }
        }
        // A refresh reloads the diary, case reports and medical records for the current day, but
        // not drugs or inspection reports.
        if (requestCode == 101&& resultCode == RESULT_OK) {
            if (data != null) {
                boolean isRefresh = data.getBooleanExtra("isRefresh", false);
                if (isRefresh) {
                    //刷新
                    doQuery("day", startTime, dataSourceType, "all");
                    doQueryCaseReport();
                    doQueryDiagnoseRecord();
                }
            }
        }
    }

    //检查报告
    List<InspectReportInfo2.DataBean> inspectReportList = new ArrayList<>();
    /**
     * Flattened from the first inspection report bean; inspectReportTwoAdapter displays this list.
     */
    List<InspectReportInfo2.DataBean.CheckUpEntityListBean> checkUpEntityListBeans = new ArrayList<>();
    /**
     * Filled from the medical record response and displayed by caseListNormalAdapter.
     */
    List<ElectronicMedicalRecord> electronicMedicalRecordList = new ArrayList<>();
    /**
     * 病例报告
     */
    List<CaseReportInfo> caseReportList = new ArrayList<>();
    /**
     * 用药
     */
    List<MedicationRecordModel> useDrugList = new ArrayList<>();
    /**
     * 用药
     */
    List<MedicationRecordModel.UserDrugInfoEntityListBean.DrugListBean> drugList = new ArrayList<>();

    /**
     * Asks for one day by queryDate, page 1 with limit 1000; tag tells the server whether the
     * subject is the user or a family member, while loginUserId is always the logged-in user.
     */
    private void doQueryInspectReport() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            // Only a null familyId counts as self here, unlike the Utility.isEmpty check in
            // doQuery and getDrugUse.
            if (familyId == null) {
                object.put("tag", "self");
                object.put("userId", spUtils.getUserId());
            } else {
                object.put("userId", familyId);
                object.put("tag", "family");
            }
            object.put("loginUserId", spUtils.getUserId());
            object.put("page", 1);
            object.put("limit", "1000");
            object.put("queryType", "1");
            object.put("queryDate", startTime.replace("/", "-"));
            okHttpUtils.postJsonRichText(HttpApi.INSPECT_REPORT_LIST, object, HttpApi.INSPECT_REPORT_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    JSONObject params = okHttpUtils.getJsonParams();

    /**
     * Same request shape as the inspection query, sent to the case report endpoint; its answer
     * arrives under CASE_REPORT_LIST_ID.
     */
    private void doQueryCaseReport() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            if (familyId == null) {
                object.put("userId", spUtils.getUserId());
                object.put("tag", "self");
            } else {
                object.put("userId", familyId);
                object.put("tag", "family");
            }
            object.put("loginUserId", spUtils.getUserId());
            object.put("page", 1);
            object.put("limit", "1000");
            object.put("queryType", "1");
            object.put("queryDate", startTime.replace("/", "-"));
            okHttpUtils.postJsonRichText(HttpApi.CASE_REPORT_LIST, object, HttpApi.CASE_REPORT_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 用药
     *
     * @param dateType
     * @param startTime
     */
    private void getDrugUse(String dateType, String startTime) {
        // Unlike the report queries, sends dateType with a start and end date rather than
        // queryDate, and its dates get no hour suffix.
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            if (!Utility.isEmpty(familyId)) {
                object.put("userId", familyId);
                object.put("tag", "family");
            } else {
                object.put("userId", spUtils.getUserId());
                object.put("tag", "self");
            }
            object.put("loginUserId", spUtils.getUserId());
            object.put("dateType", dateType);
            object.put("startTime", startTime.replace("/", "-"));
            object.put("endTime", endTime.replace("/", "-"));
            object.put("page", "1");
            object.put("limit", "1000");
            okHttpUtils.postJsonRichText(HttpApi.GET_DRUG_USE, object, HttpApi.GET_DRUG_USE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Same one-day request shape as the report queries; its answer refills
     * electronicMedicalRecordList under ELECTRONICMEDICALRECORD_LIST_ID.
     */
    private void doQueryDiagnoseRecord() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            if (familyId == null) {
                object.put("userId", spUtils.getUserId());
                object.put("tag", "self");
            } else {
                object.put("userId", familyId);
                object.put("tag", "family");
            }
            object.put("queryType", "1");
            object.put("loginUserId", spUtils.getUserId());
            object.put("page", 1);
            object.put("limit", "1000");
            object.put("queryDate", startTime.replace("/", "-"));
            okHttpUtils.postJsonRichText(HttpApi.ELECTRONICMEDICALRECORD_LIST, object, HttpApi.ELECTRONICMEDICALRECORD_LIST_ID, this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
