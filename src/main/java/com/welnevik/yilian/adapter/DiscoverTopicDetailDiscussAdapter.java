/*
 * Shows the comments of a topic discussion in a RecyclerView. Comments without replies use a
 * single-comment layout; those with child comments use a multi-level layout with a preview of the
 * first reply and a more-replies link. getItemViewType picks the layout from the child comment
 * count, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the
 * shared discussList. Every clickable part of a row, including the nick span in the reply preview,
 * reports to one OnItemClickListener with the bound position and the tapped view, so the host
 * tells actions apart by view id. setOnItemClickListener must be called before any tap, and
 * setData appends further pages to the list.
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
import com.welnevik.yilian.bean.DiscoverDiscussBean;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.PicassoUtils;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.likebutton.LikeButton;

import java.util.List;

/**
 * 功能描述：圈子讨论页面的adapter文件
 *            RecyclerView
 */
public class DiscoverTopicDetailDiscussAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * Same list object the caller passed in; setData appends to it, so the caller's list grows
     * too.
     */
    private List<DiscoverDiscussBean> discussList;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int SINGLE_STAGE = 0;
    private static final int MULTI_STAGE = 1;
    /**
     * Read at click time, so it may be set after binding, but must be non-null before any tap.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 构造方法，负责初始化页面数据
     *          讨论列表数据，集合
     * @param context
     * @param discussList
     */
    public DiscoverTopicDetailDiscussAdapter(Context context, List<DiscoverDiscussBean> discussList) {
        // One inflater taken from the given context and reused for both row layouts.
        layoutInflater = LayoutInflater.from(context);
        this.discussList = discussList;
    }

    /**
     * 数据更新时调用
     * @param topicDiscussList
     */
    public void setData(List<DiscoverDiscussBean> topicDiscussList){
        //讨论列表数据更新需要
        discussList.addAll(topicDiscussList);
        // Appends rather than replaces, and discussList must be non-null here even though
        // getItemCount tolerates null; the full refresh rebinds every row, which also renews the
        // positions captured by click listeners.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two ids from getItemViewType reach here; any other value returns null.
        switch (viewType){
            case SINGLE_STAGE://单级评论
                View singleHolder = layoutInflater.inflate(R.layout.item_discover_topic_detail_discuss_single, parent, false);
                return new SingleStageHolder(singleHolder);
            case MULTI_STAGE://多级评论
                View multiHolder = layoutInflater.inflate(R.layout.item_discover_topic_detail_discuss_multi,parent,false);
                return new MultistageHolder(multiHolder);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiscoverDiscussBean bean = discussList.get(position);
        // The holder class, not the bean, decides which views are filled, so binding matches the
        // layout chosen for this position.
        if (holder instanceof SingleStageHolder){//单级评论
            SingleStageHolder singleHolder = (SingleStageHolder) holder;
            setUserAvatar(bean.getHeadPortrait(),singleHolder.userAvatar);
            // Each listener captures the position at bind time; the receiver tells avatar, like,
            // reply and content taps apart by view id.
            singleHolder.userAvatar.setOnClickListener(new TopicOnClickListener(position));
            singleHolder.userName.setText(bean.getNick());
            singleHolder.awesome.setText(UtilsTools.topicAwesome(bean.getCommentFabulous()));
            // Both the awesome text view and the LikeButton below follow fabulousStatus, where
            // only 1 counts as liked.
            singleHolder.awesome.setChecked(bean.getFabulousStatus() == 1);
            singleHolder.awesome.setOnClickListener(new TopicOnClickListener(position));
            singleHolder.discussTime.setText(TimeFormatUtils.getTopicTime(bean.getCommentTime()));
            singleHolder.discussReply.setOnClickListener(new TopicOnClickListener(position));
            singleHolder.discussContent.setText(bean.getContent());
            singleHolder.bt_praise.setOnClickListener(new TopicOnClickListener(position));
            singleHolder.ll_praise.setOnClickListener(new TopicOnClickListener(position));

            // Set in both branches so a recycled holder drops the previous row's state.
            if (bean.getFabulousStatus() == 1) {
                singleHolder.bt_praise.setLiked(true);
            } else {
                singleHolder.bt_praise.setLiked(false);
            }


            singleHolder.tv_praise.setText(UtilsTools.topicAwesome(bean.getCommentFabulous()));

        } else if (holder instanceof MultistageHolder){//多级评论
            MultistageHolder multiHolder = (MultistageHolder) holder;
            setUserAvatar(bean.getHeadPortrait(),multiHolder.userAvatar);
            multiHolder.userAvatar.setOnClickListener(new TopicOnClickListener(position));
            multiHolder.userName.setText(bean.getNick());
            multiHolder.awesome.setText(UtilsTools.topicAwesome(bean.getCommentFabulous()));
            multiHolder.awesome.setChecked(bean.getFabulousStatus() == 1);
            multiHolder.discussTime.setText(TimeFormatUtils.getTopicTime(bean.getCommentTime()));
            multiHolder.discussContent.setText(bean.getContent());
            multiHolder.bt_praise.setOnClickListener(new TopicOnClickListener(position));
            multiHolder.ll_praise.setOnClickListener(new TopicOnClickListener(position));

            if (bean.getFabulousStatus() == 1) {
                multiHolder.bt_praise.setLiked(true);
            } else {
                multiHolder.bt_praise.setLiked(false);
            }

            multiHolder.tv_praise.setText(UtilsTools.topicAwesome(bean.getCommentFabulous()));


            // The preview shows only the first child reply as "nick : content", with null or empty
            // parts turned into "". For nick "Ann" and content "hi" the text is "Ann : hi", and
            // the clickable span covers indexes 0 to 3, the nick alone. An empty nick gives a
            // zero-length span.
            if (bean.getCommentEntityList() != null&&bean.getCommentEntityList().size()>0) {
                String nick =TextUtils.isEmpty(bean.getCommentEntityList().get(0).getNick())?"": bean.getCommentEntityList().get(0).getNick();
                String content =TextUtils.isEmpty(bean.getCommentEntityList().get(0).getContent())?"": bean.getCommentEntityList().get(0).getContent();
                SpannableString spannableString = new SpannableString(nick + " : " + content);
                spannableString.setSpan(new MyClickText(position), 0, nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                multiHolder.discussReplyContent.setText(spannableString);
                // LinkMovementMethod lets the ClickableSpan receive taps; highlight color 0 keeps
                // the tapped span from being tinted.
                multiHolder.discussReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
                multiHolder.discussReplyContent.setHighlightColor(0);
            }
            // The more-replies label formats the child comment count into the discuss_reply_more
            // string resource.
            multiHolder.browseReply.setText(String.format(MyApplication.getContext().getString(R.string.discuss_reply_more), bean.getChildCommentNum()));
            multiHolder.awesome.setOnClickListener(new TopicOnClickListener(position));
            multiHolder.browseReply.setOnClickListener(new TopicOnClickListener(position));
            multiHolder.discussReplyBt.setOnClickListener(new TopicOnClickListener(position));

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return discussList != null ? discussList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Comments with at least one child get the multi layout; a null bean or zero children gets
        // the single layout.
        DiscoverDiscussBean bean = discussList.get(position);
        if (bean != null && bean.getChildCommentNum()>0){
            return MULTI_STAGE;
        }
        return SINGLE_STAGE;
    }

    /**
     * Item点击回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the row position and the view that was tapped.
         */
        void onItemClick(int position, View view);
    }

    /**
     * 公开接口，页面调用
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 单级评论
     *      加载页面布局信息显示
     */
    class SingleStageHolder extends RecyclerView.ViewHolder {

        private ImageView userAvatar;
        private TextView  userName;
        private CheckedTextView awesome;
        private TextView discussTime;
        private TextView discussReply;
        private TextView discussContent;
        private LinearLayout ll_praise;
        private LikeButton bt_praise;
        private TextView tv_praise;

        /**
         * Looks up the single-layout views once per holder, so binding does no view lookups.
         */
        public SingleStageHolder(@NonNull View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.topic_detail_discuss_single_user_avatar);
            userName = itemView.findViewById(R.id.topic_detail_discuss_single_user_name);
            awesome = itemView.findViewById(R.id.topic_detail_discuss_single_awesome);
            discussTime = itemView.findViewById(R.id.topic_detail_discuss_single_time);
            discussReply = itemView.findViewById(R.id.topic_detail_discuss_reply);
            discussContent = itemView.findViewById(R.id.topic_detail_discuss_single_content);
            ll_praise=itemView.findViewById(R.id.ll_praise_single);
            bt_praise=itemView.findViewById(R.id.bt_praise_single);
            tv_praise=itemView.findViewById(R.id.tv_praise_single);
        }
    }

    /**
     * 多级评论
     */
    class MultistageHolder extends RecyclerView.ViewHolder {

        private ImageView userAvatar;
        private TextView  userName;
        private CheckedTextView awesome;
        private TextView discussTime;
        private TextView discussContent;
        private TextView discussReplyBt;
        private TextView discussReplyContent;
        private TextView browseReply;
        private LinearLayout ll_praise;
        private LikeButton bt_praise;
        private TextView    tv_praise;

        /**
         * Looks up the multi-layout views once per holder, including the reply preview and the
         * more-replies link.
         */
        public MultistageHolder(@NonNull View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.topic_detail_discuss_multi_user_avatar);
            userName = itemView.findViewById(R.id.topic_detail_discuss_multi_user_name);
            awesome = itemView.findViewById(R.id.topic_detail_discuss_multi_awesome);
            discussTime = itemView.findViewById(R.id.topic_detail_discuss_multi_time);
            discussContent = itemView.findViewById(R.id.topic_detail_discuss_content);
            discussReplyBt = itemView.findViewById(R.id.topic_detail_discuss_multi_reply);
            discussReplyContent = itemView.findViewById(R.id.discuss_reply);
            browseReply = itemView.findViewById(R.id.discuss_reply_more);
            ll_praise=itemView.findViewById(R.id.ll_praise_multi);
            bt_praise=itemView.findViewById(R.id.bt_praise_multi);
            tv_praise=itemView.findViewById(R.id.tv_praise_multi);
        }
    }

    /**
     * Forwards a tap to mOnItemClickListener with the position fixed when the row was bound.
     */
    class TopicOnClickListener implements View.OnClickListener {
        private int mPosition;

        TopicOnClickListener (int position) {
            mPosition=position;
        }

        @Override
        public void onClick(View v) {
            mOnItemClickListener.onItemClick(mPosition,v);
        }
    }

    /**
     * 设置用户头像
     * @param head
     * @param imageView
     */
    private void setUserAvatar(String head, ImageView imageView){
        // An empty or missing head URL shows the default avatar explicitly, replacing any image
        // from a recycled row; otherwise loading goes to the circular image helper.
        if (!Utility.isEmpty(head)) {
            PicassoUtils.CreateImageCircular(head, imageView);
        } else {
            imageView.setImageResource(R.mipmap.icon_head);
        }
    }

    /**
     * Span placed over the nick in the reply preview; reports taps with the row position and the
     * TextView holding the span.
     */
    class MyClickText extends ClickableSpan {

        private int position;

        public MyClickText(int position) {
            this.position = position;
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            // The base draw state is applied first, then color and underline are overridden, so
            // the span stays tappable without the default link look.
            super.updateDrawState(drawState);
            drawState.setColor(Color.parseColor("#3A9CF6"));
            drawState.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            mOnItemClickListener.onItemClick(position, widget);
        }
    }
}
