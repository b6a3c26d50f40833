/*
 * Shows picked pictures in a RecyclerView grid. One add cell follows the pictures while showAdd is
 * on and the count is under selectMax. getItemCount and isAddCell together decide that cell: it
 * sits at the position equal to the list size, which exists only when the count allows it. A
 * delete changes the held list directly, then notifies the RecyclerView of the removal and of the
 * shifted positions, and only then tells the delete listener.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnevik.yilian.Interface.DeleteCaseClickListener;
import com.welnevik.yilian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for an upload. While fewer than selectMax are picked, the last
 * cell is an "add" cell that calls onAddPicClickListener. Each picture has a delete mark: it takes
 * the picture out of the list (the caller's list, which the adapter keeps) and tells the
 * DeleteCaseClickListener. A tap on a picture goes to OnItemClickListener with its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    protected final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private final DeleteCaseClickListener deleteCaseClickListener;
    /**
     * When false the grid never offers an add cell, so it holds exactly the list's pictures.
     */
    private final boolean showAdd;
    private final boolean showDelete;
    /**
     * Replaced wholesale by setList and never null, so size checks need no guard.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound for showing the add cell. With the default of 9, nine pictures give 9 cells and
     * no add cell, while eight pictures give 9 cells including the add cell.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener,
                            DeleteCaseClickListener deleteCaseClickListener) {
        this(context, true, true, onAddPicClickListener, deleteCaseClickListener);
    }

    protected GridImageAdapter(Context context, boolean showAdd, boolean showDelete,
                               onAddPicClickListener onAddPicClickListener,
                               DeleteCaseClickListener deleteCaseClickListener) {
        this.mContext = context;
        this.showAdd = showAdd;
        this.showDelete = showDelete;
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.deleteCaseClickListener = deleteCaseClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Does not notify the RecyclerView; the caller refreshes after changing the list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private boolean isAddCell(int position) {
        return showAdd && position == list.size();
    }

    @Override
    public int getItemCount() {
        if (showAdd && list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell has no picture, so the method returns before list.get, which would be out
        // of range at this position.
        if (isAddCell(position)) {
            holder.image.setImageResource(R.mipmap.icon_add_green);
            holder.image.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            holder.delete.setVisibility(View.GONE);
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(mContext).load(media.getPath())
                .apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6))
                .into(holder.image);
        holder.image.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The holder's current position is read at tap time, since the bound position goes
                // stale once earlier pictures are deleted.
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        holder.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // Ignores taps on a holder that no longer has an adapter position or whose index no
            // longer falls inside the list.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds every cell from the removed index to the end, add cell included. With 3
                // pictures and index 1 deleted, the list holds 2, so cells 1 and 2 are refreshed.
                notifyItemRangeChanged(index, list.size() + 1 - index);
                if (deleteCaseClickListener != null) {
                    // The listener gets the index the picture had, after the list has already lost
                    // it.
                    deleteCaseClickListener.onItemClick(index);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
            delete = view.findViewById(R.id.iv_grid_delete);
        }
    }
}
