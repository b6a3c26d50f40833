/*
 * Centered dialog with two buttons: import starts the certificate import screen and then closes
 * the dialog, cancel only closes it. getLayoutId, gravity and initView supply the layout, the
 * centering and the button wiring, and initView routes both buttons to onClick.
 */
package com.welnevik.yilian.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.ImportDigitalCertificateActivity;

/**
 * Shown when a page asks for the digital certificate (wallet private key) and this phone holds
 * none: "import" opens the certificate import screen, "cancel" closes the dialog.
 */
public class DigitalCertificateObtainDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Request code the host activity sees in onActivityResult when the import screen returns; it
     * applies only when the dialog was built with an Activity.
     */
    private static final int REQUEST_IMPORT_CERTIFICATE = 1000;

    public DigitalCertificateObtainDialog(@NonNull Context context) {
        super(context, R.style.dialog_from_center_dim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_digital_certificate_obtain;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_certificate_cancel).setOnClickListener(this);
        findViewById(R.id.tv_certificate_import).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_certificate_import:
                Intent intent = new Intent(mContext, ImportDigitalCertificateActivity.class);
                // startActivityForResult exists only on Activity; from any other context the
                // screen is started plainly and no result comes back.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_IMPORT_CERTIFICATE);
                } else {
                    // Starting an activity from a context that is not an activity needs the
                    // new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                // Closed right after the start, so returning from the import screen finds the
                // dialog gone.
                dismiss();
                break;
            case R.id.tv_certificate_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
