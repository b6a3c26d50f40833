/*
 * Shows a swipeable set of five promotional cards, each with the stored user name and a QR code
 * built from the "webpageUrl" intent extra, plus a row of dots marking the visible card. initView
 * inflates and fills the cards and installs them in the pager in a fixed order. onPageSelected
 * records the visible index in currentViewPagerPosition, which the save button and all five share
 * buttons read to pick the card's root layout to capture. Saving writes the captured bitmap to the
 * gallery after a delay. Sharing first checks that the target app is installed, then after a delay
 * captures the card, writes it to a file whose path is kept in imgUrl, and hands that path to the
 * WeChat, Weibo or QQ sender.
 */
package com.welnevik.yilian.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ImageUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page-change listener so that the dot row and the card chosen for capture follow
 * the pager.
 */
public class PrivateQRCodeActivity extends BaseActivity implements NetWorkListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the five card views that the adapter serves; it stays null until initView fills it.
     */
    private List<View> viewList;
    private View view1, view2, view5;
    private View view3, view4;
    @BindView(R.id.ll_point)
    ViewGroup ll_point;
    private ImageView iv_point;//小圆点
    /**
     * 底部小圆点数组
     */
    private ImageView[] ivPointArray;
    LinearLayout.LayoutParams layoutParams;
    ImageView iv_shareBgOne, iv_sacnOne;
    TextView tv_desSourceOne;
    RelativeLayout rl_rootOne;
    ImageView iv_shareBgTwo, iv_sacnTwo;
    TextView tv_desSourceTwo;
    RelativeLayout rl_rootTwo;

    /**
     * Path string of the last card image written by updateShareUI; every share method reads it, so
     * it only has meaning after that delayed step has run.
     */
    private String imgUrl;

    RelativeLayout rl_rootThree;
    ImageView iv_shareBgThree, iv_sacnThree;
    TextView tv_desSourceThree;

    RelativeLayout rl_rootFour;
    ImageView iv_shareBgFour, iv_sacnFour;
    TextView tv_desSourceFour;

    ImageView iv_sacnfive;
    TextView tv_desSourcefive;
    RelativeLayout rl_rootfive;

    private IWXAPI api;
    /**
     * Read from the launching intent and encoded into all five QR codes.
     */
    private String webpageUrl;
    /**
     * Index of the visible page, 0 to 4, updated by onPageSelected; it starts at 0 because the
     * pager opens on its first page.
     */
    private int currentViewPagerPosition = 0;
    /**
     * Sent as the title of the WeChat message in shareUrl.
     */
    private String title = "医链健康";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_qrcode);
        tvTitle.setText("专属二维码");
        tv_right.setText("保存");
        tv_back.setOnClickListener(view -> {
            this.finish();
        });
        // An OutOfMemoryError while inflating cards or drawing QR bitmaps is caught here and
        // reported with a toast instead of ending the activity.
        try {
            initView();
        } catch (OutOfMemoryError e) {
            ToastUtils.showToast(this, "内存不足，分享失败");
        }
        // The dots are sized from viewList, so this has to run after initView has built the list.
        initPoint();

    }

    /**
     * The pages are the prebuilt views themselves: instantiateItem attaches a view and returns it
     * as the page key, isViewFromObject compares by identity, and destroyItem detaches that same
     * view. Pages are therefore reattached, not inflated again, when the pager drops and restores
     * them.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    private void initView() {
        // The WeChat API object is created and registered with the same app id before any share;
        // shareUrl later sends through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        webpageUrl = getIntent().getStringExtra("webpageUrl");
        // Each card is inflated without a parent; the pager adapter attaches it when the page is
        // shown.
        LayoutInflater lf = getLayoutInflater();
        view5 = lf.inflate(R.layout.item_private_qrcodefive, null);
        view1 = lf.inflate(R.layout.item_private_qrcodeone, null);
        view2 = lf.inflate(R.layout.item_private_qrcodetwo, null);
        view3 = lf.inflate(R.layout.item_private_qrcodethree, null);
        view4 = lf.inflate(R.layout.item_private_qrcodefour, null);

        iv_shareBgOne = (ImageView) view1.findViewById(R.id.iv_shareBgOne);
        iv_sacnOne = (ImageView) view1.findViewById(R.id.iv_sacnOne);
        rl_rootOne = (RelativeLayout) view1.findViewById(R.id.rl_rootOne);
        tv_desSourceOne = (TextView) view1.findViewById(R.id.tv_desSourceOne);
        tv_desSourceOne.setText(spUtils.getUserName() + "向你推荐医链健康DAPP");
        // Picasso fills the background asynchronously, so the image can arrive after the card is
        // first displayed.
        Picasso.with(MyApplication.getContext())
                .load("http://yilian-android.oss-cn-beijing.aliyuncs.com/private-share/privateImgOne.png")
                .into(iv_shareBgOne);
        // Each card gets its own QR bitmap of the same content, so five bitmaps are built in
        // total.
        createScanAndSetView(webpageUrl, iv_sacnOne);


        iv_shareBgTwo = (ImageView) view2.findViewById(R.id.iv_shareBgTwo);
        iv_sacnTwo = (ImageView) view2.findViewById(R.id.iv_sacnTwo);
        rl_rootTwo = (RelativeLayout) view2.findViewById(R.id.rl_rootTwo);
        tv_desSourceTwo = (TextView) view2.findViewById(R.id.tv_desSourceTwo);
        tv_desSourceTwo.setText(spUtils.getUserName() + "向你推荐医链健康DAPP");
        Picasso.with(MyApplication.getContext())
                .load("http://yilian-android.oss-cn-beijing.aliyuncs.com/private-share/privateImgTwo.png")
                .into(iv_shareBgTwo);

        createScanAndSetView(webpageUrl, iv_sacnTwo);

        iv_shareBgThree = (ImageView) view3.findViewById(R.id.iv_shareBgThree);
        iv_sacnThree = (ImageView) view3.findViewById(R.id.iv_sacnThree);
        rl_rootThree = (RelativeLayout) view3.findViewById(R.id.rl_rootThree);
        tv_desSourceThree = (TextView) view3.findViewById(R.id.tv_desSourceThree);
        tv_desSourceThree.setText(spUtils.getUserName() + "向你推荐医链健康DAPP");
        Picasso.with(MyApplication.getContext())
                .load("http://yilian-android.oss-cn-beijing.aliyuncs.com/private-share/privateImgThree.png")
                .into(iv_shareBgThree);
        createScanAndSetView(webpageUrl, iv_sacnThree);

        iv_shareBgFour = (ImageView) view4.findViewById(R.id.iv_shareBgFour);
        iv_sacnFour = (ImageView) view4.findViewById(R.id.iv_sacnFour);
        rl_rootFour = (RelativeLayout) view4.findViewById(R.id.rl_rootFour);
        tv_desSourceFour = (TextView) view4.findViewById(R.id.tv_desSourceFour);
        tv_desSourceFour.setText(spUtils.getUserName() + "向你推荐医链健康DAPP");
        Picasso.with(MyApplication.getContext())
                .load("http://yilian-android.oss-cn-beijing.aliyuncs.com/private-share/privateImgFour.png")
                .into(iv_shareBgFour);
        createScanAndSetView(webpageUrl, iv_sacnFour);

        // The fifth card has no remote background, only the description text and the QR code.
        iv_sacnfive = (ImageView) view5.findViewById(R.id.iv_sacnfive);
        tv_desSourcefive = (TextView) view5.findViewById(R.id.tv_desSourcefive);
        rl_rootfive = (RelativeLayout) view5.findViewById(R.id.rl_rootfive);
        tv_desSourcefive.setText(spUtils.getUserName() + "向你推荐医链健康DAPP");
        createScanAndSetView(webpageUrl, iv_sacnfive);

        // Insertion order defines the page indices: 0 is view5, 1 view2, 2 view4, 3 view3 and 4
        // view1. The index chains in onClick and updateShareUI map to the same order, so changing
        // it here means changing them in step.
        viewList = new ArrayList<>();
        viewList.add(view5);
        viewList.add(view2);
        viewList.add(view4);
        viewList.add(view3);
        viewList.add(view1);
        // The adapter reads viewList.size(), so it is attached only after the list is complete.
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel result) throws JSONException {

    }

    @Override
    public void onError(int responseCode, Exception e) {

    }

    @Override
    public void onFail(int what) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currentViewPagerPosition) {
        this.currentViewPagerPosition = currentViewPagerPosition;
        LogUtils.e("currentViewPagerPosition>>>" + currentViewPagerPosition);
        //高亮当前页的小圆点，其余置为未选中
        for (int i = 0; i < viewList.size(); i++) {
            ivPointArray[currentViewPagerPosition].setBackgroundResource(R.drawable.shape_bg_point_enable);
            if (currentViewPagerPosition != i) {
                ivPointArray[i].setBackgroundResource(R.drawable.shape_bg_point_disable);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tv_right, R.id.weixinghaoyou, R.id.pengyouquan, R.id.xinlang, R.id.qq_friends, R.id.qq_zone})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_right:
                // For example, position 2 is view4, so rl_rootFour is saved.
                if (currentViewPagerPosition == 0) {
                    getAndSaveImageToPhoto(rl_rootfive);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 1) {
                    getAndSaveImageToPhoto(rl_rootTwo);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 2) {
                    getAndSaveImageToPhoto(rl_rootFour);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 3) {
                    getAndSaveImageToPhoto(rl_rootThree);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 4) {
                    getAndSaveImageToPhoto(rl_rootOne);//rl_root 指你要截取的view
                }
                break;
            case R.id.weixinghaoyou:
                updateShareUI(0);
                break;
            case R.id.pengyouquan:
                updateShareUI(1);
                break;
            case R.id.xinlang:
                updateShareUI(2);
                break;
            case R.id.qq_friends:
                updateShareUI(3);
                break;
            case R.id.qq_zone:
                updateShareUI(4);
                break;
        }
    }

    private void getAndSaveImageToPhoto(View view) {

        // Capture and save run 1500 ms later on the main looper. The view is fixed when the click
        // happens, so swiping during the wait still saves the card that was visible at the click.
        new Handler().postDelayed(() -> {
            // view2Bitmap renders the layout, and the boolean from saveImageToGallery picks the
            // success toast or the retry toast.
            if (ImgUtils.saveImageToGallery(PrivateQRCodeActivity.this, ImageUtils.view2Bitmap(view)))
                ToastUtils.showToast(this, "专属二维码已保存");
            else
                ToastUtils.showToast(this, "专属二维码保存失败，请重试");

        }, 1500);

    }

    /**
     * 初始化 小圆点
     */
    private void initPoint() {
        // Builds one dot per page, each 20 by 20 px. Every dot except the first gets a 20 px left
        // margin, and only the first starts enabled, matching the pager's initial page 0.
        ivPointArray = new ImageView[viewList.size()];
        int size = viewList.size();
        //循环将小圆点放入imagview数组中
        for (int i = 0; i < size; i++) {
            iv_point = new ImageView(this);
            layoutParams = new LinearLayout.LayoutParams(20, 20);
            if (i == 0) {
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_enable);
            } else {
                layoutParams.leftMargin = 20;
                iv_point.setBackgroundResource(R.drawable.shape_bg_point_disable);
            }
            iv_point.setLayoutParams(layoutParams);
            // The 50 px horizontal padding is applied to every dot, including the first.
            iv_point.setPadding(50, 0, 50, 0);
            ivPointArray[i] = iv_point;
            //将小圆点放入布局中
            ll_point.addView(ivPointArray[i]);
        }

    }

    /**
     * @param content 跳转的链接内容
     * @param into    把二维码设置在哪个imagview中
     */
    private void createScanAndSetView(String content, ImageView into) {

        // The center icon is decoded on each call, so it is decoded once for each of the five QR
        // codes.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sacn_center);
        // The size is 164 dp converted to pixels for this screen; the content is drawn black on
        // white, and the icon is passed in together with the 0.3 and the other fixed arguments.
        into.setImageBitmap(QRCodeUtil.createQRCodeBitmap1(content, DensityUtils.dip2px(this, 164.0F),
                "utf-8", "H", "1", Color.BLACK, Color.WHITE, null, bitmap, 0.3F));
    }

    /**
     * Types 0 and 1 need WeChat, 2 needs Weibo, and 3 and 4 need QQ; if the app is missing, a
     * toast is shown and the method returns before anything is captured. Any other type passes
     * every check and reaches the delayed step, where no sender branch matches it.
     */
    private void updateShareUI(int type) {
        if (type == 0 || type == 1) {
            if (!isInstalled(this, "com.tencent.mm")) {
                ToastUtils.showToast(PrivateQRCodeActivity.this, "请您先安装微信");
                return;
            }
        }
        if (type == 2) {
            if (!isInstalled(this, "com.sina.weibo")) {
                ToastUtils.showToast(PrivateQRCodeActivity.this, "请您先安装新浪微博");
                return;
            }
        }
        if (type == 3 || type == 4) {
            if (!isInstalled(this, "com.tencent.mobileqq")) {
                ToastUtils.showToast(PrivateQRCodeActivity.this, "请您先安装手机QQ");
                return;
            }
        }

        // The card is chosen inside run(), 2000 ms after the click, so the page shared is the one
        // visible when the delay ends, not the one visible at the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap shareBitmap = null;
                if (currentViewPagerPosition == 0) {
                    shareBitmap = ImageUtils.view2Bitmap(rl_rootfive);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 1) {
                    shareBitmap = ImageUtils.view2Bitmap(rl_rootTwo);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 2) {
                    shareBitmap = ImageUtils.view2Bitmap(rl_rootFour);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 3) {
                    shareBitmap = ImageUtils.view2Bitmap(rl_rootThree);//rl_root 指你要截取的view
                } else if (currentViewPagerPosition == 4) {
                    shareBitmap = ImageUtils.view2Bitmap(rl_rootOne);//rl_root 指你要截取的view
                }
                // imgUrl changes only when a bitmap was captured; otherwise the path from an
                // earlier share stays in place.
                if (shareBitmap != null)
                    imgUrl = String.valueOf(ImageUtils.bitMap2File(shareBitmap));
                // Types 0 and 1 pass through unchanged as the WeChat scene, and 3 and 4 pass
                // through unchanged to shareToQQ.
                if (type == 0) {
                    shareUrl(0);
                } else if (type == 1) {
                    shareUrl(1);
                } else if (type == 2) {
                    sendMultiMessage();
                } else if (type == 3) {
                    shareToQQ(type);
                } else if (type == 4) {
                    shareToQQ(type);
                }
            }
        }, 2000);
    }

    /**
     * 判断某app是否安装
     */
    private boolean isInstalled(Context context, String packageName) {
        // A null or empty name reports false. Otherwise a successful package lookup means the app
        // is installed, and any exception from the lookup, such as the name not being found, means
        // it is not.
        boolean hasInstalled = false;
        if (packageName == null || "".equals(packageName))
            return hasInstalled;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            hasInstalled = true;
            return hasInstalled;
        } catch (Exception e) {
            hasInstalled = false;
            return hasInstalled;
        }
    }

    /**
     * 微信分享
     */
    private void shareUrl(int scene) {
        // The full image is passed by file path, while the thumbnail is the same file decoded and
        // scaled to 120 by 160 px; the decoded original is recycled once the scaled copy exists.
        WXImageObject mediaObject = new WXImageObject();
        mediaObject.setImagePath(imgUrl);
        WXMediaMessage shareMessage = new WXMediaMessage();
        shareMessage.mediaObject = mediaObject;
        shareMessage.title = title;
        // Decoding and scaling need imgUrl to point at a readable image file written by
        // updateShareUI.
        Bitmap bmp = BitmapFactory.decodeFile(imgUrl);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 160, true);
        bmp.recycle();
        shareMessage.thumbData = ImageUtils.BmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A scene other than 0 or 1 leaves req.scene at its default.
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//好友分享
        } else if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
        }
        req.message = shareMessage;
        api.sendReq(req);
    }

    /**
     * 微博
     */
    private void sendMultiMessage() {
        // Installation is checked again here, even though updateShareUI already checked it before
        // the delay.
        if (isInstalled(this, "com.sina.weibo")) {
            WeiboMultiMessage message = new WeiboMultiMessage();
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(BitmapFactory.decodeFile(imgUrl));
            message.imageObject = imageObject;
            // shareHandler is not declared in this class; the message carries only the decoded
            // card image.
            shareHandler.shareMessage(message, false);
        } else {
            ToastUtils.showToast(this, "请您先安装新浪微博");
        }
    }

    /**
     * QQ 分享与空间
     *
     * @param type 3分享 4 空间
     */
    public void shareToQQ(int type) {
        // Type 3 builds QQ friend parameters with req_type 5 and a single local path, and type 4
        // builds QQ Zone parameters with req_type 3 and a one-element path list. Any other type
        // leaves the bundle empty and sends nothing.
        final Bundle params = new Bundle();
        //分享类型
        if (type == 3) {
            params.putInt("req_type", 5);
            // 加载-缩略图(要分享图片的url地址)-本地资源
            params.putString("imageLocalUrl", imgUrl);
        }
        if (type == 4) {
            List<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(imgUrl);
            params.putInt("req_type", 3);
            params.putStringArrayList("imageUrl", (ArrayList<String>) imageUrlList);
        }
        if (type == 3) {
            // The results of both sends are only logged; the user sees no toast on success, error
            // or cancel.
            MyApplication.mTencent.shareToQQ(PrivateQRCodeActivity.this, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    LogUtil.e("qq分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    LogUtil.e("qq分享失败" + uiError.errorCode + "--" + uiError.errorMessage + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    LogUtil.e("qq分享取消");
                }
            });
        }
        if (type == 4) {
            //QQ空间
            MyApplication.mTencent.publishToQzone(this, params, new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    LogUtil.e("qqQzone分享成功");
                }

                @Override
                public void onError(UiError e) {
                    LogUtil.e("qqQzone分享失败" + e.errorCode + "--" + e.errorMessage + "---" + e.errorDetail);
                }

                @Override
                public void onCancel() {
                    LogUtil.e("qqQzone分享取消");
                }
            });
        }
    }

}
