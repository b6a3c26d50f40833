/*
 * Collects a quick consultation request (illness description, past history, an anonymity flag, a
 * doctor level and up to six pictures) and submits it as an order. On resume it checks real-name
 * status from preferences and asks the server when the cached status is not "1". The next-step
 * button requires status "1" and a chosen level. Pictures are compressed and uploaded one at a
 * time on a pool thread, each success in onSucceedUrl starting the next, and saveOrder runs only
 * after the last. Server replies arrive in onSucceed keyed by request id. A zero-amount order
 * chains chat registration, a zero-pay call and dispatch before opening the matching screen, while
 * any other amount opens the payment screen.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.DeleteCaseClickListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.RealNameAuthenticationActivity;
import com.welnevik.yilian.adapter.GridImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.RongTokenInfo;
import com.welnevik.yilian.bean.ServiceLevelBean;
import com.welnevik.yilian.dialog.InquiryRuleDialog;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.eventbus.Subscribe;
import com.welnevik.yilian.eventbus.ThreadMode;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CompressImageUtils;
import com.welnevik.yilian.utils.EmojiFilterUtil;
import com.welnevik.yilian.utils.RongUtil;
import com.welnevik.yilian.utils.ThreadManager;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtremeInterrogationActivity extends BaseActivity implements NetWorkListener ,OSSCallbackListener, DeleteCaseClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.graphic_consultation_rules)
    TextView consultation_rules;  //极速问诊规则

    @BindView(R.id.iv_add_photo)
    ImageView iv_add_photo;  //  上传图片
    @BindView(R.id.tv_add_photo)
    TextView tv_add_photo;  //  上传图片文字
    @BindView(R.id.rv_extreme_image)
    RecyclerView rv_extreme_image;
    @BindView(R.id.ll_anonymity_interrogation)
    LinearLayout ll_anonymity_interrogation; //匿名开关
    @BindView(R.id.iv_is_anonymity)
    ImageView iv_is_anonymity;
    @BindView(R.id.tv_anonymity_interrogation)
    TextView tv_anonymity_interrogation; //匿名问诊  文字
    @BindView(R.id.et_Illness_description)
    EditText et_Illness_description;//病情描述
    @BindView(R.id.et_past_medical_history)
    EditText et_past_medical_history;
    @BindView(R.id.ll_extreme_interrogation_people)
    LinearLayout ll_extreme_interrogation_people;
    @BindView(R.id.iv_interrogation_people_next)
    ImageView iv_interrogation_people_next;  //箭头
    @BindView(R.id.tv_interrogation_people_name)
    TextView tv_interrogation_people_name;  //姓名
    @BindView(R.id.iv_to_change)
    ImageView iv_to_change;   //向上的箭头
    @BindView(R.id.tv_interrogation_doctor_level)
    TextView tv_interrogation_doctor_level;  //问诊级别


    /**
     * Starts at 6 and is recomputed as 6 minus the pictures already picked, so the next gallery
     * pick allows only the remaining slots; e.g. 2 picked leaves 4.
     */
    private int maxSelectNum = 6;
    /**
     * Passed to the adapter in initView and read by index during the upload chain and when
     * building imgs.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private String name, status;
    /**
     * Uploaded picture URLs in upload order; upLoadImages clears it, and saveOrder sends it as
     * visitsImgList.
     */
    private  ArrayList<String> upLoadResultPicList = new ArrayList<>();
    /**
     * Index of the picture currently uploading; reset to 0 in upLoadImages and advanced once per
     * upload success.
     */
    private int upLoadPositon = 0;
    /**
     * Becomes 1 when the anonymity row is switched on and returns to 2 when it is switched off;
     * sent unchanged as isAnonymous.
     */
    private int isAnonymity = 2;  //是否匿名问诊，默认为 2
    private String description = "";  //疾病描述
    private String history = "";  //既往史
    private String  doctor = "";//选择医生
    /**
     * Expert level 1 to 4 as text, set only from the level screen's result; while it is empty, the
     * next step is refused.
     */
    private String doctorLevel = "";//选择医生级别
    /**
     * JSON array text built after the last upload and saved together with orderNo through
     * RongUtil.saveImage.
     */
    private String imgs;//病情图片
    /**
     * Filled from the save-order reply and compared as text with "0", "0.0" and "0.00" to choose
     * between zero-pay and the payment screen.
     */
    private String orderAmount = ""; //支付参数
    private String orderNo = "";//支付参数
    /**
     * Sent to the level screen as its "data" extra and replaced by that screen's result.
     */
    private ServiceLevelBean.DataBean.ListBean serviceLevelBean = null;  //问诊级别bean

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extreme_interrogation);
        // The guard prevents a second registration; onDestroy unregisters with the same check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initView();
        // Initialises the picture upload client on a pool thread, so onCreate does not wait for
        // it.
        ThreadManager.getNormalPool().execute(()->{
            OSSUpLoadImage.initOSS();
        });
    }

    private void initView() {
        tvTitle.setText("极速问诊");
        tv_right.setText("下一步");
        consultation_rules.setText("极速问诊规则");
        EmojiFilterUtil.emojiFilter(this, et_Illness_description);
        EmojiFilterUtil.emojiFilter(this, et_past_medical_history);
        // Three-column grid with nested scrolling off, so the grid does not scroll separately from
        // the page.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_extreme_image.setLayoutManager(manager);
        rv_extreme_image.setNestedScrollingEnabled(false);
        // The add-picture listener is a field initializer, so it already exists when initView runs
        // after construction.
        adapter = new GridImageAdapter(this, onAddPicClickListener, this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rv_extreme_image.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The bounds check ignores clicks whose position no longer matches the list, for
                // example after a deletion.
                if (selectList.size() > 0&&position>=0&&position<selectList.size()) {
                    LocalMedia media = selectList.get(position);
                    // Only types 1 (image), 2 (video) and 3 (audio) open a preview; any other
                    // value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ExtremeInterrogationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ExtremeInterrogationActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ExtremeInterrogationActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including back from the authentication screen, so a
        // completed verification is picked up from preferences; when it is not there, getRealName
        // asks the server and setData applies the reply.
        name = spUtils.getRealName();
        status = spUtils.getRealNameStatus();
        if (!Utility.isEmpty(name) && !Utility.isEmpty(status) && "1".equals(status)) {  //已完成实名认证
            tv_interrogation_people_name.setText(name);
            iv_interrogation_people_next.setVisibility(View.GONE);
        } else {  //需要实名操作 需要走极速问诊实名操作
            getRealName();
        }
    }

    @OnClick({R.id.ll_extreme_interrogation_people, R.id.tv_back, R.id.tv_right, R.id.ll_add_photo, R.id.ll_anonymity_interrogation, R.id.ll_extreme_interrogation_doctor,R.id.graphic_consultation_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:  //下一步
                // The text is read before the status check so that description and history are
                // current whenever saveOrder runs.
                description = et_Illness_description.getText().toString();
                history = et_past_medical_history.getText().toString();
                if (!Utility.isEmpty(status) && "1".equals(status)) {
                    doctor = tv_interrogation_doctor_level.getText().toString();
                    // Both the level label and doctorLevel must be non-empty; doctorLevel is only
                    // set by a result from the level screen.
                    if (Utility.isEmpty(doctor)||Utility.isEmpty(doctorLevel)) {
                        ToastUtils.showToast(this, "请选择问诊医生级别");
                        return;
                    }
                    // With pictures, saving waits for the upload chain; without them, the order is
                    // saved at once with an empty image list.
                    if (selectList.size() > 0) {
                        showProgress();
                        upLoadImages();
                    } else {
                        showProgress();
                        saveOrder();
                    }
                } else {
                    ToastUtils.showToast(this, "请先进行实名认证");
                }
                break;
            case R.id.ll_add_photo: //添加图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_anonymity_interrogation:  //是否匿名问诊
                // Switches the row style and the flag together, so the look always matches the
                // value sent as isAnonymous.
                if(isAnonymity==2){
                    ll_anonymity_interrogation.setBackgroundResource(R.drawable.ll_bg_normal_extreme);
                    iv_is_anonymity.setBackgroundResource(R.mipmap.icon_is_anonymity);
                    tv_anonymity_interrogation.setTextColor(Color.parseColor("#FFFFFF"));
                    isAnonymity = 1;
                }else{
                    iv_is_anonymity.setBackgroundResource(R.mipmap.icon_no_anonymity);
                    ll_anonymity_interrogation.setBackgroundResource(R.drawable.ll_bg_extreme);
                    tv_anonymity_interrogation.setTextColor(Color.parseColor("#999999"));
                    isAnonymity = 2;
                }
                break;
            case R.id.ll_extreme_interrogation_people:  //个人信息
                // A verified user tapping this row gets no action; only unverified users are sent
                // to authentication.
                if (!"1".equals(status)) {
                    startActivity(new Intent(this, RealNameAuthenticationActivity.class));
                }
                break;
            case R.id.ll_extreme_interrogation_doctor:  //问诊级别
                //跳到问诊级别
                Intent intent = new Intent(ExtremeInterrogationActivity.this,ServiceLevelActivity.class);
                // Request code 1001 is handled in onActivityResult, and itemType and itemMethod of
                // 1 match the values saveOrder sends.
                intent.putExtra("data",serviceLevelBean);
                intent.putExtra("itemType", 1);
                intent.putExtra("itemMethod",1);
                startActivityForResult(intent,1001);
                break;
            case R.id.graphic_consultation_rules:
                new InquiryRuleDialog(this,"97").show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended rather than replacing earlier ones; e.g. 2 earlier
                    // plus 3 new gives 5, leaving maxSelectNum at 1.
                    selectList.addAll(localMediaList);
                    // With an empty list the grid is hidden and the add-photo placeholder shows;
                    // otherwise the reverse.
                    if (selectList.size() == 0) {
                        rv_extreme_image.setVisibility(View.GONE);
                        iv_add_photo.setVisibility(View.VISIBLE);
                        tv_add_photo.setVisibility(View.VISIBLE);
                    } else {
                        rv_extreme_image.setVisibility(View.VISIBLE);
                        iv_add_photo.setVisibility(View.GONE);
                        tv_add_photo.setVisibility(View.GONE);
                    }
                    maxSelectNum = 6 - selectList.size();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 1001:    //问诊级别
                    if(data !=null){
                        serviceLevelBean = (ServiceLevelBean.DataBean.ListBean) data.getSerializableExtra("data");
                        if(serviceLevelBean != null){
                            iv_to_change.setVisibility(View.GONE);
                            // Levels 1 to 4 get a label; any other level leaves the label as it
                            // was but still sets doctorLevel below.
                            switch(serviceLevelBean.getExpertLevel()){
                                case 1:
                                    tv_interrogation_doctor_level.setText("医师问诊");
                                    break;
                                case 2:
                                    tv_interrogation_doctor_level.setText("主治医生问诊");
                                    break;
                                case 3:
                                    tv_interrogation_doctor_level.setText("专家医生问诊");
                                    break;
                                case 4:
                                    tv_interrogation_doctor_level.setText("主任专家医生问诊");
                                    break;
                            }
                            doctorLevel = String.valueOf(serviceLevelBean.getExpertLevel());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int postion) {
        maxSelectNum = 6 - selectList.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String res) {
        // Only the "delete_img" string restores the placeholder; other strings posted on the bus,
        // such as "rong_register", are ignored here.
        if ("delete_img".equals(res)) {
            rv_extreme_image.setVisibility(View.GONE);
            iv_add_photo.setVisibility(View.VISIBLE);
            tv_add_photo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the same multi-select image picker as the add-photo row, limited by the current
     * maxSelectNum.
     */
    GridImageAdapter.onAddPicClickListener onAddPicClickListener =()->{
            PictureSelector.create(ExtremeInterrogationActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
    };
    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel commonality) throws JSONException {
        // Progress is hidden first, so every reply ends the spinner even when its payload is
        // ignored.
        hideProgress();
        // A null result, a null model or an empty status code is dropped without any message.
        if (result != null && commonality != null && !Utility.isEmpty(commonality.getStatusCode())) {
            if ("200".equals(commonality.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.GET_REAL_NAME_ID:
                        setData(result);
                        break;
                    case HttpApi.SAVE_ORDER_ID://保存订单  成功
                        // Without "data", orderNo and orderAmount keep their previous values,
                        // initially empty; an empty amount is not one of the zero strings, so it
                        // goes to the payment branch.
                        if (!result.isNull("data")) {
                            spUtils.setItemMethod(-1);
                            JSONObject object = result.optJSONObject("data");
                            orderNo = object.optString("orderNo");
                            orderAmount = object.optString("orderAmount");
                            RongUtil.saveImage(orderNo, imgs);
                        }
                        // Zero is matched as text: "0.00" takes the zero-pay path, while "0.000"
                        // would open the payment screen.
                        if ("0".equals(orderAmount)||"0.0".equals(orderAmount)||"0.00".equals(orderAmount)) {   //订单支付金额
                            // Both requests are sent without waiting for each other; dispatch
                            // follows only the zero-pay reply.
                            rongRegister();  //注册融云
                            noPay();

                        } else {    //前往支付方式
                            Intent intent = new Intent(ExtremeInterrogationActivity.this, PaymentMethodActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            intent.putExtra("itemType", 1);
                            intent.putExtra("orderAmount", orderAmount);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case HttpApi.RONG_REGISTER_ID: //融云注册
                        RongTokenInfo chatRecord;
                        // A parse failure leaves the stored token unchanged, but the event is
                        // still posted below.
                        try {
                            chatRecord = JsonUtilComm.jsonToBean(result.optJSONObject("data")
                                    .toString(), RongTokenInfo.class);
                            spUtils.setRongIMToken(chatRecord.getRongToken());
                        } catch (Exception e) {

                        }
                        EventBus.getDefault().post("rong_register");
                        break;
                    case HttpApi.PAY_NOPAY_ID: //0元支付
                        dispatchOrder();
                        break;
                    case HttpApi.DISTRIBUTE_LEAFLETS_ID://发送传单
                        // Dispatch success stores "0" as the send-message flag, then opens the
                        // matching screen with the order number and closes this one.
                        spUtils.setSendMessage("0");   //开始派单
                        Intent intent = new Intent(ExtremeInterrogationActivity.this, MatchingActivity.class);
                        intent.putExtra("orderNo",orderNo);
                        startActivity(intent);
                        finish();
                        break;
                }
            } else {
                hideProgress();
                String errorDesc = commonality.getErrorDesc();
                ToastUtils.showToast(this, "" + errorDesc);
            }
        }
    }
    @Override
    public void onFail(int requestCode) {
        // Failures only hide the progress and show no message, so the user can tap next again.
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        hideProgress();
    }

    @Override
    public void onSucceedUrl(String fileListUrl) {
        // May be called off the UI thread, so UI work goes through runOnUiThread, while the list
        // and index are updated directly.
        runOnUiThread(() -> {
            hideProgress(); //加载动画去掉
        });
        //加入到集合中
        upLoadResultPicList.add(fileListUrl);
        upLoadPositon++;
        // Example with 3 pictures: successes move the index to 1 and then 2, and each starts the
        // next upload; the third makes it 3 and goes to saving.
        if (upLoadPositon < selectList.size()) {
            ThreadManager.getNormalPool().execute(() -> {
                // The index is read again inside the task because it is a field, which may have
                // changed before the task runs.
                if (upLoadPositon < selectList.size()) {
                    String path = selectList.get(upLoadPositon).getPath();
                    path = CompressImageUtils.compressImage(path, this);
                    OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", path, this);
                }
            });
        } else {   //都上传完了，保存订单
            // imgs holds each selected item's local path under "url", while the uploaded URLs
            // reach the server through upLoadResultPicList in saveOrder.
            JSONArray array = new JSONArray();
            try {
                for (int i = 0; i < selectList.size(); i++) {
                    JSONObject imgUrl = new JSONObject();
                    imgUrl.put("url", selectList.get(i).getPath());
                    array.put(imgUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imgs = array.toString();
            // saveOrder shows progress, so it is posted to the UI thread.
            runOnUiThread(this::saveOrder);
        }
    }



    @Override
    public void onFailUrl(String fileListUrl) {
        // The chain stops here and no order is saved; tapping next again restarts from the first
        // picture, because upLoadImages resets the list and index.
        runOnUiThread(() -> {
            hideProgress();
            ToastUtils.showToast(this, fileListUrl); //提示
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    //现在开始把图片压缩上传
    private void upLoadImages() {
        // Callers only enter with a non-empty selectList; the size check returns early otherwise,
        // leaving the progress shown.
        showProgress(); //展示动画
        ThreadManager.getNormalPool().execute(() -> {   //线程池执行压缩任务
            upLoadResultPicList.clear();//清空要上传的图片链接集合
            upLoadPositon = 0;
            if (selectList.size() < 1) {
                return;
            }
            String path = selectList.get(upLoadPositon).getPath();
            path = CompressImageUtils.compressImage(path, this);
            // Uploads picture 0 after compression, named by the current time in milliseconds plus
            // ".png"; its success continues in onSucceedUrl.
            OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", path, this);
        });
    }

    /** 获取实名认证信息 */
    private void getRealName() {
        try {
            // The reply comes back under GET_REAL_NAME_ID and is applied by setData; any exception
            // here is swallowed, and no request is sent.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jsonParams, HttpApi.GET_REAL_NAME_ID, this, this);
        } catch (Exception e) {

        }
    }

    /** 保存极速问诊信息 */
    private void saveOrder() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("illnessDescription", description);
            jsonParams.put("isAnonymous", isAnonymity);
            jsonParams.put("medicalHistory", history);
            jsonParams.put("expertLevel", doctorLevel);  //专家医生级别  1 医师 2主治医生  3专家医生  4 主任专家医生
            jsonParams.put("itemType", 1); //问诊
            jsonParams.put("itemMethod", 1); //问诊方式
            JSONArray array = new JSONArray();
            // With no pictures, visitsImgList is sent as an empty array.
            if (upLoadResultPicList.size() > 0) {
                for (int i = 0; i < upLoadResultPicList.size(); i++) {
                    JSONObject imgUrl = new JSONObject();
                    imgUrl.put("url", upLoadResultPicList.get(i));
                    array.put(imgUrl);
                }
            }
            jsonParams.put("visitsImgList", array);
            // The reply arrives under SAVE_ORDER_ID, where the order number and amount choose the
            // next step.
            okHttpUtils.postJson(HttpApi.SAVE_ORDER, jsonParams, HttpApi.SAVE_ORDER_ID, this, this);
        } catch (Exception e) {

        }
    }

    /** 设置个人信息 */
    private void setData(JSONObject result) {
        if (!result.isNull("data")) {
            JSONObject object = result.optJSONObject("data");
            try {
                // The name and status fields are updated even when unverified, so the next-step
                // button keeps refusing until the status is "1".
                name = object.optString("realName");
                status = object.optString("doAuthentication");
                // getInt throws if "sex" is missing, and the catch then skips both caching and the
                // label update.
                int sex = object.getInt("sex");
                if (!Utility.isEmpty(name) && !Utility.isEmpty(status) && "1".equals(status)) {  //实名认证
                    spUtils.setRealName(name);
                    spUtils.setRealNameStatus(status);
                    // Sex 1 is stored as male; any other value is stored as female.
                    if (sex == 1) { //是男 然后 持久化
                        spUtils.setSex("男");
                    } else {
                        spUtils.setSex("女");
                    }
                    tv_interrogation_people_name.setText(name);
                    iv_interrogation_people_next.setVisibility(View.GONE);
                } else { //去实名认证
                    tv_interrogation_people_name.setText("去认证");
                    iv_interrogation_people_next.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** 0元支付，回调给后台 */
    private void noPay() {
        try {
            // Uses the orderNo from the save-order reply and the user's mobile as payAccount;
            // success leads to dispatchOrder.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("orderNo", orderNo);
            jsonParams.put("payAccount", spUtils.getUserMobile());
            okHttpUtils.postJson(HttpApi.PAY_NOPAY, jsonParams, HttpApi.PAY_NOPAY_ID, this, this);
        } catch (Exception e) {

        }
    }

    /** 派单 */
    private void dispatchOrder() {
        try {
            // Success arrives under DISTRIBUTE_LEAFLETS_ID and opens the matching screen with this
            // order number.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("orderNo", orderNo);
            okHttpUtils.postJson(HttpApi.DISTRIBUTE_LEAFLETS, jsonParams, HttpApi.DISTRIBUTE_LEAFLETS_ID, this, this);
        } catch (Exception e) {

        }
    }

    /** 融云注册 */
    private void rongRegister() {
        try {
            // Sends userId, nickname and head picture; the reply stores the chat token and posts
            // "rong_register" on the bus.
            showProgress();
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("nick", spUtils.getUserName());
            jsonParams.put("headPortrait", spUtils.getUserheadPic());
            okHttpUtils.postJson(HttpApi.RONG_REGISTER, jsonParams, HttpApi.RONG_REGISTER_ID, this, this);
        } catch (Exception e) {

        }
    }
}
