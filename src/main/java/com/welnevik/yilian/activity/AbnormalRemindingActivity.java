/*
 * Shows a paged list of abnormal records for one user, filtered by a period picked in one of five
 * horizontal selectors: day, week, month, quarter or year. Tapping a tab hides every selector,
 * shows one, and either builds its date list on first use or re-queries with the position it last
 * held. Each selection writes the shared fields dateType, startTime, pageNum and isRefresh before
 * doQueryRenindList posts the request. Replies come back through onSucceed, onFail or onError,
 * which replace or extend the list or step the page counter back. Pull-to-refresh restarts at page
 * one, and load-more asks for the next page.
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
import com.welnevik.yilian.adapter.AbnormalRemindingAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindInfo;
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
 * The activity is its own refresh, load-more and network listener, so all of these callbacks share
 * the paging fields below.
 */
public class AbnormalRemindingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_abnormal_no_data)
    LinearLayout ll_abnormal_no_data;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.swipe_target)
    ListView mListView;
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
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_week)
    TextView tv_week;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AbnormalRemindingAdapter abnormalRemindingAdapter;
    /**
     * True only after onLoadMore, so loadData appends and failures step pageNum back; every
     * first-page load sets it false, which makes loadData replace the list.
     */
    private boolean isRefresh;
    /**
     * 1-based page index sent as "page"; the request always asks for 20 rows per page.
     */
    private int pageNum = 1;
    /**
     * Same list instance is handed to the adapter; loadData and the empty-result branch change it
     * in place.
     */
    private List<AbnormalRemindInfo.DataBean.ListBean> data = new ArrayList<AbnormalRemindInfo.DataBean.ListBean>();
    /**
     * Stays null until the day selector is first built; once set, setDays only re-queries instead
     * of rebuilding.
     */
    private DateAdapter1 dateAdapter;
    /**
     * Week selector adapter, of the same DateAdapter1 type as the day one but fed with the
     * dataWeek labels.
     */
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * Day start values; each index matches the day selector position.
     */
    private List<String> data0 = new ArrayList<>();
    /**
     * Week ranges written as "start到end"; the part before 到 becomes startTime, and the order
     * matches dataWeek.
     */
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    /**
     * Quarter ranges "yyyy-MM到yyyy-MM", held in first-to-fourth quarter order after the reversal
     * in setQuarter.
     */
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();

    /**
     * Week labels shown in the selector, built in the same loop order as data1 so positions line
     * up.
     */
    private List<String> dataWeek = new ArrayList<>();
    /**
     * Quarter labels shown in the selector; the index matches data3.
     */
    private List<String> dataQuarter = new ArrayList<>();

    /**
     * Last selected index of each selector, reused when its tab is tapped again.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Current request filters; each selector writes dateType and startTime before querying.
     */
    private String dateType = "";
    private String startTime = "";
    private String userId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_reminding);
        // initView must run first so userId is set before any query; setDays then builds the
        // default day selector and sends no request itself.
        initView();
        setDays();
    }


    private void initView() {
        tvTitle.setText("异常记录");
        tv_right.setText("设置");
        tv_back.setOnClickListener((view) -> {
            finish();
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        abnormalRemindingAdapter = new AbnormalRemindingAdapter(this, data);
        mListView.setAdapter(abnormalRemindingAdapter);
        // Any non-empty isComeFromFamily extra hides the settings entry.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            tv_right.setVisibility(View.GONE);
        }
        // A non-empty userId extra shows that user's records; otherwise the logged-in user's.
        // loginUserId in the request is always the logged-in user.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
    }

    /**
     * Settings opens SettingAbnormalRemindActivity with type 1; the period tabs map to
     * initTextColor indexes 0 day, 1 week, 2 month, 3 quarter, 4 year.
     */
    @OnClick({R.id.tv_right, R.id.day, R.id.week, R.id.month, R.id.season, R.id.year})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                Intent intent = new Intent(this, SettingAbnormalRemindActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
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
        }
    }

    /**
     * Builds the list request from the current filter fields and posts it with this activity as
     * listener, so the reply arrives tagged EXCEPTION_HRARTRATE_LIST_ID.
     */
    private void doQueryRenindList() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", userId);
            params.put("dateType", dateType);
            params.put("startTime", startTime.replace("/", "-"));
            params.put("page", pageNum);
            params.put("limit", "20");
            params.put("tag", "self");
            params.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_HRARTRATE_LIST, params, HttpApi.EXCEPTION_HRARTRATE_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Resets all five tabs to grey with no underline and hides all five selectors, then highlights
     * the chosen tab, shows its selector and calls its set method. A position outside 0 to 4
     * leaves everything reset and sends no request.
     */
    public void initTextColor(int position) {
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
        switch (position) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility(View.VISIBLE);
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                line_week.setVisibility(View.VISIBLE);
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                line_month.setVisibility(View.VISIBLE);
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                line_season.setVisibility(View.VISIBLE);
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                line_year.setVisibility(View.VISIBLE);
                setYear();
                break;
        }
    }


    /**
     * Moves to the next page in append mode; onFail, onError or a non-200 reply undo the
     * increment.
     */
    @Override
    public void onLoadMore() {
        isRefresh = true;
        pageNum++;
        doQueryRenindList();
    }

    /**
     * Reloads page 1 for the current filters and replaces the list.
     */
    @Override
    public void onRefresh() {
        isRefresh = false;
        pageNum = 1;
        doQueryRenindList();

    }

    /**
     * A first-page load clears and refills data, and load-more appends to it; either way the
     * adapter receives the same list instance.
     */
    private void loadData(List<AbnormalRemindInfo.DataBean.ListBean> mData) {
        if (!isRefresh) {
            data.clear();
            data.addAll(mData);
            abnormalRemindingAdapter.setData(data);
        } else {
            data.addAll(mData);
            abnormalRemindingAdapter.setData(data);
        }
    }


    @Override
    public void onSucceed(JSONObject res, int requestCode, CommonalityModel commonalityModel) {
        // Replies with a null res or model, or an empty status, skip straight to stopping both
        // spinners, which happens on every path.
        if (res != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (HttpApi.EXCEPTION_HRARTRATE_LIST_ID == requestCode) {
                    List<AbnormalRemindInfo.DataBean.ListBean> _list = JsonParse.getAbnormalRemindList(res);
                    // A non-empty page shows the list and hides the no-data placeholder before
                    // merging rows.
                    if (_list != null && _list.size() > 0) {
                        ll_abnormal_no_data.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        loadData(_list);
                    } else {
                        // An empty page after the first only means no more rows, so the current
                        // list stays; an empty first page shows the placeholder.
                        if (pageNum > 1) {
                            ToastUtils.showToast(this, "无更多数据");
                        } else {
                            ll_abnormal_no_data.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                            // Clearing stops rows from the previous filter staying in the adapter.
                            if (data.size() > 0) {
                                data.clear();
                                abnormalRemindingAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(this, "暂无数据");
                        }
                    }
                }
            } else {
                // Example: load-more from page 2 raises pageNum to 3; a non-200 reply lowers it to
                // 2, so the next load-more asks for page 3 again.
                if (isRefresh && pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
            }
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    /**
     * Same rollback as a non-200 reply: undo a load-more increment, then stop both spinners.
     */
    @Override
    public void onFail(int requestCode) {
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Handled like onFail; the exception itself is not used.
     */
    @Override
    public void onError(int requestCode, Exception e) {
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    /**
     * First call fills data0 and wires the day selector; later calls re-query page 1 using the
     * remembered day position.
     */
    private void setDays() {
        if (dateAdapter != null) {
            dateType = "day";
            startTime = data0.get(dayPositon);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // i runs from 100 down to 0, giving 101 entries, with getPastTimesDay(0) last at index
            // 100.
            for (int i = 100; i > -1; i--) {
                data0.add(CalculationDateUtils.getPastTimesDay(i));
            }
            dateAdapter = new DateAdapter1(this, data0);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview.setLayoutManager(manager);
            // Each new position restarts at page 1 in replace mode, using that day as the start
            // time.
            recyleview.setOnSelectedPositionChangedListener((pos) -> {
                dayPositon = pos;
                dateType = "day";
                startTime = data0.get(dayPositon);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Starts on the last entry, index 100.
            recyleview.setInitPos(data0.size() - 1);
            recyleview.setAdapter(dateAdapter);
        }
    }

    /**
     * First call builds the week lists and wires the selector; later calls re-query with the
     * remembered week position.
     */
    private void setWeeks() {
        if (dateAdapter1 != null) {
            dateType = "week";
            // Splitting on 到 keeps the range start, so "A到B" yields "A".
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // i runs from -12 to 1, giving 14 weeks; the offsets for i are (i*7)+1 to (i*7)+7, so
            // i = -12 gives -83 to -77 and i = 1 gives 8 to 14.
            for (int i = -12; i < 2; i++) {
                dataWeek.add(CalculationDateUtils.getLastWeekInterval((i * 7) + 1, (i * 7) + 7));
            }
            for (int i = -12; i < 2; i++) {
                String[] wee = CalculationDateUtils.getLastWeekPost((i * 7) + 1, (i * 7) + 7);
                data1.add(wee[0] + "到" + wee[1]);
            }
            dateAdapter1 = new DateAdapter1(this, dataWeek);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview1.setLayoutManager(manager);
            recyleview1.setOnSelectedPositionChangedListener((pos) -> {
                weekPosition = pos;
                dateType = "week";
                startTime = data1.get(weekPosition).split("到")[0];
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Starts on index 13, the entry built for i = 1.
            recyleview1.setInitPos(dataWeek.size() - 1);
            recyleview1.setAdapter(dateAdapter1);
        }
    }

    /**
     * First call fills data2 and wires the month selector; later calls re-query with the
     * remembered month position.
     */
    private void setMonth() {
        if (dateAdapter2 != null) {
            dateType = "month";
            startTime = data2.get(monthPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // i runs from 10 down to 0, giving 11 entries, with getLastYear(0) last at index 10.
            for (int i = 10; i > -1; i--) {
                data2.add(CalculationDateUtils.getLastYear(i));
            }
            dateAdapter2 = new DateAdapter2(this, data2);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview2.setLayoutManager(manager);
            recyleview2.setOnSelectedPositionChangedListener((pos) -> {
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
     * First call builds the four quarter ranges for the current year and wires the selector; later
     * calls re-query with the remembered quarter position.
     */
    private void setQuarter() {
        if (dateAdapter3 != null) {
            dateType = "quarter";
            // substring(0, 7) keeps the "yyyy-MM" of the range start; for year Y, index 1 gives
            // "Y-04".
            startTime = data3.get(quarterPosition).substring(0, 7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            String e = TimeDifferenceUtil.getTime("yyyy");
            // Entries are added fourth quarter first and reversed below.
            data3.add(e + "-10到" + e + "-12");
            data3.add(e + "-07到" + e + "-09");
            data3.add(e + "-04到" + e + "-06");
            data3.add(e + "-01到" + e + "-03");

            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");

            // After reversing, data3 runs from the first quarter to the fourth, so each index
            // matches the labels in dataQuarter.
            Collections.reverse(data3);
            dateAdapter3 = new DateAdapter3(this, dataQuarter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview3.setLayoutManager(manager);
            recyleview3.setOnSelectedPositionChangedListener((pos) -> {
                Log.d("医链日志信息", "pos===" + pos);
                quarterPosition = pos;
                dateType = "quarter";
                startTime = data3.get(quarterPosition).substring(0, 7);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Always starts on index 3, the fourth quarter label, whatever the current month.
            recyleview3.setInitPos(dataQuarter.size() - 1);
            recyleview3.setAdapter(dateAdapter3);
        }
    }

    /**
     * First call builds twelve year strings and wires the selector; later calls re-query with the
     * remembered year position.
     */
    private void setYear() {
        if (dateAdapter4 != null) {
            dateType = "year";
            startTime = data4.get(yearPosition);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        } else {
            // Integer.parseInt throws NumberFormatException if getYear(0) does not return digits.
            int year = Integer.parseInt(CalculationDateUtils.getYear(0));
            // Counts down from the current year N to N-11; the reverse below makes the list
            // ascending, with N at index 11.
            for (int i = 0; i < 12; i++) {
                data4.add("" + year);
                year--;
            }
            Collections.reverse(data4);
            dateAdapter4 = new DateAdapter4(this, data4);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyleview4.setLayoutManager(manager);
            recyleview4.setOnSelectedPositionChangedListener((pos) -> {
                yearPosition = pos;
                dateType = "year";
                startTime = data4.get(yearPosition);
                isRefresh = false;
                pageNum = 1;
                doQueryRenindList();
            });
            // Starts on the last index, 11, the current year.
            recyleview4.setInitPos(data4.size() - 1);
            recyleview4.setAdapter(dateAdapter4);
        }
    }
}
