/*
 * Displays one K2 ECG report. It reads a K2AllEcgData from the intent extra "data", fills the
 * heart rate and time from that data and the personal details from spUtils, and then draws the
 * samples on three EcgView strips over an EcgGrid through the EcgUtil singleton. The drawing
 * starts one second later and the progress dialog is hidden after three seconds, each on its own
 * timer. The share icon renders ll_share to an image file and opens a share popup, and onDestroy
 * stops the three strips.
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
import com.welnevik.yilian.deviceManager.model.K2AllEcgData;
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

/**
 * k2心电报告
 */
public class K2EcgReportActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.egBackground)
    EcgGrid egBackground;
    @BindView(R.id.svEcg0)
    EcgView svEcg0;
    @BindView(R.id.svEcg1)
    EcgView svEcg1;
    @BindView(R.id.svEcg2)
    EcgView svEcg2;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvHeart)
    TextView tvHeart;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    /**
     * Read from the intent in initView and used again when initHisECG runs after its delay.
     */
    K2AllEcgData k2AllEcgData;
    ECGSharePopWindow mPopWindow;

    private long timestamp = 0;
    private String TAG = getClass().getSimpleName();


    /**
     * One EcgUtil instance shared by this screen; onDestroy stops the strips through the same
     * singleton.
     */
    private EcgUtil ecgUtil = EcgUtil.getInstance();

    /**
     * Replaced in initHisECG by the sample list held in k2AllEcgData.
     */
    private ArrayList<Integer> alData = new ArrayList<Integer>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_report);
        initView();


    }


    private void initView() {
        try {
            // Raises the static counter K2EcgActivity.counts each time this screen is built.
            K2EcgActivity.counts++;
            tvTitle.setText("心电报告");
            iv_right.setImageResource(R.mipmap.share_icon);

            k2AllEcgData = (K2AllEcgData) getIntent().getSerializableExtra("data");
            // The average heart rate is shown with the text "bmp" appended.
            tvHeart.setText(String.valueOf(k2AllEcgData.getEcgDetectResult().getAveHeart()) + "bmp");
            // getCreateTime is passed to the Date constructor, so it is taken as epoch
            // milliseconds.
            Date date = new Date(k2AllEcgData.getCreateTime());
            tvTime.setText(simpleDateFormat.format(date));
            // The real name is shown when set; otherwise the user name is shown.
            if (Utility.isEmpty(spUtils.getRealName())) {
                tvName.setText(spUtils.getUserName());
            } else {
                tvName.setText(spUtils.getRealName());
            }

            tvAge.setText(spUtils.getAge() + "");
            tvGender.setText(spUtils.getSex());
            tvHeight.setText(spUtils.getHeight() + "厘米");
            tvWeight.setText(spUtils.getWeight() + "公斤");
        } catch (Exception e) {
            // A failure while reading the extra or the preferences is only logged, and the delayed
            // drawing below is still scheduled.
            e.printStackTrace();
        }

        showProgress("正在加载数据..");
        // Both tasks are posted on egBackground, so they run on the main thread after one and
        // three seconds; hiding the progress does not wait for drawing to finish.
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


    @OnClick({R.id.tv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                // The share card is captured as a bitmap and saved, and the file is turned into a
                // string path; a null bitmap does nothing, and an empty path shows a failure toast
                // without opening the popup.
                Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                if (bitmap != null) {
                    String imgUrl = String.valueOf(ImageUtils.bitMap2File(bitmap));
                    LogUtil.e(TAG, "imgUrl==" + imgUrl);
                    if (imgUrl.isEmpty()) {
                        ToastUtils.showToast(this, "分享图片失败");
                        return;
                    }
                    mPopWindow = new ECGSharePopWindow(this, imgUrl);
                    mPopWindow.showAtLocation(iv_right, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    /**
     * 绘制历史心电报告
     */
    private void initHisECG() {
        alData = k2AllEcgData.getAlEcg();
        ecgUtil.setEcgCallback(new EcgUtil.EcgCallback() {
            @Override
            public void receiveEcgInfo(EcgInfo data) {
                int ecgSample = data.ecgSample;
                int heartRate = data.heartRate;
                int qrsResult = data.qrsResult;
            }
        });

        // Unboxes the sample list into the int array that drawReport takes.
        int[] data = new int[alData.size()];
        for (int item = 0; item < alData.size(); item++) {
            data[item] = alData.get(item);
        }

        final EcgView[] ecgViews = {svEcg0, svEcg1, svEcg2};
        LogUtils.e(TAG, new Object[]{data});
        // Draws the full sample array across the three strips over the grid background.
        ecgUtil.drawReport(data, ecgViews, egBackground);

        // A second identical draw is posted after two seconds only while G36EcgActivity.counts is
        // below 2.
        if (G36EcgActivity.counts < 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ecgUtil.drawReport(data, ecgViews, egBackground);
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each strip is stopped in turn; any exception is ignored so destruction completes.
        try {
            EcgUtil.getInstance().stop(svEcg0);
            EcgUtil.getInstance().stop(svEcg1);
            EcgUtil.getInstance().stop(svEcg2);
        } catch (Exception e) {

        }
    }

}
