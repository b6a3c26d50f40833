package com.welnevik.yilian.bean;

import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Adds the Serializable marker to SpannableStringBuilder. It can only be built from a String.
 * Serialization keeps the text; the spans are not kept.
 */
public class MySpannableStringBuilder extends SpannableStringBuilder implements Serializable {

    public MySpannableStringBuilder(String text) {
        super(text);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        append((String) in.readObject());
    }

}
