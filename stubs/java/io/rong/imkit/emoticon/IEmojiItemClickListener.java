// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {
    void onEmojiClick(String emoji);

    void onDeleteClick();
}
