/*
 * Builds the standard picture grid with both the add cell and the delete marks on, through
 * GridImageAdapter's public constructor.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;

import com.welnevik.yilian.Interface.DeleteCaseClickListener;

/**
 * The picture grid of the post editor; the same grid as GridImageAdapter (the editor adds the
 * drag-to-reorder and drag-to-delete itself).
 */
public class PublicarGridImageAdapter extends GridImageAdapter {

    /**
     * Both listeners go straight to GridImageAdapter, which calls them on add taps and on
     * deletions.
     */
    public PublicarGridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener,
                                    DeleteCaseClickListener deleteCaseClickListener) {
        super(context, onAddPicClickListener, deleteCaseClickListener);
    }
}
