/*
 * Popup that shares a picture file to a WeChat chat or to moments, or cancels. The constructor
 * registers with the WeChat SDK, wires the three views and dims the host activity's window, and
 * dismissing restores it. Each share choice dismisses first, checks that WeChat is installed and
 * that the file decodes, then sends the image by path with a small thumbnail.
 */
package com.welnevik.yilian.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welnevik.yilian.R;
import com.welnevik.yilian.utils.ToastUtils;

/**
 * Bottom sheet that shares an ECG report picture (a local file) to WeChat friends or moments.
 */
public class ECGSharePopWindow extends PopupWindow {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final Activity context;
    /**
     * A local file path: it is decoded with decodeFile and also sent as the image path.
     */
    private final String imgUrl;
    private final IWXAPI api;

    public ECGSharePopWindow(final Activity context, String imgUrl) {
        super(context);
        this.context = context;
        this.imgUrl = imgUrl;
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        android.view.View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_share_ecg, null);
        view.findViewById(R.id.weixinghaoyou).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        view.findViewById(R.id.pengyouquan).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        view.findViewById(R.id.share_cancle).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The activity window is dimmed as soon as the popup is built; the dismiss listener sets
        // it back to 1.
        setAlpha(0.5f);
        setOnDismissListener(() -> setAlpha(1f));
    }

    private void setAlpha(float alpha) {
        // Changes the alpha of the host activity's whole window, not of the popup.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    private void share(int scene) {
        // Dismissing first also undims the window, whatever happens below.
        dismiss();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您未安装微信，请安装后再试");
            return;
        }
        // Decoded only to check that the file is readable and to build the thumbnail; the full
        // image travels as a path.
        Bitmap bmp = BitmapFactory.decodeFile(imgUrl);
        if (bmp == null) {
            ToastUtils.showToast(context, "分享图片失败");
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imgUrl);
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        // Scaled to 120×160 px regardless of the source's aspect ratio; BmpToByteArray recycles
        // the thumbnail after encoding it.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 160, true);
        bmp.recycle();
        message.thumbData = ImageUtils.BmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-stamped so that each request gets its own transaction id.
        req.transaction = "ecg" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat and WXSceneTimeline to moments.
        req.scene = scene;
        api.sendReq(req);
    }
}
