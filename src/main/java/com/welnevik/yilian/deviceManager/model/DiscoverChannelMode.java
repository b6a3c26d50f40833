package com.welnevik.yilian.deviceManager.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One Discover channel (theme) kept on the phone: isEnable true = in "my channels", position is the
 * display order.
 */
@Entity
public class DiscoverChannelMode {
    @Id(autoincrement = true)
    private Long id;
    private String channelId; //主题id
    private String channelName; //主题名称
    private int position; //排序
    private boolean isEnable; //是否在我的频道中

    @Generated
    public DiscoverChannelMode() {
    }

    @Generated
    public DiscoverChannelMode(Long id, String channelId, String channelName, int position, boolean isEnable) {
        this.id = id;
        this.channelId = channelId;
        this.channelName = channelName;
        this.position = position;
        this.isEnable = isEnable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
