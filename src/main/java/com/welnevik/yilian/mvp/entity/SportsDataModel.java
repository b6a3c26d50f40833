package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/usersport/infoList.
 */
public class SportsDataModel extends BaseModel {
}
