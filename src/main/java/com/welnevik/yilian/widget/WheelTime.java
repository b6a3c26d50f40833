/*
 * Replaces the WheelView children of a row with six NumberPickers, one each for year, month, day,
 * hour, minute and second in that index order, and adds only those whose type flag is set. Every
 * path that changes the time builds a Calendar, clamps it into startDate..endDate and passes it to
 * apply, which narrows each wheel's range to what the limits allow and sets its value. Wheel moves
 * rebuild the Calendar from all six wheels through currentCalendar, so hidden fields keep their
 * last value.
 */
package com.welnevik.yilian.widget;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time picker laid into a screen's time-picker row: one number wheel for each field switched
 * on in type (year, month, day, hour, minute, second), kept inside the range given to
 * setRangDate. Every change is reported to OnTimeSelectListener; getTime() is the picked time as
 * dateFormat text. The wheels are plain NumberPickers that take the place of the row's WheelViews.
 */
public class WheelTime {
    /**
     * Shared by all instances. getTime formats with it and onWheelChanged parses that text back
     * into a Date, so the pattern serves both.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    /**
     * Read at indices 0 to 5, so it needs at least six entries.
     */
    private final boolean[] type;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final String[] labels = {"", "", "", "", "", ""};
    private Calendar startDate;
    private Calendar endDate;
    private OnTimeSelectListener selectListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * @param view     the row the wheels go into (a ViewGroup)
     * @param type     which of year, month, day, hour, minute, second are shown
     * @param gravity  text gravity of the wheels (not used by the plain wheels)
     * @param textSize text size of the wheels in sp (not used by the plain wheels)
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.type = type;
        ViewGroup row = (ViewGroup) view;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof WheelView) {
                row.getChildAt(i).setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = new NumberPicker(view.getContext());
            // Keeps the picker's text field from taking focus, so values change by scrolling only.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
            pickers[i] = picker;
            if (type[i]) {
                // Equal weights split the row's width among the shown wheels.
                row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // Starts on today's date at 00:00:00; no range is set yet, so nothing is clamped.
        setPicker(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    }

    public void setSelectListener(OnTimeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Limits the picker to start..end (either may be null for no limit) and moves the current
     * value inside.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        // Clones the limits so later changes to the caller's calendars do not move the range.
        this.startDate = startDate == null ? null : (Calendar) startDate.clone();
        this.endDate = endDate == null ? null : (Calendar) endDate.clone();
        Calendar current = currentCalendar();
        clamp(current);
        apply(current);
    }

    /**
     * Shows the given time; month is 0-based as in Calendar.
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1, h, m, s);
        // Setting the day after the month and year caps it at the month's length instead of
        // rolling over: (2023, 1, 31) gives 28 February, not a date in March.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp(calendar);
        apply(calendar);
    }

    public void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        String[] values = {year, month, day, hours, mins, seconds};
        for (int i = 0; i < labels.length; i++) {
            labels[i] = values[i] == null ? "" : values[i];
            final String label = labels[i];
            // The year is written unpadded and the other fields with two digits: month 3 with
            // label "m" shows as "03m", and a null label becomes empty.
            final String pattern = i == 0 ? "%d%s" : "%02d%s";
            pickers[i].setFormatter(value -> String.format(Locale.CHINA, pattern, value, label));
        }
        // Reapplies the current values so the wheels redraw with the new formatters.
        apply(currentCalendar());
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(cyclic);
        }
    }

    public void setDividerColor(int dividerColor) {
        // The plain wheels draw the system divider.
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        // The plain wheels draw the system divider.
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The plain wheels keep the system spacing.
    }

    public void setTextColorOut(int textColorOut) {
        // Only the selected value has its own colour on the plain wheels.
    }

    public void setTextColorCenter(int textColorCenter) {
        // setTextColor on NumberPicker exists only from Q, so earlier releases keep the system
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker picker : pickers) {
                picker.setTextColor(textColorCenter);
            }
        }
    }

    public void isCenterLabel(Boolean isCenterLabel) {
        // Labels are always written next to each value.
    }

    /**
     * The shown time as dateFormat text ("yyyy-MM-dd HH:mm:ss").
     */
    public String getTime() {
        return dateFormat.format(currentCalendar().getTime());
    }

    private Calendar currentCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // A year wheel still at the picker default of 0 falls back to the current year.
        int year = pickers[0].getValue() == 0 ? Calendar.getInstance().get(Calendar.YEAR) : pickers[0].getValue();
        // The month wheel is 1-based; its value, at least 1, becomes Calendar's 0-based month.
        int month = Math.max(1, pickers[1].getValue()) - 1;
        calendar.set(year, month, 1, pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        // The day is bounded by the month's real length: wheels at 2024, 2, 31 give 29 February
        // 2024.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(Math.max(1, pickers[2].getValue()),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    private void clamp(Calendar calendar) {
        // Start is checked first and end second, so if start lies after end, the result is end.
        if (startDate != null && calendar.before(startDate)) {
            calendar.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && calendar.after(endDate)) {
            calendar.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private boolean sameYear(Calendar a, Calendar b) {
        // A null limit never matches, so no narrowing happens at that end.
        return b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    private boolean sameMonth(Calendar a, Calendar b) {
        return sameYear(a, b) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    /**
     * Sets each wheel's range (narrowed at the ends of the allowed range) and value.
     */
    private void apply(Calendar c) {
        int minYear = startDate == null ? DEFAULT_START_YEAR : startDate.get(Calendar.YEAR);
        int maxYear = endDate == null ? DEFAULT_END_YEAR : endDate.get(Calendar.YEAR);
        // Math.max here and below keeps each upper bound at or above its lower bound.
        setRange(pickers[0], minYear, Math.max(minYear, maxYear), c.get(Calendar.YEAR));
        // Months narrow only when the shown year is a limit's year, and days only in a limit's
        // month. With a start of 2020-03-15, any 2020 value allows months 3 to 12, and March 2020
        // allows days 15 to 31.
        int minMonth = sameYear(c, startDate) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = sameYear(c, endDate) ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(pickers[1], minMonth, Math.max(minMonth, maxMonth), c.get(Calendar.MONTH) + 1);
        int minDay = sameMonth(c, startDate) ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = sameMonth(c, endDate) ? endDate.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(pickers[2], minDay, Math.max(minDay, maxDay), c.get(Calendar.DAY_OF_MONTH));
        setRange(pickers[3], 0, 23, c.get(Calendar.HOUR_OF_DAY));
        setRange(pickers[4], 0, 59, c.get(Calendar.MINUTE));
        setRange(pickers[5], 0, 59, c.get(Calendar.SECOND));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Lowering the minimum first, then setting the maximum and the real minimum, keeps min ≤
        // max at every step. Going from 1..10 to 15..31 sets min 1, max 31, min 15; going from
        // 15..31 to 1..10 sets min 1, max 10, min 1.
        picker.setMinValue(Math.min(picker.getMinValue(), min));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private void onWheelChanged() {
        // Any wheel move rebuilds the time from all wheels, clamps it and reapplies the ranges, so
        // switching to February shrinks the day wheel to 28 or 29. setValue does not fire the
        // change listener, so this does not loop.
        Calendar calendar = currentCalendar();
        clamp(calendar);
        apply(calendar);
        if (selectListener != null) {
            try {
                // Reports the wheels' time after apply, formatted and parsed back through
                // dateFormat, which drops anything finer than seconds.
                selectListener.onTimeSelect(dateFormat.parse(getTime()));
            } catch (ParseException ignored) {
            }
        }
    }
}
