/*
 * Item callback receiving a position plus the arrival and consignee strings.
 */
package com.welnevik.yilian.Interface;

public interface OnRecylerViewClickListener {
    void onRecylerViewItemClick(int position, String arrival, String consignee);
}
