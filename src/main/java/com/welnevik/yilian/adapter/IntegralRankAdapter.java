/*
 * Fills a ListView with a points leaderboard, one row per entry in list order. getView recycles
 * rows through a tag-held ViewHolder and takes the rank from the position. It marks the first
 * three rows with medal images and name colors, and shortens large point totals with a unit
 * suffix. setData swaps in a new list or clears the current one, then asks the list to redraw.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.IntegralRankBean;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.text.DecimalFormat;
import java.util.List;

public class IntegralRankAdapter extends BaseAdapter {
    private List<IntegralRankBean.LeaderboardCoinDTOListBean> listInfo = null;
    private Context myContext = null;


    public IntegralRankAdapter(Activity activity, List<IntegralRankBean.LeaderboardCoinDTOListBean> listInfo) {
        super();
        this.listInfo = listInfo;
        this.myContext = activity;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return listInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return listInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null argument clears the list held now, which is the caller's own list if it came from the
     * constructor or an earlier call; any other argument is kept as is, not copied.
     */
    public void setData(List<IntegralRankBean.LeaderboardCoinDTOListBean> listdata) {
        if (listdata == null) {
            this.listInfo.clear();
            notifyDataSetChanged();
        } else {
            this.listInfo = listdata;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(myContext).inflate(R.layout.item_rank_list, null);
            holder.tv_ranking_me = (TextView) convertView.findViewById(R.id.tv_ranking_me);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.iv_medal = (ImageView) convertView.findViewById(R.id.iv_medal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IntegralRankBean.LeaderboardCoinDTOListBean leaderboardCoinDTOListBean = listInfo.get(position);
        // Rank is computed from the position, not from the entry, so row order alone decides the
        // shown rank.
        holder.tv_ranking_me.setText(position + 1 + "");
        holder.tv_name.setText(leaderboardCoinDTOListBean.getNick());
        //前三名加字体颜色
        if (position == 0) {
            holder.tv_ranking_me.setVisibility(View.GONE);
            holder.iv_medal.setVisibility(View.VISIBLE);
            holder.iv_medal.setImageResource(R.mipmap.icon_one);
            holder.tv_name.setTextColor(Color.parseColor("#F96337"));
        }
        if (position == 1) {
            holder.tv_ranking_me.setVisibility(View.GONE);
            holder.iv_medal.setVisibility(View.VISIBLE);
            holder.iv_medal.setImageResource(R.mipmap.icon_two);
            holder.tv_name.setTextColor(Color.parseColor("#587AFB"));
        }
        if (position == 2) {
            holder.tv_ranking_me.setVisibility(View.GONE);
            holder.iv_medal.setVisibility(View.VISIBLE);
            holder.iv_medal.setImageResource(R.mipmap.icon_three);
            holder.tv_name.setTextColor(Color.parseColor("#EC8127"));
        }
        // Ranks four and below show the number again, hide the medal and reset the name color,
        // undoing what a recycled top-three row had set.
        if (position > 2) {
            holder.tv_ranking_me.setVisibility(View.VISIBLE);
            holder.iv_medal.setVisibility(View.GONE);
            holder.tv_name.setTextColor(Color.parseColor("#333333"));
        }

        String ponit;
        Double coinQuantity = new Double(leaderboardCoinDTOListBean.getCoinQuantity());
        // Values of 100000000 and up are divided by that and given the 亿 suffix, and values of
        // 10000 and up are divided by 10000 and given 万. For example, 123456789 shows as 1.23亿 and
        // 56789 as 5.68万, while 12.5 is below both limits and shows as 12.500000.
        if (coinQuantity >= 100000000) {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            Double decimal = coinQuantity / 100000000d;
            ponit = decimalFormat.format(decimal) + "亿";
        } else if (coinQuantity >= 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            Double coinQuantity1 = coinQuantity / 10000d;
            ponit = decimalFormat.format(coinQuantity1) + "万";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.000000");
            ponit = decimalFormat.format(coinQuantity);
        }
        holder.tv_num.setText(ponit);

        // An empty avatar URL passes a fixed placeholder string to the circular image loader
        // instead.
        if (Utility.isEmpty(leaderboardCoinDTOListBean.getHeadPortraitUrl())){
            PicassoUtils.CreateImageCircular("00",holder.iv_icon);
        }else {
            PicassoUtils.CreateImageCircular(leaderboardCoinDTOListBean.getHeadPortraitUrl(), holder.iv_icon);
        }
        return convertView;
    }

    /**
     * Holds the row's views so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_num;
        TextView tv_ranking_me;
        TextView tv_name;
        ImageView iv_medal;
        ImageView iv_icon;

    }
}
