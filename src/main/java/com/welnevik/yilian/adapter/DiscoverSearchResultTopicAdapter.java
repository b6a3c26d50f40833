/*
 * Binds discovery search results, one topic post per row, through BaseQuickAdapter. convert fills
 * a recycled row from a DiscoverTopicBean. The payload overload of onBindViewHolder redraws only
 * counts, like and collect states and the follow button when a bean is passed as the first
 * payload. The constructor's type argument is fixed for the adapter's lifetime and picks one
 * layout mode for every row, including label styling and whether the delete button can appear. The
 * activity, when given, is shared by image pausing in setScrolling and by the nine-grid media
 * view. Row taps are not handled here; they are registered as child clicks for the host to
 * receive.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.MainActivity;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.likebutton.LikeButton;
import com.welnevik.yilian.widget.ninegridview.NineGridView;
import com.welnevik.yilian.widget.ninegridview.NineGridViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DiscoverSearchResultTopicAdapter extends BaseQuickAdapter<DiscoverTopicBean, BaseViewHolder> {

    public SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    /**
     * Replaced in both constructors by a circle-crop option set with RESOURCE disk caching; its
     * error image is then reset on each bind in convert just before an avatar load.
     */
    RequestOptions options = new RequestOptions().placeholder(R.color.color_f6);
    boolean isScrolling = false;
    RequestOptions options2 = new RequestOptions().placeholder(R.color.color_f6).error(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Leaves mActivity null, so setScrolling does nothing and the nine-grid view is given a null
     * activity; type selects the row layout mode read in convert.
     */
    public DiscoverSearchResultTopicAdapter(@Nullable List<DiscoverTopicBean> data, int type) {
        super(R.layout.item_discover_search_result_topic, data);
        options = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.type = type;
    }

    /**
     * Layout mode shared by every row: 0 shows the label with the layout's own arrow, 1 and 3 show
     * it on white without the arrow, 2 hides it; 3 also governs the follow and delete buttons in
     * convert.
     */
    int type = 0;
    Activity mActivity;

    /**
     * Same as the two-argument constructor, but keeps the activity used for Glide pause and resume
     * and as the nine-grid view's context.
     */
    public DiscoverSearchResultTopicAdapter(Activity mActivity, @Nullable List<DiscoverTopicBean> data, int type) {
        super(R.layout.item_discover_search_result_topic, data);
        options = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.type = type;
        this.mActivity = mActivity;
    }

    /**
     * Pauses Glide requests for mActivity while the list scrolls and resumes them when it stops;
     * without an activity nothing happens, and any exception from Glide is printed and swallowed.
     */
    public void setScrolling(boolean isScrol) {
        isScrolling = isScrol;
        try {
            if (isScrolling) {
                if (mActivity!=null){
                    Glide.with(mActivity).pauseRequests();
                }
            } else {
                if (mActivity!=null){
                    Glide.with(mActivity).resumeRequests();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DiscoverTopicBean item) {

        // The nick is written first; for topicType 2 an empty nick is then overwritten with a
        // fixed fallback name.
        helper.setText(R.id.tv_name, item.getNick());
        if (item.getTopicType() == 2) {
            if (Utility.isEmpty(item.getNick())) {
                helper.setText(R.id.tv_name, "康小康");
            }
        }

        final ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView iv_banner = helper.getView(R.id.iv_banner);
        LinearLayout ll_lable = helper.getView(R.id.ll_lable);
        ImageView iv_lable_arrow = helper.getView(R.id.iv_lable_arrow);
        RelativeLayout rl_vp = helper.getView(R.id.rl_vp);
        // Since type is fixed per adapter, a recycled row never moves between a branch that hides
        // the arrow and one that relies on it being visible.
        switch (type) {
            case 0:
                ll_lable.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_lable_arrow.setVisibility(View.GONE);
                ll_lable.setBackgroundColor(Color.WHITE);
                ll_lable.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll_lable.setVisibility(View.GONE);

                break;
            case 3:
                iv_lable_arrow.setVisibility(View.GONE);
                ll_lable.setBackgroundColor(Color.WHITE);
                ll_lable.setVisibility(View.VISIBLE);
                break;
        }

        // Fallback avatar: the platform icon for topicType 2, the generic head otherwise; used
        // both as Glide's error image and when no portrait URL exists.
        int sex = R.mipmap.icon_head;
        if (item.getTopicType() == 2) {
            sex = R.mipmap.platform_head_icon;
        }
        if (!Utility.isEmpty(item.getHeadPortrait())) {
            try {
                // The fallback is set on the adapter-wide options right before each load;
                // exceptions thrown while starting the load are ignored.
                options.error(sex);
                Glide.with(iv_icon).load(item.getHeadPortrait()).apply(options).into(iv_icon);
            } catch (Exception e) {

            }

        } else {
            // Setting the resource directly also replaces any image left from the previous item in
            // a recycled row.
            iv_icon.setImageResource(sex);
        }

        final NineGridView nineGridView = helper.getView(R.id.ngv);
        // Media for the grid: multipartType 1 yields one entry per comma-separated image URL
        // ("a.jpg,b.jpg" gives two), 2 yields the single video page URL, and any other type leaves
        // the list empty.
        List<String> files = new ArrayList<>();


        if (item.getMultipartType() == 1) {
            // Needs a non-null URL for type 1; split drops trailing empty pieces, so "a.jpg,"
            // yields one entry.
            String[] arr = item.getUrl().split(",");
            files.clear();
            for (int j = 0; j < arr.length; j++) {
                files.add(arr[j]);
            }
        }

        if (item.getMultipartType() == 2) {
            files.clear();
            // The grid shows only videoPageUrl for video, while the click handler below plays
            // item.getUrl().
            files.add(item.getVideoPageUrl());
        }
        nineGridView.setContext(mActivity);
        // A new grid adapter is made on every bind so the anonymous click handler captures this
        // row's item.
        nineGridView.setAdapter(new NineGridViewAdapter(mActivity, files) {
            @Override
            protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageUrls) {
                super.onImageItemClick(context, nineGridView, index, imageUrls);
                if (item.getMultipartType() == 1) {
                    // Each grid URL is wrapped in an ImageInfo because the viewer receives a list
                    // of those under the "list" extra, together with the tapped position.
                    ArrayList<ImageInfo> list = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setImage_url(imageUrls.get(i));
                        list.add(imageInfo);
                    }
                    Intent intent = new Intent(MainActivity.activity, PlusImageActivity.class);
                    intent.putExtra("list", list);
                    intent.putExtra("position", index);
                    context.startActivity(intent);
                }

                if (item.getMultipartType() == 2) {
                    // Passes the media URL, not the page URL shown in the grid, along with type
                    // extra 1.
                    Intent intent = new Intent(context, VideoShowActivity.class);
                    intent.putExtra("videopath", item.getUrl());
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            }
        });
        final TextView tv_num = helper.getView(R.id.tv_num);

        // The grid container and tv_num show only for images (1) and video (2); type 3 and any
        // other value hide both.
        switch (item.getMultipartType()) {
            case 1:
                rl_vp.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                break;
            case 2:
                rl_vp.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                break;
            case 3:
                rl_vp.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
                break;
            default:
                rl_vp.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
                break;
        }

        helper.setText(R.id.tv_label, item.getThemeName());
        helper.setText(R.id.tv_time, TimeFormatUtils.getTopicTime(item.getIssueTime()));
        helper.setText(R.id.tv_praise, UtilsTools.topicAwesome(item.getFabulousNum()));
        helper.setText(R.id.tv_forward, UtilsTools.topicAwesome(item.getTransmitNum()));
        helper.setText(R.id.tv_collection, UtilsTools.topicAwesome(item.getEnshrineNum()));
        helper.setText(R.id.tv_comment, UtilsTools.topicAwesome(item.getCommentNum()));


        final LikeButton bt_praise = helper.getView(R.id.bt_praise);
        final LikeButton bt_collection = helper.getView(R.id.bt_collection);

        // Any non-zero isFabulous counts as liked; both the LikeButton state and the icon are set
        // so a recycled row cannot keep the previous item's state.
        if (item.getIsFabulous() == 0) {
            bt_praise.setLiked(false);
            helper.setImageResource(R.id.iv_praise, R.mipmap.discover_content_awesome_unchecked);
        } else {
            bt_praise.setLiked(true);
            helper.setImageResource(R.id.iv_praise, R.mipmap.discover_content_awesome_checked);
        }
        // Same rule for collection: only 0 is unchecked.
        if (item.getIsEnshrine() == 0) {
            bt_collection.setLiked(false);
            helper.setImageResource(R.id.iv_collection, R.mipmap.discover_content_collection_unchecked);
        } else {
            bt_collection.setLiked(true);
            helper.setImageResource(R.id.iv_collection, R.mipmap.discover_content_collection_checked);
        }


        helper.addOnClickListener(R.id.bt_follow);

        MultifunctionButton bt_follow = helper.getView(R.id.bt_follow);
        MultifunctionButton bt_del = helper.getView(R.id.bt_del);

        // 0：未关注，1：已关注，2：被关注，3：互相关注
        switch (item.getIsAttention()) {
            // Text and colors are set per state; an isAttention outside 0 to 3 leaves whatever the
            // recycled row last showed.
            case 0:
                bt_follow.setText("关注");
                bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                break;
            case 1:
                bt_follow.setText("已关注");
                bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                break;
            case 2:    // 被关注
                bt_follow.setText("回粉");
                bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                break;
            case 3:    // 互相关注
                bt_follow.setText("已互关");
                bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                break;
        }

        // Own posts never show follow, and show delete only in mode 3; other users' posts hide
        // follow in mode 3 and never show delete. The stored user id must be non-null since equals
        // is called on it.
        if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
            bt_follow.setVisibility(View.GONE);
            if (type == 3) {
                bt_del.setVisibility(View.VISIBLE);
            } else {
                bt_del.setVisibility(View.GONE);
            }
        } else {
            if (type == 3) {
                bt_follow.setVisibility(View.GONE);
            } else {
                bt_follow.setVisibility(View.VISIBLE);
            }
            bt_del.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_content, item.getNewContent());

        //对需要设置监听的控件进行设置
        helper.addOnClickListener(R.id.iv_icon);
        // Each registered id is delivered to the child-click listener the host sets on this
        // adapter; the rows hold no handlers of their own apart from the nine-grid media taps.
        helper.addOnClickListener(R.id.bt_follow);
        helper.addOnClickListener(R.id.iv_banner);
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.ll_lable);
        helper.addOnClickListener(R.id.ll_forward);
        helper.addOnClickListener(R.id.ll_praise);
        helper.addOnClickListener(R.id.ll_collection);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.bt_del);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.bt_praise);
        helper.addOnClickListener(R.id.bt_collection);

    }

    /**
     * Partial refresh: with a payload, its first element must be a DiscoverTopicBean, e.g. one
     * passed through notifyItemChanged(position, bean), or the cast fails; only counts, like and
     * collect states and the follow button are redrawn, so name, media and avatar stay as bound.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Runs before the updates below, so they are the last writes to these views.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads != null && payloads.size() != 0) {

            // Only the first payload is read; later payloads merged for the same row are ignored.
            DiscoverTopicBean item = (DiscoverTopicBean) payloads.get(0);

            holder.setText(R.id.tv_praise, UtilsTools.topicAwesome(item.getFabulousNum()));
            holder.setText(R.id.tv_forward, UtilsTools.topicAwesome(item.getTransmitNum()));
            holder.setText(R.id.tv_collection, UtilsTools.topicAwesome(item.getEnshrineNum()));
            holder.setText(R.id.tv_comment, UtilsTools.topicAwesome(item.getCommentNum()));


            final LikeButton bt_praise = holder.getView(R.id.bt_praise);
            final LikeButton bt_collection = holder.getView(R.id.bt_collection);

            if (item.getIsFabulous() == 0) {
                bt_praise.setLiked(false);
                holder.setImageResource(R.id.iv_praise, R.mipmap.discover_content_awesome_unchecked);
            } else {
                bt_praise.setLiked(true);
                holder.setImageResource(R.id.iv_praise, R.mipmap.discover_content_awesome_checked);
            }
            if (item.getIsEnshrine() == 0) {
                bt_collection.setLiked(false);
                holder.setImageResource(R.id.iv_collection, R.mipmap.discover_content_collection_unchecked);
            } else {
                bt_collection.setLiked(true);
                holder.setImageResource(R.id.iv_collection, R.mipmap.discover_content_collection_checked);
            }


            // Same attention mapping as convert; follow and delete visibility is not touched, so
            // it keeps the value from the last full bind.
            MultifunctionButton bt_follow = holder.getView(R.id.bt_follow);
            // 0：未关注，1：已关注，2：被关注，3：互相关注
            switch (item.getIsAttention()) {
                case 0:
                    bt_follow.setText("关注");
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    break;
                case 1:
                    bt_follow.setText("已关注");
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                    break;
                case 2:    // 被关注
                    bt_follow.setText("回粉");
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                    break;
                case 3:    // 互相关注
                    bt_follow.setText("已互关");
                    bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                    bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                    break;
            }


        } else {
            // Without a payload, falls back to the full two-argument bind, which runs convert.
            this.onBindViewHolder(holder, position);

        }

    }
}
