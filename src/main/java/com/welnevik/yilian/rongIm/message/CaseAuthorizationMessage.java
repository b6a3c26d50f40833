/*
 * Carries a case authorization between chat users as one string, content, which holds a JSON array
 * in text form. The tag stores the message and counts it as unread, under the type name
 * "app:caseAuthorization". encode wraps content in a UTF-8 JSON object under "content", and the
 * byte[] constructor unwraps it. Parcel transport goes through CREATOR and the Parcel constructor,
 * mirroring writeToParcel.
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
 * 病历授权消息; content is a JSON array of CaseAuthorizationMessageInfo
 */
@MessageTag(value = "app:caseAuthorization", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CaseAuthorizationMessage extends MessageContent {

    /**
     * Holds the array as text; callers parse it themselves.
     */
    private String content;

    public CaseAuthorizationMessage() {
    }

    /**
     * Decodes the UTF-8 JSON body; content stays null when its key is absent.
     */
    public CaseAuthorizationMessage(byte[] data) {

        String jsonStr = null;

        try {
            // Decoded as UTF-8, the charset encode uses.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                // If the sender put a real JSON array under "content", optString returns the
                // array's JSON text, so content ends up as text either way.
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
            // put with a null content removes the key, so the encoded body is {} and decodes back
            // to null.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            // The array text is sent inside the outer object as an escaped string, not as a nested
            // array.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Used by Android to rebuild messages from a Parcel.
     */
    public static final Creator<CaseAuthorizationMessage> CREATOR = new Creator<CaseAuthorizationMessage>() {

        @Override
        public CaseAuthorizationMessage createFromParcel(Parcel source) {
            return new CaseAuthorizationMessage(source);
        }

        @Override
        public CaseAuthorizationMessage[] newArray(int size) {
            return new CaseAuthorizationMessage[size];
        }
    };

    public CaseAuthorizationMessage(Parcel in) {
        // Reads the single string writeToParcel wrote; both sides must stay in the same order.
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
