package com.welnevik.yilian.deviceManager.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Table registered in the DAO session; nothing in the app reads or writes its columns.
 */
@Entity
public class RongImageModel extends BaseModel {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public RongImageModel() {
    }

    @Generated
    public RongImageModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
