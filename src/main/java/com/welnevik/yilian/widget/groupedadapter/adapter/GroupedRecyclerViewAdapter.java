/*
 * Flattens groups into one row list: each group adds a header row if hasHeader, then
 * getChildrenCount child rows, then a footer row if hasFooter. The position helpers walk the
 * groups from the start and sum groupItemCount to turn a list position into a group and child
 * index, and back again. getItemViewType and onBindViewHolder use these helpers to choose the
 * layout and the bind call. Subclasses must keep the counts in step with their data and call a
 * notify method after changing it.
 */
package com.welnevik.yilian.widget.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevik.yilian.widget.groupedadapter.holder.BaseViewHolder;

/**
 * RecyclerView adapter of groups: each group is an optional header, its children and an optional
 * footer, laid out one after the other. Subclasses give the counts, the layouts and the binding;
 * taps on a child row go to OnChildClickListener, long presses to OnLongClickListener.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Distinct values for the three row kinds; onCreateViewHolder passes the kind on to the
     * matching layout getter.
     */
    public static final int TYPE_HEADER = 0x7f0a0001;
    public static final int TYPE_FOOTER = 0x7f0a0002;
    public static final int TYPE_CHILD = 0x7f0a0003;

    protected Context mContext;
    private OnChildClickListener onChildClickListener;
    private OnLongClickListener onLongClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public interface OnLongClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * Rows of a group: header, children and footer.
     */
    private int groupItemCount(int groupPosition) {
        // Example: a group with a header, three children and no footer has 4 rows.
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // Recounted on every call, so the total always reflects the subclass's current answers.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += groupItemCount(i);
        }
        return count;
    }

    /**
     * The group a list position belongs to, -1 past the end.
     */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int count = groupItemCount(i);
            // Finds the first group whose rows reach past position. Example: with groups of 4 and
            // 3 rows, position 5 is not below 4, so start becomes 4; 5 < 7, so the result is group
            // 1.
            if (position < start + count) {
                return i;
            }
            start += count;
        }
        return -1;
    }

    /**
     * The list position of a group's first row.
     */
    public int getPositionForGroupStart(int groupPosition) {
        int start = 0;
        // A groupPosition past the end stops at the group count and gives the total row count.
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            start += groupItemCount(i);
        }
        return start;
    }

    /**
     * The child index of a list position within its group, -1 for a header or footer row.
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        // Position minus the group's start, less one when a header comes first. Example: for a
        // group starting at 4 with a header, position 6 gives offset 1, the second child.
        int offset = position - getPositionForGroupStart(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return offset >= 0 && offset < getChildrenCount(groupPosition) ? offset : -1;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        // Offset within the group: offset 0 is the header when there is one, and the last offset,
        // groupItemCount - 1, is the footer when there is one.
        int offset = position - getPositionForGroupStart(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == groupItemCount(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // Inflated without attaching to the parent; the adapter's own context is preferred, and
        // the parent's is used when it is null.
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int group = getGroupPositionForPosition(position);
        int type = getItemViewType(position);
        // Only child rows get click and long-press listeners; header and footer rows are bound
        // without them.
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            // Computed at bind time and captured by both listeners, so they report the indices of
            // this bind; a holder rebound to another row gets fresh listeners.
            final int child = getChildPositionForPosition(group, position);
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                }
            });
            // Returns true to consume the long press only when a listener is set; otherwise false
            // lets the normal handling go on.
            holder.itemView.setOnLongClickListener(v -> {
                if (onLongClickListener != null) {
                    onLongClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                    return true;
                }
                return false;
            });
            onBindChildViewHolder(holder, group, child);
        }
    }

    /**
     * Redraws every group after the data changed.
     */
    public void notifyDataChanged() {
        // notifyDataChanged and notifyChildRemoved both redraw the whole list through
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    /**
     * Redraws the list after a child was removed from (or is about to be reloaded into) a group.
     */
    public void notifyChildRemoved(int groupPosition, int childPosition) {
        // The group and child arguments don't narrow the update: every row is rebound.
        notifyDataSetChanged();
    }
}
