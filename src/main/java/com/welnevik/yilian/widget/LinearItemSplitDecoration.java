/*
 * Item decoration for a vertical RecyclerView with two modes chosen by the constructor. Divider
 * mode reserves a strip under each row and paints it; spacing mode only reserves dp offsets on all
 * four sides. A null paint marks spacing mode: getItemOffsets and onDraw both branch on it, and
 * both skip the adapter's last item when skipLast is set.
 */
package com.welnevik.yilian.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between the rows of a vertical list: either a coloured divider line of the given
 * height (dp) under each row, or plain offsets (dp) around each row. With skipLast the last row
 * gets none.
 */
public class LinearItemSplitDecoration extends RecyclerView.ItemDecoration {
    /**
     * Non-null only in divider mode.
     */
    private final Paint paint;
    private final int dividerHeight;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean skipLast;

    public LinearItemSplitDecoration(String color, int dividerHeight, boolean skipLast) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // parseColor throws IllegalArgumentException for a string it cannot parse.
        this.paint.setColor(Color.parseColor(color));
        this.dividerHeight = dividerHeight;
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
        this.skipLast = skipLast;
    }

    public LinearItemSplitDecoration(int left, int top, int right, int bottom, boolean skipLast) {
        this.paint = null;
        this.dividerHeight = 0;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.skipLast = skipLast;
    }

    private static int dp(View view, int dp) {
        // Rounds to the nearest pixel; for example, 1 dp at density 2.75 gives 3 px.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares against the adapter's last position, not the last visible child; with no
        // adapter, nothing counts as last.
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skipLast && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (paint != null) {
            // Divider mode reserves only bottom space, exactly the height that onDraw paints.
            outRect.set(0, 0, 0, dp(view, dividerHeight));
        } else {
            outRect.set(dp(view, left), dp(view, top), dp(view, right), dp(view, bottom));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        // Only attached children are walked, so only on-screen rows get a line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skipLast && isLast(child, parent)) {
                continue;
            }
            int lineTop = child.getBottom();
            // The line spans the parent's width inside its padding and starts at the row's bottom
            // edge, inside the reserved strip.
            c.drawRect(parent.getPaddingLeft(), lineTop, parent.getWidth() - parent.getPaddingRight(),
                    lineTop + dp(child, dividerHeight), paint);
        }
    }
}
