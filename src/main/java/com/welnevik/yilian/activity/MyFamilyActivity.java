/*
 * Shows the current user's followed family members in a list and lets the user act on each one.
 * onResume asks the presenter for the list with the stored token and user id. getFamilySuccess
 * swaps in the returned rows with a fresh FamilyAdapter1, or shows the empty prompt or the
 * no-network panel. Row buttons report back through onItemWidgetClickListener, which opens detail
 * screens, places a call, or opens dialogs that rename or unfollow through the presenter. Two
 * callbacks then patch the list: getLoginOnsuccess writes content1 into the row at
 * currentPosition, and getPutBoolSuccess removes the row at index; both fields are set when the
 * matching dialog opens.
 */
package com.welnevik.yilian.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.DiaLogEdCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.FamilyAdapter1;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.MyFamilyModle;
import com.welnevik.yilian.mvp.entity.PutStepModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetFamilyView;
import com.welnevik.yilian.mvp.view.LoginView;
import com.welnevik.yilian.mvp.view.PutBoolView;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LKPermissionUtil;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view under several callback interfaces: the family list, button taps
 * inside FamilyAdapter1 rows, and two result callbacks that both carry a PutStepModel.
 */
public class MyFamilyActivity extends MvpActivity<CommonPresenter> implements GetFamilyView<MyFamilyModle>, FamilyAdapter1.MyCallBack, PutBoolView<PutStepModel>,LoginView<PutStepModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_family_add)
    TextView tv_family_add;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.my_family_list)
    ListView my_family_list;
    @BindView(R.id.ll_add_family)
    RelativeLayout ll_add_family;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    private Intent intent;
    /**
     * Rows currently shown, replaced wholesale on each successful non-empty load and handed to
     * mAdapter; in-place edits here are followed by notifyDataSetChanged so the list redraws.
     */
    List<MyFamilyModle.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Row being renamed; set when the remark dialog opens and read again by the confirm handler
     * and by getLoginOnsuccess.
     */
    int currentPosition = 0;
    /**
     * Stripped remark waiting for the server; it is copied into the row only once the response
     * code is 200.
     */
    String content1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family1);
        tvTitle.setText("关爱家人");
        // The add button in the toolbar stays hidden until a load returns at least one member.
        iv_right.setVisibility(View.GONE);
        iv_right.setBackgroundResource(R.mipmap.add_iv);
        tv_back.setOnClickListener(v -> finish());
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyFamilyActivity.this, AddFamilyActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the list is fetched on first show and fetched
        // again on every return, so a member added in AddFamilyActivity appears without extra
        // wiring.
        mvpPresenter.getFamily(spUtils.getToken(), spUtils.getUserId());
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @OnClick({R.id.tv_family_add, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_family_add:
                startActivity(new Intent(this, AddFamilyActivity.class));

                break;
            case R.id.tv_try_again:
                // Retry sends the same request that onResume sends.
                mvpPresenter.getFamily(spUtils.getToken(), spUtils.getUserId());
                break;
        }
    }

    /**
     * Null until the first non-empty load and rebuilt on each later one; rename and removal use it
     * to redraw rows.
     */
    FamilyAdapter1 mAdapter;

    /**
     * The lint suppression covers the ACTION_CALL intent below, whose permission is requested at
     * run time through LKPermissionUtil.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onItemWidgetClickListener(View view, final int position) {
        if (dataBeanList == null || dataBeanList.size() < 0) {
            return;
        }
        // Branches on which button inside a row was tapped; position indexes dataBeanList.
        switch (view.getId()) {
            case R.id.xiugai:
                // Kept in a field because the confirm handler and the later server callback both
                // read it.
                currentPosition = position;
                CustomDialog.EdBuilder edBuilder = new CustomDialog.EdBuilder(this);
                edBuilder.setTitle("修改备注");
                edBuilder.setMessage(dataBeanList.get(position).getUserRelation());


                // Labels run opposite to the method names: the positive button cancels and the
                // negative one confirms.
                edBuilder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
                edBuilder.setNegativeButton("确定", new DiaLogEdCallbackListener() {
                    @Override
                    public void onSucceedEdDialog(DialogInterface dialog, String msg) {
                        // Every space is removed, not only the ends: "a b c" becomes "abc", and a
                        // remark made only of spaces becomes empty.
                        msg = msg.replace(" ", "");
                        // Each check returns before dialog.cancel(), so an empty remark or one
                        // over 10 characters leaves the dialog open with a toast; exactly 10
                        // characters passes.
                        if (Utility.isEmpty(msg)) {
                            ToastUtils.showToast(MyFamilyActivity.this, "备注不能为空");
                            return;
                        } else if (msg.length() > 10) {
                            ToastUtils.showToast(MyFamilyActivity.this, "备注不能超过10个字符");
                            return;
                        }else if(msg.equals("")){
                            return;
                        }
                        // Held for getLoginOnsuccess; the row itself keeps its old remark until
                        // the server accepts.
                        content1 = msg;
                        mvpPresenter.changeBeizhu(spUtils.getToken(), dataBeanList.get(currentPosition).getRelationId(),msg);

                        dialog.cancel();

                    }
                });
                CustomDialog builder = edBuilder.create();
                builder.show();

                break;
            case R.id.un_follow:
                // Recorded for getPutBoolSuccess, which removes this row once the request
                // succeeds.
                index = position;
                CustomDialog.Builder builder1 = new CustomDialog.Builder(this);
                builder1.setMessage("确定要取消关注吗");
                builder1.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the request goes out, so nothing on screen
                        // waits for the result.
                        dialog.cancel();
                        mvpPresenter.deleteFamily(spUtils.getToken(), dataBeanList.get(position).getRelationId());
                    }
                });

                CustomDialog builder2 = builder1.create();
                builder2.show();

                break;
            case R.id.family_icon:
                // Only members with a portrait URL open the viewer; the single image is wrapped in
                // a one-item list and the start position is passed as the string "0".
                if (!Utility.isEmpty(dataBeanList.get(position).getHeadPortraitUrl())) {
                    ArrayList<ImageInfo> mImageInfoList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setImage_url(dataBeanList.get(position).getHeadPortraitUrl());
                    mImageInfoList.add(imageInfo);
                    //传参
                    Intent it = new Intent(this, PlusImageActivity.class);
                    it.putExtra("list", mImageInfoList);
                    it.putExtra("position", "0");
                    this.startActivity(it);
                }

                break;
            case R.id.tv_position:
                // A "-1" flag from the server marks a feature the member's device lacks;
                // footprint, security area and calling use the same check.
                if ("-1".equals(dataBeanList.get(position).getDeviceHaveLocationFunciton())){
                    ToastUtils.showToast(MyFamilyActivity.this,"对方设备不支持此功能");
                    return;
                }
                LKPermissionUtil.getInstance().requestCallPhone(this);
                // Declared inside the switch block, so the later cases assign this local variable
                // rather than the intent field, even when this case is not the one taken.
                Intent intent = new Intent(this, RealTimeActivity.class);
                intent.putExtra("longitude",dataBeanList.get(position).getLongitude());
                intent.putExtra("latitude",dataBeanList.get(position).getLatitude());
                intent.putExtra("relation",dataBeanList.get(position).getUserRelation());
                startActivity(intent);
                break;
            case R.id.tv_footprint:
                if ("-1".equals(dataBeanList.get(position).getDeviceHaveFootPrintFunciton())){
                    ToastUtils.showToast(MyFamilyActivity.this,"对方设备不支持此功能");
                    return;
                }
                intent = new Intent(this, SpoorActivity.class);
                intent.putExtra("userFamilyId", dataBeanList.get(position).getUserFamilyId());
                startActivity(intent);
                break;
            case R.id.to_heart_diary:
                // This flag is an int: a value of 1 blocks access to the member's health diary.
                if (1 == dataBeanList.get(position).getHealthDiaryPrivacy()){
                    ToastUtils.showToast(MyFamilyActivity.this, "暂无权限");
                    return;
                }
                intent = new Intent(this, HealthDiaryActivity.class);
                intent.putExtra("familyId", dataBeanList.get(position).getUserFamilyId());
                startActivity(intent);
                break;
            case R.id.tv_security_area:
                if ("-1".equals(dataBeanList.get(position).getDeviceHaveSecurityAreaFunciton())){
                    ToastUtils.showToast(MyFamilyActivity.this,"对方设备不支持此功能");
                    return;
                }
                intent = new Intent(this, SafeRegionActivity.class);
                intent.putExtra("userFamilyId", dataBeanList.get(position).getUserFamilyId());
                intent.putExtra("longitude",dataBeanList.get(position).getLongitude());
                intent.putExtra("latitude",dataBeanList.get(position).getLatitude());
                startActivity(intent);
                break;
            case R.id.iv_to_call:
                if ("-1".equals(dataBeanList.get(position).getDeviceHavePhoneFunciton())){
                    ToastUtils.showToast(MyFamilyActivity.this,"对方设备不支持此功能");
                    return;
                }
                // The call is placed only when requestCallPhone returns true; ACTION_CALL dials
                // the tel: number straight away instead of opening the dialer.
                if (LKPermissionUtil.getInstance().requestCallPhone(MyFamilyActivity.this)) {
                    intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + dataBeanList.get(position).getDeviceMobile());
                    intent.setData(data);
                    startActivity(intent);
                }
        }
    }

    int index;

    @Override
    public void getFamilySuccess(MyFamilyModle bean) {
        // A code other than 200 is shown like a network failure: the no-network panel appears
        // along with the server's message.
        if (bean.getCode() == 200) {

            ll_no_internet.setVisibility(View.GONE);
            // In either branch below, the returned rows replace dataBeanList and a new adapter is
            // attached; afterwards the list and the add button become visible.
            if (bean.getData().size() > 0) {

                if (dataBeanList.size() > 0) {
                    dataBeanList = bean.getData();
                    mAdapter = new FamilyAdapter1(this, this, dataBeanList, this);
                    my_family_list.setAdapter(mAdapter);
                } else {
                    iv_right.setVisibility(View.GONE);
                    dataBeanList = bean.getData();
                    mAdapter = new FamilyAdapter1(this, this, dataBeanList, this);
                    my_family_list.setAdapter(mAdapter);
                }
                ll_add_family.setVisibility(View.GONE);
                tv_family_add.setVisibility(View.GONE);
                my_family_list.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.VISIBLE);
            } else {
                // An empty result shows the add-family prompt and hides both the list and the
                // toolbar add button.
                ll_add_family.setVisibility(View.VISIBLE);
                tv_family_add.setVisibility(View.VISIBLE);
                my_family_list.setVisibility(View.GONE);
                iv_right.setVisibility(View.GONE);
            }
        } else {
            ll_no_internet.setVisibility(View.VISIBLE);
            ToastUtils.showToast(this, bean.getMessage());
        }

    }

    @Override
    public void getFamilyFail(String error) {
        // ll_add_family is left as it was; only the list and add button are hidden behind the
        // no-network panel.
        tv_family_add.setVisibility(View.GONE);
        my_family_list.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getPutBoolSuccess(PutStepModel loginBean) {
        if (loginBean.getCode() == 200) {
            // index still points to the row picked in the unfollow dialog; if that was the last
            // row the empty prompt replaces the list, otherwise the adapter redraws.
            dataBeanList.remove(index);
            if (dataBeanList.size() == 0) {
                ll_add_family.setVisibility(View.VISIBLE);
                tv_family_add.setVisibility(View.VISIBLE);
                my_family_list.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.GONE);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(this, loginBean.getMessage());
        }

    }

    @Override
    public void getPutBoolFail(String error) {
        // A failed unfollow shows the no-network panel and leaves the list unchanged.
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    // 修改备注
    @Override
    public void getLoginOnsuccess(PutStepModel bean) {
        if (bean.getCode()==200){
            ToastUtils.showToast(MyFamilyActivity.this,"修改成功");
            // Writes content1 into the row at currentPosition and redraws; on any other code the
            // row keeps its old remark.
            dataBeanList.get(currentPosition).setUserRelation(content1);
            mAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showToast(MyFamilyActivity.this,bean.getMessage());
        }
    }

    @Override
    public void getLoginFail(String error) {

    }
}
