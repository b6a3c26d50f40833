/*
 * Lets the user pick one of four visibility modes for a privacy item and save that choice to the
 * server. onCreate reads the item code from the "type" extra and calls getPrivacy. The reply in
 * onSucceed fills the two user lists, attaches their adapters and checks the box that matches the
 * stored privateFlag. Clicks in onClick keep privateFlag and isOpen in step with the one checked
 * box, clear the others through closeCheck, and expand or collapse the two partial lists. The
 * right toolbar button calls updataPrivacy, and a successful update returns isOpen to the caller
 * with AUTHORITY_RESULT and finishes.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.WhoCanNotSeeAdapter;
import com.welnevik.yilian.adapter.WhoCanSeeAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.FansBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function： 设置自己的权限可查看范围界面
 */

public class AuthorityActivity extends BaseActivity implements NetWorkListener {

    /**
     * Request code a caller can use when starting this screen for a result; AUTHORITY_RESULT is
     * the result code set after a successful save.
     */
    public static int AUTHORITY_REQUEST = 1000;
    public static int AUTHORITY_RESULT = 2000;

    // 权限选项卡
    @BindView(R.id.close)
    CheckBox close;
    @BindView(R.id.open)
    CheckBox open;
    @BindView(R.id.part_open)
    CheckBox part_open;
    @BindView(R.id.part_close)
    CheckBox part_close;
    @BindView(R.id.iv_part_close)
    ImageView iv_part_close;//是否展开
    @BindView(R.id.iv_part_open)
    ImageView iv_part_open;

    // 部分可以看listview
    @BindView(R.id.lv_part_close)
    MyListView lv_part_close;//不可看的列表
    @BindView(R.id.lv_part_open)
    MyListView lv_part_open;//可看的列表

    // 通用
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private WhoCanSeeAdapter whoCanSeeAdapter;//部分可看
    private WhoCanNotSeeAdapter whoCanNotSeeAdapter;//部分隐藏

    /**
     * Mode index handed back in the "isopen" extra. Only onClick changes it, to 0 to 3 like
     * privateFlag, so it keeps its starting value 4 until an option is clicked.
     */
    private int isOpen = 4;
    /**
     * Filled from the server reply, overwritten by onClick and sent as it is by updataPrivacy.
     */
    private String privateFlag;//0为全部开放，1为全部隐藏，2为部分开放，3为部分隐藏
    private String privateItemCode;
    /**
     * Replaced by new lists from the server reply in onSucceed, and the adapters are built from
     * them; entries with isFlag 1 are the ones sent on save.
     */
    private List<FansBean.PublicUserInfoListBean> whoCanSeeData = new ArrayList<>();//部分可看
    private List<FansBean.PrivateUserInfoListBean> whoCanNotSeeData = new ArrayList<>();//部分隐藏
    /**
     * These flags record whether each partial list is expanded; a tap on an option that is already
     * selected uses them to toggle the list instead of selecting it again.
     */
    private boolean partOpenIsShow = false; // 部分可看是否展开
    private boolean partCloseIsShow = false; // 部分隐藏是否展开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authority);
        ActivityTaskManager.putActivity("AuthorityActivity", this);
        Intent intent = getIntent();
        // The item code is used for both the load and the save request; it is null if the extra is
        // absent.
        privateItemCode = intent.getStringExtra("type");
        initView();
        // Loading runs after initView, so the views are set up when onSucceed applies the stored
        // flag.
        getPrivacy(privateItemCode);
    }

    private void initView() {
        tvTitle.setText("谁可以看");
        tv_right.setText("完成");
        tv_back.setOnClickListener(view -> {
            finish();
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever privateFlag holds now; for "2" or "3" updataPrivacy also needs at
                // least one marked user.
                updataPrivacy(privateItemCode, privateFlag);
            }
        });
    }

    /**
     * A row and its checkbox share one case, so tapping either does the same thing. Open and close
     * clear everything through closeCheck and then check one box. For the partial options, if the
     * box is already selected the tap only shows or hides its list and flips the arrow icon;
     * otherwise closeCheck resets all four boxes and this option is checked with its list
     * expanded. Each partial case clears the other list's expand flag, because closeCheck hides
     * that list.
     */
    @OnClick({R.id.rl_open, R.id.rl_close, R.id.rl_part_open, R.id.rl_part_close, R.id.iv_part_open, R.id.iv_part_close, R.id.close, R.id.open, R.id.part_open, R.id.part_close})
    public void onClick(View view) {
        switch (view.getId()) {
            //公开
            case R.id.rl_open:
            case R.id.open:
                privateFlag = "0";
                isOpen = 0;
                partCloseIsShow = false;
                partOpenIsShow = false;
                closeCheck();
                open.setChecked(true);
                open.setSelected(true);
                break;
            case R.id.rl_close:
            case R.id.close:
                privateFlag = "1";
                isOpen = 1;
                partCloseIsShow = false;
                partOpenIsShow = false;
                closeCheck();
                close.setChecked(true);
                close.setSelected(true);

                break;
            case R.id.rl_part_open:
            case R.id.part_open:
                privateFlag = "2";
                isOpen = 2;
                partCloseIsShow = false;
                // isSelected marks the current option rather than isChecked, because a CheckBox
                // has already flipped its checked state by the time its click handler runs.
                if (part_open.isSelected()) {
                    part_open.setChecked(true);
                    part_open.setSelected(true);
                    if (partOpenIsShow) {
                        lv_part_open.setVisibility(View.GONE);
                        iv_part_open.setImageResource(R.mipmap.down);
                        partOpenIsShow = false;
                    } else {
                        lv_part_open.setVisibility(View.VISIBLE);
                        lv_part_open.setFocusable(false);
                        iv_part_open.setImageResource(R.mipmap.up);
                        partOpenIsShow = true;
                    }
                } else {

                    closeCheck();
                    part_open.setChecked(true);
                    part_open.setSelected(true);
                    lv_part_open.setVisibility(View.VISIBLE);
                    lv_part_open.setFocusable(false);
                    iv_part_open.setImageResource(R.mipmap.up);
                    partOpenIsShow = true;
                }

                break;
            // Same as part_open, but when the option is already selected the checked state is left
            // alone, since tapping the icon does not toggle the box.
            case R.id.iv_part_open:
                privateFlag = "2";
                isOpen = 2;
                partCloseIsShow = false;
                if (part_open.isSelected()) {
                    if (partOpenIsShow) {
                        lv_part_open.setVisibility(View.GONE);
                        iv_part_open.setImageResource(R.mipmap.down);
                        partOpenIsShow = false;
                    } else {
                        lv_part_open.setVisibility(View.VISIBLE);
                        lv_part_open.setFocusable(false);
                        iv_part_open.setImageResource(R.mipmap.up);
                        partOpenIsShow = true;
                    }
                } else {

                    closeCheck();
                    part_open.setChecked(true);
                    part_open.setSelected(true);
                    lv_part_open.setVisibility(View.VISIBLE);
                    lv_part_open.setFocusable(false);
                    iv_part_open.setImageResource(R.mipmap.up);
                    partOpenIsShow = true;
                }
                break;
            case R.id.rl_part_close:
            case R.id.part_close:
                privateFlag = "3";
                isOpen = 3;
                partOpenIsShow = false;
                // Mirrors the part_open case for the partial-hide list.
                if (part_close.isSelected()) {
                    part_close.setChecked(true);
                    part_close.setSelected(true);
                    if (partCloseIsShow) {
                        partCloseIsShow = false;
                        lv_part_close.setVisibility(View.GONE);
                        iv_part_close.setImageResource(R.mipmap.down);
                    } else {
                        partCloseIsShow = true;
                        lv_part_close.setVisibility(View.VISIBLE);
                        lv_part_close.setFocusable(false);
                        iv_part_close.setImageResource(R.mipmap.up);
                    }
                } else {
                    closeCheck();
                    part_close.setChecked(true);
                    part_close.setSelected(true);
                    lv_part_close.setVisibility(View.VISIBLE);
                    lv_part_close.setFocusable(false);
                    iv_part_close.setImageResource(R.mipmap.up);
                    partCloseIsShow = true;
                }

                break;
            case R.id.iv_part_close:
                privateFlag = "3";
                isOpen = 3;
                partOpenIsShow = false;
                if (part_close.isSelected()) {
                    if (partCloseIsShow) {
                        lv_part_close.setVisibility(View.GONE);
                        iv_part_close.setImageResource(R.mipmap.down);
                        partCloseIsShow = false;
                    } else {
                        lv_part_close.setVisibility(View.VISIBLE);
                        lv_part_close.setFocusable(false);
                        iv_part_close.setImageResource(R.mipmap.up);
                        partCloseIsShow = true;
                    }
                } else {
                    closeCheck();
                    part_close.setChecked(true);
                    part_close.setSelected(true);
                    lv_part_close.setVisibility(View.VISIBLE);
                    lv_part_close.setFocusable(false);
                    iv_part_close.setImageResource(R.mipmap.up);
                    partCloseIsShow = true;
                }
                break;
        }

    }

    /**
     * Unchecks and deselects all four boxes, hides both lists and sets both arrows to down;
     * callers then check one box. It does not change partOpenIsShow or partCloseIsShow, so each
     * caller resets those itself.
     */
    private void closeCheck() {
        close.setChecked(false);
        close.setSelected(false);
        open.setChecked(false);
        open.setSelected(false);
        part_open.setChecked(false);
        part_open.setSelected(false);
        part_close.setChecked(false);
        part_close.setSelected(false);

        iv_part_close.setImageResource(R.mipmap.down);
        iv_part_open.setImageResource(R.mipmap.down);
        lv_part_close.setVisibility(View.GONE);
        lv_part_open.setVisibility(View.GONE);
    }

    /**
     * Function: 更新该人我的信息权限
     * userId   个人Id
     * privacyItem 要获取那个项目的权限
     * privacyFlag  该隐私项目被设置的新标识     0为全部开放，1为全部隐藏，2为部分开放，3为部分隐藏
     * userInfoList  当privacyFlag为2或者3时，保存为部分好友才可见或不可见的userId
     */
    private void updataPrivacy(String privacyItem, String privacyFlag) {
        // Builds the request from the base params plus userId, item code and flag. For "2" it
        // collects the userIds of whoCanSeeData entries with isFlag 1, and for "3" those of
        // whoCanNotSeeData. For example, three users with isFlag 1, 0, 1 under flag "2" send two
        // entries. If privacyFlag is null, the switch throws and the outer catch ends the method
        // without posting. The reply arrives in onSucceed under UPDATE_USERPRIVACY_ID.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();

            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("privateItemCode", privacyItem);
            jsonObject.put("privateFlag", privacyFlag);
            JSONArray jsonArray = new JSONArray();


            try {
                switch (privacyFlag) {
                    case "2":
                        for (int i = 0; i < whoCanSeeData.size(); i++) {
                            if (whoCanSeeData.get(i).getIsFlag() == 1) {
                                JSONObject subObject = new JSONObject();
                                subObject.put("userId", whoCanSeeData.get(i).getUserId());
                                jsonArray.put(subObject);
                            }
                        }
                        if (jsonArray.length() == 0) {
                            ToastUtils.showToast(AuthorityActivity.this, "请选择对象");
                            // Returning here leaves both try blocks, so no request is posted when
                            // nobody is marked.
                            return;
                        }
                        break;
                    case "3":
                        for (int i = 0; i < whoCanNotSeeData.size(); i++) {
                            if (whoCanNotSeeData.get(i).getIsFlag() == 1) {
                                JSONObject subObject = new JSONObject();
                                subObject.put("userId", whoCanNotSeeData.get(i).getUserId());
                                jsonArray.put(subObject);
                            }
                        }
                        if (jsonArray.length() == 0) {
                            ToastUtils.showToast(AuthorityActivity.this, "请选择对象");
                            return;
                        }
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Added even when empty, as it is for flags "0" and "1".
            jsonObject.put("userInfoList", jsonArray);

            okHttpUtils.postJson(HttpApi.UPDATE_USERPRIVACY, jsonObject, HttpApi.UPDATE_USERPRIVACY_ID, this, this);

        } catch (Exception e) {

        }

    }

    /**
     * Function:  获取我的信息权限
     * userId   个人Id
     * privacyItem 要获取那个项目的权限
     */
    private void getPrivacy(String privacyItem) {
        try {
            // Sends only userId and item code; the answer is handled in onSucceed under
            // GET_USERPRIVACY_ID.
            JSONObject jsonObject = okHttpUtils.getJsonParams();

            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("privateItemCode", privacyItem);

            okHttpUtils.postJson(HttpApi.GET_USERPRIVACY, jsonObject, HttpApi.GET_USERPRIVACY_ID, this, this);

        } catch (Exception e) {

        }

    }

    /**
     * Network errors and failures leave the screen unchanged.
     */
    @Override
    public void onError(int requestCode, Exception e) {
    }

    @Override
    public void onFail(int requestCode) {
    }

    @Override
    public void onSucceed(JSONObject result, int requestCode, CommonalityModel basebean) {
        // A missing result, model or status code only hides the progress indicator.
        if (result == null || basebean == null || Utility.isEmpty(basebean.getStatusCode())) {
            hideProgress();
            return;
        }
        // Any status other than "200" shows the server's error text in a toast.
        if ("200".equals(basebean.getStatusCode())) {
            switch (requestCode) {
                //更新用户权限成功
                case HttpApi.UPDATE_USERPRIVACY_ID:
                    ToastUtils.showToast(AuthorityActivity.this, "保存成功");
                    Intent intent = new Intent();
                    // The caller receives the mode index 0 to 3 from isOpen.
                    intent.putExtra("isopen",isOpen);
                    AuthorityActivity.this.setResult(AUTHORITY_RESULT,intent);
                    finish();
                    break;
                //获取用户的权限
                case HttpApi.GET_USERPRIVACY_ID:
                    JSONObject data = result.optJSONObject("data");
                    // If the key is absent, no case of the switch below matches and no box is
                    // checked.
                    privateFlag = data.optString("privateFlag");

                    // New lists replace the old ones, so updataPrivacy later reads the same
                    // entries these adapters show.
                    whoCanSeeData = JsonParse.getPublicUserInfoListBean(data);
                    whoCanNotSeeData = JsonParse.getPrivateUserInfoListBean(data);

                    whoCanSeeAdapter = new WhoCanSeeAdapter(AuthorityActivity.this, whoCanSeeData);

                    lv_part_open.setAdapter(whoCanSeeAdapter);

                    whoCanNotSeeAdapter = new WhoCanNotSeeAdapter(AuthorityActivity.this, whoCanNotSeeData);

                    lv_part_close.setAdapter(whoCanNotSeeAdapter);
                    // Restores the stored mode without calling closeCheck; for the partial modes
                    // the matching list opens expanded, with the up arrow and its expand flag set.
                    switch (privateFlag) {
                        //0为全部开放，1为全部隐藏，2为部分开放，3为部分隐藏
                        case "0":
                            open.setChecked(true);
                            open.setSelected(true);
                            break;
                        case "1":
                            close.setChecked(true);
                            close.setSelected(true);
                            break;
                        case "2":
                            part_open.setChecked(true);
                            part_open.setSelected(true);
                            lv_part_open.setVisibility(View.VISIBLE);
                            lv_part_open.setFocusable(false);
                            iv_part_open.setImageResource(R.mipmap.up);
                            partOpenIsShow = true;
                            break;
                        case "3":
                            part_close.setChecked(true);
                            part_close.setSelected(true);
                            lv_part_close.setVisibility(View.VISIBLE);
                            lv_part_close.setFocusable(false);
                            iv_part_close.setImageResource(R.mipmap.up);
                            partCloseIsShow = true;
                            break;

                    }
                    break;

                default:
                    break;
            }
        } else {
            ToastUtils.showToast(AuthorityActivity.this, "" + basebean.getErrorDesc());
        }
        // Runs after both a success status and an error status.
        hideProgress();
    }

}
