/*
 * Drives an editable medication list in which each row binds one drug bean. Three text watchers
 * copy every edit back into that bean at once, so the caller reads the typed values from its own
 * list without asking the adapter. Removing a row changes that same list and redraws all rows,
 * which also refreshes whether the delete marks are shown.
 */
package com.welnevik.yilian.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevik.yilian.R;
import com.welnevik.yilian.bean.AddUseDrugBean;

import java.util.List;

/**
 * Editable rows of a medication record: drug name, amount and unit. What is typed goes straight
 * into the row's bean of the caller's list; the delete mark takes a row out (the last row stays).
 */
public class AddUseDrugAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * This is the caller's list, edited in place by the watchers and the delete mark; getCount
     * treats null as empty.
     */
    private final List<AddUseDrugBean.ListBean.DrugListBean> list;

    public AddUseDrugAdapter(Context context, List<AddUseDrugBean.ListBean.DrugListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are not recycled, so each EditText only ever writes into its own bean.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_use_drug, parent, false);
        final AddUseDrugBean.ListBean.DrugListBean bean = list.get(position);
        EditText name = view.findViewById(R.id.et_drug_name);
        EditText num = view.findViewById(R.id.et_drug_num);
        EditText unit = view.findViewById(R.id.et_drug_unit);
        TextView delete = view.findViewById(R.id.tv_drug_delete);
        // The texts are filled before the watchers are attached, so setting them does not write
        // back into the bean.
        name.setText(bean.getName());
        num.setText(bean.getNum());
        unit.setText(bean.getUnit());
        name.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bean.setName(s.toString());
            }
        });
        num.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bean.setNum(s.toString());
            }
        });
        unit.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bean.setUnit(s.toString());
            }
        });
        // With a single row the delete mark is hidden, so the delete mark can never empty the
        // list.
        delete.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            // The size is checked again on click because it may have dropped after this row was
            // drawn. The bean is removed by object, not by the captured position, which may be
            // stale.
            if (list.size() > 1) {
                list.remove(bean);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Leaves only afterTextChanged to implement, as the rows need just the final text.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
