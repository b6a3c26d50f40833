/*
 * Keeps one child view per adapter item. setAdapter registers this layout as the adapter's
 * listener and then calls onChanged, which removes every child and asks the adapter again for each
 * view and its selected state. Because every rebuild makes new views, any state set on the old tag
 * views is dropped. FlowLayout arranges the tags in rows.
 */
package com.welnevik.yilian.widget.flowWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout of tags from a TagAdapter; a tap on a tag is reported to OnTagClickListener.
 * onChanged() (also run by the adapter's notifyDataChanged) rebuilds the tags from the adapter.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        // Registered before the first build so that later notifyDataChanged calls reach this
        // layout; a null adapter just clears the tags.
        this.tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        // The old tags go first, so a rebuild never doubles them and a null adapter leaves the
        // layout empty.
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            tagView.setSelected(tagAdapter.setSelected(i, tagAdapter.getItem(i)));
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    // Reports the tapped tag view, its index and this layout; with no listener
                    // set, the tap does nothing.
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            // A view without params gets WRAP_CONTENT MarginLayoutParams from FlowLayout.
            addView(tagView);
        }
    }
}
