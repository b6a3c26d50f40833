/*
 * Shows a centred dialog that summarises one recommended doctor, filled entirely from the
 * DoctorDetail passed to the constructor. The constructor only stores the data and the flag.
 * initView, run through BaseDialog with the layout from getLayoutId, looks up the views, loads the
 * circular avatar through Picasso and writes the text fields. The consult button appears only when
 * the flag is true. Clicking it opens the doctor's home page with the doctor id and then dismisses
 * the dialog.
 */
package com.welnevik.yilian.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.picasso.CircleTransform;
import com.squareup.picasso.Picasso;

public class RecommendDoctorDialog extends BaseDialog implements View.OnClickListener {
    /**
     * When true the consult button is visible; otherwise it is set to GONE, so it takes no space
     * in the layout.
     */
    private boolean isShow;
    /**
     * Must be non-null before initView runs, because every field in the dialog is read from it
     * there without checks.
     */
    private DoctorDetailInfo.DoctorDetail data;
    private ImageView doctorAvatar;
    private TextView doctorName, doctorPost, doctorDepartment, doctorHospital, doctorSpeciality, inquiryCount, receptionRate,
            favorableRate, averageResponse;
    private TextView discover_recommend_doctor_advisory;

    public RecommendDoctorDialog(@NonNull Context context, boolean isShow, DoctorDetailInfo.DoctorDetail data) {
        super(context, R.style.dialog_from_center_dim);
        this.isShow = isShow;
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_discover_recommend_doctor;
    }

    @Override
    public int gravity() {
        return 0;
    }

    @Override
    public void initView() {
        doctorAvatar = findViewById(R.id.recommend_doctor_avatar);
        // Avatar loading starts as soon as the view is found; Picasso fills it asynchronously and
        // shows the banner image if the URL fails to load.
        setRecommendImage(doctorAvatar, data.getAccUrl());
        doctorName = findViewById(R.id.recommend_doctor_name);
        doctorPost = findViewById(R.id.recommend_doctor_post);
        doctorDepartment = findViewById(R.id.recommend_doctor_department);
        doctorHospital = findViewById(R.id.recommend_doctor_hospital);
        doctorSpeciality = findViewById(R.id.recommend_doctor_speciality);
        inquiryCount = findViewById(R.id.recommend_doctor_inquiry_count);
        receptionRate = findViewById(R.id.recommend_doctor_reception_rate);
        favorableRate = findViewById(R.id.recommend_doctor_favorable_rate);
        averageResponse = findViewById(R.id.recommend_doctor_average_response);
        // The listener and the later field refer to the same view; onClick tells the click apart
        // by its id.
        findViewById(R.id.discover_recommend_doctor_advisory).setOnClickListener(this);
        discover_recommend_doctor_advisory = findViewById(R.id.discover_recommend_doctor_advisory);
        findViewById(R.id.recommend_close_window).setOnClickListener((v) -> RecommendDoctorDialog.this.dismiss());

        if (isShow) {
            discover_recommend_doctor_advisory.setVisibility(View.VISIBLE);
        } else {
            discover_recommend_doctor_advisory.setVisibility(View.GONE);

        }
        doctorName.setText(data.getDoctorName());
        doctorPost.setText(data.getDoctorTitle());
        doctorDepartment.setText(data.getDoctorDepartment());
        doctorHospital.setText(data.getInstitutionName());
        // The speciality line is the label 擅长： followed by the raw text, so a null value shows as
        // "null".
        doctorSpeciality.setText("擅长：" + data.getDoctorGoodAt());
        // The two counts go through string resources used as format templates, so the wording and
        // the number's position come from the resource, not from this code.
        inquiryCount.setText(String.format(mContext.getResources().getString(R.string.recommend_doctor_inquiry_count), data.getDoctorVisitCount()));
        favorableRate.setText(String.format(mContext.getResources().getString(R.string.recommend_doctor_favorable_rate), data.getDoctorScore()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discover_recommend_doctor_advisory:
                Intent intent = new Intent(mContext, DoctorHomePageActivity.class);
                // The target page reads the doctor from this "doctorId" extra; the dialog closes
                // right after so it is not left over the new screen.
                intent.putExtra("doctorId", data.getDoctorId());
                mContext.startActivity(intent);
                this.dismiss();
                break;
        }
    }

    /**
     * Loads url into img, cropped by CircleTransform with the argument 60, using the context held
     * by the base dialog.
     */
    private void setRecommendImage(ImageView img, String url) {
        Picasso.with(mContext)
                .load(url)
                .transform(new CircleTransform(20 * 3))
                .error(R.mipmap.icon_home_banner_bg)
                .into(img);
    }
}
