/*
 * Builds one editable medication-reminder row for each MedicationRemindInfo entry, stacks the rows
 * vertically, and writes every edit straight back into the matching list entry. Each listener
 * finds its entry through its row's view tag, which holds the row's index in mList and is
 * renumbered after a deletion. Within a row, a list of "HH:mm" strings and a list of beans
 * carrying the same strings back the time chips, and the family chips draw on a familyList whose
 * selection flags are shared by all rows. Times, family names and family ids are stored as strings
 * joined with the full-width comma "，", and the remindTime, remindName and remindNameId fields
 * serve as scratch buffers for every row's listeners.
 */
package com.welnevik.yilian.view.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rows are built during construction, so the reminder and family lists must already be filled
 * when the four-argument constructor runs; the other constructors leave both lists unassigned
 * before building.
 */
public class RemindLinearLayout extends LinearLayout {
    /**
     * Entries are edited in place by the row listeners, so this list always holds the form's
     * current values; a row's index here equals its view tag.
     */
    List<MedicationRemindInfo> mList;
    /**
     * Family members offered by every row; each member's selection flag is recomputed from the
     * current row's saved ids before a row uses it, because all rows share the same bean objects.
     */
    List<FamilyNameModel.DataBean> familyList;
    List<FamilyNameModel.DataBean> data = new ArrayList<>();
    /**
     * Joined family ids built by the latest family edit; while rows are built, each row's ids are
     * appended to whatever earlier rows left here, and every listener clears it before rebuilding.
     */
    String remindNameId = "";//多家人的ID
    String remindName = "";  //多家人的名字
    /**
     * Joined reminder times rebuilt by the time listeners just before each write to an entry; rows
     * share this one buffer.
     */
    private String remindTime = "";

    public RemindLinearLayout(Activity context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The context is cast to Activity, so a plain Context throws ClassCastException.
     */
    public RemindLinearLayout(Context context) {
        super(context);
        initView((Activity) context);
    }

    /**
     * Same Activity requirement as the single-argument constructor.
     */
    public RemindLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView((Activity) context);
    }

    /**
     * Both lists are stored before building, since every row reads from them.
     */
    public RemindLinearLayout(Context context, List<MedicationRemindInfo> infoList, List<FamilyNameModel.DataBean> familyList) {
        super(context);
        this.mList = infoList;
        this.familyList = familyList;
        initView((Activity) context);

    }


    /**
     * For each entry, inflates a row, fills the widgets from saved values, sets fixed defaults,
     * attaches listeners that write edits back, and appends the row at its index.
     */
    private void initView(Activity context) {
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mList.size(); i++) {
            // Used only for adding the row; the listeners read the tag instead, because this index
            // goes stale once an earlier row is deleted.
            final int index = i;


            // Inflated without a parent; the row is attached by the addView call at the end of the
            // loop.
            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_remind_medication, null);
            EditText et_name = itemView.findViewById(R.id.et_name);//用药提醒内容
            EditText et_medication_frequency = itemView.findViewById(R.id.et_medication_frequency);//服药频率

            EditText et_yongliang = itemView.findViewById(R.id.et_yongliang);//药的用量
            Spinner sp_btn = itemView.findViewById(R.id.sp_btn);//用量单位
            Spinner sp_cont = itemView.findViewById(R.id.sp_btn_cont);//服药频率
            FrameLayout family_grid = itemView.findViewById(R.id.family_grid);
            FrameLayout time_grid = itemView.findViewById(R.id.time_grid);
            TextView tv_remind_start_time = itemView.findViewById(R.id.tv_remind_start_time);
            TextView tv_remind_end_time = itemView.findViewById(R.id.tv_remind_end_time);
            ImageView iv_delete_remind = itemView.findViewById(R.id.iv_delete_remind);
            ImageView add_time = itemView.findViewById(R.id.add_time);
            ImageView add_family = itemView.findViewById(R.id.add_family);
            // The tag is the row's position in mList, and every listener looks up its entry
            // through it rather than through a captured index.
            itemView.setTag(i);

            iv_delete_remind.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // At least one reminder must remain: with a single entry, the delete button
                    // only shows a toast.
                    if (mList.size() < 2) {
                        ToastUtils.showToast(context, "用药列表不能为空");
                        return;
                    }
                    if (itemView != null) {
                        // The row and its entry are removed by the tag index. The remaining rows
                        // are then numbered again, so each tag stays its row's index into mList.
                        RemindLinearLayout.this.removeView(itemView);
                        // Guards against a tag that no longer fits the list, so a removal never
                        // goes out of range.
                        if ((int) itemView.getTag() < mList.size() && mList.size() > 0) {
                            mList.remove((int) itemView.getTag());
                        }
                        for (int k = 0; k < RemindLinearLayout.this.getChildCount(); k++) {
                            RemindLinearLayout.this.getChildAt(k).setTag(k);
                        }
                    }
                }
            });

            // timeList and dateList are kept in step, with the same time strings in the same
            // order; timeList feeds the chips and dateList is used for the duplicate check.
            List<FamilyNameModel.DataBean> timeList = new ArrayList<FamilyNameModel.DataBean>();//添加提醒时间
            List<FamilyNameModel.DataBean> familys = new ArrayList<FamilyNameModel.DataBean>();//提醒家人
            List<String> dateList = new ArrayList<String>();//提醒时间字符串


            et_name.setText(mList.get(i).getRemindParticular());

            // Spinner position p stands for frequency p + 1, from 1 to 5.
            List<Integer> medication_count = new ArrayList<Integer>();
            medication_count.add(1);
            medication_count.add(2);
            medication_count.add(3);
            medication_count.add(4);
            medication_count.add(5);
            ArrayAdapter<Integer> adapter_medication_count = new ArrayAdapter<Integer>(context, R.layout.simple_spinner_item_select, medication_count);
            adapter_medication_count.setDropDownViewResource(R.layout.simple_spinner_item_drop);
            sp_cont.setAdapter(adapter_medication_count);


            // Dosage units offered in the unit spinner; a saved unit is restored only when it
            // equals one of these strings exactly.
            List<String> btn = new ArrayList<String>();//按钮里的数据源
            btn.add("片");
            btn.add("粒");
            btn.add("袋");
            btn.add("克");
            btn.add("毫升");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item_select, btn);
            adapter.setDropDownViewResource(R.layout.simple_spinner_item_drop);
            sp_btn.setAdapter(adapter);
            // These fixed values are assigned to every entry each time the rows are built,
            // whatever the entry held before.
            mList.get(i).setUserId(BaseActivity.spUtils.getUserId());//保存用户id
            mList.get(i).setRemindMatterType("1");

            mList.get(i).setRemindSourceType(0);
            mList.get(i).setRemindSource(0);
            if (time_grid != null) {
                time_grid.removeAllViews();
                // The chip view holds a reference to timeList, which is still empty here; the
                // saved times are loaded into it further down, and the frequency callback replaces
                // this chip view.
                time_grid.addView(new RemindFlowLayout(context, null, timeList, new RemindFlowLayout.itemOnclick() {
                    @Override
                    public void itemOnclick(int position) {
                        // Tapping a chip removes that time from both lists, then rebuilds the
                        // joined string from what is left; removing position 1 from
                        // "08:00，12:00，18:00" stores "08:00，18:00", and removing the last time
                        // stores an empty string.
                        if (position < timeList.size() && position < dateList.size()) {
                            dateList.remove(position);//删除对应的提醒时间
                            timeList.remove(position);
                        }
                        remindTime = "";
                        for (int i = 0; i < timeList.size(); i++) {
                            if (i == 0) {
                                remindTime = timeList.get(i).getUserRelation();
                            } else {
                                remindTime += "，" + timeList.get(i).getUserRelation();
                            }
                        }
                        mList.get((int) itemView.getTag()).setRemindTime(remindTime);//更新关心时间
                    }
                }));
            }

            //编辑状态更新数据
            if (!Utility.isEmpty(mList.get(i).getRemindParticular())) {
                et_name.setText(mList.get(i).getRemindParticular());
            }


            // Fires when a frequency is picked and also once the spinner is first laid out, so it
            // runs for every row, including its saved or default selection.
            sp_cont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    {
                        dateList.clear();
                        timeList.clear();
                        remindTime = "";
                        // Read before the overwrite below, so the check after the time parsing can
                        // tell whether the frequency has actually changed.
                        int storedFrequency = mList.get((int) itemView.getTag()).getMedicationFrequency();
                        mList.get((int) itemView.getTag()).setMedicationFrequency(Integer.valueOf(medication_count.get(position)));
                        String[] timeArr;
                        // Three cases: several saved times are split on "，", a single saved time
                        // becomes a one-element array, and no saved time falls back to the
                        // defaults for the chosen frequency, for example 08:00 and 18:00 for
                        // frequency 2.
                        if (mList.get((int) itemView.getTag()).getRemindTime().contains("，")) {
                            //按“，”拆分
                            timeArr = mList.get((int) itemView.getTag()).getRemindTime().split("，");
                        } else if (mList.get((int) itemView.getTag()).getRemindTime() != null && mList.get((int) itemView.getTag()).getRemindTime().length() > 0) {
                            timeArr = new String[1];
                            timeArr[0] = mList.get((int) itemView.getTag()).getRemindTime();
                        } else {
                            timeArr = setTimeList(medication_count.get(position));
                        }
                        // When the chosen frequency is the one the entry already held, as when the
                        // rows are rebuilt, the saved times are kept. After a new frequency is
                        // chosen they are kept only when their count equals it. For example,
                        // "08:00，18:00" with frequency 3 is replaced by 08:00, 12:00 and 18:00.
                        if (storedFrequency != mList.get((int) itemView.getTag()).getMedicationFrequency()
                                && timeArr.length != mList.get((int) itemView.getTag()).getMedicationFrequency()) {
                            timeArr = setTimeList(medication_count.get(position));
                        }
                        // One pass rebuilds both lists and the joined string; for the array 08:00,
                        // 12:00 the stored time becomes "08:00，12:00".
                        for (int j = 0; j < timeArr.length; j++) {
                            dateList.add(timeArr[j]);
                            FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                            dataBean.setUserRelation(timeArr[j]);
                            timeList.add(dataBean);

                            if (j == 0) {
                                remindTime = timeList.get(j).getUserRelation();
                            } else {
                                remindTime += "，" + timeList.get(j).getUserRelation();
                            }

                        }
                        mList.get((int) itemView.getTag()).setRemindTime(remindTime);

                        // The chip view is replaced so it shows the rebuilt list; its tap callback
                        // removes a time the same way as the first chip view's callback.
                        if (time_grid != null) {
                            time_grid.removeAllViews();
                            time_grid.addView(new RemindFlowLayout(context, null, timeList, new RemindFlowLayout.itemOnclick() {
                                @Override
                                public void itemOnclick(int position) {
                                    if (position < dateList.size() && position < timeList.size()) {
                                        dateList.remove(position);//删除对应的提醒时间
                                        timeList.remove(position);

                                    }
                                    remindTime = "";
                                    for (int i = 0; i < timeList.size(); i++) {
                                        if (i == 0) {
                                            remindTime = timeList.get(i).getUserRelation();
                                        } else {
                                            remindTime += "，" + timeList.get(i).getUserRelation();
                                        }
                                    }
                                    mList.get((int) itemView.getTag()).setRemindTime(remindTime);//更新关心时间
                                }
                            }));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Restores the saved dosage text before its watcher is attached, so restoring does not
            // trigger a write.
            if (!Utility.isEmpty(mList.get((int) itemView.getTag()).getRemindDosage())) {
                et_yongliang.setText(String.valueOf(mList.get((int) itemView.getTag()).getRemindDosage()));
            }

            //编辑状态更新数据
            if (!Utility.isEmpty(mList.get((int) itemView.getTag()).getRemindUnit())) {
                // The loop does not stop at a match, but the unit strings are distinct, so at most
                // one position is selected.
                for (int m = 0; m < btn.size(); m++) {
                    if (mList.get((int) itemView.getTag()).getRemindUnit().equals(btn.get(m))) {
                        sp_btn.setSelection(m);
                    }
                }
            }
            //编辑状态更新数据
            for (int m = 0; m < medication_count.size(); m++) {
                if (mList.get((int) itemView.getTag()).getMedicationFrequency() == medication_count.get(m)) {
                    sp_cont.setSelection(m);
                }
            }
            // Dates are shown only when stored as positive epoch milliseconds, formatted as year,
            // month and day.
            if (mList.get((int) itemView.getTag()).getRemindStartTime() > 0) {
                String date1 = TimeDifferenceUtil.dateToString(new Date(mList.get((int) itemView.getTag()).getRemindStartTime()), "yyyy年MM月dd");
                tv_remind_start_time.setText(date1);
            }

            if (mList.get((int) itemView.getTag()).getRemindEndTime() > 0) {
                String date2 = TimeDifferenceUtil.dateToString(new Date(mList.get((int) itemView.getTag()).getRemindEndTime()), "yyyy年MM月dd");
                tv_remind_end_time.setText(date2);
            }

            // Loads the saved times into both lists; the joined string built in this branch starts
            // with a leading separator and is not stored, because the frequency callback rebuilds
            // and stores the times once it runs.
            if (mList.get((int) itemView.getTag()).getRemindTime().contains("，")) {
                remindTime = "";
                String[] timeArr = mList.get((int) itemView.getTag()).getRemindTime().split("，");
                if (timeArr.length > 0) {
                    for (int j = 0; j < timeArr.length; j++) {
                        remindTime += "，" + timeArr[j];
                        FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                        dataBean.setUserRelation(timeArr[j]);
                        timeList.add(dataBean);
                        dateList.add(timeArr[j]);
                    }
                }
            } else {
                if (!Utility.isEmpty(mList.get((int) itemView.getTag()).getRemindTime())) {
                    remindTime = mList.get((int) itemView.getTag()).getRemindTime();
                    FamilyNameModel.DataBean dataBean1 = new FamilyNameModel.DataBean();
                    dataBean1.setUserRelation(mList.get((int) itemView.getTag()).getRemindTime());
                    timeList.add(dataBean1);
                    dateList.add(mList.get((int) itemView.getTag()).getRemindTime());
                }
            }

            //提醒家人的id
            if (mList.get((int) itemView.getTag()).getRemindName().contains("，") && mList.get((int) itemView.getTag()).getRemindNameId().contains("，")) {
                //按“，”拆分
                String[] remindNames = mList.get((int) itemView.getTag()).getRemindName().split("，");
                String[] remindIds = mList.get((int) itemView.getTag()).getRemindNameId().split("，");
                for (int j = 0; j < remindNames.length; j++) {
                    if (remindNameId.length() > 0) {
                        remindName = remindName + "，" + remindNames[j];
                        remindNameId = remindNameId + "，" + remindIds[j];
                    } else {
                        remindName = remindNames[j];
                        remindNameId = remindIds[j];
                    }

                    // Marks every family member whose id matches, so the shared flags reflect this
                    // row while the rows are built.
                    for (int f = 0; f < familyList.size(); f++) {
                        if (remindIds[j].equals("" + familyList.get(f).getUserFamilyId())) {
                            familyList.get(f).setSelste(true);
                        }
                    }
                    FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                    dataBean.setUserRelation(remindNames[j]);
                    dataBean.setUserFamilyId(remindIds[j]);
                    familys.add(dataBean);
                }
            } else {
                // A single member is restored only when both its name and its id are non-empty.
                if (!Utility.isEmpty(mList.get((int) itemView.getTag()).getRemindName()) && !Utility.isEmpty(mList.get((int) itemView.getTag()).getRemindNameId())) {
                    if (remindNameId.length() > 0) {
                        remindName = remindName + "，" + mList.get((int) itemView.getTag()).getRemindName();
                        remindNameId = remindNameId + "，" + mList.get((int) itemView.getTag()).getRemindNameId();
                    } else {
                        remindName = mList.get((int) itemView.getTag()).getRemindName();
                        remindNameId = mList.get((int) itemView.getTag()).getRemindNameId();
                    }
                    for (int f = 0; f < familyList.size(); f++) {
                        if (mList.get((int) itemView.getTag()).getRemindNameId().equals("" + familyList.get(f).getUserFamilyId())) {
                            familyList.get(f).setSelste(true);
                        }
                    }
                    FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                    dataBean.setUserRelation(mList.get((int) itemView.getTag()).getRemindName());
                    dataBean.setUserFamilyId(mList.get((int) itemView.getTag()).getRemindNameId());
                    familys.add(dataBean);


                }
            }

            if (family_grid != null) {
                family_grid.removeAllViews();

                family_grid.addView(new RemindFlowLayout(context, null, familys, new RemindFlowLayout.itemOnclick() {
                    @Override
                    public void itemOnclick(int position) {

                        // The flags in familyList are shared by every row, so they are first set
                        // to this row's own members. Members are matched to the tapped chip by
                        // display name, so every member sharing that name is deselected. The chips
                        // and both strings are then rebuilt from the remaining selection flags.
                        for (int i = 0; i < familyList.size(); i++) {
                            // Each id string is wrapped in separators before the search, so ids
                            // "3，12" become "，3，12，", and member 1, searched as "，1，", does not
                            // match inside 12.
                            familyList.get(i).setSelste(("，" + mList.get((int) itemView.getTag()).getRemindNameId() + "，").contains("，" + familyList.get(i).getUserFamilyId() + "，"));
                        }
                        for (int i = 0; i < familyList.size(); i++) {
                            if (familyList.get(i).getUserRelation().equals(familys.get(position).getUserRelation())) {
                                familyList.get(i).setSelste(false);
                            }
                        }

                        remindNameId = "";
                        remindName = "";
                        // The chip list is refilled with the shared familyList beans themselves,
                        // in familyList order rather than in the order they were picked.
                        familys.clear();
                        for (int i = 0; i < familyList.size(); i++) {
                            if (familyList.get(i).isSelste()) {
                                familys.add(familyList.get(i));
                                if (remindNameId.length() > 0) {
                                    remindNameId = remindNameId + "，" + familyList.get(i).getUserFamilyId();
                                    remindName = remindName + "，" + familyList.get(i).getUserRelation();
                                } else {
                                    remindNameId = "" + familyList.get(i).getUserFamilyId();
                                    remindName = familyList.get(i).getUserRelation();
                                }
                            }
                        }
                        // Name and id strings are written together, so their parts stay paired by
                        // position.
                        mList.get((int) itemView.getTag()).setRemindName(remindName);
                        mList.get((int) itemView.getTag()).setRemindNameId(remindNameId);

                    }
                }));
            }

            // Also fires when the spinner is first laid out, so an entry without a matching saved
            // unit gets the first unit, "片".
            sp_btn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mList.get((int) itemView.getTag()).setRemindUnit(btn.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Attached after the saved text was set, so only user edits reach the entry.
            et_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    mList.get((int) itemView.getTag()).setRemindParticular(s.toString());
                }
            });
            et_medication_frequency.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that is not a whole number, an emptied field included, leaves the
                    // stored frequency unchanged.
                    try {
                        mList.get((int) itemView.getTag()).setMedicationFrequency(Integer.parseInt(et_medication_frequency.getText().toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            });
            // Stores the raw text, an empty field included, with no number check.
            et_yongliang.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String yongliang = et_yongliang.getText().toString();
                    mList.get((int) itemView.getTag()).setRemindDosage(yongliang);
                }
            });

            add_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Caps a row at five times, the largest frequency the spinner offers.
                    if (timeList.size() == 5) {
                        ToastUtils.showToast(context, "最多只能添加5条时间");
                        return;
                    }
                    // Hides the soft keyboard so it does not cover the picker.
                    UtilsTools.hideInputWindow(context, v);
                    TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Formats the picked time as "HH:mm", the same form used by the
                            // defaults and the saved strings.
                            String dateStr = TimeDifferenceUtil.dateToString(date, "HH:mm");

                            // A duplicate time is not added, but the lists and the stored string
                            // are still rebuilt from dateList, so nothing changes except the
                            // toast.
                            if (!dateList.contains(dateStr)) {
                                dateList.add(dateStr);
                            } else {
                                ToastUtils.showToast(context, "同一时间只能添加一次提醒");
                            }
                            // timeList is rebuilt from dateList, so times stay in the order they
                            // were added, not in clock order: adding 12:00 to "08:00，18:00" stores
                            // "08:00，18:00，12:00".
                            timeList.clear();
                            for (int i = 0; i < dateList.size(); i++) {
                                FamilyNameModel.DataBean dataBean = new FamilyNameModel.DataBean();
                                dataBean.setUserRelation(dateList.get(i));
                                timeList.add(dataBean);
                                if (i == 0) {
                                    remindTime = timeList.get(i).getUserRelation();
                                } else {
                                    remindTime += "，" + timeList.get(i).getUserRelation();
                                }
                            }
                            mList.get((int) itemView.getTag()).setRemindTime(remindTime);

                            if (time_grid != null) {
                                time_grid.removeAllViews();
                                // The new chip view's tap callback removes a time the same way as
                                // the chip views built earlier.
                                time_grid.addView(new RemindFlowLayout(context, null, timeList, new RemindFlowLayout.itemOnclick() {
                                    @Override
                                    public void itemOnclick(int position) {
                                        if (position < dateList.size() && position < timeList.size()) {
                                            dateList.remove(position);//删除对应的提醒时间
                                            timeList.remove(position);

                                        }
                                        remindTime = "";
                                        for (int i = 0; i < timeList.size(); i++) {
                                            if (i == 0) {
                                                remindTime = timeList.get(i).getUserRelation();
                                            } else {
                                                remindTime += "，" + timeList.get(i).getUserRelation();
                                            }
                                        }
                                        mList.get((int) itemView.getTag()).setRemindTime(remindTime);//更新关心时间
                                    }
                                }));
                            }


                        }
                    })
                            .setType(new boolean[]{false, false, false, true, true, false})
                            .setCancelText("取消")
                            .setLineSpacingMultiplier(2.0f)
                            .setSubmitText("确定")
                            .isCenterLabel(false)
                            .build();
                    pvTime.show();


                }
            });


            add_family.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both arrays run parallel to familyList, so the index of a dialog item is the
                    // index of its member.
                    String[] membersName = new String[familyList.size()];
                    boolean[] isSelect = new boolean[familyList.size()];
                    // The flags in familyList are shared by every row, so the dialog starts from
                    // this row's own members.
                    for (int k = 0; k < familyList.size(); k++) {
                        // Setting each flag from the row's own ids also undoes any checks left by
                        // a cancelled dialog or another row.
                        familyList.get(k).setSelste(("，" + mList.get((int) itemView.getTag()).getRemindNameId() + "，").contains("，" + familyList.get(k).getUserFamilyId() + "，"));
                        membersName[k] = familyList.get(k).getUserRelation();
                        isSelect[k] = familyList.get(k).isSelste();
                    }
                    Dialog dialog = new AlertDialog.Builder(context)
                            // 对话框标题
                            .setTitle("家人")
                            .setMultiChoiceItems(membersName, isSelect, (dialog1, which, isChecked) -> {
                                // Checks change the shared flags at once; a cancel leaves them as
                                // they are, but every later use recomputes them from the entry's
                                // stored ids first.
                                if (isChecked) {
                                    familyList.get(which).setSelste(true);
                                } else {
                                    familyList.get(which).setSelste(false);
                                }
                            })
                            // 添加一个确定按钮
                            .setPositiveButton("确认", (dialog12, which) -> {
                                remindNameId = "";
                                remindName = "";
                                familys.clear();
                                for (int k = 0; k < familyList.size(); k++) {
                                    if (familyList.get(k).isSelste()) {
                                        familys.add(familyList.get(k));
                                        if (remindNameId.length() > 0) {
                                            remindNameId = remindNameId + "，" + familyList.get(k).getUserFamilyId();
                                            remindName = remindName + "，" + familyList.get(k).getUserRelation();
                                        } else {
                                            remindNameId = "" + familyList.get(k).getUserFamilyId();
                                            remindName = familyList.get(k).getUserRelation();
                                        }
                                    }
                                }
                                mList.get((int) itemView.getTag()).setRemindName(remindName);
                                mList.get((int) itemView.getTag()).setRemindNameId(remindNameId);
                                if (family_grid != null) {
                                    family_grid.removeAllViews();

                                    family_grid.addView(new RemindFlowLayout(context, null, familys, new RemindFlowLayout.itemOnclick() {
                                        @Override
                                        public void itemOnclick(int position) {
                                            // Same recompute-then-deselect sequence as the first
                                            // family chip callback, so a tap removes every member
                                            // who shares the tapped chip's name.
                                            for (int i = 0; i < familyList.size(); i++) {
                                                familyList.get(i).setSelste(("，" + mList.get((int) itemView.getTag()).getRemindNameId() + "，").contains("，" + familyList.get(i).getUserFamilyId() + "，"));
                                            }
                                            for (int i = 0; i < familyList.size(); i++) {
                                                if (familyList.get(i).getUserRelation().equals(familys.get(position).getUserRelation())) {
                                                    familyList.get(i).setSelste(false);
                                                }
                                            }

                                            remindNameId = "";
                                            remindName = "";
                                            familys.clear();
                                            for (int i = 0; i < familyList.size(); i++) {
                                                if (familyList.get(i).isSelste()) {
                                                    familys.add(familyList.get(i));
                                                    if (remindNameId.length() > 0) {
                                                        remindNameId = remindNameId + "，" + familyList.get(i).getUserFamilyId();
                                                        remindName = remindName + "，" + familyList.get(i).getUserRelation();
                                                    } else {
                                                        remindNameId = "" + familyList.get(i).getUserFamilyId();
                                                        remindName = familyList.get(i).getUserRelation();
                                                    }
                                                }
                                            }
                                            mList.get((int) itemView.getTag()).setRemindName(remindName);
                                            mList.get((int) itemView.getTag()).setRemindNameId(remindNameId);

                                        }
                                    }));

                                }
                            })
                            // 添加一个取消按钮
                            .setNegativeButton("取消", (dialog13, which) -> dialog13.dismiss())
                            .create();
                    dialog.show();

                    // The dialog is widened to the screen width in pixels minus 100 after show,
                    // once its window exists.
                    int Width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                    dialog.getWindow().setLayout(Width - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });


            tv_remind_start_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks a start date; the chosen day and today are compared as "yyyy-MM-dd"
                    // strings, and when isDateBigger reports today as the bigger one, the pick is
                    // rejected with a toast and nothing is stored.
                    TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {

                            Date curDate = new Date(System.currentTimeMillis());
                            String curDataString = TimeDifferenceUtil.dateToString(curDate, "yyyy-MM-dd");
                            String startDateString = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd");
                            boolean isStartBig = TimeDifferenceUtil.isDateBigger(curDataString, startDateString);
                            if (isStartBig) {
                                ToastUtils.showToast(context, "不能选择以前时间");
                                return;
                            }
                            String startdate = TimeDifferenceUtil.dateToString(date, "yyyy年MM月dd");
                            tv_remind_start_time.setText(startdate);
                            // Stores the picked moment in epoch milliseconds, the same form the
                            // row reads back when it is rebuilt.
                            mList.get((int) itemView.getTag()).setRemindStartTime(date.getTime());

                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setLineSpacingMultiplier(2.0f)
                            .isCenterLabel(false)
                            .build();
                    pvTime.show();
                }
            });


            tv_remind_end_time.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks an end date with the same day comparison against today as the start
                    // date.
                    TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {

                            Date curDate = new Date(System.currentTimeMillis());
                            String curDataString = TimeDifferenceUtil.dateToString(curDate, "yyyy-MM-dd");
                            String endDateString = TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd");
                            boolean isEndBig = TimeDifferenceUtil.isDateBigger(curDataString, endDateString);
                            if (isEndBig) {
                                ToastUtils.showToast(context, "不能选择以前时间");
                                return;
                            }
                            String enddate = TimeDifferenceUtil.dateToString(date, "yyyy年MM月dd");
                            tv_remind_end_time.setText(enddate);
                            // The end date is checked only against today, not against the stored
                            // start date.
                            mList.get((int) itemView.getTag()).setRemindEndTime(date.getTime());

                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setLineSpacingMultiplier(2.0f)
                            .isCenterLabel(false)
                            .build();
                    pvTime.show();
                }
            });

            // Rows are added in list order, so each index equals the current child count and the
            // row order matches mList.
            addView(itemView, index);


        }
    }

    //按服药次数给出默认的提醒时间
    private String[] setTimeList(int medicationInt) {
        // Default reminder times for a frequency: 1 gives 08:00, 2 gives 08:00 and 18:00, 3 adds
        // 12:00, 4 gives three-hour steps from 08:00 to 17:00, and 5 or any other value gives
        // two-and-a-half-hour steps from 08:00 to 18:00.
        String[] timeArr;
        switch (medicationInt) {
            case 1:
                timeArr = new String[]{"08:00"};
                break;
            case 2:
                timeArr = new String[]{"08:00", "18:00"};
                break;
            case 3:
                timeArr = new String[]{"08:00", "12:00", "18:00"};
                break;
            case 4:
                timeArr = new String[]{"08:00", "11:00", "14:00", "17:00"};
                break;
            case 5:
                timeArr = new String[]{"08:00", "10:30", "13:00", "15:30", "18:00"};
                break;
            default:
                timeArr = new String[]{"08:00", "10:30", "13:00", "15:30", "18:00"};
                break;
        }
        return timeArr;
    }

}
