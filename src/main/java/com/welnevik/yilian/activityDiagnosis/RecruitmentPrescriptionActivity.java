/*
 * Collects a follow-up consultation form and submits it as an order: disease, previous medication
 * (prefilled from the "prescription" extra), illness description, history, up to six images and an
 * anonymity flag. On success it opens PaymentMethodActivity with the returned order number and
 * amount. onResume reads the cached real-name data and asks the server through getRealName when
 * the cache does not satisfy its check; verifiedResponse stores the answer. Pressing next runs
 * submitOrderVerification, which either posts the order at once or first uploads the images one at
 * a time through OSSUpLoadImage. That upload chain keeps its state in upLoadPosition and
 * upLoadResultPicList, which the pool thread and the callbacks share, and onSucceedUrl calls
 * submitOrder after the last image.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.welnevik.yilian.dialog.InquiryRuleDialog;
import com.welnevik.yilian.eventbus.EventBus;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CompressImageUtils;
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

public class RecruitmentPrescriptionActivity extends BaseActivity implements NetWorkListener, OSSCallbackListener, DeleteCaseClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.questioner_name)
    TextView questioner_name;
    @BindView(R.id.disease_name)
    EditText disease_name;
    @BindView(R.id.previous_medication)
    EditText previous_medication;
    @BindView(R.id.et_Illness_description)
    EditText illness_description;
    @BindView(R.id.ed_medical_history)
    EditText medical_history;
    @BindView(R.id.cb_anonymous_consultation)
    CheckBox anonymous_consultation;
    @BindView(R.id.is_review)
    CheckBox isReview;
    @BindView(R.id.rv_extreme_image)
    RecyclerView rv_extreme_image;
    @BindView(R.id.tv_add_photo)
    TextView tv_add_photo;
    @BindView(R.id.iv_add_photo)
    ImageView iv_add_photo;
    /**
     * Sent as isAnonymous; submitOrder sets it to 1 when the anonymous box is ticked and to 2
     * otherwise.
     */
    private int isAnonymity = 2;
    private String description = "";
    private String history = "";
    private GridImageAdapter adapter;
    /**
     * Used as the picker's selection limit and the adapter's cap; onActivityResult and onItemClick
     * reset it to 6 minus the images held, e.g. 2 held leaves 4.
     */
    private int maxSelectNum = 6;//最大照片数量

    /**
     * Picked images, shared with the adapter and read by index during upload; picker results are
     * appended to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs reported by the upload callback, in upload order; cleared when an upload run starts and
     * sent as visitsImgList.
     */
    private ArrayList<String> upLoadResultPicList = new ArrayList<>();
    /**
     * Index into selectList of the image being uploaded; onSucceedUrl advances it.
     */
    private int upLoadPosition = 0;
    private String name;
    private String status;
    /**
     * JSON array text of {"url": ...} objects, built after the last upload and passed to
     * RongUtil.saveImage with the order number.
     */
    private String images;
    private String disease;
    private String medication;
    private String prescription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_prescription);
        // Must be read before initView, which copies it into the previous-medication field.
        prescription = getIntent().getStringExtra("prescription");
        initView();
        // OSS setup runs on a pool thread rather than the UI thread.
        ThreadManager.getNormalPool().execute(() -> {
            OSSUpLoadImage.initOSS();
        });

    }

    private void initView() {
        tvTitle.setText("复诊问诊");
        tv_right.setText("下一步");
        // Three-column thumbnail grid; nested scrolling is off so the grid moves with its parent's
        // scrolling.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        rv_extreme_image.setLayoutManager(manager);
        rv_extreme_image.setNestedScrollingEnabled(false);
        // The adapter gets the add-picture listener and this activity as its delete callback,
        // whose onItemClick recomputes maxSelectNum.
        adapter = new GridImageAdapter(this, onAddPicClickListener, this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rv_extreme_image.setAdapter(adapter);
        previous_medication.setText(prescription);
        // Taps at positions outside selectList are ignored before indexing into it.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() <= 0 || position < 0 || position >= selectList.size()) {
                return;
            }
            LocalMedia media = selectList.get(position);
            // The cases follow the inline notes: 1 previews an image, 2 a video, 3 audio; any
            // other value does nothing.
            switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).
                            openExternalPreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览audio
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return to this screen, e.g. after RealNameAuthenticationActivity. Only
        // a non-empty name with status "0" skips the query; any other status, or an empty name or
        // status, calls getRealName.
        name = spUtils.getRealName();
        status = spUtils.getRealNameStatus();
        if (Utility.isEmpty(name) || Utility.isEmpty(status) || !"0".equals(status)) {
            getRealName();
        } else {
            questioner_name.setText(name);
        }
    }

    /**
     * One handler for all bound clicks; the rules dialog receives "96" as given.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.iv_add_photo, R.id.questioner_name, R.id.graphic_consultation_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.graphic_consultation_rules:
                new InquiryRuleDialog(RecruitmentPrescriptionActivity.this, "96").show();
                break;
            case R.id.tv_right:
                // Next proceeds only once the user confirms this is a follow-up visit.
                if (isReview.isChecked()) {
                    submitOrderVerification();
                } else {
                    ToastUtils.showToast(this, "请确认本地问诊是否为复诊！");
                }
                break;
            case R.id.iv_add_photo:
                // Images only, 1 to maxSelectNum items, 4 columns, multiple choice; the result
                // comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.questioner_name:
                // The authentication screen opens unless status is "1", the value verifiedResponse
                // accepts as verified.
                if (!"1".equals(status)) {
                    startActivity(new Intent(this, RealNameAuthenticationActivity.class));
                }
                break;
        }
    }

    /**
     * 校验
     */
    private void submitOrderVerification() {
        // Checks run in this order: status "1", a non-empty description of at least 15 characters,
        // then non-empty previous medication. Disease name and history may be blank. A
        // 10-character description shows the 15-character toast and stops there.
        if (!Utility.isEmpty(status) && "1".equals(status)) {
            description = illness_description.getText().toString();
            if (Utility.isEmpty(description)) {
                ToastUtils.showToast(this, "请输入病情描述");
                return;
            } else if (description.length() >= 15) {
                // The fields are copied into members because submitOrder may run later from the
                // upload callback, and it reads these members rather than the views.
                history = medical_history.getText().toString();
                medication = previous_medication.getText().toString();
                disease = disease_name.getText().toString();
                if (TextUtils.isEmpty(medication)) {
                    ToastUtils.showToast(RecruitmentPrescriptionActivity.this, "既往用药不能为空");
                    return;
                }
                // With images, the order waits for the upload chain to finish; without images, it
                // is posted straight away.
                if (selectList.size() > 0) {
                    showProgress();
                    upLoadImages();
                } else {
                    showProgress();
                    submitOrder();
                }
            } else {
                ToastUtils.showToast(this, "最少输入15个字");
            }
        } else {
            ToastUtils.showToast(this, "请先进行实名认证");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a cancelled picker leaves selectList
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended, so picking 2 and then 3 images gives 5; the grid
                    // replaces the add button once any image exists.
                    selectList.addAll(list);
                    if (selectList.size() == 0) {
                        gone(rv_extreme_image);
                        visible(iv_add_photo, tv_add_photo);
                    } else {
                        visible(rv_extreme_image);
                        gone(iv_add_photo, tv_add_photo);
                    }
                    // For example, 4 images held leaves 2 for the next picker launch.
                    maxSelectNum = 6 - selectList.size();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Called from the adapter's add cell; maxSelectNum is read at click time, so the current
     * remaining count applies.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .forResult(PictureConfig.CHOOSE_REQUEST);

    @Override
    public void onItemClick(int postion) {
        // Called on delete; the limit is recomputed from selectList's size at that moment.
        maxSelectNum = 6 - selectList.size();//选择之后重新设置最大图片数量
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int tag, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (tag) {
                case HttpApi.GET_REAL_NAME_ID://实名认证状态查询
                    verifiedResponse(jsonObject);
                    break;
                // After the order is saved, images is stored under the order number and payment
                // opens with itemType 3, the value sent with the order. finish() removes this form
                // from the back stack.
                case HttpApi.SAVE_ORDER_ID:
                    if (!jsonObject.isNull("data")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String orderNo = data.optString("orderNo");
                        String orderAmount = data.optString("orderAmount");
                        RongUtil.saveImage(orderNo, images);
                        Intent intent = new Intent(RecruitmentPrescriptionActivity.this, PaymentMethodActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("orderAmount", orderAmount);
                        intent.putExtra("itemType", 3);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        } else {
            hideProgress();
            ToastUtils.showToast(RecruitmentPrescriptionActivity.this, "" + commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int tag) {
        hideProgress();
    }

    @Override
    public void onError(int tag, Exception e) {
        hideProgress();
    }

    @Override
    public void onSucceedUrl(String url) {
        // This runs on the upload callback's thread, so UI work goes through runOnUiThread. Each
        // success stores the URL, advances upLoadPosition and compresses and uploads the next
        // image on a pool thread. After the last image, e.g. the third of three, images is built
        // and submitOrder runs on the UI thread.
        runOnUiThread(() -> {
            hideProgress();
        });
        upLoadResultPicList.add(url);
        upLoadPosition++;
        if (upLoadPosition < selectList.size()) {
            ThreadManager.getNormalPool().execute(() -> {
                String compressImage = CompressImageUtils.compressImage(selectList.get(upLoadPosition).getPath(), RecruitmentPrescriptionActivity.this);
                // The object key is the current time in milliseconds followed by ".png".
                String key = System.currentTimeMillis() + ".png";
                OSSUpLoadImage.upLoadImageAddCase("yilian-android", key, compressImage, RecruitmentPrescriptionActivity.this);
            });
        } else {
            // Each selected image adds one {"url": path} object, using the image's path in
            // selectList.
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < selectList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("url", selectList.get(i).getPath());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            images = jsonArray.toString();
            runOnUiThread(this::submitOrder);
        }
    }

    @Override
    public void onFailUrl(String url) {
        // A failed upload hides progress and shows the text it received; no further upload or
        // order submit follows.
        runOnUiThread(() -> {
            hideProgress();
            ToastUtils.showToast(RecruitmentPrescriptionActivity.this, url);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus unregisters only when this activity is registered, so the call works either
        // way.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * 上传oss服务器
     */
    private void upLoadImages() {
        // The upload state is reset on the pool thread and only the first compressed image is
        // uploaded here; onSucceedUrl chains the rest. The size check returns before indexing when
        // nothing is selected.
        showProgress();
        ThreadManager.getNormalPool().execute(() -> {
            upLoadResultPicList.clear();
            upLoadPosition = 0;
            if (selectList.size() < 1) {
                return;
            }
            String compressImage = CompressImageUtils.compressImage(selectList.get(upLoadPosition).getPath(), RecruitmentPrescriptionActivity.this);
            String key = System.currentTimeMillis() + ".png";
            OSSUpLoadImage.upLoadImageAddCase("yilian-android", key, compressImage, RecruitmentPrescriptionActivity.this);
        });
    }

    private void submitOrder() {
        // The body is built from the member copies set in submitOrderVerification, plus fixed
        // values expertLevel 1, itemType 3 and itemMethod 1. visitsImgList is an empty array when
        // nothing was uploaded. The reply reaches onSucceed under SAVE_ORDER_ID.
        if (anonymous_consultation.isChecked()) {
            isAnonymity = 1;//匿名
        } else {
            isAnonymity = 2;
        }
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("illnessDescription", description);
            jsonParams.put("confirmDisease", disease);
            jsonParams.put("drugHistory", medication);
            jsonParams.put("isAnonymous", isAnonymity);
            jsonParams.put("medicalHistory", history);
            jsonParams.put("expertLevel", 1);
            jsonParams.put("itemType", 3);
            jsonParams.put("itemMethod", 1);
            JSONArray jsonArray = new JSONArray();
            if (upLoadResultPicList.size() > 0) {
                for (int i = 0; i < upLoadResultPicList.size(); i++) {
                    JSONObject picObject = new JSONObject();
                    picObject.put("url", upLoadResultPicList.get(i));
                    jsonArray.put(picObject);
                }
            }
            jsonParams.put("visitsImgList", jsonArray);
            okHttpUtils.postJson(HttpApi.SAVE_ORDER, jsonParams, HttpApi.SAVE_ORDER_ID, this, this);
        } catch (Exception e) {
        }

    }

    private void getRealName() {
        // Posts the user id; the reply goes through onSucceed under GET_REAL_NAME_ID to
        // verifiedResponse.
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_REAL_NAME, jsonParams, HttpApi.GET_REAL_NAME_ID, this, this);
        } catch (Exception e) {
        }
    }

    private void verifiedResponse(JSONObject object) {
        // Name, status, ID number and sex are cached only when the name is set and status is "1";
        // otherwise the name field shows the authentication prompt. A sex of 1 is stored as male
        // and any other value as female. getInt throws JSONException when "sex" is missing or not
        // a number, which skips the caching after name and status are already updated.
        if (!object.isNull("data")) {
            JSONObject data = object.optJSONObject("data");
            try {
                name = data.optString("realName");
                status = data.optString("doAuthentication");
                int sex = data.getInt("sex");
                String idNo = data.optString("idNo");
                if (!Utility.isEmpty(name) && !Utility.isEmpty(status) && "1".equals(status)) {
                    spUtils.setRealName(name);
                    spUtils.setRealNameStatus(status);
                    spUtils.setIdNo(idNo);
                    if (sex == 1) {
                        spUtils.setSex("男");
                    } else {
                        spUtils.setSex("女");
                    }
                    questioner_name.setText(name);
                } else {
                    questioner_name.setText("去认证");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
