// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which is not served here: a
// layout around a list that calls its refresh / load-more listeners.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
