/*
 * Shows an ECG report with the average heart rate in tvScore and a trace that can be replayed.
 * onCreate and onNewIntent pick the data source: a fresh measurement passed as "data", a history
 * entry, or, with neither, a server query for the latest report. Each path ends in
 * downLoadEcgData, which fetches a text file of samples, stores them in k2AllEcgData and splits
 * them into 25-point frames in alEcg_list. PlayEcg then posts those frames to svEcg_his through
 * the shared handler, 100 ms apart. Server replies return through the NetWorkListener callbacks,
 * routed by the request codes 100223 and 100222.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.K2EcgReportData;
import com.welnevik.yilian.deviceManager.model.EcgReport;
import com.welnevik.yilian.deviceManager.model.K2AllEcgData;
import com.welnevik.yilian.deviceManager.model.K2EcgReport;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.WriteToJsonFile;
import com.welnevik.yilian.widget.EcgHeartRealthView;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sxr.sdk.ble.keepfit.ecg.EcgUtil;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ECG心电
 */
public class K2EcgActivity extends BaseActivity implements NetWorkListener {
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.tv_Score)
    TextView tvScore;
    @BindView(R.id.bt_again)//再测一次
            MultifunctionButton bt_again;

    @BindView(R.id.iv_play)//播放控制
            ImageView tvPlay;
    @BindView(R.id.tv_report)//心电健康报告
            TextView tvReport;
    @BindView(R.id.svEcg)
    EcgHeartRealthView svEcg_his;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.svEcg1)
    EcgView ecgView;
    /**
     * Holds the samples that PlayEcg checks before playing; the download callback creates it when
     * no measurement was passed in.
     */
    K2AllEcgData k2AllEcgData;
    EcgReport ecgReport;

    /**
     * Frames of exactly 25 samples each; the integer division in the split loops drops a shorter
     * tail, so 130 samples give 5 frames and the last 5 samples are not played.
     */
    private ArrayList<int[]> alEcg_list = new ArrayList<>();
    ArrayList<Integer> alEcg;//数据
    Handler handler;
    private String path;//需要从服务器下载的心电报告地址
    private String userid;
    int[] values;//定义int类型数组
    boolean isPlay = false;
    /**
     * Sent as "id" by getNewData; nothing in this class reassigns it, so that request sends "0".
     */
    private int id = 0;
    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to zero.
     */
    static int counts;
    private Intent intent;
    private EcgUtil ecgUtil;//实时心电数据

    public K2EcgActivity() {
        // Set in the constructor, so the instance exists before onCreate calls start on it.
        ecgUtil = EcgUtil.getInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counts = 0;
        setContentView(R.layout.activity_ecg_k2);
        // "ecgReport" is the history extra here, while onNewIntent reads "ECGreport" as a
        // K2EcgReport instead.
        ecgReport = (EcgReport) getIntent().getSerializableExtra("ecgReport");
        k2AllEcgData = (K2AllEcgData) getIntent().getSerializableExtra("data");

        handler = new Handler();
        initView();
        // The measurement extra is checked first, so it wins when both extras are present.
        if (k2AllEcgData != null) {//从测量过来的数据
            LogUtils.e("onCreate---从测量过来");
            path = k2AllEcgData.getEcgDetectResult().getEcgUlr();//用txt 传输ecg 数据
            int aveHeart = k2AllEcgData.getEcgDetectResult().getAveHeart();//心率值
            tvScore.setText(String.valueOf(aveHeart));
            alEcg = k2AllEcgData.getAlEcg();//数据

            // Frame i takes samples i*25 to i*25+24; for example, frame 2 holds samples 50 to 74.
            for (int i = 0; i < alEcg.size() / 25; i++) {
                int[] userscoreint25 = new int[25];
                for (int j = 0; j <= 24; j++) {
                    userscoreint25[j] = alEcg.get((i * 25) + j);
                }
                alEcg_list.add(userscoreint25);
            }
            // A successful download replaces alEcg and alEcg_list with the file contents, so the
            // frames built above only last until then.
            downLoadEcgData(path);

        } else if (ecgReport != null) {    //从历史页面过来
            LogUtils.e("onCreate---从历史页面进来");
            tvScore.setText(ecgReport.getEcgAvg());
            String ecgUrl = ecgReport.getEcgUrl();
            // Two downloads can follow: one started here from the passed report's URL, and one
            // from the URL in the server's reply to getData.
            getData(ecgReport);
            downLoadEcgData(ecgReport.getEcgUrl());
        } else {//第一次进入界面
            LogUtils.e("onCreate---首页过来 直接查历史记录的最新一条");
            userid = spUtils.getUserId();
            getNewData();
        }
        //这里是k2实时心电 数据
        ecgUtil.start(ecgView);
    }

    /**
     * 从历史报告页面进来  onNewIntent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent and the extras below
        // would be stale.
        setIntent(intent);
        k2AllEcgData = (K2AllEcgData) getIntent().getSerializableExtra("data");
        K2EcgReport ECGreport = (K2EcgReport) getIntent().getSerializableExtra("ECGreport");
        handler = new Handler();
        initView();
        // Cleared before the split so frames from the previous report are not played after the new
        // ones.
        alEcg_list.clear();
        if (k2AllEcgData != null) {    //从测量过来
            LogUtils.e("onNewIntent---从测量过来");

            path = k2AllEcgData.getEcgDetectResult().getEcgUlr();//用txt 传输ecg 数据
            int aveHeart = k2AllEcgData.getEcgDetectResult().getAveHeart();//心率值
            tvScore.setText(String.valueOf(aveHeart));
            alEcg = k2AllEcgData.getAlEcg();//数据

            for (int i = 0; i < alEcg.size() / 25; i++) {
                int[] userscoreint25 = new int[25];
                for (int j = 0; j <= 24; j++) {
                    userscoreint25[j] = alEcg.get((i * 25) + j);
                }
                alEcg_list.add(userscoreint25);
            }
            downLoadEcgData(path);

        } else if (ECGreport != null) {    //从历史页面过来
            LogUtils.e("onNewIntent---从历史页面进来");
            tvScore.setText(ECGreport.getEcgAvg());

            downLoadEcgData(ECGreport.getEcgUrl());
            svEcg_his.clearData();

        } else {//第一次进入界面
            LogUtils.e("onNewIntent---首页过来 直接查历史记录的最新一条");
            userid = spUtils.getUserId();
            getNewData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PlayEcg hides the play button, so returning to the screen shows it again.
        tvPlay.setVisibility(View.VISIBLE);
    }

    //初始化view
    private void initView() {
        tvTitle.setText("心电健康报告");
        tv_right.setText("历史记录");
        tvPlay.setVisibility(View.VISIBLE);
    }

    //从历史报告中查询一份心电数据 返回：EcgReportData
    public void getData(EcgReport ecgReport) {
        showProgress();
        try {
            JSONObject body = okHttpUtils.getJsonParams();
            body.put("userId", ecgReport.getUserId());
            body.put("id", ecgReport.getId());//从历史页面下
            // 100223 tells onSucceed which reply this is; the progress shown above is hidden there
            // or after the download.
            okHttpUtils.postJson(HttpApi.GET_ECGREPORT_DATA_K2, body, 100223, this, this);
        } catch (Exception e) {
        }
    }

    //从历史报告中查询最新一份心电数据 返回：EcgReportData
    private void getNewData() {
        showProgress();
        try {
            JSONObject body = okHttpUtils.getJsonParams();
            body.put("userId", spUtils.getUserId());
            body.put("id", String.valueOf(id));
            okHttpUtils.postJson(HttpApi.GET_ECGREPORT_DATA_K2_NEW, body, 100222, this, this);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tv_back, R.id.bt_again, R.id.tv_right, R.id.iv_play, R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                //跳转历史记录
                handler.removeCallbacksAndMessages(null);
                intent = new Intent(this, K2EcgHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_again://测量
                handler.removeCallbacksAndMessages(null);
                svEcg_his.clearData();
                startActivity(new Intent(this, MeasureK2ECGActivity.class));
                break;
            case R.id.iv_play: //播放控制
                PlayEcg();
                break;
            case R.id.tv_report://心电健康报告
                svEcg_his.clearData();
                handler.removeCallbacksAndMessages(null);
                Intent hi = new Intent(this, K2EcgReportActivity.class);
                // Passes whatever k2AllEcgData holds now, which after a history download is the
                // object built in the download callback.
                hi.putExtra("data", k2AllEcgData);
                startActivity(hi);
                break;
        }
    }

    //开始播放ecg
    private void PlayEcg() {
        // Also covers the history and latest-report paths until their download has filled
        // k2AllEcgData.
        if (k2AllEcgData == null || k2AllEcgData.getAlEcg().size() == 0) {
            ToastUtils.showToast(this, "历史报告下载失败，从新进入拉取");
            return;
        }
        isPlay = true;
        tvPlay.setVisibility(View.INVISIBLE);
        // Every frame is scheduled at once, frame i at (i+1)*100 ms, so 3 frames draw at 100, 200
        // and 300 ms.
        for (int i = 0; i < alEcg_list.size(); i++) {

            final int[] points = alEcg_list.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the frame together with its length of 25.
                            svEcg_his.changeData(points, 25);
                        }
                    });
                }
            }, (i + 1) * 100);
        }
    }


    @Override
    public void onSucceed(JSONObject result, final int what, CommonalityModel commonalityModel) throws JSONException {
        // Replies without a status code are ignored, and only "200" is parsed. The progress shown
        // by getData or getNewData is hidden here when no download follows, else by its callbacks.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    // Both request codes are handled the same way: show the returned average and
                    // download the returned ECG URL.
                    case 100223://从历史报告中查询一份心电数据从历史页面下
                        K2EcgReportData ecgReportData = JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), K2EcgReportData.class);
                        tvScore.setText(ecgReportData.getEcgAvg());
                        downLoadEcgData(ecgReportData.getEcgUrl());
                        break;
                    case 100222://从历史报告中查询最新一份心电数据 返回：EcgReportData
                        K2EcgReportData ecgReport = JsonUtilComm.jsonToBean(result.optJSONObject("data").toString(), K2EcgReportData.class);
                        tvScore.setText(ecgReport.getEcgAvg());
                        downLoadEcgData(ecgReport.getEcgUrl());
                        break;

                }
            } else {
                hideProgress();
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
            }
        } else {
            hideProgress();
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        ToastUtils.showToast(this, "请求失败！");
    }

    @Override
    public void onError(int what, Exception exception) {
        hideProgress();
        ToastUtils.showToast(this, "请求失败！");
    }

    //下载ecg数据
    private void downLoadEcgData(String ecgUrlPath) {
        LogUtils.e("downLoadEcgData---" + ecgUrlPath);
        // An empty URL hides the progress and returns before any request is made.
        if (Utility.isEmpty(ecgUrlPath)) {
            hideProgress();
            return;
        }

        OkGo.<File>get(ecgUrlPath)
                .tag(MyApplication.getContext())
                .execute(new FileCallback() {

                    @Override
                    public void onSuccess(final Response<File> response) {
                        LogUtils.e("onSuccess===" + response.message());
                        if (response != null && response.body() != null) {
                            try {
                                // Reads the downloaded file as text; setAlEcg(String) turns it
                                // into the sample list that getAlEcg returns.
                                String ecgStr = WriteToJsonFile.readFile(response.body());

                                // The history and latest-report paths reach here without a
                                // measurement object, so one is created to hold the samples.
                                if (k2AllEcgData == null)
                                    k2AllEcgData = new K2AllEcgData();
                                k2AllEcgData.setAlEcg(ecgStr);

                                alEcg = k2AllEcgData.getAlEcg();//数据
                                // Cleared so the downloaded samples replace any frames built from
                                // the measurement extras.
                                alEcg_list.clear();
                                //每25个点分成一组，供播放使用
                                for (int i = 0; i < alEcg.size() / 25; i++) {
                                    int[] userscoreint25 = new int[25];
                                    for (int j = 0; j <= 24; j++) {
                                        userscoreint25[j] = alEcg.get((i * 25) + j);
                                    }
                                    alEcg_list.add(userscoreint25);
                                    Log.d("心电实时数据2=", Arrays.toString(userscoreint25));
                                }
                                hideProgress();
                            } catch (Exception e) {
                                hideProgress();
                                e.printStackTrace();
                            }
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
                            // Logs the progress as a whole percent: currentSize over totalSize
                            // through BigDecimalUtils.div with 2, times 100; a quotient of 0.25
                            // logs 25.
                            LogUtils.e("progress===" + BigDecimalUtils.mul(BigDecimalUtils.div(new BigDecimal(progress.currentSize), new BigDecimal(progress.totalSize), 2), new BigDecimal(100)).intValue());
                        }

                    }
                });
    }

    /**
     * Swaps the play button image back to play and stops the live EcgView.
     */
    public void StopPlayEcg_g36() {
        isPlay = false;
        tvPlay.setImageResource(R.mipmap.ecg_play_img);
        ecgUtil.stop(ecgView);
    }

    /**
     * Needs alEcg to be set, which happens after a measurement extra or a successful download;
     * otherwise alEcg.size() throws.
     */
    public void PlayEcg_g36() {
        isPlay = true;
        tvPlay.setImageResource(R.mipmap.ecg_stop_img);
        ecgUtil.start(ecgView);
        //控件需要int值
        int[] ints = new int[alEcg.size()];
        for (int i = 0; i < alEcg.size(); i++)
            ints[i] = alEcg.get(i);
        // The EcgView SDK takes raw int samples, so the Integer list is first copied into a
        // primitive array.
        ecgUtil.parseEcgRawDataByInt(ints);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
