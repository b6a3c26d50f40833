/*
 * Lets the user supply a key by reading a QR code, either live through the camera or from an image
 * picked in the gallery, and hands the decoded text back to the calling activity. A tap on the
 * upload area opens a chooser dialog whose entries start the camera scan, open the gallery, or
 * cancel. Both routes end in onActivityResult; gallery images then pass through handleAlbumPic and
 * scanningImage, which decode them with ZXing's QR reader. Every successful route puts the text in
 * the "privateKey" extra, sets IntegralTurnOutActivity's result code and finishes.
 */
package com.welnevik.yilian.activityIntegral;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.CaptureActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.CompressImageUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.RGBLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;

import org.json.JSONObject;

public class ImportDigitalCertificateActivity extends BaseActivity implements NetWorkListener, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    /**
     * Inflated on the first dialog request and reused together with mDialog after that.
     */
    private View mAvatarView = null;
    private Dialog mDialog = null;
    /**
     * Request code that lets onActivityResult tell gallery results apart from the ZXing scan
     * result.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;


    /**
     * 二维码图片所在的bitmap
     */
    private Bitmap scanBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_digital_certificate);
        initView();
    }

    private void initView() {
        tvTitle.setText("上传数字证书");
        tv_back.setOnClickListener(view -> finish());

    }

    private void doQuery() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.DEAL_RECORD, jsonParams, HttpApi.DEAL_RECORD_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject response, int i, CommonalityModel model) {
        // Only a non-200 status is reported, as a toast with the server's error text; a 200 reply
        // needs no further handling here.
        if (response != null && model != null && !Utility.isEmpty(model.getStatusCode())) {
            if (!"200".equals(model.getStatusCode())) {
                ToastUtils.showToast(this, "" + model.getErrorDesc());
            }
        }
        hideProgress();
    }

    @Override
    public void onFail(int i) {
        hideProgress();
    }

    @Override
    public void onError(int i, Exception e) {
        hideProgress();
    }

    @Override
    @OnClick({R.id.ll_upLoad})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_upLoad:
                showSelectDialog();
                break;
        }
    }

    private void showSelectDialog() {
        LayoutInflater inflater = LayoutInflater.from(ImportDigitalCertificateActivity.this);
        // The dialog is built and its listeners set only on the first call; later calls show the
        // same dialog again.
        if (mAvatarView == null) {
            mAvatarView = inflater.inflate(R.layout.choose_avatar, (ViewGroup) findViewById(R.id.dialog));
            mDialog = new Dialog(ImportDigitalCertificateActivity.this, R.style.CustomDialog1);
            mDialog.setContentView(mAvatarView);
            TextView choose_cam = (TextView) mAvatarView.findViewById(R.id.choose_cam);
            choose_cam.setText("扫描二维码");
            TextView choose_album = (TextView) mAvatarView.findViewById(R.id.choose_album);
            choose_album.setText("本地相册");
            TextView choose_cancel = (TextView) mAvatarView.findViewById(R.id.choose_cancel);
            choose_cam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();

                    // ZXing's IntentIntegrator starts CaptureActivity limited to QR codes, with
                    // camera 0, no beep and the scanned image kept; its result comes back through
                    // onActivityResult.
                    IntentIntegrator integrator = new IntentIntegrator(ImportDigitalCertificateActivity.this);
                    integrator.setDesiredBarcodeFormats("QR_CODE");
                    integrator.setCaptureActivity(CaptureActivity.class);
                    integrator.setPrompt("");
                    integrator.setCameraId(0);//前置或者后置摄像头
                    integrator.setBeepEnabled(false);//扫描成功的「哔哔」声
                    integrator.setBarcodeImageEnabled(true);
                    integrator.initiateScan();

                }
            });
            choose_album.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // The system content picker accepts any image type, and its result comes back
                    // with REQUEST_CODE_SCAN_GALLERY.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
                }
            });
            choose_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        // The width is set before every show so the dialog spans the full display width.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        int width = display.getWidth(); //获取屏幕宽度

        lp.width = width;//设置宽度
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_SCAN_IMAGE: result code returned with the text recognised from a scanned image
        if (resultCode == CaptureActivity.RESULT_SCAN_IMAGE) {
            // Checked first and for any request code; the text CaptureActivity recognised is
            // passed straight back to the caller.
            Intent intent = new Intent();
            intent.putExtra("privateKey", data.getStringExtra("scanningImageResult"));
            setResult(IntegralTurnOutActivity.PRIVATE_KEY_FORRESULT_RESULTCODE, intent);
            finish();
            return;
        }
        // Any other result counts only when it is RESULT_OK, so a cancelled scan or gallery pick
        // leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN_GALLERY) {
                handleAlbumPic(data);
            } else {
                // Any other RESULT_OK request is treated as the IntentIntegrator scan started from
                // the dialog, and its decoded contents become the key.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                Intent intent = new Intent();
                intent.putExtra("privateKey", result.getContents());
                setResult(IntegralTurnOutActivity.PRIVATE_KEY_FORRESULT_RESULTCODE, intent);
                finish();
            }
        }
    }

    private void handleAlbumPic(Intent data) {
        // Content uri of the picked image; scanningImage returns null when it is null.
        final Uri uri = data.getData();

        // The caller receives the key only if a QR code is found; otherwise a toast reports the
        // failure and this screen stays open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = scanningImage(uri);
                if (result != null) {
                    Intent intent = new Intent();
                    intent.putExtra("privateKey", result.getText());
                    setResult(IntegralTurnOutActivity.PRIVATE_KEY_FORRESULT_RESULTCODE, intent);
                    finish();
                } else {
                    ToastUtils.showToast(ImportDigitalCertificateActivity.this, "识别失败");
                }
            }
        });

    }

    /**
     * Decodes a QR code from the image at the given uri; returns null if none is found.
     */
    public Result scanningImage(Uri mPath) {
        if (mPath == null) {
            return null;
        }
        // The character-set hint tells the decoder to read the QR payload bytes as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        scanBitmap = CompressImageUtils.decodeUri(this, mPath, 1500, 1500);
        // The bitmap is turned into luminance values, and HybridBinarizer then thresholds them
        // into the black-and-white matrix that QRCodeReader works on.
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // decode throws when no QR code is found or it cannot be read, and each such exception
            // becomes a null result.
            return reader.decode(bitmap1, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
