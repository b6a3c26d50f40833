/*
 * Shows one health check-up record passed in by the caller and lets the user delete it. onCreate
 * reads the record from the intent and fills the hospital, project and date labels. It then splits
 * the comma-separated image string into a URL list and shows it in a three-column grid, where
 * tapping an image opens a full-size viewer at that index. The delete label opens a confirmation
 * dialog, and confirming posts the record id to the delete endpoint with this activity as the
 * network listener. The listener callbacks report the result in a toast and close the screen once
 * the delete succeeds.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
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
import com.welnevik.yilian.adapter.GridViewImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.InspectReportsInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectDeatilsActivity extends BaseActivity implements NetWorkListener {
    private Activity mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.gw_showImage)
    RecyclerView gw_showImage;

    @BindView(R.id.tv_tijianjigou)
    TextView tv_tijianjigou;
    @BindView(R.id.tv_tijianxiangmu)
    TextView tv_tijianxiangmu;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.tv_inspect_time)
    TextView tv_inspect_time;

    GridViewImageAdapter adapter;
    /**
     * Image URLs in display order. The grid adapter and the viewer list are both built from it, so
     * grid positions and viewer indexes match.
     */
    List<String> listdata = new ArrayList<>();
    InspectReportsInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_details);
        mContext = this;
        initview();
    }

    private void initview() {
        tvTitle.setText("体检记录");
        tvRight.setText("删除");
        // The back label just closes the screen without sending any request.
        tv_back.setOnClickListener(v -> {
            finish();
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDeleteInspect();
            }
        });
        // When the extra is missing, the labels stay unset and the grid is created with an empty
        // list.
        info = (InspectReportsInfo) getIntent().getSerializableExtra("data");
        if (null != info) {
            tv_tijianjigou.setText(info.getHospitalName());
            tv_tijianxiangmu.setText(info.getCheckUpProject());
            tv_inspect_time.setText(info.getCheckUpDate());
            // For example "a.jpg,b.jpg" yields two entries, in that order.
            String[] s = info.getCheckUpImage().split(",");
            for (int i = 0; i < s.length; i++) {
                listdata.add(s[i]);
            }
        }
        // Three columns per row, so six images fill two rows.
        GridLayoutManager concatlayoutmanage = new GridLayoutManager(this, 3);
        gw_showImage.setLayoutManager(concatlayoutmanage);
        adapter = new GridViewImageAdapter(0, listdata, false);
        gw_showImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilds the full list on each tap so the viewer can page through every image,
                // starting at the tapped position.
                List<ImageInfo> itemlist = new ArrayList<>();
                for (int i = 0; i < listdata.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setImage_url(listdata.get(i));
                    itemlist.add(imageInfo);
                }
                Intent intent = new Intent(mContext, PlusImageActivity.class);
                intent.putExtra("list", (Serializable) itemlist);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * 删除体检报告
     */
    private void deleteInspectReport() {
        try {
            JSONObject object = okHttpUtils.getJsonParams();
            // The record id read in initview identifies which report the server removes.
            object.put("id", info.getId());
            okHttpUtils.postJsonRichText(HttpApi.INSPECT_REPORT_DELETE, object, HttpApi.INSPECT_REPORT_DELETE_ID, this, mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSucceed(JSONObject result, int flag, CommonalityModel commonalityModel) throws JSONException {
        if (result != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
            // A 200 status closes the screen only for the delete reply, while any other status
            // shows the failure toast whatever the flag.
            if ("200".equals(commonalityModel.getStatusCode())) {
                if (HttpApi.INSPECT_REPORT_DELETE_ID == flag) {
                    ToastUtils.showToast(InspectDeatilsActivity.this, "体检报告删除成功");
                    finish();
                }
            } else {
                ToastUtils.showToast(InspectDeatilsActivity.this, "体检报告删除失败");
            }

        }

    }

    @Override
    public void onFail(int flag) {
        ToastUtils.showToast(InspectDeatilsActivity.this, "体检报告删除失败");
    }

    @Override
    public void onError(int flag, Exception ex) {
        ToastUtils.showToast(InspectDeatilsActivity.this, "体检报告删除失败");

    }

    private void isDeleteInspect() {
        CustomDialog.Builder builder = new CustomDialog.Builder(InspectDeatilsActivity.this);
        builder.setMessage("是否删除体检报告");
        // The positive slot carries the cancel label and only dismisses the dialog, while the
        // negative slot carries the confirm label and runs the delete.
        builder.setPositiveButton("取消", (dialog, which) -> {
            dialog.cancel();
        });
        builder.setNegativeButton("确定", (dialog, which) -> {
            dialog.cancel();
            deleteInspectReport();
        });
        builder.create().show();
    }
}
