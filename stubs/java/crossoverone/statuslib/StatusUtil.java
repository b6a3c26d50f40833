// Stand-in for StatusLib (crossoverone.statuslib), which is not served here: sets the status bar
// color and mode of an activity's window.
package crossoverone.statuslib;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusUtil {

    /** Colors the status bar. */
    public static void setUseStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /** Colors the status bar, with surfaceColor as the window background behind it. */
    public static void setUseStatusBarColor(Activity activity, int color, int surfaceColor) {
        setUseStatusBarColor(activity, color);
        activity.getWindow().getDecorView().setBackgroundColor(surfaceColor);
    }

    /**
     * @param isTransparent the content is laid out under the status bar
     * @param isBlackText   the status bar shows dark icons and text
     */
    public static void setSystemStatus(Activity activity, boolean isTransparent, boolean isBlackText) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (isBlackText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
