package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/userbloodpressure/infoList.
 */
public class HistoricalBloodModel extends BaseModel {
}
