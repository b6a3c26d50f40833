/*
 * Drives the points center screen: on creation it requests a banner advertisement list and a
 * dictionary entry whose data string becomes the URL loaded in the embedded web view, and on every
 * resume it fetches the user's coin account again to refresh the balance. All requests go through
 * okHttpUtils.postJson with this activity as listener, and onSucceed dispatches each reply by its
 * request id, so a new request needs both a caller and an id case there. The digital certificate
 * button chains three steps: a password-state query, a password dialog, and a password check whose
 * success opens the certificate backup screen. The invite task asks for storage permission, then
 * fetches the invitation link, then shows a share popup whose buttons route to WeChat, Weibo or QQ
 * senders that all read the shared webpageUrl, content and title fields.
 */
package com.welnevik.yilian.activityIntegral;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.AdvertisementInfo;
import com.welnevik.yilian.bean.CoinAccountInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.EarnIntegralInfo;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.picasso.PicassoImageLoader;
import com.welnevik.yilian.sonic.X5WebView;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PasswordInputView.OnPwdInputListener;
import com.welnevik.yilian.widget.PasswordInputView.PasswordInputView;
import com.welnevik.yilian.widget.RewritePopwindow;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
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
 * Serves as the network listener for every request it sends, the click listener for task items and
 * the banner click listener, so all three kinds of callback arrive on this one instance.
 */
public class NewIntegralCenterActivity extends BaseActivity implements NetWorkListener, OnRecylerViewClickListener, OnBannerListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_content)
    View ll_content;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_integralNumbers)
    TextView tv_integralNumbers;
    @BindView(R.id.tv_integralTransfer)
    TextView tv_integralTransfer;
    @BindView(R.id.tv_integralEarn)
    TextView tv_integralEarn;
    @BindView(R.id.tv_digitalCertificate)
    TextView tv_digitalCertificate;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;

    /**
     * banner数据集合
     */
    private List<AdvertisementInfo> advertisementInfos = new ArrayList<>();
    /**
     * Image URLs in the same order as advertisementInfos, so a banner position indexes both lists;
     * only the advertisement reply fills it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * 赚取积分数据集合
     */
    private List<EarnIntegralInfo> data = new ArrayList<>();

    /**
     * WeChat API handle created and registered in initView; shareUrl sends through it, so initView
     * must run before any WeChat share.
     */
    private IWXAPI api;
    /**
     * Set to false when a password is submitted and back to true in onSucceed, onFail and onError,
     * so only one password check is in flight at a time.
     */
    private boolean isFirstCommit = true;//判断是否是第一次点击提交
    /**
     * Current password dialog; a new password-state reply dismisses the previous one before
     * replacing it.
     */
    private PasswordInputView pwdInputView;
    /**
     * Account name and balance from the last coin-account reply; both stay null until that reply
     * arrives and are passed on to the earn screen.
     */
    private String accountName;
    private String quantity;
    /**
     * Share popup built when the invitation reply arrives; itemsOnClick dismisses it, so that
     * listener relies on the popup having been created.
     */
    private RewritePopwindow mPopwindow;
    /**
     * Invitation link and slogan set by the invitation reply and read by every share sender;
     * content falls back to a default text when it is empty at click time.
     */
    private String webpageUrl = "";
    private String content = "";
    private String title = "示例应用";
    /**
     * Image address used by the QQ share; shareToQQ overwrites it before each use.
     */
    private String imgUrl = "http://assets.example/icon_head.png";
    /**
     * Request code that ties the storage permission request in onRecylerViewItemClick to
     * permissinSucceed.
     */
    private static final int WRITE_EXTERNAL_STORAGE1 = 10001;
    /**
     * Loads the URL from the dictionary reply; it is released and set to null in onDestroy.
     */
    @BindView(R.id.swipe_target)
    public X5WebView mX5WebView;//网络加载控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_integral_center);
        // initView runs before the requests so the WeChat handle and title exist first; the banner
        // and web view URL are fetched once per creation, while the balance is left to onResume.
        initView();
        getAdvertisement();
        doQueryIntegralStore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance every time the activity returns to the foreground, including right
        // after onCreate, so the number stays current after visits to other screens.
        doQuery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mX5WebView != null) {
            // Child views are removed before destroy, and the field is nulled so the destroyed
            // view is not reused.
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
    }

    //初始化控件
    private void initView() {
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");
        tvTitle.setText("积分中心");
        iv_right.setImageResource(R.mipmap.right_top);
    }

    //设置数据
    private void initDatas(String url) {
        mX5WebView.setCanBackPreviousPage(true, this);
        // The token is appended with '&', so the dictionary value must already carry a query
        // string; for example "page?x=1" becomes "page?x=1&uc_token=" followed by the stored
        // token, or nothing after the '=' when none is stored.
        String mUrl = url + "&uc_token=" + PreferenceUtils.getPrefString(this, "token", "");
        // The log shows the URL without the token.
        LogUtils.e("mUrl++++++++" + url);
        mX5WebView.loadUrl(mUrl);
    }

    @OnClick({R.id.tv_back, R.id.iv_right, R.id.tv_integralTransfer, R.id.tv_integralEarn, R.id.tv_digitalCertificate})
    public void onClick(View view) {
        // Stays null for back and for the certificate button, which finish the activity or start a
        // query instead of opening a screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                intent = new Intent(this, NewIntegralTransactionRecordActivity.class);//记录页
                break;
            //积分转让
            case R.id.tv_integralTransfer:
                intent = new Intent(this, TransferIntegralActivity.class);
                break;
            //赚取积分
            case R.id.tv_integralEarn:
                intent = new Intent(this, IntegralTransferActivity.class);
                // Passes the account name and balance from the last doQuery reply with a frozen
                // amount fixed at "0"; the first two may still be null if that reply has not come.
                intent.putExtra("accountName", accountName);
                intent.putExtra("quantity", quantity);
                intent.putExtra("freezeQuantity","0");
                break;
            case R.id.tv_digitalCertificate:
                // Opens nothing directly: the password-state reply in onSucceed decides between
                // the set-password screen and the password dialog.
                doQueryPassword();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 关闭分享回调页面
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens this activity on top when the foreground task's top activity is the QQ jump
        // activity checked in isNeedRestart.
        if (isNeedRestart()) {
            LogUtils.e(TAG, "onRestart--关闭分享页面");
            Intent intent = new Intent(NewIntegralCenterActivity.this, NewIntegralCenterActivity.this.getClass());
            //添加这句话作用是：要是要启动的activity已经存在栈里的话，就把这个activity提到顶部，不用重新启动一个新的
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // No animation, so bringing the existing instance forward shows no transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

    }

    //判断是否需要重启
    private boolean isNeedRestart() {
        boolean isRestart = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the foreground one; an empty list leaves the result false.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        if (!list.isEmpty()) {
            ActivityManager.RunningTaskInfo info = list.get(0);
            ComponentName topActivity = info.topActivity;
            String className = topActivity.getClassName();
            // Compares the full class name exactly; any other top activity gives false.
            isRestart = className.equals("com.tencent.mobileqq.activity.JumpActivity");
        }
        return isRestart;
    }

    /**
     * 积分中心查询
     */
    private void doQuery() {
        try {
            // Every request starts from the shared base params of getJsonParams and tags its reply
            // with the id in the fourth argument, which onSucceed switches on; errors while
            // building params are swallowed, so no request goes out.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.USERCOIN, params, HttpApi.USERCOIN_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取字典数据
     */
    private void doQueryIntegralStore() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            // Sends only the base params; the reply's data string becomes the web view URL.
            okHttpUtils.postJson(HttpApi.DICTITEM, params, HttpApi.DICTITEM_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 赚取积分任务列表查询
     */
    private void doQueryTask() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_TASK_LIST, params, HttpApi.GET_TASK_LIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取邀请的链接和二维码
     */
    private void doQueryInvitation() {
        // Progress is shown here and hidden by whichever callback answers the request.
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_INVITATION, params, HttpApi.GET_INVITATION_ID, this, this);
        } catch (Exception e) {
        }
    }

    //数字证书是否设置密码查询
    private void doQueryPassword() {
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, params, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    //检查密码是否正确
    private void checkPasswordState(String pwd) {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            // The password is encrypted with RSAUtil's public key, and any line breaks are removed
            // from the encoded text before it goes into the JSON body.
            params.put("dealPassword", RSAUtil.encryptByPublicKey(pwd).replace("\n", ""));
            okHttpUtils.postJson(HttpApi.CHECK_PASSWORD_STATE, params, HttpApi.CHECK_PASSWORD_STATE_ID, this, this);
        } catch (Exception e) {

        }
    }

    //获取广告位接口
    private void getAdvertisement() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("position", 109);//广告位
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ADVERTISEMENT, params, HttpApi.GET_ADVERTISEMENT_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {
        // Any success reply, whatever its id, hides the no-network view and restores the content
        // that onFail or onError may have hidden.
        ll_no_internet.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
        // Resets the single-submit guard on every reply, not only on the password check.
        isFirstCommit = true;
        // A null result or model, or a missing status code, skips all handling; only the progress
        // is hidden.
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            // Only status "200" dispatches by id; any other status shows the server's error text
            // in a toast, or "null" when there is none.
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.DICTITEM_ID:
                        // optString gives an empty string when data is absent, which still gets
                        // the token suffix and is loaded.
                        initDatas(result.optString("data"));
                        break;
                    case HttpApi.USERCOIN_ID:
                        //积分中心查询
                        CoinAccountInfo integralCenter = JsonParse.getIntegralCenter(result);
                        // Kept for the earn screen's extras as well as for the displayed balance.
                        quantity = integralCenter.getQuantity();
                        accountName = integralCenter.getAccountName();
                        //小数点超过6位只显示6位
                        tv_integralNumbers.setText("" + BigDecimalUtils.interceptSix(quantity + ""));
                        break;
                    //赚取积分的任务列表查询
                    case HttpApi.GET_TASK_LIST_ID:
                        data = JsonParse.getTaskList(result);
                        break;
                    //获取邀请的链接和二维码
                    case HttpApi.GET_INVITATION_ID:
                        InvitationInfo invitationInfo = JsonParse.getInvitationInfo(result);
                        String host = invitationInfo.getHost();
                        // An empty host uses the open API base plus the relative path, otherwise
                        // the host plus a fixed service path; for example invitationUrl
                        // "invite.html" and QR code "AB12" end in
                        // "invite.html?invitationCode=AB12", whose query is why shareToQQ can
                        // append with '&'.
                        if (Utility.isEmpty(host)) {
                            webpageUrl = Config.getOpenApi() + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                        } else {
                            webpageUrl = host + "/dapp_service/yilian_service/" + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                        }
                        LogUtils.e("webpageUrl==" + webpageUrl);
                        content = invitationInfo.getSlogan();
                        // A new popup is made for each reply with itemsOnClick as its button
                        // listener and shown at the bottom center, anchored to the balance view.
                        mPopwindow = new RewritePopwindow(NewIntegralCenterActivity.this, itemsOnClick);
                        mPopwindow.showAtLocation(tv_integralNumbers, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    //数字证书是否设置密码查询
                    case HttpApi.DEALPASSWORD_STATE_ID:
                        String settingPasswordStatus = result.optJSONObject("data").optString("settingPasswordStatus");
                        String mailAccount = result.optJSONObject("data").optString("mailAccount");
                        // Any value other than "0", including an empty string, leads to the
                        // password dialog.
                        if ("0".equals(settingPasswordStatus)) {//0未设置 1.已设置
                            Intent intent = new Intent(this, IntegralSetPayPasswordActivity.class);
                            intent.putExtra("isHasSetPassword", settingPasswordStatus);//是否设置支付密码状态
                            intent.putExtra("mailAccount", mailAccount);//邮箱
                            startActivity(intent);
                        } else {
                            // Dismisses the dialog left from an earlier tap so only one stays
                            // open.
                            if (pwdInputView != null) {
                                pwdInputView.dismiss();
                            }
                            pwdInputView = new PasswordInputView(this, mailAccount, settingPasswordStatus);
                            pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                                @Override
                                public void onPwdInput(String password) {
                                    // The dialog closes on every input, but only the first input
                                    // since the last reply is sent for checking.
                                    pwdInputView.dismiss();
                                    if (isFirstCommit) {
                                        isFirstCommit = false;
                                        checkPasswordState(password);
                                    }
                                }
                            });
                        }
                        break;
                    case HttpApi.CHECK_PASSWORD_STATE_ID:
                        //密码正确后，读取缓存中的证书私钥进行备份
                        String privateKey = PreferenceUtils.getPrefString(this, "PRIVATEKEY", "");
                        if (!Utility.isEmpty(privateKey)) {
                            Intent intent = new Intent(this, BackupDigitalCertificateActivity.class);//备份数字证书
                            intent.putExtra("PRIVATEKEY", privateKey);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(this, "证书不存在，原因：数字证书在缓存中存储，可能是重新安装了应用或清除了缓存。");
                        }
                        break;
                    case HttpApi.GET_ADVERTISEMENT_ID:
                        //设置图片轮播
                        if (!result.isNull("data")) {
                            try {
                                JSONArray dataArray = result.optJSONArray("data");
                                // An empty array hides the banner container.
                                if (dataArray.length() != 0) {
                                    for (int index = 0; index < dataArray.length(); index++) {
                                        JSONObject indexObject = dataArray.optJSONObject(index);
                                        // Each entry is parsed from its JSON text, and its file
                                        // URL is added at the same index as its info object.
                                        AdvertisementInfo advertisementInfo = JsonUtilComm.jsonToBean(indexObject.toString(), AdvertisementInfo.class);
                                        advertisementInfos.add(advertisementInfo);
                                        images.add(advertisementInfo.getFileUrl());
                                    }
                                } else {
                                    ll_banner.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {

                            }
                        }
                        // Images load through PicassoImageLoader, clicks go to OnBannerClick, and
                        // slides change every 4000 ms.
                        banner.setImages(images)
                                .setImageLoader(new PicassoImageLoader(0))
                                .setOnBannerListener(this)
                                .setDelayTime(4000)
                                .start();
                        break;
                }
            } else {
                ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
            }
        }
        // Runs for every reply, whether handled, rejected or skipped.
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        // Failure also resets the guard so the password can be retried, then swaps in the
        // no-network view.
        isFirstCommit = true;
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void onError(int what, Exception e) {
        // Handled the same way as onFail; the exception itself is not shown.
        isFirstCommit = true;
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void onRecylerViewItemClick(int pos, String id, String realNameStatus) {
        Intent intent = null;
        // Task ids are strings; only "1" and "2" do anything.
        switch (id) {
            case "1":
                // Asks for both storage permissions; the invite flow continues only in
                // permissinSucceed once they are granted.
                requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, WRITE_EXTERNAL_STORAGE1);
                break;
            case "2":
                // Only status "0" opens real-name authentication; any other status does nothing.
                if ("0".equals(realNameStatus)) {
                    intent = new Intent(this, RealNameAuthenticationActivity.class);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void permissinSucceed(int requestCode) {
        // Only the storage request code leads to the invitation query; other codes are ignored.
        if (WRITE_EXTERNAL_STORAGE1 == requestCode) {
            doQueryInvitation();
        }
    }

    /**
     * popUpWindow点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed and the window alpha set back to fully opaque before sharing.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(NewIntegralCenterActivity.this, 1f);
            // Clears the share-topic flag in spUtils before every share from this screen.
            spUtils.setIsShareTopic(false);
            if (Utility.isEmpty(content)) {
                content = "专注于技术,更专注于健康";
            }
            // Each button maps to an updateShareUI id: 1 timeline, 0 WeChat friend, 2 Weibo, 3 QQ
            // friend, 4 Qzone.
            switch (v.getId()) {
                case R.id.pengyouquan:
                    /**
                     * 分享朋友圈
                     */
                    updateShareUI(1);
                    break;
                case R.id.weixinghaoyou:
                    /**
                     * 微信好友分享
                     */
                    updateShareUI(0);
                    break;
                case R.id.xinlang:
                    /**
                     * 新浪微博分享
                     */
                    updateShareUI(2);
                    break;
                case R.id.qq_friends:
                    /**
                     * QQ好友分享
                     */
                    updateShareUI(3);
                    break;
                case R.id.qq_zone:
                    /**
                     * QQZone分享
                     */
                    updateShareUI(4);
                    break;
            }
        }
    };

    private void updateShareUI(int id) {
        // The target app is checked first, with a toast and early return when it is missing; ids
        // outside 0 to 4 pass every check and send nothing.
        if (id == 0 || id == 1) {
            if (!isInstalled(this, "com.tencent.mm")) {
                ToastUtils.showToast(this, "请您先安装微信");
                return;
            }
        }
        if (id == 2) {
            if (!isInstalled(this, "com.sina.weibo")) {
                ToastUtils.showToast(this, "请您先安装新浪微博");
                return;
            }
        }
        if (id == 3 || id == 4) {
            if (!isInstalled(this, "com.tencent.mobileqq")) {
                ToastUtils.showToast(this, "请您先安装手机QQ");
                return;
            }
        }
        // WeChat ids reuse their number as shareUrl's scene flag, and QQ ids pass through to
        // shareToQQ, which tells a friend share from Qzone by them.
        if (id == 0) {
            shareUrl(0);
        } else if (id == 1) {
            shareUrl(1);
        } else if (id == 2) {
            sendMultiMessage();
        } else if (id == 3) {
            shareToQQ(id);
        } else if (id == 4) {
            shareToQQ(id);
        }
    }

    /**
     * 微信分享
     */
    private void shareUrl(int flag) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            // Builds a webpage message from the shared link, slogan and title, with a thumbnail
            // made from the app icon resource through ImgUtils.
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = content;
            msg.thumbData = ImgUtils.getSmallBitmapToByte(BitmapFactory.decodeResource(getResources(), R.mipmap.yilian_icon_f));
            msg.title = title;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Flag 0 sends to a chat session and 1 to the timeline; any other flag leaves the
            // scene at its default.
            if (flag == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (flag == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            req.message = msg;
            api.sendReq(req);
        } catch (Exception e) {
            // Any failure while building or sending is only logged.
            LogUtils.e("Exception>>>>" + e.toString());
        }
    }

    /**
     * 微博信息分享
     */
    private void sendMultiMessage() {
        // Checks installation again although updateShareUI already did, so a direct call also gets
        // the toast.
        if (isInstalled(this, "com.sina.weibo")) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
            WebpageObject mediaObject = new WebpageObject();
            // The current time in milliseconds serves as the identifier, so each share gets a new
            // one.
            mediaObject.identify = "" + System.currentTimeMillis();
            mediaObject.title = title;
            mediaObject.description = content;
            mediaObject.actionUrl = webpageUrl;
            ImageObject imageObject = new ImageObject();
            TextObject mTextObject = new TextObject();
            mTextObject.text = title;
            weiboMessage.textObject = mTextObject;
            mediaObject.defaultText = "默认文字";
            // One decoded icon bitmap serves as thumbnail for both the webpage object and the
            // image object.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.yilian_icon_f);
            mediaObject.setThumbImage(bmp);
            imageObject.setThumbImage(bmp);
            weiboMessage.imageObject = imageObject;
            weiboMessage.mediaObject = mediaObject;
            shareHandler.shareMessage(weiboMessage, false);
        } else {
            ToastUtils.showToast(this, "请您先安装新浪微博");
        }
    }

    /**
     * qq 分享实现
     */
    public void shareToQQ(int flag) {
        Bundle params = new Bundle();
        // imgUrl is overwritten on every call, so the field's initial value is never sent.
        imgUrl = "http://assets.example/app_icon_f.png";
        // The timestamp is appended with '&', relying on the invitation query already in the link,
        // so each shared link differs.
        params.putString("targetUrl", webpageUrl + "&timestamp=" + System.currentTimeMillis());
        params.putString("title", title);//标题
        // A QQ friend share takes imageUrl as one string, Qzone as a string list under the same
        // key.
        if (flag == 3) {
            params.putString("imageUrl", imgUrl);//图片
        }
        if (flag == 4) {
            ArrayList<String> strs = new ArrayList<String>();
            strs.add(imgUrl);
            params.putStringArrayList("imageUrl", strs);
        }
        params.putString("summary", content);// 描述
        params.putString("appName", "返回");
        // Flag 3 shares to a QQ chat and any other flag goes to Qzone; results of both are only
        // logged.
        if (flag == 3) {
            MyApplication.mTencent.shareToQQ(this, params, new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    LogUtil.e("qq分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtil.e("qq分享失败" + uiError.errorCode + "--" + uiError.errorMessage
                            + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    LogUtil.e("qq分享取消");
                }
            });
        } else {
            MyApplication.mTencent.shareToQzone(this, params, new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    LogUtil.e("qqQzone分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtil.e("qqQzone分享失败" + uiError.errorCode + "--" + uiError.errorMessage
                            + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    LogUtil.e("qqQzone分享取消");
                }
            });
        }
    }


    /**
     * 判断指定包名的应用程序是否在手机上安装
     *
     * @param context     Context
     * @param packageName 包名
     * @return 是否已安装
     */
    private boolean isInstalled(Context context, String packageName) {
        boolean result = false;
        // A null or empty name gives false without asking the package manager.
        if (packageName != null && !"".equals(packageName)) {
            try {
                // getApplicationInfo throws when the package is not found, which the catch turns
                // into false.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 点击banner不同的跳转
     *
     * @param position banner点击位置
     */
    @Override
    public void OnBannerClick(int position) {
        // Positions past the parsed list are ignored, and an entry with an empty link does
        // nothing.
        if (position < advertisementInfos.size()) {
            if (Utility.isEmpty(advertisementInfos.get(position).getAdvertUrl())) {
                //URL为空不跳转
            } else {
                // "1" marks a mall link, which is rebuilt through StringUtils.mallLinkStructure;
                // other links open unchanged, both in BrowserActivity.
                if ("1".equals(advertisementInfos.get(position).getIsShopUrl())) {//如果是mall链接
                    Intent intent = new Intent();
                    intent.putExtra("url", StringUtils.mallLinkStructure(advertisementInfos.get(position).getAdvertUrl()));
                    intent.setClass(this, BrowserActivity.class);
                    startActivity(intent);
                } else {//不是mall链接
                    Intent intent = new Intent();
                    intent.putExtra("url", advertisementInfos.get(position).getAdvertUrl());
                    intent.setClass(this, BrowserActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops page loading whenever the activity leaves view; the view still exists here because
        // onDestroy nulls it only later.
        mX5WebView.stopLoading();
    }
}
