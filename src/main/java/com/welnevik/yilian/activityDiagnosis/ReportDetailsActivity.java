/*
 * Shows one case report passed in by the launching Intent and lets the user delete it on the
 * server. onCreate sets the header up, reads the serialized report and a tag from the extras, and
 * fills the text views and a three-column image grid from the report. Delete goes through a
 * confirmation dialog, then a JSON POST whose callbacks come back to this activity as its
 * NetWorkListener. A 200 status hands RESULT_OK with an isRefresh flag to the caller and closes
 * the screen. The info field is shared between the display step and the delete request.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.AddCaseGridImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CaseReportInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetailsActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_selectTimes)
    TextView tv_selectTimes;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.et_hospital)
    TextView et_hospital;
    @BindView(R.id.et_department)
    TextView et_department;
    @BindView(R.id.et_doctor)
    TextView et_doctor;
    @BindView(R.id.tv_zyzd)
    TextView tv_zyzd;
    @BindView(R.id.tv_qtzd)
    TextView tv_qtzd;
    ArrayList<String> imglist = new ArrayList<>();
    /**
     * Set from the "tag" extra; the value "family" hides the delete action.
     */
    String tag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_deatils);
        // Runs after setContentView, since it uses the bound header views.
        initview();
        info = (CaseReportInfo) getIntent().getSerializableExtra("data");
        tag = getIntent().getStringExtra("tag");
        // Calling equals on the literal keeps this working when the extra is missing and tag is
        // null; delete then stays visible.
        if("family".equals(tag)){
            tv_right.setVisibility(View.GONE);
        }
        setData(info);
    }

    private void initview() {
        tvTitle.setText("病历详情");
        tv_back.setOnClickListener(v-> finish());
        tv_right.setText("删除");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDeleteCase();
            }
        });
    }

    /**
     * With a null report nothing is filled in, the grid gets no adapter and tapping does nothing.
     */
    private void setData(CaseReportInfo info) {
        if(info!=null){
            tv_selectTimes.setText(info.getCaseReportDate());
            // A String switch throws on null, so the hospital type must be set here; codes "1" and
            // "2" map to fixed labels, and any other value is shown as it is.
            switch (info.getHospitalType()){
                case "1":
                    tv_leixing.setText("门诊");
                    break;
                case "2":
                    tv_leixing.setText("住院");
                    break;
                default:
                    tv_leixing.setText(info.getHospitalType());
                    break;
            }
            et_hospital.setText(info.getHospitalName());
            et_department.setText(info.getDeptName());
            et_doctor.setText(info.getDoctorName());

            String new_info1,new_info2;
            String diseaseName=info.getDiseaseName();
            String otherDiseaseDetails=info.getOtherDiseaseDetails();
            new_info1="主要诊断："+diseaseName;
            new_info2="其他诊断："+otherDiseaseDetails;
            tv_zyzd.setText(new_info1);
            tv_qtzd.setText(new_info2);
            // Each image URL becomes a LocalMedia marked as an image, so two URLs give two grid
            // entries.
            List<LocalMedia> selectList = new ArrayList<>();
            List<CaseReportInfo.ImageListBean> list=info.getImageList();
            if(list!=null&&list.size()>0){
                for(int i=0;i<list.size();i++){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(list.get(i).getUrl());
                    localMedia.setMimeType(PictureMimeType.ofImage());
                    localMedia.setPictureType("image");
                    selectList.add(localMedia);
                }
            }
            FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            // Stops the RecyclerView from handling nested scrolling itself.
            mRecyclerView.setNestedScrollingEnabled(false);
            AddCaseGridImageAdapter adapter = new AddCaseGridImageAdapter(this,false, false, null, null);
            // The same selectList object is read by the click handler below, so grid positions and
            // list indices match.
            adapter.setList(selectList);
            adapter.setSelectMax(9);
            mRecyclerView.setAdapter(adapter);
            // With no images the grid is removed from the layout instead of showing an empty area.
            if(selectList.size()>0){
                mRecyclerView.setVisibility(View.VISIBLE);
            }else {
                mRecyclerView.setVisibility(View.GONE);
            }

            // Opens the tapped attachment as image preview, video or audio
            adapter.setOnItemClickListener((position, v) -> {
                // The range check ignores positions outside the list.
                if (selectList.size()>0&&position >= 0 && position < selectList.size()) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Result 1 opens the full preview at the tapped position over the whole list,
                    // 2 plays a video, 3 plays audio, and any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(ReportDetailsActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(ReportDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(ReportDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            });
        }
    }
    /**
     * Only the button whose handler calls deleteCase sends the request; the other button just
     * closes the dialog.
     */
    private void isDeleteCase() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("是否删除病历报告");
        builder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
        builder.setNegativeButton("确定",  (dialog, which) -> {
            dialog.cancel();
            deleteCase();
        });
        builder.create().show();
    }
    /**
     * Written in onCreate and read by deleteCase for the report id.
     */
    CaseReportInfo info;
    /**
     * The progress shown here is hidden in onSucceed, onError or onFail, whichever gets the reply
     * tagged with DELETE_CASEREPORT_ID.
     */
    private void deleteCase() {
        showProgress();
        try {
            // Starts from the shared base parameters and adds only the report id.
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("id", info.getId());
            okHttpUtils.postJsonRichText(HttpApi.DELETE_CASEREPORT, params, HttpApi.DELETE_CASEREPORT_ID, ReportDetailsActivity.this, this);
        } catch (Exception e) {
        }
    }
    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel model) throws JSONException {
        hideProgress();
        // Without a JSON body, a model or a status code, only the progress is hidden. For example,
        // status "500" shows the server's error text, while "200" for the delete request closes
        // the screen.
        if (jsonObject != null && model!=null&&!Utility.isEmpty(model.getStatusCode())) {
            String code=model.getStatusCode();
            if("200".equals(code)){
                if(what==HttpApi.DELETE_CASEREPORT_ID){
                    ToastUtils.showToast(this,"删除成功");
                    // The isRefresh extra tells the caller to reload its data after the deletion.
                    Intent intent = new Intent();
                    intent.putExtra("isRefresh", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }else{
                ToastUtils.showToast(ReportDetailsActivity.this, model.getErrorDesc() + "");
            }

        }
    }

    @Override
    public void onError(int what, Exception exception) {
        // Both failure callbacks hide the progress and show the same failure toast, whatever
        // request id they receive.
        hideProgress();
        ToastUtils.showToast(this, "删除失败");
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        ToastUtils.showToast(this, "删除失败");
    }
}
