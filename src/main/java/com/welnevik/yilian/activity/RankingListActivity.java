/*
 * Shows a step-count or coin leaderboard for the user's friends or family, and lets the user share
 * a rendered card of their own step rank. onCreate reads an optional date and asks for the step
 * ranking. Each request posts JSON through okHttpUtils with this activity as the NetWorkListener,
 * and onSucceed branches on the request id to fill the list, the user's own row or the invitation
 * data. Sharing runs in a fixed order: storage permission, invitation request, choice popup, then
 * updateShareUI, which builds the card and renders it to an image file that the WeChat, Weibo, QQ,
 * clipboard or QR-code branch then uses. The fields type and leaderboardSelectUserType are shared
 * state that decide which request a tab switch, spinner change or retry sends.
 */
package com.welnevik.yilian.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.adapter.IntegralRankAdapter;
import com.welnevik.yilian.adapter.RankAdapter;
import com.welnevik.yilian.adapter.SpinnerAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.IntegralRankBean;
import com.welnevik.yilian.bean.InvitationInfo;
import com.welnevik.yilian.bean.RankBean;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.DensityUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.QRCodeUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.ImageUtils;
import com.welnevik.yilian.widget.RewritePopwindow;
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
 * Acts both as the screen and as the listener for every request it sends, so all responses come
 * back through onSucceed, onFail or onError and are told apart by the flag id.
 */
public class RankingListActivity extends BaseActivity implements NetWorkListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;//返回
    @BindView(R.id.tv_family_add)
    TextView tv_family_add;//添加家人

    @BindView(R.id.iv_right)
    ImageView iv_right;//分享

    @BindView(R.id.spinner_time)
    Spinner spinner_time;
    @BindView(R.id.spinner_people)
    Spinner spinner_people;
    @BindView(R.id.lv_ranking)
    ListView lv_ranking;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.tv_num)
    TextView tv_my_step;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_ranking_me)
    TextView tv_ranking_me;

    /**
     * Layout of the share card. updateShareUI fills it and then converts it to a bitmap, so
     * whatever it holds at that moment is what gets shared.
     */
    @BindView(R.id.shareImg)
    RelativeLayout shareImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_steps)
    TextView tv_steps;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_shareBg)
    ImageView iv_shareBg;

    /**
     * Receives the QR code built from webpageUrl when the invitation response arrives, so the code
     * appears on the share card.
     */
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.iv_medal)
    ImageView iv_medal;
    /**
     * Row with the user's own rank. Both ranking responses show it, and any failure or non-200
     * status hides it in favour of ll_no_internet.
     */
    @BindView(R.id.ll_my_rink)
    RelativeLayout ll_my_rink;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    /**
     * Add-family prompt, shown in place of the list when the family ranking has only one row.
     */
    @BindView(R.id.ll_add_family)
    LinearLayout ll_add_family;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.step_line)
    View step_line;
    @BindView(R.id.integral_line)
    View integral_line;
    @BindView(R.id.ll_step)
    LinearLayout ll_step;
    /**
     * Retry layout. Its tv_try_again button reloads the ranking of the current tab.
     */
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    /**
     * Adapter for the coin list. It is rebuilt on each coin response rather than updated in place.
     */
    private IntegralRankAdapter integralAdapter;
    /**
     * WeChat API handle, created in initView and used by shareUrl to send image messages.
     */
    private IWXAPI api;

    /**
     * Labels for the time spinner. initView adds the only entry, so the time choice never changes
     * what is requested.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Labels for the people spinner. Entries are padded with spaces and trimmed before they are
     * compared.
     */
    private List<String> peopleList = new ArrayList<>();
    /**
     * User-scope filter sent with both ranking requests: "0" for friends, "1" for family. The
     * people spinner sets it, and onSucceed reads it to decide whether to show the add-family
     * prompt.
     */
    private String leaderboardSelectUserType = "0";
    private String timeType = "";
    private String peopleType = "";
    private RankAdapter mAdapter;
    /**
     * Stays true until the first successful ranking response. It stops the people spinner's first
     * selection event, which is fired when the adapter is set, from sending a second request on
     * top of the one onCreate already sent.
     */
    private boolean isFirst = true;
    /**
     * Rows of the step list. They are kept here so a row click can look up the userId at the same
     * position.
     */
    private List<RankBean.LeaderboardSportDTOListBean> listInfo = new ArrayList<>();
    private List<IntegralRankBean.LeaderboardCoinDTOListBean> integralListInfo = new ArrayList<>();
    /**
     * The user's own step rank from the latest step response. updateShareUI needs it and does
     * nothing while it is null.
     */
    private RankBean.UserSportLeaderboardBean financeInfo;
    private IntegralRankBean.LeaderboardCoinDTOListBean integralInfo;
    /**
     * Which tab is showing. Row clicks, retry, spinner changes and the permission-status response
     * all branch on it.
     */
    private String type = "1";//1计步 2积分

    /**
     * Sent as belongDate with both ranking requests. It stays an empty string unless the starting
     * intent carries a non-empty "date" extra.
     */
    private String date = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_list);
        tvTitle.setText("排行榜");
        tv_back.setOnClickListener(v -> finish());
        iv_right.setImageResource(R.mipmap.image_share);
        // The extra is read twice; the field is only replaced when the value is not empty.
        if(!Utility.isEmpty(getIntent().getStringExtra("date"))){
            date = getIntent().getStringExtra("date");
        }

        initView();
        // The first load always uses the step tab with the friends scope ("0"), matching the
        // initial values of type and leaderboardSelectUserType.
        getStepRink("1", leaderboardSelectUserType);

    }

    //选择显示的排行榜
    private void initView() {
        // The same id is passed to createWXAPI and to registerApp, so shareUrl's requests go out
        // under the registered app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only stores the label; no request depends on it.
                timeType = timeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_people.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                peopleType = peopleList.get(position);
                // list entries carry trailing spaces for layout
                switch (peopleType.trim()) {
                    case "朋友":
                        leaderboardSelectUserType = "0";
                        break;
                    case "家人":
                        leaderboardSelectUserType = "1";
                        break;
                }
                // Skipped until the first ranking response has set isFirst to false. This covers
                // the selection event fired when setAdapter runs below.
                if (isFirst) {
                    return;
                }
                if (type.equals("1")) {
                    getStepRink("1", leaderboardSelectUserType);
                } else {
                    getIntegralRink(leaderboardSelectUserType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The lists are filled after the listeners are attached but before the adapters are set,
        // so the first selection event finds the label at position 0.
        timeList.add(0, "今日   ");
        peopleList.add(0, "朋友   ");
        peopleList.add(1, "家人   ");
        // Each spinner gets its own adapter over the list it reads in its listener, so a position
        // maps straight back to a label.
        SpinnerAdapter adapter = new SpinnerAdapter(this, timeList);
        spinner_time.setAdapter(adapter);
        SpinnerAdapter adapter1 = new SpinnerAdapter(this, peopleList);
        spinner_people.setAdapter(adapter1);

        //listview点击事件  查看别的用户详情
        lv_ranking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position,
                                    long id) {
                // Opens the profile of the tapped user. The position is looked up in whichever
                // list backs the adapter currently set.
                Intent intent = new Intent(RankingListActivity.this, PersonalDetailsActivity.class);
                // the row belongs to the list on show: steps (type "1") or coins
                intent.putExtra("userId", "1".equals(type) ? listInfo.get(position).getUserId()
                        : integralListInfo.get(position).getUserId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //判断是否需要重新启动本页面
    @Override
    protected void onRestart() {
        super.onRestart();
        //判断是否需要重新启动本页面
        if (isNeedRestart()) {
            LogUtils.e(TAG, "onRestart--关闭分享页面");
            // Starts this same activity class with CLEAR_TOP and no animation, which brings the
            // existing instance forward without a transition.
            Intent intent = new Intent(this, getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    //判断是否需要重新启动本页面
    private boolean isNeedRestart() {
        // getRunningTasks(1) returns at most the single top task, so only its top activity is
        // checked.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // Returns true only when the top activity's class name is exactly QQ's JumpActivity. An
        // empty task list gives false.
        if (!list.isEmpty()
                && list.get(0).topActivity.getClassName().equals("com.tencent.mobileqq.activity.JumpActivity")) {
            return true;
        }
        return false;
    }

    /**
     * One handler for the toolbar share icon, family add, retry, both tab headers and the user's
     * own row. Which action runs depends on the view id.
     */
    @OnClick({R.id.tv_family_add, R.id.tv_try_again, R.id.iv_right, R.id.ll_step, R.id.ll_integral, R.id.ll_my_rink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right://获取邀请信息
                // Asks for storage access first. Only when it is granted does permissinSucceed
                // send the invitation request that opens the share popup.
                requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE1);
                break;
            case R.id.tv_family_add://家人添加
                startActivity(new Intent(this, AddFamilyActivity.class));
                break;
            case R.id.tv_try_again://重新加载
                // Retry reloads the ranking of the selected tab.
                if (type.equals("1")) {
                    getStepRink("1", leaderboardSelectUserType);
                } else {
                    getIntegralRink(leaderboardSelectUserType);
                }
                break;
            case R.id.ll_step:
                // Tapping the tab that is already active returns at once, with no progress shown
                // and no reload.
                if (type.equals("1")) {
                    return;
                }
                // The progress indicator started here is hidden in onSucceed, onFail or onError
                // once the request completes.
                showProgress();
                tv_step.setTextColor(Color.parseColor("#3A9CF6"));
                tv_integral.setTextColor(Color.parseColor("#777777"));
                step_line.setVisibility(View.VISIBLE);
                integral_line.setVisibility(View.GONE);
                // The type is switched before the request goes out, so the response and later
                // retries see the new tab.
                type = "1";
                getStepRink("1", leaderboardSelectUserType);
                break;
            case R.id.ll_integral:
                if (type.equals("2")) {
                    return;
                }
                showProgress();
                tv_step.setTextColor(Color.parseColor("#777777"));
                tv_integral.setTextColor(Color.parseColor("#3A9CF6"));
                step_line.setVisibility(View.GONE);
                integral_line.setVisibility(View.VISIBLE);
                type = "2";
                getIntegralRink(leaderboardSelectUserType);
                break;
            case R.id.ll_my_rink:
                Intent intent = new Intent(this, PersonalDetailsActivity.class);
                // Opens the current user's own profile, using the id from shared preferences
                // rather than any list row.
                intent.putExtra("userId", spUtils.getUserId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Path of the rendered share image. The delayed step in updateShareUI sets it, and the WeChat,
     * Weibo and QQ senders read it.
     */
    private String imgUrl;//分享图片的本地路径
    /**
     * Built when the invitation response arrives. It is shared as a link, copied to the clipboard,
     * passed to the QR-code screen and encoded into iv_scan.
     */
    private String webpageUrl = "";//分享链接
    /**
     * Filled from the invitation slogan; itemsOnClick puts in a default text when it is empty.
     */
    private String content = "";//文案
    private String title = "医链健康";// 分享标题
    /**
     * Popup with the share choices. It is recreated on each invitation response, and its buttons
     * go to itemsOnClick.
     */
    private RewritePopwindow mPopwindow;

    /**
     * 分享方式
     *
     * @param type 0：微信好友   1：微信朋友圈  2:新浪微博  3：QQ好友   4：QQ空间  5：复制链接  6：二维码
     */
    private void updateShareUI(final int type) {
        // The install check comes first, so a missing app ends the method before the card is
        // filled or anything is rendered.
        if (type == 0 || type == 1) {
            if (!isInstalled(this, "com.tencent.mm")) {
                ToastUtils.showToast(this, "请您先安装微信");
                return;
            }
        }
        if (type == 2) {
            if (!isInstalled(this, "com.sina.weibo")) {
                ToastUtils.showToast(this, "请您先安装新浪微博");
                return;
            }
        }
        if (type == 3 || type == 4) {
            if (!isInstalled(this, "com.tencent.mobileqq")) {
                ToastUtils.showToast(this, "请您先安装手机QQ");
                return;
            }
        }
        // The card is built from financeInfo, the step rank, on either tab. With no step response
        // yet, the method returns and nothing is shared.
        if (financeInfo == null) {
            return;
        }
        final String headPortrait = financeInfo.getHeadPortrait();
        final String rowNum = financeInfo.getRowNum();
        tv_name.setText(financeInfo.getNick());
        tv_steps.setText(financeInfo.getSportSum());
        tv_ranking.setText("第" + rowNum + "名");
        if (Utility.isEmpty(headPortrait)) {
            // With no avatar URL, the literal "000" is passed to PicassoUtils in place of a
            // picture URL.
            PicassoUtils.setImageUrl("000", iv_pic);
        } else {
            PicassoUtils.CreateImageCircular(headPortrait, iv_pic);
        }
        // The caption follows the current scope: friends ("0") gets the general text, family gets
        // the family text.
        if ("0".equals(leaderboardSelectUserType)) {
            tv_desc.setText("获得今日运动排名");
        } else {
            tv_desc.setText("获得今日运动家人排名");
        }
        // Ranks "1" to "3" each get their own background and rank colour; any other value, such as
        // "7", falls through to the fourth background with #4493F3. Each remote load shows a
        // matching bundled image as placeholder until it finishes.
        if ("1".equals(rowNum)) {
            //第一名的背景图
            Picasso.with(MyApplication.getContext()).load("http://cdn.example/share/share_bg_ranking_no1.png").placeholder(R.mipmap.share_bg_ranking_no1).into(iv_shareBg);
            tv_ranking.setTextColor(Color.parseColor("#EEBB40"));
        } else if ("2".equals(rowNum)) {
            Picasso.with(MyApplication.getContext()).load("http://cdn.example/share/share_bg_ranking_no2.png").placeholder(R.mipmap.share_bg_ranking_no2).into(iv_shareBg);
            tv_ranking.setTextColor(Color.parseColor("#B744F3"));
        } else if ("3".equals(rowNum)) {
            Picasso.with(MyApplication.getContext()).load("http://cdn.example/share/share_bg_ranking_no3.png").placeholder(R.mipmap.share_bg_ranking_no3).into(iv_shareBg);
            tv_ranking.setTextColor(Color.parseColor("#F75F48"));
        } else {
            Picasso.with(MyApplication.getContext()).load("http://cdn.example/share/share_bg_ranking_no4.png").placeholder(R.mipmap.share_bg_ranking_no4).into(iv_shareBg);
            tv_ranking.setTextColor(Color.parseColor("#4493F3"));
        }
        // Picasso loads into the view asynchronously, so the card is rendered only after a 2000 ms
        // delay following the loads started above. The chosen target then runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the view gives no bitmap, imgUrl is left as it was and the senders below use
                // that value.
                Bitmap shareViewBtimap = ImageUtils.view2Bitmap(shareImg);
                if (shareViewBtimap != null) {
                    imgUrl = String.valueOf(ImageUtils.bitMap2File(shareViewBtimap));
                }
                //先生成Icon分享图片
                if (type == 0) {
                    shareUrl(0);//微信好友
                } else if (type == 1) {
                    shareUrl(1);//朋友圈
                } else if (type == 2) {
                    sendMultiMessage();//新浪微博
                } else if (type == 3) {
                    shareToQQ(type);//qq好友
                } else if (type == 4) {
                    shareToQQ(type);//qq空间
                } else if (type == 5) {
                    // Copy link and QR code use only webpageUrl. Their branches still wait for the
                    // render, but do not need the image.
                    putTextIntoClip(webpageUrl);//复制链接
                    ToastUtils.showToast(RankingListActivity.this, "复制成功");
                } else if (type == 6) {
                    //如果是二维码分享的话，则跳至分享QRCode界面 PrivateQRCodeActivity
                    Intent intent = new Intent(RankingListActivity.this, PrivateQRCodeActivity.class);
                    intent.putExtra("webpageUrl", webpageUrl);
                    startActivity(intent);
                }
            }
        }, 2000L);

    }

    /**
     * 分享到微信
     *
     * @param scene 分享：0位会话 1位朋友圈
     */
    private void shareUrl(int scene) {
        // The message carries the image by path, plus a small thumbnail made from the same file.
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imgUrl);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.title = title;
        Bitmap bmp = BitmapFactory.decodeFile(imgUrl);
        // The full bitmap is scaled to a 120 by 160 thumbnail and then recycled at once; only the
        // thumbnail is converted to bytes for thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 160, true);
        bmp.recycle();
        msg.thumbData = ImageUtils.BmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Scene 0 sends to a chat, 1 to the timeline. Any other value leaves req.scene at its
        // default.
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.message = msg;
        api.sendReq(req);
    }


    /**
     * 获取计步排行榜
     */
    private void getStepRink(String leaderboardSelectDateType, String leaderboardSelectUserType) {
        // Builds on the shared parameter object from okHttpUtils and adds the user id, date type,
        // scope and date. The response comes back to onSucceed as GET_STEP_RINK_ID.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();//获取参数
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("leaderboardSelectDateType", leaderboardSelectDateType);
            jsonObject.put("leaderboardSelectUserType", leaderboardSelectUserType);
            jsonObject.put("belongDate", date);
            okHttpUtils.postJsonRichText(HttpApi.GET_STEP_RINK, jsonObject, HttpApi.GET_STEP_RINK_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 获取纯净积分排行榜
     */
    private void getIntegralRink(String leaderboardSelectUserType) {
        // Same as the step request without a date type. The answer arrives as
        // GET_INTEGRAL_RINK_ID.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();//获取参数
            jsonObject.put("userId", spUtils.getUserId());
            jsonObject.put("leaderboardSelectUserType", leaderboardSelectUserType);
            jsonObject.put("belongDate", date);
            okHttpUtils.postJsonRichText(HttpApi.GET_INTEGRAL_RINK, jsonObject, HttpApi.GET_INTEGRAL_RINK_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * 积分接口权限判断
     */
    private void getControllStatus() {
        // Sends only the shared parameters. Its answer, GET_CONTROLL_STATUS_ID, decides whether
        // the coin tab is shown and reloads the current ranking.
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();//获取参数
            okHttpUtils.postJson(HttpApi.GET_CONTROLL_STATUS, jsonObject, HttpApi.GET_CONTROLL_STATUS_ID, this, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject json, int flag, CommonalityModel commonalityModel) throws JSONException {
        // An empty payload or missing status code returns right away, before hideProgress at the
        // end is reached.
        if (json == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // Only status "200" is handled per request. Any other code shows the server's error text
        // and switches to the retry layout.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (flag) {
                case HttpApi.GET_STEP_RINK_ID://计步排行榜
                    ll_no_internet.setVisibility(View.GONE);
                    // The first successful ranking response clears isFirst, so from here on a
                    // people-spinner change reloads.
                    isFirst = false;
                    ll_my_rink.setVisibility(View.VISIBLE);
                    JSONObject object = json.optJSONObject("data");
                    // listInfo is replaced rather than appended to, so row clicks always index the
                    // list now on screen.
                    listInfo = JsonParse.getStepRink(object);
                   // In family mode a one-row result means only the user is in it. Example: scope
                   // "1" with one row shows the add-family prompt instead of the list, while scope
                   // "0" with one row still shows the list.
                   if (listInfo.size()==1&&leaderboardSelectUserType.equals("1")){
                       ll_add_family.setVisibility(View.VISIBLE);
                       lv_ranking.setVisibility(View.GONE);
                   }else {
                       ll_add_family.setVisibility(View.GONE);
                       lv_ranking.setVisibility(View.VISIBLE);
                       mAdapter = new RankAdapter(this, listInfo);
                       lv_ranking.setAdapter(mAdapter);
                   }
                    // financeInfo is replaced on each step response and is what updateShareUI
                    // later draws. A response without the user's own rank leaves the row as it is.
                    if (object == null || object.isNull("userSportLeaderboard"))
                        break;
                    // The user's own rank is parsed separately from the list rows and saved in
                    // financeInfo for the share card.
                    financeInfo= JsonUtilComm.jsonToBean(object.optJSONObject("userSportLeaderboard").toString(),RankBean.UserSportLeaderboardBean.class);
                    String rowNum = financeInfo.getRowNum();
                    // The top three ranks show a medal icon and a coloured name. Other ranks,
                    // and a missing one, show the number as text in the default colour.
                    switch (String.valueOf(rowNum)) {
                        case "1":
                            iv_medal.setVisibility(View.VISIBLE);
                            tv_ranking_me.setVisibility(View.GONE);
                            iv_medal.setImageResource(R.mipmap.icon_one);
                            tv_my_name.setTextColor(Color.parseColor("#F96337"));
                            break;
                        case "2":
                            iv_medal.setVisibility(View.VISIBLE);
                            tv_ranking_me.setVisibility(View.GONE);
                            iv_medal.setImageResource(R.mipmap.icon_two);
                            tv_my_name.setTextColor(Color.parseColor("#587AFB"));
                            break;
                        case "3":
                            iv_medal.setVisibility(View.VISIBLE);
                            tv_ranking_me.setVisibility(View.GONE);
                            iv_medal.setImageResource(R.mipmap.icon_three);
                            tv_my_name.setTextColor(Color.parseColor("#EC8127"));
                            break;
                        default:
                            iv_medal.setVisibility(View.GONE);
                            tv_ranking_me.setVisibility(View.VISIBLE);
                            tv_ranking_me.setText(financeInfo.getRowNum());
                            tv_my_name.setTextColor(Color.parseColor("#333333"));
                            break;
                    }
                    tv_my_name.setText(financeInfo.getNick());
                    // The step total gets the unit character appended; the coin case further down
                    // shows its number bare.
                    tv_my_step.setText(financeInfo.getSportSum()+"步");
                    if (Utility.isEmpty(financeInfo.getHeadPortrait())) {
                        // With no avatar, the literal "00" is passed as the image source.
                        PicassoUtils.CreateImageCircular("00", iv_icon);
                    } else {
                        PicassoUtils.CreateImageCircular(financeInfo.getHeadPortrait(), iv_icon);
                    }
                    break;
                // This case also hides a retry layout shown earlier.
                case HttpApi.GET_INTEGRAL_RINK_ID://纯债积分排行版
                    ll_no_internet.setVisibility(View.GONE);
                    isFirst = false;
                    ll_my_rink.setVisibility(View.VISIBLE);
                    JSONObject object1 = json.optJSONObject("data");
                    // Replaces the coin rows that back the list and the row-click lookup on the
                    // coin tab.
                    integralListInfo = JsonParse.getIntegralRink(object1);
                    // Same rule as the step list: one row in family mode swaps the list for the
                    // add-family prompt.
                    if (integralListInfo.size()==1&&leaderboardSelectUserType.equals("1")){
                        ll_add_family.setVisibility(View.VISIBLE);
                        lv_ranking.setVisibility(View.GONE);
                    }else {
                        ll_add_family.setVisibility(View.GONE);
                        lv_ranking.setVisibility(View.VISIBLE);
                        integralAdapter = new IntegralRankAdapter(this, integralListInfo);
                        lv_ranking.setAdapter(integralAdapter);
                    }
                    if (object1 == null || object1.isNull("userLeaderboardCoinDTO"))
                        break;
                    // Parsed into integralInfo. updateShareUI does not read it, so sharing still
                    // uses the step rank.
                    integralInfo= JsonUtilComm.jsonToBean(object1.optJSONObject("userLeaderboardCoinDTO").toString(),IntegralRankBean.LeaderboardCoinDTOListBean.class);
                    String rowNum1 = integralInfo.getRowNum();
                    // Sets only the medal or the rank number; the name colour is not touched in
                    // this branch.
                    switch (String.valueOf(rowNum1)) {
                        case "1":
                            iv_medal.setVisibility(View.VISIBLE);
                            tv_ranking_me.setVisibility(View.GONE);
                            iv_medal.setImageResource(R.mipmap.icon_one);
                            break;
                        case "2":
                            iv_medal.setVisibility(View.VISIBLE);
                            tv_ranking_me.setVisibility(View.GONE);
                            iv_medal.setImageResource(R.mipmap.icon_two);
                            break;
                        case "3":
                            iv_medal.setVisibility(View.VISIBLE);
                            tv_ranking_me.setVisibility(View.GONE);
                            iv_medal.setImageResource(R.mipmap.icon_three);
                            break;
                        default:
                            iv_medal.setVisibility(View.GONE);
                            tv_ranking_me.setVisibility(View.VISIBLE);
                            tv_ranking_me.setText(integralInfo.getRowNum());
                            break;
                    }
                    tv_my_name.setText(integralInfo.getNick());
                    tv_my_step.setText(integralInfo.getCoinQuantity());
                    if (Utility.isEmpty(integralInfo.getHeadPortraitUrl())) {
                        PicassoUtils.CreateImageCircular("00", iv_icon);
                    } else {
                        PicassoUtils.CreateImageCircular(integralInfo.getHeadPortraitUrl(), iv_icon);
                    }
                    break;
                case HttpApi.GET_INVITATION_ID://邀请信息接口
                    // The slogan becomes both the reminder text on the card and the share text.
                    InvitationInfo invitationInfo = JsonParse.getInvitationInfo(json);
                    tv_remind.setText(invitationInfo.getSlogan());
                    String host = invitationInfo.getHost();
                    // Without a host, the link is Config.getOpenApi() followed by the invitation
                    // path. With host "h", path "p" and code "c", the second branch gives
                    // "h/dapp_service/yilian_service/p?invitationCode=c".
                    if (Utility.isEmpty(host)) {
                        webpageUrl = Config.getOpenApi() + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                    } else {
                        webpageUrl = host + "/dapp_service/yilian_service/" + invitationInfo.getInvitationUrl() + "?invitationCode=" + invitationInfo.getQrCode();
                    }
                    content = invitationInfo.getSlogan();
                    LogUtils.e("webpageUrl==" + webpageUrl);
                    // The QR code is drawn before the popup opens, so it is already on the card
                    // when a share choice is rendered.
                    createScanAndSetView(webpageUrl, iv_scan);
                    // A new popup is made on every invitation response, so the isShowing check
                    // below applies to that new instance.
                    mPopwindow = new RewritePopwindow(this, itemsOnClick);
                    if (!mPopwindow.isShowing()) {
                        mPopwindow.showAtLocation(iv_right, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    break;
                case HttpApi.GET_CONTROLL_STATUS_ID://积分权限接口
                    JSONObject object2 = json.optJSONObject("data");
                    // optInt returns 0 when "enable" is missing, which hides the coin tab and
                    // loads the step ranking.
                    if (object2.optInt("enable") == 0) {
                        ll_integral.setVisibility(View.GONE);
                        getStepRink("1", leaderboardSelectUserType);
                    } else {
                        ll_integral.setVisibility(View.VISIBLE);
                        // With the coin tab allowed, the ranking of whichever tab is active is
                        // reloaded.
                        if (type.equals("1")) {
                            getStepRink("1", leaderboardSelectUserType);
                        } else {
                            getIntegralRink(leaderboardSelectUserType);
                        }
                    }
                   break;

            }
        } else {
            // The error text is joined with an empty string, so a null description still gives a
            // string to show.
            ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
            ll_my_rink.setVisibility(View.GONE);
            ll_no_internet.setVisibility(View.VISIBLE);
        }
        hideProgress();

    }

    @Override
    public void onFail(int flag) {
        // A transport failure is handled like a non-200 status: progress off, own row hidden,
        // retry layout shown.
        hideProgress();
        ll_my_rink.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(int flag, Exception e) {
        // Same handling as onFail, so both ways a request can fail lead to the same retry screen.
        hideProgress();
        ll_my_rink.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }


    //同意授权将执行那个操作
    private static final int WRITE_EXTERNAL_STORAGE1 = 10001;

    @Override
    public void permissinSucceed(int requestCode) {
        // Only this request code starts the invitation request that leads to the share popup;
        // other grants are ignored here.
        if (WRITE_EXTERNAL_STORAGE1 == requestCode) {
            doQueryInvitation();//获取邀请信息并分享
        }
    }

    private void doQueryInvitation() {
        try {
            JSONObject jsonObject = okHttpUtils.getJsonParams();//获取参数
            jsonObject.put("userId", spUtils.getUserId());
            // The response arrives as GET_INVITATION_ID, where the link, QR code and popup are set
            // up.
            okHttpUtils.postJson(HttpApi.GET_INVITATION, jsonObject, HttpApi.GET_INVITATION_ID, this, this);
        } catch (Exception e) {
        }
    }

    private void createScanAndSetView(String url, ImageView imgLoadImg) {
        // The size is 164 dp converted to pixels. R.mipmap.icon_sacn_center is decoded from
        // resources and passed with 0.3F, together with the colours and the other settings shown.
        Bitmap bitmap1 = QRCodeUtil.createQRCodeBitmap1(url,
                DensityUtils.dip2px(this, 164), "utf-8", "H",
                "1", Color.BLACK, Color.WHITE, null,
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sacn_center), 0.3F);
        imgLoadImg.setImageBitmap(bitmap1);
    }

    //分享点击事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // The popup is dismissed and the window alpha is set back to 1 before any share path
            // starts.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(RankingListActivity.this, 1f);
            // Clears the share-topic flag in shared preferences before any share choice is
            // handled.
            spUtils.setIsShareTopic(false);
            // Puts in a fallback slogan when the invitation gave none.
            if (Utility.isEmpty(content)) {
                content = "专注于技术,更专注于健康";
            }
            // Maps each popup button to the numbered share modes that updateShareUI documents, 0
            // to 6.
            switch (arg0.getId()) {
                case R.id.weixinghaoyou://微信好友
                    updateShareUI(0);
                    break;
                case R.id.pengyouquan://微信朋友圈
                    updateShareUI(1);
                    break;
                case R.id.xinlang://新浪微博
                    updateShareUI(2);
                    break;
                case R.id.qq_friends://qq好友
                    updateShareUI(3);
                    break;
                case R.id.qq_zone://qq空间
                    updateShareUI(4);
                    break;
                case R.id.copyLink://复制链接
                    updateShareUI(5);
                    break;
                case R.id.createQrCode://二维码
                    updateShareUI(6);
                    break;
            }

        }
    };

    /*   此函数实现分享图片功能    新浪微博 */
    private void sendMultiMessage() {
        // 1. 初始化微博的分享消息
        // 用户可以分享文本、图片、网页、音乐、视频中的一种
        if (isInstalled(this, "com.sina.weibo")) {
            // The message holds only the image decoded from imgUrl, with no text or link.
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(BitmapFactory.decodeFile(imgUrl));
            weiboMessage.imageObject = imageObject;
            // shareHandler is inherited; the false argument is passed to shareMessage unchanged.
            shareHandler.shareMessage(weiboMessage, false);
        } else {
            ToastUtils.showToast(this, "请您先安装新浪微博");
        }

    }

    /**
     * qq好友,qq空间分享
     *
     * @param type 3是qq好友，4是qq空间
     */
    public void shareToQQ(int type) {
        // For QQ friends the bundle names a single local image; for Qzone it holds a one-item
        // list, each with the request type number that entry uses.
        Bundle mbundleParams = new Bundle();
        if (type == 3) {
            mbundleParams.putInt("req_type", 5);
            mbundleParams.putString("imageLocalUrl", imgUrl); // 该图片用户本地
        }
        if (type == 4) {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(imgUrl);
            mbundleParams.putInt("req_type", 3);
            mbundleParams.putStringArrayList("imageUrl", imgs);
        }
        if (type == 3) {
            // The listener only logs completion, error details or cancellation; the screen is not
            // changed.
            MyApplication.mTencent.shareToQQ(this, mbundleParams, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    //分享成功之后调用
                    com.cjt2325.cameralibrary.util.LogUtil.e("qq分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    //分享失败之后调用
                    com.cjt2325.cameralibrary.util.LogUtil.e("qq分享失败" + uiError.errorCode + "--" + uiError.errorMessage + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    //分享取消的调用
                    com.cjt2325.cameralibrary.util.LogUtil.e("qq分享取消");
                }
            });
        }
        if (type == 4) {
            // Qzone uses publishToQzone with the list-style bundle built above; its callbacks also
            // only log.
            MyApplication.mTencent.publishToQzone(this, mbundleParams, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    //分享成功之后调用
                    com.cjt2325.cameralibrary.util.LogUtil.e("qqQzone分享成功");
                }

                @Override
                public void onError(UiError uiError) {
                    //分享失败之后调用
                    com.cjt2325.cameralibrary.util.LogUtil.e("qqQzone分享失败" + uiError.errorCode + "--" + uiError.errorMessage + "---" + uiError.errorDetail);
                }

                @Override
                public void onCancel() {
                    //分享取消的调用
                    com.cjt2325.cameralibrary.util.LogUtil.e("qqQzone分享取消");
                }
            });
        }
    }

    /**
     * 判断是否已经安装了指定的应用
     *
     * @param packageName 应用包名
     */
    private boolean isInstalled(Context context, String packageName) {
        // A null or empty package name returns false without asking the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws when the package is not found, and any exception is read
            // as not installed.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 复制
     *
     * @param text 是复制到系统剪切板的内容
     */
    public void putTextIntoClip(String text) {
        // Replaces the primary clip with plain text under a fixed label; used by the copy-link
        // share mode.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text copy", text);
        cm.setPrimaryClip(mClipData);
    }
}
