/*
 * Center dialog presenting one recommended goods item. initView fills the image, name, price,
 * shipping, sales and return-policy texts from the GoodsInfo list item passed in. The buy button
 * is shown only when isShow is true and opens the item's mall link in BrowserActivity.
 */
package com.welnevik.yilian.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.BrowserActivity;
import com.welnevik.yilian.bean.GoodsInfo;
import com.welnevik.yilian.picasso.CircleTransform;
import com.welnevik.yilian.utils.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * 类描述：推荐设备
 */

public class RecommendDeviceDialog extends BaseDialog implements View.OnClickListener {
    private TextView discover_buy_recommend_device, deviceIntroduction, deviceAmount;
    private TextView deviceExpressDelivery, deviceSalesVolume, deviceService;
    private ImageView deviceImage;
    /**
     * This field hides BaseDialog.mContext, so the clearing in BaseDialog.onStop does not reach
     * it; every method here uses this copy.
     */
    private Context mContext;
    private GoodsInfo.DataBean.ListBean data;
    private boolean isShow = true;

    public RecommendDeviceDialog(@NonNull Context context) {
        super(context, R.style.dialog_from_center_dim);
        mContext = context;

    }

    public RecommendDeviceDialog(@NonNull Context context, boolean isShow, GoodsInfo.DataBean.ListBean data) {
        super(context, R.style.dialog_from_center_dim);
        mContext = context;
        this.data = data;
        this.isShow = isShow;
    }

    @Override
    public void initView() {
        deviceImage = (ImageView) findViewById(R.id.recommend_device_image);
        discover_buy_recommend_device = (TextView) findViewById(R.id.discover_buy_recommend_device);
        findViewById(R.id.discover_buy_recommend_device).setOnClickListener(this);
        deviceIntroduction = (TextView) findViewById(R.id.recommend_device_introduction);
        deviceAmount = (TextView) findViewById(R.id.recommend_device_amount);
        deviceExpressDelivery = (TextView) findViewById(R.id.recommend_device_express_delivery);
        deviceSalesVolume = (TextView) findViewById(R.id.recommend_device_sales_volume);
        deviceService = (TextView) findViewById(R.id.recommend_device_service);
        findViewById(R.id.recommend_close_window).setOnClickListener(v -> RecommendDeviceDialog.this.dismiss());
        // Every displayed value comes from data, so data must be non-null before the dialog is
        // shown; the three-argument constructor provides it.
        setRecommendImage(deviceImage, data.getGoodsThumb());
        deviceIntroduction.setText(data.getGoodsName());
        // The price is shown as the ￥ sign followed by getShopPrice exactly as returned, with no
        // formatting.
        deviceAmount.setText("￥" + data.getShopPrice());
        // Only the exact string "1" selects the free-shipping text, and any other value, such as
        // "0", shows the not-free text; the return-policy check below works the same way, and both
        // flags must be non-null.
        if (data.getIsShipping().equals("1")) {
            deviceExpressDelivery.setText("快递：免运费");
        } else {
            deviceExpressDelivery.setText("快递：非免运费");
        }
        deviceSalesVolume.setText("销量：" + data.getSalesVolume());
        if (data.getIsReturn().equals("1")) {
            deviceService.setText("服务：7天无理由退换");
        } else {
            deviceService.setText("服务：不支持退换");
        }
        if (isShow) {
            discover_buy_recommend_device.setVisibility(View.VISIBLE);
        } else {
            discover_buy_recommend_device.setVisibility(View.GONE);
        }
    }

    /**
     * Picasso loads the thumbnail asynchronously, applies CircleTransform(60) and falls back to
     * icon_home_banner_bg if loading fails.
     */
    private void setRecommendImage(ImageView imageView, String url) {
        Picasso.with(mContext)
                .load(url)
                .transform(new CircleTransform(60))
                .error(R.mipmap.icon_home_banner_bg)
                .into(imageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_discover_recommend_device;
    }

    @Override
    public int gravity() {
        // 0 equals Gravity.NO_GRAVITY, so no placement flag is set for the window.
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discover_buy_recommend_device:    //购买设备
                Intent in = new Intent(mContext, BrowserActivity.class);
                // The raw goods URL is passed through StringUtils.mallLinkStructure before
                // BrowserActivity receives it under the url extra.
                in.putExtra("url", StringUtils.mallLinkStructure(data.getGoodBuyUrl()));
                mContext.startActivity(in);
                dismiss();
                break;
        }
    }
}
