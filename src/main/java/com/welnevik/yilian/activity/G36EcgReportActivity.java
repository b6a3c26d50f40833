/*
 * Shows one saved ECG record as a report. The record arrives as a serialized G36ECGModel in the
 * intent extra "data", the header text comes from it and from spUtils, and the samples are drawn
 * into three EcgView strips over an EcgGrid through the shared EcgUtil instance. initView starts a
 * chain of delayed steps: the first draw after one second, hiding the progress dialog after three,
 * and a second draw two seconds after the first while G36EcgActivity.counts stays below 2. The
 * share icon renders ll_share to an image file for ECGSharePopWindow, and onDestroy stops all
 * three strips.
 */
package com.welnevik.yilian.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.deviceManager.model.G36ECGModel;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ECGSharePopWindow;
import com.welnevik.yilian.widget.ImageUtils;
import com.gaoxin.ndk.EcgInfo;
import com.sxr.sdk.ble.keepfit.ecg.EcgGrid;
import com.sxr.sdk.ble.keepfit.ecg.EcgUtil;
import com.sxr.sdk.ble.keepfit.ecg.EcgView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.jessyan.autosize.internal.CancelAdapt;

//心电历史详情
public class G36EcgReportActivity extends BaseActivity implements CancelAdapt {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * egBackground is both the grid the strips are drawn over and the view whose message queue
     * runs the delayed steps in initView.
     */
    @BindView(R.id.egBackground)
    EcgGrid egBackground;
    @BindView(R.id.svEcg0)
    EcgView svEcg0;
    @BindView(R.id.svEcg1)
    EcgView svEcg1;
    @BindView(R.id.svEcg2)
    EcgView svEcg2;
    private long timestamp = 0l;
    private String TAG = getClass().getSimpleName();
    /**
     * Shared instance; onDestroy reaches the same object through EcgUtil.getInstance() to stop the
     * strips.
     */
    private EcgUtil ecgUtil = EcgUtil.getInstance();
    private ArrayList<Integer> alData = new ArrayList<>();
    /**
     * Formats the record's createTime in milliseconds using the device's default time zone and
     * locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    G36ECGModel g36ECGModel;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    ECGSharePopWindow mPopWindow;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvHeart)
    TextView tvHeart;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_report);
        initView();

    }

    /**
     * The try block covers only the header; if anything in it throws, the rest of the header is
     * left unset and the progress dialog and the delayed draws below still run.
     */
    private void initView() {
        try {
            // Increments the static open counter first, so every open counts even if the model is
            // missing; initHisECG compares this counter with 2.
            G36EcgActivity.counts += 1;
            tvTitle.setText("心电报告");
            iv_right.setImageResource(R.mipmap.share_icon);
            g36ECGModel = (G36ECGModel) getIntent().getSerializableExtra("data");
            // Shows the average with the literal suffix "bmp" appended, so an average of 72 is
            // shown as "72bmp".
            tvHeart.setText(g36ECGModel.getEcgReport().getEcgAvg() + "bmp");

            Date date = new Date(g36ECGModel.getEcgReport().getCreateTime());
            tvTime.setText(simpleDateFormat.format(date));
            // The real name is shown when it is not empty, and the user name otherwise.
            if (Utility.isEmpty(spUtils.getRealName()))
                tvName.setText(spUtils.getUserName());
            else
                tvName.setText(spUtils.getRealName());
            tvAge.setText(spUtils.getAge() + "");
            tvGender.setText(spUtils.getSex());
            tvHeight.setText(spUtils.getHeight() + "厘米");
            tvWeight.setText(spUtils.getWeight() + "公斤");

        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress("正在加载数据..");

        // Both delays are measured from this moment, so the dialog hides about two seconds after
        // the first draw begins.
        egBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                initHisECG();
            }
        }, 1000);
        egBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, 3000);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Both ids are bound to this method; the debouncing listeners in the binding class drop rapid
     * repeat taps before they reach it.
     */
    @OnClick({R.id.iv_right, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Captures the report area as shown on screen; a null bitmap ends the share
                // silently, with no toast.
                Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                if (bitmap == null) {
                    return;
                }
                // Only an empty path string counts as a failed save and shows a toast; any other
                // string is passed on to the pop-up.
                String imgUrl = ImageUtils.bitMap2File(bitmap) + "";
                LogUtil.e(TAG, "imgUrl==" + imgUrl);
                if (imgUrl.isEmpty()) {
                    ToastUtils.showToast(this, "分享图片失败");
                    return;
                }
                mPopWindow = new ECGSharePopWindow(this, imgUrl);
                mPopWindow.showAtLocation(iv_right,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * Replaces alData with the model's list and copies it into an int array, because drawReport
     * takes int[]; a null element would fail when it is unboxed.
     */
    private void initHisECG() {
        alData = g36ECGModel.getAlEcg();
        // The callback only copies three fields of the EcgInfo into locals and does nothing else
        // with them.
        ecgUtil.setEcgCallback(new EcgUtil.EcgCallback() {
            @Override
            public void receiveEcgInfo(EcgInfo ecgInfo) {
                int ecgSample = ecgInfo.ecgSample;
                int heartRate = ecgInfo.heartRate;
                int qrsResult = ecgInfo.qrsResult;
            }
        });
        final int[] values = new int[alData.size()];
        for (int i = 0; i < alData.size(); i++) {
            values[i] = alData.get(i);
        }

        final EcgView[] ecgViews = new EcgView[]{svEcg0, svEcg1, svEcg2};
        LogUtils.e(TAG, new Object[]{values});
        ecgUtil.drawReport(values, ecgViews, egBackground);

        // Draw once more after a delay on the first openings
        if (G36EcgActivity.counts < 2) {
            // This Handler is created inside a runnable posted to egBackground, so it uses that
            // view's thread's looper, and the redraw runs on the same thread as the first draw.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ecgUtil.drawReport(values, ecgViews, egBackground);
                }
            }, 2000);
        }
    }


    /**
     * Any exception from stopping the strips is swallowed, so teardown always finishes after
     * super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EcgUtil.getInstance().stop(svEcg0);
            EcgUtil.getInstance().stop(svEcg1);
            EcgUtil.getInstance().stop(svEcg2);
        } catch (Exception e) {

        }
    }
}
