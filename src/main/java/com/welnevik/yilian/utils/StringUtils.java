/*
 * Collects helpers used across the app: regex input checks, text formatting for views, asset
 * reading, device and network queries, and JSON building for the home screen and device uploads.
 * getHealthItemInfo and putDeviceInfo read saved preferences and the application's current device.
 * getuniqueId supplies the phone's id, which putDeviceInfo sends in place of a device code.
 */
package com.welnevik.yilian.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.welnevik.yilian.deviceManager.model.DeviceModel;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.okHttpUtils.Config;
import com.welnevik.yilian.tools.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Eleven digits, the first being 1 and the second 3 to 9; the input is trimmed before
     * matching.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern MAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * 64 hex digits make 32 bytes; with the "0x" prefix the whole text is 66 characters.
     */
    private static final Pattern PRIVATE_KEY = Pattern.compile("^(0x)?[0-9a-fA-F]{64}$");
    /**
     * Removes everything from a '<' to the next '>'. Entities such as "&amp;" stay as they are.
     */
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#3A9CF6");
    /**
     * The three dots come first: the colour span in getLastIndexForLimit starts 3 characters into
     * this suffix, so only "全文" is coloured. Changing this text means changing that offset too.
     */
    private static final String FULL_TEXT = "...全文";
    /**
     * Indicator types the home screen knows, in its order.
     */
    private static final String[] HEALTH_TYPES = {"heart", "sleep", "bloodOxygen", "bloodPressure", "sport",
            "breathing", "temperature", "drinkingWater", "vitalCapacity", "electrocardio"};

    public static boolean isNetworkConnected(Context context) {
        // A null context, a missing connectivity service and no active network all count as not
        // connected.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowDate() {
        // A new formatter on each call, since SimpleDateFormat keeps internal state while
        // formatting; the time is in the default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * text with every occurrence of key coloured; an empty key leaves the text plain.
     */
    public static SpannableStringBuilder highlight(String text, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || key == null || key.length() == 0) {
            return builder;
        }
        // The search resumes after each match, so matches never overlap: "aaaa" with key "aa" gets
        // spans at 0–2 and 2–4, while "aaa" gets only one. Matching is case-sensitive.
        int index = text.indexOf(key);
        while (index >= 0) {
            // Each match needs its own span object, because setting the same span a second time
            // only moves it.
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(key, index + key.length());
        }
        return builder;
    }

    public static boolean isTelPhoneNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isMailBox(String mail) {
        return mail != null && MAIL.matcher(mail.trim()).matches();
    }

    /**
     * A wallet private key: 64 hex digits, optionally after "0x".
     */
    public static boolean isPrivateKey(String key) {
        return key != null && PRIVATE_KEY.matcher(key.trim()).matches();
    }

    /**
     * Opens a mall page signed in: the mall's app entry with the page as "to" and the user's
     * token as "uc_token".
     */
    public static String mallLinkStructure(String url) {
        Context context = MyApplication.getContext();
        // Without a context the token is empty, and the link is still built.
        String token = context == null ? "" : PreferenceUtils.getPrefString(context, "token", "");
        // Uri.encode escapes the page's own '?', '&' and '=', so the whole page URL stays inside
        // the single "to" value. The token is appended as it is.
        return Config.getShopMallUrl() + "/mobile/index.php?r=user/app&to=" + Uri.encode(url == null ? "" : url)
                + "&uc_token=" + token;
    }

    /**
     * The text of an asset file (UTF-8), "" when it can't be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded once at the end, so a multi-byte UTF-8 character split across
            // two 4096-byte reads still comes out whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("getFromAssets " + fileName + ": " + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Shows content in textView on at most maxLine lines. Longer text is cut at the end of the
     * last allowed line and ends in "...全文"; with type 1 a tap on the cut text shows it whole.
     */
    public static void getLastIndexForLimit(Context context, final TextView textView, final int maxLine,
                                            final String content, final int type) {
        final String text = content == null ? "" : content;
        // The full text is set first so the view can lay it out; until the posted check runs,
        // every line shows.
        textView.setText(text);
        // post runs after the pending layout pass, when getLayout() is normally available. If it
        // is still null, or the text fits in maxLine lines, nothing changes.
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= maxLine) {
                return;
            }
            // getLineEnd(maxLine - 1) is the character offset just past the last allowed line, and
            // the 5 characters of FULL_TEXT are taken back so the suffix fits on that line. With
            // maxLine 3 and the third line ending at 60, the text is cut to 55 characters plus
            // "...全文". Math.max keeps the cut at 0 when those lines are shorter than the suffix.
            int end = Math.max(0, layout.getLineEnd(maxLine - 1) - FULL_TEXT.length());
            SpannableStringBuilder cut = new SpannableStringBuilder(text.substring(0, end));
            int start = cut.length();
            cut.append(FULL_TEXT);
            cut.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start + 3, cut.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(cut);
            if (type == 1) {
                // Only type 1 gets the tap. The listener stays on the view, so any later tap sets
                // the full text again.
                textView.setOnClickListener(v -> textView.setText(text));
            }
        });
    }

    /**
     * dp2px and dip2px both pass straight to DensityUtil.dip2px with the same arguments, so they
     * give the same result.
     */
    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * The text without HTML tags.
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        return HTML_TAG.matcher(html).replaceAll("");
    }

    /**
     * Full years from birthday to today; 0 for a birthday in the future.
     */
    public static int getAgeByBirth(Date birthday) {
        // Counts calendar years, then takes one back when today's day-of-year is still before the
        // birthday's. A birthday in June with today in March gives the year difference minus one.
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the named package is not found, and
            // that is read as false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isApkInDebug(Context context) {
        // FLAG_DEBUGGABLE reflects the debuggable setting the installed app was built with, not
        // whether a debugger is attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The phone's own id (Settings.Secure.ANDROID_ID), used as the "device" of phone step
     * counting.
     */
    public static String getuniqueId() {
        Context context = MyApplication.getContext();
        // Without a context, or when the system gives no id, the result is "" rather than null.
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Offline template of the home indicator list: {"data":[{"healthType":...}, ...]} with the
     * types the last online home answer held (kept under "healthType"), or every known type when
     * there was none. The phone itself (recognition code "1") only counts steps.
     */
    public static String getHealthItemInfo(Context context, String recognitionCode) {
        JSONArray array = new JSONArray();
        try {
            // Code "1" marks the phone itself as the device, which yields only the "sport" entry
            // whatever was saved.
            if ("1".equals(recognitionCode)) {
                array.put(new JSONObject().put("healthType", "sport"));
            } else {
                String saved = new SharePreferenceUtil(context, "yilian").getHealthType();
                for (String type : HEALTH_TYPES) {
                    // Matching is by substring on the saved text, and the output follows
                    // HEALTH_TYPES order rather than the saved order: saved "sleep,heart" gives
                    // heart, then sleep. Nothing saved gives all ten types.
                    if (saved == null || saved.length() == 0 || saved.contains(type)) {
                        array.put(new JSONObject().put("healthType", type));
                    }
                }
            }
            return new JSONObject().put("data", array).toString();
        } catch (JSONException e) {
            // Falls back to an empty list in the same shape, so callers can always read "data".
            return "{\"data\":[]}";
        }
    }

    /**
     * Adds the current device to an upload: deviceId, imei (the device code; the phone's own id
     * when steps come from the phone) and recognitionCode. Without a current device the object is
     * returned unchanged.
     */
    public static JSONObject putDeviceInfo(JSONObject jsonObject, String type) {
        MyApplication application = MyApplication.getInstance();
        // A missing application or no current device leaves the upload unchanged.
        DeviceModel device = application == null ? null : application.getDeviceModel();
        if (device == null) {
            return jsonObject;
        }
        try {
            String imei = device.getDeviceImeiCode();
            // The phone's own id replaces the device code only for "sport" uploads, and only when
            // the device is the phone (code "1") or the phone-step setting is on. A device with
            // that setting on still sends the phone's id for "sport", but its own code for
            // "heart".
            if ("sport".equals(type) && ("1".equals(device.getRecognitionCode())
                    || new SharePreferenceUtil(MyApplication.getContext(), "yilian").getIsUserPhoneStep())) {
                imei = getuniqueId();
            }
            // jsonObject is changed in place and the same object is returned. If a JSONException
            // occurs after some puts, the fields already written stay.
            jsonObject.put("deviceId", device.getDeviceId());
            jsonObject.put("imei", imei);
            jsonObject.put("recognitionCode", device.getRecognitionCode());
        } catch (JSONException e) {
            LogUtils.e("putDeviceInfo: " + e.getMessage());
        }
        return jsonObject;
    }
}
