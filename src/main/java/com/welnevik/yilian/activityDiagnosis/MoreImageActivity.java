/*
 * Shows a four-column grid of image URLs passed in through the "data" intent extra. Tapping a cell
 * opens PlusImageActivity with the whole list, wrapped as ImageInfo objects, and the tapped
 * position. onCreate sets the layout and reads the extra, then initview wires the back button, the
 * grid and the click handler.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.adapter.MoreImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.ImageInfo;

import java.util.ArrayList;

public class MoreImageActivity extends BaseActivity {

    @BindView(R.id.gw_showImage)
    RecyclerView gw_showImage;

    MoreImageAdapter adapter;

    ArrayList<String> imglist = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreimage);
        // Replaces the empty list created at the field, so the grid and the click loop both use
        // whatever list the caller sent.
        imglist = getIntent().getStringArrayListExtra("data");
        initview();
    }

    private void initview() {
        tvTitle.setText("全部图片");
        tv_back.setOnClickListener(view -> MoreImageActivity.this.finish());
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        gw_showImage.setLayoutManager(mLayoutManager);
        // The adapter gets the same list object the click handler later walks, so a grid position
        // matches an index in imageInfos.
        adapter = new MoreImageAdapter(0, imglist);
        gw_showImage.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wraps every URL, not just the tapped one, so the viewer receives the full set
                // and can start at position; for example, tapping the third of five cells sends
                // five items and position 2.
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                for(int i =0;i < imglist.size();i++){
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setImage_url(imglist.get(i));
                    imageInfos.add(imageInfo);
                }
                Intent intent = new Intent(MoreImageActivity.this, PlusImageActivity.class);
                intent.putExtra("list", imageInfos);
                intent.putExtra("position", position);
                // A fixed string, the same on every tap, sent alongside the list and position.
                intent.putExtra("caseReport", "caseReport");
                startActivity(intent);
            }
        });
    }


}
