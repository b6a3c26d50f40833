package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/usersleeptoday/infoList; only code is read.
 */
public class HistoricalSleepModel extends BaseModel {
}
