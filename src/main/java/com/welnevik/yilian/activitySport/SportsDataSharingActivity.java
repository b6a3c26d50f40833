/*
 * Shows one finished workout's figures over a background image and lets the user post a snapshot
 * of that card to WeChat, Weibo or QQ. initView, called from onCreate, fills the text views from
 * the SportDetailMapInfo carried by the launching intent and sets the background from a fixed
 * storage path. Each onResume posts an invitation request, and onSucceed turns the reply into a
 * URL drawn as a QR code inside the shared layout, so the code appears in later snapshots. OnClick
 * renders mShareLayout to a bitmap, saves it to a file and passes that file's path to the chosen
 * platform's method.
 */
package com.welnevik.yilian.activitySport;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.bean.SportDetailMapInfo;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.TypefaceUtil;
import com.welnevik.yilian.widget.ImageUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the listener to okHttpUtils.postJson, so the request result comes back through
 * onSucceed, onError or onFail, with the request id as the what argument.
 */
public class SportsDataSharingActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.tv_sport_detail_km)
    TextView tv_sport_detail_km;

    @BindView(R.id.tv_sport_detail_time)
    TextView tv_sport_detail_time;

    @BindView(R.id.tv_detail_time)
    TextView tv_detail_time;

    @BindView(R.id.tv_sport_detail_kcal)
    TextView tv_sport_detail_kcal;

    @BindView(R.id.tv_sport_detail_step)
    TextView tv_sport_detail_step;

    @BindView(R.id.tv_sport_detail_stride_frequency)
    TextView tv_sport_detail_stride_frequency;

    @BindView(R.id.tv_sport_detail_average_pace)
    TextView tv_sport_detail_average_pace;

    @BindView(R.id.tv_sport_detail_speed)
    TextView tv_sport_detail_speed;

    @BindView(R.id.tv_sport_detail_heart)
    TextView tv_sport_detail_heart;

    @BindView(R.id.tv_sport_detail_max_heart)
    TextView tv_sport_detail_max_heart;

    /**
     * The view rendered to a bitmap on every click, so its background, the metrics and the QR code
     * are exactly what gets shared.
     */
    @BindView(R.id.share_layout)
    ConstraintLayout mShareLayout;

    /**
     * Stays empty until an invitation reply with status "200" arrives; error and fail callbacks
     * leave it as is.
     */
    @BindView(R.id.QR_code)
    ImageView QR_code;

    /**
     * Created and registered in initView and used only by weChatShare, so a WeChat share needs
     * initView to have run first.
     */
    private IWXAPI api;

    /**
     * Null when the intent lacks the extra; the metric views then keep whatever text the layout
     * gives them.
     */
    private SportDetailMapInfo sportDetailMapInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_data_sharing);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // decodeFile returns null when the file is absent or cannot be decoded; the layout then
        // keeps its own background.
        Bitmap bitmap = BitmapFactory.decodeFile("/storage/emulated/0/share.jpg");
        sportDetailMapInfo = (SportDetailMapInfo) getIntent().getSerializableExtra("sportDetailMapInfo");

        if(bitmap!=null){
            Drawable drawable = new BitmapDrawable(bitmap);
            mShareLayout.setBackground(drawable);
        }

        if (sportDetailMapInfo != null) {
            // Numeric values are shown as String.valueOf renders them, with no rounding or units
            // added here; the end time alone goes through TimeFormatUtils.
            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_km, String.valueOf(sportDetailMapInfo.getDistance()), false);
            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_time, sportDetailMapInfo.getDuration(), false);
            TypefaceUtil.getInstance().setTypeface(tv_detail_time, TimeFormatUtils.format(sportDetailMapInfo.getEndTime()), false);
            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_kcal, String.valueOf(sportDetailMapInfo.getEnergy()), false);
            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_step, String.valueOf(sportDetailMapInfo.getStep()), false);

            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_stride_frequency, String.valueOf(sportDetailMapInfo.getStepFrequency()), false);
            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_average_pace, String.valueOf(sportDetailMapInfo.getStepAmplitude()), false);//平均步幅
            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_speed, String.valueOf(sportDetailMapInfo.getStepSpeed()), false);

            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_heart, String.valueOf(sportDetailMapInfo.getAvgHeart()), false);

            TypefaceUtil.getInstance().setTypeface(tv_sport_detail_max_heart, String.valueOf(sportDetailMapInfo.getMaxHeart()), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume repeats the request each time the screen returns to the
        // foreground, redrawing the QR code.
        doQueryInvitation();//获取邀请码
    }

    /**
     * 获取邀请绑定码
     */
    private void doQueryInvitation() {
        // The progress indicator is hidden again by onSucceed, onError or onFail.
        showProgress();
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            // GET_INVITATION_ID is handed back as what, which onSucceed checks to pick the QR
            // branch.
            okHttpUtils.postJson(HttpApi.GET_INVITATION, jsonObject, HttpApi.GET_INVITATION_ID, this, this);
        } catch (Exception ignored) {
        }
    }

    /**
     * 分享页面截图，或返回
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.share_weChat_friend, R.id.share_weChat_circle, R.id.share_sina_friend, R.id.tv_back, R.id.share_qq_friend, R.id.share_qq_zone})
    public void OnClick(View view) {
        // The snapshot is taken before the switch, so it is built on every click, the back button
        // included; a null result skips sharing without a message.
        Bitmap b = ImageUtils.view2Bitmap(mShareLayout);

        switch (view.getId()) {
            case R.id.share_qq_zone:
                if (b != null) {
                    // shareToQQ treats 4 as Qzone and 3 as a QQ chat; the saved file is turned
                    // into a path string with String.valueOf.
                    shareToQQ(4, String.valueOf(ImageUtils.bitMap2File(b)));
                }
                break;
            case R.id.share_qq_friend:
                if (b != null) {
                    shareToQQ(3, String.valueOf(ImageUtils.bitMap2File(b)));
                }
                break;
            case R.id.share_sina_friend:
                if (b != null) {
                    sinaShare(String.valueOf(ImageUtils.bitMap2File(b)));
                }
                break;
            case R.id.share_weChat_circle:
                if (b != null) {
                    // weChatShare maps flag 1 to the timeline scene and 0 to a one-to-one chat.
                    weChatShare(1, String.valueOf(ImageUtils.bitMap2File(b)));
                }
                break;
            case R.id.share_weChat_friend:
                if (b != null) {
                    weChatShare(0, String.valueOf(ImageUtils.bitMap2File(b)));
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the saved image to WeChat by file path and adds a thumbnail decoded from the same
     * file; if decoding fails the message goes without thumbnail data.
     */
    private void weChatShare(int flag, String path) {
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.setImagePath(path);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        msg.title = getResources().getString(R.string.app_name);
        Bitmap localBitmap = BitmapFactory.decodeFile(path);
        if (localBitmap != null) {
            // The 120 by 160 copy is made before the source is recycled; recycling first would
            // leave nothing to scale.
            Bitmap bmp = Bitmap.createScaledBitmap(localBitmap, 120, 160, true);
            localBitmap.recycle();
            msg.thumbData = ImageUtils.BmpToByteArray(bmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A flag other than 0 or 1 leaves req.scene at the value the SDK request object starts
        // with.
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.message = msg;
        api.sendReq(req);
    }

    /**
     * Checks that the Weibo app package is present, then decodes the full image from the path and
     * hands it to shareHandler from the base activity; otherwise a toast asks the user to install
     * Weibo.
     */
    private void sinaShare(String path) {
        boolean installed = isInstalled(SportsDataSharingActivity.this, "com.sina.weibo");
        if (installed) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(BitmapFactory.decodeFile(path));
            weiboMessage.imageObject = imageObject;
            shareHandler.shareMessage(weiboMessage, false);
        } else {
            ToastUtils.showToast(this, "请您先安装新浪微博");
        }
    }

    /**
     * A null or empty package name returns false at once; otherwise any exception from the lookup,
     * such as a name not found, also yields false.
     */
    private boolean isInstalled(Context context, String packageName) {

        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so such
            // a package counts as installed.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel comm) throws JSONException {
        // With no result, no model or an empty status code, the reply is dropped silently, with no
        // toast.
        if (result == null || comm == null || Utility.isEmpty(comm.getStatusCode())) {
            return;
        }

        // The status code is compared as the string "200"; any other value shows the server's
        // error description.
        if ("200".equals(comm.getStatusCode())) {
            if (what == HttpApi.GET_INVITATION_ID) {//获取邀请二维码
                InvitationInfo invitationInfo = JsonParse.getInvitationInfo(result);
                // The parts are concatenated with nothing between base and path: base B, path P
                // and code C give B + P + "?invitationCode=" + C.
                String qrInviteUrl = Config.getOpenApi() + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                createScanAndSetView(qrInviteUrl, QR_code);
            }
        } else {
            ToastUtils.showToast(this, "" + comm.getErrorDesc());
        }
        hideProgress();
    }

    /**
     * 生成二维码与二维码中间图片
     *
     * @param url 地址
     * @param qr  imageview
     */
    private void createScanAndSetView(String url, ImageView qr) {
        // The QR edge is 164 dp converted to pixels, about 328 px on a density-2.0 screen, with
        // black modules on white and the app's center icon drawn in the middle.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap1(url, DensityUtils.dip2px(this, 164.0F),
                "utf-8", "H", "1",
                Color.BLACK, Color.WHITE, null,
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sacn_center), 0.3F);
        qr.setImageBitmap(bitmap);
    }

    @Override
    public void onError(int what, Exception e) {
        // Only the progress indicator is hidden; no message is shown and the QR view stays empty.
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }


    /**
     * Checks for the needed client app first and returns with a toast when it is missing; OnClick
     * passes only 3 (QQ chat with a single local image path) and 4 (Qzone with a one-item list of
     * paths).
     */
    public void shareToQQ(int type, String path) {

        if (type == 0 || type == 1) {
            boolean installed = isInstalled(this, "com.tencent.mm");
            if (!installed) {
                ToastUtils.showToast(this,"请您先安装微信");
                return;
            }
        }
        if (type == 3 || type == 4) {
            boolean installed = isInstalled(this, "com.tencent.mobileqq");
            if (!installed) {
                ToastUtils.showToast(this,"请您先安装手机QQ");
                return;
            }
        }

        Bundle params = new Bundle();
        // The req_type numbers and key names are handed to the Tencent SDK as they stand.
        if (type == 3) {
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl",path);
        }
        if (type == 4) {
            ArrayList<String> saveList = new ArrayList<>();
            saveList.add(path);
            params.putInt("req_type", 3);
            params.putStringArrayList("imageUrl", saveList);
        }

        if (type == 3) {
            // The listener only logs completion, error details or cancellation; the user gets no
            // on-screen feedback here.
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
            MyApplication.mTencent.publishToQzone(this, params, new IUiListener() {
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


}
