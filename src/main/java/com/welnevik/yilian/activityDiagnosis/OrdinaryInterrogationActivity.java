/*
 * Collects a consultation request for one doctor (illness description, past history, an anonymity
 * choice and up to six gallery images) and turns it into an order. onCreate reads the doctor and
 * the consultation mode from the launching intent. onResume checks real-name status in local
 * storage and asks the server when no verified name is stored. Pressing the right toolbar text
 * uploads the chosen images to OSS one at a time, each success callback starting the next, and
 * then posts the order. Every server reply comes back through onSucceed, keyed by request code. A
 * zero-amount order chains IM registration, free-pay and dispatch before opening a private
 * conversation; any other amount hands off to the payment screen.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.welnevik.yilian.utils.ActivityTaskManager;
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

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for HTTP replies, OSS upload results and image-delete clicks from the
 * grid adapter, so every network and upload step reports back into the methods below.
 */
public class OrdinaryInterrogationActivity extends BaseActivity implements NetWorkListener, OSSCallbackListener, DeleteCaseClickListener {

    @BindView(R.id.ll_extreme_interrogation_people)
    LinearLayout ll_extreme_interrogation_people;
    @BindView(R.id.ll_anonymity_interrogation)
    LinearLayout ll_anonymity_interrogation;
    @BindView(R.id.iv_is_anonymity)
    ImageView iv_is_anonymity;
    @BindView(R.id.graphic_consultation_rules)
    TextView consultation_rules;
    @BindView(R.id.iv_add_photo)
    ImageView iv_add_photo;
    @BindView(R.id.iv_interrogation_people_next)
    ImageView iv_interrogation_people_next;
    @BindView(R.id.tv_add_photo)
    TextView tv_add_photo;
    @BindView(R.id.rv_extreme_image)
    RecyclerView rv_extreme_image;
    @BindView(R.id.et_Illness_description)
    EditText et_Illness_description;
    @BindView(R.id.et_past_medical_history)
    EditText et_past_medical_history;
    @BindView(R.id.tv_interrogation_people_name)
    TextView tv_interrogation_people_name;
    @BindView(R.id.tv_anonymity_interrogation)
    TextView tv_anonymity_interrogation;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Real-name data; "1" is the only status treated as verified, and it gates both submitting and
     * the jump to authentication. Filled from local storage in onResume or from the server reply
     * in setData.
     */
    private String name;
    private String status;
    private String doctorId;
    private String expertLevel;
    /**
     * Consultation mode from the intent extra, defaulting to 1. The values 1, 2 and 3 pick the
     * title, the rule text and the rule-dialog code, and the value is sent unchanged in the order.
     */
    private int itemMethod;
    private String doctorName;
    private String accountId;
    /**
     * Set from the save-order reply and reused by the free-pay, dispatch and conversation steps,
     * so those can only run after the order is saved.
     */
    private String orderNo;
    private String doctorCard;
    /**
     * JSON array of local file paths, built once all uploads finish and stored with the order
     * number after the order is saved; stays null when the order is sent without images.
     */
    private String imgs;

    private GridImageAdapter adapter;

    /**
     * Recomputed as 6 minus the current selection after each pick or delete, and read fresh each
     * time the gallery opens, so after picking 2 images only 4 more are allowed.
     */
    private int maxSelectNum = 6;                                       // 可选择图片的最大数量
    private List<LocalMedia> selectList = new ArrayList<>();            //本地选择的图片以及视频的集合
    private ArrayList<String> upLoadResultPicList = new ArrayList<>();  //上传到OSS成功的的图片地址
    /**
     * Indexes selectList and is advanced only by the success callback; upLoadResultPicList grows
     * in the same order, so its size equals the number of images already uploaded.
     */
    private int upLoadPositon = 0;                                       //用来记录第几个图片正在上传

    private int isAnonymity = 2;//是否匿名(2 否 1 是)
    /**
     * Copied from the two text fields when submit is pressed and sent as-is by saveOrder, so edits
     * made while images upload are not included.
     */
    String description = "";// 病情 历史
    String history = "";
    ServiceLevelBean.DataBean.ListBean serviceLevelBean = null;

    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> PictureSelector.create(OrdinaryInterrogationActivity.this)
            .openGallery(PictureMimeType.ofImage())      // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(maxSelectNum)                  // 最大图片选择数量
            .minSelectNum(1)                             // 最小选择数量
            .imageSpanCount(4)                           // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)       // 多选 or 单选
            .forResult(PictureConfig.CHOOSE_REQUEST);    //结果回调onActivityResult code


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordinary_interrogation);
        // Registration is guarded so it never happens twice; it is undone in onDestroy and lets
        // the delete_img message reach userEventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        //表情过滤
        EmojiFilterUtil.emojiFilter(this, et_past_medical_history);
        EmojiFilterUtil.emojiFilter(this, et_Illness_description);

        //初始化OSS
        ThreadManager.getNormalPool().execute(() -> OSSUpLoadImage.initOSS());
    }

    private void initView() {
        tv_right.setText("下一步");
        // The extras other than itemMethod are null if the caller omits them, and they go straight
        // into the order request and the payment intent.
        itemMethod = getIntent().getIntExtra("itemMethod", 1);
        expertLevel = getIntent().getStringExtra("expertLevel");
        doctorId = getIntent().getStringExtra("doctorId");
        doctorCard = getIntent().getStringExtra("doctorCard");
        accountId = getIntent().getStringExtra("accountId");
        doctorName = getIntent().getStringExtra("doctorName");
        //判断问诊方式：图文、语音、视频
        if (1 == itemMethod) {
            tvTitle.setText("图文问诊");
            consultation_rules.setText("图文问诊规则");
        } else if (2 == itemMethod) {
            tvTitle.setText("语音问诊");
            consultation_rules.setText("语音问诊规则");
        } else if (3 == itemMethod) {
            tvTitle.setText("视频问诊");
            consultation_rules.setText("视频问诊规则");
        }
        // Three columns with nested scrolling turned off, so the grid does not scroll on its own
        // inside the page.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_extreme_image.setLayoutManager(manager);
        rv_extreme_image.setNestedScrollingEnabled(false);

        // The adapter is given the same selectList instance that onActivityResult appends to, and
        // the activity is also passed as its delete listener.
        adapter = new GridImageAdapter(this, onAddPicClickListener, this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rv_extreme_image.setAdapter(adapter);


        adapter.setOnItemClickListener((position, v) -> {
            // The bounds check ignores any position that is not an index of selectList, so only
            // selected media can open a preview.
            if (selectList.size() > 0 && position >= 0 && position < selectList.size()) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                // The MIME string is mapped to image, video or audio to choose the preview, and
                // any other type does nothing. Only images can be picked here, so the image case
                // is the one normally reached.
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(OrdinaryInterrogationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        break;
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(OrdinaryInterrogationActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(OrdinaryInterrogationActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the name is reread after the user completes
        // authentication elsewhere. If storage lacks a verified name, the server is queried and
        // setData updates the view.
        name = spUtils.getRealName();
        status = spUtils.getRealNameStatus();
        if (!Utility.isEmpty(name) && !Utility.isEmpty(status) && "1".equals(status)) {
            tv_interrogation_people_name.setText(name);
            iv_interrogation_people_next.setVisibility(View.GONE);
        } else {
            getRealName();
        }
    }

    @OnClick({R.id.graphic_consultation_rules, R.id.ll_add_photo, R.id.ll_anonymity_interrogation, R.id.ll_extreme_interrogation_people, R.id.tv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.graphic_consultation_rules:
                // code stays empty when itemMethod is outside 1 to 3, and the dialog is then built
                // with the empty code.
                String code = "";
                switch (itemMethod) {
                    case 1:
                        //图文问诊
                        code = "93";
                        break;
                    case 2:
                        //语音问诊
                        code = "94";
                        break;
                    case 3:
                        //视频问诊
                        code = "95";
                        break;
                }
                //传入参数 问诊类型
                InquiryRuleDialog inquiryRuleDialog = new InquiryRuleDialog(this, code);
                inquiryRuleDialog.show();
                break;
            case R.id.ll_add_photo:
                //选择图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选PictureConfig.MULTIPLE or 单选PictureConfig.SINGLE
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.ll_anonymity_interrogation:
                //是否匿名(2 否 1 是)
                if (isAnonymity == 2) {
                    ll_anonymity_interrogation.setBackgroundResource(R.drawable.ll_bg_normal_extreme);
                    iv_is_anonymity.setBackgroundResource(R.mipmap.icon_is_anonymity);
                    tv_anonymity_interrogation.setTextColor(Color.parseColor("#FFFFFF"));
                    isAnonymity = 1;
                } else {
                    iv_is_anonymity.setBackgroundResource(R.mipmap.icon_no_anonymity);
                    ll_anonymity_interrogation.setBackgroundResource(R.drawable.ll_bg_extreme);
                    tv_anonymity_interrogation.setTextColor(Color.parseColor("#999999"));
                    isAnonymity = 2;
                }
                break;
            case R.id.ll_extreme_interrogation_people:
                // Only unverified users are sent to authentication; for a verified user, tapping
                // the row does nothing.
                if (!"1".equals(status)) {
                    Intent intent = new Intent(this, RealNameAuthenticationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                description = et_Illness_description.getText().toString();
                history = et_past_medical_history.getText().toString();
                // Submission requires verified status. With images, the upload chain runs first
                // and saveOrder is called from the last upload callback; without images, the order
                // is posted at once.
                if (!Utility.isEmpty(status) && "1".equals(status)) {
                    if (selectList.size() > 0) {
                        showProgress();
                        upLoadImages();//先执行 图片上传
                    } else {//没有图片
                        showProgress();
                        saveOrder();//直接执行 提交信息
                    }
                } else {
                    ToastUtils.showToast(this, "请先进行实名认证");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; cancelling leaves the selection unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        // New picks are appended rather than replacing the list, which is why the
                        // next limit shrinks: 2 existing plus 3 new gives 5, leaving a limit of 1.
                        selectList.addAll(localMedia);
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
                }
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
        maxSelectNum = 6 - selectList.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String msg) {
        // On delete_img the grid is hidden and the large add-photo prompt shown again; other
        // messages, including the rong_register this class posts, are ignored here.
        if ("delete_img".equals(msg)) {
            rv_extreme_image.setVisibility(View.GONE);
            iv_add_photo.setVisibility(View.VISIBLE);
            tv_add_photo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 联网回调
     *
     * @param resultObj     服务端返回json
     * @param requestCode   请求码
     * @param baseModuleObj
     */

    @Override
    public void onSucceed(JSONObject resultObj, int requestCode, CommonalityModel baseModuleObj) throws JSONException {
        hideProgress();
        // Replies missing the body, the model or a status code are dropped with no message. Only
        // status "200" is dispatched by request code; any other status shows the server's error
        // text.
        if (resultObj == null || baseModuleObj == null || Utility.isEmpty(baseModuleObj.getStatusCode())) {
            return;
        }
        if ("200".equals(baseModuleObj.getStatusCode())) {
            switch (requestCode) {
                case HttpApi.GET_REAL_NAME_ID:
                    //获取实名认证信息
                    setData(resultObj);
                    break;
                case HttpApi.SAVE_ORDER_ID:
                    // The mode is stored and the call-connect flag set to -1 before the reply body
                    // is checked, so both happen even when data is null.
                    spUtils.setItemMethod(itemMethod);
                    spUtils.setCallConnect(-1);
                    //保存订单
                    if (!resultObj.isNull("data")) {
                        //提交成功再去保存在本地信息
                        JSONObject obj = resultObj.optJSONObject("data");
                        orderNo = obj.optString("orderNo");//订单号
                        String orderAmount = obj.optString("orderAmount");//金额
                        // This local shadows the description field and rereads the text box, so it
                        // stores the text as it is now rather than the text captured at submit
                        // time.
                        String description = et_Illness_description.getText().toString();
                        //保存图片到本地
                        RongUtil.saveImage(orderNo, imgs);
                        //保存病史
                        if (!(et_past_medical_history.getText().toString().length() <= 0)) {
                            spUtils.setMedicalHistory(et_past_medical_history.getText().toString());
                        }
                        spUtils.setDescription(description); //保存输入的病情描述
                        spUtils.setIsAnonymity(isAnonymity);//是否匿名
                        //支付金额为0时
                        if ("0".equals(orderAmount) || "0.0".equals(orderAmount)) {
                            rongRegister();//融云注册
                            noPay();//免支付
                        } else {
                            Intent intent = new Intent(this, PaymentMethodActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            intent.putExtra("doctorId", doctorId);
                            intent.putExtra("accountId", accountId);
                            intent.putExtra("itemType", 2);
                            intent.putExtra("doctorName", doctorName);
                            intent.putExtra("orderAmount", orderAmount);
                            startActivity(intent);      //支付
                            finish();
                        }
                    }
                    break;
                case HttpApi.RONG_REGISTER_ID:  //融云注册返回
                    try {
                        // If data is missing or parsing fails, the exception is swallowed and no
                        // token is stored, but rong_register is still posted.
                        RongTokenInfo tokenInfo = JsonUtilComm.jsonToBean(resultObj.optJSONObject("data").toString(), RongTokenInfo.class);
                        spUtils.setRongIMToken(tokenInfo.getRongToken());
                    } catch (Exception e) {
                    }
                    //注册成功发送event
                    EventBus.getDefault().post("rong_register");
                    break;
                case HttpApi.PAY_NOPAY_ID: //免支付
                    // Dispatch is requested only after free-pay succeeds, so an order whose
                    // free-pay fails is never dispatched.
                    dispatchOrder();//分发问诊单
                    break;
                case HttpApi.DISTRIBUTE_LEAFLETS_ID://分发
                    //分发完毕，进入会话界面
                    spUtils.setSendMessage("0");
                    Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                            .appendQueryParameter("targetId", accountId).appendQueryParameter("title", "").build();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("doctorName", doctorName);
                    intent.putExtra("doctorId", doctorId);
                    startActivity(intent);
                    // Removes the doctor screens registered under these names before this screen
                    // finishes.
                    ActivityTaskManager.removeActivity("DoctorHomePageActivity");
                    ActivityTaskManager.removeActivity("DoctorsOnlineActivity");
                    finish();
                    break;
            }
        } else {
            hideProgress();
            ToastUtils.showToast(this, baseModuleObj.getErrorDesc());
        }
    }

    @Override
    public void onFail(int requestCode) {
        // Network failures only hide progress. No message is shown and no step of the chain is
        // retried, so submitting again starts from the beginning.
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @Override
    public void onSucceedUrl(String url) {
        //单张上传OSS成功回调
        runOnUiThread(() -> hideProgress());
        // Each success records the returned URL and advances the index. While images remain, the
        // next one is compressed and uploaded on a worker thread, so uploads run strictly one
        // after another. With 3 images the index goes 1, 2, 3, and the third callback builds imgs
        // and posts the order.
        upLoadResultPicList.add(url);
        upLoadPositon++;
        if (upLoadPositon < selectList.size()) {
            //上传下一张图片
            ThreadManager.getNormalPool().execute(() -> {
                // The index is checked again inside the task because the task runs later on the
                // pool.
                if (upLoadPositon < selectList.size()) {
                    //本地已压缩适合尺寸的图片地址
                    String cIml = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), OrdinaryInterrogationActivity.this);
                    OSSUpLoadImage.upLoadImageAddCase("yilian-android", String.valueOf(System.currentTimeMillis()) + ".png", cIml, OrdinaryInterrogationActivity.this);
                }
            });
        } else {
            //图片上传完毕，记录本地图片路径并提交订单
            JSONArray array = new JSONArray();
            try {
                // imgs holds the local paths from selectList, while the server receives the OSS
                // URLs collected in upLoadResultPicList.
                for (int i = 0; i < selectList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("url", selectList.get(i).getPath());
                    array.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imgs = array.toString();
            // saveOrder shows progress and posts the request, so it is moved onto the UI thread.
            runOnUiThread(this::saveOrder);
        }
    }

    /**
     * A failed upload ends the chain: the index is not advanced and nothing further is uploaded or
     * submitted, and submitting again restarts from the first image.
     */
    @Override
    public void onFailUrl(String msg) {
        //单张上传OSS失败回调
        runOnUiThread(() -> {
            //关闭等待框
            hideProgress();
            ToastUtils.showToast(OrdinaryInterrogationActivity.this, msg);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /***************************上传到OSS 相关代码**********************************************/

    /**
     * 开始上传图片
     * 本方法作为一个入口
     */

    private void upLoadImages() {
        showProgress();
        ThreadManager.getNormalPool().execute(() -> {
            // The result list and index are reset on the worker before the first upload, so a
            // retry starts at image 0, and compression runs off the main thread. An empty
            // selection returns without any request.
            upLoadResultPicList.clear();
            upLoadPositon = 0;
            if (selectList.size() < 1) {
                return;
            }
            //本地已压缩适合尺寸的图片地址
            String cIml = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), OrdinaryInterrogationActivity.this);
            // The object name is the current time in milliseconds plus ".png", and the activity is
            // passed to receive the result.
            OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", cIml, OrdinaryInterrogationActivity.this);
        });
    }


    /**
     * 获取用户的实名认证状态
     */

    private void getRealName() {
        try {
            // The reply comes to onSucceed under GET_REAL_NAME_ID and is passed to setData;
            // exceptions while building the request are swallowed, leaving the label unchanged.
            JSONObject request = okHttpUtils.getJsonParams();
            request.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, request, HttpApi.GET_REAL_NAME_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 保存订单
     */
    private void saveOrder() {
        // Removes any screen registered under this name before the new order is posted.
        ActivityTaskManager.removeActivity("ConversationActivity");
        showProgress();
        try {
            JSONObject request = okHttpUtils.getJsonParams();
            request.put("userId", spUtils.getUserId());
            request.put("illnessDescription", description);
            request.put("isAnonymous", isAnonymity);
            request.put("medicalHistory", history);
            request.put("expertLevel", expertLevel);
            request.put("itemType", 2);
            //问诊方式 1：图文 2：语音 3：视频
            request.put("itemMethod", itemMethod);
            request.put("doctorCard", doctorCard);
            request.put("doctorId", doctorId);
            JSONArray array = new JSONArray();
            // Only OSS URLs are sent; with no images an empty array is still included.
            if (upLoadResultPicList.size() > 0) {
                for (int i = 0; i < upLoadResultPicList.size(); i++) {
                    JSONObject object = new JSONObject();
                    object.put("url", upLoadResultPicList.get(i));
                    array.put(object);
                }
            }
            request.put("visitsImgList", array);
            okHttpUtils.postJson(HttpApi.SAVE_ORDER, request, HttpApi.SAVE_ORDER_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 免支付
     */
    private void noPay() {
        try {
            JSONObject request = okHttpUtils.getJsonParams();
            // Uses the order number from the save reply and the stored mobile number as the pay
            // account.
            request.put("orderNo", orderNo);  //订单号
            request.put("payAccount", spUtils.getUserMobile()); //手机号
            okHttpUtils.postJson(HttpApi.PAY_NOPAY, request, HttpApi.PAY_NOPAY_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 分发问诊单
     */
    private void dispatchOrder() {
        try {
            JSONObject request = okHttpUtils.getJsonParams();
            request.put("orderNo", orderNo);  //订单号
            okHttpUtils.postJson(HttpApi.DISTRIBUTE_LEAFLETS, request, HttpApi.DISTRIBUTE_LEAFLETS_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 融云注册
     */
    private void rongRegister() {
        try {
            showProgress();
            JSONObject request = okHttpUtils.getJsonParams();
            // Sends the stored user id, nickname and avatar; the token in the reply is saved in
            // onSucceed.
            request.put("userId", spUtils.getUserId());
            request.put("nick", spUtils.getUserName());
            request.put("headPortrait", spUtils.getUserheadPic());
            okHttpUtils.postJson(HttpApi.RONG_REGISTER, request, HttpApi.RONG_REGISTER_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 设置获取返回的json数据
     *
     * @param obj json数据
     */
    private void setData(JSONObject obj) {
        // Nothing changes when data is absent. getInt throws when sex is missing or not numeric,
        // and because the catch is outside the branch, the label is then not updated.
        if (!obj.isNull("data")) {
            JSONObject object = obj.optJSONObject("data");
            try {
                name = object.optString("realName");
                status = object.optString("doAuthentication");
                int sex = object.getInt("sex");
                // Only a verified status is saved locally, so a later onResume can skip the query;
                // otherwise the label prompts for authentication and the arrow is shown. A sex of
                // 1 is stored as male and any other value as female.
                if (!Utility.isEmpty(name) && !Utility.isEmpty(status) && "1".equals(status)) {
                    spUtils.setRealName(name);
                    spUtils.setRealNameStatus(status);
                    if (sex == 1) {
                        spUtils.setSex("男");
                    } else {
                        spUtils.setSex("女");
                    }
                    tv_interrogation_people_name.setText(name);
                    iv_interrogation_people_next.setVisibility(View.GONE);
                } else {
                    tv_interrogation_people_name.setText("去认证");
                    iv_interrogation_people_next.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
