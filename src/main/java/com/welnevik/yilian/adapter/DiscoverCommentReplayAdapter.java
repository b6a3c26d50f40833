/*
 * Binds a list of DiscoverCommentBean replies into RecyclerView rows, each showing avatar, name,
 * time, like state and count, and the reply text. getItemViewType returns MULTI_STAGE for every
 * position, so onCreateViewHolder inflates the multi layout and onBindViewHolder fills a
 * MultistageHolder; a SingleStageHolder branch binds the same fields from the single layout. Every
 * clickable part (avatar, like controls, reply button, the parent nick inside the text) gets a
 * TopicOnClickListener or MyClickText that carries the row position and forwards it, with the
 * clicked view, to the one listener given to setOnItemClickListener.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.DiscoverCommentBean;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.likebutton.LikeButton;

import java.util.List;

public class DiscoverCommentReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by onBindViewHolder and getItemCount; the constructor keeps the caller's list
     * reference, so changes to it appear only after the adapter is notified.
     */
    private List<DiscoverCommentBean> contentList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private final static int SINGLE_STAGE = 0;
    private final static int MULTI_STAGE = 1;

    /**
     * Typed as DiscoverTopicDetailDiscussAdapter's listener, not the interface declared below.
     * Each click handler here calls it with no null check, so it must be set before any row is
     * tapped.
     */
    private DiscoverTopicDetailDiscussAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(DiscoverTopicDetailDiscussAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns MULTI_STAGE whatever the position, so every row gets the multi layout and
     * MultistageHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return MULTI_STAGE;
    }

    /**
     * The inflater is built once from the given context; a null list is allowed and getItemCount
     * reports it as zero rows.
     */
    public DiscoverCommentReplayAdapter(Context mContext, List<DiscoverCommentBean> contentList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.contentList = contentList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case SINGLE_STAGE:
                view = layoutInflater.inflate(R.layout.item_discover_topic_detail_discuss_single,
                        parent, false);
                return new SingleStageHolder(view);
            case MULTI_STAGE:
                view = layoutInflater.inflate(R.layout.item_discover_topic_detail_discuss_multi_all,
                        parent, false);
                return new MultistageHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 获取子评论列表传过来的position实体bean
        DiscoverCommentBean bean = contentList.get(position);
        if (holder instanceof SingleStageHolder) {
            SingleStageHolder singleStageHolder = (SingleStageHolder) holder;
            setUserAvatar(bean.getHeadPortrait(), singleStageHolder.userAvatar);
            // Each listener captures the position at bind time; if items are inserted or removed
            // without a rebind, clicks report the old index.
            singleStageHolder.userAvatar.setOnClickListener(new TopicOnClickListener(position));
            // The single layout shows the parent's nick as the user name, while the multi branch
            // shows the reply author's own nick.
            singleStageHolder.userName.setText(bean.getParentNick());
            singleStageHolder.awesome.setText(UtilsTools.topicAwesome(bean.getFabulousNum()));
            singleStageHolder.awesome.setOnClickListener(new TopicOnClickListener(position));
            singleStageHolder.discussTime.setText(TimeFormatUtils.getTopicTime(bean.getCommentTime()));
            singleStageHolder.discussReply.setOnClickListener(new TopicOnClickListener(position));
            singleStageHolder.discussContent.setText(bean.getContent());

            // 点赞
            singleStageHolder.bt_praise.setOnClickListener(new TopicOnClickListener(position));
            singleStageHolder.ll_praise.setOnClickListener(new TopicOnClickListener(position));
            // Both states are set explicitly because holders are recycled and would otherwise keep
            // the liked state of an earlier row.
            if (bean.getFabulousStatus() == 1) {
                singleStageHolder.bt_praise.setLiked(true);
            } else {
                singleStageHolder.bt_praise.setLiked(false);
            }
            singleStageHolder.tv_praise.setText(UtilsTools.topicAwesome(bean.getFabulousNum()));

        } else if (holder instanceof MultistageHolder) {
            MultistageHolder multistageHolder = (MultistageHolder) holder;
            setUserAvatar(bean.getHeadPortrait(), multistageHolder.userAvatar);
            multistageHolder.userAvatar.setOnClickListener(new TopicOnClickListener(position));
            multistageHolder.userName.setText(bean.getNick());
            multistageHolder.awesome.setText(UtilsTools.topicAwesome(bean.getFabulousNum()));
            // Uses the same fabulousStatus == 1 test as the like button below; any other status
            // reads as not liked.
            multistageHolder.awesome.setChecked(bean.getFabulousStatus() == 1);
            multistageHolder.awesome.setOnClickListener(new TopicOnClickListener(position));
            multistageHolder.discussTime.setText(TimeFormatUtils.getTopicTime(bean.getCommentTime()));
            multistageHolder.discussReplyBt.setOnClickListener(new TopicOnClickListener(position));
            SpannableString spannableString = null;
            // With no parent nick the text is the content alone and the span covers the empty
            // range 0..0, so no text is colored.
            if (TextUtils.isEmpty(bean.getParentNick())) {
                String content = bean.getContent();
                spannableString = new SpannableString("" + content);
                String reply = "";
                spannableString.setSpan(new MyClickText(position), reply.length(), reply.length() + "".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // With a parent nick the text is 回复 + nick + " : " + content and the span covers
                // only the nick: nick "Ann" with content "hi" gives "回复Ann : hi", spanned from 2
                // (length of 回复) to 5, so "Ann" is colored and tappable.
                String sss_name = bean.getParentNick();
                String contents = " : " + bean.getContent();
                spannableString = new SpannableString("回复" + sss_name + contents);

                spannableString.setSpan(new MyClickText(position), "回复".length(), sss_name.length() + "回复".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            multistageHolder.discussContent.setText(spannableString);
            multistageHolder.discussContent.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            multistageHolder.discussContent.setHighlightColor(Color.TRANSPARENT);//选中的背景设置透明

            // 点赞
            multistageHolder.bt_praise.setOnClickListener(new TopicOnClickListener(position));
            multistageHolder.ll_praise.setOnClickListener(new TopicOnClickListener(position));
            if (bean.getFabulousStatus() == 1) {
                multistageHolder.bt_praise.setLiked(true);
            } else {
                multistageHolder.bt_praise.setLiked(false);
            }
            multistageHolder.tv_praise.setText(UtilsTools.topicAwesome(bean.getFabulousNum()));

        }
    }

    /**
     * Forwards a tap on any wired view to the shared listener with the position captured at bind
     * time, passing the clicked view so the receiver can tell which control fired.
     */
    class TopicOnClickListener implements View.OnClickListener {
        private int mPosition;

        TopicOnClickListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View view) {
            mOnItemClickListener.onItemClick(mPosition, view);
        }

    }

    /**
     * Span laid over the parent nick: it draws the nick without underline and, when tapped through
     * LinkMovementMethod, reports the row position with the TextView as the view.
     */
    class MyClickText extends ClickableSpan {

        private int position;

        public MyClickText(int position) {
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link colour and underline, which the next two
            // calls then override.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#3A9CF6"));    //设置文字颜色
            ds.setUnderlineText(false);      //设置下划线，true为显示，false为不显示
        }

        @Override
        public void onClick(View widget) {
            mOnItemClickListener.onItemClick(position, widget);
        }
    }

    class SingleStageHolder extends RecyclerView.ViewHolder {
        private ImageView userAvatar;
        private TextView userName;
        private TextView awesome;
        private TextView discussTime;
        private TextView discussReply;
        private TextView discussContent;
        private LinearLayout ll_praise;
        private LikeButton bt_praise;
        private TextView tv_praise;

        public SingleStageHolder(@NonNull View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.topic_detail_discuss_single_user_avatar);
            userName = itemView.findViewById(R.id.topic_detail_discuss_single_user_name);
            awesome = itemView.findViewById(R.id.topic_detail_discuss_single_awesome);
            discussTime = itemView.findViewById(R.id.topic_detail_discuss_single_time);
            discussReply = (TextView) itemView.findViewById(R.id.topic_detail_discuss_reply);
            discussContent = itemView.findViewById(R.id.topic_detail_discuss_single_content);
            ll_praise = itemView.findViewById(R.id.ll_praise_single);
            bt_praise = itemView.findViewById(R.id.bt_praise_single);
            tv_praise = itemView.findViewById(R.id.tv_praise_single);
        }
    }

    /**
     * Same lookup role as SingleStageHolder for the multi layout; awesome is a CheckedTextView
     * here so its checked state can show whether the reply is liked.
     */
    class MultistageHolder extends RecyclerView.ViewHolder {
        private ImageView userAvatar;
        private TextView userName;
        private CheckedTextView awesome;
        private TextView discussTime;
        private TextView discussReplyBt;
        private TextView discussContent;
        private LinearLayout ll_praise;
        private LikeButton bt_praise;
        private TextView tv_praise;

        public MultistageHolder(@NonNull View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.topic_detail_discuss_multi_user_avatar);
            userName = itemView.findViewById(R.id.topic_detail_discuss_multi_user_name);
            awesome = itemView.findViewById(R.id.topic_detail_discuss_multi_awesome);
            discussTime = itemView.findViewById(R.id.topic_detail_discuss_multi_time);
            discussContent = itemView.findViewById(R.id.topic_detail_discuss_content);
            discussReplyBt = itemView.findViewById(R.id.topic_detail_discuss_multi_reply);
            ll_praise = itemView.findViewById(R.id.ll_praise_multi);
            bt_praise = itemView.findViewById(R.id.bt_praise_multi);
            tv_praise = itemView.findViewById(R.id.tv_praise_multi);
        }
    }

    @Override
    public int getItemCount() {
        return contentList != null ? contentList.size() : 0;
    }

    // 设置用户头像
    private void setUserAvatar(String headPortrait, ImageView userAvatar) {
        if (!Utility.isEmpty(headPortrait)) {
            PicassoUtils.CreateImageCircular(headPortrait, userAvatar);
        } else {
            userAvatar.setImageResource(R.mipmap.icon_head);
        }
    }

}
