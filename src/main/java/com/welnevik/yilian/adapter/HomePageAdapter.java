/*
 * Plays a looping frame animation in each row's iv_home_animation and fills tv_home_text. Each
 * bind builds a new AnimationDrawable from the drawables "run1" to "run26" at 50 ms per frame,
 * about 1.3 s per loop. The anim field holds only the drawable from the most recent bind.
 */
package com.welnevik.yilian.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.HomeDataBean;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<HomeDataBean, BaseViewHolder> {
    private AnimationDrawable anim;
    private String runAnimation = "run";
    private int runSize = 26;

    public HomePageAdapter(int layoutResId, List<HomeDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * @param animation_name  动画资源名字的前缀，帧序号接在其后
     * @param animation_size  图片数量
     * @param animation_durat 每帧间隔时间
     * @param iv_animation    显示动画的 ImageView
     */
    private void initAnimation(String animation_name, int animation_size, int animation_durat, ImageView iv_animation) {
        // Stopping the previous drawable first means that binding a row stops the animation
        // started for the row bound before it.
        if (anim != null) {
            anim.stop();
            anim = null;
        }
        anim = new AnimationDrawable();
        for (int i = 1; i <= animation_size; i++) {
            // Frame ids are looked up by name among the app's drawables; prefix "run" with i = 3,
            // for example, gives "run3".
            int id = mContext.getResources().getIdentifier(animation_name + i, "drawable", mContext.getPackageName());
            Drawable drawable = mContext.getResources().getDrawable(id);
            anim.addFrame(drawable, animation_durat);
        }
        // Repeats until stopped by the next bind.
        anim.setOneShot(false);
        iv_animation.setImageDrawable(anim);
        anim.start();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean item) {
        initAnimation(runAnimation, runSize, 50, (ImageView) helper.getView(R.id.iv_home_animation));
        helper.setText(R.id.tv_home_text, "1200");
    }
}
