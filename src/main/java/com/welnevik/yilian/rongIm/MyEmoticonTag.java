/*
 * Supplies a custom sticker tab for the RongIM emoticon board. obtainTabPager inflates a ViewPager
 * with a dot indicator, splits the icons array into pages of mEmojiCountPerPage, and gives each
 * page a four-column GridView. Tapping any cell sends a MyEmoticonMessage with empty content to
 * the private conversation named by MyApplication.TargetId. mLayoutInflater and mIndicator are set
 * inside obtainTabPager and then used by the adapters and indicator helpers, so that method must
 * run before any page is built or any indicator update happens; selected tracks the highlighted
 * page across page-change callbacks.
 */
package com.welnevik.yilian.rongIm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.rongIm.message.MyEmoticonMessage;

import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;


public class MyEmoticonTag implements IEmoticonTab {

    /**
     * Index of the highlighted indicator dot; onPageSelected un-highlights it before storing the
     * new position.
     */
    private int selected = 0;

    /**
     * Cells per page; also the stride from page number to the first icon index in instantiateItem.
     */
    private int mEmojiCountPerPage = 8;
    private String mUserId;
    private LayoutInflater mLayoutInflater;
    private LinearLayout mIndicator;


    /**
     * Every entry is the same mipmap; the array length alone sets the page count.
     */
    private int[] icons = new int[]{R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1,
            R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1, R.mipmap.icon_ceshi1};


    @Override
    public Drawable obtainTabDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_kxk_tab);
    }

    @Override
    public View obtainTabPager(Context context) {

        View viewRoot = LayoutInflater.from(context).inflate(R.layout.my_emoticon_item, null);
        mUserId = RongIMClient.getInstance().getCurrentUserId();



        // Ceiling division: 31 icons with 8 per page gives 31/8 = 3 full pages plus 1 for the 7
        // leftover, so 4 pages.
        int numPages = (icons.length / mEmojiCountPerPage) + ((icons.length % mEmojiCountPerPage) == 0 ? 0 : 1);
        final ViewPager emojiPager = (ViewPager) viewRoot.findViewById(R.id.rc_view_pager);
        mIndicator = (LinearLayout) viewRoot.findViewById(R.id.rc_indicator);
        // Assigned before setAdapter and initIndicator because both page creation and dot
        // inflation use this inflater.
        mLayoutInflater = LayoutInflater.from(context);

        emojiPager.setAdapter(new MyEmoticonPagerAdapter(numPages));
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onIndicatorChanged(selected, position);
                selected = position;
            }
        });
        // Keeping every page alive means all grids are built up front and none are destroyed while
        // swiping.
        emojiPager.setOffscreenPageLimit(numPages);
        initIndicator(numPages, mIndicator);
        emojiPager.setCurrentItem(numPages);
        onIndicatorChanged(-1, icons.length);
        return viewRoot;
    }

    @Override
    public void onTableSelected(int position) {

    }

    private void initIndicator(int count, LinearLayout layoutContainer) {
        for (int i = 0; i < count; i++) {
            ImageView img = (ImageView) mLayoutInflater.inflate(R.layout.rc_ext_indicator, null);
            img.setImageResource(R.drawable.rc_ext_indicator);
            layoutContainer.addView(img);
        }
    }

    /**
     * Resets dot from to the normal image and sets dot to to the hover image. A negative index
     * skips that side, and an index at or beyond the dot count skips the whole update. Example:
     * moving from page 0 to page 2 with 4 dots resets child 0 and highlights child 2.
     */
    private void onIndicatorChanged(int from, int to) {

        int count = mIndicator.getChildCount();
        if (count > 0 && from < count && to < count) {
            if (from >= 0) {
                ImageView oldImage = (ImageView) mIndicator.getChildAt(from);
                oldImage.setImageResource(R.drawable.rc_ext_indicator);
            }
            if (to >= 0) {
                ImageView newImage = (ImageView) mIndicator.getChildAt(to);
                newImage.setImageResource(R.drawable.rc_ext_indicator_hover);
            }
        }
    }

    private class MyEmoticonPagerAdapter extends PagerAdapter {
        int count;

        public MyEmoticonPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * instantiateItem returns the GridView itself as the page key, so identity comparison
         * matches page to view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GridView child = (GridView) mLayoutInflater.inflate(R.layout.rc_ext_emoji_grid_view, null);
            // A page's start index is position * 8, e.g. page 3 starts at 24.
            MyEmoticonAdapter adapter = new MyEmoticonAdapter(position * mEmojiCountPerPage, icons.length);
            child.setAdapter(adapter);
            child.setNumColumns(4);
            child.setVerticalSpacing(100);
            child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    MyEmoticonMessage myEmoticonMessage = new MyEmoticonMessage();
                    myEmoticonMessage.setContent("");
                    final Message message = Message.obtain(MyApplication.TargetId, Conversation.ConversationType.PRIVATE, myEmoticonMessage);

                    RongIM.getInstance().sendMessage(message, "12", "35", new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            Log.e("包情包", "包情包--发送--消息本地数据库存储成功的回调");
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.e("包情包", "发送成功咯~");
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("包情包", "包情包--发送--消息发送失败的回调");
                        }
                    });
                }
            });
            container.addView(child);
            return child;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the GridView added in instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the adapter reports a data
         * change.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private class MyEmoticonAdapter extends BaseAdapter {
        int index, count;

        public MyEmoticonAdapter(int index, int total) {
            // Clamps the last page: for index 24 and total 31, min(8, 7) gives 7 cells; earlier
            // pages get 8.
            count = Math.min(mEmojiCountPerPage, total - index);
            this.index = index;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // The icon is set only when a new cell is inflated; a recycled convertView is returned
            // with the image it already shows.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.my_emoticon_tag_item, null);
                holder.emojiIV = (ImageView) convertView.findViewById(R.id.rc_ext_emoji_item);

                holder.emojiIV.setImageResource(icons[position]);

                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();

            return convertView;
        }
    }

    private class ViewHolder {
        ImageView emojiIV;
    }
}
