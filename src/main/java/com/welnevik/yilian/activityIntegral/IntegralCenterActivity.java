/*
 * Shows the user's points account: on each resume it posts a balance query and a feature-status
 * query, then fills the balance label and sets whether the collect and transfer labels are
 * visible. All four requests share one callback set (onSucceed, onFail, onError), which tells them
 * apart by the request id in what. Fields such as quantity, freezeQuantity, accountName and
 * fromFindIntegralPassword carry the state that the click handler and later callbacks read. The
 * password and certificate rows first query the deal-password state. The answer either opens the
 * set-password screen or shows a PasswordInputView, whose input is sent for checking; a successful
 * check opens the certificate backup screen with a stored key.
 */
package com.welnevik.yilian.activityIntegral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CoinAccountInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PasswordInputView.OnPwdInputListener;
import com.welnevik.yilian.widget.PasswordInputView.PasswordInputView;

import crossoverone.statuslib.StatusUtil;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 *  积分中心
 */
public class IntegralCenterActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_colect)
    TextView tv_colect;

    @BindView(R.id.tv_out)
    TextView tv_out;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Kept as strings from the balance response and parsed with new BigDecimal when needed; the
     * "0" defaults let the transfer check run before any response has arrived.
     */
    private String quantity = "0"; //总的积分
    private String freezeQuantity = "0";//冻结状态的积分
    /**
     * Held so that an earlier dialog can be dismissed before a new one is built when the password
     * state is queried again.
     */
    private PasswordInputView pwdInputView;

    /**
     * Set false by doQuery and true by doQueryPassword, so it reflects the latest of those two
     * calls, not the request that answered; onSucceed reads it on a non-200 status.
     */
    private boolean isFindIntegralAccount = false;//true 积分账户  false 加载积分界面

    /**
     * Chooses the branch taken when the password-state answer arrives: "0" always opens the
     * set-password screen, "1" leads to the password prompt when a password exists.
     */
    private String fromFindIntegralPassword = "0";    //0 首次设置或重置交易密码 1 点开始备份数字证书
    private String tokenType;
    private String accountName;
    /**
     * Lets only one password check be sent: cleared when a password is submitted, and set back to
     * true at the top of every callback.
     */
    private boolean isFirstCommit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_center);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#3A9CF6"));//标题view
        StatusUtil.setSystemStatus(this, false, false);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume, not only in onCreate, so the balance and feature switches are
        // refreshed after returning from the collect, transfer or password screens.
        doQuery();
        getControllStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_integralNumbers)
    TextView tv_integralNumbers;

    private void initView() {
        tvTitle.setText("积分中心");
        toolbar.setBackgroundColor(Color.parseColor("#3A9CF6"));
        Drawable back = getResources().getDrawable(R.drawable.back);
        tv_back.setCompoundDrawablesWithIntrinsicBounds(back, null, null, null);//返回
        tv_line.setBackgroundColor(Color.parseColor("#3A9CF6"));
        tv_back.setTextColor(Color.parseColor("#ffffff"));
        tvTitle.setTextColor(Color.parseColor("#ffffff"));

        tv_back.setOnClickListener(v -> IntegralCenterActivity.this.finish());

    }

    /**
     * The password and certificate rows start no activity here; they only record which flow was
     * chosen and query the password state, and onSucceed then opens the next screen.
     */
    @OnClick({R.id.rl_colect, R.id.rl_out, R.id.re_record, R.id.re_password, R.id.re_digitalCertificate, R.id.tv_try_again})
    public void onClick(View v) {

        Intent intent = null;
        switch (v.getId()) {
            //积分收取
            case R.id.rl_colect:
                intent = new Intent(IntegralCenterActivity.this, IntegralColectActivity.class);
                intent.putExtra("accountName", accountName);
                break;
            //积分转出
            case R.id.rl_out:
                // The transfer screen opens only when BigDecimalUtils.sub of the two amounts is
                // non-zero; both raw figures are passed on rather than the difference.
                BigDecimal count = BigDecimalUtils.sub(new BigDecimal(quantity), new BigDecimal(freezeQuantity));
                if (count.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtils.showToast(this, "暂无可转出金额");
                    return;
                }
                intent = new Intent(IntegralCenterActivity.this, IntegralTurnOutActivity.class);
                intent.putExtra("quantity", quantity);
                intent.putExtra("freezeQuantity", freezeQuantity);
                intent.putExtra("fromAccount", accountName);
                break;
            //积分交易记录
            case R.id.re_record:
                intent = new Intent(IntegralCenterActivity.this, IntegralTransactionRecordActivity.class);
                break;
            //设置或者重置交易密码
            case R.id.re_password:
                fromFindIntegralPassword = "0";
                doQueryPassword();
                break;
            //备份数字证书
            case R.id.re_digitalCertificate:
                fromFindIntegralPassword = "1";
                doQueryPassword();
                break;
            //加载页面 请求失败加载
            case R.id.tv_try_again:
                // Retry path from the no-network layout; only the balance query is repeated, not
                // the feature-status query.
                doQuery();
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 加载积分中心
     */
    private void doQuery() {
        // Marks the balance query as the latest request, so a non-200 answer closes this screen.
        isFindIntegralAccount = false;

        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            // The answer comes back through onSucceed, onFail or onError with USERCOIN_ID as what,
            // because this activity is passed as the listener.
            okHttpUtils.postJson(HttpApi.USERCOIN, data, HttpApi.USERCOIN_ID, this, this);
        } catch (Exception e) {

        }
    }


    private void doQueryPassword() {
        isFindIntegralAccount = true;

        // The progress shown here is hidden again on every path through onSucceed, onFail and
        // onError.
        showProgress();

        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, data, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {

        }
    }


    /*
     * 查询积分收取、转出是否可用
     * */
    private void getControllStatus() {
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            // No userId is added; the request carries only the common parameters from
            // getJsonParams.
            okHttpUtils.postJson(HttpApi.GET_CONTROLL_STATUS, data, HttpApi.GET_CONTROLL_STATUS_ID, this, this);
        } catch (Exception e) {

        }
    }

    /*
    *   校验交易密码正确性
    * */
    private void checkPasswordState(String dealPassword) {
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            // The typed password is passed through RSAUtil.encryptByPublicKey, and line breaks are
            // stripped from the result before it goes into the JSON body.
            data.put("dealPassword", RSAUtil.encryptByPublicKey(dealPassword).replace("\n",""));
            okHttpUtils.postJson(HttpApi.CHECK_PASSWORD_STATE, data, HttpApi.CHECK_PASSWORD_STATE_ID, this,
                    this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel model) {
        isFirstCommit = true;
        // A missing result, model or status code only hides the progress; the content and
        // no-network layouts are left as they were.
        if (result == null || model == null || Utility.isEmpty(model.getStatusCode())) {
            hideProgress();
            return;
        }

        // Any answer that has a status code, even a non-200 one, switches back from the no-network
        // layout to the content layout.
        ll_no_internet.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);

        if ("200".equals(model.getStatusCode())) {

            switch (what) {
                //查询积分账户
                case HttpApi.USERCOIN_ID:
                    CoinAccountInfo user = JsonParse.getIntegralCenter(result);
                    accountName = user.getAccountName();
                    quantity = user.getQuantity();
                    freezeQuantity = user.getFreezeQuantity();
                    tokenType = user.getCoinType();
                    //加载积分中心

                    BigDecimal count = BigDecimalUtils.sub(new BigDecimal(quantity), new BigDecimal(freezeQuantity));
                    // The label shows the coin type, a colon and the result of BigDecimalUtils.sub
                    // on total and frozen, passed through interceptSix.
                    tv_integralNumbers.setText(tokenType + ":" + BigDecimalUtils.interceptSix(count + ""));

                    break;
                case HttpApi.GET_CONTROLL_STATUS_ID:
                    // enable 0 hides both the collect and transfer labels; a missing enable field
                    // reads as 0 through optInt and also hides them, and any other value shows
                    // them.
                    int enable = result.optJSONObject("data").optInt("enable");
                    //0禁用，1可用
                    if (enable == 0) {
                        tv_colect.setVisibility(View.GONE);
                        tv_out.setVisibility(View.GONE);
                    } else {
                        tv_colect.setVisibility(View.VISIBLE);
                        tv_out.setVisibility(View.VISIBLE);

                    }
                    break;
                //交易密码状态查询
                case HttpApi.DEALPASSWORD_STATE_ID:
                    // settingPasswordStatus is forwarded as isHasSetPassword; in the certificate
                    // flow, "0" sends the user to the set-password screen before any prompt
                    // appears.
                    String settingPasswordStatus = result.optJSONObject("data").optString("settingPasswordStatus");
                    String mailAccount = result.optJSONObject("data").optString("mailAccount");

                    //0 首次设置或重置交易密码 1 点开始备份数字证书
                    if ("0".equals(fromFindIntegralPassword)) {
                        //跳转到设置交易密码
                        Intent intent = new Intent(IntegralCenterActivity.this, IntegralSetPayPasswordActivity.class);
                        intent.putExtra("isHasSetPassword", settingPasswordStatus);
                        intent.putExtra("mailAccount", mailAccount);
                        startActivity(intent);
                        break;
                    }

                    //判断是否设置过交易密码
                    if ("0".equals(settingPasswordStatus)) {
                        //跳转到设置交易密码
                        Intent intent = new Intent(IntegralCenterActivity.this, IntegralSetPayPasswordActivity.class);
                        intent.putExtra("isHasSetPassword", settingPasswordStatus);
                        intent.putExtra("mailAccount", mailAccount);
                        startActivity(intent);
                        break;
                    }

                    // An earlier dialog is dismissed before the field is overwritten with the new
                    // one.
                    if (pwdInputView!=null){
                      pwdInputView.dismiss();
                    }

                    pwdInputView = new PasswordInputView(IntegralCenterActivity.this, mailAccount, settingPasswordStatus);
                    pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                        @Override
                        public void onPwdInput(String mExamMoney) {//mExamMoney--->输入的密码
                            // The isFirstCommit check lets a second input do nothing until a
                            // callback for the pending check resets the flag.
                            pwdInputView.dismiss();
                            //请求网络
                            if (isFirstCommit) {
                                isFirstCommit = false;
                                checkPasswordState(mExamMoney);
                            }
                        }
                    });

                    break;
                case HttpApi.CHECK_PASSWORD_STATE_ID:
                    // A successful check does not fetch a key from the server; it opens the backup
                    // screen only when a PRIVATEKEY string is stored in preferences, and otherwise
                    // shows a toast.
                    String token = PreferenceUtils.getPrefString(IntegralCenterActivity.this, "PRIVATEKEY", "");
                    if (!Utility.isEmpty(token)){
                        Intent intent = new Intent(IntegralCenterActivity.this, BackupDigitalCertificateActivity.class);
                        intent.putExtra("PRIVATEKEY" , token);
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(IntegralCenterActivity.this, "证书不存在，原因：数字证书在缓存中存储，可能是重新安装了应用或清除了缓存。");
                    }
                    break;
            }
        } else {
            ToastUtils.showToast(IntegralCenterActivity.this, "" + model.getErrorDesc());
            // The error text is shown first; the screen then closes unless doQueryPassword ran
            // after the last doQuery.
            if (!isFindIntegralAccount) {
                IntegralCenterActivity.this.finish();
            }
        }
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        isFirstCommit = true;

        hideProgress();

        // Only a failed balance query shows the no-network layout with its retry button; any other
        // failure just hides the progress.
        switch (what) {
            case HttpApi.USERCOIN_ID:
                ll_no_internet.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                break;
            default:
                break;
        }


    }

    @Override
    public void onError(int what, Exception e) {
        isFirstCommit = true;
        hideProgress();

        // Handled like onFail: an exception on the balance query swaps in the no-network layout,
        // and other ids need nothing beyond hiding the progress.
        switch (what) {
            case HttpApi.USERCOIN_ID:
                ll_no_internet.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


}
