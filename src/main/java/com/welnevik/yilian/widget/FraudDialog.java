/*
 * Dialog in the CustomDialog style that shows the dialog_fraud layout and closes when
 * btn_fraud_know is tapped.
 */
package com.welnevik.yilian.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welnevik.yilian.R;

/**
 * The anti-fraud notice of the settings screen; its button closes it.
 */
public class FraudDialog extends Dialog {

    public FraudDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set in onCreate, so the button exists only once the dialog has been
        // created.
        setContentView(R.layout.dialog_fraud);
        findViewById(R.id.btn_fraud_know).setOnClickListener(v -> dismiss());
    }
}
