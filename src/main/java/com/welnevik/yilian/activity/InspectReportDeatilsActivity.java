/*
 * Shows one inspection record that arrives as the serializable "data" intent extra. The record's
 * hospital and project text fill two labels, and its image URLs are copied into listdata, which a
 * three-column grid displays. Tapping a grid cell wraps every URL in an ImageInfo and opens
 * PlusImageActivity with the whole list and the tapped position.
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
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.GridViewImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.InspectReportInfo2;

import java.util.ArrayList;
import java.util.List;

public class InspectReportDeatilsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    /**
     * Kept so the anonymous click listener below can build an Intent, because inside that listener
     * `this` refers to the listener.
     */
    private Activity mContext;
    GridViewImageAdapter adapter;

    InspectReportInfo2.DataBean.CheckUpEntityListBean info;
    /**
     * Image URLs in the record's image order. The grid adapter and the click handler both read
     * this one list, so a position in the grid matches an index here.
     */
    List<String> listdata = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview runs, because initview uses the bound views.
        setContentView(R.layout.activity_inspect_record_details);
        mContext = this;
        initview();
    }

    private void initview() {
        tvTitle.setText("体检记录");
        tv_back.setOnClickListener(view -> finish());

        // If the extra is missing, info is null: the labels keep their layout text and listdata
        // stays empty, so the grid shows no cells.
        info = (InspectReportInfo2.DataBean.CheckUpEntityListBean) getIntent().getSerializableExtra("data");
        if (info != null) {
            tv_tijianjigou.setText(info.getHospitalName());
            tv_tijianxiangmu.setText(info.getCheckUpProject());
            // The empty list is replaced straight away by the record's own image list; only each
            // entry's URL is kept.
            ArrayList<InspectReportInfo2.DataBean.CheckUpEntityListBean.ImageListBean> list = new ArrayList<>();
            list = (ArrayList<InspectReportInfo2.DataBean.CheckUpEntityListBean.ImageListBean>) info.getImageList();
            for (int i = 0; i < list.size(); i++) {
                listdata.add(list.get(i).getUrl());
            }

        }

        // Three columns, so five images fill one full row and two cells of a second row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        gw_showImage.setLayoutManager(manager);
        // The adapter receives listdata itself, so the list has to be filled before this point for
        // the grid to show the images.
        adapter = new GridViewImageAdapter(0, listdata, false);
        gw_showImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the viewer list from every URL, not just the tapped one. For example,
                // with 3 images and a tap on the second, the viewer gets all 3 entries and
                // position 1.
                ArrayList<ImageInfo> list = new ArrayList<>();

                for (int i = 0; i < listdata.size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setImage_url(listdata.get(i));
                    list.add(info);
                }

                Intent intent = new Intent(mContext, PlusImageActivity.class);
                // The ArrayList goes in as a Serializable extra, so each ImageInfo it holds must
                // be serializable too.
                intent.putExtra("list", list);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
