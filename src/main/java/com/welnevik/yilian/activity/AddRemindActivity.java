/*
 * Builds, edits and saves a reminder of one of three kinds: type "1" (a medication list of entries
 * drawn by RemindLinearLayout), and types "2" and "3" (a single form with name, times, a date
 * range and chosen family members). The flow is asynchronous. Startup requests the user's family
 * list. When that response arrives and a remindGroupId was passed in, the existing reminder's
 * details are requested and loaded into the form. Choices live in shared fields: familyList holds
 * every candidate with a selection flag, adapterList holds the chosen ones shown in family_grid,
 * and timeList and dateList hold the picked times. remindName, remindNameId and remindTime hold
 * the same choices as strings joined by the full-width comma "，". Saving validates the input and
 * posts the list as JSON; a "200" response closes the screen.
 */
package com.welnevik.yilian.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannedString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RemindTimeAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MedicationRemindInfo;
import com.welnevik.yilian.mvp.entity.FamilyNameModel;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.view.flow.RemindLinearLayout;
import com.welnevik.yilian.widget.MyGridView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetWorkListener so every request made here reports back to onSucceed, keyed by its
 * HttpApi id. Implements RemindTimeAdapter.itemOnclick so deleting a time chip calls removeClick.
 */
public class AddRemindActivity extends BaseActivity implements NetWorkListener, RemindTimeAdapter.itemOnclick {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_remind_time)
    TextView tv_remind_time;
    @BindView(R.id.tv_remind_name)
    TextView tv_remind_name;
    @BindView(R.id.time_grid)
    MyGridView time_grid;
    @BindView(R.id.family_grid)
    MyGridView family_grid;
    @BindView(R.id.tv_remind_start_time)
    TextView tv_remind_start_time;
    @BindView(R.id.tv_remind_end_time)
    TextView tv_remind_end_time;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ll_remind)
    LinearLayout ll_remind;
    @BindView(R.id.list_remind)
    FrameLayout list_remind;
    @BindView(R.id.add_a_set)
    TextView add_a_set;
    @BindView(R.id.rl_remind_title)
    RelativeLayout rl_remind_title;
    @BindView(R.id.rl_view_line)
    RelativeLayout rl_view_line;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;

    private static final String TAG = "AddRemindActivity";

    /**
     * Picked reminder times, each stored as a DataBean whose userRelation holds the "HH:mm" text;
     * kept index-aligned with dateList.
     */
    List<FamilyNameModel.DataBean> timeList = new ArrayList<>();
    /**
     * Every person who can be reminded, each with a selection flag. The entry "我" is always added
     * on top of the server's family list.
     */
    List<FamilyNameModel.DataBean> familyList = new ArrayList<>();
    /**
     * The chosen subset of familyList, or beans rebuilt from a loaded reminder, shown as removable
     * chips in family_grid.
     */
    List<FamilyNameModel.DataBean> adapterList = new ArrayList<>();

    /**
     * Chosen end date in epoch milliseconds; 0 means none picked, which validation rejects through
     * the "< 1" check.
     */
    private long endTime;
    private RemindTimeAdapter timeAdapter;
    /**
     * Chosen start date in epoch milliseconds; 0 means none picked, and validation requires it to
     * be no later than endTime.
     */
    private long startTime;
    /**
     * Parallel to timeList. Its size is what the time picker and removeClick test, so both lists
     * must be added to and removed from together.
     */
    private List<String> dateList = new ArrayList<>();
    private AddRemindAdapter mAdapter;
    /**
     * Reset by dataClear so that only index 0 is true.
     */
    private final boolean[] weekDaySelected = new boolean[]{true, false, false, false, false, false, false};
    /**
     * Medication entries edited through RemindLinearLayout for type "1". For types "2" and "3" it
     * is replaced by a single entry at save time.
     */
    private List<MedicationRemindInfo> list = new ArrayList<>();
    /**
     * Reminder kind: "1", "2" or "3"; it picks the visible layout, the validation path and the
     * saved remindMatterType.
     */
    private String type = "1";
    private String remindNameId = "";//提醒人Id
    private String remindName = "";//提醒人
    private String remindTime = "";//提醒时间
    /**
     * Non-empty when an existing reminder group is being edited; it triggers the detail request
     * and is sent back on save.
     */
    private String remindGroupId = "";
    private Date mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remind);
        // Registers this screen in ActivityTaskManager under a fixed key so it can be looked up by
        // name.
        ActivityTaskManager.putActivity("AddRemindActivity", this);
        initView();
        // Starts the medication list with one blank entry. When editing, the detail response later
        // replaces list entirely.
        addASet();
    }

    private void initView() {
        // The request is asynchronous. When its response arrives it rebuilds familyList and
        // mAdapter, so the "我" entry added below is only the state shown until then.
        getUserfamilyInfolist();
        type = getIntent().getStringExtra("type");
        remindGroupId = getIntent().getStringExtra("remindGroupId");
        // A missing or empty "type" extra falls back to medication.
        if (Utility.isEmpty(type)) {
            type = "1";
        }
        //家人默认加上我
        FamilyNameModel.DataBean nameModel = new FamilyNameModel.DataBean();
        nameModel.setUserRelation("我");
        nameModel.setUserFamilyId(spUtils.getUserId());
        nameModel.setSelste(false);
        familyList.add(nameModel);
        remindGroupId = getIntent().getStringExtra("remindGroupId");
        mAdapter = new AddRemindAdapter(this);
        family_grid.setAdapter(mAdapter);
        timeAdapter = new RemindTimeAdapter(this, timeList, this);
        time_grid.setAdapter(timeAdapter);
        // Editing an existing group hides the type tabs, so the kind cannot change, and shows only
        // the layout for the passed type.
        if (!Utility.isEmpty(remindGroupId)) {
            rl_remind_title.setVisibility(View.GONE);
            rl_view_line.setVisibility(View.GONE);
            if ("1".equals(type)) {
                tvTitle.setText("用药提醒");
                list_remind.setVisibility(View.VISIBLE);
                add_a_set.setVisibility(View.VISIBLE);
                ll_remind.setVisibility(View.GONE);
            } else if ("2".equals(type)) {
                tvTitle.setText("测量提醒");
                list_remind.setVisibility(View.GONE);
                add_a_set.setVisibility(View.GONE);
                ll_remind.setVisibility(View.VISIBLE);
            } else if ("3".equals(type)) {
                tvTitle.setText("其他提醒");
                list_remind.setVisibility(View.GONE);
                add_a_set.setVisibility(View.GONE);
                ll_remind.setVisibility(View.VISIBLE);
            }
        } else {
            // A new reminder shows the three type tabs; the layout keeps its default until a tab
            // is tapped.
            rl_remind_title.setVisibility(View.VISIBLE);
            rl_view_line.setVisibility(View.VISIBLE);
            tvTitle.setText("添加提醒");
        }
        tv_right.setText("保存");
        tv_back.setOnClickListener(view -> AddRemindActivity.this.finish());
    }

    @OnClick({R.id.add_family, R.id.add_time, R.id.tv_remind_start_time, R.id.tv_remind_end_time
            , R.id.tv_right, R.id.add_a_set, R.id.type1, R.id.type2, R.id.type3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_a_set:
                addASet();
                break;
            case R.id.type1:
                // Every tab tap refetches the family list, but the reset below runs only when
                // switching to a different type.
                getUserfamilyInfolist();
                if (!"1".equals(type)) {
                    // Appends one entry to list, copying the current last entry if there is one,
                    // and redraws the medication view.
                    addASet();
                    list_remind.setVisibility(View.VISIBLE);
                    add_a_set.setVisibility(View.VISIBLE);
                    ll_remind.setVisibility(View.GONE);
                    dateList.clear();
                    type = "1";
                    // textColor greys all three tabs and hides their underlines. Only after that
                    // is the chosen tab highlighted, so this order must stay.
                    textColor();
                    dataClear();
                    line1.setVisibility(View.VISIBLE);
                    type1.setTextColor(Color.parseColor("#3A9CF6"));
                }

                break;
            case R.id.type2:
                getUserfamilyInfolist();
                if (!"2".equals(type)) {
                    list_remind.setVisibility(View.GONE);
                    add_a_set.setVisibility(View.GONE);
                    ll_remind.setVisibility(View.VISIBLE);
                    // familyList is emptied here; the family request issued at the start of this
                    // case refills it when its response arrives.
                    familyList.clear();
                    timeList.clear();
                    dateList.clear();
                    list.clear();
                    type = "2";
                    tv_remind_name.setText("测量名称");
                    tv_remind_time.setText("测量时间");
                    tv_remind_start_time.setText("请选择日期");
                    tv_remind_end_time.setText("请选择日期");
                    et_name.setHint("请输入测量名称");
                    textColor();
                    dataClear();
                    line2.setVisibility(View.VISIBLE);
                    type2.setTextColor(Color.parseColor("#3A9CF6"));
                }

                break;
            case R.id.type3:
                getUserfamilyInfolist();
                // Same reset as the measurement tab, with the generic "提醒" labels instead.
                if (!"3".equals(type)) {
                    dateList.clear();
                    list.clear();
                    familyList.clear();
                    timeList.clear();
                    list_remind.setVisibility(View.GONE);
                    add_a_set.setVisibility(View.GONE);
                    ll_remind.setVisibility(View.VISIBLE);
                    type = "3";
                    tv_remind_name.setText("提醒名称");
                    tv_remind_time.setText("提醒时间");
                    tv_remind_start_time.setText("请选择日期");
                    tv_remind_end_time.setText("请选择日期");
                    et_name.setHint(new SpannedString("请输入提醒名称"));
                    textColor();
                    dataClear();
                    line3.setVisibility(View.VISIBLE);
                    type3.setTextColor(Color.parseColor("#3A9CF6"));
                }
                break;
            case R.id.add_family:
                //多选提醒家人
                String[] userRelations = new String[familyList.size()];
                boolean[] userSelected = new boolean[familyList.size()];
                for (int i = 0; i < familyList.size(); i++) {
                    userRelations[i] = familyList.get(i).getUserRelation();
                    userSelected[i] = familyList.get(i).isSelste();
                }
                Dialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("家人")//设置标题
                        .setMultiChoiceItems(userRelations, userSelected, (dialog, which, isChecked) -> {
                            Log.e(TAG, "选中: " + which + isChecked);
                            if (isChecked) {
                                familyList.get(which).setSelste(true);
                            } else {
                                familyList.get(which).setSelste(false);
                            }
                        }).setPositiveButton("确认", (dialog, which) -> {//设置确定按钮
                            // Rebuilds both joined strings from scratch in familyList order. For
                            // example, choosing "我" (id "7") and then an entry with id "12" gives
                            // remindNameId "7，12".
                            remindNameId = "";
                            remindName = "";
                            adapterList.clear();
                            for (int i = 0; i < familyList.size(); i++) {
                                if (familyList.get(i).isSelste()) {
                                    adapterList.add(familyList.get(i));
                                    // Whether the string is still empty decides if a leading "，"
                                    // is needed, so the first chosen item has no separator.
                                    if (remindNameId.length() > 0) {
                                        remindNameId = remindNameId + "，" + familyList.get(i).getUserFamilyId();
                                        remindName = remindName + "，" + familyList.get(i).getUserRelation();
                                    } else {
                                        remindNameId = familyList.get(i).getUserFamilyId() + "";
                                        remindName = familyList.get(i).getUserRelation();
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            Log.e(TAG, "onClick: " + remindName);
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create();
                alertDialog.show();
                // The dialog is sized after show() to the screen width minus 100 pixels. On a
                // 1080-pixel-wide screen that makes it 980 pixels wide, with wrapped height.
                WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                int width = m.getDefaultDisplay().getWidth();
                alertDialog.getWindow().setLayout(width - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.add_time:
                // At most five times are allowed. The picker below also accepts a time only while
                // dateList is empty.
                if (timeList.size() == 5) {
                    ToastUtils.showToast(this, "最多只能添加5条时间");
                    return;
                }
                // Hides the soft keyboard so it does not cover the picker.
                UtilsTools.hideInputWindow(this, view);
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = TimeDifferenceUtil.dateToString(date, "HH:mm");
                        // A pick is kept only when no time exists yet; otherwise a toast is shown
                        // and nothing is added.
                        if (dateList.size() < 1) {
                            dateList.add(time);
                            FamilyNameModel.DataBean model = new FamilyNameModel.DataBean();
                            model.setUserRelation(time);
                            timeList.add(model);
                            // Builds a fresh adapter over the same timeList. dataClear may have
                            // detached the previous adapter from time_grid with setAdapter(null).
                            timeAdapter = new RemindTimeAdapter(AddRemindActivity.this, timeList, AddRemindActivity.this);
                            time_grid.setAdapter(timeAdapter);
                        } else {
                            ToastUtils.showToast(AddRemindActivity.this, "只能添加一提醒时间");
                        }
                        timeAdapter.notifyDataSetChanged();

                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText("取消")
                        .setLineSpacingMultiplier(2)
                        .setSubmitText("确定")
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                break;
            case R.id.tv_remind_start_time:
                // This local variable shadows the startTime field, which is why the callback
                // writes through AddRemindActivity.this.startTime.
                TimePickerView startTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Today and the picked day are both cut to yyyy-MM-dd strings, so the time
                        // of day plays no part. A true result from isDateBigger(today, picked) is
                        // treated as a past date and rejected.
                        boolean startBig = TimeDifferenceUtil.isDateBigger(TimeDifferenceUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"), TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd"));
                        if (startBig) {
                            ToastUtils.showToast(AddRemindActivity.this, "不能选择以前时间");
                            return;
                        }
                        // Only an accepted pick updates the field. A rejected pick leaves the
                        // earlier value, or 0, in place.
                        AddRemindActivity.this.startTime = date.getTime();
                        tv_remind_start_time.setText(TimeDifferenceUtil.dateToString(date, "yyyy年MM月dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setLineSpacingMultiplier(2)
                        .isCenterLabel(false)
                        .build();
                startTime.show();
                break;
            case R.id.tv_remind_end_time:
                // Same shadowing as the start picker: the field is reached through
                // AddRemindActivity.this.endTime.
                TimePickerView endTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        boolean endBig = TimeDifferenceUtil.isDateBigger(TimeDifferenceUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"), TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd"));
                        if (endBig) {
                            ToastUtils.showToast(AddRemindActivity.this, "不能选择以前时间");
                            return;
                        }
                        AddRemindActivity.this.endTime = date.getTime();
                        tv_remind_end_time.setText(TimeDifferenceUtil.dateToString(date, "yyyy年MM月dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setDate(Calendar.getInstance())
                        .setLineSpacingMultiplier(2)
                        .isCenterLabel(false)
                        .build();
                endTime.show();
                break;
            case R.id.tv_right:
                saveUserRmind();
                break;


        }
    }

    private void addASet() {
        // More than four existing entries means five are already present, which is the limit.
        if (list.size() > 4) {
            ToastUtils.showToast(this, "最多添加5条提醒");
            return;
        }
        // A new row starts as a copy of every field of the current last entry, including remindId
        // and remindGroupId, so the user only edits what differs.
        if (list.size() > 0) {
            MedicationRemindInfo remindInfo = new MedicationRemindInfo();
            remindInfo.setUserId(list.get(list.size() - 1).getUserId());
            remindInfo.setRemindMatterType(list.get(list.size() - 1).getRemindMatterType());
            remindInfo.setRemindTime(list.get(list.size() - 1).getRemindTime());
            remindInfo.setRemindNameId(list.get(list.size() - 1).getRemindNameId());
            remindInfo.setRemindName(list.get(list.size() - 1).getRemindName());
            remindInfo.setRemindGroupId(list.get(list.size() - 1).getRemindGroupId());
            remindInfo.setRemindId(list.get(list.size() - 1).getRemindId());
            remindInfo.setRemindSource(list.get(list.size() - 1).getRemindSource());
            remindInfo.setRemindSourceType(list.get(list.size() - 1).getRemindSourceType());
            remindInfo.setRemindParticular(list.get(list.size() - 1).getRemindParticular());
            remindInfo.setRemindUnit(list.get(list.size() - 1).getRemindUnit());
            remindInfo.setMedicationFrequency(list.get(list.size() - 1).getMedicationFrequency());
            remindInfo.setRemindDosage(list.get(list.size() - 1).getRemindDosage());
            remindInfo.setRemindEndTime(list.get(list.size() - 1).getRemindEndTime());
            remindInfo.setRemindStartTime(list.get(list.size() - 1).getRemindStartTime());
            list.add(remindInfo);
        } else {
            MedicationRemindInfo remindInfo = new MedicationRemindInfo();
            list.add(remindInfo);
        }
        // The whole medication view is replaced by a new RemindLinearLayout over the same list and
        // familyList, not updated in place.
        if (list_remind != null) {
            list_remind.removeAllViews();
            list_remind.addView(new RemindLinearLayout(this, list, familyList));
        }
    }

    //已选提醒家人的适配器

    public class AddRemindAdapter extends BaseAdapter {

        /**
         * Used only to inflate row layouts.
         */
        private Context context;
        /**
         * Item of the row most recently bound; it is overwritten on every getView call.
         */
        private FamilyNameModel.DataBean dataBean;

        public AddRemindAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // An absent list counts as zero rows.
            if (adapterList != null) {
                return adapterList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder hoder;

            // Standard holder reuse: views are looked up once per inflated row and cached in its
            // tag.
            if (convertView == null) {
                hoder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.family_name_layout, null);

                hoder.name = convertView.findViewById(R.id.name);
                hoder.delete = convertView.findViewById(R.id.delete);

                convertView.setTag(hoder);
            } else {
                hoder = (ViewHolder) convertView.getTag();
            }

            dataBean = adapterList.get(position);
            hoder.name.setText(dataBean.getUserRelation());

            // The listener is reattached on every bind, so it always captures the row's current
            // position.
            hoder.delete.setOnClickListener(v -> {
                // Clears the flag on every familyList entry whose userFamilyId matches the removed
                // chip, so the next dialog opens with it unchecked.
                for (int i = 0; i < familyList.size(); i++) {
                    if (familyList.get(i).getUserFamilyId().equals(adapterList.get(position).getUserFamilyId())) {
                        familyList.get(i).setSelste(false);
                    }
                }
                adapterList.remove(position);
                remindNameId = "";
                remindName = "";
                // Rebuilds both joined strings from the remaining chips in order. Removing the
                // middle of "7，12，15" leaves "7，15".
                for (int i = 0; i < adapterList.size(); i++) {
                    if (remindNameId.length() > 0) {
                        remindNameId = remindNameId + "，" + adapterList.get(i).getUserFamilyId();
                        remindName = remindName + "，" + adapterList.get(i).getUserRelation();
                    } else {
                        remindNameId = "" + adapterList.get(i).getUserFamilyId();
                        remindName = adapterList.get(i).getUserRelation();
                    }
                }
                Log.e(TAG, "onClick: " + remindName);
                notifyDataSetChanged();
            });
            return convertView;
        }

        class ViewHolder {
            public TextView name;
            public ImageView delete;
        }
    }

    public void dataClear() {
        // Resets the selection state shared by types "2" and "3". familyList flags and dateList
        // are not touched here; callers clear dateList themselves.
        timeList.clear();
        adapterList.clear();
        // Detaches the time adapter so the grid shows nothing. The next add_time pick attaches a
        // new one.
        time_grid.setAdapter(null);
        mAdapter.notifyDataSetChanged();
        remindNameId = "";//提醒人Id
        remindName = "";//提醒人
        remindTime = "";//提醒时间
        et_name.setText("");
        // Restores the default pattern: only index 0 is true.
        for (int i = 0; i < weekDaySelected.length; i++) {
            if (i == 0) {
                weekDaySelected[i] = true;
            } else {
                weekDaySelected[i] = false;
            }
        }
    }

    public String getTime() {
        // Formats the current local time as "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    public void textColor() {
        // Puts all tabs in the unselected state; callers highlight one tab afterwards.
        type1.setTextColor(Color.parseColor("#777777"));
        type2.setTextColor(Color.parseColor("#777777"));
        type3.setTextColor(Color.parseColor("#777777"));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
    }

    @Override
    public void onSucceed(JSONObject dataObject, int what, CommonalityModel commonalityModel) throws JSONException {
        // Missing data or a missing status code is ignored silently.
        if (dataObject == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // Only status "200" is acted on; other codes fall through with no feedback.
        if ("200".equals(commonalityModel.getStatusCode())) {
            switch (what) {
                case HttpApi.SAVE_USER_REMIND_ID:
                    finish();
                    break;

                case HttpApi.USERFAMILY_INFOLIST_ID:

                    // Flags from the server are cleared so that no family member starts out
                    // selected.
                    List<FamilyNameModel.DataBean> familyNameList = JsonParse.getFamilyNameDataBean(dataObject);
                    familyList.clear();
                    if (familyNameList.size() > 0) {
                        for (int i = 0; i < familyNameList.size(); i++) {
                            familyNameList.get(i).setSelste(false);
                        }
                    }
                    //家人默认加上我
                    FamilyNameModel.DataBean nameModel = new FamilyNameModel.DataBean();
                    nameModel.setUserRelation("我");
                    nameModel.setUserFamilyId(spUtils.getUserId());
                    nameModel.setSelste(false);
                    familyNameList.add(nameModel);
                    familyList.addAll(familyNameList);
                    // A fresh adapter is bound each time, reading the shared adapterList.
                    mAdapter = new AddRemindAdapter(this);
                    family_grid.setAdapter(mAdapter);
                    // Details are requested only after the family list arrives, so familyList is
                    // populated when the loaded names are matched against it.
                    if (!Utility.isEmpty(remindGroupId)) {
                        getRenmindInfoList();
                    }
                    break;
                case HttpApi.INFODETAIL_USER_REMIND_ID:
                    // Replaces the whole medication list with the saved entries.
                    list = JsonParse.getMedicationRemindInfo(dataObject);
                    if ("1".equals(type)) {
                        if (list_remind != null) {
                            list_remind.removeAllViews();
                            list_remind.addView(new RemindLinearLayout(this, list, familyList));
                        }
                    } else {
                        // For types "2" and "3" only the first returned entry is used to fill the
                        // form.
                        MedicationRemindInfo remind = list.get(0);
                        et_name.setText(remind.getRemindParticular());
                        tv_remind_start_time.setText(TimeDifferenceUtil.dateToString(new Date(remind.getRemindStartTime().longValue()), "yyyy年MM月dd"));
                        tv_remind_end_time.setText(TimeDifferenceUtil.dateToString(new Date(remind.getRemindEndTime().longValue()), "yyyy年MM月dd"));
                        // Saved times are split on the full-width comma, and each becomes a chip
                        // in timeList and dateList.
                        String[] reminTiems = remind.getRemindTime().split("，");
                        for (int i = 0; i < reminTiems.length; i++) {
                            // This gives remindTime a leading "，". For example, "08:00，20:00"
                            // yields "，08:00，20:00". getRemindData rebuilds remindTime from the
                            // adapter's list before saving.
                            remindTime = remindTime + "，" + reminTiems[i];
                            FamilyNameModel.DataBean model = new FamilyNameModel.DataBean();
                            model.setUserRelation(reminTiems[i]);
                            timeList.add(model);
                            dateList.add(reminTiems[i]);
                        }
                        timeAdapter.notifyDataSetChanged();

                        // Names and ids are split separately and read at the same index, so the
                        // two strings must hold the same number of parts.
                        String[] ramindRamins = remind.getRemindName().split("，");
                        String[] ramindIds = remind.getRemindNameId().split("，");
                        for (int i = 0; i < ramindRamins.length; i++) {
                            if (remindNameId.length() > 0) {
                                remindName = remindName + "，" + ramindRamins[i];
                                remindNameId = remindNameId + "，" + ramindIds[i];
                            } else {
                                remindName = ramindRamins[i];
                                remindNameId = ramindIds[i];
                            }
                            FamilyNameModel.DataBean model = new FamilyNameModel.DataBean();
                            model.setUserRelation(ramindRamins[i]);
                            model.setUserFamilyId(ramindIds[i]);
                            model.setSelste(true);
                            adapterList.add(model);
                        }

                        // Marks familyList entries as selected by matching the relation label,
                        // whereas chip deletion matches by userFamilyId.
                        for (int i = 0; i < familyList.size(); i++) {
                            for (int j = 0; j < adapterList.size(); j++) {
                                if (adapterList.get(j).getUserRelation().equals(familyList.get(i).getUserRelation())) {
                                    familyList.get(i).setSelste(true);
                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                        // Restores the saved date range so that saving again passes validation
                        // without picking new dates.
                        startTime = remind.getRemindStartTime();
                        endTime = remind.getRemindEndTime();
                    }


                    break;
            }

        }
    }

    @Override
    public void onError(int what, Exception e) {

    }

    @Override
    public void onFail(int what) {

    }

    @Override
    public void removeClick(int position) {
        // Ignores positions beyond dateList, then removes the same index from both parallel lists.
        if (position < dateList.size()) {
            dateList.remove(position);
            timeList.remove(position);
            timeAdapter.notifyDataSetChanged();

        }
    }

    public void getRenmindInfoList() {
        try {
            // Adds remindGroupId to the shared base parameters. The reply comes back to onSucceed
            // under INFODETAIL_USER_REMIND_ID; any exception ends the call silently.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("remindGroupId", remindGroupId);
            okHttpUtils.postJson(HttpApi.INFODETAIL_USER_REMIND, jsonObject, HttpApi.INFODETAIL_USER_REMIND_ID, this, this);
        } catch (Exception e) {
        }
    }

    public void getUserfamilyInfolist() {
        try {
            // Requests the family list for the stored user id; the reply is handled in onSucceed
            // under USERFAMILY_INFOLIST_ID.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.USERFAMILY_INFOLIST, jsonObject, HttpApi.USERFAMILY_INFOLIST_ID, this, this);
        } catch (Exception e) {
        }
    }

    public void saveUserRmind() {
        try {
            // Types "2" and "3" must pass getRemindData first, because that call also fills
            // remindTime from the picked times.
            if (!"1".equals(type)) {
                if (!getRemindData()) {
                    return;
                }
                // The form becomes the only entry sent, with source fields fixed at 0.
                list.clear();
                MedicationRemindInfo remindInfo = new MedicationRemindInfo();
                remindInfo.setUserId(spUtils.getUserId());
                remindInfo.setRemindMatterType(type);
                remindInfo.setRemindParticular(et_name.getText().toString());
                remindInfo.setRemindTime(remindTime);
                remindInfo.setRemindStartTime(startTime);
                remindInfo.setRemindEndTime(endTime);
                remindInfo.setRemindSourceType(0);
                remindInfo.setRemindSource(0);
                remindInfo.setRemindNameId(remindNameId);
                remindInfo.setRemindName(remindName);
                remindInfo.setRemindGroupId(remindGroupId);
                list.add(remindInfo);
            } else {
                // Each medication entry is checked in order, and saving stops at the first failed
                // rule after showing its toast.
                for (int j = 0; j < list.size(); j++) {
                    MedicationRemindInfo model = list.get(j);
                    if (Utility.isEmpty(model.getRemindParticular())) {
                        ToastUtils.showToast(this, "药品名称不能为空");
                        return;
                    }
                    if (Utility.isEmpty(model.getMedicationFrequency())) {
                        ToastUtils.showToast(this, "服用次数不能为空");
                        return;
                    }
                    if (Utility.isEmpty(model.getRemindDosage())) {
                        ToastUtils.showToast(this, "用药用量不能为空");
                        return;
                    }
                    // A dosage that is not numeric throws here. The outer catch absorbs it, so
                    // nothing is posted and no toast appears.
                    if (Double.parseDouble(model.getRemindDosage()) <= 0) {
                        ToastUtils.showToast(this, "请输入正确的用药用量");
                        return;
                    }
                    if (Utility.isEmpty(model.getRemindTime())) {
                        ToastUtils.showToast(this, "服用时间不能为空");
                        return;
                    }
                    // The count of "，"-separated times must equal the frequency. Frequency 2 with
                    // "08:00，20:00" passes; frequency 2 with "08:00" alone fails.
                    String[] reminTiems = model.getRemindTime().split("，");
                    if (model.getMedicationFrequency() != reminTiems.length) {
                        ToastUtils.showToast(this, "请保证用药次数和提醒时间一致");
                        return;
                    }
                    // A value below 1 means no date was picked.
                    if (model.getRemindStartTime() < 1) {
                        ToastUtils.showToast(this, "开始时间不能为空");
                        return;
                    }
                    if (model.getRemindEndTime() < 1) {
                        ToastUtils.showToast(this, "结束不能为空");
                        return;
                    }
                    if (model.getRemindStartTime() > model.getRemindEndTime()) {
                        ToastUtils.showToast(this, "开始时间不能大于结束时间");
                        return;
                    }
                    if (Utility.isEmpty(model.getRemindName())) {
                        ToastUtils.showToast(this, "提醒人不能为空");
                        return;
                    }
                }

            }

            // Posts the whole list as a JSON array. Only a "200" reply reaches finish().
            okHttpUtils.postJsonString(HttpApi.SAVE_USER_REMIND, new Gson().toJson(list), HttpApi.SAVE_USER_REMIND_ID, this, this);
        } catch (Exception e) {
        }

    }

    // 校验输入并拼接提醒时间，校验不通过时返回 false
    private boolean getRemindData() {
        // Checks run in order and stop at the first failure, each showing its own toast.
        if (Utility.isEmpty(et_name.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入提醒名称");
            return false;
        }
        if (timeList.size() == 0) {
            ToastUtils.showToast(this, "请选择提醒时间");
            return false;
        }
        if (Utility.isEmpty(remindName)) {
            ToastUtils.showToast(this, "请选择提醒对象");
            return false;
        }
        if (startTime < 1) {
            ToastUtils.showToast(this, "请选择开始时间");
            return false;
        }
        if (endTime < 1) {
            ToastUtils.showToast(this, "请选结束时间");
            return false;
        }
        if (startTime > endTime) {
            ToastUtils.showToast(this, "开始时间不能大于结束时间");
            return false;
        }

        // Replaces the field with the adapter's own list, so any removals made inside the adapter
        // are reflected before joining.
        timeList = timeAdapter.getTimeList();
        // Joins the times with "，" and no leading separator. For example, ["08:00", "20:00"] gives
        // "08:00，20:00".
        for (int i = 0; i < timeList.size(); i++) {
            if (i == 0) {
                remindTime = timeList.get(i).getUserRelation();
            } else {
                remindTime = remindTime + "，" + timeList.get(i).getUserRelation();
            }
        }
        return true;
    }

}
