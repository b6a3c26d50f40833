/*
 * Reuses MyFansAdapter unchanged, passing the optional user list and type straight to it.
 */
package com.welnevik.yilian.adapter;

import android.support.annotation.Nullable;

import com.welnevik.yilian.bean.MediaUserInfo;

import java.util.List;

public class MyPraiseAdapter extends MyFansAdapter {

    public MyPraiseAdapter(@Nullable List<MediaUserInfo> data, int type) {
        super(data, type);
    }

}
