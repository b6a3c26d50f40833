/*
 * First step of changing the account's mobile number: it shows the number held in spUtils, asks
 * the presenter for an SMS code sent to that stored number, and submits the typed code with step
 * flag "1". The presenter answers through the GetCodeView and PutBoolView callbacks. A 200 on the
 * code request starts the 60-second countdown on get_code, and a 200 on the submit opens
 * ChangeMobileActivity1 and closes this screen. The countdown is cancelled in onPause and is not
 * restarted on resume.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.BaseModel;
import com.welnevik.yilian.mvp.entity.GetCodeModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetCodeView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.TimeCount;
import com.welnevik.yilian.utils.ToastUtils;

public class ChangeMobileActivity extends MvpActivity<CommonPresenter> implements PutBoolView<BaseModel>, GetCodeView<GetCodeModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.mobil)
    TextView mobil;
    @BindView(R.id.ed_code)
    EditText ed_code;
    /**
     * A 60000 ms countdown ticking every 1000 ms that drives the get_code view, started only when
     * a code request returns 200.
     */
    private TimeCount time;

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        time = new TimeCount(60000, 1000,get_code);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null!=time){
            time.cancel();
        }
    }

    private void initView() {
        tvTitle.setText("更换手机号码");
        tv_back.setOnClickListener(v -> finish());
        mobil.setText("当前号码为: " + spUtils.getMobil());
    }

    @OnClick({R.id.get_code, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                // A code request goes out only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The code goes to the stored number rather than typed input, with type "sms"; the
                // second step uses "unsms" for the new number.
                mvpPresenter.getCode(spUtils.getMobil(), "sms");
                break;
            case R.id.update:
                // Only emptiness is checked before the code is sent along with the stored number
                // and step flag "1".
                if (Utility.isEmpty(ed_code.getText().toString())){
                    ToastUtils.showToast(this,"请输验证码");
                    return;
                }
                mvpPresenter.changeMobil(spUtils.getToken(),spUtils.getUserId()
                        , spUtils.getMobil()
                        , ed_code.getText().toString()
                        , "1","mobile");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getPutBoolSuccess(BaseModel model) {
        // A 200 moves the flow to the second step; any other code shows the server message and
        // keeps this screen so the user can request or enter a code again.
        if (model.getCode()==200){
            startActivity(new Intent(ChangeMobileActivity.this,ChangeMobileActivity1.class));
            ToastUtils.showToast(ChangeMobileActivity.this,"验证成功");
            finish();
        }else {
            ToastUtils.showToast(this,model.getMessage());
        }
    }

    @Override
    public void getPutBoolFail(String error) {
        ToastUtils.showToast(this,"网络连接异常");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void validSuccess(GetCodeModel getCodeModel) {
        if (getCodeModel.getCode()==200){
            // The countdown starts only after the server accepts the request, so a rejected
            // request leaves it idle; both branches show the server's message.
            time.start();
            ToastUtils.showToast(this,getCodeModel.getMessage());
        }else {
            ToastUtils.showToast(this,getCodeModel.getMessage());
        }
    }

    @Override
    public void validFail(String error) {

    }
}
