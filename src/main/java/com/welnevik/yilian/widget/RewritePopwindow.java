/*
 * A full-width popup built from the share layout that dims its host activity while open.
 * Construction lowers the window alpha to 0.5 and sets dim-behind; every way of closing, through
 * the cancel button or the dismiss listener, puts alpha back to 1 and clears the flag. Channel
 * taps go straight to the caller's click listener, and only the cancel button is handled here.
 */
package com.welnevik.yilian.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welnevik.yilian.R;

/**
 * Bottom sheet of share channels (WeChat friends and moments, Weibo, QQ friends and zone, copy
 * link, create QR code). It dims the host activity while shown; a tap on a channel goes to the
 * caller's listener, which tells the channels apart by view id.
 */
public class RewritePopwindow extends PopupWindow {
    private final View mView;

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popupwindow_share, null);
        int[] channels = {R.id.weixinghaoyou, R.id.pengyouquan, R.id.xinlang, R.id.qq_friends, R.id.qq_zone,
                R.id.copyLink, R.id.createQrCode};
        // Channels missing from the layout are skipped rather than failing.
        for (int id : channels) {
            View channel = mView.findViewById(id);
            if (channel != null) {
                channel.setOnClickListener(itemsOnClick);
            }
        }
        mView.findViewById(R.id.share_cancle).setOnClickListener(v -> {
            dismiss();
            backgroundAlpha(context, 1f);
        });
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as Back. Together with the transparent
        // background set below, outside touches and Back can close it, which then runs the dismiss
        // listener.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(() -> backgroundAlpha(context, 1f));
    }

    /**
     * Sets the host window's alpha; 1 takes the dimming away.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            // Exact comparison with 1; callers pass 1f to restore the window.
            if (bgAlpha == 1) {
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            context.getWindow().setAttributes(lp);
        }
    }
}
