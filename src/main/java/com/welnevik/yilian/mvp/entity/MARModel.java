package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/userdrug/infoList; only code is read.
 */
public class MARModel extends BaseModel {
}
