package com.welnevik.yilian.deviceManager.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Table registered in the DAO session and carried by AllInfoModel; nothing in the app reads or
 * writes its columns.
 */
@Entity
public class SportDetailsModel extends BaseModel {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public SportDetailsModel() {
    }

    @Generated
    public SportDetailsModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
