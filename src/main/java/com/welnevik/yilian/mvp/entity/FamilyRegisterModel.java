package com.welnevik.yilian.mvp.entity;

/**
 * Answer of user/userfamily/saveregister: code and message.
 */
public class FamilyRegisterModel extends BaseModel {
}
