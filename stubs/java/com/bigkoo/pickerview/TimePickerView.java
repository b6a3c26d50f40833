// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: a picker
// dialog that lets a date/time be chosen and hands it to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with one number wheel per chosen field (year, month, day, hour, minute, second, as
 * setType says). Submit hands the chosen time to the listener; cancel just closes.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = {true, true, true, true, true, true};
        private String mCancelText = "Cancel";
        private String mSubmitText = "OK";
        private float mLineSpacingMultiplier = 1.6f;
        private boolean mCenterLabel = true;
        private Calendar mDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        /**
         * The line spacing and center-label settings are stored but never read in this stub; the
         * library uses them to style its wheels.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            mLineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        /** The time the wheels start at (now if not set). */
        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final Calendar mCalendar = Calendar.getInstance();
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private Dialog mDialog;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
        if (builder.mDate != null) {
            mCalendar.setTimeInMillis(builder.mDate.getTimeInMillis());
        }
    }

    public void show() {
        Context context = mBuilder.mContext;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(mBuilder.mCancelText);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText(mBuilder.mSubmitText);
        submit.setOnClickListener(v -> {
            if (mBuilder.mListener != null) {
                mBuilder.mListener.onTimeSelect(getTime(), null);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(submit);
        root.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            int min = i == 0 ? 1900 : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(mCalendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> fitDays());
            picker.setVisibility(mBuilder.mType.length > i && mBuilder.mType[i] ? View.VISIBLE : View.GONE);
            mPickers[i] = picker;
            wheels.addView(picker);
        }
        fitDays();
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shows NumberPicker wheels in a plain Dialog, whereas the library draws its own wheels in
        // a panel that by default slides up at the bottom of the screen.
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        mDialog.show();
    }

    /** Keeps the day wheel within the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mPickers[2].getValue() > max) {
            mPickers[2].setValue(max);
        }
        mPickers[2].setMaxValue(max);
    }

    /** The time the wheels show now. */
    public Date getTime() {
        if (mPickers[0] == null) {
            return mCalendar.getTime();
        }
        Calendar c = (Calendar) mCalendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, mPickers[0].getValue());
        c.set(Calendar.MONTH, mPickers[1].getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, mPickers[2].getValue());
        for (int i = 3; i < FIELDS.length; i++) {
            c.set(FIELDS[i], mPickers[i].getValue());
        }
        return c.getTime();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
