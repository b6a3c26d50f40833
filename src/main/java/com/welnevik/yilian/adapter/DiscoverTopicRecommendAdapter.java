/*
 * Shows up to two recommendation cards for a discover topic: a doctor card and a goods card, both
 * taken from the first bean of the list passed in. getItemCount and getItemViewType agree on
 * layout order, with the doctor at position 0 and the device after it, or only whichever of the
 * two is present. onCreateViewHolder inflates the layout for the chosen type, and onBindViewHolder
 * fills it from the cached beans. Taps on either card are forwarded to the listener set through
 * setOnItemClickChildListener, which must be set before any card is tapped.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.DiscoverTopicDetailBean;
import com.welnevik.yilian.picasso.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DiscoverTopicRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Goods data from the first recommendation bean; null means no device card is shown.
     */
    private DiscoverTopicDetailBean.ShopVoBean shopVoBean;

    /**
     * Doctor data from the first recommendation bean; null means no doctor card is shown.
     */
    private DiscoverTopicDetailBean.DoctorDetailVOBean doctorDetailVOBean;

    private static final int RECOMMEND_DOCTOR = 0;

    private static final int RECOMMEND_DEVICE = 1;

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    /**
     * Only element 0 of the list is read; later elements are ignored. A null or empty list leaves
     * both beans null, so the adapter starts with no items.
     */
    public DiscoverTopicRecommendAdapter(Context context, List<DiscoverTopicDetailBean> recommend) {

        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        if (recommend != null && recommend.size() > 0) {
            this.doctorDetailVOBean = (recommend.get(0)).getDoctorDetailVO();
            this.shopVoBean = (recommend.get(0)).getShopVo();
        }
    }

    /**
     * Replaces both beans from element 0 only when the list is non-empty; null or empty input
     * keeps the previous beans. It does not notify the RecyclerView, so the caller must call a
     * notify method for the change to show.
     */
    public void setDate(List<DiscoverTopicDetailBean> recommend) {
        if (recommend != null && recommend.size() > 0) {
            this.doctorDetailVOBean = (recommend.get(0)).getDoctorDetailVO();
            this.shopVoBean = (recommend.get(0)).getShopVo();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View view;
        // viewType comes from getItemViewType, which only returns RECOMMEND_DOCTOR or
        // RECOMMEND_DEVICE.
        switch (viewType) {
            case RECOMMEND_DOCTOR:
                view = mLayoutInflater.inflate(R.layout.item_discover_recommend_docter, parent, false);
                return new DoctorHolder(view);
            case RECOMMEND_DEVICE:
                view = mLayoutInflater.inflate(R.layout.item_discover_recommend_device, parent, false);
                return new DeviceHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which bean is bound, so position only
        // matters for the click callbacks.
        if (holder instanceof DoctorHolder) {
            DoctorHolder doctorHolder = (DoctorHolder) holder;
            if (doctorDetailVOBean != null) {
                setRecommendImage(doctorHolder.doctorAvatar, doctorDetailVOBean.getAccUrl());

                doctorHolder.doctorName.setText(doctorDetailVOBean.getDoctorName());
                doctorHolder.doctorDepartment.setText(doctorDetailVOBean.getDoctorTitle());
                doctorHolder.doctorPost.setText(doctorDetailVOBean.getDoctorDepartment());
                doctorHolder.doctorHospital.setText(doctorDetailVOBean.getInstitutionName());
                doctorHolder.doctorSpeciality.setText(doctorDetailVOBean.getDoctorGoodAt());

                // The advisory button and the whole card report the same position; the listener
                // tells them apart by the View it receives.
                doctorHolder.doctorAdvisory.setOnClickListener(view -> {
                    onItemClickChildListener.onItemClick(view, position);
                });
                doctorHolder.doctorLayout.setOnClickListener(view -> {
                    onItemClickChildListener.onItemClick(view, position);
                });

            }
        } else if (holder instanceof DeviceHolder) {
            DeviceHolder deviceHolder = (DeviceHolder) holder;
            if (shopVoBean != null) {

                setRecommendImage(deviceHolder.deviceImage, shopVoBean.getGoodsThumb());
                deviceHolder.deviceIntroduction.setText(shopVoBean.getGoodsName());
                // The price is shown with a yuan sign prefix, e.g. a shop price of 99 displays as
                // "￥99".
                deviceHolder.deviceAmount.setText("￥" + shopVoBean.getShopPrice());
                deviceHolder.devicePay.setOnClickListener(view -> {
                    onItemClickChildListener.onItemClick(view, position);
                });
                deviceHolder.deviceLayout.setOnClickListener(view -> {
                    onItemClickChildListener.onItemClick(view, position);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the non-null beans: both present gives 2, exactly one gives 1, and neither gives
        // 0.
        return (shopVoBean == null && doctorDetailVOBean == null) ? 0
                : (shopVoBean != null && doctorDetailVOBean != null) ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With both beans, position 0 is the doctor and position 1 is the device. With one bean,
        // the single position 0 takes that bean's type. With neither, the count is 0, so the final
        // branch is not reached in practice.
        if (shopVoBean != null && doctorDetailVOBean != null) {
            return (position == 0) ? RECOMMEND_DOCTOR : RECOMMEND_DEVICE;
        } else if (shopVoBean != null) {
            return RECOMMEND_DEVICE;
        } else {
            return RECOMMEND_DOCTOR;
        }
    }

    //===================================HolderView============================================

    class DoctorHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout doctorLayout;

        private ImageView doctorAvatar;

        private TextView doctorName;

        private TextView doctorDepartment;

        private TextView doctorPost;

        private TextView doctorHospital;

        private TextView doctorSpeciality;

        private TextView doctorAdvisory;

        public DoctorHolder(@NonNull View itemView) {
            super(itemView);

            doctorLayout = itemView.findViewById(R.id.discover_recommend_doctor_layout);
            doctorAvatar = itemView.findViewById(R.id.discover_recommend_doctor_avatar);
            doctorName = itemView.findViewById(R.id.discover_recommend_doctor_name);
            doctorPost = itemView.findViewById(R.id.discover_recommend_doctor_post);
            doctorAdvisory = itemView.findViewById(R.id.discover_recommend_doctor_advisory);
            doctorDepartment = itemView.findViewById(R.id.discover_recommend_doctor_department);
            doctorHospital = itemView.findViewById(R.id.discover_recommend_doctor_hospital);
            doctorSpeciality = itemView.findViewById(R.id.discover_recommend_doctor_speciality);
        }
    }

    class DeviceHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout deviceLayout;

        private ImageView deviceImage;

        private TextView deviceIntroduction;

        private TextView deviceAmount;

        private TextView devicePay;

        public DeviceHolder(@NonNull View itemView) {
            super(itemView);
            deviceLayout = itemView.findViewById(R.id.discover_recommend_device_layout);
            deviceImage = itemView.findViewById(R.id.discover_recommend_device);
            deviceIntroduction = itemView.findViewById(R.id.discover_recommend_device_introduction);
            deviceAmount = itemView.findViewById(R.id.discover_recommend_device_amount);
            devicePay = itemView.findViewById(R.id.discover_buy_recommend_device);
        }
    }

    /**
     * Loads the URL with Picasso, clips it with CircleTransform(60), and falls back to the banner
     * background image if loading fails.
     */
    private void setRecommendImage(ImageView view, String url) {
        Picasso.with(mContext)
                .load(url)
                .transform(new CircleTransform(60))
                .error(R.mipmap.icon_home_banner_bg)
                .into(view);
    }

    //===================================Action====================================================

    private OnItemClickChildListener onItemClickChildListener;

    /**
     * 设置子控件点击器
     *
     * @param l
     */
    public void setOnItemClickChildListener(OnItemClickChildListener l) {
        // Callbacks read this field at tap time, so it can be set before or after binding but must
        // be non-null when a card is tapped.
        this.onItemClickChildListener = l;
    }

    /**
     * 子控件点击监听器
     */
    public interface OnItemClickChildListener {

        void onItemClick(View view, int position);
    }
}
