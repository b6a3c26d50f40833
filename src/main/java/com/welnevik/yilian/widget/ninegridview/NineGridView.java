/*
 * setAdapter builds one CENTER_CROP ImageView per URL, at most nine, and hands each to the
 * adapter's onDisplayImage. It also works out the column and row counts. onMeasure turns those
 * counts into one square cell size, and onLayout places the cells row by row with a fixed gap
 * between them. Taps call the adapter's onImageItemClick with the context from setContext, or with
 * the view's own context when none was set.
 */
package com.welnevik.yilian.widget.ninegridview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid of up to nine pictures: one picture is shown large, four in two columns, any other number
 * in three columns of square cells. A tap on a picture goes to the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {
    /**
     * URLs past the ninth are not shown.
     */
    private static final int MAX_SIZE = 9;
    /**
     * 3dp converted to pixels; for example, density 3 gives 9 pixels between cells.
     */
    private final int spacing;
    private NineGridViewAdapter adapter;
    private Context clickContext;
    /**
     * Starts at 3 until setAdapter sets it from the picture count.
     */
    private int columns = 3;
    private int rows;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /**
     * The context that tapped pictures are opened from.
     */
    public void setContext(Activity activity) {
        this.clickContext = activity;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<String> urls = adapter == null ? null : adapter.getImageUrls();
        int count = urls == null ? 0 : Math.min(urls.size(), MAX_SIZE);
        // An empty or null list hides the grid.
        setVisibility(count == 0 ? GONE : VISIBLE);
        // Four pictures get two columns to form a 2x2 block; any other count gets up to three.
        // Example: 1 picture gives 1 column, 4 give 2, and 7 give 3.
        columns = count == 4 ? 2 : Math.min(count, 3);
        // Ceiling division: 7 pictures in 3 columns give (7 + 2) / 3 = 3 rows.
        rows = columns == 0 ? 0 : (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                // Read at tap time, so setContext may be called after setAdapter.
                Context context = clickContext != null ? clickContext : getContext();
                // The adapter's current list is read at tap time, and the index is the cell's
                // order.
                this.adapter.onImageItemClick(context, NineGridView.this, index, this.adapter.getImageUrls());
            });
            addView(imageView);
            adapter.onDisplayImage(imageView, urls.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no pictures, the grid takes no height.
        if (columns == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        int perRow = columns == 1 ? 2 : 3;
        // One picture gets two thirds of the width; otherwise the width is split into three cells
        // with two gaps, even when there are only two columns. Example: with width 300 and spacing
        // 9, each cell is (300 - 18) / 3 = 94, and a single picture is 200.
        cellSize = columns == 1 ? width * 2 / 3 : (width - spacing * (perRow - 1)) / perRow;
        int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Example: two rows of 94 with one gap of 9 make 197, plus padding.
        int height = rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells fill row by row: with 2 columns, index 2 goes to row 1, column 0.
            int row = i / Math.max(1, columns);
            int column = i % Math.max(1, columns);
            int left = getPaddingLeft() + column * (cellSize + spacing);
            int top = getPaddingTop() + row * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
