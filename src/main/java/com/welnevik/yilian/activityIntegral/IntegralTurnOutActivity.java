/*
 * Lets the user send a quantity from fromAccount to another account, starting from balances passed
 * in as intent extras. A fee-rate table is fetched on create, and each edit of the amount field
 * recomputes the fee from the rate bracket the amount falls in. The transfer button runs local
 * checks, then chains requests whose replies all arrive in onSucceed keyed by request id: password
 * state, then account check, then a password dialog whose input sends the final deal request. A QR
 * code, given at launch as scanContent or scanned later from the toolbar icon, fills the account
 * and amount fields from text of the form account-amount.
 */
package com.welnevik.yilian.activityIntegral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.DiaLogCallbackListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.IntegralRateInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.DialogUtils;
import com.welnevik.yilian.utils.IntegralEditInputFilter;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PasswordInputView.OnPwdInputListener;
import com.welnevik.yilian.widget.PasswordInputView.PasswordInputView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 转出页面
 */
public class IntegralTurnOutActivity extends BaseActivity implements NetWorkListener, DiaLogCallbackListener {


    /**
     * onActivityResult takes the returned private key only when this request code and the result
     * code below both match; any other pair is treated as a scan result.
     */
    public static int PRIVATE_KEY_FORRESULT_REQUESTCODE = 1000;
    public static int PRIVATE_KEY_FORRESULT_RESULTCODE = 2000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.et_colect_account)
    EditText et_colect_account;
    @BindView(R.id.et_out_numbers)
    EditText et_out_numbers;
    @BindView(R.id.tv_serviceCharge)
    TextView tv_serviceCharge;
    @BindView(R.id.tv_usableNumbers)
    TextView tv_usableNumbers;

    /**
     * Fee brackets from the rate reply; until it arrives the list is empty, so setRateCalculation
     * finds no bracket and leaves the fee text unchanged.
     */
    private List<IntegralRateInfo> list = new ArrayList<>();
    /**
     * Balances kept as strings; quantityAvailable starts as quantity minus freezeQuantity and is
     * later replaced by that amount minus its own fee, and may hold commas, hence the
     * replaceAll(",", "") before every parse.
     */
    private String quantity, freezeQuantity, quantityAvailable;

    private String fromAccount;
    private String scanContent;//扫描结果
    /**
     * Loaded from preferences, replaced by the import screen's result, cleared on a key error, and
     * written back to preferences only after a successful deal.
     */
    private String privateKey;//存在本地的私钥

    private String dealPassword;
    /**
     * Set to 1 after a successful deal and to 0 on any non-200 reply; onSucceedDialog closes the
     * screen only when it is 1.
     */
    private int isSuccess;//dialog回调判断
    private String serviceCharge = "0";//计算出来的手续费
    /**
     * Index into list of the bracket found by the last setRateCalculation call; onActivityResult
     * reuses it for its own fee computation.
     */
    private int effectivePosition;//计算后的有效位置
    /**
     * Blocks a second deal request while one is pending: cleared when a password is entered, and
     * set back on every reply, failure or error.
     */
    private boolean isFirstCommit = true;
    /**
     * Both come from the password-state reply and are passed on to the password setup screen and
     * the password dialog.
     */
    String isHasSetPassword = null;
    private String mailAccount;//邮箱账号
    /**
     * Kept so that a repeated account-check reply dismisses the earlier dialog before opening a
     * new one.
     */
    private PasswordInputView pwdInputView;//密码弹出窗对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_turn_out);
        // Fields are filled from scanContent before the watcher is attached, so those setText
        // calls do not trigger a fee calculation; the fee for a scanned amount appears only after
        // the next edit.
        initView();
        editextLisener();
        doQueryRate();

    }

    private void initView() {
        try {
            scanContent = getIntent().getStringExtra("scanContent");
            privateKey = PreferenceUtils.getPrefString(this, "PRIVATEKEY", "");
            fromAccount = getIntent().getStringExtra("fromAccount");
            quantity = getIntent().getStringExtra("quantity");
            freezeQuantity = getIntent().getStringExtra("freezeQuantity");

            // Available = quantity − freezeQuantity, e.g. "100" and "20" give "80"; the rate reply
            // later lowers it by the fee.
            quantityAvailable = BigDecimalUtils.sub(new BigDecimal(quantity), new BigDecimal(freezeQuantity)) + "";
            tv_usableNumbers.setText(BigDecimalUtils.interceptSix(quantityAvailable) + "");
            // serviceCharge is still "0" here, so the first fee shown is zero.
            tv_serviceCharge.setText("手续费" + BigDecimalUtils.interceptSix(serviceCharge) + "HHH");

            tvTitle.setText("转出");
            tv_back.setOnClickListener((view) -> finish());
            //设置右上角扫一扫图标+点击事件
            iv_right.setImageResource(R.mipmap.integralcenter_right_scans);
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scans QR codes only, with the app's own capture screen, camera 0 and no
                    // beep; the result comes back through onActivityResult.
                    IntentIntegrator integrator = new IntentIntegrator(IntegralTurnOutActivity.this);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                    integrator.setCaptureActivity(CaptureActivity.class);
                    integrator.setPrompt("");
                    integrator.setCameraId(0);
                    integrator.setBeepEnabled(false);
                    integrator.setBarcodeImageEnabled(true);
                    integrator.initiateScan();
                }
            });

            //对二维码扫描的封装
            if (!Utility.isEmpty(scanContent)) {
                // "acct-12.5" fills account "acct" and amount "12.5"; text without a dash fills
                // only the account and clears the amount.
                if (scanContent.contains("-")) {
                    String[] split = scanContent.split("-");
                    et_colect_account.setText(split[0]);
                    et_out_numbers.setText(split[1]);
                } else {
                    et_colect_account.setText(scanContent);
                    et_out_numbers.setText("");
                }
            }


        } catch (Exception e) {

        }
    }

    /**
     * Only the transfer button is bound to this handler.
     */
    @OnClick({R.id.tv_transferAccounts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_transferAccounts:
                transferAccounts();
                break;
        }
    }


    /**
     * 监听input改变利率
     */
    private void editextLisener() {

        et_out_numbers.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                /**
                 * 限制小数点后最多六位
                 */
                if (s.toString().contains(".")) {
                    // Example: "1.2345678" has length 9 and the dot at index 1, so 9−1−1 = 7 > 6
                    // and the text is cut at index 8 to "1.234567"; setText makes the watcher run
                    // again on the cut text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 7);
                        et_out_numbers.setText(s);
                        et_out_numbers.setSelection(s.length());
                    }
                }
                //判断首位是否为小数点，如果是给前面补零
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_out_numbers.setText(s);
                    et_out_numbers.setSelection(2);
                }
                //判断第一位是否为0，第二位不是小数点那么就把第二位起往后剔除
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_out_numbers.setText(s.subSequence(0, 1));
                        et_out_numbers.setSelection(1);
                        return;
                    }
                }
                LogUtils.e("s.toString()=====" + s.toString());
                // An empty field is passed as "0" so the BigDecimal parse in setRateCalculation
                // succeeds.
                if (Utility.isEmpty(s.toString())) {
                    setRateCalculation(list, "0", 0);
                } else {
                    setRateCalculation(list, s.toString(), 0);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        InputFilter[] filters = {new IntegralEditInputFilter()};
        et_out_numbers.setFilters(filters);

    }

    /**
     *判断转账信息的逻辑，包括本地的密码校验等
     */
    private void transferAccounts() {
        String account = et_colect_account.getText().toString().trim();
        String numberts = et_out_numbers.getText().toString().trim();

        // Checks run in this order and stop at the first failure: account, amount, over the
        // available quantity, zero or less, same as fromAccount, private key; only then is the
        // password state queried.
        if (Utility.isEmpty(account)) {
            ToastUtils.showToast(this, "请输入收取账号");
            return;
        }

        if (Utility.isEmpty(numberts)) {
            ToastUtils.showToast(this, "请输入转出数量");
            return;
        }
        //超过可用数量提示
        if (new BigDecimal(numberts).compareTo(new BigDecimal(quantityAvailable.replaceAll(",", ""))) > 0) {
            ToastUtils.showToast(this, "超出转出限额");
            return;
        }

        if (new BigDecimal(numberts).compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtils.showToast(this, "转出金额不能为0");
            return;
        }

        if (fromAccount.equals(account)) {
            ToastUtils.showToast(this, "转出账号和转入账号不能是同一个账号");
            return;
        }

        // Without a key the import screen opens instead; its key arrives in onActivityResult and
        // the user must press the button again.
        if (Utility.isEmpty(privateKey)) {
            Intent intent = new Intent(this, ImportDigitalCertificateActivity.class);
            startActivityForResult(intent, PRIVATE_KEY_FORRESULT_REQUESTCODE);
            return;
        }
        doQueryPassword();

    }

    @Override
    public void onSucceedDialog() {
        // Called back by the result dialogs; only a dialog shown after a successful deal closes
        // the screen.
        if (isSuccess == 1) {
            finish();
        }
    }


    /**
     * 接口---查询账号是否有效
     */
    private void doQueryAccountIsCorrect() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            object.put("accountName", et_colect_account.getText().toString().trim());
            // The reply arrives in onSucceed as COIN_ACCOUNT_IS_CORRECT_ID and opens the password
            // dialog.
            okHttpUtils.postJson(HttpApi.COIN_ACCOUNT_IS_CORRECT, object, HttpApi.COIN_ACCOUNT_IS_CORRECT_ID, this, this);
        } catch (Exception e) {

        }
    }


    /**
     * 接口---查询是否设置密码
     */
    private void doQueryPassword() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            object.put("userId", spUtils.getUserId());
            // The reply arrives in onSucceed as DEALPASSWORD_STATE_ID and either continues to the
            // account check or opens password setup.
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, object, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {

        }
    }


    /**
     * 利率接口
     */

    private void doQueryRate() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            // The reply fills list and lowers quantityAvailable by the fee on the full balance.
            okHttpUtils.postJson(HttpApi.INTEGRAL_RATE, object, HttpApi.INTEGRAL_RATE_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 密码弹框输入完 调的接口
     */
    private void doQueryCommit(String pwd) {
        // The progress indicator is hidden again in onSucceed, onFail and onError.
        showProgress();
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            object.put("fromAccount", fromAccount);
            object.put("toAccount", et_colect_account.getText().toString().trim());
            object.put("privateKey", privateKey);
            //去除千位符
            object.put("quantity", BigDecimalUtils.interceptSix("" + et_out_numbers.getText().toString().trim().replaceAll(",", "")));
            // The fee is read back from the label by stripping the prefix and "HHH", so the server
            // gets the value shown, e.g. "手续费0.150000HHH" sends "0.150000".
            object.put("fee", tv_serviceCharge.getText().toString().trim().replace("手续费", "").replace("HHH", "").replaceAll(",", ""));
            // The password is RSA-encrypted with a public key and line breaks are removed from the
            // encoded text.
            object.put("dealPassword", RSAUtil.encryptByPublicKey(pwd).replace("\n", ""));
            okHttpUtils.postJson(HttpApi.INTEGRAL_DEAL, object, HttpApi.INTEGRAL_DEAL_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) {
        // Reset before any reply is handled, so a new commit is possible after each answer.
        isFirstCommit = true;

        // Nothing is handled, and no dialog or toast is shown, unless object, the model and its
        // status code are present.
        if (object != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (what) {
                    //根据userId查询是否设置密码
                    case HttpApi.DEALPASSWORD_STATE_ID:
                        isHasSetPassword = object.optJSONObject("data").optString("settingPasswordStatus");
                        mailAccount = object.optJSONObject("data").optString("mailAccount");
                        //是否已经设置密码,1设置了，其他没有
                        if ("1".equals(isHasSetPassword)) {
                            doQueryAccountIsCorrect();
                        } else {
                            ToastUtils.showToast(this, "请先设置支付密码");
                            Intent intent = new Intent(this, IntegralSetPayPasswordActivity.class);
                            intent.putExtra("isHasSetPassword", isHasSetPassword);
                            intent.putExtra("mailAccount", mailAccount);
                            startActivity(intent);
                        }
                        break;
                    //手续费接口
                    case HttpApi.INTEGRAL_RATE_ID:
                        // The new list replaces the old one, and fromWhere 1 makes
                        // setRateCalculation reduce quantityAvailable by the fee on the full
                        // balance.
                        list = JsonParse.getIntegralRate(object);
                        //方法调用 计算手续费
                        setRateCalculation(list, quantityAvailable, 1);
                        break;
                    //积分进行转赠
                    case HttpApi.INTEGRAL_DEAL_ID:
                        isSuccess = 1;
                        DialogUtils.showOutAccount(this, 1, this);
                        // The key is saved only after a successful deal, so a newly imported key
                        // is kept only once it has worked.
                        PreferenceUtils.setPrefString(this, "PRIVATEKEY", privateKey);
                        break;
                    //查询账号是否有效
                    case HttpApi.COIN_ACCOUNT_IS_CORRECT_ID:
                        if (pwdInputView != null) {
                            pwdInputView.dismiss();
                        }
                        pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
                        pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                            @Override
                            public void onPwdInput(String pwd) {
                                pwdInputView.dismiss();
                                // Stops a second entry in the dialog from sending another deal
                                // before a reply resets the flag.
                                if (!isFirstCommit) {
                                    return;
                                }
                                isFirstCommit = false;
                                doQueryCommit(pwd);
                            }
                        });
                        break;
                    default:

                        break;
                }
            } else {
                // Error text is compared exactly: a wrong password shows the failure dialog, and a
                // key error clears the key so the next transfer asks for an import.
                isSuccess = 0;
                if ("转账密码错误".equals("" + commonalityModel.getErrorDesc())) {
                    DialogUtils.showOutAccount(this, 0, this);
                }
                //密钥错误时清除本地保存的私钥
                if ("密钥错误".equals("" + commonalityModel.getErrorDesc())) {
                    privateKey = "";
                    PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
                }
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
        // Runs on every reply, including ones skipped by the checks above.
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        isFirstCommit = true;
        hideProgress();
    }

    @Override
    public void onError(int what, Exception exception) {
        isFirstCommit = true;
        hideProgress();
    }

    /**
     * 计算手续费利率 并且赋值
     *
     * @param list
     * @param quatity   //转出数量
     * @param fromWhere //调用来源
     */
    private void setRateCalculation(List<IntegralRateInfo> list, String quatity, int fromWhere) {
        // Bracket search: every bracket is tested and the last match wins; earlier brackets
        // exclude their upper bound and the last includes it. With [0,100) and [100,1000], 100
        // maps to index 1; with no match the index stays 0.
        BigDecimal bigDecimal = new BigDecimal(quatity);
        effectivePosition = 0;
        for (int i = 0; i < list.size(); i++) {
            BigDecimal bigDecimalMin = new BigDecimal(list.get(i).getRangeStart());
            BigDecimal bigDecimalMax = new BigDecimal(list.get(i).getRangeEnd());
            //最后一个区间包含上限
            if (i == list.size() - 1) {
                if ((bigDecimal.compareTo(bigDecimalMin) >= 0) && bigDecimal.compareTo(bigDecimalMax) <= 0) {
                    effectivePosition = i;
                }
            } else {
                if ((bigDecimal.compareTo(bigDecimalMin) >= 0) && bigDecimal.compareTo(bigDecimalMax) < 0) {
                    effectivePosition = i;
                }
            }
        }

        // fromWhere 0 is a typed amount and only updates the fee label; any other value updates
        // the available quantity.
        if (fromWhere == 0) {//来自输入框
            //手续费计算
            if (Utility.isEmpty(quatity)) {
                quatity = "0";
            }

            //如果编辑框里的数字为0 直接输入手续费为0
            if ("0".equals(quatity)) {
                tv_serviceCharge.setText("手续费0.000000HHH");
            } else {
                //输入数量不能大于可用数量
                if (bigDecimal.compareTo(new BigDecimal(quantityAvailable.replaceAll(",", ""))) <= 0) {
                    if (list.size() > effectivePosition) {
                        //计算手续费
                        serviceCharge = BigDecimalUtils.mul(new BigDecimal(quatity), new BigDecimal(list.get(effectivePosition).getRate() / 100.00)) + "";
                        //转赠界面 编辑框 赋值
                        tv_serviceCharge.setText("手续费" + BigDecimalUtils.interceptSix(serviceCharge + "") + "HHH");
                    }
                } else {
                    //大于可用数量提示
                    ToastUtils.showToast(this, "超出转出限额");
                }
            }
        } else {
            // Available = balance − fee on the whole balance, e.g. 80 at rate 1 gives 80 − 0.8 =
            // 79.2, trimmed to six decimals and stored back.
            if (list.size() > effectivePosition) {
                //计算手续费
                BigDecimal bigDecimal1 = BigDecimalUtils.mul(new BigDecimal(quatity), new BigDecimal(list.get(effectivePosition).getRate() / 100.00));
                //可用数目=quatity-bigDecimal1
                BigDecimal subtract = BigDecimalUtils.sub(new BigDecimal(quatity), new BigDecimal(BigDecimalUtils.interceptSix(bigDecimal1 + "")));
                tv_usableNumbers.setText(BigDecimalUtils.interceptSix(subtract + "") + "");
                quantityAvailable = BigDecimalUtils.interceptSix(subtract + "");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //根据requestCode和resultCode判断是哪个数据传回来
        if (requestCode == PRIVATE_KEY_FORRESULT_REQUESTCODE
                && resultCode == PRIVATE_KEY_FORRESULT_RESULTCODE) {
            privateKey = intent.getStringExtra("privateKey");
        } else {
            String result = "";
            // parseActivityResult returns null for results that are not from the scanner, and
            // those go to super instead.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            //对二维码扫描的封装
            if (scanResult != null) {
                result = scanResult.getContents();
            }
            //从相册图片识别的结果
            if (resultCode == CaptureActivity.RESULT_SCAN_IMAGE) {
                // An image scan overrides the result, but it is used only when scanResult is also
                // non-null.
                result = intent.getStringExtra("scanningImageResult");
            }
            LogUtils.e("result=====" + scanResult);
            if (scanResult != null) {
                if (result != null && !Utility.isEmpty(result)) {
                    String trim = result.trim();
                    // A trailing dot is dropped, so "acct-12." fills the amount "12".
                    if (trim.endsWith(".")) {
                        trim = trim.substring(0, trim.length() - 1);
                    }
                    if (trim.contains("-")) {
                        // The −1 limit keeps trailing empty strings, so "acct-" gives ["acct", ""]
                        // and the amount field is cleared.
                        String[] split = trim.split("-", -1);
                        et_colect_account.setText(split[0]);
                        et_out_numbers.setText(split[1]);
                    } else {
                        et_colect_account.setText(trim);
                        et_out_numbers.setText("");
                    }
                    // Setting the amount above already ran the watcher; this repeats the fee using
                    // the effectivePosition it left behind.
                    String s = et_out_numbers.getText().toString();
                    if (Utility.isEmpty(s)) {
                        s = "0";
                    }

                    //如果编辑框里的数字为0 直接输入手续费为0
                    if ("0".equals(s)) {
                        tv_serviceCharge.setText("手续费0.000000HHH");
                    } else {
                        //输入数量不能大于可用数量
                        if (new BigDecimal(s).compareTo(new BigDecimal(quantityAvailable.replaceAll(",", ""))) <= 0) {
                            if (list.size() > effectivePosition) {
                                //计算手续费
                                serviceCharge = BigDecimalUtils.mul(new BigDecimal(s), new BigDecimal(list.get(effectivePosition).getRate() / 100.00)) + "";
                                //转赠界面 编辑框 赋值
                                tv_serviceCharge.setText("手续费" + BigDecimalUtils.interceptSix(serviceCharge + "") + "HHH");
                            }
                        } else {
                            //大于可用数量提示
                            ToastUtils.showToast(this, "超出转出限额");
                        }
                    }


                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }

    }

}
