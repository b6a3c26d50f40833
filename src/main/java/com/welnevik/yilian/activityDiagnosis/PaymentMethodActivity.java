/*
 * Lets the user pay an order by WeChat Pay, Alipay or the in-app coin, then sends the paid order
 * on to matching or a private RongCloud chat. onCreate reads the order from the Intent, starts the
 * server countdown, registers for chat and asks which payment switches are on. Every request goes
 * through okHttpUtils.postJson with a request id, and every reply lands in onSucceed, which
 * branches on that id. Each payment path ends in dispatchOrder: WeChat through an EventBus string,
 * Alipay through mHandler, coin payments directly in onSucceed. The field type holds the chosen
 * method.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.ImportDigitalCertificateActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FreeSecretInfo;
import com.welnevik.yilian.bean.OrderPaySwitchInfo;
import com.welnevik.yilian.bean.PayResult;
import com.welnevik.yilian.bean.RongTokenInfo;
import com.welnevik.yilian.bean.WxPayInfo;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PasswordInputView.OnPwdInputListener;
import com.welnevik.yilian.widget.PasswordInputView.PasswordInputView;
import com.welnevik.yilian.wxapi.Constants;
import com.welnevik.yilian.wxapi.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own NetWorkListener, so every request below passes this twice (context and listener)
 * and all replies come back to onSucceed, onFail or onError.
 */
public class PaymentMethodActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_integral)
    ImageView iv_integral;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_amount_money)
    TextView tv_amount_money;
    @BindView(R.id.ll_wechat)
    RelativeLayout ll_wechat;
    @BindView(R.id.ll_alipay)
    RelativeLayout ll_alipay;
    @BindView(R.id.ll_integral)
    RelativeLayout ll_integral;
    /**
     * Chosen method: empty until a row is tapped, then "wechat", "alipay" or "integral"; go_pay
     * branches on it. "integral" is set only after the exchange request answers, not on the tap
     * itself.
     */
    private String type = "";
    private String orderNo;
    private String doctorId;
    /**
     * Order amount as a decimal string from the Intent; it must parse as a BigDecimal or the
     * constructor call in initView throws.
     */
    private String orderAmount;
    /**
     * Coin amount returned by the exchange request; it may contain thousands commas, which
     * freeSecretSetAndPay strips before parsing.
     */
    private String orderAmountIntegral;
    private String orderCreateTime;
    private String dealPassword;
    /**
     * Order amount times 100, sent to the WeChat order request as total_fee.
     */
    private BigDecimal orderPrice;

    /**
     * Seconds left before the order is cancelled, as returned by the server; runnable lowers it by
     * one each second.
     */
    private int time = 0;
    private String accountId;
    private String doctorName;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.go_pay)
    TextView go_pay;
    private int itemType;
    /**
     * Password-state flag from the DEALPASSWORD_STATE reply; "1" means a pay password exists. It
     * is also passed to PasswordInputView and IntegralSetPayPasswordActivity.
     */
    String isHasSetPassword = null;
    /**
     * Key for coin payments, read from preferences at start. It is written back to preferences
     * only after a coin payment succeeds, and cleared on a 501 reply or a failed isPrivateKey
     * check.
     */
    private String privateKey;
    /**
     * Request code used to open ImportDigitalCertificateActivity; onActivityResult accepts the key
     * only when this request code comes back together with PRIVATE_KEY_FORRESULT_RESULTCODE.
     */
    public static int PRIVATE_KEY_FORRESULT_REQUESTCODE = 1000;
    public static int PRIVATE_KEY_FORRESULT_RESULTCODE = 2000;
    /**
     * Guard against sending the coin payment twice. A password entry is accepted only while this
     * is true; it is set false on send and set back to true by every onSucceed, onFail and
     * onError.
     */
    private boolean isFirstCommit = true;
    private PasswordInputView pwdInputView;
    private String mailAccount;
    /**
     * Payment switches from the server; only entries whose isUsable and status are both "0" make
     * their row visible.
     */
    private List<OrderPaySwitchInfo> orderPaySwitchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        initView();
        getControllStatus();
    }

    /**
     * Reads the order extras, starts the countdown request and subscribes to EventBus.
     * getRemainingDuration runs before orderAmount is read, but it only needs orderNo.
     */
    private void initView() {
        privateKey = PreferenceUtils.getPrefString(this, "PRIVATEKEY", "");
        EventBus.getDefault().register(this);
        orderNo = getIntent().getStringExtra("orderNo");
        doctorId = getIntent().getStringExtra("doctorId");
        accountId = getIntent().getStringExtra("accountId");
        doctorName = getIntent().getStringExtra("doctorName");
        itemType = getIntent().getIntExtra("itemType", -1);
        getRemainingDuration();
        orderAmount = getIntent().getStringExtra("orderAmount");
        // Example: an amount of "12.50" gives 12.50 × 100, the value later sent as total_fee to
        // the WeChat order request.
        orderPrice = BigDecimalUtils.mul(new BigDecimal(orderAmount), new BigDecimal("100"));
        tv_money.setText("¥ " + orderAmount);
        tvTitle.setText("支付方式");
        // The title-bar back button shows the same leave dialog as the hardware back key in
        // onKeyDown: cancelling keeps the page, while leaving sends payRemind and finishes.
        tv_back.setOnClickListener((v) -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("订单已经产生，请在15分钟内完成支付，超时系统将为您自动取消订单");
            builder.setPositiveButton("继续支付", (dialog, which) -> dialog.cancel());
            builder.setNegativeButton("确定离开", (dialog, which) -> {
                dialog.cancel();
                payRemind();
                finish();
            });
            builder.create().show();
        });
        rongRegister();
    }

    /**
     * Runs on the main thread. The "WXpaySuccess" string is the only way a WeChat payment reaches
     * dispatchOrder, since payment() only sends the request to WeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        if ("WXpaySuccess".equals(event)) {
            dispatchOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The three rows only choose a method, and go_pay starts payment for it. The coin row makes a
     * server round trip first, because the coin amount must be fetched before it can be shown.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.ll_integral, R.id.go_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_pay://支付
                int vwechat = ll_wechat.getVisibility();
                int vintegral = ll_integral.getVisibility();
                int valipay = ll_alipay.getVisibility();
                // If the switch request made no row visible, a tap on pay does nothing at all, not
                // even the "choose a method" toast.
                if (vwechat == View.VISIBLE || vintegral == View.VISIBLE || valipay == View.VISIBLE) {
                    if ("integral".equals(type)) {
                        // With no stored key, the import screen opens, and the user must tap pay
                        // again after it returns. onActivityResult only stores the key; it does
                        // not resume payment.
                        if (Utility.isEmpty(privateKey)) {
                            startActivityForResult(new Intent(this, ImportDigitalCertificateActivity.class), PRIVATE_KEY_FORRESULT_REQUESTCODE);
                        } else {
                            // An invalid stored key is wiped from memory and preferences, so the
                            // next tap goes to the import screen instead of failing again.
                            if (StringUtils.isPrivateKey(privateKey)) {
                                showProgress();
                                // Starts the coin chain: password state, then the password-free
                                // limit, then either a password dialog or a direct payment, each
                                // step triggered from onSucceed.
                                doQueryPassword();
                            } else {
                                privateKey = "";
                                PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
                                ToastUtils.showToast(this, "密钥错误");
                            }
                        }
                    } else if ("wechat".equals(type)) {
                        doQueryWXPay();
                    } else if ("alipay".equals(type)) {
                        doQueryALiPay();
                    } else {
                        ToastUtils.showToast(this, "请选择支付方式");
                    }
                }
                break;
            case R.id.ll_wechat://微信
                type = "wechat";
                iv_alipay.setImageResource(R.mipmap.image_unselete);
                iv_wechat.setImageResource(R.mipmap.image_selete);
                iv_integral.setImageResource(R.mipmap.image_unselete);
                tv_amount_money.setText("需支付:");
                tv_money.setText("¥ " + orderAmount);
                break;
            case R.id.ll_alipay://支付宝
                type = "alipay";
                iv_alipay.setImageResource(R.mipmap.image_selete);
                iv_wechat.setImageResource(R.mipmap.image_unselete);
                iv_integral.setImageResource(R.mipmap.image_unselete);
                tv_amount_money.setText("需支付:");
                tv_money.setText("¥ " + orderAmount);
                break;
            case R.id.ll_integral://合信币
                // The coin row is marked selected only when the INTEGRAL_EXCHANGE reply arrives in
                // onSucceed; if that request fails, type keeps its previous value.
                doQueryIntegralExchange();
                break;
        }
    }

    /*
     * 时分秒计时
     */
    public String formatLongToTimeStr(int s) {
        int hour = 0;
        int minute = 0;
        int second = s;
        if (s > 60) {
            minute = s / 60;
            second = s % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        return hour + "：" + minute + "：" + second;
    }

    /**
     * Created on the main thread, so runnable runs there and may update tv_time directly.
     */
    Handler handler = new Handler();

    /**
     * One countdown step: lowers time, renders it with only the units it needs, and reposts itself
     * each second until it reaches 0. At 0 it opens the order details screen and finishes this
     * one.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time = time - 1;
            String format = formatLongToTimeStr(time);
            String[] timeString = format.split("：");
            if (time >= 3600) {
                // Handles the exact-hour case left by formatLongToTimeStr: 3600 splits into hour 0
                // and minute 60, so this branch shows "1小时0分0秒" instead of 0 hours 60 minutes.
                if (("60").equals(timeString[1])) {
                    tv_time.setText("请在" + (Integer.parseInt(timeString[0]) + 1) + "小时0分" + timeString[2] + "秒内完成支付，超时自动取消");
                } else {
                    tv_time.setText("请在" + timeString[0] + "小时" + timeString[1] + "分" + timeString[2] + "秒内完成支付，超时自动取消");
                }
            } else {
                if (time >= 60) {
                    tv_time.setText("请在" + timeString[1] + "分" + timeString[2] + "秒内完成支付，超时自动取消");
                } else {
                    tv_time.setText("请在" + timeString[2] + "秒内完成支付，超时自动取消");
                }
            }
            if (time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                Intent intent = new Intent(PaymentMethodActivity.this, MyInquiryOrderDetailsActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                // Clears any copy still queued on the handler before finishing; onDestroy removes
                // it again.
                handler.removeCallbacks(runnable);
                finish();
            }
        }
    };

    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) throws JSONException {
        // Reset first, so any reply, even an error status, allows another password entry.
        isFirstCommit = true;
        if (object != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (what) {
                        case HttpApi.GET_REMAINING_DURATION_ID: //获取倒计时
                            hideProgress();
                            if (!object.isNull("data")) {
                                // Missing "data" leaves the countdown unstarted; a value of 0 or
                                // less means the order has run out, and the page closes.
                                time = object.optInt("data", 0);
                                if (time > 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.postDelayed(runnable, 1000);
                                        }
                                    });
                                } else {
                                    finish();
                                }
                            }
                            break;

                        case HttpApi.WECHAT_PAY_ID: //微信支付
                            // Only the first WxPayInfo is used: its mchId becomes the partner id
                            // and its prepayId the prepay id of the WeChat request.
                            List<WxPayInfo> wxPayInfo = JsonParse.getWxPayVo(object);
                            if (wxPayInfo != null && wxPayInfo.size() > 0) {
                                payment(wxPayInfo.get(0).getMchId(), wxPayInfo.get(0).getPrepayId());
                            }
                            break;

                        case HttpApi.INTEGRAL_EXCHANGE_ID: //合信币兑换
                            hideProgress();
                            type = "integral";
                            iv_alipay.setImageResource(R.mipmap.image_unselete);
                            iv_wechat.setImageResource(R.mipmap.image_unselete);
                            iv_integral.setImageResource(R.mipmap.image_selete);
                            tv_amount_money.setText("");
                            // The selection changes only after the server has converted the money
                            // amount into coins, which then replaces the amount shown.
                            orderAmountIntegral = object.optJSONObject("data").optString("exchangeCoin");
                            tv_money.setText("HHH " + orderAmountIntegral);
                            break;
                        case HttpApi.PAYMENT_SWITCH_ID: //支付开关
                            hideProgress();
                            // Rows start out hidden, judging by the visibility checks in onClick;
                            // this loop only ever makes rows visible and never hides one.
                            orderPaySwitchList = JsonParse.getOrderPaySwitch(object);
                            for (int i = 0; i < orderPaySwitchList.size(); i++) {
                                OrderPaySwitchInfo orderPaySwitchInfo = orderPaySwitchList.get(i);
                                switch (orderPaySwitchInfo.getSwitchCode()) {
                                    case "WeChatPay":
                                        if ("0".equals(orderPaySwitchInfo.getIsUsable()) && "0".equals(orderPaySwitchInfo.getStatus())) {
                                            ll_wechat.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case "AlipayPay":
                                        if ("0".equals(orderPaySwitchInfo.getIsUsable()) && "0".equals(orderPaySwitchInfo.getStatus())) {
                                            ll_alipay.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case "IntegralPay":
                                        if ("0".equals(orderPaySwitchInfo.getIsUsable()) && "0".equals(orderPaySwitchInfo.getStatus())) {
                                            ll_integral.setVisibility(View.VISIBLE);
                                        }
                                        break;

                                }

                            }
                            break;

                        // The key is saved to preferences only here, after a confirmed coin
                        // payment, so a newly imported key that the server rejects is never
                        // stored.
                        case HttpApi.INTEGRAL_PAY_ID:  //合信币支付
                            //保存本地
                            PreferenceUtils.setPrefString(this, "PRIVATEKEY", privateKey);
                            ToastUtils.showToast(this, "支付成功");
                            dispatchOrder();
                            break;
                        case HttpApi.ALI_PAY_ID:  //支付宝支付
                            // The server's message field carries the signed Alipay order string,
                            // which aliPay hands to the Alipay SDK.
                            if (!object.isNull("message")) {
                                aliPay(object.optString("message"));
                            }
                            break;
                        case HttpApi.DISTRIBUTE_LEAFLETS_ID: //派发传单
                            handler.removeCallbacks(runnable);
                            spUtils.setSendMessage("0");
                            if (itemType == 1 || itemType == 3) {
                                hideProgress();
                                Intent intent = new Intent(this, MatchingActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                startActivity(intent);
                                finish();
                            } else {
                                Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                                        .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                                        .appendQueryParameter("targetId", accountId)
                                        .appendQueryParameter("title", "")
                                        .build();
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("doctorName", doctorName);
                                intent.putExtra("doctorId", doctorId);
                                startActivity(intent);
                                // Removes the two doctor-browsing screens from the app's task
                                // manager so going back from the chat does not return to them.
                                ActivityTaskManager.removeActivity("DoctorHomePageActivity");
                                ActivityTaskManager.removeActivity("DoctorsOnlineActivity");
                                finish();
                            }
                            break;

                        case HttpApi.DEALPASSWORD_STATE_ID:  //判断是否设置密码
                            String settingPasswordStatus = object.optJSONObject("data").optString("settingPasswordStatus");
                            mailAccount = object.optJSONObject("data").optString("mailAccount");
                            isHasSetPassword = null;
                            isHasSetPassword = settingPasswordStatus;
                            // "1" moves on to the password-free limit check; any other value sends
                            // the user to set a pay password, and payment stops until pay is
                            // tapped again.
                            if ("1".equals(isHasSetPassword)) {
                                doQueryNoPasswordPay();
                            } else {
                                ToastUtils.showToast(this, "请先设置支付密码");
                                Intent passwordIntent = new Intent(this, IntegralSetPayPasswordActivity.class);
                                passwordIntent.putExtra("isHasSetPassword", isHasSetPassword);
                                passwordIntent.putExtra("mailAccount", mailAccount);
                                startActivity(passwordIntent);
                            }
                            break;

                        case HttpApi.GET_ACCOUNT_FREE_SECRET_INFO_ID: //免密支付设置
                            FreeSecretInfo freeSecretInfo = JsonParse.getfreeSecret(object);
                            freeSecretSetAndPay(freeSecretInfo);
                            break;

                        case HttpApi.RONG_REGISTER_ID:  //提交融云
                            try {
                                // A parse failure is swallowed, but "rong_register" is still
                                // posted, so listeners are told even when no token was saved.
                                RongTokenInfo token = JsonUtilComm.jsonToBean(object.optJSONObject("data").toString(), RongTokenInfo.class);
                                spUtils.setRongIMToken(token.getRongToken());
                            } catch (Exception e) {

                            }
                            EventBus.getDefault().post("rong_register");
                            break;
                    }
                } else {
                    ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
                    hideProgress();
                    if ("501".equals(commonalityModel.getStatusCode())) {//密钥错误
                        privateKey = "";
                        PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
                    }
                }
            }

        }
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        isFirstCommit = true;
        hideProgress();
    }

    @Override
    public void onError(int what, Exception exception) {
        isFirstCommit = true;
        hideProgress();
    }

    /**
     * Decides whether the coin payment needs a password. Flag "0" always asks. Otherwise an
     * unlimited limit ("不限", mapped to -1) or an order at or under the limit pays with an empty
     * password. Example: limit 100 and 80 coins pays directly, while 120 coins asks.
     */
    private void freeSecretSetAndPay(FreeSecretInfo freeSecretInfo) {
        String freeSecretAmount = freeSecretInfo.getFreeSecretAmount() + "";
        String freeSecretFlag = freeSecretInfo.getFreeSecretflag() + "";
        if ("不限".equals(freeSecretAmount)) {
            freeSecretAmount = "-1";
        }
        // Commas are stripped so an amount such as "1,234.5" parses as 1234.5.
        BigDecimal orderAmount = new BigDecimal(orderAmountIntegral.replaceAll(",", ""));
        BigDecimal freeSecret = new BigDecimal(freeSecretAmount);
        if ("0".equals(freeSecretFlag)) {
            // Any earlier dialog is dismissed before a new one is built, so only one input is ever
            // attached to pwdInputView.
            if (pwdInputView != null) {
                pwdInputView.dismiss();
            }
            pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
            pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                @Override
                public void onPwdInput(String pwd) {
                    pwdInputView.dismiss();
                    // Drops a second submission while the first payment request is still waiting;
                    // onSucceed, onFail and onError set the flag back.
                    if (isFirstCommit) {
                        isFirstCommit = false;
                        doQueryIntegral(pwd);
                    }
                }
            });

        } else {
            // 免密额度不限或未超过免密额度时直接支付
            if ("-1".equals(freeSecretAmount) || orderAmount.compareTo(freeSecret) != 1) {
                doQueryIntegral("");
            } else {
                if (pwdInputView != null) {
                    pwdInputView.dismiss();
                }
                pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
                pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                    @Override
                    public void onPwdInput(String pwd) {
                        pwdInputView.dismiss();
                        if (isFirstCommit) {
                            isFirstCommit = false;
                            doQueryIntegral(pwd);
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取订单支付状态
     */
    private void getControllStatus() {
        showProgress();
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.PAYMENT_SWITCH, json, HttpApi.PAYMENT_SWITCH_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 合信币兑换
     */
    private void doQueryIntegralExchange() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            json.put("amount", orderAmount);
            okHttpUtils.postJson(HttpApi.INTEGRAL_EXCHANGE, json, HttpApi.INTEGRAL_EXCHANGE_ID, this, this);
        } catch (Exception e) {

        }
    }

    //判断是否设置密码
    private void doQueryPassword() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, json, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Sent when the user confirms leaving an unpaid order; finish() follows right away, so the
     * reply arrives after the page is closing.
     */
    private void payRemind() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            json.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.PAY_REMIND, json, HttpApi.PAY_REMIND_ID, this, this);
        } catch (Exception e) {

        }
    }

    //派发传单
    private void dispatchOrder() {
        // The countdown is removed before the request, so the timer cannot close the page while
        // the order is being handed on.
        try {
            handler.removeCallbacks(runnable);
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.DISTRIBUTE_LEAFLETS, json, HttpApi.DISTRIBUTE_LEAFLETS_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 支付
     */
    private void doQueryALiPay() {
        try {
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("orderNo", orderNo);
            json.put("payMoney", orderAmount);
            json.put("payAccount", spUtils.getUserMobile());
            okHttpUtils.postJson(HttpApi.ALI_PAY, json, HttpApi.ALI_PAY_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 微信支付
     */
    private void doQueryWXPay() {
        try {
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("out_trade_no", orderNo);
            json.put("spbill_create_ip", "127.0.0.1");
            json.put("total_fee", orderPrice);
            json.put("attach", spUtils.getUserMobile());
            okHttpUtils.postJson(HttpApi.WECHAT_PAY, json, HttpApi.WECHAT_PAY_ID, this, this);
        } catch (Exception e) {

        }
    }

    //合信币支付
    private void doQueryIntegral(String dealPassword) {
        try {
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("orderNo", orderNo);
            json.put("userId", spUtils.getUserId());
            json.put("password", RSAUtil.encryptByPublicKey(dealPassword).replace("\n", ""));
            json.put("payAccountType", "3");
            json.put("orderAmount", orderAmount);
            json.put("coinQuantity", BigDecimalUtils.interceptSix(orderAmountIntegral));
            json.put("privateKey", privateKey);
            okHttpUtils.postJson(HttpApi.INTEGRAL_PAY, json, HttpApi.INTEGRAL_PAY_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 融云注册
     */
    private void rongRegister() {
        try {
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            json.put("nick", spUtils.getUserName());
            json.put("headPortrait", spUtils.getUserheadPic());

            okHttpUtils.postJson(HttpApi.RONG_REGISTER, json, HttpApi.RONG_REGISTER_ID, this, this);
        } catch (Exception e) {

        }
    }

    /*
     * 获取倒计时
     */
    private void getRemainingDuration() {
        try {
            showProgress();
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("orderNo", orderNo);
            json.put("type", 1);
            okHttpUtils.postJson(HttpApi.GET_REMAINING_DURATION, json, HttpApi.GET_REMAINING_DURATION_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 免密支付
     */
    private void doQueryNoPasswordPay() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ACCOUNT_FREE_SECRET_INFO, json, HttpApi.GET_ACCOUNT_FREE_SECRET_INFO_ID, this, this);
        } catch (Exception e) {

        }
    }


    /**
     * Created on the main thread, so the Alipay result from the worker thread is handled there;
     * what 1 is the only message used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus(); // 同步返回需要验证的信息
                    // Only status "9000" counts as success and moves the order on; any other
                    // status is ignored without a message.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showToast(PaymentMethodActivity.this, "支付成功");
                        dispatchOrder();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Runs the blocking Alipay payV2 call on a new thread and posts the result map to mHandler as
     * what 1.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentMethodActivity.this);

                /**
                 * 完整的符合支付宝参数规范的订单信息
                 */
                final String payInfo = orderInfo;

                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付调用
     */
    private void payment(String partnerId, String prepayid) {
        if (!StringUtils.isWeixinAvilible(this)) {
            ToastUtils.showToast(this, "您未安装微信，请安装后再试");
        } else {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp(Constants.APP_ID);
            try {
                PayReq req = new PayReq();
                req.appId = Constants.APP_ID;
                req.partnerId = partnerId;
                req.prepayId = prepayid;
                req.nonceStr = genNonceStr();
                req.timeStamp = String.valueOf(genTimeStamp());
                req.packageValue = "Sign=WXPay";
                // Parameters are added in ASCII order of their names, which the WeChat signature
                // format requires, because genAppSign keeps list order.
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new BasicNameValuePair("appid", req.appId));
                signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                signParams.add(new BasicNameValuePair("package", req.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

                req.sign = genAppSign(signParams);

                msgApi.sendReq(req);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Nonce is the MD5 hex of a random integer from 0 to 9999 written in decimal.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Unix time in seconds, as the WeChat pay request expects, not milliseconds.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Joins the pairs as name=value& in list order, appends key= and the key, and returns the
     * uppercase MD5, for example "appid=A&noncestr=N&…&timestamp=T&key=K".
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_API_KEY");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so runnable cannot open the details screen or call finish() on a
        // destroyed page.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //监控/拦截/屏蔽返回键
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("订单已经产生，请在15分钟内完成支付，超时系统将为您自动取消订单");
            builder.setPositiveButton("继续支付",
                    (dialog, which) -> dialog.cancel());
            builder.setNegativeButton("确定离开",
                    (dialog, which) -> {
                        dialog.cancel();
                        payRemind();
                        finish();
                    });
            builder.create().show();
            // Returning false without calling super consumes the back key; only the dialog's leave
            // button closes the page.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The imported key is kept only in memory here; payment does not resume until the user
        // taps pay again.
        if (requestCode == PRIVATE_KEY_FORRESULT_REQUESTCODE && resultCode == PRIVATE_KEY_FORRESULT_RESULTCODE) {
            privateKey = data.getStringExtra("privateKey");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
