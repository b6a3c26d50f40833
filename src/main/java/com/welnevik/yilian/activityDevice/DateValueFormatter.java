/*
 * Turns an x-axis value into a date label taken from one of the four Constants.HEALTH_DATE arrays,
 * chosen by the type string given at construction. Values past the array end, unknown types and
 * thinned-out positions all yield an empty string. This keeps axis positions with no label blank
 * instead of failing.
 */
package com.welnevik.yilian.activityDevice;

import com.welnevik.yilian.utils.Constants;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DateValueFormatter extends ValueFormatter {
        private String mDateType;

        public DateValueFormatter(String dateType) {
            mDateType = dateType;
        }

        @Override
        public String getFormattedValue(float value) {
            // Negative values are mirrored, so -2 reads the same label as 2. index stays a float
            // for the bound check: 6.7 against a 7-entry array passes and truncates to 6.
            float index = Math.abs(value);
            String result;
            switch (mDateType) {
                case "day":
                    if (index >= Constants.HEALTH_DATE.day.length) {
                        result = "";
                    } else if ((int)index % 3==0) {
                        result = Constants.HEALTH_DATE.day[(int) index];
                    } else {
                        result = "";
                    }
                    break;
                case "week":
                    if (index >= Constants.HEALTH_DATE.week.length) {
                        result = "";
                    } else {
                        // Week labels are never thinned; every in-range index shows its entry.
                        result = Constants.HEALTH_DATE.week[(int) index];
                    }
                    break;

                case "month":
                    if (index >= Constants.HEALTH_DATE.month.length) {
                        result = "";
                    } else if ((int)index % 3==0) {
                        result = Constants.HEALTH_DATE.month[(int) index];
                    } else {
                        result = "";
                    }
                    break;
                case "year":
                    if (index >= Constants.HEALTH_DATE.year.length) {
                        result = "";
                    } else if ((int)index % 2 == 0) {
                        result = Constants.HEALTH_DATE.year[(int) index];
                    } else {
                        result = "";
                    }
                    break;
                default:
                    result = "";
                    break;
            }
            return result;
        }
    }
