/*
 * Reuses GridImageAdapter unchanged, except that callers choose whether the add cell and the
 * delete marks appear.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.Interface.DeleteCaseClickListener;

/**
 * The picture grid of a case report; as GridImageAdapter, but the add cell and the delete marks
 * can be left out (the report details show the pictures read-only).
 */
public class AddCaseGridImageAdapter extends GridImageAdapter {

    /**
     * Passes both flags to the protected constructor; with showAdd false the grid holds only the
     * pictures, whatever selectMax is.
     */
    public AddCaseGridImageAdapter(Context context, boolean showAdd, boolean showDelete,
                                   onAddPicClickListener onAddPicClickListener,
                                   DeleteCaseClickListener deleteCaseClickListener) {
        super(context, showAdd, showDelete, onAddPicClickListener, deleteCaseClickListener);
    }
}
