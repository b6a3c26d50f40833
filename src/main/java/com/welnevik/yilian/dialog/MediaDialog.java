/*
 * Bottom sheet offering camera, album or text entry for a new post. Tapping one of these starts
 * the matching activity with its extras and closes the dialog, while cancel only closes it.
 */
package com.welnevik.yilian.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.welnevik.yilian.R;
import com.welnevik.yilian.medios.CameraActivity;
import com.welnevik.yilian.medios.PhotoSelectActivity;
import com.welnevik.yilian.medios.PublicarActivity;

public class MediaDialog extends BaseDialog implements View.OnClickListener {


    public MediaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public MediaDialog(Context context) {
        super(context, R.style.dialog_from_bottom_dim);
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_camera).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_text).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is filled per tap; clz stays null for cancel and for unknown ids, so nothing
        // is launched for them.
        Intent intent = new Intent();
        Class clz = null;
        switch (v.getId()) {
            case R.id.tv_album:
                clz = PhotoSelectActivity.class;
                // The album picker gets 9 under PhotoSelectActivity.IMAGE_NUM and, like the
                // camera, the isPublicar flag set to true.
                intent.putExtra(PhotoSelectActivity.IMAGE_NUM, 9);
                intent.putExtra("isPublicar", true);
                break;
            case R.id.ll_camera:
                clz = CameraActivity.class;
                intent.putExtra("isPublicar", true);
                intent.putExtra("cameraStatus", CameraActivity.BUTTON_STATE_BOTH);
                break;
            case R.id.tv_cancel:
                clz = null;
                dismiss();
                break;
            case R.id.tv_text:
                clz = PublicarActivity.class;
                // The text option sends type "text" and no isPublicar flag.
                intent.putExtra("type", "text");
                break;
            default:
                break;
        }
        if (clz != null) {
            intent.setClass(mContext, clz);
            // The activity is started from mContext, which BaseDialog sets in its constructor and
            // clears on stop.
            mContext.startActivity(intent);
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bottom_dialog;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }
}
