/*
 * Shows one consultation order, fetched by the order number passed in the intent, and offers the
 * actions its status allows. onResume requests the detail, and onSucceed routes every response by
 * its request id. The detail response goes to refreshData, which fills the views and the image
 * grid and stacks button labels by status; the buttons are filled from that stack and share one
 * listener that switches on the label text. The handlers read state that refreshData stores
 * (detailBean, orderAmount, itemType, orderCreateTime), so most button actions assume a detail
 * response has already arrived. onFail and onError toast or swap in the no-data or no-network
 * panel.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.adapter.GridViewImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.InquiryRecordDetailBean;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.Constants;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 订单详情
 */
public class MyInquiryOrderDetailsActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.order_detail_layout)
    RelativeLayout order_detail_layout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.doctor_avatar)
    ImageView doctorAvatar;//医生头像
    @BindView(R.id.doctor_name)
    TextView doctorName;//医生名字
    @BindView(R.id.doctor_office)
    TextView doctorOffice;//医生职称
    @BindView(R.id.visiting_department)
    TextView VisitingDepartment;//问诊科室
    @BindView(R.id.inquiry_type)
    TextView inquiryType;//问诊类型
    @BindView(R.id.hospital_name)
    TextView visitingHospital;//问诊医院
    @BindView(R.id.inquiry_time)
    TextView inquiryTime;//问诊时间
    @BindView(R.id.inquiry_order)
    TextView inquiryOrder;//问诊订单
    @BindView(R.id.order_status)
    TextView orderStatus;//订单状态
    @BindView(R.id.my_chief_complaint)
    TextView myChiefComplaint;//个人主诉
    @BindView(R.id.visiting_doctor)
    TextView visiting_doctor;
    @BindView(R.id.electronic_medical_record)
    TextView electronicMedicalRecord;//电子病历
    @BindView(R.id.placeholder_view)
    View placeholder_view;
    @BindView(R.id.inquiry_order_image_rv)
    RecyclerView mRecyclerView;
    /**
     * Grid adapter over visitsImgList; refreshData refills that list and hands it back through
     * setNewData.
     */
    GridViewImageAdapter adapter;
    /**
     * Image URLs copied out of the latest detail response; the image viewer also gets a snapshot
     * of it.
     */
    private List<String> visitsImgList = new ArrayList<>();

    @BindView(R.id.button_layout)
    LinearLayout button_layout;
    CustomDialog customDialog;
    TextView tv_01;
    TextView tv_02;
    TextView tv_03;
    TextView tv_04;
    /**
     * Button ids by position, index 0 leftmost to 3; refreshData looks each one up and stores the
     * view at the same index in tvArray.
     */
    private int[] tvArrayId = {R.id.button_01, R.id.button_02, R.id.button_03, R.id.button_04};
    /**
     * The tv_ fields are still null when this initializer runs, so every entry is null until
     * refreshData replaces it with the view found by id.
     */
    private TextView[] tvArray = {tv_01, tv_02, tv_03, tv_04};
    /**
     * refreshData pushes labels here and pops them from index 3 downward, so the last label pushed
     * lands in the rightmost button. For status 4, "立即支付" then "取消订单" are pushed, giving "取消订单" at
     * index 3, "立即支付" at index 2, and hiding indexes 1 and 0.
     */
    private Stack<String> buttonTexts = new Stack<>();
    /**
     * Null until the first detail response reaches refreshData; the button, avatar and payment
     * handlers read it from there.
     */
    private InquiryRecordDetailBean.DataBean detailBean;
    @BindView(R.id.inquiry_amount)
    TextView inquiry_amount;//实付金额
    @BindView(R.id.visiting_doctor_layout)
    LinearLayout visiting_doctor_layout;
    @BindView(R.id.refund_reminder)
    TextView refund_reminder;

    /**
     * Sets up the screen once: back and retry handlers, the order number and a three-column image
     * grid. The order is loaded later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inquery_order_details);
        tvTitle.setText("订单详情");

        tv_back.setOnClickListener(v -> finish());
        // Retry sends the detail request again, and its result arrives in onSucceed like any other
        // load.
        tv_try_again.setOnClickListener(v -> getInquiryOrder());
        // Every request in this screen sends this value as "orderNo".
        orderNo = getIntent().getStringExtra("orderNo");
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GridViewImageAdapter(0, visitsImgList, false);
        mRecyclerView.setAdapter(adapter);
        // Copies the current URLs into ImageInfo objects and opens the viewer at the tapped index.
        // It works from a copy, so a later refreshData does not change the list that was handed to
        // the viewer.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> photoUrls = new ArrayList<>();
            photoUrls.addAll(visitsImgList);
            if (photoUrls.size() == 0) {
                return;
            }
            ArrayList<ImageInfo> images = new ArrayList<>();
            for (int i = 0; i < photoUrls.size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImage_url(photoUrls.get(i));
                images.add(imageInfo);
            }

            Intent intent = new Intent(this, PlusImageActivity.class);
            intent.putExtra("list", images);
            intent.putExtra("position", position);
            intent.putExtra("caseReport", "caseReport");
            startActivity(intent);
        });
    }


    /**
     * Reloads on each resume, so coming back from the payment, evaluation or chat screens shows
     * the current order status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInquiryOrder();
    }

    /**
     * Cached from the detail: itemType and orderCreateTime go to the payment screen, and
     * orderAmount decides whether cancelling a consultation asks for a refund.
     */
    private int itemType;
    private String orderNo;
    private String orderAmount;//订单金额
    private String orderCreateTime;//订单创建时间

    /**
     * Stores the bean, writes the text fields, builds the amount text, swaps the image list and
     * placeholder, then picks button labels from orderStatus and fills the four buttons. The
     * status, type and method values index the Constants arrays directly, so each has to fall
     * within its array's bounds.
     */
    private void refreshData(InquiryRecordDetailBean.DataBean detailBean) {
        this.detailBean = detailBean;
        PicassoUtils.CreateImageCircular(detailBean.getAccUrl(), doctorAvatar);
        doctorName.setText(detailBean.getDoctorRealName());
        doctorOffice.setText(detailBean.getDoctorTitle());
        visitingHospital.setText(detailBean.getInstitutionName());
        VisitingDepartment.setText(detailBean.getDepartment());
        myChiefComplaint.setText(detailBean.getIllnessDescription());
        inquiryTime.setText(TimeDifferenceUtil.timeFormatSlash(detailBean.getCreateTime()));
        itemType = detailBean.getItemType();
        // Item type 2 is labelled from itemMethodArray by itemMethod, and any other type from
        // itemTypeArray by the type itself.
        if (detailBean.getItemType() == 2) {
            inquiryType.setText(Constants.ORDER_PARAMS.itemMethodArray[detailBean.getItemMethod()]);
        } else {
            inquiryType.setText(Constants.ORDER_PARAMS.itemTypeArray[detailBean.getItemType()]);
        }
        inquiryOrder.setText(detailBean.getOrderNo());
        orderStatus.setText(Constants.ORDER_PARAMS.orderStatusArray[detailBean.getOrderStatus()]);

        orderAmount = detailBean.getOrderAmount();
        // new BigDecimal throws NumberFormatException if the order amount string is not a valid
        // decimal number.
        String money = "¥" + BigDecimalUtils.div(new BigDecimal(detailBean.getOrderAmount()), new BigDecimal("1"), 2);
        String moneyForScore = money + " (积分支付)";
        // A relative size of 1f leaves the text size unchanged. With money "¥12.50", the points
        // variant "¥12.50 (积分支付)" gets the size span over ".50 " (indexes 3 to 7) and the grey
        // #999999 colour from "(" at index 7 to the end.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        SpannableStringBuilder ssb = new SpannableStringBuilder(money);
        ssb.setSpan(sizeSpan, money.indexOf(".")
                , money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder ssbForScore = new SpannableStringBuilder(moneyForScore);
        ssbForScore.setSpan(sizeSpan, moneyForScore.indexOf(".")
                , moneyForScore.indexOf("(")
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssbForScore.setSpan(colorSpan, moneyForScore.indexOf("(")
                , moneyForScore.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (detailBean.getHasEmr()) {
            electronicMedicalRecord.setVisibility(View.VISIBLE);
        } else {
            electronicMedicalRecord.setVisibility(View.GONE);
        }
        // Statuses 4, 6 and 2 show the bare amount string. Other statuses use the spanned text,
        // and pay type 3 selects the variant with the grey points-payment suffix.
        if (detailBean.getOrderStatus() == 4 || detailBean.getOrderStatus() == 6 || detailBean.getOrderStatus() == 2) {
            inquiry_amount.setText(money);
        } else {
            inquiry_amount.setText(detailBean.getPayType() == 3 ? ssbForScore : ssb);
        }
        // The old URLs are replaced only when the response carries an image list; a null list
        // leaves the previous entries in place.
        if (detailBean != null && detailBean.getVisitsImgList() != null) {
            visitsImgList.clear();
            int size = detailBean.getVisitsImgList().size();
            for (int i = 0; i < size; i++) {
                visitsImgList.add(detailBean.getVisitsImgList().get(i).getUrl());
            }
        }

        orderCreateTime = detailBean.getCreateTime();
        // The placeholder is shown only when there are no images to show in the grid.
        if (visitsImgList != null && visitsImgList.size() > 0) {
            placeholder_view.setVisibility(View.GONE);
        } else {
            placeholder_view.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(visitsImgList);
        // A non-empty department shows the doctor detail layout; an empty one shows the single
        // visiting_doctor text instead.
        if (!TextUtils.isEmpty(detailBean.getDepartment())) {
            gone(visiting_doctor);
            visible(visiting_doctor_layout);
        } else {
            gone(visiting_doctor_layout);
            visible(visiting_doctor);
        }
        // Labels are pushed in left-to-right order. Status 1 adds "评价" only while evalStatus is 0,
        // so it sits left of "问诊详情". Statuses 2 and 3 hide the whole button row, and 3 also shows
        // the refund reminder. Status 5 offers chat for item type 2 and "发起问诊" for other types,
        // each with "取消问诊".
        switch (detailBean.getOrderStatus()) {
            case 1:
                if (detailBean.getEvalStatus() == 0) {
                    buttonTexts.push("评价");
                }
                buttonTexts.push("问诊详情");
                break;
            case 2:
                button_layout.setVisibility(View.GONE);
                break;
            case 3:
                button_layout.setVisibility(View.GONE);
                visible(refund_reminder);
                break;
            case 4:
                buttonTexts.push("立即支付");
                buttonTexts.push("取消订单");
                break;
            case 5:
                if (detailBean.getItemType() == 2) {
                    buttonTexts.push("问诊详情");
                    buttonTexts.push("取消问诊");
                } else {
                    buttonTexts.push("发起问诊");
                    buttonTexts.push("取消问诊");
                }

                break;
            case 6:
                buttonTexts.push("取消派单");
                break;
            case 7:
                buttonTexts.push("问诊详情");
                break;
            default:
                break;
        }
        // 按钮从右向左依次填充，多余的按钮隐藏
        for (int i = tvArray.length - 1; i >= 0; i--) {
            // INVISIBLE, unlike GONE, keeps the unused button's space, so the filled buttons stay
            // at the right-hand positions.
            tvArray[i] = findViewById(tvArrayId[i]);
            if (!buttonTexts.empty()) {
                tvArray[i].setOnClickListener(new MyOnclickListener());
                tvArray[i].setText(buttonTexts.pop());
                tvArray[i].setVisibility(View.VISIBLE);
            } else {
                tvArray[i].setVisibility(View.INVISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the visible label, so each case string must match a label pushed in
     * refreshData exactly. Only the evaluation case sets clazz; the other cases start their
     * screens themselves or send a request whose reply is handled in onSucceed.
     */
    private class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TextView text = (TextView) view;
            String buttonText = text.getText().toString();
            if (TextUtils.isEmpty(buttonText)) {
                return;
            }
            Intent intent = new Intent();
            Class<?> clazz = null;
            switch (buttonText) {
                case "评价":
                    clazz = AppraiseDoctorActivity.class;
                    intent.putExtra("orderNo", detailBean.getOrderNo());
                    intent.putExtra("visitsType", detailBean.getItemType());
                    intent.putExtra("visitsMethod", detailBean.getItemMethod());
                    intent.putExtra("doctorName", detailBean.getDoctorRealName());
                    intent.putExtra("portraitUri", detailBean.getAccUrl());
                    break;
                case "问诊详情"://进入融云聊天界面
                    // inquiryDetail starts the chat itself; clazz stays null, so the block at the
                    // end starts nothing more.
                    intent = inquiryDetail(intent, detailBean.getAccountId(), "doctorId");
                    break;
                case "立即支付":
                    // Payment opens only after the remaining-time reply, in onSucceed, confirms
                    // the order has not expired.
                    getRemainingDuration();
                    break;
                case "取消订单":
                    if (detailBean != null) {
                        // Request code 1 makes the dialog's confirm button call cancelOrder.
                        showAuthDialog("您是否要取消订单?", 1, detailBean.getPayType());
                    }
                    break;
                case "发起问诊":
                    // Item type 2 opens the chat, with the doctor id stored under "targetId".
                    // Other types post "rong_register" and request dispatch; a successful dispatch
                    // opens MatchingActivity and closes this screen.
                    if (detailBean.getItemType() == 2) {
                        intent = inquiryDetail(intent, detailBean.getDoctorId(), "targetId");
                    } else {
                        EventBus.getDefault().post("rong_register");
                        dispatchOrder();
                    }
                    break;
                case "取消问诊":
                    // The amount is compared as text: "12.00" opens the refund dialog (code 2,
                    // which calls applyRefund with the pay type), while "0", "0.0" or "0.00"
                    // cancels at once with no refund.
                    if (!"0".equals(orderAmount) && !"0.0".equals(orderAmount) && !"0.00".equals(orderAmount)) {
                        if (detailBean != null) {
                            showAuthDialog("您是否要退款?", 2, detailBean.getPayType());
                        }
                    } else {
                        cancelOrder();
                    }
                    break;
                case "取消派单":
                    // On success the order is reloaded, so the buttons are rebuilt from the new
                    // status.
                    pauseOrder();
                    break;
            }
            if (clazz != null) {
                intent.setClass(MyInquiryOrderDetailsActivity.this, clazz);
                startActivity(intent);
            }
        }
    }

    private Intent inquiryDetail(Intent intent, String accountId, String doctorId) {
        if (detailBean == null || Utility.isEmpty(detailBean.getDoctorRealName()) || Utility.isEmpty(accountId)) {
            ToastUtils.showToast(this, "暂无问诊详情");
            return intent;
        }
        intent = new Intent();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", detailBean.getAccountId())
                .appendQueryParameter("title", detailBean.getDoctorRealName()).build();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra(doctorId, detailBean.getDoctorId());
        intent.putExtra("accountId", detailBean.getAccountId());
        intent.putExtra("doctorName", detailBean.getDoctorRealName());//医生名字
        intent.putExtra("orderNo", detailBean.getOrderNo());
        intent.putExtra("orderStatus", detailBean.getOrderStatus());//订单状态
        intent.putExtra("evalStatus", detailBean.getEvalStatus());//评价状态，是否已评价
        startActivity(intent);
        Log.e(TAG, "DoctorId: " + detailBean.getDoctorId());
        return intent;
    }

    /**
     * ButterKnife click handler for the copy icon, the EMR link and the avatar. The avatar case
     * reads detailBean, so it relies on the detail having loaded; the EMR case uses only orderNo.
     */
    @OnClick({R.id.inquiry_order_copy, R.id.electronic_medical_record, R.id.doctor_avatar})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.inquiry_order_copy:
                // The order number text is empty until a detail response has filled it, so copying
                // before that only shows the error toast.
                if (!TextUtils.isEmpty(inquiryOrder.getText().toString())) {
                    putTextIntoClip(inquiryOrder);
                    ToastUtils.showToast(this, "复制完成");
                } else {
                    ToastUtils.showToast(this, "订单异常");
                }
                break;
            case R.id.doctor_avatar://点击医生头像进入医生主页
                intent = new Intent(this, DoctorHomePageActivity.class);
                intent.putExtra("doctorId", detailBean.getDoctorId());
                startActivity(intent);
                break;
            case R.id.electronic_medical_record:
                if (!TextUtils.isEmpty(orderNo)) {
                    intent = new Intent(this, ElectronicMedicalRecordActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 把文本添加到剪贴板
     */
    public void putTextIntoClip(TextView textView) {
        // Replaces the system clipboard's primary clip with the text as plain text.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("simple text copy", textView.getText().toString()));
    }

    /**
     * //获取订单详情
     */
    public void getInquiryOrder() {
        // Shows the progress indicator, which the callbacks hide. Success, failure and errors all
        // come back to this activity under MY_INQUIRY_ORDER_ID.
        showProgress();
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("orderNo", orderNo);
            okHttpUtils.postJsonRichText(HttpApi.MY_INQUIRY_ORDER, jsonObject, HttpApi.MY_INQUIRY_ORDER_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订单：ResponseCode: 100087
     */
    public void cancelOrder() {
        // Sends orderStatus as the string "2"; success toasts and closes the screen.
        showProgress();
        //orderStatus      2、取消订单,
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("orderStatus", "2");
            okHttpUtils.postJson(HttpApi.CANCEL_ORDER, jsonObject, HttpApi.CANCEL_ORDER_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消派单
     */
    public void pauseOrder() {
        // Unlike the detail and cancel requests, this one shows no progress indicator; its success
        // toasts and reloads the detail.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.PAUSE_ORDER, jsonObject, HttpApi.PAUSE_ORDER_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 派单
     */
    private void dispatchOrder() {
        // A successful reply opens MatchingActivity with the order number and finishes this
        // activity.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.DISTRIBUTE_LEAFLETS, jsonObject, HttpApi.DISTRIBUTE_LEAFLETS_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * 申请退款：ResponseCode: 100127
     */
    private void applyRefund(int payAccountType) {
        // payAccountType is the order's payType, passed through showAuthDialog; userId comes from
        // the base class's spUtils. Success toasts and closes the screen.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("payAccountType", payAccountType);
            okHttpUtils.postJson(HttpApi.ORDER_REFUND, jsonObject, HttpApi.ORDER_REFUND_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the reply's "data"; a negative value means the payment window has passed.
     */
    private int time;//支付剩余时间

    /**
     * 获取订单剩余支付时间 ResponseCode: 100099
     */
    private void getRemainingDuration() {
        // Sends type 1 with the order number; the reply decides in onSucceed whether
        // PaymentMethodActivity opens.
        try {
            showProgress();
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("type", 1);
            okHttpUtils.postJson(HttpApi.GET_REMAINING_DURATION, jsonObject, HttpApi.GET_REMAINING_DURATION_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Routes replies by request id. A missing result, a missing model or an empty status code is
     * treated as a network problem, but the panels change only for the detail request. Any status
     * other than "200" shows the server's error description.
     */
    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (result == null || commonalityModel == null || TextUtils.isEmpty(commonalityModel.getStatusCode())) {
            if (what == HttpApi.MY_INQUIRY_ORDER_ID) {
                gone(order_detail_layout, ll_remind_no_data);
                visible(ll_no_internet);
            }
            return;
        }
        if ("200".equals(commonalityModel.getStatusCode())) {
            Intent intent;
            switch (what) {
                case HttpApi.DISTRIBUTE_LEAFLETS_ID://派单
                    hideProgress();
                    intent = new Intent(MyInquiryOrderDetailsActivity.this, MatchingActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    finish();
                    break;
                case HttpApi.MY_INQUIRY_ORDER_ID:
                    InquiryRecordDetailBean.DataBean inquiryRecordDetailBean = JsonParse.getInquiryRecordDetailBean(result);
                    // Returning here skips the panel switch at the end, so the panels stay as they
                    // were.
                    if (inquiryRecordDetailBean == null) {
                        ToastUtils.showToast(this, "订单获取异常");
                        return;
                    }
                    refreshData(inquiryRecordDetailBean);
                    break;
                case HttpApi.CANCEL_ORDER_ID:
                    ToastUtils.showToast(this, "订单取消成功");
                    finish();
                    break;
                case HttpApi.PAUSE_ORDER_ID:
                    ToastUtils.showToast(this, "您的订单已取消！");
                    getInquiryOrder();
                    break;
                case HttpApi.ORDER_REFUND_ID:
                    ToastUtils.showToast(this, "退款申请成功");
                    finish();
                    break;
                // The literal id 10068 gets the same handling as a refund reply.
                case 10068:      //申请退款
                    ToastUtils.showToast(this, "退款申请成功");
                    finish();
                    break;
                case HttpApi.GET_REMAINING_DURATION_ID:
                    hideProgress();
                    // A null "data" opens nothing. A negative time shows the expiry toast and
                    // reloads, and the break still reaches the panel switch below.
                    if (!result.isNull("data")) {
                        time = result.optInt("data", 0);//用户支付剩余时间
                        if (time < 0) {
                            ToastUtils.showToast(this, "订单已失效，请重新下单");
                            getInquiryOrder();
                            break;
                        }

                        intent = new Intent(MyInquiryOrderDetailsActivity.this, PaymentMethodActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("orderCreateTime", orderCreateTime);
                        intent.putExtra("itemType", itemType);
                        // Sends the amount from detailBean instead of the cached orderAmount; both
                        // come from the same detail response.
                        intent.putExtra("orderAmount", detailBean.getOrderAmount());
                        startActivity(intent);
                    }
                    break;
            }
            // Runs after every success case that breaks, including non-detail replies and ones
            // that have just called finish.
            gone(ll_remind_no_data, ll_no_internet);
            visible(order_detail_layout);
        } else {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int what) {
        // A failed detail request shows the no-data panel, while onError shows the no-network
        // panel. Requests without a case here get the generic toast.
        hideProgress();
        switch (what) {
            case HttpApi.MY_INQUIRY_ORDER_ID:
                order_detail_layout.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.VISIBLE);
                break;
            case HttpApi.DISTRIBUTE_LEAFLETS_ID:
                ToastUtils.showToast(this, "派单失败！");
                break;
            case HttpApi.CANCEL_ORDER_ID:
                ToastUtils.showToast(this, "订单取消失败");
                break;
            default:
                ToastUtils.showToast(this, "数据获取异常");
                break;
        }
    }

    @Override
    public void onError(int what, Exception e) {
        // Here a detail error shows the no-network panel with its retry button, matching
        // onSucceed's handling of an empty reply.
        hideProgress();
        switch (what) {
            case HttpApi.MY_INQUIRY_ORDER_ID:
                gone(order_detail_layout, ll_remind_no_data);
                visible(ll_no_internet);
                break;
            case HttpApi.DISTRIBUTE_LEAFLETS_ID:
                ToastUtils.showToast(this, "派单失败");
                break;
            case HttpApi.CANCEL_ORDER_ID:
                ToastUtils.showToast(this, "订单取消失败");
                break;
            default:
                ToastUtils.showToast(this, "数据获取异常");
                break;
        }
    }

    /**
     * Returns early while a dialog is showing, so repeated taps do not stack dialogs. The
     * builder's positive button is labelled "取消" and only dismisses; the negative "确定" button runs
     * request 1 (cancelOrder) or 2 (applyRefund with payType). Back presses and outside taps
     * cannot close the dialog.
     */
    private void showAuthDialog(String s, int requst, int payType) {
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                return;
            }
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(s);
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (requst == 1) {
                cancelOrder();
            } else if (requst == 2) {   //取消问诊
                applyRefund(payType);
            }
        });
        builder.setMsgStyle(getResources().getColor(R.color.cl_333333), 18, 1.0f);
        customDialog = builder.create();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }
}
