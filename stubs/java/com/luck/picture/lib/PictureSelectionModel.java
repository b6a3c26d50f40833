// Stand-in for PictureSelector (com.luck.picture.lib), whose served build needs androidx: picks
// media through the system picker or camera and previews it in plain dialogs.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

/** The settings of one pick; forResult starts it. */
public class PictureSelectionModel {
    private final Activity mActivity;
    private final int mMimeType;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private int mImageSpanCount = 4;
    private int mSelectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Stored but never enforced here, since the system picker accepts fewer; the library's picker
     * insists on at least this many.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    /**
     * Stored but unused, as the system picker has no grid, unlike the library's picker, which
     * shows this many columns.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        mImageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /**
     * Opens the system picker (or camera); its answer comes to the activity's onActivityResult
     * with requestCode, where PictureSelector.obtainMultipleResult reads it.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            intent = new Intent(mMimeType == PictureConfig.TYPE_VIDEO
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            PictureSelector.sMaxSelectNum = 1;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mMimeType == PictureConfig.TYPE_VIDEO ? "video/*"
                    : mMimeType == PictureConfig.TYPE_AUDIO ? "audio/*"
                    : mMimeType == PictureConfig.TYPE_IMAGE ? "image/*" : "*/*");
            boolean multiple = mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1;
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            PictureSelector.sMaxSelectNum = multiple ? mMaxSelectNum : 1;
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
