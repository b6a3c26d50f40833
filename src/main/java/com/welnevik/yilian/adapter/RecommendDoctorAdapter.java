/*
 * Binds doctor cards for a BaseQuickAdapter list: name, title, hospital, department, specialty and
 * a round avatar loaded by Picasso. The type given at construction decides the card's actions.
 * With type 0, tv_recommend is shown, and taps on it or on rl_item go to MyCallBack with the row's
 * adapter position. Any other type hides the button and adds no listeners. Only the four-argument
 * constructor sets the callback.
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

public class RecommendDoctorAdapter extends BaseQuickAdapter<DoctorDetailInfo.DoctorDetail, BaseViewHolder> {
    private MyCallBack mCallBack;
    /**
     * Stays -1 when the two-argument constructor is used, which hides the recommend button.
     */
    private int mType = -1;//0:显示推荐按钮

    public RecommendDoctorAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data) {
        super(layoutResId, data);
    }

    public RecommendDoctorAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    public RecommendDoctorAdapter(int layoutResId, @Nullable List<DoctorDetailInfo.DoctorDetail> data, int type, MyCallBack callBack) {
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
        helper.setText(R.id.tv_strengths, "擅长：" + item.getDoctorGoodAt());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // FIT_XY stretches the loaded avatar to fill the image view's bounds.
        iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // Picasso loads getAccUrl through CircleTransform(60); if the load fails,
        // icon_home_banner_bg is shown.
        Picasso.with(mContext)
                .load(item.getAccUrl())
                .transform(new CircleTransform(60))
                .error(R.mipmap.icon_home_banner_bg)
                .into(iv_icon);

        if (mType == 0) {
            helper.setVisible(R.id.tv_recommend, true);
            helper.getView(R.id.tv_recommend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so it gives the row's current place
                    // after inserts or removals, not its place when it was bound.
                    mCallBack.onItemWidgetClickListener(view, helper.getAdapterPosition());
                }
            });
            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallBack.onItemWidgetClickListener(view, helper.getAdapterPosition());
                }
            });
        } else {
            // Only visibility changes here; any listeners from an earlier bind are not cleared.
            helper.setVisible(R.id.tv_recommend, false);
        }

    }

    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int position);
    }
}
