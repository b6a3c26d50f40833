/*
 * Shows the signed-in user's collected topics as a paged list with pull-to-refresh and load-more,
 * and lets each row be liked, collected, followed, shared or opened. getData posts the user id,
 * page number, page size and theme filter, and onSucceed either replaces the list (page 1) or
 * appends to it. onSucceed, onFail and onError switch between three panels: data, no data and no
 * connection. Row taps run through one child-click handler, which records the tapped row in item
 * and itemPosition so that onActivityResult can apply the counts the detail screen sends back. The
 * async like, collect and follow callbacks update the bean and redraw only their own row.
 */
package com.welnevik.yilian.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnevik.yilian.Interface.NetWorkListener;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.activityDiscover.DiscoverThemeDetailActivity;
import com.welnevik.yilian.activityDiscover.MyCollectionAndCommentActivity;
import com.welnevik.yilian.activityDiscover.PersonalDetailsActivity;
import com.welnevik.yilian.adapter.DiscoverSearchResultTopicAdapter;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.CommonalityModel;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.deviceManager.PublicCallBack;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.okHttpUtils.HttpApi;
import com.welnevik.yilian.okHttpUtils.okHttpUtils;
import com.welnevik.yilian.tools.JsonParse;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.ClickUtils;
import com.welnevik.yilian.utils.DiscoverUtils;
import com.welnevik.yilian.utils.LogUtils;
import com.welnevik.yilian.utils.ToastUtils;
import com.welnevik.yilian.widget.MultifunctionButton;
import com.welnevik.yilian.widget.TopicSharePopWindow;
import com.welnevik.yilian.widget.likebutton.LikeButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionFragment extends Fragment implements NetWorkListener, OnRefreshListener, OnLoadMoreListener{

	@BindView(R.id.tv_try_again)
	TextView tv_try_again;
	@BindView(R.id.ll_no_internet)
	LinearLayout ll_no_internet;
	@BindView(R.id.ll_no_data)
	LinearLayout ll_no_data;
	@BindView(R.id.ll_data)
	LinearLayout ll_data;

	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.swipe_target)
	RecyclerView recylerView;
	/**
	 * Log tag for every LogUtils call here.
	 */
	private String TAG = getClass().getName();
	public Activity mContext;
	/**
	 * Page requested by the next getData call: onRefresh, the retry button and refresh reset it to
	 * 1, onLoadMore adds 1, and onSucceed clears the list only when it is 1.
	 */
	private int pageNum = 1;
	/**
	 * Page size, sent as "limit" with every request.
	 */
	private int limit = 10;
	/**
	 * Backing list handed to the adapter in initView; onSucceed fills it, and the follow callbacks
	 * and onActivityResult replace it with lists returned by DiscoverUtils.
	 */
	List<DiscoverTopicBean> listdata = new ArrayList<>();
	DiscoverSearchResultTopicAdapter adapter;
	DiscoverUtils discoverUtils;
	boolean initFinish = false; //视图是否已初始化完毕
	/**
	 * onResume fetches only while this is true. initView sets it; onResume, onRefresh and
	 * onLoadMore clear it.
	 */
	private boolean isRefresh;
	/**
	 * Shared by all the click branches; each branch builds a fresh Intent before starting it.
	 */
	Intent intent = null;
	/**
	 * Theme filter sent as "themeIds" with every request; empty until refresh(String) sets it.
	 */
	String themeIds = "";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The views must be bound before initView runs, because initView configures
		// swipeToLoadLayout and recylerView. mContext is set first because DiscoverUtils and the
		// layout manager need it.
		View view = inflater.inflate(R.layout.fragment_mycollection, container, false);
		mContext = getActivity();
		discoverUtils = new DiscoverUtils(mContext);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		swipeToLoadLayout.setOnRefreshListener(this);
		swipeToLoadLayout.setOnLoadMoreListener(this);
		recylerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		// Keeps up to 20 off-screen row views cached rather than recycled.
		recylerView.setItemViewCacheSize(20);
		// Tells the adapter whether the list is moving: dragging and settling count as scrolling,
		// idle does not. The adapter is only created a few lines below, but this listener cannot
		// fire until the user scrolls, which is after initView has returned.
		recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				switch(newState){
					case RecyclerView.SCROLL_STATE_IDLE :
						adapter.setScrolling(false);
						break;
					case RecyclerView.SCROLL_STATE_DRAGGING :
					case RecyclerView.SCROLL_STATE_SETTLING :
						adapter.setScrolling(true);
						break;
				}
			}
		});
		adapter = new DiscoverSearchResultTopicAdapter(listdata, 1);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The handler goes on only when ClickUtils.isFastClick(1000) returns true; any
				// other tap is dropped before the row is read.
				if (!ClickUtils.isFastClick(1000)) {
					return;
				}
				// onActivityResult reads these fields; the async callbacks below use the local
				// copies, so a later click on another row doesn't change which row they update.
				final DiscoverTopicBean item = MyCollectionFragment.this.item = listdata.get(position);
				final int itemPosition = MyCollectionFragment.this.itemPosition = position;
				switch (view.getId()) {
					case R.id.tv_name:
					case R.id.iv_icon:
						intent = new Intent(mContext, PersonalDetailsActivity.class);
						intent.putExtra("userId", item.getUserId());
						startActivity(intent);
						break;

					case R.id.ll_forward:
						// A new popup is built on each share tap. Its callback adds one to the
						// forward count only when it reports isShared, for example from 4 to 5,
						// then redraws that one row.
						mPopwindow = new TopicSharePopWindow(mContext);
						mPopwindow.setData(item);
						mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
						mPopwindow.setCallBack(new TopicSharePopWindow.ShareCallBack() {
							@Override
							public void callBack(boolean isShared) {
								if(isShared){
									int transmitNum = item.getTransmitNum();
									item.setTransmitNum(transmitNum + 1);
									adapter.notifyItemChanged(itemPosition, item);
								}

							}
						});
						break;
					case R.id.ll_comment:
						intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
						intent.putExtra("topicId", item.getTopicId());
						intent.putExtra("topicData", item);
						// Request code 12321 is the code onActivityResult checks for, and the item
						// field set above tells it which row to update.
						startActivityForResult(intent, 12321);
						break;

					//收藏
					case R.id.bt_collection:
						LikeButton bt_collection = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection);
						final MultifunctionButton bt_collection_hint = (MultifunctionButton) adapter.getViewByPosition(recylerView, position, R.id.bt_collection_hint);
						// isEnshrine 0 means not yet collected. The button animation starts before
						// the request. On "200" the count goes up by one, the flag becomes 1, and
						// the hint view shows for 1000 ms. Any other code, or an empty one, turns
						// the button back off.
						if (item.getIsEnshrine() == 0) {
							bt_collection.onClick(bt_collection);
							discoverUtils.collection(item.getTopicId(), new PublicCallBack.StringCallBack() {
								@Override
								public void callBack(String code) {
									if (!Utility.isEmpty(code)) {
										if ("200".equals(code)) {
											LogUtils.e(TAG, "收藏成功");
											item.setEnshrineNum(item.getEnshrineNum() + 1);
											item.setIsEnshrine(1);
											bt_collection_hint.setVisibility(View.VISIBLE);
											adapter.notifyItemChanged(itemPosition, item);
											bt_collection.setLiked(true);
											new Handler().postDelayed(new Runnable() {
												@Override
												public void run() {
													bt_collection_hint.setVisibility(View.GONE);
												}
											}, 1000);
										} else {
											LogUtils.e(TAG, "收藏失败" + code);
											ToastUtils.showToast(mContext, code);
											bt_collection.setLiked(false);
										}
									} else {
										LogUtils.e(TAG, "收藏失败");
										bt_collection.setLiked(false);
									}
								}
							});
						} else {
							// Already collected: the dialog helper sends the cancel request. Its
							// callback first toggles the button animation, then on "200" clears
							// the flag, lowers the count by one and hides the hint. On failure it
							// sets the button back to liked.
							discoverUtils.showCancelCollectionDialog(item.getTopicId(), new PublicCallBack.StringCallBack() {
								@Override
								public void callBack(String code) {
									bt_collection.onClick(bt_collection);
									if (!Utility.isEmpty(code)) {
										if ("200".equals(code)) {
											LogUtils.e(TAG, "取消收藏成功");
											bt_collection_hint.setVisibility(View.GONE);
											item.setIsEnshrine(0);
											item.setEnshrineNum(item.getEnshrineNum() - 1);
											adapter.notifyItemChanged(itemPosition, item);
											bt_collection.setLiked(false);
										} else {
											LogUtils.e(TAG, "取消收藏失败" + code);
											ToastUtils.showToast(mContext, code);
											bt_collection.setLiked(true);
										}
									} else {
										LogUtils.e(TAG, "取消收藏失败");
										bt_collection.setLiked(true);
									}
								}
							});
						}
						break;

					//点赞
					case R.id.bt_praise:
						final LikeButton bt_praise = (LikeButton) adapter.getViewByPosition(recylerView, position, R.id.bt_praise);
						// The praise animation runs before the request, whatever the current
						// state. Each callback below then sets the button to match what the server
						// reported, restoring the old state on any code other than "200".
						bt_praise.onClick(bt_praise);
						if (item.getIsFabulous() == 0) {
							discoverUtils.like(item.getTopicId(), new PublicCallBack.StringCallBack() {
								@Override
								public void callBack(String code) {
									if (!Utility.isEmpty(code)) {
										if ("200".equals(code)) {
											LogUtils.e(TAG, "点赞成功");
											item.setFabulousNum(item.getFabulousNum() + 1);
											item.setIsFabulous(1);
											bt_praise.setLiked(true);
											adapter.notifyItemChanged(itemPosition, item);
										} else {
											LogUtils.e(TAG, "点赞失败" + code);
											ToastUtils.showToast(mContext, code);
											bt_praise.setLiked(false);
										}
									} else {
										LogUtils.e(TAG, "点赞失败");
										bt_praise.setLiked(false);
									}
								}
							});
						} else {
							discoverUtils.cancelLike(item.getTopicId(), new PublicCallBack.StringCallBack() {
								@Override
								public void callBack(String code) {
									if (!Utility.isEmpty(code)) {
										if ("200".equals(code)) {
											LogUtils.e(TAG, "取消点赞成功");
											item.setIsFabulous(0);
											item.setFabulousNum(item.getFabulousNum() - 1);
											adapter.notifyItemChanged(itemPosition, item);
											bt_praise.setLiked(false);
										} else {
											LogUtils.e(TAG, "取消点赞失败" + code);
											ToastUtils.showToast(mContext, code);
											bt_praise.setLiked(true);
										}
									} else {
										LogUtils.e(TAG, "取消点赞失败");
										bt_praise.setLiked(true);
									}
								}
							});
						}
						break;

					//关注
					case R.id.bt_follow:
						// Compares the signed-in user id from shared preferences with the row's
						// author. Following oneself is refused with a toast and no request.
						if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
							ToastUtils.showToast(mContext, "不能关注自己");
							return;
						}
						// Cases 0 and 2 have no break, so case 0 logs and then falls into case 2,
						// and both send a follow request. On "200", state 0 becomes 1 and state 2
						// becomes 3. The second if cannot undo the first, because 1 is never 2.
						// The new state goes with the author id to
						// DiscoverUtils.getAllAttentionList, whose returned list becomes listdata,
						// and then every row is redrawn.
						switch (item.getIsAttention()) {
							case 0:
								LogUtils.e(TAG, "关注----关注");
							case 2:

								LogUtils.e(TAG, "回粉----关注");
								discoverUtils.follow(item.getUserId(), new PublicCallBack.StringCallBack() {
									@Override
									public void callBack(String code) {
										if (!Utility.isEmpty(code)) {
											if ("200".equals(code)) {
												LogUtils.e(TAG, "成功");
												if (item.getIsAttention() == 0) {
													item.setIsAttention(1);
												}
												if (item.getIsAttention() == 2) {
													item.setIsAttention(3);
												}
												listdata = DiscoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
												adapter.notifyDataSetChanged();
											} else {
												LogUtils.e(TAG, "失败" + code);
												ToastUtils.showToast(mContext, code);
											}
										} else {
											LogUtils.e(TAG, "失败");
										}
									}
								});
								break;
							// Case 1 falls into case 3, so both open the unfollow dialog. On
							// "200", 1 becomes 0 and 3 becomes 2. Any other attention value does
							// nothing.
							case 1:
								LogUtils.e(TAG, "已关注---取消关注");
							case 3:
								LogUtils.e(TAG, "已互关---取消关注");
								discoverUtils.showUnFollowDialog(item.getUserId(), new PublicCallBack.StringCallBack() {
									@Override
									public void callBack(String code) {
										if (!Utility.isEmpty(code)) {
											if ("200".equals(code)) {
												LogUtils.e(TAG, "成功");
												if (item.getIsAttention() == 1) {
													item.setIsAttention(0);
												}
												if (item.getIsAttention() == 3) {
													item.setIsAttention(2);
												}
												listdata = DiscoverUtils.getAllAttentionList(listdata, item.getUserId(), item.getIsAttention());
												adapter.notifyDataSetChanged();
											} else {
												LogUtils.e(TAG, "失败" + code);
												ToastUtils.showToast(mContext, code);
											}
										} else {
											LogUtils.e(TAG, "失败");
										}
									}
								});

								break;
							default:
								break;
						}

						break;

					// Same as the comment button: opens the detail screen for result with the
					// topic id and the bean.
					case R.id.tv_content:
						intent = new Intent(mContext, DiscoverThemeDetailActivity.class);
						intent.putExtra("topicId", item.getTopicId());
						intent.putExtra("topicData", item);
						startActivityForResult(intent, 12321);
						break;
					case R.id.iv_banner:
						// multipartType 1 means images and 2 means video; any other value ignores
						// the tap.
						switch (item.getMultipartType()) {
							case 1:
								ArrayList<ImageInfo> list = new ArrayList<>();
								// A comma-separated url becomes one ImageInfo per part:
								// "a.jpg,b.jpg" gives two entries, and the viewer opens at index
								// 0. A url with no comma, or an empty one, becomes a single entry
								// holding that value as it is.
								if (!Utility.isEmpty(item.getUrl()) && item.getUrl().contains(",")) {
									String[] split = item.getUrl().split(",");
									for (int i = 0; i < split.length; i++) {
										ImageInfo imageInfo = new ImageInfo();
										imageInfo.setImage_url(split[i]);
										list.add(imageInfo);
									}
								} else {
									ImageInfo imageInfo = new ImageInfo();
									imageInfo.setImage_url(item.getUrl());
									list.add(imageInfo);
								}
								intent = new Intent(mContext, PlusImageActivity.class);
								intent.putExtra("list", list);
								intent.putExtra("position", 0);
								startActivity(intent);
								break;
							case 2:
								intent = new Intent(mContext, VideoShowActivity.class);
								intent.putExtra("videopath", item.getUrl());
								intent.putExtra("type", 1);
								startActivity(intent);
								break;

							default:
								break;
						}
						break;
				}
			}
		});
		recylerView.setAdapter(adapter);
		// Both flags are set once everything is wired: initFinish allows setUserVisibleHint to
		// fetch, and isRefresh lets the first onResume load page 1.
		initFinish = true;
		isRefresh = true;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Fetches only while the host activity's static pageIndex is 0. isRefresh is cleared
		// before calling getData, so later resumes do not fetch again.
		if(MyCollectionAndCommentActivity.pageIndex == 0){
			LogUtils.e(TAG, "onResume==pageIndex == 0");
			if(isRefresh){
				isRefresh = false;
				getData();
			}
		}

	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogUtils.e(TAG, "setUserVisibleHint==" + isVisibleToUser + "-----initFinish==" + initFinish);
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			if(initFinish){
				getData();
			}
		}
	}

	@OnClick({R.id.tv_try_again})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_try_again:
				pageNum = 1;
				getData();
				break;
		}
	}

	/**
	 * Public entry point for changing the theme filter: stores it and reloads from page 1.
	 */
	public void refresh(String themeIds){
		this.themeIds = themeIds;
		pageNum = 1;
		getData();
	}
	/**
	 * Shows the progress view only when hosted by MyCollectionAndCommentActivity. The reply is
	 * routed to onSucceed, onFail or onError of this fragment, tagged with MEDIA_MY_COLLECTION_ID.
	 * Any exception thrown while the parameters are built or the request is sent is caught here
	 * and dropped.
	 */
	private void getData() {
		if(getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity){
			((MyCollectionAndCommentActivity)getActivity()).showProgress();
		}
		try {
			JSONObject jsonParams = okHttpUtils.getJsonParams();
			jsonParams.put("userId", BaseActivity.spUtils.getUserId());
			jsonParams.put("page", pageNum);
			jsonParams.put("limit", limit);
			jsonParams.put("themeIds", themeIds);
			okHttpUtils.postJsonRichText(HttpApi.MEDIA_MY_COLLECTION, jsonParams, HttpApi.MEDIA_MY_COLLECTION_ID, this, mContext);
		} catch (Exception e) {
		}
	}


	@Override
	public void onRefresh() {
		// A manual pull re-enables load-more and restarts from page 1, so onSucceed will clear the
		// list before adding rows.
		isRefresh = false;
		swipeToLoadLayout.setLoadMoreEnabled(true);
		pageNum = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		pageNum++;
		getData();
	}

	@Override
	public void onSucceed(JSONObject jsonObject, int responseCode, CommonalityModel commonalityModel) throws JSONException {
		if(getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity){
			((MyCollectionAndCommentActivity)getActivity()).hideProgress();
		}
		if (jsonObject != null && commonalityModel != null && !Utility.isEmpty(commonalityModel.getStatusCode())) {
			if ("200".equals(commonalityModel.getStatusCode())) {
				if (responseCode == HttpApi.MEDIA_MY_COLLECTION_ID) {
					List<DiscoverTopicBean> list = JsonParse.getDiscoverTopic(jsonObject);
					if (list != null && list.size() > 0) {
						ll_no_data.setVisibility(View.GONE);
						ll_no_internet.setVisibility(View.GONE);
						ll_data.setVisibility(View.VISIBLE);
						if (pageNum == 1) {
							listdata.clear();
						}
						listdata.addAll(list);
						adapter.notifyDataSetChanged();
					} else if (pageNum == 1) {
						ll_no_data.setVisibility(View.VISIBLE);
						ll_no_internet.setVisibility(View.GONE);
						ll_data.setVisibility(View.GONE);
					} else {
						ToastUtils.showToast(mContext, "没有更多了");
					}
				}
			} else {
				// On a non-200 status the server's error text is shown as a toast. The no-data
				// panel is shown only when responseCode equals 100120.
				ToastUtils.showToast(mContext, "" + commonalityModel.getErrorDesc());
				if (responseCode == 100120) {
					ll_no_data.setVisibility(View.VISIBLE);
					ll_no_internet.setVisibility(View.GONE);
					ll_data.setVisibility(View.GONE);
				}
			}
		}
		// Reached on every outcome handled by this method, including when the validity checks
		// fail, so both the refresh and the load-more spinners stop.
		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);
	}

	@Override
	public void onFail(int responseCode) {
		if(getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity){
			((MyCollectionAndCommentActivity)getActivity()).hideProgress();
		}
		ll_no_internet.setVisibility(View.VISIBLE);
		ll_data.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.GONE);
	}

	@Override
	public void onError(int responseCode, Exception e) {
		if(getActivity() != null && getActivity() instanceof MyCollectionAndCommentActivity){
			((MyCollectionAndCommentActivity)getActivity()).hideProgress();
		}
		ll_no_internet.setVisibility(View.VISIBLE);
		ll_data.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.GONE);
	}
	/**
	 * The row tapped most recently, set by the child-click handler and read by onActivityResult to
	 * decide which bean and position to update.
	 */
	DiscoverTopicBean item = null;
	int itemPosition;

	private TopicSharePopWindow mPopwindow;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each extra defaults to -1, and only extras the detail screen actually sent overwrite the
		// bean. For example, a result carrying only commentNum 5 changes just the comment count. A
		// changed follow state is also passed to DiscoverUtils.getAllAttentionListPart with the
		// bean and the adapter, and its returned list becomes listdata before the row is redrawn.
		if (resultCode == Activity.RESULT_OK && requestCode == 12321) {
			if (data != null) {
				int transmitNum = data.getIntExtra("transmitNum", -1);
				int commentNum = data.getIntExtra("commentNum", -1);
				int enshrineNum = data.getIntExtra("enshrineNum", -1);
				int isEnshrine = data.getIntExtra("isEnshrine", -1);
				int fabulousNum = data.getIntExtra("fabulousNum", -1);
				int isFabulous = data.getIntExtra("isFabulous", -1);
				int isAttention = data.getIntExtra("isAttention", -1);
				if (transmitNum != -1) {
					item.setTransmitNum(transmitNum);
				}
				if (commentNum != -1) {
					item.setCommentNum(commentNum);
				}
				if (enshrineNum != -1) {
					item.setEnshrineNum(enshrineNum);
				}
				if (isEnshrine != -1) {
					item.setIsEnshrine(isEnshrine);
				}
				if (fabulousNum != -1) {
					item.setFabulousNum(fabulousNum);
				}
				if (isFabulous != -1) {
					item.setIsFabulous(isFabulous);
				}
				if (isAttention != -1) {
					item.setIsAttention(isAttention);
					listdata = DiscoverUtils.getAllAttentionListPart(listdata, item, adapter);
				}
				adapter.notifyItemChanged(itemPosition, item);

			}
		}
	}
}
