package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/userremind/save and user/userfamily/applyPermission: code and message.
 */
public class PutRemindModel extends BaseModel {
}
