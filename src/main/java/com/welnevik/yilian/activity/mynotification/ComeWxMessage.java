/*
 * Checks whether this app is an enabled notification listener and sends the user to the system
 * listener settings when it is not. It can also restart the NotifyService listener by toggling its
 * component. Its package-name constants are what NotifyService compares incoming notifications
 * against to choose a message type.
 */
package com.welnevik.yilian.activity.mynotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

public class ComeWxMessage {
    private Context context;
    /**
     * WX, QQ, MMS and CALL are the four package names NotifyService forwards; notifications from
     * other packages are not sent to a device.
     */
    public static final String WX = "com.tencent.mm";
    public static final String QQ = "com.tencent.mobileqq";
    public static final String MMS = "com.android.mms";
    public static final String CALL = "com.android.incallui";
    public static final String SEND_WX_BROADCAST = "SEND_WX_BROADCAST";
    /**
     * Settings.Secure key whose value lists the enabled listeners as flattened component names
     * joined by ':'.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    private MyMessage myMessage;

    public ComeWxMessage(Context context) {
        this.context = context;
        registBroadCast();
    }


    private void registBroadCast() {
        IntentFilter intentFilter = new IntentFilter(SEND_WX_BROADCAST);

    }


    /**
     * Opens the system notification-listener settings only when isEnabled is false; otherwise
     * nothing happens.
     */
    public void openSetting() {
        if (!isEnabled()) {
            final Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            context.startActivity(intent);
        }

    }

    /**
     * Matches by package only. For "a.b/.X:pkg/.Y", with pkg being this app, the second entry
     * unflattens to a component in pkg and the result is true. A null or empty setting, or entries
     * that do not parse, count as no match.
     */
    private boolean isEnabled() {

        String pkgName = context.getPackageName();

        final String flat = Settings.Secure.getString(context.getContentResolver(),

                ENABLED_NOTIFICATION_LISTENERS);

        if (!TextUtils.isEmpty(flat)) {

            final String[] names = flat.split(":");

            for (int i = 0; i < names.length; i++) {

                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {

                    if (TextUtils.equals(pkgName, cn.getPackageName())) {

                        return true;

                    }

                }

            }

        }

        return false;



    }

    /**
     * Disabling and then re-enabling NotifyService makes the system unbind and rebind the
     * listener; DONT_KILL_APP keeps this app's process running through both changes.
     */
    public void toggleNotificationListenerService() {

        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(new ComponentName(context, NotifyService.class),

                pm.COMPONENT_ENABLED_STATE_DISABLED,

                pm.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(context, NotifyService.class),

                pm.COMPONENT_ENABLED_STATE_ENABLED,

                pm.DONT_KILL_APP);

    }


    public void unRegistBroadcast() {

    }

    /**
     * Package names of further apps; the forwarding code in NotifyService matches only the four
     * constants at the top.
     */
    public static String NOTIFICATION_PACKAGE_WECHAT = "com.tencent.mm";//微信
    public static String NOTIFICATION_PACKAGE_MOBILEQQ = "com.tencent.mobileqq";//手机qq
    public static String NOTIFICATION_PACKAGE_MMS = "com.android.mms";//自带短信
    public static String NOTIFICATION_PACKAGE_EMAIL = "com.android.email";//email
    public static String NOTIFICATION_PACKAGE_RIMET = "com.alibaba.android.rimet";//钉钉
    public static String NOTIFICATION_PACKAGE_KAKAOTALK = "com.kakao.talk";//KAKAOTALK
    public static String NOTIFICATION_PACKAGE_SKYPE = "com.skype";//SKYPE
    public static String NOTIFICATION_PACKAGE_QZONE = "com.qzone";//空间
    public static String NOTIFICATION_PACKAGE_WHATSAPP = "com.whatsapp";//WHATSAPP
    public static String NOTIFICATION_PACKAGE_LINE = "jp.naver.line.android";//LINE
    public static String NOTIFICATION_PACKAGE_FACEBOOK = "com.facebook";//FACEBOOK
    public static String NOTIFICATION_PACKAGE_ALIPAYGPHONE = "com.eg.android.AlipayGphone";//ALIPAYGPHONE
    public static String NOTIFICATION_PACKAGE_TAOBAO = " com.taobao.taobao";
    public static String NOTIFICATION_PACKAGE_INSTAGRAM = "com.instagram.android";//INSTAGRAM
    public static String NOTIFICATION_PACKAGE_SNAPCHAT = "com.snapchat.android";//SNAPCHAT
    public static String NOTIFICATION_PACKAGE_WEIBO = "com.sina.weibo";//微博
    public static String NOTIFICATION_PACKAGE_TWITTER = "com.twitter.android";//TWITTER


}
