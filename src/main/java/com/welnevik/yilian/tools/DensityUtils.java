/*
 * Forwards dip2px unchanged to DensityUtil.dip2px, passing the same context and value.
 */
package com.welnevik.yilian.tools;

import android.content.Context;

import com.welnevik.yilian.utils.DensityUtil;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
