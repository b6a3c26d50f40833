/*
 * Transports an electronic case record as one string, content, holding one JSON object in text
 * form. The tag stores the message and counts it as unread, under the type name "app:caseHistory".
 * encode nests content as a string under "content" in a UTF-8 JSON object, and the byte[]
 * constructor reverses that. Parcelling writes and reads only content, in matching order.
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
 * 电子病历消息; content is one CaseHistoryMessageInfo JSON object
 */
@MessageTag(value = "app:caseHistory", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CaseHistoryMessage extends MessageContent {

    /**
     * The record's JSON text; parsing it into a record object is left to the reader.
     */
    private String content;

    public CaseHistoryMessage() {
    }

    /**
     * Decodes the UTF-8 JSON body; content stays null when its key is absent.
     */
    public CaseHistoryMessage(byte[] data) {

        String jsonStr = null;

        try {
            // Decoded as UTF-8, the charset encode uses.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                // A nested object under "content" also works: optString returns its JSON text.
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
            // With content null the key is dropped, so the message encodes as {} and decodes back
            // to null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // Bytes are UTF-8, paired with the decoding in the byte[] constructor.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android recreates the message from a Parcel through this creator.
     */
    public static final Creator<CaseHistoryMessage> CREATOR = new Creator<CaseHistoryMessage>() {

        @Override
        public CaseHistoryMessage createFromParcel(Parcel source) {
            return new CaseHistoryMessage(source);
        }

        @Override
        public CaseHistoryMessage[] newArray(int size) {
            return new CaseHistoryMessage[size];
        }
    };

    public CaseHistoryMessage(Parcel in) {
        // Mirrors writeToParcel, which writes content alone.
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
