/*
 * Shows short text messages in a custom layout through one Toast kept in a static field, so a new
 * message replaces the previous one instead of queueing behind it. The show methods create that
 * Toast on first use and set its position and duration. On later calls they only inflate a fresh
 * view with the new text. cancel drops the shared instance so the next call builds a new one, and
 * getToast hands out the same instance the show methods use.
 */
package com.welnevik.yilian.utils;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevik.yilian.R;

public class ToastUtils {
    /**
     * 上一次的Toast
     */
    public static Toast toast = null;

    /**
     * toast 方法
     *
     * @param activity
     * @param message
     */
    public static  void showToast(Activity activity, String message) {

        View v = null;
        // Gravity and offset are set only when the Toast is created here. A reused Toast keeps the
        // position chosen by whichever method created it, so after showToastCenter created it,
        // messages from this method also appear centered.
        if (toast == null) {
            toast = new Toast(activity);
            // The Toast sits 70 dp above the bottom edge, converted to pixels; at density 3.0 that
            // is 210 px.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp2px(70,activity));
            toast.setDuration(Toast.LENGTH_SHORT);
            v = LinearLayout.inflate(activity, R.layout.toast_item_push, null);
            TextView textView = (TextView) v
                    .findViewById(R.id.tv_toast);
            textView.setText(message);
        } else {
            // A new view is inflated for every message, because setView needs a view that carries
            // the current text.
            v = LinearLayout.inflate(activity, R.layout.toast_item_push, null);
            TextView tvadajust = (TextView) v
                    .findViewById(R.id.tv_toast);
            tvadajust.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        if (v != null)
            toast.setView(v);

        if (toast != null)
            toast.show();

    }

    /**
     * toast 方法
     *
     *
     * @param message
     */
    public static  void showToastCenter(Activity activity, String message) {

        View v = null;
        if (toast == null) {
            toast = new Toast(activity);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // A Toast created here shows for LENGTH_LONG, while the reuse branch below sets
            // LENGTH_SHORT.
            toast.setDuration(Toast.LENGTH_LONG);
            v = LinearLayout.inflate(activity, R.layout.toast_item_push, null);
            TextView textView = (TextView) v
                    .findViewById(R.id.tv_toast);
            textView.setText(message);
        } else {
            v = LinearLayout.inflate(activity, R.layout.toast_item_push, null);
            TextView tvadajust = (TextView) v
                    .findViewById(R.id.tv_toast);
            tvadajust.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        if (v != null)
            toast.setView(v);

        if (toast != null)
            toast.show();

    }

    /**
     * toast 方法
     *
     * @param activity
     * @param message
     */
    public static  void showToast(Activity activity, int message) {

        View v = null;
        if (toast == null) {
            toast = new Toast(activity);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dp2px(70,activity));
            toast.setDuration(Toast.LENGTH_LONG);
            v = LinearLayout.inflate(activity, R.layout.toast_item_push, null);
            TextView textView = (TextView) v
                    .findViewById(R.id.tv_toast);
            // setText with an int treats the value as a string resource id, so message must be a
            // valid resource id or the lookup throws.
            textView.setText(message);
        } else {
            v = LinearLayout.inflate(activity, R.layout.toast_item_push, null);
            TextView tvadajust = (TextView) v
                    .findViewById(R.id.tv_toast);
            tvadajust.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        if (v != null)
            toast.setView(v);

        if (toast != null)
            toast.show();

    }
    /**
     * 取消并清除当前Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes the next show call build a new Toast and apply gravity and
            // duration again.
            toast = null;
        }

    }

    /**
     * 获取Toast，没有则新建
     */
    public static Toast getToast(Activity activity) {
        // This returns the same instance the show methods reuse, so changes made to it carry over
        // to later messages.
        if (toast == null) {
            toast = new Toast(activity);
        }
        return toast;

    }

    public static int dp2px(int dp,Activity activity){
         // applyDimension multiplies dp by the display density and the cast truncates; 70 dp at
         // density 2.75 gives 192.5, returned as 192.
         return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,activity.getResources().getDisplayMetrics());
    }
}
