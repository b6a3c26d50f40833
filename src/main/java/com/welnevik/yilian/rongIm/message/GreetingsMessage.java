/*
 * Carries the one string of the greeting message type tagged app:greetings, decoding it from a
 * UTF-8 JSON body and encoding it back under the content key. It is parceled through CREATOR, the
 * Parcel constructor and writeToParcel. The ISCOUNTED and ISPERSISTED flags make the library store
 * the message locally and count it toward unread totals.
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
 * 问候语消息
 */
@MessageTag(value = "app:greetings", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GreetingsMessage extends MessageContent {

    private String content;


    /**
     * Checks content, then validDuration, then orderNo, each later key overwriting the earlier
     * one, so {"content":"hello","validDuration":"30"} ends with content "30". A parse error is
     * swallowed and leaves content null.
     */
    public GreetingsMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            if (jsonObj.has("validDuration")) {
                content = jsonObj.optString("validDuration");
            }

            if (jsonObj.has("orderNo")) {
                content = jsonObj.optString("orderNo");
            }

        } catch (JSONException e) {

        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        // Writes just the content key, so the key a value was decoded from is not kept. Any
        // exception is logged and the method returns null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        return null;
    }

    public static final Creator<GreetingsMessage> CREATOR = new Creator<GreetingsMessage>() {

        @Override
        public GreetingsMessage createFromParcel(Parcel source) {
            return new GreetingsMessage(source);
        }

        @Override
        public GreetingsMessage[] newArray(int size) {
            return new GreetingsMessage[size];
        }
    };

    public GreetingsMessage(Parcel in) {

        // Must read the same single value in the same order that writeToParcel writes.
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
