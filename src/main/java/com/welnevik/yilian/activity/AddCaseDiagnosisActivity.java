/*
 * Lets the user edit two diagnosis texts received as intent extras. Tapping the right-hand button
 * returns the trimmed edits under the same keys with RESULT_OK; back finishes without setting a
 * result, so the caller sees a cancel.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;

/**
 * 医生诊断
 * Edits the main ("zyzd") and other ("qtzd") diagnoses of a case record. AddCaseActivity passes the
 * current texts and gets both back with RESULT_OK when "完成" is tapped.
 */
public class AddCaseDiagnosisActivity extends BaseActivity {

    private EditText et_zyzd;
    private EditText et_qtzd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case_diagnosis);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tv_right = findViewById(R.id.tv_right);
        et_zyzd = findViewById(R.id.et_zyzd);
        et_qtzd = findViewById(R.id.et_qtzd);
        tvTitle.setText("医生诊断");
        tv_right.setText("完成");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        // AddCaseActivity passes its label texts, which start with a (transparent) prefix; only the
        // diagnosis itself is edited here.
        et_zyzd.setText(stripPrefix(getIntent().getStringExtra("zyzd"), "主要诊断："));
        et_qtzd.setText(stripPrefix(getIntent().getStringExtra("qtzd"), "其他诊断："));

        tv_right.setOnClickListener(v -> {
            Intent data = new Intent();
            // The same "zyzd"/"qtzd" keys are used going out as coming in, so the caller reads the
            // result with the names it sent. Trimming drops surrounding blanks, and an all-blank
            // field comes back as "".
            data.putExtra("zyzd", et_zyzd.getText().toString().trim());
            data.putExtra("qtzd", et_qtzd.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * A null extra becomes "". The prefix is removed only at the very start: "主要诊断：发热" becomes
     * "发热", while "发热" or text with the prefix elsewhere is returned as is.
     */
    private static String stripPrefix(String text, String prefix) {
        if (text == null) {
            return "";
        }
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
