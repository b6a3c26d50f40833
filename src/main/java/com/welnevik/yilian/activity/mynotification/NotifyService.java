/*
 * Receives every posted notification as the system notification listener and relays calls, SMS,
 * WeChat and QQ to the watch presenters. The ranking overload of onNotificationPosted reads the
 * title and text and fills in defaults for missing ones. It sends them first to the G36 presenter
 * through NotifyiNtercept and then to the K2 presenter, using the same type codes in both: 0 call,
 * 1 SMS, 2 WeChat, 3 QQ. Presenters are looked up from the application for each notification, and
 * the send is skipped for one that is unavailable.
 */
package com.welnevik.yilian.activity.mynotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.welnevik.yilian.deviceManager.presenter.G36Presenter;
import com.welnevik.yilian.deviceManager.presenter.K2Presenter;
import com.welnevik.yilian.mvp.entity.MyApplication;

@SuppressLint("OverrideAbstract")
public class NotifyService extends NotificationListenerService {
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    private G36Presenter g36Presente;
    private K2Presenter k2Presenter;

    /**
     * Only passes to super; the forwarding is done in the overload that also takes the ranking
     * map.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onNotificationPosted(final StatusBarNotification sbn, final RankingMap rankingMap) {

        Log.e("AAA","=2==onNotificationPosted   ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t" + sbn.getPackageName());
        Bundle extras = sbn.getNotification().extras;
        // Either extra may be absent, which leaves the string null rather than failing.
        String notificationTitle = extras.getCharSequence(Notification.EXTRA_TITLE) == null ? null : extras.getCharSequence(Notification.EXTRA_TITLE).toString();//获取通知标题
        String notificationSubtext = extras.getCharSequence(Notification.EXTRA_TEXT) == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT).toString();//获取通知内容

        String pkg = sbn.getPackageName();
        Log.d("NotifyService", sbn.getPackageName());
        Log.d("NotifyService", ComeWxMessage.WX);
        // Blank titles and texts get fixed defaults, so neither value sent to a presenter is null
        // or empty.
        if (notificationTitle == null || "".equals(notificationTitle)){
            notificationTitle = "消息";
        }
        if (notificationSubtext == null || "".equals(notificationSubtext)){
            notificationSubtext="您有一条新消息";
        }
        // G36 is handled first and on its own, so it still receives the message when K2 is
        // unavailable.
        NotifyiNtercept(pkg,notificationTitle,notificationSubtext);
        // If the lookup throws, k2Presenter keeps the value from an earlier notification, which is
        // null until a lookup has succeeded.
        try {
            k2Presenter = MyApplication.getInstance().getDevicePresenter().getK2Presenter();
        }catch (Exception e){}
        if (k2Presenter == null) {
            return;
        }
        // The package names differ, so at most one of these four sends runs; for example, a
        // com.tencent.mm notification goes out as type 2.
        if(ComeWxMessage.WX.equals(sbn.getPackageName())){
            k2Presenter.sendSocialMsgContent(2, notificationTitle,notificationSubtext);
        }
        if(ComeWxMessage.QQ.equals(sbn.getPackageName())){
            k2Presenter.sendSocialMsgContent(3,  notificationTitle,notificationSubtext);
        }
        if(ComeWxMessage.MMS.equals(sbn.getPackageName())){
            k2Presenter.sendSocialMsgContent(1,  notificationTitle,notificationSubtext);
        }
        if(ComeWxMessage.CALL.equals(sbn.getPackageName())){
            k2Presenter.sendSocialMsgContent(0,  notificationTitle,notificationSubtext);
        }

    }

    /**
     * Removals are only logged; nothing is sent to a device.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        Log.e("AAA", "=4==onNotificationRemoved   ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t" + sbn.getPackageName());
    }


    /**
     * 按来源应用的包名把通知转发给 G36 设备
     */
    private void NotifyiNtercept(String pkg,String title,String notificationSubtext) {

        // A null or empty package name sends nothing to G36.
        if(pkg == null || "".equals(pkg)){
            return;
        }
        try {
           g36Presente = MyApplication.getInstance().getDevicePresenter().getG36Presenter();
        }catch (Exception e){}
        if (g36Presente == null) {
            return;
        }
        // Packages that match no case fall through the switch and send nothing.
        switch (pkg){
            case "com.tencent.mm":
                g36Presente.callNotify(2,title,notificationSubtext);
                break;
            case "com.tencent.mobileqq":
                g36Presente.callNotify(3,title,notificationSubtext);
                break;

            case "com.android.mms":
                g36Presente.callNotify(1,title,notificationSubtext);
                break;
            case "com.android.incallui":
                g36Presente.callNotify(0,title,notificationSubtext);
                break;
        }
    }

}
