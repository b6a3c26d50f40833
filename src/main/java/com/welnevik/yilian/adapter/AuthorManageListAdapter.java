/*
 * Binds MyFansModel entries into ListView rows that show a head image, a name, an authorization
 * date and a cancel button. getView reuses row views through a ViewHolder kept in the view tag.
 * Tapping the row opens SettingAuthorityActivity for that entry's user. Taps on the edit icon, the
 * head image and the cancel button all go to the MyCallBack given at construction, together with
 * the row position.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.SettingAuthorityActivity;
import com.welnevik.yilian.mvp.entity.MyFansModel;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

public class AuthorManageListAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Public and read by index on each bind, so a caller can swap or edit it; the ListView only
	 * redraws after notifyDataSetChanged.
	 */
	public List<MyFansModel> dataBeans;
	private LayoutInflater mLayoutInflater;
	private MyCallBack mCallBack;
	/*******************************getview提升效率***********************/
	private static class ViewHolder {
		RelativeLayout rl_author_manager;
		TextView tv_name;
		TextView tv_date;
		Button btn_cancel;
	    ImageView iv_changeName;
		ImageView iv_icon;
	}
	//初始化
	public AuthorManageListAdapter(Context context,List<MyFansModel> dataBeans,MyCallBack callBack) {
		this.context = context;
        this.dataBeans =dataBeans;
        this.mCallBack = callBack;
        mLayoutInflater = LayoutInflater.from(context);
    }
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		if (dataBeans!=null) {
			return dataBeans.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return dataBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/*******************提升ListView效率********************/
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final AuthorManageListAdapter adapter = this;
		ViewHolder vh;
		// Views are looked up once per inflated row and cached in the tag, so recycled rows skip
		// the findViewById calls.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_author_manager_list, null);
			vh.rl_author_manager = convertView.findViewById(R.id.rl_author_manager);
			vh.tv_name = convertView.findViewById(R.id.tv_name);
			vh.tv_date = convertView.findViewById(R.id.tv_date);
			vh.btn_cancel = convertView.findViewById(R.id.btn_cancel);
			vh.iv_changeName = convertView.findViewById(R.id.iv_xiugai);
			vh.iv_icon = convertView.findViewById(R.id.iv_icon);

			convertView.setTag(vh);
			
		}else {
			vh = (ViewHolder) convertView.getTag();
		}
		final MyFansModel model = dataBeans.get(position);
		if (model!=null) {
			// The head image is loaded only when the entry has a URL.
			if(model.getHeadPortraitUrl()!=null)
				PicassoUtils.CreateImageCircular(model.getHeadPortraitUrl(),vh.iv_icon);

			vh.tv_name.setText(model.getAttentionToMe());
			if (!Utility.isEmpty(model.getAuthorizationDate())) {
				vh.tv_date.setText(model.getAuthorizationDate()+" 授权");
			}
			// The cancel button shows only for entries whose isShow flag is set; GONE also removes
			// its space from the row.
			if (model.isShow()) {
				vh.btn_cancel.setVisibility(View.VISIBLE);
			}else {
				vh.btn_cancel.setVisibility(View.GONE);
			}
		}

		// Listeners are set again on every bind so that a recycled row captures its current
		// position and model, not those of the row it last showed.
		vh.rl_author_manager.setOnClickListener(v -> {
			Intent intent = new Intent(context, SettingAuthorityActivity.class);
			intent.putExtra("caringForMeUserId",model.getUserId());
			context.startActivity(intent);
		});
		// The three widgets share one callback; the receiver tells them apart by the view passed
		// in.
		vh.iv_changeName.setOnClickListener(v -> adapter.mCallBack.onItemWidgetClickListener(v, position));
		vh.iv_icon.setOnClickListener(v -> adapter.mCallBack.onItemWidgetClickListener(v, position));
		vh.btn_cancel.setOnClickListener(v -> adapter.mCallBack.onItemWidgetClickListener(v, position));
		return convertView;
	}
	//回调传递数据
	public interface MyCallBack{
		/**
		 * Receives the clicked widget and its row position, so one handler can serve the edit
		 * icon, the head image and the cancel button.
		 */
		void onItemWidgetClickListener(View v,int position);
	}
}
