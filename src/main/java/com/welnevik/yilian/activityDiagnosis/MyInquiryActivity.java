/*
 * Lists the user's inquiry records in a paged, pull-to-refresh list and opens the order details
 * screen for a tapped row. onResume and onRefresh reset pageNum to 1, and onLoadMore increments
 * it; each then calls getHttpMyInquiry, which posts a JSON request with the user id, a limit of
 * ten and the current page as offset. The reply arrives in onSucceed, onFail or onError. Those
 * callbacks either replace or extend the shared list, and they switch between the list, the
 * no-data panel and the no-network panel.
 */
package com.welnevik.yilian.activityDiagnosis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.Interface.OnItemClickListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.adapter.MyInquiryAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.InquiryRecordBean;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
*
* 我的问诊
* */
public class MyInquiryActivity extends BaseActivity implements NetWorkListener, OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_back)
  TextView tv_back;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.swipe_target)
  RecyclerView mRecyclerView;
  MyInquiryAdapter adapter;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  private Context mContext;
  /**
   * Backing list for the adapter, also read by the item click listener; a first page replaces it
   * and later pages append to it.
   */
  private List<InquiryRecordBean.DataBean> list = new ArrayList<>();
  @BindView(R.id.ll_remind_no_data)
  LinearLayout ll_remind_no_data;
  @BindView(R.id.ll_no_internet)
  LinearLayout ll_no_internet;
  @BindView(R.id.no_internet_text)
  TextView no_internet_text;
  @BindView(R.id.tv_try_again)
  TextView tv_try_again;
  @BindView(R.id.no_remind_data_text)
  TextView no_remind_data_text;
  /**
   * Current page, sent as the offset parameter; it starts at 1 and grows by one for each
   * load-more.
   */
  private int pageNum = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_inquiry);
    mContext = this;
    initView();

  }

  private void initView() {
    tvTitle.setText("我的问诊");
    tv_back.setOnClickListener((v) -> {
      MyInquiryActivity.this.finish();
    });
    // Retry reruns a first-page fetch through onRefresh.
    tv_try_again.setOnClickListener((v)-> {
      onRefresh();
    });
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);
    LinearLayoutManager layout = new LinearLayoutManager(this);
    layout.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layout);
    adapter = new MyInquiryAdapter(mContext);
    adapter.setOnItemClickListener(itemClickListener);
    // The adapter starts with the empty list until the first reply arrives.
    adapter.setData(list);
    mRecyclerView.setAdapter(adapter);
  }



  @Override
  protected void onResume() {
    super.onResume();
    // Fetches on every resume from the first page.
    pageNum = 1;
    getHttpMyInquiry();
  }

  /*
  * 我的问诊订单
  * */
  private void getHttpMyInquiry(){
    // The progress indicator shown here is hidden again by onSucceed or viewLoadFailStatus.
    showProgress();
    JSONObject jsonParams = null;
    try {
      jsonParams = okHttpUtils.getJsonParams();
      jsonParams.put("userId",spUtils.getUserId());
      jsonParams.put("limit","10");
      jsonParams.put("itemType","1");
      jsonParams.put("offset",pageNum);
      // The activity passes itself as the listener, so a reply comes back in onSucceed with what
      // equal to HttpApi.MY_INQUIRY_ID, or in onFail or onError.
      okHttpUtils.postJsonRichText(HttpApi.MY_INQUIRY, jsonParams,HttpApi.MY_INQUIRY_ID, this,this);
    }catch (Exception e){

    }
  }

  @Override
  public void onSucceed(JSONObject result, int what, CommonalityModel baseBean) throws JSONException {
    hideProgress();
    // A null result, null model or empty status code skips every view change below and only stops
    // the swipe indicators at the end.
    if (result != null && baseBean != null && !TextUtils.isEmpty(baseBean.getStatusCode())) {
      if ("200".equals(baseBean.getStatusCode())) {
        switch (what) {
          case HttpApi.MY_INQUIRY_ID:
            List<InquiryRecordBean.DataBean> list2 = JsonParse.getInquiryRecordBean(result);
            // On a non-empty page, later pages append and page 1 replaces; for example, pageNum 3
            // with 10 new rows grows a 20-row list to 30.
            if (list2 != null && list2.size() != 0) {
              if (pageNum > 1) {
                list.addAll(list2);
                adapter.setData(list);
              } else {
                if (list.size() > 0) {
                  list.clear();
                }
                // list now refers to the parsed list, so the adapter and the item click listener
                // read the new object; clearing beforehand only empties the old one.
                list = list2;
                mRecyclerView.setAdapter(adapter);
                adapter.setData(list);
              }
            } else {
              // An empty first page hides the list, shows the no-data panel and returns early, so
              // neither the visibility reset after the switch nor the indicator reset at the end
              // runs.
              if (pageNum == 1) {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshEnabled(false);
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_remind_no_data.setVisibility(View.VISIBLE);
                no_remind_data_text.setText("暂无订单数据");
                ll_no_internet.setVisibility(View.GONE);
                return;
              } else if (pageNum > 1) {
                // An empty later page keeps the existing rows and shows a toast, and pageNum keeps
                // its incremented value.
                ToastUtils.showToast(this, "无更多数据");
              }
            }
            break;
        }
        // Every 200 reply that reaches this point shows the list and re-enables pull-to-refresh,
        // which the empty and failure paths turn off.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.GONE);
      } else {
        ToastUtils.showToast(this, baseBean.getErrorDesc());
        swipeToLoadLayout.setVisibility(View.GONE);
        ll_remind_no_data.setVisibility(View.GONE);
        ll_no_internet.setVisibility(View.VISIBLE);
        no_internet_text.setText(baseBean.getErrorDesc());
      }
    }
    // Stops both swipe animations for every path that reaches this point.
    swipeToLoadLayout.setRefreshing(false);      //刷新完成
    swipeToLoadLayout.setLoadingMore(false);
    hideProgress();
  }

  @Override
  public void onFail(int what) {
    viewLoadFailStatus();
  }

  @Override
  public void onError(int what, Exception exception) {
    viewLoadFailStatus();
  }

  /**
   * Shared by onFail and onError: hides the list and shows the no-network panel with
   * pull-to-refresh disabled, so only the try-again text or a new onResume fetches again.
   */
  private void viewLoadFailStatus() {
    hideProgress();
    swipeToLoadLayout.setLoadingMore(false);
    swipeToLoadLayout.setRefreshEnabled(false);
    swipeToLoadLayout.setVisibility(View.GONE);
    ll_remind_no_data.setVisibility(View.GONE);
    ll_no_internet.setVisibility(View.VISIBLE);
  }
  @Override
  public void onRefresh() {
    pageNum = 1;
    getHttpMyInquiry();
  }

  @Override
  public void onLoadMore() {
      // Increments before fetching, so the request's offset is already the next page, for example
      // 1 becomes 2.
      pageNum += 1;
      getHttpMyInquiry();
  }

  /**
   * Reads list at tap time, so position indexes whichever list object the latest reply left in
   * place.
   */
  OnItemClickListener itemClickListener = (adapter, v, position) -> {                     //查看订单详情
    Intent intent = new Intent(MyInquiryActivity.this, MyInquiryOrderDetailsActivity.class);
    intent.putExtra("orderNo", list.get(position).getOrderNo());
    startActivity(intent);
  };
}
