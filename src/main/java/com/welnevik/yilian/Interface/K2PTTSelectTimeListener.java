/*
 * Callback contract that hands a time value to the implementer as a string.
 */
package com.welnevik.yilian.Interface;

public interface K2PTTSelectTimeListener {
    void onK2PTTSelectTimeListener(String time);
}
