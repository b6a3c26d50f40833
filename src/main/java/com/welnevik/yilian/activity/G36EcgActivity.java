/*
 * Shows one ECG health report: the overall score, six HRV values, six symptom flags, three advice
 * lines and a waveform that can be replayed. The report model arrives in one of three ways. It can
 * come straight from the launching intent, or be fetched by report id when opened from the history
 * list. Otherwise it is fetched with the user id. Fetched JSON goes through onSucceed into
 * initData, which fills the views and then downloads the raw sample file in the background.
 * PlayEcg feeds those samples to the shared EcgUtil and drives a timed progress bar, and
 * StopPlayEcg, onStop and onDestroy undo that state.
 */
package com.welnevik.yilian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.EcgHrv;
import com.welnevik.yilian.deviceManager.model.EcgReport;
import com.welnevik.yilian.deviceManager.model.EcgSympton;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.WriteToJsonFile;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.gaoxin.ndk.EcgInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sxr.sdk.ble.keepfit.ecg.EcgUtil;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class G36EcgActivity extends BaseActivity implements NetWorkListener {
    //JNI注册
    static int counts = 0;
    static {
        try {
            // The library loads once, when the class is first initialized, before any instance
            // exists; catching the link error keeps class loading from failing.
            System.loadLibrary("hello");
        } catch (UnsatisfiedLinkError e) {
            // A host without the vendor's native part (the JVM): its Java stand-in does the work.
        }
    }
    @BindView(R.id.iv_ecg_bg)
    ImageView iv_ecg_bg;
    @BindView(R.id.tv_ecgRes1)
    TextView tvEcgRes1;
    @BindView(R.id.tv_ecgRes2)
    TextView tvEcgRes2;
    @BindView(R.id.tv_ecgRes3)
    TextView tvEcgRes3;
    @BindView(R.id.tv_ecgRes4)
    TextView tvEcgRes4;
    @BindView(R.id.tv_ecgRes5)
    TextView tvEcgRes5;
    @BindView(R.id.tv_ecgRes6)
    TextView tvEcgRes6;

    @BindView(R.id.tv_hrvA)
    TextView tvHrvA;
    @BindView(R.id.tv_hrvB)
    TextView tvHrvB;
    @BindView(R.id.tv_hrvC)
    TextView tvHrvC;
    @BindView(R.id.tv_hrvD)
    TextView tvHrvD;
    @BindView(R.id.tv_hrvE)
    TextView tvHrvE;
    @BindView(R.id.tv_hrvF)
    TextView tvHrvF;
    @BindView(R.id.tv_ecg_suggest_F)
    TextView tvEcgSuggestF;
    @BindView(R.id.tv_ecg_suggest_L)
    TextView tvEcgSuggestL;
    @BindView(R.id.tv_ecg_suggest_P)
    TextView tvEcgSuggestP;
    @BindView(R.id.tv_Score)
    TextView tvScore;
    /**
     * Log tag taken from the runtime class name, used when logging the playback sample count.
     */
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.bt_again)
    MultifunctionButton bt_again;
    @BindView(R.id.sc_data)
    ScrollView sc_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    @BindView(R.id.iv_play)
    ImageView tvPlay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Reused for every screen this activity starts from onClick; it holds no state between clicks.
     */
    Intent intent = null;
    /**
     * Raw waveform samples for playback, replaced from the model in initData and again once the
     * sample file has been downloaded and parsed.
     */
    List<Integer> alData = new ArrayList<>();
    G36ECGModel g36ECGModel;
    EcgReport ecgReport;
    /**
     * True between PlayEcg and StopPlayEcg; the play button and onStop both branch on it.
     */
    boolean isPlay = false;

    @BindView(R.id.svEcg)
    EcgView svEcg_his;
    /**
     * Shared EcgUtil instance used both to start and stop drawing on svEcg_his and to parse
     * samples; onDestroy fetches the same instance again.
     */
    private EcgUtil ecgUtil = EcgUtil.getInstance();

    /**
     * These arrays are read from the application's resources while the activity is being
     * constructed, so the application instance must already exist. Titles, keys and hints are
     * matched by position, so index 0 in each array describes the same item.
     */
    public String[] ecgTitle = MyApplication.getInstance().getResources().getStringArray(R.array.ecgTitle);
    public String[] ecgResNameKey = MyApplication.getInstance().getResources().getStringArray(R.array.ecgResNameKey);
    public String[] hrvTitle = MyApplication.getInstance().getResources().getStringArray(R.array.hrvTitle);
    public String[] hrvTitleKey = MyApplication.getInstance().getResources().getStringArray(R.array.hrvTitleKey);
    public String[] ecgResHint = MyApplication.getInstance().getResources().getStringArray(R.array.ecgResHint);
    public String[] hrvHint = MyApplication.getInstance().getResources().getStringArray(R.array.hrvHint);
    /**
     * Three advice rows, one per advice view (F, L, P); initData picks a column from each row
     * using one digit of the report's advice string.
     */
    public String[][] ecg_suggest = {MyApplication.getInstance().getResources().getStringArray(R.array.ecg_suggest_F),
            MyApplication.getInstance().getResources().getStringArray(R.array.ecg_suggest_L),
            MyApplication.getInstance().getResources().getStringArray(R.array.ecg_suggest_P)};

    /**
     * Path segment for the report request: either a report id or the user id, depending on how the
     * screen was opened.
     */
    String id = "";

    /**
     * Playback timer state: the bar runs from 0 to 58000 in steps of 1000, with one step for each
     * handler message delivered 1000 ms apart, so a full run is 58 steps.
     */
    int timeCurrent = 0;

    int timeMax = 58000;
    int timeRate = 1000;//读条频率

    /**
     * The views are set up before branching because initData and the response handlers write into
     * them. A model passed in the intent is shown without a network call; otherwise getData
     * fetches it asynchronously.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg);
        counts = 0;
        g36ECGModel = (G36ECGModel) getIntent().getSerializableExtra("data");
        ecgReport = (EcgReport) getIntent().getSerializableExtra("ecgReport");
        initView();
        if (g36ECGModel != null) {//从测量界面过来的
            LogUtils.e("从测量过来");
            initData();
        } else if (ecgReport != null) {//从历史记录列表过来
            id = ecgReport.getId();
            LogUtils.e("从历史记录过来" + id);
            getData();
        } else {//从首页
            LogUtils.e("首页过来 直接查历史记录的最新一条");
            id = spUtils.getUserId();
            getData();
        }
    }

    /**
     * Fixes the title texts, underlines the report link and sizes the progress bar to timeMax. The
     * data panel stays hidden until initData has a model to show.
     */
    private void initView() {
        tvTitle.setText("心电健康报告");
        tv_right.setText("历史记录");
        tvReport.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvReport.getPaint().setAntiAlias(true);//抗锯齿
        progressBar.setMax(timeMax);
        sc_data.setVisibility(View.GONE);
        ecgUtil.setEcgCallback(new EcgUtil.EcgCallback() {
            @Override
            public void receiveEcgInfo(EcgInfo ecgInfo) {
                int ecgSample = ecgInfo.ecgSample;
                int heart = ecgInfo.heartRate;
                int isqrs = ecgInfo.qrsResult;
            }
        });
    }

    /**
     * Repeats the onCreate branching for a new intent delivered to this existing instance.
     * initView is not run again because the views are already set up.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        g36ECGModel = (G36ECGModel) intent.getSerializableExtra("data");
        ecgReport = (EcgReport) intent.getSerializableExtra("ecgReport");
        if (g36ECGModel != null) {//从测量界面过来的
            LogUtils.e("从测量过来");
            initData();
        } else if (ecgReport != null) {//从历史记录列表过来
            id = ecgReport.getId();
            LogUtils.e("从历史记录过来" + id);
            getData();
        } else {//从首页
            LogUtils.e("首页过来 直接查历史记录的最新一条");
            id = spUtils.getUserId();
            getData();
        }
    }

    /**
     * Sends a GET request whose path ends in "/" + id, tagged with GET_G36_ECG_REPORT_ID so
     * onSucceed can tell the reply apart. This activity receives the result through its
     * NetWorkListener callbacks.
     */
    private void getData() {
        showProgress();
        try {
            String url = "/" + id;
            okHttpUtils.getJson(HttpApi.GET_G36_ECG_REPORT, url, HttpApi.GET_G36_ECG_REPORT_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Replies with a null body, a null model or an empty status code are dropped without touching
     * the views.
     */
    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // The status code is compared as the string "200". Any other code shows the server's error
        // text and the no-data panel.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (requestCode) {
                case HttpApi.GET_G36_ECG_REPORT_ID:
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing "data" object leaves the model null, which selects the no-data
                    // panel below instead of initData.
                    g36ECGModel = data == null ? null : JsonUtilComm.jsonToBean(data.toString(), G36ECGModel.class);
                    if(g36ECGModel!=null){
                        initData();
                    }else{
                        hideProgress();
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        sc_data.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            hideProgress();
            ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            ll_no_data.setVisibility(View.VISIBLE);
            ll_no_internet.setVisibility(View.GONE);
            sc_data.setVisibility(View.GONE);
        }
    }

    /**
     * Transport failures show the no-internet panel, whose try-again text calls getData again;
     * server-side errors show the no-data panel instead.
     */
    @Override
    public void onFail(int requestCode) {
        hideProgress();
        ToastUtils.showToast(this, "请求失败！");
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        sc_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception ex) {
        hideProgress();
        ToastUtils.showToast(this, "请求失败！");
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        sc_data.setVisibility(View.GONE);
    }

    /**
     * Fills every report view from g36ECGModel and ends by starting the sample download. The
     * progress indicator is hidden only once that download finishes or is skipped.
     */
    private void initData() {
        if(g36ECGModel==null){
            return;
        }
        // Sets the view's speed field before any playback starts.
        svEcg_his.speed=12;
        ll_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
        sc_data.setVisibility(View.VISIBLE);
        int ecgAvg=0;
        if(!Utility.isEmpty(g36ECGModel.getEcgReport().getEcgAvg()))
            ecgAvg=Integer.parseInt(g36ECGModel.getEcgReport().getEcgAvg());
        int ecgIdx=0;
        String ecg = g36ECGModel.getEcgReport().getEcgIdx();
        if (!Utility.isEmpty(g36ECGModel.getEcgReport().getEcgIdx())) {
            ecgIdx = Integer.parseInt(g36ECGModel.getEcgReport().getEcgIdx());
        }
        // Score bands: 52 or below is poor, 53 to 80 is normal and 81 or above is good. For
        // example, 53 gets the normal image and colour, and an empty score string stays 0, which
        // is poor.
        if (ecgIdx <= 52) {//差
            iv_ecg_bg.setImageResource(R.mipmap.ecg_poor);
            tvScore.setTextColor(0xFFF46F22);
        } else if (ecgIdx <= 80) {//一般
            iv_ecg_bg.setImageResource(R.mipmap.ecg_normal);
            tvScore.setTextColor(0xFF4898FE);
        } else {//良好
            iv_ecg_bg.setImageResource(R.mipmap.ecg_good);
            tvScore.setTextColor(0xFF3ACB91);
        }
        tvScore.setText(ecgIdx+"");
        // Uses whatever samples the model already holds; for a fetched report this may be empty
        // until the download finishes.
        alData = g36ECGModel.getAlEcg();

        // Each HRV entry is matched by its type against hrvTitleKey. Entries with an unknown type
        // are skipped, and a repeated type overwrites the earlier value.
        List<EcgHrv> ecgHrvList = g36ECGModel.getEcgHrvList();
        for (int i = 0; i < ecgHrvList.size(); i++) {
            if (hrvTitleKey[0].equals(ecgHrvList.get(i).getIndexType())) {
                tvHrvA.setText(ecgHrvList.get(i).getIndexValue());
            } else if (hrvTitleKey[1].equals(ecgHrvList.get(i).getIndexType())) {
                tvHrvB.setText(ecgHrvList.get(i).getIndexValue());
            } else if (hrvTitleKey[2].equals(ecgHrvList.get(i).getIndexType())) {
                tvHrvC.setText(ecgHrvList.get(i).getIndexValue());
            } else if (hrvTitleKey[3].equals(ecgHrvList.get(i).getIndexType())) {
                tvHrvD.setText(ecgHrvList.get(i).getIndexValue());
            } else if (hrvTitleKey[4].equals(ecgHrvList.get(i).getIndexType())) {
                tvHrvE.setText(ecgHrvList.get(i).getIndexValue());
            } else if (hrvTitleKey[5].equals(ecgHrvList.get(i).getIndexType())) {
                tvHrvF.setText(ecgHrvList.get(i).getIndexValue());
            }
        }

        // Symptom entries are matched by type against ecgResNameKey, in the same positional order
        // as the six result views.
        List<EcgSympton> ecgSymptonList = g36ECGModel.getEcgSymptonList();
        for (int i = 0; i < ecgSymptonList.size(); i++) {
            if (ecgResNameKey[0].equals(ecgSymptonList.get(i).getSymptonType())) {
                // Only the exact value "0" gets the first colour. Any other value, including null,
                // gets the second.
                if ("0".equals(ecgSymptonList.get(i).getSymptonValue())) {
                    tvEcgRes1.setTextColor(0xFF777777);
                } else {
                    tvEcgRes1.setTextColor(0xFFF38340);
                }
            } else if (ecgResNameKey[1].equals(ecgSymptonList.get(i).getSymptonType())) {
                if ("0".equals(ecgSymptonList.get(i).getSymptonValue())) {
                    tvEcgRes2.setTextColor(0xFF777777);
                } else {
                    tvEcgRes2.setTextColor(0xFFF38340);
                }
            } else if (ecgResNameKey[2].equals(ecgSymptonList.get(i).getSymptonType())) {
                if ("0".equals(ecgSymptonList.get(i).getSymptonValue())) {
                    tvEcgRes3.setTextColor(0xFF777777);
                } else {
                    tvEcgRes3.setTextColor(0xFFF38340);
                }
            } else if (ecgResNameKey[3].equals(ecgSymptonList.get(i).getSymptonType())) {
                if ("0".equals(ecgSymptonList.get(i).getSymptonValue())) {
                    tvEcgRes4.setTextColor(0xFF777777);
                } else {
                    tvEcgRes4.setTextColor(0xFFF38340);
                }
            } else if (ecgResNameKey[4].equals(ecgSymptonList.get(i).getSymptonType())) {
                if ("0".equals(ecgSymptonList.get(i).getSymptonValue())) {
                    tvEcgRes5.setTextColor(0xFF777777);
                } else {
                    tvEcgRes5.setTextColor(0xFFF38340);
                }
            } else if (ecgResNameKey[5].equals(ecgSymptonList.get(i).getSymptonType())) {
                if ("0".equals(ecgSymptonList.get(i).getSymptonValue())) {
                    tvEcgRes6.setTextColor(0xFF777777);
                } else {
                    tvEcgRes6.setTextColor(0xFFF38340);
                }
            }
        }
        // Every "S" is removed, then the first three characters each pick one advice text, so each
        // is expected to be a decimal digit. For example, "S102" becomes "102", which selects
        // index 1 in row F, 0 in row L and 2 in row P. Characters after the third are ignored.
        String advice = g36ECGModel.getEcgReport().getEcgAdvice();
        advice = advice.replace("S", "");
        for (int i = 0; i < advice.length(); i++) {
            char charAt = advice.charAt(i);
            Character character = new Character(charAt);
            if (i == 0) {
                tvEcgSuggestF.setText("　　"+ecg_suggest[i][Integer.parseInt(character.toString())]);
            }
            if (i == 1) {
                tvEcgSuggestL.setText("　　"+ecg_suggest[i][Integer.parseInt(character.toString())]);
            }
            if (i == 2) {
                tvEcgSuggestP.setText("　　"+ecg_suggest[i][Integer.parseInt(character.toString())]);
            }
        }
        // Called last, so that the report is already visible while the waveform file loads.
        downLoadEcgData(g36ECGModel.getEcgReport().getEcgUrl());
    }

    /**
     * An empty URL means there is nothing to download, so playback keeps only the samples the
     * model already had.
     */
    private void downLoadEcgData(String url) {
        LogUtils.e("downLoadEcgData---" + url);
        if(Utility.isEmpty(url)) {
            hideProgress(); // no file to fetch: the report's own loading ends here
            return;
        }
        // The request is tagged with the application context rather than this activity.
        OkGo.<File>get(url)//
                .tag(MyApplication.getContext())//
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // An empty response returns without replacing the samples.
                        if (response == null || response.body() == null)
                            return;
                        try {
                            // The downloaded file is read as text and handed to setAlEcg, and
                            // alData is then re-read from the model so that playback uses the
                            // parsed list. If the model was cleared in the meantime, a new one is
                            // created to hold the samples.
                            String str = WriteToJsonFile.readFile(response.body());
                            if (g36ECGModel == null) {
                                g36ECGModel = new G36ECGModel();
                            }
                            g36ECGModel.setAlEcg(str);
                            alData = g36ECGModel.getAlEcg();
                            hideProgress();
                        } catch (Exception e) {
                            hideProgress();
                            e.printStackTrace();
                        }
                    }

                    // A failed download ends the loading indicator but keeps any samples already
                    // loaded.
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        hideProgress();
                        LogUtils.e("onError" + response.message());
                    }

                    // Logs the download as a whole-number percentage of currentSize over
                    // totalSize; this does not drive any view.
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        if (progress != null) {
                            LogUtils.e("progress" + BigDecimalUtils.mul(BigDecimalUtils.div(new BigDecimal(progress.currentSize),
                                    new BigDecimal(progress.totalSize), 2), new BigDecimal(100)).intValue());
                        }
                    }
                });
    }

    /**
     * One handler for every clickable item. Each result or HRV row opens a dialog built from the
     * same index in its title and hint arrays.
     */
    @OnClick({R.id.ll_ecgRes1, R.id.ll_ecgRes2, R.id.ll_ecgRes3, R.id.ll_ecgRes4, R.id.ll_ecgRes5
            , R.id.ll_ecgRes6, R.id.ll_hrvA, R.id.ll_hrvB, R.id.ll_hrvC, R.id.ll_hrvD
            , R.id.ll_hrvE, R.id.ll_hrvF, R.id.tv_back, R.id.bt_again, R.id.tv_try_again, R.id.tv_report, R.id.iv_play, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                if (isPlay) {
                    StopPlayEcg();
                } else {
                    PlayEcg();
                }
                break;
            case R.id.tv_right:
                intent = new Intent(this, EcgHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_report:
                // The full report needs the downloaded samples; if none are loaded, the user is
                // asked to reopen the screen.
                if (g36ECGModel == null || g36ECGModel.getAlEcg().size() == 0) {
                    ToastUtils.showToast(this, "历史报告下载失败，从新进入拉取");
                    return;
                }
                intent = new Intent(this, G36EcgReportActivity.class);
                intent.putExtra("data", g36ECGModel);
                startActivity(intent);
                break;
            case R.id.tv_back:
                finish();
                break;
            // Opens the measuring screen; this screen stays open underneath.
            case R.id.bt_again:
                intent = new Intent(this, MeasureG36ECGActivity.class);
                startActivity(intent);
                break;
            // Retries the same request with the current id.
            case R.id.tv_try_again:
                getData();
                break;
            case R.id.ll_ecgRes1:
                showDialog(ecgTitle[0], ecgResHint[0]);
                break;
            case R.id.ll_ecgRes2:
                showDialog(ecgTitle[1], ecgResHint[1]);
                break;
            case R.id.ll_ecgRes3:
                showDialog(ecgTitle[2], ecgResHint[2]);
                break;
            case R.id.ll_ecgRes4:
                showDialog(ecgTitle[3], ecgResHint[3]);
                break;
            case R.id.ll_ecgRes5:
                showDialog(ecgTitle[4], ecgResHint[4]);
                break;
            case R.id.ll_ecgRes6:
                showDialog(ecgTitle[5], ecgResHint[5]);
                break;
            case R.id.ll_hrvA:
                showDialog(hrvTitle[0], hrvHint[0]);
                break;
            case R.id.ll_hrvB:
                showDialog(hrvTitle[1], hrvHint[1]);
                break;
            case R.id.ll_hrvC:
                showDialog(hrvTitle[2], hrvHint[2]);
                break;
            case R.id.ll_hrvD:
                showDialog(hrvTitle[3], hrvHint[3]);
                break;
            case R.id.ll_hrvE:
                showDialog(hrvTitle[4], hrvHint[4]);
                break;
            case R.id.ll_hrvF:
                showDialog(hrvTitle[5], hrvHint[5]);
                break;
        }
    }


    /**
     * Refuses to play without samples. Otherwise it marks playback, resets the bar, swaps the
     * button image and schedules the first timer tick 1000 ms later. The completion listener is
     * registered before the samples are parsed into the view. The samples are copied from
     * List<Integer> into an int[] because parseEcgRawDataByInt takes an array.
     */
    public void PlayEcg() {
        if (g36ECGModel == null || g36ECGModel.getAlEcg().size() == 0) {
            ToastUtils.showToast(this, "历史报告下载失败，从新进入拉取");
            return;
        }
        isPlay = true;
        timeCurrent = 0;
        progressBar.setProgress(timeCurrent);
        tvPlay.setImageResource(R.mipmap.ecg_stop_img);
        timeHandler.sendEmptyMessageDelayed(0, timeRate);
        LogUtils.e(TAG,"alEcg== "+g36ECGModel.alEcg.size());
        // Status 0 from the view means drawing has finished; the bar is filled to the end and
        // playback is stopped, whatever the timer had reached.
        svEcg_his.setOnLoadingListener(new EcgView.OnLoadingListener() {
            @Override
            public void onLoading(int progress, double time, int status) {
                if (status == 0) {
                    progressBar.setProgress(timeMax);
                    StopPlayEcg();//数据绘制完成
                }
            }
        });

        ecgUtil.start(svEcg_his);
        int[] data = new int[alData.size()];
        for (int i = 0; i < alData.size(); i++) {
            data[i] = alData.get(i);
        }
        ecgUtil.parseEcgRawDataByInt(data);
    }

    /**
     * Removing pending message 0 stops the timer chain, so no tick can push the bar forward after
     * a stop. It also resets the counter and stops drawing.
     */
    public void StopPlayEcg() {
        isPlay = false;
        tvPlay.setImageResource(R.mipmap.ecg_play_img);
        timeHandler.removeMessages(0);
        timeCurrent = 0;
        ecgUtil.stop(svEcg_his);
    }

    /**
     * Created with no explicit Looper while the activity is being constructed, so its ticks run on
     * the thread that built the activity. Each tick posts the next one.
     */
    Handler timeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Starting from 0, the tick that sees 57000 raises the value to 58000 and posts
                // one more tick. That final tick takes the else branch, pins the value at 58000
                // and posts nothing, so the chain ends by itself.
                if (timeCurrent < timeMax) {
                    timeCurrent += timeRate;
                    timeHandler.sendEmptyMessageDelayed(0, timeRate);
                } else {
                    timeCurrent = timeMax;
                }
                progressBar.setProgress(timeCurrent);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Builds a modal dialog with the given title and text. Its single confirm button only cancels
     * the dialog.
     */
    private void showDialog(String state, String msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(state, 0xFF333333, 16);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // This second setPositiveButton overload takes a colour value for the button styling.
        builder.setPositiveButton(0xFF3A9CF6);
        builder.setMsgStyle(0xFF333333, 14, 1.2f);
        builder.create().show();
    }

    /**
     * Stopping playback when the screen leaves view stops the timer ticks and the waveform
     * drawing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (isPlay) {
                StopPlayEcg();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops drawing on the shared instance once more during teardown; any exception from that call
     * is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EcgUtil.getInstance().stop(svEcg_his);
        } catch (Exception e) {
        }
    }
}
