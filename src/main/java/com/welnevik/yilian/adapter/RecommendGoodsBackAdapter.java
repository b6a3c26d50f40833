/*
 * Turns goods list entries into rows the same way the recommend adapter does: a name, a price with
 * the yuan sign, and a round Picasso thumbnail with a fallback image. Every row forwards taps to
 * the callback, both from its delete control and from the row itself, along with the adapter
 * position at click time.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.GoodsInfo;
import com.welnevik.yilian.picasso.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendGoodsBackAdapter extends BaseQuickAdapter<GoodsInfo.DataBean.ListBean, BaseViewHolder> {
    private int mType;
    private MyCallBack mCallBack;

    public RecommendGoodsBackAdapter(int layoutResId, @Nullable List<GoodsInfo.DataBean.ListBean> data, int ftype) {
        super(layoutResId, data);
        mType = ftype;
    }

    public RecommendGoodsBackAdapter(int layoutResId, @Nullable List<GoodsInfo.DataBean.ListBean> data, int ftype,MyCallBack callBack) {
        super(layoutResId, data);
        mType = ftype;
        mCallBack =callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_content, item.getGoodsName());
        helper.setText(R.id.tv_price, "￥" + item.getShopPrice());
        ImageView view = helper.getView(R.id.iv_icon);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load(item.getGoodsThumb()).transform(new CircleTransform(60)).error(R.mipmap.icon_home_banner_bg).into(view);
        // A new listener replaces the old one on each bind, and it reads the position at click
        // time, so a recycled view reports its current row.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mCallBack.onItemClickListener(v,helper.getAdapterPosition());
            }
        });
        // This uses the same callback as the delete control; the implementer tells the two apart
        // through the clicked view's id.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemClickListener(v,helper.getAdapterPosition());
            }
        });
    }


    /**
     * The callback is invoked from both listeners in convert, so the constructor without it leaves
     * those clicks with no target.
     */
    public interface MyCallBack {
        void onItemClickListener(View v, int position);
    }
}
