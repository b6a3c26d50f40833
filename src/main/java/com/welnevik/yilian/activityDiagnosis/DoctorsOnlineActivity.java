/*
 * Shows a paged list of online doctors and lets the user narrow it by region, department, sort
 * order and a panel of consultation-method, doctor-title and price filters. initView fires the
 * first doctor-list request plus requests for the sort, region and department reference lists, and
 * every response comes back through onSucceed, which tells them apart by the HttpApi tag. The
 * region and department pickers share one two-column panel, ll_selector_address, whose rows in
 * listMain and listBranch are rebuilt by initList and initBranchList from whichever reference list
 * the tapped header selects. Each chosen filter is kept in a field, and applying a choice clears
 * listDoctorInfo, resets pageNum to 1 and calls getDoctorList, which sends every current filter at
 * once. onLoadMore instead advances pageNum, so the next page is appended to the list already
 * shown.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.ConditionScreenAdapter;
import com.welnevik.yilian.adapter.DiagnosisDoctorAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.bean.SelectoDeptInfo;
import com.welnevik.yilian.bean.SelectoSortingInfo;
import com.welnevik.yilian.bean.SelectorAddressInfo;
import com.welnevik.yilian.bean.SelectorMainInfo;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ActivityTaskManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 医师在线界面
 *
 */
public class DoctorsOnlineActivity extends BaseActivity implements NetWorkListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Empty-state view, made visible when a response status is not "200", when any request fails
     * or errors, or when page 1 of the doctor list comes back empty.
     */
    @BindView(R.id.rl_doctor_no_data)
    RelativeLayout rl_doctor_no_data;
    /**
     * Container whose touch listener, set in initView, consumes every touch.
     */
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    /**
     * RecyclerView listing the sort options inside rl_sort; adapterSort supplies its rows from
     * listSort.
     */
    @BindView(R.id.rl_sort_view)
    RecyclerView ll_sort;
    /**
     * Header icons and labels: each arrow is gray while its flag is -1 (nothing chosen) and blue
     * once a choice is applied, with the "_up" variants shown while that header's panel is open.
     */
    @BindView(R.id.iv_doctor_online_screen)
    ImageView iv_doctor_online_screen;
    @BindView(R.id.iv_doctor_desk_screen)
    ImageView iv_doctor_desk_screen;
    @BindView(R.id.tv_doctor_online_screen)
    TextView tv_doctor_online_screen;
    @BindView(R.id.tv_doctor_desk_screen)
    TextView tv_doctor_desk_screen;
    @BindView(R.id.iv_nearby_diagnosis_screen)
    ImageView iv_nearby_diagnosis_screen;
    @BindView(R.id.tv_nearby_diagnosis_screen)
    TextView tv_nearby_diagnosis_screen;
    @BindView(R.id.iv_nearby_diagnosis_sort)
    ImageView iv_nearby_diagnosis_sort;
    @BindView(R.id.tv_nearby_diagnosis_sort)
    TextView tv_nearby_diagnosis_sort;
    /**
     * The option views below sit in rl_screen; popOnclick keeps at most one option highlighted in
     * each group of consultation method, doctor title and price.
     */
    @BindView(R.id.tv_it_interrogation)
    TextView tv_it_interrogation;//图文问诊
    @BindView(R.id.tv_audio_interrogation)
    TextView tv_audio_interrogation;//语音问诊
    @BindView(R.id.tv_video_interrogation)
    TextView tv_video_interrogation;//视频问诊
    @BindView(R.id.tv_chief_doctor)
    TextView tv_chief_doctor;//主任医师
    @BindView(R.id.tv_vice_chair_doctor)
    TextView tv_vice_chair_doctor;//副主任医师
    @BindView(R.id.tv_indications_doctor)
    TextView tv_indications_doctor;//主治医师
    @BindView(R.id.tv_hospitalization_doctor)
    TextView tv_hospitalization_doctor;//住院医师
    @BindView(R.id.tv_less_than_50)
    TextView tv_less_than_50;//小于50
    @BindView(R.id.tv_50_100)
    TextView tv_50_100;//50-100
    @BindView(R.id.tv_100_150)
    TextView tv_100_150;//100-150
    @BindView(R.id.tv_greater_than_150)
    TextView tv_greater_than_150;//大于150
    /**
     * Wraps the doctor list; its load-more gesture calls onLoadMore, and it is hidden when the
     * first page comes back empty.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rv_diagnosis_doctor;
    /**
     * Left and right columns of the two-column picker; the left shows provinces or departments,
     * the right shows the cities or sub-departments of the highlighted left row.
     */
    @BindView(R.id.rl_selector_main)
    RecyclerView rl_selector_main;
    @BindView(R.id.rl_selector_branch)
    RecyclerView rl_selector_branch;
    /**
     * Filter panel; tapping its own area goes through OnClick to hideScreen, which closes it.
     */
    @BindView(R.id.rl_screen)
    RelativeLayout rl_screen;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    /**
     * One container serves both the region picker and the department picker, so hideAddress and
     * hideDesk both hide this same view.
     */
    @BindView(R.id.ll_selector_address)
    LinearLayout ll_selector_address;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Province or city code from the region picker; it stays null until a choice is made, and
     * org.json's put removes a key whose value is null, so requests leave regionCode out until
     * then.
     */
    private String regionCode;
    /**
     * Sub-department code from the department picker; null until chosen, so like regionCode it is
     * left out of requests until then.
     */
    private String deptCode;
    /**
     * The three filter fields below are set by popOnclick and only reach the server when tv_affirm
     * triggers getDoctorList; tv_cancel sets them to empty strings, which unlike null are still
     * sent as keys.
     */
    private String doctorType;//医师类型 1：住院医师 2：主治医师 3：副主任医师 4：主任医师
    private String interrogationType;//问诊方式 1：图文 2：语音 3： 视频
    private String priceType;//筛选价格 -50,50-100,50-150,150+
    /**
     * Replaced by the menu code of the sort entry picked in adapterSort's click handler.
     */
    private String sortWay = "1";//默认排序
    private DiagnosisDoctorAdapter adapterDoctor;
    /**
     * adapterMain and adapterBranch are reused for both the region and the department picker; type
     * decides which reference list their rows come from.
     */
    private ConditionScreenAdapter adapterMain;
    private ConditionScreenAdapter adapterBranch;
    private ConditionScreenAdapter adapterSort;
    /**
     * Reloaded from R.anim.pop_show each time a panel opens.
     */
    private Animation operatingAnim;
    /**
     * screenType only picks the title in initView; type is 0 for the region picker and 1 for the
     * department picker; mainPosition is the highlighted left-column row and is reset to 0
     * whenever a picker opens; sortPosition is the index of the last chosen sort, used to mark it
     * when listSort is rebuilt.
     */
    private int screenType = 0, mainPosition = 0, type = 0, sortPosition = 0;
    /**
     * isDept, isAddress and isScreen follow the same rule as isSort: -1 means no choice applied
     * (gray header), 0 means a choice applied (blue header).
     */
    private int isSort = 0, isDept = -1, isAddress = -1, isScreen = -1; //isSort ：0 为深色，-1 为浅色
    /**
     * The *IsShow flags let a second tap on the same header close its panel; opening any panel
     * first runs the other hide methods, which reset their flags, so only one panel is open at a
     * time.
     */
    private boolean isRefresh, screenIsShow = false, sortIsShow = false, addressIsShow = false, deskIsShow = false;
    /**
     * onSucceed may replace this reference with the list from the first page's response, so code
     * must read the field rather than keep an earlier reference to it.
     */
    private List<DoctorDetailInfo.DoctorDetail> listDoctorInfo = new ArrayList<>();//医师列表
    private List<SelectoSortingInfo> listSortingInfo = new ArrayList<>(); //获取排序方式列表
    private List<SelectorAddressInfo> listAddressInfo = new ArrayList<>(); //问诊医院地址列表
    private List<SelectoDeptInfo> listDeptInfo = new ArrayList<>(); //科室列表
    /**
     * Display rows for the picker columns and the sort panel, built from the reference lists; the
     * adapters hold these same lists, so refilling them and calling setNewData or
     * notifyDataSetChanged updates the screen.
     */
    private List<SelectorMainInfo> listMain = new ArrayList<>();
    private List<SelectorMainInfo> listBranch = new ArrayList<>();
    private List<SelectorMainInfo> listSort = new ArrayList<>();
    /**
     * Sent as "page" with a fixed "limit" of 15; for example pageNum 3 asks for rows 31 to 45.
     */
    private int pageNum = 1; //加载页码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_online);
        ActivityTaskManager.putActivity("DoctorsOnlineActivity", this);
        // Registered before initView so the load-more gesture reaches onLoadMore, which pages
        // through the same request getDoctorList builds.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        initView();
    }

    /**
     * Sets the title, fires the four initial requests, then attaches layout managers, adapters and
     * click handlers to the doctor list, both picker columns and the sort list.
     */
    private void initView() {
        if (screenType == 0) {
            tvTitle.setText("在线问诊");
        } else {
            tvTitle.setText("名医在线");
        }
        // Returning true consumes every touch on ll_screen, so touches there are not passed on to
        // the views behind it.
        ll_screen.setOnTouchListener(new View.OnTouchListener() {
                                         @Override
                                         public boolean onTouch(View view, MotionEvent motionEvent) {
                                             return true;
                                         }
                                     }

        );
        iv_right.setBackgroundResource(R.mipmap.icon_doctor_refresh);
        // getDoctorList also shows the progress indicator that onSucceed, onFail and onError hide.
        getDoctorList();
        getSortingList();
        getApproachInstitutionList();
        getDeptList();
        LinearLayoutManager doctorManager = new LinearLayoutManager(this);
        doctorManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_diagnosis_doctor.setLayoutManager(doctorManager);
        LinearLayoutManager mainManager = new LinearLayoutManager(this);
        mainManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_selector_main.setLayoutManager(mainManager);
        LinearLayoutManager branchManager = new LinearLayoutManager(this);
        branchManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_selector_branch.setLayoutManager(branchManager);
        LinearLayoutManager sortManager = new LinearLayoutManager(this);
        sortManager.setOrientation(LinearLayoutManager.VERTICAL);
        ll_sort.setLayoutManager(sortManager);
        // The four adapters are given the field lists themselves, so later clear-and-refill steps
        // on those lists show up once the adapter is told to redraw.
        adapterDoctor = new DiagnosisDoctorAdapter(R.layout.adapter_diagnosis_doctor, listDoctorInfo, 0);
        adapterMain = new ConditionScreenAdapter(R.layout.adapter_condition_screen, listMain, 0);
        adapterBranch = new ConditionScreenAdapter(R.layout.adapter_condition_screen, listBranch, -1);
        adapterSort = new ConditionScreenAdapter(R.layout.adapter_condition_screen, listSort, 2);
        // Tapping a left-column row stores it in mainPosition and rebuilds the right column from
        // that row's children; listBranch is cleared first because initBranchList only appends.
        // For example, tapping the third province sets mainPosition to 2 and fills the right
        // column with that province's cities.
        adapterMain.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mainPosition = position;
                listBranch.clear();
                initBranchList(type, position);
                // Redraws the left column so the isSelect values changed in initBranchList move
                // the highlight to the tapped row.
                adapterMain.notifyDataSetChanged();
                adapterBranch.setNewData(listBranch);
            }
        });
        // Tapping a right-column row applies the choice, looking it up in listAddressInfo or
        // listDeptInfo by mainPosition and position; these indexes line up because initList and
        // initBranchList build the rows from the same lists in the same order.
        adapterBranch.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An exception anywhere in this block ends the click without clearing the list or
                // sending a new request.
                try {
                    if (type == 0) {
                        hideAddress();
                        iv_doctor_online_screen.setImageResource(R.mipmap.icon_triangle_blue);
                        tv_doctor_online_screen.setTextColor(Color.parseColor("#3A9CF6"));
                        isAddress = 0;
                        // Choosing the "不限" city entry applies the whole province: the header
                        // shows the province name and regionCode becomes the province code instead
                        // of a city code.
                        if ("不限".equals(listAddressInfo.get(mainPosition).getCity().get(position).getCityName())) {
                            tv_doctor_online_screen.setText(listAddressInfo.get(mainPosition).getProvince());
                            regionCode = listAddressInfo.get(mainPosition).getCode();
                        } else {
                            tv_doctor_online_screen.setText(listAddressInfo.get(mainPosition).getCity().get(position).getCityName());
                            regionCode = listAddressInfo.get(mainPosition).getCity().get(position).getCode();
                        }
                    } else {
                        hideDesk();
                        iv_doctor_desk_screen.setImageResource(R.mipmap.icon_triangle_blue);
                        tv_doctor_desk_screen.setTextColor(Color.parseColor("#3A9CF6"));
                        isDept = 0;
                        tv_doctor_desk_screen.setText(listDeptInfo.get(mainPosition).getChildDepartmentList().get(position).getDepartmentName());
                        deptCode = listDeptInfo.get(mainPosition).getChildDepartmentList().get(position).getDepartmentCode();
                    }
                    // A new region or department starts again from page 1 with an emptied list, so
                    // onSucceed treats the response as a first page.
                    listDoctorInfo.clear();
                    pageNum = 1;
                    getDoctorList();
                } catch (Exception e) {
                }
            }
        });
        // Tapping a sort row marks the sort header as chosen, stores the row in sortPosition and
        // reloads page 1 with that row's menu code as sortWay, then closes the panel.
        adapterSort.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tv_nearby_diagnosis_sort.setTextColor(Color.parseColor("#3A9CF6"));
                iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_blue);
                isSort = 0;
                sortPosition = position;
                // listSort is built from listSortingInfo, so this guard only skips the lookup and
                // reload for a row that has no matching entry; the panel still closes.
                if (position < listSortingInfo.size()) {
                    tv_nearby_diagnosis_sort.setText(listSortingInfo.get(position).getMenuName());
                    sortWay = listSortingInfo.get(position).getMenuCode();
                    listDoctorInfo.clear();
                    pageNum = 1;
                    getDoctorList();
                }
                // The highlight in listSort is not moved here; it follows sortPosition the next
                // time initList(3) rebuilds the rows.
                adapterSort.setNewData(listSort);
                hideSort();
            }
        });
        rv_diagnosis_doctor.setAdapter(adapterDoctor);
        rl_selector_main.setAdapter(adapterMain);
        rl_selector_branch.setAdapter(adapterBranch);
        ll_sort.setAdapter(adapterSort);
    }

    /**
     * Dispatches taps on the back button, the refresh icon, the four header buttons and the two
     * panel backgrounds.
     */
    @OnClick({R.id.tv_back, R.id.ll_doctor_online_screen, R.id.ll_nearby_diagnosis_sort, R.id.ll_nearby_diagnosis_screen, R.id.rl_screen, R.id.rl_sort, R.id.ll_doctor_desk_screen, R.id.iv_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Refresh closes every panel and reloads page 1 with the filters still in place; each
            // reference list is requested again only while it is empty, so a refresh does not
            // append duplicate entries to the lists filled in onSucceed.
            case R.id.iv_right:
                iv_right.setBackgroundResource(R.mipmap.icon_doctor_refresh);
                listDoctorInfo.clear();
                pageNum = 1;
                hideAddress();
                hideDesk();
                hideSort();
                hideScreen();
                listDoctorInfo.clear();
                pageNum = 1;
                getDoctorList();
                if (listSortingInfo.size() < 1) {
                    getSortingList();
                }
                if (listAddressInfo.size() < 1) {
                    getApproachInstitutionList();
                }
                if (listDeptInfo.size() < 1) {
                    getDeptList();
                }
                break;
            // Opens or closes the region picker: the columns are rebuilt from listAddressInfo with
            // the first province highlighted and its cities on the right, matching mainPosition 0,
            // and both columns scroll back to the top.
            case R.id.ll_doctor_online_screen:
                type = 0;
                mainPosition = 0;
                if (isAddress == -1) {
                    iv_doctor_online_screen.setImageResource(R.mipmap.icon_triangle_gray_up);
                } else {
                    iv_doctor_online_screen.setImageResource(R.mipmap.icon_triangle_blue_up);
                }
                rl_screen.setVisibility(View.GONE);
                rl_sort.setVisibility(View.GONE);
                hideSort();
                hideScreen();
                hideDesk();
                listMain.clear();
                listBranch.clear();
                initList(type);
                rl_selector_main.scrollToPosition(0);
                rl_selector_branch.scrollToPosition(0);
                adapterMain.setNewData(listMain);
                adapterBranch.setNewData(listBranch);
                // A second tap on the same header closes the picker; otherwise the shared
                // container is shown and the pop_show animation is attached.
                if (addressIsShow) {
                    addressIsShow = false;
                    hideAddress();
                } else {
                    addressIsShow = true;
                    ll_selector_address.setVisibility(View.VISIBLE);
                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_show);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    // setAnimation attaches the loaded animation to the view rather than calling
                    // startAnimation; hideAddress and hideDesk clear it again.
                    ll_selector_address.setAnimation(operatingAnim);
                }
                break;
            // Same flow as the region header but with type 1, so the columns are rebuilt from
            // listDeptInfo and a right-column tap sets deptCode.
            case R.id.ll_doctor_desk_screen:
                type = 1;
                mainPosition = 0;
                if (isDept == -1) {
                    iv_doctor_desk_screen.setImageResource(R.mipmap.icon_triangle_gray_up);
                } else {
                    iv_doctor_desk_screen.setImageResource(R.mipmap.icon_triangle_blue_up);
                }
                rl_screen.setVisibility(View.GONE);
                rl_sort.setVisibility(View.GONE);
                hideSort();
                hideScreen();
                hideAddress();
                listMain.clear();
                listBranch.clear();
                initList(type);
                adapterMain.setNewData(listMain);
                adapterBranch.setNewData(listBranch);
                rl_selector_main.scrollToPosition(0);
                rl_selector_branch.scrollToPosition(0);
                if (deskIsShow) {
                    deskIsShow = false;
                    hideDesk();
                } else {
                    deskIsShow = true;
                    ll_selector_address.setVisibility(View.VISIBLE);
                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_show);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    ll_selector_address.setAnimation(operatingAnim);
                }
                break;
            // Opens or closes the sort panel; the header label turns gray or blue by isSort, and
            // listSort is rebuilt with the row at sortPosition marked.
            case R.id.ll_nearby_diagnosis_sort:
                if (isSort == -1) {
                    iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_gray_up);
                    tv_nearby_diagnosis_sort.setTextColor(Color.parseColor("#666666"));
                } else {
                    tv_nearby_diagnosis_sort.setTextColor(Color.parseColor("#3A9CF6"));
                    iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_blue_up);
                }
                listSort.clear();
                // initList also empties listMain and listBranch whatever its argument; the picker
                // rows are rebuilt the next time the region or department header is tapped.
                initList(3);
                adapterSort.setNewData(listSort);
                ll_selector_address.setVisibility(View.GONE);
                rl_screen.setVisibility(View.GONE);
                hideAddress();
                hideDesk();
                hideScreen();
                if (sortIsShow) {
                    sortIsShow = false;
                    hideSort();
                } else {
                    sortIsShow = true;
                    rl_sort.setVisibility(View.VISIBLE);
                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_show);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    rl_sort.setAnimation(operatingAnim);
                }
                break;
            // Opens or closes the filter panel; its option highlights are not rebuilt, so they
            // still show the choices left by popOnclick.
            case R.id.ll_nearby_diagnosis_screen:
                if (isScreen == -1) {
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray_up);
                } else {
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_blue_up);
                }
                ll_selector_address.setVisibility(View.GONE);
                rl_sort.setVisibility(View.GONE);
                hideSort();
                hideDesk();
                hideAddress();
                if (screenIsShow) {
                    screenIsShow = false;
                    hideScreen();
                } else {
                    screenIsShow = true;
                    rl_screen.setVisibility(View.VISIBLE);
                    operatingAnim = AnimationUtils.loadAnimation(this, R.anim.pop_show);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    rl_screen.setAnimation(operatingAnim);
                }
                break;
            // Tapping either panel's own area closes it and resets its *IsShow flag through the
            // hide method.
            case R.id.rl_screen:
                hideScreen();
                break;
            case R.id.rl_sort:
                hideSort();
                break;

        }
    }

    /**
     * Each hide method puts its header arrow back to the down-pointing gray or blue icon according
     * to its flag, resets its open flag, clears any attached animation and hides the panel.
     */
    private void hideDesk() {
        if (isDept == -1) {
            iv_doctor_desk_screen.setImageResource(R.mipmap.icon_triangle_gray);
        } else {
            iv_doctor_desk_screen.setImageResource(R.mipmap.icon_triangle_blue);
        }
        deskIsShow = false;
        ll_selector_address.clearAnimation();
        ll_selector_address.setVisibility(View.GONE);
    }

    /**
     * Hides the same container as hideDesk, so calling either one also closes the other picker.
     */
    private void hideAddress() {
        if (isAddress == -1) {
            iv_doctor_online_screen.setImageResource(R.mipmap.icon_triangle_gray);
        } else {
            iv_doctor_online_screen.setImageResource(R.mipmap.icon_triangle_blue);
        }
        addressIsShow = false;
        ll_selector_address.clearAnimation();
        ll_selector_address.setVisibility(View.GONE);
    }

    private void hideScreen() {
        if (isScreen == -1) {
            iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray);
        } else {
            iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_blue);
        }
        screenIsShow = false;
        rl_screen.clearAnimation();
        rl_screen.setVisibility(View.GONE);
    }

    private void hideSort() {
        if (isSort == -1) {
            iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_gray);
        } else {
            iv_nearby_diagnosis_sort.setImageResource(R.mipmap.icon_triangle_blue);
        }
        sortIsShow = false;
        rl_sort.clearAnimation();
        rl_sort.setVisibility(View.GONE);
    }

    /**
     * Handles taps inside the filter panel: an option tap only stores its code and highlights it
     * after graying the rest of its group, and nothing is requested until tv_affirm.
     */
    public void popOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_it_interrogation:
                // For example, tapping the picture-and-text option sets interrogationType to "1",
                // grays all three method options, then highlights this one.
                interrogationType = "1";
                clearInterrogationAttribute();
                tv_it_interrogation.setTextColor(Color.parseColor("#3A9CF6"));
                tv_it_interrogation.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_audio_interrogation:
                interrogationType = "2";
                clearInterrogationAttribute();
                tv_audio_interrogation.setTextColor(Color.parseColor("#3A9CF6"));
                tv_audio_interrogation.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_video_interrogation:
                interrogationType = "3";
                clearInterrogationAttribute();
                tv_video_interrogation.setTextColor(Color.parseColor("#3A9CF6"));
                tv_video_interrogation.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_chief_doctor:
                // Codes follow the doctorType field comment: 4 for the chief title down to 1 for
                // the resident title; getDoctorList sends the value as expertLevel.
                doctorType = "4";
                clearDoctorAttribute();
                tv_chief_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_chief_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_vice_chair_doctor:
                doctorType = "3";
                clearDoctorAttribute();
                tv_vice_chair_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_vice_chair_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_indications_doctor:
                doctorType = "2";
                clearDoctorAttribute();
                tv_indications_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_indications_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_hospitalization_doctor:
                doctorType = "1";
                clearDoctorAttribute();
                tv_hospitalization_doctor.setTextColor(Color.parseColor("#3A9CF6"));
                tv_hospitalization_doctor.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_less_than_50:
                // Price codes are sent unchanged as priceRangeCode, for example "50-100" for the
                // second price option.
                priceType = "-50";
                clearPriceAttribute();
                tv_less_than_50.setTextColor(Color.parseColor("#3A9CF6"));
                tv_less_than_50.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_50_100:
                priceType = "50-100";
                clearPriceAttribute();
                tv_50_100.setTextColor(Color.parseColor("#3A9CF6"));
                tv_50_100.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_100_150:
                priceType = "100-150";
                clearPriceAttribute();
                tv_100_150.setTextColor(Color.parseColor("#3A9CF6"));
                tv_100_150.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            case R.id.tv_greater_than_150:
                priceType = "150+";
                clearPriceAttribute();
                tv_greater_than_150.setTextColor(Color.parseColor("#3A9CF6"));
                tv_greater_than_150.setBackgroundResource(R.drawable.bg_3a9cf6_4);
                break;
            // Cancel empties all three filters, grays every option and marks the header as
            // unfiltered with the up arrow because the panel stays open; the list is only reloaded
            // when tv_affirm is tapped.
            case R.id.tv_cancel:
                isScreen = -1;
                tv_nearby_diagnosis_screen.setTextColor(Color.parseColor("#666666"));
                iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray_up);
                interrogationType = "";
                doctorType = "";
                priceType = "";
                tv_it_interrogation.setTextColor(Color.parseColor("#666666"));
                tv_it_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
                tv_audio_interrogation.setTextColor(Color.parseColor("#666666"));
                tv_audio_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
                tv_video_interrogation.setTextColor(Color.parseColor("#666666"));
                tv_video_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
                tv_chief_doctor.setTextColor(Color.parseColor("#666666"));
                tv_chief_doctor.setBackgroundResource(R.drawable.bg_frame_4);
                tv_vice_chair_doctor.setTextColor(Color.parseColor("#666666"));
                tv_vice_chair_doctor.setBackgroundResource(R.drawable.bg_frame_4);
                tv_indications_doctor.setTextColor(Color.parseColor("#666666"));
                tv_indications_doctor.setBackgroundResource(R.drawable.bg_frame_4);
                tv_hospitalization_doctor.setTextColor(Color.parseColor("#666666"));
                tv_hospitalization_doctor.setBackgroundResource(R.drawable.bg_frame_4);
                tv_less_than_50.setTextColor(Color.parseColor("#666666"));
                tv_less_than_50.setBackgroundResource(R.drawable.bg_frame_4);
                tv_50_100.setTextColor(Color.parseColor("#666666"));
                tv_50_100.setBackgroundResource(R.drawable.bg_frame_4);
                tv_100_150.setTextColor(Color.parseColor("#666666"));
                tv_100_150.setBackgroundResource(R.drawable.bg_frame_4);
                tv_greater_than_150.setTextColor(Color.parseColor("#666666"));
                tv_greater_than_150.setBackgroundResource(R.drawable.bg_frame_4);
                break;
            // Confirm reloads page 1 with the current filters, closes the panel, then colors the
            // header by whether any filter is set; TextUtils.isEmpty treats null and "" alike, so
            // only priceType "150+" set gives isScreen 0 and a blue header, while all three empty
            // gives -1 and gray.
            case R.id.tv_affirm:
                listDoctorInfo.clear();
                pageNum = 1;
                getDoctorList();
                screenIsShow = false;
                hideScreen();
                if (TextUtils.isEmpty(interrogationType) && TextUtils.isEmpty(doctorType) && TextUtils.isEmpty(priceType)) {
                    isScreen = -1;
                } else {
                    isScreen = 0;
                }
                if (isScreen == -1) {
                    tv_nearby_diagnosis_screen.setTextColor(Color.parseColor("#666666"));
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_gray);
                } else {
                    tv_nearby_diagnosis_screen.setTextColor(Color.parseColor("#3A9CF6"));
                    iv_nearby_diagnosis_screen.setImageResource(R.mipmap.icon_triangle_blue);
                }
                break;
        }
    }

    /**
     * @function 清除问诊方式属性
     */
    private void clearInterrogationAttribute() {
        tv_it_interrogation.setTextColor(Color.parseColor("#666666"));
        tv_audio_interrogation.setTextColor(Color.parseColor("#666666"));
        tv_video_interrogation.setTextColor(Color.parseColor("#666666"));
        tv_it_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
        tv_audio_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
        tv_video_interrogation.setBackgroundResource(R.drawable.bg_frame_4);
    }

    /**
     * @function 清除医师类别属性
     */
    private void clearDoctorAttribute() {
        tv_chief_doctor.setTextColor(Color.parseColor("#666666"));
        tv_vice_chair_doctor.setTextColor(Color.parseColor("#666666"));
        tv_indications_doctor.setTextColor(Color.parseColor("#666666"));
        tv_hospitalization_doctor.setTextColor(Color.parseColor("#666666"));
        tv_chief_doctor.setBackgroundResource(R.drawable.bg_frame_4);
        tv_vice_chair_doctor.setBackgroundResource(R.drawable.bg_frame_4);
        tv_indications_doctor.setBackgroundResource(R.drawable.bg_frame_4);
        tv_hospitalization_doctor.setBackgroundResource(R.drawable.bg_frame_4);
    }

    /**
     * @function 清除价格属性
     */
    private void clearPriceAttribute() {
        tv_less_than_50.setTextColor(Color.parseColor("#666666"));
        tv_50_100.setTextColor(Color.parseColor("#666666"));
        tv_100_150.setTextColor(Color.parseColor("#666666"));
        tv_greater_than_150.setTextColor(Color.parseColor("#666666"));
        tv_less_than_50.setBackgroundResource(R.drawable.bg_frame_4);
        tv_50_100.setBackgroundResource(R.drawable.bg_frame_4);
        tv_100_150.setBackgroundResource(R.drawable.bg_frame_4);
        tv_greater_than_150.setBackgroundResource(R.drawable.bg_frame_4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSucceed(JSONObject result, int tag, CommonalityModel commonalityModel) throws JSONException {
        // The progress indicator is hidden first for every response, whatever its tag or status.
        hideProgress();
        // A missing result, model or status code returns at once, before any list or the load-more
        // state is touched.
        if (result == null || commonalityModel == null || Utility.isEmpty(commonalityModel.getStatusCode())) {
            return;
        }
        // Any status other than "200" shows the empty view for every tag, including the
        // reference-list requests.
        if (!"200".equals(commonalityModel.getStatusCode())) {
            rl_doctor_no_data.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        switch (tag) {
            case HttpApi.GET_DOCTOR_LIST_ID://获取医师列表
                hideProgress();
                if (result != null && !result.isNull("data")) {
                    JSONObject jsonObject = result.optJSONObject("data");
                    if (jsonObject != null) {
                        DoctorDetailInfo doctorDetailInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), DoctorDetailInfo.class);
                        // A non-empty page is appended when the list already holds doctors,
                        // otherwise the response list becomes listDoctorInfo and the adapter is
                        // reattached; for example, page 1 with 15 doctors becomes the list, and a
                        // page 2 with 7 more brings it to 22.
                        if (doctorDetailInfo.getList().size() > 0) {
                            rl_doctor_no_data.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                            if (listDoctorInfo.size() > 0) {
                                listDoctorInfo.addAll(doctorDetailInfo.getList());
                                adapterDoctor.setNewData(listDoctorInfo);
                            } else {
                                listDoctorInfo = doctorDetailInfo.getList();
                                adapterDoctor.setNewData(listDoctorInfo);
                                rv_diagnosis_doctor.setAdapter(adapterDoctor);
                            }
                        } else {
                            // An empty page after the first only stops the load-more indicator and
                            // keeps the rows already shown; an empty first page swaps the list for
                            // the empty-state view.
                            if (pageNum > 1) {
                                swipeToLoadLayout.setLoadingMore(false);
                            } else {
                                rl_doctor_no_data.setVisibility(View.VISIBLE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            // Sort options are appended to listSortingInfo, so the sort panel can only be filled
            // once this response has arrived.
            case HttpApi.GET_SORTING_LIST_ID://获取排序方式列表
                if (result != null && !result.isNull("data")) {
                    JSONArray jsonArray = result.optJSONArray("data");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            SelectoSortingInfo sortingInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), SelectoSortingInfo.class);
                            listSortingInfo.add(sortingInfo);
                        }
                    }
                }
                break;
            // Provinces with their nested cities are appended; null entries in the array are
            // skipped.
            case HttpApi.GET_CITY_LIST_ID://获取问诊地址列表
                if (result != null && !result.isNull("data")) {
                    JSONArray jsonArrayHospital = result.optJSONArray("data");
                    if (jsonArrayHospital != null) {
                        for (int i = 0; i < jsonArrayHospital.length(); i++) {
                            JSONObject jsonObject = jsonArrayHospital.optJSONObject(i);
                            if (jsonObject != null) {
                                SelectorAddressInfo addressInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), SelectorAddressInfo.class);
                                listAddressInfo.add(addressInfo);
                            }
                        }
                    }
                }
                break;
            // Departments with their child departments are appended; initList and initBranchList
            // read them for the department picker.
            case HttpApi.GET_DEPT_LIST_ID://获取科室列表
                if (result != null && !result.isNull("data")) {
                    JSONArray jsonArrayDept = result.optJSONArray("data");
                    if (jsonArrayDept != null) {
                        for (int i = 0; i < jsonArrayDept.length(); i++) {
                            JSONObject jsonObject = jsonArrayDept.optJSONObject(i);
                            SelectoDeptInfo deptInfo = JsonUtilComm.jsonToBean(jsonObject.toString(), SelectoDeptInfo.class);
                            listDeptInfo.add(deptInfo);
                        }
                    }
                }
                break;
        }
        // Every "200" response, whatever its tag, ends with the load-more indicator stopped.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onFail(int tag) {
        hideProgress();
        rl_doctor_no_data.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onError(int tag, Exception result) {
        hideProgress();
        rl_doctor_no_data.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * @function 获取排序方式列表
     */
    private void getSortingList() {
        try {
            // Starts from the shared parameters returned by okHttpUtils.getJsonParams and adds
            // type 1; the reply is handled under GET_SORTING_LIST_ID in onSucceed.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("type", 1);
            okHttpUtils.postJson(HttpApi.GET_SORTING_LIST, jsonObject, HttpApi.GET_SORTING_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * @function 获取问诊地址列表
     */
    private void getApproachInstitutionList() {
        try {
            // Sends only the shared parameters; the reply fills listAddressInfo under
            // GET_CITY_LIST_ID.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.GET_CITY_LIST, jsonObject, HttpApi.GET_CITY_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * @function 获取科室类别
     */
    private void getDeptList() {
        try {
            // Sends only the shared parameters; the reply fills listDeptInfo under
            // GET_DEPT_LIST_ID.
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            okHttpUtils.postJson(HttpApi.GET_DEPT_LIST, jsonObject, HttpApi.GET_DEPT_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * @function 获取医师列表
     */
    private void getDoctorList() {
        // Builds the doctor-list request from the shared parameters plus every current filter,
        // page and page size; for example after one onLoadMore from page 1 it sends page 2 with
        // limit 15 and the same filters.
        try {
            // Shows the progress indicator that each of the response callbacks hides.
            showProgress();
            JSONObject jsonObject = okHttpUtils.getJsonParams();
            jsonObject.put("deptCode", deptCode);
            jsonObject.put("sortWay", sortWay);
            jsonObject.put("regionCode", regionCode);
            jsonObject.put("onlineType", 1);
            jsonObject.put("page", pageNum);
            jsonObject.put("limit", 15);
            jsonObject.put("itemMethod", interrogationType);
            jsonObject.put("expertLevel", doctorType);
            jsonObject.put("priceRangeCode", priceType);
            okHttpUtils.postJson(HttpApi.GET_DOCTOR_LIST, jsonObject, HttpApi.GET_DOCTOR_LIST_ID, this, this);
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds picker rows: 0 fills the columns from listAddressInfo, 1 from listDeptInfo and 3
     * fills listSort from listSortingInfo, while any other value leaves the columns empty. The
     * left column highlights its first row and the right column takes that first row's children,
     * which is why callers reset mainPosition to 0. An empty source list returns early and leaves
     * the panel empty.
     */
    private void initList(int position) {
        listMain.clear();
        listBranch.clear();
        if (position == 0) {
            if (listAddressInfo.size() < 1) {
                return;
            }
            for (int i = 0; i < listAddressInfo.size(); i++) {
                SelectorMainInfo selectorMainInfo = new SelectorMainInfo();
                selectorMainInfo.setMainName(listAddressInfo.get(i).getProvince());
                if (i == 0) {
                    selectorMainInfo.setIsSelect(0);
                } else {
                    selectorMainInfo.setIsSelect(-1);
                }
                listMain.add(selectorMainInfo);
            }
            List<SelectorAddressInfo.CityBean> cityBeanList = listAddressInfo.get(0).getCity();
            if (cityBeanList.size() < 1) {
                return;
            }
            for (int j = 0; j < cityBeanList.size(); j++) {
                SelectorMainInfo selectorBranchInfo = new SelectorMainInfo();
                selectorBranchInfo.setMainName(cityBeanList.get(j).getCityName());
                listBranch.add(selectorBranchInfo);
            }
        } else if (position == 1) {
            if (listDeptInfo.size() < 1) {
                return;
            }
            for (int i = 0; i < listDeptInfo.size(); i++) {
                SelectorMainInfo selectorMainInfo = new SelectorMainInfo();
                selectorMainInfo.setMainName(listDeptInfo.get(i).getDepartmentName());
                if (i == 0) {
                    selectorMainInfo.setIsSelect(0);
                } else {
                    selectorMainInfo.setIsSelect(-1);
                }
                listMain.add(selectorMainInfo);
            }
            List<SelectoDeptInfo.ChildDepartmentListBean> childDepartmentListBeen = listDeptInfo.get(0).getChildDepartmentList();
            if (childDepartmentListBeen.size() < 1) {
                return;
            }
            for (int j = 0; j < childDepartmentListBeen.size(); j++) {
                SelectorMainInfo selectorBranchInfo = new SelectorMainInfo();
                selectorBranchInfo.setMainName(childDepartmentListBeen.get(j).getDepartmentName());
                listBranch.add(selectorBranchInfo);
            }
        } else if (position == 3) {
            if (listSortingInfo.size() < 1) {
                return;
            }
            for (int i = 0; i < listSortingInfo.size(); i++) {
                SelectorMainInfo selectorSortInfo = new SelectorMainInfo();
                // The row at sortPosition gets isSelect 0 and the rest -1; for example, after the
                // third option was chosen, sortPosition 2 marks the third row.
                if (sortPosition == i) {
                    selectorSortInfo.setIsSelect(0);
                } else {
                    selectorSortInfo.setIsSelect(-1);
                }
                selectorSortInfo.setMainName(listSortingInfo.get(i).getMenuName());
                listSort.add(selectorSortInfo);
            }
        }
    }

    /**
     * Moves the left-column highlight to mainPosition and appends that row's children to
     * listBranch without clearing it, so the caller must clear listBranch first; the parameters
     * take the same names as the fields but are read as passed.
     */
    private void initBranchList(int type, int mainPosition) {
        if (type == 0) {
            for (int i = 0; i < listMain.size(); i++) {
                if (i == mainPosition) {
                    listMain.get(i).setIsSelect(0);
                } else {
                    listMain.get(i).setIsSelect(-1);
                }
            }
            // Indexes listAddressInfo with the left-column row number, which works because
            // initList built listMain from this list in the same order.
            List<SelectorAddressInfo.CityBean> cityBeanList = listAddressInfo.get(mainPosition).getCity();
            for (int j = 0; j < cityBeanList.size(); j++) {
                SelectorMainInfo selectorBranchInfo = new SelectorMainInfo();
                selectorBranchInfo.setMainName(cityBeanList.get(j).getCityName());
                listBranch.add(selectorBranchInfo);
            }
        } else if (type == 1) {
            for (int i = 0; i < listMain.size(); i++) {
                if (i == mainPosition) {
                    listMain.get(i).setIsSelect(0);
                } else {
                    listMain.get(i).setIsSelect(-1);
                }
            }
            // Same lookup for departments: the left-column row number indexes listDeptInfo, whose
            // child departments fill the right column.
            List<SelectoDeptInfo.ChildDepartmentListBean> childDepartmentListBeen = listDeptInfo.get(mainPosition).getChildDepartmentList();
            for (int j = 0; j < childDepartmentListBeen.size(); j++) {
                SelectorMainInfo selectorBranchInfo = new SelectorMainInfo();
                selectorBranchInfo.setMainName(childDepartmentListBeen.get(j).getDepartmentName());
                listBranch.add(selectorBranchInfo);
            }
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = true;
        pageNum += 1;
        getDoctorList();
    }
}
