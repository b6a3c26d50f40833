/*
 * Carries a case-request message tagged app:pushCase with four strings: content, num,
 * institutionCode and authType. A sender builds it with the no-argument constructor, setContent
 * and setAuthType, and encode turns the fields into a UTF-8 JSON object. The receiving side
 * rebuilds it through the byte constructor. Parceling goes through CREATOR, the Parcel constructor
 * and writeToParcel, which share one field order. The flags make the library store the message and
 * count it as unread.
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
 * 请求病历消息
 */
@MessageTag(value = "app:pushCase", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class PushCaseMessage extends MessageContent {

    private String content;
    private String num;
    private String authType;

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    /**
     * Maps a null authType to an empty string, so callers can compare it without a null check.
     */
    public String getAuthType() {
        return authType == null ? "" : authType;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    private String institutionCode;


    public PushCaseMessage() {
    }

    public String getNum() {
        return num;
    }

    /**
     * Only content is read conditionally, so it stays null when its key is absent. optString turns
     * a missing institutionCode, num or authType into an empty string. A JSON parse error is
     * logged and leaves every field null.
     */
    public PushCaseMessage(byte[] data) {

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


            institutionCode = jsonObj.optString("institutionCode");
            num = jsonObj.optString("num");
            authType = jsonObj.optString("authType");

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Sets three of the four encoded fields; authType keeps its current value and is set only
     * through setAuthType.
     */
    public void setContent(String content, String num, String institutionCode) {
        this.content = content;
        this.num = num;
        this.institutionCode = institutionCode;
    }

    /**
     * org.json drops a key whose value is null, so an unset field is left out of the body rather
     * than written as null. A put error is logged and the keys already added are still serialized.
     * Null is returned only if UTF-8 encoding fails.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("num", num);
            jsonObj.put("institutionCode", institutionCode);
            jsonObj.put("authType", authType);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<PushCaseMessage> CREATOR = new Creator<PushCaseMessage>() {

        @Override
        public PushCaseMessage createFromParcel(Parcel source) {
            return new PushCaseMessage(source);
        }

        @Override
        public PushCaseMessage[] newArray(int size) {
            return new PushCaseMessage[size];
        }
    };

    /**
     * Reads content, authType, num and institutionCode in exactly the order writeToParcel writes
     * them. Changing one side without the other shifts each value into the wrong field.
     */
    public PushCaseMessage(Parcel in) {

        content = ParcelUtils.readFromParcel(in);
        authType = ParcelUtils.readFromParcel(in);
        num = ParcelUtils.readFromParcel(in);
        institutionCode = ParcelUtils.readFromParcel(in);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, authType);
        ParcelUtils.writeToParcel(dest, num);
        ParcelUtils.writeToParcel(dest, institutionCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
