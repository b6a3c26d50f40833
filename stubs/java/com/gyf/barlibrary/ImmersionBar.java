// Stand-in for ImmersionBar (com.gyf.barlibrary), which is not served here: collects status bar
// settings for an activity and applies them to its window on init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private float mStatusBarAlpha;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;
    private boolean mTransparent;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    /** The settings of this activity (the same object until destroy()). */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar transparentStatusBar() {
        mTransparent = true;
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** @param statusBarColorRes a color resource */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mTransparent = false;
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    /** @param alpha how much black is blended over the color, 0 to 1 */
    public ImmersionBar statusBarColor(int statusBarColorRes, float alpha) {
        statusBarColor(statusBarColorRes);
        mStatusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        mStatusBarAlpha = alpha;
        return this;
    }

    /**
     * Dark icons and text; where the system can't show them, the bar is darkened by alpha
     * instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        // The alpha argument is ignored here, so the bar is never darkened where dark icons are
        // unsupported, unlike the library.
        mDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** Only matters for Flyme's own status bar; the system flag covers it here. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        // colorRes is ignored in this stub; the library uses it to set the status bar font color
        // on Flyme.
        return this;
    }

    public ImmersionBar supportActionBar(boolean support) {
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(mStatusBarColor, mStatusBarAlpha));
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }

    public void destroy() {
        BARS.remove(mActivity);
    }

    private static int blend(int color, float blackAlpha) {
        float keep = 1f - Math.max(0f, Math.min(1f, blackAlpha));
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
