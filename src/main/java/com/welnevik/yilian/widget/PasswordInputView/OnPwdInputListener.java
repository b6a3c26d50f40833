/*
 * Single-method callback that PasswordInputView calls from its text watcher with the field's text.
 */
package com.welnevik.yilian.widget.PasswordInputView;

/**
 * Receives the pay password once all six digits are in.
 */
public interface OnPwdInputListener {
    void onPwdInput(String pwd);
}
