/*
 * Builds one removable chip per family member, showing the member's relation text next to a delete
 * icon. Only the constructor that takes a list and a callback creates chips; the other
 * constructors leave the layout empty. Pressing a chip's delete icon removes that chip and reports
 * its index through the itemOnclick callback.
 */
package com.welnevik.yilian.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;

import java.util.List;

public class RemindFlowLayout extends FlowLayout {
    /**
     * Only the four-argument constructor sets this, before initView runs. Otherwise it stays null.
     */
    private   List<FamilyNameModel.DataBean> mList;
    private itemOnclick itemOnclick;
    public RemindFlowLayout(Context context) {
        super(context);
        initView(context);
    }

    public RemindFlowLayout(Context context, AttributeSet set, List<FamilyNameModel.DataBean> list, itemOnclick itemOnclick) {
        super(context, set);
        // Both fields must be assigned before initView, which reads them.
        this.mList=list;
        this.itemOnclick=itemOnclick;
        initView(context);
    }
    public RemindFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RemindFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // constructors without a list have nothing to show
        if (mList == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.family_name_layout, null);
            TextView name= (TextView) view.findViewById(R.id.name);
            ImageView delete= (ImageView) view.findViewById(R.id.delete);
            name.setText(mList.get(i).getUserRelation());
            // The tag keeps the chip's starting index, and removing other chips does not renumber
            // it. With chips 0, 1 and 2, deleting 1 and then 2 reports 1 and then 2.
            view.setTag(i);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // remove the whole item and report its original index
                    if (view != null) {
                        removeView(view);
                        itemOnclick.itemOnclick((Integer)view.getTag());
                    }
                }
            });
            // Adding at index i keeps the chips in list order.
            addView(view,i);
        }
    }

    /**
     * Receives the original list index of a deleted chip.
     */
    public interface itemOnclick {
        public void itemOnclick(int tag);
    }
}
