/*
 * Shows a paged list of abnormal breathing records for one user, filtered by a period picked from
 * five horizontal date strips (day, week, month, quarter, year). Each strip is built the first
 * time its tab is chosen. After that, its position listener and later tab clicks set dateType and
 * startTime, reset to page 1 and call doQueryRenindList. Results come back through the
 * NetWorkListener callbacks, which pass rows to loadData and stop the SwipeToLoadLayout spinners.
 * pageNum and isRefresh are shared by paging, strip selection and those callbacks, so every path
 * that sends a query sets both first.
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
import com.welnevik.yilian.adapter.AbnormalRemindingBreathAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindBreathInfo;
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
 * 描述:异常呼吸记录界面
 */

public class AbnormalRemindingBreathActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.swipe_target)
    ListView mListView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Day strip; recyleview1 to recyleview4 hold the week, month, quarter and year strips, and
     * initTextColor keeps only one of the five visible.
     */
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
     * Shown instead of swipeToLoadLayout when the first page comes back empty.
     */
    @BindView(R.id.ll_abnormal_breath_no_data)
    LinearLayout ll_abnormal_breath_no_data;

    private AbnormalRemindingBreathAdapter abnormalRemindingAdapter;
    /**
     * Page requested next. It starts at 1 and is raised by load-more. When an appended page fails
     * it is lowered again, so the same page is asked for on the next load-more.
     */
    private int pageNum = 1;
    /**
     * True means the next result is appended (load-more). False means it replaces the list
     * (pull-to-refresh or a new date selection).
     */
    private boolean isRefresh;
    /**
     * Rows shown by the list adapter. The same instance is handed to the adapter, which is why
     * clearing it in onSucceed is followed by notifyDataSetChanged.
     */
    private List<AbnormalRemindBreathInfo.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Query start values for each strip, indexed like the labels that strip shows. data1 and data3
     * hold "start到end" ranges, and only the part before the end is sent.
     */
    private List<String> data0 = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * Week and quarter labels shown in their strips. Their queries read the same index from data1
     * and data3 instead, so each pair must stay the same length and order.
     */
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();
    /**
     * Last selected index per strip, kept so that returning to a tab re-queries the same period.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Period granularity sent to the server; it always matches the strip whose listener or setter
     * last ran.
     */
    private String dateType = "day";
    private String startTime = "";
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDays runs after initView so that userId and the list adapter exist before any query
        // can be sent.
        setContentView(R.layout.activity_abnormal_breath_reminding);
        initView();
        setDays();
    }

    private void initView() {
        //设置title
        tvTitle.setText("异常记录");
        tv_right.setText("设置");
        tv_back.setOnClickListener(v -> finish());
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        abnormalRemindingAdapter = new AbnormalRemindingBreathAdapter(this, data);
        mListView.setAdapter(abnormalRemindingAdapter);
        // Opened with a non-empty isComeFromFamily extra, the settings button is hidden.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            tv_right.setVisibility(View.GONE);
        }
        // Records belong to the user passed in the intent if one is given, otherwise to the
        // logged-in user. loginUserId in the request always stays the logged-in user.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
    }

    /**
     * Tab clicks switch strips through initTextColor; the settings button opens
     * SettingAbnormalRemindActivity with type 2.
     */
    @OnClick({R.id.tv_right, R.id.day, R.id.week, R.id.month, R.id.season, R.id.year})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.tv_right:
                Intent intent = new Intent(this, SettingAbnormalRemindActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the list request from the current shared state (userId, dateType, startTime, pageNum)
     * and posts it. The reply arrives in onSucceed, onFail or onError with
     * EXCEPTION_BREATH_LIST_ID.
     */
    private void doQueryRenindList() {
        try {
            JSONObject param = okHttpUtils.getJsonParams();
            param.put("userId", userId);
            param.put("dateType", dateType);
            // Start values may contain slashes; they are sent with dashes instead.
            param.put("startTime", startTime.replace("/", "-"));
            param.put("page", pageNum);
            // Page size is 20, sent as a string.
            param.put("limit", "20");
            param.put("tag", "self");
            param.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_BREATH_LIST, param, HttpApi.EXCEPTION_BREATH_LIST_ID, AbnormalRemindingBreathActivity.this, AbnormalRemindingBreathActivity.this);
        } catch (Exception e) {

        }
    }

    /**
     * Resets all five tabs to the unselected color, hides every underline and strip, then
     * highlights and shows only the one at pos. Positions 0 to 4 are day, week, month, quarter and
     * year; any other value leaves everything hidden.
     */
    public void initTextColor(int pos) {
        tv_day.setTextColor(Color.parseColor("#787878"));
        tv_week.setTextColor(Color.parseColor("#787878"));
        tv_month.setTextColor(Color.parseColor("#787878"));
        tv_season.setTextColor(Color.parseColor("#787878"));
        tv_year.setTextColor(Color.parseColor("#787878"));
        line_day.setVisibility(View.GONE);
        line_week.setVisibility(View.GONE);
        line_month.setVisibility(View.GONE);
        line_season.setVisibility(View.GONE);
        line_year.setVisibility(View.GONE);
        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        recyleview4.setVisibility(View.GONE);
        switch (pos) {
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
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more appends: isRefresh true makes loadData add rows after the existing ones.
        isRefresh = true;
        pageNum++;
        doQueryRenindList();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces the list.
        isRefresh = false;
        pageNum = 1;
        doQueryRenindList();
    }

    /**
     * Replaces the rows when isRefresh is false and appends them when it is true. Either way the
     * adapter receives the same list instance.
     */
    private void loadData(List<AbnormalRemindBreathInfo.DataBean.ListBean> list) {
        if (!isRefresh) {
            data.clear();
            data.addAll(list);
            abnormalRemindingAdapter.setData(data);
        } else {
            data.addAll(list);
            abnormalRemindingAdapter.setData(data);
        }
    }

    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel model) {
        // Only a non-null reply whose model carries a non-empty status code is handled here. In
        // every case both spinners stop at the end.
        if (object != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.EXCEPTION_BREATH_LIST_ID:
                        List<AbnormalRemindBreathInfo.DataBean.ListBean> datas = JsonParse.getAbnormalRemindBreathInfo(object);
                        if (datas != null && datas.size() > 0) {
                            ll_abnormal_breath_no_data.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            loadData(datas);
                        } else {
                            // An empty page beyond the first only means the end is reached, so the
                            // existing rows stay. An empty first page swaps the list for the
                            // no-data layout and clears old rows from the previous period.
                            if (pageNum > 1) {
                                ToastUtils.showToast(this, "无更多数据");
                            } else {
                                ll_abnormal_breath_no_data.setVisibility(View.VISIBLE);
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
                // Undoes the pageNum++ from onLoadMore for an appended page, e.g. a failed page 3
                // falls back to 2. A page-1 query is never lowered below 1.
                if (isRefresh && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(this, "" + model.getErrorDesc());
            }
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int requestCode) {
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * On first use, builds the day strip without querying. Later calls re-query the saved day
     * position.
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
        // 101 entries from 100 days back to today (offset 0), oldest first, so the last index is
        // today.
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
        //设置中间位置索引
        recyleview.setInitPos(data0.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }

    /**
     * Builds fourteen week entries on first use, then re-queries the saved week on later calls.
     */
    private void setWeeks() {
        if (dateAdapter1 != null) {
            dateType = "week";
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // i runs from -12 to 1, so e.g. i = -12 gives num1 = -83 and num7 = -77, and i = 1 gives 8
        // and 14. Each pair marks one seven-day span.
        for (int i = -12; i < 2; i++) {
            int num = i * 7;
            int num1 = num + 1;
            int num7 = num + 7;
            dataWeek.add(CalculationDateUtils.getLastWeekInterval(num1, num7));
        }
        // Same offsets as the label loop, so data1 index k describes the same week as dataWeek
        // index k.
        for (int i = -12; i < 2; i++) {
            int num = i * 7;
            int num1 = num + 1;
            int num7 = num + 7;
            String[] data = CalculationDateUtils.getLastWeekPost(num1, num7);
            data1.add(data[0] + "到" + data[1]);
        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(layoutManager);
        recyleview1.setOnSelectedPositionChangedListener(pos -> {
            weekPosition = pos;
            dateType = "week";
            // Sends only the part before "到", the start of the selected week.
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        recyleview1.setInitPos(dataWeek.size() - 1);
        recyleview1.setAdapter(dateAdapter1);
    }

    /**
     * Eleven entries, from offset 10 down to 0, with the last one preselected.
     */
    private void setMonth() {
        if (dateAdapter2 != null) {
            dateType = "month";
            startTime = data2.get(monthPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // Offsets 10 down to 0, oldest first, so the newest is at index 10.
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }
        dateAdapter2 = new DateAdapter2(this, data2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(layoutManager);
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

    /**
     * Quarters of the current year only. data3 is built last-to-first and reversed, so index 0 is
     * the January range, matching the label order in dataQuarter.
     */
    private void setQuarter() {
        if (dateAdapter3 != null) {
            dateType = "quarter";
            // With a four-digit year, the first seven characters are the year, a dash and the
            // two-digit starting month of that quarter.
            startTime = data3.get(quarterPosition).substring(0, 7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(layoutManager);
        recyleview3.setOnSelectedPositionChangedListener(pos -> {
            Log.d("医链日志信息", "pos===" + pos);
            quarterPosition = pos;
            dateType = "quarter";
            startTime = data3.get(quarterPosition).substring(0, 7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        // Index 3 selects the fourth quarter label at start.
        recyleview3.setInitPos(dataQuarter.size() - 1);
        recyleview3.setAdapter(dateAdapter3);
    }

    /**
     * Twelve years ending with the current one, oldest first after the reverse. Index 11 is the
     * current year and is preselected.
     */
    private void setYear() {
        if (dateAdapter4 != null) {
            dateType = "year";
            startTime = data4.get(yearPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }
        // Counts down from the current year, so before the reverse index 0 is the current year and
        // index 11 is eleven years earlier.
        int year = Integer.parseInt(CalculationDateUtils.getYear(0));
        for (int i = 0; i < 12; i++) {
            data4.add(year + "");
            year--;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(layoutManager);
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
