/*
 * Shows one day of body temperature: a horizontal strip of past dates, a minute chart and an hour
 * chart, and a list of temperature records. When the view is created, records are read from a
 * bundled JSON asset into temperatureList, and both charts and the list are built from them.
 * Picking a date posts a health-diary request. Every network reply comes back through onSucceed,
 * which uses the request code to pick the handler: the latest reading goes to the host activity,
 * day records go to the list adapter, and diary results redraw the hour chart. While the fragment
 * is resumed, MyHandler requests the latest reading once a minute. The host activity must
 * implement OnFragmentInteractionListener, because onAttach throws otherwise.
 */
package com.welnevik.yilian.activityDevice.temperature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDevice.LineChartManager;
import com.welnevik.yilian.adapter.DateAdapter1;
import com.welnevik.yilian.adapter.TemperatureRecordAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TemperatureDayRecordBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CalculationDateUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.AutoLocateHorizontalView;
import com.welnevik.yilian.widget.LinearItemSplitDecoration;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DayTemperatureFragment extends Fragment implements NetWorkListener, OnChartValueSelectedListener {

    /**
     * Each key joins the full class name with a suffix, so they cannot clash with keys that other
     * classes put in the same Bundle.
     */
    private static final String ARG_PARAM1 = DayTemperatureFragment.class.getName() + "params_01";
    private static final String ARG_PARAM2 = DayTemperatureFragment.class.getName() + "params_02";
    private static final String TAG = DayTemperatureFragment.class.getSimpleName();
    /**
     * Fixed paging values that obtainMinuteTemperature sends as "page" 1 and "limit" 3.
     */
    private static final int pageNum = 1;
    private static final int pageSize = 3;

    @BindView(R.id.minute_line_chart)
    LineChart minuteChart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.hour_line_chart)
    LineChart hourChart;
    @BindView(R.id.temperature_record_layout)
    LinearLayout feverLayout;
    @BindView(R.id.auto_locate_view)
    AutoLocateHorizontalView horizontalView;

    /**
     * Built once in initView. onSucceed later swaps its data through setNewData.
     */
    private TemperatureRecordAdapter recordAdapter;
    private DateAdapter1 dateAdapter;
    /**
     * The 101 date labels shown in the horizontal strip, oldest first. A selected position indexes
     * straight into this list.
     */
    private List<String> dataDay = new ArrayList<>();
    private List<TemperatureDayRecordBean> temperatureList = new ArrayList<>();
    /**
     * A copy of the values drawn in the minute chart, kept so OnClick can pass them to the
     * full-screen activity.
     */
    private List<Float> minuteData = new ArrayList<>();

    /**
     * Created in onCreateView and set to null in onDetach. onResume and onPause depend on it being
     * present.
     */
    private MyHandler mHandler;

    private String mParam1;
    private String mParam2;
    /**
     * The most recently selected date, with every '/' replaced by '-'.
     */
    private String startTime;
    private OnFragmentInteractionListener mListener;
    /**
     * The message code that drives the once-a-minute polling loop.
     */
    private static final int LATEST_DATA = 1;

    public DayTemperatureFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DayTemperatureFragment.
     */
    public static DayTemperatureFragment newInstance(String param1, String param2) {
        DayTemperatureFragment fragment = new DayTemperatureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_date_temperature, container, false);
        // Must run before initView, because it fills the @BindView fields that initView uses.
        ButterKnife.bind(this, view);

        // Runs before initView, because initView builds the adapter and charts from
        // temperatureList.
        initDataTest();
        initView();
        // Created here so that it exists before onResume posts the first message.
        mHandler = new MyHandler(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts polling right away. handleMessage then reschedules each next request.
        mHandler.sendEmptyMessage(LATEST_DATA);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending delayed message, which ends the polling loop until the next
        // onResume.
        mHandler.removeMessages(LATEST_DATA);
    }

    private void initDataTest() {
        String data = StringUtils.getFromAssets(getContext(), "day_temperature_record.json");
        try {
            // If the asset is not valid JSON, the exception is only printed and temperatureList
            // stays the empty list it started as.
            JSONObject jsonObject = new JSONObject(data);
            temperatureList = JsonParse.getDayTemperatureRecord(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        dataDay.clear();
        // i runs from 100 down to 0, giving 101 entries that end with the one for 0 days back.
        for (int i = 100; i > -1; i--) {
            dataDay.add(CalculationDateUtils.getPastTimesDayTwo(i));
        }
        dateAdapter = new DateAdapter1(getActivity(), dataDay);
        horizontalView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts the strip on the last index, 100, which is the entry for 0 days back.
        horizontalView.setInitPos(dataDay.size() - 1);
        horizontalView.setAdapter(dateAdapter);
        horizontalView.setOnSelectedPositionChangedListener(position -> {
            // The picked date is used as both start and end, with an empty dataSourceType and
            // reportType "temperature". The reply arrives as HEALTH_DIARY_ID.
            startTime = dataDay.get(position).replace("/", "-");
            obtainDayTemperature("day", startTime, startTime, "", "temperature");
        });


        // The adapter gets the same list object that initDataTest filled.
        recordAdapter = new TemperatureRecordAdapter(temperatureList);
        recyclerView.setHasFixedSize(true);
        // Disabling nested scrolling stops the list from scrolling by itself inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemSplitDecoration("#EFEFF4", 2, true));
        recyclerView.setAdapter(recordAdapter);

        // This local list hides the field of the same name. Its values are copied into the field
        // below.
        List<Float> minuteData = new ArrayList<>();
        for (int i = 0; i < temperatureList.size(); i++) {
            minuteData.add((float) temperatureList.get(i).getTemperature());
        }
        List<String> mXValues = new ArrayList<>();
        for (int i = 0; i < temperatureList.size(); i++) {
            // Each x label is the record time reduced to "HH:mm".
            mXValues.add(secondToHourFormat(temperatureList.get(i).getDataOutputDateTime()));
        }
        this.minuteData.clear();
        this.minuteData.addAll(minuteData);
        // Both charts start from the same asset data. A 10005 response for the selected day
        // later fills hourData and redraws the hour chart with it.
        LineChartManager.generateLineChart(minuteChart, minuteData, mXValues, "#3A9CF6", LineDataSet.Mode.HORIZONTAL_BEZIER, true, false, 33.0f, 43.0f);
        LineChartManager.generateLineChart(hourChart, minuteData, mXValues, "#3A9CF6", LineDataSet.Mode.HORIZONTAL_BEZIER, true, false, 33.0f, 43.0f);
    }


    /**
     * The first format parses full timestamps, and the second formats only hours and minutes.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");

    /**
     * A timestamp whose time part is 08:30:15 becomes "08:30". A string that does not match the
     * first pattern returns "".
     */
    public String secondToHourFormat(String times) {

        try {
            Date date = format.parse(times);
            return format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @OnClick({R.id.load_more, R.id.minute_line_full_screen, R.id.hour_line_full_screen})
    public void OnClick(View view) {
        Intent intent = new Intent();
        // Stays null for any other view id, so nothing is started.
        Class targetActivity = null;
        switch (view.getId()) {
            case R.id.load_more:
                targetActivity = TemperatureDetailRecordActivity.class;
                break;
            case R.id.minute_line_full_screen:
                targetActivity = TemperatureFullScreenActivity.class;
                // The cast works because the field holds an ArrayList, which is Serializable.
                intent.putExtra("lineChartData", (Serializable) minuteData);
                break;
            case R.id.hour_line_full_screen:
                targetActivity = TemperatureFullScreenActivity.class;
                // Empty until a diary reply with at least one value has arrived, even though the
                // hour chart first shows the asset data.
                intent.putExtra("lineChartData", (Serializable) hourData);
                break;
        }
        if (targetActivity != null) {
            // Throws if the fragment is no longer attached to an activity.
            intent.setClass(Objects.requireNonNull(getActivity()), targetActivity);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Asks for paged day records. The reply is handled in onSucceed under
     * QUERY_DAY_TEMPERATURE_ID.
     */
    private void obtainMinuteTemperature(String queryTime) {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("date", queryTime);
            jsonObject.put("page", pageNum);
            jsonObject.put("limit", pageSize);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DAY_TEMPERATURE, jsonObject, HttpApi.QUERY_DAY_TEMPERATURE_ID, this, getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument is sent as "dateType", and code is sent as "reportType". Any exception
     * while building the request is dropped without notice.
     */
    private void obtainDayTemperature(String date,String startTime,String endTime,String dataType,String code) {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("dateType", date);
            jsonObject.put("startTime", startTime.replace("/", "-"));
            jsonObject.put("endTime",endTime.replace("/","-"));
            jsonObject.put("dataSourceType", dataType);
            jsonObject.put("reportType",code);
            okHttpUtils.postJson(HttpApi.HEALTH_DIARY, jsonObject, HttpApi.HEALTH_DIARY_ID, this, getContext());
        } catch (Exception e) {
        }
    }

    /**
     * Sends the date from TimeFormatUtils.getDay() with dateType "day". The reading from the reply
     * is passed to the host activity.
     */
    private void obtainDayLatestTemperature() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", BaseActivity.spUtils.getUserId());
            jsonObject.put("date", TimeFormatUtils.getDay());
            jsonObject.put("dateType", "day");
            okHttpUtils.postJsonRichText(HttpApi.QUERY_DAY_LATEST_TEMPERATURE, jsonObject, HttpApi.QUERY_DAY_LATEST_TEMPERATURE_ID, this, getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onButtonPressed(String uri) {
        // After onDetach clears the listener, calls do nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the interface, or attaching fails with a
        // RuntimeException.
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
        // Clearing all queued messages ends the polling loop before the handler reference is
        // dropped.
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mHandler = null;
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel cm) throws JSONException {
        // Replies that lack a JSON body, a model or a status code are ignored with no visible
        // effect.
        if (jsonObject != null && cm != null && !Utility.isEmpty(cm.getStatusCode())) {
            // The status code is compared as the string "200", not as a number.
            if ("200".equals(cm.getStatusCode())) {

                switch (requestCode) {
                    case HttpApi.QUERY_DAY_LATEST_TEMPERATURE_ID:
                        onButtonPressed(String.valueOf(JsonParse.getDayLatestTemperatureRecord(jsonObject).getTemperature()));
                        break;
                    case HttpApi.QUERY_DAY_TEMPERATURE_ID:
                        List<TemperatureDayRecordBean> list = JsonParse.getDayTemperatureRecord(jsonObject);
                        // A null or empty record list hides the whole record section instead of
                        // showing an empty list.
                        if (list != null && list.size() > 0) {
                            recordAdapter.setNewData(list);
                        } else {
                            feverLayout.setVisibility(View.GONE);
                        }
                        break;
                    case HttpApi.HEALTH_DIARY_ID:
                        setLineChart(JsonParse.getHealthResult(jsonObject));
                        break;
                }
            } else {
                // Joining with "" makes a null error description show as the text "null" instead
                // of throwing.
                ToastUtils.showToast(getActivity(), cm.getErrorDesc() + "");
                // Only this request code also hides the record section on a non-200 status.
                if (requestCode == 100154) {
                    feverLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The values last drawn in the hour chart from a diary reply, passed to the full-screen view.
     */
    private List<Float> hourData = new ArrayList<>();

    private void setLineChart(String healthResult) {
        // healthResult must be a JSON object whose "temperature" field is a JSON array of numeric
        // strings. For example, ["36.5","37.1"] becomes [36.5, 37.1] with yMax 37.1. Any parse
        // failure is dropped, so the earlier data stays.
        try {

            String temperatureJson = new JSONObject(healthResult)
                    .optString("temperature");

            List<String> temperature = new Gson().fromJson(temperatureJson, new TypeToken<List<String>>() {
            }.getType());

            List<Float> mYValues = getList(temperature);
            // Throws on an empty list, and the catch below swallows it. hourData and the hour
            // chart then keep their previous values.
            float yMax = Collections.max(mYValues);

            // Replaced only after yMax succeeded, so a failed reply never leaves hourData
            // half-updated.
            this.hourData.clear();
            this.hourData.addAll(mYValues);
            LineChartManager.generateLineChart(hourChart, mYValues, "#3A9CF6", LineDataSet.Mode.HORIZONTAL_BEZIER, true, false, "day", yMax);
        } catch (Exception e) {

        }
    }

    private List<Float> getList(List<String> values) {

        List<Float> list = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // A non-numeric or null element throws here, and the exception is caught in
            // setLineChart.
            float value = Float.parseFloat(values.get(i));

            list.add(value);
        }
        return list;
    }

    @Override
    public void onFail(int requestCode) {
        // Hides the record section for a failure of any request, not only the records request.
        feverLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception e) {
        feverLayout.setVisibility(View.GONE);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String uri);
    }

    /**
     * Created on the main thread in onCreateView, so its messages run on that thread and can touch
     * views and make requests.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case LATEST_DATA:
                    obtainDayLatestTemperature();
                    // Each run schedules the next one 60000 ms (one minute) later, so the loop
                    // repeats until onPause or onDetach removes the pending message.
                    mHandler.sendEmptyMessageDelayed(LATEST_DATA, 60000);
                    break;
            }

        }
    }

}
