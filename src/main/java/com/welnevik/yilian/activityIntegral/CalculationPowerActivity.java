/*
 * Runs the user's computing-power screen and its invitation sharing. Each time the screen resumes
 * it posts four requests: sign status, consecutive sign days, power total and the task list. Every
 * reply comes back through onSucceed, which picks the handler by request id. Tapping the invite
 * task requests the invitation, builds webpageUrl and its QR code, and opens the share popup.
 * Choosing a target checks that the app is installed, renders the shareImg poster to a file whose
 * path goes into imgUrl, and hands webpageUrl, content, title and imgUrl to the WeChat, Weibo or
 * QQ senders.
 */
package com.welnevik.yilian.activityIntegral;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OnRecylerViewClickListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MedicationRemindActivity;
import com.welnevik.yilian.activity.MyDeviceListActivity;
import com.welnevik.yilian.activity.MyFamilyActivity;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.activity.StrategyActivity;
import com.welnevik.yilian.adapter.CalculationPowerAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.bean.PowerDescInfo;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.DividerGridItemDecoration;
import com.welnevik.yilian.widget.ImageUtils;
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

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own network callback and grid-click listener: every request passes this twice, and
 * the adapter gets this as context and listener.
 */
public class CalculationPowerActivity extends BaseActivity implements NetWorkListener, OnRecylerViewClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.shareImg)
    RelativeLayout shareImg;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;
    @BindView(R.id.iv_shareBg)
    ImageView iv_shareBg;
    @BindView(R.id.tv_signDays)
    TextView tv_signDays;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.tv_calulationValues)
    TextView tv_calulationValues;
    @BindView(R.id.tv_calulationSignIn)
    TextView tv_calulationSignIn;
    private CalculationPowerAdapter adapter;
    /**
     * The same list instance is given to the adapter, so onSucceed refills it in place instead of
     * replacing it.
     */
    private List<PowerDescInfo> data = new ArrayList<>();
    /**
     * Holds the top-right menu popup; the touch listener sets it back to null once dismissed.
     */
    private PopupWindow pop;
    /**
     * Stays empty until the invitation reply arrives; all three share paths read it as the link
     * they send.
     */
    private String webpageUrl = "";
    private RewritePopwindow mPopwindow;
    /**
     * Set from the invitation slogan and sent as the share description; itemsOnClick fills a
     * default text when it is still empty.
     */
    private String content = "";
    /**
     * Used as the share title for WeChat, Weibo and QQ alike.
     */
    private String title = "示例应用";
    /**
     * File path of the last captured poster, written in updateShareUI after the delay and decoded
     * by each sender.
     */
    private String imgUrl;
    /**
     * WeChat client handle, created and registered in initView before any share can run.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_calculation_power);
        // Colours the status bar to match the toolbar colour set in initView.
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#3A9CF6"));
        StatusUtil.setSystemStatus(this, false, false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every resume, not only on create, so the numbers refresh after the user
        // returns from a task screen or from a share.
        doQueryIsSign();
        doQuerySignDays();
        doQueryPowerTotal();
        doQueryPowerDesc();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // After a QQ share the QQ jump screen can remain on top. Relaunching this class with
        // CLEAR_TOP removes anything above the existing instance in this task, and NO_ANIMATION
        // hides the switch.
        if (isNeedRestart()) {
            LogUtils.e(TAG, "onRestart--关闭分享页面");
            Intent intent = new Intent(this, getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    // 顶层是否为QQ的跳转页面
    private boolean isNeedRestart() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for one task returns at most the most recent task, so only its top activity is
        // compared.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);

        // An empty task list yields false, so nothing is relaunched.
        return !tasks.isEmpty() && tasks.get(0).topActivity.getClassName().equals("com.tencent.mobileqq.activity.JumpActivity");
    }


    private void initView() {
        // The same id is passed to create and to registerApp; shareUrl later sends through this
        // api.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        tvTitle.setText("算力");
        toolbar.setBackgroundColor(Color.parseColor("#3A9CF6"));
        Drawable drawable = getResources().getDrawable(R.drawable.back);
        tv_line.setBackgroundColor(Color.parseColor("#3A9CF6"));
        tv_back.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_back.setTextColor(Color.parseColor("#ffffff"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        iv_right.setImageResource(R.mipmap.icon_calculation_power_record);
        tv_back.setOnClickListener(v -> finish());
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightOnClick();
            }
        });
        // Three columns, and the grid refuses to scroll vertically, so all items are laid out at
        // full height.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        //  设置管理器
        recylerView.setLayoutManager(layoutManager);

        // The first argument is the context and the second the click listener, so item taps come
        // back to onRecylerViewItemClick.
        adapter = new CalculationPowerAdapter(this, this);
        adapter.setData(data);
        recylerView.setAdapter(adapter);

        recylerView.addItemDecoration(new DividerGridItemDecoration(this));
        recylerView.setFocusable(false);

    }

    private void rightOnClick() {
        // The popup is anchored to the tv_right view, not to iv_right, which only triggers it.
        View contentView = getLayoutInflater().inflate(R.layout.pop_calculation_layout, null, false);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.showAsDropDown(findViewById(R.id.tv_right), 0, 0);
        // A touch on the popup content dismisses it and clears pop. Returning false leaves the
        // event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
                return false;
            }
        });
        // Dismissal by any route restores the window to full opacity, undoing the 0.5 dim applied
        // below.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window: 1f is fully opaque and 0.5f is
     * half-transparent, which dims the page behind a popup.
     */
    public void backgroundAlpha(float percent) {
        WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = percent;
        getWindow().setAttributes(wlBackground);
    }

    /**
     * Handles the two popup menu items; each opens its screen and then closes the popup.
     */
    public void popOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_goCalculationRecord:
                // 算力详情
                startActivity(new Intent(CalculationPowerActivity.this, CalculationPowerRecordActivity.class));
                pop.dismiss();
                break;
            case R.id.tv_goStrategy:
                startActivity(new Intent(CalculationPowerActivity.this, StrategyActivity.class));
                pop.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 查询用户当天是否签到
     */
    private void doQueryIsSign() {
        // Same pattern for every query below: take the base JSON params, add the stored user id,
        // and post with an id that onSucceed switches on. Any exception is swallowed, so no
        // request is sent and no progress is hidden.
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            /*  是 string 用户Id */
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.TODAY_SIGN_STATUS, params, HttpApi.TODAY_SIGN_STATUS_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 用户签到
     */
    private void doQuerySign() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            /*  是 string 用户Id */
            params.put("userId", spUtils.getUserId());
            // A successful reply lands in the SIGN_IN_ID case, which refreshes the four screen
            // values.
            okHttpUtils.postJson(HttpApi.SIGN_IN, params, HttpApi.SIGN_IN_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 查询签到天数
     */
    private void doQuerySignDays() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            /*  是 string 用户Id */
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.SIGNUP_TOTODAY, params, HttpApi.SIGNUP_TOTODAY_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 算力明细
     */
    private void doQueryPowerDesc() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            /*  是 string 用户Id */
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.POWER_DESCBYUSER, params, HttpApi.POWER_DESCBYUSER_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 查询累积算力值
     */
    private void doQueryPowerTotal() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            /*  是 string 用户Id */
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.TOTAL_POWER, params, HttpApi.TOTAL_POWER_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 邀请二维码
     */
    private void doQueryInvitation() {
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            /*  是 string 用户Id */
            params.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_INVITATION, params, HttpApi.GET_INVITATION_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonalityModel) {
        // Replies without a body, model or status code skip all handling, and hideProgress at the
        // end still runs for them.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    case HttpApi.TODAY_SIGN_STATUS_ID:
                        JSONObject signStatus = jsonObject.optJSONObject("data");
                        String status = signStatus.optString("status");
                        // Status "0" shows the sign-in prompt in blue. Any other value greys the
                        // button and makes it unclickable.
                        if ("0".equals(status)) {
                            // 未签到
                            tv_calulationSignIn.setText("签 到");
                            tv_calulationSignIn.setTextColor(Color.parseColor("#0D7BE0"));
                        } else {
                            tv_calulationSignIn.setText("已签到");
                            tv_calulationSignIn.setTextColor(Color.parseColor("#888888"));
                            tv_calulationSignIn.setClickable(false);
                        }
                        break;
                    case HttpApi.SIGN_IN_ID:
                        // 签到
                        ToastUtils.showToast(this, "签到成功");
                        // After signing, the same four queries as onResume are sent again so the
                        // button, day count, total and task list show the new sign.
                        doQueryIsSign();
                        doQuerySignDays();
                        doQueryPowerTotal();
                        doQueryPowerDesc();
                        break;
                    case HttpApi.SIGNUP_TOTODAY_ID:
                        JSONObject signDays = jsonObject.optJSONObject("data");
                        String total = signDays.optString("total");
                        tv_signDays.setText("您已连续签到（天）：" + total);
                        break;
                    case HttpApi.POWER_DESCBYUSER_ID:
                        // Clearing and then adding keeps the adapter's list reference, so
                        // notifyDataSetChanged shows the new items.
                        List<PowerDescInfo> powerDescInfo = JsonParse.getPowerDescInfo(jsonObject);
                        data.clear();
                        data.addAll(powerDescInfo);
                        adapter.notifyDataSetChanged();
                        break;
                    case HttpApi.TOTAL_POWER_ID:
                        JSONObject totalPower = jsonObject.optJSONObject("data");
                        String power = totalPower.optString("power");
                        tv_calulationValues.setText(power);
                        break;
                    case HttpApi.GET_INVITATION_ID:

                        InvitationInfo invitationInfo = JsonParse.getInvitationInfo(jsonObject);
                        tv_slogan.setText(invitationInfo.getSlogan());
                        String host = invitationInfo.getHost();
                        // With no host the base comes from Config.getOpenApi(). Otherwise host H,
                        // invitation URL U and code C give H + "/dapp_service/yilian_service/" + U
                        // + "?invitationCode=" + C.
                        if (Utility.isEmpty(host)) {
                            webpageUrl = Config.getOpenApi()
                                    + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();//显示本地地址
                        } else {
                            webpageUrl = host
                                    + "/dapp_service/yilian_service/" + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();//显示服务器地址
                        }
                        // Uses the slogan as the share description, so the shared text matches the
                        // slogan shown on the poster.
                        content = invitationInfo.getSlogan();
                        LogUtils.e("webpageUrl==" + webpageUrl);
                        // The QR code encodes the same webpageUrl that the share buttons send.
                        createScanAndSetView(webpageUrl, iv_scan);
                        break;
                    default:
                        break;
                }

            } else {
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());

            }
        }
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception error) {
        hideProgress();

    }

    /**
     * Only the sign-in text view is bound here; tapping it sends the sign request.
     */
    @OnClick({R.id.tv_calulationSignIn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_calulationSignIn:
                doQuerySign();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecylerViewItemClick(int position, String typeId, String authSign) {
        Intent intent = null;
        switch (typeId) {
            case "11000002":
                //实名认证
                if ("0".equals(authSign)) {
                    intent = new Intent(CalculationPowerActivity.this, RealNameAuthenticationActivity.class);
                }
                break;
            case "11000003":
                //邀请好友
                doQueryInvitation();
                mPopwindow = new RewritePopwindow(CalculationPowerActivity.this, itemsOnClick);
                mPopwindow.showAtLocation(tv_calulationValues, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case "11000009":
                //绑定设备
                intent = new Intent(CalculationPowerActivity.this, MyDeviceListActivity.class);
                break;
            case "11000010":
                //添加成员
                intent = new Intent(CalculationPowerActivity.this, MyFamilyActivity.class);
                break;
            case "11000011":
                //用药提醒
                intent = new Intent(CalculationPowerActivity.this, MedicationRemindActivity.class);
                break;
            default:
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    //创建二维码
    private void createScanAndSetView(String detailsUrl, ImageView iv_scan) {
        // Draws a QR code of detailsUrl, 164dp converted to pixels, with a centre image decoded
        // from resources, straight into the given view.
        iv_scan.setImageBitmap(QRCodeUtil.createQRCodeBitmap1(detailsUrl
                , DensityUtils.dip2px(this, 164), "utf-8", "H", "1"
                , Color.BLACK, Color.WHITE, null, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sacn_center), 0.3f));
    }


    /*
     *弹框内容实现监听
     * */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Closes the share popup and restores full opacity before acting, then clears the stored
        // share-topic flag.
        public void onClick(View v) {

            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(CalculationPowerActivity.this, 1f);
            spUtils.setIsShareTopic(false);
            if (Utility.isEmpty(content))
                content = "专注于技术,更专注于健康";
            // Maps each button to one scene code: the two WeChat constants for chat and moments, 2
            // for Weibo, 3 for QQ friends and 4 for Qzone. updateShareUI and the senders compare
            // against these same numbers.
            switch (v.getId()) {
                //朋友圈
                case R.id.pengyouquan:
                    updateShareUI(SendMessageToWX.Req.WXSceneTimeline);
                    break;
                //QQ好友
                case R.id.qq_friends:
                    updateShareUI(3);
                    break;
                //QQ空间
                case R.id.qq_zone:
                    updateShareUI(4);
                    break;
                //微信
                case R.id.weixinghaoyou:
                    updateShareUI(SendMessageToWX.Req.WXSceneSession);
                    break;
                //微博
                case R.id.xinlang:
                    updateShareUI(2);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * The three install checks return early with a toast, so no poster is captured when the target
     * app is missing.
     */
    private void updateShareUI(int scene) {
        if (scene == SendMessageToWX.Req.WXSceneSession || scene == SendMessageToWX.Req.WXSceneTimeline) {

            //判断是否安装微信
            boolean installed = isInstalled(this, "com.tencent.mm");
            if (!installed) {
                ToastUtils.showToast(this, "请您先安装微信");
                return;
            }
        }
        if (scene == 2) {
            //判断是否安装微博
            boolean installed = isInstalled(this, "com.sina.weibo");
            if (!installed) {
                ToastUtils.showToast(this, "请您先安装新浪微博");
                return;
            }
        }
        if (scene == 3 || scene == 4) {
            //判断是否安装QQ
            boolean installed = isInstalled(this, "com.tencent.mobileqq");
            if (!installed) {
                ToastUtils.showToast(this, "请您先安装手机QQ");
                return;
            }
        }
        try {
            String bgUrl = "http://share-assets.example/share/share_bg_invitation.png";
            // The background is loaded into iv_shareBg, which sits inside shareImg, so the
            // captured poster includes it.
            PicassoUtils.setImageUrl(bgUrl, iv_shareBg);

            // 延迟截图，等待背景图加载
            new Handler().postDelayed(() -> {

                // Renders the shareImg layout, holding the slogan, background and QR code, into a
                // bitmap.
                final Bitmap bitmap = ImageUtils.view2Bitmap(shareImg);
                if (bitmap != null) {
                    // When the capture returns null, imgUrl keeps whatever path it held before.
                    imgUrl = String.valueOf(ImageUtils.bitMap2File(bitmap));
                }
                // The scene code chosen in itemsOnClick picks the sender; 3 and 4 both go to
                // shareToQQ, which tells them apart.
                if (scene == SendMessageToWX.Req.WXSceneSession) {
                    shareUrl(SendMessageToWX.Req.WXSceneSession);
                } else if (scene == SendMessageToWX.Req.WXSceneTimeline) {

                    shareUrl(SendMessageToWX.Req.WXSceneTimeline);
                } else if (scene == 2) {
                    sendMultiMessage();
                } else if (scene == 3) {
                    //qq分享
                    shareToQQ(scene);
                } else if (scene == 4) {
                    //qq空间分享
                    shareToQQ(scene);
                }
            }, 1500);
        } catch (Exception e) {
        }
    }

    //将当前网页分享到微信
    private void shareUrl(final int flag) {
        // Sends a webpage message whose link is webpageUrl and whose description and title come
        // from content and title.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = content;
        msg.title = title;
        Bitmap thumbBmp = BitmapFactory.decodeFile(imgUrl);
        // The poster is decoded from imgUrl and scaled to 120 by 160 for the thumbnail. The
        // full-size bitmap is recycled once the scaled copy exists.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumbBmp, 120, 160, true);
        thumbBmp.recycle();
        msg.thumbData = ImageUtils.BmpToByteArray(scaledBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // flag is copied into req.scene; only the two WeChat scene values are ever passed here.
        if (flag == SendMessageToWX.Req.WXSceneSession) {
            //分享给微信好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == SendMessageToWX.Req.WXSceneTimeline) {
            //分享给微信朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.message = msg;
        api.sendReq(req);
    }

    // 微博分享
    private void sendMultiMessage() {
        // Checks the Weibo install again, although updateShareUI already returned early when it
        // was missing.
        boolean installed = isInstalled(this, "com.sina.weibo");
        if (!installed) {
            ToastUtils.showToast(this, "请您先安装新浪微博");
        } else {
            // 1. 初始化微博的分享消息
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            WebpageObject mediaObject = new WebpageObject();
            // Uses the current time in milliseconds as the identifier, giving each message a new
            // id.
            mediaObject.identify = System.currentTimeMillis() + "";
            mediaObject.title = title;
            mediaObject.description = content;
            mediaObject.actionUrl = webpageUrl;
            ImageObject mImageObject = new ImageObject();
            TextObject textObject = new TextObject();
            textObject.text = title;
            weiboMessage.textObject = textObject;

            mediaObject.defaultText = "默认文字";
            // The full poster becomes the image object, and a reduced copy becomes the thumbnail
            // of both the image and the webpage objects.
            Bitmap thumbBmp = BitmapFactory.decodeFile(imgUrl);

            mImageObject.setImageObject(thumbBmp);
            Bitmap smallBitmap = ImgUtils.getSmallBitmap(thumbBmp);

            mediaObject.setThumbImage(smallBitmap);
            mImageObject.setThumbImage(smallBitmap);
            weiboMessage.imageObject = mImageObject;
            weiboMessage.mediaObject = mediaObject;
            shareHandler.shareMessage(weiboMessage, false);
        }
    }

    /**
     * 创建图片对象。
     *
     * @return 图片对象。
     */
    private ImageObject getImageObj() {
        // Wraps the full-size poster decoded from imgUrl in a Weibo image object.
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(BitmapFactory.decodeFile(imgUrl));
        return imageObject;
    }

    /**
     * 检查应用是否安装
     *
     * @param context 应用程序上下文
     * @param pkgName 应用包名
     * @return true 存在， false 不存在
     */
    private boolean isInstalled(Context context, String pkgName) {
        // A null or empty package name is treated as not installed without asking the package
        // manager.
        if ((pkgName == null) || "".equals(pkgName)) {
            return false;
        }
        try {
            // getApplicationInfo throws when the package is absent; any exception is treated as
            // not installed.
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //将当前网页分享到QQ
    public void shareToQQ(int scene) {
        Bundle params = new Bundle();
        // webpageUrl already carries the "?invitationCode=" query, so the time is appended with
        // "&" as a second parameter, giving each share a different URL.
        params.putString("targetUrl", webpageUrl + "&timestamp=" + System.currentTimeMillis());
        params.putString("title", title);
        // QQ friends get the poster as one local path under imageLocalUrl, while Qzone gets it in
        // a string list under imageUrl.
        if (scene == 3) {
            //本地分享
            params.putString("imageLocalUrl", imgUrl);
        }
        if (scene == 4) {
            // 只用于QQ空间分享
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(imgUrl);
            params.putStringArrayList("imageUrl", imageUrls);
        }
        params.putString("summary", content);
        params.putString("appName", "返回");

        // Scene 3 goes to shareToQQ; every other value is sent to shareToQzone. Both listeners
        // only log the cancel, success or error result.
        if (scene == 3) {
            MyApplication.mTencent.shareToQQ(this, params, new IUiListener() {
                @Override
                public void onCancel() {
                    LogUtil.e("qq分享取消");
                }

                @Override
                public void onComplete(Object response) {
                    LogUtil.e("qq分享成功");
                }

                @Override
                public void onError(UiError e) {
                    LogUtil.e("qq分享失败" + e.errorCode + "--" + e.errorMessage + "---" + e.errorDetail);
                }
            });
        } else {
            MyApplication.mTencent.shareToQzone(this, params, new IUiListener() {
                @Override
                public void onCancel() {
                    LogUtil.e("qqQzone分享取消");
                }

                @Override
                public void onComplete(Object response) {
                    LogUtil.e("qqQzone分享成功");
                }

                @Override
                public void onError(UiError e) {
                    LogUtil.e("qqQzone分享失败" + e.errorCode + "--" + e.errorMessage + "---" + e.errorDetail);
                }

            });
        }
    }


}
