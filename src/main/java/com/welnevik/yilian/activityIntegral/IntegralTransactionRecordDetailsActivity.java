/*
 * Shows one point transaction in detail. onCreate reads the transfer id, rule id, direction and
 * amount passed by the list screen, then doQuery posts the first three with the user id to
 * HttpApi.DEAL_RECORD_DETAILS. A 200 response is parsed and drawn by upDateUI, which takes
 * accounts, fee, memo and time from the response but the amount and its sign from the passed
 * extras. Failures swap the content for a no-network panel whose retry button repeats the query.
 */
package com.welnevik.yilian.activityIntegral;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.TransactionRecordDetailsInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.ToastUtils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 积分交易记录-交易详情
 */

public class IntegralTransactionRecordDetailsActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_colectAccount)
    TextView tv_colectAccount;
    @BindView(R.id.tv_turnOutAccount)
    TextView tv_turnOutAccount;
    @BindView(R.id.tv_serviceChargePrice)
    TextView tv_serviceChargePrice;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;


    private String transferId;  //交易流水号
    private String ruleId;      //规则id
    private String payInOut;    //0:转出   1转入
    /**
     * The displayed amount comes from this extra, not from the server response.
     */
    private String quantity;    //交易金额


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_transaction_record_details);

        // initView must run first so the extras are loaded before doQuery sends them.
        initView();
        doQuery();
    }

    private void initView() {
        transferId = getIntent().getStringExtra("transferId");
        ruleId = getIntent().getStringExtra("ruleId");
        payInOut = getIntent().getStringExtra("payInOut");
        quantity = getIntent().getStringExtra("quantity");
        tvTitle.setText("交易详情");
        tv_back.setOnClickListener(view -> finish());
        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doQuery();
            }
        });
    }

    /**
     * 接口请求
     */
    private void doQuery() {
        // The spinner is hidden by whichever callback answers.
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("transferId", transferId);
            // The rule id is sent under the key originType, the record field it was read from on
            // the list screen.
            jsonParams.put("originType", ruleId);
            jsonParams.put("payInOut", payInOut);
            okHttpUtils.postJson(HttpApi.DEAL_RECORD_DETAILS, jsonParams, HttpApi.DEAL_RECORD_DETAILS_ID, IntegralTransactionRecordDetailsActivity.this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel baseModel) {
        // The content panel is shown whenever a status code came back; a non-200 status still
        // shows it and adds a toast with the error text.
        if (result != null && baseModel != null && !Utility.isEmpty(baseModel.getStatusCode())) {
            ll_no_internet.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            if ("200".equals(baseModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.DEAL_RECORD_DETAILS_ID:
                        upDateUI(JsonParse.getIntegralRecordDetailInfo(result));
                        break;
                }
            } else {
                ToastUtils.showToast(this, "" + baseModel.getErrorDesc());
            }
        }
        hideProgress();
    }

    /**
     * 接口请求失败
     **/
    @Override
    public void onFail(int requestCode) {
        // Hides the content and shows the retry panel.
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }

    /**
     * 接口异常
     **/
    @Override
    public void onError(int requestCode, Exception e) {
        // Handled exactly like onFail.
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }


    private void upDateUI(TransactionRecordDetailsInfo result) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The to account fills the collect row and the from account fills the transfer-out row.
        tv_colectAccount.setText(result.getToAccount());
        tv_turnOutAccount.setText(result.getFromAccount());
        // The fee and the amount both pass through BigDecimalUtils.interceptSix and get the HHH
        // unit suffix.
        tv_serviceChargePrice.setText(BigDecimalUtils.interceptSix(result.getFee())+ " HHH");
        // The memo is converted from full-width to half-width characters before display.
        tv_explain.setText(ToDBC(result.getMemo()));

        String date_s_old = result.getDate();
        // Inserts a space after the first ten characters, ahead of the rest; the date string must
        // have at least ten characters or substring throws.
        String date_s = date_s_old.substring(0, 10) + " ";
        String date_ss = date_s_old.substring(10, date_s_old.length());
        tv_time.setText(date_s + date_ss);

        // Direction decides icon, colour and sign: payInOut "0" shows the outgoing icon with a
        // green minus, and anything else, including null or empty, shows the incoming icon with a
        // red plus; both ruleId branches apply this same rule.
        if (!Utility.isEmpty(ruleId) && "2".equals(ruleId)) {
            if (!Utility.isEmpty(payInOut) && "0".equals(payInOut)) {//转出
                iv_icon.setBackgroundResource(R.mipmap.icon_record_details_out);
                tv_price.setTextColor(Color.parseColor("#12D453"));
                tv_price.setText("- " + BigDecimalUtils.interceptSix(quantity) + " HHH");
            } else {
                iv_icon.setBackgroundResource(R.mipmap.icon_record_details_colect);
                tv_price.setTextColor(Color.parseColor("#FF0000"));
                tv_price.setText("+ " + BigDecimalUtils.interceptSix(quantity) + " HHH");
            }
        } else {
            if (!Utility.isEmpty(payInOut) && "0".equals(payInOut)) {//转出
                iv_icon.setBackgroundResource(R.mipmap.icon_record_details_out);
                tv_price.setTextColor(Color.parseColor("#12D453"));
                tv_price.setText("- " + BigDecimalUtils.interceptSix(quantity) + " HHH");
            } else {
                iv_icon.setBackgroundResource(R.mipmap.icon_record_details_colect);
                tv_price.setTextColor(Color.parseColor("#FF0000"));
                tv_price.setText("+ " + BigDecimalUtils.interceptSix(quantity) + " HHH");
            }
        }
    }

    /**
     * 全角转换为半角
     */
    public static String ToDBC(String input) {
        // Maps the ideographic space U+3000 (12288) to an ASCII space, and each full-width
        // character from U+FF01 to U+FF5E to its ASCII counterpart by subtracting 0xFEE0 (65248),
        // e.g. full-width A at 65313 becomes 65; all other characters stay as they are, and a null
        // input throws NullPointerException.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // The strict bounds leave 65280 and 65375 themselves unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
