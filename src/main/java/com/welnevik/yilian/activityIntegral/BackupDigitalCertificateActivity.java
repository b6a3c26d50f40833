/*
 * Shows the private key passed in the launching Intent both as text and as a QR code, and saves a
 * picture of the screen to the gallery as a backup. Tapping the backup button asks for
 * write-storage permission. Once it is granted, a delayed task draws the root layout to a bitmap
 * and saves it, then tells the server the key is backed up. The screen closes when the server
 * answers that request with status "200". The isFirst flag keeps repeated permission grants from
 * starting a second save while one is still pending.
 */
package com.welnevik.yilian.activityIntegral;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ImgUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ImageUtils;

import org.json.JSONObject;

/**
 * 备份数字证书
 */
public class BackupDigitalCertificateActivity extends BaseActivity implements NetWorkListener, View.OnClickListener {
    /**
     * Request code passed to requestPermission; permissinSucceed compares against it to know the
     * grant came from the backup button.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 10000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题文本

    @BindView(R.id.tv_back)
    TextView tv_back;//返回
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_privateKey)
    TextView tv_privateKey;//私钥
    @BindView(R.id.iv_sacn)
    ImageView iv_sacn;//扫描二维码


    /**
     * Cleared when a save is scheduled and set again inside the delayed task, so grants during the
     * 1.5-second wait start no second save, though showProgress still runs for them.
     */
    private boolean isFirst = true;//没有正在进行的保存

    private String privateKey;//私钥
    private String privateKeyType;//私钥类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_certificate);
        initView();
        // Must run after initView, because privateKey is only read from the Intent there; the same
        // string fills both the text view and the QR code.
        createScanAndSetView(privateKey, iv_sacn);
    }

    private void initView() {
        privateKey = getIntent().getStringExtra("PRIVATEKEY");
        privateKeyType = getIntent().getStringExtra("PRIVATEKEYTYPE");
        /**标题文本*/
        tvTitle.setText("备份数字证书");

        /**返回*/
        tv_back.setOnClickListener(v -> {
            finish();
        });
        tv_privateKey.setText(privateKey);

        // A key type of "1" hides the back button, so the user cannot leave this screen that way
        // before backing up.
        if (!Utility.isEmpty(privateKeyType) && "1".equals(privateKeyType)) {
            tv_back.setVisibility(View.GONE);
        }
    }

    /**
     * 备份完找服务器确认一遍
     */
    private void doQuery() {
        try {
            // The body sends the user id with backup set to "1"; the reply comes back through
            // onSucceed, onFail or onError.
            JSONObject json = okHttpUtils.getJsonParams();
            json.put("userId", spUtils.getUserId());
            json.put("backup", "1");
            okHttpUtils.postJson(HttpApi.PRIVATE_KEY_BACKUP_STATUS, json, HttpApi.PRIVATE_KEY_BACKUP_STATUS_ID, this, this);


        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject object, int requestCode, CommonalityModel model) {
        if (object != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if ("200".equals(model.getStatusCode())) {
                if (requestCode == HttpApi.PRIVATE_KEY_BACKUP_STATUS_ID) {

                    finish();
                }
            } else {
                ToastUtils.showToast(BackupDigitalCertificateActivity.this, model.getErrorDesc() + "");
            }
        }

        // Runs for every success callback, including non-200 replies and other request codes, so
        // the progress shown at grant time is always cleared.
        hideProgress();
    }

    @Override
    public void onFail(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(int requestCode, Exception e) {
        hideProgress();
    }

    @OnClick({R.id.tv_backUp})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_backUp:
                //申请读写权限
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void permissinSucceed(int requestCode) {
        super.permissinSucceed(requestCode);
        if (WRITE_EXTERNAL_STORAGE == requestCode) {
            showProgress();
            if (isFirst) {
                isFirst = false;
                getAndSaveImageToPhoto();
            }
        }
    }

    private void getAndSaveImageToPhoto() {
        // The layout is captured 1500 ms after the grant, and the saved image is whatever ll_root
        // shows at that moment, key text and QR code included.
        new Handler().postDelayed(()->{
            Bitmap drawingCache=ImageUtils.view2Bitmap(ll_root);
            boolean isSuccess = ImgUtils.saveImageToGallery(BackupDigitalCertificateActivity.this, drawingCache);
            // Reset before the result is checked, so a failed save can be retried by tapping
            // backup again.
            isFirst = true;

            if (isSuccess) {
                ToastUtils.showToast(BackupDigitalCertificateActivity.this, "图片已保存");
                // Progress stays visible here; the server callback hides it.
                doQuery();
            } else {
                ToastUtils.showToast(BackupDigitalCertificateActivity.this, "备份私钥图片图片失败，请重试");
                hideProgress();
            }
        },1500);



    }

    /**
     * 生成扫码一扫
     */
    private void createScanAndSetView(String content, ImageView view) {
        // The QR bitmap is 180 dp wide, converted to pixels for this screen's density, black on
        // white, with the center icon resource passed in.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap1(content,
                DensityUtils.dip2px(this, 180), "utf-8", "H",
                "1", Color.BLACK, Color.WHITE,
                null,
                BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_sacn_center), 0.3F);
        view.setImageBitmap(bitmap);
    }


}
