/*
 * Shows a read-only list of medication entries for one record passed in by the starting Intent.
 * onCreate sets the layout and then runs initview, which titles the screen, makes the back text
 * finish the activity, and reads a serialized MedicationRecordModel from the "data" extra. When a
 * record is present, its entries are copied into listdata, which a vertical RecyclerView shows
 * through MedicationRecordDetailsAdapter. When the extra is absent, the list stays empty and no
 * adapter is set.
 */
package com.welnevik.yilian.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MedicationRecordDetailsAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.mvp.entity.MedicationRecordModel;

import java.util.ArrayList;
import java.util.List;

public class MedicationRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    /**
     * The adapter is built over listdata itself, so later changes to that list would show only
     * after the adapter is notified.
     */
    MedicationRecordDetailsAdapter medicationRecordDetailsAdapter;

    List<MedicationRecordModel.UserDrugInfoEntityListBean> listdata = new ArrayList<>();
    MedicationRecordModel listBean;
    private Activity mContext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_record_details);
        // mContext is set to this activity but is not read anywhere in this class.
        mContext = this;
        // initview must run after setContentView, since the bound fields come from that layout.
        initview();

    }

    private void initview() {
        tvTitle.setText("用药记录");
        // Tapping the back text only finishes this activity and returns no result.
        tv_back.setOnClickListener(view -> finish());
        // The record arrives as a Serializable extra under the key "data"; any caller has to use
        // that key and a MedicationRecordModel, or the cast fails.
        listBean = (MedicationRecordModel) getIntent().getSerializableExtra("data");
        listdata.clear();
        // With no extra, the layout manager and adapter are never set, so the RecyclerView draws
        // nothing.
        if (listBean != null) {
            listdata.addAll(listBean.getUserDrugInfoEntityList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recylerView.setLayoutManager(layoutManager);
            medicationRecordDetailsAdapter = new MedicationRecordDetailsAdapter(listdata, false);
            recylerView.setAdapter(medicationRecordDetailsAdapter);

        }

    }


}
