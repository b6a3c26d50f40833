/*
 * Requests one page of up to 100 sport records for the stored user, fills mData from the reply's
 * data array and lets a plain list adapter render them. onCreate sets up the title, back button
 * and list before calling getSportList. The reply comes back through the NetWorkListener callbacks
 * onSucceed, onFail or onError, and each of them hides the progress indicator shown when the
 * request was made. After a successful reply the list and the empty-state text are swapped
 * according to whether mData ended up empty.
 */
package com.welnevik.yilian.activitySport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.SportRecordInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 运动记录
 * The user's finished outdoor runs (SPORT_LIST), newest first as the server sends them. A row opens
 * SportDetailMapActivity for that run ("sportId").
 */
public class SportRecordActivity extends BaseActivity implements NetWorkListener {

    private ListView lv_sport_record;
    private TextView tv_no_data;
    /**
     * Shared by the adapter and the row click handler; a successful reply refills it in place, so
     * a row position always refers to the latest list.
     */
    private final List<SportRecordInfo> mData = new ArrayList<>();
    private SportRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_record);
        TextView tvTitle = findViewById(R.id.tv_title);
        lv_sport_record = findViewById(R.id.lv_sport_record);
        tv_no_data = findViewById(R.id.tv_no_data);
        tvTitle.setText("运动记录");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        adapter = new SportRecordAdapter();
        lv_sport_record.setAdapter(adapter);
        lv_sport_record.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(SportRecordActivity.this, SportDetailMapActivity.class);
            // position indexes mData directly, which holds while no header view is added to the
            // list.
            intent.putExtra("sportId", mData.get(position).getSportId());
            startActivity(intent);
        });
        getSportList();
    }

    //获取运动记录
    private void getSportList() {
        try {
            showProgress();
            JSONObject params = okHttpUtils.getJsonParams();
            params.put("userId", spUtils.getUserId());
            // Only the first page, with a limit of 100, is asked for; nothing here loads later
            // pages.
            params.put("page", "1");
            params.put("limit", "100");
            okHttpUtils.postJson(HttpApi.SPORT_LIST, params, HttpApi.SPORT_LIST_ID, this, this);
        } catch (Exception e) {
            // If building the parameters throws, no request is sent and no callback will come, so
            // the progress indicator is hidden here instead.
            hideProgress();
        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel commonalityModel) {
        hideProgress();
        // Success needs the status code to be the string "200"; any other code shows the model's
        // error description, and a null model or null result with no model shows nothing.
        if (result != null && commonalityModel != null && "200".equals(commonalityModel.getStatusCode())) {
            // Cleared before parsing, so a repeated request replaces the old rows instead of
            // appending duplicates.
            mData.clear();
            JSONArray array = result.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is turned back into JSON text and parsed into a
                    // SportRecordInfo.
                    mData.add(JsonUtilComm.jsonToBean(array.optJSONObject(i).toString(), SportRecordInfo.class));
                }
            }
            adapter.notifyDataSetChanged();
            // A missing or empty data array leaves mData empty, which hides the list and shows
            // tv_no_data; any row reverses this.
            tv_no_data.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
            lv_sport_record.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (commonalityModel != null) {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc());
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        ToastUtils.showToast(this, "网络连接失败");
    }

    private class SportRecordAdapter extends BaseAdapter {
        /**
         * One formatter serves all rows; getView runs on the UI thread, so it is not shared across
         * threads here.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public SportRecordInfo getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position, which this adapter never uses for anything else.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a reused convertView keeps its inflated layout, and every text
            // below is overwritten, so no value from the previous row remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(SportRecordActivity.this).inflate(R.layout.item_sport_record, parent, false);
            }
            SportRecordInfo info = mData.get(position);
            TextView tv_time = convertView.findViewById(R.id.tv_sport_record_time);
            TextView tv_km = convertView.findViewById(R.id.tv_sport_record_km);
            TextView tv_duration = convertView.findViewById(R.id.tv_sport_record_duration);
            TextView tv_kcal = convertView.findViewById(R.id.tv_sport_record_kcal);
            // getStartTime is taken as milliseconds since the epoch and shown to the minute in the
            // device's time zone.
            tv_time.setText(format.format(new Date(info.getStartTime())));
            // Distance gets two decimals and the unit appended, e.g. 3.456 becomes "3.46公里".
            tv_km.setText(String.format(Locale.CHINA, "%.2f公里", info.getDistance()));
            tv_duration.setText(info.getDuration());
            // Energy is concatenated unformatted with its unit, so it shows exactly as the bean
            // returns it.
            tv_kcal.setText(info.getEnergy() + "千卡");
            return convertView;
        }
    }
}
