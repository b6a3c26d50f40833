/*
 * Dialog-styled prompt that offers to turn Bluetooth on. It shows the message it was given, or a
 * default, and closes on either button.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ActivityTaskManager;

/**
 * 蓝牙未打开提示（对话框样式）
 * MainActivity.showBleDialog opens this with the text in the "msg" extra. "去打开" asks the
 * system to turn Bluetooth on for MainActivity under request code 10010, so MainActivity refreshes
 * the home page when it is turned on and remembers the refusal otherwise.
 */
public class BlueToothOpenDialogActivity extends BaseActivity {

    /**
     * Request code under which the enable request is started from MainActivity; its result
     * handling uses this value.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 10010;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_open_dialog);
        // Tapping outside does not close the dialog, so the user must choose one of the two
        // buttons.
        setFinishOnTouchOutside(false);
        TextView tv_msg = findViewById(R.id.tv_msg);
        String msg = getIntent().getStringExtra("msg");
        tv_msg.setText(msg == null ? "蓝牙未打开，是否打开？" : msg);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The request is started from MainActivity so the result reaches MainActivity. This
            // dialog closes at once and could not receive it. If MainActivity is gone or
            // finishing, the request is started without a result.
            Activity main = ActivityTaskManager.getInstance().getActivity("MainActivity");
            if (main != null && !main.isFinishing()) {
                main.startActivityForResult(enableIntent, REQUEST_ENABLE_BLUETOOTH);
            } else {
                startActivity(enableIntent);
            }
            // The dialog closes whichever way the request was started.
            finish();
        });
    }
}
