/*
 * Shows one imaging report that arrives as a serializable ExaminationRisInfosBean in the intent's
 * "data" extra. onCreate prepares a three-column image grid, then setData fills the text views and
 * the grid, or shows the no-data panel when the extra is absent. Tapping a tile opens either
 * MoreImageActivity with every URL or PlusImageActivity at the tapped position. The panels
 * ll_data, ll_no_data and ll_no_internet are switched so that one is visible and the other two are
 * gone. The callbacks for the CTREPORT request built in getData drive those same panels.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.adapter.GridViewImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ElectronicMedicalRecord;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CTReportActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.gw_showImage)
    RecyclerView gw_showImage;
    @BindView(R.id.tv_jianchashebei)
    TextView tv_jianchashebei;
    @BindView(R.id.tv_jianchabuwei)
    TextView tv_jianchabuwei;
    @BindView(R.id.tv_jianchashijian)
    TextView tv_jianchashijian;
    @BindView(R.id.tv_yingxiangbiaoxian)
    TextView tv_yingxiangbiaoxian;
    @BindView(R.id.tv_chubuzhenduan)
    TextView tv_chubuzhenduan;
    @BindView(R.id.tv_jianchayisheng)
    TextView tv_jianchayisheng;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    /**
     * Holds every image URL of the current bean, in detail order. setData clears and rebuilds it
     * on each call, and the click handler sends this full list onward, not the capped sublist.
     */
    ArrayList<String> imglist = new ArrayList<>();
    GridViewImageAdapter adapter;
    ElectronicMedicalRecord.ExaminationRisInfosBean examinationRisInfoEntityBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ct_report);
        // initview runs first so the grid already has its layout manager when setData attaches the
        // adapter, and so setData's title replaces the blank one.
        initview();
        // Is null when no "data" extra was put, and setData turns that into the no-data panel.
        examinationRisInfoEntityBean = (ElectronicMedicalRecord.ExaminationRisInfosBean) getIntent().getSerializableExtra("data");
        setData(examinationRisInfoEntityBean);
    }

    private void initview() {
        tvTitle.setText("");
        tv_back.setOnClickListener(view -> finish());
        // Three columns, so the capped six images fill exactly two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        gw_showImage.setLayoutManager(manager);
    }
    private void setData(ElectronicMedicalRecord.ExaminationRisInfosBean bean) {
        if (bean != null) {
            ll_no_data.setVisibility(View.GONE);
            ll_no_internet.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.getRisItemName());
            tv_jianchashijian.setText(bean.getCreateTime());
            tv_yingxiangbiaoxian.setText(bean.getSign());
            tv_chubuzhenduan.setText(bean.getConclusion());
            tv_jianchayisheng.setText(bean.getReportDoctorName());
            imglist.clear();
            List<ElectronicMedicalRecord.ExaminationRisInfosBean.ExaminationRisDetailsBean> examinationRisDetails = bean.getExaminationRisDetails();
            // A null or empty detail list leaves imglist empty, giving an empty grid while the
            // data panel still shows.
            if (examinationRisDetails != null && examinationRisDetails.size() > 0) {
                for (int i = 0; i < examinationRisDetails.size(); i++) {
                    imglist.add(examinationRisDetails.get(i).getImgUrl());
                }
            }
            // The grid shows at most six images; the sixth opens the full list
            List<String> list = imglist.size() > 6 ? imglist.subList(0, 6) : imglist;
            adapter = new GridViewImageAdapter(0, list, true);
            gw_showImage.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position 5 exists only when six or more images are shown. With exactly six,
                    // the last tile also opens MoreImageActivity instead of the viewer.
                    if (position == 5) {
                        Intent intent = new Intent(CTReportActivity.this, MoreImageActivity.class);
                        intent.putExtra("data", imglist);
                        startActivity(intent);
                    } else {
                        // Wraps every URL, not only the visible ones. Tapping the third tile of 9
                        // images passes a 9-item list with position 2.
                        ArrayList<ImageInfo> list = new ArrayList<>();
                        for (int index = 0; index < imglist.size(); index++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setImage_url(imglist.get(index));
                            list.add(imageInfo);
                        }
                        Intent intent = new Intent(CTReportActivity.this, PlusImageActivity.class);
                        intent.putExtra("list", list);
                        intent.putExtra("position", position);
                        intent.putExtra("caseReport", "caseReport");
                        startActivity(intent);
                    }
                }
            });
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_no_internet.setVisibility(View.GONE);
            ll_data.setVisibility(View.GONE);
        }
    }


    /**
     * Posts the spUtils user id to HttpApi.CTREPORT with this activity as listener, so the reply
     * comes back in onSucceed tagged CTREPORT_ID.
     */
    private void getData() {
        showProgress();
        try {
            JSONObject jo = okHttpUtils.getJsonParams();
            jo.put("userId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.CTREPORT, jo, HttpApi.CTREPORT_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        if (jsonObject != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    if (requestCode == HttpApi.CTREPORT_ID) {
                        ll_no_data.setVisibility(View.GONE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onFail(int requestCode) {
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}
