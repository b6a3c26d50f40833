/*
 * Renders one row per family member from baseModle, showing relation, avatar, phone and location.
 * Each row also holds a horizontal nested list of health readings, built from the member's
 * ListBean entries and given to a new FamilyRecycleViewAdapter on each bind. Per-device flags
 * equal to "-1" hide the matching call, location, footprint and security-area controls. Every
 * clickable control forwards to the one MyCallBack with the row position, and the position text is
 * gated by onPositionClick. The dataList, multipleRecycleViewList and mAdapter fields are
 * reassigned in each getView and hold only the last-bound row's state.
 */
package com.welnevik.yilian.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.entity.HomeRecycleViewMultipleItem;
import com.welnevik.yilian.mvp.entity.MyFamilyModle;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdapter1 extends BaseAdapter {
    private FamilyRecycleViewAdapter mAdapter;
    private Activity activity;
    /**
     * Public and read directly on every call; getCount treats null as empty.
     */
    public List<MyFamilyModle.DataBean> baseModle;
    private Context context;
    private ViewHolder finalHolder;
    private MyCallBack mCallBack;
    private LayoutInflater mLayoutInflater;
    private List<MyFamilyModle.DataBean.ListBean> dataList = new ArrayList();
    private List<HomeRecycleViewMultipleItem> multipleRecycleViewList = null;

    /**
     * One method serves every row action; the view argument is the widget that was clicked.
     */
    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int i);
    }

    public FamilyAdapter1(Activity activity, Context context, List<MyFamilyModle.DataBean> baseModle, MyCallBack callBack) {
        this.activity = activity;
        this.context = context;
        this.baseModle = baseModle;
        this.mCallBack = callBack;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        if (this.baseModle != null) {
            return this.baseModle.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.baseModle.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @TargetApi(24)
    @Override // android.widget.Adapter
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are found once per inflated row and cached in a ViewHolder tag, so recycled
        // rows skip the lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            this.finalHolder = viewHolder;
            view = this.mLayoutInflater.inflate(R.layout.my_family_layout1, null);
            viewHolder.name = (TextView) view.findViewById(R.id.family_name);
            viewHolder.icon = (ImageView) view.findViewById(R.id.family_icon);
            viewHolder.phone = (TextView) view.findViewById(R.id.family_phone);
            viewHolder.tv_position = (TextView) view.findViewById(R.id.tv_position);
            viewHolder.tv_footprint = (TextView) view.findViewById(R.id.tv_footprint);
            viewHolder.tv_security_area = (TextView) view.findViewById(R.id.tv_security_area);
            viewHolder.rv_health = (CustomRecyclerView) view.findViewById(R.id.rv_health);
            viewHolder.to_heart_diary = (TextView) view.findViewById(R.id.to_heart_diary);
            viewHolder.un_follow = (TextView) view.findViewById(R.id.un_follow);
            viewHolder.xiugai = (ImageView) view.findViewById(R.id.xiugai);
            viewHolder.iv_to_call = (TextView) view.findViewById(R.id.iv_to_call);
            viewHolder.rv_health = (CustomRecyclerView) view.findViewById(R.id.rv_health);
            viewHolder.rv_xiaoxin_isbind = (RelativeLayout) view.findViewById(R.id.rv_xiaoxin_isbind);
            viewHolder.ll_gps_function = (RelativeLayout) view.findViewById(R.id.ll_gps_function);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This row's health readings; the field is reassigned on each bind rather than kept per
        // position.
        this.dataList = this.baseModle.get(position).getList();
        // With no avatar URL, the fixed string "00" is passed in place of a URL.
        if (Utility.isEmpty(this.baseModle.get(position).getHeadPortraitUrl())) {
            PicassoUtils.CreateImageCircular("00", viewHolder.icon);
        } else {
            PicassoUtils.CreateImageCircular(this.baseModle.get(position).getHeadPortraitUrl(), viewHolder.icon);
        }
        viewHolder.name.setText(this.baseModle.get(position).getUserRelation());
        viewHolder.tv_position.setText("" + this.baseModle.get(position).getLocation());
        viewHolder.phone.setText(this.baseModle.get(position).getMobile());
        // The nested list scrolls horizontally (orientation 0), not reversed, and gets a new
        // layout manager and adapter on every bind, even for recycled rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 0, false);
        viewHolder.rv_health.setLayoutManager(layoutManager);
        this.multipleRecycleViewList = new ArrayList();
        // The adapter is built around the still-empty list plus this member's user family id;
        // setNewData fills it after the loop below.
        this.mAdapter = new FamilyRecycleViewAdapter(this.multipleRecycleViewList, this.baseModle.get(position).getUserFamilyId());
        viewHolder.rv_health.setAdapter(this.mAdapter);
        viewHolder.rv_health.setflingScale(0.8d);
        // Nested scrolling is off, so the inner list doesn't join its parent's nested scroll
        // handling.
        viewHolder.rv_health.setNestedScrollingEnabled(false);
        for (int i = 0; i < this.dataList.size(); i++) {
            HomeRecycleViewMultipleItem mMyFileMultipleItem = null;
            // The item type depends on the total count, not the index, so every item in a row gets
            // the same type: 1 reading gives 1, 2 give 2, and 3 or more (e.g. 5) give 3.
            if (this.dataList.size() > 2) {
                mMyFileMultipleItem = new HomeRecycleViewMultipleItem(3);
            } else if (this.dataList.size() > 1) {
                mMyFileMultipleItem = new HomeRecycleViewMultipleItem(2);
            } else if (this.dataList.size() > 0) {
                mMyFileMultipleItem = new HomeRecycleViewMultipleItem(1);
            } else if (this.dataList.size() <= 0) {
                return null;
            }
            MyFamilyModle.DataBean.ListBean listBean = this.dataList.get(i);
            // Only the health type and value are copied from each ListBean into the display item.
            mMyFileMultipleItem.setHealthType(listBean.getHealthType());
            mMyFileMultipleItem.setHealthValue(listBean.getHealthValue());
            this.multipleRecycleViewList.add(mMyFileMultipleItem);
        }
        this.mAdapter.setNewData(this.multipleRecycleViewList);
        // A privacy value of exactly 1 hides the heart-diary entry (GONE); any other value shows
        // it.
        if (1 == this.baseModle.get(position).getHealthDiaryPrivacy()) {
            viewHolder.to_heart_diary.setVisibility(8);
        } else {
            viewHolder.to_heart_diary.setVisibility(0);
        }
        // Listeners are set again on every bind so each captures the current position; a recycled
        // row would otherwise report the position it was first bound to.
        viewHolder.un_follow.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        viewHolder.to_heart_diary.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        // The avatar and the edit icon also go through the same callback with the row position.
        viewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        viewHolder.xiugai.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        // Each feature flag is compared with "-1" via a constant-first equals, so a null flag
        // counts as available and shows its control.
        String deviceHavePhoneFunciton = this.baseModle.get(position).getDeviceHavePhoneFunciton();
        String deviceHaveSecurityAreaFunciton = this.baseModle.get(position).getDeviceHaveSecurityAreaFunciton();
        String deviceHaveFootPrintFunciton = this.baseModle.get(position).getDeviceHaveFootPrintFunciton();
        String deviceHaveLocationFunciton = this.baseModle.get(position).getDeviceHaveLocationFunciton();
        if ("-1".equals(deviceHavePhoneFunciton)) {
            viewHolder.iv_to_call.setVisibility(8);
        } else {
            viewHolder.iv_to_call.setVisibility(0);
        }
        viewHolder.iv_to_call.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        // The location flag toggles the rv_xiaoxin_isbind container.
        if ("-1".equals(deviceHaveLocationFunciton)) {
            viewHolder.rv_xiaoxin_isbind.setVisibility(8);
        } else {
            viewHolder.rv_xiaoxin_isbind.setVisibility(0);
        }
        // Position clicks go through onPositionClick rather than straight to the callback, so the
        // no-location text doesn't start an action.
        viewHolder.tv_position.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                FamilyAdapter1.onPositionClick(FamilyAdapter1.this, position, view2);
            }
        });
        if ("-1".equals(deviceHaveFootPrintFunciton)) {
            viewHolder.tv_footprint.setVisibility(8);
        } else {
            viewHolder.tv_footprint.setVisibility(0);
        }
        viewHolder.tv_footprint.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        if ("-1".equals(deviceHaveSecurityAreaFunciton)) {
            viewHolder.tv_security_area.setVisibility(8);
        } else {
            viewHolder.tv_security_area.setVisibility(0);
        }
        viewHolder.tv_security_area.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                FamilyAdapter1.this.mCallBack.onItemWidgetClickListener(view2, position);
            }
        });
        // The ll_gps_function container is hidden only when the phone, security-area and footprint
        // flags are all "-1"; the location flag plays no part, e.g. a location of "-1" alone keeps
        // it visible.
        if ("-1".equals(deviceHavePhoneFunciton) && "-1".equals(deviceHaveSecurityAreaFunciton) && "-1".equals(deviceHaveFootPrintFunciton)) {
            viewHolder.ll_gps_function.setVisibility(8);
        } else {
            viewHolder.ll_gps_function.setVisibility(0);
        }
        return view;
    }

    // Ignores clicks when there is no location to show.
    private static void onPositionClick(FamilyAdapter1 familyAdapter1, int position, View view1) {
        // Exact match against the fixed no-location text; any other value, including an empty
        // string, forwards the click.
        if (!familyAdapter1.baseModle.get(position).getLocation().equals("暂无位置信息")) {
            familyAdapter1.mCallBack.onItemWidgetClickListener(view1, position);
        }
    }

    /**
     * Caches the child views found at inflation; one instance lives in each row's tag.
     */
    private static class ViewHolder {
        ImageView icon;
        TextView iv_to_call;
        RelativeLayout ll_gps_function;
        TextView name;
        TextView phone;
        CustomRecyclerView rv_health;
        RelativeLayout rv_xiaoxin_isbind;
        TextView to_heart_diary;
        TextView tv_footprint;
        TextView tv_position;
        TextView tv_security_area;
        TextView un_follow;
        ImageView xiugai;

        private ViewHolder() {
        }
    }
}
