/*
 * Bottom sheet that shares an image file from a local path to WeChat, either to a chat or to
 * Moments. The constructor creates and registers the WeChat API client and keeps the context and
 * the path. Every click first checks the network and the path, then schedules the share 1.5
 * seconds later on a Handler and dismisses the dialog at once. shareUrl then builds an image
 * message with a 120x160 thumbnail and sends it. Only the two WeChat buttons share; the other
 * buttons, including cancel, just close the dialog.
 */
package com.welnevik.yilian.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.welnevik.yilian.R;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private IWXAPI api;
    private String imgPath;
    /**
     * Hides the inherited field of the same name; the toasts cast it to Activity, so the dialog
     * must be created with an Activity context.
     */
    private Context mContext;

    public ShareDialog(@NonNull Context context, String imgPath) {
        super(context, R.style.dialog_from_bottom_dim);
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        this.mContext = context;
        this.imgPath = imgPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        findViewById(R.id.we_chat_friends).setOnClickListener(this);
        findViewById(R.id.we_chat_friends_circle).setOnClickListener(this);
        findViewById(R.id.qq_friends).setOnClickListener(this);
        findViewById(R.id.qq_zone).setOnClickListener(this);
        findViewById(R.id.sina_weibo).setOnClickListener(this);
        findViewById(R.id.other_share).setOnClickListener(this);
        findViewById(R.id.share_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a network the click only shows a toast, and the dialog stays open.
        if (!StringUtils.isNetworkConnected(mContext)) {
            ToastUtils.showToast((Activity) mContext, "未检测到网络连接");
            return;
        }
        // An empty path shows a failure toast and closes the dialog before any button is handled.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.showToast((Activity) mContext, "分享失败!");
            dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.we_chat_friends:
                // The share runs after the delay, by which time the call at the end of this method
                // has already dismissed the dialog; type 0 means a chat.
                new Handler().postDelayed(() -> shareUrl(0, imgPath), 1500);
                break;
            case R.id.we_chat_friends_circle:
                new Handler().postDelayed(() -> shareUrl(1, imgPath), 1500);
                break;
//          点击取消按钮取消dialog
            case R.id.share_cancle:
                dismiss();
                break;
        }
        // Reached by every button that passes the checks, so the QQ, Weibo and other buttons close
        // the dialog without sharing.
        dismiss();
    }

    /**
     * type 0 sends to a chat (WXSceneSession) and 1 to Moments (WXSceneTimeline); any other value
     * leaves req.scene unset.
     */
    private void shareUrl(int type, String path) {
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
//        设置图片
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The thumbnail is scaled to exactly 120 by 160 pixels whatever the aspect ratio, and the
        // full bitmap is recycled once the scaled copy exists.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 160, true);
        bitmap.recycle();
        msg.thumbData = ImageUtils.BmpToByteArray(thumbBmp, true);

//        构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
//        发送给朋友圈 WXSceneTimeline   发送给朋友 WXSceneSession
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

//        调用api接口，发送构建的req
        api.sendReq(req);
    }

}
