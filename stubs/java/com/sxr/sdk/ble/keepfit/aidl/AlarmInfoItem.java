// Stand-in for the G36 band vendor SDK (com.sxr.sdk.ble.keepfit), which can't be had here.
package com.sxr.sdk.ble.keepfit.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** One band alarm; a plain bean for JSON and a Parcelable for the settings model. */
public class AlarmInfoItem implements Parcelable {
    public AlarmInfoItem() {
    }

    protected AlarmInfoItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmInfoItem> CREATOR = new Creator<AlarmInfoItem>() {
        @Override
        public AlarmInfoItem createFromParcel(Parcel in) {
            return new AlarmInfoItem(in);
        }

        @Override
        public AlarmInfoItem[] newArray(int size) {
            return new AlarmInfoItem[size];
        }
    };
}
