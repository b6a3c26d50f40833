/*
 * Shows one doctor's page. It loads the doctor's details and the first page of patient reviews,
 * lets the user pick a consultation type, and checks for an unfinished order before starting a
 * consultation. onCreate reads the doctor ID and status from the launching Intent and sends the
 * detail and review requests. Those answers, and the later unfinished-order answer, all come back
 * through onSucceed, which switches on the request ID. The detail answer fills shared fields
 * (doctorDetailsInfo, doctorStatus, the three price strings, doctorCard and more) that the click
 * handler and the order request read later, so most buttons do little until it has arrived.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.CommentAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DoctorDetailsInfo;
import com.welnevik.yilian.bean.PatientEvaluationBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyListView;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des：医生主页
 */
public class DoctorHomePageActivity extends BaseActivity implements NetWorkListener {

    //图文 1 语音2 视频3
    private int itemMethod = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Level, hospital and department labels are filled from the detail response with the title,
     * institution name and department.
     */
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.tv_doctorDepartment)
    TextView tv_doctorDepartment;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * These two labels show the rating together. A score of exactly "0.0" shows a no-rating label
     * and blanks tv_score; any other value shows a label plus the score text.
     */
    @BindView(R.id.tv_apprise_doctor)
    TextView tv_apprise_doctor;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_doctor_profile)
    TextView tv_doctor_profile;
    /**
     * Works as the consult button. Its text and colors are rewritten by the tab handlers and by
     * the detail response. Clicking it runs the status checks that can lead to the
     * unfinished-order request.
     */
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Shows the review total in parentheses; for example, a totalCount of 12 is shown as "(12)".
     */
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * The four tab layouts. setBackground clears all their backgrounds before a handler highlights
     * the selected tab.
     */
    @BindView(R.id.ll_prvivate_doctor)
    LinearLayout ll_prvivate_doctor;
    @BindView(R.id.ll_text_interrogation)
    LinearLayout ll_text_interrogation;
    @BindView(R.id.ll_call_interrogation)
    LinearLayout ll_call_interrogation;
    @BindView(R.id.ll_video_interrogation)
    LinearLayout ll_video_interrogation;

    @BindView(R.id.tv_private_doctor)
    TextView tv_private_doctor;
    @BindView(R.id.tv_private_doctor_is_add)
    TextView tv_private_doctor_is_add;
    @BindView(R.id.tv_prvivate_doctor)
    TextView tv_prvivate_doctor;
    @BindView(R.id.tv_text_interrogation)
    TextView tv_text_interrogation;

    @BindView(R.id.tv_call_interrogation)
    TextView tv_call_interrogation;

    /**
     * Price labels under each tab, filled from the price item list. A total price of exactly 0
     * shows the free label instead of a number.
     */
    @BindView(R.id.tv_text_interrogation_price)
    TextView tv_text_interrogation_price;
    @BindView(R.id.tv_call_interrogation_price)
    TextView tv_call_interrogation_price;
    @BindView(R.id.tv_video_interrogation_price)
    TextView tv_video_interrogation_price;
    @BindView(R.id.tv_video_interrogation)
    TextView tv_video_interrogation;
    @BindView(R.id.ll_shipin)
    LinearLayout ll_shipin;
    @BindView(R.id.ll_yuyin)
    LinearLayout ll_yuyin;
    @BindView(R.id.lv_list)
    MyListView lv_list;
    @BindView(R.id.ll_tuwen)
    LinearLayout ll_tuwen;
    /**
     * Hint line under the tabs. Only the private doctor tab and the available branches of the tab
     * handlers change its look; the other branches leave it as it was.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Type icons. The detail response switches each one between its normal and gray image, based
     * on that type's support flag and the doctor's status.
     */
    @BindView(R.id.iv_video_interrogation)
    ImageView iv_video_interrogation;
    @BindView(R.id.iv_call_interrogation)
    ImageView iv_call_interrogation;
    @BindView(R.id.iv_text_interrogation)
    ImageView iv_text_interrogation;
    /**
     * Shown in place of lv_list when the review list comes back empty.
     */
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    /**
     * accountId and doctorCard are taken only from the detail response and stay null before it.
     * doctorCard is sent with the unfinished-order request, and both are forwarded to the
     * consultation screen.
     */
    private String accountId;
    private String doctorCard;
    private String accUrl;//	头像URL
    private String doctorAccount;//	账号
    private String doctorSex;//	性别
    private String doctorPhone;//	手机号
    private String doctorWorkAge;//	从业时间
    private String doctorDepartmentCode;//	科室编码
    private String doctorDepartment;//	科室
    private String doctorTitle;//	医生头衔
    private String doctorVisitCount;//	问诊量
    private String doctorScore;//	评分
    private String doctorClassTitle;//	职称
    private String institutionCode; //	医院编码
    private String institutionName;//	医院名称
    private String doctorGoodAt;//	擅长
    private String doctorIntro;//	简介
    private String doctorCareer;//	医生从业经历
    private String academicAchievements;//	学术成果
    private int isWorked;//	是否在职
    private int isCertified;//	是否认证
    private String certifiedTime;//	认证时间
    private int isUsable;//	是否有效
    private String supportOnlineVisits;//	是否支持在线随访（Y-支持 N-不支持）
    private String supportPicTextVisits;//	是否支持图文问诊（Y-支持 N-不支持）
    private String supportVoiceVisits;//	是否支持语音问诊（Y-支持 N-不支持）
    private String supportVideoVisits;//	是否支持视频问诊（Y-支持 N-不支持）
    private String supportPrivateDoctor;//	是否支持签约/私人医生（Y-支持 N-不支持）
    private String doctorIdNumber;
    private String doctorName;//医生姓名
    private String doctorId;//	医生ID
    /**
     * Starts as the Intent extra and is replaced by the server value when the details load. Every
     * status check compares it to the strings "1", "2" or "3", so any other value matches none of
     * them.
     */
    private String doctorStatus;//	医生状态（1 上班 2 忙碌 3休息）
    private String expertLevel;//	专家级别
    private double minPrice;//	最低价格
    /**
     * Holds the raw JSON text of the detail response's data object. The profile link passes it
     * unchanged to the details screen.
     */
    private String content;//医生简介
    /**
     * Read and written only through its own getter and setter; the status logic on this page uses
     * the doctorStatus string instead.
     */
    @SerializedName("doctorStatus")
    private int doctorStatusX;
    /**
     * Null until the detail response is parsed. The tab handlers, and the consult button at
     * statuses 1 and 2, return early while it is null.
     */
    private DoctorDetailsInfo doctorDetailsInfo;


    /**
     * Price text per type, set from the price list as String.valueOf of each total. Handlers treat
     * "0" and "0.0" alike as free, so a zero total matches whether it prints as an integer or a
     * decimal. Each string stays null if the list has no item of that type.
     */
    private String picPrice;//图文问诊
    private String viocePrice;//语音问诊
    private String videoPrice;//视频问诊


    /**
     * The reviews last shown. Each non-empty review response replaces this list and hands it to a
     * new adapter.
     */
    private List<PatientEvaluationBean.ListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_home_page);
        ActivityTaskManager.putActivity("DoctorHomePageActivity", this);
        initView();
        // initView must run first so the doctorId extra is in place before both requests put it in
        // their parameters. The two requests are sent back to back, and onSucceed matches their
        // answers by request ID, not by arrival order.
        getDoctorHomePage();
        getEvaluateList();

    }


    private void initView() {
        // The doctorStatus read here controls the buttons only until the detail response
        // overwrites it. doctorId is also replaced, by the server's copy.
        tvTitle.setText("医生主页");
        doctorId = getIntent().getStringExtra("doctorId");
        doctorStatus = getIntent().getStringExtra("doctorStatus");

    }

    /**
     * Tab clicks store the consultation type in itemMethod and restyle the tab, hint and consult
     * button. The private doctor tab only restyles and leaves itemMethod unchanged, so a later
     * consult uses the type chosen before it. A consult button click decides whether to query for
     * unfinished orders.
     */
    @OnClick({R.id.ll_prvivate_doctor, R.id.ll_text_interrogation, R.id.ll_call_interrogation, R.id.ll_video_interrogation, R.id.tv_back,
            R.id.tv_price, R.id.tv_doctor_profile, R.id.ll_to_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            //私人医生
            case R.id.ll_prvivate_doctor:
                // Clears every tab first so that only this one ends up highlighted.
                setBackground();
                ll_prvivate_doctor.setBackgroundResource(R.mipmap.image_select_bg);
                tv_prvivate_doctor.setTextColor(Color.parseColor("#3C85FE"));
                tv_tip.setTextColor(Color.parseColor("#3A9CF6"));
                tv_tip.setBackgroundResource(R.drawable.bg_c5e0f8_5);
                break;
            //图文问诊
            case R.id.ll_text_interrogation:
                setBackground();
                // itemMethod is set before the null check below. The choice is kept and the tab
                // highlighted even when the details have not loaded, but the tip and button stay
                // as they were.
                itemMethod = 1;
                ll_text_interrogation.setBackgroundResource(R.mipmap.image_select_bg);
                if (doctorDetailsInfo == null) return;
                // Text consults are offered at status "1" or "2", while voice and video need "1".
                // For example, picPrice "25" gives "图文问诊 25元/次", and "0" or "0.0" gives the free
                // label.
                if ("Y".equals(doctorDetailsInfo.getSupportPicTextVisits())) {
                    if ("1".equals(doctorStatus) || "2".equals(doctorStatus)) {
                        tv_text_interrogation.setTextColor(Color.parseColor("#3C85FE"));
                        tv_tip.setText("通过图文、语音与医生沟通");
                        tv_tip.setTextColor(Color.parseColor("#f96b1e"));
                        tv_tip.setBackgroundResource(R.drawable.bg_f8d4c5_5);
                        if ("0".equals(picPrice) || "0.0".equals(picPrice)) {
                            tv_price.setText("免费");
                        } else {
                            tv_price.setText(String.format("图文问诊 %s元/次", picPrice));
                        }
                        tv_price.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_price.setBackgroundColor(Color.parseColor("#3A9CF6"));
                    } else if ("3".equals(doctorStatus)) {
                        tv_price.setText("休息中");
                        tv_price.setTextColor(Color.parseColor("#999999"));
                        tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                    }
                } else {
                    // An unsupported flag takes priority over status. Any flag value other than
                    // "Y", including null, ends up here.
                    tv_price.setText("暂不支持图文问诊");
                    tv_price.setTextColor(Color.parseColor("#999999"));
                    tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                }
                break;
            //语音问诊
            case R.id.ll_call_interrogation:
                // setBackground touches only tab styles, so setting itemMethod before it changes
                // nothing.
                itemMethod = 2;
                setBackground();
                ll_call_interrogation.setBackgroundResource(R.mipmap.image_select_bg);
                if (doctorDetailsInfo == null) return;
                if ("Y".equals(doctorDetailsInfo.getSupportVoiceVisits())) {
                    // Voice is bookable only at status "1"; "2" and "3" show the busy and resting
                    // labels. For example, at status "2" this button turns gray with the busy
                    // text, while a text consult at the same status stays available.
                    if ("1".equals(doctorStatus)) {
                        tv_call_interrogation.setTextColor(Color.parseColor("#3C85FE"));
                        tv_tip.setText("疑难病症沟通更清晰，15分钟问诊时长");
                        tv_tip.setTextColor(Color.parseColor("#35AA6C"));
                        tv_tip.setBackgroundResource(R.drawable.bg_c2efdf_5);
                        if ("0".equals(viocePrice) || "0.0".equals(viocePrice)) {
                            tv_price.setText("免费");
                        } else {
                            tv_price.setText(String.format("语音问诊 %s元/次", viocePrice));
                        }
                        tv_price.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_price.setBackgroundColor(Color.parseColor("#3A9CF6"));
                    } else if ("2".equals(doctorStatus)) {
                        tv_price.setText("忙碌中");
                        tv_price.setTextColor(Color.parseColor("#999999"));
                        tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                    } else if ("3".equals(doctorStatus)) {
                        tv_price.setText("休息中");
                        tv_price.setTextColor(Color.parseColor("#999999"));
                        tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                    }
                } else {
                    tv_price.setText("暂不支持语音问诊");
                    tv_price.setTextColor(Color.parseColor("#999999"));
                    tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                }
                break;
            //视频问诊
            case R.id.ll_video_interrogation:
                setBackground();
                itemMethod = 3;
                ll_video_interrogation.setBackgroundResource(R.mipmap.image_select_bg);
                if (doctorDetailsInfo == null) return;
                if ("Y".equals(doctorDetailsInfo.getSupportVideoVisits())) {
                    // Follows the same rules as voice: only status "1" shows the price, and
                    // statuses "2" and "3" show busy or resting.
                    if ("1".equals(doctorStatus)) {
                        tv_video_interrogation.setTextColor(Color.parseColor("#3C85FE"));
                        tv_tip.setText("与医生面对面视频交流");
                        tv_tip.setTextColor(Color.parseColor("#f96b1e"));
                        tv_tip.setBackgroundResource(R.drawable.bg_f8d4c5_5);
                        if ("0".equals(videoPrice) || "0.0".equals(videoPrice)) {
                            tv_price.setText("免费");
                        } else {
                            tv_price.setText(String.format("视频问诊 %s元/次", videoPrice));
                        }
                        tv_price.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_price.setBackgroundColor(Color.parseColor("#3A9CF6"));
                    } else if ("2".equals(doctorStatus)) {
                        tv_price.setText("忙碌中");
                        tv_price.setTextColor(Color.parseColor("#999999"));
                        tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                    } else if ("3".equals(doctorStatus)) {
                        tv_price.setText("休息中");
                        tv_price.setTextColor(Color.parseColor("#999999"));
                        tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                    }
                } else {
                    tv_price.setText("暂不支持视频问诊");
                    tv_price.setTextColor(Color.parseColor("#999999"));
                    tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                }
                break;
            //返回
            case R.id.tv_back:
                finish();
                break;
            //医生简介
            case R.id.tv_doctor_profile:
                // content is the raw data JSON from the detail response, so this passes null if
                // the response has not arrived.
                Intent intent = new Intent(this, DoctorDetailsActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
                break;
            //查看评价
            case R.id.ll_to_evaluate:
                // Uses doctorId, which may by now be the server's copy rather than the Intent
                // extra.
                intent = new Intent(this, PatientAppraiseActivity.class);
                intent.putExtra("doctorId", doctorId);
                startActivity(intent);
                break;
            //发起问诊
            case R.id.tv_price:
                // A resting doctor blocks every type without a message, and this check does not
                // need doctorDetailsInfo. At status "1", only a chosen type whose flag is exactly
                // "N" is stopped, so any other flag value passes. Status values other than 1, 2
                // and 3 skip every check and go straight to the order query.
                if ("3".equals(doctorStatus)) return;
                if ("2".equals(doctorStatus)) {
                    // 医生信息尚未加载
                    if (doctorDetailsInfo == null) return;
                    // At status 2, a text consult whose flag is "N" is refused without a toast.
                    if (itemMethod == 1 && "N".equals(doctorDetailsInfo.getSupportPicTextVisits()))
                        return;
                    // At status 2, voice and video are refused with a toast regardless of their
                    // flags.
                    if (itemMethod == 2 || itemMethod == 3) {
                        ToastUtils.showToast(this, "医生暂时不能接听语音或视频问诊");
                        return;
                    }
                } else if ("1".equals(doctorStatus)) {
                    if (doctorDetailsInfo == null) return;
                    if (itemMethod == 1) {
                        if ("N".equals(doctorDetailsInfo.getSupportPicTextVisits())) {
                            ToastUtils.showToast(this, "医生暂时不能进行图文问诊");
                            return;
                        }
                    } else if (itemMethod == 2) {
                        if ("N".equals(doctorDetailsInfo.getSupportVoiceVisits())) {
                            ToastUtils.showToast(this, "医生暂时不能接听语音问诊");
                            return;
                        }
                    } else if (itemMethod == 3) {
                        if ("N".equals(doctorDetailsInfo.getSupportVideoVisits())) {
                            ToastUtils.showToast(this, "医生暂时不能接听视频问诊");
                            return;
                        }
                    }
                }

                // Passing the checks does not start a consultation directly. The unfinished-order
                // answer in onSucceed decides whether to open one or to show a dialog.
                getUncompOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Des: 未完成订单
     */
    private void getUncompOrder() {
        // Asks the server about the user's unfinished orders. itemType is fixed at 2, and
        // doctorCard comes from the detail response. This request shows no progress indicator,
        // though onSucceed still hides it. If building the parameters throws, nothing is sent and
        // the error is only printed.
        JSONObject params = okHttpUtils.getJsonParams();
        try {
            params.put("userId", BaseActivity.spUtils.getUserId());
            params.put("itemType", 2);
            params.put("doctorCard",doctorCard);

            okHttpUtils.postJsonRichText(HttpApi.GET_UN_COMP_ORDER, params, HttpApi.GET_UN_COMP_ORDER_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //切换服务
    public void setBackground() {
        // Resets only the four tab backgrounds and label colors to the unselected look. The tip,
        // consult button and icons keep their state, so each tab handler must restyle those
        // itself.
        ll_prvivate_doctor.setBackground(null);
        ll_text_interrogation.setBackground(null);
        ll_call_interrogation.setBackground(null);
        ll_video_interrogation.setBackground(null);

        tv_prvivate_doctor.setTextColor(Color.parseColor("#333333"));
        tv_text_interrogation.setTextColor(Color.parseColor("#333333"));
        tv_call_interrogation.setTextColor(Color.parseColor("#333333"));
        tv_video_interrogation.setTextColor(Color.parseColor("#333333"));



    }


    /**
     * Des:问诊评价
     */
    private void getEvaluateList() {
        // Requests only the first page of at most five reviews; the full total arrives separately
        // as totalCount for the counter. Any exception while building or sending the request is
        // swallowed.
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("doctorId", doctorId);
            params.put("page", 1);
            params.put("limit", 5);
            okHttpUtils.postJson(HttpApi.GET_EVALUATE, params, HttpApi.GET_EVALUATE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Des: 获取医生信息
     */
    private void getDoctorHomePage() {
        // Sends only the doctorId. The answer drives most of the page and is handled under
        // GET_DOCTOR_HOMEPAGE_ID in onSucceed.
        showProgress();
        try {
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("doctorId", doctorId);
            okHttpUtils.postJson(HttpApi.GET_DOCTOR_HOMEPAGE, params, HttpApi.GET_DOCTOR_HOMEPAGE_ID, this, this);
        } catch (Exception e) {
        }

    }


    /**
     * One callback for all three requests, told apart by type, and it hides progress first on
     * every call. Status "200" is dispatched by type. "202" matters only for the unfinished-order
     * request, where it means the open-order limit is reached. Any other code shows the server's
     * error text.
     */
    @Override
    public void onSucceed(JSONObject jsonObject, int type, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Without a status code there is nothing to dispatch on, so the response is dropped
        // without a message.
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        //接口请求成功状态码
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (type) {
                case HttpApi.GET_DOCTOR_HOMEPAGE_ID://医生详情

                    // The same data object is read twice: once as text for the profile screen and
                    // once parsed into doctorDetailsInfo.
                    content = jsonObject.optJSONObject("data").toString();
                    tv_doctor_profile.setVisibility(View.VISIBLE);
                    String data = jsonObject.optJSONObject("data").toString();
                    doctorDetailsInfo = JsonUtilComm.jsonToBean(data, DoctorDetailsInfo.class);
                    // These fields replace the values taken from the Intent. From here on,
                    // doctorStatus is the server value converted to a string; for example, a
                    // status of 2 becomes "2".
                    expertLevel = doctorDetailsInfo.getExpertLevel();
                    doctorName = doctorDetailsInfo.getDoctorName();
                    doctorId = doctorDetailsInfo.getDoctorId();
                    accountId = doctorDetailsInfo.getAccountId();
                    doctorCard = doctorDetailsInfo.getDoctorCard();
                    doctorStatus = String.valueOf(doctorDetailsInfo.getDoctorStatus());
                    tv_name.setText(doctorDetailsInfo.getDoctorName());
                    tv_level.setText(doctorDetailsInfo.getDoctorTitle());
                    tv_hospital.setText(doctorDetailsInfo.getInstitutionName());
                    tv_doctorDepartment.setText(doctorDetailsInfo.getDoctorDepartment());
                    tv_number.setText("问诊量：" + doctorDetailsInfo.getDoctorVisitCount());
                    // Only the exact text "0.0" counts as no rating. A score of "0" is printed as
                    // it is.
                    if ("0.0".equals(doctorDetailsInfo.getDoctorScore())){
                        tv_apprise_doctor.setText("暂无评分");
                        tv_score.setText("");
                    }else {
                        tv_apprise_doctor.setText("评分：");
                        tv_score.setText(doctorDetailsInfo.getDoctorScore());
                    }


                    // Walks the price items to pick each type's price by itemMethod (1 text, 2
                    // voice, 3 video); a later item of the same type overwrites an earlier one.
                    // Any exception, such as a missing list, is only logged and leaves the price
                    // strings unchanged.
                    List<DoctorDetailsInfo.PriceItemListBean> priceItemList = doctorDetailsInfo.getPriceItemList();
                    //通过接口控制三种问诊方式的价格显示
                    try {
                        for (int i = 0; i < priceItemList.size(); i++) {
                            if (1 == priceItemList.get(i).getItemMethod()) {
                                picPrice = String.valueOf(priceItemList.get(i).getTotalPrice());
                            } else if (2 == priceItemList.get(i).getItemMethod()) {
                                viocePrice = String.valueOf(priceItemList.get(i).getTotalPrice());
                            } else if (3 == priceItemList.get(i).getItemMethod()) {
                                videoPrice = String.valueOf(priceItemList.get(i).getTotalPrice());
                            }
                        }
                    } catch (Exception e) {
                        Log.e("DoctorHomePageActivity", "GET_DOCTOR_HOMEPAGE_ID");
                    }


                    // An empty avatar URL is replaced by a fixed argument instead of skipping the
                    // image load.
                    if (!Utility.isEmpty(doctorDetailsInfo.getAccUrl())) {
                        PicassoUtils.CreateDoctorImageCircular(doctorDetailsInfo.getAccUrl(), iv_icon);
                    } else {
                        PicassoUtils.CreateDoctorImageCircular("00", iv_icon);
                    }


                    //是否支持语音问诊
                    if (doctorDetailsInfo.getSupportVoiceVisits().equals("Y")) {
                        // The three blocks below write tv_price in turn, voice, then video, then
                        // text, and the last write wins. So when text consults are supported at
                        // status 1 or 2, the button ends up showing the text price, which matches
                        // the default itemMethod of 1. In this voice block, any status other than
                        // "1", including busy, shows the resting label and the gray icon.
                        if ("1".equals(doctorStatus)) {
                            iv_call_interrogation.setImageResource(R.mipmap.icon_call_interrogation);
                            if ("0".equals(viocePrice) || "0.0".equals(viocePrice)) {
                                tv_price.setText("免费");
                            } else {
                                tv_price.setText(String.format("语音问诊 %s元/次", viocePrice));
                            }
                            tv_price.setTextColor(Color.parseColor("#ffffff"));
                            tv_price.setBackgroundColor(Color.parseColor("#3A9CF6"));
                        } else {
                            tv_price.setText("休息中");
                            tv_price.setTextColor(Color.parseColor("#999999"));
                            tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));

                            iv_call_interrogation.setImageResource(R.mipmap.icon_call_interrogation_gray);
                        }
                    } else {
                        iv_call_interrogation.setImageResource(R.mipmap.icon_call_interrogation_gray);
                    }


                    //视频问诊

                    if (doctorDetailsInfo.getSupportVideoVisits().equals("Y")) {
                        // Video writes the button only when neither voice nor text is supported;
                        // otherwise it leaves their text in place. A status other than "1" shows
                        // resting and the gray icon.
                        if ("1".equals(doctorStatus)) {
                            iv_video_interrogation.setImageResource(R.mipmap.icon_video_interrogation);
                            if (!doctorDetailsInfo.getSupportVoiceVisits().equals("Y") && !doctorDetailsInfo.getSupportPicTextVisits().equals("Y")) {
                                if ("0".equals(videoPrice) || "0.0".equals(videoPrice)) {
                                    tv_price.setText("免费");
                                } else {
                                    tv_price.setText(String.format("视频问诊 %s元/次", videoPrice));
                                }
                                tv_price.setTextColor(Color.parseColor("#ffffff"));
                                tv_price.setBackgroundColor(Color.parseColor("#3A9CF6"));
                            }
                        } else {
                            tv_price.setText("休息中");
                            tv_price.setTextColor(Color.parseColor("#999999"));
                            tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));

                            iv_video_interrogation.setImageResource(R.mipmap.icon_video_interrogation_gray);
                        }
                    } else {
                        iv_video_interrogation.setImageResource(R.mipmap.icon_video_interrogation_gray);
                    }

                    // Text is available at status 1 or 2. When the flag is not "Y", the button
                    // always ends with the not-supported text, whatever voice or video wrote
                    // above.
                    if (doctorDetailsInfo.getSupportPicTextVisits().equals("Y")) {
                        if ("1".equals(doctorStatus) || "2".equals(doctorStatus)) {
                            iv_text_interrogation.setImageResource(R.mipmap.icon_text_interrogation);
                            if ("0".equals(picPrice) || "0.0".equals(picPrice)) {
                                tv_price.setText("免费");
                            } else {
                                tv_price.setText(String.format("图文问诊 %s元/次", picPrice));
                            }
                            tv_price.setTextColor(Color.parseColor("#ffffff"));
                            tv_price.setBackgroundColor(Color.parseColor("#3A9CF6"));
                        } else if ("3".equals(doctorStatus)) {
                            tv_price.setText("休息中");
                            tv_price.setTextColor(Color.parseColor("#999999"));
                            tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                            iv_text_interrogation.setImageResource(R.mipmap.icon_text_interrogation_gray);
                        }

                    } else {
                        iv_text_interrogation.setImageResource(R.mipmap.icon_text_interrogation_gray);
                        tv_price.setText("暂不支持图文问诊");
                        tv_price.setTextColor(Color.parseColor("#999999"));
                        tv_price.setBackgroundColor(Color.parseColor("#D2D2D2"));
                    }


                    // A second pass over the same list fills the price labels under each tab. A
                    // total of exactly 0 shows the free label; otherwise the unit is appended to
                    // the value as Java prints it. Item types other than 1 to 3 are ignored.
                    for (int i = 0; i < priceItemList.size(); i++) {
                        switch (priceItemList.get(i).getItemMethod()) {
                            // 1 图文 2 语音 3 视频
                            case 1:
                                if (priceItemList.get(i).getTotalPrice() == 0) {
                                    tv_text_interrogation_price.setText("免费");
                                } else {
                                    tv_text_interrogation_price.setText(priceItemList.get(i).getTotalPrice() + "元/次");
                                }
                                break;
                            case 2:
                                if (priceItemList.get(i).getTotalPrice() == 0) {
                                    tv_call_interrogation_price.setText("免费");
                                } else {
                                    tv_call_interrogation_price.setText(priceItemList.get(i).getTotalPrice() + "元/次");
                                }
                                break;
                            case 3:
                                if (priceItemList.get(i).getTotalPrice() == 0) {
                                    tv_video_interrogation_price.setText("免费");
                                } else {
                                    tv_video_interrogation_price.setText(priceItemList.get(i).getTotalPrice() + "元/次");
                                }
                                break;
                        }
                    }
                    break;
                case HttpApi.GET_EVALUATE_ID://问诊评价
                    hideProgress();

                    // A non-empty list replaces data and gets a new adapter. An empty list hides
                    // the list and shows the no-data text instead.
                    PatientEvaluationBean bean = JsonUtilComm.jsonToBean(jsonObject.optJSONObject("data").toString(), PatientEvaluationBean.class);
                    if (bean.getList().size() > 0) {
                        lv_list.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);

                        this.data = bean.getList();
                        CommentAdapter adapter = new CommentAdapter(this, this.data);
                        lv_list.setAdapter(adapter);
                    } else {
                        lv_list.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    }

                    // totalCount is the server's full count, not the at most five items shown. A
                    // missing value reads as 0 through optInt.
                    int totalCount = jsonObject.optJSONObject("data").optInt("totalCount");
                    tv_count.setText("(" + totalCount + ")");
                    break;

                case HttpApi.GET_UN_COMP_ORDER_ID://未完成订单
                    // Decides whether to open a new consultation. Missing or null data, an empty
                    // orderNo, or any exception while reading it all open
                    // OrdinaryInterrogationActivity with the chosen itemMethod and the doctor
                    // fields from the detail response. A non-empty orderNo shows the dialog
                    // offering to view that order instead. For example, data {"orderNo": ""} opens
                    // the consultation screen.
                    if (!jsonObject.isNull("data")) {
                        Intent intent;
                        if (!jsonObject.isNull("data")) {
                            try {
                                // If data is not a JSON object, optJSONObject returns null and
                                // this call throws. The catch below then opens the consultation
                                // screen.
                                String orderNo = jsonObject.optJSONObject("data").optString("orderNo");
                                if (TextUtils.isEmpty(orderNo)) {
                                    intent = new Intent(this, OrdinaryInterrogationActivity.class);
                                    intent.putExtra("itemMethod", itemMethod);
                                    intent.putExtra("expertLevel", expertLevel);
                                    intent.putExtra("doctorName", doctorName);
                                    intent.putExtra("doctorId", doctorId);
                                    intent.putExtra("accountId", accountId);
                                    intent.putExtra("doctorCard", doctorCard);
                                    startActivity(intent);
                                } else {
                                    checkOrder(orderNo);
                                }
                            }catch (Exception e){
                                intent = new Intent(this, OrdinaryInterrogationActivity.class);
                                intent.putExtra("itemMethod", itemMethod);
                                intent.putExtra("expertLevel", expertLevel);
                                intent.putExtra("doctorName", doctorName);
                                intent.putExtra("doctorId", doctorId);
                                intent.putExtra("accountId", accountId);
                                intent.putExtra("doctorCard", doctorCard);
                                startActivity(intent);
                            }

                        }
                    } else {
                        Intent intent;
                        intent = new Intent(this, OrdinaryInterrogationActivity.class);
                        intent.putExtra("itemMethod", itemMethod);
                        intent.putExtra("expertLevel", expertLevel);
                        intent.putExtra("doctorName", doctorName);
                        intent.putExtra("doctorId", doctorId);
                        intent.putExtra("accountId", accountId);
                        intent.putExtra("doctorCard", doctorCard);
                        startActivity(intent);
                    }


                    break;
                default:
                    break;
            }

        } else if ("202".equals(commonalityModel.getStatusCode())) {

            // Status 202 has meaning only for the unfinished-order request. It shows the limit
            // dialog, and no consultation is opened.
            if (HttpApi.GET_UN_COMP_ORDER_ID == type) {
                checkOrder();
            }


        } else {
            // Any other status shows the server's error description as a toast; progress was
            // already hidden above.
            ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
        }
    }

    @Override
    public void onFail(int type) {
        // Failures only hide the progress; nothing is retried and no message is shown.
        hideProgress();
    }

    @Override
    public void onError(int type, Exception e) {
        // Same as onFail; the exception is neither logged nor shown.
        hideProgress();
    }


    /**
     * Dialog for an existing unfinished order. The cancel label sits on the positive button and
     * only closes the dialog, while the negative button closes it and opens that order's detail
     * screen with orderNo.
     */
    private void checkOrder(String orderNo) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage("当前存在未完成服务\n是否进行查看");
        customBuilder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
        customBuilder.setNegativeButton("查看订单", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(this, MyInquiryOrderDetailsActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        });
        customBuilder.create().show();
    }

    /**
     * Dialog for the 202 case, when the open-order limit is reached. The negative button closes it
     * and opens the user's inquiry list; the positive one only closes it.
     */
    private void checkOrder() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        customBuilder.setMessage("当前未完成订单数已达上限，请处理后再进行新的问诊");
        customBuilder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
        customBuilder.setNegativeButton("去处理", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(this, MyInquiryActivity.class);
            startActivity(intent);
        });
        customBuilder.create().show();
    }


    /**
     * These accessors only read and write their own fields. The page logic above never uses those
     * fields, so each holds null or zero unless a caller sets it.
     */
    public String getAccUrl() {
        return accUrl;
    }

    public void setAccUrl(String accUrl) {
        this.accUrl = accUrl;
    }

    public String getDoctorAccount() {
        return doctorAccount;
    }

    public void setDoctorAccount(String doctorAccount) {
        this.doctorAccount = doctorAccount;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getDoctorWorkAge() {
        return doctorWorkAge;
    }

    public void setDoctorWorkAge(String doctorWorkAge) {
        this.doctorWorkAge = doctorWorkAge;
    }

    public String getDoctorDepartmentCode() {
        return doctorDepartmentCode;
    }

    public void setDoctorDepartmentCode(String doctorDepartmentCode) {
        this.doctorDepartmentCode = doctorDepartmentCode;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorVisitCount() {
        return doctorVisitCount;
    }

    public void setDoctorVisitCount(String doctorVisitCount) {
        this.doctorVisitCount = doctorVisitCount;
    }

    public String getDoctorScore() {
        return doctorScore;
    }

    public void setDoctorScore(String doctorScore) {
        this.doctorScore = doctorScore;
    }

    public String getDoctorClassTitle() {
        return doctorClassTitle;
    }

    public void setDoctorClassTitle(String doctorClassTitle) {
        this.doctorClassTitle = doctorClassTitle;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getDoctorGoodAt() {
        return doctorGoodAt;
    }

    public void setDoctorGoodAt(String doctorGoodAt) {
        this.doctorGoodAt = doctorGoodAt;
    }

    public String getDoctorIntro() {
        return doctorIntro;
    }

    public void setDoctorIntro(String doctorIntro) {
        this.doctorIntro = doctorIntro;
    }

    public String getDoctorCareer() {
        return doctorCareer;
    }

    public void setDoctorCareer(String doctorCareer) {
        this.doctorCareer = doctorCareer;
    }

    public String getAcademicAchievements() {
        return academicAchievements;
    }

    public void setAcademicAchievements(String academicAchievements) {
        this.academicAchievements = academicAchievements;
    }

    public int getIsWorked() {
        return isWorked;
    }

    public void setIsWorked(int isWorked) {
        this.isWorked = isWorked;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public String getCertifiedTime() {
        return certifiedTime;
    }

    public void setCertifiedTime(String certifiedTime) {
        this.certifiedTime = certifiedTime;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public void setIsUsable(int isUsable) {
        this.isUsable = isUsable;
    }

    public String getSupportOnlineVisits() {
        return supportOnlineVisits;
    }

    public void setSupportOnlineVisits(String supportOnlineVisits) {
        this.supportOnlineVisits = supportOnlineVisits;
    }

    public String getSupportPicTextVisits() {
        return supportPicTextVisits;
    }

    public void setSupportPicTextVisits(String supportPicTextVisits) {
        this.supportPicTextVisits = supportPicTextVisits;
    }

    public String getSupportVoiceVisits() {
        return supportVoiceVisits;
    }

    public void setSupportVoiceVisits(String supportVoiceVisits) {
        this.supportVoiceVisits = supportVoiceVisits;
    }

    public String getSupportVideoVisits() {
        return supportVideoVisits;
    }

    public void setSupportVideoVisits(String supportVideoVisits) {
        this.supportVideoVisits = supportVideoVisits;
    }

    public String getSupportPrivateDoctor() {
        return supportPrivateDoctor;
    }

    public void setSupportPrivateDoctor(String supportPrivateDoctor) {
        this.supportPrivateDoctor = supportPrivateDoctor;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public int getDoctorStatusX() {
        return doctorStatusX;
    }

    public void setDoctorStatusX(int doctorStatusX) {
        this.doctorStatusX = doctorStatusX;
    }
}
