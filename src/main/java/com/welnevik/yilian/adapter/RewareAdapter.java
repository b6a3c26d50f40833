/*
 * Binds plain strings into reward rows. Each string is appended to a nickname label and, when it
 * is not empty, loaded as a round avatar through PicassoUtils; an empty string falls back to a
 * default head icon. The fans and count fields are always set to zero.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.List;

public class RewareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RewareAdapter(@Nullable List<String> data) {
        super(R.layout.item_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, "昵称" + item);
        helper.setText(R.id.tv_fans, "粉丝：0");
        ImageView view = helper.getView(R.id.iv_icon);
        if (!Utility.isEmpty(item)) {
            PicassoUtils.CreateImageCircular(item, view);
        } else {
            // This branch also resets the avatar on recycled rows whose string is empty.
            view.setImageResource(R.mipmap.icon_head);
        }
        helper.setText(R.id.tv_num,"0");
    }
}
