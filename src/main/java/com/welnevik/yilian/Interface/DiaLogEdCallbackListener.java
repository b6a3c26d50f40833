/*
 * Callback receiving an Android DialogInterface together with a single string value.
 */
package com.welnevik.yilian.Interface;

import android.content.DialogInterface;

public interface DiaLogEdCallbackListener {
    void onSucceedEdDialog(DialogInterface dialogInterface, String s);
}
