/*
 * Lets the user pick themes from a server-loaded list and hands the choice back to the caller
 * through setResult. The int extra "type" drives the whole screen. It picks the request: 1 loads
 * themes for the passed userId, 2 sends nothing on open, and any other value loads the system list
 * for the stored user. It also picks how taps select: 0 allows one choice plus typed text for an
 * 其他 entry, while 1 and 3 allow several choices with a local 全部 entry. Responses arrive in
 * onSucceed, onFail or onError, which switch between the data, empty and offline panels.
 */
package com.welnevik.yilian.activityDiscover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.ChooseThemeAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.ThemeBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.FlowLayoutManager;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择主题
 */
public class ChooseThemeActivity extends BaseActivity implements NetWorkListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.et_content)
    EditText et_content;


    Activity mContext;
    int statusBarHeight;
    /**
     * Shared with the adapter. Selection lives in each ThemeBean's check flag, so the click
     * handler and the 完成 handler read and write the same objects.
     */
    private List<ThemeBean> listdata = new ArrayList<>();

    private ChooseThemeAdapter adapter;
    /**
     * Copied from the launching Intent in onCreate; type falls back to 0 when absent, and userId
     * is only sent by getThemeList.
     */
    String name = "";
    int type = 0;
    String userId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosetheme);
        mContext = this;
        statusBarHeight = DensityUtil.getStatusBarHeight(mContext);

        // Hidden from the start; only choosing an 其他 entry while type is 0 makes it visible.
        et_content.setVisibility(View.GONE);

        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("userId");

        initView();
        // Type 2 falls through with no request, so its list stays empty until the retry button
        // calls getData.
        if (type == 1) {
            et_content.setVisibility(View.GONE);
            getThemeList();
        } else if (type == 2) {
        } else if (type == 3) {
            getData();
        } else {
            getData();
        }

    }

    private void initView() {
        tvTitle.setText("选择主题");
        tv_right.setText("完成");

        tv_back.setOnClickListener(view -> finish());


        FlowLayoutManager singleManager = new FlowLayoutManager();
        recyclerView.setLayoutManager(singleManager);
        // The adapter gets the same list object and the type, so adding to listdata followed by
        // notifyDataSetChanged is enough to show new items.
        adapter = new ChooseThemeAdapter(listdata, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ThemeBean bean = listdata.get(position);

                // Single choice: the three spellings of 其他 are treated alike and reveal the text
                // box. Any other pick hides it, which also makes the 完成 handler ignore its text.
                if(type == 0){
                    if ("其他".equals(bean.getThemeName()) || "其它".equals(bean.getThemeName()) || "其她".equals(bean.getThemeName())) {
                        et_content.setVisibility(View.VISIBLE);
                    } else {
                        et_content.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < listdata.size(); i++) { //单选：仅选中当前项
                        if(i==position){
                            listdata.get(i).setCheck(true);
                        }else{
                            listdata.get(i).setCheck(false);
                        }
                    }
                }

                // Tapping 全部 toggles everything at once. If it was checked, every item including
                // itself is cleared; otherwise every item is set.
                if (type == 1 || type == 3) {
                    if ("全部".equals(bean.getThemeName())) {
                        if (bean.isCheck()) {
                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setCheck(false);
                            }
                        } else {
                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setCheck(true);
                            }
                        }
                    } else {
                        //1.如果是选中的 将选中的段落改为未选中  并将全部改为未选中
                        if (bean.isCheck()) {
                            bean.setCheck(false);
                            for (int i = 0; i < listdata.size(); i++) {
                                ThemeBean data = listdata.get(i);
                                if ("全部".equals(data.getThemeName())) {
                                    data.setCheck(false);
                                }
                            }
                        } else {
                            //2.如果是未选中的 则改为选中 并查看是否除去全部是否都选中了 整个控件是否都选中 都选中的话 全部改为status 为check
                            bean.setCheck(true);
                            // Example: with [A, B, 全部] and A checked, tapping B checks B. The loop
                            // then finds every non-全部 item checked, so 全部 is checked too.
                            boolean isAllCheck = true;
                            for (int i = 0; i < listdata.size(); i++) {
                                ThemeBean data = listdata.get(i);
                                if (!"全部".equals(data.getThemeName())) {
                                    if (!data.isCheck()) {
                                        isAllCheck = false;
                                    }
                                }
                            }

                            if (isAllCheck) {
                                for (int i = 0; i < listdata.size(); i++) {
                                    ThemeBean data = listdata.get(i);
                                    if ("全部".equals(data.getThemeName())) {
                                        data.setCheck(true);
                                    }
                                }
                            }
                        }
                    }


                }
                // The whole list is redrawn because one tap can change several items' check state.
                ChooseThemeActivity.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_right, R.id.tv_try_again})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://提交
                // Text is read only while the box is visible, so text left in a hidden box is
                // never returned.
                String content = et_content.getVisibility() == View.VISIBLE ? et_content.getText().toString() : "";
                Intent intent = new Intent();
                // Typed text is only checked and returned when shown and not empty; its length must be 2 to
                // 8 characters.
                if (!Utility.isEmpty(content)) {
                    // Length counts chars without trimming, so spaces count: "a" is rejected as
                    // too short and nine characters as too long.
                    if (content.length() < 2) {
                        ToastUtils.showToast(mContext, "最少输入2个字符");
                        return;
                    }
                    if (content.length() > 8) {
                        ToastUtils.showToast(mContext, "最多输入8个字符");
                        return;
                    }
                    intent.putExtra("theme", content);
                }
                // Collects the id of every checked item and remembers the last checked one; with
                // single choice there is at most one.
                ThemeBean checkModel = null;
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < listdata.size(); i++) {
                    ThemeBean bean = listdata.get(i);
                    if (bean.isCheck()) {
                        checkModel = listdata.get(i);
                        ids.add(bean.getThemeId());
                    }
                }
                if (type == 1 || type == 3) {
                    // Example: [A, B, 全部] all checked gives 3 ids for 3 items, so an empty list is
                    // returned. Because 全部 is checked whenever all the others are, a full
                    // selection always comes back as an empty list rather than every id.
                    if (ids.size() == listdata.size()) {
                        //全部选中 全部不传
                        ids.clear();
                        intent.putExtra("ids", ids);
                    } else {
                        intent.putExtra("ids", ids);
                    }
                } else {
                    // When nothing is checked, no name or id is put, yet the caller still receives
                    // RESULT_OK.
                    if (checkModel != null) {
                        intent.putExtra("name", checkModel.getThemeName());
                        intent.putExtra("id", checkModel.getThemeId());
                    }
                }

                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_try_again://重新加载

                // Retry repeats the same request that onCreate chose for this type, except that
                // type 2 now calls getData.
                if (type == 1) {
                    et_content.setVisibility(View.GONE);
                    getThemeList();
                } else {
                    getData();
                }
                break;
        }
    }

    /**
     * Posts the stored user's id; the answer comes back to onSucceed tagged
     * QUERY_SYSTEM_THEME_LIST_ID.
     */
    private void getData() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJsonRichText(HttpApi.QUERY_SYSTEM_THEME_LIST, jsonParams, HttpApi.QUERY_SYSTEM_THEME_LIST_ID, ChooseThemeActivity.this, mContext);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the userId passed in the Intent rather than the stored one; the answer is tagged
     * QUERY_PUBLISH_THEME_LIST_BYID_ID.
     */
    private void getThemeList() {
        showProgress();
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            okHttpUtils.postJsonRichText(HttpApi.QUERY_PUBLISH_THEME_LIST_BYID, jsonParams, HttpApi.QUERY_PUBLISH_THEME_LIST_BYID_ID, ChooseThemeActivity.this, mContext);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject json, int code, CommonalityModel model) throws JSONException {
        hideProgress();
        // A null json or model or a blank status code changes nothing beyond hiding the progress
        // indicator.
        if (json != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                // Both list requests return the same shape, so they share one parser and one panel
                // update.
                if (code == HttpApi.QUERY_SYSTEM_THEME_LIST_ID || code == HttpApi.QUERY_PUBLISH_THEME_LIST_BYID_ID) {
                    List<ThemeBean> themeBean = JsonParse.getThemeBean(json);
                    if (themeBean != null && themeBean.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.VISIBLE);

                        // New items are appended after any already in the list. For types 1 and 3
                        // the local 全部 entry goes last, with an empty id and unchecked.
                        listdata.addAll(themeBean);
                        if (type == 1 || type == 3) {  //需要在本地添加全部
                            ThemeBean bean = new ThemeBean();
                            bean.setThemeName("全部");
                            bean.setThemeId("");
                            bean.setCheck(false);
                            listdata.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_no_internet.setVisibility(View.GONE);
                        ll_data.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtils.showToast(mContext, "" + model.getErrorDesc());
                // Only when the callback code equals 100120 does the empty panel replace the data;
                // other non-200 replies only show the toast.
                if (code == 100120) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Both failure callbacks show the offline panel, whose tv_try_again button re-sends the
     * request.
     */
    @Override
    public void onFail(int code) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, Exception e) {
        hideProgress();
        ll_no_internet.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}
