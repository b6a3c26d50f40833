/*
 * Collects a new medical case record (visit date, outpatient or inpatient type, hospital,
 * department, doctor, diagnoses and images) and saves it to the server. Saving goes through
 * upLoadImages. After checking the fields, it compresses and uploads the selected images one at a
 * time, and each success in onSucceedUrl starts the next. Then doQueryCommit posts the record with
 * the returned image URLs joined by commas. selectList is shared by the grid adapter, the picker
 * results and the upload chain, and maxSelectNum shrinks as images are added. Diagnoses come back
 * from a separate screen through onActivityResult under request code 10010.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.DeleteCaseClickListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.AddCaseGridImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CompressImageUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.FullyGridLayoutManager;
import com.welnevik.yilian.widget.XCDropDownListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own network, image-upload and image-delete listener, so every callback below
 * reads and writes the same fields.
 */
public class AddCaseActivity extends BaseActivity implements NetWorkListener, OSSCallbackListener,DeleteCaseClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_selectTimes)
    TextView tv_selectTimes;
    @BindView(R.id.et_hospital)
    EditText et_hospital;
    @BindView(R.id.et_department)
    EditText et_department;
    @BindView(R.id.et_doctor)
    EditText et_doctor;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    @BindView(R.id.rl_yszd)
    RelativeLayout rl_yszd;
    @BindView(R.id.iv_yszd_arrow)
    ImageView iv_yszd_arrow;
    @BindView(R.id.tv_zyzd)
    TextView tv_zyzd;
    @BindView(R.id.tv_qtzd)
    TextView tv_qtzd;
    @BindView(R.id.ll_yszd)
    RelativeLayout ll_yszd;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Limit passed to the gallery picker. It starts at 9 and is reset to 9 minus the images
     * already chosen, so with 4 chosen the next pick allows 5.
     */
    private int maxSelectNum = 9;

    /**
     * Images chosen so far, in pick order. They are handed to the grid adapter and uploaded in
     * this order, index 0 first.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private AddCaseGridImageAdapter adapter;

    /**
     * Form values are copied from the views in upLoadImages and read later by doQueryCommit, which
     * may run only after the upload chain has finished.
     */
    private String caseTime;
    private String hospitalType;
    private String caseHospital;
    private String caseDepartment;
    /**
     * Raw diagnosis texts returned by the diagnosis screen. Only zyzd is required for saving.
     */
    String zyzd;
    String qtzd;
    private String doctor;

    /**
     * Bottom dialog built by showPop; closePopupWindow sets it back to null once it is dismissed.
     */
    private PopupWindow pop;
    /**
     * URLs of uploaded images, in the same order as selectList. It is cleared at the start of each
     * save attempt that has images.
     */
    private ArrayList<String> upLoadResultPicList = new ArrayList<>();
    /**
     * Index into selectList of the image currently being uploaded; onSucceedUrl advances it after
     * each success.
     */
    private int upLoadPositon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case);
        ActivityTaskManager.putActivity("AddCaseActivity", this);
        initView();
        initWidget();
        // OSS setup runs on a background thread so onCreate does not wait for it.
        new Thread(() -> {
            OSSUpLoadImage.initOSS();
        }).start();
        setPopupWindows();
    }
    /**
     * Both labels are two characters long, and the length check in upLoadImages rejects any
     * drop-down value longer than that.
     */
    private void setPopupWindows() {
        ArrayList<String> items = new ArrayList<>();
        items.add("门诊");
        items.add("住院");
        dropDownListView.setItemsData(items);
    }

    private void initView() {
        tvTitle.setText("添加病历");
        tv_right.setText("保存");
        tv_back.setOnClickListener(view -> finish());
        toolbar.setNavigationOnClickListener(view -> finish());

        //让标题获取焦点，避免输入框自动获取焦点
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
    }

    /**
     * The generated binding class routes clicks on these four views here through debouncing
     * listeners.
     */
    @OnClick({R.id.tv_selectTimes, R.id.tv_right,R.id.rl_yszd,R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selectTimes:
                // Hides the keyboard so it does not stay open under the date picker.
                UtilsTools.hideInputWindow(AddCaseActivity.this, view);
                initTime();
                break;
            case R.id.tv_right:
                upLoadImages();
                break;
            case R.id.rl_yszd:
                // This passes the stored zyzd and qtzd values, which upLoadImages checks and
                // doQueryCommit sends, without the display prefix set in onActivityResult.
                zyzd = zyzd == null ? "" : zyzd;
                qtzd = qtzd == null ? "" : qtzd;
                Intent intent_zd = new Intent(this,AddCaseDiagnosisActivity.class);
                intent_zd.putExtra("zyzd",zyzd);
                intent_zd.putExtra("qtzd",qtzd);
                // Request code 10010 is matched in onActivityResult to read the edited diagnoses
                // back.
                startActivityForResult(intent_zd,10010);

                break;
            case R.id.rl_bottom:
                // Opens the gallery for multiple images, at least one and at most maxSelectNum;
                // the result arrives in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(AddCaseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    /**
     * 时间选择
     *
     */
    private void initTime() {
        // The type array shows only the year, month and day columns. A date earlier than the
        // current moment is written as yyyy-MM-dd, which is ten characters and passes the length
        // check in upLoadImages. Any other date only shows a toast and leaves the text unchanged.
        new TimePickerView.Builder(this, (Date date, View v) -> {
            if (date.before(new Date(System.currentTimeMillis()))) {
                tv_selectTimes.setText(dateToString(date,"yyyy-MM-dd"));
            } else {
                ToastUtils.showToast(AddCaseActivity.this, "不能选择未来时间");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLineSpacingMultiplier(2 * 1.0f)
                .isCenterLabel(false)
                .build()
                .show();
    }

    /**
     * Builds a new SimpleDateFormat in the default locale on every call, then formats the date
     * with the given pattern.
     */
    public static String dateToString(Date time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(time);
    }

    /**
     * Sets up a three-column grid that does not scroll on its own and passes the add-picture
     * callback and this activity as the delete listener. It then picks whether the grid or the
     * rl_bottom placeholder is shown.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new AddCaseGridImageAdapter(this, true, true, onAddPicClickListener,this);
        adapter.setList( selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // Tapping an image opens a viewer chosen by media type: 1 opens the gallery preview, 2
        // plays it as video, 3 as audio, and any other value uses the plain picture preview.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                // Positions outside selectList are ignored.
                if (position >= 0 && position < selectList.size()) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(AddCaseActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(AddCaseActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(AddCaseActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                        default:
                            PictureSelector.create(AddCaseActivity.this)
                                    .externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
        // With more than one adapter item the grid is shown and rl_bottom hidden, otherwise the
        // reverse; the same rule is applied after picking and in onItemClick.
        if (adapter.getItemCount()>1){
            rl_bottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same gallery options as the rl_bottom click; the adapter calls it when more
     * pictures are to be added.
     */
    private AddCaseGridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        PictureSelector.create(AddCaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    };

    /**
     * 底部弹窗
     */
    private void showPop() {
        View bottomView = View.inflate(AddCaseActivity.this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The transparent background
        // together with outside touch lets a tap outside the dialog dismiss it.
        pop = new PopupWindow(bottomView, -1, -2);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // Dims the activity window to half opacity while the dialog is up. Only the dismiss
        // listener restores full opacity, so every way of closing must go through dismiss.
        WindowManager.LayoutParams lp = AddCaseActivity.this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        AddCaseActivity.this.getWindow().setAttributes(lp);
        pop.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = AddCaseActivity.this.getWindow().getAttributes();
            lp1.alpha = 1f;
            AddCaseActivity.this.getWindow().setAttributes(lp1);
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(AddCaseActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The camera takes a single shot and the album opens the multi-select gallery. Every
        // choice, cancel included, then closes the dialog.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_camera:
                    PictureSelector.create(AddCaseActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.tv_album:
                    PictureSelector.create(AddCaseActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.tv_cancel:
                    break;
                default:
                    break;
            }
            closePopupWindow();
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * 关闭底部弹窗
     */
    public void closePopupWindow() {
        // Dismissing triggers the opacity restore, and clearing pop turns repeated calls into
        // no-ops.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    private void upLoadImages() {
        hospitalType = dropDownListView.getHospitalType();
        caseTime = tv_selectTimes.getText().toString();
        caseHospital = et_hospital.getText().toString();
        caseDepartment = et_department.getText().toString();
        doctor = et_doctor.getText().toString();

        // Checks run in order and stop at the first failure with a toast. A picked date is ten
        // characters long, so text shorter than seven is treated as no date chosen.
        if (caseTime.length() < 7){
            ToastUtils.showToast(this, "请选择时间");
            return;
        } else if (hospitalType.length() > 2){
            ToastUtils.showToast(this, "请选择门诊/住院");
            return;
        } else if(Utility.isEmpty(caseHospital)){
            ToastUtils.showToast(this, "请输入医院名称");
            return;
        } else if(Utility.isEmpty(caseDepartment)){
            ToastUtils.showToast(this, "请输入就诊科室");
            return;
        } else if(Utility.isEmpty(doctor)){
            ToastUtils.showToast(this, "请输入医生名称");
            return;
        } else if(Utility.isEmpty(zyzd)){
            ToastUtils.showToast(this, "请输入主要诊断结果");
            return;
        } else if (selectList.size()>0){
            // The progress indicator stays up through the whole upload chain and is hidden by the
            // network callbacks or by onFailUrl.
            showProgress();
            // Compression runs off the UI thread. Inside the lambda, this is the activity, so
            // upload results arrive at onSucceedUrl and onFailUrl. Each file is named with the
            // current time in milliseconds plus .png.
            new Thread(() -> {
                upLoadResultPicList.clear();
                upLoadPositon = 0;
                String compressImage = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), AddCaseActivity.this);
                OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", compressImage, this);
            }).start();
        } else {
            // With no images the record is posted at once, and caseReportImage is an empty string.
            doQueryCommit();
        }
    }

    /**
     * 上传病历信息
     */
    private void doQueryCommit() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
              jsonObject.put("userId", spUtils.getUserId());
            String hospitalType = dropDownListView.getHospitalType();
            // Maps the label to a code, 门诊 to "1" and 住院 to "2"; any other value leaves
            // hospitalType out of the request.
            if ("门诊".equals(hospitalType)){
                jsonObject.put("hospitalType", "1");
            } else if ("住院".equals(hospitalType)){
                jsonObject.put("hospitalType", "2");
            }
            jsonObject.put("caseReportDate", caseTime);
            jsonObject.put("hospitalName", caseHospital);
            jsonObject.put("deptName", caseDepartment);
            jsonObject.put("diseaseName", zyzd);
            jsonObject.put("otherDiseaseDetails", qtzd);
            jsonObject.put("doctorName", doctor);
            // Built from upLoadResultPicList, which is complete only once onSucceedUrl has handled
            // the last image.
            jsonObject.put("caseReportImage", getCaseReportImage());
            // The response returns through onSucceed, onFail or onError with CASE_REPORT_SAVE_ID
            // as the request code.
            okHttpUtils.postJson(HttpApi.CASE_REPORT_SAVE, jsonObject, HttpApi.CASE_REPORT_SAVE_ID, this,this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) {
        // Requires a response that carries a status code. Only "200" on the save request stores
        // the case flag, shows a toast and closes the screen; other codes show the server's error
        // text.
        if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            if ("200".equals(commonalityModel.getStatusCode())) {
                switch (requestCode) {
                    case HttpApi.CASE_REPORT_SAVE_ID:
                        spUtils.setCase("case");
                        ToastUtils.showToast(this, "添加成功");
                        finish();
                        break;
                }
            } else {
                ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
            }
        }
        // Reached on every path, including after finish, so progress is always hidden once a
        // response arrives.
        hideProgress();
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> newData = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended rather than replacing earlier ones. For example, 3
                    // existing plus 2 new gives 5 images and a new maxSelectNum of 4.
                    selectList.addAll(newData);
                    LogUtils.e("****" + selectList.size());
                    maxSelectNum = 9 - selectList.size();
                    adapter.setList(selectList);
                    if (adapter.getItemCount()>1){
                        rl_bottom.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        rl_bottom.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Keeps the raw texts for saving and shows each one after a label prefix.
                case 10010:
                    if (data != null){
                        zyzd = data.getStringExtra("zyzd");
                        qtzd = data.getStringExtra("qtzd");

                        // With both diagnoses empty, the summary block is hidden and its texts
                        // cleared.
                        if (Utility.isEmpty(zyzd) && Utility.isEmpty(qtzd)){
                            ll_yszd.setVisibility(View.GONE);
                            tv_zyzd.setText("");
                            tv_qtzd.setText("");
                        } else {
                            ll_yszd.setVisibility(View.VISIBLE);
                            if (!Utility.isEmpty(zyzd)){
                                // The prefix is five characters including the full-width colon, so
                                // the span from 0 to 5 covers exactly the label.
                                SpannableStringBuilder builder = new SpannableStringBuilder("主要诊断：" + zyzd);
                                //将前缀文字设为透明
                                builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_zyzd.setText(builder);
                            } else {
                                tv_zyzd.setText("主要诊断：");
                            }
                            if (!Utility.isEmpty(qtzd)){
                                SpannableStringBuilder builder = new SpannableStringBuilder("其他诊断：" + qtzd);
                                //将前缀文字设为透明
                                builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_qtzd.setText(builder);
                            } else {
                                tv_qtzd.setText("其他诊断：");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 拼接图片
     */
    private String getCaseReportImage() {
        // Joins the URLs with commas in upload order, with no comma at the end. For example, a, b
        // and c give "a,b,c", and an empty list gives an empty string.
        String joinedImages = "";
        for (int i = 0; i < upLoadResultPicList.size(); i++) {
            if (!Utility.isEmpty(joinedImages)) {
                joinedImages = joinedImages + "," + upLoadResultPicList.get(i);
            } else {
                joinedImages = joinedImages + upLoadResultPicList.get(i);
            }
        }
        return joinedImages;
    }

    /**
     * Each success appends its URL and either uploads the next image or, after the last one, posts
     * the record. With 3 images, the third success makes upLoadPositon 3 and calls doQueryCommit.
     */
    @Override
    public void onSucceedUrl(String succeedUrl) {
        //成功路径
        upLoadResultPicList.add(succeedUrl);
        upLoadPositon++;
        if (upLoadPositon < selectList.size()) {
            // The new thread reads the index after the increment above, so it uploads the next
            // image.
            new Thread(() -> {
                String compressImage = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), AddCaseActivity.this);
                OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", compressImage, this);
            }).start();
        } else {
            doQueryCommit();
        }
     }

    /**
     * A failed image ends the chain. Progress is hidden and the message shown, the record is not
     * posted, and the URLs gathered so far stay until the next save clears them.
     */
    @Override
    public void onFailUrl(String msg) {
        hideProgress();
        runOnUiThread(() -> ToastUtils.showToast(AddCaseActivity.this, msg));
    }

    /**
     * Recomputes the picker limit from the current size of selectList, then resets grid or
     * placeholder visibility with the same rule as initWidget.
     */
    @Override
    public void onItemClick(int position) {
        //此处回调，用来进行再次添加图片设置最大值，
        maxSelectNum = 9 - selectList.size();

        if (adapter.getItemCount()>1){
            rl_bottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
