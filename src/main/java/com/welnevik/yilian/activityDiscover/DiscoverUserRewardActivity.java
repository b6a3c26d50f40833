/*
 * Lets the user reward another user for a topic with a preset amount from a server-supplied grid
 * or a typed custom amount. onCreate loads the preset values through getData. A submit click then
 * starts a chain of requests whose responses all come back through onSucceed, keyed by request id.
 * The chain runs: private key check, payment-password status, password-free settings, optional
 * password entry and verification, and finally the reward post. Selection state lives in
 * contentList and isCustomize. isFirstCommit stops repeated password submissions until a response
 * arrives.
 */
package com.welnevik.yilian.activityDiscover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.ImportDigitalCertificateActivity;
import com.welnevik.yilian.activityIntegral.IntegralSetPayPasswordActivity;
import com.welnevik.yilian.adapter.DiscoverUserRewardAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FreeSecretInfo;
import com.welnevik.yilian.bean.RewardBean;
import com.welnevik.yilian.bean.RewardInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.PasswordInputView.OnPwdInputListener;
import com.welnevik.yilian.widget.PasswordInputView.PasswordInputView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUserRewardActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.user_reward_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.user_customize_amount)
    EditText user_customize_amount;
    @BindView(R.id.hint)
    TextView hint;

    RewardInfo rewardInfo;
    /**
     * Backs the adapter; exactly one entry is checked when a preset is selected, and none while
     * the custom field has focus.
     */
    private List<RewardBean> contentList = new ArrayList<>();
    String[] Reward = {"1", "2", "5", "10", "20", "50", "100", "200"};
    private DiscoverUserRewardAdapter rewardAdapter;
    /**
     * Request code for the certificate import screen; onActivityResult accepts a key only when
     * this comes back together with result code 2000.
     */
    public static int PRIVATE_KEY_FORRESULT_REQUESTCODE = 1000;
    public static int PRIVATE_KEY_FORRESULT_RESULTCODE = 2000;
    private String privateKey;
    String mailAccount;
    private PasswordInputView pwdInputView;
    /**
     * Set false when a password is submitted and back to true on every response, failure or error,
     * so only one password check is in flight at a time.
     */
    private boolean isFirstCommit = true;
    private boolean isFindIntegralAccount = false;
    private boolean isNeedPassword = true;
    private String fromFindIntegralPassword = "0";
    /**
     * Decides whether submit reads the typed amount or the checked preset.
     */
    boolean isCustomize = false;
    String rewardQuantity = "";
    String userId ="";
    String topicId ="";
    String dealPassword = "";
    String isHasSetPassword = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_user_reward);
        tv_title.setText("打赏HHH");
        userId = getIntent().getStringExtra("userId");
        topicId = getIntent().getStringExtra("topicId");
        // The stored key may be empty; submit then sends the user to the import screen before
        // anything else.
        privateKey = PreferenceUtils.getPrefString(this, "PRIVATEKEY", "");
        initView();
        getData();
    }

    private void initView() {
        rewardAdapter = new DiscoverUserRewardAdapter(contentList);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(rewardAdapter);
        //选中状态
        rewardAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            for (int i = 0; i < contentList.size(); i++) {
                if (i != position) {
                    contentList.get(i).setCheck(false);
                } else {
                    contentList.get(i).setCheck(true);
                }
            }
            rewardAdapter.setNewData(contentList);
            rewardAdapter.notifyDataSetChanged();
            isCustomize = false;
            user_customize_amount.clearFocus();
        });
        user_customize_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the custom field unchecks every preset so the typed amount is the only
                // selection.
                if (hasFocus) {
                    isCustomize = true;
                    for (int i = 0; i < contentList.size(); i++) {
                        contentList.get(i).setCheck(false);
                        rewardAdapter.notifyDataSetChanged();
                    }
                } else {
                    isCustomize = false;

                }
            }
        });
        user_customize_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            // Normalises typed input in place. Each edit here re-enters this watcher with the new
            // text, which is why single-character fixes are enough.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int indexDecimal = text.indexOf(".");
                // A leading dot gets a zero in front, e.g. ".5" becomes "0.5". The return avoids
                // checking the stale text after the insert.
                if (indexDecimal == 0) {
                    s.insert(0, "0");
                    return;
                }
                // "00" collapses to "0".
                if (text.equals("00")) {
                    s.delete(1, 2);
                } else {
                    // Strips a redundant leading zero unless it is the "0." of a fraction. For
                    // example, "05" becomes "5", while "0.5" (dot at index 1) is kept.
                    if (text.startsWith("0") && text.length() > 1 && (indexDecimal == -1 || indexDecimal > 1)) {
                        s.delete(0, 1);
                    } else {
                        if (indexDecimal < 0) {
                            return;
                        }
                        // Limits the amount to six decimal places by deleting the seventh. For
                        // "1.1234567", the dot is at 1 and there are 7 decimals, so the character
                        // at index 8 ("7") is removed.
                        if (text.length() - (indexDecimal + 1) > 6) {
                            s.delete(indexDecimal + 7, indexDecimal + 7 + 1);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.submit_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.submit_reward:
                // Each submit resets this flag to "0".
                fromFindIntegralPassword = "0";
                if (isCustomize) {
                    rewardQuantity = user_customize_amount.getText().toString();
                } else {
                    // Takes the amount of the checked preset; the grid listener keeps at most one
                    // checked.
                    for (int i = 0;i < contentList.size();i++){
                        RewardBean bean = contentList.get(i);
                        if (bean.isCheck()) {
                            rewardQuantity = bean.getRewardAmount();
                        }
                    }
                }
                if (Utility.isEmpty(rewardQuantity)) {
                    ToastUtils.showToast(this, "请选择打赏数量");
                    return;
                }
                // Repairs partial decimals the watcher allows, e.g. "3." becomes "3.0".
                if (rewardQuantity.startsWith(".")) {
                    rewardQuantity = "0" + rewardQuantity;
                }
                if (rewardQuantity.endsWith(".")) {
                    rewardQuantity = rewardQuantity + "0";
                }
                // The lowest accepted amount matches the six-decimal limit enforced while typing.
                if (Double.parseDouble(rewardQuantity) < 0.000001){
                    ToastUtils.showToast(this,"至少打赏0.000001");
                    return;
                }
                LogUtils.e("打赏金额=="+rewardQuantity);
                if (isNeedPassword){
                    // Without a stored key, the import screen is opened and submit stops; the user
                    // must press submit again after returning.
                    if (Utility.isEmpty(privateKey)){
                        Intent intent = new Intent(this, ImportDigitalCertificateActivity.class);
                        startActivityForResult(intent, PRIVATE_KEY_FORRESULT_REQUESTCODE);
                        return;
                    }else {
                        // A key that fails the format check is wiped from memory and preferences
                        // so the next submit asks for it again.
                        if (!StringUtils.isPrivateKey(privateKey)) {
                            privateKey = "";
                            PreferenceUtils.setPrefString(this,"PRIVATEKEY","");
                            ToastUtils.showToast(this, "密钥错误");
                            return;
                        }
                        doQueryPassword();
                    }
                }else {
                    reward();
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PRIVATE_KEY_FORRESULT_REQUESTCODE
                && resultCode == PRIVATE_KEY_FORRESULT_RESULTCODE) {
            // The imported key is only held in memory here; it is saved to preferences after a
            // successful reward.
            privateKey = data.getStringExtra("privateKey");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * 查询是否设置积分支付密码
     */
    private void doQueryPassword() {
        // Starts the submit chain; the response arrives in onSucceed under DEALPASSWORD_STATE_ID.
        isFindIntegralAccount = true;
        showProgress();
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEALPASSWORD_STATE, data, HttpApi.DEALPASSWORD_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 验证支付密码是否正确
     */
    private void checkPasswordState(String pwdIntegral) {
        try {
            // Keeps the plain password so reward() can encrypt and send it again after
            // verification succeeds.
            dealPassword = pwdIntegral;
            JSONObject jo = okHttpUtils.getJsonParams();
            jo.put("userId", spUtils.getUserId());
            // The password is RSA-encrypted with the public key and newlines are removed from the
            // result before sending.
            jo.put("dealPassword", RSAUtil.encryptByPublicKey(pwdIntegral).replace("\n", ""));
            okHttpUtils.postJson(HttpApi.CHECK_PASSWORD_STATE, jo, HttpApi.CHECK_PASSWORD_STATE_ID, this, this);
        } catch (Exception e) {
        }
    }
    /**
     * 打赏
     */
    private void reward() {
        // Last step of the chain, reached either directly from the password-free rules or after
        // CHECK_PASSWORD_STATE succeeds. rewardType is fixed at "2".
        showProgress();
        try {
            JSONObject jo = okHttpUtils.getJsonParams();
            jo.put("topicId", topicId);
            jo.put("rewardUserId", spUtils.getUserId());
            jo.put("beRewardUserId", userId);
            jo.put("rewardQuantity", rewardQuantity);
            jo.put("rewardType", "2");
            // Sends whatever dealPassword was last stored, which is empty when no password was
            // entered.
            jo.put("dealPassword",RSAUtil.encryptByPublicKey(dealPassword).replace("\n", ""));
            jo.put("privateKey",privateKey);
            okHttpUtils.postJson(HttpApi.MEDIA_REWARD, jo, HttpApi.MEDIA_REWARD_ID, this, this);
        } catch (Exception e) {
        }
    }
    private void getData() {
        showProgress();
        try {
            JSONObject jo = okHttpUtils.getJsonParams();
            // Asks for the amounts offered when rewarding userId, the user being rewarded, not the
            // logged-in user.
            jo.put("userId", userId);
            okHttpUtils.postJsonRichText(HttpApi.MEDIA_REWARD_QUANTITY, jo, HttpApi.MEDIA_REWARD_QUANTITY_ID, this, this);
        } catch (Exception e) {
        }
    }
    /**
     * 查询免密支付设置
     */
    private void doQueryNoPasswordPay() {
        try {
            JSONObject data = okHttpUtils.getJsonParams();
            // The answer decides in freeSecretSetAndPay whether a password is required.
            data.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_ACCOUNT_FREE_SECRET_INFO, data, HttpApi.GET_ACCOUNT_FREE_SECRET_INFO_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject s, int type, CommonalityModel model) throws JSONException {
        // Any response re-enables password submission, including error statuses.
        isFirstCommit = true;
        // A missing body, model or status ends the request silently, apart from hiding progress.
        if (s == null || model == null||Utility.isEmpty(model.getStatusCode())) {
            hideProgress();
            return;
        }
        switch (model.getStatusCode()) {
            case "200":
                switch (type) {
                    case HttpApi.DEALPASSWORD_STATE_ID:
                        //0  未设置  1设置
                        JSONObject dataObject = s.optJSONObject("data");
                        // "0" means no payment password exists yet, so the user is sent to set one
                        // and the chain stops there; any other value continues with the
                        // password-free query.
                        String resultCode = dataObject.optString("settingPasswordStatus");
                        mailAccount = dataObject.optString("mailAccount");
                        isHasSetPassword = resultCode;
                        if ("0".equals(isHasSetPassword)) {
                            ToastUtils.showToast(this,"请先设置支付密码");
                            Intent intent = new Intent(this, IntegralSetPayPasswordActivity.class);
                            intent.putExtra("isHasSetPassword", isHasSetPassword);
                            intent.putExtra("mailAccount", mailAccount);
                            startActivity(intent);
                        } else {
                            doQueryNoPasswordPay();
                        }
                        break;
                    case HttpApi.MEDIA_REWARD_QUANTITY_ID:
                        // The comma list becomes one unchecked bean per value; for example,
                        // "1,5,10" gives three cells, each with unit "HHH".
                        contentList.clear();
                        rewardInfo = JsonParse.getRewardInfo(s);
                        String valuList = rewardInfo.getRewardValues();
                        String[] arr = valuList.split(",");
                        for (int i= 0;i<arr.length;i++){
                            RewardBean bean = new RewardBean();
                            bean.setRewardAmount(arr[i]);
                            bean.setCheck(false);
                            bean.setUnit("HHH");
                            contentList.add(bean);
                        }
                        rewardAdapter.setNewData(contentList);
                        hint.setText(rewardInfo.getTipContent());
                        break;
                    case HttpApi.CHECK_PASSWORD_STATE_ID:
                        reward();
                        break;
                    case HttpApi.MEDIA_REWARD_ID:
                        // The private key is persisted only after the reward went through.
                        PreferenceUtils.setPrefString(this, "PRIVATEKEY", privateKey);
                        ToastUtils.showToast(this, "打赏成功！");
                        finish();
                        break;
                    case HttpApi.GET_ACCOUNT_FREE_SECRET_INFO_ID:
                        FreeSecretInfo freeSecretInfo = JsonParse.getfreeSecret(s);
                        freeSecretSetAndPay(freeSecretInfo);
                        break;
                }
                break;
            default:
                ToastUtils.showToast(this, model.getErrorDesc()+"");
                // Status 501 discards the private key from memory and preferences, so the next
                // submit asks for it again.
                if ("501".equals(model.getStatusCode())) {
                    privateKey = "";
                    PreferenceUtils.setPrefString(this, "PRIVATEKEY", "");
                }
                break;
        }
        hideProgress();
    }
    @Override
    public void onFail(int type) {
        isFirstCommit = true;
        hideProgress();
    }
    @Override
    public void onError(int type, Exception e) {
        isFirstCommit = true;
        hideProgress();
    }

    private void freeSecretSetAndPay(FreeSecretInfo freeSecretInfo) {
        // The limit and flag are turned into strings; the special text value for no limit becomes
        // "-1".
        String secretFree = freeSecretInfo.getFreeSecretAmount() + "";
        String secretFreeFlag = freeSecretInfo.getFreeSecretflag() + "";
        if ("不限".equals(secretFree)) {
            secretFree = "-1";
        }
        // Thousand separators are removed before parsing the amount.
        BigDecimal useMoneyBigDecimal = new BigDecimal(rewardQuantity.replaceAll(",", ""));
        BigDecimal FreeMoneyBigDecimal = new BigDecimal(secretFree);
        // Flag "0" always requires the password dialog, whatever the amount.
        if ("0".equals(secretFreeFlag)) { 
            // Any earlier dialog is dismissed before a new one replaces it.
            if (pwdInputView != null) {
                pwdInputView.dismiss();
            }
            pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
            pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                @Override
                public void onPwdInput(String pwdIntegral) {
                    pwdInputView.dismiss();
                    if (isFirstCommit) {
                        isFirstCommit = false;
                        checkPasswordState(pwdIntegral);
                    }
                }
            });

        } else {
            // A limit of "-1" means every amount is paid without a password.
            if ("-1".equals(secretFree)) { 
                reward();
            } else {
                // Only an amount strictly above the limit needs a password. For example, 10
                // against a limit of 5 asks for one, while 5 against 5 compares as 0 and rewards
                // directly.
                if (useMoneyBigDecimal.compareTo(FreeMoneyBigDecimal) == 1) { 
                    if (pwdInputView != null) {
                        pwdInputView.dismiss();
                    }
                    pwdInputView = new PasswordInputView(this, mailAccount, isHasSetPassword);
                    pwdInputView.setOnPwdInputListener(new OnPwdInputListener() {
                        @Override
                        public void onPwdInput(String pwdIntegral) {
                            pwdInputView.dismiss();
                            if (isFirstCommit) {
                                isFirstCommit = false;
                                checkPasswordState(pwdIntegral);
                            }
                        }
                    });
                } else { 
                    reward();
                }
            }
        }
    }
}
