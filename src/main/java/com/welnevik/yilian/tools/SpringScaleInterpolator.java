/*
 * Maps animation progress onto a decaying sine that overshoots and settles at 1; factor sets the
 * wave period.
 */
package com.welnevik.yilian.tools;

import android.view.animation.Interpolator;

public class SpringScaleInterpolator implements Interpolator {
    private float factor;

    public SpringScaleInterpolator(float factor) {
        this.factor = factor;
    }


    @Override
    public float getInterpolation(float input) {

        // At input 0 the sine is sin(-π/2) = -1, giving 0; by input 1, 2^-10 damps it to about 1.
        return (float) (Math.pow(2, -10 * input)
                * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
