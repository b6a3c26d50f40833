// Stand-in for the RongCloud IMKit SDK (io.rong.imkit), which can't be had here.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

/**
 * The emoji tab: a grid of emoji characters and a delete cell; a tap goes to the item click
 * listener.
 */
public class EmojiTab implements IEmoticonTab {
    private static final String DELETE = "\u232b";
    /**
     * A fixed short list on one grid page, unlike IMKit's emoji tab, which pages through the SDK's
     * full emoji set.
     */
    private static final List<String> CELLS = Arrays.asList(
            "\ud83d\ude00", "\ud83d\ude02", "\ud83d\ude0a", "\ud83d\ude0d", "\ud83d\ude22", "\ud83d\ude2d",
            "\ud83d\ude20", "\ud83d\ude31", "\ud83d\udc4d", "\ud83d\udc4f", "\ud83d\ude4f", "\u2764", DELETE);

    private IEmojiItemClickListener listener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.star_off);
    }

    @Override
    public View obtainTabPager(Context context) {
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, CELLS));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                String cell = CELLS.get(position);
                if (DELETE.equals(cell)) {
                    listener.onDeleteClick();
                } else {
                    listener.onEmojiClick(cell);
                }
            }
        });
        return grid;
    }

    @Override
    public void onTableSelected(int position) {
    }
}
