/*
 * Shows one user's breathing rate and its history. The rate comes from the launching intent, and
 * the server supplies a grade with advice, a line chart of past values for a chosen day, week,
 * month, quarter or year, a short list of abnormal-rate reminders with an on/off switch, and the
 * viewer's privacy setting. onCreate reads the intent, sends the grade and permission requests and
 * opens the day tab. Each period setter builds its picker once; later, it and the picker listener
 * write the shared dateType, startTime and endTime fields and post the chart and reminder queries.
 * Every response returns through onSucceed, routed by request id.
 */
package com.welnevik.yilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.adapter.AbnormalRemindingBreathAdapter;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.DateAdapter2;
import com.welnevik.yilian.adapter.DateAdapter3;
import com.welnevik.yilian.adapter.DateAdapter4;
import com.welnevik.yilian.bean.AbnormalRemindBreathInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.GradeInfo;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.ProposalModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.GradeUtils;
import com.welnevik.yilian.utils.LineChartValueLengthUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.MyListView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 呼吸数据
 */
public class BreathActivity extends MvpActivity<CommonPresenter> implements NetWorkListener, PutBoolView<ProposalModel> {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_stepNumber )
    TextView tv_stepNumber;//呼吸次数
    @BindView(R.id.spread_line_chart)
    LineChart mLineChart;
    @BindView(R.id.spread_line_chart1)
    LineChart mLineChart1;
    @BindView(R.id.spread_line_chart2)
    LineChart mLineChart2;
    @BindView(R.id.spread_line_chart3)
    LineChart mLineChart3;
    @BindView(R.id.spread_line_chart4)
    LineChart mLineChart4;

    @BindView(R.id.tv_day )
    TextView tv_day ;
    @BindView(R.id.tv_week )
    TextView tv_week ;
    @BindView(R.id.tv_month )
    TextView tv_month ;
    @BindView(R.id.tv_season )
    TextView tv_season ;
    @BindView(R.id.tv_year )
    TextView tv_year ;

    @BindView(R.id.line_day )
    View line_day;
    @BindView(R.id.line_week )
    View line_week;
    @BindView(R.id.line_month )
    View line_month;
    @BindView(R.id.line_season )
    View line_season;
    @BindView(R.id.line_year  )
    View line_year;
    @BindView(R.id.layout_health_grade)
    RelativeLayout layout_health_grade;
    @BindView(R.id.tv_proposal)
    TextView tv_proposal;
    @BindView(R.id.tv_proposalTitle)
    TextView tv_proposalTitle;
    @BindView( R.id.recyleview )//天
             AutoLocateHorizontalView recyleview  ;
    @BindView( R.id.recyleview1 )//周
            AutoLocateHorizontalView recyleview1  ;

    @BindView( R.id.recyleview2 )//月
            AutoLocateHorizontalView recyleview2  ;

    @BindView( R.id.recyleview3 )//季度
            AutoLocateHorizontalView recyleview3  ;
    @BindView( R.id.recyleview4 )//年
            AutoLocateHorizontalView recyleview4  ;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.lv_reminding)
    MyListView lv_reminding;
    @BindView(R.id.tb_open)
    TextView tb_open;

    private AbnormalRemindingBreathAdapter  abnormalRemindingAdapter;
    private  String  userId,breathNums;
    private DateAdapter1 dateAdapter,dateAdapter1;
    private DateAdapter2 dateAdapter2;
    private DateAdapter3 dateAdapter3;
    private DateAdapter4 dateAdapter4;
    /**
     * Each data list holds the values sent to the server for one period, and the matching label
     * list (dataDay, dataWeek, dataMonth, dataQuarter) holds what the picker shows. Both are
     * filled in the same order, so one picker position indexes both. For years, data4 serves as
     * both.
     */
    private List<String>  data= new ArrayList<> (),data1=new ArrayList<> () ,data2= new ArrayList<> (),data3= new  ArrayList<>(),data4= new  ArrayList<>();
    private List<String> dataDay =new ArrayList<> (), dataWeek=new ArrayList<> ();
    private  List<String> dataMonth= new ArrayList<> (),dataQuarter= new ArrayList<> ();
    /**
     * The last picked index for each period. Because these are kept, switching back to a tab
     * re-queries the period chosen there before instead of resetting to the newest one.
     */
    private  int dayPositon=0,weekPosition=0,monthPosition=0,quarterPosition=0,yearPosition=0;
    /**
     * Sent with every chart query and never reassigned in this class, so the server always
     * receives an empty source type.
     */
    private  String dataSourceType="";
    private ArrayList<Double> num=new ArrayList<Double> ();
    /**
     * Filled from abnormalRemindStatus in the reminder-list response. "0" shows the open checkbox
     * and any other value shows the closed one. It stays empty until that response arrives, so a
     * tap before then treats the switch as off and turns it to "0".
     */
    private String abnormalRemindingOpen ="";//异常提醒是否打开
    /**
     * Mapped to the tv_power label both in onSucceed and in onActivityResult, and passed to
     * AuthorityActivity as its starting value.
     */
    private int isopen=0;/**权限参数  0： 公开，1:私密；2:部分公开；3:部分隐私*/
    /**
     * dateType, startTime and endTime are shared state. The period setters write them, doQuery
     * reads endTime from here rather than from a parameter, and setLineChart reads all three when
     * the chart response arrives. A chart is therefore drawn for whichever period was picked last.
     */
    private String dateType = "day"; //字段类型，值：day/week/month/quarter/year
    private String startTime = "";//开始时间
    private String endTime = ""; //结束时间
    /**
     * Becomes "family" in initView when the intent carries isComeFromFamily. It is sent with both
     * reminder requests alongside the logged-in user's id.
     */
    private String tag = "self";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first, because doQueryHealth sends the userId and later code parses
        // the breathNums it reads from the intent. setDays runs last so the day picker exists
        // before any tab is tapped.
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_breath);
        ActivityTaskManager.putActivity("HeartRateActivity", this);
        initView();
        doQueryHealth();
        doQueryPermission();
        setDays();
    }

        /**
         * Asks for the breathing grade table for the page's user. The reply comes back to
         * onSucceed under HEALTHINFO_ID. Any exception while building the JSON is swallowed, and
         * then no request is sent.
         */
        private  void doQueryHealth() {
        try {
            JSONObject taskObject = okHttpUtils.getJsonParams();
            taskObject.put("userId",userId);
            taskObject.put("healthType","breathing");
            okHttpUtils.postJson( HttpApi.HEALTHINFO,taskObject,HttpApi.HEALTHINFO_ID,this,this);
        } catch (Exception e) {
        }
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter( this );
    }

    //初始化界面
    private void initView() {
        // Both extras are read once here and kept in fields for the grade, advice and reminder
        // code.
        userId = getIntent().getStringExtra("userId");
        breathNums= getIntent().getStringExtra("breathNums");
        tvTitle.setText( "呼吸数据"  );
        tv_back.setOnClickListener( (View v)->{this.finish(); } );
        tv_stepNumber.setText(breathNums+"次/分");
        // A missing or non-numeric breathNums extra makes parseDouble throw here, inside onCreate,
        // before the server requests are sent.
        num.add( Double.parseDouble( breathNums ));
        // Any non-empty value of this extra counts as coming from a family member's page.
        if(!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))){
            tag = "family";
        }
    }
    /**
     * 请求权限
     */
    private void doQueryPermission() {
        try {
            JSONObject taskObject = okHttpUtils.getJsonParams();
            // Uses the logged-in user's id from spUtils, not the intent's userId, so the label
            // reflects the viewer's own setting for the breathing item.
            taskObject.put("userId", spUtils.getUserId());
            taskObject.put("privateItemCode","breathing");  //breathing
            okHttpUtils.postJson(HttpApi.USER_HEALTH_PERMISSION,taskObject,HttpApi.USER_HEALTH_PERMISSION_ID,this,this);
        } catch (Exception e) {

        }
    }
    /**
     * 天
     */
    private void  setDays(){
        // On every call after the first, this reuses the stored position. startTime and endTime
        // become that day's date with " 00" and " 23" appended, and the reminder list gets the
        // bare date.
        dateType = "day"; //字段类型，值：day/week/month/quarter/year
        if (dateAdapter != null) {
            startTime = data.get( dayPositon)+" 00";//开始时间
            endTime = data.get( dayPositon)+" 23"; //结束时间
            doQuery(dateType, startTime, dataSourceType,"breathing");
            doQueryRenindList(dateType, data.get( dayPositon));
            return;
        }
        // Offsets run from 100 down to 0, giving 101 entries with offset 0 last. dataDay holds the
        // labels and data holds the query values, at matching indexes.
        for (int i=100;i >-1 ; i--) {
            dataDay.add( CalculationDateUtils.getPastTimesDayTwo( i  ) );
        }

        for (int i=100;i > -1 ; i--) {
            data.add(CalculationDateUtils.getPastTimesDay( i ) );

        }

        dateAdapter = new DateAdapter1(this, dataDay);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview.setLayoutManager(layoutManager);
        // The listener repeats the re-query branch above for the newly picked position. It passes
        // the literal "day" while dateType stays "day" from the line that opened this method.
        recyleview.setOnSelectedPositionChangedListener( new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                Log.d("医链日志信息","day_pos==="+pos);
                //选中位置
                dayPositon=pos;
                startTime = data.get( dayPositon)+" 00";//开始时间
                endTime = data.get( dayPositon)+" 23"; //结束时间
                doQuery("day", startTime, dataSourceType,"breathing");
                doQueryRenindList("day", data.get( dayPositon));
            }
        } );
        // Starts the picker on the last entry, offset 0. This first call itself sends no query.
        recyleview.setInitPos(dataDay.size()-1);
        recyleview.setAdapter(dateAdapter);

    }
    /**
     * 周
     */
    private void setWeeks(){

        // On later calls, the stored week entry "start到end" is split at 到 into the two range ends.
        // The reminder list receives only the start.
        dateType = "week"; //字段类型，值：day/week/month/quarter/year
        if (dateAdapter1 != null) {
            String[] datas=data1.get( weekPosition ).split("到");

            startTime = datas[0];//开始时间
            endTime = datas[1]; //结束时间
            doQuery(dateType, startTime, dataSourceType,"breathing");
            doQueryRenindList(dateType, startTime);
            return;
        }
        // i runs from -12 to 1, giving 14 weeks. Each covers offsets i*7+1 to i*7+7; for example i
        // = -12 gives -83 to -77 and i = 1 gives 8 to 14. The two loops call different helpers
        // with the same offsets, one for labels and one for query ranges.
        for (int i = -12; i <2; i++) {
            dataWeek.add(CalculationDateUtils.getLastWeekInterval( i*7+1,i*7+7  ) );
        }

        for (int i = -12; i <2; i++) {
            String[] dataweeks=CalculationDateUtils.getLastWeekPost( i*7+1,i*7+7  );
            // The joined "start到end" string is what the split in the re-query branch and in the
            // listener takes apart.
            data1.add( dataweeks[0]+"到"+dataweeks[1] );
        }
        dateAdapter1 = new DateAdapter1(this, dataWeek);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview1.setLayoutManager(layoutManager1);
        recyleview1.setOnSelectedPositionChangedListener( new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                //选中位置
                Log.d("医链日志信息","week_pos==="+pos);
                weekPosition=pos;
                String[] datas=data1.get( weekPosition ).split("到");
                startTime = datas[0];//开始时间
                endTime = datas[1]; //结束时间
                doQuery("week", startTime, dataSourceType,"breathing");
                doQueryRenindList("week", startTime);
            }
        } );
        recyleview1.setInitPos( dataWeek.size()-1 );
        recyleview1.setAdapter( dateAdapter1 );

    }
    /**
     *月
     */
    private void  setMonth(){
        // startTime is the stored month value followed by "-01", so each entry in data2 is
        // expected in a year-month form such as yyyy-MM. The reminder list gets the month value
        // unchanged.
        dateType = "month"; //字段类型，值：day/week/month/quarter/year
        if (dateAdapter2 != null) {
            startTime = data2.get( monthPosition)+"-01";//开始时间
            // The last day of the range is the last day of the selected month.
            endTime = data2.get( monthPosition)+"-"+CalculationDateUtils.getMonthLastDay(data2.get( monthPosition)); //结束时间
            doQuery(dateType, startTime, dataSourceType,"breathing");
            doQueryRenindList(dateType, data2.get( monthPosition));
            return;
        }

        // i runs from 10 down to 0, giving 11 months with offset 0 last. data2 feeds the queries
        // and dataMonth the labels.
        for (int i=10 ; i >-1; i--) {
            data2.add(CalculationDateUtils.getLastYear( i ) );
        }
        for (int i=10 ; i >-1; i--) {
            dataMonth.add(CalculationDateUtils.getLastYearTwo( i ) );
        }
        dateAdapter2 = new DateAdapter2(this, dataMonth);
        LinearLayoutManager layoutManager2= new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview2.setLayoutManager(layoutManager2);
        recyleview2.setOnSelectedPositionChangedListener( new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                //选中位置
                Log.d("医链日志信息","month_pos==="+pos);
                monthPosition=pos;
                Log.d("医链日志信息","month_pos==="+pos);
                startTime = data2.get( monthPosition)+"-01";//开始时间
                endTime = data2.get( monthPosition)+"-"+CalculationDateUtils.getMonthLastDay(data2.get( monthPosition)); //结束时间
                doQuery("month", startTime, dataSourceType,"breathing");
                doQueryRenindList("month", data2.get( monthPosition));
            }
        } );
        recyleview2.setInitPos( dataMonth.size()-1 );
        recyleview2.setAdapter( dateAdapter2 );

    }
    /**
     * 季度
     * 若时间所在的月份为一、二、三，则为第一季度
     * 以此类推，四、五、六为第二季度；七、八、九为第三季度；十、十一、十二为第四季度
     */
    private void setQuarter(){
        // Quarter entries are "yyyy-MM到yyyy-MM". substring(0,7) gives the start month, so the
        // reminder list is asked for yyyy-MM while the chart gets both ends.
        dateType = "quarter";//字段类型，值：day/week/month/quarter/year
        if (dateAdapter3 != null) {
            String[] datas=data3.get( quarterPosition).split("到");

            startTime = datas[0];//开始时间
            endTime = datas[1]; //结束时间
            doQuery(dateType, startTime, dataSourceType,"breathing");
            doQueryRenindList(dateType, data3.get( quarterPosition ).substring(0,7));
            return;
        }

        // Only quarters of the current year up to the current one are listed. In August, for
        // example, monthTimes is 8, so three labels and three ranges are added.
        String yearsTime = TimeDifferenceUtil.getTime("yyyy");
        String monthTime = TimeDifferenceUtil.getTime("MM");
        int monthTimes = Integer.parseInt(monthTime);

        if (1<=monthTimes && monthTimes<=3){
            // The labels are added oldest-first, while the ranges are added newest-first.
            dataQuarter.add("第一季度");
            data3.add(yearsTime+"-01"+"到"+yearsTime+"-03") ;
        } else if (4<=monthTimes  && monthTimes<=6){
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            data3.add(yearsTime+"-04"+"到"+yearsTime+"-06") ;
            data3.add(yearsTime+"-01"+"到"+yearsTime+"-03") ;

        }else if (7 <= monthTimes  && monthTimes<=9) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            data3.add(yearsTime+"-07"+"到"+yearsTime+"-09") ;
            data3.add(yearsTime+"-04"+"到"+yearsTime+"-06") ;
            data3.add(yearsTime+"-01"+"到"+yearsTime+"-03") ;

        } else if (10<=monthTimes  && monthTimes<=12) {
            dataQuarter.add("第一季度");
            dataQuarter.add("第二季度");
            dataQuarter.add("第三季度");
            dataQuarter.add("第四季度");
            data3.add(yearsTime+"-10"+"到"+yearsTime+"-12") ;
            data3.add(yearsTime+"-07"+"到"+yearsTime+"-09") ;
            data3.add(yearsTime+"-04"+"到"+yearsTime+"-06") ;
            data3.add(yearsTime+"-01"+"到"+yearsTime+"-03") ;
        }

        // Reversing puts the ranges oldest-first as well, so index 0 is the first quarter in both
        // lists and the last index, where the picker starts, is the current quarter.
        Collections.reverse(data3);

        dateAdapter3 = new DateAdapter3(this, dataQuarter);
        LinearLayoutManager layoutManager3= new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview3.setLayoutManager(layoutManager3);
        recyleview3.setOnSelectedPositionChangedListener( new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                //选中位置
                Log.d("医链日志信息","pos==="+pos);
                quarterPosition=pos;
                String[] datas=data3.get( quarterPosition).split("到");

                startTime = datas[0];//开始时间
                endTime = datas[1]; //结束时间
                doQuery("quarter", startTime, dataSourceType,"breathing");
                doQueryRenindList("quarter", data3.get( quarterPosition ).substring(0,7));

            }
        } );
        recyleview3.setInitPos( dataQuarter.size()-1 );
        recyleview3.setAdapter( dateAdapter3 );
    }

    /**
     * 年
     */
    private void setYear(){
        // A year query uses the bare year string as both start and end.
        dateType = "year"; //字段类型，值：day/week/month/quarter/year
        if (dateAdapter4 != null) {

            startTime = data4.get( yearPosition);//开始时间
            endTime = data4.get( yearPosition); //结束时间
            doQuery(dateType, startTime, dataSourceType,"breathing");
            doQueryRenindList(dateType,data4.get( yearPosition));
           return;
        }

        // Starts at the year returned for offset 0 and counts down 11 more, giving 12 years. The
        // reverse then makes the list ascending, so the picker's starting position is the newest
        // year.
        int year =Integer.parseInt(CalculationDateUtils.getYear( 0 ));
        for (int i=0; i <12;i++) {
            data4.add(year+"");
            year--;
        }
        Collections.reverse( data4 );

        dateAdapter4 = new DateAdapter4(this, data4);
        LinearLayoutManager layoutManager4= new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyleview4.setLayoutManager(layoutManager4);
        recyleview4.setOnSelectedPositionChangedListener( new AutoLocateHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int pos) {
                //选中位置
                yearPosition=pos;
                Log.d("医链日志信息","year_pos==="+pos);
                startTime = data4.get( yearPosition);//开始时间
                endTime = data4.get( yearPosition); //结束时间
                doQuery("year", startTime, dataSourceType,"breathing");
                doQueryRenindList("year", data4.get( yearPosition));
            }
        } );
        recyleview4.setInitPos(data4.size()-1);
        recyleview4.setAdapter( dateAdapter4 );
    }
    /**
     * The five tab ids go through setDateUI with indexes 0 to 4. tb_open flips the reminder
     * switch, rl_moreRemind opens the full reminder list, and to_authority opens the privacy
     * editor, whose result returns in onActivityResult.
     */
    @OnClick({R.id.day   ,
            R.id.week ,
            R.id.month,
            R.id.season,
            R.id.year,
            R.id.tb_open,
            R.id.rl_moreRemind,
            R.id.to_authority})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.day:
                setDateUI(0);
                break;
            case R.id.week:
                setDateUI(1);
                break;
            case R.id.month:
                setDateUI(2);
                break;
            case R.id.season:
                setDateUI(3);
                break;
            case R.id.year:
                setDateUI(4);
                break;
            case R.id.tb_open:
                // The icon is flipped before the server answers, and the SET_ABNORMAL_REMIND
                // response only shows a toast. A failed request therefore leaves the icon showing
                // the new state.
                if ("0".equals(abnormalRemindingOpen)){
                    abnormalRemindingOpen = "1";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                }else {
                    abnormalRemindingOpen = "0";
                    tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                }
                doQuerySetRemind(abnormalRemindingOpen);
                break;
            case R.id.rl_moreRemind:
                Intent intent = new Intent(this, AbnormalRemindingBreathActivity.class);
                // The page's userId and the family flag are forwarded only for a family member's
                // page. Otherwise the reminder page starts with no extras.
                if (!Utility.isEmpty(getIntent().getStringExtra("isComeFromFamily"))){
                    intent.putExtra("userId", userId);
                    intent.putExtra("isComeFromFamily", "1");
                }
                startActivity(intent);break;
            case R.id.to_authority:
                Intent authority = new Intent(this,AuthorityActivity.class );
                authority.putExtra("isopen",isopen);
                authority.putExtra("type","breathing");
                startActivityForResult(authority,AuthorityActivity.AUTHORITY_REQUEST);
                break;
        }
    }
    /**
     * 设置呼吸等级
     */
    private void setStepPercent(List<GradeInfo> beans) {
           // Hands the intent's breathing rate and the server's grade table to GradeUtils, along
           // with the fixed second value 0.
           new GradeUtils().initGrade(this, "breathing", Double.parseDouble(breathNums), 0, beans);
    }
    /**
     * Picks the grade whose whole-number range, inclusive at both ends, contains the value, and
     * shows that grade's advice and title. The loop stops before the last entry, which serves as
     * the default, and a later match overrides an earlier one. With ranges 0-11, 12-20 and 21-99,
     * a value of 16 picks index 1, and 30 matches nothing and falls back to index 2.
     */
    private void setProposal(double bloodHighNums, List<GradeInfo> beans) {
        int maxNums, minNums, indexs = beans.size() - 1;

        for (int i = 0; i < beans.size() - 1; i++) {
            // Range bounds go through parseInt, so a bound with a decimal point throws
            // NumberFormatException.
            minNums = Integer.parseInt(beans.get(i).getRangeminvalue());
            maxNums = Integer.parseInt(beans.get(i).getRangemaxvalue());
            if (bloodHighNums >= minNums && bloodHighNums <= maxNums) {
                indexs = i;
            }
        }

        if (beans != null && beans.size() > 0) {
            tv_proposal.setText(beans.get(indexs).getSuggestvalue());
            tv_proposalTitle.setText(beans.get(indexs).getSuggestFiled());
        }
    }

    /**
     * 单位是dp，转化为px
     */
    public int dp2px(int dp) {
        // Scales by the screen density and truncates toward zero. At density 2.0, 10 dp becomes 20
        // px, and at 1.5, 7 dp becomes 10 px, truncated from 10.5.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Every tab is first reset to grey with its underline and picker hidden, then the chosen one
     * is highlighted and shown. Its setter runs last, so dateType is updated before any query for
     * it goes out. A type outside 0 to 4 leaves all five hidden.
     */
    private void setDateUI(int type) {
        tv_day .setTextColor(Color.parseColor("#787878"));
        tv_week.setTextColor(Color.parseColor("#787878"));
        tv_month.setTextColor(Color.parseColor("#787878"));
        tv_season.setTextColor(Color.parseColor("#787878"));
        tv_year.setTextColor(Color.parseColor("#787878"));

        line_day.setVisibility( View.GONE );
        line_month.setVisibility( View.GONE );
        line_week.setVisibility( View.GONE );
        line_season.setVisibility( View.GONE );
        line_year.setVisibility( View.GONE );

        recyleview.setVisibility(View.GONE);
        recyleview1.setVisibility(View.GONE);
        recyleview2.setVisibility(View.GONE);
        recyleview3.setVisibility(View.GONE);
        recyleview4.setVisibility(View.GONE);
        switch (type) {
            case 0:
                tv_day.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview.setVisibility(View.VISIBLE);
                line_day.setVisibility( View.VISIBLE );
                setDays();
                break;
            case 1:
                tv_week.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview1.setVisibility(View.VISIBLE);
                line_week.setVisibility( View.VISIBLE );
                setWeeks();
                break;
            case 2:
                tv_month.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview2.setVisibility(View.VISIBLE);
                line_month.setVisibility( View.VISIBLE );
                setMonth();
                break;
            case 3:
                tv_season.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview3.setVisibility(View.VISIBLE);
                line_season.setVisibility( View.VISIBLE );
                setQuarter();
                break;
            case 4:
                tv_year.setTextColor(Color.parseColor("#3A9CF6"));
                recyleview4.setVisibility(View.VISIBLE);
                line_year.setVisibility( View.VISIBLE );
                setYear();
                break;
        }
    }

    /**
     * Slashes in both times become dashes before sending. endTime comes from the field, so a
     * period setter must set it before calling this. The reply arrives under HEALTH_DIARY_ID and
     * is drawn by setShowLineChart.
     */
    private void doQuery(String dateType, String startTime, String dataSourceType,String  reportType) {
        //dateType		字段类型，值：day/week/month/quarter/year
        //startTime		开始时间，结束时间取自字段 endTime
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            // The chart shows the user of the page (the intent's userId), as the reminder
            // requests do.
            jsonObject.put("userId", userId);
            jsonObject.put("dateType", dateType );
            jsonObject.put("startTime",startTime.replace( "/","-" ));
            jsonObject.put("endTime", endTime.replace( "/","-" ));
            jsonObject.put("dataSourceType", dataSourceType);
            jsonObject.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonObject, HttpApi.HEALTH_DIARY_ID, this,this);
        } catch (Exception e) {
        }
    }
    /**
     * 设置异常提醒开关
     * @param abnormalRemind
     */
    private void doQuerySetRemind(String abnormalRemind){
        // Sends the new switch state for the page's user, with the viewer's id as loginUserId and
        // tag marking a family view.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("type", "breathing");
            jsonObject.put("abnormalRemind", abnormalRemind);
            jsonObject.put("tag",tag);
            jsonObject.put("loginUserId",spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.SET_ABNORMAL_REMIND, jsonObject, HttpApi.SET_ABNORMAL_REMIND_ID, this,this);
        } catch (Exception e){

        }
    }

    /**
     * 查询异常提醒列表
     * @param dateType
     * @param time
     */
    private void doQueryRenindList(String dateType, String time){
        // Asks only for the first page with a limit of 5 entries. The same response also carries
        // the switch state that onSucceed uses to redraw tb_open.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", userId);
            jsonObject.put("dateType", dateType);
            jsonObject.put("startTime", time.replace("/","-"));
            jsonObject.put("page", "1");
            jsonObject.put("limit", "5");
            jsonObject.put("tag",tag);
            jsonObject.put("loginUserId",spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.EXCEPTION_BREATH_LIST, jsonObject, HttpApi.EXCEPTION_BREATH_LIST_ID, this, this);
        }catch (Exception e){

        }
    }

    /**
     * 获取userId
     */
    public static String getUserId(Context context) {
        // Reads the id from the preferences store named "yilian". Appending "" turns the stored
        // value into a String.
        SharePreferenceUtil sp = new SharePreferenceUtil(context, "yilian");
        return sp.getUserId() + "";
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    /**
     * Nothing happens when the object or model is null or the status code is empty. Any status
     * other than "200" shows the server's error text. On success, the request id selects the
     * handler, so replies may arrive in any order.
     */
    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) {
        if (object != null && commonalityModel != null) {
            if (Utility.isEmpty(commonalityModel.getStatusCode())) {
                return;
            } else if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.HEALTHINFO_ID:
                        // The grade block becomes visible only when a table was parsed, and both
                        // the grade and the advice use the intent's breathNums.
                        List<GradeInfo> gradeInfos = JsonParse.getHealthInfo(object);
                        if (gradeInfos != null) {
                            layout_health_grade.setVisibility(View.VISIBLE);
                            setStepPercent(gradeInfos);
                            setProposal((Double.parseDouble(breathNums)), gradeInfos);
                        }
                        break;
                    case HttpApi.USER_HEALTH_PERMISSION_ID:
                        String permission = JsonParse.getPermission(object);
                        LogUtils.e("permission****===" + permission);
                        // Values outside 0 to 3 leave the label unchanged. A non-numeric
                        // permission string makes parseInt throw.
                        isopen = Integer.parseInt(permission);
                        switch (isopen) {
                            case 0:
                                tv_power.setText("公开");break;
                            case 1: tv_power.setText("私密");break;
                            case 2:tv_power.setText("部分公开");break;
                            case 3: tv_power.setText("部分隐私");break;
                        }
                        break;
                    case HttpApi.EXCEPTION_BREATH_LIST_ID:
                        // The switch is redrawn only when the response has a data object. The list
                        // adapter is rebuilt on every reply either way, replacing the previous
                        // list.
                        if (object != null && !object.isNull("data")){
                            JSONObject dataObject = object.optJSONObject("data");
                            abnormalRemindingOpen = dataObject.optString("abnormalRemindStatus");
                            if ("0".equals(abnormalRemindingOpen)){
                                tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_open);
                            }else {
                                tb_open.setBackgroundResource(R.mipmap.icon_blue_checkbox_close);
                            }
                        }
                        List<AbnormalRemindBreathInfo.DataBean.ListBean> listBeans = JsonParse.getAbnormalRemindBreathInfo(object);
                        abnormalRemindingAdapter = new AbnormalRemindingBreathAdapter(this, listBeans);
                        lv_reminding.setAdapter(abnormalRemindingAdapter);
                        break;
                    case HttpApi.HEALTH_DIARY_ID:
                        setShowLineChart( JsonParse.getHealthResult(object) );
                        break;
                    case HttpApi.SET_ABNORMAL_REMIND_ID:
                        ToastUtils.showToast(this,"设置成功！");
                        break;
                }
            } else {
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
    }

    /**
     * Builds seven day labels for offsets 0 to 6 from row_time. Reversing them puts offset 6 first
     * and offset 0 last.
     */
    private List<String> getWeekAbscissa(String row_time){
        List<String> row_time_list = new ArrayList<String>();

        for (int i = 0; i < 7; i++) {
            row_time_list.add(CalculationDateUtils.getHasTimePastTimesDay(i,row_time));
        }
        Collections.reverse(row_time_list);//倒序排列
        return row_time_list;
    }

    @Override
    public void getPutBoolSuccess(ProposalModel object) {

    }

    @Override
    public void getPutBoolFail(String msg) {

    }

    /**
     * Errors and failures are ignored, leaving the chart, list and labels as they were.
     */
    @Override
    public void onError(int what, Exception e) {

    }

    @Override
    public void onFail(int what) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the privacy editor's own request and result codes. A missing isopen extra
        // falls back to 0, shown as "公开".
        if (resultCode == AuthorityActivity.AUTHORITY_RESULT && requestCode == AuthorityActivity.AUTHORITY_REQUEST){
           isopen = data.getIntExtra("isopen",0);
             switch (isopen) {
                case 0:
                    tv_power.setText("公开");break;
                case 1: tv_power.setText("私密");break;
                case 2:tv_power.setText("部分公开");break;
                case 3: tv_power.setText("部分隐私");break;
            }
        }
    }
    /**
     * Only one chart is visible at a time, and the one that matches the current dateType receives
     * the data.
     */
    private void setShowLineChart(String healthResult) {
        mLineChart.setVisibility(View.GONE);
        mLineChart1.setVisibility(View.GONE);
        mLineChart2.setVisibility(View.GONE);
        mLineChart3.setVisibility(View.GONE);
        mLineChart4.setVisibility(View.GONE);
        //dateType		字段类型，值：day/week/month/quarter/year
        if ("day".equals(dateType)) {
            mLineChart.setVisibility(View.VISIBLE);
            setLineChart(startTime, healthResult, mLineChart);
        } else if ("week".equals(dateType)) {
            mLineChart1.setVisibility(View.VISIBLE);
            setLineChart(startTime, healthResult, mLineChart1);
        } else if ("month".equals(dateType)) {
            mLineChart2.setVisibility(View.VISIBLE);
            setLineChart(startTime, healthResult, mLineChart2);
        } else if ("quarter".equals(dateType)) {
            mLineChart3.setVisibility(View.VISIBLE);
            setLineChart(startTime, healthResult, mLineChart3);
        } else if ("year".equals(dateType)) {
            mLineChart4.setVisibility(View.VISIBLE);
            setLineChart(startTime, healthResult, mLineChart4);
        }
    }

    /**
     * Parses the "breathing" field of the result as a JSON array of strings. It keeps the first N
     * values, where N is the count LineChartValueLengthUtils gives for the period ending at
     * endTime, and draws them with a y-axis top of the largest value plus 100. Any exception skips
     * drawing and leaves the chart as it was. That includes fewer values than N, an empty list
     * reaching Collections.max, or a value that is not a number.
     */
    private void setLineChart(String startTime,String result, LineChart mLineChart) {
        try {
            JSONObject jsonObject_one = new JSONObject (result);
            String stringSystolic = jsonObject_one.optString("breathing");

            Gson gs= new Gson();
            List<String> systolics = gs.fromJson(stringSystolic,new TypeToken<List<String>>(){}.getType());
            List<Float> systolicFloat = new ArrayList<>();
            if ("day".equals(dateType)) {
                // Day end times carry " 23", which is stripped here to leave just the date for the
                // length lookup.
                for (int i = 0; i < LineChartValueLengthUtils.dayLength(endTime.replace(" 23","")); i++) {
                    systolicFloat.add(Float.parseFloat(systolics.get(i)));
                }

            }else if ("week".equals(dateType)) {
                for (int i = 0; i < LineChartValueLengthUtils.weekLength(endTime.replace("/","-") ); i++) {
                    systolicFloat.add(Float.parseFloat(systolics.get(i)));
                }
            } else if ("month".equals(dateType)) {
                for (int i = 0; i <    LineChartValueLengthUtils.monthLength(endTime.replace("/","-")   ); i++) {
                    systolicFloat.add(Float.parseFloat(systolics.get(i)));
                }
            } else if ("quarter".equals(dateType)) {
                for (int i = 0; i <     LineChartValueLengthUtils.quarterLength(endTime.replace("/","-") ); i++) {
                    systolicFloat.add(Float.parseFloat(systolics.get(i)));
                }
            } else if ("year".equals(dateType)) {
                // The year end time is the bare year string, so it is passed unchanged.
                for (int i = 0; i <  LineChartValueLengthUtils.yearLength(  endTime ); i++) {
                    systolicFloat.add(Float.parseFloat(systolics.get(i)));
                }
            }
            // For example, with kept values 12, 18 and 0, the top becomes 118. An all-zero series
            // gives a top of 100.
            float dayNums = Collections.max(systolicFloat);
            if (0F == dayNums ) {
                dayNums = 0 + 100;
            } else {
                dayNums = Collections.max(systolicFloat) + 100;
            }
             LineChartManager.generateLineChart( mLineChart,    systolicFloat, "#ff00ff", LineDataSet.Mode.LINEAR, false, true, dateType,dayNums);
        }catch (Exception e){

        }
    }
}
