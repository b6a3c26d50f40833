/*
 * Builds a shareable ECG report page from the static `K2PTTReportActivity.k2AllEcgData` and the
 * user's stored profile, so that data must be filled before this screen opens. After one second it
 * passes up to 30000 samples to the `EcgUtil` singleton, which draws them onto three `EcgView`
 * rows over an `EcgGrid`; the progress dialog is hidden at three seconds, whether or not drawing
 * has finished. The share button renders the `ll_share` layout to a bitmap, saves it to a file and
 * opens a share popup with that path. `onDestroy` stops drawing on all three views.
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
import com.welnevik.yilian.deviceManager.model.K2_24AllEcgData;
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
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class K2PTTReportShareActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.egBackground)
    EcgGrid egBackground;
    @BindView(R.id.svEcg0)
    EcgView svEcg0;
    @BindView(R.id.svEcg1)
    EcgView svEcg1;
    @BindView(R.id.svEcg2)
    EcgView svEcg2;
    @BindView(R.id.tvHeart)
    TextView tvHeart;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvTime)
    TextView tvTime;
    ECGSharePopWindow mPopWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptt_report_share);
        initView();
    }

    private void initView() {
        try {
            // Each opening of this screen increments the static counter on `K2EcgActivity`.
            K2EcgActivity.counts++;
            tvTitle.setText("心电报告");
            iv_right.setImageResource(R.mipmap.share_icon);
            // This takes the same object the report screen last filled, not a copy.
            k2AllEcgData = K2PTTReportActivity.k2AllEcgData;
            tvHeart.setText(String.valueOf(k2AllEcgData.getResult().getAveHeart()) + "bmp");
            // The creation time is stored as epoch milliseconds; the `simpleDateFormat` field is
            // initialised at construction, so it is ready here.
            Date date = new Date(Long.parseLong(k2AllEcgData.getCreateTime()));
            tvTime.setText(simpleDateFormat.format(date));
            // Falls back to the account user name when no real name is stored.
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
            // A failure stops filling at the line that threw, leaving the later header fields
            // blank, and the drawing steps below still run.
            e.printStackTrace();
        }
        showProgress("正在加载数据..");
        // Drawing is posted on the grid view, so it runs on the UI thread one second later, after
        // layout; the three-second hide is a fixed timer that does not wait for drawing.
        egBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                initHisECG();
            }
        }, 1 * 1000);
        egBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, 3 * 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({ R.id.tv_back, R.id.iv_right })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                // Captures the visible report layout as shown on screen; a null bitmap leaves the
                // click with no effect.
                Bitmap bitmap = ImageUtils.view2Bitmap(ll_share);
                if (bitmap != null) {
                    String imgUrl = String.valueOf(ImageUtils.bitMap2File(bitmap));
                    LogUtil.e(TAG, "imgUrl==" + imgUrl);
                    // An empty path from saving the bitmap means the image could not be written,
                    // so the user sees a failure toast and no popup opens.
                    if (imgUrl.isEmpty()) {
                        ToastUtils.showToast(K2PTTReportShareActivity.this, "分享图片失败");
                        break;
                    }
                    mPopWindow = new ECGSharePopWindow(this, imgUrl);
                    mPopWindow.showAtLocation(iv_right, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            default:
                break;
        }

    }

    private long timestamp = 0;
    private String TAG = getClass().getSimpleName();
    /**
     * One shared `EcgUtil` instance handles drawing, the callback and the stop calls in
     * `onDestroy`.
     */
    private EcgUtil ecgUtil = EcgUtil.getInstance();
    K2_24AllEcgData k2AllEcgData;
    private ArrayList<Integer> alData = new ArrayList<>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

    /**
     * 历史心电
     */
    private void initHisECG() {
        alData = k2AllEcgData.getAlEcg();
        // At most the first 30000 samples are drawn. subList is a view over alData, not a copy.
        final List<Integer> alrealData = alData.subList(0, Math.min(30000, alData.size()));
        ecgUtil.setEcgCallback(new EcgUtil.EcgCallback() {
            @Override
            public void receiveEcgInfo(EcgInfo ecgInfo) {
                int sample = ecgInfo.ecgSample;
                int heartrate = ecgInfo.heartRate;
                int qrsResult = ecgInfo.qrsResult;
            }
        });
        // `drawReport` takes a plain `int[]`, so the capped samples are copied out; for example, a
        // 45000-sample recording gives 30000 values.
        final int[] values = new int[alrealData.size()];
        for (int i = 0; i < alrealData.size(); i++) {
            values[i] = alrealData.get(i);
        }
        // The three row views and the background grid are passed together, and `EcgUtil` places
        // the samples across them.
        final EcgView evList[] = { this.svEcg0, this.svEcg1, this.svEcg2 };
        LogUtils.e(TAG, values);
        ecgUtil.drawReport(values, evList, egBackground);
        // A second identical draw is queued two seconds later only while `G36EcgActivity.counts`
        // is below 2; that counter is separate from the one incremented in `initView`.
        if (G36EcgActivity.counts < 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ecgUtil.drawReport(values, evList, egBackground);
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view is stopped on the shared instance, and any exception is swallowed, so destroy
        // finishes even if stopping fails.
        try {
            EcgUtil.getInstance().stop(svEcg0);
            EcgUtil.getInstance().stop(svEcg1);
            EcgUtil.getInstance().stop(svEcg2);
        } catch (Exception e) {

        }
    }

}
