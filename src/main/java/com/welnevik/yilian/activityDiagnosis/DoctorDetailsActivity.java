/*
 * Shows a doctor's profile screen from a JSON string passed in the launching intent under the key
 * "content". onCreate parses that string into a DoctorDetailsInfo. initView then fills the header
 * texts, loads a circular portrait, and builds a list of labelled text sections that a
 * DoctorDetailsAdapter displays. The parse must happen before initView, because initView reads
 * doctorDetailsInfo throughout.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.DoctorDetailsAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.DoctoInfo;
import com.welnevik.yilian.bean.DoctorDetailsInfo;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.tv_doctor_technical)
    TextView tv_doctor_technical;
    @BindView(R.id.tv_doctor_address)
    TextView tv_doctor_address;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    /**
     * Scratch reference reused for each section; a fresh instance is created before every add, so
     * no two list entries share an object.
     */
    private DoctoInfo doctoInfo;
    /**
     * Section rows for the list, kept in the order they are added.
     */
    private List<DoctoInfo> dataBeans = new ArrayList<>();
    private DoctorDetailsAdapter adapter;
    private DoctorDetailsInfo doctorDetailsInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);

        // The intent extra is read only here; all later display comes from this parsed object.
        doctorDetailsInfo = JsonUtilComm.jsonToBean(getIntent().getStringExtra("content"), DoctorDetailsInfo.class);
        initView();
    }

    private void initView() {
        tv_back.setOnClickListener(view -> finish());
        tv_title.setText("医生简介");
        tv_doctor_name.setText(doctorDetailsInfo.getDoctorName());
        tv_doctor_technical.setText(doctorDetailsInfo.getDoctorTitle());
        // Institution and department are joined by two spaces, for example "City Hospital
        // Cardiology".
        tv_doctor_address.setText(doctorDetailsInfo.getInstitutionName()+"  "+doctorDetailsInfo.getDoctorDepartment());
        // When the avatar URL is empty, the same loader is called with a fixed string instead, so
        // the loader runs in both cases.
        if (!Utility.isEmpty(doctorDetailsInfo.getAccUrl())){
            PicassoUtils.CreateDoctorImageCircular(doctorDetailsInfo.getAccUrl(), iv_icon);
        }else {
            PicassoUtils.CreateDoctorImageCircular("00", iv_icon);
        }
        // The work-location section is always added, even when the institution name or address is
        // empty; its content puts the name and the address on separate lines.
        doctoInfo = new DoctoInfo();
        doctoInfo.setType("工作地点");
        doctoInfo.setContent(doctorDetailsInfo.getInstitutionName()+"\n"+doctorDetailsInfo.getInstitutionAddress());
        dataBeans.add(doctoInfo);

        // The remaining four sections are each added only when their text is non-empty, in the
        // fixed order specialties, introduction, career, academic achievements, so the list holds
        // between one and five rows.
        if (!Utility.isEmpty(doctorDetailsInfo.getDoctorGoodAt())) {
            doctoInfo = new DoctoInfo();
            doctoInfo.setType("擅长");
            doctoInfo.setContent(doctorDetailsInfo.getDoctorGoodAt());
            dataBeans.add(doctoInfo);
        }

        if (!Utility.isEmpty(doctorDetailsInfo.getDoctorIntro())) {
            doctoInfo = new DoctoInfo();
            doctoInfo.setType("简介");
            doctoInfo.setContent(doctorDetailsInfo.getDoctorIntro());
            dataBeans.add(doctoInfo);
        }

        if (!Utility.isEmpty(doctorDetailsInfo.getDoctorCareer())) {
            doctoInfo = new DoctoInfo();
            doctoInfo.setType("执业经历");
            doctoInfo.setContent(doctorDetailsInfo.getDoctorCareer());
            dataBeans.add(doctoInfo);
        }

        if (!Utility.isEmpty(doctorDetailsInfo.getAcademicAchievements())) {
            doctoInfo = new DoctoInfo();
            doctoInfo.setType("学术成果");
            doctoInfo.setContent(doctorDetailsInfo.getAcademicAchievements());
            dataBeans.add(doctoInfo);
        }

        // The adapter is created after the list is complete, so it receives every section at once.
        adapter =new DoctorDetailsAdapter(this,dataBeans);
        list.setAdapter(adapter);


    }
}
