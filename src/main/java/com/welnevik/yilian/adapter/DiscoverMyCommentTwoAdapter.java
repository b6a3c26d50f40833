/*
 * Binds each DiscoverCommentBean into a nested row showing only its content and formatted comment
 * time, serving as the inner list of DiscoverMyCommentAdapter cards.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.DiscoverCommentBean;
import com.welnevik.yilian.utils.TimeFormatUtils;

import java.util.List;

public class DiscoverMyCommentTwoAdapter extends BaseQuickAdapter<DiscoverCommentBean, BaseViewHolder> {
    public DiscoverMyCommentTwoAdapter(@Nullable List<DiscoverCommentBean> data) {
        super(R.layout.item_discover_mycomment_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverCommentBean item) {

        helper.setText(R.id.tv_comment, item.getContent());
        // Formatted by the same TimeFormatUtils.getTopicTime that the outer card uses for topic
        // times.
        helper.setText(R.id.tv_time, TimeFormatUtils.getTopicTime(item.getCommentTime()));
    }
}
