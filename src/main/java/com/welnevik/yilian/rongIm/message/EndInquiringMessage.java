/*
 * Carries the notice that an inquiry has ended as one plain string, content. The tag stores the
 * message but does not count it as unread, under the type name "app:endInquiring". The String
 * constructor builds an outgoing message, encode wraps content in a UTF-8 JSON object under
 * "content", and the byte[] constructor unwraps received bytes. Parcelling moves the same single
 * string.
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
 * 结束问诊消息; content is the text shown centred in the chat
 */
@MessageTag(value = "app:endInquiring", flag = MessageTag.ISPERSISTED)
public class EndInquiringMessage extends MessageContent {

    /**
     * Plain text, not JSON; nothing in this class parses it further.
     */
    private String content;

    public EndInquiringMessage() {
    }

    /**
     * For sending; encode serialises exactly this text.
     */
    public EndInquiringMessage(String content) {
        this.content = content;
    }

    /**
     * Decodes the UTF-8 JSON body; content stays null when its key is absent.
     */
    public EndInquiringMessage(byte[] data) {

        String jsonStr = null;

        try {
            // Decoded as UTF-8, the charset encode uses.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                // optString turns a non-string value into its text, e.g. true becomes "true".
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
            // Without content the key is dropped, so {} is sent and decodes back to null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // UTF-8 bytes here pair with the decoding in the byte[] constructor.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Android recreates the message from a Parcel through this creator.
     */
    public static final Creator<EndInquiringMessage> CREATOR = new Creator<EndInquiringMessage>() {

        @Override
        public EndInquiringMessage createFromParcel(Parcel source) {
            return new EndInquiringMessage(source);
        }

        @Override
        public EndInquiringMessage[] newArray(int size) {
            return new EndInquiringMessage[size];
        }
    };

    public EndInquiringMessage(Parcel in) {
        // Mirrors writeToParcel: one string, in the same position.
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
