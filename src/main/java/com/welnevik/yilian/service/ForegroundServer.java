/*
 * Keeps a foreground service running with a silent, minimum-priority, ongoing notification that
 * shows the step count, calories and distance. onCreate sets up preferences and the step database
 * helper, builds and posts the notification through initNotification, and takes a partial wake
 * lock. Later start intents flagged isSet carry new figures, which onStartCommand turns into
 * display strings before updateNotification rebuilds and reposts the notification. Tapping the
 * notification sends a broadcast to a manifest receiver that getReceiver finds by walking class
 * ancestors up to BaseClickBroadcast. onDestroy asks the system to start the service again and
 * then releases the wake lock.
 */
package com.welnevik.yilian.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.utils.BigDecimalUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.SharePreferenceUtil;
import com.today.step.lib.BaseClickBroadcast;
import com.today.step.lib.ITodayStepDBHelper;
import com.today.step.lib.SportStepJsonUtils;
import com.today.step.lib.TodayStepDBHelper;

import java.math.BigDecimal;

public class ForegroundServer extends Service
{
    private static final String TAG = "ForegroundServer";

    public ForegroundServer()
    {
    }

    /**
     * Returns null, so clients cannot bind. The call only makes sure the notification exists,
     * building it when either the builder or the manager is still unset.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        if (builder == null || nm == null)
        {
            initNotification();
        }
        return null;
    }

    /**
     * builder, nm and notification are shared by initNotification and updateNotification;
     * notification holds the last built instance, which both startForeground and notify post.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager nm;
    Notification notification;
    SharePreferenceUtil sharePreferenceUtil;

    /**
     * Held from onCreate until onDestroy so the CPU keeps running while the screen is off.
     */
    PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d(TAG, "onCreate");
        sharePreferenceUtil = new SharePreferenceUtil(ForegroundServer.this, "yilian");

        mTodayStepDBHelper = TodayStepDBHelper.factory(getApplicationContext());

        initNotification();
        try
        {
            Log.d(TAG, "保持Service在手机休眠后继续运行");
            PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // channelTag is already set here: field initializers run during construction, before
            // onCreate, even though the field is declared further down.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, channelTag);
            //申请设备电源锁
            wakeLock.acquire();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        try
        {
            Log.d(TAG, "onDestroy");
            // The service asks for its own restart while it is being destroyed. On Android O and
            // later it also calls startForegroundService, which obliges the new instance to call
            // startForeground; initNotification does that during onCreate.
            Intent intent = new Intent(ForegroundServer.this, ForegroundServer.class);
            startService(intent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                startForegroundService(intent);
            }

            // The lock is released only if onCreate managed to create it, and nulling it keeps a
            // later call from releasing it again.
            if (wakeLock != null)
            {
                //释放设备电源锁
                wakeLock.release();
                wakeLock = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // super.onDestroy runs even when restarting or releasing throws, because every step above
        // is inside the try.
        super.onDestroy();
    }

    /**
     * Last values shown in the notification. distance and calory are kept as formatted strings so
     * updateNotification can concatenate them directly.
     */
    long step = 0;
    String distance = "0", calory = "0";
    private String channelTag = "用于运动等信息查看功能";
    /**
     * Serves as the notification id and, as the string "668866", as the channel id, so every post
     * replaces the same notification.
     */
    private int channelId = 668866;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Only intents with isSet true update the figures; any other start leaves the current
        // notification unchanged.
        if (intent != null && isShow)
        {
            isSet = intent.getBooleanExtra("isSet", false);
            if (isSet)
            {
                sharePreferenceUtil = new SharePreferenceUtil(ForegroundServer.this, "yilian");
                mTodayStepDBHelper = TodayStepDBHelper.factory(getApplicationContext());
                // The step count arrives as an int extra and is widened to long.
                step = (long) intent.getIntExtra("step", 0);
                Log.d(TAG, "onStartCommand-----step==" + step);
                // The distance extra is in metres: 1534.0f becomes the string "1534.0", dividing
                // by 1000 gives 1.534, and that is rounded to two places for the km label. A NaN
                // or Infinity float gives a string that BigDecimal rejects with
                // NumberFormatException, and the distance is then estimated from the step count.
                distance = intent.getFloatExtra("distance", 0f) + "";
                try
                {
                    distance = BigDecimalUtils.round(BigDecimalUtils.div(new BigDecimal(distance), new BigDecimal("1000"))
                            , 2).toString();
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    distance = SportStepJsonUtils.getDistanceByStepToKM(step, 2);
                }

                // Calories are divided by 1, so the value is only rounded to two places. The same
                // NaN or Infinity case falls back to an estimate from the stored weight and the
                // step count.
                calory = intent.getFloatExtra("calory", 0f) + "";

                try
                {
                    calory = BigDecimalUtils.round(BigDecimalUtils.div(new BigDecimal(calory), new BigDecimal("1"))
                            , 2).toString();
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    calory = SportStepJsonUtils.getCalorieByStep(BaseActivity.spUtils.getWeight(), step, 1);
                }

                updateNotification();
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the last figures appear again.
        return START_REDELIVER_INTENT;
    }

    private ITodayStepDBHelper mTodayStepDBHelper;
    /**
     * When false, initNotification and updateNotification return at once and onStartCommand
     * ignores updates.
     */
    boolean isShow = true;

    private void initNotification()
    {
        if (!isShow)
        {
            return;
        }
        // The builder is tied to the channel id string. On Android O and later that channel must
        // exist before posting, which happens below and again in updateNotification.
        builder = new NotificationCompat.Builder(this, channelId + "");

        builder.setPriority(Notification.PRIORITY_MIN);

        String receiver = getReceiver(getApplicationContext());
        // The tap action starts as a broadcast of an empty intent. It is replaced by an explicit
        // intent to the found receiver when getReceiver returns a class name that loads. Every
        // variant uses request code 100 with FLAG_UPDATE_CURRENT, so the system reuses one pending
        // intent and refreshes its contents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, BROADCAST_REQUEST_CODE, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        if (!TextUtils.isEmpty(receiver))
        {
            try
            {
                pendingIntent = PendingIntent.getBroadcast(this, BROADCAST_REQUEST_CODE, new Intent(this, Class.forName(receiver)), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                pendingIntent = PendingIntent.getBroadcast(this, BROADCAST_REQUEST_CODE, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        builder.setContentIntent(pendingIntent);

        // getIdentifier returns 0 when no mipmap of that name exists, and the app icon is used
        // instead; the large icon below follows the same rule.
        int smallIconId = getResources().getIdentifier("icon_step_small", "mipmap", getPackageName());
        if (smallIconId != 0)
        {
            builder.setSmallIcon(smallIconId);
        }
        else
        {
            builder.setSmallIcon(R.mipmap.yilian_icon);
        }

        int largeIconId = getResources().getIdentifier("icon_step_large", "mipmap", getPackageName());
        if (largeIconId != 0)
        {
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIconId));
        }
        else
        {
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.yilian_icon));
        }

        builder.setOngoing(true);
        builder.setTicker(getString(R.string.app_name));
        builder.setDefaults(8);

        builder.setVibrate(new long[]{0});
        builder.setSound(null);
        builder.setDefaults(8);

        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // updateNotification fills in the text, builds notification and posts it, so notification
        // is non-null for the startForeground call below.
        updateNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId + "", channelTag,
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setDescription("");
            channel.setSound(null, null);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }
        startForeground(channelId, notification);
        nm.notify(channelId, notification);
    }

    private void updateNotification()
    {
        if (!isShow)
        {
            return;
        }

        // When builder is null, initNotification runs first. It calls back into this method with
        // builder already set, so the recursion stops after one level.
        if (builder == null)
        {
            initNotification();
        }
        if (nm == null)
        {
            nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        LogUtils.e(TAG, "step==" + step + "------calory==" + calory + "-----distance==" + distance);

        builder.setOngoing(true);
        builder.setTicker(getString(R.string.app_name));
        builder.setDefaults(8);
        builder.setVibrate(new long[]{0});
        builder.setSound(null);
        builder.setDefaults(8);
        builder.setContentTitle(getResources().getString(R.string.app_name));

        // With step 3200, calory "120.5" and distance "2.3", the text is the formatted step string
        // followed by "  |  120.5kcal  |  2.3km" and the tap hint.
        builder.setContentText(getString(R.string.title_notification_bar, String.valueOf(step)) + "  |  " + calory + "kcal  |  " + distance + "km       点击查看");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId + "", channelTag,
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setDescription("");
            channel.setSound(null, null);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }
        notification = builder.build();
        // startForeground is called again on every update, keeping the service in the foreground
        // with the current notification.
        startForeground(channelId, notification);
        nm.notify(channelId, notification);
    }

    /**
     * 获取定义步数数据的透传的Receiver对应的class 全路径
     */
    public String getReceiver(Context context)
    {
        try
        {
            // Lists the receivers declared in this package's manifest; the first match in that
            // order is returned.
            ActivityInfo[] receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            if (receivers != null && receivers.length > 0)
            {
                for (int c = 0; c < receivers.length; c++)
                {
                    //找到对应的receiver  然后获取类名
                    final String receiverName = receivers[c].name;
                    // Only ancestors are tested, not the receiver class itself, so a receiver
                    // declared directly as BaseClickBroadcast does not match. The count check
                    // stops after at most 21 ancestor steps for each receiver.
                    Class<?> superClass = Class.forName(receiverName).getSuperclass();
                    int count = 1;
                    //祖宗已经是Object 或者辈分等级超过20 停止
                    while (superClass != null && !superClass.getName().equals("java.lang.Object"))
                    {
                        //辈分判断，父类为指定BroadcastReceiver说明就是我们要找的
                        if (superClass.getName().equals(BaseClickBroadcast.class.getName()))
                        {
                            return receiverName;
                        }
                        if (count > 20)
                        {
                            break;
                        }
                        count++;
                        superClass = superClass.getSuperclass();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a receiver class that fails to load, ends the whole search
            // and null is returned, even if a later receiver would have matched.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read from each start intent; only true triggers a refresh of the figures and the
     * notification.
     */
    public boolean isSet = false;

    public static final int BROADCAST_REQUEST_CODE = 100;
}
