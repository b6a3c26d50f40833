/*
 * Binds step-count leaderboard rows: each entry shows its rank, nickname, step total and a
 * circular avatar loaded through PicassoUtils. The rank string from getRowNum is both displayed
 * and parsed. The parsed rank chooses between a medal image with a colored name for the top three
 * and a plain rank number for the rest. Row views are recycled through a ViewHolder stored as the
 * tag, and setData swaps or clears the list and redraws.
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
import com.welnevik.yilian.bean.RankBean;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

public class RankAdapter extends BaseAdapter {
	private List<RankBean.LeaderboardSportDTOListBean> listInfo = null;
	private Context myContext = null;

	public RankAdapter(Activity myContext, List<RankBean.LeaderboardSportDTOListBean> listInfo) {
		this.listInfo = listInfo;
		this.myContext = myContext;
	}


	@Override
	public int getCount() {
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
	 * A null argument clears the existing list in place, which also empties it for any caller that
	 * shares it. Otherwise the new list is kept by reference.
	 */
	public void setData(List<RankBean.LeaderboardSportDTOListBean> listInfo) {
		if (listInfo == null) {
			this.listInfo.clear();
			notifyDataSetChanged();
			return;
		}
		this.listInfo = listInfo;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(myContext).inflate(R.layout.item_rank_list, null);
			holder.tv_ranking_me = convertView.findViewById(R.id.tv_ranking_me);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.iv_medal = convertView.findViewById(R.id.iv_medal);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		RankBean.LeaderboardSportDTOListBean info = listInfo.get(position);
		holder.tv_ranking_me.setText(info.getRowNum());
		// getRowNum must hold a decimal integer string, or Integer.parseInt throws
		// NumberFormatException; for example, "12" gives 12.
		int rank = Integer.parseInt(info.getRowNum());
		holder.tv_name.setText(info.getNick());
		// Ranks 1, 2 and 3 each hide tv_ranking_me, show iv_medal with their own icon and tint the
		// name. For example, rank 2 shows icon_two with the name in #587AFB.
		if (rank == 1){
			holder.tv_ranking_me.setVisibility(View.GONE);
			holder.iv_medal.setVisibility(View.VISIBLE);
			holder.iv_medal.setImageResource(R.mipmap.icon_one);
			holder.tv_name.setTextColor(Color.parseColor("#F96337"));
		}
		if (rank == 2){
			holder.tv_ranking_me.setVisibility(View.GONE);
			holder.iv_medal.setVisibility(View.VISIBLE);
			holder.iv_medal.setImageResource(R.mipmap.icon_two);
			holder.tv_name.setTextColor(Color.parseColor("#587AFB"));
		}
		if (rank == 3){
			holder.tv_ranking_me.setVisibility(View.GONE);
			holder.iv_medal.setVisibility(View.VISIBLE);
			holder.iv_medal.setImageResource(R.mipmap.icon_three);
			holder.tv_name.setTextColor(Color.parseColor("#EC8127"));
		}
		// Every field the medal branches touch is reset here, so a recycled medal row shows its
		// plain number in #333333 again.
		if (rank >3 ){
			holder.tv_ranking_me.setVisibility(View.VISIBLE);
			holder.iv_medal.setVisibility(View.GONE);
			holder.tv_name.setTextColor(Color.parseColor("#333333"));
		}
		// The step sum is shown with 步 (steps) appended.
		holder.tv_num.setText(info.getSportSum()+"步");
		// When the avatar value is empty, the fixed string "00" is passed instead of a URL.
		if(Utility.isEmpty(info.getHeadPortrait())){
			PicassoUtils.CreateImageCircular("00", holder.iv_icon);
		}else{
			PicassoUtils.CreateImageCircular(info.getHeadPortrait(), holder.iv_icon);
		}

		return convertView;
	}

	private class ViewHolder {
		TextView tv_ranking_me;
		TextView tv_name;
		TextView tv_num;
		ImageView iv_icon,iv_medal;
	}



}
