/*
 * Bottom share sheet for a local image file. A click is first checked for a network connection and
 * a non-empty image path. Only the two WeChat buttons actually share, on a 1.5 second delay; every
 * other button just closes the sheet. shareUrl builds a WeChat image message with a small
 * thumbnail and sends it through the IWXAPI handle created in the constructor.
 */
package com.welnevik.yilian.activity;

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
    /**
     * Holds the same context that the base constructor stores, under the same name.
     */
    private Context mContext;
    private String imgPath;
    private IWXAPI api;

    public ShareDialog(@NonNull Context context, String path) {
        super(context, R.style.dialog_from_bottom_dim);
        // The WeChat handle is created and the app id registered up front, so it is ready when a
        // share button is pressed.
        api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        mContext = context;
        imgPath = path;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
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

    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isNetworkConnected(mContext)) {
            ToastUtils.showToast((Activity) mContext, "未检测到网络连接");
            return;
        }
        // A missing path closes the sheet with a failure toast before any button is handled,
        // including cancel.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.showToast((Activity) mContext, "分享失败!");
            dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.share_cancle:
                dismiss();
                break;
            case R.id.we_chat_friends:
                // The Handler belongs to the thread running onClick. The share fires 1.5 s later,
                // after the dismiss below has already closed the sheet.
                new Handler().postDelayed(() -> shareUrl(SendMessageToWX.Req.WXSceneSession, imgPath), 1500L);
                break;
            case R.id.we_chat_friends_circle:
                new Handler().postDelayed(() -> shareUrl(SendMessageToWX.Req.WXSceneTimeline, imgPath), 1500L);
                break;
        }
        // Reached for every button, so the QQ, Qzone, Weibo and other buttons close the sheet
        // without sharing.
        dismiss();

    }

    private void shareUrl(int scene, String imgPath) {

        WXImageObject imgObj = new WXImageObject();
        //分享的本地图片
        imgObj.setImagePath(imgPath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //获取要分享的图片可作为分享图片的缩略图
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 160, true);
        bmp.recycle();
        msg.thumbData = ImageUtils.BmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Only the chat and timeline scenes are copied into the request; any other value leaves
        // the request's default scene.
        if (scene == SendMessageToWX.Req.WXSceneSession) {//分享给微信好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == SendMessageToWX.Req.WXSceneTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);

    }
}
