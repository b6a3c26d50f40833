/*
 * Shows the user's point balance, today's sign-in state, a seven-slot sign-in streak row, an
 * advertisement banner and a list of point-earning tasks, and lets the user sign in and share an
 * invitation link. Every request goes through okHttpUtils.postJson with this activity as listener,
 * and every successful reply comes back to onSucceed, which dispatches on the HttpApi ID sent with
 * the request; onFail and onError swap in the no-network layout instead. onCreate loads the banner
 * once, while onResume refreshes sign-in status, tasks and balance; the status reply stores status
 * and chains the streak query, whose reply paints the seven-day row from both values. Tapping the
 * invite task asks for storage permissions, and permissinSucceed with that request code fetches
 * invitation data. That reply builds webpageUrl and content and opens a share popup, whose buttons
 * route through updateShareUI to WeChat, Weibo, QQ, the clipboard or a QR-code screen.
 */
package com.welnevik.yilian.activityIntegral;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OnRecylerViewClickListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BrowserActivity;
import com.welnevik.yilian.activity.PrivateQRCodeActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.activity.StrategyActivity;
import com.welnevik.yilian.adapter.EarnInTegralAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AdvertisementInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.EarnIntegralInfo;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.picasso.PicassoImageLoader;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.RewritePopwindow;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分界面
 */

public class TransferIntegralActivity extends BaseActivity implements NetWorkListener, OnBannerListener, OnRecylerViewClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_signIn)
    TextView tv_signIn;
    /**
     * ll_content and ll_no_internet are shown alternately: onSucceed shows the content, while
     * onFail and onError show the no-network layout.
     */
    @BindView(R.id.ll_content)
    View ll_content;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    /**
     * Filled only by the USERCOIN reply, so it keeps its layout text until the balance query has
     * succeeded.
     */
    @BindView(R.id.tv_integralNumbers)
    TextView tv_integralNumbers;
    @BindView(R.id.tv_signDays)
    TextView tv_signDays;
    /**
     * The seven day slots each have a number text, a coin icon and a day text; setSignInUI
     * recolours all three per slot according to the streak position and today's status.
     */
    @BindView(R.id.tv_signInIntegralNumOne)
    TextView tv_signInIntegralNumOne;
    @BindView(R.id.iv_signInIntegralIconOne)
    ImageView iv_signInIntegralIconOne;
    @BindView(R.id.tv_signInIntegralDayOne)
    TextView tv_signInIntegralDayOne;
    @BindView(R.id.tv_signInIntegralNumTwo)
    TextView tv_signInIntegralNumTwo;
    @BindView(R.id.iv_signInIntegralIconTwo)
    ImageView iv_signInIntegralIconTwo;
    @BindView(R.id.tv_signInIntegralDayTwo)
    TextView tv_signInIntegralDayTwo;
    @BindView(R.id.tv_signInIntegralNumThree)
    TextView tv_signInIntegralNumThree;
    @BindView(R.id.iv_signInIntegralIconThree)
    ImageView iv_signInIntegralIconThree;
    @BindView(R.id.tv_signInIntegralDayThree)
    TextView tv_signInIntegralDayThree;
    @BindView(R.id.tv_signInIntegralNumFour)
    TextView tv_signInIntegralNumFour;
    @BindView(R.id.iv_signInIntegralIconFour)
    ImageView iv_signInIntegralIconFour;
    @BindView(R.id.tv_signInIntegralDayFour)
    TextView tv_signInIntegralDayFour;
    @BindView(R.id.tv_signInIntegralNumFive)
    TextView tv_signInIntegralNumFive;
    @BindView(R.id.iv_signInIntegralIconFive)
    ImageView iv_signInIntegralIconFive;
    @BindView(R.id.tv_signInIntegralDayFive)
    TextView tv_signInIntegralDayFive;
    @BindView(R.id.tv_signInIntegralNumSix)
    TextView tv_signInIntegralNumSix;
    @BindView(R.id.iv_signInIntegralIconSix)
    ImageView iv_signInIntegralIconSix;
    @BindView(R.id.tv_signInIntegralDaySix)
    TextView tv_signInIntegralDaySix;
    @BindView(R.id.tv_signInIntegralNumSeven)
    TextView tv_signInIntegralNumSeven;
    @BindView(R.id.iv_signInIntegralIconSeven)
    ImageView iv_signInIntegralIconSeven;
    @BindView(R.id.tv_signInIntegralDaySeven)
    TextView tv_signInIntegralDaySeven;
    /**
     * Images come from the GET_ADVERTISEMENT reply; autoplay stops in onStop and resumes in
     * onRestart.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Uses EarnInTegralAdapter; taps on its items come back to onRecylerViewItemClick with the
     * item's jump type and verification status.
     */
    @BindView(R.id.rv_task)
    RecyclerView rv_task;
    /**
     * ll_banner and v_bannerLine are hidden together when the advertisement reply carries an empty
     * list.
     */
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.v_bannerLine)
    View v_bannerLine;

    /**
     * Kept index-aligned with images: entry i is the ad whose picture is slide i, which
     * OnBannerClick relies on when it looks up the tapped position.
     */
    private List<AdvertisementInfo> advertisementInfos = new ArrayList<>();
    private EarnInTegralAdapter earnInTegralAdapter;
    /**
     * Replaced as a whole by each task list reply, and the adapter is handed the new list through
     * setData.
     */
    private List<EarnIntegralInfo> data = new ArrayList<>();
    /**
     * Image URLs in ad order; appended to, never cleared, so the banner is only loaded once per
     * activity instance from onCreate.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Created anew by each invitation reply; itemsOnClick dismisses it, so share buttons can only
     * be tapped after that reply has set it.
     */
    private RewritePopwindow mPopwindow;
    /**
     * Null until the first status reply. setSignInUI marks today's slot as signed whenever status
     * is not exactly "0", so a null or empty value counts as signed.
     */
    private String status; // 0 未签  1已签
    private IWXAPI api;
    /**
     * Empty until the invitation reply builds it; WeChat, Weibo, QQ, copy link and the QR-code
     * screen all read this value.
     */
    private String webpageUrl = "";
    /**
     * Set from the invitation slogan; itemsOnClick substitutes a default text if it is empty
     * before any share reads it.
     */
    private String content = "";
    /**
     * Used as the title of every share target: the WeChat message, the Weibo text and webpage
     * objects, and the QQ share.
     */
    private String title = "示例应用";
    /**
     * Overwritten at the start of shareToQQ, and only the QQ share reads it.
     */
    private String imgUrl = "http://media.example/icon_head.png";


    /**
     * Inflates the layout, configures views and the WeChat API, then requests the banner once;
     * because banner replies append to advertisementInfos and images, loading it only here keeps
     * those lists from holding duplicates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_integral);
        initView();
        getAdvertisement();
    }


    /**
     * Each return to the foreground re-queries sign-in status, the task list and the point
     * balance; the status reply sends the streak query itself, so the seven-day row is refreshed
     * as well.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doQueryIsSign();
        doQueryTask();
        doQueryCoin();
    }

    /**
     * 查询积分余额 (shown by the 10062 reply)
     */
    private void doQueryCoin() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            // The reply arrives in onSucceed under USERCOIN_ID, where the balance is parsed and
            // written into tv_integralNumbers.
            okHttpUtils.postJson(HttpApi.USERCOIN, json, HttpApi.USERCOIN_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Resumes the autoplay paused in onStop. The first start comes from the banner reply (100184).
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        banner.startAutoPlay();
        // When QQ's JumpActivity is at the top of the running task, this class is started again;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above the existing instance in this
        // task, and FLAG_ACTIVITY_NO_ANIMATION suppresses the transition.
        if (isNeedRestart()) {
            LogUtils.e(TAG, "onRestart--关闭分享页面");
            Intent i = new Intent(this, getClass());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
        }
    }

    /**
     * Asks ActivityManager for only the topmost running task and returns true only when its top
     * activity's class name equals QQ's JumpActivity; an empty task list gives false.
     */
    private boolean isNeedRestart() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (!list.isEmpty() && list.get(0).topActivity.getClassName().equals("com.tencent.mobileqq.activity.JumpActivity")) {
            return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Autoplay stops while the screen is not visible, and onRestart starts it again.
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The sign-in button stays disabled until a status reply reports "0", so the user cannot
        // sign in before today's state is known.
        tv_signIn.setClickable(false);
        // The WeChat API object is created and registered once here; shareUrl sends its requests
        // through this same instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        tvTitle.setText("赚积分");
        tv_right.setText("攻略");
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_task.setLayoutManager(linearLayout);
        // The adapter starts with the same data list object; the third argument routes item clicks
        // back to onRecylerViewItemClick.
        earnInTegralAdapter = new EarnInTegralAdapter(this, data, this);
        rv_task.setAdapter(earnInTegralAdapter);
        rv_task.setFocusable(false);
    }


    /**
     * Back finishes the activity, the right title text opens StrategyActivity, and sign-in sends
     * the request; only the tv_right branch sets intent, so only it starts an activity at the end.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.tv_signIn})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                intent = new Intent(TransferIntegralActivity.this, StrategyActivity.class);
                break;
            case R.id.tv_signIn: // 签到
                // Disabled before the request so repeated taps cannot send a second sign-in;
                // onFail and onError enable it again, and after a successful sign-in the status
                // reply sets it from the fresh status.
                tv_signIn.setClickable(false);
                doQuerySign();

                break;


        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 查询今天是否签到
     */
    private void doQueryIsSign() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            // The reply under TODAY_SIGN_STATUS_ID stores status, restyles the button and then
            // chains doQuerySignDays.
            okHttpUtils.postJson(HttpApi.TODAY_SIGN_STATUS, json, HttpApi.TODAY_SIGN_STATUS_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 开始签到
     */
    private void doQuerySign() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            // On statusCode "200" the reply shows a success toast and queries status and streak
            // again; any other code only shows errorDesc.
            okHttpUtils.postJson(HttpApi.SIGN_IN, json, HttpApi.SIGN_IN_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 查询签到天数
     */
    private void doQuerySignDays() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            // The streak reply paints the row using the status field, so it gives a current result
            // only after a status reply has stored today's value, which the chaining from the
            // status reply ensures.
            okHttpUtils.postJson(HttpApi.SIGNUP_TOTODAY, json, HttpApi.SIGNUP_TOTODAY_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 查询赚积分列表
     */
    private void doQueryTask() {
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            // The reply under GET_TASK_LIST_ID replaces data with the parsed list and passes it to
            // the adapter.
            okHttpUtils.postJson(HttpApi.GET_TASK_LIST, json, HttpApi.GET_TASK_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * 获取分享的信息
     */
    private void doQueryInvitation() {
        // The progress shown here is hidden at the end of onSucceed on every path, or by onFail or
        // onError.
        showProgress();
        try {
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_INVITATION, json, HttpApi.GET_INVITATION_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject jsongObject, int whichInterface, CommonalityModel commonalityModel) {
        // Any reply reaching onSucceed, even one with a null body or an error code, switches back
        // from the no-network layout to the content.
        ll_no_internet.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);

        // A null body or model skips all handling but still hides the progress at the end. Only
        // statusCode "200" dispatches on whichInterface. Any other non-empty code shows errorDesc
        // in a toast, and an empty code does nothing.
        if (jsongObject != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {//状态码不为空
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (whichInterface) {
                        // The button is not re-enabled in this branch; only the later status reply
                        // enables it, and only when it reports "0".
                        case HttpApi.SIGN_IN_ID://  签到
                            ToastUtils.showToast(TransferIntegralActivity.this, "签到成功");
                            doQueryIsSign(); //查询是否签到
                            doQuerySignDays(); // 查询签到天数
                            break;
                        case HttpApi.TODAY_SIGN_STATUS_ID://  查询是否签到
                            // optString returns an empty string when the key is missing, and an
                            // empty status falls into the signed branch below.
                            JSONObject signData = jsongObject.optJSONObject("data");
                            status = signData.optString("status");
                            // Only the exact string "0" shows the blue sign-in button and makes it
                            // clickable; every other value shows the signed style and keeps it
                            // disabled.
                            if ("0".equals(status)) {
                                tv_signIn.setText("签 到");
                                tv_signIn.setTextColor(Color.parseColor("#0D7BE0"));
                                tv_signIn.setBackgroundResource(R.drawable.white_circle_30);
                                tv_signIn.setClickable(true);
                            } else {
                                tv_signIn.setText("已签到");
                                tv_signIn.setTextColor(Color.parseColor("#ffffff"));
                                tv_signIn.setBackgroundResource(R.drawable.shape_sign_in);
                                tv_signIn.setClickable(false);
                            }
                            // Chained here so the streak row is painted only after this reply has
                            // updated status.
                            doQuerySignDays();//查询签到天数
                            break;
                        case HttpApi.SIGNUP_TOTODAY_ID://  查询签到天数
                            JSONObject data1 = jsongObject.optJSONObject("data");
                            // total is read as text and parsed with Integer.parseInt below, so the
                            // server sends it as a decimal integer string.
                            String total = data1.optString("total");
                            tv_signDays.setText("已连续签到" + total + "天");
                            int k = 0; // 0 表示 0天已签，7表示7天已签
                            // Maps the streak onto the seven slots: a positive multiple of 7 lands
                            // on slot 7 instead of 0. Examples: total 7 or 14 gives k=7, 10 gives
                            // 3, 8 gives 1; total "0" keeps k=0 and paints every slot as upcoming.
                            if (!"0".equals(total)) {

                                if ((Integer.parseInt(total) % 7) == 0) {
                                    k = 7;
                                } else {
                                    k = Integer.parseInt(total) % 7;
                                }
                            }
                            // status is whatever the last 100110 reply stored. After a sign-in,
                            // the 100109 reply sends a fresh status query whose reply chains another
                            // streak query, so the row is painted again once the new status is in.
                            setSignInUI(k, status);
                            break;
                        case HttpApi.GET_ADVERTISEMENT_ID: // 轮播图
                            // isNull is true for a missing key or JSON null; in that case nothing
                            // is parsed, but the banner below is still started with whatever
                            // images already holds.
                            if (!jsongObject.isNull("data")) {
                                try {

                                    JSONArray list = jsongObject.optJSONArray("data");
                                    // A non-empty list is parsed element by element; because the
                                    // catch wraps the whole loop, a failure on one element keeps
                                    // the ads added before it and skips the rest.
                                    if (list.length() != 0) {
                                        for (int i = 0; i < list.length(); i++) {
                                            AdvertisementInfo info = JsonUtilComm.jsonToBean(list.optJSONObject(i).toString(), AdvertisementInfo.class);
                                            advertisementInfos.add(info);
                                            // The ad and its image URL are appended together,
                                            // keeping the two lists index-aligned.
                                            images.add(info.getFileUrl());
                                        }
                                    } else {
                                        // An empty list hides the banner container and its
                                        // divider; start below still runs, with the image list
                                        // unchanged.
                                        ll_banner.setVisibility(View.GONE);
                                        v_bannerLine.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                }

                            }

                            // Slides are loaded by PicassoImageLoader, taps go to OnBannerClick,
                            // and the slide changes every 4000 ms.
                            banner.setImages(images)
                                    .setImageLoader(new PicassoImageLoader(0))
                                    .setOnBannerListener(this)
                                    .setDelayTime(4000)
                                    .start();


                            break;
                        case HttpApi.GET_TASK_LIST_ID://赚积分列表
                            // The parsed list replaces the field and the adapter receives that
                            // same list object.
                            data = JsonParse.getTaskList(jsongObject);
                            earnInTegralAdapter.setData(data);

                            break;
                        case HttpApi.USERCOIN_ID://积分中心
                            String number = JsonParse.getIntegralCenter(jsongObject).getQuantity();
                            number = number + "";
                            // The quantity is shown after passing through
                            // BigDecimalUtils.interceptSix.
                            tv_integralNumbers.setText(BigDecimalUtils.interceptSix("" + number));
                            break;
                        case HttpApi.GET_INVITATION_ID:
                            InvitationInfo invitationInfo = JsonParse.getInvitationInfo(jsongObject);

                            // With an empty host the link is Config.getOpenApi() + invitation URL;
                            // otherwise it is host + "/dapp_service/yilian_service/" + invitation
                            // URL. Both end with "?invitationCode=" and the QR code, so for host
                            // H, URL U and code C the second form gives
                            // H/dapp_service/yilian_service/U?invitationCode=C.
                            String host = invitationInfo.getHost();
                            if (Utility.isEmpty(host)) {
                                webpageUrl = Config.getOpenApi() + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode(); // 分享的链接
                            } else {
                                webpageUrl = host + "/dapp_service/yilian_service/" + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode(); //分享地址

                            }

                            LogUtils.e("webpageUrl==" + webpageUrl);
                            // The slogan becomes the share description; itemsOnClick replaces it
                            // with a default text if it is empty.
                            content = invitationInfo.getSlogan();
                            // A fresh popup for each reply, wired to itemsOnClick; tv_signIn
                            // serves only as the anchor view, and the popup sits at the bottom
                            // centre with no offset.
                            mPopwindow = new RewritePopwindow(TransferIntegralActivity.this, itemsOnClick);
                            mPopwindow.showAtLocation(tv_signIn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            break;
                    }
                } else {
                    ToastUtils.showToast(TransferIntegralActivity.this, "" + commonalityModel.getErrorDesc());

                }
            }
        }
        // Runs after every path through onSucceed, including a null body and an error code, so
        // progress shown by doQueryInvitation is always dismissed.
        hideProgress();
    }

    @Override
    public void onFail(int whichInterface) {

        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        tv_signIn.setClickable(true);

    }

    @Override
    public void onError(int whichInterface, Exception error) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
        tv_signIn.setClickable(true);

    }

    @Override
    public void OnBannerClick(int position) {
        // Positions at or beyond the number of parsed ads are ignored, as are ads with an empty
        // advertUrl.
        if (position < advertisementInfos.size()) {
            if (Utility.isEmpty(advertisementInfos.get(position).getAdvertUrl())) { //如果路径为空
                return;
            } else {
                // isShopUrl "1" passes the URL through StringUtils.mallLinkStructure first; any
                // other value sends it unchanged. Both open BrowserActivity with the URL under the
                // "url" extra.
                if ("1".equals(advertisementInfos.get(position).getIsShopUrl())) {// 是商城链接  自己处理路径
                    Intent intent1 = new Intent();
                    intent1.putExtra("url", StringUtils.mallLinkStructure(advertisementInfos.get(position).getAdvertUrl()));
                    intent1.setClass(TransferIntegralActivity.this, BrowserActivity.class);
                    startActivity(intent1);
                } else {// 非商城链接 直接跳
                    Intent intent1 = new Intent();
                    intent1.putExtra("url", advertisementInfos.get(position).getAdvertUrl());
                    intent1.setClass(TransferIntegralActivity.this, BrowserActivity.class);
                    startActivity(intent1);
                }

            }


        }


    }


    /**
     * Paints the seven-slot streak row. For days 1 to 7, slots before days get the grey coin and
     * #999999; slot days gets coin_bg and #F3C23A when status is not "0", or grey when it is;
     * later slots get coin_bg_blue and #A0ADF9. A value outside 0 to 7 matches no case and leaves
     * the row as it was. Example: days 3 with status "1" gives slots one and two grey, three gold,
     * and four to seven blue.
     */
    private void setSignInUI(int days, String status) { // 签到状态ui
        switch (days) {
            // No streak: all seven slots get the upcoming style, whatever status holds.
            case 0:
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));

                break;
            case 1:
                // Because the test is !"0".equals(status), a null status also takes the gold
                // branch.
                if (!"0".equals(status)) {
                    tv_signInIntegralNumOne.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDayOne.setTextColor(Color.parseColor("#F3C23A"));

                } else {
                    tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));
                }

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));
                break;
            case 2:
                // From this case on, each earlier slot is already counted in the streak and is
                // painted grey.
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));

                if (!"0".equals(status)) {
                    tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#F3C23A"));

                } else {
                    tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#999999"));
                }
                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));
                break;
            case 3:
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#999999"));

                if (!"0".equals(status)) {
                    tv_signInIntegralNumThree.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDayThree.setTextColor(Color.parseColor("#F3C23A"));

                } else {
                    tv_signInIntegralNumThree.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDayThree.setTextColor(Color.parseColor("#999999"));
                }
                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));
                break;
            case 4:
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#999999"));

                if (!"0".equals(status)) {
                    tv_signInIntegralNumFour.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDayFour.setTextColor(Color.parseColor("#F3C23A"));

                } else {
                    tv_signInIntegralNumFour.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDayFour.setTextColor(Color.parseColor("#999999"));
                }
                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));
                break;
            case 5:
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#999999"));

                if (!"0".equals(status)) {
                    tv_signInIntegralNumFive.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDayFive.setTextColor(Color.parseColor("#F3C23A"));
                } else {
                    tv_signInIntegralNumFive.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDayFive.setTextColor(Color.parseColor("#999999"));
                }

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#A0ADF9"));

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));
                break;

            case 6:
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#999999"));

                if (!"0".equals(status)) {

                    tv_signInIntegralNumSix.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDaySix.setTextColor(Color.parseColor("#F3C23A"));
                } else {
                    tv_signInIntegralNumSix.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDaySix.setTextColor(Color.parseColor("#999999"));


                }

                tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#A0ADF9"));
                iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_blue);
                tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#A0ADF9"));
                break;
            // Full week: slots one to six are grey, slot seven carries today's mark, and no slot
            // is left in the upcoming style.
            case 7:
                tv_signInIntegralNumOne.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconOne.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayOne.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumTwo.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconTwo.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayTwo.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumThree.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconThree.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayThree.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumFour.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconFour.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayFour.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumFive.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconFive.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDayFive.setTextColor(Color.parseColor("#999999"));

                tv_signInIntegralNumSix.setTextColor(Color.parseColor("#999999"));
                iv_signInIntegralIconSix.setBackgroundResource(R.mipmap.coin_bg_grey);
                tv_signInIntegralDaySix.setTextColor(Color.parseColor("#999999"));


                if (!"0".equals(status)) {
                    tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#F3C23A"));
                    iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg);
                    tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#F3C23A"));
                } else {
                    tv_signInIntegralNumSeven.setTextColor(Color.parseColor("#999999"));
                    iv_signInIntegralIconSeven.setBackgroundResource(R.mipmap.coin_bg_grey);
                    tv_signInIntegralDaySeven.setTextColor(Color.parseColor("#999999"));
                }
                break;
        }
    }

    @Override
    public void onRecylerViewItemClick(int position, String jumpType, String AuthenticationStatus) { // 去认证
        Intent intent = null;
        switch (jumpType) {
            case "1":    // 邀请好友
                // Read and write storage permissions are requested together under one request
                // code.
                requestPermission(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, WRITE_EXTERNAL_STORAGE1);

                break;
            case "2"://实名认证
                if ("0".equals(AuthenticationStatus)) { // 如果没有实名认证
                    intent = new Intent(TransferIntegralActivity.this, RealNameAuthenticationActivity.class);
                }

                break;

        }
        if (intent != null) {
            startActivity(intent);
        }


    }

    /**
     * This code links the permission request in onRecylerViewItemClick to the branch in
     * permissinSucceed, so both must use the same constant.
     */
    private static final int WRITE_EXTERNAL_STORAGE1 = 10001;

    @Override
    public void permissinSucceed(int requestCode) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE1:
                doQueryInvitation();
                break;

        }
    }

    /*分享*/
    private void updateShareUI(int i) {

        // Checks that the target app is installed before dispatching: 0 and 1 need the WeChat
        // package, 2 Weibo, and 3 and 4 QQ. A missing app shows a toast and stops here; 5 and 6
        // need no check, and indices above 6 do nothing.
        if (i == 0 || i == 1) {//              微信好友和微信朋友圈
            if (!isInstalled(TransferIntegralActivity.this, "com.tencent.mm")) {
                ToastUtils.showToast(TransferIntegralActivity.this, "请您先安装微信");
                return;
            }
        }

        if (i == 2) {//微博
            if (!isInstalled(TransferIntegralActivity.this, "com.sina.weibo")) {
                ToastUtils.showToast(TransferIntegralActivity.this, "请您先安装新浪微博");
                return;
            }

        }
        if (i == 3 || i == 4) {//qq好友
            if (!isInstalled(TransferIntegralActivity.this, "com.tencent.mobileqq")) {
                ToastUtils.showToast(TransferIntegralActivity.this, "请您先安装手机QQ");
                return;

            }

        }

        if (i == 0) {//微信好友

            shareUrl(0);

        } else if (i == 1) {//微信朋友圈
            shareUrl(1);
        } else if (i == 2) {//微博
            sendMultiMessage();
        } else if (i == 3) {//qq好友
            shareToQQ(i);
        } else if (i == 4) {//qq空间
            shareToQQ(i);
        } else if (i == 5) {//复制链接
            // The copied text is exactly the link built by the invitation reply.
            putTextIntoClip(webpageUrl);
            ToastUtils.showToast(TransferIntegralActivity.this, "复制成功");
        } else if (i == 6) {// 二维码名片
            // PrivateQRCodeActivity receives the share link under the "webpageUrl" extra.
            Intent qrIntent = new Intent(TransferIntegralActivity.this, PrivateQRCodeActivity.class);
            qrIntent.putExtra("webpageUrl", webpageUrl);
            startActivity(qrIntent);
        }
    }

    /**
     * Builds a WeChat webpage message from webpageUrl, title and content, with the app icon as
     * thumbnail, and sends it through api; type 0 targets a chat session and type 1 the timeline
     * scene. Any exception is logged and nothing is sent.
     */
    private void shareUrl(int type) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = content;
            msg.title = title;
            Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.yilian_icon_f);
            // The decoded icon is turned into thumbData bytes by ImgUtils.getSmallBitmapToByte.
            msg.thumbData = ImgUtils.getSmallBitmapToByte(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            if (type == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (type == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.message = msg;
            api.sendReq(req);
        } catch (Exception e) {
            LogUtils.e("Exception>>>>" + e.toString());
        }
    }


    private void sendMultiMessage() {
        boolean XinLang_App_Inatsll = isInstalled(TransferIntegralActivity.this, "com.sina.weibo");
        if (XinLang_App_Inatsll) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            WebpageObject mediaObject = new WebpageObject();
            // The identify value is the current time in milliseconds, so each webpage object gets
            // its own id.
            mediaObject.identify = "" + System.currentTimeMillis();
            mediaObject.title = title;
            mediaObject.description = content;
            mediaObject.actionUrl = webpageUrl;
            ImageObject imageObj = new ImageObject();
            TextObject textObject = new TextObject();
            textObject.text = title;
            weiboMessage.textObject = textObject;
            mediaObject.defaultText = "默认文字";
            // The same decoded icon serves as thumbnail for both the webpage object and the image
            // object.
            Bitmap thumb_L = BitmapFactory.decodeResource(this.getResources(), R.mipmap.yilian_icon_f);
            mediaObject.setThumbImage(thumb_L);
            imageObj.setThumbImage(thumb_L);
            weiboMessage.imageObject = imageObj;
            weiboMessage.mediaObject = mediaObject;
            // The assembled message, with its text, image and webpage parts, is handed to
            // shareHandler.shareMessage with false as the second argument.
            shareHandler.shareMessage(weiboMessage, false);

        } else {
            ToastUtils.showToast(TransferIntegralActivity.this, "请您先安装新浪微博");
        }

    }

    /**
     * qq分享
     */
    public void shareToQQ(int itemOnclik) {
        final Bundle params = new Bundle();
        // Reassigned on every call, so both the QQ friend share and the Qzone share use this image
        // URL.
        imgUrl = "http://media.example/share_icon_f.png";
        // Appending with "&" relies on webpageUrl already holding a query string, which both
        // branches of the 10051 reply give it. The link ends with "&timestamp=" and the current
        // milliseconds, so each shared link is different.
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webpageUrl + "&timestamp=" + System.currentTimeMillis());//这条分享消息被好友点击后的跳转URL。
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);//分享的标题。

        // A QQ friend share takes the image as a single string, while Qzone below takes a list
        // under the same key. The key therefore holds a different type for each target.
        if (itemOnclik == 3) {// qq好友
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);//分享的图片URL
        }
        if (itemOnclik == 4) {// qq空间
            ArrayList<String> list = new ArrayList<>();
            list.add(imgUrl);
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, list);
        }

        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);//分享的消息摘要
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "返回");//手Q客户端顶部返回按钮文字
        // itemOnclik 3 goes to shareToQQ, and every other value, including 4, goes to
        // shareToQzone; both listeners only log the outcome.
        if (itemOnclik == 3) {
            MyApplication.mTencent.shareToQQ(this, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.e("qq分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtil.e("qq分享失败" + uiError.errorCode + "--" + uiError.errorMessage + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    LogUtil.e("qq分享取消");
                }
            });
        } else {
            MyApplication.mTencent.shareToQzone(this, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.e("qqQzone分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtil.e("qqQzone分享失败" + uiError.errorCode + "--" + uiError.errorMessage + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    LogUtil.e("qqQzone分享取消");
                }
            });
        }


    }


    /**
     * Handles taps in the share popup: it closes the popup, restores the window to full opacity,
     * clears the share-topic flag in spUtils, fills in a default content if needed, and maps the
     * tapped view to an updateShareUI index.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // mPopwindow was set by the invitation reply that showed this popup, so it is non-null
            // whenever these buttons can be tapped.
            mPopwindow.dismiss();
            // Resets the background alpha to 1.0, the fully opaque end of the 0.0 to 1.0 range.
            mPopwindow.backgroundAlpha(TransferIntegralActivity.this, 1.0f);//0.0-1.0
            spUtils.setIsShareTopic(false);
            // The default is applied before dispatch, so every share target that reads content
            // gets non-empty text.
            if (Utility.isEmpty(content)) {
                content = "专注于技术,更专注于健康";
            }

            // The indices do not follow the order of the buttons: xinlang maps to 2, the QQ friend
            // and Qzone buttons to 3 and 4, copy link to 5 and the QR card to 6.
            switch (v.getId()) {
                case R.id.weixinghaoyou:        // 微信好友
                    updateShareUI(0);
                    break;

                case R.id.pengyouquan:        // 微信朋友圈
                    updateShareUI(1);

                    break;

                case R.id.qq_friends:         // qq好友
                    updateShareUI(3);
                    break;
                case R.id.qq_zone:      // qq 空间
                    updateShareUI(4);
                    break;
                case R.id.copyLink:      // 复制链接
                    updateShareUI(5);
                    break;
                case R.id.xinlang:      // 新浪微博
                    updateShareUI(2);
                    break;
                case R.id.createQrCode:       // 二维码名片
                    updateShareUI(6);
                    break;

            }
        }

    };

    /**
     * 判断是否安装了相应的程序。
     *
     * @param context 上下文
     * @param pname   包名
     * @return true=已经安装,反之则=false
     */
    private boolean isInstalled(Context context, String pname) {
        // A null or empty package name returns false without querying PackageManager.
        if (pname == null || "".equals(pname)) {
            return false;
        }
        try {
            // getApplicationInfo throws for an unknown package, and the catch turns that into
            // false, so reaching return true means the package was found; GET_UNINSTALLED_PACKAGES
            // also lets a package removed with its data kept count as installed.
            context.getPackageManager()
                    .getApplicationInfo(pname,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception ex) {

            return false;
        }
    }


    /**
     * 获取轮播图
     */
    private void getAdvertisement() {
        try {
            // Called only from onCreate; the reply appends to advertisementInfos and images and
            // then starts the banner.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("position", 107);
            jsonObject.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ADVERTISEMENT, jsonObject, HttpApi.GET_ADVERTISEMENT_ID, this, this);
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the current primary clip with the text as a plain-text clip labelled "simple text
     * copy".
     */
    public void putTextIntoClip(String text) {
        ClipboardManager clip= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("simple text copy", text));
    }
}
