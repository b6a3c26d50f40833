/*
 * Runs queued intents on a worker thread and, for the channel action, posts the current user's id
 * to the theme-list endpoint and rebuilds the locally stored channel list from the reply. Callers
 * use the static start methods, which build an explicit intent with an action and extras and hand
 * it to startService. onStartCommand fetches the DAO before passing the intent on, and
 * onHandleIntent then dispatches on the action string. The service is its own network listener:
 * onSucceed replaces the stored DiscoverChannelMode rows with one row per returned item, numbering
 * positions in reply order.
 */
package com.welnevik.yilian.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.ChannelBean;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.deviceManager.model.DiscoverChannelMode;
import com.welnevik.yilian.greendao.DiscoverChannelModeDao;
import com.welnevik.yilian.greendao.GreenDaoManager;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 在start一个intent的时候 作为一个IntentService来处理请求，
 * 在工作完成的时候自动stop self，这个"work queue processor"的pattern用来卸负（offload）
 * 从主线程（Application's main thread）执行任务的
 * 这个类为executing work off the main thread提供了一个简单的处理（handling）因为它执行在一个独立的
 * worker thread**.
 * 子类必须实现{@link #onHandleIntent}方法
 */
public class ChannelCacheIntentService extends IntentService implements NetWorkListener
{
    /**
     * onHandleIntent dispatches only on these action strings; an intent whose action matches none
     * of them does nothing.
     */
    private static final String ACTION_FOO = "com.welnevik.yilian.service.action.FOO";
    private static final String ACTION_BAZ = "com.welnevik.yilian.service.action.BAZ";
    private static final String ACTION_CHANNEL = "com.welnevik.yilian.service.action.CHANNEL";


    /**
     * Extra keys read only by the FOO and BAZ branches; the channel action carries no extras.
     */
    private static final String EXTRA_PARAM1 = "com.welnevik.yilian.service.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.welnevik.yilian.service.extra.PARAM2";

    /**
     * The name passed to super labels the worker thread that IntentService creates to run
     * onHandleIntent.
     */
    public ChannelCacheIntentService()
    {
        super("ChannelCacheIntentService");
    }

    /**
     * Starts this service to perform action FOO with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */

    // 在外部，我们提供一个公开的方法去start service——这个样将会负责添加 intent extras去直接start service来enqueuing work。
    public static void startActionFoo(Context context, String param1, String param2)
    {
        Intent intent = new Intent(context, ChannelCacheIntentService.class);
        intent.setAction(ACTION_FOO);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void startActionBaz(Context context, String param1, String param2)
    {
        Intent intent = new Intent(context, ChannelCacheIntentService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Starts a channel refresh with no extras, because obtainChannel reads the user id from
     * BaseActivity.spUtils itself. Repeated calls are queued and each runs its own request in
     * turn.
     */
    public static void startChannelAction(Context context)
    {
        Intent intent = new Intent(context, ChannelCacheIntentService.class);
        intent.setAction(ACTION_CHANNEL);
        context.startService(intent);
    }

    /**
     * Set on every start command rather than in the constructor; onSucceed checks it for null and
     * skips the write when it is missing.
     */
    private DiscoverChannelModeDao channelModeDao;

    /**
     * Runs on the main thread for each start. The DAO is fetched before super queues the intent,
     * so it is already set when onHandleIntent runs on the worker thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        channelModeDao = GreenDaoManager.getInstance().getmDaoSession().getDiscoverChannelModeDao();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // 我们通过action得到这个intent是什么
        if (intent != null)
        {
            final String action = intent.getAction();
            // TextUtils.isEmpty covers both a null and an empty action, and either one returns
            // early.
            if (TextUtils.isEmpty(action))
            {
                return;
            }
            if (ACTION_FOO.equals(action))
            {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionFoo(param1, param2);
            }
            else if (ACTION_BAZ.equals(action))
            {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionBaz(param1, param2);
            }
            else if (ACTION_CHANNEL.equals(action))
            {
                obtainChannel();
            }
        }
    }

    /**
     * Handle action Foo in the provided background thread with the provided
     * parameters.
     */
    private void handleActionFoo(String param1, String param2)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Handle action Baz in the provided background thread with the provided
     * parameters.
     */
    private void handleActionBaz(String param1, String param2)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * 缓存channel 信息
     */
    private void obtainChannel()
    {
        try
        {
            // The base parameter object comes from okHttpUtils and gets the user id added. The
            // service passes itself both as listener and as context, and
            // HttpApi.QUERY_THEME_LIST_BYID_ID is the tag handed back to the callbacks.
            JSONObject jsObject = okHttpUtils.getJsonParams();
            jsObject.put("userId", BaseActivity.spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.QUERY_THEME_LIST_BYID, jsObject, HttpApi.QUERY_THEME_LIST_BYID_ID, this, this);
        }
        catch (JSONException e)
        {
            // If building the parameters throws, no request is sent and the stored channels stay
            // as they were.
            e.printStackTrace();
        }
    }

    /**
     * Writes only when the reply is non-null, carries a status code of exactly "200" and parses to
     * a non-empty list. A failed or empty reply leaves the existing cache as it is instead of
     * clearing it.
     */
    @Override
    public void onSucceed(JSONObject result, int tag, CommonalityModel mCommonalityModel) throws JSONException
    {
        //请求发送成功
        if (result != null && mCommonalityModel != null && !TextUtils.isEmpty(mCommonalityModel.getStatusCode()))
        {
            if ("200".equals(mCommonalityModel.getStatusCode()))
            {
                List<ChannelBean.DataBean> channelBeans = JsonParse.getChannelTypeItem(result);
                if (channelModeDao != null && channelBeans != null && channelBeans.size() > 0)
                {
                    // Every old row is deleted in one transaction before the inserts, so after the
                    // loop the table holds only the channels of the latest reply.
                    List<DiscoverChannelMode> channelModeList = channelModeDao.queryBuilder().list();
                    channelModeDao.deleteInTx(channelModeList);
                    for (int i = 0; i < channelBeans.size(); i++)
                    {
                        DiscoverChannelMode mode = new DiscoverChannelMode();
                        mode.setChannelId(channelBeans.get(i).getThemeId());
                        mode.setChannelName(channelBeans.get(i).getThemeName());
                        // Position is the item's index in the reply, so the third theme gets
                        // position 2 and the server's order is kept.
                        mode.setPosition(i);
                        // A visiable value of 0 stores the channel as enabled; any other value,
                        // such as 1, stores it as disabled.
                        mode.setIsEnable(channelBeans.get(i).getVisiable() == 0);
                        // Each insert has its own try, so a row that fails is skipped and the loop
                        // goes on with the next item.
                        try
                        {
                            channelModeDao.insert(mode);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * The failure and error callbacks do nothing, so a failed refresh keeps the previous cache.
     */
    @Override
    public void onFail(int tag)
    {

    }

    @Override
    public void onError(int tag, Exception e)
    {

    }
}
