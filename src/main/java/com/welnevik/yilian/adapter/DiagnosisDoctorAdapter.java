/*
 * Binds doctor search results to list rows: name, title, clinic, department, score, specialty,
 * price, visit count and distance. It also sets a status badge and consultation-mode icons whose
 * colours depend on doctorStatus. mType is fixed when the adapter is built: 0 hides the distance,
 * and 1 shows the navigation entry. Tapping the doctor area opens DoctorHomePageActivity with the
 * doctor's id and status. Tapping the navigation text parses the institution's coordinates and
 * opens a NavigationDialog with its address.
 */
package com.welnevik.yilian.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.DoctorHomePageActivity;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.dialog.NavigationDialog;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

public class DiagnosisDoctorAdapter extends BaseQuickAdapter<DoctorDetailInfo.DoctorDetail, BaseViewHolder> {
    /**
     * 0 隐藏距离，1 显示导航入口
     */
    private int mType = -1;

    /**
     * This constructor leaves mType at -1, which acts like any value other than 0 or 1: the
     * distance is shown, and no code makes the navigation entry visible.
     */
    public DiagnosisDoctorAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data) {
        super(layoutResId, data);
    }

    public DiagnosisDoctorAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorDetailInfo.DoctorDetail item) {
        helper.setText(R.id.tv_doctor_name, item.getDoctorName());//医生昵称
        helper.setText(R.id.tv_doctor_technical, item.getDoctorTitle());//医生职称
        // Status 1 hides the badge. Status 2 shows 问诊中 in white on a yellow shape. Any other value
        // counts as resting and shows 休息中 in grey on a grey shape.
        if (1 == item.getDoctorStatus()) {//空闲中
            helper.setVisible(R.id.tv_doctor_state, false);
        } else if (2 == item.getDoctorStatus()) {//问诊中
            helper.setVisible(R.id.tv_doctor_state, true);
            helper.setText(R.id.tv_doctor_state, "问诊中");
            helper.setTextColor(R.id.tv_doctor_state, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.tv_doctor_state, R.drawable.shape_10_right_yellow);
        } else {//休息中
            helper.setVisible(R.id.tv_doctor_state, true);
            helper.setText(R.id.tv_doctor_state, "休息中");
            helper.setTextColor(R.id.tv_doctor_state, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tv_doctor_state, R.drawable.shape_10_right_gray);
        }

        helper.setText(R.id.tv_doctor_clinic, item.getInstitutionName());//医生诊所
        helper.setText(R.id.tv_doctor_office, item.getDoctorDepartment());

        // Only the exact string 0.0 counts as unrated: it shows 暂无评分 and hides the star. A score
        // such as 4.5 is shown as is, with the star. Forms such as 0 or 0.00 do not match.
        if ("0.0".equals(item.getDoctorScore())) {
            helper.setText(R.id.tv_doctor_grade, "暂无评分");
            helper.setGone(R.id.iv_star, false);
        } else {
            helper.setText(R.id.tv_doctor_grade, item.getDoctorScore());
            helper.setGone(R.id.iv_star, true);
        }

        helper.setText(R.id.tv_doctor_adept, "擅长：" + item.getDoctorGoodAt());

        // A minPrice of zero shows 免费. Any other value is put between the currency sign and 起, so
        // 30 becomes ￥ 30起.
        if (item.getMinPrice() == 0) {//免费
            helper.setText(R.id.tv_doctor_hospital_fee, "免费");
        } else {
            helper.setText(R.id.tv_doctor_hospital_fee, "￥ " + item.getMinPrice() + "起");
        }
        helper.setText(R.id.tv_doctor_seeing, "问诊量：" + item.getDoctorVisitCount());

        // Every mType except 0 shows the distance, including the -1 set by the two-argument
        // constructor.
        if (mType == 0) {
            helper.setVisible(R.id.tv_distance, false);
        } else {
            helper.setVisible(R.id.tv_distance, true);
            helper.setText(R.id.tv_distance, "距离：" + item.getDistance());
        }

        //是否可以图文问诊
        if ("Y".equals(item.getSupportPicTextVisits())) {
            // Picture-text consultation shows blue for status 1 or 2. Voice and video below show
            // blue only for status 1. Any mode whose flag is not exactly Y is grey.
            if (1 == item.getDoctorStatus() || 2 == item.getDoctorStatus()) {
                helper.setBackgroundRes(R.id.iv_doctor_pic, R.mipmap.icon_doctor_picture_blue);
            } else {
                helper.setBackgroundRes(R.id.iv_doctor_pic, R.mipmap.icon_doctor_picture_gray);
            }
        } else {
            helper.setBackgroundRes(R.id.iv_doctor_pic, R.mipmap.icon_doctor_picture_gray);
        }

        //是否可以语音问诊
        if ("Y".equals(item.getSupportVoiceVisits())) {
            if (1 == item.getDoctorStatus()) {
                helper.setBackgroundRes(R.id.iv_doctor_phone, R.mipmap.icon_doctor_phone_blue);
            } else {
                helper.setBackgroundRes(R.id.iv_doctor_phone, R.mipmap.icon_doctor_phone_gray);
            }
        } else {
            helper.setBackgroundRes(R.id.iv_doctor_phone, R.mipmap.icon_doctor_phone_gray);
        }

        //是否可以视频问诊
        if ("Y".equals(item.getSupportVideoVisits())) {
            if (1 == item.getDoctorStatus()) {
                helper.setBackgroundRes(R.id.iv_doctor_video, R.mipmap.icon_doctor_video_blue);
            } else {
                helper.setBackgroundRes(R.id.iv_doctor_video, R.mipmap.icon_doctor_video_gray);
            }
        } else {
            helper.setBackgroundRes(R.id.iv_doctor_video, R.mipmap.icon_doctor_video_gray);
        }

        // The info icon follows only the picture-text flag and ignores doctorStatus.
        if ("Y".equals(item.getSupportPicTextVisits())) {
            helper.setBackgroundRes(R.id.iv_doctor_info, R.mipmap.icon_doctor_blue);
        } else {
            helper.setBackgroundRes(R.id.iv_doctor_info, R.mipmap.icon_doctor_gray);
        }

        ImageView view = helper.getView(R.id.iv_doctor_photo);//需要显示的ImageView
        // An empty accUrl still goes through CreateDoctorImageCircular with the literal 00 as the
        // path, so every bind makes a load call for this ImageView.
        if (!Utility.isEmpty(item.getAccUrl()))
            PicassoUtils.CreateDoctorImageCircular(item.getAccUrl(), view);
        else
            PicassoUtils.CreateDoctorImageCircular("00", view);
        //跳转到医生主页
        helper.getView(R.id.rl_to_doctor_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is the context held by BaseQuickAdapter. The doctor's id and status go
                // in the intent as extras.
                Intent intent = new Intent(mContext, DoctorHomePageActivity.class);
                intent.putExtra("doctorId", item.getDoctorId());
                intent.putExtra("doctorStatus", item.getDoctorStatus());
                mContext.startActivity(intent);
            }
        });
        //导航到机构地址
        TextView goStoreView = helper.getView(R.id.tv_go_store);
        // Only mType 1 changes the visibility here. Other types leave the entry's visibility as it
        // already is.
        if (mType == 1){
            goStoreView.setVisibility(View.VISIBLE);
        }
        goStoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double latitude;
                double longitude;
                // A null coordinate throws NullPointerException and an empty or non-numeric one
                // throws NumberFormatException. Either way the click returns without opening a
                // dialog.
                try {
                    latitude = Double.parseDouble(item.getLatitude());
                    longitude = Double.parseDouble(item.getLongitude());
                } catch (NumberFormatException | NullPointerException e) {
                    return;
                }
                // The dialog receives both parsed coordinates and the institution address to offer
                // navigation to that place.
                NavigationDialog dialog=new NavigationDialog(mContext,latitude,longitude,item.getInstitutionAddress());
                dialog.show();
            }
        });
    }
}
