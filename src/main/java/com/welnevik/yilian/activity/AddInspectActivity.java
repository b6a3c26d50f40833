/*
 * Collects a physical-exam record (date, institution, project and up to nine photos) and saves it
 * to the server. Taps routed through onClick open a date picker or the photo picker, or start
 * saving. Picked photos come back through onActivityResult into selectList, which the grid adapter
 * also reads. Saving checks the inputs, then uploads the photos one at a time: each OSS success
 * callback stores the returned URL, advances upLoadPositon and starts the next upload, and after
 * the last one doQueryCommit posts the form with the URLs joined by commas. Network callbacks hide
 * the progress indicator, and a 200 status closes the screen.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.DeleteCaseClickListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.GridImageAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.CompressImageUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddInspectActivity extends BaseActivity implements NetWorkListener, OSSCallbackListener, DeleteCaseClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_hospital)//体检机构
    EditText et_hospital;
    @BindView(R.id.et_department)//体检项目
    EditText et_department;
    @BindView(R.id.tv_selectTimes)
    TextView tv_selectTimes;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;


    private GridImageAdapter adapter;
    /**
     * Picker limit. It starts at 9 and is reset to 9 minus the photos already chosen after each
     * pick and in onItemClick. With 4 chosen, the next gallery opening allows 5. The adapter only
     * receives the starting value, in initWidget.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * URLs returned by successful uploads. Uploads run strictly one after another, so these are in
     * the same order as selectList.
     */
    private ArrayList<String> upLoadResultPicList = new ArrayList<>();
    //上传图片的标记位置
    private int upLoadPositon = 0;

    /**
     * These three are read from the form in upLoadImages at save time. They are kept in fields so
     * doQueryCommit can still send them after the asynchronous uploads finish.
     */
    private String inspectTime;//体检时间
    private String caseHospital;//体检机构
    private String caseDepartment;//体检项目
    private PopupWindow pop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspect);
        ActivityTaskManager.putActivity("AddInspectActivity", this);
         //初始化
        initView();
        initWidget();
        // OSS is set up here, before the save button can start any upload.
        OSSUpLoadImage.initOSS();//初始化OSS

    }

    private void initView() {
        tvTitle.setText("添加体检");
        tv_right.setText("保存");
        tv_back.setOnClickListener(v -> finish());
        // Giving the title focus keeps focus off the two EditTexts when the screen opens.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
    }

    @OnClick({R.id.tv_selectTimes,R.id.rl_bottom, R.id.tv_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_selectTimes:
                // The keyboard is hidden first so it does not sit over the date picker.
                UtilsTools.hideInputWindow(this, view);
                initTime();
                break;
            case R.id.rl_bottom:
                // Request code CHOOSE_REQUEST is shared by every picker entry point and must match
                // the check in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)//多选或者单选
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_right:
                // Saving starts with validation and photo upload; the form itself is posted only
                // after the last upload succeeds.
                upLoadImages();
                break;
                default:
                    break;
        }
    }
    /**
     * 底部弹窗
     *
     */
    private void initTime() {
        // The setType flags show only the year, month and day columns; hour, minute and second are
        // hidden.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only a moment strictly before now is written into tv_selectTimes. Otherwise the
                // earlier text stays and a toast explains why.
                if (date.before(new Date(System.currentTimeMillis()))) {
                    tv_selectTimes.setText(dateToString(date, "yyyy-MM-dd"));
                } else {
                    ToastUtils.showToast(AddInspectActivity.this, "不能选择未来时间");
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false)
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvTime.show();

    }

    /**
     * Builds a new SimpleDateFormat on every call using the default locale. With "yyyy-MM-dd" a
     * four-digit year gives a ten-character result, which passes the length check in upLoadImages.
     */
    public static String dateToString(Date date, String filePattern) {
        SimpleDateFormat format = new SimpleDateFormat(filePattern);
        return format.format(date);
    }

    /**
     * 初始化图片选择
     */
    private void initWidget() {
        // Lays the photos out in a three-column vertical grid. Nested scrolling is turned off so
        // the enclosing layout does the scrolling.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the add-photo listener for its add tile and this activity as its delete
        // listener, which lands in onItemClick.
        adapter = new GridImageAdapter(this, onAddPicClickListener, this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, parent) -> {
            if (selectList.size() > 0) {
                // Positions outside selectList are ignored, so only real photos open a preview.
                if (position >= 0 && position < selectList.size()) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(this).externalPicturePreview(position, selectList);
                            break;
                    }
                }
            }
        });
        //底部导航栏是否显示选择
        if(adapter.getItemCount()>1){
            // The threshold is more than one adapter item: then the grid replaces the empty-state
            // rl_bottom panel; with one item or none, the panel shows and the grid is hidden.
            rl_bottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }else{
            rl_bottom.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        }
    }
    /**
     * 底部弹窗
     * 点击显示底部选择
     */
    private void showPop() {
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = (TextView) bottomView.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) bottomView.findViewById(R.id.tv_cancel);

        // The popup spans the full width, closes on an outside touch, and takes focus so it
        // receives the back key.
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // The window is dimmed to half opacity while the popup shows; the dismiss listener
        // restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener itemOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        PictureSelector.create(AddInspectActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.MULTIPLE)//多选或者单选
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        // 进入相机 以下是例子：拍照不需要参数
                        PictureSelector.create(AddInspectActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_cancel:
                        break;
                    default:
                        // A click from any other view returns without closing the popup.
                        return;
                }
                // Album and camera open their picker, and cancel does nothing; in all three cases
                // the popup is then closed.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(itemOnClick);
        mCamera.setOnClickListener(itemOnClick);
        mCancel.setOnClickListener(itemOnClick);
    }
    /**
     * 关闭弹窗
     */
    public void closePopupWindow() {
        // pop is nulled after dismissing, so calling this again, or with no popup open, does
        // nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 上传全部图片/点击了保存
     * 上传完了之后进行网络请求
     */
    private void upLoadImages() {
        inspectTime = tv_selectTimes.getText().toString();
        caseHospital=et_hospital.getText().toString();
        caseDepartment=et_department.getText().toString();
        // A picked date is ten characters long, so text shorter than 7 characters counts as no
        // date chosen.
        if (inspectTime.length()<7){
            ToastUtils.showToast(this,"请选择日期");
            return;
        }
        if (Utility.isEmpty(caseHospital)){
            ToastUtils.showToast(this,"请填写体检机构");
            return;
        }
        if (Utility.isEmpty(caseDepartment)){
            ToastUtils.showToast(this,"请填写体检项目");
            return;
        }
        if(selectList.size() <= 0){
            ToastUtils.showToast(this,"请选择体检图片");
            return;
        }
        // Each pick caps the count at the remaining room, so this is a last guard on the
        // nine-photo limit.
        if(selectList.size() > 9){
            ToastUtils.showToast(this,"最多可以选择9张图片");
            return;
        }

        // Both the URL list and the position are reset, so a repeated save starts from the first
        // photo without keeping URLs from an earlier attempt.
        showProgress();
        upLoadResultPicList.clear();
        upLoadPositon =0;

        // Compression and upload run off the main thread. Only the first photo is sent here;
        // onSucceedUrl chains the rest. Each object is named by the current time in milliseconds
        // plus ".png".
        new Thread(new Runnable() {
            @Override
            public void run() {
                upLoadResultPicList.clear();
                upLoadPositon =0;
                String compressImage =CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), AddInspectActivity.this);//压缩图片
                OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis()+".png", compressImage, AddInspectActivity.this);
                //image即为路径
            }
        }).start();
    }


    /**
     *初始化发送到服务器的参数
     */
    private void doQueryCommit() {
        try {
            // Starts from the shared base parameters from okHttpUtils and adds the user id, the
            // three form values and the joined URLs.
            JSONObject jsonParama = okHttpUtils.getJsonParams();
            jsonParama.put("userId", spUtils.getUserId());
            jsonParama.put("checkUpDate", inspectTime);
            jsonParama.put("hospitalName", caseHospital);
            jsonParama.put("checkUpProject", caseDepartment);
            jsonParama.put("checkUpImage", getCaseReportImage());
            // The request id INSPECT_REPORT_SAVE_ID comes back as code in onSucceed, which uses it
            // to recognise this save.
            okHttpUtils.postJson(HttpApi.INSPECT_REPORT_SAVE, jsonParama, HttpApi.INSPECT_REPORT_SAVE_ID, this, this);
        } catch (Exception mE) {
        }
    }
    /**
     * 遍历体检图片，转化为string，然后传给服务器保存数据库
     *
     * @return
     */
    private String getCaseReportImage() {
        // Joins the URLs with commas and no trailing separator: ["a","b","c"] gives "a,b,c", and
        // an empty list gives "".
        String str="";
        for(int i=0;i<upLoadResultPicList.size();i++){
            if(!Utility.isEmpty(str)){
                str+=","+upLoadResultPicList.get(i);
            }else{
                str+=upLoadResultPicList.get(i);
            }
        }
        return str;
    }

    @Override
    public void onSucceed(JSONObject response, int code, CommonalityModel model) {
        // A reply without a response, a model or a status code shows nothing, but the progress
        // indicator is still hidden below.
        if(response!=null&&model != null&&!Utility.isEmpty(model.getStatusCode())){
            if("200".equals(model.getStatusCode())){//返回正常码
                if (code == HttpApi.INSPECT_REPORT_SAVE_ID){
                    spUtils.setInspect("inpect");
                    ToastUtils.showToast(this,"添加成功");
                    finish();
                }
            }else{
                // Any status other than 200 shows the server's error description and keeps the
                // screen open so the user can retry.
                ToastUtils.showToast(this,""+model.getErrorDesc());
            }
        }
        hideProgress();
    }

    @Override
    public void onFail(int responseCode) {
        hideProgress();
    }

    @Override
    public void onError(int code, Exception exception) {
        hideProgress();
    }

    // 相册监听
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        // Opens the gallery with the current maxSelectNum, so the picker offers only the room left
        // under nine.
        PictureSelector.create(AddInspectActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//多选或者单选
                .forResult(PictureConfig.CHOOSE_REQUEST);

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CHOOSE_REQUEST are handled; a cancelled picker leaves
        // selectList unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 原图path
            // 2.media.getCutPath();裁剪后path，需判断media.isCut是否为true
            // 注意：部分特殊机型可能无效
            // 3.media.getCompressPath();压缩后path，需判断media.isCompressed是否为true
                selectList.addAll(localMedias);
            // New picks are appended to earlier ones, and the limit becomes the remaining room.
            // For example, 3 chosen plus 4 picked gives 7, leaving 2 for the next pick.
            LogUtils.e("****"+selectList.size());
            //重新设置还能继续选择的位置
            maxSelectNum = 9 - selectList.size();
            adapter.setList(selectList);
            if(adapter.getItemCount()>1){
                rl_bottom.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }else{
                rl_bottom.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
                // Visibility is switched before the grid redraws, so the new photos appear in a
                // visible list.
                adapter.notifyDataSetChanged();
            }
    }

    @Override
    public void onSucceedUrl(String url) {
        // Each success stores the URL and moves to the next photo. With 3 photos, positions 1 and
        // 2 start further uploads; when the position reaches 3, the form is posted.
        upLoadResultPicList.add(url);
        upLoadPositon++;
        if (upLoadPositon < selectList.size()) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    String image = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), AddInspectActivity.this);//压缩图片
                    OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis()+".png", image, AddInspectActivity.this);
                    //image即为压缩后的路径

                }
            }).start();
        } else {
            doQueryCommit();
        }
    }

    @Override
    public void onFailUrl(String errorMsg) {
        // The toast is posted through runOnUiThread, so it shows on the main thread whichever
        // thread delivers the callback. The chain stops here: no further photos are uploaded and
        // nothing is posted.
        hideProgress();
        runOnUiThread(() -> ToastUtils.showToast(AddInspectActivity.this,errorMsg));
    }

    /**
     * 图片删除监听事件
     * @param position 删除了哪一个
     */
    @Override
    public void onItemClick(int position) {

        // Reads the current size of selectList, so the remaining room and the view switch reflect
        // whatever the adapter left in the list before calling back.
        maxSelectNum = 9 - selectList.size();
        if(adapter.getItemCount()>1){
            rl_bottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }else{
            rl_bottom.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }
}
