/*
 * Shows a waiting screen while a consultation order is matched to a doctor. It runs a rotating
 * dot, a wave view and a progress bar driven by a 100 ms Handler loop. Cancelling is not possible
 * until the 300-tick countdown ends. After that, the cancel button and any key event open a
 * confirm dialog, and confirming posts the order number to the pause-order API. A successful pause
 * opens the order details screen. If the event bus delivers a matched-doctor message first, the
 * activity opens a private chat with that doctor and finishes.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SendOrderMessageInfo;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.WaveHelper;
import com.welnevik.yilian.widget.WaveView;

import crossoverone.statuslib.StatusUtil;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.wave)
    WaveView       waveView;
    @BindView(R.id.item_progress_bar)
    ProgressBar    mProgressBar;
    @BindView(R.id.tv_load)
    TextView           tv_load;
    @BindView(R.id.btn_cancel)
    Button             btn_cancel;
    /**
     * Countdown and progress move in step once per tick. After tick n, time is 300 minus n and
     * progress is n, so cancelling unlocks after about 30 seconds.
     */
    int time     = 300;
    int progress = 0;
    /**
     * Stays false until the countdown reaches zero. While false, dispatchKeyEvent swallows every
     * key and the cancel button has no listener.
     */
    boolean isBack=false;
    /**
     * Set while the key-triggered confirm dialog is open, so further key events do not stack more
     * dialogs.
     */
    private boolean                        isShow      = false;
    private int                            mBorderColor = Color.parseColor("#44FFFFFF");
    private int                            mBorderWidth = 0;
    private WaveHelper                     mWaveHelper;
    private String orderNo="";
    View    imgAnim;
    private Animation   operatingAnim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);
        StatusUtil.setUseStatusBarColor(this, 0);
        ActivityTaskManager.putActivity("MatchingActivity", this);
        StatusUtil.setSystemStatus(this, true, false);
        // Registered here and unregistered in onDestroy, so matched-doctor events can arrive at
        // any point in the activity's life.
        EventBus.getDefault().register(this);
        imgAnim = findViewById(R.id.iv_dot);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        orderNo=getIntent().getStringExtra("orderNo");
       startAnim();
              mProgressBar.setProgressDrawable(ContextCompat.getDrawable(this,R.drawable.progress_bar));
              // The first tick runs 100 ms after creation. Each later tick schedules the next one
              // itself.
              handler.postDelayed(runnable, 100);
        mWaveHelper = new WaveHelper(waveView);
        waveView.setWaveColor(
                Color.parseColor("#FF89C4FA"),
                Color.parseColor("#FFFFFFFF"));

        waveView.setBorder(mBorderWidth, mBorderColor);
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
    }

   private void startAnim() {
        operatingAnim = AnimationUtils.loadAnimation(MatchingActivity.this, R.anim.dot_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgAnim.startAnimation(operatingAnim);
    }

    public void stopAnim() {
        imgAnim.clearAnimation();
    }

    Handler  handler  = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            progress++;
            mProgressBar.setProgress(progress);
            // At the 300th tick time reaches 0, so no further post is made. The cancel listener is
            // then attached once.
            if (time > 0)
                handler.postDelayed(this, 100);
            else{
                isBack=true;
                handler.removeCallbacks(runnable);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(MatchingActivity.this);
                        builder.setMessage("正在为您匹配医生\n确认要取消么");
                        // In this dialog the button labelled 取消 only closes it. The one labelled
                        // 确定 pauses the order.
                        builder.setPositiveButton("取消", (di, i) -> di.cancel());
                        builder.setNegativeButton("确定", (di, i) -> {
                            di.cancel();
                            pauseOrder();
                        });
                        builder.create().show();
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnim();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event returns true, so none ever reaches the default handling, including back,
        // which would otherwise finish the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isBack) {
            return true;
        }
        if(isShow)
            return true;
        if(!isBack)
            return true;
        // Only the 取消 button resets this flag. After 确定 it stays set, so keys stay blocked while
        // the pause request runs.
        isShow=true;
        CustomDialog.Builder builder = new CustomDialog.Builder(MatchingActivity.this);
        builder.setTitle("正在为您匹配医生");
        builder.setMessage("确认要取消吗");
        builder.setPositiveButton("取消", (di, i) -> {
            di.cancel();
            isShow=false;
        });
        builder.setNegativeButton("确定", (di, i) -> {
            di.cancel();
            pauseOrder();
        });
        builder.create().show();
        return true;
    }

    //暂停订单
    public void pauseOrder(){
        showProgress();
        try {
            JSONObject mJsonObject1 = okHttpUtils.getJsonParams();
            mJsonObject1.put("orderNo", orderNo);
            // The response comes back through onSucceed or onError, tagged with PAUSE_ORDER_ID.
            okHttpUtils.postJson(HttpApi.PAUSE_ORDER, mJsonObject1, HttpApi.PAUSE_ORDER_ID, this, this);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mWaveHelper is created in onCreate, which runs before the first onResume, so it is never
        // null here.
        mWaveHelper.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWaveHelper.cancel();
    }

    @Override
    public void onSucceed(JSONObject mJsonObject, int mRequestCode, CommonalityModel mErrorModel) throws JSONException {
        hideProgress();
        // If the JSON is null or the status code is missing, only the progress indicator is hidden
        // and the screen stays open.
        if (null != mJsonObject && mErrorModel != null && !Utility.isEmpty(mErrorModel.getStatusCode())) {
            if ("200".equals(mErrorModel.getStatusCode())) {
                switch (mRequestCode) {
                    case HttpApi.PAUSE_ORDER_ID:
                        Intent intent=new Intent(this,MyInquiryOrderDetailsActivity.class);
                        intent.putExtra("orderNo",orderNo);
                        startActivity(intent);
                        finish();
                        break;

                }
            } else {
                // Any status other than "200" shows the server's error text and closes the screen
                // without opening the order details.
                ToastUtils.showToast(this, ""+ mErrorModel.getErrorDesc());
                finish();
            }
        }
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @Override
    public void onFail(int state) {

    }

    //跳转到融云会话页面
    @Subscribe
    public void SendOrderMessageInfo(SendOrderMessageInfo sendOrderMessageInfos) {
                   Uri uri = Uri.parse("rong://" + MatchingActivity.this.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                    .appendQueryParameter("targetId", sendOrderMessageInfos.getDoctorId()).appendQueryParameter("title", "").build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("targetId", sendOrderMessageInfos.getDoctorId());
            intent.putExtra("orderNo",sendOrderMessageInfos.getOrderNo());

            startActivity(intent);
        Log.e(TAG, "DoctorId: "+sendOrderMessageInfos.getDoctorId() );
        Log.e(TAG, "我跳转了会话页面" );
        // The activity is removed from the task manager under the same key used in onCreate before
        // it finishes.
        ActivityTaskManager.removeActivity("MatchingActivity");
        finish();
    }

}
