/*
 * Lets the user compose and publish a topic made of text, a chosen theme, either up to nine images
 * or one video, and optionally a recommended doctor and product; it also starts a QR scan whose
 * app codes go to a login dialog. Media arrive through onActivityResult from the album picker, the
 * camera and the image or video viewers, and are kept in shared state: list holds raw paths,
 * selectList feeds the image grid, and thisType records images (1), video (2) or text only (3).
 * Publishing runs in a fixed order: the ban check, then upDate validates and filters the text,
 * then files go to OSS one at a time, with onSucceedUrl chaining each next step through
 * upLoadType, and finally releaseTopic posts the JSON. Replies to all three HTTP requests return
 * through onSucceed, keyed by request id.
 */
package com.welnevik.yilian.medios;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welnevik.yilian.Interface.DeleteCaseClickListener;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OSSCallbackListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CaptureActivityPublish;
import com.welnevik.yilian.activityDiscover.ChooseThemeActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.activityDiscover.RecommendDoctorActivity;
import com.welnevik.yilian.activityDiscover.RecommendGoodsActivity;
import com.welnevik.yilian.adapter.PublicarGridImageAdapter;
import com.welnevik.yilian.adapter.RecommendDoctorBackAdapter;
import com.welnevik.yilian.adapter.RecommendGoodsBackAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.bean.GoodsInfo;
import com.welnevik.yilian.dialog.RecommendDeviceDialog;
import com.welnevik.yilian.dialog.RecommendDoctorDialog;
import com.welnevik.yilian.dialog.ScanLoginDialog;
import com.welnevik.yilian.gifUtils.BitmapExtractor;
import com.welnevik.yilian.gifUtils.FileSizeUtil;
import com.welnevik.yilian.gifUtils.GIFEncoder;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.OSSUpLoadImage;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CompressImageUtils;
import com.welnevik.yilian.utils.CustomDialog;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.RSAUtil;
import com.welnevik.yilian.utils.SensitiveWord;
import com.welnevik.yilian.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for grid deletions, OSS upload results, HTTP replies and the delete or
 * detail taps in the doctor and product lists, so each of those flows calls back into this one
 * instance.
 */
public class PublicarActivity extends BaseActivity implements  DeleteCaseClickListener, OSSCallbackListener, NetWorkListener, RecommendDoctorBackAdapter.MyCallBack, RecommendGoodsBackAdapter.MyCallBack {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout mLinearLayout;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_theme)
    TextView tv_theme;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.ll_recommended_doctor)
    RelativeLayout ll_recommended_doctor;
    @BindView(R.id.ll_recommended_product)
    RelativeLayout ll_recommended_product;
    @BindView(R.id.rv_doctor)
    RecyclerView rv_doctor;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    Activity mContext;
    @BindView(R.id.tv_doctor)
    TextView tv_doctor;
    @BindView(R.id.tv_product)
    TextView tv_product;
    /**
     * The album/camera chooser; showPop creates it and closePopupWindow resets it to null, so
     * repeated close calls do nothing.
     */
    private PopupWindow pop;
    //    视频和视频图片
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    Intent intent = null;

    /**
     * Remaining free image slots, recomputed as 9 minus the images already in selectList; for
     * example, with 4 images shown it is 5.
     */
    private int maxSelectNum = 9;
    private PublicarGridImageAdapter adapter;//九宫格图片
    private List<LocalMedia> selectList = new ArrayList<>();//存放图片数据
    /**
     * In video mode it holds exactly one path, at index 0; in image mode it holds the paths of the
     * latest album batch, or all camera shots appended so far.
     */
    private List<String> list = new ArrayList<>();//存放图片或视频路径
    private ItemTouchHelper itemTouchHelper;
    private String from = "", type = "";
    String themeId = "", themeName = "", otherTheme = "";
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private int longTime;

    public static final int DELETE_VIDEO = 10001;
    public static final int DELETE_IMAGE = 10002;
    public static final int SHOT_IMAGE = 10003;
    public static final int SHOT_VIDEO = 10004;
    /**
     * Post kind sent as multipartType: 1 images, 2 video, 3 text only; starts at 3 and falls back
     * to 3 when all media are removed.
     */
    private int thisType = 3;
    /**
     * upLoadType drives the onSucceedUrl chain ("png", or "gif" then "mp4"); content is the
     * filtered text that upDate stores for releaseTopic; the two names receive the uploaded video
     * and GIF URLs.
     */
    private String content, upLoadType = "", upLoadVideoName, upLoadGifName;
    /**
     * OSS URLs of the uploaded images in upload order, joined with commas in releaseTopic.
     */
    private ArrayList<String> upLoadResultPicList = new ArrayList<>();
    /**
     * Index into selectList of the image currently being uploaded.
     */
    private int upLoadPositon = 0;
    private RecommendDoctorBackAdapter mDoctorAdapter;
    private RecommendGoodsBackAdapter mGoodsAdapter;
    /**
     * Picks returned from the recommendation screens; only the first entry of each list is sent
     * with the topic.
     */
    private ArrayList<DoctorDetailInfo.DoctorDetail> backDoctorInfo = new ArrayList<>();
    private ArrayList<GoodsInfo.DataBean.ListBean> backGoodsInfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicar);
        mContext = this;
        // The grid adapter must exist before refreshLayout reads its item count, so initWidget has
        // to run first.
        initWidget();
        // Asks the server whether the doctor and product recommendation rows should appear; the
        // reply lands in onSucceed.
        getMediaRecommendswitch();
        refreshLayout();
        // OSS is initialised here because upDate and onSucceedUrl upload without setting it up
        // themselves.
        OSSUpLoadImage.initOSS();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan, theme, doctor and product screens are told apart by request code; other
        // results are told apart by result code, where RESULT_OK means an album pick and the
        // custom codes come from the camera and the viewers.
        if (requestCode == IntentIntegrator.REQUEST_CODE) { // 扫码
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    if (!Utility.isEmpty(result.getContents())) {
                        String results = result.getContents().trim();
                        Log.e(TAG, "results: " + results);
                        // Only codes containing the app's marker text are handled; any other
                        // scanned content is ignored without feedback.
                        if (results.contains("YlQRLg")) {//判断二维码是否是本应用二维码
                            // The scanned text is encrypted with the public key and stripped of
                            // newlines, so the dialog receives a single-line value together with
                            // the user's token.
                            String codeMark = RSAUtil.encryptByPublicKey(results);
                            codeMark = codeMark.replace("\n", "");
                            Log.e(TAG, "codeMark: " + codeMark);
                            ScanLoginDialog scanDialog = new ScanLoginDialog(this);
                            scanDialog.setDate(this, codeMark, spUtils.getToken(), this);
                            scanDialog.show();
                        }
                    }
                }
            }
        } else if (requestCode == 10000) {
            // Theme picker: stores the id, the name and the extra theme value that releaseTopic
            // sends, and shows the name.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    themeName = data.getStringExtra("name");
                    themeId = data.getStringExtra("id");
                    otherTheme = data.getStringExtra("theme");
                    tv_theme.setText(themeName);
                }
            }
        } else if (requestCode == 10010) {
            // Doctor picker: the returned list replaces the previous pick and gets a fresh
            // adapter; a cancelled pick leaves the earlier one in place.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    backDoctorInfo = (ArrayList<DoctorDetailInfo.DoctorDetail>) data.getSerializableExtra("data");

                    mDoctorAdapter = new RecommendDoctorBackAdapter(R.layout.item_recommend_doctor_back_layout, backDoctorInfo, 1, this);
                    rv_doctor.setAdapter(mDoctorAdapter);
                    rv_doctor.invalidate();
                }
            }
        } else if (requestCode == 10011) {
            // Product picker: same handling as the doctor picker, for the goods list.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    backGoodsInfo = (ArrayList<GoodsInfo.DataBean.ListBean>) data.getSerializableExtra("data");
                    mGoodsAdapter = new RecommendGoodsBackAdapter(R.layout.item_recommend_goods_back_layout, backGoodsInfo, 1, this);
                    rv_product.setAdapter(mGoodsAdapter);
                }
            }
        } else if (resultCode == RESULT_OK) {//RESULT_OK
            // An OK result from any other request is treated as an album pick.
            showDate(data);
        } else {
            // Results the viewers and the camera report with custom result codes instead of
            // RESULT_OK.
            switch (resultCode) {
                case DELETE_VIDEO:
                    // The video viewer reported a delete: drop the path, return to text-only and
                    // show the grid again.
                    list.clear();
                    thisType = 3;
                    rl_video.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
//                相册点击放大之后删除
                case DELETE_IMAGE:
                    // The viewer returns the index it was opened with; for example, deleting index
                    // 1 of 3 images leaves 2 and sets maxSelectNum to 7.
                    int position = data.getIntExtra("index", 0);
                    selectList.remove(position);
                    // When the last image goes, the post falls back to text-only.
                    if (selectList.isEmpty()) {
                        list.clear();
                        thisType = 3;
                    }
                    maxSelectNum = 9 - selectList.size();
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    refreshLayout();
                    break;
//                相机
                case SHOT_IMAGE:
                    // A camera photo is appended, so list keeps growing and its last entry is the
                    // new photo that setCameraImageAdapter adds to the grid.
                    thisType = 1;
                    String picPath = data.getStringExtra("path");
                    list.add(picPath);
                    setCameraImageAdapter();
                    break;
//                相机
                case SHOT_VIDEO:
                    // A recorded video replaces any earlier media, and list then holds only its
                    // path.
                    list.clear();
                    thisType = 2;
                    list.add(data.getStringExtra("url"));
                    showVideoImage();
                    break;
            }
        }
    }

    /**
     * 从相册得到的图片或视频
     */
    public void showDate(Intent data) {
        // The picker's list replaces list, so afterwards list holds only the new batch; any type
        // other than "image" is handled as a video.
        list.clear();
        String dateType = data.getStringExtra("type");
        list = (List<String>) data.getSerializableExtra(PhotoSelectActivity.DATA);
        if (dateType.equals("image")) {
            thisType = 1;
            setImageAdapter();
        } else {
            thisType = 2;
            showVideoImage();
        }
    }

    /**
     * 相册图片布局
     */
    public void setImageAdapter() {
        rl_video.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Appends the new batch to the images already shown; for example, 3 shown plus 2 picked
        // gives 5 and maxSelectNum 4.
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(list.get(i));
            selectList.add(localMedia);
        }
        maxSelectNum = 9 - selectList.size();
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
        refreshLayout();
    }

    /**
     * 相机拍照布局
     */
    public void setCameraImageAdapter() {
        rl_video.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        LocalMedia localMedia = new LocalMedia();
        // Only the last path is added, because the earlier entries of list are already in the
        // grid.
        localMedia.setPath(list.get(list.size() - 1));
        selectList.add(localMedia);
        maxSelectNum = 9 - selectList.size();
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
        refreshLayout();
    }

    /**
     * 视频布局
     */
    public void showVideoImage() {
        // Video and images are exclusive, so clearing selectList empties the grid before the
        // preview appears.
        selectList.clear();
        mRecyclerView.setVisibility(View.GONE);
//        用glide把视频第一帧显示给用户
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads list's first entry, the video path, into the preview image.
        Glide.with(this)
                .load(list.get(0))
                .apply(options)
                .into(iv_video);
        rl_video.setVisibility(View.VISIBLE);
        refreshVideoLayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWidget() {
        mRecyclerView.setHasFixedSize(true);
        // Three-column grid of the selected images.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter receives this activity as its delete listener and the popup launcher as its
        // add action.
        adapter = new PublicarGridImageAdapter(this, onAddPicClickListener, this);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
        // The drag callback gets the same selectList instance that the adapter displays.
        MyCallBack callback = new MyCallBack(adapter, selectList);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        // Tapping an image opens the full-size viewer with its path and index; onActivityResult
        // acts on the viewer's result code (such as DELETE_IMAGE), not on this request code.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                Intent bigPic = new Intent(this, ImageShowActivity.class);
                bigPic.putExtra("path", selectList.get(position).getPath());
                bigPic.putExtra("index", position);
                startActivityForResult(bigPic, DELETE_VIDEO);
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (selectList.size() == 0)
                    return;

                // The position just past the last image holds no image, so it cannot be dragged.
                if (vh.getAdapterPosition() == selectList.size()) return;

                // The content below the grid is hidden while dragging, and refreshLayout shows it
                // again when the drag clears.
                mLinearLayout.setVisibility(View.GONE);

                itemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });

        callback.setDragListener(new MyCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                // Switches the delete bar's colour and text as the callback turns isDelete on or
                // off.
                if (isDelete) {
                    ll_delete.setBackgroundResource(R.color.holo_red_dark);
                    tv.setText(getResources().getString(R.string.post_delete_tv_s));
                } else {
                    tv.setText(getResources().getString(R.string.post_delete_tv_d));
                    ll_delete.setBackgroundResource(R.color.holo_red_light);
                }
            }

            @Override
            public void dragState(boolean isStart) {
                // The delete bar is visible only while a drag is in progress.
                if (isStart) {
                    ll_delete.setVisibility(View.VISIBLE);
                } else {
                    ll_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
                // On drag end, recompute the margin for the new item count and show the content
                // again.
                refreshLayout();
            }
        });
        // Doctor and product picks are shown as vertical lists.
        LinearLayoutManager mDoctorLayoutManager = new LinearLayoutManager(this);
        mDoctorLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_doctor.setLayoutManager(mDoctorLayoutManager);

        LinearLayoutManager mGoodsLayoutManager = new LinearLayoutManager(this);
        mGoodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(mGoodsLayoutManager);
    }


    @OnClick({R.id.tv_back, R.id.delete, R.id.ll_choose_theme, R.id.tv_publicar, R.id.rl_video, R.id.ll_recommended_doctor, R.id.ll_recommended_product,R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_scan:
                // Scans QR codes only, using the custom capture screen, camera 0, no beep and the
                // barcode image kept; the result returns under IntentIntegrator.REQUEST_CODE.
                IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                scanIntegrator.setDesiredBarcodeFormats("QR_CODE");
                scanIntegrator.setCaptureActivity(CaptureActivityPublish.class);
                scanIntegrator.setPrompt("");
                scanIntegrator.setCameraId(0); //前置或后置相机
                scanIntegrator.setBeepEnabled(false);
                scanIntegrator.setBarcodeImageEnabled(true);
                scanIntegrator.initiateScan(); // 初始化扫码
                break;
            case R.id.delete:
                // Removes the video by clearing its path and showing the grid again.
                list.clear();
                rl_video.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_choose_theme:
                intent = new Intent(mContext, ChooseThemeActivity.class);
                intent.putExtra("type", 0);
                // Type 0 is passed to the theme picker, and its answer comes back under request
                // code 10000.
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_publicar:
                // Publishing starts with the ban check; the upload only begins if onSucceed sees
                // status 0.
                getIsShield();
                break;
            case R.id.rl_video:
                Intent videoIntent = new Intent(this, VideoShowActivity.class);
                // Opens the player for the single video; a delete there returns DELETE_VIDEO.
                videoIntent.putExtra("videopath", list.get(0));
                startActivityForResult(videoIntent, DELETE_VIDEO);
                break;
            case R.id.ll_recommended_doctor:
                intent = new Intent(mContext, RecommendDoctorActivity.class);
                // The doctor and product pickers answer under 10010 and 10011 respectively.
                startActivityForResult(intent, 10010);
                break;
            case R.id.ll_recommended_product:
                intent = new Intent(mContext, RecommendGoodsActivity.class);
                startActivityForResult(intent, 10011);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新布局
     */
    private void refreshLayout() {
        // Pushes the content below the grid down by the text box height plus one image-row height
        // per grid row, so it sits under the images.
        int line = 3;
        if (adapter.getItemCount() > 3 && adapter.getItemCount() < 7) {
            line = 2;
        } else if (adapter.getItemCount() <= 6 || adapter.getItemCount() >= 10) {
            line = 1;
        }
        // A fixed 44 is added as raw pixels, not converted from a dimension resource.
        @SuppressLint("ResourceType") int textHeight = 22 + 22;
        int editH = getResources().getDimensionPixelSize(R.dimen.article_post_et_h) + textHeight;
        int imgH = getResources().getDimensionPixelSize(R.dimen.article_img_margin_top) +
                getResources().getDimensionPixelSize(R.dimen.article_img_dimens);
        int finalLine = imgH * line;
        int imgPadding = editH + finalLine;
        RelativeLayout.LayoutParams llLP = (RelativeLayout.LayoutParams) mLinearLayout.getLayoutParams();
        llLP.setMargins(0, imgPadding, 0, 0);
        mLinearLayout.setLayoutParams(llLP);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新视频布局
     */
    private void refreshVideoLayout() {
        // In video mode the content sits at the fixed video_top offset instead of an offset based
        // on a row count.
        int textHeight = getResources().getDimensionPixelSize(R.dimen.video_top);

        RelativeLayout.LayoutParams llLP = (RelativeLayout.LayoutParams) mLinearLayout.getLayoutParams();
        llLP.setMargins(0, textHeight, 0, 0);
        mLinearLayout.setLayoutParams(llLP);
        mLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // Called by the grid after a deletion, so the free slot count follows selectList's new
        // size.
        maxSelectNum = 9 - selectList.size();
    }

    /**
     * The grid's add action opens the chooser popup.
     */
    private PublicarGridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> showPop();

    //弹出popupwindow
    private void showPop() {
        @SuppressLint("InflateParams") View contentView = View.inflate(this, R.layout.layout_select_dialog, null);
        //绑定布局
        TextView tv_choose = (TextView) contentView.findViewById(R.id.tv_album);
        LinearLayout ll_camera = (LinearLayout) contentView.findViewById(R.id.ll_camera);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        //设置弹出窗体的宽和高
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        pop = new PopupWindow(contentView, w, h);

        /** 设置透明背景 **/
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击弹窗外隐藏自身
        pop.setOutsideTouchable(true);
        //设置焦点
        pop.setFocusable(true);
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // full opacity however the popup closes.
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
        //设置窗体的布局样式
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        //设置窗体显示的位置
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_album:
                    Intent intent = new Intent(this, PhotoSelectActivity.class);
                    // Tells the picker how many images may still be added; for example, with 6
                    // shown it may return 3.
                    intent.putExtra(PhotoSelectActivity.IMAGE_NUM, 9 - selectList.size());
                    // Once images exist, video is not offered, because a post holds either images
                    // or one video.
                    if (selectList.size() > 0) {
                        intent.putExtra("type", "noVideo");
                    }
                    // Request code 0: a pick returns RESULT_OK and goes through showDate.
                    startActivityForResult(intent, 0);
                    break;
                case R.id.ll_camera:
                    //判断权限
                    getPermissions();
                    break;
                case R.id.tv_cancel:
                    closePopupWindow();
                    break;
                default:
                    // Clicks from any other view return without closing the popup.
                    return;
            }
            // Each handled choice closes the popup; for cancel, this second call finds pop null
            // and does nothing.
            closePopupWindow();
        };
        //为窗体中的控件定义点击事件
        tv_choose.setOnClickListener(onClickListener);
        ll_camera.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);

    }

    /**
     * 关闭popupWindow
     */
    public void closePopupWindow() {
        // Nulls pop after dismissing, so a second call, or a call before showPop, does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // From Android 6 on, the camera opens only when storage, audio and camera are all granted;
        // if any is missing, all three are requested and the camera stays closed on this tap.
        // Below Android 6 the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(PublicarActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(PublicarActivity.this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(PublicarActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                // With images already chosen, the camera is limited to taking photos, so a video
                // cannot join them.
                if (selectList.size() > 0) {
                    cameraIntent.putExtra("cameraStatus", CameraActivity.BUTTON_STATE_ONLY_CAPTURE);
                }
                // The camera reports its output through the SHOT_IMAGE and SHOT_VIDEO result
                // codes.
                startActivityForResult(cameraIntent, 0);
            } else {
                //주어진 권한을 요청한다.
                ActivityCompat.requestPermissions((Activity) PublicarActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            Intent intent = new Intent(this, CameraActivity.class);
            if (selectList.size() > 0) {
                intent.putExtra("cameraStatus", CameraActivity.BUTTON_STATE_ONLY_CAPTURE);
            }
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onSucceedUrl(String url) {
        // Advances the upload chain by upLoadType. For png it uploads each image in selectList in
        // turn and then publishes. For gif it stores the preview URL, switches to mp4 and uploads
        // the video. For mp4 it stores the video URL and publishes. With 3 images, upLoadPositon
        // reaches 1, 2, then 3, which equals the size, so releaseTopic runs with three URLs.
        if (upLoadType.equals("gif")) {
            upLoadType = "mp4";
            upLoadGifName = url;
            // The video file is list's first entry, uploaded under a name built from the current
            // time in milliseconds.
            OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".mp4", list.get(0), this);
        } else if (upLoadType.equals("png")) {
            upLoadType = "png";
            upLoadResultPicList.add(url);
            upLoadPositon += 1;
            // The position was just advanced, so this asks whether an image remains after the one
            // that finished.
            if (upLoadPositon < selectList.size()) {
                // Compression and upload run off the UI thread, and the next success callback
                // picks up the following image.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        String userPhoto = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), PublicarActivity.this);

                        OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", userPhoto, PublicarActivity.this);
                    }
                }).start();

            } else {
                releaseTopic();
            }
        } else if (upLoadType.equals("mp4")) {
            upLoadVideoName = url;
            releaseTopic();
        }
    }

    @Override
    public void onFailUrl(String url) {

    }


    /**
     * Builds the publish request from state left by earlier steps; it relies on upDate having set
     * content and on the upload chain having collected the URLs.
     */
    private void releaseTopic() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("topicType", 1);
            jsonObject.put("themeId", themeId);
            // An empty theme name is sent as an empty string.
            if (Utility.isEmpty(themeName)) {
                themeName = "";
            }
            jsonObject.put("themeName", themeName);
            jsonObject.put("otherTheme", otherTheme);
            jsonObject.put("content", content);

//            图片上传
            if (thisType == 1) {
                // Joins the URLs with commas in upload order; for example, a, b and c become
                // "a,b,c", and with no URLs the field is empty.
                String resultPicStr = "";
                for (int i = 0; i < upLoadResultPicList.size(); i++) {
                    if (Utility.isEmpty(resultPicStr)) {
                        resultPicStr = upLoadResultPicList.get(i);
                    } else {
                        resultPicStr = resultPicStr + "," + upLoadResultPicList.get(i);
                    }
                }
                jsonObject.put("url", resultPicStr);
                // multipartType mirrors thisType: 1 for images, 2 for video plus its GIF preview
                // URL, 3 for text only.
                jsonObject.put("multipartType", 1);
//                视频上传
            } else if (thisType == 2) {
                jsonObject.put("url", upLoadVideoName);
                jsonObject.put("videoPageUrl", upLoadGifName);
                jsonObject.put("multipartType", 2);
            } else {
                jsonObject.put("multipartType", 3);
            }

//            推荐医生
            if (backDoctorInfo.size() > 0) {
                // Only the first recommended doctor is sent, and likewise only the first product
                // below.
                jsonObject.put("doctorId", backDoctorInfo.get(0).getDoctorId());
            }

            //推荐商品
            if (backGoodsInfo.size() > 0) {
                jsonObject.put("goodsId", backGoodsInfo.get(0).getGoodsId());
            }

            // The reply comes back to onSucceed under RELEASE_TOPIC_ID.
            okHttpUtils.postJson(HttpApi.RELEASE_TOPIC, jsonObject, HttpApi.RELEASE_TOPIC_ID, PublicarActivity.this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Requests this user's recommendation switches; onSucceed shows the doctor or product row when
     * its flag is 1.
     */
    private void getMediaRecommendswitch() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());

            okHttpUtils.postJson(HttpApi.GET_MEDIA_RECOMMENDSWITCH, jsonObject, HttpApi.GET_MEDIA_RECOMMENDSWITCH_ID, PublicarActivity.this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Asks whether this user is barred from publishing; onSucceed continues to upDate only on
     * status 0.
     */
    private void getIsShield() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());

            okHttpUtils.postJson(HttpApi.GET_IS_SHIELD, jsonObject, HttpApi.GET_IS_SHIELD_ID, PublicarActivity.this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int requestCode, CommonalityModel commonalityModel) throws JSONException {
        // Handles replies to all three requests. Nothing happens when the body or model is null or
        // the status code is empty, and any status other than "200" shows the server's error text.
        hideProgress();
        if (jsonObject != null && commonalityModel != null) {
            if (!Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (requestCode) {
                        //发布话题
                        case HttpApi.RELEASE_TOPIC_ID:
                            hideProgress();
                            // Confirming the success dialog leads to the user's profile and closes
                            // this screen.
                            showDialog("", "发布成功，请等待审核！");
                            break;

                        case HttpApi.GET_MEDIA_RECOMMENDSWITCH_ID://推荐医生和商品
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A flag other than 1 leaves the row at its layout visibility, because
                            // the rows are only ever made visible here.
                            int isDoctorEnable = data.optInt("isDoctorEnable");
                            int isShopEnable = data.optInt("isShopEnable");

                            if (isDoctorEnable == 1) {
                                ll_recommended_doctor.setVisibility(View.VISIBLE);
                            }

                            if (isShopEnable == 1) {
                                ll_recommended_product.setVisibility(View.VISIBLE);
                            }

                            break;
                        case HttpApi.GET_IS_SHIELD_ID://发布话题申诉冻结
                            // Status 0 means publishing is allowed; any other value shows the
                            // suspension notice and stops there.
                            int statusValue = jsonObject.optJSONObject("data").optInt("status");
                            if (statusValue == 0) {
                                upDate();
                            } else {
                                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                                builder.setTitle("提示");
                                builder.setMessage("由于多次发布违规话题，现已暂停发布话题权利，如有疑问请在个人中心-帮助与反馈中进行申诉");
                                builder.setPositiveButton("我知道了",
                                        new android.content.DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(android.content.DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.create().show();
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    ToastUtils.showToast(this, "" + commonalityModel.getErrorDesc());
                }
            }
        }
    }

    /**
     * Checks run in order, and the first failure stops with a toast: at least 20 characters, a
     * chosen theme, then sensitive words. The upload then depends on what media exist: images
     * first, else a video, else the text alone.
     */
    private void upDate() {
        // Counts the UTF-16 chars of the raw text, before any filtering.
        if (et_content.getText().toString().length() < 20) {
            ToastUtils.showToast(this, "文字内容不能少于20个字");
            return;
        }
        if (Utility.isEmpty(themeId)) {
            ToastUtils.showToast(this, "请选择话题");
            return;
        }
        // The word list is loaded from CensorWords.txt on every publish attempt.
        SensitiveWord filter = new SensitiveWord("CensorWords.txt", this);
        filter.InitializationWork();//将数据读入内存
        content = et_content.getText().toString();
        // Kept in a field because releaseTopic sends it only after the asynchronous uploads
        // finish.
        content = filter.filterInfo(content);//传递想要过滤的字符串s.filterInfo()返回过滤后的字符串
        // On a hit, the filtered text goes back into the box so the user sees what was replaced.
        if (filter.isContain()) {
            ToastUtils.showToast(this, "内容中包含敏感词汇");
            et_content.setText(content);
            return;
        }
        // A second check refuses text that already contains the replacement string itself.
        if (content.contains(filter.getReplceStr())) {
            ToastUtils.showToast(this, "内容中包含敏感词汇");
            return;
        }
        // Image mode: the first image is compressed and uploaded on a worker thread, and
        // onSucceedUrl uploads the rest one by one.
        if (selectList.size() > 0) {
            showProgress();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The upload state is reset on every attempt, so URLs from an earlier try are
                    // not sent again.
                    upLoadResultPicList.clear();
                    upLoadPositon = 0;
                    upLoadType = "png";
                    LogUtils.e("压缩前文件大小==" + FileSizeUtil.getAutoFileOrFilesSize(selectList.get(upLoadPositon).getPath()));
                    String userPhoto = CompressImageUtils.compressImage(selectList.get(upLoadPositon).getPath(), PublicarActivity.this);
                    LogUtils.e("压缩后文件大小==" + FileSizeUtil.getAutoFileOrFilesSize(userPhoto));
                    OSSUpLoadImage.upLoadImageAddCase("yilian-android", System.currentTimeMillis() + ".png", userPhoto, PublicarActivity.this);
                }
            }).start();
        } else if (list.size() > 0) {
            // Video mode: a GIF preview built from the start of the video is uploaded first, then
            // the video itself.
            showProgress();
            Uri selectedVideoUri = Uri.fromFile(new File(list.get(0)));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The settings ask for 4 frames per second from second 0 to second 3 of the
                    // video.
                    BitmapExtractor bitmapExtractor = new BitmapExtractor();
                    //设置每秒捕获的帧数
                    bitmapExtractor.setFPS(4);
                    //设置截取的时间范围(0-3秒)
                    bitmapExtractor.setScope(0, 3);
                    List<Bitmap> bitmaps = bitmapExtractor.createBitmaps(PublicarActivity.this, selectedVideoUri);
                    // The GIF is written to the root of external storage under a millisecond
                    // timestamp name, which is also its OSS object name.
                    String path_1 = String.valueOf(System.currentTimeMillis()) + ".gif";
                    //指定文件路径
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path_1;
                    GIFEncoder localGIFEncoder = new GIFEncoder();
                    // The first frame initialises the encoder, and the remaining frames are
                    // appended in order before finish closes the file.
                    localGIFEncoder.init(bitmaps.get(0));
                    localGIFEncoder.start(dirPath);
                    for (int i = 1; i < bitmaps.size(); i++) {
                        localGIFEncoder.addFrame(bitmaps.get(i));
                    }
                    localGIFEncoder.finish();
                    // Set before uploading, so onSucceedUrl treats this result as the preview and
                    // moves on to the video.
                    upLoadType = "gif";
                    OSSUpLoadImage.upLoadImageAddCase("yilian-android", path_1, dirPath, PublicarActivity.this);
                }
            }).start();
        } else if (list.size() == 0) {
            // Text only: publish directly without any upload.
            showProgress();
            releaseTopic();
        }
    }

    /**
     * A failure or error on any request only hides the progress, which ends this publish attempt.
     */
    @Override
    public void onFail(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @Override
    public void onItemWidgetClickListener(View view, int position) {
        // Doctor list callback: the delete control clears every doctor pick, and any other view
        // opens the details dialog for that row.
        if (view.getId() == R.id.tv_delete) {
            backDoctorInfo.clear();
            mDoctorAdapter.notifyDataSetChanged();
        } else {
            RecommendDoctorDialog recommendDoctorDialog = new RecommendDoctorDialog(this, false, backDoctorInfo.get(position));
            recommendDoctorDialog.show();
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Product list callback: the delete control clears every product pick, and any other view
        // opens the details dialog for that row.
        if (view.getId() == R.id.tv_delete) {
            backGoodsInfo.clear();
            mGoodsAdapter.notifyDataSetChanged();
        } else {
            RecommendDeviceDialog recommendDeviceDialog = new RecommendDeviceDialog(this, false, backGoodsInfo.get(position));
            recommendDeviceDialog.show();
        }
    }

    /**
     * 成功弹窗
     */
    private void showDialog(String title, String msg) {
        // Confirming closes the dialog, opens the signed-in user's profile and finishes this
        // screen.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title, 0xff333333, 16);
        builder.setMessage(msg);
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent personalDetailsIntent = new Intent(mContext, PersonalDetailsActivity.class);
                        personalDetailsIntent.putExtra("userId", spUtils.getUserId());
                        startActivity(personalDetailsIntent);
                        finish();
                    }
                });
        builder.setPositiveButton(0xff3a9cf6);
        builder.setMsgStyle(0xff333333, 14, 1.2f);
        builder.create().show();
    }
}
