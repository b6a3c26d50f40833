/*
 * Callback contract with one parameterless method, named for signalling that something finished.
 */
package com.welnevik.yilian.Interface;

public interface TimeGetHealthListener {
    void onFinish();
}
