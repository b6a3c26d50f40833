/*
 * Collects a feedback entry (a text, a category, an optional contact and up to nine pictures) and
 * posts it to the server. On commit, if pictures were chosen, each one is compressed and uploaded
 * in turn on a worker thread. This activity is the upload callback, and each onSucceedUrl starts
 * the next upload. After the last upload, feedbackSave joins the returned URLs and posts the form.
 * The network reply arrives in onSucceed, onFail or onError, and each of these hides the progress
 * indicator that commit showed.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.DeleteCaseClickListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.GridImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CompressImageUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity implements DeleteCaseClickListener, NetWorkListener, OSSCallbackListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private GridImageAdapter adapter;
    /**
     * Remaining picker quota: 9 minus the number already selected, recomputed after picks and
     * deletions. It is read each time the gallery opens, so with 4 pictures chosen the picker
     * allows 5 more. It is also passed once to adapter.setSelectMax at setup.
     */
    private int maxSelectNum = 9;//图片可选数量
    @BindView(R.id.ed_contact_information)
    EditText ed_contact_information;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_appraise_number)
    TextView tv_appraise_number;
    /**
     * Value sent as feedbackType. The default matches the tv_optimization case, and each category
     * tap overwrites it.
     */
    private int feedbackType = 103;
    @BindView(R.id.tv_optimization)
    TextView tv_optimization;
    @BindView(R.id.tv_idea)
    TextView tv_idea;
    @BindView(R.id.tv_fault)
    TextView tv_fault;
    @BindView(R.id.tv_other)
    TextView tv_other;
    /**
     * Captured when commit is tapped, so feedbackSave posts that text even when it runs later at
     * the end of the upload chain.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        tvTitle.setText("意见反馈");
        // Upload setup runs here, before any commit can start an upload.
        OSSUpLoadImage.initOSS();
        initWidget();
    }

    @OnClick({R.id.tv_back, R.id.tv_optimization, R.id.tv_idea, R.id.tv_fault, R.id.tv_other, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit:
                content = et_content.getText().toString();
                // An empty content stops the commit before the progress indicator shows or
                // anything is uploaded.
                if (Utility.isEmpty(content)) {
                    ToastUtils.showToast(FeedbackActivity.this, "请填写反馈内容");
                    return;
                }
                showProgress();
                // Pictures are uploaded before saving because their returned URLs go into the
                // request. Only the first upload starts here; the rest are chained from
                // onSucceedUrl.
                if (selectList.size() > 0)//有图片
                {
                    upLoadResultPicList.clear();
                    upLoadPositon = 0;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            upLoadResultPicList.clear();
                            upLoadPositon = 0;
                            // Compresses the picture at index 0 and uploads it under a millisecond
                            // timestamp name. This activity is the listener, so the result arrives
                            // in onSucceedUrl or onFailUrl.
                            String IMG_URL = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), FeedbackActivity.this);
                            OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", IMG_URL, FeedbackActivity.this);
                        }
                    }).start();
                } else
                    feedbackSave();
                break;
            case R.id.tv_fault:
                // All four category views are reset first, so only the tapped one stays
                // highlighted.
                clearText();
                feedbackType = 105;
                tv_fault.setTextColor(Color.parseColor("#ffffff"));
                tv_fault.setBackgroundColor(Color.parseColor("#4898FE"));
                break;
            case R.id.tv_idea:
                clearText();
                feedbackType = 104;
                tv_idea.setTextColor(Color.parseColor("#ffffff"));
                tv_idea.setBackgroundColor(Color.parseColor("#4898FE"));
                break;
            case R.id.tv_optimization:
                clearText();
                feedbackType = 103;
                tv_optimization.setTextColor(Color.parseColor("#ffffff"));
                tv_optimization.setBackgroundColor(Color.parseColor("#4898FE"));
                break;
            case R.id.tv_other:
                clearText();
                feedbackType = 108;
                tv_other.setTextColor(Color.parseColor("#ffffff"));
                tv_other.setBackgroundColor(Color.parseColor("#4898FE"));
                break;
        }
    }

    private void initWidget() {
        // Three-column grid. Nested scrolling is disabled so the grid scrolls with its parent
        // layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Passes this activity as the DeleteCaseClickListener, so a removal reaches onItemClick.
        adapter = new GridImageAdapter(this, onAddPicClickListener, FeedbackActivity.this);
        // The adapter is handed the same selectList instance that onActivityResult appends to and
        // the upload chain reads.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Taps at positions outside selectList do nothing, so get() is never called with an
            // invalid index.
            if (selectList.size() > 0 && position >= 0 && position < selectList.size()) {
                LocalMedia media = selectList.get(position);
                // The mapped type picks the preview: 1 images, 2 video, 3 audio, anything else the
                // plain picture preview.
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(FeedbackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(FeedbackActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(FeedbackActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectList);
                        break;
                }
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length as a counter, for example 12 typed characters show "12/150".
                // The limit itself is not enforced here.
                tv_appraise_number.setText(s.length() + "/150");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 提交意见反馈
     */
    private void feedbackSave() {
        try {
            // Starts from the common parameter object and adds the feedback fields to it.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("createId", spUtils.getUserId());
            jsonObject.put("feedbackType", feedbackType);
            jsonObject.put("content", content);
            // mobileMail is sent only when a contact was typed.
            if (!Utility.isEmpty(ed_contact_information.getText().toString()))
                jsonObject.put("mobileMail", ed_contact_information.getText().toString());
            // url is present only after uploads, as the comma-joined list from getCaseReportImage.
            if (upLoadResultPicList.size() > 0) {
                jsonObject.put("url", getCaseReportImage());
            }
            // The reply comes back to this activity tagged with UPDATE_FEEDBACK_SAVE_ID as where.
            okHttpUtils.postJson(HttpApi.UPDATE_FEEDBACK_SAVE, jsonObject, HttpApi.UPDATE_FEEDBACK_SAVE_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 清空文本样式
     */
    private void clearText() {
        tv_optimization.setTextColor(Color.parseColor("#666666"));
        tv_idea.setTextColor(Color.parseColor("#666666"));
        tv_fault.setTextColor(Color.parseColor("#666666"));
        tv_other.setTextColor(Color.parseColor("#666666"));
        tv_optimization.setBackgroundResource(R.drawable.shape_e5);
        tv_idea.setBackgroundResource(R.drawable.shape_e5);
        tv_fault.setBackgroundResource(R.drawable.shape_e5);
        tv_other.setBackgroundResource(R.drawable.shape_e5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery picker is handled. A cancelled pick leaves the
        // selection unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // The request code used by the gallery picker below.
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        // New picks are appended, not substituted. With 3 held and 2 picked, the
                        // list has 5 and the quota becomes 4.
                        selectList.addAll(list);
                        LogUtils.e("****" + selectList.size());
                        maxSelectNum = 9 - selectList.size();
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * 选择存储的图片
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The picker reads maxSelectNum each time it opens, so it uses the current quota. Only images
     * can be picked, at least 1, and the result returns to onActivityResult with CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> PictureSelector.create(FeedbackActivity.this)
            .openGallery(PictureMimeType.ofImage())// 仅图片
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数

            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .forResult(PictureConfig.CHOOSE_REQUEST);

    /**
     * 删除图片回调
     */
    @Override
    public void onItemClick(int position) {
        // Recomputes the quota from selectList's size at the moment of the callback.
        maxSelectNum = 9 - selectList.size();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int where, CommonalityModel commonalityModel) throws JSONException {
        // Nothing happens unless the body, the model and a non-empty status code are all present.
        if (null == jsonObject || null == commonalityModel || Utility.isEmpty(commonalityModel.getStatusCode()))
            return;
        hideProgress();
        // Only status "200" counts as success, and only the feedback-save request is acted on: a
        // toast, then the screen closes. Other statuses show the server's error description.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (where) {
                case HttpApi.UPDATE_FEEDBACK_SAVE_ID://意见反馈
                    ToastUtils.showToast(this, "提交成功，感谢您的反馈");
                    finish();
                    break;
            }

        } else ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
    }

    @Override
    public void onFail(int where) {
        hideProgress();

    }


    @Override
    public void onError(int where, Exception e) {
        hideProgress();
    }

    /**
     * URLs returned by the uploads, in upload order. Each is added before the index advances.
     */
    private ArrayList<String> upLoadResultPicList = new ArrayList<>();
    /**
     * Index into selectList of the picture now uploading. It is reset to 0 at each commit.
     */
    private int upLoadPositon = 0;//当前正在上传哪个

    @Override
    public void onSucceedUrl(String Url) {
        // Each success stores the URL and advances the index. With 3 pictures, the successes at
        // index 0 and 1 start the next upload. The third success makes the index 3, equal to the
        // size, so feedbackSave runs.
        upLoadResultPicList.add(Url);
        upLoadPositon++;
        if (upLoadPositon < selectList.size())//还有要上传的要上传
        {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String IMG_URL = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), FeedbackActivity.this);
                    OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", IMG_URL, FeedbackActivity.this);
                }
            }).start();
        } else {
            feedbackSave();
        }

    }

    @Override
    public void onFailUrl(String err) {
        // A failed upload ends the chain, so nothing is saved. The toast goes through
        // runOnUiThread so it shows on the main thread whatever thread delivers the callback.
        hideProgress();
        runOnUiThread(() -> ToastUtils.showToast(FeedbackActivity.this, err));
    }

    /**
     * 组装多张图片地址为,号拼接的一个地址
     */
    private String getCaseReportImage() {
        // Joins the URLs with commas and no separator at the start, for example a, b, c becomes
        // "a,b,c". An empty list gives "".
        String IMG_URL = "";
        for (int i = 0; i < upLoadResultPicList.size(); i++) {
            if (!Utility.isEmpty(IMG_URL))
                IMG_URL = IMG_URL + "," + upLoadResultPicList.get(i);
            else
                IMG_URL = IMG_URL + upLoadResultPicList.get(i);
        }
        return IMG_URL;
    }
}
