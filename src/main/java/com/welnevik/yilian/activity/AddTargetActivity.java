/*
 * Screen for setting a step target. It shows a value passed in by the caller and sends the entered
 * number through CommonPresenter when the right toolbar text is tapped. createPresenter hands this
 * activity to CommonPresenter as the view that receives the reply. On a reply with code 200 it
 * returns the number to the caller and closes.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activitySport.SportDetailActivity;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

/**
 * 设置目标页面
 */
public class AddTargetActivity extends MvpActivity<CommonPresenter> implements PutBoolView<PutStepModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.et_num)
    EditText et_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_target);
        initView();
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    private void initView() {
        // Optional extra from the caller. When present, it prefills the field so the user edits
        // the existing target.
        String num = getIntent().getStringExtra("stepNum");
        if (num != null) {
            et_num.setText(num+"");
        }
        tvTitle.setText("设目标");
        tv_right.setText("保存");
        tv_back.setOnClickListener(v -> {
            finish();
        });

        tv_right.setOnClickListener(v -> {
            // Only text that Utility.isEmpty rejects as empty is sent. The value goes as the raw
            // string, together with the token and user id held by spUtils.
            if (!Utility.isEmpty(et_num.getText().toString())) {
                mvpPresenter.setTarget(spUtils.getToken(), spUtils.getUserId(), et_num.getText().toString());
            } else {
                ToastUtils.showToast(this, "请输入目标步数");
            }
        });
    }

    @Override
    public void getPutBoolSuccess(PutStepModel listBean) {
        // Success is judged by the code inside the model, not by this callback being reached. Any
        // other code shows the server's message and keeps the screen open.
        if (listBean.getCode() == 200) {
            ToastUtils.showToast(this, "保存成功");
            Intent intent = new Intent();
            intent.putExtra("target" ,et_num.getText().toString());
            // SportDetailActivity.SPORT_TARGET is used as the result code, so the caller must
            // check for that code rather than RESULT_OK. The 'target' extra carries the field's
            // text as it is at this moment.
            setResult(SportDetailActivity.SPORT_TARGET,intent);
            finish();
        } else {
            ToastUtils.showToast(this, listBean.getMessage());
        }
    }

    @Override
    public void getPutBoolFail(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
