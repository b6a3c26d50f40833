// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: it keeps
// the data, settings and formatters it is given; drawing is a plain one.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations (the stand-in shows the end state at once). */
public class Easing {
    /**
     * Unlike MPAndroidChart's EasingFunction, this interface does not extend Android's
     * TimeInterpolator.
     */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
