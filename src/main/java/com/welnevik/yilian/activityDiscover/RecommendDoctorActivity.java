/*
 * Shows a paged list of doctors from the server, lets the user filter it by name, and returns a
 * picked doctor to the caller. Requests go through okHttpUtils with this activity as listener.
 * onSucceed, onFail and onError share pageNum and doctorName with the request methods and switch
 * the screen between the list, an empty-result view and a no-network view. Pull-to-refresh goes
 * back to page 1 and load-more moves to the next page. Each of these, the search box and the retry
 * button choose the plain or the name-filtered request by whether doctorName is empty.
 */
package com.welnevik.yilian.activityDiscover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.RecommendDoctorAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DoctorDetailInfo;
import com.welnevik.yilian.dialog.RecommendDoctorDialog;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonUtilComm;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendDoctorActivity extends BaseActivity implements NetWorkListener, RecommendDoctorAdapter.MyCallBack, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_remind_no_data)
    LinearLayout ll_remind_no_data;
    @BindView(R.id.ll_no_internet)
    LinearLayout ll_no_internet;
    @BindView(R.id.tv_try_again)
    TextView tv_try_again;
    private RecommendDoctorAdapter mAdapter;
    /**
     * Backing list given to the adapter; replaced by the server's list on a first-page load and
     * appended to on later pages.
     */
    private ArrayList<DoctorDetailInfo.DoctorDetail> listDoctorInfo = new ArrayList<>();
    /**
     * Sent back to the caller as the "data" extra; items are only ever added to it.
     */
    private ArrayList<DoctorDetailInfo.DoctorDetail> backDoctorInfo = new ArrayList<>();
    /**
     * 1-based page asked for next; each request asks for up to 15 doctors.
     */
    private int pageNum = 1;
    /**
     * Last trimmed search text, null until the first search; when it is null or empty, refresh,
     * load-more and retry use the unfiltered list.
     */
    String doctorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_doctor);
        initView();
    }

    private void initView() {
        tv_back.setOnClickListener(v -> finish());
        // doctorName is still null here, so the first load is page 1 of the unfiltered list.
        getDoctorList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        (recyclerView).setLayoutManager(manager);
        // Item widget clicks come back to this activity through onItemWidgetClickListener.
        mAdapter = new RecommendDoctorAdapter(R.layout.item_recommend_doctor_layout, listDoctorInfo, 0, this);
        (recyclerView).setAdapter(mAdapter);

        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; any other action returns false so the
            // EditText keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //获取关键字Search
                doctorName = et_search.getText().toString();
                doctorName = doctorName.trim();
                // A new search starts again from page 1, so its response replaces the list instead
                // of being appended.
                pageNum = 1;
                // Searching with an empty box goes back to the unfiltered list.
                if (Utility.isEmpty(doctorName)) {
                    getDoctorList();
                } else {
                    getDoctorListForName(doctorName);
                }
                return true;
            }
            return false;
        });

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the last kind of request with the current pageNum, which after a
                // failed load-more is still the advanced page.
                if (Utility.isEmpty(doctorName)) {
                    getDoctorList();
                } else {
                    getDoctorListForName(doctorName);
                }
            }
        });
    }

    private void getDoctorList() {
        try {
            // Any exception while building or posting the request is caught and ignored.
            showProgress();
            JSONObject object = okHttpUtils.getJsonParams();
            object.put("sortWay", 6);
            object.put("onlineType", 1);
            object.put("page", pageNum);
            object.put("limit", 15);
            okHttpUtils.postJson(HttpApi.GET_DOCTOR_LIST, object, HttpApi.GET_DOCTOR_LIST_ID, this, this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same request as getDoctorList plus doctorName; both use GET_DOCTOR_LIST_ID, so onSucceed
     * handles their responses the same way.
     */
    private void getDoctorListForName(String searchName) {
        try {
            showProgress();
            JSONObject object = okHttpUtils.getJsonParams();
            object.put("sortWay", 6);
            object.put("onlineType", 1);
            object.put("doctorName", searchName);
            object.put("page", pageNum);
            object.put("limit", 15);
            okHttpUtils.postJson(HttpApi.GET_DOCTOR_LIST, object, HttpApi.GET_DOCTOR_LIST_ID, this, this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSucceed(JSONObject response, int what, CommonalityModel commonalityModel) throws JSONException {
        hideProgress();
        // Acts only on a non-null response whose status code is non-empty; otherwise it returns
        // without touching any view.
        if (response != null) {
            if (commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
                if ("200".equals(commonalityModel.getStatusCode())) {
                    switch (what) {
                        case HttpApi.GET_DOCTOR_LIST_ID:
                            ll_no_internet.setVisibility(View.GONE);
                            hideProgress();
                            // Parses the response's data object into DoctorDetailInfo, whose list
                            // holds this page of doctors.
                            DoctorDetailInfo info = JsonUtilComm.jsonToBean(response.optJSONObject("data").toString(), DoctorDetailInfo.class);
                            if (info.getList().size() > 0) {
                                ll_remind_no_data.setVisibility(View.GONE);
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                                // Example: with pageNum 3, the new doctors are appended after the
                                // 30 already shown; with pageNum 1, the server's list replaces the
                                // old one.
                                if (pageNum > 1) {
                                    listDoctorInfo.addAll(info.getList());
                                    mAdapter.setNewData(listDoctorInfo);
                                } else {
                                    listDoctorInfo = info.getList();
                                    mAdapter.setNewData(listDoctorInfo);
                                }
                            } else {
                                // An empty later page only shows a no-more-data toast and keeps
                                // the current list; an empty first page shows the no-data view
                                // instead.
                                if (pageNum > 1) {
                                    ToastUtils.showToast(this, "无更多数据了");
                                } else {
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                    ll_remind_no_data.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                    }
                } else {
                    // Any status other than "200" shows the no-network view and the server's error
                    // text; the + "" turns a null description into the text "null".
                    hideProgress();
                    swipeToLoadLayout.setVisibility(View.GONE);
                    ll_remind_no_data.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(this, commonalityModel.getErrorDesc() + "");
                }
                // Stops both swipe indicators for every handled response, whether it succeeded or
                // not.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                et_search.clearFocus();
            }
        }
    }

    @Override
    public void onFail(int what) {
        hideProgress();
        et_search.clearFocus();
        //取消下拉刷新 或者 加载更多
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int what, Exception e) {
        hideProgress();
        et_search.clearFocus();
        //取消下拉刷新 或者 加载更多
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemWidgetClickListener(View v, int position) {
        // Tapping tv_recommend adds the doctor at position to backDoctorInfo, returns that list as
        // the "data" extra with RESULT_OK and closes the screen; any other widget opens
        // RecommendDoctorDialog for that doctor instead.
        if (v.getId() == R.id.tv_recommend) {
            backDoctorInfo.add(listDoctorInfo.get(position));
            Intent intent = new Intent();
            intent.putExtra("data", backDoctorInfo);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            RecommendDoctorDialog recommendDoctorDialog = new RecommendDoctorDialog(this, false, listDoctorInfo.get(position));
            recommendDoctorDialog.show();
        }

    }

    @Override
    public void onRefresh() {
        // Clears the list and refreshes the adapter before asking for page 1 again with the
        // current filter.
        pageNum = 1;
        listDoctorInfo.clear();
        mAdapter.notifyDataSetChanged();
        if (Utility.isEmpty(doctorName)) {
            getDoctorList();
        } else {
            getDoctorListForName(doctorName);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a failed load pageNum still points at the page
        // that never arrived.
        pageNum++;
        if (Utility.isEmpty(doctorName)) {
            getDoctorList();
        } else {
            getDoctorListForName(doctorName);
        }
    }
}
