/*
 * Runs the patient side of a private RongIM chat with a doctor for one inquiry order, keeping the
 * header state, a countdown and the input extension in step with that order. Loading starts with
 * the real-name request: its reply fills the patient's name, sex and age, then loads the order
 * either by the intent's order number or by asking for the user's last order with the target
 * account. Every HTTP reply comes back through onSucceed and is routed by its request code. String
 * events on the EventBus (cancel, end, call start, sign choices, image sending) change the same
 * fields and views. A successful chief-complaint message triggers sending the order's stored
 * images, and a Handler runnable counts the remaining seconds down once per second.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseHistoryInfo;
import com.welnevik.yilian.bean.ChiefComplaintInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InquiryRecordDetailBean;
import com.welnevik.yilian.bean.SendOrderMessageInfo;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.rongIm.RongCallBroadcastReceiver;
import com.welnevik.yilian.rongIm.message.ChiefComplaintMessage;
import com.welnevik.yilian.rongIm.message.EndInquiringMessage;
import com.welnevik.yilian.rongIm.message.PushCaseMessage;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.RongUtil;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.google.gson.Gson;

import crossoverone.statuslib.StatusUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话界面
 */
public class ConversationActivity extends FragmentActivity implements NetWorkListener {

    /**
     * Request codes passed with each post and echoed back to onSucceed, which uses them alone to
     * decide how to handle a reply, so each value must stay distinct.
     */
    private static final int REQUEST_NUM_USER_REAL_NAME = 100082;
    private static final int REQUEST_NUM_INQUIRY_RECORD_DET = 100084;
    private static final int REQUEST_FETCH_REMAINING_DURATION = 100099;
    private static final int REQUEST_UP_DATE_BY_ORDERNO = 100161;
    private static final int REQUEST_NUM_ADD_VISIT_ORDER = 100164;
    private static final int REQUEST_NUM_HEALTH_AUTH_SAVE = 100236;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_conversation_state)
    RelativeLayout rl_conversation_state;
    @BindView(R.id.tv_conversation_state)
    TextView tv_conversation_state;
    @BindView(R.id.tv_conversation)
    TextView tv_conversation;
    @BindView(R.id.tv_conversation_time)
    TextView tv_conversation_time;
    @BindView(R.id.tv_conversation_title)
    TextView tv_conversation_title;
    @BindView(R.id.tv_appraise_doctor)
    TextView tv_appraise_doctor;

    /**
     * Read only in the remaining-duration reply, on the path where reading the duration throws.
     */
    private SendOrderMessageInfo messageInfo;

    private SharePreferenceUtil sputil;
    /**
     * Order values copied from the latest order-detail reply; they stay null or zero until that
     * reply arrives, so anything that runs earlier sees the defaults.
     */
    private String doctorId;
    private String targetId;
    /**
     * The doctor's IM account: images and the detail-based chief complaint are sent to it, and its
     * cached user info is refreshed with the doctor's name and portrait.
     */
    private String accountId;
    private String doctorCard;
    /**
     * Status codes as handled in onSucceed: 1 completed, 2 cancelled, 3 refunded, 4 awaiting
     * payment, 5 and 6 paid, 7 in progress.
     */
    private int orderStatus;
    private int itemType;
    private int itemMethed;

    private int appraiseStatus;
    /**
     * Patient fields filled by setData from the real-name reply and used to build the chief
     * complaint; the getTextString methods may overwrite userName with its masked form.
     */
    private String userName;
    private String birthday;
    private int userAge;
    private String userSex;
    private String doctorName;
    /**
     * Call connect time from the detail; a non-null value sends in-progress orders to the server
     * countdown and keeps the static duration display off.
     */
    private String connectTime;


    private String orderNo;//订单号

    /**
     * 签字授权是否拒签. -1 until a sign event sets 0 (agreed) or 1 (refused).
     */
    private int isDeny = -1;

    /**
     * Created on the activity's thread, so the countdown runnable runs on the main thread and may
     * change views directly.
     */
    Handler handler = new Handler();
    /**
     * Seconds left in the countdown, set from the remaining-duration reply; each tick of the
     * runnable lowers it by one.
     */
    private int time = 0;
    /**
     * Countdown tick: it decrements first, formats the new value, then reschedules itself one
     * second later while time is still positive. At zero it hides the state bar and the timer,
     * shows the title and posts hide_extension.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String string = formatLongToTimeStr(time);

            // Splits on the full-width colon that formatLongToTimeStr puts between the hour,
            // minute and second parts.
            String[] split = string.split("：");
            if (time >= 60 * 60) {
                // formatLongToTimeStr only carries minutes into hours above 60, so exactly 60
                // minutes arrive as a minute part of "60". Example: 3630 s gives 0：60：30, shown
                // here as 1小时0分30秒; 3700 s gives 1：1：40, shown as 1小时1分40秒.
                if ("60".equals(split[1])) {
                    tv_conversation_time.setText(Integer.parseInt(split[0]) + 1 + "小时" + 0 + "分" + split[2] + "秒");
                } else {
                    tv_conversation_time.setText(Integer.parseInt(split[0]) + "小时" + split[1] + "分" + split[2] + "秒");
                }
            } else if (time > 60) {
                tv_conversation_time.setText(split[1] + "分" + split[2] + "秒");
            } else {
                tv_conversation_time.setText(split[2] + "秒");
            }

            if (time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                rl_conversation_state.setVisibility(View.GONE);
                tv_conversation.setVisibility(View.GONE);
                tv_conversation_time.setVisibility(View.GONE);
                tv_conversation_title.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("hide_extension");
                handler.removeCallbacks(runnable);
            }
        }
    };
    /**
     * Last loaded order detail; the rating button reads the doctor's portrait from it.
     */
    private InquiryRecordDetailBean.DataBean inquiryRecordDetailBean;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregistering a receiver that is not registered throws.
     */
    private RongCallBroadcastReceiver rongCallBroadcastReceiver;

    /**
     * Setup order matters: EventBus is registered before any request so replies that post events
     * are heard, views are bound before initView sets listeners, and sputil is taken from
     * BaseActivity before getRealName reads the user id.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        StatusUtil.setUseStatusBarColor(this, 0, Color.parseColor("#333333"));
        StatusUtil.setSystemStatus(this, false, true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        ActivityTaskManager.putActivity("ConversationActivity", this);
        sputil = BaseActivity.spUtils;
        // Starts the load chain: its reply runs setData, which runs initData, which fetches the
        // order, so orderNo stays null until that reply arrives.
        getRealName();
        initView();
        // 动态注册
        rongCallBroadcastReceiver = new RongCallBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.scott.sayhi");
        // Receives the action only while this activity exists, since onDestroy unregisters it.
        registerReceiver(rongCallBroadcastReceiver, filter);
    }

    /**
     * Stops the countdown so the runnable no longer touches views, releases the receiver, clears
     * the shared chat target id and leaves the EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        unregisterReceiver(rongCallBroadcastReceiver);
        MyApplication.TargetId = "";
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads the order detail each time the screen comes back; on the first resume orderNo is
     * still null, so the initial load is left to initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.orderNo != null) {
            getInquiryOrder(orderNo);

        }
    }


    /**
     * Posts the order-detail request, whose reply lands in onSucceed under
     * REQUEST_NUM_INQUIRY_RECORD_DET; a null or empty order number sends nothing.
     */
    public void getInquiryOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.MY_INQUIRY_ORDER, params, REQUEST_NUM_INQUIRY_RECORD_DET, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the user's real name and profile, whose reply goes through setData and then starts
     * loading the order. An error while building the request is swallowed, which also means the
     * order is never loaded.
     */
    private void getRealName() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", sputil.getUserId());

            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, params, REQUEST_NUM_USER_REAL_NAME, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化，数据，views
     */
    private void initView() {
          /*添加IM用户信息*/
        try {
            // Caches the patient's own name and portrait in RongIM so the patient's messages show
            // them; any failure here is ignored.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(sputil.getUserId(), sputil.getUserName(), Uri.parse(sputil.getUserheadPic())));
        } catch (Exception e) {

        }
        if (1 == orderStatus) {
            tv_conversation_title.setText("已完成");
            EventBus.getDefault().post("hide_extension");
        }
        tv_back.setText("返回");
        // Keeps a name that is already set and otherwise falls back to the intent extra; the
        // detail reply later overwrites it with the doctor's real name.
        if (doctorName == null) {
            doctorName = getIntent().getStringExtra("doctorName");
        }
        iv_right.setImageResource(R.mipmap.icon_docter);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, DoctorHomePageActivity.class);
                intent.putExtra("doctorId", doctorId);
                startActivity(intent);
            }
        });
        // Opens the rating screen for this order with visit type and visit method both fixed at 1;
        // the portrait comes from the loaded order detail.
        tv_appraise_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, AppraiseDoctorActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("visitsType", 1);
                intent.putExtra("visitsMethod", 1);
                intent.putExtra("doctorName", doctorName);
                intent.putExtra("portraitUri", inquiryRecordDetailBean.getAccUrl());
                startActivity(intent);
            }
        });
        // Returning true from the portrait callback marks the click as handled; the other
        // callbacks return false and leave the click to RongIM. Tapping one's own portrait does
        // nothing.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                String userId = userInfo.getUserId();
                if (userId.equals(sputil.getUserId())) {
                    //点了自己头像的处理
                } else {
                    //点了医生头的处理
                    Intent intent = new Intent(ConversationActivity.this, DoctorHomePageActivity.class);
                    intent.putExtra("doctorId", doctorId);
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {

                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });


    }

    /**
     * Handles string events posted by other screens and by this one; it runs on the main thread,
     * so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String msg) {
        // Order cancelled: stops the countdown, shows the cancelled title, resets the send flag to
        // "0" so a later detail reply may send the chief complaint again, and resets the call
        // marker to -1.
        if ("cancel_order".equals(msg)) {
            handler.removeCallbacks(runnable);
            rl_conversation_state.setVisibility(View.GONE);
            tv_conversation_title.setVisibility(View.VISIBLE);
            tv_conversation_title.setText("问诊已取消");
            UtilsTools.hideKeyboard(getWindow().getDecorView());
            sputil.setSendMessage("0");
            sputil.setCallConnect(-1);
        } else if ("cash_history".equals(msg) || "end_inquiring".equals(msg)) {
            handler.removeCallbacks(runnable);
            rl_conversation_state.setVisibility(View.GONE);
            tv_conversation_title.setVisibility(View.VISIBLE);
            tv_appraise_doctor.setVisibility(View.VISIBLE);
            tv_conversation_title.setText("问诊已结束");
            UtilsTools.hideKeyboard(getWindow().getDecorView());
            sputil.setCallConnect(-1);
            RongUtil.deleteImages(orderNo);
        } else if ("sendImage".equals(msg)) {
            // Posted by sendTextMessage after the chief complaint goes out. isSuccess is 0 after
            // that success and -1 after a failure, so a failed chief complaint blocks the images;
            // an empty stored list sends nothing.
            BaseActivity.spUtils.setItemMethod(-1);
            // 延迟一秒后逐张发送图片
            if (isSuccess == 0) {
                new Handler().postDelayed(() -> {
                    List<String> imageUrls = getImageUrls();
                    if (imageUrls.size() > 0) {
                        for (int i = 0; i < imageUrls.size(); i++) {
                            sendImageMessage(imageUrls, i);
                        }
                    }
                }, 1000);
            }
        } else if ("startCallConnect".equals(msg)) {
            // Runs only while the stored marker differs from this value. The marker is set before
            // the order update, so a repeated call-start event does nothing; cancel and end reset
            // it to -1.
            if (sputil.getCallConnect() != 0x00002756) {
                sputil.setCallConnect(0x00002756);
                tv_conversation.setText("后问诊结束");
                updateByOrderNo();
            }
        } else if ("start_inquiring".equals(msg)) {//开启问诊
            tv_conversation.setText("后问诊结束");
            getInquiryOrder(orderNo);
        } else if ("signs_information".equals(msg) || "signAgree".equals(msg)) {//签字 同意
            isDeny = 0;
            signAuthorization();// 签字授权
        } else if ("signRefuse".equals(msg)) {//签字 拒签
            isDeny = 1;
            signAuthorization();// 签字拒签
        }
    }

    /**
     * 0 after the chief complaint was sent and -1 after it failed; it also starts at 0.
     */
    private int isSuccess;

    /**
     * 获取图片url
     */
    private List<String> getImageUrls() {
        // Reads the JSON array stored for this order, e.g. [{"url":"/a.jpg"}] gives ["/a.jpg"]. A
        // null string gives an empty list, an entry without a url adds an empty string, and a
        // parse error returns the urls read so far.
        String images = RongUtil.getImages(orderNo);
        List<String> urls = new ArrayList<>();
        if (images == null) {
            return urls;
        }
        try {
            JSONArray jsonArray = new JSONArray(images);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String url = jsonObject.optString("url");
                urls.add(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * Sends one PushCaseMessage to the current chat target. It carries a one-item JSON list of
     * CaseHistoryInfo that ties the sign authorisation (auth type 2) to this order and the user's
     * portrait. Send results are not checked.
     */
    private void sendSignMessage() {
        List<CaseHistoryInfo> infos = new ArrayList<>();
        CaseHistoryInfo caseHistoryInfo = new CaseHistoryInfo();
        caseHistoryInfo.setOutpatientNo("");
        caseHistoryInfo.setInstitutionCode("");
        caseHistoryInfo.setInstitutionType("");
        caseHistoryInfo.setDiagnostic("");
        caseHistoryInfo.setEmrType("1");
        caseHistoryInfo.setMainInfoId(orderNo);
        caseHistoryInfo.setUrl(BaseActivity.spUtils.getUserheadPic());
        caseHistoryInfo.setAuthType("2");
        infos.add(caseHistoryInfo);
        Gson gson = new Gson();
        String json = gson.toJson(infos);
        PushCaseMessage pushCaseMessage = new PushCaseMessage();
        pushCaseMessage.setContent(json, "", "");
        pushCaseMessage.setAuthType("2");
        Message message = Message.obtain(MyApplication.TargetId, Conversation.ConversationType.PRIVATE, pushCaseMessage);
        RongIM.getInstance().sendMessage(message, "12", "35", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

        });
    }

    /**
     * 发送图片
     */
    private void sendImageMessage(List<String> urls, int position) {

        // The stored path becomes a file URI used as both the thumbnail and the local image; the
        // image goes to the doctor's account and its send results are not checked.
        ImageMessage imageMessage = ImageMessage.obtain(Uri.parse("file://" + urls.get(position)), Uri.parse("file://" + urls.get(position)));

        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, accountId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onProgress(Message message, int i) {
            }
        });
    }

    /**
     * Receives every successful HTTP reply but acts only when the result and model are present and
     * the status code is not empty. Status 200 is routed by request code; any other code shows the
     * server's error text as a toast.
     */
    @Override
    public void onSucceed(JSONObject result, int requestNum, CommonalityModel commonalityModel) throws JSONException {
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestNum) {
                    case REQUEST_NUM_USER_REAL_NAME:
                        setData(result);
                        break;
                    case REQUEST_NUM_INQUIRY_RECORD_DET:
                        // Copies the detail into fields before anything below reads them; the send
                        // rules and view states that follow depend on these values.
                        inquiryRecordDetailBean = JsonParse.getInquiryRecordDetailBean(result);
                        doctorId = inquiryRecordDetailBean.getDoctorId();
                        accountId = inquiryRecordDetailBean.getAccountId();
                        doctorCard = inquiryRecordDetailBean.getDoctorCard();
                        BaseActivity.spUtils.setDoctorCard(doctorCard);
                        orderStatus = inquiryRecordDetailBean.getOrderStatus();
                        itemType = inquiryRecordDetailBean.getItemType();
                        itemMethed = inquiryRecordDetailBean.getItemMethod();
                        doctorName = inquiryRecordDetailBean.getDoctorRealName();
                        connectTime = inquiryRecordDetailBean.getConnectTime();
                        appraiseStatus = inquiryRecordDetailBean.getEvalStatus();
                        whoCancelVisit = inquiryRecordDetailBean.getWhoCancelVisit();
                        interrogationAccessDuration = inquiryRecordDetailBean.getInterrogationAccessDuration();
                        sputil.setPatientRealName(inquiryRecordDetailBean.getPatientRealName());
                        tvTitle.setText(doctorName + "医生");
                        // An in-progress order asks the server for its remaining seconds, subject
                        // to the conditions in getRemainingDuration.
                        if (orderStatus == 7) {
                            getRemainingDuration();
                        }
                        // The rating button shows only for completed orders that are not yet rated
                        // (evalStatus 0).
                        if (orderStatus == 1 && appraiseStatus == 0) {
                            tv_appraise_doctor.setVisibility(View.VISIBLE);
                        } else {
                            tv_appraise_doctor.setVisibility(View.GONE);
                        }
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(accountId, doctorName, Uri.parse(inquiryRecordDetailBean.getAccUrl())));
                        // The chief complaint goes out only while the send flag is "0", and
                        // sendMessage sets it to "1". Type 1 orders send in status 7; type 2
                        // orders send in status 5, 6 or 7 unless whoCancelVisit is 1. Example:
                        // type 2, status 6, whoCancelVisit -1 sends; the same order with
                        // whoCancelVisit 1 does not.
                        if ("0".equals(sputil.getSendMessage())) {
                            if ((itemType == 1) && orderStatus == 7) {
                                sendMessage(inquiryRecordDetailBean);
                            }
                            if ((itemType == 2) && whoCancelVisit != 1 && (orderStatus == 5 || orderStatus == 6 || orderStatus == 7)) {
                                sendMessage(inquiryRecordDetailBean);
                            }
                        }
                        // Timer views start visible only in status 7; the switch below may still
                        // change tv_conversation.
                        if (orderStatus == 7) {
                            tv_conversation.setVisibility(View.VISIBLE);
                            tv_conversation_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_conversation.setVisibility(View.GONE);
                            tv_conversation_time.setVisibility(View.GONE);
                        }
                        switch (orderStatus) {
                            //订单完成
                            case 1:
                                tv_conversation_state.setText("已完成");
                                tv_conversation.setVisibility(View.GONE);
                                EventBus.getDefault().post("hide_extension");
                                break;
                            //已取消
                            case 2:
                                tv_conversation_state.setText("已取消");
                                tv_conversation.setVisibility(View.GONE);
                                EventBus.getDefault().post("hide_extension");
                                break;
                            //已退款
                            case 3:
                                tv_conversation_state.setText("已退款");
                                tv_conversation.setVisibility(View.GONE);
                                EventBus.getDefault().post("hide_extension");
                                break;
                            //待付款
                            case 4:
                                tv_conversation_state.setText("待付款");
                                tv_conversation.setVisibility(View.GONE);
                                EventBus.getDefault().post("hide_extension");
                                break;
                            //已付款
                            case 5:
                                // A paid order cancelled by either side (whoCancelVisit 1 or 2)
                                // shows as cancelled and hides the input extension.
                                if (whoCancelVisit == 1 || whoCancelVisit == 2) {
                                    tv_conversation_state.setText("已取消");
                                    tv_conversation.setVisibility(View.GONE);
                                    EventBus.getDefault().post("hide_extension");
                                    break;
                                } else {
                                    tv_conversation_state.setText("已付款");
                                    tv_conversation.setVisibility(View.VISIBLE);
                                    tv_conversation.setText("已通知医生尽快接诊");
                                    break;
                                }
                            case 6:
                                tv_conversation_state.setText("已付款");
                                tv_conversation.setVisibility(View.VISIBLE);
                                tv_conversation.setText("已通知医生尽快接诊");
                                break;
                            //正在进行中
                            case 7:
                                tv_conversation_state.setText("问诊中");
                                // Static duration display for orders that have a duration, are not
                                // item method 1 and have no connect time. The detail's minutes
                                // become seconds in place; the field is reloaded from the bean on
                                // each reply, so the factor does not build up. Example: 30 gives
                                // 1800 s, 0：30：0, shown as 30分0秒; 60 gives 3600 s, 0：60：0, shown
                                // as 1小时0分0秒.
                                if (interrogationAccessDuration > 0 && 1 != itemMethed && connectTime == null) {
                                    tv_conversation_time.setVisibility(View.VISIBLE);
                                    interrogationAccessDuration *= 60;
                                    String sDateTimes = formatLongToTimeStr(interrogationAccessDuration);
                                    String[] splits = sDateTimes.split("：");
                                    if (interrogationAccessDuration >= 60 * 60) {
                                        if ("60".equals(splits[1])) {
                                            tv_conversation_time.setText(Integer.parseInt(splits[0]) + 1 + "小时" + 0 + "分" + splits[2] + "秒");
                                        } else {
                                            tv_conversation_time.setText(Integer.parseInt(splits[0]) + "小时" + splits[1] + "分" + splits[2] + "秒");
                                        }
                                    } else if (interrogationAccessDuration > 60) {
                                        tv_conversation_time.setText(splits[1] + "分" + splits[2] + "秒");
                                    } else {
                                        tv_conversation_time.setText(splits[2] + "秒");
                                    }
                                }
                                tv_conversation.setVisibility(View.VISIBLE);
                                tv_conversation.setText("后问诊结束");
                                break;
                            default:

                                break;
                        }
                        break;//问诊详情

                    // Reply to getLastOrder, whose data is the latest order number for the user
                    // and the target account.
                    case REQUEST_NUM_ADD_VISIT_ORDER:
                        // A null data leaves orderNo unchanged and fetches no detail. The sign
                        // message follows either way, but only once the user has agreed to sign.
                        if (!result.isNull("data")) {
                            orderNo = ("" + result.optString("data"));
                            // 刷新问诊详情
                            getInquiryOrder(orderNo);
                        }
                        if (isDeny == 0) {
                            sendSignMessage();// 签字消息
                        }
                        break;//最近订单

                    // Reply to the sign save: only an agreement (isDeny 0) sends the sign message
                    // to the chat, and a refusal ends here.
                    case REQUEST_NUM_HEALTH_AUTH_SAVE:
                        if (isDeny == 0) {
                            sendSignMessage();// 签字消息
                        }
                        break;

                    case REQUEST_FETCH_REMAINING_DURATION:
                        if (!result.isNull("data")) {
                            try {
                                // The data is taken as seconds left; a value that is not a number
                                // reads as 0.
                                time = result.optInt("data", 0);
                            } catch (Exception e) {
                                time = messageInfo.getValidDuration();
                            }
                            if (time > 0) {
                                tv_conversation.setVisibility(View.VISIBLE);
                                tv_conversation_time.setVisibility(View.VISIBLE);
                                // Removes any pending tick first, so repeated replies do not start
                                // two chains that each decrement time.
                                handler.removeCallbacks(runnable);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.postDelayed(runnable, 1000);
                                    }
                                });
                            } else if (time < 1 && itemType == 1) {
                                tv_conversation.setVisibility(View.GONE);
                                tv_conversation_time.setVisibility(View.GONE);
                                EventBus.getDefault().post("hide_extension");

                            }
                        }
                        break;


                    // Reply to the call-start update. It uses the orderStatus from the last detail
                    // reply, not from this reply, to decide whether to fetch the remaining time.
                    case REQUEST_UP_DATE_BY_ORDERNO:
                        if (orderStatus == 7) {
                            getRemainingDuration();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                ToastUtils.showToast(ConversationActivity.this, "" + commonalityModel.getErrorDesc());
            }
        }


    }

    /**
     * Who cancelled the visit, from the detail. A value of 1 or 2 shows a paid order as cancelled,
     * and 1 also blocks the type 2 chief complaint; it is -1 until loaded.
     */
    private int whoCancelVisit = -1;

    /**
     * Fetches remaining seconds (with type 2 in the request) unless the order is type 2, not item
     * method 1 and has no connect time; those orders rely on the detail's static display. Example:
     * type 1 always fetches, type 2 with method 1 fetches, and type 2 with another method and no
     * connect time does not. Build errors are swallowed.
     */
    private void getRemainingDuration() {
        try {
            if (itemMethed == 1 || itemType != 2 || connectTime != null) {
                JSONObject params = okHttpUtils.getJsonParams();
                params.put("orderNo", orderNo);
                params.put("type", 2);
                okHttpUtils.postJson(HttpApi.GET_REMAINING_DURATION, params, REQUEST_FETCH_REMAINING_DURATION, this, this);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 签字授权
     */
    private void signAuthorization() {
        // Saves the sign choice with auth type 2. doctorId comes from the detail reply, and the
        // reply handling depends on isDeny, so isDeny must be set before this call.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", sputil.getUserId());
            params.put("orderNo", orderNo);
            params.put("doctorId", doctorId);
            params.put("isDeny", isDeny);
            params.put("idCard", sputil.getIdCard());
            params.put("authType", 2);
            okHttpUtils.postJson(HttpApi.HEALTH_AUTH_SAVE, params, REQUEST_NUM_HEALTH_AUTH_SAVE, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 刷新问诊单，当开始通话时候
     */
    private void updateByOrderNo() {
        // Its reply (REQUEST_UP_DATE_BY_ORDERNO) leads to a remaining-time fetch for in-progress
        // orders; build errors are swallowed.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.UP_DATE_BY_ORDERNO, params, REQUEST_UP_DATE_BY_ORDERNO, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the detail-based chief complaint to the doctor's account after one second. It sets the
     * send flag to "1" just before sending so later detail replies skip it; nothing is sent
     * without a bean or an account id.
     */
    private void sendMessage(InquiryRecordDetailBean.DataBean bean) {
        if (bean != null) {
            final String textString = getTextString(bean);
            if (textString != null) {
                if (null == accountId) {
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.spUtils.setSendMessage("1");
                        sendTextMessage(textString, accountId);
                    }
                }, 1000);
            }
        }

    }


    // 将秒数转换为 时：分：秒 格式的字符串
    private String formatLongToTimeStr(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Thresholds are strict: 60 s stays in the second part (0：0：60) and 60 minutes stays in
        // the minute part. Examples: 125 s gives 0：2：5 and 3700 s gives 1：1：40.
        if (time > 60) {
            minute = time / 60;
            second = time % 60;
        } else {
            second = time;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        // Parts are joined with a full-width colon and no zero padding; callers split on that same
        // character.
        return hour + "：" + minute + "：" + second;
    }

    /**
     * Fills the patient fields from the real-name reply, then always runs initData, so the order
     * loads even when data is null. A missing sex makes getInt throw, which skips the stored real
     * name, age and sex but keeps the name and birthday already read.
     */
    private void setData(JSONObject result) {
        if (!result.isNull("data")) {
            JSONObject dataBeanJSONObject = result.optJSONObject("data");
            try {
                userName = dataBeanJSONObject.optString("realName");
                birthday = dataBeanJSONObject.optString("birthDate");
                int sex = dataBeanJSONObject.getInt("sex");
                sputil.setRealName(userName);
                userAge = TimeDifferenceUtil.getAgeByDate(birthday);
                // Sex 1 is shown as male and any other value as female.
                if (sex == 1) {
                    userSex = "男";
                } else {
                    userSex = "女";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        initData();
    }

    /**
     * Duration from the detail in minutes; the status 7 display turns it into seconds in place. It
     * is -1 until loaded.
     */
    private int interrogationAccessDuration = -1;

    /**
     * Builds the chief-complaint JSON from the order detail: the portrait (with a default when the
     * user has none), the illness text, the item type and any medical history. Type 3 orders also
     * add drug history and the confirmed disease.
     */
    private String getTextString(InquiryRecordDetailBean.DataBean detailBean) {
        ChiefComplaintInfo complaintInfo = new ChiefComplaintInfo();
        if (Utility.isEmpty(sputil.getUserheadPic())) {
            complaintInfo.setPatientAccrl("http://static.example/icon_head.png");
        } else {
            complaintInfo.setPatientAccrl(sputil.getUserheadPic());
        }
        complaintInfo.setPatientAction(detailBean.getIllnessDescription());
        complaintInfo.setItemType("" + itemType);

        if (!TextUtils.isEmpty(detailBean.getMedicalHistory())) {
            complaintInfo.setPatientHistory(detailBean.getMedicalHistory());
        }
        if (3 == detailBean.getItemType()) {
            if (!TextUtils.isEmpty(detailBean.getDrugHistory())) {
                complaintInfo.setPatientDrug(detailBean.getDrugHistory());
            }
            if (!TextUtils.isEmpty(detailBean.getConfirmDisease())) {
                complaintInfo.setPatientDisease("确认疾病：" + detailBean.getConfirmDisease());
            }
        }

        // Anonymous orders keep only the first character, e.g. ABC becomes A**. The masked form
        // replaces userName, so later messages use it too.
        if (1 == detailBean.getIsAnonymous()) {
            char[] nameChar = userName.toCharArray();
            for (int k = 0; k < nameChar.length; k++) {
                if (k != 0) {
                    nameChar[k] = '*';
                }
            }
            userName = String.valueOf(nameChar);
            complaintInfo.setPatientName(userName);
        } else {
            complaintInfo.setPatientName(userName);
        }
        complaintInfo.setPatientSex(userSex);
        complaintInfo.setPatientAge(userAge + "岁");
        return JsonUtilComm.objectToJson(complaintInfo);
    }

    /**
     * Sends the chief complaint as a ChiefComplaintMessage. Success sets isSuccess to 0 and posts
     * sendImage, which makes userEventBus send the stored images; failure sets -1 and blocks them.
     */
    private void sendTextMessage(String str, String id) {
        ChiefComplaintMessage messageTitleImage = new ChiefComplaintMessage(str);
        Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, messageTitleImage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                isSuccess = 0;
                //通知会话界面发送图片
                EventBus.getDefault().post("sendImage");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                isSuccess = -1;
            }
        });
    }

    /**
     * Takes the order number from the intent; without one it reads targetId and asks for the last
     * order with that account. Preferences get the number known at this point, which on the second
     * path is still null.
     */
    private void initData() {
        this.orderNo = getIntent().getStringExtra("orderNo");

        if (this.orderNo != null) {
            getInquiryOrder(orderNo);
        } else {
            this.targetId = getIntent().getStringExtra("targetId");
            getLastOrder();
        }
        BaseActivity.spUtils.setOrderNo(orderNo);

    }

    /**
     * Asks for the user's latest order with the target account; the reply sets orderNo and loads
     * its detail.
     */
    public void getLastOrder() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", sputil.getUserId());
            params.put("accountId", targetId);
            okHttpUtils.postJson(HttpApi.SELECT_LAST, params, REQUEST_NUM_ADD_VISIT_ORDER, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an end-of-inquiry message carrying the given name to the current chat target; send
     * results are not checked.
     */
    private void sendEndInquiringMessage(String name) {
        EndInquiringMessage endInquiringMessage = new EndInquiringMessage(name);
        Message message = Message.obtain(MyApplication.TargetId, Conversation.ConversationType.PRIVATE, endInquiringMessage);
        RongIM.getInstance().sendMessage(message, "01", "sfds", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Preference-based variant of sendMessage: builds the text from the stored description and
     * history and sends it to doctorId after one second, leaving the send flag unchanged.
     */
    private void sendMessage() {
        final String textString = getTextString();
        if (textString != null) {
            if (null == doctorId) {
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendTextMessage(textString, doctorId);
                }
            }, 1000);
        }

    }

    /**
     * Same masking rule as the detail version, but the anonymity flag, description and history
     * come from preferences and no default portrait is applied.
     */
    private String getTextString() {
        ChiefComplaintInfo complaintInfo = new ChiefComplaintInfo();
        complaintInfo.setPatientAccrl(sputil.getUserheadPic());
        complaintInfo.setPatientAction(sputil.getDescription());
        complaintInfo.setPatientHistory(sputil.getMedicalHistory());
        complaintInfo.setItemType("" + itemType);
        if (1 == sputil.getIsAnonymity()) {
            char[] nameChar = userName.toCharArray();
            for (int k = 0; k < nameChar.length; k++) {
                if (k != 0) {
                    nameChar[k] = '*';
                }
            }
            userName = String.valueOf(nameChar);
            complaintInfo.setPatientName(userName);
        } else {
            complaintInfo.setPatientName(userName);
        }
        complaintInfo.setPatientSex(userSex);
        complaintInfo.setPatientAge(userAge + "岁");
        return JsonUtilComm.objectToJson(complaintInfo);
    }

    /**
     * Network errors and failures are ignored, so the screen keeps its last state.
     */
    @Override
    public void onError(int requestNum, Exception e) {

    }

    @Override
    public void onFail(int requestNum) {

    }

    /**
     * 问诊中点击返回键时提示确认退出
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During an inquiry the back key opens a confirm dialog and is not passed to super, so
            // only the dialog can finish the screen. The positive button labelled 取消 just closes
            // the dialog; the negative 确定 closes it and finishes.
            if (orderStatus == 7) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确认要退出吗");
                builder.setPositiveButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                finish();
                            }
                        });
                builder.create().show();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
