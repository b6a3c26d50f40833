/*
 * Binds discovery topic posts into list rows through BaseQuickAdapter, filling in the author name,
 * follow button, avatar, a nine-cell media grid, text, time, tag and interaction counters. Every
 * image load goes through Glide scoped to the host activity, and setScrolling pauses or resumes
 * those loads as the list moves. Tapping a grid cell opens an image viewer or a video player
 * depending on the post's media type, while other child views only register for the adapter's
 * child-click callback. A rebind that carries a payload refreshes just the counters, like and
 * collect states and the follow button.
 */
package com.welnevik.yilian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnevik.yilian.R;
import com.welnevik.yilian.activity.PlusImageActivity;
import com.welnevik.yilian.base.BaseActivity;
import com.welnevik.yilian.bean.DiscoverTopicBean;
import com.welnevik.yilian.bean.ImageInfo;
import com.welnevik.yilian.medios.VideoShowActivity;
import com.welnevik.yilian.mvp.entity.MyApplication;
import com.welnevik.yilian.tools.Utility;
import com.welnevik.yilian.utils.TimeFormatUtils;
import com.welnevik.yilian.utils.UtilsTools;
import com.welnevik.yilian.widget.likebutton.LikeButton;
import com.welnevik.yilian.widget.ninegridview.NineGridView;
import com.welnevik.yilian.widget.ninegridview.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAllCategoryDetailAdapter extends BaseQuickAdapter<DiscoverTopicBean, BaseViewHolder> {

  /**
   * Host activity: it scopes every Glide load and is the source context for the Intents built on
   * grid taps.
   */
  Activity mActivity;
  //是否滑动了
  boolean isScrolling = false;
  /**
   * Avatar options: a circular crop, the transformed result cached on disk, and the memory cache
   * bypassed.
   */
  RequestOptions options;
  /**
   * Media options: a plain colour placeholder while loading, with the same caching rules as the
   * avatar.
   */
  RequestOptions options2;
  public DiscoverAllCategoryDetailAdapter(Activity mActivity, @Nullable List<DiscoverTopicBean> data) {
    super(R.layout.item_discover_all_category_detail, data);

    RequestOptions userOptions = new RequestOptions()
            .placeholder(R.color.color_f6);

    options = RequestOptions.bitmapTransform(new CircleCrop())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(true);
    options2 = new RequestOptions().placeholder(R.color.color_f6)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(true);
    this.mActivity = mActivity;

  }

  /**
   * Pauses this activity's Glide requests while scrolling and resumes them when it stops, so a
   * caller must follow true with false or images stay pending. Any exception from Glide, such as
   * one for an activity already destroyed, is printed and swallowed.
   */
  public   void setScrolling(boolean isScrolling){
    this.isScrolling = isScrolling;
    try {
      if (isScrolling){
        if (mActivity!=null){
          Glide.with(mActivity).pauseRequests();
        }
      }else {
        if (mActivity!=null){
          Glide.with(mActivity).resumeRequests();
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, DiscoverTopicBean item) {

    helper.setText(R.id.discover_user_name, item.getNick());
    // This runs after the first setText, so a type 2 topic with an empty nick shows this fixed
    // name instead.
    if (item.getTopicType()==2&&Utility.isEmpty(item.getNick()))helper.setText(R.id.discover_user_name,"康小康");
    // Posts by the logged-in user hide the follow button, since following oneself has no meaning.
    if (BaseActivity.spUtils.getUserId().equals(item.getUserId())) {
      helper.setVisible(R.id.discover_attention_bt,false);
    } else {
      helper.setVisible(R.id.discover_attention_bt,true);
      // Codes 1 and 3 show the button checked and 0 and 2 unchecked. Any other code leaves the
      // text and checked state the recycled view already had.
      switch (item.getIsAttention()) {
        case 0:
          helper.setText(R.id.discover_attention_bt,"关注");
          helper.setChecked(R.id.discover_attention_bt, false);
          break;
        case 1:
          helper.setText(R.id.discover_attention_bt,"已关注");
          helper.setChecked(R.id.discover_attention_bt, true);
          break;
        case 2:
          helper.setText(R.id.discover_attention_bt,"回粉");
          helper.setChecked(R.id.discover_attention_bt, false);
          break;
        case 3:
            helper.setText(R.id.discover_attention_bt,"已互关");
          helper.setChecked(R.id.discover_attention_bt, true);
          break;
        default:
          break;
      }
    }
    ImageView imageView = helper.getView(R.id.discover_user_avatar);
    setUserAvatar(item, imageView);
    NineGridView nineGridView = (NineGridView) helper.getView(R.id.ngv);
    nineGridView.setContext(mActivity);
    // The list is built fresh on each bind, so a recycled row never keeps the previous item's
    // media.
    final List<String> list = new ArrayList<>();

    // Image posts store their URLs as one comma-separated string. For example, "a.jpg,b.jpg" gives
    // two cells, and "a.jpg," gives one, because split drops trailing empty strings.
    if (item.getMultipartType() == 1) {
      String[] arry = item.getUrl().split(",");
            list.clear();
            for (int i = 0; i < arry.length; i++) {
              list.add(arry[i]);
            }
    }
    // Video posts show one cell holding the cover image URL; any other media type leaves the list
    // empty and the grid shows nothing.
    if (item.getMultipartType() == 2) {

      list.clear();
      list.add(item.getVideoPageUrl());
    }
    // A new grid adapter is made per bind so the click handler captures this row's item.
    nineGridView.setAdapter(new NineGridViewAdapter(mActivity, list) {
      @Override
      protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> list) {
        super.onImageItemClick(context, nineGridView, index, list);
        // The viewer gets every grid URL plus the tapped index; tapping the third of four images
        // sends position 2.
        if (item.getMultipartType() == 1) {
          ArrayList<ImageInfo> imageInfo = new ArrayList<>();
          for (int i = 0; i < list.size(); i++) {

            ImageInfo info = new ImageInfo();
            info.setImage_url(list.get(i));
            imageInfo.add(info);
          }
          Intent intent = new Intent(mActivity, PlusImageActivity.class);
          intent.putExtra("list", imageInfo);
          intent.putExtra("position", index);
          context.startActivity(intent);
        }
        // The player receives getUrl, the video itself, rather than the cover URL shown in the
        // grid, with type fixed at 1.
        if (item.getMultipartType() == 2) {
          Intent intent = new Intent(mActivity, VideoShowActivity.class);
          intent.putExtra("videopath", item.getUrl());
          intent.putExtra("type", 1);
          context.startActivity(intent);
        }

      }
    });
    helper.setText(R.id.discover_category_content, item.getNewContent());
    helper.setText(R.id.discover_content_release_time, TimeFormatUtils.getTopicTime(item.getIssueTime()));
    helper.setText(R.id.discover_category_tag, item.getThemeName());
    helper.setText(R.id.discover_content_share, UtilsTools.topicAwesome(item.getTransmitNum()));
    helper.setText(R.id.discover_content_awesome, UtilsTools.topicAwesome(item.getFabulousNum()));
    // Checked state needs the flag to equal 1, while the LikeButton below is liked for any
    // non-zero flag, so a flag of 2 would show liked but unchecked.
    helper.setChecked(R.id.discover_content_awesome, item.getIsFabulous() == 1);
    helper.setText(R.id.discover_content_collection, UtilsTools.topicAwesome(item.getEnshrineNum()));
    helper.setChecked(R.id.discover_content_collection, item.getIsEnshrine() == 1);
    helper.setText(R.id.discover_content_discuss, UtilsTools.topicAwesome(item.getCommentNum()));
    helper.setText(R.id.tv_praise, UtilsTools.topicAwesome(item.getFabulousNum()));
    helper.setText(R.id.tv_collection, UtilsTools.topicAwesome(item.getEnshrineNum()));
    LikeButton like = helper.getView(R.id.bt_praise);
    LikeButton collection = helper.getView(R.id.bt_collection);

    if (item.getIsFabulous() == 0) {
      like.setLiked(false);
    } else {
      like.setLiked(true);
    }
    if (item.getIsEnshrine() == 0) {
      collection.setLiked(false);
    } else {
      collection.setLiked(true);
    }

     // Registering these IDs routes taps to the adapter's item child click listener, so their
     // handling lives wherever that listener is set.
     helper.addOnClickListener(R.id.discover_user_avatar);
    helper.addOnClickListener(R.id.discover_attention_bt);
     helper.addOnClickListener(R.id.discover_all_category_banner);
    helper.addOnClickListener(R.id.discover_content_awesome);
    helper.addOnClickListener(R.id.discover_content_collection);
    helper.addOnClickListener(R.id.discover_content_discuss);
    helper.addOnClickListener(R.id.discover_content_share);
    helper.addOnClickListener(R.id.discover_category_tag);
     helper.addOnClickListener(R.id.discover_category_content);
     helper.addOnClickListener(R.id.discover_user_name);
     helper.addOnClickListener(R.id.bt_praise);
     helper.addOnClickListener(R.id.bt_collection);
    helper.addOnClickListener(R.id.ll_praise);
    helper.addOnClickListener(R.id.ll_collection);


  }

  /**
   * Picks the platform icon for type 2 topics and the generic head otherwise. That icon is shown
   * directly when no portrait URL exists and is also passed as the Glide error image.
   */
  private void setUserAvatar(DiscoverTopicBean data, ImageView avatarImage) {
    int headResId;
    if (data.getTopicType() == 2) {
      headResId = R.mipmap.platform_head_icon;
    } else {
      headResId = R.mipmap.icon_head;
    }
    if (!Utility.isEmpty(data.getHeadPortrait())) {
      options.error(headResId);
      Glide.with(mActivity).load(data.getHeadPortrait()).apply(options).into(avatarImage);
    } else {
      avatarImage.setImageResource(headResId);
    }
  }
  /**
   * Fills a single banner image and an "image n of m" label from the post's media type; types 3
   * and above, or unknown types, hide both views.
   */
  private void setBannerImage(ImageView bannerImage, TextView bannerText, DiscoverTopicBean data) {
    if (data.getMultipartType() == 1) {
      bannerImage.setVisibility(View.VISIBLE);
      bannerText.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(data.getUrl()) && data.getUrl().contains(",")) {
        String[] size = data.getUrl().split(",");
        // The label always reads the first image against the total, so "a,b,c" formats with 1 and
        // 3 and loads "a".
        bannerText.setText(String.format(MyApplication.getContext().getString(R.string.discover_image_count), 1, size.length));
        loadImage(bannerImage, size[0]);
      } else {
        loadImage(bannerImage, data.getUrl());
        bannerText.setText(String.format(MyApplication.getContext().getString(R.string.discover_image_count), 1, 1));
      }
    } else if (data.getMultipartType() == 2) {
      bannerImage.setVisibility(View.VISIBLE);
      bannerText.setVisibility(View.GONE);
      // An empty cover URL skips the load, leaving whatever image the view already held.
      if (!TextUtils.isEmpty(data.getVideoPageUrl())) {
        loadImage(bannerImage, data.getVideoPageUrl());
      }
    } else if (data.getMultipartType() == 3) {
      bannerText.setVisibility(View.GONE);
      bannerImage.setVisibility(View.GONE);
    } else {
      bannerText.setVisibility(View.GONE);
      bannerImage.setVisibility(View.GONE);
    }
  }


  /**
   * Shared loader for banner media, using the placeholder options so the view shows a colour block
   * until the image arrives.
   */
  private void loadImage(ImageView imageView, String url) {
    Glide.with(mActivity)
            .load(url)
            .apply(options2)
            .into(imageView);
  }

  /**
   * Partial rebinds use only the first payload and skip the avatar, text and grid, so they suit
   * counter and state changes only.
   */
  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    super.onBindViewHolder(holder, position, payloads);
    if (payloads != null && payloads.size() != 0) {
      // Callers must post a DiscoverTopicBean as the payload; any other type fails this cast.
      DiscoverTopicBean data = (DiscoverTopicBean) payloads.get(0);
      holder.setText(R.id.discover_content_share, UtilsTools.topicAwesome(data.getTransmitNum()));
      holder.setText(R.id.discover_content_awesome, UtilsTools.topicAwesome(data.getFabulousNum()));
      holder.setChecked(R.id.discover_content_awesome, data.getIsFabulous() == 1);
      holder.setText(R.id.discover_content_collection, UtilsTools.topicAwesome(data.getEnshrineNum()));
      holder.setChecked(R.id.discover_content_collection, data.getIsEnshrine() == 1);
      holder.setText(R.id.discover_content_discuss, UtilsTools.topicAwesome(data.getCommentNum()));
      holder.setText(R.id.tv_praise, UtilsTools.topicAwesome(data.getFabulousNum()));
      holder.setText(R.id.tv_collection, UtilsTools.topicAwesome(data.getEnshrineNum()));
      LikeButton like = holder.getView(R.id.bt_praise);
      LikeButton collection = holder.getView(R.id.bt_collection);

      if (data.getIsFabulous() == 0) {
        like.setLiked(false);
      } else {
        like.setLiked(true);
      }
      if (data.getIsEnshrine() == 0) {
        collection.setLiked(false);
      } else {
        collection.setLiked(true);
      }
      if (BaseActivity.spUtils.getUserId().equals(data.getUserId())) {
        holder.setVisible(R.id.discover_attention_bt,false);
      } else {
        holder.setVisible(R.id.discover_attention_bt,true);
        switch (data.getIsAttention()) {
          case 0:
            holder.setText(R.id.discover_attention_bt,"关注");
            holder.setChecked(R.id.discover_attention_bt, false);//选择关注后 设置选择item背景
            break;
          case 1:
            holder.setText(R.id.discover_attention_bt,"已关注");
            holder.setChecked(R.id.discover_attention_bt, true);
            break;
          case 2:
            holder.setText(R.id.discover_attention_bt,"回粉");
            holder.setChecked(R.id.discover_attention_bt, false);
            break;
          case 3:
            holder.setText(R.id.discover_attention_bt,"已互关");
            holder.setChecked(R.id.discover_attention_bt, true);
            break;
          default:
            break;
        }
      }
    } else {
      // With no payload, the row gets a full bind through the normal two-argument path.
      onBindViewHolder(holder, position);
    }
  }
}
