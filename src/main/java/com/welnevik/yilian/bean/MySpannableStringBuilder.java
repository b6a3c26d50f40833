package com.welnevik.yilian.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * Adds the Serializable marker to SpannableStringBuilder. It can only be built from a String.
 */
public class MySpannableStringBuilder extends SpannableStringBuilder implements Serializable {

    public MySpannableStringBuilder(String text) {
        super(text);
    }

}
