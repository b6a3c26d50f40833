/*
 * Shows a paged, pull-to-refresh list of abnormal blood records for one user, filtered by a period
 * picked from five horizontal selectors (day, week, month, quarter, year). Tapping a period tab
 * runs initTextColor, which shows that tab's selector and calls its set method. On its first call,
 * a set method builds the selector's date list and listener; later calls query again with the
 * position last chosen. Each query goes through doQueryRenindList, which reads the shared
 * dateType, startTime, pageNum and userId. The reply comes back through onSucceed, onFail or
 * onError, which use isRefresh to decide whether to replace or append rows and whether to undo a
 * page step.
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
import com.welnevik.yilian.adapter.AbnormalRemindingBloodAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AbnormalRemindBloodInfo;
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

public class AbnormalRemindingBloodActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    ListView mListView;
    @BindView(R.id.ll_abnormal_no_data)
    LinearLayout ll_abnormal_no_data;

    /**
     * The five selectors share one screen slot; initTextColor keeps exactly one of them visible
     * for indexes 0 to 4.
     */
    @BindView(R.id.recyleview)
    AutoLocateHorizontalView recyleview;     // 天
    @BindView(R.id.recyleview1)
    AutoLocateHorizontalView recyleview1;    // 周
    @BindView(R.id.recyleview2)
    AutoLocateHorizontalView recyleview2;    // 月
    @BindView(R.id.recyleview3)
    AutoLocateHorizontalView recyleview3;    // 季
    @BindView(R.id.recyleview4)
    AutoLocateHorizontalView recyleview4;    // 年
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

    private boolean isRefresh;//刷新标志位 false-刷新 true-加载
    private int pageNum = 1;//页码
    private AbnormalRemindingBloodAdapter abnormalRemindingAdapter;
    /**
     * Rows backing the list adapter; refreshes replace its contents and load-more pages are
     * appended.
     */
    private List<AbnormalRemindBloodInfo.DataBean.ListBean> data = new ArrayList<>();
    /**
     * Query values for each selector: data0 holds days, data1 holds "start到end" week ranges, data2
     * months, data3 quarter ranges and data4 years; each index matches the item shown at the same
     * selector position.
     */
    private List<String> data0 = new ArrayList<>();
    private List<String> data1 = new ArrayList<>();
    private List<String> data2 = new ArrayList<>();
    private List<String> data3 = new ArrayList<>();
    private List<String> data4 = new ArrayList<>();

    /**
     * Labels shown by the week and quarter selectors, kept apart from data1 and data3 so the
     * display text can differ from the value sent.
     */
    private List<String> dataWeek = new ArrayList<>();
    private List<String> dataQuarter = new ArrayList<>();

    /**
     * Each adapter doubles as an "already built" flag: a non-null adapter makes its set method
     * skip construction and only re-query.
     */
    private DateAdapter1 dateAdapter;
    private DateAdapter1 dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;

    /**
     * Last chosen index in each selector, reused when the user returns to that tab so the same
     * period is queried again.
     */
    private int dayPositon = 0;
    private int weekPosition = 0;
    private int monthPosition = 0;
    private int quarterPosition = 0;
    private int yearPosition = 0;
    /**
     * Current filter sent with every request; set by the selector listeners and the re-query
     * branches of the set methods.
     */
    private String dateType = "";
    private String startTime = "";

    private String userId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_reminding);
        // initView must run first because it sets userId, which every query reads; setDays then
        // builds the day selector as the default view.
        initView();
        setDays();
    }

    private void initView() {
        tvTitle.setText("异常记录");
        tv_right.setText("设置");
        tv_back.setOnClickListener(v -> finish());

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        abnormalRemindingAdapter = new AbnormalRemindingBloodAdapter(this, data);
        mListView.setAdapter(abnormalRemindingAdapter);
        // Any non-empty "isComeFromFamily" extra hides the settings button.
        if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))) {
            tv_right.setVisibility(View.GONE);
        }
        // A non-empty "userId" extra selects whose records are listed; otherwise the logged-in
        // user's id is used, and that id is always sent as loginUserId.
        if (!Utility.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = spUtils.getUserId();
        }
    }

    @OnClick({R.id.day, R.id.week, R.id.month, R.id.season, R.id.year, R.id.tv_right})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.day:
                initTextColor(0);
                break;
            case R.id.week:
                initTextColor(1);
                break;
            case R.id.month:
                initTextColor(2);    // 月
                break;
            case R.id.season:
                initTextColor(3);  // 季
                break;
            case R.id.year:
                initTextColor(4);    // 年
                break;
            case R.id.tv_right:
                intent = new Intent(AbnormalRemindingBloodActivity.this, SettingAbnormalRemindActivity.class);
                // type 3 is the value this screen passes to the settings screen.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 查询异常记录列表并显示
     */
    private void doQueryRenindList() {
        try {
            // Builds on the shared base parameters and adds the filter and paging fields; the
            // reply is delivered to onSucceed, onFail or onError with EXCEPTION_BLOOD_LIST_ID as
            // what.
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", userId);
            json.put("dateType", dateType);
            // Slashes in the stored date become dashes, so a value like "2020/01/05" would be sent
            // as "2020-01-05".
            json.put("startTime", startTime.replace("/", "-"));
            json.put("page", pageNum);
            json.put("limit", "20");
            json.put("tag", "self");
            json.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_BLOOD_LIST, json, HttpApi.EXCEPTION_BLOOD_LIST_ID, this, this);
        } catch (Exception ignored) {
        }
    }

    public void initTextColor(int index) {

        // Resets all five tabs to the inactive color, hides their underlines and hides every
        // selector, then re-enables only the chosen one; an index outside 0 to 4 leaves everything
        // hidden.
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

        switch (index) {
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
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));    // 季
                line_season.setVisibility(View.VISIBLE);
                recyleview3.setVisibility(View.VISIBLE);
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6")); // 年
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
        // Advances the page before the request; the failure paths undo this step so the next
        // load-more asks for the same page again.
        isRefresh = true;
        pageNum += 1;
        doQueryRenindList();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and marks the reply to replace, not append.
        isRefresh = false;
        pageNum = 1;
        doQueryRenindList();
    }

    /**
     * 加载列表
     *
     * @param list
     */
    private void loadData(List<AbnormalRemindBloodInfo.DataBean.ListBean> list) {
        // When isRefresh is false, the old rows are dropped so a new filter or refresh shows only
        // the first page; otherwise the page is appended.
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
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) {
        // Rows are handled only when the reply object, the model and its status code are all
        // present; otherwise only the loading indicators are stopped.
        if (object != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (what == HttpApi.EXCEPTION_BLOOD_LIST_ID) { // 成功时加载
                    List<AbnormalRemindBloodInfo.DataBean.ListBean> list = JsonParse.getAbnormalRemindBloodList(object);
                    if (list != null && list.size() > 0) {
                        loadData(list);
                        ll_abnormal_no_data.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page keeps the rows already shown and just reports that
                        // there is no more data; an empty first page swaps the list for the
                        // no-data view and clears stale rows from an earlier filter.
                        if (pageNum > 1) {
                            ToastUtils.showToast(AbnormalRemindingBloodActivity.this, "无更多数据");
                        } else {
                            ll_abnormal_no_data.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                            if (data.size() > 0) {
                                data.clear();
                                abnormalRemindingAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(AbnormalRemindingBloodActivity.this, "暂无数据");
                        }
                    }
                }
            } else {
                // A non-200 status on a load-more rolls pageNum back, mirroring onFail and
                // onError.
                if (isRefresh && pageNum > 1) pageNum -= 1;
                ToastUtils.showToast(AbnormalRemindingBloodActivity.this, commonalityModel.getErrorDesc() + "");
            }
        }
        // Both indicators are stopped on every path so the swipe layout never stays in its loading
        // state.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int what) {
        if (isRefresh && pageNum > 1) pageNum -= 1;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int what, Exception exception) {
        if (isRefresh && pageNum > 1) pageNum -= 1;
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }


    private void setDays() {

        // Re-query branch: the selector already exists, so the query uses the stored day position
        // and restarts at page 1 without rebuilding the list.
        if (dateAdapter != null) {
            dateType = "day";
            startTime = data0.get(dayPositon);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }

        // Adds 101 entries, for arguments 100 down to 0, so index 100 holds the value for argument
        // 0.
        for (int i = 100; i > -1; i--) {
            data0.add(CalculationDateUtils.getPastTimesDay(i));
        }
        dateAdapter = new DateAdapter1(this, data0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbnormalRemindingBloodActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(linearLayoutManager);
        // Each position change resets paging and fetches the first page for that day.
        recyleview.setOnSelectedPositionChangedListener(pos -> {
            Log.d("医链日志信息","day_pos==="+pos);
            dayPositon = pos;
            dateType = "day";
            startTime = data0.get(dayPositon);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        // Starts on the last entry, index 100; this branch does not call doQueryRenindList itself.
        recyleview.setInitPos(data0.size() - 1);
        recyleview.setAdapter(dateAdapter);
    }

    private void setWeeks() {

        if (dateAdapter1 != null) {
            dateType = "week";
            startTime = data1.get(weekPosition).split("到")[0];
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }

        // Both loops cover i = -12 to 1, 14 weeks, so dataWeek and data1 stay index-aligned; for
        // example i = -12 passes (-83, -77) and i = 1 passes (8, 14).
        for (int i = -12; i < 2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval((i * 7) + 1, (i * 7) + 7));
        }

        for (int i = -12; i < 2; i++) {
            String[] weeks = CalculationDateUtils.getLastWeekPost((i * 7) + 1, (i * 7) + 7);
            // The range is joined with "到" so the listener can split on it and send only the start
            // date.
            data1.add(weeks[0] + "到" + weeks[1]);
        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbnormalRemindingBloodActivity.this);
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
        // Starts on index 13, the week for i = 1.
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

        // Eleven months, built for arguments 10 down to 0; the initial position 10 is the entry
        // for argument 0.
        for (int i = 10; i > -1; i--) {
            data2.add(CalculationDateUtils.getLastYear(i));
        }
        dateAdapter2 = new DateAdapter2(this, data2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbnormalRemindingBloodActivity.this);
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

    private void setQuarter() {

        if (dateAdapter3 != null) {
            dateType = "quarter";
            // substring(0,7) keeps the range start: for a four-character year, "YYYY-04到YYYY-06"
            // gives "YYYY-04".
            startTime = data3.get(quarterPosition).substring(0,7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
            return;
        }

        // Quarters of the current year are added fourth to first and then reversed, so data3 runs
        // first to fourth like the dataQuarter labels and each index matches its label.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbnormalRemindingBloodActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(linearLayoutManager);
        recyleview3.setOnSelectedPositionChangedListener(pos -> {
            Log.d("医链日志信息", "pos===" + pos);
            quarterPosition = pos;
            dateType = "quarter";
            startTime = data3.get(quarterPosition).substring(0,7);
            isRefresh = false;
            pageNum = 1;
            doQueryRenindList();
        });
        // Starts on index 3, the fourth quarter.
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

        // Starting from year N, adds N down to N-11, twelve entries, and then reverses them, so
        // data4 runs from N-11 up to N.
        int year = Integer.parseInt(CalculationDateUtils.getYear(0));
        for (int i = 0; i < 12; i++) {
            data4.add(year + "");
            year -= 1;
        }
        Collections.reverse(data4);
        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AbnormalRemindingBloodActivity.this);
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
        // Starts on index 11, the year N.
        recyleview4.setInitPos(data4.size() - 1);
        recyleview4.setAdapter(dateAdapter4);
    }


}
