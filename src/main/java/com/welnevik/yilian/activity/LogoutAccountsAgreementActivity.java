/*
 * Gates account cancellation behind an agreement checkbox. A local isCheck flag, flipped on each
 * checkbox click, also recolours the next button. The next button opens LogoutAccountsInfoActivity
 * only while the flag is true; otherwise it shows a toast. The agreement link opens
 * AgreementActivity with the extra "type" set to "dropout".
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MultifunctionButton;

/**
 * 功能：用户注销 - 确认协议
 */
public class LogoutAccountsAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.btn_next)
    MultifunctionButton btn_next;//下一步
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * Sole record of agreement. It starts false, so the next button is refused until the first
     * checkbox click.
     */
    boolean isCheck = false;
    Intent intent = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceSts) {
        super.onCreate(savedInstanceSts);
        setContentView(R.layout.activity_logout_accounts_agreement);
        tvTitle.setText("确认协议");
    }

    @OnClick({R.id.tv_back, R.id.checkBox, R.id.btn_next,R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_agreement://查看协议
                intent = new Intent(LogoutAccountsAgreementActivity.this, AgreementActivity.class);
                intent.putExtra("type", "dropout");
                startActivity(intent);
                break;
            case R.id.checkBox://是否同意协议
                // The flag, not checkBox.isChecked(), decides the new state; setChecked then
                // forces the widget to match, so the two cannot drift apart.
                if (isCheck) {
                    isCheck = false;
                    checkBox.setChecked(isCheck);
                    // Light grey marks the button as not yet usable, but the colour is only
                    // visual; the real gate is the isCheck test under btn_next.
                    btn_next.setDefaultColor(Color.LTGRAY);
                } else {
                    isCheck = true;
                    checkBox.setChecked(isCheck);
                    btn_next.setDefaultColor(Color.rgb(72, 152, 254));
                }
                break;
            case R.id.btn_next:
                if (isCheck) {
                    intent = new Intent(LogoutAccountsAgreementActivity.this, LogoutAccountsInfoActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(LogoutAccountsAgreementActivity.this,"请先勾选协议！");
                }
                break;
        }
    }
}
