/*
 * Callback contract with a single parameterless method for the implementer to run.
 */
package com.welnevik.yilian.Interface;

public interface DiaLogCallbackListener {
    void onSucceedDialog();
}
