/*
 * Shows the signed-in user's messages page by page and lets the user open, accept, decline or
 * delete each one. Pages are requested through mvpPresenter.getMessage, and the replies arrive in
 * getMessageSuccess or getMessageFail. Those methods add to or reset the shared list and switch
 * between the list, no-data and no-network views. Pull-to-refresh sets pageNum back to 1 and marks
 * the next page as a replacement, while load-more moves to the next page and appends it. Accept,
 * decline and delete clicks send JSON posts through okHttpUtils, and each reply comes back to
 * onSucceed keyed by its request id. Before each post the index or deletePosition field records
 * the clicked row, so onSucceed updates or removes the row clicked most recently.
 */
package com.welnevik.yilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityDiagnosis.MyInquiryOrderDetailsActivity;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.adapter.MessageListAdapter;
import com.welnevik.yilian.bean.CaseMassageInfo;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.mvp.base.MvpActivity;
import com.welnevik.yilian.mvp.entity.MessageModel;
import com.welnevik.yilian.mvp.presenter.CommonPresenter;
import com.welnevik.yilian.mvp.view.GetMessageView;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.PreferenceUtils;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表
 */

public class MessageActivity extends MvpActivity<CommonPresenter> implements GetMessageView<MessageModel>,
        MessageListAdapter.MyCallBack, NetWorkListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Rows the adapter draws. The adapter is built over this same list instance, so changes made
     * here show after notifyDataSetChanged.
     */
    List<MessageModel.DataBean> list = new ArrayList<>();
    @BindView(R.id.swipe_target)
    ListView mList;
    /**
     * Built only when the first non-empty page arrives (guarded by isFirst). Before that it is
     * null.
     */
    private MessageListAdapter mAdapter;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    @BindView(R.id.tv_try_again)
    TextView tv_try_again;

    /**
     * Reused for every screen started from a row click.
     */
    private Intent intent;
    private String orderNo;
    /**
     * Set to 2 when an offline authorization request is accepted and to 1 when it is declined.
     * onSucceed turns 2 into remark "0" and any other value into "1".
     */
    private int isAgree;
    /**
     * Entries parsed by getDate from the clicked message's content, one per comma-separated emrNo.
     * saveMedicalRecordAuth reads them when it builds its request.
     */
    private List<CaseMassageInfo> data = new ArrayList<>();
    /**
     * Row of the last accept or decline click. onSucceed uses it to find the row whose remark it
     * updates.
     */
    private int index = 0;
    private int type = 0;//0 同意，-1 不同意
    /**
     * Page numbers start at 1, and each page asks for up to limit (20) messages.
     */
    private int pageNum = 1;
    private int limit = 20;
    /**
     * When true, the next successful page clears list before adding rows, so a refresh replaces
     * the list instead of extending it.
     */
    private boolean isRefresh;
    private boolean isFirst = true;
    /**
     * 消息类型
     * "ORDER_PENDING_PAYMENT"(订单待支付)
     * "ORDER_COMPLETED"(订单已完成)
     * "HEALTHY_OFFLINE_AUTH"(线下就诊授权申请)
     * "ORDER_OFFLINE_AUTH"(签约成员线下下单授权申请)
     * "EXAMINATION_OFFLINE_AUTH" (线下线上检查单申请授权消息)
     * "APPLY_PERMISSION"（申请权限）
     * EXCEPTIONREMIND_FAMILY (异常提醒家庭成员)
     * TOPIC_TRANSMIT (话题被转发)
     */
    private String messageType;
    private String relationId;
    /**
     * Row of the last delete click. onSucceed removes this row only after the server confirms the
     * delete.
     */
    private int deletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ActivityTaskManager.putActivity("MessageActivity", this);
        tvTitle.setText("消息");
        tv_back.setOnClickListener(v -> finish());
        // A "type" extra on the launching intent takes priority. Without it, the value stored
        // under the "messageType" preference is used, with "" as the default.
        messageType = getIntent().getStringExtra("type");
        if (messageType == null) {
            messageType = PreferenceUtils.getPrefString(MessageActivity.this, "messageType", "");
        }
        // Messages are fetched only when a user id is stored. Otherwise the login screen is opened
        // and this activity finishes, after the tracked LoginActivity and RegisterActivity entries
        // are removed.
        if (!Utility.isEmpty(spUtils.getUserId())) {
            mvpPresenter.getMessage(spUtils.getToken(), spUtils.getUserId(), pageNum, limit, messageType);
        } else {
            ActivityTaskManager.removeActivity("LoginActivity");
            ActivityTaskManager.removeActivity("RegisterActivity");
            spUtils.setJPush("setJPush");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // Swipe listeners are registered only after the first request has been sent. That first
        // request has already read pageNum 1.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Retry resends the current pageNum. For example, if a load-more of page 3 failed, retry
        // asks for page 3 again.
        tv_try_again.setOnClickListener(v -> mvpPresenter.getMessage(spUtils.getToken(), spUtils.getUserId(), pageNum, limit, messageType));
    }

    @Override
    protected CommonPresenter createPresenter() {
        return new CommonPresenter(this);
    }

    @Override
    public void getMessageSuccess(MessageModel response) {

        // Only code 200 changes the list. Any other code shows the server's message and leaves the
        // rows as they were.
        if (response.getCode() == 200) {
            if (isRefresh) {
                list.clear();
            }
            // An empty page past the first only shows a toast and keeps the rows already shown. An
            // empty first page hides the list and shows the no-data view.
            if (response.getData().size() > 0) {
                list.addAll(response.getData());
                if (isFirst) {
                    isFirst = false;
                    mAdapter = new MessageListAdapter(this,list, this);
                    mList.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                Log.e(TAG, "list" + list.size());
                mList.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                ll_remind_no_data.setVisibility(View.GONE);
                ll_no_internet.setVisibility(View.GONE);
            } else {
                if (pageNum > 1) {
                    ToastUtils.showToast(this, "无更多数据");
                } else {
                    swipeToLoadLayout.setVisibility(View.GONE);
                    mList.setVisibility(View.GONE);
                    ll_remind_no_data.setVisibility(View.VISIBLE);
                    ll_no_internet.setVisibility(View.GONE);
                }


            }
        } else {
            ToastUtils.showToast(this, response.getMessage());
        }


        // Both spinners are stopped whatever the outcome, because the request may have been
        // started by either a refresh or a load-more gesture.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

    }

    @Override
    public void getMessageFail(String message) {
        // When rows are already shown, a failure keeps them on screen. The no-internet view
        // replaces the list only when nothing has loaded yet.
        if (list.size() > 0) {

        } else {
            ll_no_internet.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
            ll_remind_no_data.setVisibility(View.GONE);
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onItemWidgetClickListener(View v, int i) {
        // The adapter reports which child view was tapped and the row position i. The view id
        // picks the action.
        switch (v.getId()) {
            case R.id.tv_xiangqing://详情
                //ORDER_PENDING_PAYMENT   ORDER_COMPLETED
                if (list.get(i).getMessageType().equals("ORDER_PENDING_PAYMENT") || list.get(i).getMessageType().equals("ORDER_COMPLETED")) {
                    intent = new Intent(this, MyInquiryOrderDetailsActivity.class);
                    try {
                        JSONObject jobj = new JSONObject(list.get(i).getMessageContentJson());
                        orderNo = jobj.optString("orderNo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                } else if (list.get(i).getMessageType().equals("TOPIC_TRANSMIT")) {
                    intent = new Intent(this, DiscoverThemeDetailActivity.class);
                    String topicId = "";
                    try {
                        JSONObject jobj = new JSONObject(list.get(i).getMessageContentJson());
                        topicId = jobj.optString("topicId");

                        intent.putExtra("topicId", topicId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);

                } else {
                    // Other messages open the health screen chosen by healthType. A healthType not
                    // listed here starts nothing. For EXCEPTIONREMIND_FAMILY, each case passes
                    // toUserId plus the flag "isComeFromFamily"="1"; for every other message type
                    // it passes fromUserId.
                    switch (list.get(i).getHealthType()) {
                        case "heart":
                            intent = new Intent(this, HeartRateActivity.class);
                            intent.putExtra("heart_rate_num", list.get(i).getHealthValue());
                            if (list.get(i).getMessageType().equals("EXCEPTIONREMIND_FAMILY")) {
                                intent.putExtra("isComeFromFamily", "1");
                                intent.putExtra("userId", list.get(i).getToUserId());
                            } else {
                                intent.putExtra("userId", list.get(i).getFromUserId());
                            }
                            startActivity(intent);
                            break;
                        case "bloodOxygen":
                            intent = new Intent(this, OxygenActivity.class);
                            intent.putExtra("oxygen", list.get(i).getHealthValue());
                            if (list.get(i).getMessageType().equals("EXCEPTIONREMIND_FAMILY")) {
                                intent.putExtra("isComeFromFamily", "1");
                                intent.putExtra("userId", list.get(i).getToUserId());
                            } else {
                                intent.putExtra("userId", list.get(i).getFromUserId());
                            }
                            startActivity(intent);
                            break;
                        case "breathing":
                            intent = new Intent(this, BreathActivity.class);
                            intent.putExtra("breathNums", list.get(i).getHealthValue());
                            if (list.get(i).getMessageType().equals("EXCEPTIONREMIND_FAMILY")) {
                                intent.putExtra("isComeFromFamily", "1");
                                intent.putExtra("userId", list.get(i).getToUserId());
                            } else {
                                intent.putExtra("userId", list.get(i).getFromUserId());
                            }
                            startActivity(intent);
                            break;
                        case "bloodPressure":
                            intent = new Intent(this, BloodPressureActivity.class);
                            intent.putExtra("bloodPressure", list.get(i).getHealthValue());
                            if (list.get(i).getMessageType().equals("EXCEPTIONREMIND_FAMILY")) {
                                intent.putExtra("isComeFromFamily", "1");
                                intent.putExtra("userId", list.get(i).getToUserId());
                            } else {
                                intent.putExtra("userId", list.get(i).getFromUserId());
                            }
                            startActivity(intent);
                            break;
                        case "temperature":
                            intent = new Intent(this, TemperatureActivity.class);
                            intent.putExtra("temperature", list.get(i).getHealthValue());
                            if (list.get(i).getMessageType().equals("EXCEPTIONREMIND_FAMILY")) {
                                intent.putExtra("isComeFromFamily", "1");
                                intent.putExtra("userId", list.get(i).getToUserId());
                            } else {
                                intent.putExtra("userId", list.get(i).getFromUserId());
                            }
                            startActivity(intent);
                            break;
                    }


                }
                break;

            case R.id.tv_no:
                // The row is recorded before the request, because the reply handled in onSucceed
                // carries no row position.
                index = i;
                PassPermissionApplyPermissionNo(i);

                break;
            case R.id.tv_yes:
                index = i;
                PassPermissionApplyPermissionYes(i);
                break;

            case R.id.iv_message_delete:
                deletePosition = i;
                deleteMessage(list.get(i).getMessageId());
                break;

            // Both delete icons do the same thing: they record the row and request deletion by
            // message id.
            case R.id.iv_run_delete:
                deletePosition = i;
                deleteMessage(list.get(i).getMessageId());
                break;
        }

    }

    /**
     * Posts the message id under "msgId". Success is handled in onSucceed under
     * USERMESSAGE_DELETEMESSAGEBYMSGID_ID. If an exception is thrown while building or sending, it
     * is dropped, so no row changes.
     */
    private void deleteMessage(String s) {
        try {
            JSONObject jobj = okHttpUtils.getJsonParams();
            jobj.put("msgId", s);
            okHttpUtils.postJson(HttpApi.USERMESSAGE_DELETEMESSAGEBYMSGID, jobj, HttpApi.USERMESSAGE_DELETEMESSAGEBYMSGID_ID, this, MessageActivity.this);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds data from a message's JSON content. emrNo is split on commas into one entry per
     * value, and each entry shares the message's doctorIdNumber and orderNo. For example, emrNo
     * "A,B" gives two entries. If emrNo is empty, split yields one entry with an empty emrNo. On a
     * parse failure, data stays empty.
     */
    private void getDate(String string) {
        data.clear();
        try {
            JSONObject jobj = new JSONObject(string);
            String emrNo = jobj.optString("emrNo");
            List<String> item = Arrays.asList(emrNo.split(","));
            String doctorIdNumber = jobj.optString("doctorIdNumber");
            String orderNo = jobj.optString("orderNo");
            for (int i = 0; i < item.size(); i++) {
                CaseMassageInfo bean = new CaseMassageInfo();
                bean.setEmrNo(item.get(i));
                bean.setDoctorIdNumber(doctorIdNumber);
                bean.setOrderNo(orderNo);
                data.add(bean);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //isPass 0 同意 -1 不同意  messageId
    private void setPassPermission(int isPass, String messageId) {
        try {
            // The progress indicator stays up until onSucceed, onFail or onError hides it.
            showProgress();
            JSONObject jobj = okHttpUtils.getJsonParams();
            jobj.put("isPass", isPass);
            jobj.put("messageId", messageId);
            // Request id 10009 is the key onSucceed matches to apply the accepted or declined
            // remark.
            okHttpUtils.postJson(HttpApi.SET_MESSAGE_passPermission, jobj, 10009, MessageActivity.this, MessageActivity.this);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the accept or decline decision for an offline authorization. The message id comes from
     * the row at index, and the order number and record list come from data. If getDate left data
     * empty, data.get(0) throws inside the try, and nothing is sent.
     */
    private void saveMedicalRecordAuth(String isDeny, String authType) {
        try {
            JSONObject jobj = okHttpUtils.getJsonParams();
            jobj.put("userId", spUtils.getUserId());
            jobj.put("orderNo", data.get(0).getOrderNo());
            jobj.put("messageId", list.get(index).getMessageId());
            jobj.put("isDeny", isDeny);//0是同意，1是不同意
            jobj.put("authType", authType);//1.签约成员线下就诊 2.签约成员关联的线下就诊单 3.签约成员相关线下检查单
            JSONArray jsonArray = new JSONArray();
            Log.d("data===", String.valueOf(data.size()));
            for (int i = 0; i < data.size(); i++) {
                CaseMassageInfo act = data.get(i);
                if (act == null) return;
                JSONObject job = new JSONObject();
                // An entry without an emrNo still adds an empty object, so the array length always
                // equals data.size().
                if (act.getEmrNo() != null) {
                    job.put("emrNo", act.getEmrNo());
                    job.put("orderNo", act.getOrderNo());
                    job.put("doctorIdNumber", act.getDoctorIdNumber());
                }
                jsonArray.put(job);
            }
            jobj.put("electronicMedicalAuthList", jsonArray);
            Log.d("electronic==", jsonArray.toString());
            //emrNo（病例），doctorIdNumber（医生）
            //messageId，消息id
            //orderNo，就诊单号
            //userId，签约成员用户id
            //electronicMedicalAuthList，病例号，医生id集合
            okHttpUtils.postJson(HttpApi.SAVE_MEDICAL_RECORD_AUTH, jobj, HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID, MessageActivity.this, MessageActivity.this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onSucceed(JSONObject object, int what, CommonalityModel commonalityModel) {
        // The progress indicator is hidden first, for every reply, including ones ignored below.
        hideProgress();
        // A reply without a body, model or status code is ignored, and the list is not touched.
        if (object == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // Any status other than "200" shows the server's error description, and the list is not
        // changed.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (what) {
                case 10009:
                    // remark "0" marks an accepted request and "-1" a declined one. Code 100098
                    // below marks a declined one "1", as the offline authorization types read it.
                    if (type == 0) {
                        list.get(index).setRemark("0");
                    } else {
                        list.get(index).setRemark("-1");
                    }
                    mAdapter.notifyDataSetChanged();

                    break;
                case HttpApi.SAVE_MEDICAL_RECORD_AUTH_ID:
                    // isAgree 2 (accepted) gives remark "0". Any other value, which is 1 when set
                    // by a decline, gives remark "1".
                    if (isAgree == 2) {
                        list.get(index).setRemark("0");
                    } else {
                        list.get(index).setRemark("1");
                    }
                    mAdapter.notifyDataSetChanged();
                    break;

                case HttpApi.USERMESSAGE_DELETEMESSAGEBYMSGID_ID:// 删除消息
                    // The recorded row is removed only once the server confirms the delete. When
                    // the list becomes empty, or was already empty, the current page is fetched
                    // again so the no-data view can appear.
                    if (list.size() > 0) {
                        list.remove(deletePosition);
                        mAdapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            mvpPresenter.getMessage(spUtils.getToken(), spUtils.getUserId(), pageNum, limit, messageType);
                        }
                    } else {
                        mvpPresenter.getMessage(spUtils.getToken(), spUtils.getUserId(), pageNum, limit, messageType);

                    }


                    break;

            }
        } else {
            ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
        }
    }

    @Override
    public void onFail(int what) {
        // A failed request only hides the progress indicator. Rows and remarks stay as they were.
        hideProgress();
    }

    @Override
    public void onError(int what, Exception exception) {
        // An exception during a request only hides the progress indicator. Rows and remarks stay
        // as they were.
        hideProgress();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadMore() {
        // Clearing isRefresh makes the next page append. pageNum is increased before the request,
        // so the first load-more asks for page 2.
        isRefresh = false;
        pageNum++;
        mvpPresenter.getMessage(spUtils.getToken(), spUtils.getUserId(), pageNum, limit, messageType);
    }

    @Override
    public void onRefresh() {
        // Setting isRefresh makes the next successful page replace the whole list, starting again
        // from page 1.
        isRefresh = true;
        pageNum = 1;
        mvpPresenter.getMessage(spUtils.getToken(), spUtils.getUserId(), pageNum, limit, messageType);
    }

    /**
     * Accept path. It chooses the request by message type. The three offline authorization types
     * send isDeny "0" with authType "2" (health visit), "3" (examination) or "1" (order).
     * APPLY_PERMISSION sends isPass 0. Any other type sends nothing.
     */
    private void PassPermissionApplyPermissionYes(int i) {

        if (list.size() > i && list.get(i).getMessageType().equals("HEALTHY_OFFLINE_AUTH")) {
            isAgree = 2;
            getDate(list.get(i).getMessageContentJson());
            saveMedicalRecordAuth("0", "2");
        } else if (list.size() > i && list.get(i).getMessageType().equals("EXAMINATION_OFFLINE_AUTH")) {
            isAgree = 2;
            getDate(list.get(i).getMessageContentJson());
            saveMedicalRecordAuth("0", "3");

        } else if (list.size() > i && list.get(i).getMessageType().equals("APPLY_PERMISSION")) {
            type = 0;
            setPassPermission(type, list.get(i).getMessageId());
        } else if (list.size() > i && list.get(i).getMessageType().equals("ORDER_OFFLINE_AUTH")) {
            isAgree = 2;
            getDate(list.get(i).getMessageContentJson());
            saveMedicalRecordAuth("0", "1");
        }
    }

    /**
     * Decline path. It mirrors the accept path: APPLY_PERMISSION sends isPass -1, and the offline
     * authorization types send isDeny "1" with the same authType values, after setting isAgree to
     * 1.
     */
    private void PassPermissionApplyPermissionNo(int i) {
        if (list.get(i).getMessageType().equals("APPLY_PERMISSION")) {
            type = -1;
            setPassPermission(type, list.get(i).getMessageId());
        } else if (list.size() > i && list.get(i).getMessageType().equals("ORDER_OFFLINE_AUTH")) {
            isAgree = 1;
            getDate(list.get(i).getMessageContentJson());
            saveMedicalRecordAuth("1", "1");

        } else if (list.size() > i && list.get(i).getMessageType().equals("HEALTHY_OFFLINE_AUTH")) {
            isAgree = 1;
            getDate(list.get(i).getMessageContentJson());
            saveMedicalRecordAuth("1", "2");

        } else if (list.size() > i && list.get(i).getMessageType().equals("EXAMINATION_OFFLINE_AUTH")) {
            isAgree = 1;
            getDate(list.get(i).getMessageContentJson());
            saveMedicalRecordAuth("1", "3");

        }
    }
}
