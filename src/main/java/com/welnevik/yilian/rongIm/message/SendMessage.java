/*
 * Carries one string for the message type tagged app:sendOrder. It takes the string from a UTF-8
 * JSON body and writes it back under the content key, and parcels it through CREATOR, the Parcel
 * constructor and writeToParcel. In this decoder the first key found wins rather than the last.
 * The NONE flag keeps the library from storing or counting the message.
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

@MessageTag(value = "app:sendOrder", flag = MessageTag.NONE)
public class SendMessage extends MessageContent {

    /**
     * The only field. After decoding it holds content, or else validDuration, or else orderNo.
     */
    private String content;


    /**
     * A JSON parse error is swallowed and leaves content null.
     */
    public SendMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Because has guarantees that optString returns a non-null string, a present content
            // key blocks both fallbacks even when it is empty. So {"content":"","orderNo":"A1"}
            // yields "", while {"orderNo":"A1"} yields "A1".
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            // validDuration or orderNo stand in only for a body without content.
            if (content == null && jsonObj.has("validDuration")) {
                content = jsonObj.optString("validDuration");
            }

            if (content == null && jsonObj.has("orderNo")) {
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
        // A null content is dropped by put, so the body becomes {}. Any failure is logged and null
        // is returned.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }
        return null;
    }

    public static final Creator<SendMessage> CREATOR = new Creator<SendMessage>() {

        @Override
        public SendMessage createFromParcel(Parcel source) {
            return new SendMessage(source);
        }

        @Override
        public SendMessage[] newArray(int size) {
            return new SendMessage[size];
        }
    };

    public SendMessage(Parcel in) {

        // Reads back the single string written by writeToParcel.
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
