/*
 * Binds each reward option to one checkable item that shows the amount and the item's checked
 * flag, and reports taps on it through BaseQuickAdapter's child-click mechanism.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.RewardBean;

import java.util.List;

public class DiscoverUserRewardAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {

    public DiscoverUserRewardAdapter(@Nullable List<RewardBean> data) {
        super(R.layout.item_discover_user_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean item) {

        helper.setText(R.id.discover_user_reward_option, item.getRewardAmount());
        helper.setChecked(R.id.discover_user_reward_option, item.isCheck());
        // Registers the option for the adapter's child-click listener, so the host updates the
        // check flags and refreshes.
        helper.addOnClickListener(R.id.discover_user_reward_option);

    }
}
