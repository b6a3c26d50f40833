/*
 * Binds each medication reminder in listInfo to an editable row and writes every edit straight
 * back into that same MedicationRemindInfo object, so the caller's list holds the form state.
 * Reminder times and chosen family members are stored on the item as strings joined with the
 * full-width comma "，". For the chip grids, getView keeps per-row lists: dateList for raw times,
 * and timeList and familyItems as display items fed to RemindFlowLayout. Each add, remove or
 * spinner change rebuilds the joined string from those lists and stores it on the item. The family
 * list passed to the constructor is shared by all rows, and its selection flags drive both the
 * picker dialog and the family chips.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.R;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.MedicationRemindInfo;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.view.flow.RemindFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MedicationRemindAdapter extends BaseAdapter {
    /**
     * Used as the Context for inflating, spinners, toasts, pickers and the dialog, so it must be a
     * live Activity while rows are shown.
     */
    Activity myContext;
    /**
     * The caller's list, edited in place: getView sets fields on its items and the delete button
     * removes from it, so the caller sees every change through the same reference.
     */
    List<MedicationRemindInfo> listInfo;
    List<FamilyNameModel.DataBean> data = new ArrayList<>();
    /**
     * remindNameId and remindName, like remindTime below, are adapter-wide scratch strings used by
     * the listeners of every row; a handler builds one of them and then copies it onto its own
     * item, so the value on the item is the one that lasts.
     */
    String remindNameId = "";
    String remindName = "";
    private String remindTime = "";
    /**
     * Family members offered for selection; every row sets and clears the selection flag
     * (isSelste) on these shared entries, and the picker dialog's checkboxes start from those
     * flags.
     */
    List<FamilyNameModel.DataBean> familyList;

    /**
     * Keeps references only; getCount and getItem read listInfo directly, so it must stay the list
     * this adapter's view shows.
     */
    public MedicationRemindAdapter(Activity myContext, List<MedicationRemindInfo> listInfo, List<FamilyNameModel.DataBean> familyList) {
        this.myContext = myContext;
        this.listInfo = listInfo;
        this.familyList = familyList;
    }

    @Override
    public int getCount() {
        return listInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return listInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when a row above is deleted.
        return position;
    }

    /**
     * Builds the row for one position: it inflates widgets, fills them from the item, stamps fixed
     * fields and attaches listeners. Those listeners close over position and this call's lists,
     * and each writes to listInfo.get(position).
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // timeList and dateList match index for index: dateList holds the "HH:mm" strings, and
        // timeList wraps the same strings as DataBean userRelation values for the chip grid.
        // Removal deletes the same index from both, and adding a time rebuilds timeList from
        // dateList.
        final List<FamilyNameModel.DataBean> timeList = new ArrayList<>();
        final List<FamilyNameModel.DataBean> familyItems = new ArrayList<>();
        final List<String> dateList = new ArrayList<>();
        final ViewHolder viewHolder = new ViewHolder();
        // A fresh row is inflated on every call; convertView is not read, so each bind starts with
        // new widgets, new lists and new listeners.
        View inflate = LayoutInflater.from(myContext).inflate(R.layout.layout_remind_medication, null);
        viewHolder.et_name = inflate.findViewById(R.id.et_name);
        viewHolder.et_medication_frequency = inflate.findViewById(R.id.et_medication_frequency);
        viewHolder.et_yongliang = inflate.findViewById(R.id.et_yongliang);
        viewHolder.mSpinner = inflate.findViewById(R.id.sp_btn);
        viewHolder.sp_btn_cont = inflate.findViewById(R.id.sp_btn_cont);
        viewHolder.family_grid = inflate.findViewById(R.id.family_grid);
        viewHolder.time_grid = inflate.findViewById(R.id.time_grid);
        viewHolder.tv_remind_start_time = inflate.findViewById(R.id.tv_remind_start_time);
        viewHolder.tv_remind_end_time = inflate.findViewById(R.id.tv_remind_end_time);
        viewHolder.iv_delete_remind = inflate.findViewById(R.id.iv_delete_remind);
        viewHolder.add_time = inflate.findViewById(R.id.add_time);
        viewHolder.add_family = inflate.findViewById(R.id.add_family);
        inflate.setTag(viewHolder);
        final MedicationRemindInfo remindInfo = listInfo.get(position);
        viewHolder.et_name.setText(remindInfo.getRemindParticular());
        // Allowed daily counts; a spinner position maps to these by index, so position 2 means
        // three times a day.
        final List<Integer> conts = new ArrayList<>();
        conts.add(1);
        conts.add(2);
        conts.add(3);
        conts.add(4);
        conts.add(5);

        ArrayAdapter<Integer> mAdapter = new ArrayAdapter<>(myContext, R.layout.simple_spinner_item_select, conts);
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_item_drop);
        viewHolder.sp_btn_cont.setAdapter(mAdapter);

        // Unit spinner labels; setSelection and the unit listener use the index, while the label
        // text itself is what gets stored as the item's unit.
        final List<String> unitList = new ArrayList<>();
        unitList.add("片");
        unitList.add("粒");
        unitList.add("袋");
        unitList.add("克");
        unitList.add("毫升");

        // 新建适配器
        ArrayAdapter<String> mAdapter1 = new ArrayAdapter<>(myContext, R.layout.simple_spinner_item_select, unitList);
        // 设置样式
        mAdapter1.setDropDownViewResource(R.layout.simple_spinner_item_drop);
        // 加载适配器
        viewHolder.mSpinner.setAdapter(mAdapter1);

        // These four fields are written onto the item on every bind, replacing whatever it held;
        // the user id comes from BaseActivity.spUtils.
        listInfo.get(position).setUserId(BaseActivity.spUtils.getUserId());
        listInfo.get(position).setRemindMatterType("1");
        listInfo.get(position).setRemindSourceType(0);
        listInfo.get(position).setRemindSource(0);

        // Time chips; the grid is attached before timeList is filled. Tapping a chip removes that
        // index from both lists, but only when the index is in range for both, and then rejoins
        // the rest. Example: 08:00, 12:00, 18:00, tap index 1 → "08:00，18:00".
        if (viewHolder.time_grid != null) {
            viewHolder.time_grid.removeAllViews();
            viewHolder.time_grid.addView(new RemindFlowLayout(myContext, null, timeList, new RemindFlowLayout.itemOnclick() {
                @Override
                public void itemOnclick(int position1) {
                    if (position1 < timeList.size() && position1 < dateList.size()) {
                        dateList.remove(position1);
                        timeList.remove(position1);
                    }
                    // If the last time was removed the loop does not run, so an empty string is
                    // stored on the item.
                    remindTime = "";
                    for (int i = 0; i < timeList.size(); i++) {
                        if (i == 0) {
                            remindTime = timeList.get(i).getUserRelation();
                        } else {
                            remindTime = remindTime + "，" + timeList.get(i).getUserRelation();
                        }
                    }
                    listInfo.get(position).setRemindTime(remindTime);
                }
            }));
        }

        if (!Utility.isEmpty(listInfo.get(position).getRemindParticular())) {
            viewHolder.et_name.setText(listInfo.get(position).getRemindParticular());
        }
        // The count spinner drives the time list: on each selection it drops both lists, records
        // the chosen count, and reloads times from the item's stored string or from the defaults.
        // It also runs for the selection applied further down in getView, and that run refills the
        // lists on a bind.
        viewHolder.sp_btn_cont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position1, long arg3) {

                dateList.clear();
                timeList.clear();
                remindTime = "";
                // Read before the set on the next line: remindInfo is that same item, so this is
                // the count it held before this selection.
                int storedFrequency = remindInfo.getMedicationFrequency();
                listInfo.get(position).setMedicationFrequency(conts.get(position1));
                String[] strings;
                // A string holding "，" yields several times, a plain non-empty string one time,
                // and an empty string the defaults for the chosen count. Example: stored "08:00"
                // with count 1, then 2 chosen: the counts differ and one time is not two, so the
                // check below swaps in 08:00, 18:00.
                if (remindInfo.getRemindTime().contains("，")) {
                    strings = remindInfo.getRemindTime().split("，");
                } else if (remindInfo.getRemindTime() != null && remindInfo.getRemindTime().length() > 0) {
                    strings = new String[]{remindInfo.getRemindTime()};
                } else {
                    strings = setTimeList(conts.get(position1));
                }
                // remindInfo is the same object as listInfo.get(position), so this compares
                // against the frequency just stored above. When the chosen count equals the one the
                // item already held, as on a rebind, the stored times are kept. After a new count
                // is chosen, stored times are kept only when their count matches it. Otherwise the
                // defaults replace them: stored "08:00，20:00" with 3 chosen becomes 08:00, 12:00, 18:00.
                if (storedFrequency != remindInfo.getMedicationFrequency() && strings.length != remindInfo.getMedicationFrequency()) {
                    strings = setTimeList(conts.get(position1));
                }
                // Refills both lists and the joined string together: the first time starts the
                // string and later ones get a "，" prefix, so three times become
                // "08:00，12:00，18:00" with no separator at either end.
                for (int i = 0; i < strings.length; i++) {
                    dateList.add(strings[i]);
                    FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                    dataBean.setUserRelation(strings[i]);
                    timeList.add(dataBean);
                    if (i == 0) {
                        remindTime = timeList.get(i).getUserRelation();
                    } else {
                        remindTime = remindTime + "，" + timeList.get(i).getUserRelation();
                    }
                }

                // Stored even when the times came from the item unchanged, so the item always
                // carries the exact joined form of what the grid shows.
                listInfo.get(position).setRemindTime(remindTime);
                // The grid is rebuilt over the refilled timeList, with the same remove-and-rejoin
                // handler as the first grid.
                if (viewHolder.time_grid != null) {
                    viewHolder.time_grid.removeAllViews();
                    viewHolder.time_grid.addView(new RemindFlowLayout(myContext, null, timeList, new RemindFlowLayout.itemOnclick() {
                        @Override
                        public void itemOnclick(int position1) {
                            if (position1 < dateList.size() && position1 < timeList.size()) {
                                dateList.remove(position1);
                                timeList.remove(position1);
                            }
                            remindTime = "";
                            for (int i = 0; i < timeList.size(); i++) {
                                if (i == 0) {
                                    remindTime = timeList.get(i).getUserRelation();
                                } else {
                                    remindTime = remindTime + "，" + timeList.get(i).getUserRelation();
                                }
                            }
                            listInfo.get(position).setRemindTime(remindTime);
                        }
                    }));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // The dosage text is set before its watcher is attached further down, so this fill does
        // not write back. The unit loop selects the label equal to the stored unit; an unknown
        // unit leaves the first label selected.
        if (!Utility.isEmpty(listInfo.get(position).getRemindDosage())) {
            viewHolder.et_yongliang.setText(String.valueOf(listInfo.get(position).getRemindDosage()));
        }
        if (!Utility.isEmpty(listInfo.get(position).getRemindUnit())) {
            for (int i = 0; i < unitList.size(); i++) {
                if (listInfo.get(position).getRemindUnit().equals(unitList.get(i))) {
                    viewHolder.mSpinner.setSelection(i);
                }
            }
        }

        // Selects the entry equal to the stored count; a count outside 1–5, such as 0, leaves the
        // first entry selected, so the count listener treats the row as once a day.
        for (int i = 0; i < conts.size(); i++) {
            if (listInfo.get(position).getMedicationFrequency() == conts.get(i).intValue()) {
                viewHolder.sp_btn_cont.setSelection(i);
            }
        }

        // Zero means no date set, so the label keeps its layout text; set dates show as year,
        // month and day.
        if (listInfo.get(position).getRemindStartTime() > 0) {
            viewHolder.tv_remind_start_time.setText(TimeDifferenceUtil.dateToString(new Date(listInfo.get(position).getRemindStartTime()), "yyyy年MM月dd"));
        }

        if (listInfo.get(position).getRemindEndTime() > 0) {
            viewHolder.tv_remind_end_time.setText(TimeDifferenceUtil.dateToString(new Date(listInfo.get(position).getRemindEndTime()), "yyyy年MM月dd"));
        }

        // Uses the same three-way split as the count listener but has no default fallback: an
        // empty stored string leaves both lists empty. The count listener later clears and refills
        // these same lists.
        if (remindInfo.getRemindTime().contains("，")) {
            remindTime="";
            String[] split = remindInfo.getRemindTime().split("，");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    remindTime = remindTime + "，" + split[i];
                    FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                    dataBean.setUserRelation(split[i]);
                    timeList.add(dataBean);
                    dateList.add(split[i]);
                }
            }
        } else if (!Utility.isEmpty(remindInfo.getRemindTime())) {
            remindTime = remindInfo.getRemindTime();
            FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
            dataBean.setUserRelation(remindInfo.getRemindTime());
            timeList.add(dataBean);
            dateList.add(remindInfo.getRemindTime());
        }

        // Stored names and ids are parallel joined lists, so name i belongs to id i. The
        // multi-member path needs "，" in both. Each id flags the family entry whose
        // getUserFamilyId, as text, equals it, and a chip is built carrying the name and id.
        // Example: names "X，Y", ids "3，7" → entries 3 and 7 flagged, two chips.
        if (remindInfo.getRemindName().contains("，") && remindInfo.getRemindNameId().contains("，")) {
            String[] split = remindInfo.getRemindName().split("，");
            String[] split1 = remindInfo.getRemindNameId().split("，");
            for (int i1 = 0; i1 < split.length; i1++) {
                if (remindNameId.length() > 0) {
                    remindName = remindName + "，" + split[i1];
                    remindNameId = remindNameId + "，" + split1[i1];
                } else {
                    remindName = split[i1];
                    remindNameId = split1[i1];
                }
                for (int f = 0; f < familyList.size(); f++) {
                    if (split1[i1].equals("" + familyList.get(f).getUserFamilyId())) {
                        familyList.get(f).setSelste(true);
                    }
                }
                FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                dataBean.setUserRelation(split[i1]);
                dataBean.setUserFamilyId(split1[i1]);
                familyItems.add(dataBean);
            }
        } else if (!Utility.isEmpty(remindInfo.getRemindName()) && !Utility.isEmpty(remindInfo.getRemindNameId())) {
            // The single-member path is taken only when both name and id are non-empty; a name
            // without an id gives no chip and flags nothing.
            if (remindNameId.length() > 0) {
                remindName = remindName + "，" + remindInfo.getRemindName();
                remindNameId = remindNameId + "，" + remindInfo.getRemindNameId();
            } else {
                remindName = remindInfo.getRemindName();
                remindNameId = remindInfo.getRemindNameId();
            }
            for (int f = 0; f < familyList.size(); f++) {
                if (remindInfo.getRemindNameId().equals("" + familyList.get(f).getUserFamilyId())) {
                    familyList.get(f).setSelste(true);
                }
            }
            FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
            dataBean.setUserRelation(remindInfo.getRemindName());
            dataBean.setUserFamilyId(remindInfo.getRemindNameId());
            familyItems.add(dataBean);
        }
        // Tapping a family chip clears the flag on every family entry whose relation label equals
        // the chip's. It then rebuilds familyItems and both joined strings from every entry still
        // flagged, in familyList order rather than chip order.
        if (viewHolder.family_grid != null) {
            viewHolder.family_grid.removeAllViews();
            viewHolder.family_grid.addView(new RemindFlowLayout(myContext, null, familyItems, new RemindFlowLayout.itemOnclick() {
                @Override
                public void itemOnclick(int position1) {
                    for (int i = 0; i < familyList.size(); i++) {
                        if (familyList.get(i).getUserRelation().equals(familyItems.get(position1).getUserRelation())) {
                            familyList.get(i).setSelste(false);
                        }
                    }

                    // Ids are turned into text with "" + id; the first flagged entry starts each
                    // string and later ones get a "，" prefix, so ids and names stay aligned by
                    // index.
                    remindNameId = "";
                    remindName = "";
                    familyItems.clear();
                    for (int i = 0; i < familyList.size(); i++) {
                        if (familyList.get(i).isSelste()) {
                            familyItems.add(familyList.get(i));
                            if (remindNameId.length() > 0) {
                                remindNameId = remindNameId + "，" + familyList.get(i).getUserFamilyId();
                                remindName = remindName + "，" + familyList.get(i).getUserRelation();
                            } else {
                                remindNameId = "" + familyList.get(i).getUserFamilyId();
                                remindName = familyList.get(i).getUserRelation();
                            }
                        }
                    }
                    listInfo.get(position).setRemindName(remindName);
                    listInfo.get(position).setRemindNameId(remindNameId);
                }
            }));
        }

        // Stores the label rather than the index, so the saved unit is one of the unitList strings
        // exactly.
        viewHolder.mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //选择监听
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                listInfo.get(position).setRemindUnit(unitList.get(arg2));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The name writes through on every edit; its text was set before this watcher was
        // attached, so the initial fill does not trigger it.
        viewHolder.et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                listInfo.get(position).setRemindParticular(viewHolder.et_name.getText().toString());
            }
        });

        // This field and the count spinner both write medicationFrequency, and whichever changes
        // last wins; only the spinner rebuilds the time list.
        viewHolder.et_medication_frequency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String frequency = viewHolder.et_medication_frequency.getText().toString();
                if (!Utility.isEmpty(frequency)) {
                    // Text that is not a whole number, like a cleared field, leaves the last
                    // stored frequency unchanged.
                    try {
                        listInfo.get(position).setMedicationFrequency(Integer.parseInt(frequency));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });

        // The dosage is stored as the raw text, an empty string included, with no number check.
        viewHolder.et_yongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                listInfo.get(position).setRemindDosage(viewHolder.et_yongliang.getText().toString());
            }
        });

        viewHolder.add_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Five is the cap, counted from timeList, which matches the highest count the
                // spinner offers.
                if (timeList.size() == 5) {
                    ToastUtils.showToast(myContext, "最多只能添加5条时间");
                } else {
                    UtilsTools.hideInputWindow(myContext, v);

                    TimePickerView pvTime = new TimePickerView.Builder(myContext, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String s = TimeDifferenceUtil.dateToString(date, "HH:mm");
                            // A duplicate pick only shows a toast, and the lists are still rebuilt
                            // below from the unchanged dateList. New times are appended, not
                            // sorted: with 08:00 and 18:00 stored, picking 12:30 gives
                            // "08:00，18:00，12:30".
                            if (!dateList.contains(s)) {
                                dateList.add(s);
                            } else {
                                ToastUtils.showToast(myContext, "同一时间只能添加一次提醒");
                            }

                            // timeList is rebuilt from dateList, which is the source here.
                            // dateList always holds at least the picked time at this point, so
                            // remindTime is always reassigned.
                            timeList.clear();
                            for (int i = 0; i < dateList.size(); i++) {
                                FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                                dataBean.setUserRelation(dateList.get(i));
                                timeList.add(dataBean);
                                if (i == 0) {
                                    remindTime = timeList.get(i).getUserRelation();
                                } else {
                                    remindTime = remindTime + "，" + timeList.get(i).getUserRelation();
                                }
                            }
                            listInfo.get(position).setRemindTime(remindTime);

                            // A new grid over the rebuilt timeList, with the same in-range removal
                            // and rejoin rule as the other time grids.
                            if (viewHolder.time_grid != null) {
                                viewHolder.time_grid.removeAllViews();
                                viewHolder.time_grid.addView(new RemindFlowLayout(myContext, null, timeList, new RemindFlowLayout.itemOnclick() {
                                    @Override
                                    public void itemOnclick(int position2) {
                                        if (position2 < dateList.size() && position2 < timeList.size()) {
                                            dateList.remove(position2);
                                            timeList.remove(position2);
                                        }
                                        remindTime = "";
                                        for (int i = 0; i < timeList.size(); i++) {
                                            if (i == 0) {
                                                remindTime = timeList.get(i).getUserRelation();
                                            } else {
                                                remindTime = remindTime + "，" + timeList.get(i).getUserRelation();
                                            }
                                        }
                                        listInfo.get(position).setRemindTime(remindTime);
                                    }
                                }));
                            }
                        }
                    })
                            .setType(new boolean[]{false, false, false, true, true, false})// 分别对应年月日时分秒
                            .setCancelText("取消")
                            .setLineSpacingMultiplier(2.0f)
                            .setSubmitText("确定")
                            .isCenterLabel(false)
                            .build();
                    pvTime.show();
                }
            }
        });

        viewHolder.add_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog rows come from the shared familyList in order; each checkbox starts
                // from the entry's flag, which this row or another one may have set.
                final String[] name = new String[familyList.size()];
                final boolean[] check = new boolean[familyList.size()];
                for (int i = 0; i < familyList.size(); i++) {
                    name[i] = familyList.get(i).getUserRelation();
                    check[i] = familyList.get(i).isSelste();
                }
                // Ticking or unticking a box writes the flag into familyList straight away, before
                // either button is pressed.
                Dialog dialog = new AlertDialog.Builder(myContext).setTitle("家人").setMultiChoiceItems(name, check, (dialogInterface, i, b) -> {
                    // 多选事件处理
                    if (b) {
                        familyList.get(i).setSelste(true);
                    } else {
                        familyList.get(i).setSelste(false);
                    }
                }).setPositiveButton("确认", (dialogInterface, i) -> {
                    // 点击确定事件处理
                    remindNameId = "";
                    // On confirm, familyItems and the joined name and id strings are rebuilt from
                    // every flagged entry and stored on the item. The family grid is then redrawn
                    // with the same removal handler as the chips built in getView.
                    remindName = "";
                    familyItems.clear();
                    for (int i1 = 0; i1 < familyList.size(); i1++) {
                        if (familyList.get(i1).isSelste()) {
                            familyItems.add(familyList.get(i1));
                            if (remindNameId.length() > 0) {
                                remindNameId = remindNameId + "，" + familyList.get(i1).getUserFamilyId();
                                remindName = remindName + "，" + familyList.get(i1).getUserRelation();
                            } else {
                                remindNameId = "" + familyList.get(i1).getUserFamilyId();
                                remindName = familyList.get(i1).getUserRelation();
                            }
                        }
                    }
                    listInfo.get(position).setRemindName(remindName);
                    listInfo.get(position).setRemindNameId(remindNameId);

                    if (viewHolder.family_grid != null) {
                        viewHolder.family_grid.removeAllViews();
                        viewHolder.family_grid.addView(new RemindFlowLayout(myContext, null, familyItems, new RemindFlowLayout.itemOnclick() {
                            @Override
                            public void itemOnclick(int position2) {
                                for (int i = 0; i < familyList.size(); i++) {
                                    if (familyList.get(i).getUserRelation().equals(familyItems.get(position2).getUserRelation())) {
                                        familyList.get(i).setSelste(false);
                                    }
                                }
                                remindNameId = "";
                                remindName = "";
                                familyItems.clear();
                                for (int i = 0; i < familyList.size(); i++) {
                                    if (familyList.get(i).isSelste()) {
                                        familyItems.add(familyList.get(i));
                                        if (remindNameId.length() > 0) {
                                            remindNameId = remindNameId + "，" + familyList.get(i).getUserFamilyId();
                                            remindName = remindName + "，" + familyList.get(i).getUserRelation();
                                        } else {
                                            remindNameId = "" + familyList.get(i).getUserFamilyId();
                                            remindName = familyList.get(i).getUserRelation();
                                        }
                                    }
                                }
                                listInfo.get(position).setRemindName(remindName);
                                listInfo.get(position).setRemindNameId(remindNameId);
                            }
                        }));
                    }
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                    // 点击取消事件处理
                    dialogInterface.dismiss();
                }).create();
                dialog.show();
                //设置弹窗长度
                Display d = ((WindowManager) myContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // The width is the screen width minus 100 pixels, so 1080 → 980, and the height
                // wraps the content; it is applied to the window of the dialog already shown.
                int width = d.getWidth();
                Window window = dialog.getWindow();
                window.setLayout(width - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // The start date picker shows year, month and day only. Today and the picked date are both
        // formatted to day strings before isDateBigger(today, picked). When that returns true a
        // toast shows and nothing is stored; otherwise the label and the picked millis are saved.
        viewHolder.tv_remind_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerView.Builder(myContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = TimeDifferenceUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
                        String s1 = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd");
                        if (TimeDifferenceUtil.isDateBigger(s, s1)) {
                            ToastUtils.showToast(myContext, "不能选择以前时间");
                        } else {
                            viewHolder.tv_remind_start_time.setText(TimeDifferenceUtil.dateToString(date, "yyyy年MM月dd"));
                            listInfo.get(position).setRemindStartTime(date.getTime());
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 分别对应年月日时分秒
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
            }
        });

        // The end date uses the same rule against today as the start date; it is not compared with
        // the start date.
        viewHolder.tv_remind_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerView.Builder(myContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String s = TimeDifferenceUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
                        String s1 = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd");
                        if (TimeDifferenceUtil.isDateBigger(s, s1)) {
                            ToastUtils.showToast(myContext, "不能选择以前时间");
                        } else {
                            viewHolder.tv_remind_end_time.setText(TimeDifferenceUtil.dateToString(date, "yyyy年MM月dd"));
                            listInfo.get(position).setRemindEndTime(date.getTime());
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 分别对应年月日时分秒
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2.0f)
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
            }
        });

        viewHolder.iv_delete_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row is removed only while at least two exist, so the list always keeps one
                // reminder.
                if (listInfo.size() < 2) {
                    ToastUtils.showToast(myContext, "用药列表不能为空");
                } else {
                    // The captured position is checked against the current size before removal;
                    // notifyDataSetChanged then rebinds the rows, giving each one new listeners
                    // with its new position.
                    if (listInfo.size() > position) {
                        listInfo.remove(position);
                        notifyDataSetChanged();
                    }
                }
            }
        });

        return inflate;
    }

    // 根据每日次数返回默认提醒时间
    private String[] setTimeList(int i) {
        // The count spinner passes only 1–5; any other value, such as 0 or 7, falls to the
        // default, which matches the five-time list.
        String[] array;
        switch (i) {
            case 1:
                array = new String[]{"08:00"};
                break;
            case 2:
                array = new String[]{"08:00", "18:00"};
                break;
            case 3:
                array = new String[]{"08:00", "12:00", "18:00"};
                break;
            case 4:
                array = new String[]{"08:00", "11:00", "14:00", "17:00"};
                break;
            case 5:
                array = new String[]{"08:00", "10:30", "13:00", "15:30", "18:00"};
                break;
            default:
                array = new String[]{"08:00", "10:30", "13:00", "15:30", "18:00"};
        }
        return array;
    }

    /**
     * Widget references for one row; the holder is set as the row's tag, but only the listeners
     * created in getView read it.
     */
    class ViewHolder {
        EditText et_name;
        EditText et_medication_frequency;
        EditText et_yongliang;
        Spinner mSpinner;
        Spinner sp_btn_cont;
        FrameLayout family_grid;
        FrameLayout time_grid;
        TextView tv_remind_start_time;
        TextView tv_remind_end_time;
        ImageView iv_delete_remind;
        ImageView add_time;
        ImageView add_family;
    }
}
