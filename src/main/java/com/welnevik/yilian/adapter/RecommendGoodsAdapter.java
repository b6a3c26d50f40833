/*
 * Turns goods list entries into rows through the quick-adapter base class. convert fills in the
 * name, a price prefixed with the yuan sign, and a thumbnail that Picasso loads with a
 * CircleTransform(60) and a fallback image on error. The type passed to the constructor decides
 * two things: whether the recommend label is shown, and whether taps on that label or on the whole
 * row are forwarded to the callback with the row's current adapter position.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.GoodsInfo;
import com.welnevik.yilian.picasso.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsInfo.DataBean.ListBean, BaseViewHolder> {
    /**
     * Set once by either constructor. Type 0 shows the recommend label and wires up click
     * forwarding in convert; any other value hides the label and attaches no listeners.
     */
    private int mType;
    private MyCallBack mCallBack;

    public RecommendGoodsAdapter(int layoutResId, @Nullable List<GoodsInfo.DataBean.ListBean> data, int ftype) {
        super(layoutResId, data);
        mType = ftype;
    }

    /**
     * The listeners added for type 0 call mCallBack, and only this constructor assigns it, so type
     * 0 lists should be built with this one.
     */
    public RecommendGoodsAdapter(int layoutResId, @Nullable List<GoodsInfo.DataBean.ListBean> data, int ftype,MyCallBack callBack) {
        super(layoutResId, data);
        mType = ftype;
        mCallBack =callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_content, item.getGoodsName());
        helper.setText(R.id.tv_price, "￥" + item.getShopPrice());
        ImageView view = helper.getView(R.id.iv_icon);
        // FIT_XY stretches the loaded image to the view bounds and ignores its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load(item.getGoodsThumb()).transform(new CircleTransform(60)).error(R.mipmap.icon_home_banner_bg).into(view);
        if (mType == 0) {
            helper.setVisible(R.id.tv_recommend, true);
            TextView tv_recommend = helper.getView(R.id.tv_recommend);
            tv_recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after rows move or are removed.
                    mCallBack.onItemWidgetClickListener(v, helper.getAdapterPosition());
                }
            });
            RelativeLayout rl_item = helper.getView(R.id.rl_item);
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallBack.onItemWidgetClickListener(v, helper.getAdapterPosition());
                }
            });
        } else {
            // Visibility is set on both paths because holders are recycled between rows.
            helper.setVisible(R.id.tv_recommend, false);
        }
    }


    /**
     * The label and the row report to the same method, so the implementer tells them apart through
     * the view passed in.
     */
    public interface MyCallBack {
        void onItemWidgetClickListener(View v, int position);
    }
}
