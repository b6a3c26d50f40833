/*
 * Binds the same doctor card fields in a BaseQuickAdapter row, with the circular avatar scaled
 * CENTER_INSIDE. On every row, taps on tv_delete and on the whole rl_item go to MyCallBack with
 * the row's adapter position. The caller tells the two taps apart by the view it receives.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.picasso.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendDoctorBackAdapter extends BaseQuickAdapter<DoctorDetailInfo.DoctorDetail, BaseViewHolder> {
    private MyCallBack mCallBack;
    private int mType = -1;

    public RecommendDoctorBackAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data) {
        super(layoutResId, data);
    }

    public RecommendDoctorBackAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    public RecommendDoctorBackAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data, int type, MyCallBack callBack) {
        super(layoutResId, data);
        this.mType = type;
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DoctorDetailInfo.DoctorDetail item) {
        helper.setText(R.id.tv_name, item.getDoctorName());
        helper.setText(R.id.tv_position, item.getDoctorTitle());
        helper.setText(R.id.tv_hospital, item.getInstitutionName());
        helper.setText(R.id.tv_department, item.getDoctorDepartment());
        helper.setText(R.id.tv_strengths,"擅长："+ item.getDoctorGoodAt());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        iv_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Picasso loads getAccUrl through CircleTransform(60) and shows icon_home_banner_bg if the
        // load fails.
        Picasso.with(mContext)
                .load(item.getAccUrl())
                .transform(new CircleTransform(60))
                .error(R.mipmap.icon_home_banner_bg)
                .into(iv_icon);

        // Both listeners are attached on every bind, whatever mType is, so the callback must come
        // from the four-argument constructor before any tap.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at tap time, so it stays correct after items above
                // this one are removed.
                mCallBack.onItemWidgetClickListener(view,helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.onItemWidgetClickListener(view,helper.getAdapterPosition());
            }
        });
    }

    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int position);
    }
}
