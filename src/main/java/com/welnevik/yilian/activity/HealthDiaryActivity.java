/*
 * Shows a health diary, for the signed-in user or for the family member whose id comes in the
 * "familyId" extra, as a per-day list and as week, month, quarter and year charts. The presenter's
 * day list lands in getPutBoolSuccess. Each period tab builds its selector once, and each
 * selection sets startTime and endTime, then posts one diary query and three record-count queries.
 * Every reply comes back through onSucceed, keyed by request id, to redraw charts or show record
 * rows. Tabs, selectors and requests share dateType, dataSourceType, the time fields and the
 * per-period lists and positions.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.BarChartManager;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.activityDiagnosis.CaseListHealthDiaryActivity;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.adapter.DayAdapter;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.InspectReportInfo;
import com.welnevik.yilian.download.HealthReportActivty;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.DayModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.CalculationMaxVauleUtils;
import com.welnevik.yilian.utils.LineChartValueLenghtUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康日记
 */

public class HealthDiaryActivity extends MvpActivity<CommonPresenter> implements OnChartValueSelectedListener, NetWorkListener, PutBoolView<DayModel>, DayAdapter.MyCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    /**
     * Record-menu button. It is hidden when familyId is set, and it is also hidden on every period
     * tab. Only the day tab shows it again, and only for the user's own diary.
     */
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Blood pressure bar chart. setBoolRate draws the "lbp" and "hbp" series on it, with one
     * maximum computed across both lists.
     */
    @BindView(R.id.bc_xy)
    BarChart bc_xy;
    /**
     * Drawn by setDrinking from the "drinkingWater" series of the diary payload.
     */
    @BindView(R.id.bc_drink)
    BarChart bc_drink;
    /**
     * Drawn by setSleep from three series of the diary payload, each with its own color.
     */
    @BindView(R.id.bc_sleep)
    BarChart bc_sleep;
    /**
     * Drawn by setVitalCapacity from the "vitalCapacity" series.
     */
    @BindView(R.id.bc_vital_capacity)
    BarChart bc_vital_capacity;        //肺活量
    /**
     * Each period tab is a text plus an underline view. textColor greys every text and hides every
     * underline. The chosen case in onClick then colors its own text and shows its own underline.
     */
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.tv_season)
    TextView tv_season;
    @BindView(R.id.line_season)
    View line_season;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.line_year)
    View line_year;

    /**
     * Period selectors: recyleview lists weeks, recyleview1 months, recyleview2 quarters and
     * recyleview3 years. setDateUI shows exactly one of them, or none for the day tab.
     */
    @BindView(R.id.recyleview)
    AutoLocateHorizontalView recyleview;
    @BindView(R.id.recyleview1)
    AutoLocateHorizontalView recyleview1;
    @BindView(R.id.recyleview2)
    AutoLocateHorizontalView recyleview2;
    @BindView(R.id.recyleview3)
    AutoLocateHorizontalView recyleview3;

    @BindView(R.id.ll_health)
    LinearLayout ll_health;
    /**
     * ln_day holds the per-day list and week1 holds the period charts. The tab handlers in onClick
     * always show one of the two and hide the other.
     */
    @BindView(R.id.ln_day)
    LinearLayout ln_day;
    @BindView(R.id.day_list)
    ListView day_list;
    @BindView(R.id.week1)
    NestedScrollView week1;

    /**
     * Sport metric switches. Each click goes through setStepEnergyDistanceUI, which sets
     * dataSourceType and the tv_unit text and then re-queries the diary.
     */
    @BindView(R.id.tv_btnStep)
    TextView tv_btnStep;
    @BindView(R.id.tv_energy)
    TextView tv_energy;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    /**
     * Each line-chart indicator has four charts, one per period: no suffix for week, 1 for month,
     * 2 for quarter and 3 for year. The setShowLineChart methods show only the chart matching
     * dateType.
     */
    @BindView(R.id.spread_line_Breath)
    LineChart mLineChartBreath;
    @BindView(R.id.spread_line_chartBreath1)
    LineChart mLineChartBreath1;
    @BindView(R.id.spread_line_chartBreath2)
    LineChart mLineChartBreath2;
    @BindView(R.id.spread_line_chartBreath3)
    LineChart mLineChartBreath3;
    @BindView(R.id.spread_line_chartHeart)
    LineChart mLineChartHeart;
    @BindView(R.id.spread_line_chartHeart1)
    LineChart mLineChartHeart1;
    @BindView(R.id.spread_line_chartHeart2)
    LineChart mLineChartHeart2;
    @BindView(R.id.spread_line_chartHeart3)
    LineChart mLineChartHeart3;
    @BindView(R.id.spread_line_chartOxygen)
    LineChart mLineChartOxygen;
    @BindView(R.id.spread_line_chartOxygen1)
    LineChart mLineChartOxygen1;
    @BindView(R.id.spread_line_chartOxygen2)
    LineChart mLineChartOxygen2;
    @BindView(R.id.spread_line_chartOxygen3)
    LineChart mLineChartOxygen3;
    @BindView(R.id.spread_line_chartTemperature)
    LineChart mLineChartTemperature;
    @BindView(R.id.spread_line_chartTemperature1)
    LineChart mLineChartTemperature1;
    @BindView(R.id.spread_line_chartTemperature2)
    LineChart mLineChartTemperature2;
    @BindView(R.id.spread_line_chartTemperature3)
    LineChart mLineChartTemperature3;
    @BindView(R.id.spread_line_chartSport)
    LineChart mLineChartSport;
    @BindView(R.id.spread_line_chartSport1)
    LineChart mLineChartSport1;
    @BindView(R.id.spread_line_chartSport2)
    LineChart mLineChartSport2;
    @BindView(R.id.spread_line_chartSport3)
    LineChart mLineChartSport3;
    /**
     * Opens AuthorityActivity. getDayData hides it when a family member's diary is shown.
     */
    @BindView(R.id.to_authority)
    LinearLayout to_authority;
    /**
     * Shows the privacy label, which is written by showPrivacy and by onActivityResult.
     */
    @BindView(R.id.tv_privacy)
    TextView tv_power;

    /**
     * Inquiry, medication and inspection record rows. updateHealthCount shows a row only when its
     * count is non-zero. Clicking a row opens that list for the selected period.
     */
    @BindView(R.id.tv_wzjl)
    TextView tv_wzjl;
    @BindView(R.id.rl_wzjl)
    RelativeLayout rl_wzjl;
    @BindView(R.id.tv_yyjl)
    TextView tv_yyjl;
    @BindView(R.id.rl_yyjl)
    RelativeLayout rl_yyjl;
    @BindView(R.id.tv_tjjl)
    TextView tv_tjjl;
    @BindView(R.id.rl_tjjl)
    RelativeLayout rl_tjjl;
    @BindView(R.id.iv_arrowDown)
    ImageView iv_arrowDown;
    @BindView(R.id.rl_arrowDown)
    RelativeLayout rl_arrowDown;

    /**
     * Tiles that open FullScreenCommonChartActivity. closeClick and openClick toggle all eight of
     * them together.
     */
    @BindView(R.id.to_heart_full)
    LinearLayout to_heart_full;
    @BindView(R.id.to_bloodOxygen_full)
    LinearLayout to_bloodOxygen_full;
    @BindView(R.id.to_bloodPressure_full)
    LinearLayout to_bloodPressure_full;
    @BindView(R.id.to_drinkingWater_full)
    LinearLayout to_drinkingWater_full;
    @BindView(R.id.to_sleep_full)
    LinearLayout to_sleep_full;
    @BindView(R.id.to_sport_full)
    LinearLayout to_sport_full;
    @BindView(R.id.to_temperature_full)
    LinearLayout to_temperature_full;
    @BindView(R.id.to_vitalCapacity_full)
    LinearLayout to_vitalCapacity_full;
    /**
     * Privacy level 0 to 3. It is read from the day list, from the diary payload or from
     * AuthorityActivity's result, and it is sent back to AuthorityActivity as "isopen".
     */
    private int privacy;
    /**
     * A non-empty value means the screen shows a family member's diary. getDayData, doQuery and
     * doQueryReport test it with Utility.isEmpty. The record-row clicks and the three count
     * queries test it against null instead.
     */
    private String familyId;
    /**
     * Set once in onCreate, either to familyId or to the signed-in user id. Only openFullScreen
     * reads it.
     */
    private String userId;
    private DayAdapter myAdapter;

    /**
     * Each adapter also serves as a built flag. Null means the matching setWeeks, setMonth,
     * setQuarter or setYear has not yet filled its lists and installed its selector. Non-null
     * makes that method only re-query the stored position.
     */
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * Holds "start到end" strings that the requests split on 到. dataWeek holds the labels the
     * selector shows. Both get 14 entries built from the same offsets in the same order, so one
     * selector index works for either list.
     */
    private List<String> data1 = new ArrayList<>();//周数据
    /**
     * Month values used for queries. dataMonth holds the 11 matching labels at the same indices.
     */
    private List<String> data2 = new ArrayList<>();//"月数据"
    /**
     * Quarter ranges in "start到end" form for the current year. After setQuarter reverses them they
     * run from first quarter to fourth, matching the order of dataQuarter.
     */
    private List<String> data3 = new ArrayList<>();//"季度数据"
    /**
     * Twelve years, oldest first. They serve both as query values and as the year selector's
     * labels.
     */
    private List<String> data4 = new ArrayList<>();//"年数据"
    private List<String> dataWeek = new ArrayList<>();//"周数据界面展示"
    private List<String> dataMonth = new ArrayList<>();//"月数据界面展示"
    private List<String> dataQuarter = new ArrayList<>();//"季度数据界面展示"
    /**
     * -1 until a period tab is chosen, then 0 for week, 1 for month, 2 for quarter and 3 for year.
     * updateHealthCount maps it to the period word in the row texts. The day tab does not reset
     * it.
     */
    private int isWeek = -1;//记录时间维度的类别的数值
    /**
     * Each position is the index last reported by that period's selector listener, and it stays 0
     * until the listener reports one. setDateUI and the re-entry branches of setWeeks and the
     * others read it back when the tab is chosen again.
     */
    private int weekPosition = 0;//点击位置上的周
    private int monthPosition = 0;//点击位置上的月
    private int quarterPosition = 0;//点击位置上的季度
    private int yearPosition = 0;//点击位置上的年

    /**
     * Copy of the active period's position. It is forwarded to the full-screen chart.
     */
    private int selectorPosition = 0;//被选位置对应上的  年月日

    /**
     * Changed by setStepEnergyDistanceUI. It is sent as dataSourceType with both the diary query
     * and the report query.
     */
    private String dataSourceType = "step";//数据源类型：calory-卡路里；distance-距离；duration-时间；step-步
    /**
     * Starts as "day". setWeeks, setMonth, setQuarter and setYear overwrite it, and the day tab
     * leaves it unchanged, so it keeps the last period chosen. The chart methods, record-row
     * clicks and the full-screen launch all branch on it.
     */
    private String dateType = "day"; //日期类型：即：年、月、周、季度、日
    /**
     * Bounds of the selected period, set by the selectors. Slashes become dashes only when the
     * values are put into a request. For a year, both fields hold the same year string.
     */
    private String startTime = "";
    private String endTime = "";


    /**
     * Backs day_list. onItemWidgetClickListener indexes it by the clicked row position, so it must
     * stay the list given to myAdapter.
     */
    private List<DayModel.DataBean.DataListBean> dataBeanList = new ArrayList<>();

    private List<InspectReportInfo> reportInfos = new ArrayList<>();
    private List<CaseReportInfo> caseReportInfos = new ArrayList<>();
    private List<ElectronicMedicalRecord> diagnoseRecordInfos = new ArrayList<>();
    Intent intent = null;
    private boolean isClick = true;
    private boolean healthDiaryIsDown = true;

    /**
     * Scratch values written by the record-row clicks and by queryMedicationRecordCount. Each
     * writer fills them just before it uses them.
     */
    String queryStartDate = "";//周数据的起始时间
    String queryEndDate = "";//周数据的结束时间
    String queryDate = "";//月，年(数据点击对应的)
    /**
     * Reassigned with fresh parameters at each record-row click, so keys from an earlier click do
     * not carry over.
     */
    JSONObject params = okHttpUtils.getJsonParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_diary);

        // Registration happens before any request, so a "RefreshData" post can reach userEventBus.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);


        tvTitle.setText("健康日记");
        tv_back.setOnClickListener(view -> finish());
        iv_right.setImageResource(R.mipmap.image_record);

        // Each tap inflates a new menu popup and replaces pop. Passing true makes the popup
        // focusable, so it takes input while it shows.
        iv_right.setOnClickListener(view -> {

            //针对popupwindow
            final View popupView = getLayoutInflater().inflate(R.layout.pop_menu_layout, null, false);
            pop = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


            // Anchored under iv_right with no x or y offset.
            pop.showAsDropDown(findViewById(R.id.iv_right), 0, 0);

            // Touching the menu content dismisses the popup and clears pop. Returning false leaves
            // the event unconsumed.
            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                    return false;
                }
            });
            //设置pop关闭监听，用于改变背景透明度
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity whenever the popup closes, whichever way it
                    // closes.
                    backgroundAlpha(1f);
                }
            });
            //设置pop透明度
            backgroundAlpha(0.5f);

        });

        // Closes the menu if it is open, then asks the server for a report with reportType "all"
        // over the current period and metric. The reply arrives in onSucceed under
        // HEALTH_REPORT_ID.
        tv_right.setOnClickListener(view -> {
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
                pop = null;
            }
            doQueryReport(dateType, startTime, dataSourceType, "all");
        });

        //接受个人传过来的参数
        Intent intent = getIntent();
        if (intent != null) {
            familyId = intent.getStringExtra("familyId");
        }
        // A non-empty familyId means a family member is being viewed: userId takes that id and the
        // record menu is hidden. Otherwise the signed-in user's id is used and the menu shows.
        if (!Utility.isEmpty(familyId)) {
            userId = familyId;
            iv_right.setVisibility(View.GONE);
        } else {
            userId = spUtils.getUserId();
            iv_right.setVisibility(View.VISIBLE);
        }
        // The three record rows start hidden. updateHealthCount shows each row once a count above
        // zero arrives.
        rl_wzjl.setVisibility(View.GONE);
        rl_yyjl.setVisibility(View.GONE);
        rl_tjjl.setVisibility(View.GONE);


        //滑动过程暂停点击事件，防止点击不同的位置导致界面错乱
        recyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // DRAGGING disables the eight full-screen tiles. IDLE comes only after scrolling,
                // including any fling, has stopped, so the tiles stay disabled through the
                // settling phase as well.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    openClick();
                }
            }
        });

        // Same pause of tile clicks while the month selector is dragged.
        recyleview1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    openClick();
                }
            }
        });

        // Same pause of tile clicks while the quarter selector is dragged.
        recyleview2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    openClick();
                }
            }
        });

        // Same pause of tile clicks while the year selector is dragged.
        recyleview3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeClick();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    openClick();
                }
            }
        });

        // Loads the per-day list first. Period data is requested only once a period tab is chosen.
        getDayData();
    }

    @Override
    protected void onResume() {
        // Clears any leftover progress indicator and re-enables the tiles, in case the activity
        // was left while a drag had disabled them.
        super.onResume();
        hideProgress();
        openClick();
    }


    /**
     * The presenter receives this activity, which implements PutBoolView<DayModel>, as its view.
     */
    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    /**
     * Disables all eight full-screen tiles. openClick below is its exact inverse.
     */
    public void closeClick() {
        to_bloodPressure_full.setClickable(false);
        to_drinkingWater_full.setClickable(false);
        to_heart_full.setClickable(false);
        to_bloodOxygen_full.setClickable(false);
        to_sleep_full.setClickable(false);
        to_sport_full.setClickable(false);
        to_temperature_full.setClickable(false);
        to_vitalCapacity_full.setClickable(false);
    }

    public void openClick() {
        to_bloodPressure_full.setClickable(true);
        to_drinkingWater_full.setClickable(true);
        to_heart_full.setClickable(true);
        to_bloodOxygen_full.setClickable(true);
        to_sleep_full.setClickable(true);
        to_sport_full.setClickable(true);
        to_temperature_full.setClickable(true);
        to_vitalCapacity_full.setClickable(true);

    }

    /**
     * Requests the day list. For a family member it sends tag "family" with the signed-in id as
     * the last argument; otherwise it sends "self" with the signed-in id in both id slots. The
     * family branch also hides the privacy entry and both toolbar actions.
     */
    private void getDayData() {
        if (!Utility.isEmpty(familyId)) {
            mvpPresenter.getDay(spUtils.getToken(), familyId, "family", spUtils.getUserId());
            to_authority.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
        } else {
            mvpPresenter.getDay(spUtils.getToken(), spUtils.getUserId(), "self", spUtils.getUserId());
        }
    }

    /**
     * Sets the whole window's alpha: 1f is fully opaque and 0.5f is half transparent.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        // Drops the presenter reference, then unregisters from EventBus only if the activity is
        // still registered.
        super.onDestroy();
        if (null != mvpPresenter) {
            mvpPresenter = null;
            System.gc();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Subscribed with ThreadMode.MAIN. Only the "RefreshData" string reloads the day list; other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String action) {
        if ("RefreshData".equals(action)) {
            getDayData();
        }
    }

    /**
     * The current menu popup. It is set by the iv_right click and cleared to null when its content
     * is touched.
     */
    PopupWindow pop;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Its public void (View) signature is the form a layout android:onClick handler takes. Each
     * menu item opens its record screen and then dismisses the popup. Ids not listed do nothing.
     */
    public void popOnclick(android.view.View view) {
        switch (view.getId()) {
            case R.id.to_blood:
                startActivity(new Intent(HealthDiaryActivity.this, RecordBloodActivity.class));
                pop.dismiss();
                break;

            case R.id.to_druy:
                startActivity(new Intent(HealthDiaryActivity.this, RecordDrugUseActivity.class));
                pop.dismiss();
                break;

            case R.id.to_heart:
                startActivity(new Intent(HealthDiaryActivity.this, RecordHeartActivity.class));
                pop.dismiss();
                break;

            case R.id.to_sleep:
                startActivity(new Intent(HealthDiaryActivity.this, RecordSleepActivity.class));
                pop.dismiss();
                break;
        }
    }

    /**
     * ButterKnife routes clicks from every listed id to this method. The period cases switch the
     * visible area and selector, the record rows open filtered lists, the tiles open full screen
     * and the sport switches change the metric.
     */
    @OnClick({R.id.day, R.id.tv_week, R.id.month, R.id.tv_season, R.id.year, 2131297900, R.id.to_authority, R.id.rl_wzjl, R.id.rl_tjjl, R.id.rl_yyjl, R.id.tv_btnStep, R.id.tv_duration, R.id.tv_distance, R.id.tv_energy, R.id.to_sport_full, R.id.to_heart_full, R.id.to_bloodOxygen_full, R.id.to_bloodPressure_full, R.id.to_drinkingWater_full, R.id.to_sleep_full, R.id.to_vitalCapacity_full, R.id.to_temperature_full})
    public synchronized void onClick(View v) {

        switch (v.getId()) {

            // The day tab reloads the day list and hides tv_right in both branches. It does not
            // change dateType or isWeek. setDateUI(-1) matches no case, so it only hides the four
            // selectors.
            case R.id.day:
                textColor();

                ln_day.setVisibility(View.VISIBLE);
                week1.setVisibility(View.GONE);
                line_day.setVisibility(View.VISIBLE);
                if (!Utility.isEmpty(familyId)) {
                    mvpPresenter.getDay(spUtils.getToken(), familyId, "family", spUtils.getUserId());
                    tv_right.setVisibility(View.GONE);
                    iv_right.setVisibility(View.GONE);
                } else {
                    mvpPresenter.getDay(spUtils.getToken(), spUtils.getUserId(), "self", spUtils.getUserId());
                    tv_right.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                }

                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                setDateUI(-1);
                break;
            // Each period case resets the tab styling, shows the chart area and hides the record
            // menu. It then lets setDateUI build or refresh that period's selector.
            case R.id.tv_week:
                textColor();
                week1.setVisibility(View.VISIBLE);
                ln_day.setVisibility(View.GONE);
                line_week.setVisibility(View.VISIBLE);

                iv_right.setVisibility(View.GONE);
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                setDateUI(0);
                break;
            case R.id.month:
                textColor();
                week1.setVisibility(View.VISIBLE);
                ln_day.setVisibility(View.GONE);
                line_month.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                setDateUI(1);
                break;

            case R.id.tv_season:
                textColor();

                week1.setVisibility(View.VISIBLE);
                ln_day.setVisibility(View.GONE);
                line_season.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                setDateUI(2);
                break;
            case R.id.year:
                textColor();
                week1.setVisibility(View.VISIBLE);
                ln_day.setVisibility(View.GONE);
                line_year.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.GONE);
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                setDateUI(3);
                break;


            // Opens the privacy screen with the current level as "isopen". The chosen level
            // returns through onActivityResult under AUTHORITY_REQUEST.
            case R.id.to_authority: {
                Intent intent = new Intent(HealthDiaryActivity.this, AuthorityActivity.class);
                intent.putExtra("type", "healthDiary");
                intent.putExtra("isopen", privacy);
                startActivityForResult(intent, AuthorityActivity.AUTHORITY_REQUEST);
                break;
            }
            // Opens the inquiry-record list for the selected period. queryType codes are 2 for
            // week, 3 for month, 4 for quarter and 5 for year. Week and quarter send a start and
            // an end split from "start到end"; month and year send a single queryDate.
            case R.id.rl_wzjl: {
                params = okHttpUtils.getJsonParams();
                try {
                    // dateType is "day" only before any period was chosen. In that case the
                    // default branch adds no date keys.
                    switch (dateType) {
                        case "week":
                            // weekPosition indexes data1, so with 14 entries it must stay within
                            // 0..13. A string without 到 would leave week[1] out of range.
                            String[] week = data1.get(weekPosition).split("到");
                            queryStartDate = week[0];
                            queryEndDate = week[1];
                            params.put("queryType", "2");
                            // Slashes are swapped for dashes only in the request values.
                            // queryStartDate and queryEndDate keep the stored form.
                            params.put("queryStartDate", queryStartDate.replace("/", "-"));
                            params.put("queryEndDate", queryEndDate.replace("/", "-"));
                            break;
                        case "month":
                            queryDate = data2.get(monthPosition);
                            params.put("queryType", "3");
                            params.put("queryDate", queryDate.replace("/", "-"));
                            break;
                        case "quarter":
                            String[] quarter = data3.get(quarterPosition).split("到");
                            queryStartDate = quarter[0];
                            queryEndDate = quarter[1];
                            params.put("queryType", "4");
                            params.put("queryStartDate", queryStartDate.replace("/", "-"));
                            params.put("queryEndDate", queryEndDate.replace("/", "-"));
                            break;
                        case "year":
                            queryDate = data4.get(yearPosition);
                            params.put("queryType", "5");
                            params.put("queryDate", queryDate.replace("/", "-"));
                            break;
                        default:
                            break;
                    }
                    // Tests null rather than emptiness: any non-null familyId sends tag "family"
                    // with that id as userId.
                    if (familyId != null) {
                        params.put("userId", familyId);
                        params.put("tag", "family");
                    } else {
                        params.put("userId", spUtils.getUserId());
                        params.put("tag", "self");
                    }
                    params.put("loginUserId", spUtils.getUserId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(HealthDiaryActivity.this, CaseListHealthDiaryActivity.class);
                intent.putExtra("params", params.toString());
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            // Same parameters as the inquiry row, but it opens the inspection report list instead.
            case R.id.rl_tjjl: {
                params = okHttpUtils.getJsonParams();
                try {
                    switch (dateType) {

                        case "week":
                            String[] week = data1.get(weekPosition).split("到");
                            queryStartDate = week[0];
                            queryEndDate = week[1];
                            params.put("queryType", "2");
                            params.put("queryStartDate", queryStartDate.replace("/", "-"));
                            params.put("queryEndDate", queryEndDate.replace("/", "-"));
                            break;
                        case "month":

                            queryDate = data2.get(monthPosition);
                            params.put("queryType", "3");
                            params.put("queryDate", queryDate.replace("/", "-"));

                            break;
                        case "quarter":
                            String[] quarter = data3.get(quarterPosition).split("到");
                            queryStartDate = quarter[0];
                            queryEndDate = quarter[1];
                            params.put("queryType", "4");
                            params.put("queryStartDate", queryStartDate.replace("/", "-"));
                            params.put("queryEndDate", queryEndDate.replace("/", "-"));
                            break;
                        case "year":
                            queryDate = data4.get(yearPosition);
                            params.put("queryType", "5");
                            params.put("queryDate", queryDate.replace("/", "-"));
                            break;
                        default:
                            break;
                    }
                    if (familyId != null) {
                        params.put("userId", familyId);
                        params.put("tag", "family");
                    } else {
                        params.put("userId", spUtils.getUserId());
                        params.put("tag", "self");
                    }
                    params.put("loginUserId", spUtils.getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(HealthDiaryActivity.this, InspectReportActivity.class);
                intent.putExtra("params", params.toString());
                startActivity(intent);
                break;
            }
            // The medication row uses dateType, startTime and endTime keys instead of queryType,
            // matching queryMedicationRecordCount.
            case R.id.rl_yyjl: {
                params = okHttpUtils.getJsonParams();
                try {
                    switch (dateType) {
                        case "week":
                            String[] week = data1.get(weekPosition).split("到");
                            queryStartDate = week[0];
                            queryEndDate = week[1];
                            params.put("dateType", "week");
                            params.put("startTime", queryStartDate.replace("/", "-"));
                            params.put("endTime", queryEndDate.replace("/", "-"));
                            break;
                        case "month":
                            // The month range is built the same way as in setMonth: "-01" for the
                            // start, the selected month's last day for the end.
                            queryStartDate = data2.get(monthPosition) + "-" + "01";
                            queryEndDate = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                            params.put("dateType", "month");
                            params.put("startTime", queryStartDate.replace("/", "-"));
                            params.put("endTime", queryEndDate.replace("/", "-"));
                            break;
                        case "quarter":
                            String[] quarter = data3.get(quarterPosition).split("到");
                            queryStartDate = quarter[0];
                            queryEndDate = quarter[1];
                            params.put("dateType", "quarter");
                            params.put("startTime", queryStartDate.replace("/", "-"));
                            params.put("endTime", queryEndDate.replace("/", "-"));
                            break;
                        case "year":
                            // A year is sent as the same string for both start and end.
                            queryStartDate = data4.get(yearPosition);
                            queryEndDate = data4.get(yearPosition);
                            params.put("dateType", "year");
                            params.put("startTime", queryStartDate.replace("/", "-"));
                            params.put("endTime", queryEndDate.replace("/", "-"));
                            break;
                        default:
                            break;
                    }
                    if (familyId != null) {
                        params.put("userId", familyId);
                        params.put("tag", "family");
                    } else {
                        params.put("userId", spUtils.getUserId());
                        params.put("tag", "self");
                    }
                    params.put("loginUserId", spUtils.getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(HealthDiaryActivity.this, UseDrugActivity.class);
                intent.putExtra("params", params.toString());
                startActivity(intent);
                break;
            }


            //点击进入全屏幕
            case R.id.to_heart_full:
                // Each tile passes its indicator type and a line color. Heart, bloodOxygen, sport
                // and temperature use the same colors as their line charts on this screen.
                openFullScreen("heart", "#5DCBDB");
                break;
            case R.id.to_bloodOxygen_full:
                openFullScreen("bloodOxygen", "#FF5E7A");
                break;
            case R.id.to_bloodPressure_full:
                openFullScreen("bloodPressure", "#ff0000");
                break;
            case R.id.to_drinkingWater_full:
                openFullScreen("drinkingWater", "#ff0000");
                break;
            case R.id.to_sleep_full:
                openFullScreen("sleep", "#ff0000");
                break;
            case R.id.to_sport_full:
                openFullScreen("sport", "#41AFE5");
                break;
            case R.id.to_temperature_full:
                openFullScreen("temperature", "#FEB159");
                break;
            case R.id.to_vitalCapacity_full:
                openFullScreen("vitalCapacity", "#ff0000");
                break;


            //运动中的显示
            case R.id.tv_btnStep:
                // Switch index 0 is step, 1 is calory, 2 is duration and 3 is distance.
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

        }
    }

    //全屏选转界面的跳转
    private void openFullScreen(String type, String color) {
        // Forwards the current dateType, startTime and endTime, the selector index and the user
        // id, so the full-screen chart can show the same selection. The times go without the
        // slash-to-dash replacement that the requests apply.
        Intent intent = new Intent(HealthDiaryActivity.this, FullScreenCommonChartActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("dateType", dateType);
        intent.putExtra("lineColor", color);
        intent.putExtra("startTime", startTime);
        intent.putExtra("selectorPosition", selectorPosition);
        intent.putExtra("endTime", endTime);
        intent.putExtra("userId", userId);
        startActivity(intent);

    }

    /**
     * 更新就诊记录的数据
     */
    private void updateHealthCount(int flag, int isWeek, int count, int count1, int count2) {
        // The period word defaults to the day form for isWeek -1 or any other value outside 0..3.
        String message = "日";
        switch (isWeek) {
            case 0:
                message = "周";
                break;
            case 1:
                message = "月";
                break;
            case 2:
                message = "季";
                break;
            case 3:
                message = "年";
                break;
            default:
                break;
        }
        // flag picks the row: 0 for inquiry, 1 for medication and 2 for inspection. A count of 0
        // hides the row, and only the inquiry text uses count1 and count2. For example, flag 2,
        // isWeek 1 and count 3 show the inspection row with the month word and 3.
        switch (flag) {
            case 0://筛选问诊记录
                if (count == 0) {
                    rl_wzjl.setVisibility(View.GONE);
                } else {
                    rl_wzjl.setVisibility(View.VISIBLE);
                    tv_wzjl.setText(String.format(getString(R.string.health_inquiry_count), message, count, count1, count2));
                }
                break;
            case 1://筛选用药记录
                if (count == 0) {
                    rl_yyjl.setVisibility(View.GONE);
                } else {
                    rl_yyjl.setVisibility(View.VISIBLE);
                    tv_yyjl.setText(String.format(getString(R.string.health_medication_count), message, count));
                }

                break;
            case 2://筛选检验记录
                if (count == 0) {
                    rl_tjjl.setVisibility(View.GONE);
                } else {
                    rl_tjjl.setVisibility(View.VISIBLE);
                    tv_tjjl.setText(String.format(getString(R.string.health_inspection_count), message, count));
                }
                break;
        }

    }

    private void setStepEnergyDistanceUI(int i) {
        // Greys all four switches first, so only the chosen one keeps the highlight color. An
        // index outside 0..3 greys them all and keeps the previous metric, but still re-queries.
        tv_btnStep.setTextColor(Color.parseColor("#999999"));
        tv_energy.setTextColor(Color.parseColor("#999999"));
        tv_duration.setTextColor(Color.parseColor("#999999"));
        tv_distance.setTextColor(Color.parseColor("#999999"));
        switch (i) {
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


        // Re-queries with the current dateType and period. Before any period tab was chosen, this
        // sends dateType "day" with an empty start and end.
        doQuery(dateType, startTime, dataSourceType, "all");
    }


    public void textColor() {
        // Resets all five period tabs to the unselected color and hides their underlines. The
        // caller then highlights one tab.
        tv_day.setTextColor(Color.parseColor("#787878"));
        tv_month.setTextColor(Color.parseColor("#787878"));
        tv_week.setTextColor(Color.parseColor("#787878"));
        tv_season.setTextColor(Color.parseColor("#787878"));
        tv_year.setTextColor(Color.parseColor("#787878"));
        line_day.setVisibility(View.GONE);
        line_month.setVisibility(View.GONE);
        line_week.setVisibility(View.GONE);
        line_season.setVisibility(View.GONE);
        line_year.setVisibility(View.GONE);
    }

    /**
     * 生成pdf
     */
    private void doQueryReport(String dateType, String startTime, String dataSourceType, String reportType) {
        // Builds the same body as doQuery but posts to HEALTH_REPORT, with endTime taken from the
        // field rather than a parameter. onSucceed reads the report location from "data" and opens
        // it in HealthReportActivty.
        try {
            showProgress();
            JSONObject params = okHttpUtils.getJsonParams();
            if (!Utility.isEmpty(familyId)) {
                params.put("userId", familyId);
            } else {
                params.put("userId", spUtils.getUserId());
            }
            params.put("dateType", dateType);
            params.put("startTime", startTime.replace("/", "-"));
            params.put("endTime", endTime.replace("/", "-"));
            params.put("dataSourceType", dataSourceType);
            params.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_REPORT, params, HttpApi.HEALTH_REPORT_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 查询健康日记数据
     */
    private void doQuery(String dateType, String startTime, String dataSourceType, String reportType) {
        // Shows progress, then posts the diary query for the current user or family member.
        // endTime is read from the field, so callers set startTime and endTime before calling. Any
        // exception is swallowed.
        try {
            showProgress();
            JSONObject params = okHttpUtils.getJsonParams();
            if (!Utility.isEmpty(familyId)) {
                params.put("userId", familyId);
            } else {
                params.put("userId", spUtils.getUserId());
            }
            params.put("dateType", dateType);
            params.put("startTime", startTime.replace("/", "-"));
            params.put("endTime", endTime.replace("/", "-"));
            params.put("dataSourceType", dataSourceType);
            params.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, params, HttpApi.HEALTH_DIARY_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 查询问诊记录条数
     */
    private void doQueryDiagnoseRecordCount(String queryType) {
        // Count queries show no progress indicator. Codes 2 and 4 split the stored range on 到,
        // while codes 3 and 5 send a single queryDate. Any other code adds no date keys. The reply
        // is routed by QUERY_INQUIRY_RECORD_COUNT_ID.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            if ("2".equals(queryType)) {//周
                params.put("queryType", queryType);
                String[] week = data1.get(weekPosition).split("到");
                params.put("queryStartDate", week[0].replace("/", "-"));
                params.put("queryEndDate", week[1].replace("/", "-"));
            } else if ("4".equals(queryType)) {//季度
                params.put("queryType", queryType);
                String[] quarter = data3.get(quarterPosition).split("到");
                params.put("queryStartDate", quarter[0].replace("/", "-"));
                params.put("queryEndDate", quarter[1].replace("/", "-"));
            } else if ("3".equals(queryType)) {//月
                params.put("queryType", queryType);
                params.put("queryDate", data2.get(monthPosition).replace("/", "-"));
            } else if ("5".equals(queryType)) {//年
                params.put("queryType", queryType);
                params.put("queryDate", data4.get(yearPosition).replace("/", "-"));
            }

            // Null test on familyId, the same as in the record-row clicks.
            if (familyId != null) {
                params.put("userId", familyId);
                params.put("tag", "family");
            } else {
                params.put("userId", spUtils.getUserId());
                params.put("tag", "self");
            }
            params.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_INQUIRY_RECORD_COUNT, params, HttpApi.QUERY_INQUIRY_RECORD_COUNT_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 查询检查记录条数
     */
    private void queryInspectionRecordCount(String queryType) {
        // Same body as the inquiry count, posted under the inspection id. onSucceed passes its
        // integer "data" to updateHealthCount with flag 2.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            if ("2".equals(queryType)) {//周
                params.put("queryType", queryType);
                String[] week = data1.get(weekPosition).split("到");
                params.put("queryStartDate", week[0].replace("/", "-"));
                params.put("queryEndDate", week[1].replace("/", "-"));
            } else if ("4".equals(queryType)) {//季度
                params.put("queryType", queryType);
                String[] quarter = data3.get(quarterPosition).split("到");
                params.put("queryStartDate", quarter[0].replace("/", "-"));
                params.put("queryEndDate", quarter[1].replace("/", "-"));
            } else if ("3".equals(queryType)) {//月
                params.put("queryType", queryType);
                params.put("queryDate", data2.get(monthPosition).replace("/", "-"));
            } else if ("5".equals(queryType)) {//年
                params.put("queryType", queryType);
                params.put("queryDate", data4.get(yearPosition).replace("/", "-"));
            }

            if (familyId != null) {
                params.put("userId", familyId);
                params.put("tag", "family");
            } else {
                params.put("userId", spUtils.getUserId());
                params.put("tag", "self");
            }
            params.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_INSPECTION_RECORD_COUNT, params, HttpApi.QUERY_INSPECTION_RECORD_COUNT_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 查询用药记录条数
     */
    private void queryMedicationRecordCount(String queryType) {
        // Builds the medication range form and also writes the queryStartDate and queryEndDate
        // fields. A month starts at the month value plus "-01" and ends at that month's last day.
        // A year uses the same year for both bounds.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            if ("2".equals(queryType)) {//周
                String[] week = data1.get(weekPosition).split("到");
                queryStartDate = week[0];
                queryEndDate = week[1];
                params.put("dateType", "week");
                params.put("startTime", queryStartDate.replace("/", "-"));
                params.put("endTime", queryEndDate.replace("/", "-"));
            } else if ("4".equals(queryType)) {//季度
                String[] quarter = data3.get(quarterPosition).split("到");
                queryStartDate = quarter[0];
                queryEndDate = quarter[1];
                params.put("dateType", "quarter");
                params.put("startTime", queryStartDate.replace("/", "-"));
                params.put("endTime", queryEndDate.replace("/", "-"));
            } else if ("3".equals(queryType)) {//月
                queryStartDate = data2.get(monthPosition) + "-" + "01";
                queryEndDate = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                params.put("dateType", "month");
                params.put("startTime", queryStartDate.replace("/", "-"));
                params.put("endTime", queryEndDate.replace("/", "-"));
            } else if ("5".equals(queryType)) {//年
                queryStartDate = data4.get(yearPosition);
                queryEndDate = data4.get(yearPosition);
                params.put("dateType", "year");
                params.put("startTime", queryStartDate.replace("/", "-"));
                params.put("endTime", queryEndDate.replace("/", "-"));
            }

            if (familyId != null) {
                params.put("userId", familyId);
                params.put("tag", "family");
            } else {
                params.put("userId", spUtils.getUserId());
                params.put("tag", "self");
            }
            params.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_MEDICATION_RECORD_COUNT, params, HttpApi.QUERY_MEDICATION_RECORD_COUNT_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {

        // A null result, a missing model or a blank status code falls through to the final
        // hideProgress with nothing else done.
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            //数据解析异常
        } else if ("200".equals(commonalityModel.getStatusCode())) {
            // what is the request id given to okHttpUtils, so each reply type reaches its own
            // case.
            switch (what) {
                case HttpApi.HEALTH_DIARY_ID://查询健康数据
                    // The diary payload is converted to a string once, and each chart method
                    // parses its own keys from it. setPrivacy also updates the privacy label when
                    // the payload carries a level.
                    hideProgress();
                    String healthResult = JsonParse.getHealthResult(result);
                    setShowLineChart(healthResult);
                    setShowLineChart1(healthResult);
                    setShowLineChart2(healthResult);
                    setShowLineChart3(healthResult);
                    setBoolRate(healthResult);
                    setSleep(healthResult);
                    setDrinking(healthResult);
                    setVitalCapacity(healthResult);
                    setPrivacy(healthResult);
                    break;
                case HttpApi.HEALTH_REPORT_ID://生成PDF
                    // optString returns an empty string when "data" is missing, and the report
                    // screen opens regardless.
                    String url = result.optString("data");
                    Intent intent = new Intent(HealthDiaryActivity.this, HealthReportActivty.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    break;
                case HttpApi.QUERY_INSPECTION_RECORD_COUNT_ID://查询检查记录条数
                    // A null or missing "data" leaves the row as it was.
                    if (!result.isNull("data")) {
                        updateHealthCount(2, isWeek, result.optInt("data"), 0, 0);
                    }
                    break;
                case HttpApi.QUERY_MEDICATION_RECORD_COUNT_ID://查询用药记录条数
                    if (!result.isNull("data")) {
                        updateHealthCount(1, isWeek, result.optInt("data"), 0, 0);
                    }

                    break;
                case HttpApi.QUERY_INQUIRY_RECORD_COUNT_ID://查询问诊记录条数
                    if (!result.isNull("data")) {
                        // The inquiry count arrives as an object. visitCount decides whether the
                        // row shows, while outpatientCount and hospitalCount fill the text.
                        JSONObject data = result.optJSONObject("data");
                        int hospitalCount = data.optInt("hospitalCount");
                        int visitCount = data.optInt("visitCount");
                        int outpatientCount = data.optInt("outpatientCount");
                        updateHealthCount(0, isWeek, visitCount, outpatientCount, hospitalCount);
                    }
                    break;
            }
        } else {
            // Any status other than "200" shows the server's error text as a toast.
            ToastUtils.showToast(this, commonalityModel.getErrorDesc());
        }
        // Runs for every reply, including the count replies that never showed progress.
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        // Both failure paths only log the request id and hide progress. Nothing on screen is
        // reset.
        LogUtils.e(TAG, "onFail==" + what);
        hideProgress();
    }

    @Override
    public void onError(int what, Exception e) {
        LogUtils.e(TAG, "onFail==" + what);
        hideProgress();
    }

    /**
     * 切换日期维度：0-周，1-月，2-季度，3-年
     */
    private void setDateUI(int what) {
        // Hides all four selectors. For 0..3 it then shows one, sets isWeek, restores
        // selectorPosition from that period's stored index and builds or refreshes the period. -1
        // from the day tab only hides them.
        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        switch (what) {
            case 0:
                recyleview.setVisibility(View.VISIBLE);
                isWeek = 0;
                selectorPosition = weekPosition;
                setWeeks();
                break;
            case 1:
                recyleview1.setVisibility(View.VISIBLE);
                isWeek = 1;
                selectorPosition = monthPosition;
                setMonth();
                break;
            case 2:
                recyleview2.setVisibility(View.VISIBLE);
                isWeek = 2;
                selectorPosition = quarterPosition;
                setQuarter();
                break;
            case 3:
                recyleview3.setVisibility(View.VISIBLE);
                isWeek = 3;
                selectorPosition = yearPosition;
                setYear();
                break;
        }
    }


    /**
     * 存放周数据
     */
    private void setWeeks() {
        dateType = "week";
        // On later calls the selector already exists, so this re-queries the stored week directly:
        // one diary query and three count queries with code "2".
        if (null != dateAdapter1) {
            String[] week = data1.get(weekPosition).split("到");
            startTime = week[0];
            endTime = week[1];
            doQuery("week", startTime, dataSourceType, "all");
            doQueryDiagnoseRecordCount("2");
            queryInspectionRecordCount("2");
            queryMedicationRecordCount("2");
            return;
        }
        // i runs from -12 to 1, giving 14 weeks. Each pass passes day offsets i*7+1 and i*7+7: i =
        // -12 gives -83 and -77, and i = 1 gives 8 and 14. Both loops use the same offsets, so
        // labels and ranges line up by index.
        for (int i = -12; i < 2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, i * 7 + 7));
        }
        for (int i = -12; i < 2; i++) {
            String s[] = CalculationDateUtils.getLastWeekPost(i * 7 + 1, i * 7 + 7);
            Log.e(TAG, "setWeeks: ---->>>" + s[0] + "------>>" + s[1]);
            data1.add(s[0] + "到" + s[1]);

        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HealthDiaryActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(linearLayoutManager);
        // The first call issues no query of its own; requests start when the selector reports a
        // selection here. The size check ignores indices beyond data1.
        recyleview.setOnSelectedPositionChangedListener(selected -> {
            if (selected < data1.size()) {
                weekPosition = selected;
                selectorPosition = selected;
                String[] week = data1.get(weekPosition).split("到");
                startTime = week[0];
                endTime = week[1];
                doQuery("week", startTime, dataSourceType, "all");
                doQueryDiagnoseRecordCount("2");
                queryInspectionRecordCount("2");
                queryMedicationRecordCount("2");
            }
        });


        // The initial position is set before the adapter: index 13, the i = 1 entry.
        recyleview.setInitPos(dataWeek.size() - 1);
        recyleview.setAdapter(dateAdapter1);

    }

    /**
     * 存放月数据
     */
    private void setMonth() {
        dateType = "month";

        if (null != dateAdapter2) {
            // The month start is the data2 value with "-01" appended. The end appends the last day
            // of the selected month.
            startTime = data2.get(monthPosition) + "-" + "01";
            endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
            doQuery("month", startTime, dataSourceType, "all");
            doQueryDiagnoseRecordCount("3");
            queryInspectionRecordCount("3");
            queryMedicationRecordCount("3");
            return;
        }

        // i runs from 10 down to 0, giving 11 months. data2 takes query values and dataMonth takes
        // labels from the same i, so index k matches in both. The initial position, 10, is the i =
        // 0 entry.
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }
        for (int i = 10; i > -1; i--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo(i));
        }

        dateAdapter2 = new DateAdapter2(this, dataMonth);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HealthDiaryActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(linearLayoutManager);
        // Same selection pattern as the weeks, with code "3" and a start built from the month
        // value plus "-01".
        recyleview1.setOnSelectedPositionChangedListener(selected -> {

            if (selected < data2.size()) {
                monthPosition = selected;
                selectorPosition = selected;
                startTime = data2.get(monthPosition) + "-" + "01";
                endTime = data2.get(monthPosition) + "-" + CalculationDateUtils.getMonthLastDay(data2.get(monthPosition));
                doQuery("month", startTime, dataSourceType, "all");
                doQueryDiagnoseRecordCount("3");
                queryInspectionRecordCount("3");
                queryMedicationRecordCount("3");
            }

        });

        recyleview1.setInitPos(dataMonth.size() - 1);
        recyleview1.setAdapter(dateAdapter2);
    }

    /**
     * 存放季节数据
     */
    private void setQuarter() {
        dateType = "quarter";
        if (null != dateAdapter3) {
            String[] quarter = data3.get(quarterPosition).split("到");
            startTime = quarter[0];
            endTime = quarter[1];
            doQuery("quarter", startTime, dataSourceType, "all");
            doQueryDiagnoseRecordCount("4");
            queryInspectionRecordCount("4");
            queryMedicationRecordCount("4");
            return;
        }


        // The ranges always use the current year, taken as a "yyyy" string.
        String year = TimeDifferenceUtil.getTime("yyyy");
        data3.add(year + "-10到" + year + "-12");
        data3.add(year + "-07到" + year + "-09");
        data3.add(year + "-04到" + year + "-06");
        data3.add(year + "-01到" + year + "-03");

        dataQuarter.add("第一季度");
        dataQuarter.add("第二季度");
        dataQuarter.add("第三季度");
        dataQuarter.add("第四季度");


        // Reverses in place, so data3 now runs from months 01-03 at index 0 to months 10-12 at
        // index 3. That is the same order as the labels added above.
        Collections.reverse(data3);
        dateAdapter3 = new DateAdapter3(this, dataQuarter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HealthDiaryActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(linearLayoutManager);
        // All quarter queries use code "4".
        recyleview2.setOnSelectedPositionChangedListener(selected -> {
            if (selected < data3.size()) {
                quarterPosition = selected;
                selectorPosition = selected;
                String[] quarter = data3.get(quarterPosition).split("到");
                startTime = quarter[0];
                endTime = quarter[1];
                doQuery("quarter", startTime, dataSourceType, "all");
                doQueryDiagnoseRecordCount("4");
                queryInspectionRecordCount("4");
                queryMedicationRecordCount("4");
            }
        });


        // Initial position 3 selects the fourth quarter.
        recyleview2.setInitPos(dataQuarter.size() - 1);
        recyleview2.setAdapter(dateAdapter3);
    }

    /**
     * 存放年数据
     */
    private void setYear() {
        dateType = "year";
        if (null != dateAdapter4) {
            startTime = data4.get(yearPosition);
            endTime = data4.get(yearPosition);
            doQuery("year", startTime, dataSourceType, "all");
            doQueryDiagnoseRecordCount("5");
            queryInspectionRecordCount("5");
            queryMedicationRecordCount("5");
            return;
        }

        // Integer.parseInt below needs a numeric string here, otherwise a NumberFormatException
        // escapes.
        String year = CalculationDateUtils.getYear(0);

        // yearValue counts down from the current year for 12 passes. With current year N, data4
        // holds N, N-1 … N-11. The reverse below turns that into N-11 … N, so the initial
        // position, size - 1, is the current year.
        int yearValue = Integer.parseInt(year);
        for (int i = 0; i < 12; i++) {
            data4.add(yearValue + "");
            // --yearValue decrements once, and the assignment stores that same value.
            yearValue = --yearValue;
        }
        Collections.reverse(data4);
        // The year list serves as both the query values and the labels.
        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HealthDiaryActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(linearLayoutManager);
        // Code "5"; both bounds are the selected year string.
        recyleview3.setOnSelectedPositionChangedListener(selected -> {
            if (selected < data4.size()) {
                yearPosition = selected;
                selectorPosition = selected;
                startTime = data4.get(yearPosition);
                endTime = data4.get(yearPosition);

                doQuery("year", startTime, dataSourceType, "all");
                doQueryDiagnoseRecordCount("5");
                queryInspectionRecordCount("5");
                queryMedicationRecordCount("5");
            }

        });
        recyleview3.setInitPos(data4.size() - 1);
        recyleview3.setAdapter(dateAdapter4);

    }


    private void setShowLineChart(String healthResult) {
        // Hides all four sport charts, then shows and draws the one matching dateType. For "day"
        // or any other value, all four stay hidden and nothing is drawn. The heart, oxygen and
        // temperature methods below follow the same pattern.
        mLineChartSport.setVisibility(View.GONE);
        mLineChartSport1.setVisibility(View.GONE);
        mLineChartSport2.setVisibility(View.GONE);
        mLineChartSport3.setVisibility(View.GONE);
        if ("week".equals(dateType)) {
            mLineChartSport.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChartSport);
        } else if ("month".equals(dateType)) {
            mLineChartSport1.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChartSport1);
        } else if ("quarter".equals(dateType)) {
            mLineChartSport2.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChartSport2);
        } else if ("year".equals(dateType)) {
            mLineChartSport3.setVisibility(View.VISIBLE);
            setLineChart(healthResult, mLineChartSport3);
        }
    }

    private void setLineChart(String result, LineChart lineChart) {
        // Parses the "sport" series, computes a maximum for it with the shared utility and passes
        // both to the chart builder in the sport color, with dateType for the period.
        List<Float> values = JsonParse.parseHealthIndicator(result, "sport");
        Float aFloat = CalculationMaxVauleUtils.calculationCommonMaxValue("sport", values);
        LineChartManager.generateLineChart(lineChart, values, "#41AFE5", LineDataSet.Mode.LINEAR, false, true, dateType, aFloat);
    }

    private void setShowLineChart1(String healthResult) {
        mLineChartHeart.setVisibility(View.GONE);
        mLineChartHeart1.setVisibility(View.GONE);
        mLineChartHeart2.setVisibility(View.GONE);
        mLineChartHeart3.setVisibility(View.GONE);
        if ("week".equals(dateType)) {
            mLineChartHeart.setVisibility(View.VISIBLE);
            setLineChart1(healthResult, mLineChartHeart);
        } else if ("month".equals(dateType)) {
            mLineChartHeart1.setVisibility(View.VISIBLE);
            setLineChart1(healthResult, mLineChartHeart1);
        } else if ("quarter".equals(dateType)) {
            mLineChartHeart2.setVisibility(View.VISIBLE);
            setLineChart1(healthResult, mLineChartHeart2);
        } else if ("year".equals(dateType)) {
            mLineChartHeart3.setVisibility(View.VISIBLE);
            setLineChart1(healthResult, mLineChartHeart3);
        }

    }

    private void setLineChart1(String result, LineChart lineChart) {
        // Same as setLineChart, but with the "heart" series and the heart color.
        List<Float> values = JsonParse.parseHealthIndicator(result, "heart");
        Float aFloat = CalculationMaxVauleUtils.calculationCommonMaxValue("heart", values);
        LineChartManager.generateLineChart(lineChart, values, "#5DCBDB", LineDataSet.Mode.LINEAR, false, true, dateType, aFloat);
    }

    private void setShowLineChart2(String healthResult) {
        mLineChartOxygen.setVisibility(View.GONE);
        mLineChartOxygen1.setVisibility(View.GONE);
        mLineChartOxygen2.setVisibility(View.GONE);
        mLineChartOxygen3.setVisibility(View.GONE);
        if ("week".equals(dateType)) {
            mLineChartOxygen.setVisibility(View.VISIBLE);
            setLineChart2(healthResult, mLineChartOxygen);
        } else if ("month".equals(dateType)) {
            mLineChartOxygen1.setVisibility(View.VISIBLE);
            setLineChart2(healthResult, mLineChartOxygen1);
        } else if ("quarter".equals(dateType)) {
            mLineChartOxygen2.setVisibility(View.VISIBLE);
            setLineChart2(healthResult, mLineChartOxygen2);
        } else if ("year".equals(dateType)) {
            mLineChartOxygen3.setVisibility(View.VISIBLE);
            setLineChart2(healthResult, mLineChartOxygen3);
        }
    }

    private void setLineChart2(String result, LineChart lineChart) {
        // Same steps, with the "bloodOxygen" series and color.
        List<Float> values = JsonParse.parseHealthIndicator(result, "bloodOxygen");
        Float aFloat = CalculationMaxVauleUtils.calculationCommonMaxValue("bloodOxygen", values);
        LineChartManager.generateLineChart(lineChart, values, "#FF5E7A", LineDataSet.Mode.LINEAR, false, true, dateType, aFloat);
    }

    private void setShowLineChart3(String healthResult) {
        mLineChartTemperature.setVisibility(View.GONE);
        mLineChartTemperature1.setVisibility(View.GONE);
        mLineChartTemperature2.setVisibility(View.GONE);
        mLineChartTemperature3.setVisibility(View.GONE);
        if ("week".equals(dateType)) {
            mLineChartTemperature.setVisibility(View.VISIBLE);
            setLineChart3(healthResult, mLineChartTemperature);
        } else if ("month".equals(dateType)) {
            mLineChartTemperature1.setVisibility(View.VISIBLE);
            setLineChart3(healthResult, mLineChartTemperature1);
        } else if ("quarter".equals(dateType)) {
            mLineChartTemperature2.setVisibility(View.VISIBLE);
            setLineChart3(healthResult, mLineChartTemperature2);
        } else if ("year".equals(dateType)) {
            mLineChartTemperature3.setVisibility(View.VISIBLE);
            setLineChart3(healthResult, mLineChartTemperature3);
        }
    }

    private void setLineChart3(String result, LineChart lineChart) {
        // Same steps, with the "temperature" series and color.
        List<Float> values = JsonParse.parseHealthIndicator(result, "temperature");
        Float aFloat = CalculationMaxVauleUtils.calculationCommonMaxValue("temperature", values);
        LineChartManager.generateLineChart(lineChart, values, "#FEB159", LineDataSet.Mode.LINEAR, false, true, dateType, aFloat);
    }


    private void setBoolRate(String healthResult) {
        // The low and high series are parsed separately. One maximum is computed across both lists
        // and passed with two colors, one per series.
        List<Float> values = JsonParse.parseHealthIndicator(healthResult, "lbp");
        List<Float> values1 = JsonParse.parseHealthIndicator(healthResult, "hbp");
        float maxValueBloodPressure = CalculationMaxVauleUtils.calculationCommonMaxValue("bloodPressure", values, values1);
        BarChartManager.generateBarChart(bc_xy, dateType, maxValueBloodPressure, new String[]{"#FEB875", "#F86437"}, null, false, -1, values, values1);
    }

    private void setSleep(String healthResult) {
        // Three series with three colors. It passes 0 where the other bar charts pass -1.
        List<Float> lightSleeps = JsonParse.parseHealthIndicator(healthResult, "lightStr");
        List<Float> deepSleeps = JsonParse.parseHealthIndicator(healthResult, "deepSleep");
        List<Float> wideAwakeSleeps = JsonParse.parseHealthIndicator(healthResult, "wideAwakeSleep");
        float maxValueSleep = CalculationMaxVauleUtils.calculationCommonMaxValue("sleep", lightSleeps, deepSleeps, wideAwakeSleeps);
        BarChartManager.generateBarChart(bc_sleep, dateType, maxValueSleep, new String[]{"#CC79F2", "#9142E5", "#F0CFFF"}, null, false, 0, lightSleeps, deepSleeps, wideAwakeSleeps);
    }

    private void setDrinking(String healthResult) {
        // A single series with a single color.
        List<Float> drinks = JsonParse.parseHealthIndicator(healthResult, "drinkingWater");
        float maxValueDrink = CalculationMaxVauleUtils.calculationCommonMaxValue("drinkingWater", drinks);
        BarChartManager.generateBarChart(bc_drink, dateType, maxValueDrink, new String[]{"#3A9CF6"}, null, false, -1, drinks);
    }

    private void setVitalCapacity(String healthResult) {
        // A single series with a single color, drawn on the vital capacity chart.
        List<Float> vitalCapacitys = JsonParse.parseHealthIndicator(healthResult, "vitalCapacity");
        float maxValueVitalCapacity = CalculationMaxVauleUtils.calculationCommonMaxValue("vitalCapacity", vitalCapacitys);
        BarChartManager.generateBarChart(bc_vital_capacity, dateType, maxValueVitalCapacity, new String[]{"#4285F4"}, null, false, -1, vitalCapacitys);
    }

    private void setPrivacy(String healthResult) {
        try {
            // Re-parses the payload string. A parse failure is only logged.
            JSONObject jsonObject = new JSONObject(healthResult);
            // A missing or null key leaves the label and privacy unchanged.
            if (!jsonObject.isNull("healthDiaryPrivacy")) {
                privacy = jsonObject.getInt("healthDiaryPrivacy");
                showPrivacy();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showPrivacy() {
        // Maps 0..3 to the four labels. Any other value leaves tv_power as it was.
        switch (privacy) {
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
        }
    }

    @Override
    public void getPutBoolSuccess(DayModel model) {
        // Only code 200 is handled, and privacy is applied first. A non-empty list replaces
        // dataBeanList and gets a new adapter. An empty list only shows a toast, leaving the
        // earlier list on screen.
        if (model.getCode() == 200) {
            privacy = model.getData().getHealthDiaryPrivacy();
            showPrivacy();
            if (model.getData().getDataList().size() > 0) {
                dataBeanList = model.getData().getDataList();
                myAdapter = new DayAdapter(this, dataBeanList, this);
                day_list.setAdapter(myAdapter);
            } else {
                ToastUtils.showToast(this, "暂无数据");
            }


        }
    }

    @Override
    public void onItemWidgetClickListener(View view, int position) {
        // Opens the day detail for the clicked row. It passes familyId, which is null when the
        // extra was absent, and that row's day.
        Intent intent = new Intent(HealthDiaryActivity.this, HealthDiaryDayActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("date", dataBeanList.get(position).getDataDay());
        startActivity(intent);

    }

    /**
     * Failures are ignored: no toast is shown and the list keeps its contents.
     */
    @Override
    public void getPutBoolFail(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A missing "isopen" reads as 0. Values 0..3 set the label and
        // privacy together; other values change nothing.
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST) {
            int isopen = data.getIntExtra("isopen", 0);
            switch (isopen) {
                case 0:
                    tv_power.setText("公开");
                    privacy = 0;
                    break;
                case 1:
                    tv_power.setText("私密");
                    privacy = 1;
                    break;
                case 2:
                    tv_power.setText("部分公开");
                    privacy = 2;
                    break;
                case 3:
                    tv_power.setText("部分隐私");
                    privacy = 3;
                    break;
            }
        }

    }

    /**
     * The chart value-selection callbacks do nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Converts the first N strings to Float, with N taken from LineChartValueLenghtUtils for the
     * period and endTime. A list shorter than N throws IndexOutOfBoundsException, and a
     * non-numeric entry throws NumberFormatException. dateType "day" returns an empty list.
     */
    private List<Float> getList(List<String> strings) {
        List<Float> list = new ArrayList<>();
        if ("week".equals(dateType)) {
            for (int i = 0; i < LineChartValueLenghtUtils.weekLenght(endTime); i++) {
                Float aFloat = Float.parseFloat(strings.get(i));
                list.add(aFloat);
            }
        } else if ("month".equals(dateType)) {
            for (int i = 0; i < LineChartValueLenghtUtils.monthLenght(endTime); i++) {
                Float aFloat = Float.parseFloat(strings.get(i));
                list.add(aFloat);
            }
        } else if ("quarter".equals(dateType)) {
            for (int i = 0; i < LineChartValueLenghtUtils.quarterLenght(endTime); i++) {
                Float aFloat = Float.parseFloat(strings.get(i));
                list.add(aFloat);
            }
        } else if ("year".equals(dateType)) {
            for (int i = 0; i < LineChartValueLenghtUtils.yearLenght(endTime); i++) {
                Float aFloat = Float.parseFloat(strings.get(i));
                list.add(aFloat);
            }
        }
        return list;
    }
}
