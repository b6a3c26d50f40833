/*
 * Holds one ImageView that fills the frame, plus a liked flag. Every change to the flag goes
 * through setLiked, which calls updateIcon to swap the drawable. The two drawables come from the
 * LikeButton styleable attributes when the view is inflated from a layout; the platform's big star
 * on and off drawables are used for any left unset. The view is its own click listener, so a tap
 * toggles the flag.
 */
package com.welnevik.yilian.widget.likebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnevik.yilian.R;

/**
 * Like / collect toggle: shows its like_drawable while liked and its unlike_drawable otherwise
 * (attributes of the layout). A tap, or a call of onClick, flips the state; setLiked sets it.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView icon;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Fills the frame, and FIT_CENTER scales the drawable to fit without cropping.
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            // defStyleAttr lets a theme attribute supply defaults; the TypedArray is recycled as
            // soon as the three values are read.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LikeButton, defStyleAttr, 0);
            likeDrawable = array.getDrawable(R.styleable.LikeButton_like_drawable);
            unlikeDrawable = array.getDrawable(R.styleable.LikeButton_unlike_drawable);
            // Initial state from the layout; false when the attribute is absent or the view is
            // made in code.
            liked = array.getBoolean(R.styleable.LikeButton_liked, false);
            array.recycle();
        }
        if (likeDrawable == null) {
            likeDrawable = context.getResources().getDrawable(android.R.drawable.btn_star_big_on);
        }
        if (unlikeDrawable == null) {
            unlikeDrawable = context.getResources().getDrawable(android.R.drawable.btn_star_big_off);
        }
        // The view registers itself; setting another click listener later replaces this one, and
        // taps then no longer toggle.
        setOnClickListener(this);
        // Shows the initial state before the first tap.
        updateIcon();
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        updateIcon();
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Flips between liked and not liked.
     */
    @Override
    public void onClick(View v) {
        // Going through setLiked keeps the icon in step with the flag.
        setLiked(!liked);
    }

    private void updateIcon() {
        icon.setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }
}
