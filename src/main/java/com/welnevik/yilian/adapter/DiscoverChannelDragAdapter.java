/*
 * Drives a two-section grid: position 0 is the header of the chosen channels, then the chosen
 * channels, then a second header, then the other channels. In edit mode, which a long press on a
 * chosen channel starts, tapping an item moves it to the other section. The two lists are changed,
 * a bitmap copy of the tapped cell is animated toward its destination in the parent layout, and
 * notifyItemMoved reflows the grid. A long press, or a touch that moves after 100 ms, hands the
 * holder to the ItemTouchHelper, whose move callbacks reach onItemMove to reorder the chosen
 * section and renumber it. The first chosen channel is never moved or dragged. Outside edit mode,
 * taps go to the listener, which must be set before any tap.
 */
package com.welnevik.yilian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
 * 发现主题拖拽
 */
public class DiscoverChannelDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IOnItemMoveListener {
    private static final String TAG = "DiscoverChannelAdapter";
    //我的频道的头部
    public static final int MY_DISCOVER_CHANNEL_HEADER = 2;
    //我的主题
    public static final int MY_DISCOVER_CHANNEL = 1;
    //所有主题的头部
    public static final int ALL_DISCOVER_CHANNEL_HEADER = 4;
    //所有主题
    public static final int ALL_DISCOVER_CHANNEL = 3;
    /**
     * Milliseconds a finger must stay down in edit mode before a move starts a drag.
     */
    private static final long SPACE_TIME = 100;
    /**
     * Duration of the fly-over animation in milliseconds; the delayed move notification also waits
     * this long, so the grid reflows only after the copy has landed.
     */
    private static final long ANIM_TIME = 360;
    /**
     * Adapter rows before the first chosen channel (the first header), so the chosen channel at
     * list index i sits at adapter position i + 1.
     */
    private static final int COUNT_PRE_MY_HEADER = 1;
    /**
     * Adapter rows before the first other channel, not counting the chosen channels (both
     * headers), so other-channel index j sits at position myChannelList.size() + 2 + j.
     */
    private static final int COUNT_PRE_OTHER_HEADER = 2;
    /**
     * Static, so every instance of this adapter shares one edit state; bind and click logic read
     * it on each call.
     */
    public static boolean isEditMode = false;
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * adapter.
     */
    private Handler delayHandler = new Handler();
    private LayoutInflater mInflater;
    private OnMyChannelItemClickListener mChannelItemClickListener;
    private ItemTouchHelper mItemTouchHelper;
    private List<DiscoverChannelMode> myChannelList;
    private List<DiscoverChannelMode> allChannelList;
    /**
     * Time of the last ACTION_DOWN in edit mode, used to tell a hold-then-move from a quick swipe;
     * reset to 0 on up or cancel.
     */
    private long startTime;

    /**
     * Keeps the caller's list objects rather than copies, so every move made here is visible
     * through the getters and to whoever passed them in.
     */
    public DiscoverChannelDragAdapter(Context context, ItemTouchHelper helper, List<DiscoverChannelMode> mMyChannelList, List<DiscoverChannelMode> mAllChannelList) {
        mInflater = LayoutInflater.from(context);
        mItemTouchHelper = helper;
        myChannelList = mMyChannelList;
        allChannelList = mAllChannelList;
    }

    public List<DiscoverChannelMode> getMyChannelList() {
        return myChannelList;
    }

    public List<DiscoverChannelMode> getAllChannelList() {
        return allChannelList;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case MY_DISCOVER_CHANNEL_HEADER:
            case ALL_DISCOVER_CHANNEL_HEADER:
                View headerView = mInflater.inflate(R.layout.item_discover_channel_choose_header, viewGroup, false);
                return new ChannelHeaderViewHolder(headerView);
            case MY_DISCOVER_CHANNEL:
                View myView = mInflater.inflate(R.layout.item_discover_my_channel, viewGroup, false);
                final MyChannelViewHolder viewHolderMyChannel = new MyChannelViewHolder(myView);
                final DiscoverChannelDragAdapter adapter = this;
                // Tapping a chosen channel moves it to the front of the other section in edit
                // mode, or reports it to the listener otherwise.
                viewHolderMyChannel.myChannelTv.setOnClickListener(v -> {
                    int currentPosition = viewHolderMyChannel.getAdapterPosition();
                    //如果是推荐项 禁止移动
                    if (currentPosition == COUNT_PRE_MY_HEADER) return;
                    if (isEditMode) {
                        RecyclerView recyclerView = (RecyclerView) viewGroup;
                        // Position myChannelList.size() + 1 is currently the second header. After
                        // one chosen channel is removed, the moved item lands exactly there, so
                        // this view's corner is the animation target.
                        View targetView = recyclerView.getLayoutManager().findViewByPosition(myChannelList.size() + COUNT_PRE_MY_HEADER);
                        View currentView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
                        // The animation only runs when the target row is on screen. Otherwise the
                        // data is moved with no fly-over.
                        if (recyclerView.indexOfChild(targetView) >= 0) {
                            int targetX, targetY;
                            //getSpanCount每一行有多少可现实项
                            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                            //移动到next位置, 即现实项刚好不满一行
                            if (((myChannelList.size() - COUNT_PRE_MY_HEADER) % spanCount) == 0) {
                                // This resolves to the same position as targetView, so both
                                // branches aim at the current second-header slot.
                                View nextTargetView = recyclerView.getLayoutManager().findViewByPosition(myChannelList.size() + COUNT_PRE_MY_HEADER + 1 - 1);
                                targetX = nextTargetView.getLeft();
                                targetY = nextTargetView.getTop();
                            } else {
                                targetX = targetView.getLeft();
                                targetY = targetView.getTop();
                            }
                            //调用adapter更新界面逻辑
                            adapter.moveMyToAll(viewHolderMyChannel);
                            adapter.startAnimation(recyclerView, currentView, targetX, targetY);
                        } else {
                            adapter.moveMyToAll(viewHolderMyChannel);
                        }
                    } else {
                        // Listener index is the chosen-list index, e.g. adapter position 3 gives
                        // 2. A null listener here would throw.
                        adapter.mChannelItemClickListener.onItemClick(v, currentPosition - COUNT_PRE_MY_HEADER);
                    }
                });
                // Long press enters edit mode once, rebinds every row so the edit icons appear,
                // and tells the listener. It also starts a drag unless this is adapter position 1,
                // the fixed first channel.
                viewHolderMyChannel.myChannelTv.setOnLongClickListener(v -> {
                    if (!isEditMode) {
                        startEditMode();
                        adapter.notifyDataSetChanged();
                        adapter.mChannelItemClickListener.isEditMode(isEditMode);
                    }
                    if (mItemTouchHelper != null && viewHolderMyChannel.getAdapterPosition() != 1) {
                        mItemTouchHelper.startDrag(viewHolderMyChannel);
                    }
                    return true;
                });
                // Returns false so click and long-click handling still receive the same events;
                // this listener only decides when a held move becomes a drag.
                viewHolderMyChannel.myChannelTv.setOnTouchListener((v, event) -> {
                    if (isEditMode) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                //按下超过SPACE_TIME后移动才开始拖拽
                                if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                                    if (mItemTouchHelper != null && viewHolderMyChannel.getAdapterPosition() != 1) {
                                        mItemTouchHelper.startDrag(viewHolderMyChannel);
                                    }
                                }
                                break;
                        }
                    }
                    return false;
                });
                return viewHolderMyChannel;
            case ALL_DISCOVER_CHANNEL:
                View allView = mInflater.inflate(R.layout.item_discover_all_channel, viewGroup, false);
                final AllChannelViewHolder viewHolderAllChannel = new AllChannelViewHolder(allView);
                // Tapping an other channel appends it to the chosen section in edit mode, or
                // reports it to the listener otherwise.
                viewHolderAllChannel.allChannelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentPosition = viewHolderAllChannel.getAdapterPosition();
                        if (isEditMode) {
                            int targetX, targetY;
                            RecyclerView recyclerView = (RecyclerView) viewGroup;
                            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                            int itemPosition = viewHolderAllChannel.getAdapterPosition();
                            View moveView = manager.findViewByPosition(itemPosition);
                            // The current last chosen channel; the new item will be placed right
                            // after it.
                            View newView = manager.findViewByPosition(myChannelList.size() - 1 + COUNT_PRE_MY_HEADER);
                            if (recyclerView.indexOfChild(newView) >= 0) {
                                targetX = newView.getLeft();
                                targetY = newView.getTop();
                                //将点击项加入myChannelList中导致数据集个数加1，因此最后一个元素的位置也会加1
                                int newNextPosition = myChannelList.size() - 1 + COUNT_PRE_OTHER_HEADER;
                                int spanCount = ((GridLayoutManager) manager).getSpanCount();
                                //最后一个元素的下一个位置（即现实项将首次不满一行）
                                int nextPositionInChangeSpanCount = (newNextPosition - 1) % spanCount;
                                if (nextPositionInChangeSpanCount == 0) {
                                    View nextHideView = manager.findViewByPosition(newNextPosition);
                                    targetX = nextHideView.getLeft();
                                    targetY = nextHideView.getTop();
                                } else {
                                    //判断如果新项不在同一行，则需要考虑newY的变化
                                    targetX = newView.getLeft() + newView.getWidth();
                                    if (((GridLayoutManager) manager).findLastVisibleItemPosition() == getItemCount() - 1) {
                                        // The index of the last other channel is
                                        // allChannelList.size() - 1. When it is divisible by
                                        // spanCount, that item sits alone in its row, e.g. 5 items
                                        // with spanCount 4, so taking one out shortens the grid by
                                        // a row while its end is on screen, and targetY is
                                        // corrected below.
                                        if (((getItemCount() - 1 - myChannelList.size() - COUNT_PRE_OTHER_HEADER) % spanCount) == 0) {
                                            if (((GridLayoutManager) manager).findFirstVisibleItemPosition() == 0) {
                                                // 第一项未完全显示时，按列表滚动偏移修正目标位置
                                                if (((GridLayoutManager) manager).findFirstCompletelyVisibleItemPosition() != 0) {
                                                    targetY = targetY + (-recyclerView.getChildAt(0).getTop()) - recyclerView.getPaddingTop();
                                                }
                                            } else {
                                                targetY = targetY + newView.getHeight();
                                            }
                                        }
                                    } else {
                                        System.out.println("current--No");
                                    }
                                }
                                // When the tapped item is the last visible one, is not first in
                                // its row, and the target stays in the same row, the move
                                // notification is delayed until the animation ends. Every other
                                // case notifies at once.
                                if (itemPosition == ((GridLayoutManager) manager).findLastVisibleItemPosition() && (itemPosition - myChannelList.size() - COUNT_PRE_OTHER_HEADER) % spanCount != 0
                                        && nextPositionInChangeSpanCount != 0) {
                                    moveOtherToMyWithDelay(viewHolderAllChannel);
                                } else {
                                    moveOtherToMy(viewHolderAllChannel);
                                }
                                startAnimation(recyclerView, moveView, targetX, targetY);
                            } else {
                                moveOtherToMy(viewHolderAllChannel);
                            }
                        } else {
                            mChannelItemClickListener.onItemClick(v, currentPosition - COUNT_PRE_MY_HEADER);
                        }
                    }
                });
                return viewHolderAllChannel;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyChannelViewHolder) {
            MyChannelViewHolder holderMyChannel = (MyChannelViewHolder) holder;
            // Chosen-list index is the position minus the one header row.
            String channel = myChannelList.get(position - COUNT_PRE_MY_HEADER).getChannelName();
            holderMyChannel.myChannelTv.setText(channel);
            // The delete icon shows in edit mode on every chosen channel except position 1, and is
            // hidden outside edit mode.
            if (isEditMode) {
                if (position != COUNT_PRE_MY_HEADER) {
                    holderMyChannel.myChannelIv.setVisibility(View.VISIBLE);
                }
            } else {
                holderMyChannel.myChannelIv.setVisibility(View.INVISIBLE);
            }
            //第一项为推荐时显示为灰色
            if (position == COUNT_PRE_MY_HEADER && "推荐".equals(channel)) {
                ((MyChannelViewHolder) holder).myChannelTv.setTextColor(0xff999999);
            } else {
                ((MyChannelViewHolder) holder).myChannelTv.setTextColor(0xff333333);
            }

        } else if (holder instanceof ChannelHeaderViewHolder) {
            if (getItemViewType(position) == MY_DISCOVER_CHANNEL_HEADER) {
                ((ChannelHeaderViewHolder) holder).channelHeader.setText("我的主题");
            } else if (getItemViewType(position) == ALL_DISCOVER_CHANNEL_HEADER) {
                ((ChannelHeaderViewHolder) holder).channelHeader.setText("点击添加主题");
            }
        } else if (holder instanceof AllChannelViewHolder) {
            ((AllChannelViewHolder) holder).allChannelTv.setText(allChannelList.get(position - myChannelList.size() - COUNT_PRE_OTHER_HEADER).getChannelName());
        }
    }

    /**
     * Checked in this order: 0 is the first header, myChannelList.size() + 1 is the second header,
     * anything between is a chosen channel, and the rest are other channels. With 3 chosen,
     * position 4 is the second header and 5 onward are other channels.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return MY_DISCOVER_CHANNEL_HEADER;
        } else if (position == myChannelList.size() + COUNT_PRE_MY_HEADER) {
            return ALL_DISCOVER_CHANNEL_HEADER;
        } else if (position > 0 && position < myChannelList.size() + COUNT_PRE_MY_HEADER) {
            return MY_DISCOVER_CHANNEL;
        } else {
            return ALL_DISCOVER_CHANNEL;
        }
    }

    @Override
    public int getItemCount() {
        // Both lists plus the two header rows.
        return myChannelList.size() + allChannelList.size() + COUNT_PRE_OTHER_HEADER;
    }

    public void startEditMode() {
        isEditMode = true;
    }

    public void cancelEditMode() {
        isEditMode = false;
    }


    /**
     * Animates a bitmap copy instead of the real row, because the real view is rebound or reused
     * when the adapter reports the move. targetX and targetY are in the same RecyclerView child
     * coordinates as currentView's left and top, so their difference is the travel distance.
     */
    private void startAnimation(RecyclerView recyclerView, View currentView, float targetX, float targetY) {
        //找到包含recyclerView的父布局
        final ViewGroup parentLayout = (ViewGroup) recyclerView.getParent();
        final ImageView mirrorView = addMirrorView(parentLayout, recyclerView, currentView);
        Animation animation = getTranslateAnimator(targetX - currentView.getLeft(), targetY - currentView.getTop());
        // The real cell is hidden while its copy flies and shown again once the copy is removed.
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                parentLayout.removeView(mirrorView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Appends the tapped other channel to the chosen list and reports the move from its old
     * position to the new last chosen slot, myChannelList.size() after the append.
     */
    private void moveOtherToMy(AllChannelViewHolder viewHolder) {
        int position = processItemRemoveAdd(viewHolder);
        if (position == -1) {
            return;
        }
        notifyItemMoved(position, myChannelList.size() - 1 + COUNT_PRE_MY_HEADER);
    }

    /**
     * Removes a chosen channel, marks it disabled, and inserts it at the front of the other list.
     * The target myChannelList.size() + 2, counted after the removal, is the first other-channel
     * position, e.g. 5 chosen minus 1 gives position 6.
     */
    private void moveMyToAll(MyChannelViewHolder viewHolderMyChannel) {
        int position = viewHolderMyChannel.getAdapterPosition();
        int beMovedPosition = position - COUNT_PRE_MY_HEADER;
        // A position past the end of the chosen list leaves everything unchanged.
        if (beMovedPosition > myChannelList.size() - 1) {
            return;
        }
        DiscoverChannelMode channelItem = myChannelList.get(beMovedPosition);
        channelItem.setIsEnable(false);
        myChannelList.remove(beMovedPosition);
        allChannelList.add(0, channelItem);
        notifyItemMoved(position, myChannelList.size() + COUNT_PRE_OTHER_HEADER);
    }

    /**
     * Changes the lists now but posts the notifyItemMoved call ANIM_TIME later. The target is
     * computed when the post runs, so it uses the chosen count at that time.
     */
    private void moveOtherToMyWithDelay(final AllChannelViewHolder viewHolder) {
        final DiscoverChannelDragAdapter adapter = this;
        final int position = processItemRemoveAdd(viewHolder);
        if (position == -1) {
            return;
        }
        delayHandler.postDelayed(()->
                adapter.notifyItemMoved(position, adapter.myChannelList.size() - 1 + COUNT_PRE_MY_HEADER), ANIM_TIME);
    }

    /**
     * Shared list step for both immediate and delayed moves: takes the tapped other channel out,
     * marks it enabled, and appends it to the chosen list. It returns the old adapter position, or
     * -1 when the index lies past the end of the other list.
     */
    private int processItemRemoveAdd(AllChannelViewHolder viewHolder) {
        int currentPosition = viewHolder.getAdapterPosition();
        int beMovePosition = currentPosition - myChannelList.size() - COUNT_PRE_OTHER_HEADER;
        if (beMovePosition > allChannelList.size() - 1) {
            return -1;
        }
        DiscoverChannelMode channelItem = allChannelList.get(beMovePosition);
        allChannelList.remove(beMovePosition);
        channelItem.setIsEnable(true);
        myChannelList.add(channelItem);
        return currentPosition;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        mChannelItemClickListener = listener;
    }

    /**
     * 拖拽时移动我的主题中的项并重新编号
     */
    @Override
    public void onItemMove(int oldPosition, int newPosition) {
        // Both positions must fall within the chosen section, 1 to myChannelList.size(). Example:
        // [A,B,C] moving 3 to 2 removes C from index 2 and inserts it at index 1, giving [A,C,B].
        DiscoverChannelMode channel = myChannelList.get(oldPosition - COUNT_PRE_MY_HEADER);
        myChannelList.remove(oldPosition - COUNT_PRE_MY_HEADER);
        myChannelList.add(newPosition - COUNT_PRE_MY_HEADER, channel);
        int index = 0;
        // Renumbers every chosen channel from 1 in list order, so stored positions follow the new
        // order.
        while (index < myChannelList.size()) {
            DiscoverChannelMode discoverChannelMode = myChannelList.get(index);
            discoverChannelMode.setPosition(++index);
        }

        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * Moves from the view's own spot by an absolute offset. fillAfter keeps the copy at the end
     * point until onAnimationEnd removes it.
     */
    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        TranslateAnimation translateAnimator = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE,
                targetY);
        translateAnimator.setDuration(ANIM_TIME);
        translateAnimator.setFillAfter(true);
        return translateAnimator;
    }

    /**
     * Snapshots the view through its drawing cache into a new bitmap, then adds an ImageView of
     * the same size to the parent. Its left margin is the view's screen x, and its top margin is
     * the view's screen y minus the RecyclerView's, so it covers the original cell.
     */
    private ImageView addMirrorView(ViewGroup parent, RecyclerView recyclerView, View view) {
        // Drops any stale cache so the snapshot reflects the current text and state.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(recyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parentLocations = new int[2];
        recyclerView.getLocationOnScreen(parentLocations);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap
                .getHeight());
        params.setMargins(locations[0], locations[1] - parentLocations[1], 0, 0);
        parent.addView(mirrorView, params);
        return mirrorView;
    }

    /**
     * Row for a chosen channel: its name and the edit icon shown in edit mode.
     */
    class MyChannelViewHolder extends RecyclerView.ViewHolder {

        private TextView myChannelTv;
        private ImageView myChannelIv;

        public MyChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            myChannelTv = itemView.findViewById(R.id.discover_my_channel_tv);
            myChannelIv = itemView.findViewById(R.id.discover_my_channel_img_edit);

        }
    }

    /**
     * Row for either header; onBindViewHolder picks its text from the view type.
     */
    class ChannelHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView channelHeader;

        public ChannelHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            channelHeader = itemView.findViewById(R.id.channel_theme);

        }
    }

    /**
     * Row for an other channel, showing only its name.
     */
    class AllChannelViewHolder extends RecyclerView.ViewHolder {
        private TextView allChannelTv;

        public AllChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            allChannelTv = itemView.findViewById(R.id.discover_all_channel_tv);
        }
    }

    /**
     * Receives taps outside edit mode, and isEditMode(true) when a long press starts editing.
     */
    public interface OnMyChannelItemClickListener {
        void onItemClick(View view, int postion);

        void isEditMode(boolean isEditMode);

    }
}
