/*
 * Carries an electronic prescription as one string, content, holding JSON in text form. The tag
 * stores the message and counts it as unread, under the type name "app:prescription". encode nests
 * content as a string under "content" in a UTF-8 JSON object, and the byte[] constructor takes it
 * back out; building the prescription from that text is left to the reader. Parcel transport moves
 * the same string.
 */
package com.welnevik.yilian.rongIm.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子处方消息; content is PrescriptionBean JSON
 */
@MessageTag(value = "app:prescription", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class PrescriptionMessage extends MessageContent {

    /**
     * Set only by the byte[] and Parcel constructors; there is no setter or String constructor.
     */
    private String content;

    public PrescriptionMessage() {
    }

    /**
     * Decodes the UTF-8 JSON body; content stays null when its key is absent.
     */
    public PrescriptionMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A nested JSON object under "content" is accepted as well: optString returns its JSON
            // text.
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // With content null the key is omitted, so the body is {} and decodes back to null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // The prescription text is sent escaped inside the outer object, in UTF-8.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android recreates the message from a Parcel through this creator.
     */
    public static final Creator<PrescriptionMessage> CREATOR = new Creator<PrescriptionMessage>() {

        @Override
        public PrescriptionMessage createFromParcel(Parcel source) {
            return new PrescriptionMessage(source);
        }

        @Override
        public PrescriptionMessage[] newArray(int size) {
            return new PrescriptionMessage[size];
        }
    };

    public PrescriptionMessage(Parcel in) {
        // Must read what writeToParcel writes, in the same order: just content.
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
