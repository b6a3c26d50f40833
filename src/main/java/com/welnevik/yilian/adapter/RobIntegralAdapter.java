/*
 * Shows a RecyclerView list of RobIntegralInfo rows. Each row has an avatar, a nickname, a
 * collected/total count and two tap targets, a hand and a heart, whose icons are chosen by status
 * strings. A tap on an active icon does one of two things. If the matching static counter on
 * RobIntegralActivity is zero, it shows a short popup. Otherwise it plays a floating animation and
 * reports the row to the RobIntegralListener with action "1" for the hand or "2" for the heart.
 * The popup is held in the pop field and is closed about half a second later through the handler.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnevik.yilian.Interface.RobIntegralListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activityIntegral.RobIntegralActivity;
import com.welnevik.yilian.base.BaseRecyclerAdapter;
import com.welnevik.yilian.bean.RobIntegralInfo;
import com.welnevik.yilian.utils.DensityUtil;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

public class RobIntegralAdapter extends BaseRecyclerAdapter<RobIntegralAdapter.MyViewHolder> {

    private Activity mContext;
    private List<RobIntegralInfo> list;
    /**
     * Holds the most recently loaded animation; every call to animation or animationHeart
     * overwrites it.
     */
    private Animation animation;
    /**
     * The popup that popOnClick is currently showing, or null once it is dismissed. Both dismiss
     * paths set it to null, so a later close message finds nothing to close.
     */
    private PopupWindow pop;
    private RobIntegralListener robIntegralListener;
    // 延时关闭提示弹窗
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 200 is the only code that popOnClick sends; the popup is dismissed only if it is
                // still showing.
                case 200:
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                        pop = null;
                    }
                    break;

            }
        }
    };

    public RobIntegralAdapter(Activity context, RobIntegralListener robIntegralListener) {
        this.mContext = context;
        this.robIntegralListener = robIntegralListener;
        list = new ArrayList<>();
    }

    /**
     * A null list clears the current list in place and keeps the same instance. A non-null list
     * replaces the reference without copying, so the adapter then reads the caller's list
     * directly.
     */
    public void setData(List<RobIntegralInfo> list) {
        if (list == null) {
            this.list.clear();
            notifyDataSetChanged();
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onMyBindViewHolder(final MyViewHolder holder, final int position) {
        // The click listeners below capture this row's item and the bind-time position, and they
        // report that position to the listener.
        final RobIntegralInfo robIntegralInfo = list.get(position);
        PicassoUtils.CreateImageCircular(robIntegralInfo.getHeadPortrait(), holder.iv_icon);
        holder.tv_name.setText(robIntegralInfo.getNick());
        // For example, 3 collected out of 10 shows "3/10".
        holder.tv_numberRate.setText(robIntegralInfo.getCollectedCount() + "/" + robIntegralInfo.getCount());
        // Status "0" gives the coloured icon, and any other value, including null, gives the grey
        // one. The click handlers test the same "0", so grey icons ignore taps.
        if ("0".equals(robIntegralInfo.getCollectToOtherStatus()))
            holder.iv_heart.setBackgroundResource(R.mipmap.icon_rob_heart);
        else holder.iv_heart.setBackgroundResource(R.mipmap.icon_rob_heart_grey);
        if ("0".equals(robIntegralInfo.getCollectToSelfStatus()))
            holder.iv_hand.setBackgroundResource(R.mipmap.icon_rob_hand);
        else holder.iv_hand.setBackgroundResource(R.mipmap.icon_rob_hand_grey);
        holder.iv_hand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an active hand reacts. A zero collectToSelfCount shows popup flag 1 instead
                // of reporting. Otherwise the report happens only while isFree is true, and isFree
                // is cleared first, so a quick second tap sends nothing until other code sets it
                // back to true.
                if ("0".equals(robIntegralInfo.getCollectToSelfStatus())) {
                    if (RobIntegralActivity.collectToSelfCount == 0) {
                        popOnClick(v, 1);
                    } else {
                        if (RobIntegralActivity.isFree) {
                            RobIntegralActivity.isFree = false;
                            animation(holder.tv_addTwo);
                            robIntegralListener.robIntegralListener(robIntegralInfo.getId(), robIntegralInfo.getShareUserId(), "1", position);
                        }
                    }
                }

            }
        });
        holder.iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the hand, but using collectToOtherCount, popup flag 2, the heart
                // animation on tv_addOne and action "2".
                if ("0".equals(robIntegralInfo.getCollectToOtherStatus())) {
                    if (RobIntegralActivity.collectToOtherCount == 0) {
                        popOnClick(v, 2);
                    } else {
                        if (RobIntegralActivity.isFree) {
                            RobIntegralActivity.isFree = false;
                            animationHeart(holder.tv_addOne);
                            robIntegralListener.robIntegralListener(robIntegralInfo.getId(), robIntegralInfo.getShareUserId(), "2", position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public MyViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the parent's layout params apply and
        // RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rob_integral, parent, false));
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name, tv_numberRate;
        private ImageView iv_heart, iv_hand;
        private TextView tv_addOne;
        private TextView tv_addTwo;

        public MyViewHolder(@NonNull View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_numberRate = view.findViewById(R.id.tv_numberRate);
            iv_heart = view.findViewById(R.id.iv_heart);
            iv_hand = view.findViewById(R.id.iv_hand);
            tv_addOne = view.findViewById(R.id.tv_addOne);
            tv_addTwo = view.findViewById(R.id.tv_addTwo);
        }
    }

    /**
     * Builds a wrap-content popup from pop_rob_layout and shows it below v, shifted up by 63dp
     * converted to pixels, so that it overlaps the tapped icon. Flag 1 makes the first text view
     * visible and sets its message; any other flag does the same for the second.
     */
    private void popOnClick(View v, int flag) {
        View popView = mContext.getLayoutInflater().inflate(R.layout.pop_rob_layout, null, false);
        TextView tv_showMyColect = popView.findViewById(R.id.tv_showMyColect);
        TextView tv_tv_showFriendColect = popView.findViewById(R.id.tv_tv_showFriendColect);
        if (flag == 1) {
            tv_showMyColect.setVisibility(View.VISIBLE);
            tv_showMyColect.setText("每天50次领取机会，你已用完");
        } else {
            tv_tv_showFriendColect.setVisibility(View.VISIBLE);
            tv_tv_showFriendColect.setText("每天50次帮收机会，你已用完");
        }
        // Replaces any earlier reference in pop, so the handler and the touch listener act on this
        // newest popup.
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.showAsDropDown(v, 0, -DensityUtil.dip2px(mContext, 63));
        // Any touch on the popup closes it at once. Returning false leaves the event unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                    pop = null;
                }
                return false;
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // Alpha is set to 1.0 both here and on dismiss, so the window stays fully opaque while the
        // popup shows.
        backgroundAlpha(1.0f);
        // A background thread sleeps 500 ms and then sends message 200, so the popup closes itself
        // about half a second later on the handler's thread. If a touch already closed it, pop is
        // null and the message does nothing.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                    Message msg = new Message();
                    msg.what = 200;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    LogUtils.e("Exception===" + e.toString());
                }
            }
        }).start();

    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole Activity window. The modified params must be passed back through
        // setAttributes before the change shows.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Makes the view visible, plays add_score_anim on it, and sets it to GONE after 1000 ms using
     * a Handler on the calling thread. The hand tap uses it on tv_addTwo.
     */
    public void animation(final View view) {

        animation = AnimationUtils.loadAnimation(mContext, R.anim.add_score_anim);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {//延时动画消失
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 1 * 1000);
    }

    /**
     * Works like animation but plays add_heart_anim. The heart tap uses it on tv_addOne.
     */
    public void animationHeart(final View view) {

        animation = AnimationUtils.loadAnimation(mContext, R.anim.add_heart_anim);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {//延时动画消失
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 1 * 1000);
    }
}
