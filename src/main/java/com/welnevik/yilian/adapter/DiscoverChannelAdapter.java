/*
 * Drives a RecyclerView that shows two groups of discover channels in one flat list: a header, the
 * user's chosen channels, a second header, then the remaining channels. getItemViewType,
 * onBindViewHolder and getItemCount all map adapter rows onto the two lists with the same offsets:
 * one row before the chosen list and two rows before the other list. A long press on a chosen
 * channel turns on the static edit mode, tells the listener, and starts a drag through the
 * supplied ItemTouchHelper. In edit mode, taps move a channel between the two lists, and
 * onItemMove reorders the chosen list as the helper drags. Each change edits the lists passed to
 * the constructor and is then reported with notifyItemMoved.
 */
package com.welnevik.yilian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.deviceManager.model.DiscoverChannelMode;
import com.welnevik.yilian.widget.IOnItemMoveListener;

import java.util.List;

/**
 * 发现版块列表适配器
 */
public class DiscoverChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IOnItemMoveListener{
    private static final String TAG = "DiscoverChannelAdapter";
    private LayoutInflater mInflater;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; both
     * header types use one layout and differ only in the text bound to them.
     */
    public static final int MY_DISCOVER_CHANNEL = 1;//我的版块
    public static final int MY_DISCOVER_CHANNEL_HEADER = 2;//页眉
    public static final int ALL_DISCOVER_CHANNEL = 3;//所有版块
    public static final int ALL_DISCOVER_CHANNEL_HEADER = 4;//页眉
    /**
     * Static, so it is shared by every adapter instance; startEditMode and a long press set it,
     * only cancelEditMode clears it, and the click, touch and bind code all read it.
     */
    public static boolean isEditMode;//是否为编辑模式
    /**
     * Channels shown in rows 1 to size; every reorder or move rewrites each item's position field
     * as its index plus one.
     */
    private List<DiscoverChannelMode> myChannelList;
    private List<DiscoverChannelMode> allChannelList;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Time of the last ACTION_DOWN in edit mode, reset to 0 on up or cancel; the touch listener
     * compares it with SPACE_TIME to decide when a move becomes a drag.
     */
    private long startTime;
    private static final long SPACE_TIME = 100;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter.
     */
    private Handler delayHandler = new Handler();
    /**
     * Milliseconds used both for the translate animation and for the delay before the delayed move
     * notification.
     */
    private static final long ANIM_TIME = 360;
    /**
     * The click and long-click handlers call this without a null check, so it has to be set before
     * the user touches an item.
     */
    private OnMyChannelItemClickListener mChannelItemClickListener;

    //前面的头部个数
    private static final int COUNT_PRE_MY_HEADER = 1;
    //第二个头部
    private static final int COUNT_PRE_OTHER_HEADER = 2;

    /**
     * Keeps the given lists by reference, so moves made here change the caller's lists as well;
     * itemTouchHelper may be null, in which case a long press only enters edit mode and no drag
     * starts.
     */
    public DiscoverChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, List<DiscoverChannelMode>
                                  myChannelList, List<DiscoverChannelMode> allChannelList) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = itemTouchHelper;
        this.myChannelList = myChannelList;
        this.allChannelList = allChannelList;
    }


    public List<DiscoverChannelMode> getMyChannelList() {
        return myChannelList;
    }

    public List<DiscoverChannelMode> getAllChannelList() {
        return allChannelList;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once per holder and read getAdapterPosition when they fire, so
        // they keep working after rows have been moved.
        switch (viewType) {
            case MY_DISCOVER_CHANNEL:
                View myChannelView = mInflater.inflate(R.layout.item_discover_my_channel, parent, false);
                final MyChannelViewHolder myChannelViewHolder = new MyChannelViewHolder(myChannelView);
                myChannelViewHolder.myChannelTv.setOnClickListener(v->{
                    int position = myChannelViewHolder.getAdapterPosition();
                    String text = myChannelViewHolder.myChannelTv.getText().toString();
                    // The "推荐" channel pinned at row 1 ignores taps both in and out of edit mode,
                    // so tapping cannot remove it from the chosen list.
                    if (position == COUNT_PRE_MY_HEADER && "推荐".equals(text)) {//process recom and other
                        return;
                    }
                    if (isEditMode) {//edit mode, move to all
                        moveMyToAll(myChannelViewHolder);
                    } else {//click item
                        // Subtracts the one header row to get the list index, e.g. row 3 becomes
                        // index 2.
                        mChannelItemClickListener.onItemClick(v, position - COUNT_PRE_MY_HEADER);//点击要在编辑状态不变的情况下回调
                    }
                });
                myChannelViewHolder.myChannelTv.setOnLongClickListener(v->{
                    if (!isEditMode) {
                        startEditMode();
                        // Rebinds every row so each chosen channel shows its edit icon, then
                        // reports the new state to the listener.
                        notifyDataSetChanged();//设置可编辑,显示编辑框
                        mChannelItemClickListener.isEditMode(isEditMode);
                    }
                    if (null != mItemTouchHelper) {
                        mItemTouchHelper.startDrag(myChannelViewHolder);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
                // In edit mode, a move that comes more than SPACE_TIME ms after the press starts a
                // drag with no long press needed; returning false lets the click and long-click
                // listeners still run.
                myChannelViewHolder.myChannelTv.setOnTouchListener((v, event)->{
                    if (isEditMode) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN://按下（接触）
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_UP://松开
                            case MotionEvent.ACTION_CANCEL://取消
                                startTime = 0;
                                break;
                            case MotionEvent.ACTION_MOVE://移动
                                // Example: a down at t=1000 and a move at t=1150 give space 150 >
                                // 100, so the drag starts; a move at t=1050 does not start it.
                                long space = System.currentTimeMillis() - startTime;
                                if (space > SPACE_TIME) {
                                    if (null != mItemTouchHelper) {
                                        mItemTouchHelper.startDrag(myChannelViewHolder);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    return false;
                });
                return myChannelViewHolder;
            case ALL_DISCOVER_CHANNEL:
                View allChannelView = mInflater.inflate(R.layout.item_discover_all_channel, parent, false);
                final AllChannelViewHolder viewHolderAllChannel=new AllChannelViewHolder(allChannelView);
                viewHolderAllChannel.allChannelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position=viewHolderAllChannel.getAdapterPosition();
                        // In edit mode a tap moves this channel to the end of the chosen list
                        // instead of reporting a click.
                        if (isEditMode){//可编辑的情况下，点击一个特效移动
                            moveOtherToMy(viewHolderAllChannel);
                        }else{
                            mChannelItemClickListener.onItemClick(v,position-COUNT_PRE_MY_HEADER);
                        }
                    }
                });
                return viewHolderAllChannel;
            case MY_DISCOVER_CHANNEL_HEADER:
                View headerView_my = mInflater.inflate(R.layout.item_discover_channel_choose_header, parent, false);
                return new ChannelHeaderViewHolder(headerView_my);
            case ALL_DISCOVER_CHANNEL_HEADER:
                View headerView_all = mInflater.inflate(R.layout.item_discover_channel_choose_header, parent, false);
                return new ChannelHeaderViewHolder(headerView_all);
        }
        // Reached only for a code other than the four that getItemViewType returns.
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position) {
        if (holder instanceof MyChannelViewHolder) {
            MyChannelViewHolder myChannelViewHolder = (MyChannelViewHolder) holder;
            // Row 1 maps to index 0 of the chosen list.
            String channelName = myChannelList.get(position - COUNT_PRE_MY_HEADER).getChannelName();
            myChannelViewHolder.myChannelTv.setText(channelName);
            // The pinned "推荐" channel at row 1 is drawn in lighter grey and never shows the edit
            // icon; every other chosen channel uses the darker colour and shows the icon only in
            // edit mode.
            if (position == COUNT_PRE_MY_HEADER && "推荐".equals(channelName)) {
                myChannelViewHolder.myChannelTv.setTextColor(0xff999999);
            } else {
                myChannelViewHolder.myChannelTv.setTextColor(0xff333333);
            }
            if (isEditMode) {
                if (position == COUNT_PRE_MY_HEADER && "推荐".equals(channelName)) {
                    myChannelViewHolder.myChannelIv.setVisibility(View.INVISIBLE);
                } else {
                    myChannelViewHolder.myChannelIv.setVisibility(View.VISIBLE);
                }
            } else {
                myChannelViewHolder.myChannelIv.setVisibility(View.INVISIBLE);
            }

        } else if(holder instanceof ChannelHeaderViewHolder){
            ChannelHeaderViewHolder headerViewHolder = (ChannelHeaderViewHolder) holder;
            // Row 0 gets "我的主题" and the row right after the last chosen channel gets "点击添加主题".
            if (position == 0) {
                headerViewHolder.channelHeader.setText("我的主题");
            } else if (position == myChannelList.size() + COUNT_PRE_MY_HEADER) {
                headerViewHolder.channelHeader.setText("点击添加主题");
            }
        }else if(holder instanceof AllChannelViewHolder){
            AllChannelViewHolder allChannelViewHolder=(AllChannelViewHolder)holder;
            // Subtracts the chosen count and both headers; e.g. with 4 chosen channels the second
            // header is row 5, and row 6 maps to index 0.
            String channelName=allChannelList.get(position-myChannelList.size()-COUNT_PRE_OTHER_HEADER).getChannelName();
            allChannelViewHolder.allChannelTv.setText(channelName);
        }
    }


    /**
     * Example with 3 chosen channels: row 0 is the first header, rows 1–3 are chosen channels, row
     * 4 is the second header and rows from 5 are the other channels. The second-header check comes
     * before the range test, so with an empty chosen list row 1 becomes that header.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return MY_DISCOVER_CHANNEL_HEADER;
        }
        if(position==myChannelList.size()+COUNT_PRE_MY_HEADER){
            return ALL_DISCOVER_CHANNEL_HEADER;
        }
        if(position>0){
            if(position<myChannelList.size()+COUNT_PRE_MY_HEADER){
                return MY_DISCOVER_CHANNEL;
            }
        }
        return ALL_DISCOVER_CHANNEL;
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the headers; e.g. 3 chosen and 5 other channels give 10 rows.
        return myChannelList.size() + allChannelList.size() + COUNT_PRE_OTHER_HEADER;
    }

    /**
     * Only sets the flag; the rows change only after the caller notifies the adapter, as the
     * long-press handler does with notifyDataSetChanged.
     */
    public void startEditMode() {
        isEditMode = true;
    }

    /**
     * 退出编辑模式
     */
    public void cancelEditMode() {
        // Like startEditMode, this does not rebind anything; edit icons stay until the adapter is
        // notified.
        isEditMode = false;
    }

    /**
     * Hides currentView and slides a bitmap copy of it, placed in the RecyclerView's parent,
     * toward (targetX, targetY); when the animation ends the copy is removed and the real view is
     * shown again.
     */
    private void startAnimation(RecyclerView mRecyclerView, final View currentView, float targetX,
                                float targetY) {
        final ViewGroup viewGroup = (ViewGroup) mRecyclerView.getParent();
        final ImageView mirrorView = addMirrorView(viewGroup, mRecyclerView, currentView);
        // Offsets are relative to the view's current left and top; e.g. a target x of 300 for a
        // view at left 100 slides it 200 px to the right.
        Animation animation = getTranslateAnimator(targetX - currentView.getLeft(), targetY - currentView.getTop());
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(mirrorView);
                if(currentView.getVisibility()==View.INVISIBLE){
                    currentView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * move other to my
     *
     * @param holder
     */
    private void moveOtherToMy(AllChannelViewHolder holder) {
        // Example: with 3 chosen channels, tapping row 6 (index 1 of the other list) leaves 4
        // chosen, and the row is reported moving from 6 to row 4, the new last chosen row.
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        notifyItemMoved(position, myChannelList.size() - 1 + COUNT_PRE_MY_HEADER);//move anim
        for (int i = 0; i < myChannelList.size(); i++) {
            // Renumbers the 1-based position of every chosen channel after the append.
            myChannelList.get(i).setPosition(i + 1);
        }

    }

    /**
     * move item to other
     *
     * @param holder
     */
    private void moveMyToAll(MyChannelViewHolder holder) {
        // Takes the channel out of the chosen list, marks it disabled and puts it first in the
        // other list. Example: with 4 chosen, tapping row 2 leaves 3 chosen, so the target is 3 +
        // 2 = 5, the first row after the second header.
        int position = holder.getAdapterPosition();
        // Stops when the row lies past the last chosen channel.
        if (position - COUNT_PRE_MY_HEADER > myChannelList.size() - 1) {
            return;
        }
        DiscoverChannelMode removeChannelMode = myChannelList.get(position - COUNT_PRE_MY_HEADER);//my item
        removeChannelMode.setIsEnable(false);
        myChannelList.remove(position - COUNT_PRE_MY_HEADER);//remove from dataList
        allChannelList.add(0, removeChannelMode);
        notifyItemMoved(position, myChannelList.size() + COUNT_PRE_OTHER_HEADER);//move anim
        for (int i = 0; i < myChannelList.size(); i++) {
            myChannelList.get(i).setPosition(i + 1);//update item position
        }
    }

    /**
     * move other to my with delay
     *
     * @param holder
     */
    private void moveOtherToMyWithDelay(AllChannelViewHolder holder) {
        // Changes the lists at once but posts the move notification ANIM_TIME ms later; unlike
        // moveOtherToMy, it does not renumber positions.
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        delayHandler.postDelayed(() -> notifyItemMoved(position, myChannelList.size() - 1 + COUNT_PRE_MY_HEADER), ANIM_TIME);
    }

    /**
     * 处理点击item数据集合改变
     *
     * @param holder
     * @return
     */
    private int processItemRemoveAdd(AllChannelViewHolder holder) {
        // Moves the tapped channel from the other list to the end of the chosen list, marks it
        // enabled, and returns its old adapter row. It returns -1 when the row lies past the end
        // of the other list, and both callers then skip the notification.
        int position = holder.getAdapterPosition();
        if (position - myChannelList.size() - COUNT_PRE_OTHER_HEADER > allChannelList.size() - 1) {
            return -1;
        }
        DiscoverChannelMode removeChannelMode = allChannelList.get(position - myChannelList.size() - COUNT_PRE_OTHER_HEADER);
        allChannelList.remove(position - myChannelList.size() - COUNT_PRE_OTHER_HEADER);
        removeChannelMode.setIsEnable(true);
        myChannelList.add(removeChannelMode);
        return position;
    }

    /**
     * click item
     *
     * @param mChannelItemClickListener
     */
    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener mChannelItemClickListener) {
        this.mChannelItemClickListener = mChannelItemClickListener;
    }

    /**
     * 上面的版块的viewholder
     */
    class MyChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView myChannelTv;
        public ImageView myChannelIv;

        public MyChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            myChannelTv = itemView.findViewById(R.id.discover_my_channel_tv);
            myChannelIv = itemView.findViewById(R.id.discover_my_channel_img_edit);
        }
    }

    /**
     * 下面的版块的viewholder
     */
    class AllChannelViewHolder extends RecyclerView.ViewHolder {
        private TextView allChannelTv;

        public AllChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            allChannelTv = itemView.findViewById(R.id.discover_all_channel_tv);
        }
    }

    /**
     * 头部的viewholder
     */
    class ChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView channelHeader;

        public ChannelHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            channelHeader = itemView.findViewById(R.id.channel_theme);
        }
    }


    /**
     * isEditMode is called after a long press turns edit mode on; onItemClick receives the adapter
     * position minus one.
     */
    public interface OnMyChannelItemClickListener {
        void isEditMode(boolean isEditMode);

        void onItemClick(View view, int postion);
    }

    @Override
    public void onItemMove(int formPosition,int toPostion){
        Log.e(TAG, "onItemMove: ----->>"+formPosition+"-------------->>"+toPostion );
        //本地集合数据交换
        DiscoverChannelMode fromChannelMode=myChannelList.get(formPosition - 1);
        myChannelList.remove(formPosition - 1);
        myChannelList.add(toPostion - 1, fromChannelMode);
        for (int i = 0; i < myChannelList.size(); i++) {
            myChannelList.get(i).setPosition(i + 1);
        }
        // Notifies only after the list has changed, so the RecyclerView and the list agree on the
        // order.
        notifyItemMoved(formPosition,toPostion);
    }


    //tranlate animation
    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // X and Y start at zero relative to the view and end at absolute pixel offsets; fillAfter
        // keeps the view drawn at the end point until it is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.ABSOLUTE,
                targetX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    //add mirror item view

    /**
     * @param mViewGroup    container of the mirror
     * @param parent        recycler view
     * @param view          this item
     * @return
     */
    private ImageView addMirrorView(ViewGroup mViewGroup, RecyclerView parent, View view) {
        // Destroying the old cache before enabling it forces a fresh snapshot; the bitmap is
        // copied before the cache is disabled, because disabling it frees the cached bitmap.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        final ImageView mirrorView = new ImageView(parent.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);//bitmap of imagView
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parentLocations = new int[2];
        parent.getLocationOnScreen(parentLocations);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap
                .getHeight());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layoutParams.width,
                layoutParams
                        .height);
        // The left margin is the item's screen x as is, while the top margin subtracts the
        // RecyclerView's screen y, so the copy's vertical offset is measured from the
        // RecyclerView's top.
        lp.setMargins(locations[0], locations[1] - parentLocations[1], 0, 0);
        mViewGroup.addView(mirrorView, lp);
        return mirrorView;
    }

}
