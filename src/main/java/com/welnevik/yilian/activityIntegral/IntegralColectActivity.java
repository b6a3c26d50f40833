/*
 * Shows a QR code for receiving points. The account name comes from the launching intent; it is
 * shown as text and encoded into the code, and every edit to the amount field re-encodes the code
 * as the name, a hyphen and the amount. Along with IntegralEditInputFilter, a TextWatcher tidies
 * the typed amount: at most six decimals, a lone "." becomes "0.", and a leading 0 must be
 * followed by ".". A layout listener clears the field's focus once the keyboard looks closed.
 * Tapping the account name copies it to the clipboard and shows a popup, which closes on touch or
 * after about 600 ms through the handler.
 */
package com.welnevik.yilian.activityIntegral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.welnevik.yilian.utils.IntegralEditInputFilter;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.ToastUtils;

import org.json.JSONObject;

public class IntegralColectActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_sacn)
    ImageView iv_sacn;
    @BindView(R.id.tv_accountName)
    TextView tv_accountName;

    @BindView(R.id.et_colect_numbers)
    EditText et_colect_numbers;
    @BindView(R.id.rl_ed)
    RelativeLayout rl_ed;

    /**
     * Shared by popupShowCopy, the popup's touch listener and the handler; whichever closes it
     * sets it to null, so the others skip it.
     */
    private PopupWindow pop;
    /**
     * Read from the intent in initView and used as the base text of every QR code.
     */
    String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_colect);

        initView();
        editextLisener();

        // Compares the root view height with the bottom of the visible frame. A difference of 200
        // px or less counts as keyboard hidden: root 1920 and frame bottom 1800 give 120, so the
        // amount field loses focus.
        rl_ed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                final Rect r = new Rect();

                rl_ed.getWindowVisibleDisplayFrame(r);
                int heightDiff = rl_ed.getRootView().getHeight() - r.bottom;

                if (heightDiff <= 200)
                { // 说明键盘是收起状态
                    et_colect_numbers.clearFocus();

                }


            }

        });

    }

    private void editextLisener() {
        et_colect_numbers.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            /*
             * 删除相关的功能，如果有输入小数点，只能输入六位小数点
             */


                //删除“.”后面超过6位后的数据
                if (s.toString().contains(".")) {
                    // Counts digits after the point: for "1.1234567", length 9 minus 1 minus index
                    // 1 gives 7, so the text is cut at index 1+7 to "1.123456".
                    if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 7);
                        // setText here re-enters this watcher; the shortened text no longer meets
                        // the condition, so the nesting stops after one level.
                        et_colect_numbers.setText(s);
                        et_colect_numbers.setSelection(s.length());

                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_colect_numbers.setText(s);
                    et_colect_numbers.setSelection(2);

                }
                //如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_colect_numbers.setText(s.subSequence(0, 1));
                        et_colect_numbers.setSelection(1);
                        return;

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including the ones made above, so the code matches the
                // final text: name ab with amount 1.5 encodes ab-1.5, and an empty field encodes
                // ab alone.
                if (!Utility.isEmpty(et_colect_numbers.getText().toString())){
                    createScanAndSetView(accountName + "-" + et_colect_numbers.getText().toString() , iv_sacn);
                }else {
                    createScanAndSetView(accountName , iv_sacn);
                }
            }
        });

    }

    private void initView() {
        // Must be set before any edit reaches the watcher; onCreate calls initView before
        // editextLisener.
        accountName = getIntent().getStringExtra("accountName") ;

        tvTitle.setText("收取");
        tv_back.setOnClickListener(v -> IntegralColectActivity.this.finish());

        tv_accountName.setText(accountName);

        createScanAndSetView(accountName , iv_sacn);


        // The filter acts on input before it reaches the text; the watcher then adjusts whatever
        // the filter lets through.
        InputFilter[] filters = { new IntegralEditInputFilter() };
        //限制输入的格式的过滤器
        et_colect_numbers.setFilters(filters);
    }



    private void doQuery() {

        try {
            JSONObject data = okHttpUtils.getJsonParams();
            data.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.CASE_REPORT_LIST, data, HttpApi.CASE_REPORT_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSucceed(JSONObject result, int what, CommonalityModel model) {
        // Empty answers only hide the progress; non-200 answers also show the server's error text.
        if (result == null || model == null || Utility.isEmpty(model.getStatusCode())) {
            hideProgress();
            return;
        }
        if (!"200".equals(model.getStatusCode())) {
            ToastUtils.showToast(IntegralColectActivity.this, "" + model.getErrorDesc());
        }
        hideProgress();
    }

    @Override
    public void onFail(int what) {
        hideProgress();
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
    }

    /**
     *  二维码生成
     *
     * @param url
     */
    private void createScanAndSetView(String url , ImageView iv) {
        // The bitmap side is 164 dp converted to pixels, so its size follows screen density; the
        // code is drawn black on white, and a new bitmap is built on every call.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap1(url, DensityUtils.dip2px(this, 164F), "utf-8",
                "H", "1", Color.BLACK, Color.WHITE, null,
                null,  0F);
        iv.setImageBitmap(bitmap);
    }


    /**
     * 方法描述：
     *
     * @param textView : 需要复制的文本
     */
    public void putTextIntoClip(TextView textView) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("simple text copy", textView.getText().toString());
        // 把数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(clipData);
    }


    @OnClick(R.id.tv_accountName)
    public void onClick(View view) {
        // The name is copied first; the popup then confirms it under the tapped view.
        switch (view.getId()) {
            case R.id.tv_accountName:
                putTextIntoClip(tv_accountName);
                popupShowCopy(tv_accountName);
                break;
        }
    }

    private void popupShowCopy(View view) {
        // The popup spans the full width under the tapped view, and the true argument makes it
        // focusable.
        View conentView = getLayoutInflater().inflate(R.layout.pop_copy_layout, null, false);

        //设置 PopupWindow 的宽高
        int w = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;//高度

        //将布局与 PopupWindow 连接起来生成Popwindow实例
        pop = new PopupWindow(conentView, w, h, true);

        //设置 PopupWindow 从 View 的左下角显示
        pop.showAsDropDown(view);

        //监听窗口的触摸事件
        conentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch for other handlers after the popup is closed.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
                return false;
            }
        });

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // backgroundAlpha(1f) keeps the window fully opaque both while the popup shows and
                // after it is dismissed.
                backgroundAlpha(1f);
            }
        });
        //设置背景色
        backgroundAlpha(1f);

        // Sleeps 600 ms off the main thread and then sends message 200, so the popup closes about
        // 0.6 s after it appears unless a touch closed it first.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(600);
                    Message message = new Message();
                    message.what = 200;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    LogUtils.e("Exception===" + e.toString());
                }
            }
        }).start();
    }

    /**
     * Created with the activity, so it handles messages on the main thread; message 200 dismisses
     * the popup only while it is still showing, so a popup already closed by touch is left alone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {//更新UI
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            }
        }
    };

    public void backgroundAlpha(float bgAlpha)        //控制窗口背景
    {
        // Changes the alpha of the whole window's attributes; 1f is fully opaque and 0f fully
        // transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
