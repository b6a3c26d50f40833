/*
 * Callback pair: one method receives a URL string, the other an error string.
 */
package com.welnevik.yilian.Interface;

public interface OSSCallbackListener {
    void onSucceedUrl(String url);

    void onFailUrl(String errorStr);
}
