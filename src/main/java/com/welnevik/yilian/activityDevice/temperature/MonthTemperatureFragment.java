/*
 * Shows a period selector, a count text with a pie chart, and four tag lists of temperature
 * exception records, filled from bundled JSON assets or from server replies. newInstance stores
 * the period type in the arguments; onCreate reads it back, onCreateView binds the views and
 * builds the date strip from it, and onResume loads the record lists from assets. Tapping a tag
 * stores its timestamp in startTime and posts two requests. Replies come back through onSucceed,
 * which dispatches on the request code; the HEALTH_DIARY reply hands startTime and its result to
 * setLineChart. The kind codes LOW_T, LOW_F, HIGH and SOARING serve both as JSON keys and as the
 * way a tag click picks which record list to read.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.PieChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.TemperatureTagAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;
import com.welnevik.yilian.bean.TemperatureExceptionCountBean;
import com.welnevik.yilian.bean.TemperatureExceptionRecordBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.flowWidget.FlowLayout;
import com.welnevik.yilian.widget.flowWidget.TagFlowLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetWorkListener so every okHttpUtils post here can pass this fragment as its
 * callback. The hosting context must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class MonthTemperatureFragment extends Fragment implements NetWorkListener {
    private static final String TAG = "MonthTemperatureFragmen";
    /**
     * Both keys are prefixed with the fully qualified class name so they can't clash with other
     * entries in the same Bundle; the first holds the period type that initView checks.
     */
    private static final String ARG_PARAM1 = MonthTemperatureFragment.class.getName() + "dayType";
    private static final String ARG_PARAM2 = MonthTemperatureFragment.class.getName() + "param2";

    /**
     * Period type from the arguments. initView compares it with "year" and "month", and the
     * exception queries send it as dateType. It must be set through newInstance before
     * onCreateView, since initView calls equals on it.
     */
    private String mDayType;
    private String mParam2;

    /**
     * Exception kind codes. String.valueOf of each is the key given to
     * JsonParse.getTemperatureExceptionRecord, and MyOnTagClickListener switches on the same
     * values to choose its list.
     */
    private static final int LOW_T = 1;
    private static final int LOW_F = 2;
    private static final int HIGH = 3;
    private static final int SOARING = 4;

    /**
     * 日期滑动条
     */
    @BindView(R.id.auto_locate_view)
    AutoLocateHorizontalView horizontalView;
    /**
     * 饼图
     */
    @BindView(R.id.mPieChart)
    PieChart pieChart;
    /**
     * 饼图控制类
     */
    PieChartManager pieChartManager;
    /**
     * 折线图
     */
    @BindView(R.id.minute_line_chart)
    LineChart minuteLineChart;
    @BindView(R.id.hour_line_chart)
    LineChart hourLineChart;

    /**
     * Labels for the date strip, oldest first, so setInitPos(size - 1) selects the newest. The
     * list is only appended to, so building the view again on the same instance adds a second
     * batch of labels.
     */
    private List<String> dataDay = new ArrayList<>();
    @BindView(R.id.soaring_fever_layout)
    TagFlowLayout soaringFeverFlowLayout;
    TemperatureTagAdapter soaringFeverAdapter;
    /**
     * Each record list is replaced, not cleared, whenever records are parsed. A tag click indexes
     * the current field by position, so a list and the adapter built over it must be swapped
     * together.
     */
    private List<TemperatureExceptionRecordBean> soaringFeverDate = new ArrayList<>();
    @BindView(R.id.low_fever_layout)
    TagFlowLayout lowFeverFlowLayout;
    private List<TemperatureExceptionRecordBean> lowFeverDate = new ArrayList<>();
    TemperatureTagAdapter lowFeverAdapter;
    @BindView(R.id.low_temperature_layout)
    TagFlowLayout lowTemperatureFlowLayout;
    private List<TemperatureExceptionRecordBean> lowTemperatureDate = new ArrayList<>();
    TemperatureTagAdapter lowTemperatureAdapter;
    @BindView(R.id.high_fever_layout)
    TagFlowLayout highFeverFlowLayout;
    private List<TemperatureExceptionRecordBean> highFeverDate = new ArrayList<>();
    TemperatureTagAdapter highFeverAdapter;

    @BindView(R.id.exception_count_tv)
    TextView exceptionCount;
    /**
     * 时间
     */
    private DateAdapter1 dateAdapter;
    @BindView(R.id.temperature_record_layout)
    LinearLayout temperatureRecordLayout;
    /**
     * Timestamp of the last tapped tag. The HEALTH_DIARY reply in onSucceed passes it to
     * setLineChart, and it stays null until a tag is tapped.
     */
    private String startTime;
    /**
     * Host callback, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public MonthTemperatureFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor, because the arguments Bundle survives when the fragment
     * is re-created and onCreate reads it back.
     */
    public static MonthTemperatureFragment newInstance(String param1, String param2) {
        MonthTemperatureFragment fragment = new MonthTemperatureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDayType = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_month_temperature, container, false);
        // Binding must come before initView, which uses horizontalView and pieChart.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // For a current year Y, the loop adds Y, Y-1 and so on down to Y-11, twelve labels, and
        // the reverse turns them into Y-11 … Y, so index 11 is the current year. Any other period
        // type leaves dataDay empty, and setInitPos then gets -1.
        if (mDayType.equals("year")) {
            int year = Integer.parseInt(CalculationDateUtils.getYear(0));
            for (int i = 0; i < 12; i++) {
                dataDay.add("" + year);
                year -= 1;
            }
            Collections.reverse(dataDay);
        } else if (mDayType.equals("month")) {
            // Adds 11 labels for i = 10 down to 0, so getLastYearTwo(0) comes last and becomes the
            // initial selection.
            for (int i = 10; i > -1; i--) {
                dataDay.add(CalculationDateUtils.getLastYearTwo(i));
            }
        }
        dateAdapter = null;
        dateAdapter = new DateAdapter1(getActivity(), dataDay);
        horizontalView.removeAdapter();
        // The pie chart manager is created here so it exists before any count reaches setPieChart,
        // whether from the strip listener or from onSucceed.
        pieChartManager = new PieChartManager(pieChart);
        horizontalView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        horizontalView.setInitPos(dataDay.size() - 1);
        horizontalView.setAdapter(dateAdapter);
        // 使用本地测试数据显示异常次数
        horizontalView.setOnSelectedPositionChangedListener(position -> exceptionCountTest("exception_count3.json"));


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment rebuilds the four adapters from the
        // asset file and replaces any records set by an earlier server reply.
        getExceptionRecordText(getContext());
        initDataTest();
    }

    /**
     * Parses the asset into the four record lists, then binds each list to its flow layout
     * together with a click listener of the matching kind. It returns an empty string in every
     * case. A JSONException stops at the failing step, and any lists and adapters not yet reached
     * keep their earlier values.
     */
    public String getExceptionRecordText(Context context) {
        String text = StringUtils.getFromAssets(context, "exception_record.json");
        try {
            JSONObject jsonObject = new JSONObject(text);
            lowTemperatureDate = JsonParse.getTemperatureExceptionRecord(jsonObject, String.valueOf(LOW_T));
            lowFeverDate = JsonParse.getTemperatureExceptionRecord(jsonObject, String.valueOf(LOW_F));
            highFeverDate = JsonParse.getTemperatureExceptionRecord(jsonObject, String.valueOf(HIGH));
            soaringFeverDate = JsonParse.getTemperatureExceptionRecord(jsonObject, String.valueOf(SOARING));

            soaringFeverAdapter = new TemperatureTagAdapter(getContext(), soaringFeverDate);
            soaringFeverFlowLayout.setAdapter(soaringFeverAdapter);
            soaringFeverFlowLayout.setOnTagClickListener(new MyOnTagClickListener(SOARING));

            lowFeverAdapter = new TemperatureTagAdapter(getContext(), lowFeverDate);
            lowFeverFlowLayout.setAdapter(lowFeverAdapter);
            lowFeverFlowLayout.setOnTagClickListener(new MyOnTagClickListener(LOW_F));


            lowTemperatureAdapter = new TemperatureTagAdapter(getContext(), lowTemperatureDate);
            lowTemperatureFlowLayout.setAdapter(lowTemperatureAdapter);
            lowTemperatureFlowLayout.setOnTagClickListener(new MyOnTagClickListener(LOW_T));


            highFeverAdapter = new TemperatureTagAdapter(getContext(), highFeverDate);
            highFeverFlowLayout.setAdapter(highFeverAdapter);
            highFeverFlowLayout.setOnTagClickListener(new MyOnTagClickListener(HIGH));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the named asset, sets the count text and feeds the same bean to the pie chart. It
     * relies on pieChartManager, so it only works once initView has run, which is where the strip
     * listener that calls it gets registered.
     */
    public void exceptionCountTest(String fileName) {
        String text = StringUtils.getFromAssets(this.getContext(), fileName);
        try {
            JSONObject jsonObject = new JSONObject(text);
            TemperatureExceptionCountBean exceptionCount = JsonParse.getExceptionCount(jsonObject);
            this.exceptionCount.setText(exceptionCount.getContent());
            pieChartManager.setPieChart(exceptionCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the record layout before parsing, so the layout stays visible even when the asset
     * fails to parse. Each record's temperature is cast to float in record order.
     */
    private void initDataTest() {
        temperatureRecordLayout.setVisibility(View.VISIBLE);
        String text = StringUtils.getFromAssets(getContext(), "day_temperature_record.json");
        try {
            JSONObject jsonObject = new JSONObject(text);
            List<TemperatureDayRecordBean> dayRecord = JsonParse.getDayTemperatureRecord(jsonObject);
            List<Float> objects = new ArrayList<>();
            for (int i = 0; i < dayRecord.size(); i++) {
                objects.add((float) dayRecord.get(i).getTemperature());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the user id, the date and the period type. The reply arrives in onSucceed under
     * QUERY_TEMPERATURE_EXCEPTION_RECORD_ID and replaces all four record lists.
     */
    private void obtainTemperatureExceptionRecord(String date) {
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("userId", BaseActivity.spUtils.getUserId());
            obj.put("date", date);
            obj.put("dateType", mDayType);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_TEMPERATURE_EXCEPTION_RECORD, obj, HttpApi.QUERY_TEMPERATURE_EXCEPTION_RECORD_ID, this, getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request body as the record query. The reply arrives under
     * QUERY_TEMPERATURE_EXCEPTION_COUNT_ID and updates the count text and the pie chart.
     */
    private void obtainTemperatureExceptionCount(String date) {
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("userId", BaseActivity.spUtils.getUserId());
            obj.put("date", date);
            obj.put("dateType", mDayType);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_TEMPERATURE_EXCEPTION_COUNT, obj, HttpApi.QUERY_TEMPERATURE_EXCEPTION_COUNT_ID, this, getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the user id and a date string; the tag click passes the first 10 characters of the
     * record timestamp. On success, onSucceed only makes the record layout visible.
     */
    private void obtainDayTemperature(String date) {
        try {
            JSONObject obj = okHttpUtils.getJsonParams();
            obj.put("userId", BaseActivity.spUtils.getUserId());
            obj.put("date", date);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DAY_TEMPERATURE, obj, HttpApi.QUERY_DAY_TEMPERATURE_ID, this, getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every slash in both times becomes a dash before sending. Any exception is swallowed,
     * including one from a null startTime or endTime, and in that case nothing is posted and no
     * callback runs. The reply is handled under HEALTH_DIARY_ID.
     */
    private void obtainDayTemperature(String dateType, String startTime, String endTime, String dataSourceType, String reportType) {

        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("dateType", dateType);
            jsonObject.put("startTime", startTime.replace("/", "-"));
            jsonObject.put("endTime", endTime.replace("/", "-"));
            jsonObject.put("dataSourceType", dataSourceType);
            jsonObject.put("reportType", reportType);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonObject, HttpApi.HEALTH_DIARY_ID, this, getContext());
        } catch (Exception ee) {

        }
    }


    @Override
    public void onSucceed(JSONObject dataJsonOrg, int requestCode, CommonalityModel data) throws JSONException {
        // Acts only when the raw JSON and the model are both present and the status code is
        // non-empty. A status of "200" dispatches on requestCode. Any other status shows the error
        // description as a toast, and concatenating it with "" turns a null description into the
        // text "null".
        if (dataJsonOrg != null && data != null && !Utility.isEmpty(data.getStatusCode())) {
            switch (data.getStatusCode()) {
                case "200":
                    switch (requestCode) {
                        case HttpApi.HEALTH_DIARY_ID:
                            // The health result is a JSON string, and setLineChart parses it
                            // together with the startTime saved by the tag click.
                            String healthResult = JsonParse.getHealthResult(dataJsonOrg);
                            setLineChart(startTime, healthResult);
                            break;
                        case HttpApi.QUERY_DAY_TEMPERATURE_ID:
                            //日体温统计
                            temperatureRecordLayout.setVisibility(View.VISIBLE);
                            break;
                        case HttpApi.QUERY_TEMPERATURE_EXCEPTION_RECORD_ID:
                            //异常事件类别的异常时间列表
                            lowTemperatureDate = JsonParse.getTemperatureExceptionRecord(dataJsonOrg, String.valueOf(LOW_T));
                            lowFeverDate = JsonParse.getTemperatureExceptionRecord(dataJsonOrg, String.valueOf(LOW_F));
                            highFeverDate = JsonParse.getTemperatureExceptionRecord(dataJsonOrg, String.valueOf(HIGH));
                            soaringFeverDate = JsonParse.getTemperatureExceptionRecord(dataJsonOrg, String.valueOf(SOARING));

                            soaringFeverAdapter = new TemperatureTagAdapter(getContext(), soaringFeverDate);
                            soaringFeverFlowLayout.setAdapter(soaringFeverAdapter);
                            soaringFeverFlowLayout.setOnTagClickListener(new MyOnTagClickListener(SOARING));

                            lowFeverAdapter = new TemperatureTagAdapter(getContext(), lowFeverDate);
                            lowFeverFlowLayout.setAdapter(lowFeverAdapter);
                            lowFeverFlowLayout.setOnTagClickListener(new MyOnTagClickListener(LOW_F));


                            lowTemperatureAdapter = new TemperatureTagAdapter(getContext(), lowTemperatureDate);
                            lowTemperatureFlowLayout.setAdapter(lowTemperatureAdapter);
                            lowTemperatureFlowLayout.setOnTagClickListener(new MyOnTagClickListener(LOW_T));


                            highFeverAdapter = new TemperatureTagAdapter(getContext(), highFeverDate);
                            highFeverFlowLayout.setAdapter(highFeverAdapter);
                            highFeverFlowLayout.setOnTagClickListener(new MyOnTagClickListener(HIGH));
                            break;
                        case HttpApi.QUERY_TEMPERATURE_EXCEPTION_COUNT_ID:
                            //显示异常次数和饼图
                            TemperatureExceptionCountBean exceptionCount = JsonParse.getExceptionCount(dataJsonOrg);
                            // A null count bean leaves the previous text and chart on screen.
                            if (exceptionCount != null) {
                                this.exceptionCount.setText(exceptionCount.getContent());
                                pieChartManager.setPieChart(exceptionCount);
                            }
                            break;
                    }
                    break;
                default:
                    ToastUtils.showToast(getActivity(), data.getErrorDesc() + "");
                    break;
            }
        }
    }

    @Override
    public void onError(int requestCode, Exception e) {
    }

    /**
     * Forwards the Uri to the host only while attached, because mListener is null before onAttach
     * and after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the interface fails at once with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onFail(int requestCode) {

    }

    /**
     * Reads the "temperature" field of maxStr as a JSON array of strings and takes its largest
     * value as a float. A maximum of 0 stays 0, any other value up to 50 becomes 50, and a larger
     * one gets 10 added: 37.5 gives 50, and 62 gives 72. Bad JSON is caught by the outer try.
     */
    private void setLineChart(String start, String maxStr) {

        try {
            JSONObject jsonObject = new JSONObject(maxStr);
            String temperature = jsonObject.optString("temperature");
            Gson gson = new Gson();
            List<String> bean = gson.fromJson(temperature, new TypeToken<List<String>>() {
            }.getType());

            float f = 0;
            try {
                // An empty list makes Collections.max throw NoSuchElementException, and a null
                // list or a non-numeric entry throws in getList. Each of these is caught and gives
                // 0, which skips the adjustment below.
                f = Collections.max(getList(bean));
            } catch (Exception e) {
                f = 0;
            }
            if (0 != f) {
                if (f < 50) {
                    f = 50f;
                } else if (f == 50) {
                    f = 50f;
                } else {
                    f = f + 10f;
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * Parses each string with Float.parseFloat, keeping the order. A null or non-numeric entry
     * throws, and setLineChart catches it.
     */
    private List<Float> getList(List<String> data) {
        List<Float> ll = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ll.add(Float.parseFloat(data.get(i)));
        }
        return ll;
    }

    /**
     * One instance per flow layout. It holds the kind code that decides which record list a tapped
     * position indexes.
     */
    class MyOnTagClickListener implements TagFlowLayout.OnTagClickListener {
        int myType;

        public MyOnTagClickListener(int step) {
            myType = step;
        }

        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            // getDay's value is used only for a code outside the four cases; each known code
            // overwrites it with the tapped record's timestamp.
            String time = TimeFormatUtils.getDay();
            switch (myType) {
                case LOW_T:
                    time = lowTemperatureDate.get(position).getDataOutputDatetime();
                    break;
                case LOW_F:
                    time = lowFeverDate.get(position).getDataOutputDatetime();
                    break;
                case HIGH:
                    time = highFeverDate.get(position).getDataOutputDatetime();
                    break;
                case SOARING:
                    time = soaringFeverDate.get(position).getDataOutputDatetime();
                    break;
            }
            // startTime is stored before the requests go out so the HEALTH_DIARY reply can use it.
            // substring(0, 10) keeps the first 10 characters, which is the date part of a
            // timestamp that starts with yyyy-MM-dd. A timestamp shorter than 10 characters throws
            // StringIndexOutOfBoundsException.
            startTime = time;
            obtainDayTemperature(time.substring(0, 10));
            obtainDayTemperature("day", time, time, "", "temperature");
            return true;
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
