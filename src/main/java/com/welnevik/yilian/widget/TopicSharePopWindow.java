/*
 * Shows a popup of share targets for one discovery topic and carries out the share the user picks.
 * Each target click first asks the server for a host base address in doQueryInvitation. onClick
 * then dismisses the popup, publishes the topic id on BaseActivity and turns the clicked view into
 * an option number for updateShareUI. updateShareUI checks that the needed client app is
 * installed, fills the shared image, summary and page URL fields, and hands off to the WeChat,
 * Weibo, QQ, clipboard or QR-code path. It also schedules shareToFans, whose server result goes
 * once to the ShareCallBack. setData must run before any target is clicked, because most paths
 * read item without a null check.
 */
package com.welnevik.yilian.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PrivateQRCodeActivity;
import com.welnevik.yilian.activityDiscover.MyFansActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.HostInfo;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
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

public class TopicSharePopWindow extends PopupWindow {

    private View mView;
    /**
     * Used as the title of the WeChat, Weibo and QQ messages; the copy-link and QR-code options do
     * not read it.
     */
    private String title = "话题分享";
    /**
     * Set by updateShareUI to the first comma-separated image address. shareToQQ may replace it
     * with a fixed icon address. Because it is a field, a topic with no url keeps whatever value
     * the previous click left here.
     */
    private String imgUrl = "";
    /**
     * Built by updateShareUI from hostUrl and the topic id before any channel runs; every share
     * path, the clipboard copy and the QR-code screen read it.
     */
    private String webpageUrl = "";
    /**
     * Holds the HTML-stripped topic text, capped at 30 characters plus an ellipsis; it is used as
     * the description or summary in every channel.
     */
    private String content = "";
    /**
     * WeChat client created and registered in the constructor; shareUrl sends its requests through
     * it.
     */
    private IWXAPI api;
    // Picasso keeps only a weak reference to a Target, so the pending share image target is held here.
    private Target imageTarget;
    /**
     * Hosting activity, used to dim its window, start activities, show toasts and act as the
     * context for the share SDKs.
     */
    Activity context;
    /**
     * Notified by shareToFans and then set to null, so each registration gets at most one result.
     */
    ShareCallBack shareCallBack;

    /**
     * Registers the WeChat API before building the views. initView dims the activity as soon as
     * the popup is constructed, not when it is shown.
     */
    public TopicSharePopWindow(Activity context) {
        super(context);
        this.context = context;
        api = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView(context);
    }

    /**
     * Topic being shared. It stays null until setData runs.
     */
    DiscoverTopicBean item;

    public void setData(DiscoverTopicBean item) {
        // A null argument is replaced by an empty bean, so later getter calls such as
        // item.getUrl() do not hit a null item.
        this.item = item == null ? new DiscoverTopicBean() : item;
    }

    /**
     * Register this before the user picks a target; shareToFans clears it after the first result.
     */
    public void setCallBack(ShareCallBack callBack) {
        shareCallBack = callBack;
    }

    /**
     * Inflates the share layout, routes all eight targets through one listener, and sets up the
     * popup's size, focus, background and dim handling.
     */
    private void initView(final Activity context1) {
        LayoutInflater mInflater = (LayoutInflater) context1
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.popupwindow_share_two, null);

        LinearLayout friendFensi = (LinearLayout) mView.findViewById(R.id.fensi);
        LinearLayout friendWeixin = (LinearLayout) mView.findViewById(R.id.weixinghaoyou);
        LinearLayout friendPengyqun = (LinearLayout) mView.findViewById(R.id.pengyouquan);
        LinearLayout friendxinlang = (LinearLayout) mView.findViewById(R.id.xinlang);
        LinearLayout friendQQ = (LinearLayout) mView.findViewById(R.id.qq_friends);
        LinearLayout friendQzone = (LinearLayout) mView.findViewById(R.id.qq_zone);
        LinearLayout copyLink = (LinearLayout) mView.findViewById(R.id.copyLink);
        LinearLayout createQrCode = (LinearLayout) mView.findViewById(R.id.createQrCode);
        TextView cancleShare = (TextView) mView.findViewById(R.id.share_cancle);
        // Cancel dismisses the popup, and the dismiss listener also restores alpha 1, so the
        // second restore has no further effect.
        cancleShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(context1, 1f);
            }
        });

        // 分享列表
        friendWeixin.setOnClickListener(itemsOnClick);
        // Every target shares itemsOnClick. The clicked View is passed along and resolved by its
        // id in onClick only after the host query returns.
        friendPengyqun.setOnClickListener(itemsOnClick);
        friendxinlang.setOnClickListener(itemsOnClick);
        friendFensi.setOnClickListener(itemsOnClick);
        friendQQ.setOnClickListener(itemsOnClick);
        friendQzone.setOnClickListener(itemsOnClick);
        copyLink.setOnClickListener(itemsOnClick);
        createQrCode.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable plus a non-null background lets the popup take back-key and outside-touch
        // dismissal.
        this.setTouchable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // With alpha 0.5, backgroundAlpha adds FLAG_DIM_BEHIND, so the activity stays dimmed until
        // dismissal.
        backgroundAlpha(context1, 0.5f);// 0.0-1.0
        // Any dismissal, whether from onClick, cancel, back or an outside touch, returns the
        // activity window to full alpha.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(context1, 1f);
            }
        });
    }

    /**
     * Writes the alpha into the activity's window attributes. Exactly 1 clears FLAG_DIM_BEHIND and
     * any other value adds it. A null activity is ignored.
     */
    public void backgroundAlpha(Activity context2, float bgAlpha) {
        if (context2 != null) {
            WindowManager.LayoutParams lp = context2.getWindow().getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            if (bgAlpha == 1) {
                context2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                context2.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            context2.getWindow().setAttributes(lp);
        }
    }

    /**
     * Starts as the default open API base and is refreshed by doQueryInvitation on every target
     * click.
     */
    String hostUrl = Config.getOpenApi();

    /**
     * Posts the user id to fetch host info, rebuilds hostUrl, then continues to onClick with the
     * same View. If building or posting the request throws, the exception is caught and onClick is
     * not reached.
     */
    private void doQueryInvitation(final View v) {
        try {
            final JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_DAPPHOSTINFO, json, HttpApi.GET_DAPPHOSTINFO_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonArr, int where, CommonalityModel common) throws JSONException {
                    // Only a 200 status with the matching request id goes on to onClick; any other
                    // status ends the click here.
                    if ("200".equals(common.getStatusCode())) {
                        if (where == HttpApi.GET_DAPPHOSTINFO_ID) {
                            HostInfo host = JsonParse.getHostInfo(jsonArr);
                            hostUrl = host.getItemValue();
                            // An empty host value falls back to the default base. Otherwise a host
                            // value H becomes H + "/dapp_service/yilian_service/", which
                            // updateShareUI later extends with "media_share.html?topicId=".
                            if (Utility.isEmpty(hostUrl)) {
                                hostUrl = Config.getOpenApi();
                            } else {
                                hostUrl = hostUrl + "/dapp_service/yilian_service/";
                            }
                            LogUtils.e("hostUrl==" + hostUrl);
                            onClick(v);
                        }
                    }
                }

                @Override
                public void onFail(int requestId) {
                    // On failure or error the share still proceeds, using the hostUrl from the
                    // last successful query or the initial default.
                    onClick(v);
                }

                @Override
                public void onError(int requestId, Exception ex) {
                    onClick(v);
                }
            }, context);
        } catch (Exception ex) {
        }

    }

    /**
     * Defers each click to doQueryInvitation, so hostUrl is refreshed before the page URL is
     * built.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            doQueryInvitation(view);
        }

    };

    /**
     * Runs after the host query. It dismisses the popup, restores alpha, resets the topic-share
     * flag and stores the topic id in the static BaseActivity.topicId before branching on the
     * clicked view's id.
     */
    private void onClick(View v) {
        dismiss();
        backgroundAlpha(context, 1f);
        // The QQ listeners report to the server only when this flag reads true.
        BaseActivity.spUtils.setIsShareTopic(false);
        // A missing item or blank topic id publishes an empty string rather than leaving a
        // previous topic's id in place.
        if (item != null && !Utility.isEmpty(item.getTopicId())) {
            BaseActivity.topicId = item.getTopicId();
        } else {
            BaseActivity.topicId = "";
        }
        switch (v.getId()) {

            // The fans entry opens MyFansActivity with type 1, the user id and the topic id. It
            // skips updateShareUI, so no delayed shareToFans report is scheduled.
            case R.id.fensi: {
                Intent intent = new Intent(context, MyFansActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("userId", BaseActivity.spUtils.getUserId());
                intent.putExtra("topicId", item.getTopicId());
                context.startActivity(intent);
            }
            break;
            // Option numbers passed on: 0 WeChat friend, 1 WeChat timeline, 2 Weibo, 3 QQ friend,
            // 4 Qzone, 5 copy link, 6 QR code.
            case R.id.weixinghaoyou:// 微信好友
            {
                updateShareUI(0);
            }
            break;
            case R.id.pengyouquan:// 微信朋友圈
            {
                updateShareUI(1);
            }
            break;
            case R.id.xinlang:// 新浪微博
            {
                updateShareUI(2);
            }
            break;
            case R.id.qq_friends: {
                updateShareUI(3);
            }
            break;
            case R.id.qq_zone: {
                updateShareUI(4);
            }
            break;
            case R.id.copyLink: {
                updateShareUI(5);
            }
            break;
            case R.id.createQrCode: {
                updateShareUI(6);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 按所选渠道分享话题
     *
     * @param options
     */
    private void updateShareUI(int options) {
        // Checks the package of the client each channel needs. Options 5 and 6 need no app.
        // Returning here also skips the delayed shareToFans report.
        if ((options == 0 || options == 1) && !isInstalled(context, "com.tencent.mm")) {// 0微信好友 1微信朋友圈
            ToastUtils.showToast(context, "请您先安装微信");
            return;
        } else if (options == 2 && !isInstalled(context, "com.sina.weibo")) {
            ToastUtils.showToast(context, "请您先安装新浪微博");
            return;
        } else if ((options == 3 || options == 4) && !isInstalled(context, "com.tencent.mobileqq")) {
            ToastUtils.showToast(context, "请您先安装手机QQ");
            return;
        }

        if (!Utility.isEmpty(item.getUrl())) {
            // Keeps only the first entry, so "a.jpg,b.jpg" gives "a.jpg".
            imgUrl = item.getUrl().split(",")[0];
        }
        content = StringUtils.delHTMLTag(item.getContent());
        // For example, a 45-character stripped text becomes its first 30 characters plus "...", 33
        // characters in all.
        if (content.length() > 30) {//content截取30个字符
            content = content.substring(0, 30) + "...";
        }
        // H5页面分享出去的路径
        webpageUrl = hostUrl + "media_share.html?topicId=" + item.getTopicId();//H5界面
        // By this point webpageUrl is hostUrl + "media_share.html?topicId=" + the topic id, and
        // every branch below reads it.
        if (options == 0) {//分享给微信好友
            shareUrl(0);
        } else if (options == 1) {//分享给朋友圈
            shareUrl(1);
        } else if (options == 2) {//新浪微博
            sendMultiMessage();
        } else if (options == 3) {//QQ好友
            shareToQQ(options);
        } else if (options == 4) {//QQ空间
            shareToQQ(options);
        } else if (options == 5) {//复制到剪切板
            putTextIntoClip(context, webpageUrl);
            ToastUtils.showToast(context, "复制成功");
        } else if (options == 6) {//生成二维码
            Intent intent = new Intent(context, PrivateQRCodeActivity.class);
            intent.putExtra("webpageUrl", webpageUrl);
            context.startActivity(intent);
        }
        // Schedules the server report 1.5 seconds after any option that got past the install
        // check, whether or not the user finished sharing. new Handler() binds to the calling
        // thread's Looper.
        new Handler().postDelayed(this::shareToFans, 1500);
    }

    /**
     * @param options 0微信好友 1微信朋友圈
     */
    private void shareUrl(int options) {
        // With multipart type 1, the first image is loaded asynchronously and the request is sent
        // from the Picasso callback. Otherwise the app icon is used as the thumbnail and the
        // request is sent at once. Option 0 targets a chat session and option 1 the timeline.
        // Exceptions are only printed.
        try {
            if (item.getMultipartType() == 1) {//1带图，其他不带图
                // Assigning the Target to the imageTarget field keeps it strongly reachable until
                // Picasso delivers the bitmap.
                Picasso.with(context)
                        .load(imgUrl)
                        .into(imageTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = webpageUrl;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.description = content;
                                msg.title = title;
                                // A null bitmap falls back to the app icon through bitmapToByte. A
                                // loaded image goes through getSmallBitmapToByte instead.
                                if (bitmap == null) {
                                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.yilian_icon_f);
                                    msg.thumbData = ImgUtils.bitmapToByte(bitmap);
                                } else {
                                    msg.thumbData = ImgUtils.getSmallBitmapToByte(bitmap);
                                }
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                if (options == 0) {
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                } else if (options == 1) {
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                }
                                req.message = msg;
                                api.sendReq(req);

                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
            } else {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = webpageUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.yilian_icon_f);
                msg.thumbData = ImgUtils.getSmallBitmapToByte(bmp);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                if (options == 0) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (options == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                api.sendReq(req);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 判断应用是否安装
     */
    private boolean isInstalled(Context c, String packageStr) {
        // A null or empty package name returns false. getApplicationInfo throws for an unknown
        // package, and that exception is turned into false.
        if (packageStr != null && !"".equals(packageStr)) {
            try {
                c.getPackageManager().getApplicationInfo(packageStr, PackageManager.GET_UNINSTALLED_PACKAGES);
            } catch (Exception e) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 新浪微博 分享
     */
    private void sendMultiMessage() {
        // Repeats the install check that updateShareUI already makes for option 2.
        if (!isInstalled(context, "com.sina.weibo")) {
            ToastUtils.showToast(context, "请您先安装新浪微博");
            return;
        }// 1. 初始化微博的分享消息
        // 用户可以分享文本、图片、网页、音乐、视频中的一种
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        final WebpageObject mediaObject = new WebpageObject();
        // Current milliseconds as a string, so each share object gets a new identifier.
        mediaObject.identify = System.currentTimeMillis() + "";
        mediaObject.title = title;
        mediaObject.description = content;
        mediaObject.actionUrl = webpageUrl;
        final ImageObject imageObject = new ImageObject();
        TextObject textObject = new TextObject();
        textObject.text = content;
        weiboMessage.textObject = textObject;
        mediaObject.defaultText = "默认文字";
        Bitmap bitmap = null;
        //h5是否携带图片，1带图，其他不带图
        if (item.getMultipartType() == 1) {
            // Image topics build the Weibo message inside the Picasso callback, so shareMessage
            // runs only after the bitmap arrives.
            Picasso.with(context)
                    .load(imgUrl)
                    .into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.yilian_icon_f);
                                mediaObject.setThumbImage(bitmap);
                                imageObject.setThumbImage(bitmap);
                                imageObject.setImageObject(bitmap);
                            } else {
                                // The thumbnails get a reduced copy from getSmallBitmap, while the
                                // image object keeps the full bitmap.
                                mediaObject.setThumbImage(ImgUtils.getSmallBitmap(bitmap));
                                imageObject.setThumbImage(ImgUtils.getSmallBitmap(bitmap));
                                imageObject.setImageObject(bitmap);
                            }
                            weiboMessage.imageObject = imageObject;
                            weiboMessage.mediaObject = mediaObject;
                            BaseActivity.shareHandler.shareMessage(weiboMessage, false);

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.yilian_icon_f);
            mediaObject.setThumbImage(bitmap);
            imageObject.setThumbImage(bitmap);
            weiboMessage.imageObject = imageObject;
            weiboMessage.mediaObject = mediaObject;
            // Initialises the Weibo share handler before the icon-only message is sent.
            BaseActivity.initWBshare();
            BaseActivity.shareHandler.shareMessage(weiboMessage, false);
        }

    }

    /**
     * 设置分享内容
     *
     * @return
     */
    private ImageObject getImageObj() {
        final ImageObject imageObject = new ImageObject();
        if (item.getMultipartType() == 1) {//1带图，其他不带图
            Bitmap bitmap1 = BitmapFactory.decodeFile(imgUrl);
            imageObject.setImageObject(bitmap1);
        } else {
            Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.yilian_icon_f);
            imageObject.setImageObject(bitmap1);
        }
        return imageObject;
    }

    /**
     * 分享到QQ好友（3）或QQ空间（4）
     */

    public void shareToQQ(int options) {
        // The target URL gets "&timestamp=" plus the current milliseconds appended. The "&" works
        // because webpageUrl already carries "?topicId=", for example
        // "...media_share.html?topicId=7&timestamp=<millis>".
        Bundle params = new Bundle();
        // 在h5页面链接后加时间戳参数
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webpageUrl + "&timestamp=" + System.currentTimeMillis());
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);//标题必填

        // A QQ friend share takes one image address as a String, while Qzone takes an ArrayList of
        // every comma-separated address.
        if (item.getMultipartType() == 1) {//1带图，其他不带图
            if (options == 3) {
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);//好友分享图片
            }
            if (options == 4) {//QQ空间分享多张图片
                ArrayList<String> pImages = new ArrayList<>();
                String[] urls = item.getUrl().split(",");
                for (int i = 0; i < urls.length; i++) {
                    pImages.add(urls[i]);
                }
                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, pImages);
            }
        } else {
            // This overwrites the imgUrl field, so the fixed icon address remains there for later
            // clicks on topics without a url.
            imgUrl = "http://cdn.example/share_icon.png";
            LogUtils.e("imgUrl==" + imgUrl);
            if (options == 3) {//好友分享图片
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
            }
            if (options == 4) {//zone分享多张图片
                ArrayList<String> pImages = new ArrayList<>();
                pImages.add(imgUrl);
                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, pImages);
            }

        }
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);//内容摘要
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "返回");
        // Option 3 goes to shareToQQ and anything else to shareToQzone. Both listeners only log
        // errors and cancels, and call shareToFans on completion only when the topic-share flag is
        // true.
        if (options == 3) {
            MyApplication.mTencent.shareToQQ(context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.e("qq分享成功");
                    if (BaseActivity.spUtils.getIsShareTopic()) {
                        shareToFans();
                    }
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
            MyApplication.mTencent.shareToQzone(context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.e("qqQzone分享成功");
                    if (BaseActivity.spUtils.getIsShareTopic()) {
                        shareToFans();
                    }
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

    private String getResourcesUri(@DrawableRes int id) {
        Resources resources = context.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }

    /**
     * 分享后调用此接口告知后台更新转发粉丝数据
     */

    private void shareToFans() {
        // Posts the user id, the topic id and an empty fansId. A 200 status with non-null json and
        // model reports true. Fail or error reports false. Any other status reports nothing.
        // Because the callback is cleared after use, the delayed report and a QQ completion report
        // together notify it at most once.
        try {
            final JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", BaseActivity.spUtils.getUserId());
            json.put("topicId", item.getTopicId());
            json.put("fansId", "");
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_SHARE_TO_FANS, json, HttpApi.MEDIA_SHARE_TO_FANS_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonArr, int where, CommonalityModel common) throws JSONException {
                    // A missing or empty status code is treated like a non-200 reply: no callback
                    // is made.
                    if (jsonArr != null && common != null && !TextUtils.isEmpty(common.getStatusCode())) {
                        if ("200".equals(common.getStatusCode())) {
                            if (shareCallBack != null) {
                                shareCallBack.callBack(true);
                                shareCallBack = null;
                            }
                        }
                    }
                }

                @Override
                public void onFail(int requestId) {
                    if (shareCallBack != null) {
                        shareCallBack.callBack(false);
                        shareCallBack = null;
                    }
                }

                @Override
                public void onError(int requestId, Exception ex) {
                    if (shareCallBack != null) {
                        shareCallBack.callBack(false);
                        shareCallBack = null;
                    }
                }
            }, context);
        } catch (Exception ex) {
        }
    }

    /**
     * 添加到剪切版
     */

    public void putTextIntoClip(Context context, String txt) {
        // Replaces the system's primary clip with the text under a fixed label.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器
        ClipData mClipData = ClipData.newPlainText("simple text copy", txt);// 创建普通字符型ClipData
        clip.setPrimaryClip(mClipData);// 将ClipData内容放到系统剪贴板里。
    }


    /**
     * Receives true when the server accepts the fan-share report and false when that request fails
     * or errors.
     */
    public interface ShareCallBack {
        void callBack(boolean success);
    }
}
