/*
 * Shows quota tags in an AdapterView, each colored by its bean's isSelect flag. A click runs
 * onTagClick, which rewrites isSelect across the whole list so the "暂无" tag stays exclusive with
 * the rest, then hands the click and the changed list to MyCallBack and redraws. Data enters only
 * through onlyAddAll or clearAndAddAll. The bean objects are shared by reference, so selection
 * changes are also seen by whoever supplied them.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.MyFilesEditBean;

import java.util.ArrayList;
import java.util.List;

public class EditTagAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean> mDataList;
    private MyCallBack mCallBack;
    /**
     * Opaque value fixed at construction and passed back unchanged, next to the position, in every
     * callback.
     */
    private int index;

    public interface MyCallBack {
        void onItemWidgetClickListener(View view, int position, List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean> dataList, int index);
    }

    public EditTagAdapter(Context context, int index, MyCallBack callBack) {
        this.mContext = context;
        this.index = index;
        this.mCallBack = callBack;
        // The adapter owns this list; addAll copies references into it, so the caller shares the
        // bean objects but not the list itself.
        this.mDataList = new ArrayList();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.mDataList.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.mDataList.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, ignoring convertView, so each bind also creates a
        // new click listener tied to the current position.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.edit_tag_item, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_tag);
        final MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean itemTagContent = this.mDataList.get(position);
        textView.setText(itemTagContent.getQuotaName());
        // Only the exact string "0" renders as unselected; any other value, including "1", gets
        // the blue background and white text.
        if ("0".equals(itemTagContent.getIsSelect())) {
            textView.setBackgroundResource(R.drawable.file_text_write_bg);
            textView.setTextColor(Color.parseColor("#999999"));
        } else {
            textView.setBackgroundResource(R.drawable.file_text_blue_bg);
            textView.setTextColor(Color.parseColor("#ffffff"));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EditTagAdapter.onTagClick(EditTagAdapter.this, itemTagContent, position, view);
            }
        });
        return inflate;
    }

    // The "暂无" (none) tag is exclusive: selecting it clears all others, and it is re-selected when nothing else is left.
    private static void onTagClick(EditTagAdapter editTagAdapter, MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean item, int position, View v) {
        // Counter shared by whichever single while loop the branch below runs; it starts at 0 on
        // each call.
        int i = 0;
        if ("0".equals(item.getIsSelect())) {
            // Clicking the unselected none-tag selects every item named "暂无" and clears all
            // others, e.g. [暂无=0, A=1, B=1] becomes [暂无=1, A=0, B=0].
            if (editTagAdapter.mDataList.get(position).getQuotaName().equals("暂无")) {
                while (i < editTagAdapter.mDataList.size()) {
                    if (editTagAdapter.mDataList.get(i).getQuotaName().equals("暂无")) {
                        editTagAdapter.mDataList.get(i).setIsSelect("1");
                    } else {
                        editTagAdapter.mDataList.get(i).setIsSelect("0");
                    }
                    i++;
                }
            } else {
                // Clicking any other unselected tag first clears every none-tag and then selects
                // the clicked one, leaving other normal selections as they were.
                while (i < editTagAdapter.mDataList.size()) {
                    if (editTagAdapter.mDataList.get(i).getQuotaName().equals("暂无")) {
                        editTagAdapter.mDataList.get(i).setIsSelect("0");
                    }
                    i++;
                }
                editTagAdapter.mDataList.get(position).setIsSelect("1");
            }
        } else if (editTagAdapter.mDataList.get(position).getQuotaName().equals("暂无")) {
            editTagAdapter.mDataList.get(position).setIsSelect("1");
        } else {
            // After deselecting, the remaining "1" flags are counted; e.g. with [暂无=0, A=1],
            // clicking A gives a count of 0, so 暂无 is set back to "1".
            editTagAdapter.mDataList.get(position).setIsSelect("0");
            int number = 0;
            for (int j = 0; j < editTagAdapter.mDataList.size(); j++) {
                if (editTagAdapter.mDataList.get(j).getIsSelect().equals("1")) {
                    number++;
                }
            }
            if (number == 0) {
                while (i < editTagAdapter.mDataList.size()) {
                    if (editTagAdapter.mDataList.get(i).getQuotaName().equals("暂无")) {
                        editTagAdapter.mDataList.get(i).setIsSelect("1");
                    }
                    i++;
                }
            }
        }
        // The callback sees the list after the change but before the views are redrawn.
        editTagAdapter.mCallBack.onItemWidgetClickListener(v, position, editTagAdapter.mDataList, editTagAdapter.index);
        editTagAdapter.notifyDataSetChanged();
    }

    public void onlyAddAll(List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean> dataList) {
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Clears and then appends, so only one notifyDataSetChanged happens, via onlyAddAll.
     */
    public void clearAndAddAll(List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean> dataList) {
        this.mDataList.clear();
        onlyAddAll(dataList);
    }
}
