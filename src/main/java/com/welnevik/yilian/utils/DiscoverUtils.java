/*
 * Sends one-action JSON POST requests through okHttpUtils about topics, topic comments and other
 * users, each keyed by ids plus the logged-in user id from BaseActivity.spUtils, and reduces every
 * reply to a single string for a PublicCallBack.StringCallBack. Three instance methods show a
 * confirmation CustomDialog whose negative-labelled button calls the matching request method, and
 * keep that dialog in a field so a second call while it is showing does nothing. Static helpers
 * copy an attention flag onto every topic by one user in a list. Static device methods serialize a
 * settings bean with Gson and post it, or post an imei and parse the returned settings, calling
 * back only on status "200".
 */
package com.welnevik.yilian.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.G36DeviceSettingAttribute;
import com.welnevik.yilian.bean.G36SettingEntity;
import com.welnevik.yilian.bean.MyCommentInfo;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.deviceManager.model.DeviceSwitchingState;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUtils {
    /**
     * Log tag for every LogUtils.e call made when a reply is unreadable or carries a status other
     * than "200".
     */
    private final static String TAG="DiscoverUtils";
    /**
     * Activity handed to every okHttpUtils call made by the instance methods and used to build the
     * dialogs; its isFinishing state decides whether the showing-dialog guard is checked.
     */
    private Activity context;

    /**
     * Stores the Activity only; no request is sent until a method is called, and a null Activity
     * is kept as given.
     */
    public DiscoverUtils(Activity context){
        this.context=context;
    }

    /**
     * Posts topicId, topicCommentId and the session user id as a rich-text JSON request. Every
     * instance request method here maps replies the same way: "200" on status 200, the server's
     * errorDesc on any other non-empty status, and "" when the body or model is null, the status
     * is empty, or the request fails or errors. This one does not check its ids for emptiness, and
     * an exception while building the parameters is caught with no callback and no log.
     */
    public void discussAwesome(String topicId, String topicCommentId, final PublicCallBack.StringCallBack callBack) {
        try {
            // Starts from okHttpUtils.getJsonParams() so any common fields it supplies travel with
            // this action's own fields; put() then adds or overwrites keys.
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("topicId", topicId);
            jsonParams.put("topicCommentId", topicCommentId);
            // The acting user comes from the stored session, not from the caller.
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            // The callback runs later from the listener, not before this method returns; the id
            // passed after the URL comes back as flag in each listener method and is ignored here.
            okHttpUtils.postJsonRichText(HttpApi.TOPIC_DISCUSS_AWESOME, jsonParams, HttpApi.TOPIC_DISCUSS_AWESOME_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    // A null body, a null model and an empty status code all collapse to "", so
                    // callers cannot tell an unreadable reply from a network failure.
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    // Constant-first equals keeps a null status from throwing. For example, status
                    // "200" gives callBack("200"), while status "500" with errorDesc "x" gives
                    // callBack("x") and logs "x".
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        // Callers can recognise success only by comparing the string with "200";
                        // anything else passed here is the server's description text.
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    // Failure and error paths pass "", the same value as an empty reply.
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
        }
    }

    /**
     * Posts topicId and the session user id. An empty topicId returns at once without calling the
     * callback, so a caller that waits on the callback (for example to re-enable a control) must
     * handle that case itself. Replies are mapped as in discussAwesome.
     */
    public void like(String topicId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(topicId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("topicId", topicId);
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            // Plain postJson here, unlike the rich-text call in discussAwesome.
            okHttpUtils.postJson(HttpApi.TOPIC_LIKE, jsonParams, HttpApi.TOPIC_LIKE_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            // A JSONException from put(), or any other exception before the request is queued, is
            // printed, and the callback is never called.
            e.printStackTrace();
        }
    }

    /**
     * Posts the same two fields as like, but to the cancel-like endpoint, with the same empty-id
     * early return and reply mapping.
     */
    public void cancelLike(String topicId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(topicId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("topicId", topicId);
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.TOPIC_CANCEL_LIKE, jsonParams, HttpApi.TOPIC_CANCEL_LIKE_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag,
                                      CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts topicId and the session user id to the collection endpoint, with the same early return
     * and reply mapping as like.
     */
    public void collection(String topicId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(topicId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("topicId", topicId);
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.TOPIC_COLLECTION, jsonParams, HttpApi.TOPIC_COLLECTION_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the last dialog built by showCancelCollectionDialog. It is reused only to stop a
     * second copy from being stacked while the first is up.
     */
    CustomDialog cancelCollectionDialog;

    /**
     * Asks for confirmation before calling cancelCollection. An empty topicId returns without a
     * dialog. If an earlier dialog is still showing on a live Activity the call is ignored;
     * otherwise a new dialog replaces the field.
     */
    public void showCancelCollectionDialog(final String topicId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(topicId)) return;
        // The showing check runs only while the Activity is non-null and not finishing. In any
        // other case a new dialog is built, even if the old one is still up.
        if(context!=null&&!context.isFinishing()){
            if(cancelCollectionDialog!=null&&cancelCollectionDialog.isShowing()) return;
        }
        // The dialog has an empty title and a height of 115 dp converted to pixels for this
        // Activity.
        CustomDialog.Builder builder=new CustomDialog.Builder(context);
        builder.setTitle("");
        builder.setHeight(StringUtils.dp2px(context, 115));
        builder.setMessage("确定取消收藏？");
        // The negative-labelled button carries the action: it sends the request and then
        // dismisses, so the result reaches callBack after the dialog is gone.
        builder.setNegativeButton("确定", (dialog, which) -> {
            cancelCollection(topicId, callBack);
            dialog.dismiss();
        });

        // The positive-labelled button only dismisses and never calls callBack, so the caller gets
        // no signal when the user backs out.
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        cancelCollectionDialog=builder.create();
        // With both cancel and outside-touch turned off, only one of the two buttons can close the
        // dialog.
        cancelCollectionDialog.setCancelable(false);
        cancelCollectionDialog.setCanceledOnTouchOutside(false);
        cancelCollectionDialog.show();
    }

    /**
     * Posts topicId and the session user id to the cancel-collection endpoint. It can be called
     * directly or from the dialog above, with the same early return and reply mapping.
     */
    public void cancelCollection(String topicId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(topicId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("topicId", topicId);
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.TOPIC_CANCEL_COLLECTION, jsonParams, HttpApi.TOPIC_CANCEL_COLLECTION_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's id is the other user and goes under "userId", while the session user goes under
     * "loginUserId"; the key roles differ from the topic methods above. An empty userId returns
     * without a callback.
     */
    public void follow(String userId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(userId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("loginUserId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.MEDIA_FOLLOW, jsonParams, HttpApi.MEDIA_FOLLOW_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guard field for showUnFollowDialog, with the same role as cancelCollectionDialog.
     */
    CustomDialog cancledialog;
    /**
     * Same flow as showCancelCollectionDialog, but the negative-labelled button calls unFollow
     * with the target user id.
     */
    public void showUnFollowDialog(final String userId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(userId)) return;
        if(context!=null&&!context.isFinishing()){
            if(cancledialog!=null&&cancledialog.isShowing()) return;
        }
        CustomDialog.Builder builder=new CustomDialog.Builder(context);
        builder.setTitle("");
        builder.setHeight(StringUtils.dp2px(context, 115));
        builder.setMessage("确定取消关注？");
        builder.setNegativeButton("确定", (dialog, which) -> {
            unFollow(userId, callBack);
            dialog.dismiss();
        });

        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        cancledialog=builder.create();
        cancledialog.setCancelable(false);
        cancledialog.setCanceledOnTouchOutside(false);
        cancledialog.show();
    }

    /**
     * Posts the target userId and the session loginUserId to the un-follow endpoint, with the same
     * key layout, early return and reply mapping as follow.
     */
    public void unFollow(String userId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(userId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("loginUserId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.MEDIA_UN_FOLLOW, jsonParams, HttpApi.MEDIA_UN_FOLLOW_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is a user pair, not a topic id: the target userId plus the session loginUserId,
     * posted to the shield-user endpoint with follow's early return and reply mapping.
     */
    public void shieldTopic(String userId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(userId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("loginUserId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.MEDIA_SHIELD_USER, jsonParams, HttpApi.MEDIA_SHIELD_USER_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of shieldTopic that posts the same user pair to the cancel-shield endpoint.
     */
    public void cancleShieldTopic(String userId, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(userId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("loginUserId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.MEDIA_CANCEL_SHIELD_USER, jsonParams, HttpApi.MEDIA_CANCEL_SHIELD_USER_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Guard field for showDeleteTopicDialog.
     */
    CustomDialog deletedialog;
    /**
     * Unlike the other two dialogs, this one checks neither topicIds nor userId for emptiness, so
     * the dialog is always offered and deleteTopic receives whatever values were passed.
     */
    public void showDeleteTopicDialog(String topicIds, String userId, PublicCallBack.StringCallBack callBack) {
        if(context!=null&&!context.isFinishing()){
            if(deletedialog!=null&&deletedialog.isShowing()) return;
        }
        CustomDialog.Builder builder=new CustomDialog.Builder(context);
        builder.setTitle("");
        builder.setHeight(StringUtils.dp2px(context, 115));
        builder.setMessage("确定删除？");
        builder.setNegativeButton("确定", (dialog, which) -> {
            deleteTopic(topicIds, userId, callBack);
            dialog.dismiss();
        });

        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        deletedialog=builder.create();
        deletedialog.setCancelable(false);
        deletedialog.setCanceledOnTouchOutside(false);
        deletedialog.show();
    }
    /**
     * Sends the caller's userId, not the session user, together with topicIds exactly as given.
     * With no empty check, empty ids still produce a request, and a null value makes org.json
     * put() drop that key instead of sending it. Replies are mapped as in discussAwesome.
     */
    public void deleteTopic(String topicIds, String userId, final PublicCallBack.StringCallBack callBack) {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", userId);
            jsonParams.put("topicIds", topicIds);
            okHttpUtils.postJson(HttpApi.DELETE_TOPIC, jsonParams, HttpApi.DELETE_TOPIC_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the comment id, a type string passed through unchecked, and the session user id to the
     * endpoint constant named below. An empty topicCommentId returns without a callback; replies
     * are mapped as in discussAwesome.
     */
    public void Commenlike(String topicCommentId, String type, final PublicCallBack.StringCallBack callBack) {
        if (Utility.isEmpty(topicCommentId)) return;
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("topicCommentId", topicCommentId);
            jsonParams.put("type", type);
            jsonParams.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.UPDATE_DEVICE_BIND_STATUS, jsonParams, HttpApi.UPDATE_DEVICE_BIND_STATUS_ID, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) {
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        callBack.callBack("");
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        callBack.callBack(commonalityModel.getStatusCode());
                    } else {
                        callBack.callBack(commonalityModel.getErrorDesc());
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {
                    callBack.callBack("");
                }

                @Override
                public void onError(int flag, Exception e ) {
                    callBack.callBack("");
                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*获取userId相同的话题集合
    * List<>设计的集合
    * String userId
    * int attention 将要设置的属性值*/
    public static List<DiscoverTopicBean> getAllAttentionList(List<DiscoverTopicBean> topicBeens, String userId, int attention) {
        // Changes the beans in place and returns the same list instance, so anyone holding the
        // list sees the change without using the return value. userId must be non-null because
        // equals is called on it. Example: with attention 1 and three topics of which two match,
        // those two end with isAttention 1 and the third is untouched.
        for (int i = 0; i < topicBeens.size(); i++) {
            DiscoverTopicBean topicBean = topicBeens.get(i);
            if (userId.equals(topicBean.getUserId())) {
                topicBean.setIsAttention(attention);
            }
        }
        return topicBeens;
    }

    /*获取userId相同的评论集合*/
    public static List<MyCommentInfo> getCommenAllAttentionList(List<MyCommentInfo> topicBeens, String userId, int attention) {

        // Same in-place update, reaching through each comment to its topic. Every item needs a
        // non-null topic because getUserId is called on it.
        for (int i = 0; i < topicBeens.size(); i++) {
            MyCommentInfo myCommentInfo = topicBeens.get(i);
            DiscoverTopicBean topic = myCommentInfo.getTopic();
            if (userId.equals(topic.getUserId())) {
                topic.setIsAttention(attention);
            }
        }
        return topicBeens;
    }
    /**
     * @param pageList
     * @param bean
     * @param recyclerViewAdapter 局部刷新
     */
    public static List<DiscoverTopicBean> getAllAttentionListPart(List<DiscoverTopicBean> pageList, DiscoverTopicBean bean, RecyclerView.Adapter recyclerViewAdapter) {
        // For every topic whose user id equals bean's, copies bean's attention flag and asks the
        // adapter to rebind that index with the topic as payload; bean.getUserId() must be
        // non-null. List indexes are used directly as adapter positions, so the adapter must show
        // pageList in the same order. Example: matches at indexes 0 and 4 give exactly two
        // notifyItemChanged calls.
        for (int i = 0; i < pageList.size(); i++) {
            DiscoverTopicBean discoverTopicBean = pageList.get(i);
            if (bean.getUserId().equals(discoverTopicBean.getUserId())) {
                discoverTopicBean.setIsAttention(bean.getIsAttention());
                recyclerViewAdapter.notifyItemChanged(i, discoverTopicBean);
            }
        }
        return pageList;
    }

    /**
     * Turns the bean into JSON through Gson, re-parses it as an org.json object and posts the
     * whole object. The callback fires only on status "200", with the string "200". Empty replies,
     * other statuses, network failures and exceptions only log or print, so a caller waiting on
     * the callback hears nothing in those cases.
     */
    public static void putDeviceState(G36DeviceSettingAttribute deviceAtt, Context context, final PublicCallBack.GetG36SetDevicestate back) {
        try {
            Gson gson = new Gson();
            // By default Gson leaves out null fields, so unset bean fields are absent from the
            // request rather than sent as null.
            String jsonStr = gson.toJson(deviceAtt);
            // Re-parsing is needed because postJson takes a JSONObject; a JSONException here lands
            // in the catch below and no request is sent.
            JSONObject jsonObject = new JSONObject(jsonStr);
            okHttpUtils.postJson(HttpApi.PUT_DEVICESETTING_G36_NEW, jsonObject, HttpApi.PUT_DEVICESETTING_ID_G36_NEW, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObjectData, int flag, CommonalityModel commonalityModel ) throws JSONException {
                    // Logs errorDesc when a model exists, then returns without a callback.
                    if (jsonObjectData == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        if (commonalityModel != null) {
                            LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        }
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        back.callBack(commonalityModel.getStatusCode());
                    } else {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                // Both handlers are empty, so a failed request ends silently.
                @Override
                public void onFail(int flag ) {

                }
                @Override
                public void onError(int flag, Exception e ) {

                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for a G36SettingEntity bean, posted to the same endpoint as the overload above;
     * the serialized body is also written to the debug log before sending.
     */
    public static void putDeviceState(G36SettingEntity deviceAtt, Context context, final PublicCallBack.GetG36SetDevicestate back) {
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(deviceAtt);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The full request body appears in logcat at debug level.
            Log.d("putDeviceState==",jsonObject.toString()+"");
            okHttpUtils.postJson(HttpApi.PUT_DEVICESETTING_G36_NEW, jsonObject, HttpApi.PUT_DEVICESETTING_ID_G36_NEW, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObjectData, int flag, CommonalityModel commonalityModel ) throws JSONException {
                    if (jsonObjectData == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        if (commonalityModel != null) {
                            LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        }
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        back.callBack(commonalityModel.getStatusCode());
                    } else {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {

                }
                @Override
                public void onError(int flag, Exception e ) {

                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //G36设置
    public static void putDeviceState(DeviceSwitchingState deviceAtt, Context context, final PublicCallBack.GetG36SetDevicestate back) {
        // Overload for a DeviceSwitchingState bean that posts to PUT_DEVICESETTING_G36 rather than
        // the _NEW endpoint. The rest is the same: serialize, post, and call back only on status
        // "200".
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(deviceAtt);
            JSONObject jsonObject = new JSONObject(jsonStr);
            okHttpUtils.postJson(HttpApi.PUT_DEVICESETTING_G36, jsonObject, HttpApi.PUT_DEVICESETTING_ID_G36, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObjectData, int flag, CommonalityModel commonalityModel ) throws JSONException {
                    if (jsonObjectData == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        if (commonalityModel != null) {
                            LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        }
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        back.callBack(commonalityModel.getStatusCode());
                    } else {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {

                }

                @Override
                public void onError(int flag, Exception e ) {

                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //G36获取设置
    public static void GetDeviceSwitchingState(Context context, String userId, final PublicCallBack.GetG36Devicestate callBack) {
        // Builds a fresh JSONObject rather than using getJsonParams, so no common fields are
        // added, and the caller's value is sent under "imei". On status "200" the reply is parsed
        // into settings and passed to callBack; every other outcome only logs, with no callback.
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("imei", userId);
            okHttpUtils.postJson(HttpApi.GET_DEVICESETTING_G36, jsonParams, HttpApi.GET_DEVICESETTING_ID_G36, new NetWorkListener() {
                @Override
                public void onSucceed(JSONObject jsonObject, int flag, CommonalityModel commonalityModel ) throws JSONException {
                    // Logged on every successful transport before any status check.
                    Log.d("GetDevice==","GetDeviceSwitchingState");
                    if (jsonObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
                        if (commonalityModel != null) {
                            LogUtils.e(TAG,commonalityModel.getErrorDesc());
                        }
                        return;
                    }
                    if ("200".equals(commonalityModel.getStatusCode())) {
                        // JsonParse.getDeviceState reads the settings from the whole reply object,
                        // and its result goes to the caller without a null check.
                        G36DeviceSettingAttribute devicestate = JsonParse.getDeviceState(jsonObject);
                        callBack.callBack(devicestate);
                    } else {
                        LogUtils.e(TAG,commonalityModel.getErrorDesc());
                    }
                }

                @Override
                public void onFail(int flag ) {

                }

                @Override
                public void onError(int flag, Exception e ) {

                }
            }, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
