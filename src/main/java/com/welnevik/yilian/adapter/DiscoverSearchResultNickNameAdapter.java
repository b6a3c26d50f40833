/*
 * Shows nickname search results with MyFansAdapter's binding unchanged, passing the user list and
 * type straight to its constructor.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.welnevik.yilian.bean.MediaUserInfo;

import java.util.List;

/**
 * 发现搜索结果（昵称）
 */
public class DiscoverSearchResultNickNameAdapter extends MyFansAdapter {
    public DiscoverSearchResultNickNameAdapter(@Nullable List<MediaUserInfo> data, int type) {
        super(data,type);
    }
}
