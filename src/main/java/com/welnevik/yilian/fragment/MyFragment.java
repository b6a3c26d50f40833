/*
 * Builds the user's profile tab: it inflates the layout, shows or hides each menu row from
 * WelcomeActivity's switch data, and sends row taps to other screens or to network calls. Each
 * request passes this fragment as its NetWorkListener with an HttpApi id, so onSucceed switches on
 * that id to update stored user data and views. Permission grants chain through
 * permissionsSucceed: storage, then camera, then the photo chooser; or storage, then the
 * invitation query. The invitation response builds webpageUrl, draws it as a QR code and opens the
 * share popup, whose buttons post to WeChat, Weibo or QQ, copy the link or open a QR screen.
 */
package com.welnevik.yilian.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.AboutUsActivity;
import com.welnevik.yilian.activity.AuthorManageActivity;
import com.welnevik.yilian.activity.BrowserActivity;
import com.welnevik.yilian.activity.CommonProblemActivity;
import com.welnevik.yilian.activity.HealthDiaryActivity;
import com.welnevik.yilian.activity.MyFilesActivity;
import com.welnevik.yilian.activity.PrivateQRCodeActivity;
import com.welnevik.yilian.activity.SettingActivity;
import com.welnevik.yilian.activity.WelcomeActivity;
import com.welnevik.yilian.activityDiagnosis.MyInquiryActivity;
import com.welnevik.yilian.activityDiscover.MyCollectionAndCommentActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.activityIntegral.NewIntegralCenterActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.bean.RongTokenInfo;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.mvp.base.MvpFragment;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.CropImageUtils;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的界面
 */
public class MyFragment extends MvpFragment<CommonPresenter> implements NetWorkListener {
    private static final String TAG = "MyFragment";
    /**
     * Request code for the storage permission asked before changing the avatar; when it is
     * granted, permissionsSucceed asks for the camera next.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 10000;
    /**
     * Request code for read and write storage asked before the invitation share; when it is
     * granted, permissionsSucceed starts the invitation query.
     */
    private static final int WRITE_EXTERNAL_STORAGE1 = 10001;//请求权限码
    /**
     * Request code for the camera permission, the second step of the avatar flow; when it is
     * granted, the camera/album chooser opens.
     */
    private static final int REGISTER_SYS_CAMERA = 1;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.my_head2)
    ImageView my_head2;
    @BindView(R.id.iv_shareBg)
    ImageView iv_shareBg;
    @BindView(R.id.shareImg)
    RelativeLayout shareImg;
    /**
     * Nickname accepted by the rename dialog, held until UPDATE_USERINFO succeeds so that
     * onSucceed can store and display it.
     */
    private String name;
    @BindView(R.id.ll_media)
    LinearLayout ll_media;
    /**
     * Share popup, created again on every successful invitation response; itemsOnClick dismisses
     * it before acting on the chosen button.
     */
    private RewritePopwindow mPopwindow;
    @BindView(R.id.to_my_order)
    View to_my_order;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.to_about_us)
    LinearLayout to_about_us;
    @BindView(R.id.to_help)
    LinearLayout to_help;
    @BindView(R.id.to_invitation)
    LinearLayout to_invitation;

    @BindView(R.id.v_lineOne)
    View v_lineOne;
    @BindView(R.id.lineTwo)
    View lineTwo;
    @BindView(R.id.lineThree)
    View lineThree;
    @BindView(R.id.v_lineFour)
    View v_lineFour;
    @BindView(R.id.v_lineFive)
    View v_lineFive;
    @BindView(R.id.v_lineSix)
    View v_lineSix;
    @BindView(R.id.v_lineSeven)
    View v_lineSeven;
    @BindView(R.id.to_my_media)
    LinearLayout to_my_media;
    @BindView(R.id.to_mycomment)
    LinearLayout to_mycomment;
    @BindView(R.id.to_collection)
    LinearLayout to_collection;
    @BindView(R.id.to_diary)
    LinearLayout to_diary;
    @BindView(R.id.to_my_inquiry)
    LinearLayout to_my_inquiry;
    @BindView(R.id.to_my_archives)
    LinearLayout to_my_archives;
    @BindView(R.id.to_integral)
    LinearLayout to_integral;
    private OSSCallbackListener ossCallbackListener;
    /**
     * Avatar URL sent by saveUserInfo, written to preferences only after SAVE_SUSER_INFO succeeds.
     */
    private String headUrl;
    /**
     * Chooser view and its dialog, built on the first showSelectDialog call and reused after that;
     * null means neither has been built yet.
     */
    private View mAvatarView = null;
    private Dialog mDialog = null;
    boolean isRefresh = false;
    @BindView(R.id.to_myHandRing)
    LinearLayout to_myHandRing;

    /**
     * Image address for QQ sharing, assigned in shareToQQ before the share parameters are built.
     */
    private String imgUrl;
    /**
     * Invitation link built from the GET_INVITATION response and empty until then; WeChat, Weibo
     * and QQ sharing, the clipboard copy and the QR screen all read it.
     */
    private String webpageUrl = "";
    /**
     * Share description, set to the invitation slogan; itemsOnClick puts in a fixed default text
     * when it is empty.
     */
    private String content = "";
    /**
     * Title used in WeChat, Weibo and QQ share messages.
     */
    private String title = "医链健康";
    @BindView(R.id.tv_mobil)
    TextView tv_mobil;

    /**
     * Returns no presenter; this fragment sends its requests directly through okHttpUtils and
     * receives the results itself as the listener.
     */
    @Override
    protected CommonPresenter createPresenter() {
        return null;
    }

    /**
     * WeChat API handle created and registered in onCreateView; shareUrl sends through it, so it
     * has to exist before any WeChat share.
     */
    private IWXAPI api;

    /**
     * Not used for inflation: onCreateView inflates R.layout.fragment_my itself.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * Inflates the layout, binds the annotated views and click handlers, registers for EventBus
     * once, registers the app with WeChat and applies the switch data to the menu rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering the same fragment twice;
        // onDestroyView undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // createWXAPI and registerApp get the same app id; WeChat shares go through the handle
        // only after this registration.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        iv_right.setBackgroundResource(R.mipmap.shezhi1);
        // The media group starts hidden. mineCenterBtn shows it again if any of its three rows is
        // switched on. When the switch data is empty, the group stays hidden.
        ll_media.setVisibility(View.GONE);
        mineCenterBtn();
        return view;

    }

    /**
     * Reloads the name and avatar from preferences each time the tab resumes, so changes stored
     * while it was in the background show up. An empty head picture URL falls back to the default
     * icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvName.setText(spUtils.getUserName());
        if (!Utility.isEmpty(spUtils.getUserheadPic())) {
            PicassoUtils.CreateImageCircular(spUtils.getUserheadPic(), my_head2);
        } else {
            my_head2.setBackgroundResource(R.mipmap.icon_head);
        }
    }

    /**
     * Unregisters from EventBus together with the view, so avatar messages stop reaching views
     * that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取个人信息
     */
    private void getPersonalInfo() {
        try {
            // Sends the current user id as both the profile owner and the viewer. The reply comes
            // back under QUERY_MEDIA_PERSONALINFO_ID and is handed to JsonParse.getPersonalInfo.
            // Exceptions while building the body are caught, and nothing is sent.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("loginUserId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_MEDIA_PERSONALINFO, jsonParams, HttpApi.QUERY_MEDIA_PERSONALINFO_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * One handler for all row taps. Cases that fill intent are started at the end. Cases that call
     * startActivity themselves, open a dialog or request a permission leave intent null.
     */
    @OnClick({R.id.iv_right, R.id.to_myHandRing, R.id.to_help, R.id.ll_change_name, R.id.to_mycomment, R.id.to_diary, R.id.to_my_order, R.id.to_my_inquiry, R.id.to_my_archives, R.id.to_invitation, R.id.to_about_us, R.id.my_head2, R.id.to_my_media, R.id.to_collection, R.id.to_integral, R.id.ip_setting, 2131299068})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ip_setting:
                DialogSettingIp();
                break;
            case R.id.iv_right:
                intent = new Intent(getActivity(), SettingActivity.class);
                isRefresh = true;
                // The settings screen gets the current avatar URL only when one is stored, so it
                // receives no headUrl extra for users without a picture.
                if (!Utility.isEmpty(spUtils.getUserheadPic())) {
                    intent.putExtra("headUrl", spUtils.getUserheadPic());
                }
                break;
            case R.id.ll_change_name:
                // Rename dialog prefilled with the current name. Its positive button only cancels,
                // while the negative button runs the checks and submits the name.
                CustomDialog.EdBuilder builder = new CustomDialog.EdBuilder(getActivity());
                builder.setTitle("修改昵称");
                builder.setMessage(tvName.getText().toString());
                builder.setPositiveButton("取消",
                        (dialog, which) -> dialog.cancel());
                builder.setNegativeButton("确定",
                        (dialog, username) -> {
                            // All spaces are removed before the checks, so "a b" becomes "ab". The
                            // result must be 1 to 10 characters long; otherwise a toast explains
                            // why, and dialog.cancel is not reached.
                            username = username.replace(" ", "");
                            if (username.length() > 10) {
                                ToastUtils.showToast(getActivity(), "昵称不能超过10个字符");
                                return;
                            }
                            if (username.equals("")) {
                                ToastUtils.showToast(getActivity(), "昵称不能为空");
                                return;
                            }
                            // Stored in the field rather than applied now: onSucceed shows and
                            // saves the name only after the server accepts it.
                            name = username;
                            changeName(username);
                            dialog.cancel();
                        });
                builder.create().show();
                break;
            case R.id.my_head2:
                // Starts the avatar flow. permissionsSucceed continues with the camera request and
                // then the chooser.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.to_help:
                intent = new Intent(getActivity(), CommonProblemActivity.class);
                break;

            case R.id.to_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.to_my_order:
                intent = new Intent(getActivity(), BrowserActivity.class);
                // Opens the URL from Config.getShopMallUrl in the in-app browser. The stored token
                // (empty if none) goes in as uc_token, followed by a status bar colour parameter.
                intent.putExtra("url", Config.getShopMallUrl() + "/mobile/index.php?m=user&uc_token=" + PreferenceUtils.getPrefString(getContext(), "token", "") + "&statusbarcolor=3A9CF6");

                break;

            case R.id.to_myHandRing:
                startActivity(new Intent(getActivity(), AuthorManageActivity.class));
                break;

            case R.id.to_integral:
                intent = new Intent(getActivity(), NewIntegralCenterActivity.class);
                break;
            case R.id.to_my_media:
                intent = new Intent(getActivity(), PersonalDetailsActivity.class);
                intent.putExtra("userId", spUtils.getUserId());
                break;
            case R.id.to_collection:
                intent = new Intent(getActivity(), MyCollectionAndCommentActivity.class);
                // The same screen opens with index 0 from the collection row and with index 1 from
                // the comment row.
                intent.putExtra("index", 0);
                break;
            case R.id.to_mycomment:
                intent = new Intent(getActivity(), MyCollectionAndCommentActivity.class);
                intent.putExtra("index", 1);
                break;
            case R.id.to_diary:
                startActivity(new Intent(getActivity(), HealthDiaryActivity.class));
                break;
            case R.id.to_my_archives:
                startActivity(new Intent(getContext(), MyFilesActivity.class));
                break;
            case R.id.to_my_inquiry:
                intent = new Intent(getActivity(), MyInquiryActivity.class);
                break;
            case R.id.to_invitation:  //分享
                // The invitation share asks for both storage permissions; the query itself runs
                // from permissionsSucceed once they are granted.
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE1);
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    /**
     * 修改昵称
     */
    private void changeName(String username) {
        try {
            // Sends the new nickname for the current user. The stored name and the label change
            // only in onSucceed under UPDATE_USERINFO_ID. An exception while building the body is
            // caught, so nothing is sent and no toast appears.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("nick", username);
            okHttpUtils.postJson(HttpApi.UPDATE_USERINFO, jsonParams, HttpApi.UPDATE_USERINFO_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    //查询邀请码
    private void doQueryInvitation() {
        // Shows progress before the request. onSucceed, onFail and onError each hide it again when
        // the reply arrives.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_INVITATION, jsonParams, HttpApi.GET_INVITATION_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * Handles every request made here, keyed by whichRequest. Only a non-null response whose model
     * has a status code is processed. "200" dispatches by id; a non-200 token reply returns
     * silently; any other non-200 reply toasts the server's error text. Progress is hidden at the
     * end, except on that early return.
     */
    @Override
    public void onSucceed(JSONObject response, int whichRequest, CommonalityModel commonalityModel) throws JSONException {
        if (null != response && null != commonalityModel && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (whichRequest) {
                    case HttpApi.SAVE_SUSER_INFO_ID:
                        // The URL kept by saveUserInfo is stored only now, so a rejected upload
                        // leaves the old avatar in preferences.
                        spUtils.setheadPortraitUrl(headUrl);
                        PicassoUtils.CreateImageCircular(spUtils.getUserheadPic(), my_head2);
                        ToastUtils.showToast(getActivity(), "头像修改成功");
                        // A successful avatar or name change is followed by a token request, whose
                        // reply is stored under GET_RONG_TOKEN_ID.
                        getToken();
                        break;
                    case HttpApi.UPDATE_USERINFO_ID:
                        spUtils.setUserName(name);
                        tvName.setText(name);
                        PreferenceUtils.setPrefBoolean(getContext(), "isChanged", false);
                        ToastUtils.showToast(getActivity(), "修改成功");
                        getToken();
                        break;
                    case HttpApi.GET_INVITATION_ID:
                        InvitationInfo invitationInfo = JsonParse.getInvitationInfo(response);
                        tv_slogan.setText(invitationInfo.getSlogan());
                        // With no host, the link is Config.getOpenApi() + invitationUrl +
                        // "?invitationCode=" + qrCode. With a host H, path P and code C, it is
                        // H/dapp_service/yilian_service/P?invitationCode=C. The slogan goes to
                        // both the label and the share text.
                        String host = invitationInfo.getHost();
                        if (Utility.isEmpty(host)) {
                            webpageUrl = Config.getOpenApi() + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                        } else {
                            webpageUrl = host + "/dapp_service/yilian_service/" + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                        }
                        content = invitationInfo.getSlogan();
                        LogUtils.e("webpageUrl==" + webpageUrl);
                        // The QR image and the popup are made only after webpageUrl is set,
                        // because both the code and every share button read it.
                        createScanAndSetView(webpageUrl, iv_scan);
                        mPopwindow = new RewritePopwindow(getActivity(), itemsOnClick);
                        mPopwindow.showAtLocation(to_invitation, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case HttpApi.GET_RONG_TOKEN_ID:
                        // The data object is mapped to RongTokenInfo and its token is stored. A
                        // missing data field or a parse exception leaves the stored token
                        // unchanged.
                        if (!response.isNull("data")) {
                            try {
                                RongTokenInfo rongTokenInfo = JsonUtilComm.jsonToBean(response.optJSONObject("data").toString(), RongTokenInfo.class);
                                Log.e("------rongToken-----", "----------" + rongTokenInfo.getRongToken());
                                spUtils.setRongIMToken(rongTokenInfo.getRongToken());
                            } catch (Exception e1) {
                            }
                        }
                        break;
                    case HttpApi.QUERY_MEDIA_PERSONALINFO_ID:
                        JsonParse.getPersonalInfo(response);
                        break;
                }
            } else if (whichRequest == HttpApi.GET_RONG_TOKEN_ID) {
                return;
            } else {
                ToastUtils.showToast(getActivity(), "" + commonalityModel.getErrorDesc());
            }
        }
        hideProgress();
    }

    /**
     * A transport failure only clears the progress indicator; no message is shown and no field
     * changes.
     */
    @Override
    public void onFail(int whichRequest) {
        hideProgress();
    }

    /**
     * An exception only clears the progress indicator, the same as onFail.
     */
    @Override
    public void onError(int whichRequest, Exception exception) {
        hideProgress();
    }

    /**
     * Chains permission grants: storage for the avatar asks for the camera, camera opens the
     * chooser, and storage for the invitation starts the query. These are separate ifs, but each
     * code matches at most one of them.
     */
    @Override
    public void permissionsSucceed(int which) {
        if (WRITE_EXTERNAL_STORAGE == which) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, REGISTER_SYS_CAMERA);
        }
        if (REGISTER_SYS_CAMERA == which) {
            showSelectDialog();
        }
        if (WRITE_EXTERNAL_STORAGE1 == which) {
            doQueryInvitation();
        }
    }

    /**
     * 选择相机、相册照片
     */
    private void showSelectDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The chooser is inflated, wired and kept on first use; later calls only resize it and
        // show it again. Each option dismisses the dialog before handing off to CropImageUtils.
        if (mAvatarView == null) {
            mAvatarView = layoutInflater.inflate(R.layout.choose_avatar, (ViewGroup) getActivity().findViewById(R.id.dialog));
            mDialog = new Dialog(getActivity(), R.style.CustomDialog1);
            mDialog.setContentView(mAvatarView);
            TextView cam = (TextView) mAvatarView.findViewById(R.id.choose_cam);                //相机
            TextView photo = (TextView) mAvatarView.findViewById(R.id.choose_album);            //相册
            TextView cancel = (TextView) mAvatarView.findViewById(R.id.choose_cancel);            //取消
            cam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    CropImageUtils.getInstance().takePhoto(getActivity());
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {        //相册选择
                    mDialog.dismiss();
                    CropImageUtils.getInstance().openAlbum(getActivity());
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        // The width is reset to the display width on every show, not only when the dialog is
        // built, so it always spans the current display.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        mDialog.getWindow().setAttributes(layoutParams);
        mDialog.show();
    }

    /**
     * Receives string events on the main thread. Only messages containing "headPic" count as
     * avatar uploads. Every occurrence of that marker is removed to leave the URL, so "headPicX"
     * becomes "X", which saveUserInfo then sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String msg) {
        if (!Utility.isEmpty(msg))
            if (msg.contains("headPic")) {
                saveUserInfo(msg.replace("headPic", ""));
            }
    }

    /**
     * 修改头像(上传头像)
     */
    private void saveUserInfo(String headUrl) {
        try {
            // headUrl is kept so that onSucceed can store it after SAVE_SUSER_INFO succeeds. The
            // server receives the same URL as headPortrait. An exception while building the body
            // is caught, and nothing is sent.
            this.headUrl = headUrl;
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("headPortrait", headUrl);
            okHttpUtils.postJson(HttpApi.SAVE_SUSER_INFO, jsonParams, HttpApi.SAVE_SUSER_INFO_ID, this, getActivity());
        } catch (Exception e) {
        }
    }

    /**
     * 判断微信、QQ、微博是否安装，然后分享
     */
    private void updateShareUI(int flag) {
        // flag selects the target: 0 WeChat chat, 1 WeChat timeline, 2 Weibo, 3 QQ, 4 Qzone, 5
        // copy link, 6 QR screen. Flags 0 to 4 first check for their app package and stop with a
        // toast if it is missing; 5 and 6 need no app. Other values do nothing.
        if (flag == 0 || flag == 1) {
            if (!isInstalled(getActivity(), "com.tencent.mm")) {
                ToastUtils.showToast(getActivity(), "请您先安装微信");
                return;
            }
        }
        if (flag == 2) {
            if (!isInstalled(getActivity(), "com.sina.weibo")) {
                ToastUtils.showToast(getActivity(), "请您先安装新浪微博");
                return;
            }
        }
        if (flag == 3 || flag == 4) {
            if (!isInstalled(getActivity(), "com.tencent.mobileqq")) {
                ToastUtils.showToast(getActivity(), "请您先安装手机QQ");
                return;
            }
        }
        if (flag == 0) {
            shareUrl(0);
        } else if (flag == 1) {
            shareUrl(1);
        } else if (flag == 2) {// 新浪微博
            sendMultiMessage();
        } else if (flag == 3) {
            shareToQQ(flag);
        } else if (flag == 4) {
            shareToQQ(flag);
        } else if (flag == 5) {
            putTextIntoClip(webpageUrl);
            ToastUtils.showToast(getActivity(), "复制成功");
        } else if (flag == 6) {
            Intent intent = new Intent(getActivity(), PrivateQRCodeActivity.class);
            intent.putExtra("webpageUrl", webpageUrl);
            startActivity(intent);
        }
    }

    private void shareUrl(int flag) {
        try {
            // Sends webpageUrl as a WeChat web page message, with title, content as description
            // and extra text, and the app icon shrunk by ImgUtils as the thumbnail. Only flags 0
            // and 1 set a scene. Any exception is logged and nothing is sent.
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = content;
            msg.messageExt = content;
            Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                    R.mipmap.yilian_icon_f);
            byte[] picByte = ImgUtils.getSmallBitmapToByte(bitmap);
            msg.thumbData = picByte;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            if (flag == 0) {
                req.scene = SendMessageToWX.Req.WXSceneSession;// 分享到微信的聊天页
            } else if (flag == 1) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;// 分享到朋友圈
            }
            req.message = msg;
            api.sendReq(req);
        } catch (Exception e) {
            LogUtils.e("Exception>>>>" + e.toString());
        }
    }

    /**
     * Renders the link as a QR bitmap sized 164dp converted to pixels, black on white, with the
     * centre icon passed in for the overlay, and puts it into the given view.
     */
    private void createScanAndSetView(String webpageUrl, ImageView imageView) {
        //将url转换成想要尺寸大小的二维码Bitmap
        imageView.setImageBitmap(QRCodeUtil.createQRCodeBitmap1(webpageUrl, DensityUtils.dip2px(getActivity(), 164),
                "utf-8", "H", "1", Color.BLACK, Color.WHITE,
                null, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sacn_center), 0.3f));
    }

    /**
     * 下层Activity回传的(暂不用到回传的值)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the URL type in spUtils from a dialog. The entered text is trimmed and parsed as an
     * int, so " 2 " stores 2. Empty or non-numeric input returns before dismiss, so the dialog
     * stays open and nothing is stored.
     */
    public void DialogSettingIp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog dialog = builder.create();
        View view = View.inflate(getContext(), R.layout.dialog_setting_ip, null);
        dialog.setView(view);
        dialog.show();
        Button sure = (Button) view.findViewById(R.id.sure);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        EditText url_type = (EditText) dialog.findViewById(R.id.url_type);
        sure.setOnClickListener(v -> {
            try {
                spUtils.setUrlType(Integer.parseInt(url_type.getText().toString().trim()));
            } catch (NumberFormatException e) {
                return;
            }
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void sendMultiMessage() {
        // Builds a Weibo message with title as its text and webpageUrl as the page action link.
        // The app icon is the thumbnail of both the image and the web page objects, and identify
        // is set to the current time in milliseconds. The message is sent through
        // BaseActivity.shareHandler.
        if (isInstalled(getActivity(), "com.sina.weibo")) {
            // 1. 初始化微博的分享消息
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            if (true) {
                WebpageObject mediaObject = new WebpageObject();
                mediaObject.identify = "" + System.currentTimeMillis();
                mediaObject.title = title;
                mediaObject.description = content;
                mediaObject.defaultText = "默认文字";
                mediaObject.actionUrl = webpageUrl;

                ImageObject imageObject = new ImageObject();

                TextObject textObject = new TextObject();
                textObject.text = title;
                weiboMessage.textObject = textObject;

                Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.yilian_icon_f);

                // 设置缩略图
                mediaObject.setThumbImage(bmp);
                imageObject.setThumbImage(bmp);
                weiboMessage.imageObject = imageObject;

                weiboMessage.mediaObject = mediaObject;
            }
            // 2. 分享到微博
            BaseActivity.shareHandler.shareMessage(weiboMessage, false);
        } else {
            ToastUtils.showToast(getActivity(), "请您先安装新浪微博");
        }
    }

    public void shareToQQ(int shareFlag) {
        Bundle params = new Bundle();
        imgUrl = "http://assets.example/app_icon.png";
        // The timestamp is joined with "&" because webpageUrl already carries "?invitationCode=",
        // so link L becomes L&timestamp=<millis>.
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webpageUrl + "&timestamp=" + System.currentTimeMillis());
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        // 分享到qq空间时图片以列表传入
        if (shareFlag == 3) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
        }
        if (shareFlag == 4) {
            ArrayList<String> imgFiles = new ArrayList<>();
            imgFiles.add(imgUrl);
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgFiles);
        }
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "返回");

        // Only flag 3 goes to shareToQQ; any other value goes to shareToQzone. Both listeners only
        // log the outcome.
        if (shareFlag == 3) {
            MyApplication.mTencent.shareToQQ(getActivity(), params, new IUiListener() {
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
            MyApplication.mTencent.shareToQzone(getActivity(), params, new IUiListener() {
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

    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 判断微信、QQ、微博app的安装情况
     */
    private boolean isInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed. Otherwise the package manager lookup
        // decides, and any exception it throws, such as the name not being found, returns false.
        if (null == packageName || "".equals(packageName))
            return false;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Share popup handler: it closes the popup, restores full window alpha, clears the share-topic
     * flag and fills in a default description when content is empty. It then maps each button id
     * to an updateShareUI flag; unknown ids do nothing.
     */
    private View.OnClickListener itemsOnClick = v -> {
        mPopwindow.dismiss();
        mPopwindow.backgroundAlpha(getActivity(), 1f);
        spUtils.setIsShareTopic(false);
        if (Utility.isEmpty(content))
            content = "专注于技术,更专注于健康";
        switch (v.getId()) {
            case R.id.weixinghaoyou:// 微信好友
                updateShareUI(0);
                break;
            case R.id.pengyouquan:// 朋友圈
                updateShareUI(1);
                break;
            case R.id.xinlang:// 新浪微博
                updateShareUI(2);
                break;
            case R.id.qq_friends:// QQ好友
                updateShareUI(3);
                break;
            case R.id.qq_zone:// QQ空间
                updateShareUI(4);
                break;
            case R.id.copyLink:// 复制链接
                updateShareUI(5);
                break;
            case R.id.createQrCode:// 生成二维码
                updateShareUI(6);
                break;
            default:
                break;
        }
    };

    /**
     * 复制内容到剪切板
     *
     * @param copyStr
     */
    public void putTextIntoClip(String copyStr) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
        // Puts the text on the clipboard as plain text under the label "simple text copy",
        // replacing whatever clip was there before.
        ClipData clipDatas = ClipData.newPlainText("simple text copy", copyStr);
        clipboardManager.setPrimaryClip(clipDatas);
    }

    private void getToken() {
        // Requests the token that onSucceed stores under GET_RONG_TOKEN_ID. A non-200 reply is
        // ignored without a toast, and an exception while building the body sends nothing.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_RONG_TOKEN, jsonParams, HttpApi.GET_RONG_TOKEN_ID, this, getContext());
        } catch (Exception e) {
        }
    }

    //判断开关数据是否存在动态显示该哪个view
    private void mineCenterBtn() {
        // Empty switch data returns at once and leaves every row at its layout visibility, except
        // ll_media, which onCreateView has already hidden.
        if (WelcomeActivity.sysSwitchData.size() == 0) {
            return;
        }
        // Each row follows its own switch code, and its separator line usually follows it too, as
        // v_lineOne does here.
        if (WelcomeActivity.switchState("1060100")) {
            to_diary.setVisibility(View.VISIBLE);
            v_lineOne.setVisibility(View.VISIBLE);
        } else {
            to_diary.setVisibility(View.GONE);
            v_lineOne.setVisibility(View.GONE);
        }
        if (WelcomeActivity.switchState("1060200")) {
            to_my_archives.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
        } else {
            to_my_archives.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
        }
        // When both rows above are off, lineThree is hidden as well. It is never made visible
        // here, so otherwise it keeps its layout visibility.
        if (!WelcomeActivity.switchState("1060100") && !WelcomeActivity.switchState("1060200")) {
            to_diary.setVisibility(View.GONE);
            v_lineOne.setVisibility(View.GONE);
            to_my_archives.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
            lineThree.setVisibility(View.GONE);

        }

        if (WelcomeActivity.switchState("1060300")) {
            to_integral.setVisibility(View.VISIBLE);
        } else {
            to_integral.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1060400")) {
            to_my_order.setVisibility(View.VISIBLE);
        } else {
            to_my_order.setVisibility(View.GONE);
        }
        if (WelcomeActivity.switchState("1060600")) {
            to_my_inquiry.setVisibility(View.VISIBLE);
            v_lineFive.setVisibility(View.VISIBLE);
        } else {
            to_my_inquiry.setVisibility(View.GONE);
            v_lineFive.setVisibility(View.GONE);
        }

        // v_lineFour is only ever hidden in this method, when all three of these rows are off. In
        // that case v_lineFive is already gone from the inquiry branch.
        if (!WelcomeActivity.switchState("1060300") && !WelcomeActivity.switchState("1060400") && !WelcomeActivity.switchState("1060600")) {
            v_lineFour.setVisibility(View.GONE);
            v_lineFive.setVisibility(View.GONE);
        }


        if (WelcomeActivity.switchState("1060700")) {
            to_myHandRing.setVisibility(View.VISIBLE);
        } else {
            to_myHandRing.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1060800")) {
            to_invitation.setVisibility(View.VISIBLE);
        } else {
            to_invitation.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1060900")) {
            to_about_us.setVisibility(View.VISIBLE);
        } else {
            to_about_us.setVisibility(View.GONE);
        }

        // v_lineSix is shown by any of the three media rows but never hidden by them, so it keeps
        // its layout visibility when all three are off.
        if (WelcomeActivity.switchState("1010410")) {
            to_my_media.setVisibility(View.VISIBLE);
            v_lineSix.setVisibility(View.VISIBLE);
        } else {
            to_my_media.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1040200")) {
            to_mycomment.setVisibility(View.VISIBLE);
            v_lineSix.setVisibility(View.VISIBLE);
        } else {
            to_mycomment.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1040300")) {
            to_collection.setVisibility(View.VISIBLE);
            v_lineSix.setVisibility(View.VISIBLE);
        } else {
            to_collection.setVisibility(View.GONE);
        }

        if (WelcomeActivity.switchState("1061000")) {
            to_help.setVisibility(View.VISIBLE);
            v_lineSeven.setVisibility(View.VISIBLE);
        } else {
            to_help.setVisibility(View.GONE);
            v_lineSeven.setVisibility(View.GONE);
        }

        // The media group is visible when at least one of its three rows is switched on, and
        // hidden when none is.
        if (!WelcomeActivity.switchState("1010410") && !
                WelcomeActivity.switchState("1040200") && !
                WelcomeActivity.switchState("1040300")) {
            ll_media.setVisibility(View.GONE);
        } else {
            ll_media.setVisibility(View.VISIBLE);
        }
    }
}
