/*
 * Shows a paged list of abnormal blood-oxygen records for one user, filtered by a period chosen
 * from five horizontal date strips (day, week, month, quarter, year). Picking a tab or a strip
 * position sets dateType and startTime, resets paging and calls doQueryRenindList, which posts the
 * query; the network callbacks then feed loadData or show the empty view. The shared fields
 * pageNum and isRefresh carry paging state from the swipe listeners to the callbacks, and a failed
 * append rolls pageNum back. Each strip's lists are filled once, on its first use; after that its
 * stored position is reused to re-query.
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
import com.welnevik.yilian.adapter.AbnormalRemindingOxygenAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindOxygenInfo;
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
 * 血氧异常页面
 */
public class AbnormalRemindingOxygenActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {

    /**
     * Adapter bound to the same list object as data, so loadData changes both and then calls
     * setData.
     */
    private AbnormalRemindingOxygenAdapter abnormalRemindingAdapter;
    @BindView(R.id.swipe_target)
    ListView mListView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_abnormal_oxy_no_data)
    LinearLayout ll_abnormal_oxy_no_data;
    /**
     * True means the next result is appended to the list (set by load-more); false means it
     * replaces the list (refresh or new period).
     */
    private boolean isRefresh;
    /**
     * One-based page index sent as "page"; reset to 1 for every new period or refresh.
     */
    private int pageNum = 1;
    private List<AbnormalRemindOxygenInfo.DataBean.ListBean> data = new ArrayList<>();
    @BindView(R.id.tv_right)
    TextView tv_right;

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

    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.line_week)
    View line_week;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.line_season)
    View line_season;
    @BindView(R.id.line_year)
    View line_year;

    /**
     * Two DateAdapter1 instances: dateAdapter for the day strip, dateAdapter1 for the week strip.
     * A null adapter also marks a strip whose lists are not built yet.
     */
    private DateAdapter1 dateAdapter, dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * data0 to data4 hold the period values sent as startTime for day, week, month, quarter and
     * year; dataWeek and dataQuarter hold the labels shown for week and quarter, index-aligned
     * with data1 and data3.
     */
    private List<String> data0 = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();

    /**
     * Last selected index in each strip, kept so switching back to a tab re-queries the same
     * period.
     */
    private int dayPositon = 0, weekPosition = 0, monthPosition = 0, quarterPosition = 0, yearPosition = 0;

    /**
     * Defaults match the day tab shown at start; startTime stays empty until a strip supplies a
     * value.
     */
    private String dateType = "day";
    private String startTime = "";
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_oxygen_reminding);
        initView();
        // The day strip is built after initView so its query uses the userId resolved there.
        setDays();
    }


    private void initView() {
        tvTitle.setText("异常记录");

        tv_right.setText("设置");
        // The explicit outer reference lets the back listener finish this activity.
        final AbnormalRemindingOxygenActivity a = AbnormalRemindingOxygenActivity.this;
        tv_back.setOnClickListener((v) -> a.finish());

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        //初始化适配器
        abnormalRemindingAdapter = new AbnormalRemindingOxygenAdapter(this, data);

        mListView.setAdapter(abnormalRemindingAdapter);

        // A non-empty "isComeFromFamily" extra hides the settings entry, so only the records, not
        // the thresholds, are reachable in that case.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            tv_right.setVisibility(View.GONE);
        }

        // The viewed user comes from the "userId" extra when present, otherwise from the stored
        // login; loginUserId in the request is always the stored login.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
    }

    @OnClick({R.id.day, R.id.week, R.id.month, R.id.season, R.id.year, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // The settings screen receives type 4 as an int extra.
            case R.id.tv_right://进入设置页面
                Intent intent = new Intent(this, SettingAbnormalRemindActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            // Each tab click goes through initTextColor, which both restyles the tabs and triggers
            // the matching query.
            case R.id.day:
                initTextColor(0);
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
            default:
        }
    }

    /**
     * 查询异常列表
     */
    private void doQueryRenindList() {
        // Every query uses the current dateType, startTime and pageNum, so callers must set those
        // fields before calling; each page holds up to 20 items.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("dateType", dateType);
            // Slashes become dashes, so a value such as "a/b/c" is sent as "a-b-c".
            jsonParams.put("startTime", startTime.replace("/", "-"));
            jsonParams.put("page", pageNum);
            jsonParams.put("limit", "20");
            jsonParams.put("tag", "self");
            jsonParams.put("loginUserId", spUtils.getUserId());
            // Results come back through onSucceed, onFail or onError with EXCEPTION_OXYGEN_LIST_ID
            // as requestWhat.
            okHttpUtils.postJson(HttpApi.EXCEPTION_OXYGEN_LIST, jsonParams, HttpApi.EXCEPTION_OXYGEN_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Resets all five tabs to the inactive color and hides every underline and strip, then shows
     * only the selected one and calls its setter; i outside 0 to 4 leaves everything hidden and
     * sends no query.
     */
    public void initTextColor(int i) {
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

        switch (i) {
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

    @Override
    public void onLoadMore() {
        // Appending mode: the next page is requested and its rows will be added to the end of
        // data.
        isRefresh = true;
        ++pageNum;
        doQueryRenindList();
    }

    @Override
    public void onRefresh() {
        // Replace mode: page 1 is fetched again and will overwrite the list.
        isRefresh = false;
        pageNum = 1;
        doQueryRenindList();
    }


    private void loadData(List<AbnormalRemindOxygenInfo.DataBean.ListBean> results) {
        // In replace mode the list is cleared before adding, so rows from an earlier period never
        // mix with the new ones.
        if (!isRefresh) {
            data.clear();
            data.addAll(results);
            abnormalRemindingAdapter.setData(data);
        } else {
            data.addAll(results);
            abnormalRemindingAdapter.setData(data);
        }
    }


    @Override
    public void onSucceed(JSONObject object, int requestWhat, CommonalityModel commonality) {
        // Responses with a missing object, model or status code are ignored except for stopping
        // the swipe indicators below.
        if (null != object && null != commonality && !Utility.isEmpty(commonality.getStatusCode())) {
            if ("200".equals(commonality.getStatusCode())) {
                switch (requestWhat) {
                    case HttpApi.EXCEPTION_OXYGEN_LIST_ID://查询异常列表。
                        List<AbnormalRemindOxygenInfo.DataBean.ListBean> results = JsonParse.getAbnormalRemindOxygenList(object);
                        // An empty page is treated by page number: past page 1 it only reports
                        // that no more data exists and keeps the list; on page 1 it switches to
                        // the empty view and clears stale rows.
                        if (null != results && results.size() > 0) {
                            loadData(results);
                            ll_abnormal_oxy_no_data.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (pageNum > 1) {
                                ToastUtils.showToast(this, "无更多数据");
                            } else {
                                ll_abnormal_oxy_no_data.setVisibility(View.VISIBLE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                                if (data.size() > 0) {
                                    data.clear();
                                    abnormalRemindingAdapter.notifyDataSetChanged();
                                }
                                ToastUtils.showToast(this, "暂无数据");
                            }
                        }
                        break;
                }
            } else {
                // Rolls back the page advanced by onLoadMore, so the next load-more retries the
                // same page; e.g. pageNum 3 after a failed append returns to 2.
                if (isRefresh && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(this, "" + commonality.getErrorDesc());
            }
        }
        // Both indicators are stopped on every path, whichever gesture started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestWhat) {
        // Same rollback as in onSucceed: only an append past page 1 lowers pageNum.
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int requestWhat, Exception e) {
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    /**
     * On repeat calls only re-queries the stored day position. The building branch issues no query
     * of its own; queries come from the selection listener or later calls.
     */
    private void setDays() {
        if (dateAdapter != null) {
            dateType = "day";
            startTime = data0.get(dayPositon);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // Builds 101 entries with arguments 100 down to 0, so the value for argument 0 ends up
        // last, at index 100.
        for (int i = 100; i > -1; i--) {
            data0.add(CalculationDateUtils.getPastTimesDay(i));
        }

        dateAdapter = new DateAdapter1(this, data0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(layoutManager);
        recyleview.setOnSelectedPositionChangedListener(pos -> {
            dayPositon = pos;
            dateType = "day";
            startTime = data0.get(dayPositon);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        // The strip starts on the last entry, index data0.size() - 1.
        recyleview.setInitPos(data0.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }

    private void setWeeks() {
        if (dateAdapter1 != null) {
            dateType = "week";
            // data1 entries have the form "start到end"; splitting on "到" and taking index 0 sends
            // only the start, e.g. "A到B" gives "A".
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // Both loops run i from -12 to 1 (14 weeks) with the same argument pairs, so dataWeek
        // labels and data1 values line up by index; i = -12 passes -83 and -77, i = 1 passes 8 and
        // 14.
        for (int i = -12; i < 2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(1 + 7 * i, 7 + 7 * i));
        }
        for (int i = -12; i < 2; i++) {
            String[] result = CalculationDateUtils.getLastWeekPost(1 + 7 * i, 7 + 7 * i);
            data1.add(result[0] + "到" + result[1]);
        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(layoutManager);
        recyleview1.setOnSelectedPositionChangedListener(pos -> {
            weekPosition = pos;
            dateType = "week";
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    private void setMonth() {
        if (dateAdapter2 != null) {
            dateType = "month";
            startTime = data2.get(monthPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // Eleven month values, built with arguments 10 down to 0 so the one for 0 is last and
        // initially selected.
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));

        }
        dateAdapter2 = new DateAdapter2(this, data2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(layoutManager2);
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

    private void setQuarter() {
        if (dateAdapter3 != null) {
            dateType = "quarter";
            // Sends the first seven characters of the range, the four-digit year plus "-MM" of the
            // first month, since each entry starts with that text before "到".
            startTime = data3.get(quarterPosition).substring(0, 7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // The four ranges are added from the last quarter to the first and then reversed, so data3
        // runs from months 01-03 to 10-12 in the same order as the four labels in dataQuarter.
        String year = TimeDifferenceUtil.getTime("yyyy");
        data3.add(year + "-10到" + year + "-12");
        data3.add(year + "-07到" + year + "-09");
        data3.add(year + "-04到" + year + "-06");
        data3.add(year + "-01到" + year + "-03");
        dataQuarter.add("第一季度");
        dataQuarter.add("第二季度");
        dataQuarter.add("第三季度");
        dataQuarter.add("第四季度");
        Collections.reverse(data3);
        dateAdapter3 = new DateAdapter3(this, dataQuarter);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(layoutManager3);
        recyleview3.setOnSelectedPositionChangedListener(pos -> {
            Log.d("医链日志信息", "pos===" + pos);
            quarterPosition = pos;
            dateType = "quarter";
            startTime = data3.get(quarterPosition).substring(0, 7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        // The initial position is index 3, the range 10-12.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    private void setYear() {
        if (dateAdapter4 != null) {
            dateType = "year";
            startTime = data4.get(yearPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // Twelve years counting down from the parsed current value, reversed so the list runs
        // oldest to newest and the initial last position is the parsed year.
        int year = Integer.parseInt(CalculationDateUtils.getYear(0));

        for (int i = 0; i < 12; i++) {
            data4.add(year + "");
            year--;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(layoutManager4);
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
