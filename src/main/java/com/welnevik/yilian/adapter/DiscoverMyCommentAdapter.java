/*
 * Shows the current user's comments as feed cards, each built from a MyCommentInfo: the commented
 * topic's author, text, image grid or video, counts, like, collect and follow state, and below
 * them a nested list of the user's comments on that topic. convert binds one card; taps on its
 * controls are registered as child clicks for the screen to handle, except grid taps, which open
 * the image viewer or video player directly. One showAll flag, set through showAll(boolean,
 * position), decides for every card whether the nested list is cut to three entries, and
 * setScrolling pauses or resumes Glide loads.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.bean.DiscoverCommentBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.bean.MyCommentInfo;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.likebutton.LikeButton;
import com.welnevik.yilian.widget.ninegridview.NineGridView;
import com.welnevik.yilian.widget.ninegridview.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现我的评论
 */
public class DiscoverMyCommentAdapter extends BaseQuickAdapter<MyCommentInfo, BaseViewHolder> {
    boolean isScrolling = false;
    /**
     * One flag for the whole adapter, not per card: every card with more than three comments reads
     * it when bound, though showAll rebinds only the position it is given.
     */
    boolean showAll = false;

    public DiscoverMyCommentAdapter(@Nullable List<MyCommentInfo> data) {
        super(R.layout.item_discover_mycomment, data);
        new RequestOptions().placeholder(R.color.color_f6);
    }

    /**
     * Shared avatar options, circle-cropped and disk-cached for both source and transformed
     * images; convert sets the error image on it before each load.
     */
    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);

    RequestOptions options2 = new RequestOptions().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);

    // 滑动时暂停图片加载，停止后恢复
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
        // Any exception from the Glide calls is printed and dropped so a scroll callback cannot
        // crash the list; a null context skips the call.
        try {
            if (scrolling) {
                if (mContext != null) {
                    Glide.with(mContext).pauseRequests();
                }
            } else {
                if (mContext != null) {
                    Glide.with(mContext).resumeRequests();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentInfo item) {
        helper.setText(R.id.tv_name, item.getTopic().getNick());
        // Topics of type 2 with an empty author nick get a fixed display name; the default avatar
        // below is chosen by the same type test.
        if (item.getTopic().getTopicType() == 2 && Utility.isEmpty(item.getTopic().getNick())) {
            helper.setText(R.id.tv_name, "康小康");
        }
        ImageView ivHead = helper.getView(R.id.iv_icon);
        ImageView ivVideo = helper.getView(R.id.iv_banner);
        LinearLayout llLable = helper.getView(R.id.ll_lable);
        ImageView ivLableArrow = helper.getView(R.id.iv_lable_arrow);
        RelativeLayout rlVp = helper.getView(R.id.rl_vp);
        // Reset to white and visible on every bind, since the holder may come from a recycled
        // card.
        llLable.setBackgroundColor(Color.WHITE);
        llLable.setVisibility(View.VISIBLE);

        int defultHead;
        if (item.getTopic().getTopicType() == 2) {
            defultHead = R.mipmap.platform_head_icon;
        } else {
            defultHead = R.mipmap.icon_head;
        }
        //头像
        if (!Utility.isEmpty(item.getTopic().getHeadPortrait())) {
            // The error image is set just before the load so the shared options fall back to the
            // default head for this row's topic type, not one left by an earlier row.
            options.error(defultHead);
            Glide.with(mContext).load(item.getTopic().getHeadPortrait()).apply(options).into(ivHead);
        } else {
            ivHead.setImageResource(defultHead);
        }


        //九宫格
        NineGridView ngv = helper.getView(R.id.ngv);
        // Grid contents follow multipartType: for 1 the comma-separated url gives one entry per
        // image, so "a.jpg,b.jpg" becomes two entries; for 2 the only entry is the video page URL;
        // any other type leaves the grid empty.
        ArrayList<String> picture = new ArrayList<>();
        // 1多图文 2 单视频
        if (item.getTopic().getMultipartType() == 1) {
            String[] pictures = item.getTopic().getUrl().split(",");
            picture.clear();
            for (int i = 0; i < pictures.length; i++) {
                // 多图
                picture.add(pictures[i]);
            }
        }

        if (item.getTopic().getMultipartType() == 2) {
            picture.clear();
            picture.add(item.getTopic().getVideoPageUrl());
        }


        ngv.setAdapter(new NineGridViewAdapter(mContext, picture) {
            // A tap on type 1 opens PlusImageActivity with every grid URL wrapped in ImageInfo
            // plus the tapped index; type 2 opens VideoShowActivity with the topic's url, while
            // the grid shows the video page URL.
            @Override
            protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageList) {
                super.onImageItemClick(context, nineGridView, index, imageList);
                if (item.getTopic().getMultipartType() == 1) {
                    ArrayList<ImageInfo> image_list = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setImage_url(imageList.get(i));
                        image_list.add(imageInfo);
                    }

                    // 预览图片
                    Intent intent = new Intent(DiscoverMyCommentAdapter.this.mContext, PlusImageActivity.class);
                    intent.putExtra("list", image_list);
                    intent.putExtra("position", index);
                    context.startActivity(intent);
                }

                if (item.getTopic().getMultipartType() == 2) {
                    Intent mintent = new Intent(DiscoverMyCommentAdapter.this.mContext, VideoShowActivity.class);
                    mintent.putExtra("videopath", item.getTopic().getUrl());
                    mintent.putExtra("type", 1);
                    context.startActivity(mintent);
                }

            }

        });

        TextView tv_num = helper.getView(R.id.tv_num);
        // Both views are made visible first and hidden only for type 3 or an unknown type, so a
        // recycled card does not keep a hidden grid from an earlier text-only topic.
        rlVp.setVisibility(View.VISIBLE);
        tv_num.setVisibility(View.VISIBLE);
        switch (item.getTopic().getMultipartType()) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                rlVp.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
                break;
            default:
                rlVp.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
                break;
        }

        helper.setText(R.id.tv_label, item.getTopic().getThemeName());
        helper.setText(R.id.tv_time, TimeFormatUtils.getTopicTime(item.getTopic().getIssueTime()));

        helper.setText(R.id.tv_praise, UtilsTools.topicAwesome(item.getTopic().getFabulousNum()));
        helper.setText(R.id.tv_forward, UtilsTools.topicAwesome(item.getTopic().getTransmitNum()));
        helper.setText(R.id.tv_collection, UtilsTools.topicAwesome(item.getTopic().getEnshrineNum()));
        helper.setText(R.id.tv_comment, UtilsTools.topicAwesome(item.getTopic().getCommentNum()));


        LikeButton bt_praise = (LikeButton) helper.getView(R.id.bt_praise);
        LikeButton bt_collection = (LikeButton) helper.getView(R.id.bt_collection);

        // Only 0 means not liked; any other isFabulous value shows the liked button and checked
        // icon. The collection state below follows the same rule with isEnshrine.
        if (item.getTopic().getIsFabulous() == 0) {
            bt_praise.setLiked(false);
            helper.setImageResource(R.id.iv_praise, R.mipmap.discover_content_awesome_unchecked);
        } else {
            bt_praise.setLiked(true);
            helper.setImageResource(R.id.iv_praise, R.mipmap.discover_content_awesome_checked);
        }

        if (item.getTopic().getIsEnshrine() == 0) {
            bt_collection.setLiked(false);
            helper.setImageResource(R.id.iv_collection, R.mipmap.discover_content_collection_unchecked);
        } else {
            bt_collection.setLiked(true);
            helper.setImageResource(R.id.iv_collection, R.mipmap.discover_content_collection_checked);
        }

        helper.addOnClickListener(R.id.bt_follow);

        MultifunctionButton bt_follow = helper.getView(R.id.bt_follow);
        MultifunctionButton bt_del = helper.getView(R.id.bt_del);

        // 0 = 未关注  1= 已关注  2 = 回粉  3= 已互关
        switch (item.getTopic().getIsAttention()) {
            // States 0 and 2 invite an action and use red text and border; 1 and 3 show an
            // existing follow in grey.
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
            case 2:
                bt_follow.setText("回粉");
                bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_EA4149));
                bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_EA4149));
                break;
            case 3:
                bt_follow.setText("已互关");
                bt_follow.setTextColor(mContext.getResources().getColor(R.color.cl_666666));
                bt_follow.setStrokeColor(mContext.getResources().getColor(R.color.cl_999999));
                break;
            default:
                break;
        }

        TextView tv_content = helper.getView(R.id.tv_content);
        String realContent = item.getTopic().getContent().toString();
        StringUtils.getLastIndexForLimit(mContext, tv_content, 3, realContent, 0);


        // Child clicks registered here reach the adapter's item-child-click listener with the
        // tapped view, so the screen decides what each tap does.
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnClickListener(R.id.bt_follow);
        helper.addOnClickListener(R.id.iv_banner);
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.ll_lable);
        helper.addOnClickListener(R.id.ll_forward);
        helper.addOnClickListener(R.id.ll_praise);
        helper.addOnClickListener(R.id.ll_collection);
        helper.addOnClickListener(R.id.ll_comment);

        helper.addOnClickListener(R.id.tv_all);
        helper.addOnClickListener(R.id.tv_name);

        helper.addOnClickListener(R.id.bt_praise);
        helper.addOnClickListener(R.id.bt_collection);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // The card's comments are copied into dataAdd; with more than three and showAll false the
        // list is cut to the first three. Five comments give three rows plus "...展开全部", or all
        // five plus "收起" when showAll is true; three or fewer show every row and hide tv_all.
        List<DiscoverCommentBean> data = new ArrayList<>();
        List<DiscoverCommentBean> dataAdd = new ArrayList<>();
        List<DiscoverCommentBean> datas = item.getCommentList();
        TextView allText = helper.getView(R.id.tv_all);
        dataAdd.addAll(datas);
        if (datas.size() > 3) {
            allText.setVisibility(View.VISIBLE);
            if (showAll) {
                allText.setText("   收起");
            } else {
                dataAdd = dataAdd.subList(0, 3);
                allText.setText("...展开全部");
            }
        } else {
            allText.setVisibility(View.GONE);
        }
        // A fresh layout manager and nested adapter are set on every bind, so a recycled card's
        // nested list always shows this card's comments.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DiscoverMyCommentTwoAdapter discoverMyCommentTwoAdapter = new DiscoverMyCommentTwoAdapter(dataAdd);
        recyclerView.setAdapter(discoverMyCommentTwoAdapter);
        discoverMyCommentTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Updates the shared flag and rebinds only the given card; other cards pick up the new value
     * when they are next bound.
     */
    public void showAll(boolean showAll, int position) {
        this.showAll = showAll;
        notifyItemChanged(position);
    }
    public boolean getShowAll() {
        return showAll;
    }
}
