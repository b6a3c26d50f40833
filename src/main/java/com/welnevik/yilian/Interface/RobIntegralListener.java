/*
 * Callback carrying an order title, order id, source type and an int result status.
 */
package com.welnevik.yilian.Interface;

public interface RobIntegralListener {
    void robIntegralListener(String orderTitle, String orderId, String sourceType, int resultStatus);
}
