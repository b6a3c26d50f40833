/*
 * Shows the user's discover themes split into enabled and other channels, and saves a reordered
 * configuration to the server. On create it fetches the theme list and replaces every local
 * DiscoverChannelMode row with the reply, keeping reply order as position. It then builds the
 * adapter from two database queries. The tv_right button toggles the adapter's static edit flag.
 * On one branch saveData joins the adapter's channel ids and posts them, and a 200 reply writes
 * the adapter's rows back to the database. The adapter stays null until the first fetch succeeds.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.DiscoverChannelAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.ChannelBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.DiscoverChannelMode;
import com.welnevik.yilian.greendao.DiscoverChannelModeDao;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.FlowLayoutManager;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverChannelChooseActivity extends BaseActivity implements View.OnClickListener, NetWorkListener {
    @BindView(R.id.tv_right)
    TextView iv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.discover_channel_choose)
    RecyclerView recyclerView;
    /**
     * Local store of channels; set in onCreate before the fetch starts, because the fetch callback
     * needs it.
     */
    private DiscoverChannelModeDao channelModeDao;
    private DiscoverChannelAdapter adapter;
    Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_channel_choose);
        mContext = this;
        initView();
        channelModeDao = GreenDaoManager.getInstance().getmDaoSession().getDiscoverChannelModeDao();
        obtainChannel();
    }

    /**
     * Joins all-channel ids in adapter order with commas. Example: ids 3, 5 and 9 give "3,5,9",
     * and an empty list gives "".
     */
    private void saveData() {
        String ChannelId = "";
        List<DiscoverChannelMode> AllChannel = adapter.getAllChannelList();
        for (int i = 0; i < AllChannel.size(); i++) {
            if (i == 0) {
                ChannelId = ChannelId + AllChannel.get(i).getChannelId();
            } else {
                ChannelId = ChannelId + "," + AllChannel.get(i).getChannelId();
            }
        }
        saveChannel(ChannelId);
    }

    private void initView() {
        tvTitle.setText("配置主题");
        iv_right.setText(R.string.discover_channel_edit_open);
    }

    /**
     * 获取频道列表
     */
    private void obtainChannel() {
        // Only a 200 reply with a non-empty list changes anything; errors, failures and empty
        // replies leave the screen without an adapter.
        try {
            JSONObject jo = okHttpUtils.getJsonParams();
            jo.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.QUERY_THEME_LIST_BYID, jo, HttpApi.QUERY_THEME_LIST_BYID_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject json, int code, CommonalityModel msg) throws JSONException {

                    if (json == null || msg == null || TextUtils.isEmpty(msg.getStatusCode())) {
                        return;
                    }
                    if ("200".equals(msg.getStatusCode())) {
                        List<ChannelBean.DataBean> dataBean = JsonParse.getChannelTypeItem(json);
                        if (channelModeDao != null && dataBean != null && dataBean.size() > 0) {
                            // Every existing row is deleted before inserting, so the table holds
                            // exactly the server list with positions 0 to n-1 in reply order.
                            List<DiscoverChannelMode> listAll = channelModeDao.queryBuilder().list();
                            channelModeDao.deleteInTx(listAll);
                            for (int i = 0; i < dataBean.size(); i++) {
                                DiscoverChannelMode discoverChannel = new DiscoverChannelMode();
                                discoverChannel.setChannelId(dataBean.get(i).getThemeId());
                                discoverChannel.setChannelName(dataBean.get(i).getThemeName());
                                discoverChannel.setPosition(i);
                                // A visiable value of 0 marks the row enabled, which puts it in
                                // getMyChannel; any other value puts it in getAllChannel.
                                discoverChannel.setIsEnable(dataBean.get(i).getVisiable() == 0 ? true : false);
                                // Each insert is guarded on its own, so one failed row does not
                                // stop the rest from being stored.
                                try {
                                    channelModeDao.insert(discoverChannel);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            initData();
                        }
                    }
                }

                @Override
                public void onError(int code, Exception ex) {

                }

                @Override
                public void onFail(int code) {

                }
            }, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // The flag is static and so shared by every adapter; resetting it makes each rebuilt
        // adapter start outside edit mode.
        DiscoverChannelAdapter.isEditMode = false;
        List<DiscoverChannelMode> myChannel = getMyChannel();
        List<DiscoverChannelMode> allChannel = getAllChannel();
        FlowLayoutManager singleManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(singleManager);
        adapter = new DiscoverChannelAdapter(this, null, myChannel, allChannel);
        recyclerView.setAdapter(adapter);
        // Tapping one of the user's channels outside edit mode only shows a toast. The edit-mode
        // callback keeps the button label in step with the adapter.
        adapter.setOnMyChannelItemClickListener(new DiscoverChannelAdapter.OnMyChannelItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Toast.makeText(DiscoverChannelChooseActivity.this, "请先打开编辑模式", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void isEditMode(boolean isEditMode) {
                if (isEditMode) {
                    iv_right.setText(R.string.discover_channel_edit_close);
                } else {
                    iv_right.setText(R.string.discover_channel_edit_open);
                }
            }
        });

    }

    /**
     * Enabled rows sorted by stored position, so the order saved from the server reply is kept.
     */
    private List<DiscoverChannelMode> getMyChannel() {
        return channelModeDao.queryBuilder().where(DiscoverChannelModeDao.Properties.IsEnable.eq(true))
                .orderAsc(DiscoverChannelModeDao.Properties.Position).list();
    }

    /**
     * Rows not enabled, in the same position order.
     */
    private List<DiscoverChannelMode> getAllChannel() {
        return channelModeDao.queryBuilder().where(DiscoverChannelModeDao.Properties.IsEnable.eq(false))
                .orderAsc(DiscoverChannelModeDao.Properties.Position).list();
    }


    @OnClick({R.id.tv_right, R.id.tv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Ignored until the first fetch has built the adapter.
                if (adapter == null) {
                    break;
                }
                // When the flag is set, the label switches to open, startEditMode runs and the ids
                // are sent. Otherwise the label switches to close and cancelEditMode runs. The
                // flag is flipped only after this, so the branch reads the old value.
                if (DiscoverChannelAdapter.isEditMode) {
                    iv_right.setText(R.string.discover_channel_edit_open);
                    adapter.startEditMode();
                    saveData();
                } else {
                    iv_right.setText(R.string.discover_channel_edit_close);
                    adapter.cancelEditMode();
                }
                adapter.notifyDataSetChanged();
                DiscoverChannelAdapter.isEditMode = !DiscoverChannelAdapter.isEditMode;
                break;
        }
    }

    /**
     * 配置主题
     */
    private void saveChannel(String ChannelId) {
        // Sends the user id with the comma-joined channel ids as themeId; the reply reaches this
        // activity's onSucceed.
        try {
            JSONObject jo = okHttpUtils.getJsonParams();
            jo.put("userId", spUtils.getUserId());
            jo.put("themeId", ChannelId);
            okHttpUtils.postJson(HttpApi.TOPIC_USER_CONFIG_THEME, jo, HttpApi.TOPIC_USER_CONFIG_THEME_ID, this, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceed(JSONObject json, int code, CommonalityModel msg) throws JSONException {
        if (json == null || msg == null || TextUtils.isEmpty(msg.getStatusCode())) {
            return;
        }
        // Only the configuration reply is handled here, because the channel fetch uses its own
        // listener.
        switch (code) {
            case HttpApi.TOPIC_USER_CONFIG_THEME_ID://配置主题
                if ("200".equals(msg.getStatusCode())) {
                    // On success each row in both adapter lists is updated in the database, so
                    // stored positions and enabled flags match the screen.
                    List<DiscoverChannelMode> listAllChannel = adapter.getMyChannelList();
                    for (int i = 0; i < listAllChannel.size(); i++) {
                        channelModeDao.update(listAllChannel.get(i));
                    }
                    List<DiscoverChannelMode> listMyChannel = adapter.getAllChannelList();
                    for (int i = 0; i < listMyChannel.size(); i++) {
                        channelModeDao.update(listMyChannel.get(i));
                    }
                    ToastUtils.showToast(mContext,"保存成功！");
                }
                break;
        }
    }

    /**
     * Errors and failures from saving give no feedback and leave the database unchanged.
     */
    @Override
    public void onError(int code, Exception ex) {

    }

    @Override
    public void onFail(int code) {

    }
}
