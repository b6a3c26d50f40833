/*
 * Checks whether the app's notifications are enabled and, if not, shows a CustomDialog. One button
 * only closes the dialog; the other opens the system settings page.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * When the app's notifications are switched off, asks once per start whether to open the app's
 * notification settings.
 */
public class NotificationsUtils {

    public static void notifiAdjust(final Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("检测到您没有打开通知权限，是否去打开？");
        builder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
        builder.setNegativeButton("去设置", (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent();
            // Android 8.0 and later have a per-app notification settings screen keyed by package
            // name; older versions get the app details page, addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }
            context.startActivity(intent);
        });
        builder.create().show();
    }
}
