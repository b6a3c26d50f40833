/*
 * Runs endless pulsing animations on a view through one shared AnimatorSet, either a scale pulse
 * or a scale-and-fade pulse. initAnim must run before either start method, because both use the
 * set without a null check. setAnimTime only stores the duration for the next start, while
 * updateAnimTime also applies it to the current set. clearAnim drops the set, so initAnim is
 * needed again afterwards.
 */
package com.welnevik.yilian.tools;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimHelper {

    private AnimatorSet mAnimatorSet;
    /**
     * Duration in milliseconds that the set applies to every child animator at start; the default
     * is 1000.
     */
    private long mAnimTime = 1000;

    public void startHeartBeat(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 0.8f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 0.8f);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        // Setting the duration on the set overrides each child's duration, so both axes pulse in
        // step.
        mAnimatorSet.setDuration(mAnimTime);
        mAnimatorSet.setInterpolator(new SpringScaleInterpolator(0.4f));
        mAnimatorSet.playTogether(animatorX, animatorY);//两个动画同时開始
        mAnimatorSet.start();
    }

    public void startHeartBeatBackGround(View view) {
        // Each cycle fades 1 → 0.2 → 0.8 while the scale swells from 1 to 3 and settles at 1.2.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f, 0.8f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f, 1.2f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f, 1.2f);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimatorSet.setDuration(mAnimTime);
        mAnimatorSet.setInterpolator(new SpringScaleInterpolator(0.4f));
        mAnimatorSet.playTogether(animatorX, animatorY, objectAnimator);//三个动画同时開始
        mAnimatorSet.start();
    }

    /**
     * Returns this so it can be chained with initAnim before a start call.
     */
    public ScaleAnimHelper setAnimTime(long animTime) {
        mAnimTime = animTime;
        return this;
    }

    public void updateAnimTime(long time) {
        mAnimTime = time;
        // Requires a set from initAnim.
        mAnimatorSet.setDuration(mAnimTime);
    }

    public ScaleAnimHelper initAnim() {
        mAnimatorSet = new AnimatorSet();
        return this;
    }

    public void stopAnim() {
        if (null != mAnimatorSet) {
            mAnimatorSet.end();
        }
    }

    public void clearAnim() {
        if (null != mAnimatorSet) {
            // end jumps the children to their final values before cancel; nulling the field means
            // initAnim must run again.
            mAnimatorSet.end();
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }
}
