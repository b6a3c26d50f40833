/*
 * Drives the points transfer screen, which has two tabs. The receive tab shows a QR code of this
 * account, with an optional amount. The send tab validates the receiver and amount and then runs a
 * chain of requests. The chain goes: password-state check, receiver check, then the no-password
 * settings query. onSucceed dispatches each reply by request code and starts the next step, and
 * freeSecretSetAndPay finally picks between a direct commit, a password popup or saving the
 * no-password settings. The flags isSetFreeSecret, isSetFreeSecretClick and isFirstCommit are
 * shared across these callbacks, so they decide which branch each reply takes.
 */
package com.welnevik.yilian.activityIntegral;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.DiaLogCallbackListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.NoPasswordPayDiaLogCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FreeSecretInfo;
import com.welnevik.yilian.bean.IntegralRateInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.DialogUtils;
import com.welnevik.yilian.utils.IntegralEditInputFilter;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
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
 * @Description 积分-转账
 */
public class IntegralTransferActivity extends BaseActivity implements NetWorkListener, DiaLogCallbackListener, NoPasswordPayDiaLogCallbackListener {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab header for the receive view; setTabBar restyles it together with tv_turnOut.
     */
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.ll_integralColection)
    LinearLayout ll_integralColection;
    /**
     * Despite the name, this holds the receiving account for an outgoing transfer, filled by hand,
     * from scanContent or from a scanned QR code.
     */
    @BindView(R.id.et_colect_account)
    EditText et_colect_account;
    /**
     * Amount typed on the receive tab; its watcher rebuilds the QR code as account-amount whenever
     * it changes.
     */
    @BindView(R.id.et_colect_numbers)
    EditText et_colect_numbers;
    @BindView(R.id.iv_sacn)
    ImageView iv_sacn;

    @BindView(R.id.tv_turnOut)
    TextView tv_turnOut;
    @BindView(R.id.ll_integralTurnOut)
    LinearLayout ll_integralTurnOut;
    @BindView(R.id.tv_accountName)
    TextView tv_accountName;
    /**
     * Amount to send; its watcher recomputes the fee text, and transferAccounts and doQueryCommit
     * read it after stripping commas.
     */
    @BindView(R.id.et_out_numbers)
    EditText et_out_numbers;
    /**
     * Displays quantityAvailable, truncated to six decimals.
     */
    @BindView(R.id.tv_usableNumbers)
    TextView tv_usableNumbers;
    /**
     * Holds text in the form "手续费<amount>HHH"; doQueryCommit strips those two markers back off to
     * get the fee, so any change to this format must also change that parsing.
     */
    @BindView(R.id.tv_serviceCharge)
    TextView tv_serviceCharge;
    @BindView(R.id.tv_transferAccounts)
    TextView tv_transferAccounts;
    @BindView(R.id.sv_boot)
    ScrollView sv_boot;

    // 私钥
    private String privateKey;
    // 可用数量
    private String quantityAvailable;
    // 总数量
    private String quantity;
    // 冻结数量
    private String freezeQuantity;
    // 账户名
    private String accountName;
    // 扫描内容
    private String scanContent;
    // 手续费
    private String serviceCharge = "0";

    /**
     * Rate tiers from the INTEGRAL_RATE reply; it stays empty until that reply arrives, so fee
     * lookups guarded by list.size() do nothing before then.
     */
    private List<IntegralRateInfo> list = new ArrayList<>();

    /**
     * The copy hint popup; it is set to null after dismissal so the touch listener and handler do
     * not dismiss it twice.
     */
    private PopupWindow pop;

    /**
     * Index into list of the tier matching the last quantity passed to setRateCalculation; it is 0
     * when no tier matches.
     */
    private int effectivePosition;

    /**
     * Request code for ImportDigitalCertificateActivity; onActivityResult accepts the key only
     * when this code arrives with PRIVATE_KEY_FORRESULT_RESULTCODE.
     */
    public static int PRIVATE_KEY_FORRESULT_REQUESTCODE = 1000;
    public static int PRIVATE_KEY_FORRESULT_RESULTCODE = 2000;

    //手机是否设置过密码
    private String isHasSetPassword = null;

    /**
     * Set to 1 after a successful INTEGRAL_DEAL and to 0 on any failed reply; onSucceedDialog
     * closes the screen only when it is 1.
     */
    private int isSuccess;

    /**
     * Mail account from the password-state reply; it is passed to the password popup and to the
     * set-password screen.
     */
    private String mailAccount;

    /**
     * Guards the password popups against submitting twice: it becomes false when a commit is sent
     * and true again when any reply, failure or error comes back.
     */
    private boolean isFirstCommit = true;
    // 免密支付相关
    private String freeSecretAmount, freeSecretflag;
    /**
     * True while the user is saving no-password settings rather than transferring; it redirects
     * doQueryAccountIsCorrect and freeSecretSetAndPay, and it is cleared on use, failure or error.
     */
    private boolean isSetFreeSecret = false;
    /**
     * True only between a no-password button tap and the settings reply, so that reply opens the
     * settings dialog instead of paying.
     */
    private boolean isSetFreeSecretClick = false;// 手动点击设置免密按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_transfer);
        // initView must run first because it sets quantityAvailable, which the rate reply then
        // recomputes through setRateCalculation with flag 1.
        try {
            initView();
            // 查询积分比率
            doQueryRate();
        } catch (Exception e) {
        }
    }

    /**
     * @Description:初始化控件
     */
    private void initView() {
        // accountName is this user's own sending account; it is encoded in the QR code and used as
        // fromAccount and coinAccount.
        accountName = getIntent().getStringExtra("accountName");
        tv_accountName.setText(accountName);

        tvTitle.setText("积分转账");
        iv_right.setImageResource(R.mipmap.integralcenter_right_scans);
        iv_right.setVisibility(View.GONE);
        InputFilter[] filters = {new IntegralEditInputFilter()};
        et_colect_numbers.setFilters(filters);

        // Draws the initial QR code from the account name alone; the receive-amount watcher
        // replaces it later.
        createScanAndSetView(accountName, iv_sacn);

        editextColectionLisener();

        scanContent = getIntent().getStringExtra("scanContent");
        privateKey = PreferenceUtils.getPrefString(this, "PRIVATEKEY", "");
        quantity = getIntent().getStringExtra("quantity");
        freezeQuantity = getIntent().getStringExtra("freezeQuantity");
        // Available equals total minus frozen, for example 100 - 20.5 gives 79.5; both extras are
        // parsed as BigDecimal.
        quantityAvailable = "" + BigDecimalUtils.sub(new BigDecimal(quantity), new BigDecimal(freezeQuantity));
        tv_usableNumbers.setText("" + BigDecimalUtils.interceptSix(quantityAvailable));
        tv_serviceCharge.setText("手续费" + BigDecimalUtils.interceptSix(serviceCharge) + "HHH");
        if (!Utility.isEmpty(scanContent)) {
            setTabBar(1);
            // scanContent uses the same account-amount form that the receive tab encodes, for
            // example "h.abc-12.5" fills the account "h.abc" and the amount "12.5".
            if (scanContent.contains("-")) {
                String[] accountCoin = scanContent.split("-");
                et_colect_account.setText(accountCoin[0]);
                et_out_numbers.setText(accountCoin[1]);
            } else {
                et_colect_account.setText(scanContent);
                et_out_numbers.setText("");
            }
        }

        // The send-amount watcher is added only after the text is prefilled from scanContent, so
        // that prefill does not trigger a fee recalculation.
        editextTurnOutLisener();
    }

    @OnClick({R.id.tv_back, R.id.tv_collection, R.id.tv_noPasswordPayOne, R.id.tv_turnOut, R.id.tv_noPasswordPayTwo, R.id.iv_right, R.id.tv_accountName, R.id.tv_transferAccounts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_collection:
                setTabBar(0);
                break;
            case R.id.tv_turnOut:
                setTabBar(1);
                break;
            case R.id.tv_noPasswordPayOne:// 免密支付
                // Marks the settings query as user-initiated, so that freeSecretSetAndPay shows
                // the settings dialog instead of paying.
                isSetFreeSecretClick = true;
                doQueryNoPasswordPay();
                break;
            case R.id.tv_noPasswordPayTwo:
                isSetFreeSecretClick = true;
                doQueryNoPasswordPay();
                break;
            case R.id.iv_right:
                // Launches a QR-only scan with CaptureActivity; onActivityResult parses the result
                // into the account and amount fields.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats("QR_CODE");
                // 设置相机
                integrator.setCaptureActivity(CaptureActivity.class);
                integrator.setPrompt("");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;
            case R.id.tv_accountName:
                // Copies the account name to the clipboard and then shows the copy hint popup
                // under it.
                putTextIntoClip(tv_accountName);
                popupShowCopy(tv_accountName);
                break;
            case R.id.tv_transferAccounts:
                transferAccounts();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(JSONObject object, int requstCode, CommonalityModel model) {
        // Any reply re-enables submission from the password popups.
        isFirstCommit = true;
        if (object == null || model == null || Utility.isEmpty(model.getStatusCode())) {
            return;
        }
        // Only status "200" moves the chain forward; every other status is handled as a failure
        // below.
        if ("200".equals(model.getStatusCode())) {
            switch (requstCode) {
                case HttpApi.INTEGRAL_RATE_ID:
                    list = JsonParse.getIntegralRate(object);
                    setRateCalculation(list, quantityAvailable,1);
                    break;
                case HttpApi.INTEGRAL_DEAL_ID:
                    // The dialog calls back onSucceedDialog, which closes the screen because
                    // isSuccess is 1. The private key is saved to preferences only after a
                    // successful transfer.
                    isSuccess = 1;
                    DialogUtils.showOutAccount(this, 1, this);
                    PreferenceUtils.setPrefString(this, "PRIVATEKEY", privateKey);
                    break;
                case HttpApi.DEALPASSWORD_STATE_ID:
                    //获取手机是否设置过密码
                    String isHasPwd = object.optJSONObject("data").optString("settingPasswordStatus");
                    mailAccount = object.optJSONObject("data").optString("mailAccount");
                    isHasSetPassword = isHasPwd;
                    if ("1".equals(isHasSetPassword)) {
                        // 查询收款账户是否可转账
                        doQueryAccountIsCorrect();
                    } else {
                        ToastUtils.showToast(this, "请先设置支付密码");
                        Intent intent = new Intent(this, IntegralSetPayPasswordActivity.class);
                        intent.putExtra("isHasSetPassword", isHasSetPassword);
                        intent.putExtra("mailAccount", mailAccount);
                        startActivity(intent);
                    }
                    break;
                case HttpApi.COIN_ACCOUNT_IS_CORRECT_ID:
                    // 查询是否设置过免密
                    doQueryNoPasswordPay();
                    break;
                case HttpApi.SET_ACCOUNT_FREE_SECRET_INFO_ID:
                    ToastUtils.showToast(this, "设置成功");
                    break;
                case HttpApi.GET_ACCOUNT_FREE_SECRET_INFO_ID:
                    FreeSecretInfo freeSecretInfo = JsonParse.getfreeSecret(object);
                    freeSecretSetAndPay(freeSecretInfo);
                    break;
                default:
                    break;
            }
        } else {
            // A failure leaves isSuccess at 0, so dismissing the dialog keeps the screen open for
            // a retry.
            isSuccess = 0;
            if ("转账密码错误".equals("" + model.getErrorDesc())) {
                DialogUtils.showOutAccount(this, 0, this);
            }
            // Status "501" clears the private key both in memory and in preferences, so the next
            // transfer asks to import it again.
            if ("501".equals(model.getStatusCode())) {
                privateKey = "";
                PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
            }
            ToastUtils.showToast(this, "" + model.getErrorDesc());
        }
        hideProgress();
    }

    /**
     * @Description:设置免密或按免密额度支付
     */
    private void freeSecretSetAndPay(FreeSecretInfo freeSecretInfo) {
        // These locals shadow the fields of the same names, so the server values used for the
        // payment decision do not overwrite what the user entered in onSucceedNoPasswordPayDialog.
        String freeSecretAmount = "" + freeSecretInfo.getFreeSecretAmount();
        String freeSecretflag = "" + freeSecretInfo.getFreeSecretflag();


        // "不限" is mapped to "-1", the no-limit value that the payment branch checks for.
        if ("不限".equals(freeSecretAmount))
            freeSecretAmount = "-1";


        if (isSetFreeSecretClick) {
            isSetFreeSecretClick = false;
            // The dialog reports the user's choices through onSucceedNoPasswordPayDialog, which
            // starts the password chain with isSetFreeSecret set.
            DialogUtils.showNoPasswordPayDialog(this, freeSecretInfo, this);

        } else if (isSetFreeSecret) {
            // 设置免密时不考虑免密限额
            isSetFreeSecret = false;
            // Any open password popup is dismissed and replaced, so only one popup answers at a
            // time.
            if (pwdInputView != null) {
                pwdInputView.dismiss();
                pwdInputView = null;
            }
            // 支付密码弹窗
            pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
            pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                @Override
                public void onPwdInput(String pwd) {
                    IntegralTransferActivity.this.pwdInputView.dismiss();
                    if (isFirstCommit) {
                        isFirstCommit = false;
                        // The entered password saves the no-password settings rather than sending
                        // a transfer.
                        doQuerySetFreeSecret(pwd);
                    }
                }
            });
        } else {
            // Parses the send amount without commas; the amount is then compared with the
            // no-password limit.
            BigDecimal amount = new BigDecimal(et_out_numbers.getText().toString().trim().replaceAll(",", ""));
            BigDecimal freeAmount = new BigDecimal(freeSecretAmount);
            // Flag "0" means no-password payment is off, so a password is always required.
            if ("0".equals(freeSecretflag)) {
                if (pwdInputView != null) {
                    pwdInputView.dismiss();
                    pwdInputView = null;
                }
                // 支付密码弹窗
                pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
                pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                    @Override
                    public void onPwdInput(String pwd) {
                        IntegralTransferActivity.this.pwdInputView.dismiss();
                        if (isFirstCommit) {
                            isFirstCommit = false;
                            doQueryCommit(pwd);
                        }
                    }
                });
            } else {
                // No password is needed when the limit is "-1" or the amount does not exceed it.
                // For example, with a limit of 50, an amount of 50 gives compareTo 0 and is sent
                // with an empty password, while 50.01 gives 1 and opens the popup.
                if ("-1".equals(freeSecretAmount) || amount.compareTo(freeAmount) != 1)
                    doQueryCommit("");
                else {
                    if (pwdInputView != null) {
                        pwdInputView.dismiss();
                        pwdInputView = null;
                    }
                    // 支付密码弹窗
                    pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
                    pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                        @Override
                        public void onPwdInput(String pwd) {
                            IntegralTransferActivity.this.pwdInputView.dismiss();
                            if (isFirstCommit) {
                                isFirstCommit = false;
                                doQueryCommit(pwd);
                            }
                        }
                    });
                }
            }
        }

    }

    private PasswordInputView pwdInputView;

    @Override
    public void onFail(int requestCode) {
        // A failed request ends any settings flow and re-enables submission, so the user can start
        // over.
        isSetFreeSecret = false;
        isFirstCommit = true;
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        isSetFreeSecret = false;
        isFirstCommit = true;
        hideProgress();
    }

    /**
     * Resets both tabs to the grey style and hides both panels, then highlights and shows only the
     * chosen one; the scan icon appears only on the send tab (1).
     */
    private void setTabBar(int position) {
        tv_collection.setBackgroundResource(R.drawable.grey_line_5);
        tv_collection.setTextColor(Color.parseColor("#666666"));
        tv_turnOut.setBackgroundResource(R.drawable.grey_line_5);
        tv_turnOut.setTextColor(Color.parseColor("#666666"));


        ll_integralColection.setVisibility(View.GONE);
        ll_integralTurnOut.setVisibility(View.GONE);

        switch (position) {
            case 0:
                // 收款
                iv_right.setVisibility(View.GONE);
                ll_integralColection.setVisibility(View.VISIBLE);
                tv_collection.setBackgroundResource(R.drawable.blue_5);
                tv_collection.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                // 转出
                iv_right.setVisibility(View.VISIBLE);
                ll_integralTurnOut.setVisibility(View.VISIBLE);
                tv_turnOut.setBackgroundResource(R.drawable.blue_5);
                tv_turnOut.setTextColor(Color.parseColor("#ffffff"));
                break;
            default:
                break;
        }
    }

    /**
     * 将字符串转换位二维码并设置给imageview显示
     */
    private void createScanAndSetView(String string, ImageView iv) {
        // Encodes the string as a QR bitmap 164 dp wide, using UTF-8 and the "H" error-correction
        // level, black on white.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap1(string, DensityUtils.dip2px(this, 164), "utf-8", "H",
                "1", Color.BLACK, Color.WHITE, null, null, 0);
        iv.setImageBitmap(bitmap);
    }

    /**
     * 复制TextView文本内容
     */
    public void putTextIntoClip(TextView txt) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("simple text copy", txt.getText().toString()));
    }

    /**
     * @Description:显示复制弹出框
     */
    @SuppressLint("ClickableViewAccessibility")
    private void popupShowCopy(View v) {
        //实例化PopupWindow
        View view = getLayoutInflater().inflate(R.layout.pop_copy_layout, null, false);
        // The popup is focusable (last argument true), and it is anchored below the tapped view by
        // showAsDropDown.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow显示的位置v
        pop.showAsDropDown(v);
        //触摸效果
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
                return false;
            }
        });

        //添加PopupWindow消失监听事件
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(1f);
        // A background thread waits 600 ms and then posts message 200, so the handler closes the
        // popup on the main thread if it is still showing.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(600);
                    Message message = new Message();
                    message.what = 200;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    LogUtils.e("Exception===" + e.toString());
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checks for pop being non-null and showing, so a popup already closed by touch is not
            // dismissed again.
            if (msg.what == 200 && pop != null && pop.isShowing()) {
                pop.dismiss();
                pop = null;
            }
        }

    };

    /**
     * Changes the alpha of the whole window; both callers here pass 1f, which keeps it fully
     * opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * @Description:输入框文本监听
     */
    private void editextColectionLisener() {
        et_colect_numbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Truncates to six decimals. For "1.1234567" the dot is at 1 and the length is 9,
                // so 9-1-1=7 is more than 6, and the text becomes subSequence(0, 8), which is
                // "1.123456".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 7);
                        et_colect_numbers.setText(s);
                        et_colect_numbers.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_colect_numbers.setText(s);
                    et_colect_numbers.setSelection(2);
                }
                // A leading zero not followed by a dot collapses the text to "0", so "05" becomes
                // "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_colect_numbers.setText(s.subSequence(0, 1));
                        et_colect_numbers.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utility.isEmpty(et_colect_numbers.getText().toString())) {
                    // Encodes account-amount, the same form that initView and onActivityResult
                    // split on "-".
                    createScanAndSetView(accountName + "-"+ et_colect_numbers.getText().toString(), iv_sacn);
                } else {
                    createScanAndSetView(accountName, iv_sacn);
                }
            }
        });
    }

    @Override
    public void onSucceedDialog() {
        // Called when the transfer result dialog closes; the screen closes only after a successful
        // transfer.
        if (isSuccess == 1) {
            finish();
        }
    }

    /**
     * @Description:输入框文本监听
     */
    private void editextTurnOutLisener() {
        et_out_numbers.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Applies the same six-decimal, leading-dot and leading-zero rules as the
                // receive-amount watcher.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 7);
                        et_out_numbers.setText(s);
                        et_out_numbers.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_out_numbers.setText(s);
                    et_out_numbers.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_out_numbers.setText(s.subSequence(0, 1));
                        et_out_numbers.setSelection(1);
                        return;
                    }
                }
                LogUtils.e("s.toString()=====" + s.toString());
                // An empty field is treated as "0" so the fee resets instead of BigDecimal failing
                // to parse.
                if (Utility.isEmpty(s.toString())) {
                    setRateCalculation(list, "0",0);
                }else {
                    setRateCalculation(list, s.toString(),0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        InputFilter[] filters = {new IntegralEditInputFilter()};
        et_out_numbers.setFilters(filters);
    }

    /**
     * @param flag 1:查询积分比例接口调用,0：底下输入框事件调用
     * @Description:计算手续费
     */
    private void setRateCalculation(List<IntegralRateInfo> list, String quantity, int flag) {

        // Finds the tier for the quantity. Each range includes its start and excludes its end,
        // except the last, which includes both. With tiers [0,100) and [100,1000], 100 matches
        // index 1. A later match overwrites an earlier one, and no match leaves 0.
        BigDecimal quantityM = new BigDecimal(quantity);
        effectivePosition = 0;
        for (int i = 0; i < list.size(); i++) {
            BigDecimal start = new BigDecimal(list.get(i).getRangeStart());
            BigDecimal end = new BigDecimal(list.get(i).getRangeEnd());
            if (i == list.size() - 1) {
                if (quantityM.compareTo(start) >= 0) {
                    if (quantityM.compareTo(end) <= 0) {
                        effectivePosition = i;
                    }
                }
            } else {
                if (quantityM.compareTo(start) >= 0) {
                    if (quantityM.compareTo(end) < 0) {
                        effectivePosition = i;
                    }
                }
            }
        }

        // Flag 0 is the send-amount watcher, which only updates the fee text; flag 1 is the rate
        // reply, which resets the available quantity.
        if (flag == 0) {
            if (Utility.isEmpty(quantity)){
                quantity = "0";
            }
            if ("0".equals(quantity)) {
                tv_serviceCharge.setText("手续费0.000000HHH");
            } else {
                // Commas are stripped from quantityAvailable before parsing; amounts above it show
                // the limit toast and leave the old fee text.
                if (quantityM.compareTo(new BigDecimal(quantityAvailable.replaceAll(",", ""))) <= 0) {
                    if (list.size() > effectivePosition) {
                        serviceCharge = "" + BigDecimalUtils.mul(new BigDecimal(quantity), new BigDecimal(0 +""));
                        tv_serviceCharge.setText("手续费" + BigDecimalUtils.interceptSix("" + serviceCharge) + "HHH");
                    }
                } else {
                    ToastUtils.showToast(this, "超出转出限额");
                }
            }
        } else {
            if (list.size() > effectivePosition) {
                BigDecimalUtils.mul(new BigDecimal(quantity), new BigDecimal("0"));
                BigDecimal availableQuantity = BigDecimalUtils.sub(new BigDecimal(quantity), new BigDecimal(0));
                tv_usableNumbers.setText("" + BigDecimalUtils.interceptSix("" + availableQuantity));
                // quantityAvailable is reset to the six-decimal truncated value, which later
                // comparisons read after removing commas.
                quantityAvailable = BigDecimalUtils.interceptSix("" + availableQuantity);
            }
        }
    }


    /**
     * @Description:转账
     */
    private void transferAccounts() {
        // Despite its name, accountTransfer holds the amount, not an account.
        String accountReceive = et_colect_account.getText().toString().trim();
        String accountTransfer = et_out_numbers.getText().toString().trim();

        if (Utility.isEmpty(accountReceive)) {
            ToastUtils.showToast(this, "请输入收取账号");
            return;
        }

        if (Utility.isEmpty(accountTransfer)) {
            ToastUtils.showToast(this, "请输入转出数量");
            return;
        }

        // The checks run in order (receiver present, amount present, within available, above zero,
        // different from own account), and the first one that fails shows a toast and stops.
        if (null != quantityAvailable && new BigDecimal(accountTransfer).compareTo(new BigDecimal(quantityAvailable.replaceAll(",", ""))) > 0) {
            ToastUtils.showToast(this, "超出转出限额");
            return;
        }

        if (new BigDecimal(accountTransfer).compareTo(BigDecimal.ZERO) <=0) {
            ToastUtils.showToast(this, "转出金额不能为0");
            return;
        }

        if (!Utility.isEmpty(accountReceive) && !Utility.isEmpty(accountName)) {
            if (accountReceive.equals(accountName)) {
                ToastUtils.showToast(this, "转出账号和转入账号不能是同一个账号");
                return;
            }
        }

        // Without a stored key, the import screen opens and this tap ends; the user must tap
        // transfer again after onActivityResult stores the key. A key that fails
        // StringUtils.isPrivateKey is wiped.
        if (Utility.isEmpty(privateKey)) {
            startActivityForResult(new Intent(this, ImportDigitalCertificateActivity.class), PRIVATE_KEY_FORRESULT_REQUESTCODE);
        } else if (!StringUtils.isPrivateKey(privateKey)){
            privateKey = "";
            PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
            ToastUtils.showToast(this, "密钥错误");
            return;
        }else {
            // Starts the request chain; onSucceed carries it on through the receiver check and the
            // no-password query.
            doQueryPassword();
        }
    }

    private void doQueryNoPasswordPay() {
        try {
            // Queries the no-password limit and flag for the sending account; the reply is handled
            // by freeSecretSetAndPay.
            JSONObject js = okHttpUtils.getJsonParams();
            js.put("coinAccount", accountName);// 转出账号
            js.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ACCOUNT_FREE_SECRET_INFO, js, HttpApi.GET_ACCOUNT_FREE_SECRET_INFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * @Description:查询费率接口
     */
    private void doQueryRate() {
        try {
            JSONObject js = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.INTEGRAL_RATE, js, HttpApi.INTEGRAL_RATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * @Description:查询支付密码
     */
    private void doQueryPassword() {
        // The reply's settingPasswordStatus decides in onSucceed whether the chain continues.
        try {
            JSONObject js = okHttpUtils.getJsonParams();
            js.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, js, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * @Description:查询收款账户是否可转账
     */
    private void doQueryAccountIsCorrect() {
        try {
            JSONObject js = okHttpUtils.getJsonParams();
            // When saving no-password settings, the user's own account is checked instead of the
            // receiver, since no transfer target is involved.
            if (isSetFreeSecret){
                js.put("accountName", accountName);
            }else {
                js.put("accountName", et_colect_account.getText().toString().trim());// 收款账户号
            }

            okHttpUtils.postJson(HttpApi.COIN_ACCOUNT_IS_CORRECT, js, HttpApi.COIN_ACCOUNT_IS_CORRECT_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * @Description:转账接口 ，转账密码，手续费
     */
    private void doQueryCommit(String password) {
        showProgress();
        try {
            JSONObject js = okHttpUtils.getJsonParams();
            js.put("fromAccount", accountName);// 转出账号
            js.put("toAccount", et_colect_account.getText().toString().trim());// 收款账户号
            js.put("privateKey", privateKey);// 私钥
            // The quantity sent is the send-field text with commas removed, truncated to six
            // decimals.
            js.put("quantity", BigDecimalUtils.interceptSix("" + et_out_numbers.getText().toString().trim().replaceAll(",", "")));// 转出数量
            js.put("fee", tv_serviceCharge.getText().toString().trim().replace("手续费", "").replace("HHH", "").replaceAll(",", ""));// 手续费
            // The password is RSA-encrypted with the public key, and line breaks are removed from
            // the encoded result; an empty password is also encrypted on the no-password path.
            js.put("dealPassword", RSAUtil.encryptByPublicKey(password).replace("\n", ""));// 转账密码
            okHttpUtils.postJson(HttpApi.INTEGRAL_DEAL, js, HttpApi.INTEGRAL_DEAL_ID, this, this);
        } catch (Exception e) {
        }
    }
    /**
     * @Description:设置免密接口
     */
    private void doQuerySetFreeSecret(String password) {
        showProgress();
        try {
            JSONObject js = okHttpUtils.getJsonParams();
            js.put("coinAccount", accountName);// 资产账号
            // These read the fields set in onSucceedNoPasswordPayDialog, not the shadowing locals
            // in freeSecretSetAndPay.
            js.put("freeSecretAmount", freeSecretAmount);// 免密金额 不限则传-1
            js.put("freeSecretflag", freeSecretflag);// 是否启用（0未启用，1已启用）
            js.put("dealPassword", RSAUtil.encryptByPublicKey(password).replace("\n", ""));// 转账密码
            okHttpUtils.postJson(HttpApi.SET_ACCOUNT_FREE_SECRET_INFO, js, HttpApi.SET_ACCOUNT_FREE_SECRET_INFO_ID, this, this);
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful key import only stores the key in memory; onSucceed saves it to preferences
        // after the first successful transfer.
        if (requestCode == PRIVATE_KEY_FORRESULT_REQUESTCODE && resultCode == PRIVATE_KEY_FORRESULT_RESULTCODE) {
            privateKey = data.getStringExtra("privateKey");
        } else {
            String result = "";
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (scanResult != null) {
                result = scanResult.getContents();
            }

            // A scan from an image returns its text in the "scanningImageResult" extra, which
            // replaces the contents of scanResult.
            if (resultCode == CaptureActivity.RESULT_SCAN_IMAGE) {
                result = data.getStringExtra("scanningImageResult");
            }
            LogUtils.e("result=====" + scanResult);
            if (scanResult != null) {
                if (!(result == null || Utility.isEmpty(result))) {
                    String str = result.trim();
                    // One trailing dot is removed, so "h.abc-5." yields the amount "5".
                    if (str.endsWith(".")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    if (str.contains("-")) {
                        // The split uses limit -1, so "h.abc-" keeps an empty second element and
                        // sets an empty amount instead of failing on index 1.
                        String[] accountCoin = str.split("-", -1);
                        LogUtils.e("accountCoin[0]==" + accountCoin[0]);
                        LogUtils.e("accountCoin[1]==" + accountCoin[1]);
                        et_colect_account.setText(accountCoin[0]);
                        et_out_numbers.setText(accountCoin[1]);
                    } else {
                        // Without a "-", only text starting with "h." is taken as an account;
                        // anything else clears both fields and shows the invalid-code toast.
                        if (str != null && str.startsWith("h.")) {
                            et_colect_account.setText(str);
                            et_out_numbers.setText("");
                        } else {
                            et_colect_account.setText("");
                            et_out_numbers.setText("");
                            ToastUtils.showToast(this, "无效二维码");
                        }
                    }

                    // After setText, this field re-reads the amount that the watcher may already
                    // have normalised.
                    String quantity = et_out_numbers.getText().toString();

                    if (Utility.isEmpty(quantity)) {
                        quantity = "0";
                    }

                    if ("0".equals(quantity)) {
                        tv_serviceCharge.setText("手续费0.000000HHH");
                    } else {
                        if (new BigDecimal(quantity).compareTo(new BigDecimal(quantityAvailable.replaceAll(",", ""))) > 0) {
                            ToastUtils.showToast(this, "超出转出限额");
                        } else {
                            if (list.size() > effectivePosition) {
                                // The tier rate is treated as a percentage. For example, a rate of
                                // 0.5 becomes 0.005, and a quantity of 200 gives a fee of 1.
                                serviceCharge = "" + BigDecimalUtils.mul(new BigDecimal(quantity), new BigDecimal(list.get(effectivePosition).getRate() / 100.0));
                                tv_serviceCharge.setText("手续费" + BigDecimalUtils.interceptSix("" + serviceCharge) + "HHH");
                            }
                        }
                    }
                }
            } else {
                // Results that are neither a key import nor a scan are passed on to the
                // superclass.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSucceedNoPasswordPayDialog(String etfreeSecretAmount, String cbFlag) {
        showProgress();
        // Setting the flag before doQueryPassword makes the chain check the user's own account,
        // and it makes freeSecretSetAndPay open the popup that saves the settings.
        isSetFreeSecret = true;
        freeSecretAmount = etfreeSecretAmount;
        freeSecretflag = cbFlag;
        // "不限" is mapped to "-1" before doQuerySetFreeSecret sends the value.
        if ("不限".equals(freeSecretAmount))
            freeSecretAmount = "-1";
        doQueryPassword();
    }

}
