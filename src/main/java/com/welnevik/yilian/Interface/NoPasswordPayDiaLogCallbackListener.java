/*
 * Callback contract carrying two strings: a pay password and a pay order number.
 */
package com.welnevik.yilian.Interface;

public interface NoPasswordPayDiaLogCallbackListener {
    void onSucceedNoPasswordPayDialog(String payPassword, String payOrderNo);
}
