/*
 * Shows a paged list of abnormal body-temperature records for one user, filtered by a period
 * picked on one of five horizontal date pickers: day, week, month, quarter and year. A tab click
 * goes through initTextColor, which shows only the matching picker and calls its set* method. That
 * method builds the picker the first time and re-queries with the stored position on later calls.
 * Every selection writes dateType and startTime, resets to page 1 and posts doQueryRenindList. The
 * network callbacks then merge rows through loadData and stop the swipe layout's animations, with
 * isRefresh, pageNum, dateType and startTime shared across all these steps.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.AbnormalRemindingTemperatureAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindTemperatureInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 异常记录-体温
 */
public class AbnormalRemindingTemperatureActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {
    @BindView(R.id.swipe_target)
    ListView mListView;
    /**
     * True only while a load-more page is in flight, so loadData appends; false makes loadData
     * replace the whole list.
     */
    private boolean isRefresh;
    /**
     * One-based page sent with the query; onLoadMore raises it and the failure paths lower it
     * again.
     */
    private int pageNum = 1;
    private AbnormalRemindingTemperatureAdapter abnormalRemindingAdapter;
    /**
     * Backing list shared with abnormalRemindingAdapter; loadData and onSucceed mutate it in
     * place.
     */
    private List<AbnormalRemindTemperatureInfo.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Built lazily; a non-null adapter marks that its picker has been set up. dateAdapter serves
     * days, dateAdapter1 weeks (same class), then months, quarters and years in order.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * Query values per picker: data0 days, data1 week ranges joined by "到", data2 months, data3
     * quarter ranges, data4 years.
     */
    private List<String> data0 = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();
    /**
     * Labels actually shown in the week and quarter pickers; they align by index with data1 and
     * data3.
     */
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();
    /**
     * Last selected index in each picker, used to re-query when a tab is reopened.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Period kind and start sent with every query; both stay empty until a picker is first set or
     * selected.
     */
    private String dateType = "";
    private String startTime = "";
    /**
     * Whose records are listed: the intent's userId extra if present, else the logged-in user.
     */
    private String userId = "";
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;


    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.line_month)
    View line_month;

    @BindView(R.id.tv_week)
    TextView tv_week;

    @BindView(R.id.line_week)
    View line_week;

    @BindView(R.id.tv_season)
    TextView tv_season;

    @BindView(R.id.line_season)
    View line_season;

    @BindView(R.id.line_year)
    View line_year;

    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.ll_abnormal_breath_no_data)
    LinearLayout ll_abnormal_breath_no_data;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_breath_reminding);
        // initView must run first, since setDays relies on the adapter and userId it sets; the day
        // picker is the default tab.
        initView();
        setDays();
    }

    private void initView() {
        tvTitle.setText("异常记录");
        tv_right.setText("设置");
        tv_back.setOnClickListener(view -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        abnormalRemindingAdapter = new AbnormalRemindingTemperatureAdapter(this, data);
        mListView.setAdapter(abnormalRemindingAdapter);
        // Coming from the family screen hides the settings entry.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            tv_right.setVisibility(View.GONE);
        }
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
        tv_right.setVisibility(View.GONE);



    }

    /**
     * Maps each tab to an initTextColor type from 0 (day) to 4 (year); the settings entry opens
     * the reminder settings with type 5.
     */
    @OnClick({R.id.day, R.id.tv_right, R.id.season, R.id.week, R.id.month, R.id.year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                Intent intent = new Intent(this, SettingAbnormalRemindActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.week:
                initTextColor(1);
                break;
            case R.id.month:
                initTextColor(2);
                break;
            case R.id.season:
                initTextColor(3);
                break;
            case R.id.year:
                initTextColor(4);
                break;
            case R.id.day:
                initTextColor(0);
                break;
        }
    }

    /**
     * 异常记录
     */
    private void doQueryRenindList() {
        try {
            // Request body: any '/' in startTime becomes '-', page size is the string "20", and
            // loginUserId is always the signed-in user even when userId came from the intent.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("dateType", dateType);
            jsonObject.put("startTime", startTime.replace("/", "-"));
            jsonObject.put("page", pageNum);
            jsonObject.put("limit", "20");
             jsonObject.put("tag", "self");
            jsonObject.put("loginUserId", spUtils.getUserId());

            // The result comes back through this activity's onSucceed, onFail or onError, tagged
            // with EXCEPTION_TEMPERAYURE_LIST_ID as what.
            okHttpUtils.postJson(HttpApi.EXCEPTION_TEMPERAYURE_LIST, jsonObject, HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * @param type 颜色类型
     */
    public void initTextColor(int type) {
        // First resets all five tabs to grey with hidden underline and picker, then re-highlights
        // just the chosen one; a type outside 0–4 leaves everything hidden and sends no query.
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

        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        recyleview4.setVisibility(View.GONE);

        switch (type) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                line_day.setVisibility(View.VISIBLE);
                recyleview.setVisibility(View.VISIBLE);
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                line_week.setVisibility(View.VISIBLE);
                recyleview1.setVisibility(View.VISIBLE);
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                line_month.setVisibility(View.VISIBLE);
                recyleview2.setVisibility(View.VISIBLE);
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                line_season.setVisibility(View.VISIBLE);
                recyleview3.setVisibility(View.VISIBLE);
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                line_year.setVisibility(View.VISIBLE);
                recyleview4.setVisibility(View.VISIBLE);
                setYear();
                break;
        }
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Sets append mode and asks for the next page; if it fails, the handlers undo the
        // increment, e.g. page 2 fails and pageNum returns to 1.
        isRefresh = true;
        pageNum = pageNum + 1;
        doQueryRenindList();
    }

    //刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 in replace mode.
        isRefresh = false;
        pageNum = 1;
        doQueryRenindList();
    }

    /**
     * 数据格式化处理
     */
    private void loadData(List<AbnormalRemindTemperatureInfo.DataBean.ListBean> datas) {
        // Replace mode clears old rows first; append mode keeps them and adds the new page after
        // them. Both hand the same list back to the adapter.
        if (!isRefresh) {
            data.clear();
            data.addAll(datas);
            abnormalRemindingAdapter.setData(data);
        } else {
            data.addAll(datas);
            abnormalRemindingAdapter.setData(data);
        }
    }


    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) {
        // Without a body, model and status code, nothing changes except the animations being
        // stopped below.
        if (null != object && null != commonalityModel && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (what == HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID) {
                    List<AbnormalRemindTemperatureInfo.DataBean.ListBean> abnormalHeartRateRemindingInfos = JsonParse.getAbnormalRemindTemperatureInfo(object);
                    // A non-empty page is merged and the list view is shown instead of the empty
                    // placeholder.
                    if (abnormalHeartRateRemindingInfos != null && abnormalHeartRateRemindingInfos.size() > 0) {
                        loadData(abnormalHeartRateRemindingInfos);
                        ll_abnormal_breath_no_data.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page only reports that nothing more exists; the rows
                        // already shown stay.
                        if (pageNum > 1) {
                            ToastUtils.showToast(this, "无更多数据");
                        } else {
                            // An empty first page shows the placeholder and drops stale rows from
                            // the previous period.
                            ll_abnormal_breath_no_data.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                            if (data.size() > 0) {
                                data.clear();
                                abnormalRemindingAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(this, "暂无数据");
                        }
                    }
                }
            } else {
                // A non-200 answer to a load-more request rolls pageNum back so the same page is
                // asked again next time.
                if (what == HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID && isRefresh && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
        // Runs on every outcome so neither the refresh nor the load-more spinner is left running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    @Override
    public void onFail(int what) {
        // Same rollback as a non-200 answer: only a failed load-more with pageNum above 1 is
        // undone.
        if (what == HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID && isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int what, Exception e) {
        // Exceptions get the same rollback and spinner reset as onFail, without any toast.
        if (what == HttpApi.EXCEPTION_TEMPERAYURE_LIST_ID && isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 设置每天布局
     */
    private void setDays() {
        // Already built: re-query the stored day with page 1 in replace mode. This path sends no
        // query before the picker exists.
        if (dateAdapter != null) {
            dateType = "day";
            startTime = data0.get(dayPositon);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();

        } else {
            // Fills 101 entries from getPastTimesDay(100) down to getPastTimesDay(0), so index 100
            // holds the offset-0 day.
            for (int i = 100; i > -1; i--) {
                data0.add(CalculationDateUtils.getPastTimesDay(i));
            }
            dateAdapter = new DateAdapter1(this, data0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview.setLayoutManager(linearLayoutManager);
            // Each selection stores its index and re-queries that day from page 1.
            recyleview.setOnSelectedPositionChangedListener(pos -> {
                dayPositon = pos;
                dateType = "day";
                startTime = data0.get(dayPositon);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Starts the picker on the last entry, index 100.
            recyleview.setInitPos(data0.size() - 1);
            recyleview.setAdapter(dateAdapter);
        }
    }

    /**
     * 设置每周布局
     */
    private void setWeeks() {

        // Queries with only the part before "到" of the stored week range as startTime.
        if (dateAdapter1 != null) {
            dateType = "week";
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {

            // Fourteen weeks for i from -12 to 1, with day offsets i*7+1 to i*7+7; i=-12 gives -83
            // to -77 and i=1 gives 8 to 14. dataWeek holds display labels.
            for (int i = -12; i < 2; i++) {
                dataWeek.add(CalculationDateUtils.getLastWeekInterval(i * 7 + 1, i * 7 + 7));
            }
            // Uses the same offsets as the loop above, so data1[k] is the query range behind label
            // dataWeek[k].
            for (int i = -12; i < 2; i++) {
                String[] ss = CalculationDateUtils.getLastWeekPost(i * 7 + 1, i * 7 + 7);
                data1.add(ss[0] + "到" + ss[1]);
            }
            dateAdapter1 = new DateAdapter1(this, dataWeek);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview1.setLayoutManager(linearLayoutManager);
            recyleview1.setOnSelectedPositionChangedListener(pos -> {
                weekPosition = pos;
                dateType = "week";
                startTime = data1.get(weekPosition).split("到")[0];
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Starts on index 13, the week built with i=1.
            recyleview1.setInitPos(dataWeek.size() - 1);
            recyleview1.setAdapter(dateAdapter1);
        }
    }

    /**
     * 设置每月布局
     */
    private void setMonth() {
        if (dateAdapter2 != null) {
            dateType = "month";
            startTime = data2.get(monthPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // Eleven entries from getLastYear(10) down to getLastYear(0); the picker starts on the
            // last, index 10.
            for (int i = 10; i > -1; i--) {
                data2.add(CalculationDateUtils.getLastYear(i));
            }
            dateAdapter2 = new DateAdapter2(this, data2);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview2.setLayoutManager(linearLayoutManager);
            recyleview2.setOnSelectedPositionChangedListener(pos -> {
                monthPosition = pos;
                dateType = "month";
                startTime = data2.get(monthPosition);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            recyleview2.setInitPos(data2.size() - 1);
            recyleview2.setAdapter(dateAdapter2);
        }
    }

    /**
     * 设置每季度布局
     */
    private void setQuarter() {
        if (dateAdapter3 != null) {
            dateType = "quarter";
            // The first seven characters of a range "Y-01到Y-03" with a four-digit year are "Y-01",
            // the quarter's starting year-month.
            startTime = data3.get(quarterPosition).substring(0, 7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // All four ranges use the current year. They are added fourth-to-first, so the reverse
            // below is needed to line them up with dataQuarter.
            String year = TimeDifferenceUtil.getTime("yyyy");
            data3.add(year + "-10" + "到" + year + "-12");
            data3.add(year + "-07" + "到" + year + "-09");
            data3.add(year + "-04" + "到" + year + "-06");
            data3.add(year + "-01" + "到" + year + "-03");


            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");

            // After reversing, index 0 is the January–March range, matching "第一季度" at index 0 of
            // the displayed labels.
            Collections.reverse(data3);
            dateAdapter3 = new DateAdapter3(this, dataQuarter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview3.setLayoutManager(linearLayoutManager);
            recyleview3.setOnSelectedPositionChangedListener(pos -> {
                Log.d("医链日志信息", "pos===" + pos);
                quarterPosition = pos;
                dateType = "quarter";
                startTime = data3.get(quarterPosition).substring(0, 7);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Starts on index 3, the fourth quarter.
            recyleview3.setInitPos(dataQuarter.size() - 1);
            recyleview3.setAdapter(dateAdapter3);

        }
    }

    /**
     * 设置每年布局
     */
    private void setYear() {
        if (dateAdapter4 != null) {
            dateType = "year";
            startTime = data4.get(yearPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // Twelve years counting down from getYear(0), reversed so the oldest comes first and
            // index 11 is getYear(0), where the picker starts.
            int year = Integer.parseInt(CalculationDateUtils.getYear(0));
            for (int i = 0; i < 12; i++) {
                data4.add(year + "");
                year--;
            }
            Collections.reverse(data4);
            dateAdapter4 = new DateAdapter4(this, data4);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview4.setLayoutManager(linearLayoutManager);
            recyleview4.setOnSelectedPositionChangedListener(pos -> {
                yearPosition = pos;
                dateType = "year";
                startTime = data4.get(yearPosition);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            recyleview4.setInitPos(data4.size() - 1);
            recyleview4.setAdapter(dateAdapter4);
        }

    }


}
