/*
 * Loads the user's archive profile from the server, shows it in an editable form, and posts the
 * edited values back. onResume calls getMyFilesEdit, and the reply arrives in onSucceed, which
 * routes by request id to setData; setData fills the string fields and views and binds the archive
 * item list to an adapter. The save button reads the views back into the same string fields,
 * rebuilds updataList from the quotas flagged as selected, and calls saveMyFilesEdit. A successful
 * save copies derived values into spUtils and finishes the activity. onFail and onError swap the
 * form for a retry panel whose button fetches again.
 */
package com.welnevik.yilian.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MyFilesEditAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.MyFilesEditBean;
import com.welnevik.yilian.bean.UpdataMyFilesBean;
import com.welnevik.yilian.mvp.entity.UserArchiveInfoInEditPageInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.EditInputFilter;
import com.welnevik.yilian.utils.StringUtils;
import com.welnevik.yilian.utils.TimeDifferenceUtil;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the NetWorkListener for both requests, so every reply arrives in onSucceed,
 * onFail or onError and is told apart only by the request id in what.
 */
public class EditFilesActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name_ac)
    TextView tv_name_ac;
    @BindView(R.id.tv_id_card)
    EditText tv_id_card;

    @BindView(R.id.tv_bir)
    TextView tv_bir;
    @BindView(R.id.tv_married)
    TextView tv_married;
    @BindView(R.id.tv_unmarried)
    TextView tv_unmarried;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.tv_blood_type)
    TextView tv_blood_type;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_to_authentication)
    TextView tv_to_authentication;
    @BindView(R.id.tv_to_authentication1)
    TextView tv_to_authentication1;
    @BindView(R.id.iv_name_img)
    ImageView iv_name_img;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    @BindView(R.id.scr)
    ScrollView scr;
    @BindView(R.id.ll_shiming)
    LinearLayout ll_shiming;

    @BindView(R.id.rl_bir)
    RelativeLayout rl_bir;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;

    @BindView(R.id.line_shiming)
    View line_shiming;
    /**
     * Screen size in pixels, read once in onCreate and used only to size the choice dialogs 100
     * pixels smaller than the screen.
     */
    int width, hight;
    /**
     * Checked position shared by the occupation, blood type and nation dialogs; each dialog resets
     * it to 0 before opening and reads it again when confirmed.
     */
    private int nationIndex = 0;
    private MyFilesEditAdapter myFilesEditAdapter;

    @BindView(R.id.lv_my_files)
    MyListView lv_my_files;

    /**
     * Archive items from the latest fetch; setData replaces the whole list, and the save click
     * reads each quota's isSelect flag from these same objects.
     */
    private List<MyFilesEditBean.DataBean.ArchiveItemEntityListBean> list = new ArrayList<>();
    /**
     * Cleared and rebuilt from list on every save click, keeping per item only the ids of quotas
     * whose isSelect is "1".
     */
    private List<UpdataMyFilesBean.ArchiveItemEntityListBean> updataList = new ArrayList<>();
    /**
     * Values sent by saveMyFilesEdit; setData fills them from the server, and the save click
     * overwrites all but doAuthentication from the views. When doAuthentication is "1", name and
     * idNo keep their fetched values.
     */
    private String name, idNo, birthday, bloodType, height, weight, nationality, profession, doAuthentication;
    final String[] nations = new String[]{"汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族",
            "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族",
            "傈僳族", "佤族", "畲族", "高山族", "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族",
            "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族",
            "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族",
            "赫哲族", "门巴族", "珞巴族", "基诺族",};
    final String[] occupations = new String[]{"公司职员", "医务人员", "农民", "商人", "军人", "教师",
            "学生", "公务员", "工人", "媒体", "高管", "其他", "无",};
    final String[] bloods = new String[]{"A型", "B型", "AB型", "O型"};
    /**
     * Codes as the toggles set them: sex "1" is tv_man and "2" is tv_woman; maritalStatus "0" is
     * tv_married and "1" is tv_unmarried.
     */
    private String sex = "1";
    private String maritalStatus = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_files);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        hight = wm.getDefaultDisplay().getHeight();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the form each time the activity returns to
        // the foreground, and setData then overwrites any unsaved edits with server values.
        getMyFilesEdit();
    }

    @SuppressLint("NewApi")
    private void initView() {
        tvTitle.setText("档案修改");

        tv_right.setText("保存");


        tv_back.setOnClickListener(v ->

                finish());

        // Caps the weight input at 999.9; et_height gets no such filter.
        EditInputFilter eif = new EditInputFilter();
        eif.setMAX_VALUE(999.9);
        InputFilter[] inputFilters = {eif};
        et_weight.setFilters(inputFilters);


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves focus onto the save button, so whichever input held it loses focus before
                // any values are read.
                tv_right.setFocusable(true);
                tv_right.setFocusableInTouchMode(true);
                tv_right.requestFocus();
                // rebuilt on every save attempt
                updataList.clear();
                // For each archive item, the name, id and additional content are copied only on
                // the first quota (k == 0), so an item with an empty quota list adds an entry with
                // none of these set.
                for (int i = 0; i < list.size(); i++) {
                    UpdataMyFilesBean.ArchiveItemEntityListBean ar = new UpdataMyFilesBean.ArchiveItemEntityListBean();
                    List<UpdataMyFilesBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean> list2 = new ArrayList<>();
                    for (int k = 0; k < list.get(i).getArchiveItemQuotaEntityList().size(); k++) {
                        if (k == 0) {
                            ar.setArchiveName(list.get(i).getArchiveName());
                            ar.setArchiveId(list.get(i).getArchiveId());
                            ar.setAdditionalContent(list.get(i).getAdditionalContent());
                        }

                        // Only quotas flagged "1" are kept; for quotas flagged "1", "0", "1" the
                        // item gets two quota ids, in that order.
                        if (list.get(i).getArchiveItemQuotaEntityList().get(k).getIsSelect().equals("1")) {
                            UpdataMyFilesBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean sar = new UpdataMyFilesBean.ArchiveItemEntityListBean.ArchiveItemQuotaEntityListBean();
                            sar.setQuotaId(list.get(i).getArchiveItemQuotaEntityList().get(k).getQuotaId());
                            list2.add(sar);
                        }
                        ar.setArchiveItemQuotaEntityList(list2);
                    }
                    updataList.add(ar);
                }
                // When not authenticated, the name comes from tv_name, which setData cleared, so
                // it is empty unless the user typed one; the id number comes from tv_id_card.
                if (!"1".equals(doAuthentication)) {
                    name = tv_name.getText().toString();
                    idNo = tv_id_card.getText().toString();
                }

                birthday = tv_bir.getText().toString();
                // Each prompt text is mapped to "" so that a field the user never chose is sent as
                // empty rather than as the prompt.
                if (birthday.equals("请选择出生日期")) {
                    birthday = "";
                }
                bloodType = tv_blood_type.getText().toString();
                if (bloodType.equals("请选择血型")) {
                    bloodType = "";
                }
                height = et_height.getText().toString();
                weight = et_weight.getText().toString();
                nationality = tv_nation.getText().toString();
                if (nationality.equals("请选择民族")) {
                    nationality = "";
                }
                profession = tv_occupation.getText().toString();
                if (profession.equals("请选择职业")) {
                    profession = "";
                }
                saveMyFilesEdit();
            }
        });
    }

    /**
     * Click handler wired by Butter Knife for the pickers, the two pairs of toggle buttons and the
     * retry button; the save and back buttons get their own listeners in initView.
     */
    @OnClick({R.id.tv_bir, R.id.rl_occupation, R.id.rl_blood, R.id.rl_nation, R.id.tv_married, R.id.tv_unmarried, R.id.tv_man, R.id.tv_woman, R.id.tv_try_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bir:
                // The date picker opens only while doAuthentication is not "1".
                if (!"1".equals(doAuthentication)) {
                    TimePickerView pvTime = new TimePickerView.Builder(this,
                            new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Only dates strictly before the current moment are accepted
                                    // and written as yyyy-MM-dd; a future date shows a toast and
                                    // leaves tv_bir unchanged.
                                    if (date.before(new Date(System.currentTimeMillis()))) {
                                        tv_bir.setText(TimeDifferenceUtil.dateToString(date, "yyyy-MM-dd"));
                                    } else
                                        ToastUtils.showToast(EditFilesActivity.this, "不能选择未来时间");
                                }
                            })
                            //年月日时分秒的显示与否
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确定")//确认按钮文字
                            .setLineSpacingMultiplier(2.0f)
                            .isCenterLabel(false) //是否显示为对齐样式
                            .build();
                    pvTime.show();
                }
                break;
            case R.id.rl_occupation:
                // The dialog always opens with the first entry checked, whatever tv_occupation
                // shows; confirming without touching the list writes occupations[0].
                nationIndex = 0;
                Dialog dialog = new AlertDialog.Builder(this).setTitle("职位")
                        .setSingleChoiceItems(occupations, nationIndex, (di, which) -> nationIndex = which)
                        .setPositiveButton("确认", (di, which) -> tv_occupation.setText(occupations[nationIndex]))
                        .setNegativeButton("取消", (di, which) -> {
                        })
                        .create();
                dialog.show();
                // The size is set after show() and covers the screen less 100 pixels each way; the
                // blood dialog passes -2, ViewGroup.LayoutParams.WRAP_CONTENT, for its height.
                dialog.getWindow().setLayout(width - 100, hight - 100);

                break;
            case R.id.rl_blood:
                nationIndex = 0;
                Dialog dialog1 = new AlertDialog.Builder(this).setTitle("血型")
                        .setSingleChoiceItems(bloods, nationIndex, (di, which) -> nationIndex = which)
                        .setPositiveButton("确认", (di, which) -> tv_blood_type.setText(bloods[nationIndex]))
                        .setNegativeButton("取消", (di, which) -> {
                        })
                        .create();
                dialog1.show();
                dialog1.getWindow().setLayout(width - 100, -2);
                break;
            case R.id.rl_nation:
                nationIndex = 0;
                Dialog dialog2 = new AlertDialog.Builder(this).setTitle("民族")
                        .setSingleChoiceItems(nations, nationIndex, (di, which) -> nationIndex = which)
                        .setPositiveButton("确认", (di, which) -> tv_nation.setText(nations[nationIndex]))
                        .setNegativeButton("取消", (di, which) -> {
                        })
                        .create();
                dialog2.show();
                dialog2.getWindow().setLayout(width - 100, hight - 100);
                break;
            case R.id.tv_married:
                // Only the code and the two buttons' colours change; nothing is sent until save.
                maritalStatus = "0";
                tv_married.setBackgroundResource(R.drawable.btn_blue14_bg);
                tv_unmarried.setBackgroundResource(R.drawable.white_14);
                tv_married.setTextColor(Color.parseColor("#FFFFFF"));
                tv_unmarried.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_unmarried:
                maritalStatus = "1";
                tv_unmarried.setBackgroundResource(R.drawable.btn_blue14_bg);
                tv_married.setBackgroundResource(R.drawable.white_14);
                tv_unmarried.setTextColor(Color.parseColor("#FFFFFF"));
                tv_married.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_man:
                tv_man.setBackgroundResource(R.drawable.btn_blue14_bg);
                tv_woman.setBackgroundResource(R.drawable.white_14);
                tv_man.setTextColor(Color.parseColor("#FFFFFF"));
                tv_woman.setTextColor(Color.parseColor("#999999"));
                sex = "1";
                break;
            case R.id.tv_woman:
                tv_woman.setBackgroundResource(R.drawable.btn_blue14_bg);
                tv_man.setBackgroundResource(R.drawable.white_14);
                tv_woman.setTextColor(Color.parseColor("#FFFFFF"));
                tv_man.setTextColor(Color.parseColor("#999999"));
                sex = "2";
                break;
            // Fetches again; if that succeeds, onSucceed hides the retry panel.
            case R.id.tv_try_again:
                getMyFilesEdit();
                break;
            default:
                break;
        }
    }


    /**
     * Posts only the user id; the reply comes back tagged GET_MY_FILES_EDIT_ID. An exception while
     * building or sending the request is swallowed, so nothing happens and no retry panel appears.
     */
    private void getMyFilesEdit() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            okHttpUtils.postJson(HttpApi.GET_MY_FILES_EDIT, jsonParams, HttpApi.GET_MY_FILES_EDIT_ID, this, this);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the profile strings and codes as they stand, plus one object per updataList entry with
     * its selected quota ids; an entry with no selected quota is sent with an empty
     * archiveItemQuotaEntityList array.
     */
    private void saveMyFilesEdit() {
        try {
            JSONObject jsonParams = okHttpUtils.getJsonParams();
            jsonParams.put("userId", spUtils.getUserId());
            jsonParams.put("realName", name);
            jsonParams.put("idNo", idNo);
            jsonParams.put("birthday", birthday);
            jsonParams.put("bloodType", bloodType);
            jsonParams.put("height", height);
            jsonParams.put("weight", weight);
            jsonParams.put("sex", sex);
            jsonParams.put("nationality", nationality);
            jsonParams.put("profession", profession);
            jsonParams.put("maritalStatus", maritalStatus);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < updataList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("additionalContent", updataList.get(i).getAdditionalContent());
                jsonObject.put("archiveId", updataList.get(i).getArchiveId());
                jsonObject.put("archiveName", updataList.get(i).getArchiveName());
                JSONArray jsonArray2 = new JSONArray();
                if (updataList.get(i).getArchiveItemQuotaEntityList().size() > 0) {
                    for (int j = 0; j < updataList.get(i).getArchiveItemQuotaEntityList().size(); j++) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("quotaId", updataList.get(i).getArchiveItemQuotaEntityList().get(j).getQuotaId());
                        jsonArray2.put(jsonObject2);
                    }
                }
                jsonObject.put("archiveItemQuotaEntityList", jsonArray2);
                jsonArray.put(jsonObject);
            }
            jsonParams.put("archiveItemEntityList", jsonArray);
            okHttpUtils.postJson(HttpApi.UPDATA_MY_FILES_EDIT, jsonParams, HttpApi.UPDATA_MY_FILES_EDIT_ID, this, this);

        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(JSONObject jsonObject, int what, CommonalityModel commonality)
            throws JSONException {
        // A missing body, model or status code ends the call with no change to the views.
        if (jsonObject == null || commonality == null)
            return;
        if (Utility.isEmpty(commonality.getStatusCode()))
            return;
        // Any reply that has a status code restores the form and the save label, including error
        // statuses, before the status is checked.
        ll_no_internet.setVisibility(View.GONE);
        scr.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        if (!"200".equals(commonality.getStatusCode())) {
            // Concatenating with "" makes a null error description show as the text "null".
            ToastUtils.showToast(EditFilesActivity.this, commonality.getErrorDesc() + "");
            return;
        }
        switch (what) {

            case HttpApi.GET_MY_FILES_EDIT_ID:
                setData(jsonObject);
                break;
            case HttpApi.UPDATA_MY_FILES_EDIT_ID:
                ToastUtils.showToast(EditFilesActivity.this, "保存成功");
                try {
                    // Age stays 0 when birthday cannot be parsed, for example when it was sent as
                    // "" because no date was chosen.
                    int age = 0;
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        age = StringUtils.getAgeByBirth(sdf.parse(birthday));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Overwrites the sex field with the label 男 or 女 (or ""), so after this the
                    // field no longer holds the "1"/"2" code; spUtils receives the label.
                    if ("1".equals(sex)) {
                        sex = "男";
                    } else if ("2".equals(sex)) {
                        sex = "女";
                    } else {
                        sex = "";
                    }
                    spUtils.setHeight(height);
                    spUtils.setWeight(weight);
                    spUtils.setBir(birthday);
                    spUtils.setSex(sex);
                    spUtils.setRealName(name);
                    spUtils.setAge(age + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closing happens only for the save reply; a fetch reply keeps the activity open.
                finish();
                break;
            default:
                break;
        }
    }

    private void setData(JSONObject jsonObject) {
        // Expects the reply to carry a "data" object, which is mapped onto
        // UserArchiveInfoInEditPageInfo; the archive item list is parsed from the same reply at
        // the end.
        UserArchiveInfoInEditPageInfo info = JsonUtilComm.jsonToBean(jsonObject.optJSONObject("data").toString(), UserArchiveInfoInEditPageInfo.class);
        name = info.getRealName();
        idNo = info.getIdNo();
        birthday = info.getBirthDate();
        sex = info.getSex();
        bloodType = info.getBloodType();
        height = info.getHeight();
        weight = info.getWeight();
        nationality = info.getNationality();
        profession = info.getProfession();
        maritalStatus = info.getMaritalStatus();
        doAuthentication = info.getDoAuthentication();
        // Unauthenticated users get the real name section, the divider, and the sex and birthday
        // rows hidden, tv_name cleared, and the label set to "去实名认证" in orange.
        if (!"1".equals(doAuthentication)) {
            ll_shiming.setVisibility(View.GONE);
            line_shiming.setVisibility(View.GONE);
            tv_name.setText("");
            iv_name_img.setBackgroundResource(R.mipmap.icon_file_no_ac);
            tv_name_ac.setText("去实名认证");
            tv_name_ac.setTextColor(Color.parseColor("#F96337"));
            rl_sex.setVisibility(View.GONE);
            rl_bir.setVisibility(View.GONE);
        } else {
            ll_shiming.setVisibility(View.VISIBLE);
            line_shiming.setVisibility(View.VISIBLE);
            tv_name.setText(name);
            tv_name_ac.setText("已实名认证");
            iv_name_img.setBackgroundResource(R.mipmap.icon_file_ac);
            tv_name_ac.setTextColor(Color.parseColor("#31BF60"));
            rl_sex.setVisibility(View.VISIBLE);
            rl_bir.setVisibility(View.VISIBLE);
            // With a stored sex, "1" shows 男 and any other non-empty value shows 女 as fixed text;
            // the selectable toggles are hidden.
            if (!Utility.isEmpty(sex)) {
                if ("1".equals(sex)) {
                    tv_sex.setText("男");
                } else {
                    tv_sex.setText("女");
                }
                tv_sex.setVisibility(View.VISIBLE);
                tv_man.setVisibility(View.GONE);
                tv_woman.setVisibility(View.GONE);
            } else {
                // No stored sex falls back to code "1" and shows the two toggles instead.
                sex = "1";
                tv_sex.setVisibility(View.GONE);
                tv_man.setVisibility(View.VISIBLE);
                tv_woman.setVisibility(View.VISIBLE);
            }
            // An empty birthday leaves tv_bir's text unchanged, so the save click can still match
            // the prompt text.
            if (!Utility.isEmpty(birthday)) {
                tv_bir.setText(birthday);
            }
        }
        // Only "0" selects married; any other non-empty value shows unmarried but keeps the
        // server's value in maritalStatus.
        if (!Utility.isEmpty(maritalStatus)) {
            if ("0".equals(maritalStatus)) {
                tv_married.setBackgroundResource(R.drawable.btn_blue14_bg);
                tv_unmarried.setBackgroundResource(R.drawable.white_14);
                tv_married.setTextColor(Color.parseColor("#FFFFFF"));
                tv_unmarried.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_unmarried.setBackgroundResource(R.drawable.btn_blue14_bg);
                tv_married.setBackgroundResource(R.drawable.white_14);
                tv_unmarried.setTextColor(Color.parseColor("#FFFFFF"));
                tv_married.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            // An empty status defaults to "1", unmarried, so save always sends a code.
            maritalStatus = "1";
            tv_unmarried.setBackgroundResource(R.drawable.btn_blue14_bg);
            tv_married.setBackgroundResource(R.drawable.white_14);
            tv_unmarried.setTextColor(Color.parseColor("#FFFFFF"));
            tv_married.setTextColor(Color.parseColor("#999999"));
        }
        // Only an exact empty string shows the prompt; any other value is shown as it is.
        if ("".equals(bloodType)) {
            tv_blood_type.setText("请选择血型");
        } else {
            tv_blood_type.setText(bloodType);
        }

        // Height and weight are shown as given; the weight filter applies to typing, not to this
        // setText.
        et_height.setText(height);
        et_weight.setText(weight);
        if ("".equals(nationality)) {
            tv_nation.setText("请选择民族");
        } else {
            tv_nation.setText(nationality);
        }
        if ("".equals(profession)) {
            tv_occupation.setText("请选择职业");
        } else {
            tv_occupation.setText(profession);
        }

        // The list and adapter are replaced on every fetch, so quota selections made before a
        // refetch are lost.
        list = JsonParse.getMyFilesEdit(jsonObject);
        myFilesEditAdapter = new MyFilesEditAdapter(this, list);
        lv_my_files.setAdapter(myFilesEditAdapter);
    }

    @Override
    public void onFail(int what) {
        // Hides the form and blanks the save label; tv_right keeps its click listener.
        ll_no_internet.setVisibility(View.VISIBLE);
        scr.setVisibility(View.GONE);
        tv_right.setText("");
    }

    @Override
    public void onError(int what, Exception e) {
        // Same view change as onFail, so a thrown error and a failed request look alike to the
        // user.
        ll_no_internet.setVisibility(View.VISIBLE);
        scr.setVisibility(View.GONE);
        tv_right.setText("");
    }
}
