/*
 * Shows an inpatient electronic medical record as a sectioned RecyclerView list, with a header and
 * a footer layout around it. onCreate sets the title and then builds the adapter. The adapter's
 * data comes from a fixed sample list produced by the static getSectionMultiData, so no network or
 * intent data is read. The only click handled is the back button, which closes the screen.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.InpatientMedicalAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.InpatientMedicalBean;
import com.welnevik.yilian.bean.SurgeryCostsBean;
import com.welnevik.yilian.bean.SurgeryRecordBean;

import java.util.ArrayList;
import java.util.List;

public class InpatientMedicalRecordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView                     tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the same list that is handed to the adapter. It is filled once in initAdapter.
     */
    private List<InpatientMedicalBean>    list;
    private InpatientMedicalAdapter medicalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpatient_medical_record);
        initView();
        // Must come after setContentView, because both the adapter setup and the header and footer
        // inflation use recyclerView.
        initAdapter();
    }

    private void initAdapter() {
        list = getSectionMultiData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout passed here is the one for section header rows. Rows for the items inside a
        // section are chosen by the adapter from each entry's type.
        medicalAdapter = new InpatientMedicalAdapter(R.layout.header_section_inpatient_medical_record, list);
        medicalAdapter.addHeaderView(getHeaderView());
        medicalAdapter.addFooterView(getFooterView());
        recyclerView.setAdapter(medicalAdapter);


    }

    private void initView() {
        tvTitle.setText("电子病历");
    }


    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    public View getHeaderView() {
        // Passing the RecyclerView's parent with attachToRoot false lets the header use that
        // parent's layout params without being added to it. The adapter then places the header.
        return getLayoutInflater().inflate(R.layout.header_inpatient_medical_record, (ViewGroup) recyclerView.getParent(), false);
    }

    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.footer_inpatient_medical_record, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * Produces 19 entries in three groups. First comes a section header followed by three type-1
     * entries. Next comes a header followed by four type-2 entries. Last comes a cost header
     * followed by nine type-3 cost rows. Order matters, because each header row comes directly
     * before the items shown under it.
     */
    public static List<InpatientMedicalBean> getSectionMultiData() {
        List<InpatientMedicalBean> list = new ArrayList<>();
        // The four type-2 entries and all nine type-3 entries share this one instance. The three
        // type-1 entries each get a fresh copy with the same values.
        SurgeryRecordBean bean = new SurgeryRecordBean("2018/11/08", "三级", "呼吸道感染呼吸道感染感染");
        list.add(new InpatientMedicalBean(true, "其他诊断", false));
        list.add(new InpatientMedicalBean(new SurgeryRecordBean("2018/11/08", "三级", "呼吸道感染呼吸道感染感染"), 1));
        list.add(new InpatientMedicalBean(new SurgeryRecordBean("2018/11/08", "三级", "呼吸道感染呼吸道感染感染"), 1));
        list.add(new InpatientMedicalBean(new SurgeryRecordBean("2018/11/08", "三级", "呼吸道感染呼吸道感染感染"), 1));
        list.add(new InpatientMedicalBean(true, "手术记录", true));

        list.add(new InpatientMedicalBean(bean, 2));
        list.add(new InpatientMedicalBean(bean, 2));
        list.add(new InpatientMedicalBean(bean, 2));
        list.add(new InpatientMedicalBean(bean, 2));

        list.add(new InpatientMedicalBean(true, "住院费用:  51564.00      (自费金额:  51546.00)", true));

        list.add(new InpatientMedicalBean(new SurgeryCostsBean("综合医疗服务类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("诊断类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("康复类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("中医类（中医和民族医医疗服务）", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("西药类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("中药类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("血液和血压制品类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("耗材类", "15164.00"), bean, 3));
        list.add(new InpatientMedicalBean(new SurgeryCostsBean("其他类", "15164.00"), bean, 3));
        return list;
    }

}
