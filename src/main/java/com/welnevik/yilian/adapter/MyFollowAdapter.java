/*
 * Adds nothing to MyFansAdapter: it passes data and type straight through and keeps the same
 * layout and button rules.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.welnevik.yilian.bean.MediaUserInfo;

import java.util.List;

public class MyFollowAdapter extends MyFansAdapter {


    public MyFollowAdapter(@Nullable List<MediaUserInfo> data, int type) {
        super(data, type);

    }


}
