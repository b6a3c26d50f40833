/*
 * Shows one ECG report and lets the user replay its waveform or open a share screen for it.
 * Start-up posts the report id to the server; a success reply fills `data`, and `setUI` shows the
 * first entry's start and end times, fills the drop-down with every entry's creation time and
 * downloads that entry's ECG file. The download goes into the static `k2AllEcgData`, which
 * `K2PTTReportShareActivity` reads, and a background thread then cuts the samples into 25-sample
 * frames stored in `alEcg_list`. `PlayEcg` feeds those frames to the waveform view through
 * `handler`, and picking a time in the drop-down cancels playback and downloads that entry
 * instead.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.K2PTTSelectTimeListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.EcgDetectResult;
import com.welnevik.yilian.deviceManager.model.K2_24AllEcgData;
import com.welnevik.yilian.deviceManager.model.K2_24ReportDetailModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.WriteToJsonFile;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.welnevik.yilian.widget.K2XCDropDownListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drop-down time listener and network listener, so server replies and list picks
 * all come back into this instance.
 */
public class K2PTTReportActivity extends BaseActivity implements K2PTTSelectTimeListener,NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.drop_down_list_view)
    K2XCDropDownListView dropDownListView;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_stopTime)
    TextView tv_stopTime;
    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.iv_play)
    ImageView tvPlay;
    @BindView(R.id.ptt_real_view)
    EcgHeartRealthView svEcg_his;
    boolean isPlay=false;
    private String reportId,path;
    private K2_24ReportDetailModel report;
    /**
     * Static so the share screen can read the last downloaded samples, creation time and average
     * heart rate; one object is reused and overwritten by each download.
     */
    public static K2_24AllEcgData k2AllEcgData;
    private String startTime, stopTime;
    /**
     * Holds 25-sample frames ready for playback; it is emptied when a download starts and replaced
     * whole on the UI thread once chunking finishes.
     */
    private ArrayList<int[]> alEcg_list = new ArrayList<>();
    /**
     * Samples of the latest download; its reference also marks which download a finished chunking
     * result belongs to.
     */
    ArrayList<Integer> alEcg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k2ppt_report);
        initView();
        // The query runs after `initView` because it sends the `reportId` that `initView` reads
        // from the intent.
        doQuery();
    }
    private void initView(){
        tvTitle.setText("心电健康报告");
        tv_right.setText("");
        reportId = getIntent().getStringExtra("reportId");
    }
    @OnClick({R.id.tv_back, R.id.iv_play, R.id.tv_goShareReport, R.id.tv_right})
    public void onClick(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_play:
                PlayEcg();
                break;
            case R.id.tv_goShareReport:
                intent = new Intent(K2PTTReportActivity.this, K2PTTReportShareActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * 历史心电播放波形
     */
    private void PlayEcg() {
        // The button is hidden before the data check, so after a failed check it stays hidden
        // until a new time is picked, which shows it again.
        tvPlay.setClickable(false);
        tvPlay.setVisibility(View.GONE);
        if (k2AllEcgData==null||k2AllEcgData.getAlEcg().size()==0) {
            ToastUtils.showToast(K2PTTReportActivity.this, "历史报告下载失败，从新进入拉取");
            return;
        }
        svEcg_his.clearData();
        // Frame i is posted at 100*(i+1) ms, so frames land at 100, 200, 300 ms and so on; with 25
        // samples per frame the view draws 250 samples per second.
        for (int i = 0; i < alEcg_list.size(); i++) {
            final int[] points = alEcg_list.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            svEcg_his.changeData(points, 25);
                        }
                    });
                }
            },100*(i+1));
        }
    }
    /**
     * No message is ever handled here; the handler only queues the delayed frame runnables so they
     * can be cancelled together.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                default:

                    break;

            }
            return false;
        }
    });
    @Override
    protected void onDestroy() {
        // Pending frames are dropped so none reach the waveform view after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onK2PTTSelectTimeListener(String createTime) {
        LogUtils.e("onK2PTTSelectTimeListener=="+createTime);
        // Picks made before the report list has loaded are ignored.
        if (data==null||data.size()==0) {
            return;
        }
        svEcg_his.clearData();
        tvPlay.setClickable(true);
        tvPlay.setVisibility(View.VISIBLE);
        // Frames still queued from an earlier playback are cancelled so two recordings never mix
        // on the view.
        handler.removeCallbacksAndMessages(null);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each entry's epoch-millisecond creation time is formatted with the same pattern as the
        // drop-down labels and compared as text. The loop does not stop, so the last match wins;
        // with no match, `path` and `report` keep their old values and that entry is downloaded
        // again.
        for (int i = 0; i <data.size() ; i++) {
            if (simpleDateFormat.format(new Date(Long.parseLong(data.get(i).getCreateTime()))).equals(createTime)) {
                path = data.get(i).getEcgUrl();
                report = data.get(i);
            }
        }
        downLoadEcgData(path);
    }
    /**
     * 下载心电数据
     *
     * @param url
     */
    private void downLoadEcgData(String url) {
        // The progress dialog is shown first, so the empty-URL branch must hide it again.
        showProgress();
        LogUtils.e("downLoadEcgData---" + url);
        if (Utility.isEmpty(url)) {
            hideProgress();
            return;
        }
        // OkGo runs the download and passes the saved file to the callbacks below, and the request
        // is tagged with the application context.
        OkGo.<File>get(url).tag(MyApplication.getContext()).execute(new FileCallback() {

            @Override
            public void onSuccess(Response<File> response) {
                LogUtils.e("onSuccess===" + response.message());
                hideProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                try {
                    String content = WriteToJsonFile.readFile(response.body());
                    // `setAlEcg` stores the new samples before the average heart rate is parsed,
                    // so if `getEcgAvg` is not numeric the shared object already holds the new
                    // samples and the exception is only printed.
                    if (k2AllEcgData == null) {
                        k2AllEcgData = new K2_24AllEcgData();
                    }
                    k2AllEcgData.setAlEcg(content);
                    k2AllEcgData.setCreateTime(report.getCreateTime());
                    k2AllEcgData.setResult(new EcgDetectResult());
                    k2AllEcgData.getResult().setAveHeart(Integer.parseInt(report.getEcgAvg()));
                    alEcg = k2AllEcgData.getAlEcg();
                    // Clearing now stops playback from showing the previous entry while the new
                    // frames are still being built.
                    alEcg_list.clear();
                    // The sample list is captured so the worker thread and the check below refer
                    // to this download only.
                    final ArrayList<Integer> samples = alEcg;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final ArrayList<int[]> chunks = new ArrayList<>();
                            // Integer division drops the trailing partial frame; for example, 1010
                            // samples give 40 frames covering 1000 samples, and the last 10 are
                            // not played.
                            for (int i = 0; i < samples.size() / 25; i++) {
                                int[] points = new int[25];
                                for (int j = 0; j <= 24; j++) {
                                    points[j] = samples.get(i * 25 + j);
                                }
                                chunks.add(points);
                                Log.d("心电实时数据2=", Arrays.toString(points));
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // This is a reference comparison: if a newer download replaced
                                    // `alEcg` before chunking ended, this older result is dropped.
                                    if (samples == alEcg) {
                                        alEcg_list = chunks;
                                    }
                                }
                            });
                        }
                    }).start();
                    hideProgress();
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                hideProgress();
                LogUtils.e("onError===" + response.message());
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                if (progress != null) {
                    // Logs the percentage by dividing at two decimal places and scaling by 100;
                    // for example, 512 of 1024 bytes gives 0.50 and then 50.
                    LogUtils.e("progress===" + BigDecimalUtils.mul(BigDecimalUtils.div(new BigDecimal(progress.currentSize), new BigDecimal(progress.totalSize), 2), new BigDecimal(100)).intValue());
                }
            }
        });
    }
    /**
     * The reply comes back in `onSucceed`, `onFail` or `onError`, matched by
     * `QUERY_ECGPTT_DETAIL_K2_ID`, because this activity is passed as the listener.
     */
    private void doQuery() {
        try {
            showProgress();
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("reportId", reportId);
            okHttpUtils.postJson(HttpApi.QUERY_ECGPTT_DETAIL_K2, jsonObject, HttpApi.QUERY_ECGPTT_DETAIL_K2_ID, K2PTTReportActivity.this, K2PTTReportActivity.this);
        } catch (Exception e) {

        }
    }

    /**
     * Starts empty so that drop-down picks made before the reply arrives are ignored.
     */
    private List<K2_24ReportDetailModel> data=new ArrayList<>();
    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            // The status code is compared as the string "200"; any other code shows the server's
            // error text as a toast.
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.QUERY_ECGPTT_DETAIL_K2_ID:
                        data = JsonParse.getK2PTTReportDetailList(result);
                        // An empty list leaves the times, the drop-down and the waveform unset.
                        if (data.size() > 0) {
                            setUI(data);
                        }
                        break;
                }
            } else {
                ToastUtils.showToast(K2PTTReportActivity.this, commonalityModel.getErrorDesc()+"");
            }
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception exception) {
        hideProgress();
    }

    /**
     * The first entry is the default selection. Creation and end times are epoch milliseconds, and
     * the start and stop labels are set only here, not when another time is picked.
     */
    private void setUI(List<K2_24ReportDetailModel> data) {
        path = data.get(0).getEcgUrl();
        report = data.get(0);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createtimes = simpleDateFormat.format(new Date(Long.parseLong(data.get(0).getCreateTime())));
        String endtimes = simpleDateFormat.format(new Date(Long.parseLong(data.get(0).getEndTime())));
        tv_startTime.setText(createtimes+"");
        tv_stopTime.setText(endtimes+"");
        setPopupWindows(data);
        downLoadEcgData(path);
    }

    /**
     * 上拉下拉列表
     *
     * @param data
     */
    private void setPopupWindows(List<K2_24ReportDetailModel> data) {
        // The labels follow the order of `data` and use the pattern that
        // `onK2PTTSelectTimeListener` matches against, so both must stay in step.
        final List<String> bssid_list = new ArrayList<>();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < data.size(); i++) {
            String createtimes = simpleDateFormat.format(new Date(Long.parseLong(data.get(i).getCreateTime())));
            bssid_list.add(createtimes);
        }
        dropDownListView.setItemsData(bssid_list, K2PTTReportActivity.this);
    }


}
