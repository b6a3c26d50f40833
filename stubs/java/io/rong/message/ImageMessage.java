// Stand-in for the RongCloud IMLib built-in messages (io.rong.message), which can't be had here.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** An image message; the body is {"thumbUri": .., "localUri": ..} (no upload: there is no cloud). */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumbUri;
    private Uri localUri;

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumbUri = thumbUri;
        message.localUri = localUri;
        return message;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumbUri = parse(json.optString("thumbUri", null));
            localUri = parse(json.optString("localUri", null));
        } catch (JSONException e) {
            thumbUri = null;
            localUri = null;
        }
    }

    public ImageMessage(Parcel in) {
        thumbUri = parse(ParcelUtils.readFromParcel(in));
        localUri = parse(ParcelUtils.readFromParcel(in));
    }

    public Uri getThumUri() {
        return thumbUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    /**
     * The SDK's ImageMessage body instead carries the thumbnail itself as Base64 under content and
     * the uploaded image's remote address under imageUri; this stub writes only the two local
     * URIs.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            json.put("thumbUri", thumbUri == null ? null : thumbUri.toString());
            json.put("localUri", localUri == null ? null : localUri.toString());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumbUri == null ? null : thumbUri.toString());
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static Uri parse(String s) {
        return s == null ? null : Uri.parse(s);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
