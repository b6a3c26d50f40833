/*
 * Binds MediaUserInfo items to the item_discover_user layout through BaseQuickAdapter: nickname,
 * fan count, a round avatar and one follow button. The button's label and colours depend on the
 * type given to the constructor and, unless type is 1, on each item's status. Clicks on the button
 * go to the BaseQuickAdapter child-click listener.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.MediaUserInfo;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.widget.MultifunctionButton;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MediaUserInfo, BaseViewHolder> {
    /**
     * Type 1 turns every button into a red "分享" button. Type 2 uses "取消关注"/"关注" wording. Any other
     * value uses "已关注", "回粉" and "已互关".
     */
    int type = 0;

    public MyFansAdapter(@Nullable List<MediaUserInfo> data, int type) {
        super(R.layout.item_discover_user, data);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, MediaUserInfo item) {
        helper.setText(R.id.tv_name, item.getNick());
        helper.setText(R.id.tv_fans, "粉丝：" + item.getFansNum());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        if (!Utility.isEmpty(item)) {
            // The avatar is cropped to a circle; the default head icon is used only when
            // Utility.isEmpty reports the item itself empty.
            PicassoUtils.CreateImageCircular(item.getHeadPortrait(), iv_icon);
        } else {
            iv_icon.setImageResource(R.mipmap.icon_head);
        }
        // Registers bt_follow with BaseQuickAdapter, so a tap reaches the adapter's child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.bt_follow);
        MultifunctionButton bt_follow = helper.getView(R.id.bt_follow);
        if (type == 1) {
            bt_follow.setText("分享");
            bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
            bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));

        } else {
            // Statuses 1 and 3 are drawn grey and statuses 0 and 2 red. With no default case, any
            // other status leaves a recycled button with the text and colours it had before.
            switch (item.getStatus()) {
                case 0:
                    bt_follow.setText("关注");
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    break;
                case 1:
                    if (type == 2) {
                        bt_follow.setText("取消关注");
                    } else {
                        bt_follow.setText("已关注");
                    }

                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                    break;

                case 2:
                    if (type == 2) {
                        bt_follow.setText("关注");
                    } else {
                        bt_follow.setText("回粉");
                    }
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    break;
                case 3:
                    if (type == 2) {
                        bt_follow.setText("取消关注");
                    } else {
                        bt_follow.setText("已互关");
                    }
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                    break;

            }


        }
    }
}
